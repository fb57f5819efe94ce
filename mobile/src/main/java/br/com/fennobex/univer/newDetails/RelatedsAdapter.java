/*
 * Recycler adapter for the related-media strip: it keeps its own copy of the media list, shows
 * each cover through a Volley NetworkImageView and sends a tapped media to the presenter's
 * showNewMedia. addAll and clear change the copy and refresh the whole list, so the caller drives
 * paging by appending batches.
 */
package br.com.fennobex.univer.newDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.base.images.ImageCacheManager;
import br.com.fennobex.framework.video.base.MediaImage;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.anim.AnimUtils;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public class RelatedsAdapter extends RecyclerView.Adapter<RelatedsAdapter.ViewHolder> {

    /**
     * The adapter's own list; the constructor copies the given list into it, so later changes to
     * the caller's list are not seen.
     */
    private List<Media> dataSet = new ArrayList<>();
    private ImageLoader mImageLoader;
    private NewDetailsContract.Presenter presenter;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView imageViewCover;
        public ImageView imageViewStamp;

        public ViewHolder(View v) {
            super(v);
            imageViewCover = (NetworkImageView) v.findViewById(R.id.media_cover);
            imageViewStamp = (ImageView) v.findViewById(R.id.video_club_stamp);
        }
    }

    public RelatedsAdapter(List<Media> data, NewDetailsContract.Presenter presenter) {
        this.dataSet.addAll(data);
        this.mImageLoader = ImageCacheManager.getInstance().getImageLoader();
        this.presenter = presenter;
    }

    /**
     * Appends and redraws every row, as the change is not reported by position.
     */
    public void addAll(List<Media> medias) {
        dataSet.addAll(medias);
        notifyDataSetChanged();
    }

    public void clear() {
        dataSet.clear();
        notifyDataSetChanged();
    }

    @Override
    public RelatedsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cover, parent, false);
        RelatedsAdapter.ViewHolder vh = new RelatedsAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RelatedsAdapter.ViewHolder holder, int position) {
        // The click listener captures this row's media, so a recycled holder gets a new listener
        // on each bind.
        final Media currentMedia = dataSet.get(position);
        holder.imageViewCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.imageViewCover.setErrorImageResId(R.drawable.ic_no_image);
        holder.imageViewCover.setDefaultImageResId(R.drawable.loadingimage_univer);

        holder.imageViewCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showNewMedia(currentMedia);
            }
        });

        // The cover uses the second image of the media
        if (currentMedia != null && currentMedia.getMediaImages() != null && currentMedia.getMediaImages().size() > 1) {
            String verticalImageString = currentMedia.getMediaImages().get(1).getImageUrl();
            holder.imageViewCover.setImageUrl(verticalImageString, mImageLoader);

            holder.imageViewCover.setVisibility(View.VISIBLE);
        } else {
            // With fewer than two images, the URL is cleared so a recycled view does not keep the
            // cover of an earlier media.
            holder.imageViewCover.setImageUrl(null, mImageLoader);
        }

        // Only a cover that is currently gone or invisible is faded in over 800 ms; a visible one
        // is left as is.
        if (holder.imageViewCover.getVisibility() == View.GONE || holder.imageViewCover.getVisibility() == View.INVISIBLE) {
            AnimUtils.fadeInView(holder.imageViewCover, 800L);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

}
