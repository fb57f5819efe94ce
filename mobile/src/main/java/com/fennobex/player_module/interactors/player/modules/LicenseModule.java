/*
 * Declares three bindings for license handling: an Encryption made with its no-argument
 * constructor, a DeviceIndividualizerImpl built from a WifiManager, a ContentResolver and
 * SharedPreferences, and a WidevineLicenseUrlBuilder combining the first two. It includes
 * AppModule, so bindings declared there are available to these methods.
 */
package com.fennobex.player_module.interactors.player.modules;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;

import com.fennobex.player_module.common.license.LicenseBuilder;
import com.fennobex.player_module.common.license.WidevineLicenseUrlBuilder;
import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.common.util.DeviceIndividualizerImpl;
import com.fennobex.player_module.common.util.Encryption;
import com.fennobex.player_module.di.AppModule;

import dagger.Provides;

@dagger.Module(
    includes = {
        AppModule.class
    }
)
public class LicenseModule {

    // Exposes the builder under the LicenseBuilder interface, so consumers depend on that type
    // rather than on WidevineLicenseUrlBuilder.
    @Provides
    public LicenseBuilder provideLicenseBuilder(Encryption encryption, DeviceIndividualizer deviceIndividualizer) {
        return new WidevineLicenseUrlBuilder(encryption, deviceIndividualizer);
    }

    // Carries no scope annotation, so each request for Encryption builds a new instance.
    @Provides
    public Encryption provideEncryption() {
        return new Encryption();
    }

    // The three Android services arrive as parameters, so this method does no lookup of its own.
    @Provides
    public DeviceIndividualizer provideDeviceIndividualizer(WifiManager wifiManager, ContentResolver contentResolver, SharedPreferences sharedPreferences) {
        return new DeviceIndividualizerImpl(wifiManager, contentResolver, sharedPreferences);
    }
}
