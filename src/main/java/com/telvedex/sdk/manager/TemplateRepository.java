/*
 * Reads settings from the single Template stored in Realm, and calls HTTP endpoints whose URLs
 * come from the current user's template for asset search, email search and asset mapping. Most
 * query methods either open and close their own Realm with try-with-resources and return plain
 * values, or take a caller's Realm and return live Realm objects that stay valid only while that
 * Realm is open. Settings are found by module-key prefix through getModulesByKey, so a prefix such
 * as "C" also matches "C2" and "C4" keys. Many methods then narrow modules to a workflow list,
 * where a null list means no filtering, and signature-related lookups search C2 modules before C4
 * modules. The two write methods change the voice map inside a Realm transaction.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.Email;
import com.telvedex.sdk.model.GroupItemKeyNotation;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.LogicBranch;
import com.telvedex.sdk.model.Notation;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.model.VoiceMap;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Holds no cached template, so every call queries Realm again and sees the latest stored template.
 */
public class TemplateRepository {

    /**
     * Source of Realm instances and of the current user; methods that open a Realm through it
     * close it themselves, except when a null realm reaches getTemplate.
     */
    private final RealmManager realmManager;
    /**
     * Fallback label for getSignatureNameLabel, read once from the string resource when the
     * repository is built, so later resource changes do not reach it.
     */
    private final String signatoryName;

    public TemplateRepository(Context context, RealmManager realmManager) {
        this.realmManager = realmManager;
        this.signatoryName = context.getString(R.string.signatory_name);
    }

    /**
     * Returns the first Template in the given Realm, treating the store as holding one template,
     * or null when none is stored. With a null realm it queries a Realm freshly opened from
     * realmManager, which is not closed here, so the returned object stays tied to that open
     * instance.
     */
    public Template getTemplate(Realm realm) {
        if (realm != null) {
            return realm.where(Template.class).findFirst();
        }
        return realmManager.openRealm().where(Template.class).findFirst();
    }

    /**
     * Opens a short-lived Realm only to test existence; nothing Realm-backed leaves the try block.
     */
    public boolean hasTemplate() {
        try (Realm realm = realmManager.openRealm()) {
            return getTemplate(realm) != null;
        }
    }

