/*
 * Picks the HistoryState subclass whose STATE key equals the given type and passes it the activity
 * and callback; any other key yields null.
 */
package br.com.fennobex.univer.ui.listactivity;

import android.app.Activity;

import br.com.fennobex.framework.video.individualizer.DeviceNotIndividualizedException;

public class HistoryStateFactory {

    public static HistoryState getState(String type, Activity context, HistoryState.FetchDataCallback callback) throws DeviceNotIndividualizedException {
        // type must not be null, since equals is called on it.
        if (type.equals(RecentsListState.STATE))
            return new RecentsListState(context, callback);
        else if (type.equals(MyVideosListState.STATE))
            return new MyVideosListState(context, callback);

        return null;
    }
}
