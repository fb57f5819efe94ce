/*
 * Keeps a media's images under the downloads directory in images/<mediaId>/. It lists the files
 * already saved there and downloads new ones over HTTP. getLocalImages turns each saved file into
 * a MediaImage whose type comes from a marker in the file name. persistImage writes a remote image
 * into the same folder on a background thread, naming it after the last segment of its URL.
 */
package br.com.fennobex.framework.video.localstorage;

import android.content.Context;

import br.com.fennobex.base.FileUtils;
import br.com.fennobex.framework.video.base.MediaImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

class MediaImageManager {

    private Context mContext;


    MediaImageManager(Context ctx) {

        mContext = ctx;
    }

    @Override
    protected void finalize() throws Throwable {

        mContext = null;
        super.finalize();
    }

    /**
     * Returns one MediaImage per file, with the image url set to the local absolute path. Markers
     * are checked in order, so a name holding both _127 and _200 gets -3, and a name with none
     * keeps MediaImage's default type. A missing folder gives an empty list.
     */
    ArrayList<MediaImage> getLocalImages(int mediaId) {

        ArrayList<MediaImage> images = new ArrayList<>();
        File folder = new File(FileUtils.getDownloadsDir(mContext)
                + File.separator
                + "images" + File.separator + String.valueOf(mediaId)
                + File.separator);
        if (folder.exists()) {
            File[] files = folder.listFiles();
            for (File file : files) {
                MediaImage newItem = new MediaImage();
                newItem.setImageUrl(file.getAbsolutePath());
                if (file.getName().contains("_127")) {
                    newItem.setType(-3);
                } else if (file.getName().contains("_200")) {
                    newItem.setType(-2);
                } else if (file.getName().contains("_335")) {
                    newItem.setType(-1);
                } else if (file.getName().contains("_4001")) {
                    newItem.setType(4001);
                }
                images.add(newItem);
            }
        }
        return images;
    }

    void persistImage(
            final MediaImage mediaImage
            , int mediaId
            , final DBCallback<Boolean> callback) {

        // The file name is whatever follows the last slash, so a URL ending in /thumb_200.jpg is
        // saved as thumb_200.jpg, which getLocalImages then types as -2.
        final String[] urlParts = mediaImage.getImageUrl().split("/");
        final String fileName = urlParts[urlParts.length - 1];
        final File folder = new File(
                FileUtils.getDownloadsDir(mContext)
                        + File.separator
                        + "images" + File.separator + String.valueOf(mediaId)
                        + File.separator);
        // Reports false when the folder neither exists nor can be created.
        if ((!folder.exists()) && (!folder.mkdirs())) {
            if (callback != null) {
                callback.call(false);
            }
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                File file = new File(folder + File.separator + fileName);
                // Copies the response into the file one byte at a time. On any exception the
                // partial file is deleted and the callback gets false; a successful copy makes no
                // callback.
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    HttpURLConnection uc = (HttpURLConnection) new URL(mediaImage.getImageUrl()).openConnection();
                    String line = "GET";
                    uc.setRequestMethod(line);
                    InputStream stream = uc.getInputStream();
                    int data = stream.read();
                    while (data != -1) {
                        fos.write(data);
                        data = stream.read();
                    }
                    fos.flush();
                    fos.close();
                    stream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    file.delete();
                    if (callback != null) {
                        callback.call(false);
                    }
                }
            }
        }).start();
    }

}
