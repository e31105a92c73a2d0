/*
 * Declares the application-wide object graph: the listed modules supply the objects, and each
 * inject method fills the injectable fields of the activity, fragment or service passed to it.
 * ComponentHolder.initialize builds the implementation from an AppModule carrying the Context, and
 * getComponent returns it. Objects marked singleton in the modules are kept once per component
 * instance, so every screen injected from the same component shares the same managers. A target
 * must be passed to inject before it reads any of those fields.
 */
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

    // Overloads are chosen by the static type of the argument, so a subclass that is not listed
    // here gets only the fields of the listed type it is passed as.
    void inject(SignInActivity signInActivity);
    void inject(TransactionActivity transactionActivity);
    void inject(RecordingActivity recordingActivity);
    void inject(Record360Activity activity);
    void inject(SignatureActivity signatureActivity);
    void inject(ReferenceCaptureActivity referenceCaptureActivity);
    void inject(UploadLogActivity uploadLogActivity);
    void inject(UploadService uploadService);
    void inject(CompletionFragment completionFragment);
    void inject(FormFragment formFragment);
    void inject(IntroVideoActivity introVideoActivity);
    void inject(ModuleFragment moduleFragment);
    void inject(NotationActivity notationActivity);
    void inject(NotationCommentActivity notationCommentActivity);
    void inject(UploadActivity uploadActivity);
    void inject(Record360PdfFragment record360PdfFragment);
    void inject(RecordingFragment recordingFragment);
    void inject(SettingsFragment settingsFragment);
}
