/*
 * Runs LoginManager against the loopback server with scripted replies on /Login: a good login, a
 * failing result code, a reply without LoginResult, HTTP and parse errors, a first try turned away
 * with 401, and a chunked reply. The tests use both the blocking performLogin(user, password) and
 * the callback form, which loginAsync waits for on the main looper. setUp first takes the shared
 * server, which clears earlier tests' replies and sets the base URL property, and then initialises
 * VideoFramework.
 */
package br.com.fennobex.framework.video.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.framework.video.business.VideoFramework;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginManagerTest {

    /**
     * The user is nested inside LoginResult with Result 0. The tests read UserId 7 and PlanId 2
     * from it.
     */
    private static final String LOGIN_OK = "{\"LoginResult\":{\"Result\":0,\"Message\":\"\",\"SessionID\":\"s1\","
            + "\"User\":{\"UserId\":7,\"Email\":\"ana@example.com\",\"PersonType\":\"F\",\"RetailerID\":1,\"PlanId\":2}}}";
    /**
     * Result and Message sit at the top level and there is no LoginResult key. The tests expect
     * this to end as json_parse_error.
     */
    private static final String NO_LOGIN_RESULT = "{\"Result\":0,\"Message\":\"\"}";

    private LoopbackServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = LoopbackServer.get();
        VideoFramework.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void syncLoginPostsCredentialsAndReadsTheUser() throws Exception {
        mServer.reply("/Login", 200, LOGIN_OK);

        User user = new LoginManager().performLogin("ana@example.com", "secret").getUser();

        assertEquals(7, user.getUserId());
        assertEquals(2, user.getPlanId());
        // request gives the UTF-8 body of the last /Login request, so this checks the JSON field
        // names the manager posts, including the fixed AuthenticationTicket.
        JSONObject sent = new JSONObject(mServer.request("/Login"));
        assertEquals("ana@example.com", sent.getString("Username"));
        assertEquals("secret", sent.getString("Password"));
        assertEquals("videoapp-android", sent.getString("AuthenticationTicket"));
    }

    @Test
    public void syncLoginFailsOnResultCodeMissingResultHttpErrorAndUnparsableReply() throws Exception {
        // An HTTP 200 with Result 1 still fails, and it fails as a LoginException carrying
        // login_fail.
        assertLoginError("{\"LoginResult\":{\"Result\":1,\"Message\":\"Senha incorreta\"}}", R.string.login_fail);
        // A reply with no LoginResult in it is a reply the app cannot read.
        assertLoginError(NO_LOGIN_RESULT, R.string.json_parse_error);

        // HTTP-level failures arrive as RequestException instead. Status 500 gives
        // server_response_error, and a 200 with an HTML body gives json_parse_error, the same code
        // as the missing LoginResult case but from the other exception type.
        assertRequestError(500, "{\"Error\":\"boom\"}", R.string.server_response_error);
        assertRequestError(200, "<html>busy</html>", R.string.json_parse_error);
    }

    private void assertLoginError(String body, int expectedError) throws Exception {
        mServer.reply("/Login", 200, body);
        try {
            new LoginManager().performLogin("ana@example.com", "wrong");
            // This line is reached only if performLogin returns normally. The AssertionError from
            // fail is not a LoginException, so the catch does not swallow it.
            fail();
        } catch (LoginException e) {
            assertEquals(expectedError, e.getErrorCode());
        }
    }

    private void assertRequestError(int status, String body, int expectedError) throws Exception {
        mServer.reply("/Login", status, body);
        try {
            new LoginManager().performLogin("ana@example.com", "secret");
            fail();
        } catch (RequestException e) {
            assertEquals(expectedError, e.getErrorCode());
        }
    }

    @Test
    public void asyncLoginDeliversTheUserOrTheParseErrorOnTheMainLooper() throws Exception {
        mServer.reply("/Login", 200, LOGIN_OK);
        // loginAsync returns an Object that holds either the User or the boxed error code, hence
        // the cast.
        assertEquals(7, ((User) loginAsync()).getUserId());

        mServer.reply("/Login", 200, NO_LOGIN_RESULT);
        // The expected int is boxed to Integer and compared with the Integer that onLoginFailure
        // stored.
        assertEquals(R.string.json_parse_error, loginAsync());
    }

    @Test
    public void aLoginTurnedAwayOnceWith401IsSentAgainAndGoesThrough() throws Exception {
        // The server turns the first try away and takes the second: the blocking and the
        // background login both get in.
        mServer.reply("/Login", 200, LOGIN_OK);
        // replyFirst is removed from the server's map by the first request, so the retry gets
        // LOGIN_OK. A user id of 7 therefore shows that /Login was sent a second time.
        mServer.replyFirst("/Login", 401, "{\"Error\":\"expired\"}");
        assertEquals(7, new LoginManager().performLogin("ana@example.com", "secret").getUser().getUserId());

        // The one-shot 401 was used up by the blocking login, so it is set again for the
        // background login.
        mServer.replyFirst("/Login", 401, "{\"Error\":\"expired\"}");
        assertEquals(7, ((User) loginAsync()).getUserId());
    }

    @Test
    public void aLoginReplySentChunkedWithoutItsLengthIsReadInFull() throws Exception {
        mServer.reply("/Login", 200, LOGIN_OK);
        // The server then sends a response length of 0, which means chunked transfer with no
        // Content-Length. The setting lasts until the next LoopbackServer.get, so both logins
        // receive it.
        mServer.replyChunked("/Login");
        assertEquals(7, new LoginManager().performLogin("ana@example.com", "secret").getUser().getUserId());
        assertEquals(7, ((User) loginAsync()).getUserId());
    }

    /** Logs in in the background; what the callback got: the user or the error. */
    private static Object loginAsync() throws Exception {
        // idleUntil polls for this value to change from its null start, and each callback sets it.
        final AtomicReference<Object> outcome = new AtomicReference<>();
        LoginManager.OnLoginCallback callback = new LoginManager.OnLoginCallback() {
            @Override
            public void onLoginSuccess(User user) {
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                outcome.set(user);
            }

            @Override
            public void onLoginFailure(int error) {
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                outcome.set(error);
            }
        };
        LoginManager manager = new LoginManager().withLoginCallback(new WeakReference<>(callback));
        manager.setUsername("ana@example.com");
        manager.setPassword("secret");

        manager.performLogin();
        // Runs the main looper for up to 10 s. If no callback fires, the method returns null and
        // the caller's assertion fails instead of the test hanging.
        LoopbackServer.idleUntil(() -> outcome.get() != null);
        return outcome.get();
    }
}
