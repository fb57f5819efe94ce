/*
 * Feeds a list of banners to a RecyclerView, creating one view holder per item from the banner
 * layout. Each holder keeps a reference to the adapter so a click can reach the public click
 * handler. The handler is read at click time, so it can be set after the adapter is attached. The
 * list reference is stored as given, and its size is the item count.
 */
package br.com.fennobex.univer.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.banner.Banner;

import java.util.ArrayList;

import org.universal.univer.R;

public class CatalogBannerAdapter extends RecyclerView.Adapter<CatalogBannerViewHolder> {

    private Context mContext;
    private ArrayList<Banner> mBanners;

    /**
     * Notified with the tapped banner; may stay null, in which case clicks only log.
     */
    public CatalogBannerClickHandler catalogBannerClick;

    public CatalogBannerAdapter(Context context, ArrayList<Banner> banners) {
        this.mContext = context;
        this.mBanners = banners;
    }

    @NonNull
    @Override
    public CatalogBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate the layout to instance of view
        View view = LayoutInflater.from(mContext).inflate(R.layout.temp_banner_layout, parent, false);
        // The adapter passes itself so the holder can look up catalogBannerClick when the user
        // taps.
        return new CatalogBannerViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull CatalogBannerViewHolder holder, int position) {
        holder.setBanner(mBanners.get(position));
    }

    @Override
    public int getItemCount() {
        return mBanners.size();
    }

    /**
     * Callback for banner taps, reachable only inside this package.
     */
    interface CatalogBannerClickHandler {
        void onCatalogBannerClick(Banner banner);
    }

}
