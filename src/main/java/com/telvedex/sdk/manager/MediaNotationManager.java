/*
 * Keeps the notation templates for the current workflow modules and answers whether a media item's
 * notation matches a button title. The constructor reads the notation list and the
 * multiple-notation flag from the template repository once, using the transaction manager's
 * workflow modules. The list can later be replaced with setNotations. updateMediaNotation hands
 * the actual edit to NotationUpdateOnSubscribe, which reads otherLabel, otherEnabled and
 * transactionManager directly through package access.
 */
package com.telvedex.sdk.manager;

import android.content.Context;

import com.telvedex.sdk.R;
import com.telvedex.sdk.model.Media;
import com.telvedex.sdk.model.Notation;

import io.reactivex.Observable;

import java.util.List;

public class MediaNotationManager {
    final TransactionManager transactionManager;
    private final TemplateRepository templateManager;
    final String otherLabel;
    final Boolean otherEnabled;
    private List<Notation> notations;

    public MediaNotationManager(Context context, TransactionManager transactionManager, TemplateRepository templateManager) {
        // Lowercased once so that every comparison against the other label can be made on
        // lowercased text.
        this.otherLabel = context.getString(R.string.other).toLowerCase();
        this.notations = templateManager.getNotations(transactionManager.getWorkflowModules());
        this.otherEnabled = templateManager.allowMultipleNotations(transactionManager.getWorkflowModules());
        this.transactionManager = transactionManager;
        this.templateManager = templateManager;
    }

    public int getNotationCount() {
        return notations.size();
    }

    public Notation getNotation(int position) {
        return notations.get(position);
    }

    public boolean isOtherEnabled() {
        return otherEnabled;
    }

    /**
     * Because && binds tighter than ||, this is true when the notation contains the title ignoring
     * case, or when the title is the other label and the notation contains it; a null notation is
     * always false. Example: notation "Rep, other - dent" with title "REP" gives true.
     */
    public boolean matchesNotation(Media media, String buttonTitle) {
        String mediaNotation = media.getNotation();
        return (mediaNotation != null
                && (mediaNotation.toLowerCase()
                .contains(buttonTitle.toLowerCase())
                || buttonTitle.toLowerCase().equals(otherLabel)
                && mediaNotation.contains(otherLabel)));
    }

    public void setNotations(List<Notation> notations) {
        this.notations = notations;
    }

    /**
     * Returns a freshly read list without storing it, so getNotation and getNotationCount keep the
     * old list until setNotations is called.
     */
    public List<Notation> loadNotations() {
        return templateManager.getNotations(transactionManager.getWorkflowModules());
    }

    /**
     * Nothing is computed or written until the returned Observable is subscribed, and each
     * subscription repeats the update.
     */
    public Observable<Boolean> updateMediaNotation(Media media, String notation) {
        return Observable.create(NotationUpdateOnSubscribe.create(this, notation, media));
    }
}
