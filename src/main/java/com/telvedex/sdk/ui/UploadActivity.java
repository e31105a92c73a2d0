/*
 * Shows upload transactions and their progress in a window sized to part of the screen, fed by an
 * injected upload progress observer. onResume registers the Observer and starts uploads, and
 * onPause unregisters it, so rows change only while the screen is in front. Each update goes
 * through updateUploadTransactionEntry: an unknown ID is appended, a known ID is replaced in
 * place, and a known ID with status "Complete" is removed, after which either the empty message or
 * the list is shown. The inner adapter draws each row, and for error statuses it shows a button
 * whose dialog can retry, retry all, or delete the transaction through RealmManager.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvedex.sdk.R;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.dagger.ComponentHolder;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.UploadProgressObserver;
import com.telvedex.sdk.model.UploadTransactionProgress;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontLoader;
import com.telvedex.sdk.utils.FontTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * This class provides a user interface for displaying the status of all the current uploads.
 */

public class UploadActivity extends AppCompatActivity {

   /**
    * Bound by ButterKnife.bind in onCreate, so these are null until setContentView and bind have
    * both run.
    */
   @BindView(R.id.view_records_text) FontTextView viewRecordsMessage;
   @BindView(R.id.no_records_text) FontTextView noRecordsMessage;
   @BindView(R.id.transactions_list) ListView uploadListView;

   /**
    * Filled by the component injection at the start of onCreate; onResume and the adapter's
    * dialogs rely on both being set.
    */
   @Inject UploadProgressObserver uploadManager;
   @Inject RealmManager realmManager;

   private TransactionsAdapter transactionsAdapter;
   /**
    * The same list instance the adapter wraps, so set and remove on it change what the ListView
    * shows once notifyDataSetChanged is called.
    */
   private ArrayList<UploadTransactionProgress> transactionItems;

   /**
    * Shared by every row so that tapping an error button while an error dialog is already showing
    * does not stack a second dialog.
    */
   private AlertDialog errorDialog;

   /**
    * Passes each progress event to updateUploadTransactionEntry; errors and completion are only
    * logged, and the list keeps whatever it last showed.
    */
   private Observer<UploadTransactionProgress> uploadInfoObserver = new Observer<UploadTransactionProgress>() {
      @Override
      public void onSubscribe(Disposable d) {
         Timber.i("Subscribed to Upload Status Updates");
      }

      @Override
      public void onNext(UploadTransactionProgress uploadInfo) {
         updateUploadTransactionEntry(uploadInfo);
      }

      @Override
      public void onError(Throwable e) {
         Timber.d(e, "onError: ");
      }

      @Override
      public void onComplete() {
         Timber.i("Finished listening for Upload Status Updates");
      }
   };

   /************************************************************************
    *  Lifecycle Methods
    *************************************************************************/

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Injection comes first because onResume and the row dialogs use uploadManager and
      // realmManager.
      ComponentHolder.getComponent().inject(this);

      setContentView(R.layout.activity_upload);
      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // The window keeps 7/8 of the screen width and 5/6 of its height, e.g. 1080x1920 pixels
      // gives 1080-135=945 by 1920-320=1600.
      int width = metrics.widthPixels - metrics.widthPixels / 8;
      int height = metrics.heightPixels - metrics.heightPixels / 6;
      getWindow().setLayout(width, height);

