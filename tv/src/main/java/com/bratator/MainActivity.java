/*
 * Hosts the React Native app on TV builds and connects Android events to its native modules.
 * onCreate sets up the key mapper, in-app purchases, screen dimensions and, when allowed, cast
 * objects. Cast listener registration and start-screen setup must wait until a ReactContext
 * exists, so they run right away or from a one-shot listener. Key presses and incoming intents are
 * mapped by RcuKeyMapper and forwarded to SolmeVioModule. Lifecycle and trim callbacks report
 * foreground or background to JavaScript, without repeating a state, and drive picture-in-picture
 * and playback stop.
 */
package com.bratator;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.GoogleApiAvailability;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.bratator.chromecast.ChromecastModule;
import com.bratator.modules.iap.IAPModuleInterface;
import com.bratator.modules.iap.impl.IAPModule;
import com.bratator.react.nativeActionEvent.SolmeVioModule;
import com.bratator.react.video.PictureInPictureModule;
import com.bratator.systemModule.NativeSystemModule;

import java.util.Objects;

import app.solmevio.RcuKeyMapper;
import app.player.PlayerFactory;
import app.screen.ScreenDimensionsManager;

import device.DeviceUtils;
import delegate.BaseReactDelegate;
import platform.CursorListener;
import platform.PlaybackStopper;
import platform.StringResources;
import platform.TvRemoteController;
import startup.AppLoadHelper;

/**
 * Activity handling PiP actions
 */
public class MainActivity extends ReactActivity implements CursorListener {

  private static final String TAG = "MainActivity";

  private final String scheme = "https://";

  /**
   * Set only in onCreate when canUseCast passes, so it stays null on TV devices or without Play
   * services.
   */
  @Nullable
  private MediaRouter mediaRouter;
    /**
     * SessionManager of the shared CastContext; registerCastListeners returns early while this is
     * null.
     */
    @Nullable
    private SessionManager castSession;
  /**
   * Shared mapper from key codes, intents and search actions to action codes; it is initialised in
   * onCreate before any key or intent arrives.
   */
  private final RcuKeyMapper keyMapper = RcuKeyMapper.getInstance();
  private final IAPModuleInterface iapModule = new IAPModule();
    /**
     * Assigned only when no ReactContext exists during onCreate; it removes itself once the
     * context is created, and onDestroy removes it again, possibly as null.
     */
    private ReactInstanceManager.ReactInstanceEventListener reactContextListener;  @Nullable
  private TvRemoteController backgroundManager;
  /**
   * Computed in onCreate; canUseCast, getKeyType and onNewIntent read it, so they depend on
   * onCreate having run first.
   */
  private boolean isTv;
  /**
   * Last state sent by sendApplicationState; it starts null, so the first call always gets past
   * the duplicate check.
   */
  @Nullable
  private String applicationState;

  // region Public methods

  @Nullable
  public MediaRouter getMediaRouter() {
    return mediaRouter;
  }

  /**
   * Returns the cast SessionManager, or null when cast was not set up in onCreate.
   */
  @Nullable
  public SessionManager getPlaybackController() {
    return castSession;
  }

  // region Activity overriding methods

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Saved-state keys are only logged; the bundle itself is not used to restore anything.
    boolean isMainActivityVisible = ((MainApplication)getApplication()).isMainActivityVisible();
    Log.i(TAG, "onCreate, foreground: " + isMainActivityVisible);
    if (savedInstanceState != null) {
      for (String key : savedInstanceState.keySet()) {
        Log.i(TAG, "onCreate: savedInstanceState: " + key + ":" + savedInstanceState.get(key));
      }
    }
    // Passing null instead of the saved bundle means the base activity starts fresh after a
    // recreation.
    super.onCreate(null);
    // Paired with terminate in onDestroy.
    ScreenDimensionsManager.getInstance().initialize(this);
    isTv = DeviceUtils.isTelevision(this);
    keyMapper.init(this);
    iapModule.initialize(this);

