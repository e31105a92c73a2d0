/*
 * Keeps the on-device speech recognition files for the configured language in step with a voice
 * map stored in Realm, and builds a PocketSphinx decoder configuration once they are present.
 * isReadyForInit is the hub: it reloads the base URL, language and keywords from the map, writes
 * the keywords file, and starts the dictionary or acoustic model download for any file missing
 * from the language folder. Downloads run on the io scheduler, guarded by volatile in-progress
 * flags and retried through the retry function classes that share retryCount. When a download
 * completes, it calls isReadyForInit again. When no map exists, a default one is written and
 * linked to the template first.
 */
package com.telvedex.sdk.manager;

import android.content.Context;

import com.telvedex.sdk.model.Notation;
import com.telvedex.sdk.model.VoiceKeyword;
import com.telvedex.sdk.model.VoiceMap;
import com.telvedex.sdk.model.VoiceRecognitionFile;
import com.telvedex.sdk.model.VoiceRecognitionLanguage;

import edu.cmu.pocketsphinx.Config;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

import okhttp3.Response;

public class VoiceRecognitionManager {

    /**
     * Pattern in the style of HTTP dates, in the US locale; AcousticModelDownloadFunction also
     * uses it to turn local file times into stored last-modified strings.
     */
    final SimpleDateFormat dateFormat;
    private java.io.File modelDirectory;
    /**
     * Set only by isReadyForInit from the map; buildFileUrl depends on it, so URLs are valid only
     * after that call has run.
     */
    private String baseUrl;
    TemplateRepository templateManager;
    private MediaNotationManager notationManager;
    /**
     * Keyword-to-threshold map for the current language; null until isReadyForInit finds a
     * language in the map.
     */
    private Map<String, String> keywordThresholds;
    String languageCode;
    private File keywordsFile;
    private Context context;
    /**
     * Written on io scheduler threads and read by callers, hence volatile. Each flag is set before
     * its download is subscribed and cleared on completion, on the final error, or by reset.
     */
    private volatile boolean acousticDownloading;
    private volatile boolean dictionaryDownloading;
    private volatile boolean ready;
    private Observable<Response> dictionaryDownload;
    DownloadClient downloadManager;
    /**
     * Shared by both retry chains: each error adds one, and any 200 or 304 response sets it back
     * to 0.
     */
    int retryCount;
    /**
     * Holds every download subscription so reset can cancel them together.
     */
    private CompositeDisposable disposables;
    private SettingsReader settingsManager;

    /**
     * Order matters: languageCode must be read from settings before the keywords file path is
     * built, because the folder is named after the language.
     */
    public VoiceRecognitionManager(Context context, DownloadClient downloadManager, SettingsReader settingsManager, MediaNotationManager notationManager, TemplateRepository templateManager){
        this.context = context;
        this.downloadManager = downloadManager;
        this.ready = false;
        this.notationManager = notationManager;
        this.templateManager = templateManager;
        this.settingsManager = settingsManager;
        retryCount = 0;
        dateFormat = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        disposables = new CompositeDisposable();
        languageCode = settingsManager.getVoiceTagLanguage();
        keywordsFile = new File(getLanguageDirectory(),"keywords.txt");

        Realm asyncRealm = Realm.getDefaultInstance();
        try {
            VoiceMap map = templateManager.getVoiceMap(asyncRealm);
            if(map != null) {
                // A disabled map or one without a base URL leaves the manager not ready, without
                // touching files or starting downloads.
                if (map.isVoiceMapDisabled() || map.getBaseUrl() == null) {
                    Timber.i("Voice Map was disabled via workflow");
                    ready = false;
                } else {
                    // May start downloads as a side effect when files are missing; ready then
                    // stays false until their completion recomputes it.
                    ready = isReadyForInit();
                    if (ready) {
                        modelDirectory = new java.io.File(getLanguageDirectory());
                    }
                }
            }
            else{
                ready = false;
                Timber.w("Voice Map was null, did not exist on workflow");
                initDefaultVoiceMap();
            }
        } finally {
            if(asyncRealm != null){
                asyncRealm.close();
            }
        }
    }

