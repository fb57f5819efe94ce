/*
 * Shows section items as covers in an ArrayAdapter: each cell loads the item's image URL through
 * the shared Volley loader, and tapping it opens DetailActivity for the item's media id. Cells are
 * reused through a ViewHolderItem stored in the view tag. A null item gets the local no-image
 * drawable instead of a network load.
 */
package br.com.fennobex.univer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import br.com.fennobex.base.images.ImageCacheManager;
import br.com.fennobex.looke.adapter.SectionItem;
import br.com.fennobex.univer.features.details.DetailActivity;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import org.universal.univer.R;

public class SectionAdapter extends ArrayAdapter<SectionItem> {

    private ImageLoader mImageLoader;
    private final LayoutInflater mLayoutInflater;
    /**
     * The same list given to the superclass; getCount reads its size, so changes to that list show
     * up in the count.
     */
    private List<SectionItem> mItems;

    /**
     * Package-private, so only code in this package can build the adapter.
     */
    SectionAdapter(Context context, List<SectionItem> items) {
        super(context, R.layout.view_cover, items);
        mLayoutInflater = LayoutInflater.from(context);
        mImageLoader = ImageCacheManager.getInstance().getImageLoader();
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem holder;
        // Read before inflation so the click listener below can capture it as a final local.
        final SectionItem currentItem = getItem(position);

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.view_cover, parent, false);
            holder = new ViewHolderItem();
            holder.mediaCover = (NetworkImageView) convertView.findViewById(R.id.media_cover);
            holder.mediaCover.setErrorImageResId(R.drawable.ic_no_image_univer);
            holder.videoClubStamp = (ImageView) convertView.findViewById(R.id.video_club_stamp);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }

        if (currentItem != null) {
            holder.mediaCover.setImageUrl(currentItem.getMediaImageUrl(), mImageLoader);
            holder.mediaCover.setErrorImageResId(R.drawable.ic_no_image_univer);
            // A new listener is set on each call so a reused cell opens the item it now shows, not
            // the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext().startActivity(DetailActivity.Companion.startWithMediaId(getContext(), currentItem.getMediaId()));
                }
            });
        } else {
            // Null items get the local drawable directly and no network request.
            holder.mediaCover.setImageResource(R.drawable.ic_no_image);
        }
        
        return convertView;
    }

    private static class ViewHolderItem {
        ImageView videoClubStamp;
        NetworkImageView mediaCover;
    }
}
