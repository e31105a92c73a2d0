/*
 * Dialog fragment that hosts a StampPickerView under one fixed fragment tag, so show reuses an
 * existing instance. Picker state is saved in onSaveInstanceState and restored in onCreateDialog:
 * the page index, touch point, custom stamp, switch states, item list and whether the creator is
 * open. setupDialog then applies this state to the new StampPickerView. Values that callers set in
 * the public fields before setup are applied the same way. onStart sizes the window from theme
 * maxima and goes full screen on narrow displays.
 */
package com.pspdfkit.framework;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;

import com.pspdfkit.R;
import com.pspdfkit.annotations.stamps.StampPickerItem;

import java.util.ArrayList;
import java.util.List;

public final class StampPickerDialog extends AppCompatDialogFragment {
    public List<StampPickerItem> stampItems;
    private StampPickedListener listener;
    /**
     * Boolean rather than boolean, so null means no state was restored and the view keeps its own
     * default.
     */
    private Boolean dateSwitchState;
    public StampPickerItem customStamp;
    public PointF touchPoint;
    private Boolean timeSwitchState;
    public StampPickerView contentView;
    private boolean stampCreatorOpen = false;
    /**
     * -1 means no page has been set; it is also the fallback on restore.
     */
    public int pageIndex = -1;

    /**
     * Reuses a fragment already registered under the tag, so repeated calls do not add a
     * duplicate. The listener is replaced every time, but show is called only if the fragment is
     * not yet added.
     */
    public static StampPickerDialog show(FragmentManager fragmentManager, StampPickedListener listener2) {
        StampPickerDialog stampPickerDialog;
        StampPickerDialog findStampPicker = findStampPicker(fragmentManager);
        if (findStampPicker == null) {
            stampPickerDialog = new StampPickerDialog();
            stampPickerDialog.setArguments(new Bundle());
        } else {
            stampPickerDialog = findStampPicker;
        }
        stampPickerDialog.listener = listener2;
        if (!stampPickerDialog.isAdded()) {
            stampPickerDialog.show(fragmentManager, "com.pspdfkit.ui.dialog.stamps.StampPickerDialog.FRAGMENT_TAG");
        }
        return stampPickerDialog;
    }

    /**
     * Rebinds the listener to an existing instance, for example after recreation; returns null
     * when none is found.
     */
    public static StampPickerDialog findAndAttach(FragmentManager fragmentManager, StampPickedListener listener2) {
        StampPickerDialog findStampPicker = findStampPicker(fragmentManager);
        if (findStampPicker != null) {
            findStampPicker.listener = listener2;
        }
        return findStampPicker;
    }

