package com.telvedex.sdk.dagger;

import com.telvedex.sdk.Record360Activity;
import com.telvedex.sdk.network.UploadService;
import com.telvedex.sdk.ui.CompletionFragment;
import com.telvedex.sdk.ui.FormFragment;
import com.telvedex.sdk.ui.IntroVideoActivity;
import com.telvedex.sdk.ui.ModuleFragment;
import com.telvedex.sdk.ui.NotationActivity;
import com.telvedex.sdk.ui.NotationCommentActivity;
import com.telvedex.sdk.ui.Record360PdfFragment;
import com.telvedex.sdk.ui.RecordingActivity;
import com.telvedex.sdk.ui.RecordingFragment;
import com.telvedex.sdk.ui.ReferenceCaptureActivity;
import com.telvedex.sdk.ui.SettingsFragment;
import com.telvedex.sdk.ui.SignInActivity;
import com.telvedex.sdk.ui.SignatureActivity;
import com.telvedex.sdk.ui.TransactionActivity;
import com.telvedex.sdk.ui.UploadActivity;
import com.telvedex.sdk.ui.UploadLogActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ManagerModule.class,
        AppModule.class,
        ApiModule.class,
        CoreManagerModule.class,
        GsonModule.class,
        SyncManagerModule.class,
        RealmManagerModule.class,
        DataManagerModule.class,
        NetworkManagerModule.class,
        SettingsModule.class,
        StorageSyncManagerModule.class,
        TemplateManagerModule.class,
        TransactionModule.class,
        UploadManagerModule.class,
        DownloadModule.class,
})
public interface AppComponent {

    void injectSignInActivity(SignInActivity signInActivity);
    void injectTransactionActivity(TransactionActivity transactionActivity);
    void injectRecordingActivity(RecordingActivity recordingActivity);
    void injectRecord360Activity(Record360Activity activity);
    void injectSignatureActivity(SignatureActivity signatureActivity);
    void injectReferenceCaptureActivity(ReferenceCaptureActivity referenceCaptureActivity);
    void injectUploadLogActivity(UploadLogActivity uploadLogActivity);
    void injectUploadService(UploadService uploadService);
    void injectCompletionFragment(CompletionFragment completionFragment);
    void injectFormFragment(FormFragment formFragment);
    void injectIntroVideoActivity(IntroVideoActivity introVideoActivity);
    void injectModuleFragment(ModuleFragment moduleFragment);
    void injectNotationActivity(NotationActivity notationActivity);
    void injectNotationCommentActivity(NotationCommentActivity notationCommentActivity);
    void injectUploadActivity(UploadActivity uploadActivity);
    void injectRecord360PdfFragment(Record360PdfFragment record360PdfFragment);
    void injectRecordingFragment(RecordingFragment recordingFragment);
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
