/*
 * Feeds a fragment pager from a list of car photos, creating one PhotoFragment per photo URL. Both
 * setters replace the whole list, bump a generation counter and notify the pager. getItemId mixes
 * that generation into every id, and getItemPosition reports each page as gone, so after any reset
 * the pager builds fresh fragments instead of reusing ones cached under an old id.
 */
package com.android.oskar.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.android.oskar.data.CarPhoto;
import com.android.oskar.ui.fragment.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that shows each car photo in a {@link com.android.oskar.ui.fragment.PhotoFragment}
 */
public class CarPhotoPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final List<CarPhoto> photos = new ArrayList<>();
    private int generation;

    public CarPhotoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPhotos(List<CarPhoto> newPhotos) {
        photos.clear();
        if (newPhotos != null) {
            photos.addAll(newPhotos);
        }
        generation++;
        notifyDataSetChanged();
    }

    public void setPhoto(String photoUrl) {
        photos.clear();
        if (!TextUtils.isEmpty(photoUrl)) {
            photos.add(CarPhoto.create(photoUrl, 0L, false, false));
        }
        generation++;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(photos.get(position).url);
    }

    @Override
    public long getItemId(int position) {
        // Generation goes in the high 32 bits and position in the low 32: generation 2 with
        // position 3 gives 0x0000000200000003.
        return ((long) generation << 32) | position;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}
