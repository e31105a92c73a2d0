/*
 * Wipes stored template and module data in one write transaction. It first removes PDF template
 * files from device storage, then deletes every record of several model types. Next it walks the
 * given module list, deleting each module's form controls, their options and its email. Finally it
 * deletes all options and the modules themselves. Queries run on the realm captured at creation
 * rather than the one passed to execute, so both must be the same open instance for the deletes to
 * fall inside the write.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.CDWData;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.GroupItemKeyNotation;
import com.telvedex.sdk.model.Instruction;
import com.telvedex.sdk.model.LogicBranch;
import com.telvedex.sdk.model.Notation;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.ReturnOption;
import com.telvedex.sdk.model.TabBarItem;
import io.realm.RealmResults;

import io.realm.Realm;
import io.realm.RealmList;

final class ListUpdateTransaction implements Realm.Transaction {

    private final RealmManager manager;
    private final Realm realm;
    private final RealmList list;

    private ListUpdateTransaction(
        final RealmManager manager, final Realm realm, final RealmList list
    ) {
        this.manager = manager;
        this.realm = realm;
        this.list = list;
    }

    public static Realm.Transaction create(
        final RealmManager manager, final Realm realm, final RealmList list
    ) {
        return new ListUpdateTransaction(manager, realm, list);
    }

    @Override
    public void execute(final Realm realm) {
        RealmResults<PdfFormTemplate> pdfFormTemplates = this.realm.where(PdfFormTemplate.class).findAll();
        if (pdfFormTemplates != null) {
            // Only templates with a local path have a file to delete. A failed delete is reported
            // through the manager, but it does not stop the loop or the record deletion.
            for (PdfFormTemplate pdfFormTemplate : pdfFormTemplates) {
                if (pdfFormTemplate.getLocalFilePath() != null && !manager.storageManager.deleteFileIfExists(pdfFormTemplate.getLocalFilePath())) {
                    manager.reportFailedFileDelete(pdfFormTemplate.getLocalFilePath());
                }
            }
            // The records go only after every file has been tried, because the file paths are read
            // from these records.
            pdfFormTemplates.deleteAllFromRealm();
        }
        RealmResults<Notation> notations = this.realm.where(Notation.class).findAll();
        notations.deleteAllFromRealm();
        RealmResults<LogicBranch> logicBranches = this.realm.where(LogicBranch.class).findAll();
        logicBranches.deleteAllFromRealm();
        RealmResults<ReturnOption> returnOptions = this.realm.where(ReturnOption.class).findAll();
        returnOptions.deleteAllFromRealm();
        RealmResults<TabBarItem> tabBarItems = this.realm.where(TabBarItem.class).findAll();
        tabBarItems.deleteAllFromRealm();
        RealmResults<Instruction> instructions = this.realm.where(Instruction.class).findAll();
        instructions.deleteAllFromRealm();
        RealmResults<GroupItemKeyNotation> groupItemKeyNotations = this.realm.where(GroupItemKeyNotation.class).findAll();
        groupItemKeyNotations.deleteAllFromRealm();
        RealmResults<CDWData> cdwDatas = this.realm.where(CDWData.class).findAll();
        cdwDatas.deleteAllFromRealm();
        // Per module, options go before their controls and controls before the module, because
        // each level is reached only through its parent.
        for (com.telvedex.sdk.model.Module module : (RealmList<com.telvedex.sdk.model.Module>) list) {
            for (FormControl control : module.getFormControls()) {
                control.getOptions().deleteAllFromRealm();
            }
            module.getFormControls().deleteAllFromRealm();
            // A module without an email skips this step.
            if (module.getEmail() != null) {
                module.getEmail().deleteFromRealm();
            }
        }
        // Any Option rows still left, including ones not reached through a module's controls, are
        // deleted here.
        RealmResults<Option> options = this.realm.where(Option.class).findAll();
        options.deleteAllFromRealm();
        // The modules go last, after everything reached through them.
        list.deleteAllFromRealm();
    }
};
