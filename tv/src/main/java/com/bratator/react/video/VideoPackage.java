/*
 * Registers the video native modules and the player view manager with React Native. One
 * PlayerManager instance is given to three users: NativePlayerModule, the view manager, and the
 * PlayerFactory singleton as its listener. Module calls, views and player creation therefore all
 * work against the same player state.
 */
package com.bratator.react.video;

import app.playback.PlayerManager;

import android.os.Build;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.player.PlayerFactory;

public class VideoPackage implements ReactPackage {
    /**
     * Created once per package instance and shared by every module and view manager that this
     * package creates.
     */
    private final PlayerManager playerController = new PlayerManager();

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>(2);
        modules.add(new NativePlayerModule(reactContext, playerController));
        // PictureInPictureModule is added only on API 24 (N) or newer, so on older devices JS will
        // not find that module.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            modules.add(new PictureInPictureModule(reactContext));
        }
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // The shared factory is configured here with the React context and the player manager.
        PlayerFactory factory = PlayerFactory.getInstance();
        factory.setContext(reactContext);
        factory.setListener(playerController);
        NativePlayerViewManager manager = new NativePlayerViewManager();
        manager.setPlayerController(playerController);
        return Collections.singletonList(manager);
    }
}
