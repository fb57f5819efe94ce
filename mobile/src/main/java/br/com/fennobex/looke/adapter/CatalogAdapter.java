/*
 * RecyclerView adapter that shows a growing list of Media covers, one view_cover layout each.
 * Callers append pages through addValue. Binding a row loads the cover URL chosen by
 * SectionItem.getCoverUrl through the shared Volley ImageLoader from ImageCacheManager. It also
 * sets a click listener that passes the media and the tapped view to the listener given at
 * construction.
 */
package br.com.fennobex.looke.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.base.images.ImageCacheManager;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.R;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of media covers; a tap hands the media and the tapped view to the listener.
 */
public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Media media, View view);
    }

    /**
     * Entries are only ever appended, never removed, so a media keeps its position as pages are
     * added.
     */
    private final List<Media> mDataSet = new ArrayList<>();
    private final OnItemClickListener mOnItemClickListener;
    private final ImageLoader mImageLoader;

    static class ViewHolder extends RecyclerView.ViewHolder {
        NetworkImageView mediaCover;

        ViewHolder(View itemView) {
            super(itemView);
            mediaCover = itemView.findViewById(R.id.media_cover);
        }
    }

    public CatalogAdapter(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // Fetched once, at construction, from the image cache singleton; every holder uses this
        // same loader.
        mImageLoader = ImageCacheManager.getInstance().getImageLoader();
    }

    /**
     * Appends the medias after the ones already shown.
     */
    public void addValue(List<Media> medias) {
        mDataSet.addAll(medias);
        // Notifies a change of the whole data set, so every row is rebound, not only the appended
        // ones.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cover, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Media media = mDataSet.get(position);
        // Set on every bind, because holders are recycled; the error image shows when loading the
        // URL fails.
        holder.mediaCover.setErrorImageResId(R.drawable.ic_no_image);
        holder.mediaCover.setImageUrl(SectionItem.getCoverUrl(media), mImageLoader);
        // The lambda captures this position's media, so a recycled holder gets a new listener that
        // points at its current item.
        holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(media, view));
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }
}
