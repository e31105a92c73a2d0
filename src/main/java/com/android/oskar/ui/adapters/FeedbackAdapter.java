package com.android.oskar.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.oskar.data.Feedback;
import com.android.oskar.util.Convert;
import com.oskcar.app.R;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {

    private final List<Feedback> feedbacks = new ArrayList<>();

    public void setFeedbacks(List<Feedback> newItems) {
        feedbacks.clear();
        if (newItems != null && !newItems.isEmpty()) {
            feedbacks.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates a new object to contain the layout views.
     * @param parent The view group holding the adapter
     * @param viewType The type of the new view holder
     * @return A constructed view holder for this data set
     */
    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new FeedbackViewHolder(inflater.inflate(R.layout.item_feedback, parent, false));
    }

    /**
     * Binds view with the correct data at the given position.
     * @param holder The view holder.
     * @param position The position in the data set.
     */
    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {
        Feedback feedback = feedbacks.get(position);
        holder.penNameText.setText(feedback.penName);
        holder.dateText.setText(Convert.formatServerDateSlash(feedback.createDate));
        holder.ratingBar.setRating(feedback.rating);
        holder.commentText.setText(feedback.comment);
    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }

    static class FeedbackViewHolder extends RecyclerView.ViewHolder {

        TextView penNameText;
        TextView dateText;
        ScaleRatingBar ratingBar;
        TextView commentText;

        FeedbackViewHolder(View itemView) {
            super(itemView);
            penNameText = itemView.findViewById(R.id.text_username);
            dateText = itemView.findViewById(R.id.text_date);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            commentText = itemView.findViewById(R.id.text_comment);
        }
    }
}
