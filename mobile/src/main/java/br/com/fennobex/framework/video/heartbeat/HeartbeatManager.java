/*
 * Reports playback of one media item to a heartbeat service, driven by player broadcasts. The
 * constructor registers a receiver for every player action. STARTING builds a fresh Heartbeat and
 * schedules a Runnable on a Handler, which every 5000 ms serializes it and queues a Volley POST to
 * "Beat". Other broadcasts update the state and the size and position fields, and each post copies
 * those into the Heartbeat. FINISHED or SUSPENDED cancels the loop, posts once to ConcludeSession
 * or SuspendSession, then unregisters the receiver.
 */
package br.com.fennobex.framework.video.heartbeat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.base.framework.Framework;
import br.com.fennobex.base.network.FWRetryPolicy;
import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.player.PlayerUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class HeartbeatManager
{
    private static final String TAG = HeartbeatManager.class.getSimpleName();

    private static final String METHOD_BEAT = "Beat";
    private static final String METHOD_SUSPEND_SESSION = "SuspendSession";
    private static final String METHOD_CONCLUDE_SESSION = "ConcludeSession";

    /**
     * Used both before the first beat after start and between beats, so the first beat leaves 5 s
     * after STARTING.
     */
    private static final int INTERVAL_MS = 5000;

    private static final String BASE_URL = "https://heartbeat-service.example/RetailerStore/HeartbeatService.svc/";

    private HeartbeatBroadcastReceiver mReceiver;

    private Handler mHandler;

    private Heartbeat mHeartbeat;
    private User mUser;
    /**
     * Endpoint name appended to BASE_URL; the Runnable reschedules only while it equals
     * METHOD_BEAT.
     */
    private String mMethod;

    /**
     * Latest values from TIME_ELAPSED and VIDEO_SIZE_CHANGED broadcasts, copied into mHeartbeat
     * only when post runs, so a newer position waits for the next beat.
     */
    private long mCurrentPosition;
    private int mCurrentWidth;
    private int mCurrentHeight;

    public HeartbeatManager(Context context, User user)
    {
        mUser = user;
        // A Handler built without a Looper binds to the calling thread's Looper, so the
        // constructor needs a thread that has one, and beats then run on that thread.
        mHandler = new Handler();
        mReceiver = new HeartbeatBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(HeartbeatBroadcastData.ACTION_TIME_ELAPSED);
        intentFilter.addAction(HeartbeatBroadcastData.ACTION_BUFFERING);
        intentFilter.addAction(HeartbeatBroadcastData.ACTION_FINISHED);
        intentFilter.addAction(HeartbeatBroadcastData.ACTION_SUSPENDED);
        intentFilter.addAction(HeartbeatBroadcastData.ACTION_PAUSED);
        intentFilter.addAction(HeartbeatBroadcastData.ACTION_PLAYING);
        intentFilter.addAction(HeartbeatBroadcastData.ACTION_STARTING);
        intentFilter.addAction(HeartbeatBroadcastData.ACTION_VIDEO_SIZE_CHANGED);
        // On API 33 and above the flagged overload is used; RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps out.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            context.registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            context.registerReceiver(mReceiver, intentFilter);
        }
    }

    //region Error Listener

    private Response.ErrorListener mErrorListener = new Response.ErrorListener()
    {
        @Override
        public void onErrorResponse(VolleyError error)
        {

        }
    };

    //endregion

    //region Response Listener

    private Response.Listener<JSONObject> mListener = new Response.Listener<JSONObject>()
    {
        @Override
        public void onResponse(JSONObject response)
        {
        }
    };

    //endregion

    //region Runnable

    private Runnable mRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            post();
            // Checked after post, so once suspend or conclude changes mMethod the loop ends.
            if(mMethod.equals(METHOD_BEAT))
            {
                // Re-posting itself spaces each beat 5000 ms after the previous run ends, rather
                // than on a fixed clock.
                mHandler.postDelayed(mRunnable, INTERVAL_MS);
            }
        }
    };

    //endregion

    //region Broadcast Receiver

    private class HeartbeatBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            Log.d("XXX", action);
            switch(action)
            {
                case HeartbeatBroadcastData.ACTION_BUFFERING:
                    setPlayerCurrentState(State.BUFFERING);
                    break;

                case HeartbeatBroadcastData.ACTION_PAUSED:
                    setPlayerCurrentState(State.PAUSED);
                    break;

                case HeartbeatBroadcastData.ACTION_PLAYING:
                    setPlayerCurrentState(State.PLAYING);
                    break;

                case HeartbeatBroadcastData.ACTION_STARTING:
                {
                    int mediaId = intent.getIntExtra(HeartbeatBroadcastData.EXTRA_MEDIA_ID, 0);

                    // Each STARTING replaces the current Heartbeat and session id, so a second
                    // start begins a new session instead of resuming the old one.
                    start(mediaId, mUser);
                    break;
                }

                case HeartbeatBroadcastData.ACTION_VIDEO_SIZE_CHANGED:
                {
                    mCurrentWidth = intent.getIntExtra(HeartbeatBroadcastData.EXTRA_VIDEO_WIDTH, 0);
                    mCurrentHeight = intent.getIntExtra(HeartbeatBroadcastData.EXTRA_VIDEO_HEIGHT, 0);
                    break;
                }

                case HeartbeatBroadcastData.ACTION_TIME_ELAPSED:
                {
                    mCurrentPosition = intent.getLongExtra(HeartbeatBroadcastData.EXTRA_CURRENT_POSITION, 0);
                    break;
                }

                case HeartbeatBroadcastData.ACTION_FINISHED:
                {
                    concludeSession();
                    unregisterReceiver(context);
                    break;
                }

                case HeartbeatBroadcastData.ACTION_SUSPENDED:
                {
                    suspendSession();
                    unregisterReceiver(context);
                    break;
                }
            }
        }
    }

    //endregion

    //region Volley

    private class HeartbeatRequest extends JsonObjectRequest
    {
        public HeartbeatRequest(String method, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener)
        {
            super(BASE_URL + method, jsonRequest, listener, errorListener);
        }

        @Override
        public Request<?> setRetryPolicy(RetryPolicy retryPolicy)
        {
            // Whatever policy is passed in, a new FWRetryPolicy is installed instead, so callers
            // cannot change retries for heartbeat requests.
            return super.setRetryPolicy(new FWRetryPolicy());
        }
    }

    //endregion

    private void setPlayerCurrentState(int playerState)
    {
        // Broadcasts that arrive before STARTING has created a Heartbeat are dropped, not stored.
        if(mHeartbeat != null)
        {
            mHeartbeat.setPlayerCurrentState(playerState);
        }
    }

    private void updateBitrate()
    {
        long currentBitrate = PlayerUtils.getBitrate(mCurrentWidth, mCurrentHeight);
        mHeartbeat.setCurrentBitrate(currentBitrate);
        DebugLog.v("Current Bitrate: " + currentBitrate);
    }

    private void updateCurrentPosition()
    {
        mHeartbeat.setSessionCurrentPosition(mCurrentPosition);
        DebugLog.v("Current Player position: " + mCurrentPosition);
    }

    private void start(int mediaId, User user)
    {
        mHeartbeat = new Heartbeat(mediaId, user);
        mHeartbeat.setSessionClientId(UUID.randomUUID());
        mHeartbeat.setMediaId(mediaId);

        DebugLog.v("Setting up Heartbeat");
        // The first beat reports SETTING_UP (5) unless a BUFFERING, PLAYING or PAUSED broadcast
        // arrives within its first 5000 ms.
        setPlayerCurrentState(State.SETTING_UP);

        mMethod = METHOD_BEAT;

        DebugLog.v("Starting Heartbeat");
        // Removing first leaves a single pending Runnable, so repeated STARTING broadcasts do not
        // run parallel beat loops.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, INTERVAL_MS);
    }

    public void suspendSession()
    {
        // Cancelling the pending beat and switching mMethod end the loop; the single final post
        // then reports STOPPED (4) to SuspendSession.
        mHandler.removeCallbacks(mRunnable);
        mHandler = null;

        mMethod = METHOD_SUSPEND_SESSION;
        if(mHeartbeat != null)
        {
            mHeartbeat.setPlayerCurrentState(State.STOPPED);
            DebugLog.v("Heartbeat suspended");
            post();
        }
    }

    public void concludeSession()
    {
        // Same order as suspendSession, but the final post targets ConcludeSession.
        mHandler.removeCallbacks(mRunnable);
        mHandler = null;

        mMethod = METHOD_CONCLUDE_SESSION;
        if(mHeartbeat != null)
        {
            mHeartbeat.setPlayerCurrentState(State.STOPPED);
            DebugLog.v("Heartbeat concluded");
            post();
        }
    }

    /**
     * Copies the latest bitrate and position into mHeartbeat, serializes it with Gson and reparses
     * the string into the JSONObject that JsonObjectRequest sends; mMethod at call time picks the
     * endpoint.
     */
    private void post()
    {
        try
        {
            updateBitrate();
            updateCurrentPosition();
            Gson gson = new Gson();
            String bodyString = gson.toJson(mHeartbeat);
            JSONObject bodyJSON = new JSONObject(bodyString);
            Framework.addToRequestQueue(new HeartbeatRequest(mMethod, bodyJSON, mListener, mErrorListener), TAG);
            DebugLog.v("Heartbeat json created: " + bodyJSON.toString(4));
        }
        catch(JSONException e)
        {
            // A JSONException only skips this beat; the Runnable still reschedules.
            e.printStackTrace();
        }
    }

    public void unregisterReceiver(Context context)
    {
        try
        {
            // Android throws IllegalArgumentException for a receiver that is not registered, so a
            // second call, such as after both FINISHED and SUSPENDED, is ignored.
            context.unregisterReceiver(mReceiver);
            Log.d("XXX", "Receiver unregistered");
        }
        catch (IllegalArgumentException e) {

        }
    }
}
