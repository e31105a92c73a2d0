/*
 * Keeps local copies of PDF form templates in step with the server and checks filled-in forms
 * against them. The constructor prepares the template directory, reads each module's PDF template
 * id from Realm and, if there are any ids, starts a sync. syncTemplates checks connectivity, adds
 * missing PdfFormTemplate rows and hands off to downloadTemplates. downloadTemplates sends a JSON
 * request and a PDF request for each id and records the results through saveDownloadedTemplate.
 * The flags downloading, finished and notifyPending, and the counters completedCount and
 * retryCount, are shared by these steps and by the reactive callbacks; checkCompletion clears the
 * flags once the count reaches the number of ids. Static helpers turn form element values into
 * strings, convert signature point arrays, and find the first module whose required fields are
 * empty.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.net.Uri;
import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.CheckBoxFormElement;
import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormOption;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.forms.RadioButtonFormElement;
import com.pspdfkit.framework.jni.NativeFormValue;
import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.model.PdfForm;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.utils.BackoffCalculator;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

public class PdfTemplateSync  {

    private Context context;
    /**
     * Folder under the app's files directory where downloaded PDFs are written; the constructor
     * creates it if it does not exist.
     */
    private File templateDir = null;
    private DownloadClient downloader;
    private RealmManager realmManager;
    private TemplateRepository templateManager;
    private CompositeDisposable disposables;
    /**
     * True from the start of downloadTemplates until checkCompletion, onError, cancelDownloads or
     * loadTemplateIds clears it; it stops a second batch from starting while one is running.
     */
    private boolean downloading;
    /**
     * Set when there is nothing to fetch, or when every id in the batch has completed.
     */
    private boolean finished;

    /**
     * Counts the ids answered with 200 or 304 in the current batch; it is atomic because onNext
     * runs on scheduler threads.
     */
    private AtomicInteger completedCount;
    private NetworkMonitor networkManager;
    /**
     * The PDF template id of each module, in load order; loadTemplateIds rebuilds it.
     */
    ArrayList<String> templateIds;
    /**
     * When set, the listener gets a not-downloaded report once: when offline, after the second
     * retry, or on each 304. checkCompletion clears it.
     */
    boolean notifyPending;
    /**
     * Shared by every request of a batch; it is reset when the batch starts and after each 200 or
     * 304 response.
     */
    int retryCount;

    DownloadListener listener;


    /**
     * Starts a first sync straight away when any module has a template id, so creating this object
     * can start network work.
     */
    public PdfTemplateSync(Context context,
                   DownloadClient downloadManager,
                   NetworkMonitor networkManager,
                   RealmManager realmManager,
                   TemplateRepository templateManager) {
        this.context = context;
        disposables = new CompositeDisposable();
        completedCount = new AtomicInteger(0);
        downloader = downloadManager;
        templateDir = new File(context.getFilesDir(), "pdf-templates");
        if (!templateDir.exists()) {
            boolean created = templateDir.mkdir();
            Timber.i("pdf directory created successfully: %s", created);
        }

        this.realmManager = realmManager;
        this.templateManager = templateManager;

        this.networkManager = networkManager;

        finished = false;
        // Must run before syncTemplates, which iterates templateIds.
        loadTemplateIds();
        if (templateIds.size() > 0) {
            syncTemplates();
        } else {
            finished = true;
        }
    }

    /**
     * Also resets downloading and finished, so the downloading guard does not block the next
     * syncTemplates call. Ids are added as returned, so two modules that share a template add that
     * id twice.
     */
    public void loadTemplateIds() {
        downloading = false;
        finished = false;
        templateIds = new ArrayList<>();
        // try-with-resources closes the Realm before the method returns.
        try (Realm realm = realmManager.openRealm();) {
            // collect the pdf template id of every module
            RealmResults<com.telvedex.sdk.model.Module> modules = templateManager.getModulesByKey("", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    templateIds.add(module.getPdfTemplateId());
                }
            }
        }
    }

    /**
     * When offline it only reports pending templates as not downloaded; while a batch runs it does
     * nothing. Otherwise it makes sure each id has a stored row before downloading.
     */
    private void syncTemplates() {

        NetworkMonitor.NetworkStatus networkStatus = networkManager.onConnectivityChanged();

        if (networkStatus == NetworkMonitor.NetworkStatus.NO_CONNECTION ||
                networkStatus == NetworkMonitor.NetworkStatus.OFFLINE_MODE) {
            Timber.i("Connection is offline, waiting to download pdfs");
            // Each id is reported with isUpdate false, and the flag is cleared so the report
            // happens once until setNotifyPending is called again.
            if (notifyPending) {
                notifyPending = false;
                if (listener != null) {
                    for (String tempId : templateIds) {
                        listener.onPdfDownloaded(tempId, false);
                    }
                }
            }
            return;
        }

        if (downloading) {
            Timber.i("actively downloading pdf(s)");
            return;
        }

        finished = false;
        // add a record for every pdf template the template doesn't know yet
        try (Realm realm = realmManager.openRealm();) {
            Template template = templateManager.getTemplate(realm);

            for (String pdfTemplateId : templateIds) {
                // A null result means this id has no row yet.
                PdfFormTemplate pdfFormTemplate = template.getPdfFormTemplateWithId(pdfTemplateId);
                if (pdfFormTemplate == null) {
                    realm.executeTransaction(realmTransaction -> {
                        PdfFormTemplate formTemplate = new PdfFormTemplate(pdfTemplateId);
                        template.addPdfFormTemplate(formTemplate);
                    });
                }
            }

            // Runs while this Realm is still open; downloadTemplates opens its own Realm for each
            // id.
            downloadTemplates();
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Writes a download result onto the stored row in one transaction; nothing is written if there
     * is no template or no row for the id. The content signature is only overwritten when one is
     * found, so a 304 or an empty JSON body keeps the earlier signature.
     */
    private void saveDownloadedTemplate(String formTemplateId, String fileName, String lastModifiedDate, String localFilePath, long fileSize, @Nullable String jsonResponse) {
        try (Realm realm = realmManager.openRealm()) {
            String contentSignature = null;
            if (jsonResponse != null) {
                contentSignature = extractContentSignature(jsonResponse);
            }
            Template template = templateManager.getTemplate(realm);

            if (template != null) {
                // A lambda can only capture an effectively final variable, hence this copy.
                String finalContentSignature = contentSignature;
                realm.executeTransaction(realmTransaction -> {
                    PdfFormTemplate pdfFormTemplate = template.getPdfFormTemplateWithId(formTemplateId);
                    if (pdfFormTemplate != null) {
                        pdfFormTemplate.setFileName(fileName);
                        pdfFormTemplate.setDownloaded(true);
                        pdfFormTemplate.setLastModifiedDate(lastModifiedDate);
                        pdfFormTemplate.setFileSize(fileSize);
                        pdfFormTemplate.setLocalFilePath(localFilePath);
                        if (finalContentSignature != null) {
                            pdfFormTemplate.setContentSignature(finalContentSignature);
                        }
                        // insertOrUpdate stores the changed row inside the open transaction.
                        realmTransaction.insertOrUpdate(pdfFormTemplate);
                    }
                });
            }
        }
    }

    /**
     * Returns null for null or empty input, or when the form_template object or its field is
     * missing. Malformed JSON makes Gson throw, and the exception reaches the caller.
     */
    private String extractContentSignature(String jsonResponse) {
        String contentSignature = null;
        if (jsonResponse != null && jsonResponse.length() > 0) {
            Gson gson = new Gson();
            JsonObject responseBody = gson.fromJson(jsonResponse, JsonObject.class);

            if (responseBody.has("form_template")) {
                JsonObject formTemplateJson = responseBody.getAsJsonObject("form_template");
                if (formTemplateJson.has("")) {
                    contentSignature = formTemplateJson.get("").getAsString();
                }
            }
        }
        return contentSignature;
    }

    /**
     * Starts a request pair for each id; each pair finishes on its own, and checkCompletion
     * decides when the whole batch is done.
     */
    private void downloadTemplates() {
        if (!downloading) {
            downloading = true;
        } else {
            return;
        }

        // Both counters start from zero so that checkCompletion compares only this batch's
        // responses.
        retryCount = 0;

        completedCount.set(0);

        for (String pdfTemplateId : templateIds) {

            // Opens a Realm for each id; the row lookup depends on syncTemplates having added a
            // row for every id.
            try (Realm realm = realmManager.openRealm()) {
                Template template = templateManager.getTemplate(realm);
                PdfFormTemplate pdfFormTemplate = template.getPdfFormTemplateWithId(pdfTemplateId);

                // drop the last-modified date when the stored file doesn't match, so it is downloaded again
                String lastModifiedDate = pdfFormTemplate.getLastModifiedDate();
                // If the stored file's size differs from the recorded size, the date is cleared so
                // the request for that file carries no last-modified date. For example, a recorded
                // size of 2048 with a 1000-byte file on disk drops the date.
                if (lastModifiedDate != null) {
                    long shouldBeLength = pdfFormTemplate.getFileSize();
                    if (!FileStorage.fileMatchesSize(templateDir.getAbsolutePath(), pdfFormTemplate.getFileName(), shouldBeLength)) {
                        lastModifiedDate = null;
                    }
                }

                User user = realmManager.getCurrentUser(realm);
                String url = Record360SDK.baseUrl + "/api/form_templates/" + pdfTemplateId;

                // The same URL is requested twice, once with the JSON type and once with the PDF
                // type, using the same token and date.
                Observable<Response> pdfJsonObs = downloader.download(downloader.buildDownloadRequest("application/json", user.getHttpAuthToken(), url, lastModifiedDate));
                Observable<Response> pdfObs = downloader.download(downloader.buildDownloadRequest("application/pdf", user.getHttpAuthToken(), url, lastModifiedDate));

                // zip waits for both responses. Any code other than 200 or 304 on either one
                // throws, which sends the pair to retryWhen.
                Observable.zip(pdfObs, pdfJsonObs, (Response pdfFileResponse, Response pdfJsonResponse) -> {
                            if (pdfFileResponse.code() != 200 && pdfFileResponse.code() != 304
                                    || pdfJsonResponse.code() != 200 && pdfJsonResponse.code() != 304) {
                                throw new Exception(String.format("Invalid response code: json=%s, pdf=%s",
                                        pdfJsonResponse.code(), pdfFileResponse.code()));
                            }
                            return new Pair<Response, Response>(pdfFileResponse, pdfJsonResponse);
                        })
                        .retryWhen(errors -> errors.flatMap(throwable -> {
                            retryCount++;
                            // after the second failure, report the pending templates as not downloaded
                            if (retryCount == 2 && notifyPending) {
                                notifyPending = false;
                                if (listener != null) {
                                    for (String tempId : templateIds) {
                                        listener.onPdfDownloaded(tempId, false);
                                    }
                                }
                            }
                            return retryCount <= 10
                                    ? Observable.timer(BackoffCalculator.calculateBackoff(retryCount), TimeUnit.SECONDS)
                                    : Observable.<Long>error(throwable);
                        }))
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<Pair<Response, Response>>() {
                            // Clears downloading so a later resync can start a new batch. This id
                            // adds nothing to completedCount.
                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                                downloading = false;
                            }

                            @Override
                            public void onComplete() { }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Adding each subscription here lets cancelDownloads stop the
                                // requests still in flight.
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(Pair<Response, Response> responseResponsePair) {
                                // The file name is the last path segment of the PDF request URL; a
                                // URL ending in /form_templates/abc gives abc.
                                String[] fileUrlSplit = responseResponsePair.first.request().url().toString().split("/");
                                String fileName = fileUrlSplit[fileUrlSplit.length-1];
                                String formTemplateId = null;
                                // The template id comes from the request tag only when the tag is
                                // a Request; otherwise it stays null.
                                if (responseResponsePair.first.request().tag() instanceof Request) {
                                    String[] formTemplateIdSplit = ((Request)responseResponsePair.first.request().tag()).url().toString().split("/");
                                    formTemplateId = formTemplateIdSplit[formTemplateIdSplit.length-1];
                                }
                                String jsonBody = null;

                                // The JSON body is read only on a 200. A 304 leaves it null, which
                                // keeps the stored signature.
                                if (responseResponsePair.second.code() == 200) {
                                    try {
                                        jsonBody = responseResponsePair.second.body().string();
                                    } catch (IOException e) {
                                        this.onError(e);
                                    }
                                }

                                // An unchanged file counts as complete without writing anything;
                                // the listener is told only while notifyPending is set.
                                if (responseResponsePair.first.code() == 304) {
                                    completedCount.incrementAndGet();
                                    retryCount = 0;
                                    Timber.i("File %s has not changed", fileName);
                                    if (notifyPending && listener != null) {
                                        listener.onPdfDownloaded(formTemplateId, false);
                                    }
                                } else if (responseResponsePair.first.code() == 200) {
                                    // A 200 counts as complete and resets the retry count before
                                    // the body is written.
                                    completedCount.incrementAndGet();
                                    retryCount = 0;

                                    // OkHttp reports -1 when the server sends no content length.
                                    long length = responseResponsePair.first.body().contentLength();

                                    // Checked before saving, so isUpdate is true only when an
                                    // existing file is overwritten.
                                    boolean isUpdate = FileStorage.fileExists(templateDir.getAbsolutePath(), fileName);

                                    String localFilePath = FileStorage.saveResponseBody(responseResponsePair.first.body(), templateDir.getAbsolutePath(), fileName);
                                    // The Last-Modified header is stored so that the next batch
                                    // can send it with its requests.
                                    saveDownloadedTemplate(formTemplateId, fileName, responseResponsePair.first.headers().get("Last-Modified"), localFilePath, length, jsonBody);

                                    if (listener != null) {
                                        listener.onPdfDownloaded(formTemplateId, isUpdate);
                                    }
                                }

                                // Runs after every response pair, so the batch finishes on
                                // whichever response brings the count to the number of ids.
                                checkCompletion();
                            }
                        });
            }
        }


    }

    /**
     * With three ids, the third 200 or 304 response makes the count 3 and ends the batch. The
     * downloading check keeps a late response after cancelDownloads from marking the batch
     * finished.
     */
    private void checkCompletion() {
        if (completedCount.get() == templateIds.size() && downloading) {
            downloading = false;
            notifyPending = false;
            finished = true;
            Timber.i("Finished downloading pdf templates");
        }
    }

    /**
     * Takes effect for the current or next sync, and is cleared again once a batch completes or a
     * failure is reported.
     */
    public void setNotifyPending() {
        notifyPending = true;
    }


    /**
     * isUpdate is true only when a 200 replaced a file already on disk; first downloads, unchanged
     * files and failure reports pass false.
     */
    public interface DownloadListener {
        void onPdfDownloaded(String pdfTemplateId, boolean isUpdate);
    }


    /**
     * Returns the part before the first dot: a.b.c gives a, and a name with no dot comes back
     * whole.
     */
    public static String rootFieldName(String fqn) {
        return fqn.split("\\.")[0];
    }

    /**
     * Returns an empty string when there is no value. The only null result is an unselected radio
     * button, and types not handled here give an empty string.
     */
    public static String formElementValue(FormElement formField) {
        String value = null;
        switch (formField.getType()) {
            case COMBOBOX:
            case LISTBOX:
                ChoiceFormElement choiceFormField = ((ChoiceFormElement)formField);
                List<Integer> selectedIndexes = choiceFormField.getSelectedIndexes();
                List<FormOption> options = choiceFormField.getOptions();
                // Single-select fields, and multi-select fields with one selection or none, give
                // the selected label or nothing.
                if (!choiceFormField.isMultiSelectEnabled() || selectedIndexes.size() <= 1) {
                    if (selectedIndexes.size() == 1) {
                        int selected = selectedIndexes.get(0);
                        value = options.get(selected).getLabel();
                    }
                } else {
                    // Two or more selections give a JSON array of the non-empty labels, for
                    // example ["Red","Blue"].
                    JsonArray jsonLabels = new JsonArray();
                    for (int selected : selectedIndexes) {
                        String label = options.get(selected).getLabel();
                        if (label != null && label.length() > 0) {
                            jsonLabels.add(label);
                        }
                    }
                    value = new Gson().toJson(jsonLabels);
                }
                break;
            case CHECKBOX:
                boolean isChecked = ((CheckBoxFormElement)formField).isSelected();
                value = isChecked ? "true" : "false";
                break;
            case RADIOBUTTON:
                RadioButtonFormElement radioButtonFormField = (RadioButtonFormElement)formField;
                if (!radioButtonFormField.isSelected()) {
                    return null;
                }
                // a selected radio button is read like a text field
            case TEXT:
                // Only the first native value is used.
                NativeFormValue nativeValue = formField.getFormField().getNativeFormField().getValue();
                if (nativeValue != null && nativeValue.getValues().size() > 0) {
                    value = nativeValue.getValues().get(0);
                }
                break;
        }

        // Null and empty values are both returned as an empty string.
        if (value == null || value.length() <= 0) {
            value = "";
        }

        return  value;
    }

    /**
     * Converts each point object into a three-element array: its two coordinate values followed by
     * a constant pressure of 1.0. The nesting of lines and the point order are kept.
     */
    static JsonArray addPressureValues(JsonArray linesJsonArray) {
        JsonArray lines = new JsonArray();

        for (JsonElement line : linesJsonArray) {
            JsonArray linePoints = new JsonArray();
            for (JsonElement point : line.getAsJsonArray()) {
                JsonObject pointObj = point.getAsJsonObject();
                JsonArray newPoint = new JsonArray();
                newPoint.add(pointObj.get("").getAsNumber());
                newPoint.add(pointObj.get("").getAsNumber());
                newPoint.add(1.0);
                linePoints.add(newPoint);
            }
            lines.add(linePoints);
        }

        return lines;
    }

    /**
     * The reverse of addPressureValues: it keeps the first two numbers of each point array as
     * object properties and drops the pressure and any later elements.
     */
    public static JsonArray removePressureValues(JsonArray linesWithPressuresArray) {
        JsonArray lines = new JsonArray();
        for (JsonElement line : linesWithPressuresArray) {
            JsonArray linePoints = new JsonArray();
            for (JsonElement point : line.getAsJsonArray()) {
                JsonObject xy = new JsonObject();
                JsonArray pointPressure = point.getAsJsonArray();
                xy.addProperty("", pointPressure.get(0).getAsNumber());
                xy.addProperty("", pointPressure.get(1).getAsNumber());
                linePoints.add(xy);
            }
            lines.add(linePoints);
        }
        return lines;
    }

    /**
     * Returns the name of the first module that has an empty required field; the name comes from
     * the module with a matching template id, or from the default contract string. Forms whose
     * template was not downloaded, and documents that fail with IOException, are skipped. If no
     * form fails, the result is null.
     */
    public static String findInvalidModuleName(RealmList<PdfForm> pdfForms, Realm realm, Context context) {
        String invalidModuleName = null;

        // find the first module whose required pdf fields are not filled in
        if (pdfForms != null) {
            for (PdfForm pdfForm : pdfForms) {
                PdfFormTemplate pdfFormTemplate = realm.where(PdfFormTemplate.class)
                        .equalTo("", pdfForm.getFormTemplateId())
                        .findFirst();

                com.telvedex.sdk.model.Module matchingModule = realm.where(com.telvedex.sdk.model.Module.class)
                        .equalTo("pdfTemplateId", pdfForm.getFormTemplateId())
                        .findFirst();

                String moduleName = null;
                if (matchingModule != null && matchingModule.getModuleName() != null) {
                    moduleName = matchingModule.getModuleName();
                } else {
                    moduleName = context.getString(R.string.default_contract_name);
                }

                // A template that is missing or not downloaded cannot be opened, so the form is
                // skipped rather than reported invalid.
                if (pdfFormTemplate == null || !pdfFormTemplate.isDownloaded() || pdfFormTemplate.getLocalFilePath() == null) {
                    Timber.w("Pdf document for module %s was not downloaded, skipping validation", moduleName);
                    continue;
                }

                JsonObject formFieldJson = new Gson().fromJson(pdfForm.getFormFieldsJson(), JsonObject.class);

                try {
                    // The stored content signature is passed in when the PDF is opened.
                    DocumentSource docSource = new DocumentSource(Uri.fromFile(new File(pdfFormTemplate.getLocalFilePath())), null, pdfFormTemplate.getContentSignature());

                    PdfDocument document = PdfDocument.openDocument(context, docSource);
                    FormProvider formProvider = document.getFormProvider();

                    List<FormElement> elements = formProvider.getFormElements();

                    if (elements != null && elements.size() > 0) {
                        for (FormElement elementFormField : elements) {
                            // The saved JSON uses root names as keys, so a.b and a.c are both
                            // checked against key a.
                            String rootName = rootFieldName(elementFormField.getFullyQualifiedName());
                            if (!elementFormField.isRequired()) {
                                continue;
                            }
                            String value;

                            // A required field with no saved entry at all makes the module
                            // invalid.
                            if (!formFieldJson.has(rootName)) {
                                return moduleName;
                            }

                            switch (elementFormField.getType()) {
                                case TEXT:
                                case CHECKBOX:
                                case COMBOBOX:
                                case LISTBOX:
                                case RADIOBUTTON:
                                    // Non-empty strings pass, so a saved checkbox value of false
                                    // still counts as filled.
                                    value = formFieldJson.get(rootName).getAsString();
                                    if (value == null || value.length() < 1) {
                                        return moduleName;
                                    }
                                    break;
                                case SIGNATURE:
                                    // A signature must be a non-empty JSON object; a string or an
                                    // empty object fails.
                                    JsonElement signature = formFieldJson.get(rootName);
                                    if (signature == null || !signature.isJsonObject()) {
                                        return moduleName;
                                    }
                                    JsonObject signatureFormJson = formFieldJson.getAsJsonObject(rootName);
                                    if (signatureFormJson == null || signatureFormJson.isJsonNull() || signatureFormJson.size() < 1) {
                                        return moduleName;
                                    }
                                    break;
                            }
                        }
                    }
                } catch (IOException e) {
                    Timber.e(e);
                }

            }
        }
        return invalidModuleName;
    }

    public void setListener(DownloadListener callback) {
        listener = callback;
    }

    /**
     * Reuses the current templateIds. Call loadTemplateIds first to pick up changed modules, which
     * also resets the downloading guard.
     */
    public void resync() {
        syncTemplates();
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a new one replaces it
     * for later batches. Resetting the count keeps late responses from finishing a cancelled
     * batch.
     */
    public void cancelDownloads() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
            downloading = false;
            completedCount.set(0);
            disposables = new CompositeDisposable();
        }
    }
}
