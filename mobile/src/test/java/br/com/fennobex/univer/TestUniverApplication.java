/*
 * Clears the process-wide singletons and creates Picasso's provider before the real
 * UniverApplication.onCreate runs for each test.
 */
package br.com.fennobex.univer;

import br.com.fennobex.base.framework.Framework;
import br.com.fennobex.base.network.NetworkMonitor;
import br.com.fennobex.framework.video.business.VideoFramework;
import br.com.fennobex.looke.user.UserManager;

import com.squareup.picasso.PicassoProvider;

import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as Robolectric starts it for each test (it picks up "Test" + the manifest's application
 * class). Each start is a new process on a device, so the process-wide singletons the JVM kept from
 * the previous test's app (Koin container, user, frameworks bound to the old context) are dropped
 * first.
 */
public class TestUniverApplication extends UniverApplication {

    @Override
    public void onCreate() {
        // Every reset comes before super.onCreate, so the app's own startup builds these objects
        // again against this test's application.
        GlobalContextExtKt.stopKoin();
        ReflectionHelpers.setStaticField(UserManager.class, "instance", null);
        ReflectionHelpers.setStaticField(VideoFramework.class, "sInstance", null);
        ReflectionHelpers.setStaticField(Framework.class, "sRequestQueue", null);
        ReflectionHelpers.setStaticField(NetworkMonitor.class, "instance", null);
        // The host creates the manifest's providers before the application; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        super.onCreate();
    }
}
