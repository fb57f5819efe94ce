/*
 * Drives the app's activity on a device that reports the leanback feature with remote-control key
 * presses and incoming intents, then compares the NativeActionEvent payloads JS received with
 * expected strings. The feature is set before JsHost.start, so the app starts up as on a TV. press
 * turns one base event into a down, optional repeats and an up, and actions removes the varying
 * timestamp so the payloads compare as exact strings.
 */
package com.bratator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote-control key mapping on a TV: keys and intents reach JS as NativeActionEvent through
 * RcuKeyMapper and the shipped assets (config/SolmeVio.json, rcu-mapping.json).
 */
@RunWith(RobolectricTestRunner.class)
public class KeyMappingTest {
    private JsHost host;

    @Before
    public void startOnATv() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        host = JsHost.start();
    }

    private void press(int keyCode, int repeats) {
        // All events of one press share this down time and key code; a repeat count of 0 skips the
        // loop, so only a down and an up are sent.
        long now = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0);
        host.activity.get().dispatchKeyEvent(down);
        for (int i = 1; i <= repeats; i++) {
            // Repeats are numbered from 1, flagged as long presses, and timed 500 ms after the
            // down; the expected list shows that one repeat gives a keyDown with repeat=true and
            // then a keyLongPress.
            host.activity.get().dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, now + 500, i, KeyEvent.FLAG_LONG_PRESS));
        }
        // changeAction keeps the down's key code and times, so this up ends the same press.
        host.activity.get().dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
    }

    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (Object event : host.events("NativeActionEvent")) {
            // Drops ", timestamp=" and everything up to the next comma or closing brace, so
            // "{action=2.0, timestamp=77, keyCode=2.0}" becomes "{action=2.0, keyCode=2.0}".
            actions.add(event.toString().replaceAll(", timestamp=[^,}]*", ""));
        }
        return actions;
    }

    @Test
    public void keysAreForwardedAsActionsAndHeldKeysAsLongPresses() {
        press(KeyEvent.KEYCODE_DPAD_UP, 0);
        press(KeyEvent.KEYCODE_DPAD_CENTER, 1);
        // KEYCODE_A has no entry in the expected list: an unmapped key sends no action.
        press(KeyEvent.KEYCODE_A, 0);

        // The numbers print as 2.0 because the payload stores them as doubles.
        assertEquals(List.of(
                "{action=2.0, keyState=keyDown, keyCode=2.0, repeat=false}", "{action=2.0, keyState=keyUp, keyCode=2.0}",
                "{action=6.0, keyState=keyDown, keyCode=6.0, repeat=false}", "{action=6.0, keyState=keyDown, keyCode=6.0, repeat=true}",
                "{action=6.0, keyState=keyLongPress, keyCode=6.0}", "{action=6.0, keyState=keyUp, keyCode=6.0}"), actions());
    }

    @Test
    public void intentsMapToActionsByTheirRules() {
        host.activity.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER));
        host.activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://deeplink.example/search"))
                .putExtra("task", "openContent").putExtra("id", "5").putExtra("type", "Channel").putExtra("action", "openDetails"));
        // A view link that has no task extras gives no action.
        host.activity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://deeplink.example/search")));
        // The activity is moved to the background, so the two global-button intents that follow
        // are handled there; the expected list shows GUIDE gives action 16 and SETTINGS gives
        // nothing.
        host.activity.pause().stop();
        host.activity.newIntent(new Intent(Intent.ACTION_GLOBAL_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SETTINGS)));
        host.activity.newIntent(new Intent(Intent.ACTION_GLOBAL_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_GUIDE)));

        // OpenHome, a channel's details falling back to OpenHome, nothing for a link without a task,
        // then only the GUIDE button in the background (SETTINGS is for the foreground only).
        assertEquals(List.of("{action=13.0}", "{action=13.0, mediaData={id=5, type=Channel}}", "{action=16.0}"), actions());
    }
}
