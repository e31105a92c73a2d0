/*
 * Builds the custom stamp editor. It reads colors and the accept icon from the stamp picker theme
 * attributes, inflates the layout, and inserts a color picker. It wires a text field, a date
 * switch, a time switch and a floating confirm button. Each text edit, color pick or switch toggle
 * rebuilds the customStamp item through updateCustomStamp. The preview is then redrawn from the
 * shared stampAnnotation via createPreview. Nothing is built until setCustomStamp supplies a
 * starting item; until then customStamp is null, and the preview and confirm click do nothing.
 */
package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.stamps.PredefinedStampType;
import com.pspdfkit.annotations.stamps.StampPickerItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@SuppressLint({"ViewConstructor"})
public final class StampCreatorView extends RelativeLayout {
    // Background color from the theme, defaulting to -1, which as an ARGB int is opaque white.
    int backgroundColor;
    public EditText textField;
    private ColorPickerView colorPicker;
    private FloatingActionButton floatingButton;
    private Switch dateSwitch;
    private Switch timeSwitch;
    private ImageView previewImage;
    // Set once in the constructor; if null, confirm clicks are ignored.
    private final StampConfirmListener listener;
    // Null until setCustomStamp; after that it is replaced by a newly built item on every update,
    // and becomes null again if stampAnnotation is missing.
    private StampPickerItem customStamp;
    // Annotation behind the preview, created in createPreview. Its color is the source of the text
    // color that updateCustomStamp writes into each rebuilt item.
    private StampAnnotation stampAnnotation;

