/*
 * Lets the user draw a new signature and hands it to a listener as a Signature. The canvas reports
 * drawing events back to this view. The first touch fades in the clear button, and a stroke with
 * enough points fades in the accept button. Clearing fades both buttons out, and restoring shows
 * them without animation. On accept, the drawn lines are rescaled, moved to the left edge and
 * flipped vertically within a height of 200, then passed on together with the store checkbox
 * state. The signer chip only appears once setSigners receives a non-empty map, and tapping it
 * opens a popup list that sets or clears the selected signer.
 */
package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.PopupWindowCompat;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.pspdfkit.R;
import com.pspdfkit.framework.ui.dialog.signatures.SignatureCanvasView;
import com.pspdfkit.framework.ui.dialog.signatures.SignatureControllerView;
import com.pspdfkit.framework.ui.dialog.signatures.SignerChip;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.signatures.Signature;
import com.pspdfkit.signatures.signers.Signer;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * View for adding a new signature.
 */
@SuppressLint("ViewConstructor")
public final class AddSignatureView extends RelativeLayout implements SignatureCanvasView.OnDrawingListener, SignatureControllerView.OnColorPickedListener {

    /**
     * Package-private so other code in this package can reach the canvas. It is assigned in the
     * constructor from the inflated layout.
     */
    @NonNull
    SignatureCanvasView canvasView;

    @Nullable
    private SignatureListener signatureListener;

    private FloatingActionButton clearButton;

    private FloatingActionButton acceptButton;

    private CheckBox storeCheckBox;

    private SignatureControllerView controllerView;

    private SignerChip signerChip;

    /**
     * Stays null until setSigners is called, and while it is null a tap on the signer chip does
     * nothing.
     */
    private Map<String, Signer> signers;

    /**
     * Only set through setSignerIdentifier, so it is either null or a key that was found in
     * signers at that time. It becomes the signer identifier of the accepted signature.
     */
    @Nullable private String selectedSignerIdentifier;

