/*
 * Binds a list of Media items into RecyclerView rows. Each row shows a picture, a play icon for
 * videos, and the media's notation text or an "add/edit" prompt. Still images load through Glide.
 * For a video, the first frame is pulled on an IO thread and delivered on the main thread, and
 * each holder keeps the Disposable of its pending frame load so that a rebind cancels the earlier
 * load. Tapping a row opens NotationActivity for that media through the fragment, with request
 * code 101, so the result comes back to the fragment.
 */
package com.telvedex.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telvedex.sdk.R;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.utils.FontTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    /**
     * Ties Glide requests to this activity's lifecycle, resolves the fallback string and serves as
     * the Context of the notation Intent.
     */
    private final Activity activity;
    /**
     * Starts NotationActivity, so onActivityResult for code 101 is delivered to this fragment.
     */
    private final Fragment fragment;
    /**
     * Held by reference and may be null; getItemCount then reports zero rows.
     */
    private List<Media> mediaList;

    MediaAdapter(Activity activity, Fragment fragment, List<Media> mediaList) {
        this.activity = activity;
        this.fragment = fragment;
        this.mediaList = mediaList;
    }

    @NonNull
    @Override
    public MediaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ViewHolder(inflater.inflate(R.layout.completion_media_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Media media = mediaList.get(position);

        // A recycled holder may still have a frame extraction running for its previous item.
        // Disposing it keeps that late bitmap from landing on the row now shown for another media.
        if (holder.videoDisposable != null) {
            holder.videoDisposable.dispose();
            holder.videoDisposable = null;
        }

        if (media.isVideo()) {
            // Extraction runs on Schedulers.io. observeOn uses the main thread with delayError
            // false and a buffer of 100, so the ImageView is only touched on the UI thread.
            getVideoImage(media.getUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), false, 100)
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so the next bind of this holder can cancel the load.
                            holder.videoDisposable = d;
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            holder.mediaImageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Clears the image so a recycled row does not keep showing the
                            // previous item's picture when extraction fails.
                            holder.mediaImageView.setImageDrawable(null);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            // Set at once, before any frame arrives, so the icon shows even while the thumbnail is
            // still loading.
            holder.playIconView.setVisibility(View.VISIBLE);
        } else {
            Glide.with(activity)
                    .load(Uri.parse(media.getUrl()))
                    .fitCenter()
                    .into(holder.mediaImageView);

            holder.playIconView.setVisibility(View.GONE);
        }

        String notation = media.getNotation();
        // A null notation and an empty one both fall back to the add_edit string.
        if (notation != null && notation.length() > 0) {
            holder.mediaTextView.setText(notation);
        } else {
            holder.mediaTextView.setText(activity.getString(R.string.add_edit));
        }

        // The lambda captures this bind's media; the next bind replaces the listener.
        holder.mediaItem.setOnClickListener(view -> {
            Intent notationIntent = new Intent(activity, NotationActivity.class);
            notationIntent.putExtra("com.telvedex.sdk.ui.media_uri", media.getUrl());

            // Tells NotationActivity which list the media belongs to. Asset media sends
            // "assetList" and anything else sends "transactionList", the only value that
            // NotationActivity treats as transaction data.
            if (!media.isAssetMedia()) {
                notationIntent.putExtra("com.telvedex.sdk.ui.media_list", "transactionList");
            } else {
                notationIntent.putExtra("com.telvedex.sdk.ui.media_list", "assetList");
            }

            fragment.startActivityForResult(notationIntent, 101);
        });
    }

    /**
     * Returns a cold Observable, so each subscription opens its own retriever on url and grabs the
     * frame closest to time 0. The finally block releases the retriever even if setDataSource or
     * the grab throws, and such an exception reaches the subscriber's onError. On success the
     * bitmap is emitted and the stream completes.
     */
    private Observable<Bitmap> getVideoImage(final String url) {
        return Observable.create(emitter -> {
            FFmpegMediaMetadataRetriever frameRetriever = new FFmpegMediaMetadataRetriever();
            Bitmap bitmap;
            try {
                frameRetriever.setDataSource(url);

                bitmap = frameRetriever.getFrameAtTime(0, FFmpegMediaMetadataRetriever.OPTION_CLOSEST);
            } finally {
                frameRetriever.release();
            }
            emitter.onNext(bitmap);
            emitter.onComplete();
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mediaList != null ? mediaList.size() : 0;
    }

    /**
     * Caches the row's views, found once per inflated layout, together with the disposable of the
     * row's current frame load.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout mediaItem;
        final ImageView mediaImageView;
        final ImageView playIconView;
        final FontTextView mediaTextView;
        /**
         * Set in onSubscribe and cleared at the start of the next bind after disposing.
         */
        Disposable videoDisposable;

        ViewHolder(View itemView) {
            super(itemView);

            mediaItem = ButterKnife.findById(itemView, R.id.media_item);
            mediaImageView = ButterKnife.findById(itemView, R.id.media_item_image);
            playIconView = ButterKnife.findById(itemView, R.id.media_play_icon);
            mediaTextView = ButterKnife.findById(itemView, R.id.media_item_notation);
        }
    }
}
