/*
 * Hosts a transaction screen where a view pager of workflow module fragments and a tab bar are
 * both driven by the navigation manager, plus PDF form and annotation editing toolbars. onCreate
 * injects dependencies, binds views, opens a Realm that stays open until onDestroy, and wires the
 * PDF download listener and the pager and tab listeners before starting voice and PDF resyncs.
 * Page and tab changes both go through the pager's tryToSetCurrentItem: a refused move snaps back
 * and shows the required-field dialog, while an accepted one saves the position and reconfigures
 * the toolbar, help overlay and cancel interface. onResume subscribes to user updates and restores
 * the resume position, and onPause releases location updates, downloads and that subscription.
 */
package com.telvedex.sdk.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.defaults.EraserDefaultsProvider;
import com.pspdfkit.ui.forms.FormEditingBar;
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout;
import com.pspdfkit.ui.inspector.annotation.AnnotationEditingInspectorController;
import com.pspdfkit.ui.inspector.annotation.DefaultAnnotationEditingInspectorController;
import com.pspdfkit.ui.inspector.forms.FormEditingInspectorController;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;
import com.pspdfkit.ui.special_mode.controller.FormEditingController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.ui.special_mode.manager.FormManager;
import com.pspdfkit.ui.toolbar.AnnotationEditingToolbar;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;
import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.CameraManager;
import com.telvedex.sdk.manager.LocationProvider;
import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.manager.PdfTemplateSync;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.manager.VoiceRecognitionManager;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.UserResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

import static com.telvedex.sdk.utils.FontLoader.spannableOf;

/**
 * TransactionActivity manages the Transaction lifecycle. Transactions manage a series of
 * workflow Modules, tabbed through a TabBar, and allow collecting data for each module.
 * Transactions allow recording, PDF attachment and PDF annotation.
 */

