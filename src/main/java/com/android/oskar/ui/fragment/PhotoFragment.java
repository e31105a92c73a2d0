/*
 * One full-size car photo in the details pager (CarPhotoPagerAdapter), loaded by Glide.
 */
package com.android.oskar.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.oskcar.app.R;

public class PhotoFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the photo URL and initViews reads it back.
     */
    private static final String URL = "URL";

    /**
     * Use this factory so the URL lives in the arguments Bundle, which the framework restores when
     * it recreates the fragment.
     */
    public static Fragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    protected void initViews() {
        ImageView image = findView(R.id.image_car_photo);
        // Glide is bound to this fragment's lifecycle and shows the placeholder drawable until the
        // image loads; getArguments() holds the URL only when the fragment was built by
        // newInstance.
        Glide.with(this)
                .load(getArguments().getString(URL))
                .placeholder(R.drawable.ic_blur_large)
                .into(image);
    }
}
