/*
 * Shows each downloaded media as a row with a cover decoded from a local file, its name, and
 * download and play controls bound to that media. getView inflates the layout only when no
 * recycled view is given, caches the child views in a ViewHolder kept as the view's tag, then
 * fills the holder from the item at that position. The download button reports deletions to the
 * hosting context when that context implements OnMediaDeletedListener.
 */
package br.com.fennobex.looke.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennobex.framework.video.base.MediaImage;
import br.com.fennobex.framework.video.downloader.DownloadedMedia;
import br.com.fennobex.framework.video.downloader.listeners.OnMediaDeletedListener;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.ui.components.PlayButton;
import br.com.fennobex.looke.ui.components.downloadbutton.DownloadButton;

import java.util.List;

public class OfflineMediasAdapter extends ArrayAdapter<DownloadedMedia> {

    private LayoutInflater mLayoutInflater;
    /**
     * Layout inflated for each new row; it must contain the media_cover, text_media_title,
     * download and button_play views, or the later calls on the holder fail.
     */
    private int mResourceId;

    public OfflineMediasAdapter(Context context, int resource, List<DownloadedMedia> objects) {
        super(context, resource, objects);
        mLayoutInflater = LayoutInflater.from(context);
        mResourceId = resource;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mResourceId, parent, false);

            holder = new ViewHolder();
            holder.mCover = (ImageView) convertView.findViewById(R.id.media_cover);
            holder.mMediaTitle = (TextView) convertView.findViewById(R.id.text_media_title);
            holder.mDownloadButton = (DownloadButton) convertView.findViewById(R.id.download);
            holder.mPlayButton = (PlayButton) convertView.findViewById(R.id.button_play);

            // The listener is set only when a row is first inflated; recycled rows keep the one
            // they already have, which is the same adapter context.
            if (getContext() instanceof OnMediaDeletedListener) {
                holder.mDownloadButton.setOnMediaDeletedListener((OnMediaDeletedListener) getContext());
            }

            // Keeping the holder as the tag lets recycled rows skip the findViewById lookups in
            // the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DownloadedMedia downloadedMedia = getItem(position);

        if (downloadedMedia != null && downloadedMedia.getMedia() != null) {
            Media media = downloadedMedia.getMedia();

            if (media.getMediaImages() != null && media.getMediaImages().size() > 0) {
                String bestImageUrl = "";
                int maiorTamanho = 0;
                // Picks the image with the highest rank: type -1 ranks 335, -2 ranks 200, -3 ranks
                // 127, and any other type ranks 0 and can never win. With images of types -3 and
                // -1 the -1 image is chosen; among equal types the first stays because the test is
                // strictly greater.
                for (MediaImage mi : media.getMediaImages()) {
                    int tamanho = 0;
                    switch (mi.getType()) {
                        case -1:
                            tamanho = 335;
                            break;
                        case -2:
                            tamanho = 200;
                            break;
                        case -3:
                            tamanho = 127;
                            break;
                    }
                    if (tamanho > maiorTamanho) {
                        maiorTamanho = tamanho;
                        bestImageUrl = mi.getImageUrl();
                    }
                }

                // The chosen URL is used as a local file path, since decodeFile reads from the
                // file system.
                Bitmap photo = BitmapFactory.decodeFile(bestImageUrl);

                holder.mCover.setImageBitmap(photo);
            }

            if (media.getMediaDetails() != null) {
                holder.mMediaTitle.setText(media.getMediaDetails().getName());
            }

            holder.mDownloadButton.setMedia(media);
            // The play button also receives the saved playback position of this download.
            holder.mPlayButton.setMedia(media, downloadedMedia.getLastPosition());
        }

        return convertView;
    }

    private static class ViewHolder {
        ImageView mCover;
        TextView mMediaTitle;
        DownloadButton mDownloadButton;
        PlayButton mPlayButton;
    }
}
