/*
 * Plays one video from a URL passed in the launching intent, using a MediaPlayer drawn onto a
 * VideoView's surface, with an overlay of a play/pause button, a seek bar and elapsed/remaining
 * time labels. onCreate checks connectivity and either shows an error dialog or runs setupPlayer,
 * which creates the player, wires the listeners and starts a 100 ms timer that refreshes the seek
 * bar and labels on the UI thread. The overlay follows the system UI: when the fullscreen flag
 * clears, the overlay and action bar show and a PlayerCountDownTimer starts, and its callback
 * hides the system UI again while the video plays. Playback begins in onPrepared, and completion
 * releases the player and finishes the activity unless an error dialog was created. The mSeeking
 * flag is shared by the seek bar listeners and the refresh task, so the refresh does not move the
 * thumb while a position is being chosen.
 */
package br.com.fennobex.univer.ui;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import androidx.appcompat.app.ActionBar;
import android.support.v7.app.MediaRouteActionProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.base.network.NetworkMonitor;
import br.com.fennobex.framework.video.player.PlayerCountDownTimer;
import br.com.fennobex.framework.video.player.PlayerUtils;
import br.com.fennobex.framework.video.playlist.PlaylistManager;
import br.com.fennobex.framework.video.utils.StringUtils;
import br.com.fennobex.framework.video.views.ErrorDialogFragment;
import br.com.fennobex.looke.ui.AbstractBaseActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.universal.univer.R;

