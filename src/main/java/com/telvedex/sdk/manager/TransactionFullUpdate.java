/*
 * Realm write block that creates and saves a new transaction from a workflow setup. It fills in
 * the reference number, check-in flag, form key, workflow modules and instructions. It then picks
 * email recipients from template defaults or the stored asset, merges any mapped emails and stamps
 * the location. Finally it builds one Form for each form module that passes the module filters,
 * prefilling every control from the contract field map or its defaults, and upserts the result
 * through the captured Realm as the last step.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Asset;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.FormOption;
import android.location.Location;
import com.telvedex.sdk.model.Module;
import io.realm.RealmResults;
import com.telvedex.sdk.model.Transaction;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

final class TransactionFullUpdate implements Realm.Transaction {
    private final TransactionManager manager;
    private final String key;
    private final Boolean flag;
    private final String value;
    /**
     * list holds workflow module keys and map holds contract field values keyed as Form.Label or
     * Form.Label.Option; both arrive raw and are cast in execute.
     */
    private final List list;
    private final Realm realm;
    private final boolean enabled;
    private final Map map;

    private TransactionFullUpdate(TransactionManager manager,
                                 String key,
                                 Boolean flag,
                                 String value,
                                 List list,
                                 Realm realm,
                                 boolean enabled,
                                 Map map) {
        this.manager = manager;
        this.key = key;
        this.flag = flag;
        this.value = value;
        this.list = list;
        this.realm = realm;
        this.enabled = enabled;
        this.map = map;
    }

    public static Realm.Transaction create(TransactionManager manager,
                            String key,
                            Boolean flag,
                            String value,
                            List list,
                            Realm realm,
                            boolean enabled,
                            Map map) {
        return new TransactionFullUpdate(manager, key, flag, value, list, realm, enabled, map);
    }

    @Override
    public void execute(Realm realm) {
        List<String> workflowModules = list;
        Map<String, String> contractFieldValues = map;
        // The transaction is built as a plain object and written once, by insertOrUpdate at the
        // end.
        Transaction transaction = new Transaction();
        transaction.setCreatedAt();
        transaction.setReferenceNumber(key);
        transaction.setCheckIn(flag);
        transaction.setFormKey(value);
        transaction.setWorkflowModules(workflowModules);
        // Instructions are copied out of the Realm, so the plain transaction holds standalone
        // copies.
        transaction.setInstructions(this.realm.copyFromRealm(manager.templateManager.getInstructions(workflowModules, this.realm)));
        // Template default emails are used only when the transaction is neither check-in nor
        // add-media and the enabled flag is false; in every other case the emails come from the
        // first stored Asset.
        if (!transaction.isCheckInOrAddMedia() && !enabled) {
            transaction.setEmailSentTo(manager.filterValidEmails(manager.templateManager.getDefaultEmailList(workflowModules, this.realm)));
        } else {
            // The first Asset in the Realm opened by the realm manager supplies the asset id, the
            // draft id when enabled, and the email list. It is dereferenced directly, so an Asset
            // must exist when this branch runs.
            Asset asset = manager.realmManager.openRealm().where(Asset.class).findFirst();
            transaction.setAssetId(asset.getAssetId());
            if (enabled) {
                transaction.setDraftId(asset.getDraftId());
            }
            transaction.copyEmailSentTo(this.realm.copyFromRealm(asset.getEmailSentToList()));
            // On check-in, the template's default emails are added on top of the asset's list when
            // the template includes email on check-in.
            if (transaction.isCheckIn() && manager.templateManager.hasEmailIncludedOnCheckIn(workflowModules)) {
                transaction.addEmailSentTo(manager.filterValidEmails(manager.templateManager.getDefaultEmailList(workflowModules, this.realm)));
            }
        }
        // An email_sent_to_list entry in the contract map is parsed and appended; a null or empty
        // parse result adds nothing.
        if (contractFieldValues.containsKey("email_sent_to_list")) {
            List<String> mappedEmails = manager.parseEmailList(contractFieldValues.get("email_sent_to_list"));
            if (mappedEmails != null && mappedEmails.size() > 0) {
                transaction.addEmailSentTo(mappedEmails);
            }
        }
        Location location = manager.locationManager.getLocation();
        if (location != null) {
            transaction.setCoordinates(location.getLatitude(), location.getLongitude());
        } else {
            transaction.setCoordinates(null, null);
        }
        RealmResults<Module> formModules = manager.templateManager.getModulesByKey("F", this.realm);
        if (formModules != null) {
            for (Module formModule : formModules) {
                // && binds tighter than ||, so a module is skipped when it is missing from a
                // non-null workflow list, or when a form key is given and differs. For example,
                // with value F2 only module F2 is used, and with both null every form module is
                // used.
                if (workflowModules != null && !workflowModules.contains(formModule.getModuleKey())
                        || value != null && !formModule.getModuleKey().equals(value)) {
                    continue;
                }
                Form form = new Form();
                form.setKey(formModule.getModuleKey());
                form.setName(formModule.getModuleName());
                // The controls are detached copies, so the prefilled values change only the new
                // form and not the template module.
                List<FormControl> detachedControls = this.realm.copyFromRealm(formModule.getFormControls());
                for (FormControl control : detachedControls) {
                    switch (control.getType()) {
                        case "Textbox":
                        case "NorrilinTextbox":
                        case "BarcodeScanTextbox":
                        case "DateSelector":
                        case "SingleDropDownList": {
                            // This local shadows the value field used as the form-key filter
                            // above. The lookup key is the form name, a dot and the control label,
                            // for example Contract.Name.
                            String value = contractFieldValues.get(form.getName() + "." + control.getLabel());
                            // A missing map entry falls back to the control's default when that
                            // default is valid; otherwise the map value is written, even when it
                            // is null.
                            if (value == null && control.hasValidDefaultValue(manager.context)) {
                                control.setSelectedValue(control.getDefaultValue());
                            } else {
                                control.setSelectedValue(value);
                            }
                        }
                        break;
                        case "Radio": {
                            String selectedOption = contractFieldValues.get(form.getName() + "." + control.getLabel());
                            // A mapped radio value is used only if it equals some option label. An
                            // unmatched value leaves the selection unset and does not fall back to
                            // the default.
                            if (selectedOption != null) {
                                for (FormOption option : control.getOptions()) {
                                    if (selectedOption.equals(option.getLabel())) {
                                        control.setSelectedValue(selectedOption);
                                        break;
                                    }
                                }
                            } else if (control.hasValidDefaultValue(manager.context)) {
                                control.setSelectedValue(control.getDefaultValue());
                            }
                        }
                        break;
                        case "Checkbox":
                            for (FormOption option : control.getOptions()) {
                                // Checkbox options look up form.control.option keys, then fall
                                // back to the option default, then the control default, then the
                                // false string, so every option ends with a value.
                                String selectedValue = contractFieldValues.get(form.getName() + "." + control.getLabel() + "." + option.getLabel());
                                if (selectedValue != null) {
                                    option.setSelectedValue(selectedValue);
                                } else if (option.hasValidDefaultValue(control.getType(), manager.context)) {
                                    option.setSelectedValue(option.getDefaultValue());
                                } else if (control.hasValidDefaultValue(manager.context)) {
                                    option.setSelectedValue(control.getDefaultValue());
                                } else {
                                    option.setSelectedValue(manager.falseString);
                                }
                            }
                            break;
                        case "PassFail":
                            for (FormOption option : control.getOptions()) {
                                // This is the same lookup as for Checkbox but without a final
                                // fallback, so an option with no entry and no valid default keeps
                                // whatever value the template held.
                                String selectedValue = contractFieldValues.get(form.getName() + "." + control.getLabel() + "." + option.getLabel());
                                if (selectedValue != null) {
                                    option.setSelectedValue(selectedValue);
                                } else if (option.hasValidDefaultValue(control.getType(), manager.context)) {
                                    option.setSelectedValue(option.getDefaultValue());
                                } else if (control.hasValidDefaultValue(manager.context)) {
                                    option.setSelectedValue(control.getDefaultValue());
                                }
                            }
                            break;
                        case "MultiDropDownList": {
                            String selectedOptions = contractFieldValues.get(form.getName() + "." + control.getLabel());
                            // Options are matched by substring containment in the raw string. For
                            // example, Red,Blue marks options Red and Blue true and the rest
                            // false, and any label that appears anywhere in the string counts.
                            if (selectedOptions != null && selectedOptions.length() > 0) {
                                for (FormOption option : control.getOptions()) {
                                    option.setSelectedValue(selectedOptions.contains(option.getLabel()) ? manager.trueString : manager.falseString);
                                }
                            } else if (control.hasValidDefaultValue(manager.context)) {
                                for (FormOption option : control.getOptions()) {
                                    option.setSelectedValue(control.getDefaultValue().contains(option.getLabel()) ? manager.trueString : manager.falseString);
                                }
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
                form.setControls(detachedControls);
                transaction.addForm(form);
            }
        }
        // The upsert goes through the captured Realm, not the Realm passed to execute.
        this.realm.insertOrUpdate(transaction);
    }
}
