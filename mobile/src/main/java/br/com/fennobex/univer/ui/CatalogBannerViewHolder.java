/*
 * Shows one banner's image and forwards taps on the whole item to the adapter's click handler.
 * Each bind replaces the click listener and starts a new image load for the recycled view.
 */
package br.com.fennobex.univer.ui;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.banner.Banner;

import com.squareup.picasso.Picasso;

import org.universal.univer.R;

public class CatalogBannerViewHolder extends RecyclerView.ViewHolder {

    CatalogBannerAdapter adapter;
    ImageView imageView;
    Banner banner;

    public CatalogBannerViewHolder(@NonNull View itemView, CatalogBannerAdapter adapter) {
        super(itemView);

        imageView = itemView.findViewById(R.id.imageView);
        this.adapter = adapter;
    }

    public void setBanner(final Banner banner) {

        // The click listener captures the banner from this bind, so a recycled row reports the
        // banner it now shows.
        this.banner = banner;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A handler that is missing at tap time, or a null banner, leads only to a log
                // line.
                if (adapter.catalogBannerClick != null && banner != null) {
                    adapter.catalogBannerClick.onCatalogBannerClick(banner);
                } else {
                    Log.i("com.example.log","Error. Null references somewhere");
                }

            }
        });

        // Stops any load still pending for this recycled view, so an older banner's image cannot
        // arrive after the new one. banner must be non-null, because its image URL is read next.
        Picasso.get().cancelRequest(imageView);
        Picasso.get().load(Uri.parse(banner.getImageURLP())).into(imageView);
    }


}
