package br.com.fennobex.looke.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import br.com.fennobex.framework.video.login.Credentials;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CredentialsLocalCacheTest {

    @Test
    public void savedCredentialsAreKeptAcrossInstancesUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Univer", context.getString(org.universal.univer.R.string.app_name));

        CredentialsLocalCache cache = new CredentialsLocalCache(context);
        assertFalse(cache.hasCredentials());
        cache.saveCredentials(new Credentials("ana@example.com", "secret", 7));

        CredentialsLocalCache again = new CredentialsLocalCache(context);
        assertTrue(again.hasCredentials());
        assertEquals("ana@example.com", again.getUsername());
        assertEquals("secret", again.getPassword());
        assertEquals(7, again.getSourceId());

        again.clearCredentials();
        assertFalse(new CredentialsLocalCache(context).hasCredentials());
    }
}
