/*
 * Receives the broadcasts fired by the picture-in-picture control buttons and turns them into app
 * actions. A broadcast with action "pip_media_control" and a "nativeAction" name is handled in two
 * steps. First, the name is mapped through RcuKeyMapper to a numeric action id and sent to JS via
 * SolmeVioModule. Then the name goes to the Java callback. Broadcasts with any other action, or
 * with no name, are logged and dropped.
 */
package com.bratator.react.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.facebook.react.bridge.ReactContext;
import com.bratator.react.nativeActionEvent.SolmeVioModule;

import app.solmevio.RcuKeyMapper;

public class PipMediaControlReceiver extends BroadcastReceiver {
    private static final String TAG = "t";

    private final ReactContext reactContext;
    private final NativeActionCallback callback;

    /**
     * The whole string is built only when DEBUG logging is enabled for the tag. Unlike the other
     * Log.d calls in this class, it costs nothing otherwise.
     */
    private void logIntent(Intent intent) {
        if (!Log.isLoggable(TAG, Log.DEBUG)) return;
        String action = intent.getAction();
        StringBuilder builder = new StringBuilder();
        builder.append("onReceive: ");
        builder.append("action: ");
        builder.append(action);
        builder.append(" extras: ");
        BaseBundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                builder.append(key);
                builder.append(":");
                builder.append(bundle.get(key));
            }
        }
        Log.d(TAG, builder.toString());
    }

    /**
     * Names unknown to RcuKeyMapper, or a missing SolmeVioModule, end the dispatch silently
     * apart from a log line. Nothing reaches JS in those cases.
     */
    private void dispatchNativeAction(String nativeAction) {
        // A null id means the mapper has no entry for this name.
        Integer actionId = RcuKeyMapper.getInstance().getActionId(nativeAction);
        if (actionId == null) {
            Log.e(TAG, "sendControlNativeAction: not found native action: " + nativeAction);
            return;
        }
        // The module lookup can return null, for example when the React instance has not
        // registered it.
        SolmeVioModule actionsModule = reactContext.getNativeModule(SolmeVioModule.class);
        if (actionsModule == null) {
            Log.d(TAG, "sendControlNativeAction: no solmeVioModule");
            return;
        }
        Log.d(TAG, "sendControlNativeAction: native action: " + nativeAction + "|" + actionId);
        actionsModule.sendNativeAction(actionId);
    }

    public PipMediaControlReceiver(ReactContext reactContext, NativeActionCallback callback) {
        this.reactContext = reactContext;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        logIntent(intent);

        if (!"pip_media_control".equals(intent.getAction())) {
            Log.e(TAG, "onReceive: action not supported by picture in picture media controller");
            return;
        }

        String nativeAction = intent.getStringExtra("nativeAction");
        if (nativeAction == null) {
            Log.e(TAG, "onReceive: no native action in intent");
            return;
        }
        // The callback runs after the dispatch attempt, whether or not the action reached JS,
        // because the dispatch returns no result.
        dispatchNativeAction(nativeAction);
        callback.onNativeAction(nativeAction);
    }
}