    // Runs only when isPhoneDevice is true; the controller receives this activity as its
    // CursorListener, so cursor updates reach onCursorChanged, and onDestroy stops it.
    if (isPhoneDevice()) {
      backgroundManager = new TvRemoteController(getApplicationContext(), this, this);
      backgroundManager.start();
    }

    // Both cast objects are created together, so after this either both are set or both are null.
    if (canUseCast()) {
      mediaRouter = MediaRouter.getInstance(this);
      castSession = CastContext.getSharedInstance(this).getSessionManager();
    }

      // The ReactContext may not exist yet
    if (getReactNativeHost().getReactInstanceManager().getCurrentReactContext() == null) {
        // We wait for the ReactContext to be initialized before handling any cast connection events, or intents
        reactContextListener = createReactContextListener();
      // onReactContextCreated then runs registerCastListeners and initStartScreen, which need
      // native modules from the context.
      getReactNativeHost().getReactInstanceManager().addReactInstanceEventListener(reactContextListener);
    } else {
      // The context already exists, for example when the activity is recreated while the React
      // instance survives, so setup runs immediately.
      registerCastListeners();
      initStartScreen();
    }
  }

  @Override
  protected void onStart() {
    Log.i(TAG, "onStart");
    super.onStart();
  }

  @Override
  protected void onStop() {
    Log.i(TAG, "onStop");
    super.onStop();
    // PowerManager.isInteractive tells whether the screen is on; without the service the method
    // logs and returns before sending any state.
    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
    if (powerManager == null) {
      Log.e(TAG, "onStop: powerManager is null");
      return;
    }
    // Because isPhoneDevice returns false, the first operand is true and every stop sends
    // background; on a phone it would be sent only with the screen off.
    if (!isPhoneDevice() || !powerManager.isInteractive()) {
      Log.i(TAG, "onStop: Screen turned off");
      sendApplicationState("background");
    }
  }

  @Override
  protected String getMainComponentName() {
      // Must match the component name registered on the JavaScript side, because the delegate
      // loads the app under this key.
      return "bratator";
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
      // The delegate subclass is where intents and key events are routed, so activity-level key
      // handling lives inside it.
      return new BaseReactDelegate(this, getMainComponentName(), DefaultNewArchitectureEntryPoint.getFabricEnabled()) {

              // region Helpers

        @Nullable
          private SolmeVioModule getSolmeVioModule() {
              // Returns null while no ReactContext exists, and callers then skip forwarding
              // without failing.
              ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
              return reactContext == null ? null : reactContext.getNativeModule(SolmeVioModule.class);
        }

        // region ReactActivityDelegate overriding methods

        @Override
        protected void loadApp(String appKey) {
          Log.d(TAG, "loadApp " + appKey);

          // Runs before super.loadApp so the preparation is done before the React app starts
          // loading.
          if (!isPhoneDevice()) {
            AppLoadHelper.prepare(MainActivity.this);
          }

          super.loadApp(appKey);
        }

                @Override
                public boolean onNewIntent(Intent intent) {
                    UiThreadUtil.assertOnUiThread();
                    // A missing context is only logged; handling continues, and each forward later
                    // sees a null module and is skipped.
                    if (getReactNativeHost().getReactInstanceManager().getCurrentReactContext() == null) {
                        Log.w(TAG, "ReactActivityDelegate: onNewIntent: no ReactContext");
                    }

                    Log.i(TAG, "ReactActivityDelegate: onNewIntent: intent: " + intent);


                    boolean isMainActivityVisible = ((MainApplication)getApplication()).isMainActivityVisible();
                    String intentAction = intent.getAction();
                    String dataString = intent.getDataString();
                    Log.i(TAG, "ReactActivityDelegate: onNewIntent: isForeground: " + isMainActivityVisible + " intent: " + intent + " action: " + intentAction + " dataString: " + dataString);
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        for (String key : extras.keySet()) {
                            Log.i(TAG, "ReactActivityDelegate: onNewIntent: getExtras: " + key + ":" + extras.get(key));
                        }
                    }
                    // Universal deep links go to the default delegate instead of the key mapper.
                    if (dataString != null && dataString.startsWith("https://deeplink.example")){
                        //universal deep link
                        Log.i(TAG, "onNewIntent: handling deep link: " + dataString);
                        return super.onNewIntent(intent);
                    }
                    // On non-TV devices MAIN intents are handled by the default delegate
                    if (!isTv && intentAction!=null &&intentAction.equals(Intent.ACTION_MAIN)){
                        return super.onNewIntent(intent);
                    }
                    // Global-button intents carry the pressed KeyEvent; the mapped action depends
                    // on whether the main activity is visible.
                    if (Intent.ACTION_GLOBAL_BUTTON.equals(intentAction)) {
                        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                        Integer globalKeyAction = keyMapper.getGlobalKeyAction(keyEvent.getKeyCode(), isMainActivityVisible);
                        // An unmapped global key is still reported as handled (true), so the
                        // default delegate never sees it.
                        if (globalKeyAction == null) {
                            Log.w(TAG, "onNewIntent: globalKeyAction not supported: " + keyEvent);
                            return true;
                        }
                        SolmeVioModule solmeVioModule = getSolmeVioModule();
                        if (solmeVioModule != null) {
                            solmeVioModule.sendNativeAction(globalKeyAction);
                        }
                        return true;
                    }

                    final Uri dataUri = intent.getData();
                    // This local value shadows the field of the same name and holds the app host
                    // string resource, which is compared with the URI host.
                    String scheme = getResources().getString(StringResources.appHost);
                    if (dataUri != null && scheme != null && scheme.equals(dataUri.getHost())
                            && Intent.ACTION_VIEW.equals(intentAction)) {
                        // Handle search intents
                        String task = intent.getStringExtra("task");
                        // A null task becomes the empty string, because a switch on a null String
                        // throws NullPointerException; it then falls to the default case.
                        switch (task != null ? task : "") {
                            case "openContent":
                                String contentType = intent.getStringExtra("type");
                                // The id and type extras are passed to JavaScript with the action,
                                // even when either extra is missing and stored as null.
                                WritableMap data = Arguments.createMap();
                                data.putString("id", intent.getStringExtra("id"));
                                data.putString("type", contentType);
                                String searchAction = intent.getStringExtra("action");
                                // The mapping uses both the requested action and the content type;
                                // null means this combination is unsupported and the intent is
                                // consumed.
                                Integer searchIntentAction = keyMapper.getSearchAction(searchAction, contentType);
                                if (searchIntentAction == null) {
                                    Log.w(TAG, "onNewIntent: search intent action not supported: " + intent);
                                    return true;
                                }
                                SolmeVioModule solmeVioModule = getSolmeVioModule();
                                if (solmeVioModule != null) {
                                    solmeVioModule.sendNativeAction(searchIntentAction, data);
                                }
                                return true;
                            default:
                                Log.w(TAG, "onNewIntent: unsupported task case: " + task);
                                return true;
                        }
                    }

                    // Every intent that reaches this point is mapped by the key mapper from its
                    // whole content and the visibility flag.
                    Integer triggerIntentAction = keyMapper.getIntentAction(intent, isMainActivityVisible);
                    if (triggerIntentAction == null) {
                        Log.w(TAG, "onNewIntent: intent action not supported: " + intent);
                        return true;
                    }
                    SolmeVioModule solmeVioModule = getSolmeVioModule();
                    if (solmeVioModule != null) {
                        solmeVioModule.sendNativeAction(triggerIntentAction);
                    }

                    // Only deep links and, off TV, MAIN intents go through super; every other path
                    // returns true, so those intents are consumed.
                    return true;
                }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
          Log.i(TAG, "onKeyDown: keycode: " + keyCode + " event: " + event);
          boolean internallyHandled = false;
          // A repeat count above zero marks auto-repeat: the first down has 0, held keys then
          // report 1, 2 and so on.
          boolean isLongPress = event.getRepeatCount() > 0;

          SolmeVioModule solmeVioModule = getSolmeVioModule();
          if (solmeVioModule != null) {
            // Null means the key has no app action; then only the activity-level handling below
            // can claim it.
            Integer supportedKeyCode = keyMapper.getKeyAction(keyCode);
            if (supportedKeyCode != null) {
              Log.i(TAG, "onKeyDown: supportedKeyCode: " + supportedKeyCode);
              solmeVioModule.forwardKeyDownEvent(supportedKeyCode, isLongPress);
              internallyHandled = true;
            }
          }

          // NoTV is neither MediaKey nor None, so off TV every key goes to super; None keeps the
          // result from module forwarding alone.
          KeyType activityKeyType = getKeyType(keyCode);
          // With isPhoneDevice returning false, getKeyType never yields MediaKey on TV, so this
          // branch applies only if that method returns true.
          if (activityKeyType == KeyType.MediaKey && PlayerFactory.getInstance().isReady()) {
            // Media keys are consumed while the player is ready
            internallyHandled = true;
          } else if (activityKeyType != KeyType.None) {
            internallyHandled = super.onKeyDown(keyCode, event);
          }
          // Android calls onKeyLongPress and treats the key-up as tracked only for tracked down
          // events, so tracking starts for any key claimed here.
          if (internallyHandled && !event.isTracking()) {
            // Start tracking the state of the keyboard input gesture in order to handle the key in onKeyUp
            event.startTracking();
          }
          Log.i(TAG, "onKeyDown: internallyHandled: " + internallyHandled);
          return internallyHandled;
        }

        @Override
        public boolean onKeyLongPress(int keyCode, KeyEvent event) {
          // Long presses go only to the module; there is no activity-level fallback, so an
          // unmapped key returns false.
          boolean internallyHandled = false;

          SolmeVioModule solmeVioModule = getSolmeVioModule();
          if (solmeVioModule != null) {
            Integer supportedKeyCode = keyMapper.getKeyAction(keyCode);
            if (supportedKeyCode != null) {
              Log.i(TAG, "onKeyUp: supportedKeyCode: " + supportedKeyCode);
              solmeVioModule.forwardKeyLongPressEvent(supportedKeyCode);
              internallyHandled = true;
            }
          }
          Log.i(TAG, "onKeyUp: internallyHandled: " + internallyHandled);
          return internallyHandled;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
          Log.i(TAG, "onKeyUp: keycode: " + keyCode + " event: " + event);
          // Mirrors onKeyDown so the same keys are claimed on both down and up, keeping each press
          // pair consistent.
          boolean internallyHandled = false;

          SolmeVioModule solmeVioModule = getSolmeVioModule();
          if (solmeVioModule != null) {
            Integer supportedKeyCode = keyMapper.getKeyAction(keyCode);
            if (supportedKeyCode != null) {
              Log.i(TAG, "onKeyUp: supportedKeyCode: " + supportedKeyCode);
              solmeVioModule.forwardKeyUpEvent(supportedKeyCode);
              internallyHandled = true;
            }
          }

          KeyType activityKeyType = getKeyType(keyCode);
          if (activityKeyType == KeyType.MediaKey && PlayerFactory.getInstance().isReady()) {
            internallyHandled = true;
          } else if (activityKeyType != KeyType.None) {
            internallyHandled = super.onKeyUp(keyCode, event);
          }
          Log.i(TAG, "onKeyUp: internallyHandled: " + internallyHandled);
          return internallyHandled;
        }
      };
  }

  @Override
  protected void onResume() {
    Log.i(TAG, "onResume");
    super.onResume();

    // Same screen test as onStop, inverted: a phone reports foreground only while the screen is
    // interactive, and other devices always report it.
    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
    if (powerManager == null) {
      Log.e(TAG, "onResume: powerManager is null");
      return;
    }
    if (!isPhoneDevice() || powerManager.isInteractive()) {
      Log.i(TAG, "Screen turned on");
      sendApplicationState("foreground");
    }
  }

  @Override
  protected void onPause() {
    Log.i(TAG, "onPause");
    super.onPause();
    // With the dedup in sendApplicationState, a pause followed by a stop sends background only
    // once.
    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
    if (powerManager == null) {
      Log.e(TAG, "onPause: powerManager is null");
      return;
    }
    // Sending background state when power manager is not interactive
    if (!isPhoneDevice() || !powerManager.isInteractive()) {
      Log.i(TAG, "onPause: Screen turned off");
      sendApplicationState("background");
    }
  }

  @Override
  public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
    Log.d(TAG, "onPictureInPictureModeChanged: " + isInPictureInPictureMode);
    // The picture-in-picture APIs arrived in Android O, so older versions only log.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      Log.i(TAG, "onPictureInPictureModeChanged: sdk does not support PiP");
    } else {
      super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
      PictureInPictureModule pictureInPictureModule = getPictureInPictureModule();
      if (pictureInPictureModule == null) {
        Log.w(TAG, "onPictureInPictureModeChanged: no PiP module");
        return;
      }
      // JavaScript is told about each mode change before any playback stop is requested.
      pictureInPictureModule.onPictureInPictureModeChanged(isInPictureInPictureMode);

      // Leaving PiP while the lifecycle is only CREATED means the window was dismissed rather than
      // expanded; expanding back would leave the activity started or resumed.
      if (!isInPictureInPictureMode && getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
        // The playback stops when the PiP window has been closed
        Log.i(TAG, "onPictureInPictureModeChanged: PiP window has been closed");
        requestPlaybackStop();
      }
    }
  }

  @Override
  protected void onDestroy() {
    Log.i(TAG, "onDestroy");
    if (backgroundManager != null) {
        backgroundManager.stop();
    }
    // Called even when the listener was already removed or never created, so onDestroy does not
    // depend on which onCreate path ran.
    getReactNativeHost().getReactInstanceManager().removeReactInstanceEventListener(reactContextListener);
    if (canUseCast()) {
      // Cast listeners are removed only where they could have been registered, under the same
      // canUseCast test.
      ChromecastModule chromecastModule = getChromecastModule();
      if (chromecastModule != null) {
        chromecastModule.removeAllListeners();
      }
    }
    ScreenDimensionsManager.getInstance().terminate();
    super.onDestroy();
  }

  @Override
  public void onUserLeaveHint() {
    Log.i(TAG, "onUserLeaveHint");
    // Below Android N nothing happens: no PiP and no playback stop.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      Log.i(TAG, "onUserLeaveHint: PiP not supported");
    } else if (!PlayerFactory.getInstance().isReady()) {
      Log.i(TAG, "onUserLeaveHint: no active playback");
      requestPlaybackStop();
    } else {
      PictureInPictureModule pictureInPictureModule = getPictureInPictureModule();
      if (pictureInPictureModule == null) {
        Log.e(TAG, "onUserLeaveHint: no PiP module");
      } else if (!pictureInPictureModule.canEnterPictureInPictureMode()) {
        Log.i(TAG, "onUserLeaveHint: entering PiP mode is not allowed");
        requestPlaybackStop();
      } else {
        Log.i(TAG, "onUserLeaveHint: entering PiP mode");
        pictureInPictureModule.enterPictureInPictureMode();
      }
    }
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    Log.i(TAG, "onTrimMemory: level " + level);

    // UI_HIDDEN means the UI is no longer visible, which is treated as background; the dedup drops
    // it when a stop already sent background.
    if (level == TRIM_MEMORY_UI_HIDDEN) {
      sendApplicationState("background");
    }

    ActivityManager.MemoryInfo memoryInfo = getMemoryInfo();
    Log.i(TAG, "onTrimMemory: MemoryInfo: lowMemory: " + memoryInfo.lowMemory +
      " availMem: " + memoryInfo.availMem + " totalMem: " + memoryInfo.totalMem + " threshold: " + memoryInfo.threshold);

    // Trace: level UI_HIDDEN with lowMemory false gives false || false, so nothing is forwarded; a
    // level such as TRIM_MEMORY_COMPLETE gives true.
    if (memoryInfo.lowMemory || !isCriticalTrimLevel(level)) {
      NativeSystemModule systemModule = getSystemModule();
      if (systemModule != null) {
        systemModule.onLowMemory();
      }
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    Log.d(TAG, "onConfigurationChanged " + newConfig);
    super.onConfigurationChanged(newConfig);

    // Configuration is Parcelable, so the whole new configuration travels as an extra in a
    // broadcast with the action onConfigurationChanged.
    Intent intent = new Intent("onConfigurationChanged");
    intent.putExtra("newConfig", newConfig);
    sendBroadcast(intent);
  }

  @Override
    public void onCursorChanged(Cursor cursor) {
        // Forwards the cursor pushed by the TvRemoteController; without a ReactContext the update
        // is dropped.
        NativeSystemModule systemModule = getSystemModule();
        if (systemModule != null) {
            systemModule.onNewNotification(cursor);
        }
    }

        // region Helper methods

    private ReactInstanceManager.ReactInstanceEventListener createReactContextListener() {
        // Wraps onReactContextCreated so the same instance can later be removed by reference.
        return reactContext -> onReactContextCreated(reactContext);
    }

  private boolean canUseCast() {
    // Casting is allowed only off TV devices and only when Play services are available (0).
    return !isTv && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0;
  }

  private boolean isCriticalTrimLevel(int level) {
    // Only these two levels count as critical here; onTrimMemory combines this with the lowMemory
    // flag.
    return level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_RUNNING_MODERATE;
  }

  /**
   * Turns the launch intent into a start-screen id; a launch without extras, or one the mapper
   * cannot resolve, leaves the default start screen.
   */
  private void initStartScreen() {
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();

    if (extras == null){
      return;
    }

    boolean foreground = ((MainApplication)getApplication()).isMainActivityVisible();

    // Uses the same mapping as onNewIntent, so a launch intent and a later intent with the same
    // content select the same action.
    Integer actionCode = keyMapper.getIntentAction(intent, foreground);
    if (actionCode == null) {
      return;
    }

    Log.i(TAG, "initializeStartScreen: intent action: " + actionCode);

    NativeSystemModule systemModule = getSystemModule();
    if (systemModule != null) {
      systemModule.setStartScreenId(actionCode);
    }
  }

  /**
   * Runs once on the first ReactContext, then removes itself so a recreated context does not
   * repeat the setup.
   */
  private void onReactContextCreated(ReactContext reactContext) {
    registerCastListeners();
    initStartScreen();
    getReactNativeHost().getReactInstanceManager().removeReactInstanceEventListener(reactContextListener);  // This listener is no longer needed
  }

  /**
   * Each of these getters looks up the current context on every call, so they return null before
   * the context exists and after it is torn down.
   */
  private @Nullable ChromecastModule getChromecastModule() {
    ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    return reactContext == null ? null : reactContext.getNativeModule(ChromecastModule.class);
  }

  private @Nullable NativeSystemModule getSystemModule() {
    ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    return reactContext == null ? null : reactContext.getNativeModule(NativeSystemModule.class);
  }

  private @Nullable PictureInPictureModule getPictureInPictureModule() {
    ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    return reactContext == null ? null : reactContext.getNativeModule(PictureInPictureModule.class);
  }

  /**
   * The system fills a fresh MemoryInfo with the current available and total memory, the threshold
   * and the lowMemory flag.
   */
  private ActivityManager.MemoryInfo getMemoryInfo() {
    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
    return memoryInfo;
  }

  private void registerCastListeners() {
    // The same test that guarded creation of castSession in onCreate.
    if (!canUseCast()) {
      return;
    }
    ChromecastModule chromecastModule = getChromecastModule();
    if (chromecastModule == null || castSession == null) {
      return;
    }
    // The session listener is registered first so later connections are seen even when no session
    // is connected yet.
    chromecastModule.registerSessionManagerListener();
    CastSession cast = this.castSession.getCurrentCastSession();
    // Playback listeners are added only when there is a current cast session and it is connected.
    // Otherwise only the session listener is registered.
    if (cast == null || !cast.isConnected()) {
      return;
    }
    chromecastModule.registerPlaybackListeners(cast);
  }

  /**
   * Without a ReactContext the stop request cannot be delivered and is only logged.
   */
  private void requestPlaybackStop() {
    ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    if (reactContext == null) {
      Log.e(TAG, "requestPlaybackStop: no react context");
    } else {
      Log.i(TAG, "requestPlaybackStop: requesting playback stop");
      PlaybackStopper.requestStop(reactContext);
    }
  }

  private void sendApplicationState(@NonNull String newState) {
    // Repeated states are skipped, for example background from onPause, then onStop, then
    // onTrimMemory produces one event.
    if (Objects.equals(applicationState, newState)) {
      return;
    }
    // The stored state changes before the ReactContext lookup; with no context the event is
    // dropped and only logged.
    applicationState = newState;

    ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    if (reactContext == null) {
      Log.e(TAG, "onActivityStateChanged: unable to find ReactContext");
      return;
    }
    Log.i(TAG, "onActivityStateChanged: " + newState);
    // JavaScript receives the state string as the applicationStateChanged event through the device
    // event emitter.
    reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit("applicationStateChanged", newState);
  }

  /**
   * Classifies a key for the activity-level handling in onKeyDown and onKeyUp; off TV every key is
   * NoTV and goes to the base delegate.
   */
  private KeyType getKeyType(int keyCode) {
    if (!isTv) {
      return KeyType.NoTV;
    }
    switch (keyCode) {
      case KeyEvent.KEYCODE_R:
      case KeyEvent.KEYCODE_MENU:
        // R and MENU are kept from the base delegate, so only module forwarding can claim them.
        return KeyType.None;

      case KeyEvent.KEYCODE_HEADSETHOOK:
      case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:

      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
      case KeyEvent.KEYCODE_MEDIA_STOP:
      case KeyEvent.KEYCODE_MEDIA_NEXT:
      case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
      case KeyEvent.KEYCODE_MEDIA_REWIND:
      case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
      case KeyEvent.KEYCODE_MUTE:

      case KeyEvent.KEYCODE_MEDIA_PLAY:
      case KeyEvent.KEYCODE_MEDIA_PAUSE:
      case KeyEvent.KEYCODE_MEDIA_CLOSE:
      case KeyEvent.KEYCODE_MEDIA_EJECT:
      case KeyEvent.KEYCODE_MEDIA_RECORD:

      case KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD:
      case KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD:
      case KeyEvent.KEYCODE_MEDIA_STEP_FORWARD:
      case KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD:
        // These media and headset keys become MediaKey only when isPhoneDevice is true; otherwise
        // they fall into None like any other key.
        return isPhoneDevice() ? KeyType.MediaKey : KeyType.None;
      default:
        return KeyType.None;
    }
  }

  /**
   * Returns the constant false, so every isPhoneDevice check in this class takes its non-phone
   * branch.
   */
  private boolean isPhoneDevice() {
    return false;
  }

  // endregion
}
