/*
 * Keeps a list of rating comments and binds each one to a card layout that shows the comment's
 * star rating and its text. The list only grows: the list-taking constructor copies the given
 * entries into the adapter's own list, and addData appends more entries and then asks the
 * RecyclerView to rebind every row.
 */
package br.com.fennobex.univer.newDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.rating.get.GetRatingCommentResponse;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public class CommentSlidePagerAdapter extends RecyclerView.Adapter<CommentSlidePagerAdapter.ViewHolder> {
    /**
     * Never null, so getItemCount works at once; an adapter built with the no-argument constructor
     * reports zero items until addData is called.
     */
    private List<GetRatingCommentResponse.Comment> dataSet = new ArrayList<>();

    public CommentSlidePagerAdapter(List<GetRatingCommentResponse.Comment> dataSet) {
        // addAll copies the elements, so later changes to the caller's list do not reach the
        // adapter; a null list throws NullPointerException.
        this.dataSet.addAll(dataSet);
    }

    public CommentSlidePagerAdapter(){}

    public void addData(List<GetRatingCommentResponse.Comment> comments) {
        // Appends rather than replaces, so passing the same comments twice shows each of them
        // twice.
        dataSet.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public CommentSlidePagerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_user_comment_item, viewGroup, false);

        return new CommentSlidePagerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CommentSlidePagerAdapter.ViewHolder viewHolder, int position) {
        GetRatingCommentResponse.Comment comment = dataSet.get(position);
        viewHolder.mRatingBar.setRating(comment.getRating());
        viewHolder.mUserComment.setText(comment.getContent());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mUserComment;
        private RatingBar mRatingBar;

        public ViewHolder(View view) {
            super(view);
            // The lookups run once per holder, so onBindViewHolder only sets values on views it
            // already holds.
            mUserComment = view.findViewById(R.id.txt_user_comment);
            mRatingBar = view.findViewById(R.id.ratingbar_user_rating);
        }
    }
}
