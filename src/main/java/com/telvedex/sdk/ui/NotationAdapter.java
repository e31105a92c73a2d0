/*
 * Provides notation buttons for an adapter-backed list. The count and the items come from
 * MediaNotationManager, and each button shows a notation title, selected when it matches this
 * adapter's media. Tapping a valid button asks the manager to update the media's notation, and
 * every value it emits is passed on through viewClickSubject. Invalid notations show as blank
 * buttons that do nothing.
 */
package com.telvedex.sdk.ui;

import timber.log.Timber;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.telvedex.sdk.R;
import com.telvedex.sdk.manager.MediaNotationManager;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Notation;
import com.telvedex.sdk.utils.FontButton;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

class NotationAdapter extends BaseAdapter {

    /**
     * A PublishSubject replays nothing, so a subscriber only sees clicks made after it subscribed.
     */
    PublishSubject<Boolean> viewClickSubject = PublishSubject.create();
    private final Context context;
    final MediaNotationManager notationManager;

    private final Media media;

    NotationAdapter(Context context, MediaNotationManager notationManager, Media media) {
        this.context = context;
        this.notationManager = notationManager;
        this.media = media;
    }

    /**
     * The Observable return type keeps onNext out of reach for callers that use this method.
     */
    Observable<Boolean> getButtonClickedObservable() {
        return viewClickSubject;
    }

    @Override
    public int getCount() {
        return notationManager.getNotationCount();
    }

    @Override
    public Object getItem(int position) {
        return notationManager.getNotation(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater li = LayoutInflater.from(context);
        // Reuses the view the list recycles and only inflates when there is none.
        View v = convertView;
        if (v == null) {
            // Inflate the item view
            v = li.inflate(R.layout.notation_item, parent, false);
        }

        // Looked up on every call, since no holder caches it.
        final FontButton notationButton = ButterKnife.findById(v, R.id.notation_button);
        final Notation notation = notationManager.getNotation(position);

        if (notation.isValid()) {
            final String title = notation.getTitle();
            notationButton.setText(title);
            // Selection is worked out again on every getView from the manager's current state.
            notationButton.setSelected(notationManager.matchesNotation(media, title));

            // Each click starts a new subscription, and the Disposable passed to onSubscribe is
            // not kept.
            notationButton.setOnClickListener(view ->
                    notationManager.updateMediaNotation(media, title)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Boolean shouldLaunchOther) {
                                    // When "other" is enabled, all buttons are redrawn so their
                                    // selected states follow the updated notation.
                                    if (notationManager.isOtherEnabled()) {
                                        notifyDataSetChanged();
                                    }
                                    // Passes on the value emitted by updateMediaNotation, and the
                                    // subject's subscribers decide what to do with it.
                                    viewClickSubject.onNext(shouldLaunchOther);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors are only logged, and nothing reaches
                                    // viewClickSubject.
                                    Timber.e(e);
                                }

                                @Override
                                public void onComplete() {
                                }
                            }));
        } else {
            // Blanking the text and removing the listener stops a recycled view from keeping an
            // earlier title or click action.
            notationButton.setText("");
            notationButton.setSelected(false);
            notationButton.setOnClickListener(null);
        }

        return v;
    }
}
