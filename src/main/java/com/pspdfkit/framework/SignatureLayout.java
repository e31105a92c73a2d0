/*
 * Shows a list of saved signatures and swaps it for an add-signature view, with a floating add or
 * delete button in the bottom end corner. setItems fills the shared adapter, and only its first
 * call decides whether the layout opens straight into add mode. Selection callbacks from the
 * adapter and accept/select callbacks from AddSignatureView arrive here and are passed on to the
 * Listener. Back presses come through dispatchKeyEvent and either slide back to the list or report
 * dismissal. State is saved through SavedState, and restoring it rebuilds every child view with
 * initViews.
 */
package com.pspdfkit.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.signatures.Signature;
import com.pspdfkit.signatures.SignatureManager;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * The only constructor takes a Context alone, so the layout is built in code rather than inflated
 * with XML attributes.
 */
@SuppressLint("ViewConstructor")
public final class SignatureLayout extends RelativeLayout implements AddSignatureView.SignatureListener,
        SignatureListAdapter.AdapterListener {

    /**
     * Created once and kept across initViews rebuilds, so items and selection survive when the
     * child views are recreated.
     */
    private final SignatureListAdapter adapter = new SignatureListAdapter();
    AddSignatureView addSignatureView;
    /**
     * May be null; every callback into it is guarded by a null check.
     */
    Listener listener;

    private SignatureTitleView titleView;
    private View listContainer;
    private FloatingActionButton addButton;
    private FloatingActionButton deleteButton;
    /**
     * Set only by setFullscreen; it gates the top inset and the onSignaturesChanged and
     * onSignaturesEmpty calls.
     */
    private boolean fullscreen = false;
    private int backgroundColor;
    private int cornerRadius;
    private ButtonClickListener clickListener = new ButtonClickListener();

    /**
     * True while the add-signature view is shown instead of the list; it also keeps the add button
     * hidden in updateFabs.
     */
    private boolean addingMode = false;
    /**
     * Set by the first setItems call or by a restore, so later setItems calls never force add
     * mode.
     */
    private boolean initialized = false;
    /**
     * False when the layout first opened with no signatures; back then dismisses instead of
     * returning to an empty list.
     */
    private boolean showList = true;

    public SignatureLayout(Context context) {
        // The superclass gets a theme wrapper chosen by ThemeColors.resolveStyle from the default
        // style attribute and resource, while initViews is handed the caller's unwrapped context.
        super(new ContextThemeWrapper(context, ThemeColors.resolveStyle(context, Attributes.defStyleAttr, Attributes.defStyleRes)));
        initViews(context);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Call setListener and setFullscreen before the first call, otherwise onAddModeChanged and
     * onSignaturesEmpty from the forced add mode are not delivered. Example: a first call with an
     * empty list sets showList to false and enters add mode without animation; a second call with
     * an empty list changes only the adapter.
     */
    public final void setItems(List<Signature> items) {
        adapter.setItems(items);

        if (!initialized) {
            if (items.isEmpty()) {
                // If no items were provided on first screen creation, just show the add screen.
                showList = false;
                enterAddMode(false);
            }
        }
        initialized = true;
    }

    /**
     * Removes all children first so it can run again from onRestoreInstanceState; addingMode and
     * the adapter must already hold their final values, because visibility, title and buttons are
     * derived from them here.
     */
    private void initViews(Context context) {
        removeAllViews();
        RoundedBackgroundHelper roundedBackgroundHelper = new RoundedBackgroundHelper(context);
        Attributes attrs = new Attributes(context);

        boolean addMode = addingMode;
        backgroundColor = attrs.backgroundColor;
        cornerRadius = roundedBackgroundHelper.getCornerRadius();
        setBackgroundColor(backgroundColor);

        // Let the adapter report selection changes to this layout.
        adapter.listener = this;

        // Title view
        titleView = new SignatureTitleView(context, roundedBackgroundHelper);
        titleView.setId(R.id.pspdf__signature_layout_title_view);
        titleView.setTitle(addMode ? R.string.pspdf__add_signature : R.string.pspdf__signatures);
        titleView.setBackButtonOnClickListener(clickListener);
        addView(titleView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // List
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, titleView.getId());
        listContainer =
                LayoutInflater.from(getContext()).inflate(R.layout.pspdf__recycler_view_with_empty_message, this, false);
        listContainer.setLayoutParams(params);
        listContainer.setVisibility(addMode ? View.GONE : View.VISIBLE);
        addView(listContainer);

        // Empty view
        final TextView emptyTextView = (TextView) listContainer.findViewById(R.id.pspdf__empty_text);
        // The empty message and the RecyclerView below are given opposite visibilities, both taken
        // from the adapter's current count.
        emptyTextView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        emptyTextView.setText(R.string.pspdf__no_signatures);

        // RecyclerView
        final RecyclerView recyclerView = (RecyclerView) listContainer.findViewById(R.id.pspdf__recycler_view);
        recyclerView.setId(R.id.pspdf__signature_items_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SignatureItemDecoration(getContext()));
        recyclerView.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

        // Make sure the correct view (empty or list) is visible when the adapter changes.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getItemCount() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });

        addSignatureView = new AddSignatureView(context);
        // The signers come from SignatureManager's static list as it stands when the views are
        // built.
        addSignatureView.setSigners(SignatureManager.getSigners());
        addSignatureView.setListener(this);
        addSignatureView.setId(R.id.pspdf__signature_layout_add_new_signature);
        addSignatureView.setLayoutParams(params);
        addSignatureView.setVisibility(addMode ? View.VISIBLE : View.GONE);
        addView(addSignatureView);

        // Make the view focusable so that back key events can be caught.
        setFocusableInTouchMode(true);
        requestFocus();

        // Initialize floating action buttons.
        int elementSize = ViewUtils.dpToPx(context, 56);
        LayoutParams fabLayoutParams = new LayoutParams(elementSize, elementSize);
        fabLayoutParams.alignWithParent = true;
        fabLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        fabLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        fabLayoutParams.setMarginEnd(ViewUtils.dpToPx(context, 16));
        fabLayoutParams.bottomMargin = ViewUtils.dpToPx(context, 16);

        addButton = new FloatingActionButton(context);
        addButton.setId(R.id.pspdf__signature_fab_add_new_signature);
        addButton.setCompatElevation(ViewUtils.dpToPx(context, 4));
        addButton.setUseCompatPadding(true);
        addButton.setSize(FloatingActionButton.SIZE_NORMAL);
        addButton.setBackgroundTintList(ColorStateList.valueOf(attrs.addIconBackgroundColor));
        addButton.setImageResource(attrs.addIconRes);
        addButton.setColorFilter(attrs.addIconColor);
        addButton.setClickable(true);
        addButton.setOnClickListener(clickListener);
        addView(addButton, fabLayoutParams);

        deleteButton = new FloatingActionButton(context);
        deleteButton.setId(R.id.pspdf__signature_fab_delete_selected_signatures);
        deleteButton.setUseCompatPadding(true);
        deleteButton.setCompatElevation(ViewUtils.dpToPx(context, 4));
        deleteButton.setBackgroundTintList(ColorStateList.valueOf(attrs.deleteIconBackgroundColor));
        deleteButton.setImageResource(attrs.deleteIconRes);
        deleteButton.setColorFilter(attrs.deleteIconColor);
        deleteButton.setClickable(true);
        deleteButton.setOnClickListener(clickListener);
        addView(deleteButton, fabLayoutParams);

        if (addMode) {
            this.addingMode = true;
        }

        updateFabs();
    }

    /**
     * Hides both buttons and scales them to zero, then shows at most one. Not adding and nothing
     * selected shows add; any selection shows delete, even in add mode; adding with no selection
     * leaves both hidden.
     */
    private void updateFabs() {
        addButton.setVisibility(GONE);
        deleteButton.setVisibility(GONE);
        addButton.setScaleX(0f);
        addButton.setScaleY(0f);
        deleteButton.setScaleX(0f);
        deleteButton.setScaleY(0f);

        if (!addingMode && adapter.selectedSignatures.isEmpty()) {
            addButton.setVisibility(VISIBLE);
            addButton.setScaleX(1f);
            addButton.setScaleY(1f);
        } else if (!adapter.selectedSignatures.isEmpty()) {
            deleteButton.setVisibility(VISIBLE);
            deleteButton.setScaleX(1f);
            deleteButton.setScaleY(1f);
        }
    }

    // region sub views

    @Override
    public final void onSignatureAccepted(Signature signature, boolean alreadyExists) {
        if (listener != null) {
            if (alreadyExists) {
                listener.onSignatureUnchosen(signature);
            } else {
                listener.onSignatureChosen(signature);
            }
            listener.onSignaturesChanged();
        }
    }

    @Override
    public final void onSignatureSelected(Signature signature) {
        if (listener != null) {
            listener.onSignatureChosen(signature);
        }
    }

    @Override
    public final void onSelectionChanged() {
        if (adapter.selectedSignatures.size() == 1) {
            fadeIn(addButton).andThen((fadeOut(deleteButton))).subscribe();
        }
    }

    @Override
    public final void onSelectionEmpty() {
        if (adapter.selectedSignatures.isEmpty()) {
            resetFabs();
        }
    }

    // endregion

    // region events
    public final void onBackPressed() {
        if (addingMode) {
            if (showList) {
                if (fullscreen && listener != null) {
                    listener.onSignaturesChanged();
                }

                // Cleared before the animations start, so the flag already reads list mode while
                // the add view is still sliding out.
                addingMode = false;
                titleView.setTitle(R.string.pspdf__signatures);
                // Both slides travel half the layout width and are merged with the add button fade
                // so they run together. The canvas is cleared only when all three complete, which
                // keeps the drawing visible while it slides away.
                Completable.create(new SlideAnimation(addSignatureView, SlideAnimation.SlideDirection.SLIDE_OUT_REVERSE, getWidth() / 2))
                        .mergeWith(Completable.create(new SlideAnimation(listContainer, SlideAnimation.SlideDirection.SLIDE_IN_REVERSE, getWidth() / 2)))
                        .mergeWith(fadeOut(addButton))
                        .subscribe(new Action() {
                            @Override
                            public void run() {
                                addSignatureView.canvasView.clear();
                            }
                        });
                if (listener != null) {
                    listener.onAddModeChanged(true);
                }
            } else {
                // If we were called for the first time without a list to display, just inform
                // the listener about dismissing.
                if (listener != null) {
                    if (fullscreen) {
                        listener.onSignaturesChanged();
                    }
                    listener.onDismissed();
                }
            }
        } else {
            if (listener != null) {
                listener.onDismissed();
            }
        }
    }

    /**
     * titleView must already exist, so this works only after construction.
     */
    public final void setFullscreen(boolean fullScreen) {
        fullscreen = fullScreen;
        titleView.setFullscreen(fullScreen, false);

        if (!fullScreen) {
            // fitSystemWindows applies the top inset only in fullscreen, so leaving fullscreen
            // resets it to zero here.
            titleView.setTopInset(0);
        }

        RoundedBackgroundHelper.setRoundedBackground(this, titleView, backgroundColor, cornerRadius, fullScreen);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        if (fullscreen) {
            titleView.setTopInset(insets.top);
        }
        return super.fitSystemWindows(insets);
    }

    // endregion

    // region Helpers
    @Override
    protected final Parcelable onSaveInstanceState() {
        // Only the mode flags and the adapter's two lists are stored; they are written to the
        // parcel in SavedState.writeToParcel.
        Parcelable defaultState = super.onSaveInstanceState();

        SavedState ss = new SavedState(defaultState);
        ss.addingMode = addingMode;
        ss.showList = showList;
        ss.signatures = adapter.signatures;
        ss.selectedSignatures = adapter.selectedSignatures;
        return ss;
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState; any other Parcelable throws
        // a ClassCastException.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        addingMode = ss.addingMode;
        // Marking the layout initialized stops a later setItems call with an empty list from
        // forcing add mode over the restored mode.
        initialized = true;

        // We set this before initViews, as that method creates the list, which will need this information.
        adapter.setItems(ss.signatures);
        adapter.selectedSignatures = ss.selectedSignatures;
        adapter.notifyDataSetChanged();

        // Runs after the adapter is restored, so the empty message, list visibility and buttons
        // are computed from the restored counts and selection.
        initViews(getContext());
        showList = ss.showList;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of the back key are consumed, and only the down event
        // triggers onBackPressed, so one press causes one back action. Other keys go to the
        // superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void resetFabs() {
        // Runs the deleteButton animation first and the addButton animation after it completes.
        fadeIn(deleteButton).andThen((fadeOut(addButton))).subscribe();
    }

    /**
     * The animated path comes from the add button; the unanimated path comes from the first empty
     * setItems call. That path calls updateFabs, which hides the add button because addingMode is
     * already true.
     */
    private void enterAddMode(boolean animated) {
        if (fullscreen && listener != null) {
            // Sent only in fullscreen, before the mode switch itself.
            listener.onSignaturesEmpty();
        }

        addingMode = true;
        titleView.setTitle(R.string.pspdf__add_signature);
        if (animated) {
            // The list slides out and the add view slides in by half the width, merged with the
            // add button animation so all three run together.
            Completable.create(new SlideAnimation(listContainer, SlideAnimation.SlideDirection.SLIDE_OUT, getWidth() / 2))
                    .mergeWith(Completable.create(new SlideAnimation(addSignatureView, SlideAnimation.SlideDirection.SLIDE_IN, getWidth() / 2)))
                    .mergeWith(fadeIn(addButton))
                    .subscribe();
        } else {
            listContainer.setVisibility(View.GONE);
            addSignatureView.setVisibility(View.VISIBLE);
            updateFabs();
        }
        if (listener != null) {
            listener.onAddModeChanged(false);
        }
    }

    // endregion
    private static Completable fadeIn(View view) {
        // Building the Completable starts nothing; the FabAnimation, given 100 here, runs only
        // when the result is subscribed to.
        return Completable.create(new FabAnimation(view, FabAnimation.FabAnimationType.FADE_IN, 100));
    }

    private static Completable fadeOut(View view) {
        return Completable.create(new FabAnimation(view, FabAnimation.FabAnimationType.FADE_OUT, 100));
    }

    public interface Listener {
        /**
         * Called when a signature has been chosen or added.
         *
         * @param signature The signature that was chosen.
         */
        void onSignatureChosen(Signature signature);

        /**
         * Called when a signature has been unchosen.
         *
         * @param signature The signature that was unchosen.
         */
        void onSignatureUnchosen(Signature signature);

        /**
         * Called when the selected signatures should be deleted.
         *
         * @param signatures The signatures that were deleted.
         */
        void onSignaturesDeleted(List<Signature> signatures);

        /**
         * Called when a new signature was added or a signature was unchosen.
         */
        void onSignaturesChanged();

        /**
         * Called when the add mode is changed. If exited is true, then the add mode was just exited.
         * If false, it was just entered.
         *
         * @param exited Whether the add mode was just entered or exited.
         */
        void onAddModeChanged(boolean exited);

        /**
         * Called when the add mode is entered while the layout is shown in fullscreen.
         */
        void onSignaturesEmpty();

        /**
         * Called when back is pressed and the layout should be dismissed.
         */
        void onDismissed();
    }


    // region subclasses

    static final class SavedState extends BaseSavedState {
        /**
         * Parcelable requires this CREATOR field to rebuild the state from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        boolean addingMode;
        boolean showList;
        List<Signature> signatures;
        List<Signature> selectedSignatures;

        public SavedState(Parcelable state) {
            super(state);
        }

        public SavedState(Parcel in) {
            super(in);
            // Only a byte of 1 reads as true; writeToParcel writes 1 or 0.
            addingMode = in.readByte() == 1;
            showList = in.readByte() == 1;
            int signaturesSize = in.readInt();
            signatures = new ArrayList<>(signaturesSize);
            for (int i = 0; i < signaturesSize; i++) {
                // Signature's class loader is passed so the parcel can resolve the Signature class
                // when unpacking.
                signatures.add(in.<Signature>readParcelable(Signature.class.getClassLoader()));
            }

            int selectedSignaturesSize = in.readInt();
            selectedSignatures = new ArrayList<>(selectedSignaturesSize);
            for (int i = 0; i < selectedSignaturesSize; i++) {
                selectedSignatures.add(in.<Signature>readParcelable(Signature.class.getClassLoader()));
            }
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (addingMode ? 1 : 0));
            out.writeByte((byte) (showList ? 1 : 0));
            // Both lists must be non-null here, since size() is called directly;
            // onSaveInstanceState fills them from the adapter.
            out.writeInt(signatures.size());
            for (Signature signature : signatures) {
                out.writeParcelable(signature, 0);
            }
            out.writeInt(selectedSignatures.size());
            for (Signature signature : selectedSignatures) {
                out.writeParcelable(signature, 0);
            }
        }
    }

    /**
     * One instance handles the title's back button and both floating buttons, telling them apart
     * by identity. Delete does nothing without a listener or with an empty selection.
     */
    final class ButtonClickListener implements OnClickListener {
        @Override
        public final void onClick(View view) {
            if (view == titleView.getBackButton()) {
                // Title view.
                onBackPressed();
            } else if (view == addButton) {
                // Add button.
                enterAddMode(true);
            } else if (view == deleteButton && listener != null) {
                // Delete button.
                if (!adapter.selectedSignatures.isEmpty()) {
                    // The listener gets a new list because clearSelection on the next line would
                    // otherwise empty the list it was handed.
                    listener.onSignaturesDeleted(new ArrayList<Signature>(adapter.selectedSignatures));
                    adapter.clearSelection();
                    resetFabs();
                }
            }
        }
    }


    /**
     * Reads the layout's colors and icons from the theme's default style attribute and resource.
     * No AttributeSet is passed, so values come only from the theme or the fallbacks given here.
     */
    final static class Attributes {
        private final static int[] attributeIds = R.styleable.pspdf__SignatureLayout;
        private static final int defStyleAttr = R.attr.pspdf__signatureLayoutStyle;
        private static final int defStyleRes = R.style.pspdf__SignatureLayout;

        private final int backgroundColor;
        private final int addIconRes;
        private final int addIconColor;
        private final int addIconBackgroundColor;
        private final int deleteIconRes;
        private final int deleteIconColor;
        private final int deleteIconBackgroundColor;

        public Attributes(Context context) {
            // Both the default style attribute and the default style resource are passed, so theme
            // values are used when present and the library style otherwise.
            TypedArray attr = context.getTheme().obtainStyledAttributes(null, attributeIds, defStyleAttr,
                    defStyleRes);

            // The fallbacks are a white background, a white add icon on the library color, and a
            // white delete icon on light red.
            backgroundColor = attr.getColor(R.styleable.pspdf__SignatureLayout_pspdf__backgroundColor,
                    ContextCompat.getColor(context, R.color.pspdf__color_white));
            addIconRes = attr.getResourceId(R.styleable.pspdf__SignatureLayout_pspdf__addSignatureIcon,
                    R.drawable.pspdf__ic_add);
            addIconColor = attr.getColor(R.styleable.pspdf__SignatureLayout_pspdf__addSignatureIconColor,
                    ContextCompat.getColor(context, R.color.pspdf__color_white));
            addIconBackgroundColor =
                    attr.getColor(R.styleable.pspdf__SignatureLayout_pspdf__addSignatureIconBackgroundColor,
                            ContextCompat.getColor(context, R.color.pspdf__color));
            deleteIconRes = attr.getResourceId(R.styleable.pspdf__SignatureLayout_pspdf__deleteSelectedSignaturesIcon,
                    R.drawable.pspdf__ic_delete);
            deleteIconColor = attr.getColor(R.styleable.pspdf__SignatureLayout_pspdf__deleteSelectedSignaturesIconColor,
                    ContextCompat.getColor(context, R.color.pspdf__color_white));
            deleteIconBackgroundColor =
                    attr.getColor(R.styleable.pspdf__SignatureLayout_pspdf__deleteSelectedSignaturesIconBackgroundColor,
                            ContextCompat.getColor(context, R.color.pspdf__color_red_light));

            //noinspection ResourceType
            attr.recycle();
        }
    }

    // endregion
}
