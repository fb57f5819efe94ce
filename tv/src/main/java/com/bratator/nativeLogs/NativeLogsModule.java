/*
 * Exposes two JavaScript-callable operations that dump the device log buffer into a file in the
 * app's private files directory and delete earlier dumps. Both use the directory captured in the
 * constructor and the shared name prefix, which is how deletion recognises the files that saving
 * created. saveLogsToFile runs the same deletion first, so older dumps are cleared before a new
 * one is written.
 */
package com.bratator.nativeLogs;

import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;
import java.util.Calendar;

public class NativeLogsModule extends ReactContextBaseJavaModule {

    private static final String TAG = "NativeLogsModule";
    private static final String PREFIX = "bratator_logcat_";
    private final File logsDir;

    /**
     * Resolves with null on success. Any exception from the deletion, including a directory that
     * cannot be listed, rejects the promise.
     */
    @ReactMethod
    public void deleteLogFiles(Promise promise) {
        try {
            deleteLogFiles();
            promise.resolve(null);
        } catch (Exception e) {
            promise.reject(e);
        }
    }


    /**
     * Keeps going after a failed deletion and remembers only the first exception, which it
     * rethrows once every prefixed file has been tried. A false return from delete is logged as a
     * warning and is not treated as an error.
     */
    private void deleteLogFiles() {
        RuntimeException err = null;
        File[] files = logsDir.listFiles();
        // listFiles returns null when the directory cannot be listed, so the whole operation fails
        // here.
        if (files == null) {
            throw new RuntimeException("File list is null");
        }
        for (File file : files) {
            if (file.getName().startsWith(PREFIX)) {
                try {
                    if (file.delete()) {
                        Log.d(TAG, "deleteLogFiles: native logs file removed: " + file.getName());
                    } else {
                        Log.w(TAG, "deleteLogFiles: native logs file not removed: " + file.getName());
                    }
                } catch (RuntimeException e) {
                    Log.e(TAG, "deleteLogFiles: error removing native logs file:", e);
                    if (err == null) {
                        err = e;
                    }
                }
            }
        }
        if (err != null) {
            throw err;
        }
    }

    public NativeLogsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        logsDir = getReactApplicationContext().getFilesDir();
    }

    @NonNull
    @Override
    public String getName() {
        return TAG;
    }

    private String getDateTimeAppendix() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so one is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Fields are not zero-padded, so 9:05:07 becomes "9-5-7".
        return year + "-" + month + "-" + dayOfMonth + "_" +
               hour + "-" + minute + "-" + second;
    }

    private String createLogFilename() {
        String filename = PREFIX + getDateTimeAppendix() + ".log";
        return new File(logsDir, filename).getAbsolutePath();
    }

    @ReactMethod
    public void saveLogsToFile(Promise promise) {
        try {
            // A failed cleanup is only logged, so saving still goes ahead.
            deleteLogFiles();
        } catch (Exception e) {
            Log.w(TAG, "saveLogsToFile: error deleting logs: ", e);
        }

        try {
            String filename = createLogFilename();
            // logcat -d dumps the current buffer and exits, and -f writes it to the given path.
            // waitFor blocks until that process ends, so the file is complete before its absolute
            // path is returned to JavaScript.
            final Process process = Runtime.getRuntime().exec("logcat -d -f " + filename);
            process.waitFor();
            Log.d(TAG, "saveLogsToFile: created file with logs: " + filename);
            promise.resolve(filename);
        } catch (Exception e) {
            promise.reject(e);
        }
    }
}
