package com.pspdfkit.framework;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pspdfkit.R;
import com.pspdfkit.signatures.signers.Signer;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This view displays a list of all {@link Signer}s that a document can be signed with.
 */
public final class SignerListView extends CardView {

    /**
     * Represents an adapter for the signer list view, which allows to access data for the view.
     */
    final class SignerAdapter extends RecyclerView.Adapter {

        private SignerAdapter() {
            // This is a data accessor to put data in the recycler view.
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            SignerViewHolder holder = (SignerViewHolder) viewHolder;

            final Map.Entry<String, Signer> item = signerEntries.get(i);
            Signer signer = item.getValue();
            final String currentSignerIdentifier = item.getKey();


            holder.nameView.setText(signer.getDisplayName());
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (onSignerClickedListener != null) {
                        onSignerClickedListener.onSignerClicked(currentSignerIdentifier);
                    }
                }
            });


            final SelectedSignerView.DeleteListener deleteListener = new SelectedSignerView.DeleteListener() {
                @Override
                public final void onDelete() {
                    if (onSignerClickedListener != null) {
                        onSignerClickedListener.onDeleteRequested();
                    }
                }
            };

            if (holder.itemView instanceof SelectedSignerView) {
                SelectedSignerView view = (SelectedSignerView) holder.itemView;
                view.setOnDeleteButtonClickedListener(deleteListener);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view;
            if (i == 0) {
                view = new SelectedSignerView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pspdf__signer_list_item, parent, false);
                TextView textView = (TextView) view;
                TextViewUtils.applyColor(textView, ContextCompat.getColor(getContext(), R.color.pspdf__color_gray));
            }
            return new SignerViewHolder(view);
        }

        @Override
        public final int getItemViewType(int position) {
            return selectedSignerIdentifier != null && position == 0 ? 0 : 1;
        }

        @Override
        public final int getItemCount() {
            return signerEntries != null ? signerEntries.size() : 0;
        }
    }

    /**
     * Defines a signer callback, which is triggered when the user clicks on a signer.
     */
    public interface OnSignerClickedListener {
        /**
         * Called when a signer has been clicked.
         *
         * @param signerIdentifier Identifier of the signer who was clicked.
         */
        void onSignerClicked(String signerIdentifier);

        /**
         * Called when deletion of the selected signer has been requested.
         */
        void onDeleteRequested();
    }

    /**
     * Provides access to a view.
     */
    static final class SignerViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        SignerViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.pspdf__signature_list_signer_item_textview);
        }
    }

    private List<Map.Entry<String, Signer>> signerEntries;
    private SignerAdapter adapter;
    private String selectedSignerIdentifier;
    OnSignerClickedListener onSignerClickedListener;

    public SignerListView(Context context) {
        super(context);

        LayoutInflater.from(getContext()).inflate(R.layout.pspdf__signer_list_view_popup, this, true);

        // Find all views.
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.pspdf__signerRecyclerList);

        adapter = new SignerAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        if (mode == MeasureSpec.EXACTLY) {
            maxWidth = measuredWidth;
        } else if (mode != MeasureSpec.AT_MOST) {
            maxWidth = Integer.MAX_VALUE;
        }
        // Limit the width to multiples of a certain amount, so that the signature list view can transition smoothly.
        int widthMultiple = getResources().getDimensionPixelSize(R.dimen.pspdf__signature_signer_list_width_multiple);
        int width = widthMultiple * ((int) Math.ceil((float) measuredWidth / widthMultiple));
        super.onMeasure(MeasureSpec.makeMeasureSpec(width <= maxWidth ? width : measuredWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    public final void setOnSignerClickedListener(OnSignerClickedListener onSignerClickedListener) {
        this.onSignerClickedListener = onSignerClickedListener;
    }

    /**
     * Sets the identifier of the selected signer. This will attempt to sort the signer list.
     *
     * @param signerIdentifier The identifier of the selected signer.
     */
    public final void setSelectedSignerIdentifier(String signerIdentifier) {
        if ((selectedSignerIdentifier == null && signerIdentifier != null) || (selectedSignerIdentifier != null && !selectedSignerIdentifier.equals(signerIdentifier))) {
            // Only sort if selected signer identifier has changed.
            selectedSignerIdentifier = signerIdentifier;
            sortAndRefresh();
        }
    }

    public final void setSigners(Map<String, Signer> identifiedSigners) {
        signerEntries = new LinkedList<Map.Entry<String, Signer>>(identifiedSigners.entrySet());
        sortAndRefresh();
    }

    private void sortAndRefresh() {
        if (signerEntries == null) {
            return;
        }
        // Ensure the selected signer is at the start of the list.
        final String selected = selectedSignerIdentifier;
        Collections.sort(signerEntries, new Comparator<Map.Entry<String, Signer>>() {
            private Collator collator = Collator.getInstance();

            @Override
            public final int compare(Map.Entry<String, Signer> one, Map.Entry<String, Signer> two) {
                if (one.getKey().equals(selected)) {
                    return -1;
                } else if (two.getKey().equals(selected)) {
                    return 1;
                } else {
                    return collator.compare(one.getValue().getDisplayName(), two.getValue().getDisplayName());
                }
            }
        });
        adapter.notifyDataSetChanged();
    }
}