    /**
     * Runs two separate write transactions on one Realm instance: the first inserts the default
     * map, and the second reads it back and links it to the template, so the linker can find it.
     * Readiness is recomputed after the instance is closed.
     */
    private void initDefaultVoiceMap() {
        Timber.i("init voice map with default settings");
        Realm asyncRealm = Realm.getDefaultInstance();
        try {
            asyncRealm.executeTransaction(DefaultVoiceMapWriter.create(this));

            // and link that map to the template
            asyncRealm.executeTransaction(TemplateVoiceMapLinker.create(this, asyncRealm));
        } finally {
            if(asyncRealm != null){
                asyncRealm.close();
            }
        }
        ready = isReadyForInit();
    }

    /**
     * Builds a default en_US language entry with the eight default acoustic model files, the
     * default dictionary name and keywords derived from stored notations. insertOrUpdate writes
     * the unmanaged map into the given Realm, so this must run inside a transaction; the base URL
     * comes from a system property with a built-in fallback.
     */
    static void writeDefaultVoiceMap(VoiceRecognitionManager voiceManager, Realm realm) {
        VoiceMap map = new VoiceMap();
        map.setBaseUrl(System.getProperty("com.telvedex.sdk.voiceBaseUrl", "https://voice-media.example/speech-recognition"));
        VoiceRecognitionLanguage lang = new VoiceRecognitionLanguage();
        lang.setLanguageCode("en_US");
        lang = voiceManager.addDefaultAcousticModelFiles(lang);
        lang.setDictionaryFile(new VoiceRecognitionFile("cmudict-en-us.dict", null, 0L));
        lang.setKeywordsList(voiceManager.buildKeywordList());
        map.addLanguage(lang);

        realm.insertOrUpdate(map);
    }

    /**
     * Each file starts with only its name and a null last-modified date; sizes and dates are
     * filled in as files are found locally or downloaded.
     */
    private VoiceRecognitionLanguage addDefaultAcousticModelFiles(VoiceRecognitionLanguage lang) {
        ArrayList<String> defaultFiles = new ArrayList<>();
        defaultFiles.add("feat.params");
        defaultFiles.add("mdef");
        defaultFiles.add("means");
        defaultFiles.add("mixture_weights");
        defaultFiles.add("noisedict");
        defaultFiles.add("sendump");
        defaultFiles.add("transition_matrices");
        defaultFiles.add("variances");
        for(String file : defaultFiles){
            VoiceRecognitionFile vr = new VoiceRecognitionFile();
            vr.setFileName(file);
            vr.setLastModifiedDate(null);
            lang.addAcousticModelFile(vr);
        }
        return lang;
    }

    /**
     * Turns each notation title into a lowercase keyword with threshold 1e-1, skipping titles that
     * contain "other" in any case: "Other Damage" is dropped, and "Scratch" becomes "scratch".
     * Titles must be non-null, since toLowerCase is called on each.
     */
    final RealmList<VoiceKeyword> buildKeywordList() {
        List<Notation> list = notationManager.loadNotations();
        RealmList<VoiceKeyword> keywords = new RealmList<>();
        for(Notation notation : list){
            if(!notation.getTitle().toLowerCase().contains("other")) {
                VoiceKeyword vk = new VoiceKeyword();
                vk.setKeyword(notation.getTitle().toLowerCase());
                vk.setThreshold("1e-1");
                keywords.add(vk);
            }
        }
        return keywords;
    }

    /**
     * Each language gets its own folder under the app's private files directory, named by
     * languageCode as stored, while download URLs use its lowercase form.
     */
    final String getLanguageDirectory() {
        return context.getFilesDir().getAbsolutePath() + File.separator + languageCode;
    }

    /**
     * Cancels all download subscriptions and clears both in-progress flags; ready and retryCount
     * are left as they are. A fresh CompositeDisposable is needed because a disposed one
     * immediately disposes anything added later.
     */
    public void reset(){
        if(!disposables.isDisposed()){
            disposables.dispose();
            acousticDownloading = false;
            dictionaryDownloading = false;
            disposables = new CompositeDisposable();
        }
    }

    public File getKeywordsFile(){
        return keywordsFile;
    }

