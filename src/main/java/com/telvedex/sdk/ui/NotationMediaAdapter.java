/*
 * A ViewPager adapter that shows one page per photo or video, taken from either the transaction's
 * media or the asset media. Each page is in one of two modes. The editing mode has a grid of
 * notation options, a done button and a delete button. The read-only mode shows the notation text,
 * an edit button, a video delete button and a tab bar. Edit, done, notation and delete actions
 * change the per-item state in mediaList and call notifyDataSetChanged, which rebuilds every page.
 * Leaving a page goes through returnPosition, which sets the activity result and finishes the
 * activity.
 */
package com.telvedex.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.manager.NavigationManager;
import com.telvedex.sdk.manager.TemplateRepository;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.utils.FontButton;
import com.telvedex.sdk.utils.FontLoader;
import com.telvedex.sdk.utils.FontTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

class NotationMediaAdapter extends PagerAdapter {
	private final AppCompatActivity activity;
	private final TransactionManager transactionManager;
	private final TemplateRepository templateManager;
	private final NavigationManager navigationManager;
	private final MediaNotationManager notationManager;
	/**
	 * Built by loadMedia at construction and again after each deletion; pages read their item from
	 * it by position.
	 */
	private List<MediaAndMediaEditingState> mediaList;
	/**
	 * Chooses in loadMedia whether pages come from the transaction media list or the asset media
	 * list.
	 */
	private boolean isTransactionData;

	NotationMediaAdapter(AppCompatActivity activity, TransactionManager transactionManager, TemplateRepository templateManager, NavigationManager navigationManager, MediaNotationManager notationManager, boolean isTransactionData) {
		this.activity = activity;
		this.transactionManager = transactionManager;
		this.templateManager = templateManager;
		this.navigationManager = navigationManager;
		this.notationManager = notationManager;
		// Loads the workflow modules' notations into notationManager before any page exists; each
		// editing page later hands that same manager to its NotationAdapter.
		this.notationManager.setNotations(templateManager.getNotations(transactionManager.getWorkflowModules()));
		this.isTransactionData = isTransactionData;

		// Must run after isTransactionData is assigned, because loadMedia picks its source list
		// from that flag.
		loadMedia();
	}

	@Override
	public int getCount() {
		return mediaList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages,
		// which is how toggling editing or changing a notation redraws the layout.
		return POSITION_NONE;
	}

	/**
	 * Load the media from the transaction manager and determine editing state
	 */
	private void loadMedia() {
		// A fresh list replaces the old one, so editing flags from earlier wrappers are dropped
		// after a delete and each wrapper starts again from media.isEditable().
		mediaList = new ArrayList<>();

		if (isTransactionData) {

			for (Media media : transactionManager.getTransactionMediaList())
				mediaList.add(new MediaAndMediaEditingState(media));

		} else {
			for(Media media : transactionManager.getAssetMediaList()) {
				mediaList.add(new MediaAndMediaEditingState(media));
			}
		}
		// With no media left, for example after the last item is deleted, the activity finishes
		// and getCount returns 0.
		if (mediaList.size() == 0) {
			activity.finish();
		}
	}

