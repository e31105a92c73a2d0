/*
 * Keeps the shown signatures and the selected ones in two lists. Whether selectedSignatures is
 * empty decides what a tap does, so selection mode starts with the first long press and ends when
 * the last signature is deselected. Each selection change redraws the affected row and is reported
 * through the optional AdapterListener.
 */
package com.pspdfkit.framework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pspdfkit.signatures.Signature;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored signatures of the signature dialog. A tap picks a signature, or, while some are
 * selected, toggles its selection; a long press starts or toggles the selection.
 */
final class SignatureListAdapter extends RecyclerView.Adapter<SignatureListAdapter.ViewHolder> {

    interface AdapterListener {
        void onSignatureSelected(Signature signature);

        void onSelectionChanged();

        void onSelectionEmpty();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final SignatureListItemView view;

        ViewHolder(SignatureListItemView view) {
            super(view);
            this.view = view;
        }
    }

    /**
     * May be null; every callback is then skipped.
     */
    AdapterListener listener;
    List<Signature> signatures = new ArrayList<>();
    List<Signature> selectedSignatures = new ArrayList<>();

    void setItems(List<Signature> items) {
        signatures = new ArrayList<>(items);
        // Drops selections that are no longer among the items, going by Signature equality, so the
        // selection stays a subset of the list.
        selectedSignatures.retainAll(signatures);
        notifyDataSetChanged();
    }

    /**
     * The listener is not told of this change.
     */
    void clearSelection() {
        selectedSignatures.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return signatures.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SignatureListItemView view = new SignatureListItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Signature signature = signatures.get(position);
        holder.view.setSignature(signature);
        holder.view.setChecked(selectedSignatures.contains(signature));
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a signature is only possible while nothing is selected.
                if (selectedSignatures.isEmpty()) {
                    if (listener != null) {
                        listener.onSignatureSelected(signature);
                    }
                } else {
                    // Reads the position at click time rather than at bind time, because rows can
                    // move after they are bound.
                    toggleSelection(signature, holder.getAdapterPosition());
                }
            }
        });
        holder.view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toggleSelection(signature, holder.getAdapterPosition());
                return true;
            }
        });
    }

    private void toggleSelection(Signature signature, int position) {
        // remove returns false when the signature was not selected, so it is added instead.
        // Example: with {A} selected, toggling A empties the list and onSelectionEmpty is called.
        if (!selectedSignatures.remove(signature)) {
            selectedSignatures.add(signature);
        }
        notifyItemChanged(position);
        if (listener != null) {
            if (selectedSignatures.isEmpty()) {
                listener.onSelectionEmpty();
            } else {
                listener.onSelectionChanged();
            }
        }
    }
}