public class UnprotectedPlayerActivity extends AbstractBaseActivity implements
        ErrorDialogFragment.ErrorDialogInterface, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener {

	/**
	 * Keys of the intent extras read in onCreate: name and year make up the action bar title, and
	 * the URL becomes the MediaPlayer data source.
	 */
	public static final String MEDIA_NAME = "media_name";
	public static final String MEDIA_YEAR = "media_year";
	public static final String TRAILER_URL = "trailer_url";

	private ProgressBar mBufferingView;
	private PlayerCountDownTimer mCountDownTimer;
	private TextView mElapsedView;
	private TextView mRemainingView;
	private ImageView mPlayPause;

	/**
	 * Stays null until showErrorDialog runs; onCompletion checks it to decide whether to finish.
	 */
	ErrorDialogFragment errorDialog;
	/**
	 * Created in setupPlayer; it stays null when no connection was found, which makes onResume
	 * finish the activity.
	 */
	private MediaPlayer mPlayer;
	private SeekBar mSeekBar;
	/**
	 * The timer and its task drive the 100 ms progress refresh; onDestroy cancels both.
	 */
	private Timer mTimer;
	private TimerTask mTimerTask;
	private VideoView mVideoView;
	private LinearLayout mControlsLayout;

	/**
	 * True from when the seek bar gains focus until the chosen position is applied; while it is
	 * true the refresh task leaves the seek bar progress alone.
	 */
	private boolean mSeeking = false;

	private String mediaName;
	/**
	 * Read with getShort, so a missing extra leaves 0.
	 */
	private short mediaYear;
	private String trailerUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);

		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Bundle b = getIntent().getExtras();
		// Without extras all three fields keep their defaults.
		if(b != null) {
			mediaName = b.getString(MEDIA_NAME);
			mediaYear = b.getShort(MEDIA_YEAR);
			trailerUrl = b.getString(TRAILER_URL);
		}

		// Connectivity is checked once; when offline, setupPlayer never runs, so mPlayer stays
		// null and the views are never bound, and onResume then finishes the activity.
		if(!NetworkMonitor.getInstance().isConnected(this)) {
			showErrorDialog(getString(br.com.fennobex.base.R.string.no_internet_connection_to_player_movie));
		} else {
			setupPlayer();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		try {

			if (mPlayer != null) {
				// Duration and position are read once before the switch, so both seek cases
				// compute from the same snapshot.
				int duration = mPlayer.getDuration();
				int position = mPlayer.getCurrentPosition();

				switch (keyCode) {

					case KeyEvent.KEYCODE_MEDIA_PLAY: {
						resume();
						break;
					}

					case KeyEvent.KEYCODE_MEDIA_PAUSE:
					// The toggle key is handled as pause only; resuming needs the PLAY key or the
					// on-screen button.
					case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
						pause();
						break;
					}

					case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
					case KeyEvent.KEYCODE_MEDIA_REWIND: {
						// Steps back 15 s, clamped at 0: at position 9000 ms, h = -6000 becomes 0,
						// so the labels show 0 elapsed and the full duration remaining.
						int h = position - 15000;
						if (h < 0) {
							h = 0;
						}
						mPlayer.seekTo(h);
						mSeekBar.setProgress(h);
						mElapsedView.setText(PlayerUtils.formatTime(h));
						mRemainingView.setText(PlayerUtils.formatTime(duration - h));
						break;
					}

					case KeyEvent.KEYCODE_MEDIA_NEXT:
					case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD: {
						// Steps forward 15 s; only an overshoot lands 5 s before the end: with
						// duration 120000 and position 110000, h = 125000 becomes 115000, while
						// position 104000 lands at 119000 with 1 s remaining.
						int h = position + 15000;
						if (h > duration) {
							h = duration - 5000;
						}
						mPlayer.seekTo(h);
						mSeekBar.setProgress(h);
						mElapsedView.setText(PlayerUtils.formatTime(h));
						mRemainingView.setText(PlayerUtils.formatTime(duration - h));
						break;
					}

					// Returns true so the key is not passed to super; onDestroy later repeats stop
					// and release inside its own try block.
					case KeyEvent.KEYCODE_MEDIA_STOP: {
						mPlayer.stop();
						mPlayer.release();
						finish();
						return true;
					}

					default: {
						break;
					}

				}

				// If the overlay is hidden, the hide countdown is cancelled and only layout flags
				// are set; this clears the fullscreen bit, so the system UI listener shows the
				// overlay and starts a fresh countdown. If the overlay is visible, the system UI
				// is hidden instead.
				if (mControlsLayout.getVisibility() != View.VISIBLE) {
					mCountDownTimer.cancel();
					getWindow().getDecorView().setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				} else {
					dismissSystemControls();
					Log.d("UnprotectedPlayer", String.format("KeyDown: %d", keyCode));
				}
			}
		} catch (Exception e) {
			// Exceptions from player state are only printed, and the key is always passed on to
			// super.
			e.printStackTrace();
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("InlinedApi")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		DebugLog.d("touch event happened with event: " + event.getAction());
		// Only ACTION_DOWN toggles, so a single tap does not toggle twice on the up event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mControlsLayout.getVisibility() == View.VISIBLE) {
				dismissSystemControls();
			} else {
				mCountDownTimer.cancel();
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			}

		}

		return super.onTouchEvent(event);
	}

	private String getActionBarTitle() {
		// Locale.ROOT keeps the number formatting fixed; a missing year extra yields a title
		// ending in "(0)".
		return String.format(Locale.ROOT, "%s (%d)", mediaName, mediaYear);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem mediaRouteMenuItem;
		getMenuInflater().inflate(R.menu.player, menu);

        mediaRouteMenuItem = menu.findItem(R.id.media_route_menu_item);
        MediaRouteActionProvider actionProvider = (MediaRouteActionProvider)MenuItemCompat.getActionProvider(mediaRouteMenuItem);

        return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The Up button behaves like Back.
                onBackPressed();
                return true;
            default: {
                return super.onOptionsItemSelected(item);
            }

        }
    }

	public void btnPlayPauseClick(View view) {
		// Exceptions, such as a null mPlayer when setup never ran, are ignored with no feedback.
		try {
			if (mPlayer.isPlaying()) {
				pause();
			} else {
				resume();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// mPlayer is null only when setupPlayer has not run.
		if(mPlayer == null){
			this.finish();
		}
	}

	@Override
	protected void onPause() {
            // pause checks mPlayer for null itself, so this is harmless when setup never ran.
            pause();
            super.onPause();
    }

	@Override
	protected void onDestroy() {
		
		try {
			// The inner try keeps a failure on an already released or null player from skipping
			// the timer cleanup below.
			try {
				mPlayer.stop();
				mPlayer.release();
			} catch (Exception e) {
			}
			if (mTimer != null) {
				mTimer.cancel();
			}
			if(mTimerTask != null) {
			    mTimerTask.cancel();
			}
			if(mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }

			// References and listeners are cleared so the timer, the listeners and the window no
			// longer hold the activity's views.
			mTimer = null;
			mTimerTask = null;
			mCountDownTimer = null;
			mPlayerTimerCallback = null;
			if(mSeekBar != null) {
			    mSeekBar.setOnSeekBarChangeListener(null);
			}
			if(mControlsLayout != null) {
			    mControlsLayout.setOnClickListener(null);
			}
			getWindow().getDecorView().
			    setOnSystemUiVisibilityChangeListener(null);
			mSeekBar = null;
			mControlsLayout = null;
			
			
		    // The outer try swallows any failure so super.onDestroy always runs.
		    PlaylistManager.getInstance().removePlayerPlaylistCallback();
		} catch (Exception e) {
		}
		super.onDestroy();

	}

	public void resume() {
		try {
			// A failed start is only logged; the icon still switches to pause.
			mPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mPlayPause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause_white));
		mPlayPause.invalidate();
		DebugLog.v("Resumed");

		// Each resume builds and starts a new countdown with the shared callback, replacing the
		// field's reference.
		mCountDownTimer = new PlayerCountDownTimer(mPlayerTimerCallback);
		mCountDownTimer.start();

	}

	public void pause() {
		try {
			// Acts only while playing, so repeated calls or calls before setup do nothing.
			if (mPlayer != null && mPlayer.isPlaying()) {
				mPlayer.pause();
				mPlayPause.setImageDrawable(ContextCompat.getDrawable(this,
                        R.drawable.ic_play_arrow_white));
				mPlayPause.invalidate();
				DebugLog.v("Paused");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onErrorDialogButtonPress() {
		// The dialog's single button closes the player.
		this.finish();

	}
    
    /**
     * When the countdown ends while the video plays, the system UI is hidden, which sets the
     * fullscreen bit and makes the listener hide the overlay; a paused video keeps its controls
     * showing.
     */
    private PlayerCountDownTimer.PlayerTimerCallback mPlayerTimerCallback = 
        new PlayerCountDownTimer.PlayerTimerCallback() {

        @Override
        public void onPlayerTimerFinished() {
            try {
                if (mPlayer.isPlaying()) {
                    dismissSystemControls();
                }
            } catch (Exception e) {
            }
        }
    };

	private void showErrorDialog() {
		showErrorDialog(null);
	}

	private void showErrorDialog(String errorMessage) {
		String errorTitle = getString(br.com.fennobex.base.R.string.error);
		String message = getString(br.com.fennobex.base.R.string.error_playing_media);

		// A given message replaces the default only when it is non-empty.
		if(!StringUtils.isNullOrEmpty(errorMessage)) {
			message = errorMessage;
		}

		errorDialog = new ErrorDialogFragment();
		errorDialog.setTitle(errorTitle);
		errorDialog.setMessage(message);
		errorDialog.show(getFragmentManager(), ErrorDialogFragment.TAG);
	}

	/**
	 * Called by the system UI listener whenever the fullscreen bit clears.
	 */
	public void displayControls(ActionBar actionBar) {
        if (actionBar != null) {
			actionBar.show();
		}
		mControlsLayout.setVisibility(View.VISIBLE);
	}

	@SuppressLint("InlinedApi")
	public void dismissSystemControls() {
		// Unlike the layout-only flags used in onKeyDown and onTouchEvent, this set includes
		// SYSTEM_UI_FLAG_FULLSCREEN, the bit the listener tests, so calling it is what hides the
		// overlay.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}

	/**
	 * Returns the views to their pre-playback state: seek bar at 0, labels showing the empty
	 * progress text, and a blank title; does nothing when mPlayer is null.
	 */
	private void resetPlayer() {
		if (mPlayer != null) {
			try {
				mPlayer.stop();
				mSeekBar.setProgress(0);
				mVideoView.stopPlayback();
				mVideoView.setVisibility(View.GONE);
				mVideoView.setVisibility(View.VISIBLE);
				mElapsedView.setText(getString(R.string.emptyProgressText));
				mRemainingView.setText(getString(R.string.emptyProgressText));

				ActionBar actionBar = getSupportActionBar();
				if (actionBar != null) {
					actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.actionbar_alpha_player));
					actionBar.setTitle("");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setupPlayer() {

		mVideoView = (VideoView) findViewById(R.id.videoView1);
		mBufferingView = (ProgressBar) findViewById(R.id.buffering_view);
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.actionbar_alpha_player));
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(getActionBarTitle());
		}

		try {
			mPlayer = new MediaPlayer();
			// Listeners are attached before prepareAsync so the prepared, error, info and
			// completion events reach this activity.
			mPlayer.setOnPreparedListener(this);
			mPlayer.setOnErrorListener(this);
			mPlayer.setOnCompletionListener(this);
			mPlayer.setOnInfoListener(this);
			mPlayer.setDataSource(this, Uri.parse(trailerUrl));
			try {
				mPlayer.setDisplay(mVideoView.getHolder());
			} catch (Exception e) {
				// Surface not ready yet: attach the display once it is created
				mVideoView.getHolder().addCallback(new SurfaceHolder.Callback() {

					public void surfaceDestroyed(SurfaceHolder holder) {
					}

					public void surfaceCreated(SurfaceHolder holder) {
						try {
							mPlayer.setDisplay(holder);
						} catch (Exception e) {
							// A failure to attach the late surface ends in the error dialog.
							showErrorDialog(getString(br.com.fennobex.base.R.string.error_playing_media));
						}
					}

					public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
					}
				});
			}
			mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Returns at once; playback continues in onPrepared once preparation completes.
			mPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Created but not started here; it starts when the listener reports the system UI visible,
		// or after a seek.
		mCountDownTimer = new PlayerCountDownTimer(mPlayerTimerCallback);
		mControlsLayout = (LinearLayout) findViewById(R.id.controls);
		mControlsLayout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (mControlsLayout.getVisibility() == View.VISIBLE) {
					dismissSystemControls();
				}
			}
		});
		mElapsedView = (TextView) findViewById(R.id.elapsed);
		mRemainingView = (TextView) findViewById(R.id.remaining);
		mPlayPause = (ImageView) findViewById(R.id.play_pause);
		// The button stays hidden and the seek bar disabled until onPrepared sets the seek bar
		// maximum to the duration.
		mPlayPause.setVisibility(View.INVISIBLE);
		mSeekBar = (SeekBar) findViewById(R.id.seekBar1);
		mSeekBar.setEnabled(false);
		mSeekBar.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// A D-pad seek is applied on key release; returning false lets the seek bar still
				// handle the key and move its thumb.
				if (((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT))
						&& (event.getAction() == KeyEvent.ACTION_UP)) {
					mPlayer.seekTo(mSeekBar.getProgress());
					mCountDownTimer.start();
				}
				return false;

			}
		});
		mSeekBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				// Focus pauses the hide countdown and marks seeking; losing focus applies the
				// thumb position once and restarts the countdown.
				if (hasFocus) {
					if (!mCountDownTimer.isPaused()) {
						mCountDownTimer.pause();
					}
					mSeeking = true;
				} else {
					if(mSeeking) {
						mPlayer.seekTo(mSeekBar.getProgress());
		                mCountDownTimer.start();
		                mSeeking = false;
					}
				}
			}
		});
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// A touch drag seeks on release and resumes the countdown paused in
			// onStartTrackingTouch.
			public void onStopTrackingTouch(SeekBar seekBar) {
				mPlayer.seekTo(seekBar.getProgress());
				mCountDownTimer.start();
				mSeeking = false;
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
				if (!mCountDownTimer.isPaused()) {
					mCountDownTimer.pause();
				}
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
		});
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
				new View.OnSystemUiVisibilityChangeListener() {
					public void onSystemUiVisibilityChange(int visibility) {
						boolean visible;
						// Visibility is judged only by the fullscreen bit.
						if ((View.SYSTEM_UI_FLAG_FULLSCREEN & visibility) == 0) {
							visible = true;
						} else {
							visible = false;
						}

						if (visible) {
							displayControls(actionBar);
							// Each time the overlay appears, a new countdown starts the hide delay
							// afresh.
							mCountDownTimer = new PlayerCountDownTimer(mPlayerTimerCallback);
							mCountDownTimer.start();
							DebugLog.d("displaying controls, enabling timer to hide");
						} else {
							if (actionBar != null) {
								actionBar.hide();
							}
							mControlsLayout.setVisibility(View.INVISIBLE);
							DebugLog.d("hiding controls");
						}
					}
				});
		mTimerTask = new TimerTask() {
			public void run() {
                // The task runs on the Timer's background thread, so view updates are posted to
                // the UI thread; a released player's exceptions are swallowed.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if (mPlayer.isPlaying()) {
                                long currentPosition = mPlayer.getCurrentPosition();
                                //SEEKBAR.
                                if(!mSeeking) {
                                    mSeekBar.setProgress((int) currentPosition);
                                }

                                //TIME.
                                mElapsedView.setText(PlayerUtils.formatTime(currentPosition));
                                // Remaining time is duration minus position: at 30000 of 90000 ms,
                                // the label shows 60000 ms formatted.
                                mRemainingView.setText(PlayerUtils
                                        .formatTime(mPlayer.getDuration() - currentPosition));
                            }
                        } catch (Exception e) {
                        	//Nothing fancy to do here if it fails;
                        }
                    }
                });
			}
		};
		mTimer = new Timer();
		// First run immediately, then every 100 ms until onDestroy cancels it.
		mTimer.scheduleAtFixedRate(mTimerTask, 0, 100);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {

		dismissSystemControls();
		int videoWidth = mp.getVideoWidth();
		int videoHeight = mp.getVideoHeight();
		PlayerUtils.fixVideoAspectRatio(this, mVideoView, videoWidth, videoHeight);
		// The seek bar range is in milliseconds, so progress and player position map one to one.
		mSeekBar.setMax(mPlayer.getDuration());
		mSeekBar.setEnabled(true);
		mPlayPause.setVisibility(View.VISIBLE);
		mBufferingView.setVisibility(View.GONE);
		mp.start();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		DebugLog.e("error [what:" + what + ", extra:" + extra + "]");
		showErrorDialog();
		// Returning false tells MediaPlayer the error was not handled, so it calls onCompletion,
		// which then sees errorDialog set and leaves the dialog to finish the activity.
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d("LogX3", "onCompletion2");
		// The player is released here, so later calls on mPlayer throw and land in the surrounding
		// catch blocks.
		mp.release();
		if(errorDialog == null) {
			this.finish();
		}
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {

		// Only the start and end of buffering are handled; other info codes are ignored.
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
			this.mBufferingView.setVisibility(View.VISIBLE);
		} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
			this.mBufferingView.setVisibility(View.GONE);
		}

		return false;
	}

	/**
	 * Empty overrides of the base activity's hooks: this player holds no screen and starts no
	 * login.
	 */
	@Override
	protected void holdScreen(boolean showProgress, String message) {}

	@Override
	protected void startLoginActivity() {}
}
