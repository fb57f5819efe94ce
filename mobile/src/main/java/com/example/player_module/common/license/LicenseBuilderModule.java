/*
 * Supplies the license-URL builder and the two objects it needs. These are an Encryption and a
 * DeviceIndividualizer built from the Context's Wi-Fi manager and content resolver, and Dagger
 * passes both into the LicenseBuilder. Context comes from the included AppModule.
 */
package com.example.player_module.common.license;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.example.player_module.common.util.DeviceIndividualizer;
import com.example.player_module.common.util.DeviceIndividualizerImpl;
import com.example.player_module.common.util.Encryption;
import com.example.player_module.di.AppModule;

import dagger.Module;
import dagger.Provides;

@Module(includes = AppModule.class)
public class LicenseBuilderModule {


    @Provides
    Encryption provideEncyptionModule() {
        return new Encryption();
    }

    @Provides
    DeviceIndividualizer provideDeviceIndividualizerModule(Context context) {
        // The cast is needed because getSystemService returns Object.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return new DeviceIndividualizerImpl(wifiManager, context.getContentResolver());
    }

    @Provides
    LicenseBuilder provideLicenseWidevineBuilder(Encryption encyption,
                                                 DeviceIndividualizer deviceIndividualizer) {
        return new WidevineLicenseUrlBuilder(encyption, deviceIndividualizer);
    }


}
