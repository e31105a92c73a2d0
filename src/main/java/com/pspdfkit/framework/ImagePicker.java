/*
 * Starts a system image picker through a retained headless fragment added under the caller's tag,
 * and reports the chosen URI or a cancel to a listener. The fragment, not the picker, receives the
 * activity result, so setting a listener also reaches a fragment already present under that tag.
 * The fragment removes itself after it has answered.
 */
package com.pspdfkit.framework;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Lets the user pick an image from the device's gallery (or any app that gives images) and hands
 * its URI to a listener. A headless fragment under the given tag receives the picker's result.
 */
public final class ImagePicker {

    public interface OnImagePickedListener {
        void onImagePicked(Uri uri);

        void onImagePickerCancelled();
    }

    private final FragmentManager fragmentManager;
    private final String fragmentTag;
    private OnImagePickedListener listener;

    public ImagePicker(FragmentManager fragmentManager, String fragmentTag) {
        this.fragmentManager = fragmentManager;
        this.fragmentTag = fragmentTag;
    }

    /**
     * Hands the new listener to a result fragment already under the tag, so a result that arrives
     * after the owner was recreated reaches the current listener.
     */
    public void setOnImagePickedListener(OnImagePickedListener listener) {
        this.listener = listener;
        final Fragment existing = fragmentManager.findFragmentByTag(fragmentTag);
        if (existing instanceof ResultFragment) {
            ((ResultFragment) existing).listener = listener;
        }
    }

    /** Opens the gallery; the result comes to the listener. */
    public void startImageGallery() {
        final ResultFragment fragment = new ResultFragment();
        fragment.listener = listener;
        // commitNow attaches the fragment at once, which startActivityForResult needs; like
        // commit, it throws once the activity has saved its state.
        fragmentManager.beginTransaction().add(fragment, fragmentTag).commitNow();
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, ResultFragment.REQUEST_PICK_IMAGE);
    }

    /** Receives the gallery's result and removes itself. */
    public static final class ResultFragment extends Fragment {
        static final int REQUEST_PICK_IMAGE = 1;
        OnImagePickedListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this instance, and so its listener, across configuration changes, so a pending
            // result still finds it.
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results for other request codes are ignored.
            if (requestCode != REQUEST_PICK_IMAGE) {
                return;
            }
            if (listener != null) {
                // Only RESULT_OK with a data URI counts as a pick; any other outcome, including OK
                // without a URI, is reported as a cancel. With no listener the result is dropped.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    listener.onImagePicked(data.getData());
                } else {
                    listener.onImagePickerCancelled();
                }
            }
            // The fragment removes itself after each result; state loss is allowed because results
            // are delivered before the activity resumes. A detached fragment has no manager and
            // skips this.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
