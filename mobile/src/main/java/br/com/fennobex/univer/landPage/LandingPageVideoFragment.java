/*
 * Plays a bundled video asset on a loop in a SurfaceView. The MediaPlayer lives only as long as
 * the surface: surfaceCreated builds and starts a new player, and surfaceDestroyed records the
 * playback position and releases the player. mLastPosition carries that position into the next
 * player and through saved instance state, so playback resumes where it stopped.
 */
package br.com.fennobex.univer.landPage;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.IOException;

import org.universal.univer.R;

public class LandingPageVideoFragment extends Fragment implements SurfaceHolder.Callback {

    public static final String TAG = LandingPageVideoFragment.class.getSimpleName();

    private SurfaceHolder mSurfaceHolder;
    private SurfaceView mSurfaceView;
    /**
     * Read through AssetManager.openFd, which works only for assets stored uncompressed in the
     * APK; otherwise the IOException below is caught and nothing plays.
     */
    private static final String BACKGROUND_VIDEO = "video_landing_page.mp4";
    private MediaPlayer mMediaPlayer;
    private View rootView;
    private static final String EXTRA_LAST_POSITION = "extra_last_position";
    /**
     * Playback position in milliseconds; it is 0 until a surface has been destroyed or state has
     * been restored.
     */
    private int mLastPosition;


    public LandingPageVideoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.landing_page_video_fragment, container, false);
        mSurfaceView = (SurfaceView) rootView.findViewById(R.id.sv_video_holder);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);


        return rootView;
    }

    public void playVideo(){
        AssetFileDescriptor afd = null;
        try {
            afd = getContext().getAssets().openFd(BACKGROUND_VIDEO);
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // Applied after setDataSource, which MediaPlayer requires for the scaling mode to take
            // effect.
            mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    // Seeking after start resumes at the saved position; on a first run
                    // mLastPosition is 0, so playback stays at the beginning.
                    mMediaPlayer.seekTo(mLastPosition);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new player is needed for each surface because the previous one was released in
        // surfaceDestroyed and cannot be reused.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setDisplay(holder);
        playVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_LAST_POSITION, mLastPosition);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState!=null){
            // Keeps the current value when the bundle lacks the key.
            mLastPosition = savedInstanceState.getInt(EXTRA_LAST_POSITION, mLastPosition);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(mMediaPlayer!=null){
            // The position is read before release, because a released player can no longer report
            // it.
            mLastPosition = mMediaPlayer.getCurrentPosition();
        }
        mMediaPlayer.release();
    }
}
