/*
 * Edits one tag in a media item's notation, a ", "-separated list in which an "other" entry, when
 * present, stays last and is written as "other - ...". When the title is the other label and the
 * notation lacks it, the observer receives true and nothing is written. Every other path writes
 * the new string through the owner's transaction manager, keyed by the media URL, and emits false.
 * When multiple notations are off, the notation holds a single value that is replaced or cleared.
 */
package com.telvedex.sdk.manager;

import com.telvedex.sdk.model.Media;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class NotationUpdateOnSubscribe implements ObservableOnSubscribe {

    private final MediaNotationManager owner;
    private final String title;
    private final Media media;

    private NotationUpdateOnSubscribe(MediaNotationManager owner, String title, Media media) {
        this.owner = owner;
        this.title = title;
        this.media = media;
    }

    public static ObservableOnSubscribe create(MediaNotationManager owner, String title, Media media) {
        return new NotationUpdateOnSubscribe(owner, title, media);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        if (title.toLowerCase().equals(owner.otherLabel)) {
            // {other} tags the image
            if (media.getNotation() == null || !media.getNotation().toLowerCase().contains(owner.otherLabel)) {
                // case [] -> [other]
                // case [Rep] -> [Rep, other]
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                if (owner.otherEnabled) {
                    String notation = media.getNotation();
                    // The search includes the " - " suffix. Example: "Rep, other - dent" gives 5,
                    // and substring(0, 3) yields "Rep", dropping the ", " before the other entry.
                    int otherIndex = notation
                            .toLowerCase()
                            .indexOf(owner.otherLabel + " - ");
                    // An index of 0 means the other entry starts the string, so the whole notation
                    // is cleared.
                    if (otherIndex == 0) {
                        // case [other] -> []
                        owner.transactionManager.updateMediaNotation(media.getUrl(), null);
                        emitter.onNext(false);
                        emitter.onComplete();
                    } else if (otherIndex != -1) {
                        // case [x, other - ...] -> [x]
                        String newNotation = notation
                                .substring(0, otherIndex - 2);
                        owner.transactionManager.updateMediaNotation(media.getUrl(), newNotation);
                        emitter.onNext(false);
                        emitter.onComplete();
                    } else {
                        // The other label is present but not followed by " - "; the error is
                        // emitted and nothing is written.
                        emitter.onError(new Throwable("Other not found"));
                    }
                } else {
                    // other is turned off, so just remove existing notation
                    owner.transactionManager.updateMediaNotation(media.getUrl(), null);
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            }
        } else {
            if(owner.otherEnabled) {
                String existingNotation = media.getNotation();
                if(existingNotation == null) {
                    // case [] -> [x]
                    owner.transactionManager.updateMediaNotation(media.getUrl(), title);
                    emitter.onNext(false);
                } else {
                    // Matches whole entries only, so a title that is merely a substring of another
                    // entry is treated as absent.
                    int index = indexOfTag(existingNotation, title);
                    String newNotation;
                    if (index == -1) {
                        int otherIndex = existingNotation
                                .toLowerCase()
                                .indexOf(owner.otherLabel);
                        // Inserting before the other entry keeps it last. Example: "A, other - x"
                        // with title "B" has otherIndex 3, giving "A, B, other - x".
                        if (otherIndex == -1) {
                            // [...] -> [..., x]
                            newNotation = existingNotation + ", " + title;
                        } else {
                            // insert before other
                            // [x, other] -> [x, a, other]
                            newNotation = existingNotation
                                    .substring(0, otherIndex) + title + ", " + existingNotation.substring(otherIndex);
                        }
                    } else if (index == 0 && title.length() == existingNotation.length()) {
                        // the last case [x] -> []
                        newNotation = null;
                    } else if (title.length() + index == existingNotation.length()) {
                        // this is the last value of the array
                        // case [..., x|] -> [...]
                        newNotation = existingNotation.substring(0, index - 2);
                    } else {
                        // [..., x, ...] -> [..., ...]
                        newNotation = existingNotation.substring(0, index)
                                + existingNotation.substring(index + title.length() + 2);
                    }
                    owner.transactionManager.updateMediaNotation(media.getUrl(), newNotation);
                    emitter.onNext(false);
                }
                // One completion serves both the empty-notation branch and the edit branch above.
                emitter.onComplete();
            } else {
                // In single-value mode, tapping the current value clears it and any other title
                // replaces it; this comparison is case-sensitive.
                String value = !title.equals(media.getNotation()) ? title : null;
                owner.transactionManager.updateMediaNotation(media.getUrl(), value);
                emitter.onNext(false);
                emitter.onComplete();
            }
        }
    }

    /**
     * Returns the start of the first entry exactly equal to the tag, bounded by the string's edges
     * or ", ", or -1. Example: "Rep2, Rep" with tag "Rep" rejects index 0 because "2," follows it,
     * then accepts index 6. Matching is case-sensitive.
     */
    private static int indexOfTag(String notation, String tag) {
        int index = notation.indexOf(tag);
        while (index != -1) {
            int end = index + tag.length();
            boolean startOk = index == 0 || notation.startsWith(", ", index - 2);
            boolean endOk = end == notation.length() || notation.startsWith(", ", end);
            if (startOk && endOk) {
                return index;
            }
            if (index >= notation.length()) {
                return -1;
            }
            index = notation.indexOf(tag, index + 1);
        }
        return -1;
    }
}
