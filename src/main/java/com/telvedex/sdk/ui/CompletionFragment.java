/*
 * Shows the current transaction's contents in a list, keeps that list fresh as the fragment
 * resumes or becomes visible, and gates the final upload behind a chain of checks. onCreate
 * injects the managers, onCreateView opens a Realm and builds the CompletionAdapter only if a
 * transaction exists, and onDestroyView closes that Realm, so every Realm read or write here must
 * fall between those two calls. A one-time question about new damage runs on resume or when the
 * user sees the fragment. The upload button disables itself, then runs the checks in order: forms,
 * photo and video counts, emails, signatures, and an optional confirmation. Only startUpload
 * completes the transaction and replaces the activity.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.FileStorage;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Photo;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.utils.FontLoader;
import com.telvedex.sdk.utils.FontTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CompletionFragment extends Fragment {

    /**
     * Opened per view in onCreateView and closed in onDestroyView; processNewDamageDialog and
     * upload both read the transaction through it.
     */
    private Realm realm;
    /**
     * Stays null when no transaction existed at view creation, which is why the later callbacks
     * check it before use.
     */
    private CompletionAdapter completionAdapter;
    @BindView(R.id.completion_list)
    ListView completionList;
    @BindView(R.id.upload_button)
    LinearLayout uploadButton;
    @Inject
    TransactionManager transactionManager;
    @Inject
    TemplateRepository templateManager;
    @Inject
    FileStorage storageManager;
    @Inject
    RealmManager realmManager;
    /**
     * Baseline media count; the delayed check in setUserVisibleHint refreshes only if the list has
     * grown past it.
     */
    private int transactionMediaCount;

    /**
     * Set once the new-damage question has been handled, so it is asked at most once per fragment;
     * it is cleared again when there are no photos yet, letting a later call retry.
     */
    private boolean newDamageDialogProcessed = false;
    /**
     * Mirrors the last visibility hint so onResume only runs the damage check when the fragment is
     * actually shown.
     */
    private boolean isUserVisible = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because that method immediately uses
        // realmManager and transactionManager.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_completion, container, false);
        ButterKnife.bind(this, v);
        realm = realmManager.openRealm();
        // Without a transaction the list is left without an adapter and the scroll listener is
        // never attached.
        if (transactionManager.getTransaction(realm) != null) {
            completionAdapter = new CompletionAdapter(getActivity(), this, transactionManager, storageManager, templateManager);
            completionList.setAdapter(completionAdapter);
            completionList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    //Clear the current focus when the user starts scrolling.
                    if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                        View currentFocus = getActivity().getCurrentFocus();
                        if (currentFocus != null) {
                            currentFocus.clearFocus();
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
            transactionMediaCount = completionAdapter.getTransactionMediaCount();
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the Realm opened in onCreateView; a new one is opened if the view is recreated.
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isUserVisible) {
            processNewDamageDialog();
        }
        // isFinishing guards against rebuilding rows for an activity that startUpload has already
        // finished.
        if (completionAdapter != null && !getActivity().isFinishing()){
            completionAdapter.refreshData();
            completionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUserVisible = isVisibleToUser;
        // The hint can arrive before the view exists; in that case only the flag is stored and
        // onResume handles the rest.
        if (getView() != null && completionAdapter != null) {
            //After a short delay, refresh again if the transaction now holds more media.
            if (isUserVisible) {
                // Example: 3 media now, 4 after the 1.5 second delay, so the list refreshes a
                // second time to show the late item; at 3 it does not.
                transactionMediaCount = completionAdapter.getTransactionMediaCount();
                Observable.just(true)
                    .delay(1500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        if(transactionManager != null && completionAdapter != null) {
                            List<Media> media = transactionManager.getTransactionMediaList();
                            // By the time the delay ends the fragment may be detached, so the
                            // activity is checked again on the main thread.
                            if (media != null && getActivity() != null && !getActivity().isFinishing()) {
                                if (media.size() > transactionMediaCount) {
                                    completionAdapter.refreshData();
                                    completionAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
            }

            processNewDamageDialog();

            // Refreshes immediately as well, whether or not the fragment just became visible.
            completionAdapter.refreshData();
            completionAdapter.notifyDataSetChanged();
        }
    }


    private void processNewDamageDialog() {
        // Setting the flag first means that any path which does not clear it again, including a
        // null transaction or an answer already stored, ends the check for good.
        if (!newDamageDialogProcessed && transactionManager != null) {
            newDamageDialogProcessed = true;
            Transaction t = transactionManager.getTransaction(realm);
            if (t != null) {
                Boolean hasNewDamage = t.hasNewDamage();
                // A null value means the question has never been answered; an existing true or
                // false is kept.
                if (hasNewDamage == null) {
                    RealmList<Photo> photoList = t.getPhotos();
                    if (photoList != null && photoList.size() > 0) {
                        // With a damage branch, the user is asked only if the template shows it
                        // for all damage types or this is a check-in; with no branch, check-ins
                        // are marked as new damage without asking.
                        if (templateManager.hasDamageBranch(transactionManager.getWorkflowModules())) {
                            if (templateManager.shouldShowForAllDamageTypes(transactionManager.getWorkflowModules()) || t.isCheckIn()) {
                                // Each answer writes inside realm.executeTransaction because Realm
                                // only allows changes to managed objects within a write
                                // transaction.
                                new AlertDialog.Builder(getActivity())
                                        .setTitle(FontLoader.spannableOf(getActivity().getString(R.string.new_damage_message)))
                                        .setPositiveButton(FontLoader.spannableOf(getActivity().getString(R.string.yes)),
                                                (dialog, which) -> realm.executeTransaction(r -> transactionManager.getTransaction(realm).setHasNewDamage(true)))
                                        .setNegativeButton(FontLoader.spannableOf(getActivity().getString(R.string.no)),
                                                (dialog, which) -> realm.executeTransaction(r -> transactionManager.getTransaction(realm).setHasNewDamage(false)))
                                        .show();
                            }
                        } else {
                            if (t.isCheckIn()) {
                                realm.executeTransaction(r -> transactionManager.getTransaction(realm).setHasNewDamage(true));
                            }
                        }
                    } else {
                        // No photos yet, so the question is deferred to the next resume or
                        // visibility change.
                        newDamageDialogProcessed = false;
                    }
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //The result code carries the position of the media to show.
        if (requestCode == 101 && completionAdapter != null) {
            if (completionAdapter.getTransactionMediaCount() > resultCode) {
                completionAdapter.setVisiblePosition(resultCode);
            } else if (completionAdapter.getTransactionMediaCount() == resultCode) {
                completionAdapter.setVisiblePosition(resultCode - 1);
            }
        }
    }

    @OnClick(R.id.upload_button)
    public void upload() {
        // Disabled and dimmed at once to block repeat taps; each failing check below restores it
        // through resetUploadButton.
        uploadButton.setEnabled(false);
        uploadButton.setAlpha(0.5f);
        RealmList<Signature> sig;
        int unfinishedSignatureIndex, invalidEmailIndex;

        // Null signatures are removed before the signatures are read below, and the list is
        // rebuilt only when this call reports true.
        if (transactionManager.deleteNullSignatures()) {
            completionAdapter.refreshData();
            completionAdapter.notifyDataSetChanged();
        }
        Transaction transaction = transactionManager.getTransaction(realm);

        if(transaction != null) {
            sig = transaction.getSignatures();
        } else {
            sig = null;
        }
        unfinishedSignatureIndex = transactionManager.getLastIncompleteSignatureIndex();
        invalidEmailIndex = transactionManager.getInvalidEmailIndex();
        List<String> workflowModules = transactionManager.getWorkflowModules();

        // The check shows its own dialog on failure, so this branch only logs and re-enables the
        // button.
        if(!checkTransactionMeetsUploadRequirements()) {
            Timber.i("Upload requirements not met");
            resetUploadButton();
        } else if(invalidEmailIndex >= 0) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(FontLoader.spannableOf(getString(R.string.invalid_emails_found)))
                    .setMessage(FontLoader.spannableOf(getString(R.string.invalid_emails_message)))
                    .setPositiveButton(FontLoader.spannableOf(getString(R.string.ok)),
                            (dialog, which) -> {
                                // Scrolls to the row one past the reported email index.
                                completionList.smoothScrollToPosition(invalidEmailIndex + 1);
                                resetUploadButton();
                            }
                    ).setOnCancelListener(d -> resetUploadButton()).show();
        } else if (templateManager.isSignatureRequired(workflowModules) &&
                unfinishedSignatureIndex >= 0) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(FontLoader.spannableOf(getString(R.string.signature_invalid)))
                    .setMessage(FontLoader.spannableOf(getString(R.string.signature_invalid_message)))
                    .setPositiveButton(FontLoader.spannableOf(getActivity().getString(R.string.ok)),
                        (dialog, which) -> {
                            // Converts the signature's own index to a list row, for example first
                            // signature row 7 plus index 2 gives row 9.
                            completionList.smoothScrollToPosition(completionAdapter.getIndexOfFirstSignature() + unfinishedSignatureIndex);
                            resetUploadButton();
                        }
                    ).setOnCancelListener(d -> resetUploadButton()).show();
        } else if (templateManager.isSignatureRequired(workflowModules) &&
                (sig == null || sig.size() == 0 || unfinishedSignatureIndex >= 0)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(FontLoader.spannableOf(getActivity().getString(R.string.signature_required)))
                    .setPositiveButton(FontLoader.spannableOf(getActivity().getString(R.string.ok)),
                        (dialog, which) -> resetUploadButton()
                    )
                    .setOnCancelListener(d -> resetUploadButton())
                    .show();
        } else if (templateManager.shouldShowConfirmationDialog(workflowModules)) {
            // The dialog decides whether to upload or to re-enable the button.
            displayUploadDialog(getActivity());
        } else {
            startUpload();
        }
    }

    private void resetUploadButton() {
        uploadButton.setEnabled(true);
        uploadButton.setAlpha(1f);
    }

    /**
     * Returns false after showing a dialog for the first failure found: an invalid form first,
     * then missing photos or videos.
     */
    private boolean checkTransactionMeetsUploadRequirements() {
        boolean pass = false;
        String incompleteForm = transactionManager.getFirstInvalidFormName();
        if(incompleteForm != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(FontLoader.spannableOf(getString(R.string.form_incomplete)))
                    .setMessage(FontLoader.spannableOf(String.format(getString(R.string.form_incomplete_message), incompleteForm)))
                    .setPositiveButton(FontLoader.spannableOf(getActivity().getString(R.string.ok)), null)
                    .show();
            return pass;
        }
        // Required minus captured; zero or less means enough. Example: 6 required and 4 taken
        // gives 2, which picks the photos-only message.
        int photosNeeded = templateManager.getRequiredPhotoCount(transactionManager.getWorkflowModules())
                - transactionManager.getPhotoCount();
        int videosNeeded = templateManager.getRequiredVideoCount(transactionManager.getWorkflowModules())
                - transactionManager.getVideoCount();
        String title = null;
        String message = null;
        // When both counts are short, one combined message lists both numbers instead of two
        // dialogs.
        if(photosNeeded > 0 && videosNeeded > 0) {
            title = getString(R.string.more_media_required);
            message = String.format(
                    getString(R.string.amount_media_required_message),
                    photosNeeded,
                    videosNeeded
            );
        } else if(photosNeeded > 0) {
            title = getString(R.string.more_photos_required);
            message = String.format(
                    getString(R.string.amount_photos_required_message),
                    photosNeeded
            );
        } else if(videosNeeded > 0) {
            title = getString(R.string.more_videos_required);
            message = String.format(
                    getString(R.string.amount_videos_required_message),
                    videosNeeded
            );
        }

        // Title and message are set together in every branch, so a null title here means no media
        // is missing.
        if(title != null && message != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(FontLoader.spannableOf(title))
                    .setMessage(FontLoader.spannableOf(message))
                    .setPositiveButton(FontLoader.spannableOf(getActivity().getString(R.string.ok)), null)
                    .show();
        } else {
            pass = true;
        }
        return pass;
    }

    /**
     * Shows the upload choices from a string array in a custom list dialog; cancelling the dialog
     * re-enables the upload button.
     */
    void displayUploadDialog(Activity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View ratingDialogView = inflater.inflate(R.layout.options_dialog, null);
        FontTextView dialogMessage = ratingDialogView.findViewById(R.id.options_message);
        dialogMessage.setText(R.string.upload_options);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(ratingDialogView)
                .setOnCancelListener(d -> resetUploadButton())
                .create();

        ArrayAdapter<String> selections
                = new ArrayAdapter<>(activity, R.layout.options_dialog_item);
        selections.addAll(activity.getResources().getStringArray(R.array.upload_options_values));

        ListView options = ratingDialogView.findViewById(R.id.options_list_view);
        options.setAdapter(selections);
        options.setOnItemClickListener(
                (parent, view, position, id) -> {
                    // Position 0 uploads and position 1 re-enables the button; either way the
                    // dialog is dismissed after the tap.
                    switch (position) {
                        case 0:
                            startUpload();
                            break;
                        case 1:
                            resetUploadButton();
                            break;
                    }
                    dialog.dismiss();
                }
        );
        dialog.show();
    }

    /**
     * The transaction is completed before the next activity starts, and this activity is finished
     * so the user cannot go back to a completed transaction.
     */
    private void startUpload() {
        transactionManager.completeTransaction();
        Intent intent = new Intent(getActivity(), ReferenceCaptureActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
}
