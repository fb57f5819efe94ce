/*
 * Shows media covers in an ArrayAdapter, one view_cover cell per Media, with the picture loaded by
 * a Volley NetworkImageView through the shared loader from ImageCacheManager. getView reuses a
 * recycled cell by reading its ViewHolder from the view tag, sets crop, loading and error images,
 * then loads the URL of the first image of the media. Media with no images gets no URL set.
 */
package br.com.fennobex.univer.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import br.com.fennobex.base.images.ImageCacheManager;
import br.com.fennobex.framework.video.model.Media;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import org.universal.univer.R;

public class MoreAdapter extends ArrayAdapter<Media> {

    private ImageLoader mImageLoader;
    
    public MoreAdapter(Context context, List<Media> medias) {
        super(context, R.layout.view_cover, medias);
        mImageLoader = ImageCacheManager.getInstance().getImageLoader();
        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(R.dimen.cover_aspect_ration, typedValue, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder data = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_cover, parent, false);
            data = new ViewHolder();
            data.imageViewCover = (NetworkImageView) convertView.findViewById(R.id.media_cover);
            data.imageViewStamp = (ImageView) convertView.findViewById(R.id.video_club_stamp);
            convertView.setTag(data);
        } else {
            data = (ViewHolder) convertView.getTag();
        }

        // Loading and error images are set on every call, before the early return, so they apply
        // to reused cells too.
        Media media = getItem(position);
        data.imageViewCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        data.imageViewCover.setErrorImageResId(R.drawable.ic_no_image_univer);
        data.imageViewCover.setDefaultImageResId(R.drawable.loadingimage_univer);
        
        if (media == null || media.getMediaImages() == null || media.getMediaImages().isEmpty()) {
            return convertView;
        }

        // Only the first entry of the image list is used; the emptiness check above makes index 0
        // valid.
        String thumb = media.getMediaImages().get(0).getImageUrl();

        data.imageViewCover.setImageUrl(thumb, mImageLoader);
        
        return convertView;
    }

    private class ViewHolder {
        NetworkImageView imageViewCover;
        ImageView imageViewStamp;
    }
    
}