public class TransactionActivity extends AppCompatActivity
        implements AnnotationManager.OnAnnotationEditingModeChangeListener,
        FormManager.OnFormElementEditingModeChangeListener {
    /**
     * Opened in onCreate once injection has filled realmManager, and closed in onDestroy;
     * transaction lookups and the outdated-template check in onResume read through it, so it must
     * stay open for the activity's whole lifetime.
     */
    private Realm realm;

    @BindView(R.id.txtopenlayout)
    ConstraintLayout layout;

    @BindView(R.id.toolbar)
    Record360Toolbar toolbar;

    @BindView(R.id.tabLayout)
    TabBar tabBar;

    @BindView(R.id.viewPager)
    CancellableViewPager viewPager;

    @BindView(R.id.screen_overlay)
    ImageView helpOverlay;

    @BindView(R.id.toolbar_coordinator_layout)
    ToolbarCoordinatorLayout toolbarCoordinator;

    @BindView(R.id.inspector_coordinator_layout)
    PropertyInspectorCoordinatorLayout inspectorCoordinatorLayout;

    @BindView(R.id.pspdf_form_bar)
    FormEditingBar pspdfFormBar;

    /**
     * Contextual toolbar shown in the toolbar coordinator only while annotation editing mode is
     * active; it is created once in onCreate and then bound and unbound for each editing session.
     */
    private AnnotationEditingToolbar annotationEditingToolbar;

    /**
     * Both inspectors are attached to the bound inspector coordinator layout; each is bound to a
     * controller when its editing mode is entered and unbound on exit.
     */
    private FormEditingInspectorController formEditingInspectorController;
    private AnnotationEditingInspectorController annotationEditingInspectorController;

    private WorkflowModulePagerAdapter workflowModulePagerAdapter;

    /**
     * Kept so repeated download callbacks do not stack dialogs: a new one is built only when none
     * exists yet or the previous one is no longer showing.
     */
    private AlertDialog pdfDialog;

    /**
     * Set in onResume, then disposed and cleared in onPause, so each resume holds at most one live
     * user-update subscription.
     */
    private Disposable userUpdateDisposable;

    /**
     * Written by setTransparency and saved under the "orientation" key; true only in landscape on
     * screens whose size class is not xlarge.
     */
    private boolean isLandscapeOrientation;

    /**
     * These injected fields are filled by ComponentHolder's component at the top of onCreate,
     * before any of them is used. Field names differ from their types, for example uploadManager
     * holds an UploadProgressObserver and pdfManager a PdfTemplateSync.
     */
    @Inject
    UploadProgressObserver uploadManager;

    @Inject
    NavigationManager navigationManager;

    @Inject
    SettingsReader settingsManager;

    @Inject
    NetworkMonitor networkManager;

    @Inject
    RealmManager realmManager;

    @Inject
    PdfTemplateSync pdfManager;

    @Inject
    TransactionManager transactionManager;

    @Inject
    CameraManager cameraManager;

    @Inject
    VoiceRecognitionManager voiceRecognitionManager;

    @Inject
    LocationProvider locationManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before openRealm below, because realmManager is one of the
        // injected fields and would still be null otherwise.
        ComponentHolder.getComponent().inject(this);

        setContentView(R.layout.activity_transaction);
        // The @BindView lookups need the content view to be set first; every view field used
        // later, such as viewPager and tabBar, is filled here.
        ButterKnife.bind(this);
        realm = realmManager.openRealm();

        // The inspector controllers take the bound inspectorCoordinatorLayout, so they must be
        // created after ButterKnife.bind.
        formEditingInspectorController = new FormEditingInspectorController(this, inspectorCoordinatorLayout);
        annotationEditingInspectorController = new DefaultAnnotationEditingInspectorController(this, inspectorCoordinatorLayout);
        annotationEditingToolbar = new AnnotationEditingToolbar(this);

        // Registered before resync is started at the end of onCreate, so download results produced
        // by that resync reach this listener.
        pdfManager.setListener(new PdfTemplateSync.DownloadListener() {
            @Override
            public void onPdfDownloaded(String formTemplateId, boolean wasUpdated) {
                // Skips callbacks that arrive before the adapter is set; with no adapter there are
                // no pages to refresh.
                if (viewPager != null && viewPager.getAdapter() != null) {
                    // Emits a single item, delays it by 1000 ms, and delivers it on the main
                    // thread, so the dialog and the adapter refresh run on the UI thread about a
                    // second after the download callback fires.
                    Observable.just(true)
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(new Function() {

                                @Override
                                public Object apply(Object o) throws Exception {
                                    // An updated template asks the user before refilling the
                                    // contract fields, while a fresh download refills them
                                    // silently. Both paths end with notifyDataSetChanged so that
                                    // the pages show the refilled fields.
                                    if (wasUpdated) {
                                        if (pdfDialog == null || !pdfDialog.isShowing()) {
                                            pdfDialog = new AlertDialog.Builder(TransactionActivity.this)
                                                    .setTitle(spannableOf(getString(R.string.new_pdf_doc_available)))
                                                    .setMessage(spannableOf(getString(R.string.new_contract_available_message)))
                                                    .setPositiveButton(spannableOf(getString(R.string.yes)),
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Only a Yes answer refills the fields for this
                                                                    // template; No only logs the choice, so the previous
                                                                    // contract values stay in place.
                                                                    transactionManager.fillContractFields(formTemplateId);
                                                                    viewPager.getAdapter().notifyDataSetChanged();
                                                                }
                                                            })
                                                    .setNegativeButton(spannableOf(getString(R.string.no)),
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    Timber.i("User chose to not load updated contract");
                                                                }
                                                            })
                                                    .create();
                                            pdfDialog.show();
                                        }
                                    } else {
                                        transactionManager.fillContractFields(formTemplateId);
                                        viewPager.getAdapter().notifyDataSetChanged();
                                    }

                                    // The item passes through unchanged; map is used here only for
                                    // its side effects on the main thread.
                                    return o;
                                }
                            }).subscribe();
                }
            }
        });

        // Update nav items with modules and form
        navigationManager.loadNavItems();

        // The adapter is built after loadNavItems so that the navigation manager's item list
        // already holds the modules when paging starts.
        workflowModulePagerAdapter = new WorkflowModulePagerAdapter(getSupportFragmentManager(),
                navigationManager);

        // Initialize PagerAdapter with |navItems| List (Modules and Form)
        workflowModulePagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(workflowModulePagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Compares against the pager's own last-selected page, not the tab bar. When a
                // move is refused, setCurrentItem(lastSelected) fires onPageSelected again with an
                // equal position, which is then ignored instead of looping. Example: last page 2,
                // swipe to 3 refused, pager goes back to 2, onPageSelected(2) matches and does
                // nothing.
                int lastSelected = viewPager.getLastSelectedPage();
                if (position != lastSelected) {
                    // On success the position is saved before tabBar.selectTab runs, and selectTab
                    // can fire the tab listener below. The last-selected page is updated before
                    // updateToolbar runs.
                    if (viewPager.tryToSetCurrentItem(position)) {
                        navigationManager.saveCurrentPosition(position);
                        setCancelInterface(position);
                        tabBar.selectTab(position);
                        viewPager.setLastSelectedPage(position);
                        updateToolbar(position);
                    } else {
                        viewPager.setCurrentItem(lastSelected);
                        showRequiredFieldDialog();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The form item is added only when a transaction exists in the Realm; getTransaction is
        // called once for the check and again to read the form key.
        if(transactionManager != null && transactionManager.getTransaction(realm) != null) {
            navigationManager.addFormItem(transactionManager.getTransaction(realm).getFormKey());
        }

        // Called after addFormItem so that the tabs built from the navigation manager include the
        // form item.
        tabBar.setup(navigationManager);

        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Compares the tapped tab with the navigation manager's stored resume position. An
                // equal position only refreshes the toolbar. A different one asks the pager to
                // move; if the pager refuses, the tab at the stored position is reselected and the
                // dialog is shown. If it accepts, the pager's onPageSelected does the saving and
                // updating.
                int index = navigationManager.findResumePosition();
                int newSelectedTabIndex = tab.getPosition();
                if (index != newSelectedTabIndex) {
                    if (!viewPager.tryToSetCurrentItem(newSelectedTabIndex)) {
                        tabBar.selectTab(index);
                        showRequiredFieldDialog();
                    }
                } else {
                    updateToolbar(newSelectedTabIndex);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Both checks start at the end of onCreate, after the listeners above are in place.
        voiceRecognitionManager.checkForUpdates();

        pdfManager.resync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; nothing in this activity may read through it
        // afterwards.
        realm.close();
    }

    /**
     * Shown whenever the pager refuses a page or tab move. The OK button has no listener, so it
     * only dismisses the dialog.
     */
    public void showRequiredFieldDialog() {
        new AlertDialog.Builder(this)
                .setTitle(spannableOf(getString(R.string.required_field)))
                .setMessage(spannableOf(getString(R.string.required_field_message)))
                .setPositiveButton(spannableOf(getString(R.string.ok)), null)
                .show();
    }

    /**
     * Gives the pager the fragment at tab as its cancel interface when the fragment implements
     * CancellableViewPager.ViewPagerCancelInterface. Otherwise it sets null, so the hook from an
     * earlier page does not stay attached.
     */
    private void setCancelInterface(int tab) {
        Fragment fragment = navigationManager.getFragment(tab);
        if (fragment instanceof CancellableViewPager.ViewPagerCancelInterface) {
            viewPager.setViewPagerCancelInterface((CancellableViewPager.ViewPagerCancelInterface) fragment);
        } else {
            viewPager.setViewPagerCancelInterface(null);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item opens SettingsActivity; every item returns the superclass result,
        // including home.
        boolean returnvalue = super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent
                        = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

        return returnvalue;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the toolbar with the current transaction title and the managers it reads
        // progress and network state from; paired with toolbar.onPause.
        toolbar.onResume(this,
                transactionManager.getTransactionTitle(),
                true,
                transactionManager,
                networkManager,
                uploadManager);

        // May be null, in which case nothing is subscribed and userUpdateDisposable stays null for
        // onPause.
        Observable<UserResponse> userUpdateObservable = transactionManager.getUserUpdateObservable();
        if (userUpdateObservable != null) {
            userUpdateDisposable = userUpdateObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            UserResponse userResponse = (UserResponse) o;
                            final User returnedUser = userResponse.toUser();

                            // Prompts only when the returned user's template is outdated. Yes
                            // replaces the stored user, keeping its token, and finishes this
                            // activity; No just dismisses the dialog.
                            if (realmManager.isTemplateOutdated(returnedUser, realm)) {
                                new AlertDialog.Builder(TransactionActivity.this)
                                        .setTitle(spannableOf(getString(R.string.new_workflow_available_title)))
                                        .setMessage(spannableOf(getString(R.string.new_workflow_available_message)))
                                        .setPositiveButton(spannableOf(getString(R.string.yes)),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        realmManager.replaceUserKeepingToken(returnedUser, realm);
                                                        finish();
                                                    }
                                                })
                                        .setNegativeButton(spannableOf(getString(R.string.no)),
                                                null)
                                        .show();
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) {
                            // Errors from the user update stream are only logged; the screen stays
                            // as it is.
                            Timber.e((Throwable)o);
                        }
                    });
            }

        // Started on every resume and disposed in onPause, so location updates run only while the
        // activity is in the foreground.
        locationManager.startLocationUpdates(this);

        // Restores the pager, tab, cancel interface and toolbar to the saved resume position in
        // that order. An IllegalStateException from this block is treated as a missing or empty
        // template, and the activity finishes.
        try {
            int index = navigationManager.findResumePosition();
            viewPager.setCurrentItem(index);
            viewPager.getAdapter().notifyDataSetChanged();
            tabBar.selectTab(index);
            setCancelInterface(index);
            updateToolbar(index);
        } catch (IllegalStateException ise) {
            Timber.e(ise, "Template null or empty on resume.  Return to login.");
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // For request code 100 the license scan is retried only when the first result is
            // granted. A cancelled request gives empty arrays, so the length check sends it to
            // cancelScanLicense.
            case 100:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    transactionManager.rescanLicense();
                } else {
                    transactionManager.cancelScanLicense();
                }
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Refreshes the pages before pausing; guarded because the adapter may not be set.
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }

        toolbar.onPause();
        locationManager.dispose();

        // Voice recognition is reset and PDF downloads cancelled on every pause, so download
        // callbacks are not expected while the activity is paused.
        voiceRecognitionManager.reset();
        pdfManager.cancelDownloads();
        if (userUpdateDisposable != null) {
            userUpdateDisposable.dispose();
            userUpdateDisposable = null;
        }
    }

    /**
     * Show the tabHost and the toolbar when the user performs tasks
     * other than recording video in landscape.
     *
     */
    private void setTransparency(boolean show_all) {
        // Landscape counts only on screens that are not of xlarge size. The bars are hidden only
        // when show_all is true, the orientation counts as landscape and the toolbar is not
        // already GONE. They are shown when show_all is false and the toolbar is not VISIBLE.
        // Example: show_all true on a portrait phone changes nothing.
        isLandscapeOrientation = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) && ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE);
        if (show_all && isLandscapeOrientation && toolbar.getVisibility() != View.GONE) {
            tabBar.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else if (!show_all && toolbar.getVisibility() != View.VISIBLE) {
            toolbar.setVisibility(View.VISIBLE);
            tabBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the flag computed by the last setTransparency call; onRestoreInstanceState reads
        // it back with a default of false.
        outState.putBoolean("orientation", isLandscapeOrientation);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState) {
            isLandscapeOrientation = savedInstanceState.getBoolean("orientation", false);
        }
    }

    /**
     * Update the toolbar to show/hide help/delete transaction button.
     *
     * @param position the position of the current tab.
     */
    private void updateToolbar(int position) {
        // Picks toolbar buttons and the help overlay by the type of the fragment at position. PDF
        // and module pages only refresh the pager and leave the toolbar as it was.
        if (toolbar != null) {
            Fragment fragment = navigationManager.getFragment(position);
            if (fragment instanceof RecordingFragment) {
                setTransparency(true);
                toolbar.showDeleteMediaAndTransactionButton(false);
                // hasTorch is a Boolean that may be null; only an explicit false picks the
                // no-torch overlay, and null or true picks the standard recording overlay.
                Boolean hasTorch = ((RecordingFragment) fragment).cameraHasTorchSupport();
                if (hasTorch != null && !hasTorch) {
                    helpOverlay.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.recording_no_torch_overlay));
                } else {
                    helpOverlay.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.recording_overlay));
                }
                // The click listener flips the overlay between VISIBLE and GONE; the second
                // argument passes the overlay's current visibility to the toolbar.
                toolbar.setHelpToggleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helpOverlay.setVisibility(helpOverlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                }, helpOverlay.getVisibility() == View.VISIBLE);
            } else if (fragment instanceof CompletionFragment) {
                setTransparency(false);
                toolbar.showDeleteMediaAndTransactionButton(true);
                helpOverlay.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.completion_overlay));
                toolbar.setHelpToggleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helpOverlay.setVisibility(helpOverlay.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                }, helpOverlay.getVisibility() == View.VISIBLE);
            } else if (fragment instanceof Record360PdfFragment) {
                // Refreshes the pages and registers this activity for the PDF fragment's editing
                // callbacks each time that page is shown.
                viewPager.getAdapter().notifyDataSetChanged();
                setupPdfListeners(fragment);
            } else if (fragment instanceof ModuleFragment) {
                viewPager.getAdapter().notifyDataSetChanged();
            }  else {
                // Any other fragment clears the delete and help controls and shows the bars again.
                toolbar.showDeleteMediaAndTransactionButton(false);
                toolbar.setHelpToggleClickListener(null, false);
                setTransparency(false);
            }
        }
    }

    /**
     * Tries to move the view pager to the given workflow module.
     *
     * @param moduleKey key of a workflow module
     */
    public void goToModule(String moduleKey) {
        // A negative index means no module has that key, and nothing happens. If the pager refuses
        // the move, no dialog is shown here.
        int pos = navigationManager.indexOfModule(moduleKey);
        if(pos >= 0) {
            viewPager.tryToSetCurrentItem(pos);
        }
    }

    /**
     * Casts without checking, so callers must pass a Record360PdfFragment. Registers this activity
     * for both form and annotation editing mode callbacks and sets the INK annotation defaults to
     * EraserDefaultsProvider.
     */
    public void setupPdfListeners(Fragment fragment) {
        ((Record360PdfFragment)fragment).addOnFormElementEditingModeChangeListener(this);
        ((Record360PdfFragment)fragment).addOnAnnotationEditingModeChangeListener(this);
        ((Record360PdfFragment)fragment).setAnnotationDefaultsProvider(AnnotationType.INK, new EraserDefaultsProvider());
    }

    /**
     * Called when entering form editing mode.
     *
     * @param formEditingController The controller managing the |PSPDFKit| form editing mode.
     */
    @Override
    public void onEnterFormElementEditingMode(FormEditingController formEditingController) {
        // Binds the inspector and the form bar to the same controller. The tab bar is made
        // INVISIBLE rather than GONE, so it keeps its space while the form bar is shown.
        formEditingInspectorController.bindFormEditingController(formEditingController);
        pspdfFormBar.bindController(formEditingController);

        tabBar.setVisibility(View.INVISIBLE);
        pspdfFormBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called when form element editing mode changed.
     *
     * @param formEditingController - the controller responsible for the form editing mode.
     */
    @Override
    public void onChangeFormElementEditingMode(FormEditingController formEditingController) {

    }

    /**
     * Called when exiting form editing mode.
     *
     * @param formEditingController The controller managing the |PSPDFKit| form editing mode.
     */
    @Override
    public void onExitFormElementEditingMode(FormEditingController formEditingController) {
        // Mirrors onEnterFormElementEditingMode: unbinds both views, then restores the tab bar and
        // removes the form bar.
        formEditingInspectorController.unbindFormEditingController();
        pspdfFormBar.unbindController();

        tabBar.setVisibility(View.VISIBLE);
        pspdfFormBar.setVisibility(View.GONE);
    }

    /**
     * Called when entering annotation editing mode.
     *
     * @param annotationEditingController The controller managing the |PSPDFKit| annotation editing mode.
     */
    @Override
    public void onEnterAnnotationEditingMode(AnnotationEditingController annotationEditingController) {
        // Show the contextual toolbar container.
        toolbarCoordinator.setVisibility(View.VISIBLE);

        // The inspector and the contextual toolbar share one controller; binding comes before the
        // toolbar is displayed and attached below.
        annotationEditingInspectorController.bindAnnotationEditingController(annotationEditingController);
        annotationEditingToolbar.bindController(annotationEditingController);

        // Disable the main document toolbar and enable the contextual annotation editing toolbar.
        toolbarCoordinator.setMainToolbarEnabled(false);
        // displayContextualToolbar and then attachContextualToolbar put the bound annotation
        // toolbar in place while the main toolbar stays disabled.
        toolbarCoordinator.displayContextualToolbar(annotationEditingToolbar, true);
        toolbarCoordinator.attachContextualToolbar();
    }

    /**
     * Called when annotation editing mode changed.
     *
     * @param annotationEditingController - the controller responsible for the annotation mode.
     */
    @Override
    public void onChangeAnnotationEditingMode(AnnotationEditingController annotationEditingController) {

    }

    /**
     * Called when exiting annotation editing mode.
     *
     * @param annotationEditingController The controller managing the |PSPDFKit| annotation editing mode.
     */
    @Override
    public void onExitAnnotationEditingMode(AnnotationEditingController annotationEditingController) {
        // Reverses onEnterAnnotationEditingMode: hides the container, unbinds the inspector and
        // toolbar, then detaches and removes the contextual toolbar.
        toolbarCoordinator.setVisibility(View.GONE);

        annotationEditingInspectorController.unbindAnnotationEditingController();
        annotationEditingToolbar.unbindController();

        toolbarCoordinator.detachContextualToolbar();
        toolbarCoordinator.removeContextualToolbar(true);
    }
}
