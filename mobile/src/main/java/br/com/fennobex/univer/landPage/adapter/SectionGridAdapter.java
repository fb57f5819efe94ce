/*
 * Shows a grid of cover images for landing-page sections. swapData installs a fresh copy of the
 * item list and refreshes the view. Each cell inflates landing_section_view_cover, and
 * onBindViewHolder loads the item's image URL into that cell with Glide.
 */
package br.com.fennobex.univer.landPage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.univer.landPage.model.GridSectionModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public class SectionGridAdapter extends RecyclerView.Adapter<SectionGridAdapter.SectionGridViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first swapData.
     */
    private List<GridSectionModel> medias = new ArrayList<>();
    private Context mContext;

    public SectionGridAdapter(Context context){
        this.mContext = context;
    }

    public void swapData(final List<GridSectionModel> medias){
        // Copies into a new list, so later changes to the caller's list do not reach the adapter;
        // a null argument throws NullPointerException in addAll.
        this.medias = new ArrayList<>();
        this.medias.addAll(medias);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SectionGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionGridViewHolder(
                LayoutInflater.from(mContext)
                        .inflate(R.layout.landing_section_view_cover, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionGridViewHolder holder, int position) {
        if (medias.size() > 0){
            GridSectionModel media = medias.get(position);
            // Glide center-crops the image to fill the cell and keeps both the source and the
            // transformed images in its disk cache.
            Glide.with(mContext)
                    .load(media.getImageUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.movieThumb);
        }

    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    public class SectionGridViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView movieThumb;

        public SectionGridViewHolder(View view) {
            super(view);
            movieThumb = view.findViewById(R.id.media_cover);
        }
    }
}