    public AddSignatureView(@NonNull final Context context) {
        super(context);
        // The layout must be inflated into this view before any findViewById call below, or those
        // lookups return null.
        LayoutInflater.from(context).inflate(R.layout.pspdf__signature_layout_add_new_signature, this, true);

        final Style style = new Style(context);
        setGravity(Gravity.CENTER);

        canvasView = findViewById(R.id.pspdf__signature_canvas_view);
        // Registering this view as the canvas listener is what drives the button animations in the
        // callbacks further down.
        canvasView.setListener(this);

        controllerView = findViewById(R.id.pspdf__signature_controller_view);
        controllerView.setListener(this);

        signerChip = findViewById(R.id.pspdf__signature_signer_chip);
        // Hidden until setSigners receives at least one signer.
        signerChip.setVisibility(GONE);
        signerChip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field into a local at click time, so a later setSigners call does not
                // affect the popup that is already built.
                final Map<String, Signer> signers = AddSignatureView.this.signers;
                if (signers != null) {
                    // The popup and its list are themed as a popup menu through a wrapped context.
                    Context popupWindowContext = new ContextThemeWrapper(getContext(), R.style.Widget_AppCompat_PopupMenu);
                    final SignerListView listView = new SignerListView(popupWindowContext);
                    listView.setSigners(signers);
                    listView.setSelectedSignerIdentifier(selectedSignerIdentifier);

                    final WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

                    int maxAvailableWidth;
                    int maxAvailableHeight;
                    if (windowManager != null) {
                        final Point displaySize = new Point();
                        windowManager.getDefaultDisplay().getSize(displaySize);
                        // The width subtracts the start padding twice as a horizontal inset. For
                        // example, a 1080 px display with 24 px start padding gives a limit of
                        // 1032 px, and the height subtracts the top and bottom padding.
                        maxAvailableWidth = displaySize.x - getPaddingStart() * 2;
                        maxAvailableHeight = displaySize.y - getPaddingTop() - getPaddingBottom();
                    } else {
                        // Without a window manager, this view's own measured size becomes the
                        // limit.
                        maxAvailableWidth = getMeasuredWidth();
                        maxAvailableHeight = getMeasuredHeight();
                    }

                    // Measures with AT_MOST, so the list can wrap its content but never grows past
                    // the available space.
                    listView.measure(
                            MeasureSpec.makeMeasureSpec(maxAvailableWidth, MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(maxAvailableHeight, MeasureSpec.AT_MOST));

                    final PopupWindow window = new PopupWindow(popupWindowContext);
                    window.setContentView(listView);
                    window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                    window.setOutsideTouchable(true);
                    // With overlap enabled, the dropdown is drawn over the chip instead of below
                    // it.
                    PopupWindowCompat.setOverlapAnchor(window, true);
                    // From API 23 (M) the popup gets no background at all, and older versions get
                    // a fully transparent ColorDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        window.setBackgroundDrawable(null);
                    } else {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    listView.setOnSignerClickedListener(new SignerListView.OnSignerClickedListener() {
                        @Override
                        public void onSignerClicked(@NonNull String signerIdentifier) {
                            // Picking a signer stores the identifier, updates the chip and closes
                            // the popup.
                            setSignerIdentifier(signerIdentifier);
                            window.dismiss();
                        }

                        @Override
                        public void onDeleteRequested() {
                            // A delete request clears the selection, which puts the chip back into
                            // its empty state.
                            setSignerIdentifier(null);
                            window.dismiss();
                        }
                    });

                    window.showAsDropDown(signerChip, 0, 0);
                }
            }
        });
        // Starts the chip in its no-signer state.
        signerChip.setSigner(null);

        storeCheckBox = findViewById(R.id.pspdf__signature_store_checkbox);
        acceptButton = findViewById(R.id.pspdf__signature_fab_accept_edited_signature);
        acceptButton.setBackgroundTintList(ColorStateList.valueOf(style.acceptIconBackground));
        acceptButton.setImageResource(style.acceptIconRes);
        acceptButton.setColorFilter(style.acceptIconTint);
        // Both buttons start at zero scale so they are invisible until a fade-in animation scales
        // them up.
        acceptButton.setScaleX(0f);
        acceptButton.setScaleY(0f);
        acceptButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final SignatureCanvasView view = canvasView;
                final String signerIdentifier = selectedSignerIdentifier;
                final Signature signature;
                // With no lines, no signature is built and the listener is not called.
                if (view.lines.isEmpty()) {
                    signature = null;
                } else {
                    // Divides the coordinates by the canvas scale factor and replaces the canvas's
                    // own lines with the result.
                    view.lines = SignatureCanvasView.scaleLines(view.lines, 1f / view.scaleFactor);
                    // Find the smallest x and the largest y of all points.
                    final Iterator<SignatureCanvasView.DrawnLine> iterator = view.lines.iterator();
                    // minX starts at Float.MAX_VALUE so that any point lowers it, and maxY starts
                    // at 0.
                    float minX = Float.MAX_VALUE;
                    float maxY = 0f;
                    while (iterator.hasNext()) {
                        for (PointF point : SignatureCanvasView.DrawnLine.getPoints(iterator.next())) {
                            if (point.x < minX) {
                                minX = point.x;
                            }
                            if (point.y > maxY) {
                                maxY = point.y;
                            }
                        }
                    }
                    // Move the points to the left edge and flip them vertically.
                    final float offsetY = 200f - maxY;
                    // Each point becomes x - minX and maxY - y, changed in place on the canvas's
                    // points. For example, with minX 12 and maxY 150, the point (12, 150) becomes
                    // (0, 0) and (40, 30) becomes (28, 120), so the lowest drawn point ends up at
                    // y 0.
                    final List<List<PointF>> lines = new ArrayList<>();
                    for (SignatureCanvasView.DrawnLine line : view.lines) {
                        for (PointF point : SignatureCanvasView.DrawnLine.getPoints(line)) {
                            point.x -= minX;
                            point.y += offsetY;
                            point.y = 200f - point.y;
                        }
                        // The list that is added shares the same point objects that were just
                        // changed.
                        lines.add(SignatureCanvasView.DrawnLine.getPoints(line));
                    }
                    final BiometricSignatureData biometricData = view.createBiometricSignatureData();
                    // Uses the canvas's current ink color, a fixed 4f, the selected signer
                    // identifier (which may be null) and the canvas's biometric data.
                    signature = Signature.create(view.inkColor, 4f, lines, signerIdentifier, biometricData);
                }

                if (signatureListener != null && signature != null) {
                    // The second argument passes on whether the user ticked the store checkbox.
                    signatureListener.onSignatureAccepted(signature, storeCheckBox.isChecked());
                }
            }
        });

        clearButton = findViewById(R.id.pspdf__signature_fab_clear_edited_signature);
        clearButton.setImageResource(style.clearIconRes);
        // Unlike the accept icon, the clear icon is tinted with SRC_ATOP.
        clearButton.setColorFilter(style.clearIconTint, PorterDuff.Mode.SRC_ATOP);
        clearButton.setBackgroundTintList(ColorStateList.valueOf(style.clearIconBackground));
        clearButton.setScaleX(0f);
        clearButton.setScaleY(0f);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                canvasView.clearSignature();
            }
        });
    }

    public final void setSigners(@Nullable Map<String, Signer> signers) {
        this.signers = signers;

        // An empty map is treated the same as null, so the chip is hidden.
        final boolean shouldBeVisible = signers != null && signers.size() > 0;
        signerChip.setVisibility(shouldBeVisible ? VISIBLE : GONE);
    }

    public final void setListener(@Nullable SignatureListener listener) {
        signatureListener = listener;
    }

    // Handlers
    @Override
    protected final Parcelable onSaveInstanceState() {
        // Only the ink color is saved here. The drawn strokes are not part of this state.
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.inkColor = canvasView.getInkColor();
        return savedState;
    }

    @SuppressWarnings("all")
    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState above.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        canvasView.setInkColor(savedState.inkColor);
        // Also moves the color picker's selection, so it matches the restored ink.
        controllerView.setCurrentlySelectedColor(savedState.inkColor);
    }

    final void setSignerIdentifier(@Nullable String identifier) {
        // If there is no map, or the identifier is not in it, the selection is cleared, so the
        // field never names a signer that is not in the map.
        final Signer signer = signers != null ? signers.get(identifier) : null;
        this.selectedSignerIdentifier = signer == null ? null : identifier;

        // Animates the layout change caused by the chip switching between its signer and empty
        // states.
        TransitionManager.beginDelayedTransition(this);
        signerChip.setSigner(signer);
    }

    @Override
    public final void onSignatureCleared() {
        // Both fade-outs are merged and started together, and no one waits for them to finish.
        fadeOut(acceptButton).mergeWith(fadeOut(clearButton)).subscribe();
    }

    @Override
    public final void onDrawingStarted() {
        fadeIn(clearButton).subscribe();
    }

    @Override
    public final void onStrokeAdded() {
        // The visibility check keeps the animation from restarting on every stroke. hasStrokes
        // keeps a single-point tap from enabling accept.
        if (acceptButton.getVisibility() != VISIBLE && hasStrokes()) {
            fadeIn(acceptButton).subscribe();
        }
    }

    @Override
    public final void onSignatureRestored() {
        // Jumps straight to the final shown state without animation. The clear button is shown
        // even when hasStrokes is false.
        if (hasStrokes()) {
            acceptButton.setVisibility(VISIBLE);
            acceptButton.setScaleX(1f);
            acceptButton.setScaleY(1f);
        }
        clearButton.setVisibility(VISIBLE);
        clearButton.setScaleX(1f);
        clearButton.setScaleY(1f);
    }

    private boolean hasStrokes() {
        final List<SignatureCanvasView.DrawnLine> currentLines = canvasView.getCurrentLines();
        // True for two or more lines, or for one line with at least two points. For example, a
        // single tap that records one point gives false.
        return (currentLines.size() > 1 || (currentLines.size() == 1 && currentLines.get(0).points.size() > 1));
    }

    @Override
    public final void onColorPicked(int color) {
        canvasView.setInkColor(color);
    }

    // Statics
    private static Completable fadeOut(View view) {
        // The animation runs only when the returned Completable is subscribed, and both helpers
        // pass the same value, 200.
        return Completable.create(new FabAnimation(view, FabAnimation.FabAnimationType.FADE_OUT, 200));
    }

    private static Completable fadeIn(View view) {
        return Completable.create(new FabAnimation(view, FabAnimation.FabAnimationType.FADE_IN, 200));
    }


    // Listener
    public interface SignatureListener {

        /**
         * storeSignature carries the checked state of the store checkbox at the moment of
         * acceptance.
         */
        void onSignatureAccepted(@NonNull Signature signature, boolean storeSignature);
    }

    // Support classes
    static final class Style {

        @DrawableRes final int clearIconRes;

        @ColorInt final int clearIconTint;

        @ColorInt final int clearIconBackground;

        @DrawableRes final int acceptIconRes;

        @ColorInt final int acceptIconTint;

        @ColorInt final int acceptIconBackground;

        private final int[] attrs = R.styleable.pspdf__SignatureLayout;

        private final int attrStyle = R.attr.pspdf__signatureLayoutStyle;

        private final int styleRes = R.style.pspdf__SignatureLayout;

        public Style(Context c) {
            // Resolves values from the theme's signature layout style attribute, falls back to the
            // default style resource, and uses the literal defaults below for any attribute that
            // is still unset.
            final TypedArray a = c.getTheme().obtainStyledAttributes(null, this.attrs, this.attrStyle, this.styleRes);
            this.clearIconRes = a.getResourceId(R.styleable.pspdf__SignatureLayout_pspdf__clearSignatureCanvasIcon, R.drawable.pspdf__ic_delete);
            this.clearIconTint = a.getColor(R.styleable.pspdf__SignatureLayout_pspdf__clearSignatureCanvasIconColor, Color.WHITE);
            this.clearIconBackground = a.getColor(R.styleable.pspdf__SignatureLayout_pspdf__clearSignatureCanvasIconBackgroundColor, Color.GRAY);
            this.acceptIconRes = a.getResourceId(R.styleable.pspdf__SignatureLayout_pspdf__acceptSignatureIcon, R.drawable.pspdf__ic_done);
            this.acceptIconTint = a.getColor(R.styleable.pspdf__SignatureLayout_pspdf__acceptSignatureIconColor, ContextCompat.getColor(c, R.color.pspdf__color_white));
            this.acceptIconBackground = a.getColor(R.styleable.pspdf__SignatureLayout_pspdf__acceptSignatureIconBackgroundColor, ContextCompat.getColor(c, R.color.pspdf__color_teal));
            // The TypedArray is recycled only after every value has been read.
            a.recycle();
        }
    }

    @SuppressWarnings("NullableProblems")
    static final class SavedState extends BaseSavedState {

        /**
         * The Parcelable creator the framework uses to rebuild the state after recreation.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public final SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public final SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @ColorInt
        private int inkColor;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source) {
            super(source);
            // Must read the fields in the same order that writeToParcel writes them, which here is
            // just the ink color after the superclass state.
            inkColor = source.readInt();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(inkColor);
        }
    }
}
