/*
 * A toolbar that an AppCompatActivity installs as its support action bar and drives from its own
 * lifecycle. onResume looks up the up, settings, delete, upload, help, keyboard/scan and offline
 * views in the activity's layout, wires them, and registers observers with the network and upload
 * managers. onPause removes those observers. The delete buttons lead to confirmation dialogs that
 * either delete the media and recreate the activity, or broadcast the deletion, delete the
 * transaction and return to ReferenceCaptureActivity. The activity and managers stored by onResume
 * are shared by every later callback, so onResume must run first.
 */
package com.telvedex.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.manager.NetworkMonitor;
import com.telvedex.sdk.model.UploadTransactionProgress;
import com.telvedex.sdk.utils.DrawableTinter;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontLoader;
import com.telvedex.sdk.utils.FontTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Record360Toolbar extends Toolbar {

    /**
     * Each constructor keeps the context for tinting drawables and for getting the
     * LocalBroadcastManager.
     */
    public Record360Toolbar(Context context) {
        super(context);
        this.context = context;
    }

    public Record360Toolbar(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
    }

    public Record360Toolbar(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;
    }

    private ImageButton deleteMediaAndTransactionButton;
    private ImageButton deleteTransactionButton;
    /**
     * Defaults to false, which shows the single delete-transaction button. It is stored so that a
     * later onResume reapplies the caller's choice.
     */
    private boolean showDeleteMediaAndTransactionButton;
    private final Context context;
    private ImageButton helpToggle;
    /**
     * Holds the color resource id now applied to the help icon. Each click flips it between
     * primary and accent.
     */
    private int helpToggleColorTint;
    private TransactionManager transactionManager;
    private NetworkMonitor networkManager;
    private UploadProgressObserver uploadManager;
    private ImageButton keyboardScanToggle;
    private FontTextView offline;
    /**
     * Set only by onResume. updateUploadIcon looks up its button through this activity, so it
     * depends on onResume having run.
     */
    private AppCompatActivity activity;

    // initializes the toolbar title and the finish() on the up button, without any managers
    public void initialize(final AppCompatActivity activity, String title, boolean allowSettings) {
        // With all three managers null, no observers are registered and both delete buttons are
        // hidden. The upload badge is not touched, because updateUploadIcon runs only when an
        // upload manager is given.
        onResume(activity, title, allowSettings, null, null, null);
    }

    @SuppressLint("SetTextI18n")
    public void onResume(final AppCompatActivity activity, String title, boolean allowSettings,
                         TransactionManager transactionManager, NetworkMonitor networkManager, UploadProgressObserver uploadManager) {
        // This must come first, so that getSupportActionBar below returns the bar backed by this
        // toolbar.
        activity.setSupportActionBar(this);
        this.activity = activity;
        this.transactionManager = transactionManager;
        this.networkManager = networkManager;
        this.uploadManager = uploadManager;
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // The built-in title and up arrow are turned off because the custom views found below
            // supply them.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeAsUpIndicator((Drawable) null);
            actionBar.setDisplayShowCustomEnabled(true);
        }

        ImageButton upButton = ButterKnife.findById(activity, R.id.up_button);
        // The up button and the settings button never both show: allowSettings true hides up, and
        // false hides settings.
        upButton.setVisibility(allowSettings ? GONE : VISIBLE);
        upButton.setOnClickListener(view -> activity.finish());

        ImageButton settingsButton = ButterKnife.findById(activity, R.id.settings_button);
        if (allowSettings) {
            settingsButton.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.ic_settings, R.color.record360_accent));
            // Settings shows only when the SDK settings array is non-null and non-empty. With
            // allowSettings true and an empty array, neither button shows.
            if (Record360SDK.settings != null && Record360SDK.settings.length > 0) {
                settingsButton.setVisibility(VISIBLE);
                settingsButton.setOnClickListener(view -> activity.startActivity(new Intent(activity, SettingsActivity.class)));
            }
            else {
                settingsButton.setVisibility(GONE);
            }
        }
        else {
            settingsButton.setVisibility(GONE);
        }

        offline = ButterKnife.findById(activity, R.id.offline_display);
        // The offline label starts hidden and changes only when networkObserver receives a status.
        offline.setVisibility(GONE);

        if(networkManager != null) {
            networkManager.subscribe2(networkObserver);
            // This is called after subscribe2, so whatever it reports reaches the observer that
            // was just registered.
            networkManager.onConnectivityChanged();
        }
        if (uploadManager != null) {
            uploadManager.addObserver(uploadInfoObserver);
            // Refreshes the badge at once instead of waiting for the first progress event.
            updateUploadIcon();
        }

        FontTextView toolbarTitle = ButterKnife.findById(activity, R.id.toolbar_title);
        toolbarTitle.setText(title);
        deleteMediaAndTransactionButton = ButterKnife.findById(activity, R.id.delete_options_button);
        deleteTransactionButton = ButterKnife.findById(activity, R.id.delete_transaction_button);
        // The delete controls appear only when the transaction has a reference number. Their
        // listeners capture the manager passed to this call.
        if (transactionManager != null && transactionManager.hasReferenceNumber()) {
            deleteTransactionButton.setImageDrawable(DrawableTinter.getTintedDrawable(context, R.drawable.ic_delete, R.color.record360_accent));
            deleteTransactionButton.setOnClickListener(view -> displayDeleteTransactionConfirmationDialog(activity, transactionManager));
            deleteMediaAndTransactionButton.setImageDrawable(DrawableTinter.getTintedDrawable(context, R.drawable.ic_delete, R.color.record360_accent));
            deleteMediaAndTransactionButton.setOnClickListener(view -> displayDeleteDialog(activity, transactionManager));
            // Reapplies the stored choice, because the buttons were just looked up again.
            showDeleteButton(showDeleteMediaAndTransactionButton);
        }
        else {
            deleteTransactionButton.setVisibility(GONE);
            deleteMediaAndTransactionButton.setVisibility(GONE);
        }

        keyboardScanToggle = ButterKnife.findById(activity, R.id.keyboard_scan_toggle);
        helpToggle = ButterKnife.findById(activity, R.id.help_button);
        // Help stays hidden until setHelpToggleClickListener supplies a listener.
        helpToggle.setVisibility(GONE);
        helpToggle.setImageDrawable(DrawableTinter.getTintedDrawable(activity, R.drawable.ic_help, R.color.record360_accent));
    }

    /**
     * Removes the two observers that onResume registered, using the managers stored by the most
     * recent onResume.
     */
    public void onPause() {
        if (uploadManager != null) {
            uploadManager.removeObserver(uploadInfoObserver);
        }
        if(networkManager != null) {
            networkManager.unsubscribe(networkObserver);
        }
    }

    /**
     * Exactly one of the two delete buttons is made visible. The null check covers calls made
     * before onResume has looked the buttons up.
     */
    private void showDeleteButton(boolean showDeleteMediaAndTransactionButton) {
        if (deleteTransactionButton != null && deleteMediaAndTransactionButton != null) {
            if (!showDeleteMediaAndTransactionButton) {
                deleteTransactionButton.setVisibility(VISIBLE);
                deleteMediaAndTransactionButton.setVisibility(GONE);
            } else {
                deleteTransactionButton.setVisibility(GONE);
                deleteMediaAndTransactionButton.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Stores the flag so later onResume calls keep it, then applies it to the current buttons.
     */
    public void showDeleteMediaAndTransactionButton(boolean showDeleteMediaAndTransactionButton) {
        this.showDeleteMediaAndTransactionButton = showDeleteMediaAndTransactionButton;
        showDeleteButton(showDeleteMediaAndTransactionButton);
    }

    void displayDeleteMediaConfirmationDialog(final AppCompatActivity activity, final TransactionManager transactionManager) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setTitle(FontLoader.spannableOf(activity.getString(R.string.delete_media)))
                .setMessage(FontLoader.spannableOf(activity.getString(R.string.delete_all_media_message)))
                .setPositiveButton(FontLoader.spannableOf(activity.getString(R.string.yes)), (dialog, which) -> {
                    transactionManager.deleteMedia();
                    // After the media is deleted, the activity is recreated so its screens are
                    // built again.
                    activity.recreate();
                })
                .setNegativeButton(FontLoader.spannableOf(activity.getString(R.string.no)), (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    void displayDeleteTransactionConfirmationDialog(final AppCompatActivity activity, final TransactionManager transactionManager) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setTitle(FontLoader.spannableOf(activity.getString(R.string.delete_transaction)))
                .setMessage(FontLoader.spannableOf(activity.getString(R.string.delete_transaction_message)))
                .setPositiveButton(FontLoader.spannableOf(activity.getString(R.string.yes)), (dialog, which) -> {
                    // The reference number is read before deleteTransaction runs, so the broadcast
                    // carries the number of the transaction being deleted.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.telvedex.sdk.ON_TRANSACTION_DELETED")
                            .putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", transactionManager.getReferenceNumber()));
                    transactionManager.deleteTransaction();
                    dialog.dismiss();
                    // Opens reference capture and then finishes this activity, so going back does
                    // not return to the deleted transaction.
                    Intent intent = new Intent(activity, ReferenceCaptureActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .setNegativeButton(FontLoader.spannableOf(activity.getString(R.string.no)), (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    void displayDeleteDialog(final AppCompatActivity activity, final TransactionManager transactionManager) {
        // Activity is a context
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated with a null parent. The dialog hosts the view through setView.
        View deleteTransactionDialog = layoutInflater.inflate(R.layout.options_dialog, null);

        // message
        FontTextView deleteDialogMessage = deleteTransactionDialog.findViewById(R.id.options_message);
        deleteDialogMessage.setText(R.string.delete_options_message);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(deleteTransactionDialog);
        // The dialog is created before the list is wired so that the item listener can dismiss it.
        final AlertDialog dialog = builder.create();

        // values for view
        ArrayAdapter<String> selections = new ArrayAdapter<>(activity, R.layout.options_dialog_item);
        selections.addAll(activity.getResources().getStringArray(R.array.delete_transaction_values));
        ListView options = deleteTransactionDialog.findViewById(R.id.options_list_view);
        options.setAdapter(selections);
        options.setOnItemClickListener((parent, view, position, id) -> {
            // Positions follow the order of the delete_transaction_values array: 0 opens media
            // deletion, 1 opens transaction deletion, and any other position only closes the
            // dialog.
            switch (position) {
                case 0:
                    displayDeleteMediaConfirmationDialog(activity, transactionManager);
                    break;
                case 1:
                    displayDeleteTransactionConfirmationDialog(activity, transactionManager);
                    break;
                default:
                    break;
            }
            // The options dialog is dismissed after the confirmation is shown, leaving only the
            // confirmation on screen.
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * keyboardScanToggle is assigned in onResume, so this must be called after it.
     */
    void setKeyboardScanButtonClickListener(View.OnClickListener onClick) {
        keyboardScanToggle.setOnClickListener(onClick);
    }

    void showKeyboardScanButton(Context context, boolean showingKeyboardEntry) {
        // The icon offers the other mode: while keyboard entry is showing it shows the scan icon,
        // otherwise the keyboard icon.
        keyboardScanToggle.setImageDrawable(DrawableTinter.getTintedDrawable(context, showingKeyboardEntry ? R.drawable.ic_scan : R.drawable.ic_keyboard, R.color.record360_accent));
        keyboardScanToggle.setVisibility(VISIBLE);
    }

    /**
     * A null listener hides the help button. Otherwise defaultIsOn true starts it with the primary
     * tint and false with the accent tint.
     */
    void setHelpToggleClickListener(final View.OnClickListener onHelpClick, boolean defaultIsOn) {
        if (helpToggle != null) {
            helpToggle.setVisibility(onHelpClick != null ? VISIBLE : GONE);
            if (onHelpClick != null) {
                helpToggleColorTint = defaultIsOn ? R.color.record360_primary : R.color.record360_accent;
                helpToggle.setImageDrawable(DrawableTinter.getTintedDrawable(context, R.drawable.ic_help, helpToggleColorTint));
                helpToggle.setOnClickListener(v -> {
                    // The tint is flipped before the listener is called. For example, with
                    // defaultIsOn false the first click changes accent to primary, and the second
                    // changes it back.
                    helpToggleColorTint = helpToggleColorTint == R.color.record360_accent
                            ? R.color.record360_primary : R.color.record360_accent;
                    helpToggle.setImageDrawable(DrawableTinter.getTintedDrawable(context, R.drawable.ic_help, helpToggleColorTint));
                    onHelpClick.onClick(v);
                });
            }
        }
    }

    /**
     * Only onNext acts. Any status other than CONNECTED shows the offline label, while errors and
     * completion are ignored.
     */
    private Observer<NetworkMonitor.NetworkStatus> networkObserver = new Observer<NetworkMonitor.NetworkStatus>() {
        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(NetworkMonitor.NetworkStatus status) {
            offline.setVisibility(status == NetworkMonitor.NetworkStatus.CONNECTED ? GONE : VISIBLE);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    private Observer<UploadTransactionProgress> uploadInfoObserver = new Observer<UploadTransactionProgress>(){
        @Override
        public void onSubscribe(Disposable disposable) {
        }

        @Override
        public void onNext(UploadTransactionProgress progress) {
            // The progress payload is not used. The badge is rebuilt from the transaction
            // manager's current count.
            updateUploadIcon();
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * The button always gets a listener that opens UploadActivity. Its visibility depends on the
     * pending count: with 3 uploads it shows "3" over the tinted upload icon, while 0 or a null
     * transaction manager hides it.
     */
    void updateUploadIcon() {
        FontButton uploadButton = ButterKnife.findById(activity, R.id.upload_progress_button);
        uploadButton.setOnClickListener(view -> activity.startActivity(new Intent(activity, UploadActivity.class)));
        if (transactionManager != null) {
            int numberOfUploadTransactions = transactionManager.getUploadTransactionCount();
            if (numberOfUploadTransactions > 0) {
                uploadButton.setText(Integer.toString(numberOfUploadTransactions));
                uploadButton.setBackground(DrawableTinter.getTintedDrawable(context, R.drawable.ic_upload, R.color.record360_accent));
                uploadButton.setVisibility(VISIBLE);
            } else {
                uploadButton.setVisibility(GONE);
            }
        } else {
            uploadButton.setVisibility(GONE);
        }
    }
}
