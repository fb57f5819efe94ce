/*
 * Dagger module for the network side of playback. It supplies one bandwidth meter, an HTTP data
 * source factory whose user agent is built from the app label, and a DefaultDataSourceFactory that
 * wraps that HTTP factory. The bandwidth meter is passed into both factories.
 */
package com.example.player_module.interactors.player.modules;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.example.player_module.di.AppModule;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import dagger.Module;
import dagger.Provides;

@Module(includes = AppModule.class)
public class DataSourceModule {

    /**
     * Created once per module instance, so every BandwidthMeter request served by this module gets
     * this same object.
     */
    private final BandwidthMeter mBandwidthMeter = new DefaultBandwidthMeter();

    @Provides
    BandwidthMeter provideBandwidthMeter() {
        return mBandwidthMeter;
    }

    @Provides
    HttpDataSource.Factory provideHttpDataSourceFactory(Context context, BandwidthMeter bandwidthMeter) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        String name = "com.example.player_module";
        if (applicationInfo.nonLocalizedLabel != null) {
            name = applicationInfo.nonLocalizedLabel.toString();
        }
        // A label resource id of 0 means there is no resource. In that case the non-localized
        // label is used, or the package-name string when that label is null too; otherwise the
        // string resource is resolved. The result is what Util.getUserAgent receives.
        String applicationLabel = stringId == 0 ? name : context.getString(stringId);
        // This cast and the one below rely on the bound BandwidthMeter being a
        // DefaultBandwidthMeter, which holds while it comes from provideBandwidthMeter; any other
        // type would throw ClassCastException.
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(context, applicationLabel), (DefaultBandwidthMeter) bandwidthMeter);
    }

    @Provides
    DefaultDataSourceFactory buildDataSourceFactory(Context context, BandwidthMeter bandwidthMeter, HttpDataSource.Factory httpFactory) {
        return new DefaultDataSourceFactory(context, (DefaultBandwidthMeter) bandwidthMeter, httpFactory);
    }

}
