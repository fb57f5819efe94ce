/*
 * Robolectric shadow for SoLoader: tests that list it in their shadows get this static
 * init(Context, boolean) in place of the real one, which then only switches SoLoader to test mode.
 */
package com.bratator;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM has no native libraries to unpack or load (and Robolectric's ApplicationInfo has no
 * nativeLibraryDir), so SoLoader.init puts SoLoader in its own test mode, as SoLoader offers for
 * JVM tests.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, boolean exopackage) {
        SoLoader.setInTestMode();
    }
}
