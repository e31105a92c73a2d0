/*
 * Turns one acoustic model file name into a download request for the retry chain built in
 * VoiceRecognitionManager.downloadAcousticModels. It reads the date stored for that file in the
 * voice map. When no date is stored, it records one from the local file. When a date is stored but
 * the local size no longer matches the stored size, it drops the date. The result is passed to the
 * download client's request builder. The Realm instance is opened and closed inside each call, so
 * nothing from the database outlives apply.
 */
package com.telvedex.sdk.manager;

import java.io.File;
import java.util.Date;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.realm.Realm;

import okhttp3.Response;

final class AcousticModelDownloadFunction implements Function<String, Observable<Response>> {

    private final VoiceRecognitionManager voiceManager;

    private AcousticModelDownloadFunction(VoiceRecognitionManager voiceManager) {
        this.voiceManager = voiceManager;
    }

    public static Function<String, Observable<Response>> create(VoiceRecognitionManager voiceManager) {
        return new AcousticModelDownloadFunction(voiceManager);
    }

    @Override
    public Observable<Response> apply(String fileName) throws Exception {

        Realm asyncRealm = Realm.getDefaultInstance();
        String lastModified;
        try {
        // A null date means no download of this file has been recorded for the current language.
        lastModified = voiceManager.templateManager.getVoiceMap(asyncRealm).getVoiceRecognitionLanguage(voiceManager.languageCode).getAcousticModelLastUpdated(fileName);
        if(lastModified == null){
            File f = new File(voiceManager.getLanguageDirectory(), fileName);
            if(f.exists()){
                Date d = new Date(f.lastModified());
                // The local modification time is formatted with the manager's shared pattern and
                // stored, stripped of non-ASCII characters, with the file length; the unstripped
                // string is what goes into the request.
                lastModified = voiceManager.dateFormat.format(d);
                voiceManager.templateManager.updateAcousticModelLastUpdated(fileName, voiceManager.stripNonAscii(lastModified), voiceManager.languageCode, f.length());
            }
        }
        else{
            // verify the size on the db
            long acousticFileSize = voiceManager.templateManager.getVoiceMap(asyncRealm).getVoiceRecognitionLanguage(voiceManager.languageCode).getAcousticModelFileSize(fileName);
            if(!FileStorage.fileMatchesSize(voiceManager.getLanguageDirectory(), fileName, acousticFileSize)) {
                // On a size mismatch, a null date makes the request carry no date, so the whole
                // file is fetched again.
                lastModified = null;
            }
            else{
                Timber.i("file size matched");
            }
        }
        } finally {
            asyncRealm.close();
        }
        // The Realm is already closed here; only plain strings reach the request builder.
        Observable<Response> acousticModelRequest = voiceManager.downloadManager.download(voiceManager.downloadManager.buildDownloadRequest(null, null, voiceManager.buildFileUrl(fileName), lastModified));

        return acousticModelRequest;
    }
}
