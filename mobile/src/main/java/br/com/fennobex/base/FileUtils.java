/*
 * Static helpers around the app's external files directory and recursive deletion.
 */
package br.com.fennobex.base;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's external files directory, the one DownloadManager writes to with
     * setDestinationInExternalFilesDir, ending with a separator.
     */
    public static String getDownloadsDir(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath() + File.separator;
    }

    /**
     * Bytes free for the app in its external files directory.
     */
    public static long getFreeStorageSpace(Context context) {
        StatFs stat = new StatFs(context.getExternalFilesDir(null).getAbsolutePath());
        return stat.getAvailableBytes();
    }

    /**
     * Deletes a file, or a folder with all it holds. A file that does not exist is left alone.
     */
    public static void delete(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        // listFiles returns null for a plain file, so files skip the loop and only folders
        // recurse. Children go first because File.delete succeeds on a directory only once it is
        // empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // A failed delete throws, which stops the walk and leaves the remaining entries in place.
        if (!file.delete()) {
            throw new IOException("Could not delete " + file.getAbsolutePath());
        }
    }
}
