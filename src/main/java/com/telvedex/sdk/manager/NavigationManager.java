/*
 * Builds and serves the ordered tab pages for the current workflow, pairing each module key with
 * the fragment that shows it. loadNavItems fills navItems by key prefix, addFormItem can put one
 * form in front, and every position-based method (getFragment, getTitle, getImageId,
 * findResumePosition, saveCurrentPosition) indexes that same list, so positions only mean
 * something after it is loaded. Methods that read the database open their own Realm through
 * realmManager and close it with try-with-resources. createFragment picks a fragment type from the
 * key prefix, and createPdfFragment puts in a ModuleFragment placeholder when a PDF template isn't
 * ready; resolveFragment retries it later.
 */
package com.telvedex.sdk.manager;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.telvedex.sdk.model.Module;
import com.telvedex.sdk.model.Option;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.RealmArrayString;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.ui.CompletionFragment;
import com.telvedex.sdk.ui.FormFragment;
import com.telvedex.sdk.ui.ModuleFragment;
import com.telvedex.sdk.ui.Record360PdfFragment;
import com.telvedex.sdk.ui.RecordingFragment;

import timber.log.Timber;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NavigationManager {

    private TemplateRepository templateManager;
    TransactionManager transactionManager;
    RealmManager realmManager;

    /**
     * List order is tab order; every position passed in or returned by this class is an index into
     * this list.
     */
    ArrayList<NavItem> navItems = new ArrayList<>();

    /**
     * Keeps only the module key, so getModule can re-query the Module from whatever Realm the
     * caller has open, since each Realm here is closed after use.
     */
    private class NavItem {

        private String moduleKey;
        private Fragment fragment;

        NavItem(String moduleKey, Fragment fragment) {
            this.moduleKey = moduleKey;
            this.fragment = fragment;
        }

        String getModuleKey() {
            return moduleKey;
        }

        Module getModule(Realm realm) {
            return (Module) realm.where(Module.class)
                    .equalTo("moduleKey", moduleKey)
                    .findFirst();
        }

        /**
         * A ModuleFragment here may be a PDF placeholder, so each call retries createPdfFragment;
         * it swaps in the PDF fragment once the template file is on disk, and otherwise returns
         * the same placeholder unchanged.
         */
        Fragment resolveFragment() {
            if (fragment instanceof ModuleFragment) {
                try (Realm realm = realmManager.openRealm()) {
                    fragment = createPdfFragment(fragment, getModule(realm));
                }
            }
            return fragment;
        }
    }

    public NavigationManager(RealmManager realmManager, TemplateRepository templateManager, TransactionManager transactionManager) {
        this.realmManager = realmManager;
        this.templateManager = templateManager;
        this.transactionManager = transactionManager;
    }

    /**
     * Clearing first lets this be called again without duplicating tabs. Groups are appended in a
     * fixed order: F forms (only when no dynamic form options exist), then PF, then M, then C2,
     * with C4 used only if no C2 module qualified.
     */
    public void loadNavItems() {
        navItems.clear();
        try (Realm realm = realmManager.openRealm()) {
            RealmList<RealmArrayString> workflowModules = null;
            if (transactionManager.getTransaction(realm) != null) {
                workflowModules = transactionManager.getTransaction(realm).getWorkflowModules();
            }
            // The dynamic options are only used to decide whether static F modules are loaded;
            // they are not added to navItems here.
            RealmList<Option> dynamicFormOptions = fetchFormOptions(workflowModules, realm);
            // If there are no dynamic form options whatsoever, look for a static form
            if ((dynamicFormOptions == null) || (dynamicFormOptions.size() == 0)) {
                loadModulesByPrefix("F");
            }
            loadModulesByPrefix("PF");
            loadModulesByPrefix("M");
            if (!loadModulesByPrefix("C2")) {
                loadModulesByPrefix("C4");
            }
        }
    }

    /**
     * Turns the transaction's workflow entries into plain key strings so the form options are
     * limited to that workflow; with no entries the null list asks for all form modules.
     */
    private RealmList<Option> fetchFormOptions(RealmList<RealmArrayString> workflowModules, Realm realm) {
        if (workflowModules != null && workflowModules.size() > 0) {
            List<String> possibleModules = new ArrayList<>();
            for (RealmArrayString moduleKey : workflowModules) {
                possibleModules.add(moduleKey.getString());
            }
            return templateManager.getFormTypeOptions(possibleModules, realm);
        } else {
            // Load all form modules because there was no workflow restriction--may return null
            return templateManager.getFormTypeOptions((List<String>)null, realm);
        }
    }

    /**
     * Only a key found among the modules returned for "F" is added, and only if no tab already has
     * it. Unlike loadModulesByPrefix it ignores the tab bar item and the workflow. Inserting at
     * index 0 shifts every existing position by one.
     */
    public void addFormItem(String formKey) {
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<Module> modules = templateManager.getModulesByKey("F", realm);
            if ((modules != null) && (modules.size() > 0)) {
                for (Module module : modules) {
                    if (module.getModuleKey().equals(formKey)) {
                        boolean containsForm = false;
                        for (NavItem navItem : navItems) {
                            if (navItem.getModuleKey().equals(formKey)) {
                                containsForm = true;
                            }
                        }
                        if (!containsForm) {
                            navItems.add(0, new NavItem(module.getModuleKey(), createFragment(module)));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first tab with an equal key, or -1 when none matches.
     */
    public int indexOfModule(String moduleKey) {
        for (int i = 0; i < navItems.size(); i++) {
            NavItem item = navItems.get(i);
            if (item.moduleKey.equals(moduleKey)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return true if at least one module was loaded, false otherwise
     */
    private boolean loadModulesByPrefix(String moduleKeyBeginsWith) {
        // Modules are appended to the end, so the order of calls in loadNavItems sets the tab
        // order.
        boolean atLeastOneModuleFound = false;
        try (Realm realm = realmManager.openRealm()) {
            RealmResults<Module> modules = templateManager.getModulesByKey(moduleKeyBeginsWith, realm);
            // No module list counts as nothing loaded, which lets loadNavItems fall back from C2
            // to C4.
            if (modules == null) {
                return false;
            }
            RealmList<RealmArrayString> workflowModules = null;
            if (transactionManager.getTransaction(realm) != null) {
                workflowModules = transactionManager.getTransaction(realm).getWorkflowModules();
            }
            // Many modules can have Tab_Bar_Items.  If workflowModules is set, we make sure that the
            // module is in the workflowModules.
            ArrayList<String> possibleModules = new ArrayList<>();
            if ((workflowModules != null) && (workflowModules.size() > 0)) {
                for (RealmArrayString moduleString : workflowModules) {
                    possibleModules.add(moduleString.getString());
                }
            }
            // Only modules with a tab bar item become tabs. With a workflow, for example ["M1",
            // "C2"], modules M1 and M2 both having tab bar items give only M1; with no workflow
            // both are added.
            for (Module module : modules) {
                if (module.getTabBarItem() != null) {
                    if ((workflowModules != null) && (workflowModules.size() > 0)) {
                        if (possibleModules.contains(module.getModuleKey())) {
                            navItems.add(new NavItem(module.getModuleKey(), createFragment(module)));
                            atLeastOneModuleFound = true;
                        }
                    } else {
                        navItems.add(new NavItem(module.getModuleKey(), createFragment(module)));
                        atLeastOneModuleFound = true;
                    }
                }
            }
        }
        return atLeastOneModuleFound;
    }

    /**
     * When the template has a workflow, only that workflow decides; the module lookup for "RC3" is
     * used only without one. No template gives false.
     */
    public boolean hasRecordingModule() throws IllegalStateException {
        try (Realm realm = realmManager.openRealm()) {
            Template template = templateManager.getTemplate(realm);
            if (template != null) {
                if (template.getWorkflow() != null) {
                    return template.getWorkflow().contains("RC3");
                }
                else {
                    RealmResults<Module> modules = templateManager.getModulesByKey("RC3", realm);
                    if (modules != null) {
                        return modules.size() > 0;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Resolves the stored current module key to a tab position and stores a key first when none
     * exists. A missing template, or one with no modules, throws instead of returning a position.
     */
    public int findResumePosition() throws IllegalStateException {

        String currentModuleKey = null;
        try (Realm realm = realmManager.openRealm()) {
            Template template = templateManager.getTemplate(realm);
            if (template == null || template.getModules() == null || template.getModules().size() == 0) {
                throw new IllegalStateException("Template null or empty on resume.  Return to login.");
            } else {
                currentModuleKey = transactionManager.getCurrentModuleKey();
                if (currentModuleKey == null || currentModuleKey.isEmpty()) {
                    // No current module stored yet: fall back to the template's home module
                    Module module = template.getHomeModule();
                    if (module != null) {
                        currentModuleKey = module.getModuleKey();
                        // Realm writes have to run inside a transaction, so the key is set through
                        // executeTransaction.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                transactionManager.setCurrentModuleKey(module.getModuleKey());
                            }
                        });
                    }
                    else {
                        Timber.e("Unable to find home module");
                        // With no home module the first tab's key is saved, so navItems must
                        // already hold at least one item; leaving the local key null makes the
                        // method return 0, which is that same tab.
                        currentModuleKey = null;
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                transactionManager.setCurrentModuleKey(navItems.get(0).getModuleKey());
                            }
                        });
                    }
                }
            }
        }

        // A key that matches no tab, for example one outside the loaded workflow, also falls
        // through to position 0.
        if (currentModuleKey != null) {
            for (int i = 0; i < navItems.size(); i++) {
                if (currentModuleKey.equals(navItems.get(i).getModuleKey())) {
                    return i;
                }
            }
        }

        return 0;
    }

    public void saveCurrentPosition(int position) {
        try (Realm realm = realmManager.openRealm()) {
            // The write runs asynchronously and is not awaited; the position is turned into a key
            // only when the transaction runs, so it reads navItems as they are then, and the
            // position must still be in range.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try (Realm innerRealm = realmManager.openRealm()) {
                        Transaction transaction = transactionManager.getTransaction(innerRealm);
                        if (transaction != null) {
                            transaction.setCurrentModuleKey(navItems.get(position).getModuleKey());
                        }
                    }
                }
            });
        }
    }

    public int getItemCount() {
        return navItems.size();
    }

    /**
     * Only the upper bound is checked: positions at or past the end give null. The fragment may be
     * replaced by resolveFragment, so repeated calls can return different instances.
     */
    public Fragment getFragment(int position) {
        return position < navItems.size() ? navItems.get(position).resolveFragment() : null;
    }

    /**
     * Looks the module up again by key; returns null when the position is past the end, the module
     * is no longer stored, or it has no tab bar item.
     */
    public String getTitle(int position) {
        try (Realm realm = realmManager.openRealm()) {
            if (position < navItems.size()) {
                Module module = navItems.get(position).getModule(realm);
                if (module != null && module.getTabBarItem() != null) {
                    return module.getTabBarItem().getTitle();
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getTitle, with 0 standing for no image.
     */
    public int getImageId(int position) {
        try (Realm realm = realmManager.openRealm()) {
            if (position < navItems.size()) {
                Module module = navItems.get(position).getModule(realm);
                if (module != null && module.getTabBarItem() != null) {
                    return module.getTabBarItem().getImageId();
                }
            }
        }
        return 0;
    }

    /**
     * Prefixes are tested in this order, so a key is handled by the first that matches: "F12"
     * gives a FormFragment whose form_id argument is "F12", an "LB" key gives a FormFragment with
     * no arguments, and any "C" key gives a CompletionFragment. Keys matching no prefix get a
     * ModuleFragment carrying the module's server id.
     */
    private Fragment createFragment(Module module) {
        Fragment fragment;

        if (module.getModuleKey().startsWith("M")) {
            fragment = new RecordingFragment();
        } else if (module.getModuleKey().startsWith("LB")) {
            fragment = new FormFragment();
        } else if (module.getModuleKey().startsWith("F")) {
            Bundle args = new Bundle();
            args.putString("com.telvedex.sdk.ui.form_id", module.getModuleKey());
            fragment = new FormFragment();
            fragment.setArguments(args);
        }
        else if (module.getModuleKey().startsWith("PF")) {
            // Passing null lets createPdfFragment fall back to a ModuleFragment placeholder when
            // the template isn't ready.
            fragment = createPdfFragment(null, module);
        } else if (module.getModuleKey().startsWith("C")) {
            fragment = new CompletionFragment();
        } else {
            Bundle args = new Bundle();
            args.putInt("com.telvedex.ui.module_id", module.getServerId());
            fragment = new ModuleFragment();
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Acts only when given null or a ModuleFragment; any other fragment is returned unchanged. A
     * PDF fragment is made only when the template record exists, is marked downloaded, has a local
     * path and the file exists.
     */
    private Fragment createPdfFragment(Fragment fragment, Module pdfModule) {
        if ((fragment == null) || (fragment instanceof ModuleFragment)) {
            if (pdfModule != null) {
                PdfFormTemplate pdfFormTemplate = templateManager.getPdfFormTemplate(pdfModule.getPdfTemplateId());
                if ((pdfFormTemplate != null) &&
                        pdfFormTemplate.isDownloaded() &&
                        pdfFormTemplate.getLocalFilePath() != null) {
                    // Sets vertical scrolling and fit-to-width with form editing on; autosave,
                    // undo, copy-paste and annotation resizing are turned off.
                    PdfConfiguration config = new PdfConfiguration.Builder()
                            .scrollDirection(PageScrollDirection.VERTICAL)
                            .autosaveEnabled(false)
                            .fitMode(PageFitMode.FIT_TO_WIDTH)
                            .enableFormEditing()
                            .enableAutoSelectNextFormElement()
                            .undoEnabled(false)
                            .disableCopyPaste()
                            .setSelectedAnnotationResizeEnabled(false)
                            .setSelectedAnnotationResizeGuidesEnabled(false)
                            .build();
                    File templateFile = new File(pdfFormTemplate.getLocalFilePath());
                    if ((templateFile != null) && templateFile.exists()) {
                        fragment = Record360PdfFragment.newInstance(Uri.fromFile(templateFile),
                                config,
                                pdfFormTemplate.getContentSignature(),
                                pdfModule.getPdfTemplateId(),
                                pdfModule.getModuleKey());
                    }
                }
            } else {
                Timber.e("Error creating fragment: pdf module was null");
            }

            // Reached with null only when called from createFragment, so a failed build there
            // still yields a ModuleFragment; when called from resolveFragment the existing
            // placeholder is kept instead.
            if (fragment == null) {
                Bundle args = new Bundle();
                // -1 stands in for the server id when no module was given.
                args.putInt("com.telvedex.ui.module_id", pdfModule != null ? pdfModule.getServerId() : -1);
                fragment = new ModuleFragment();
                fragment.setArguments(args);
            }
        }

        return fragment;
    }
}