      // Binding must follow setContentView, because the views are looked up in the layout it
      // inflated, and must precede the link and adapter setup below.
      ButterKnife.bind(this);
      // Turns matching text in both messages into tappable links.
      android.support.v4.text.util.LinkifyCompat.addLinks(viewRecordsMessage, 1);
      android.support.v4.text.util.LinkifyCompat.addLinks(noRecordsMessage, 1);
      transactionItems = new ArrayList<>();
      // The adapter wraps transactionItems directly rather than a copy, which is what lets later
      // edits to that list show up in the rows.
      transactionsAdapter = new TransactionsAdapter(this, transactionItems);
      uploadListView.setAdapter(transactionsAdapter);
      // The list starts empty, so this first shows the no-records message and hides the ListView
      // until an update arrives.
      checkIfNoCurrentUploads();
   }

   @Override
   protected void onResume() {
      super.onResume();

      // The observer is registered before startUpload is called, so progress from the uploads this
      // starts can reach the list.
      uploadManager.addObserver(uploadInfoObserver);
      uploadManager.startUpload();
   }

   @Override
   protected void onPause() {
      super.onPause();

      // Events sent while paused are not applied here; onResume registers the observer again.
      uploadManager.removeObserver(uploadInfoObserver);
   }

   /**
    * Check to see if any existing transaction matches the received upload transaction info,
    * and update the display of that transaction info entry with the latest status
    * @param uploadTransactionProgress the latest status of a current upload transaction
    */
   private void updateUploadTransactionEntry(UploadTransactionProgress uploadTransactionProgress) {

      // -1 means no row has this ID yet.
      int index = findIndexOfUploadInfo(uploadTransactionProgress);

      // For example, a first event for ID "A" appends a row, a later "Uploading" event for "A"
      // replaces it, and a "Complete" event for "A" removes it.
      if(index < 0) {
         // upload not found so add as a current upload item
         transactionsAdapter.add(uploadTransactionProgress);
      } else {
         //upload found

         boolean itemRemoved = false;

         //check if upload is complete and remove from list if it is
         if(uploadTransactionProgress.getStatus().equals("Complete")) {
            //remove from transactionItems
            removeItemAtIndex(index);
            itemRemoved = true;
         }

         //update upload status with newly received upload info
         if(itemRemoved) {
         } else {
            // Replacing at the same index keeps the row in its place in the list.
            transactionItems.set(index, uploadTransactionProgress);
         }
      }
      //update listView adapter to let it know that this data is new
      transactionsAdapter.notifyDataSetChanged();

      // Rechecked after every event, so removing the last completed upload brings the no-records
      // message back.
      checkIfNoCurrentUploads();

   }

   /**
    * Removes from the backing list and refreshes the ListView; used both for completed uploads and
    * after a confirmed delete.
    */
   void removeItemAtIndex(int index) {
      transactionItems.remove(index);
      transactionsAdapter.notifyDataSetChanged();
   }

   /**
    * Finds the index of an upload info object by comparing IDs
    * @param uploadTransactionProgress the upload info to find the index of
    * @return the index of the upload info matching the ID, otherwise return -1.
    */
   private int findIndexOfUploadInfo(UploadTransactionProgress uploadTransactionProgress) {
      // Scans linearly by ID; getPosition then looks up that same element in the adapter, whose
      // list is transactionItems, so it returns the loop's position.
      int index = -1;

      for (UploadTransactionProgress item: transactionItems) {
         if (item.getId().equals(uploadTransactionProgress.getId())) {
            index = transactionsAdapter.getPosition(item);
            break;
         }
      }
      return index;
   }

   /**
    * Shows exactly one of the empty message and the list: the message when transactionItems is
    * empty, the list otherwise.
    */
   private void checkIfNoCurrentUploads() {
      //If the activity is not currently displaying any uploads then
      if(transactionItems.size() == 0) {
         //show the no records message when there are no current uploads
         noRecordsMessage.setVisibility(View.VISIBLE);
         uploadListView.setVisibility(View.GONE);
      } else {
         noRecordsMessage.setVisibility(View.GONE);
         uploadListView.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Built with a resource ID of 0 because getView inflates its own row layout instead of relying
    * on ArrayAdapter's default.
    */
   class TransactionsAdapter extends ArrayAdapter<UploadTransactionProgress> {

      /**
       * Formats creation times for display, e.g. 14:05:09 on 3 March 2021 becomes "03/03/2021
       * 02:05:09 PM".
       */
      SimpleDateFormat smallDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);

      TransactionsAdapter(Context context, ArrayList<UploadTransactionProgress> transactionsInfo) {
         super(context, 0, transactionsInfo);
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // Get the data item for this position
         UploadTransactionProgress uploadProgress = getItem(position);

         // Check if an existing view is being reused, otherwise inflate the view
         if (convertView == null) {
            // A new row is inflated only when there is no recycled view; attachToRoot is false
            // because the ListView adds the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.transaction_list_item, parent, false);
         }

         if(uploadProgress != null) {
            // Lookup view for data population
            FontTextView refNumText = ButterKnife.findById(convertView, R.id.text_ref_num);
            FontTextView createdAtText = ButterKnife.findById(convertView, R.id.text_created);
            FontTextView statusText = ButterKnife.findById(convertView, R.id.status_text);
            FontButton errorButton = ButterKnife.findById(convertView, R.id.error_button);
            ProgressBar uploadProgressBar = ButterKnife.findById(convertView, R.id.upload_progress_bar);

            // Statuses are compared with string resources, so the four error branches match only
            // the exact resource text, while anything else falls through to plain status text.
            if (uploadProgress.getStatus().equals(getString(R.string.error))) {
               errorButton.setVisibility(View.VISIBLE);

               //add button listener to displayed button
               errorButton.setOnClickListener(v -> {
                  // A new dialog is built only when none exists or the previous one has been
                  // dismissed.
                  if (errorDialog == null || !errorDialog.isShowing()) {
                     errorDialog = new AlertDialog.Builder(UploadActivity.this)
                       .setTitle(FontLoader.spannableOf(getString(R.string.upload_transaction_error)))
                       .setMessage(FontLoader.spannableOf(getString(R.string.unable_to_upload_transaction)))
                       .setPositiveButton(FontLoader.spannableOf(getString(R.string.retry)), (dialog, which) -> {
                          //Perform upload once again
                          uploadManager.restartUpload(uploadProgress.getId(), false);
                       })
                       .setNeutralButton(FontLoader.spannableOf(getString(R.string.retry_all)), ((di, i) -> {
                          uploadManager.restartAll();
                       }))
                       .setNegativeButton(FontLoader.spannableOf(getString(R.string.delete)),
                         ((di, i) -> {
                            // Delete does not act at once but opens a separate yes/no
                            // confirmation.
                            displayDeleteConfirmation(uploadProgress, position);
                         }))
                       .create();
                     errorDialog.show();
                  }
               });
               statusText.setVisibility(View.GONE);
            }
            else if(uploadProgress.getStatus().equals(getString(R.string.error_401))){
               errorButton.setVisibility(View.VISIBLE);

               //add button listener to displayed button
               errorButton.setOnClickListener(v -> {
                  if (errorDialog == null || !errorDialog.isShowing()) {
                     errorDialog = new AlertDialog.Builder(UploadActivity.this)
                       .setTitle(FontLoader.spannableOf(getString(R.string.upload_transaction_error)))
                       .setMessage(FontLoader.spannableOf(getString(R.string.unable_to_upload_transaction_401, uploadProgress.getUsername())))
                       .setPositiveButton(FontLoader.spannableOf(getString(R.string.ok)), null)
                       .setNegativeButton(FontLoader.spannableOf(getString(R.string.delete)),
                         ((di, i) -> {
                            displayDeleteConfirmation(uploadProgress, position);
                         }))
                       .create();
                     errorDialog.show();
                  }
               });
               statusText.setVisibility(View.GONE);
            }
            else if(uploadProgress.getStatus().equals(getString(R.string.error_402))){
               errorButton.setVisibility(View.VISIBLE);

               //add button listener to displayed button
               errorButton.setOnClickListener(v -> {
                  if (errorDialog == null || !errorDialog.isShowing()) {
                     errorDialog = new AlertDialog.Builder(UploadActivity.this)
                       .setTitle(FontLoader.spannableOf(getString(R.string.error_402)))
                       .setMessage(FontLoader.spannableOf(getString(R.string.error_402_message)))
                       .setPositiveButton(FontLoader.spannableOf(getString(R.string.ok)), null)
                       .setNegativeButton(FontLoader.spannableOf(getString(R.string.delete)),
                         ((di, i) -> {
                            displayDeleteConfirmation(uploadProgress, position);
                         }))
                       .create();
                     errorDialog.show();
                  }
               });
               statusText.setVisibility(View.GONE);
            }
            else if(uploadProgress.getStatus().equals(getString(R.string.error_missing_files))) {
               errorButton.setVisibility(View.VISIBLE);

               //add button listener to displayed button
               errorButton.setOnClickListener(v -> {
                  if (errorDialog == null || !errorDialog.isShowing()) {
                     errorDialog = new AlertDialog.Builder(UploadActivity.this)
                       .setTitle(FontLoader.spannableOf(getString(R.string.error_missing_files)))
                       .setMessage(FontLoader.spannableOf(getString(R.string.error_missing_files_message)))
                       .setPositiveButton(FontLoader.spannableOf(getString(R.string.yes)), (dialog, which) -> {
                          //When the user has selected retry
                          uploadManager.restartUpload(uploadProgress.getId(), true);
                       })
                       .setNegativeButton(FontLoader.spannableOf(getString(R.string.delete)),
                         ((di, i) -> {
                            displayDeleteConfirmation(uploadProgress, position);
                         }))
                       .create();
                     errorDialog.show();
                  }
               });
               statusText.setVisibility(View.GONE);
            } else {
               // Hiding the button and showing the text matters for recycled rows that last
               // displayed an error.
               errorButton.setVisibility(View.GONE);
               statusText.setVisibility(View.VISIBLE);
               statusText.setText(uploadProgress.getStatus());
            }

            // The bar's range is the total byte count, e.g. 500 of 2000 bytes fills a quarter of
            // it; both values are cast to int.
            uploadProgressBar.setMax((int) uploadProgress.getTotalBytes());
            uploadProgressBar.setProgress((int) uploadProgress.getUploadedBytes());
            refNumText.setText(uploadProgress.getId());

            try {
               // The stored timestamp is parsed with the SDK's date format and reformatted with
               // smallDateFormat; if parsing fails the error is logged and the date field is left
               // unchanged.
               Date date = Record360SDK.DATE_FORMAT.parse(uploadProgress.getCreatedAt());
               createdAtText.setText(smallDateFormat.format(date));
            } catch (ParseException e) {
               Timber.d(e, "error parsing date");
            }
         }

         // Return the completed view to render on screen
         return convertView;
      }

      /**
       * Runs on the confirmed Yes: it deletes the stored transaction first, then removes its row
       * if one is still listed.
       */
      void displayDeleteConfirmation(UploadTransactionProgress uploadProgress, int position) {
         AlertDialog deleteDialog = new AlertDialog.Builder(getContext())
           .setTitle(FontLoader.spannableOf(getString(R.string.delete_transaction)))
           .setMessage(FontLoader.spannableOf(getString(R.string.delete_transaction_message)))
           .setPositiveButton(FontLoader.spannableOf(getString(R.string.yes)), (dialog, which) -> {
              // try-with-resources closes the Realm as soon as the delete returns.
              try(Realm realmObj = realmManager.openRealm()) {
                 realmManager.deleteUploadTransaction(uploadProgress.getId(), realmObj);
              }
              // The index is found again by ID rather than taken from the row's position, because
              // rows may have been added or removed since the row was drawn.
              int index = findIndexOfUploadInfo(uploadProgress);
              if (index >= 0) {
                 removeItemAtIndex(index);
              }
           })
           .setNegativeButton(FontLoader.spannableOf(getString(R.string.no)), ((dialog, which) -> {
              //Do nothing on No click, just dismiss the alert dialog
              dialog.dismiss();
           }))
           .create();
         deleteDialog.show();
      }
   }

   /**
    * Closes the upload window by finishing the activity, which also runs onPause and so
    * unregisters the observer.
    */
   @OnClick void hideUploadProgressActivity() {
      finish();
   }
}