    /**
     * Starts downloads only when the language exists and the manager is already ready, skipping
     * each download whose flag shows one in flight. A missing language recomputes readiness, a
     * disabled map clears it, and a missing map is replaced with the default.
     */
    public void checkForUpdates(){
        Timber.i("Checking for updates to voice recognition files");

        Realm asyncRealm = Realm.getDefaultInstance();
        try {
            VoiceMap map = templateManager.getVoiceMap(asyncRealm);
            if(map != null && !map.isVoiceMapDisabled()) {
                VoiceRecognitionLanguage language = map.getVoiceRecognitionLanguage(languageCode);
                if (language != null) {
                    if (ready) {
                        if (!dictionaryDownloading) {
                            downloadDictionary(language.getDictionaryFile().getFileName());
                        }
                        if (!acousticDownloading) {
                            downloadAcousticModels(language.getAcousticModelFilesAsList());
                        }
                    }
                } else {
                    ready = isReadyForInit();
                }
            }
            else{
                ready = false;
                if(map == null){
                    initDefaultVoiceMap();
                    ready = isReadyForInit();
                }
            }
        }
        finally {
            if(asyncRealm != null){
                asyncRealm.close();
            }
        }
    }

    /**
     * Joins the base URL, the lowercase language code and the file name: base B, code en_US and
     * file mdef give B/en_us/mdef.
     */
    public String buildFileUrl(String fileName){
        return baseUrl + "/" + languageCode.toLowerCase() + "/" + fileName;
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex then
     * removes every non-ASCII code point, so é becomes e; null passes through as null.
     */
    final String stripNonAscii(String dirtyString){
        if (dirtyString == null) {
            return null;
        }
        return Normalizer.normalize(dirtyString, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    /**
     * Returns null until keywords have been loaded, otherwise the key view of the current map.
     */
    public Set<String> getKeywords() {
        return keywordThresholds != null ? keywordThresholds.keySet() : null;
    }

    /**
     * Sends a dated request only when a stored date exists and the local file still has the stored
     * size; otherwise the request carries no date and the file is fetched whole. When nothing is
     * stored but a local file exists, its time and length are recorded, yet this request still
     * goes out without a date because lastModified is not reassigned.
     */
    private void downloadDictionary(final String dictionaryFileName){
        if (!dictionaryDownloading) {
            dictionaryDownloading = true;

            Realm asyncRealm = Realm.getDefaultInstance();
            try {
                String lastModified = templateManager.getVoiceMap(asyncRealm) != null ? templateManager.getVoiceMap(asyncRealm).getVoiceRecognitionLanguage(languageCode).getDictionaryLastUpdated() : null;
                if(lastModified == null){
                    File f = new File(getLanguageDirectory(), dictionaryFileName);
                    if(f.exists()) {
                        Date d = new Date(f.lastModified());
                        String date = dateFormat.format(d);
                        templateManager.updateDictionaryLastUpdated(stripNonAscii(date), languageCode, f.length());
                    }
                }
                else{
                    // verify the size on the db
                    long dictionaryFileSize = templateManager.getVoiceMap(asyncRealm).getVoiceRecognitionLanguage(languageCode).getDictionaryFileSize();
                    if (!FileStorage.fileMatchesSize(getLanguageDirectory(), dictionaryFileName, dictionaryFileSize)) {
                        lastModified = null; // properly not exist, download it
                    } else {
                        Timber.i("file size match");
                    }
                }
                // The observable is kept in a field and subscribed on the io scheduler. The Realm
                // is closed right after subscribing; the response handling below uses
                // templateManager update calls that take no Realm argument.
                dictionaryDownload = downloadManager.download(downloadManager.buildDownloadRequest(null, null, buildFileUrl(dictionaryFileName), lastModified));
                dictionaryDownload
                        .subscribeOn(Schedulers.io())
                        .retryWhen(DictionaryRetryFunction.create(this))
                        .doOnError(e -> dictionaryDownloading = false)
                        .subscribe(new Observer<Response>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(Response response) {
                                handleDictionaryResponse(response);
                            }

                            public void handleDictionaryResponse(Response response) {
                                // A 304 means the server copy is unchanged; both 304 and 200 count
                                // as success and reset the shared retry counter.
                                if (response.code() == 304) {
                                    retryCount = 0;
                                    Timber.i("Dictionary file has not changed");
                                } else if (response.code() == 200) {
                                    retryCount = 0;
                                    // The length is captured before the body is written out and
                                    // stored as the size that later checks compare against the
                                    // local file.
                                    long contentLength = response.body().contentLength();
                                    // The file name is the last URL path segment:
                                    // .../en_us/cmudict-en-us.dict gives cmudict-en-us.dict.
                                    String[] fileUrlSplit = response.request().url().toString().split("/");
                                    String fileName = fileUrlSplit[fileUrlSplit.length - 1];
                                    Timber.i("Received response for file " + fileName);
                                    FileStorage.saveResponseBody(response.body(), getLanguageDirectory(), fileName);
                                    templateManager.updateDictionaryLastUpdated(stripNonAscii(response.header("Last-Modified")), languageCode, contentLength);
                                } else {
                                    // This calls the observer's own onError, which only logs; the
                                    // stream is not terminated and no retry follows.
                                    onError(new Throwable("Received invalid response code while downloading dictionary: "
                                            + response.code()));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e, "Error");
                            }

                            @Override
                            public void onComplete() {
                                // Recomputing readiness here may start another download if files
                                // are still missing.
                                dictionaryDownloading = false;
                                ready = isReadyForInit();
                            }
                        });
            }
            finally {
                if(asyncRealm != null){
                    asyncRealm.close();
                }
            }
        }
    }

    /**
     * Requests every listed file through AcousticModelDownloadFunction. An error that reaches
     * retryWhen resubscribes the whole sequence, so every file is requested again; each request is
     * rebuilt from its stored date and size.
     */
    private void downloadAcousticModels(final List<String> acousticModels){
        if(!acousticDownloading) {
            acousticDownloading = true;

            Observable.fromIterable(acousticModels)
                    .subscribeOn(Schedulers.io())
                    .flatMap(AcousticModelDownloadFunction.create(this))
                    .retryWhen(AcousticModelRetryFunction.create(this))
                    .doOnError(e -> acousticDownloading = false)
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Response response) {
                            handleAcousticResponse(response);
                        }

                        public void handleAcousticResponse(Response response) {
                            // The name is taken from the URL before the status check so the 304
                            // log can name the file.
                            String[] fileUrlSplit = response.request().url().toString().split("/");
                            String fileName = fileUrlSplit[fileUrlSplit.length - 1];
                            if (response.code() == 304) {
                                retryCount = 0;
                                Timber.i("The file " + fileName + " has not changed");
                            } else if (response.code() == 200) {
                                retryCount = 0;
                                long contentLength = response.body().contentLength();
                                Timber.i("Received response for file " + fileName);
                                FileStorage.saveResponseBody(response.body(), getLanguageDirectory(), fileName);
                                // The stored size and Last-Modified value feed the size check and
                                // dated request on the next update run.
                                templateManager.updateAcousticModelLastUpdated(fileName, stripNonAscii(response.header("Last-Modified")), languageCode, contentLength);
                            } else {
                                onError(new Throwable("Received invalid response code while downloading acoustic model: "
                                        + response.code()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "Error");
                        }

                        @Override
                        public void onComplete() {
                            // After every file is handled, the model folder is reset and readiness
                            // is recomputed, which may restart downloads for files still missing.
                            acousticDownloading = false;
                            modelDirectory = new File(getLanguageDirectory());
                            ready = isReadyForInit();
                            Timber.i("Finished downloading acoustic model");
                        }
                    });
        }
    }

    /**
     * Returns false at once while any download runs. Otherwise it refreshes baseUrl, languageCode
     * and keywordThresholds, writes the keywords file, and checks that the dictionary and each
     * acoustic model file exist locally, starting the matching download for any gap. A null
     * keyword map, a failed write, a missing file, language or map, or a disabled map each give
     * false; a missing dictionary entry or an empty file list does not.
     */
    private boolean isReadyForInit(){
        Timber.i("isReadyForInit was called");
        boolean ready = true;
        if(dictionaryDownloading || acousticDownloading){
            Timber.i("actively downloading so not ready");
            ready = false;
            return ready;
        }
        Realm asyncRealm = Realm.getDefaultInstance();
        try {
            VoiceMap map = templateManager.getVoiceMap(asyncRealm);

            if(map != null && !map.isVoiceMapDisabled()) {

                baseUrl = map.getBaseUrl();
                // Reloaded from settings on each call, so a changed setting points
                // getLanguageDirectory and buildFileUrl at the new language.
                languageCode = settingsManager.getVoiceTagLanguage();
                VoiceRecognitionLanguage language = map.getVoiceRecognitionLanguage(languageCode);

                if (language != null) {
                    keywordThresholds = language.getKeywordsAsMap();
                    if (keywordThresholds == null) {
                        Timber.w("No keywords are specified in the workflow");
                        ready = false;
                    } else {
                        ready = writeKeywordsFile(keywordThresholds);
                    }

                    VoiceRecognitionFile dictFile = language.getDictionaryFile();
                    if (dictFile != null) {
                        if (!FileStorage.fileExists(getLanguageDirectory(), dictFile.getFileName())) {
                            ready = false;
                            // Starting the download sets dictionaryDownloading, so later calls to
                            // this check return early until it completes.
                            downloadDictionary(dictFile.getFileName());
                        }
                    }

                    RealmList<VoiceRecognitionFile> files = language.getAcousticModelFiles();
                    if (files != null && files.size() > 0) {
                        for (VoiceRecognitionFile file : files) {
                            if (file != null) {
                                if (!FileStorage.fileExists(getLanguageDirectory(), file.getFileName())) {
                                    ready = false;
                                    // The whole list is downloaded, not only the missing file, so
                                    // the loop stops at the first gap.
                                    downloadAcousticModels(language.getAcousticModelFilesAsList());
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    ready = false;
                }
            }else{
                ready = false;
            }
        }
        finally {
            if(asyncRealm != null){
                asyncRealm.close();
            }
        }
        Timber.i("Voice Rec isReadyForInit returned " + ready);
        // modelDirectory is set only when every check passed.
        if(ready){
            modelDirectory = new File(getLanguageDirectory());
        }

        return ready;

    }

    /**
     * Recomputes readiness first, so calling this can trigger downloads, and returns null when not
     * ready. Otherwise the acoustic model folder is the language folder, and the dictionary path
     * is that folder plus the dictionary name stored for the current language.
     */
    public Config createDecoderConfig(){
        Config cfg = null;
        ready = isReadyForInit();
        // Falls back to the language folder even when not ready, so the field is non-null after
        // this call.
        if(modelDirectory == null) modelDirectory = new File(getLanguageDirectory());
        Realm asyncRealm = Realm.getDefaultInstance();
        try {
            if (ready) {
                cfg = edu.cmu.pocketsphinx.SpeechRecognizerSetup.defaultSetup()
                        .setAcousticModel(modelDirectory)
                        .setDictionary(new File(getLanguageDirectory(), templateManager.getVoiceMap(asyncRealm).getVoiceRecognitionLanguage(languageCode).getDictionaryFile().getFileName()))
                        .getConfig();
            }
        }
        finally {
            if(asyncRealm != null){
                asyncRealm.close();
            }
        }
        return cfg;
    }

    /**
     * Rewrites the keywords file from scratch, one line per keyword in the form "key /threshold/",
     * for example "scratch /1e-1/", with bytes in the platform default charset. The stream is
     * closed even when a write fails, and any IOException is logged and reported as false rather
     * than thrown.
     */
    private boolean writeKeywordsFile(Map<String, String> keywordThresholds) {
        boolean success = true;

        try {
            File f = new File(getLanguageDirectory(), "keywords.txt");
            if(!f.exists()){
                // If the folder cannot be created, createNewFile throws and the method returns
                // false.
                f.getParentFile().mkdirs();
                f.createNewFile();
            }
            FileOutputStream outputStream = new FileOutputStream(f);
            try {
                for (String key : keywordThresholds.keySet()) {
                    String line = key + " /" + keywordThresholds.get(key) + "/\n";
                    outputStream.write(line.getBytes());
                }
            } finally {
                outputStream.close();
            }

        } catch (IOException e) {
            success = false;
            Timber.e(e, "Error writing keywords to file");
        }
        return success;
    }
}