	/**
	 * update notations of the photos from the transaction manager
	 */
	void updateNotations() {
		for (MediaAndMediaEditingState mediaAndMediaEditingState : mediaList) {
			Media media = mediaAndMediaEditingState.getMedia();

			// Only photos get their notation refreshed, looked up by URL; videos keep theirs.
			if (media.isVideo()) continue;

			media.setNotation(transactionManager.getPhotoNotation(media.getUrl()));
		}
		notifyDataSetChanged();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		final ViewGroup notationPage = (ViewGroup) inflater.inflate(R.layout.notation_page, container, false);

		// Position indexes mediaList directly, which matches getCount returning mediaList.size().
		final MediaAndMediaEditingState mediaAndMediaEditingState = mediaList.get(position);
		final Media media = mediaAndMediaEditingState.getMedia();

		ImageView mediaView = (ImageView) ButterKnife.findById(notationPage, R.id.image_media);
		final VideoPlayer videoPlayerView = (VideoPlayer) ButterKnife.findById(notationPage, R.id.video_media);

		if (media.isVideo()) {
			mediaView.setVisibility(View.GONE);
			videoPlayerView.setVisibility(View.VISIBLE);
			videoPlayerView.setPath(media.getUrl());
		} else {
			mediaView.setVisibility(View.VISIBLE);
			Glide.with(activity).load(Uri.parse(media.getUrl())).centerCrop().into(mediaView);
			videoPlayerView.setVisibility(View.GONE);
		}

		ConstraintLayout readWriteNotationLayout = (ConstraintLayout) ButterKnife.findById(notationPage, R.id.notation_read_write);
		ConstraintLayout readOnlyNotationLayout = (ConstraintLayout) ButterKnife.findById(notationPage, R.id.notation_read_only);

		// isEditing needs the media to be editable as well as the stored flag, so non-editable
		// media always get the read-only layout.
		if (mediaAndMediaEditingState.isEditing()) {
			readWriteNotationLayout.setVisibility(View.VISIBLE);
			readOnlyNotationLayout.setVisibility(View.GONE);

			ImageButton mediaDelete = (ImageButton) ButterKnife.findById(notationPage, R.id.media_delete_button);
			mediaDelete.setOnClickListener(view -> deleteMedia(media));

			FontButton doneButton = (FontButton) ButterKnife.findById(notationPage, R.id.notation_done_button);
			doneButton.setOnClickListener(view -> {
				// The current notation is written back to the transaction only when the workflow
				// allows multiple notations; otherwise done just leaves editing mode.
				if (templateManager.allowMultipleNotations(transactionManager.getWorkflowModules()))
					transactionManager.updateMediaNotation(media.getUrl(), media.getNotation());

				mediaAndMediaEditingState.setEditing(false);
				notifyDataSetChanged();
			});

			GridView notationOptions = (GridView) ButterKnife.findById(notationPage, R.id.notation_options);
			final NotationAdapter notationAdapter = new NotationAdapter(activity, notationManager, media);
			notationOptions.setAdapter(notationAdapter);

			// Each option click emits a flag. True launches NotationCommentActivity for this
			// media's URL; false refreshes notations from the transaction. In both cases the
			// screen closes through returnPosition when notationManager reports the other option
			// as not enabled.
			notationAdapter.getButtonClickedObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
				@Override
				public void onSubscribe(Disposable d) { }

				@Override
				public void onNext(Boolean shouldLaunchOther) {

					if (shouldLaunchOther) {
						Intent notationOther = new Intent(activity, NotationCommentActivity.class);
						notationOther.putExtra("com.telvedex.sdk.ui.media_uri", media.getUrl());
						activity.startActivityForResult(notationOther, 0);
						if (!notationManager.isOtherEnabled()) {
							returnPosition(position);
						}
					} else {
						updateNotations();
						if (!notationManager.isOtherEnabled()) {
							returnPosition(position);
						}
					}
				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onComplete() {

				}
			});
		}
		else {
			readWriteNotationLayout.setVisibility(View.GONE);
			readOnlyNotationLayout.setVisibility(View.VISIBLE);

			ImageButton returnToList = (ImageButton) ButterKnife.findById(notationPage, R.id.return_to_list);
			returnToList.setOnClickListener(view -> returnPosition(position));

			FontTextView mediaCount = (FontTextView) ButterKnife.findById(notationPage, R.id.media_count_summary);
			// Shows a 1-based index, e.g. position 2 of 5 items passes 3 and 5 to the
			// item_count_format string.
			mediaCount.setText(String.format(activity.getString(R.string.item_count_format), position + 1, mediaList.size()));

			FontTextView notationTextDisplay = (FontTextView) ButterKnife.findById(notationPage, R.id.notation_text_display);

			final String notation = media.getNotation();

			// A null or empty notation shows the add_edit prompt instead of blank text.
			if (notation != null && notation.length() > 0) {
				notationTextDisplay.setText(notation);
			} else {
				notationTextDisplay.setText(activity.getString(R.string.add_edit));
			}

			FontButton editButton = (FontButton) ButterKnife.findById(notationPage, R.id.notation_edit_button);
			// Without this check the edit button is hidden, so the page cannot enter editing mode.
			if (media.isEditable()) {
			    editButton.setVisibility(View.VISIBLE);
                editButton.setOnClickListener(view -> {
					mediaAndMediaEditingState.setEditing(true);
					notifyDataSetChanged();
				});
            }
            else {
                editButton.setVisibility(View.GONE);
            }

			ImageButton deleteVideo = (ImageButton) ButterKnife.findById(notationPage, R.id.video_delete_button);
			// In read-only mode only deletable videos get a delete button; other media can be
			// deleted only from the editing layout.
			if (media.isDeletableVideo()) {
				deleteVideo.setVisibility(View.VISIBLE);
                deleteVideo.setOnClickListener(view -> deleteMedia(media));
            }
            else {
				deleteVideo.setVisibility(View.GONE);
            }

			TabBar tabBar = (TabBar) ButterKnife.findById(notationPage, R.id.notation_tab_bar);
			tabBar.setup(navigationManager);
			tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
				@Override
				public void onTabSelected(TabLayout.Tab p) {
					// Stores the selected tab index in navigationManager before closing with this
					// page's position.
					navigationManager.saveCurrentPosition(p.getPosition());
					returnPosition(position);
				}

				@Override
				public void onTabUnselected(TabLayout.Tab p) { }

				@Override
				public void onTabReselected(TabLayout.Tab p) { }
			});
		}

		container.addView(notationPage);

		return notationPage;
	}

	/**
	 * Delete the selected media after the user chooses yes at the dialog box
	 * @param media The media object to delete
	 */
	private void deleteMedia(Media media) {
		new AlertDialog.Builder(activity)
				.setTitle(FontLoader.spannableOf(activity.getString(R.string.delete_media)))
				.setMessage(FontLoader.spannableOf(activity.getString(R.string.delete_media_message)))
				.setPositiveButton(FontLoader.spannableOf(activity.getString(R.string.yes)), (dialog, which) -> {
					// After removal the list is rebuilt and all pages are recreated; if nothing
					// remains, loadMedia finishes the activity.
					transactionManager.removeMedia(media);
					loadMedia();
					notifyDataSetChanged();
				})
				.setNegativeButton(FontLoader.spannableOf(activity.getString(R.string.no)), null)
				.show();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Set the selected page to show the specified position.  Finish the activity
	 * @param position The index of the media object in the list
	 */
	private void returnPosition(int position) {
		// Scans the leading run of videos up to the first photo and lowers position once for each
		// non-deletable video. For example, with items [non-deletable video, deletable video,
		// photo] and position 2, there is one decrement, so position becomes 1 and the result code
		// is 2.
		for (MediaAndMediaEditingState media : mediaList) {
		    if (!media.getMedia().isVideo()) {
		        break;
            }
            if (!media.getMedia().isDeletableVideo()) {
		        position--;
            }
        }
		// The result is 1-based, so position 0 with no leading non-deletable videos gives result
		// 1.
		activity.setResult(position + 1);
		activity.finish();
	}

	/**
	 * Return the index of the media object with a url matching the parameter
	 * @param url The url of the media object to find
	 * @return The index of the media with the provided url, or 0 if none matches
	 */
	int getPositionForUrl(String url) {
		for (int i = 0; i < mediaList.size(); i++) {
			// Exact string match; with duplicate URLs the first index wins.
			if (mediaList.get(i).getMedia().getUrl().equals(url))
				return i;
		}
		// An unmatched URL maps to the first page, the same as a match at index 0.
		return 0;
	}

	/**
	 * Hold the editing state of the media object, so that if the layout is changed to another media object
	 * and back again, the object can remain in editing mode
	 */
	class MediaAndMediaEditingState {
		Media media;
		boolean editing;

		MediaAndMediaEditingState(Media media) {
			this.media = media;
			// Editable media open in editing mode by default.
			editing = media.isEditable();
		}

		Media getMedia() {
			return media;
		}

		boolean isEditing() {
			// Even with the flag set, non-editable media report not editing.
			return media.isEditable() && editing;
		}

		void setEditing(boolean editing) {
			this.editing = editing;
		}
	}
}