    /**
     * isValid guards against a template that was deleted or belongs to a closed Realm; with no
     * valid template the microphone counts as enabled, so false is returned.
     */
    public boolean isMicrophoneDisabled() {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null && template.isValid()) {
                return template.isMicrophoneDisabled();
            }
        }
        return false;
    }

    public PdfFormTemplate getPdfFormTemplate(String templateId) {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null) {
                return getTemplate(realm).getPdfFormTemplateWithId(templateId);
            }
        }
        return null;
    }

    /**
     * The caller owns the realm, and a null argument makes getTemplate open one. Returns the live
     * VoiceMap, or null when there is no valid template.
     */
    public VoiceMap getVoiceMap(Realm realm) {
        Template template = getTemplate(realm);
        if (template != null && template.isValid()) {
            return template.getVoiceMap();
        }
        return null;
    }

    /**
     * Writes the dictionary timestamp and file size for one language into the stored voice map.
     * Does nothing when there is no valid template or voice map, and expects an entry for
     * languageCode to exist in the voice map.
     */
    public void updateDictionaryLastUpdated(String lastModified,
                                            String languageCode,
                                            long fileSize) {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null && template.isValid()) {
                // The template is fetched before the transaction but changed only inside
                // executeTransaction, because Realm rejects writes outside a transaction; the
                // transaction runs on this thread and commits before try-with-resources closes the
                // Realm.
                realm.executeTransaction(realmTransaction -> {
                    VoiceMap voiceMap = template.getVoiceMap();
                    if (voiceMap != null && voiceMap.isValid()) {
                        voiceMap.getVoiceRecognitionLanguage(languageCode)
                                .setDictionaryLastUpdated(lastModified, fileSize);
                    }
                });
            }
        }
    }

    /**
     * Follows the same steps as updateDictionaryLastUpdated, but finds the language entry by
     * voiceBoxId and records the acoustic model URL, its timestamp and the done total.
     */
    public void updateAcousticModelLastUpdated(String acousticModelUrl,
                                               String acousticModelLastUpdated,
                                               String voiceBoxId,
                                               long totalDoneForAcousticModel) {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null && template.isValid()) {
                realm.executeTransaction(realmTransaction -> {
                    VoiceMap voiceMap = template.getVoiceMap();
                    if (voiceMap != null && voiceMap.isValid()) {
                        voiceMap.getVoiceRecognitionLanguage(voiceBoxId)
                                .setAcousticModelLastUpdated(acousticModelUrl, acousticModelLastUpdated,
                                        totalDoneForAcousticModel);
                    }
                });
            }
        }
    }

    /**
     * Returns the template's modules whose moduleKey begins with moduleKey, so "C" also selects
     * "C2" and "C4" modules. Returns null rather than an empty result when there is no template or
     * module list, which is why callers test for null before iterating. The result is live and
     * needs the realm to stay open.
     */
    public RealmResults<com.telvedex.sdk.model.Module> getModulesByKey(String moduleKey, Realm realm) {
        Template template = getTemplate(realm);
        if (template != null) {
            RealmList<com.telvedex.sdk.model.Module> modules = template.getModules();
            if (modules != null) {
                return modules.where().beginsWith("moduleKey", moduleKey).d("moduleKey");
            }
        }
        return null;
    }

    /**
     * Returns the return options of the first module whose logic branch variable is exactly
     * "{RETURN}", or null when none matches. The isNotNull query only narrows the candidates; the
     * exact match happens in the loop.
     */
    public RealmList<ReturnOption> getReturnOptions(Realm realm) {
        Template template = getTemplate(realm);
        if (template != null) {
            RealmResults<com.telvedex.sdk.model.Module> results = template.getModules().where()
                    .isNotNull("logicBranch.variable").findAll();

            for (com.telvedex.sdk.model.Module module : results) {
                LogicBranch logicBranch = module.getLogicBranch();
                if (logicBranch != null) {
                    String returnVariable = "{RETURN}";
                    if (returnVariable.equals(logicBranch.getVariable())) {
                        // The live list of the first match is returned; any later "{RETURN}"
                        // branch is ignored.
                        return logicBranch.getReturnOptions();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike getReturnOptions, the "{RETURN}" match runs in the Realm query itself, so the loop
     * only picks the first result that has a branch and returns its prompt, which may itself be
     * null.
     */
    public String getReturnPrompt(Realm realm) {
        Template template = getTemplate(realm);
        if (template != null) {
            RealmList<com.telvedex.sdk.model.Module> modules = template.getModules();
            if (modules != null) {
                RealmResults<com.telvedex.sdk.model.Module> results = modules.where()
                        .equalTo("logicBranch.variable", "{RETURN}").findAll();

                for (com.telvedex.sdk.model.Module module : results) {
                    LogicBranch logicBranch = module.getLogicBranch();
                    if (logicBranch != null) {
                        return logicBranch.getPrompt();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses an exact key match, unlike the prefix lookups, and treats a missing template or module
     * as not upload-only, returning false.
     */
    public boolean isFormOnlyValidatedOnUpload(String formModuleKey) {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null) {
                com.telvedex.sdk.model.Module module = template.getModules().where()
                        .equalTo("moduleKey", formModuleKey).findFirst();
                if (module != null) {
                    return module.getOnlyValidateOnUpload();
                }
            }
        }
        return false;
    }

    /**
     * An empty URL counts as no URL, so callers only need a null check.
     */
    public String getIntroVideoUrl() {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null && template.getIntroVideoUrl() != null
                    && template.getIntroVideoUrl().length() > 0) {
                return template.getIntroVideoUrl();
            }
        }
        return null;
    }

    /**
     * Returns the options of the first "{FORM_TYPE}" branch. With a null or empty workflow list
     * any such branch qualifies; otherwise only a branch on a module whose key is in the list
     * counts. For example, with branches on modules F1 and F2 and a list of [F2], F1 is skipped
     * and F2's options are returned.
     */
    public RealmList<Option> getFormTypeOptions(List<String> currentWorkFlowModules, Realm realm) {
        Template template = getTemplate(realm);
        if (template != null) {
            RealmList<com.telvedex.sdk.model.Module> modules = template.getModules();
            if (modules != null) {
                RealmResults<com.telvedex.sdk.model.Module> results = modules.where()
                        .isNotEmpty("logicBranch.variable").findAll();
                for (com.telvedex.sdk.model.Module module : results) {
                    LogicBranch logicBranch = module.getLogicBranch();
                    if (logicBranch != null) {
                        String formTypeVariable = "{FORM_TYPE}";
                        if (formTypeVariable.equals(logicBranch.getVariable())) {
                            if (currentWorkFlowModules != null && currentWorkFlowModules.size() > 0) {
                                if (currentWorkFlowModules.contains(module.getModuleKey())) {
                                    return logicBranch.getOptions();
                                }
                            } else {
                                return logicBranch.getOptions();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the options of the first branch whose variable is "{WORKFLOW_MODULES}", with no
     * workflow filtering, or null when there is none.
     */
    public RealmList<Option> getWorkflowModuleOptions(Realm realm) {
        Template template = getTemplate(realm);
        if (template != null) {
            RealmResults<com.telvedex.sdk.model.Module> results = template.getModules().where()
                    .isNotNull("logicBranch.variable").findAll();
            for (com.telvedex.sdk.model.Module module : results) {
                LogicBranch logicBranch = module.getLogicBranch();
                if (logicBranch != null) {
                    String formTypeVariable = "{WORKFLOW_MODULES}";
                    if (formTypeVariable.equals(logicBranch.getVariable())) {
                        return logicBranch.getOptions();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks that every saved workflow module key still exists in the stored template. Returns
     * false when there is no template or it has no modules, and true for an empty key list once
     * modules exist. Example: template keys [RC1, C2] with saved keys [C2] give true; saved keys
     * [C2, F9] log F9 and give false.
     */
    public boolean isPreviousWorkflowValid(List<String> workflowModuleKeys) {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null) {
                RealmList<com.telvedex.sdk.model.Module> modules = template.getModules();
                if (modules != null && modules.size() > 0) {
                    // Template keys are copied into a plain list first, so each saved key can be
                    // checked with contains.
                    List<String> templateModuleKeys = new ArrayList<>();
                    for (com.telvedex.sdk.model.Module module : modules) {
                        templateModuleKeys.add(module.getModuleKey());
                    }
                    for (String moduleKey : workflowModuleKeys) {
                        if (!templateModuleKeys.contains(moduleKey)) {
                            // Only the first missing key is logged, because the check stops there.
                            Timber.i("Module " + moduleKey + " is no longer a module in the template");
                            return false;
                        }
                    }
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * True only if some "{RETURN}" branch reports a set value; branches on other variables are
     * ignored here, unlike in getLogicBranchToValue.
     */
    public boolean hasReturnWithSetValue() {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null) {
                RealmResults<com.telvedex.sdk.model.Module> results = template.getModules().where()
                        .isNotNull("logicBranch.variable").findAll();
                for (com.telvedex.sdk.model.Module module : results) {
                    LogicBranch logicBranch = module.getLogicBranch();
                    if (logicBranch != null) {
                        if ("{RETURN}".equals(logicBranch.getVariable())
                                && logicBranch.hasSetValue()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks for a "{DAMAGE}" branch. A null workflow list accepts any such branch, but an empty
     * list accepts none because size > 0 fails, which differs from getFormTypeOptions, where an
     * empty list acts like null. Example: with a damage branch on module D1, null gives true, [D1]
     * gives true and [] gives false.
     */
    public boolean hasDamageBranch(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null) {
                RealmResults<com.telvedex.sdk.model.Module> results = template.getModules().where()
                        .isNotNull("logicBranch.variable").findAll();
                for (com.telvedex.sdk.model.Module module : results) {
                    LogicBranch logicBranch = module.getLogicBranch();
                    if (logicBranch != null) {
                        String damageVariable = "{DAMAGE}";
                        if (damageVariable.equals(logicBranch.getVariable())) {
                            if (currentWorkFlowModules != null) {
                                if (currentWorkFlowModules.size() > 0
                                        && currentWorkFlowModules.contains(module.getModuleKey())) {
                                    return true;
                                }
                            } else {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Applies the same workflow rule as hasDamageBranch and returns shouldShowForAllTypes of the
     * first qualifying "{DAMAGE}" branch, or false when none qualifies.
     */
    public boolean shouldShowForAllDamageTypes(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null) {
                RealmResults<com.telvedex.sdk.model.Module> results = template.getModules().where()
                        .isNotNull("logicBranch.variable").findAll();
                for (com.telvedex.sdk.model.Module module : results) {
                    LogicBranch logicBranch = module.getLogicBranch();
                    if (logicBranch != null) {
                        String damageVariable = "{DAMAGE}";
                        if (damageVariable.equals(logicBranch.getVariable())) {
                            if (currentWorkFlowModules != null) {
                                if (currentWorkFlowModules.size() > 0
                                        && currentWorkFlowModules.contains(module.getModuleKey())) {
                                    return logicBranch.shouldShowForAllTypes();
                                }
                            } else {
                                return logicBranch.shouldShowForAllTypes();
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns getToValue of the first branch that has a set value, whatever its variable, so when
     * several branches qualify only the first in result order counts. Falls back to a boxed false
     * when none exists.
     */
    public Boolean getLogicBranchToValue() {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null) {
                RealmResults<com.telvedex.sdk.model.Module> results = template.getModules().where()
                        .isNotNull("logicBranch.variable").findAll();
                for (com.telvedex.sdk.model.Module module : results) {
                    LogicBranch logicBranch = module.getLogicBranch();
                    if (logicBranch != null) {
                        if (logicBranch.hasSetValue()) {
                            return logicBranch.getToValue();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The loop returns on its first pass, so only the first module of the "RC" prefix lookup is
     * read; an empty result falls through to false.
     */
    public boolean isNoSpacesAllowed() {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("RC", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    return module.getNoSpacesAllowed();
                }
            }
        }
        return false;
    }

    /**
     * Unlike isNoSpacesAllowed, this keeps scanning "RC" modules until one has a non-null
     * capitalization type, returning null if none does.
     */
    public String getKeyboardAutoCapitalizationType() {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("RC", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (module.getKeyboardAutoCapitalizationType() != null) {
                        return module.getKeyboardAutoCapitalizationType();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first non-null prompt among the "RC" modules, or null.
     */
    public String getReferenceEntryPrompt() {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("RC", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (module.getReferenceEntryPrompt() != null) {
                        return module.getReferenceEntryPrompt();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first non-null description among the "RC" modules, or null.
     */
    public String getReferenceEntryDescription() {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("RC", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (module.getReferenceEntryDescription() != null) {
                        return module.getReferenceEntryDescription();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Splits a comma-separated key string and trims each part. Null or empty input gives null, not
     * an empty list, and a null list passed to this class's workflow filters means no filtering.
     * String.split drops trailing empty parts but keeps leading ones, so "F1, C2," gives [F1, C2]
     * while ",F1" gives ["", F1].
     */
    public static List<String> splitWorkflowModules(String workflowKeysString) {
        List<String> moduleKeys = null;
        if (workflowKeysString != null && workflowKeysString.length() > 0) {
            moduleKeys = new ArrayList<>();
            for (String wfModule: workflowKeysString.split(",")) {
                moduleKeys.add(wfModule.trim());
            }
        }
        return moduleKeys;
    }

    /**
     * Returns the instructions of the first "M"-prefixed module that passes the workflow filter
     * and has a non-null instruction list. A null workflow list skips filtering, but an empty list
     * rejects every module, so the result is then null.
     */
    public RealmList<Instruction> getInstructions(List<String> currentWorkFlowModules, Realm realm) {
        RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("M", realm);
        if (modules != null) {
            for (com.telvedex.sdk.model.Module module : modules) {
                // The workflow filter skips a module only when a list is given and lacks its key;
                // the methods below repeat this test.
                if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                    continue;
                }
                RealmList<Instruction> instructions = module.getInstructions();
                if (instructions != null) {
                    return instructions;
                }
            }
        }
        return null;
    }

    /**
     * Returns the default addresses of the first visible email setting among "E" modules in the
     * workflow. All whitespace is removed before splitting on commas, so "a@x, b@y" becomes [a@x,
     * b@y]. A visible setting with no default list yields an empty list, while null means that no
     * visible email setting was found.
     */
    public List<String> getDefaultEmailList(List<String> currentWorkFlowModules, Realm realm) {
        RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("E", realm);
        if (modules != null) {
            for (com.telvedex.sdk.model.Module module : modules) {
                if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                    continue;
                }
                Email email = module.getEmail();
                if (email != null && email.isVisible()) {
                    List<String> emails = new ArrayList<>();
                    String rawDefaultEmailList = email.getDefaultEmailList();
                    if (rawDefaultEmailList != null && rawDefaultEmailList.length() > 0) {
                        // The \\s+ pattern removes whitespace inside entries too, not only around
                        // the commas.
                        String noWhiteSpaceEmails = rawDefaultEmailList.replaceAll("\\s+", "");
                        emails.addAll(Arrays.asList(noWhiteSpaceEmails.split(",")));
                    }
                    return emails;
                }
            }
        }
        return null;
    }

    /**
     * True when any "E" module in the workflow has a visible email setting that also includes the
     * default list on check-in.
     */
    public boolean hasEmailIncludedOnCheckIn(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("E", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    Email email = module.getEmail();
                    if (email != null && email.isVisible() && email.includeDefaultEmailOnCheckIn()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the count from the first "C"-prefixed module that passes the workflow filter.
     * Because the lookup matches by prefix, that module can be a C2 or C4 module when it comes
     * first in the results. Returns 0 when no module passes.
     */
    public int getRequiredPhotoCount(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("C", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    return module.getRequiredPhotoCount();
                }
            }
        }
        return 0;
    }

    /**
     * Picks its module the same way as getRequiredPhotoCount, reading the video count instead.
     */
    public int getRequiredVideoCount(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("C", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    return module.getRequiredVideoCount();
                }
            }
        }
        return 0;
    }

    /**
     * Builds the confirmation label from the first C2 module in the workflow that has a usable
     * label, then tries C4 modules the same way. On check-in a non-empty check-in label wins;
     * otherwise the plain label is used, and a module with neither is skipped. A non-null
     * agreement URL is appended after a space, so check-in label Agree with URL u gives "Agree u".
     * Returns null when nothing qualifies.
     */
    public String getConfirmationLabel(boolean isCheckIn, List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("C2", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    String agreementLink = "";
                    if (module.getAgreementUrl() != null) {
                        agreementLink = " " + module.getAgreementUrl();
                    }
                    if (isCheckIn) {
                        String checkInLabel = module.getCheckInLabel();
                        if (checkInLabel != null && checkInLabel.length() > 0) {
                            return checkInLabel + agreementLink;
                        }
                    }
                    String label = module.getLabel();
                    if (label != null && label.length() > 0) {
                        return label + agreementLink;
                    }
                }
            }

            // Reached only when no C2 module produced a label, so C2 labels always take priority
            // over C4 labels.
            modules = getModulesByKey("C4", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    String agreementLink = "";
                    if (module.getAgreementUrl() != null) {
                        agreementLink = " " + module.getAgreementUrl();
                    }
                    if (isCheckIn) {
                        String checkInLabel = module.getCheckInLabel();
                        if (checkInLabel != null && checkInLabel.length() > 0) {
                            return checkInLabel + agreementLink;
                        }
                    }
                    String label = module.getLabel();
                    if (label != null && label.length() > 0) {
                        return label + agreementLink;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects notations from every "N" module in the workflow, in result order, into a new list
     * that is empty, never null, when nothing matches.
     */
    public List<Notation> getNotations(List<String> currentWorkFlowModules) {
        List<Notation> allNotations = new ArrayList<>();
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("N", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    for (Notation notation: module.getNotations()) {
                        allNotations.add(notation);
                    }
                }
            }
        }
        return allNotations;
    }

    /**
     * Looks only at the first "N" module: if a workflow list is given and lacks that module's key,
     * the answer is false even when a later N module would qualify.
     */
    public Boolean allowMultipleNotations(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("N", realm);
            if (modules != null) {
                if (modules.first() != null && currentWorkFlowModules != null &&
                        !currentWorkFlowModules.contains(modules.first().getModuleKey())) {
                    return false;
                }
                com.telvedex.sdk.model.Module module = modules.first();
                if (module != null) {
                    return module.allowMultipleNotations();
                }
            }
        }
        return false;
    }

    /**
     * True when any C2 or C4 module in the workflow allows multiple signatures; C2 modules are
     * checked first, but either family can make the result true.
     */
    public boolean allowsMultipleSignatures(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("C2", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    if (module.getAllowMultipleSignatures()) {
                        return true;
                    }
                }
            }
            modules = getModulesByKey("C4", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    if (module.getAllowMultipleSignatures()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses the same any-match rule over C2 and then C4 modules for the signature-required flag,
     * always returning a non-null Boolean.
     */
    public Boolean isSignatureRequired(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("C2", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    if (module.isSignatureRequired()) {
                        return true;
                    }
                }
            }
            modules = getModulesByKey("C4", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    if (module.isSignatureRequired()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses the same any-match rule over C2 and then C4 modules for the confirmation dialog flag.
     */
    public boolean shouldShowConfirmationDialog(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("C2", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    if (module.getShowConfirmationDialog()) {
                        return true;
                    }
                }
            }
            modules = getModulesByKey("C4", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    if (module.getShowConfirmationDialog()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses the same any-match rule over C2 and then C4 modules for the CDW flag.
     */
    public boolean shouldShowCdw(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("C2", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    if (module.getShowCDW()) {
                        return true;
                    }
                }
            }
            modules = getModulesByKey("C4", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    if (module.getShowCDW()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first non-null CDW data among workflow modules, with C2 modules searched before
     * C4, or null when none has any.
     */
    public CDWData getCdwData(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("C2", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    if (module.getCdwData() != null) {
                        return module.getCdwData();
                    }
                }
            }
            modules = getModulesByKey("C4", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    if (module.getCdwData() != null) {
                        return module.getCdwData();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches the group item notations of C2 and then C4 modules for the item named
     * "SignatureName" and returns its label, which may be null. When no such item exists, it
     * returns the signatoryName resource string.
     */
    public String getSignatureNameLabel(List<String> currentWorkFlowModules) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<com.telvedex.sdk.model.Module> modules = getModulesByKey("C2", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    for (GroupItemKeyNotation item: module.getGroupItemKeyNotations()) {
                        if ("SignatureName".equals(item.getName())) {
                            return item.getLabel();
                        }
                    }
                }
            }
            modules = getModulesByKey("C4", realm);
            if (modules != null) {
                for (com.telvedex.sdk.model.Module module : modules) {
                    if (currentWorkFlowModules != null && !currentWorkFlowModules.contains(module.getModuleKey())) {
                        continue;
                    }
                    for (GroupItemKeyNotation item: module.getGroupItemKeyNotations()) {
                        if ("SignatureName".equals(item.getName())) {
                            return item.getLabel();
                        }
                    }
                }
            }
        }
        return signatoryName;
    }

    /**
     * Form modules are the "F"-prefixed ones; the result is live and is null under the same
     * conditions as in getModulesByKey.
     */
    public RealmResults<com.telvedex.sdk.model.Module> getFormModules(Realm realm) {
        return getModulesByKey("F", realm);
    }

    /**
     * Only the first module with a non-null asset autocomplete URL is examined, and the feature
     * counts as present unless that URL is exactly the empty string.
     */
    public boolean hasAssetAutocompleteUrl() {
        try (Realm realm = realmManager.openRealm()) {
            Template template = getTemplate(realm);
            if (template != null) {
                com.telvedex.sdk.model.Module module = template.getModules()
                        .where().isNotNull("assetAutocompleteUrl").findFirst();
                if (module != null) {
                    String emptyUrl = "";
                    return !module.getAssetAutocompleteUrl().equals(emptyUrl);
                }
            }
        }
        return false;
    }

    /**
     * Searches assets matching query using the current user's template, not the one returned by
     * getTemplate. The URL defaults to baseUrl plus an assets search path, and a module's
     * assetAutocompleteUrl replaces it; an empty module URL makes executeGetRequest send nothing,
     * so an empty list comes back. The request blocks while the Realm stays open, so the method
     * must run off the Android main thread. Returns null only when there is no user or template.
     */
    public List<Pair<String, String>> searchAssets(String query) {
        try (Realm realm = realmManager.openRealm()) {
            User user = realmManager.getCurrentUser(realm);
            if (user != null) {
                Template template = user.getTemplate();
                if (template != null) {
                    String assetAutocompleteUrl = Record360SDK.baseUrl
                            + "/api/ext/assets?search={SEARCH}";
                    com.telvedex.sdk.model.Module module = template.getModules()
                            .where().isNotNull("assetAutocompleteUrl").findFirst();
                    if (module != null) {
                        assetAutocompleteUrl = module.getAssetAutocompleteUrl();
                    }
                    List<Pair<String, String>> resultList = new ArrayList<>();
                    Response response = executeGetRequest(assetAutocompleteUrl, query,
                            user.getHttpAuthToken());
                    // A failed or unsent request still returns the empty list built above, so
                    // callers cannot tell failure apart from no matches.
                    if (response != null && response.isSuccessful()) {
                        Gson gson = new Gson();
                        JsonElement resultJson = null;
                        try {
                            // OkHttp's string() reads the whole body and closes it, so only the
                            // unsuccessful branch needs an explicit close.
                            resultJson = gson.fromJson(response.body().string(),
                                    JsonElement.class);
                        } catch (IOException e) {
                            Timber.e(e);
                        }
                        if (resultJson != null) {
                            // Expects results to be an object mapping keys to string values, and
                            // each entry becomes a pair of key and value; for example
                            // {"results":{"17":"Trailer"}} gives the pair (17, Trailer).
                            JsonElement results = resultJson.getAsJsonObject().get("results");
                            if (results != null) {
                                for (Map.Entry<String, JsonElement> assetResult : results.getAsJsonObject().entrySet()) {
                                    resultList.add(new Pair<>(assetResult.getKey(),
                                            assetResult.getValue().getAsString()));
                                }
                            }
                        }
                    } else if (response != null) {
                        // Closes the body of an unsuccessful response, since its content is not
                        // read.
                        response.body().close();
                    }
                    return resultList;
                }
            }
        }
        return null;
    }

    /**
     * Follows the same flow as searchAssets, using the email search path and emailAutocompleteUrl,
     * and returns null only when there is no user or template.
     */
    public List<Pair<String, String>> searchEmails(String query) {
        try (Realm realm = realmManager.openRealm()) {
            User user = realmManager.getCurrentUser(realm);
            if (user != null) {
                Template template = user.getTemplate();
                if (template != null) {
                    String emailAutocompleteUrl = Record360SDK.baseUrl +
                            "/api/ext/emails?search={SEARCH}";
                    com.telvedex.sdk.model.Module module = template.getModules()
                            .where().isNotNull("emailAutocompleteUrl").findFirst();
                    if (module != null) {
                        emailAutocompleteUrl = module.getEmailAutocompleteUrl();
                    }
                    List<Pair<String, String>> resultList = new ArrayList<>();
                    Response response = executeGetRequest(emailAutocompleteUrl, query,
                            user.getHttpAuthToken());
                    if (response != null && response.isSuccessful()) {
                        Gson gson = new Gson();
                        JsonElement resultJson = null;
                        try {
                            resultJson = gson.fromJson(response.body().string(),
                                    JsonElement.class);
                        } catch (IOException e) {
                            Timber.e(e);
                        }
                        if (resultJson != null) {
                            // Here results is a JSON array of strings, and each address fills both
                            // halves of its pair, matching the list shape that searchAssets
                            // returns.
                            JsonArray jsonArray = resultJson.getAsJsonObject().get("results")
                                    .getAsJsonArray();
                            for (JsonElement email: jsonArray) {
                                String emailValue = email.getAsString();
                                resultList.add(new Pair<>(emailValue, emailValue));
                            }
                        }
                    } else if (response != null) {
                        response.body().close();
                    }
                    return resultList;
                }
            }
        }
        return null;
    }

    /**
     * Sends a blocking GET after putting the query, as given, into the {SEARCH} placeholder, with
     * the token sent unchanged as the Authorization header. An empty URL sends nothing and returns
     * null, and an IOException is logged and also returns null, so callers must handle a null
     * response. The caller owns any returned response and its body.
     */
    private Response executeGetRequest(String url, String editedQuery, String templateAuthToken) {
        Response response = null;
        if (!url.equals("")) {
            // A new client is built for each call, so no connection pool or settings are shared
            // between requests.
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url.replace("{SEARCH}", editedQuery))
                    .addHeader("Authorization", templateAuthToken)
                    .addHeader("Accept", "application/json; version=1")
                    .build();
            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                Timber.e(e);
            }
        }
        return response;
    }

    /**
     * Fetches asset mapping data for assetId as an Observable. The URL, with {ID} replaced, and
     * the token are read while the Realm is open and captured as plain strings, so the deferred
     * request does not need the Realm. Emits an empty string when no module has a mapping URL, and
     * an error when there is no user or template.
     */
    public Observable<String> getAssetMappingData(String assetId) {
        try (Realm realm = realmManager.openRealm()) {
            User user = realmManager.getCurrentUser(realm);
            if (user != null) {
                Template template = user.getTemplate();
                if (template != null) {
                    com.telvedex.sdk.model.Module module = template.getModules()
                            .where().isNotNull("assetMappingDataUrl").findFirst();
                    if (module != null) {
                        String assetMappingDataUrl = module.getAssetMappingDataUrl()
                                .replace("{ID}", assetId);
                        String authToken = user.getHttpAuthToken();
                        // defer builds a new request on every subscription, which lets retryWhen
                        // send it again. Nothing is sent until something subscribes, and no
                        // scheduler is set here, so the blocking call runs on the subscriber's
                        // thread.
                        return Observable.defer(() -> {
                            Observable<String> observable;
                            try {
                                Request request = new Request.Builder()
                                        .url(assetMappingDataUrl)
                                        .addHeader("Authorization", authToken)
                                        .addHeader("Accept", "application/json; version=1")
                                        .build();
                                Response response = new OkHttpClient().newCall(request).execute();
                                // A non-success status becomes an error whose message is the
                                // response body, and it triggers the retry logic just as an
                                // IOException does.
                                observable = response.isSuccessful()
                                        ? Observable.just(response.body().string())
                                        : Observable.error(new Throwable(response.body().string()));
                            } catch (IOException e) {
                                Timber.e(e);
                                observable = Observable.error(e);
                            }
                            return observable;
                        })
                                // Retry up to three times, waiting 2^attempt seconds between attempts
                                .retryWhen(errors -> errors.zipWith(Observable.range(1, 4), (error, attempt) -> {
                                    // Trace: errors one to three pair with attempts 1 to 3 and
                                    // wait 2, 4 and 8 seconds before resubscribing; the fourth
                                    // error pairs with 4 and throws, ending the stream with this
                                    // RuntimeException, so at most four requests are made.
                                    if (attempt > 3) {
                                        throw new RuntimeException("Asset mapping failed all retries");
                                    }
                                    // The timer is returned as an inner Observable, and the
                                    // flatMap below flattens it so that each timer emission
                                    // triggers the resubscription.
                                    return Observable.timer((long) Math.pow(2.0, attempt), TimeUnit.SECONDS);
                                }).flatMap(timer -> timer));
                    }
                    // Reached when no module defines a mapping URL, so callers get an empty string
                    // rather than an error.
                    return Observable.just("");
                }
            }
        }
        // Reached when there is no current user or the user has no template.
        return Observable.error(new Throwable("Unable to get asset mapping data"));
    }
}
