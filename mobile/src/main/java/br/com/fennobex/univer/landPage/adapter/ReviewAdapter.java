/*
 * Turns a list of review models into RecyclerView rows, one landing_review_cell per review.
 * swapData feeds the list and notifies the view. RecyclerView then sizes the list through
 * getItemCount, inflates rows in onCreateViewHolder and fills each one in onBindViewHolder, which
 * loads the reviewer photo with Picasso and sets the name, watch time and review text.
 */
package br.com.fennobex.univer.landPage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.landing.model.CommentsModel;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {

    private List<CommentsModel> mReviewList;
    private Context mContext;

    public ReviewAdapter(Context context) {
        this.mContext = context;
        this.mReviewList = new ArrayList<>();
    }

    /**
     * Appends to the list already held rather than replacing it, so two calls with the same
     * three-item list leave six rows. A null argument makes addAll throw NullPointerException.
     */
    public void swapData(final List<CommentsModel> reviewList) {
        if (this.mReviewList == null) {
            mReviewList = new ArrayList<>();
        }
        this.mReviewList.addAll(reviewList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReviewViewHolder(
                LayoutInflater.from(mContext)
                        .inflate(R.layout.landing_review_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
        // The size check skips binding while the list is empty; otherwise the position indexes
        // straight into mReviewList.
        if (mReviewList.size() > 0) {
            CommentsModel comments = mReviewList.get(position);
            Picasso.get().load(comments.photo).into(holder.photoImg);
            holder.personName.setText(comments.name);
            holder.timeWatched.setText(comments.timeWatching);
            holder.reviewDesc.setText(comments.description);
        }
    }

    @Override
    public int getItemCount() {
        return mReviewList.size();
    }

    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView photoImg;
        AppCompatTextView personName ;
        AppCompatTextView timeWatched;
        AppCompatTextView reviewDesc;

        /**
         * Looks up the four child views once per inflated cell, so binding does not repeat
         * findViewById.
         */
        public ReviewViewHolder(View view) {
            super(view);
            photoImg = view.findViewById(R.id.photo_img);
            personName = view.findViewById(R.id.person_name);
            timeWatched = view.findViewById(R.id.time_watched);
            reviewDesc = view.findViewById(R.id.review_desc);
        }
    }
}