    public static StampPickerDialog findStampPicker(FragmentManager fragmentManager) {
        return (StampPickerDialog) fragmentManager.findFragmentByTag("com.pspdfkit.ui.dialog.stamps.StampPickerDialog.FRAGMENT_TAG");
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.pageIndex = savedInstanceState.getInt("STATE_PAGE_INDEX", -1);
            this.touchPoint = (PointF) savedInstanceState.getParcelable("STATE_TOUCH_POINT");
            this.customStamp = (StampPickerItem) savedInstanceState.getParcelable("STATE_CUSTOM_STAMP");
            // getBoolean returns false when a key is absent. The switch keys are saved only when a
            // content view existed, so otherwise both switches are restored unchecked.
            this.dateSwitchState = Boolean.valueOf(savedInstanceState.getBoolean("STATE_DATE_SWITCH"));
            this.timeSwitchState = Boolean.valueOf(savedInstanceState.getBoolean("STATE_TIME_SWITCH"));
            this.stampItems = savedInstanceState.getParcelableArrayList("STATE_STAMPS_LIST");
            this.stampCreatorOpen = savedInstanceState.getBoolean("STATE_STAMP_CREATOR_OPEN");
        }
        // Style 2 is STYLE_NO_FRAME. It is set before super.onCreateDialog so the theme applies to
        // the dialog being created.
        setStyle(2, R.style.pspdf__Dialog_Light_Panel_Dim);
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        onCreateDialog.setCancelable(true);
        return onCreateDialog;
    }

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);
        // Passing stampCreatorOpen lets the recreated view open directly on the custom stamp
        // creator.
        this.contentView = new StampPickerView(getContext(), this.stampCreatorOpen, new StampPickerView.StampPickerViewListener() {
            @Override
            public final void onStampPicked(StampPickerItem stampPickerItem, boolean z) {
                if (StampPickerDialog.this.listener != null) {
                    StampPickerDialog.this.listener.onStampPicked(stampPickerItem, z);
                }
            }

            @Override
            public final void onBackPressed() {
                if (StampPickerDialog.this.contentView != null) {
                    if (StampPickerDialog.this.contentView.isStampCreatorOpen()) {
                        // Return from the custom stamp creator to the stamp list.
                        StampPickerView pickerView = StampPickerDialog.this.contentView;
                        // Switches only when the creator is showing: the grid comes to the front,
                        // the creator slides out and the grid slides in with BACK transitions, and
                        // the custom stamp menu item and stamp title are restored.
                        if (pickerView.currentView != pickerView.stampGridView) {
                            pickerView.currentView = pickerView.stampGridView;
                            pickerView.stampGridView.bringToFront();
                            pickerView.hideView(pickerView.stampCreatorView, StampPickerView.TransitionDirection.BACK);
                            pickerView.showView(pickerView.stampGridView, StampPickerView.TransitionDirection.BACK);
                            pickerView.toolbar.setMenuItemVisible(pickerView.customStampMenuItem, true);
                            pickerView.toolbar.setTitle(R.string.pspdf__annotation_type_stamp);
                        }
                    } else {
                        // Back while the grid is showing closes the whole dialog.
                        StampPickerDialog.this.dismiss();
                    }
                }
            }
        });
        // Each restored or preset value is applied only when it is non-null; otherwise the view
        // keeps its defaults.
        if (this.dateSwitchState != null) {
            this.contentView.setDateSwitchState(this.dateSwitchState.booleanValue());
        }
        if (this.timeSwitchState != null) {
            this.contentView.setTimeSwitchState(this.timeSwitchState.booleanValue());
        }
        if (this.stampItems != null) {
            this.contentView.setItems(this.stampItems);
        }
        if (this.customStamp != null) {
            this.contentView.setCustomStampAnnotation(this.customStamp);
        }
        dialog.setContentView(this.contentView);
    }

    @Override
    public final void onStart() {
        int i;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            TypedArray attributes = StampPickerView.obtainStampPickerAttributes(getContext());
            // Defaults are a maximum height of 560 dp and a maximum width of 480 dp.
            int dimensionPixelSize = attributes.getDimensionPixelSize(R.styleable.pspdf__StampPicker_pspdf__maxHeight, ViewUtils.dpToPx(getContext(), 560));
            int dimensionPixelSize2 = attributes.getDimensionPixelSize(R.styleable.pspdf__StampPicker_pspdf__maxWidth, ViewUtils.dpToPx(getContext(), 480));
            attributes.recycle();
            // Full screen when the display is narrower than the maximum width. For example, 1080
            // px at density 3 is narrower than 480 dp = 1440 px, so both dimensions become
            // MATCH_PARENT (-1). Otherwise the width is the maximum, and the height is the maximum
            // unless the display is shorter than it, in which case it is MATCH_PARENT.
            boolean z = getResources().getDisplayMetrics().widthPixels < dimensionPixelSize2;
            if (getResources().getDisplayMetrics().heightPixels < dimensionPixelSize) {
                i = 1;
            } else {
                i = 0;
            }
            dialog.getWindow().setLayout(z ? -1 : dimensionPixelSize2, z ? -1 : i != 0 ? -1 : dimensionPixelSize);
            // 17 is Gravity.CENTER.
            dialog.getWindow().setGravity(17);
            if (z && Build.VERSION.SDK_INT >= 19) {
                // 67108864 is FLAG_TRANSLUCENT_STATUS, which exists from API 19, so it is added
                // only in full screen on those versions.
                dialog.getWindow().addFlags(67108864);
            }
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            if (this.contentView != null) {
                this.contentView.setFullscreen(z);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // With a content view, the live values are read from it. Otherwise the fields are saved,
        // so values set before setup still survive; the switch states and the creator flag are
        // saved only in the first case.
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_PAGE_INDEX", this.pageIndex);
        if (this.touchPoint != null) {
            outState.putParcelable("STATE_TOUCH_POINT", this.touchPoint);
        }
        if (this.contentView != null) {
            outState.putBoolean("STATE_DATE_SWITCH", this.contentView.getDateSwitchState());
            outState.putBoolean("STATE_TIME_SWITCH", this.contentView.getTimeSwitchState());
            outState.putBoolean("STATE_STAMP_CREATOR_OPEN", this.contentView.isStampCreatorOpen());
            outState.putParcelable("STATE_CUSTOM_STAMP", this.contentView.getCustomStampAnnotation());
            // Copied because putParcelableArrayList requires an ArrayList.
            outState.putParcelableArrayList("STATE_STAMPS_LIST", new ArrayList(this.contentView.getItems()));
            return;
        }
        if (this.customStamp != null) {
            outState.putParcelable("STATE_CUSTOM_STAMP", this.customStamp);
        }
        if (this.stampItems != null) {
            outState.putParcelableArrayList("STATE_STAMPS_LIST", new ArrayList(this.stampItems));
        }
    }

    public interface StampPickedListener {
        void onStampPicked(StampPickerItem stampPickerItem, boolean z);
    }
}