    public StampCreatorView(Context context, StampConfirmListener stampConfirmListener) {
        super(context);
        int textColor;
        int hintColor;
        Drawable drawable;
        this.listener = stampConfirmListener;
        // The TypedArray is read for every value first and recycled afterwards, so no read may
        // move below the recycle call.
        TypedArray stampPicker = StampPickerView.obtainStampPickerAttributes(getContext());
        this.backgroundColor = stampPicker.getColor(R.styleable.pspdf__StampPicker_pspdf__backgroundColor, -1);
        int color = stampPicker.getColor(R.styleable.pspdf__StampPicker_pspdf__textColor, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.pspdf__color_gray_dark));
        int color2 = stampPicker.getColor(R.styleable.pspdf__StampPicker_pspdf__hintColor, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.pspdf__color_gray));
        int color3 = stampPicker.getColor(R.styleable.pspdf__StampPicker_pspdf__acceptCustomStampIconColor, -1);
        int color4 = stampPicker.getColor(R.styleable.pspdf__StampPicker_pspdf__acceptCustomStampIconBackgroundColor, ThemeColors.getThemeColor(getContext(), R.attr.colorAccent));
        Drawable iconDrawable = ViewUtils.getDrawable(getContext(), stampPicker.getResourceId(R.styleable.pspdf__StampPicker_pspdf__acceptCustomStampIcon, R.drawable.pspdf__ic_done));
        // If the configured icon resource cannot be loaded, the default done icon is tinted
        // instead. Both branches tint with the same accept icon color and keep the same text and
        // hint colors.
        if (iconDrawable == null) {
            textColor = color;
            hintColor = color2;
            drawable = ViewUtils.getTintedDrawable(getContext(), R.drawable.pspdf__ic_done, color3);
        } else {
            textColor = color;
            hintColor = color2;
            drawable = ViewUtils.tintDrawable(iconDrawable, color3);
        }
        stampPicker.recycle();
        // -1 is MATCH_PARENT for both width and height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        setBackgroundColor(this.backgroundColor);
        LayoutInflater.from(getContext()).inflate(R.layout.pspdf__custom_stamp_creator_layout, this, true);
        this.previewImage = (ImageView) findViewById(R.id.pspdf__custom_stamp_creator_dialog_image);
        this.textField = (EditText) findViewById(R.id.pspdf__custom_stamp_creator_dialog_text);
        // Limits the text to 40 characters and also applies the filter from
        // StringJoiner.getInputFilter.
        this.textField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40), StringJoiner.getInputFilter()});
        this.textField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView _view, int actionId, KeyEvent keyEvent) {
                KeyboardUtils.hideKeyboard(StampCreatorView.this.textField);
                StampCreatorView.this.textField.clearFocus();
                return true;
            }
        });
        // Every text change is emitted. doOnNext updates the stamp and preview immediately, while
        // debounce(200 ms) delays the confirm button update until typing pauses for 200 ms.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                StampCreatorView.this.textField.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public final void afterTextChanged(Editable editable) {
                        emitter.onNext(editable.toString());
                    }
                });
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<String>() {
            @Override
            public final void accept(String stampText) throws Exception {
                // Before setCustomStamp there is no stamp to update. The current subtext is kept
                // and only the subject changes.
                if (StampCreatorView.this.customStamp != null) {
                    StampCreatorView.this.updateCustomStamp(stampText.trim(), StampCreatorView.this.customStamp.getSubtext());
                }
            }
        }).debounce(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String stampText) throws Exception {
                StampCreatorView.this.updateButtonVisibility(stampText.trim(), true);
            }
        });
        this.textField.setTextColor(textColor);
        this.textField.setHintTextColor(hintColor);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.pspdf__custom_stamp_creator_dialog_linear_container);
        this.colorPicker = new ColorPickerView(getContext(), AnnotationUtils.DEFAULT_COLORS, false);
        this.colorPicker.setId(R.id.pspdf__custom_stamp_creator_dialog_color_picker);
        if (!(this.customStamp == null || this.customStamp.getTextColor() == null)) {
            this.colorPicker.setSelectedColor(this.customStamp.getTextColor());
        }
        this.colorPicker.setShowSelectionIndicator(true);
        this.colorPicker.setOnColorPickedListener(new ColorPickerView.OnColorPickedListener() {
            @Override
            public final void onColorPicked(ColorPickerView colorPickerView, int color) {
                // Acts only once a preview annotation exists. The picked color is written into
                // stampAnnotation first, because updateCustomStamp reads the text color back from
                // it.
                if (StampCreatorView.this.stampAnnotation != null) {
                    StampCreatorView.this.stampAnnotation.setColor(color);
                    StampCreatorView.this.updateCustomStamp(StampCreatorView.this.textField.getText().toString().trim(), StampCreatorView.this.customStamp.getSubtext());
                }
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // 16 dp margins on the left, top and right, with no bottom margin.
        int margin = ViewUtils.dpToPx(getContext(), 16);
        layoutParams.setMargins(margin, margin, margin, 0);
        this.colorPicker.setLayoutParams(layoutParams);
        // Index 1 makes the picker the second child of the container.
        linearLayout.addView(this.colorPicker, 1);
        if (Build.VERSION.SDK_INT < 21) {
            linearLayout.setPadding(0, 0, 0, ViewUtils.dpToPx(getContext(), 108));
        }
        this.dateSwitch = (Switch) findViewById(R.id.pspdf__custom_stamp_creator_dialog_color_date_switch);
        // Both switches start checked, so the default subtext is the combined date and time
        // string.
        this.dateSwitch.setChecked(true);
        this.dateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StampCreatorView.this.updatePreview();
            }
        });
        tintSwitchText(this.dateSwitch, textColor);
        this.timeSwitch = (Switch) findViewById(R.id.pspdf__custom_stamp_creator_dialog_color_time_switch);
        this.timeSwitch.setChecked(true);
        this.timeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StampCreatorView.this.updatePreview();
            }
        });
        tintSwitchText(this.timeSwitch, textColor);
        this.floatingButton = (FloatingActionButton) findViewById(R.id.pspdf__custom_stamp_creator_dialog_floating_button);
        this.floatingButton.setBackgroundTintList(ColorStateList.valueOf(color4));
        this.floatingButton.setImageDrawable(drawable);
        this.floatingButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Confirm requires a listener, a stamp and a non-empty subject; otherwise the
                // click is ignored.
                if (StampCreatorView.this.listener != null && StampCreatorView.this.customStamp != null && !TextUtils.isEmpty(StampCreatorView.this.customStamp.getLocalizedSubject())) {
                    StampCreatorView.this.listener.onStampConfirmed(StampCreatorView.this.customStamp.mutate());
                }
            }
        });
        // Sets the initial visibility without animation, based on the current text.
        updateButtonVisibility(this.textField.getText().toString().trim(), false);
        updatePreview();
    }

    public final StampPickerItem getCustomStamp() {
        return this.customStamp;
    }

    // Dereferences customStamp2 directly, so it must not be null. Order matters. createPreview
    // with recreate true builds a new stampAnnotation from this item. updatePreview then rebuilds
    // the item with the subtext from the current switches. setText fires the text watcher, which
    // rebuilds it again with the trimmed subject. Checking the switches calls updatePreview again
    // only if their state changes.
    public final void setCustomStamp(StampPickerItem customStamp2) {
        this.customStamp = customStamp2;
        if (customStamp2.getTextColor() != null) {
            this.colorPicker.setSelectedColor(customStamp2.getTextColor());
        }
        // recreate true discards any previous annotation, so the new item's appearance, color and
        // size drive the preview.
        StampDrawable createPreview = createPreview(customStamp2.getLocalizedSubject(), customStamp2.getSubtext(), true);
        this.previewImage.setImageDrawable(createPreview);
        updatePreview();
        if (!(this.customStamp == null || this.customStamp.getLocalizedSubject() == null)) {
            // Writing the subject into the field fires afterTextChanged, which sends it through
            // the text stream to updateCustomStamp.
            this.textField.setText(this.customStamp.getLocalizedSubject().trim());
        }
        this.dateSwitch.setChecked(true);
        this.timeSwitch.setChecked(true);
        updateButtonVisibility(this.textField.getText().toString().trim(), false);
    }

    public final boolean getDateSwitchState() {
        return this.dateSwitch.isChecked();
    }

    // Changing the checked state fires the switch listener, which rebuilds the subtext and
    // preview; setting the same state again does nothing.
    public final void setDateSwitchState(boolean z) {
        this.dateSwitch.setChecked(z);
    }

    public final boolean getTimeSwitchState() {
        return this.timeSwitch.isChecked();
    }

    public final void setTimeSwitchState(boolean z) {
        this.timeSwitch.setChecked(z);
    }

    // Shows the confirm button only while the stamp text is not empty, optionally animated.
    private void updateButtonVisibility(String text, boolean z) {
        // Visibility 8 is GONE and 0 is VISIBLE. Empty text hides the button unless it is already
        // GONE. With z true this runs a FabAnimation with duration argument 100. Otherwise any
        // running animation is cleared and the visibility is set directly.
        if (TextUtils.isEmpty(text)) {
            if (this.floatingButton.getVisibility() != 8) {
                if (z) {
                    Completable.create(new FabAnimation(this.floatingButton, FabAnimation.FabAnimationType.HIDE, 100)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                    return;
                } else {
                    this.floatingButton.clearAnimation();
                    this.floatingButton.setVisibility(8);
                    return;
                }
            }
            return;
        }
        // Non-empty text shows the button unless it is already VISIBLE, using the same animated or
        // direct paths.
        if (this.floatingButton.getVisibility() != 0) {
            if (z) {
                Completable.create(new FabAnimation(this.floatingButton, FabAnimation.FabAnimationType.SHOW, 100)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
            } else {
                this.floatingButton.clearAnimation();
                this.floatingButton.setVisibility(0);
            }
        }
    }

    // Recomputes the subtext from the switches and rebuilds the stamp with the current subject. It
    // then draws the preview from the rebuilt item with recreate false, so the annotation and its
    // color are kept.
    private void updatePreview() {
        if (this.customStamp != null) {
            String date = getDate();
            updateCustomStamp(this.customStamp.getLocalizedSubject(), date);
            StampDrawable createPreview = createPreview(this.customStamp.getLocalizedSubject(), this.customStamp.getSubtext(), false);
            this.previewImage.setImageDrawable(createPreview);
        }
    }

    private static void tintSwitchText(Switch tintedSwitch, int colorInt) {
        // The same color is used for the enabled state and for the empty default state set, so the
        // label keeps textColor whether the switch is enabled or not.
        tintedSwitch.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}, EMPTY_STATE_SET}, new int[]{colorInt, colorInt}));
    }

    // Subtext for the stamp depending on the date and time switches, or null when both are off.
    private String getDate() {
        // Date only gives the date string and time only gives the time string. With both on, the
        // first two checks fail and the third check passes, giving the date-time string; with both
        // off, the result is null.
        if (!this.dateSwitch.isChecked() && !this.timeSwitch.isChecked()) {
            return null;
        }
        if (this.dateSwitch.isChecked() && !this.timeSwitch.isChecked()) {
            return StringResources.getDateString(getContext());
        }
        if (this.dateSwitch.isChecked() || !this.timeSwitch.isChecked()) {
            return StringResources.getDateTimeString(getContext());
        }
        return StringResources.getTimeString(getContext());
    }

    // The first parameter is the subject. This builds a new CUSTOM stamp item with that subject
    // and subtext. It keeps the previous default PDF width and height and takes the text color
    // from stampAnnotation. If customStamp or stampAnnotation is null, customStamp becomes null
    // and createPreview returns null, which clears the preview image.
    private void updateCustomStamp(String customSubtext, String subtext) {
        if (this.customStamp == null || this.stampAnnotation == null) {
            this.customStamp = null;
        } else {
            this.customStamp = StampPickerItem.fromPredefinedType(getContext(), PredefinedStampType.CUSTOM).withLocalizedSubject(customSubtext).withSubtext(subtext).withSize(this.customStamp.getDefaultPdfWidth(), this.customStamp.getDefaultPdfHeight()).withTextColor(Integer.valueOf(this.stampAnnotation.getColor())).build();
        }
        StampDrawable createPreview = createPreview(customSubtext, subtext, false);
        this.previewImage.setImageDrawable(createPreview);
    }

    // Returns null when there is no stamp. It reuses stampAnnotation unless none exists or
    // recreate is true, and it writes the subject and subtext into that shared annotation as a
    // side effect.
    private StampDrawable createPreview(String customSubtext, String subtext, boolean recreate) {
        if (this.customStamp == null) {
            return null;
        }
        if (this.stampAnnotation == null || recreate) {
            this.stampAnnotation = this.customStamp.createStampAnnotation(0);
        }
        this.stampAnnotation.setLocalizedSubject(customSubtext);
        this.stampAnnotation.setSubtext(subtext);
        StampDrawable stampDrawable = new StampDrawable(getContext(), this.stampAnnotation);
        RectF boundingBox = this.stampAnnotation.getBoundingBox();
        // sort() swaps the edges so that left <= right and top <= bottom, which makes width and
        // height non-negative.
        boundingBox.sort();
        // PDF size is treated as dp. For example, a 200 by 60 box at density 2 gives a 400 by 120
        // pixel drawable.
        stampDrawable.setSize((int) ViewUtils.dpToPxFloat(getContext(), boundingBox.width()), (int) ViewUtils.dpToPxFloat(getContext(), boundingBox.height()));
        return stampDrawable;
    }

    public interface StampConfirmListener {
        void onStampConfirmed(StampPickerItem stampPickerItem);
    }
}
