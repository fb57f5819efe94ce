/*
 * Walks the account screens in Robolectric from SplashScreenActivity onward, clicking views and
 * following each screen either to the next with UniverScreens.next or to the intent it fired with
 * nextIntent. Each test starts on a fresh backend and a new simulated process set up in
 * newProcess, and ends with endProcess. loginScreen and logIn build the shared path from splash
 * through landing to the login form. The tests then check routing by subscription state, error
 * messages, the password-retrieval form, the remote-config privacy page and logging out.
 */
package br.com.fennobex.univer.ui;

import static br.com.fennobex.univer.UniverScreens.next;
import static br.com.fennobex.univer.UniverScreens.nextIntent;
import static br.com.fennobex.univer.UniverScreens.texts;
import static br.com.fennobex.univer.UniverScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.user.UserLocalCache;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.landPage.LandingPageActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.manageSubscribe.SubscribeManagerActivity;

import backend.LocalBackend;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.universal.univer.R;

/** Start, landing, log in, retrieve password, help pages and log out, from the launcher as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The backend from freshBackend for this test; tests change its data through it, such as
     * approving a subscription or naming a page URL.
     */
    private LocalBackend mBackend;
    /**
     * Shared server from LoopbackServer.get(), used to read recorded requests and to hold and
     * release answers.
     */
    private LoopbackServer mServer;

    @Before
    public void newProcess() throws Exception {
        mServer = LoopbackServer.get();
        mBackend = mServer.freshBackend();
        UniverScreens.newProcess();
    }

    @After
    public void endProcess() throws Exception {
        UniverScreens.endProcess();
    }

    private Activity loginScreen() throws Exception {
        // With nobody logged in the splash must route to the landing page; every login test relies
        // on this path.
        Activity landing = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(LandingPageActivity.class, landing.getClass());
        landing.findViewById(R.id.toolbar_enter).performClick();
        // Returns the screen the enter link opened, which the tests use as the login form.
        return next(landing);
    }

    private Activity logIn(String email, String password) throws Exception {
        Activity login = loginScreen();
        ((TextView) login.findViewById(R.id.email_edt)).setText(email);
        ((TextView) login.findViewById(R.id.pass_edt)).setText(password);
        login.findViewById(R.id.enter_btn).performClick();
        // Returns the login form, not the screen that follows, so callers can inspect errors on it
        // or pass it to next or nextIntent.
        return login;
    }

    @Test
    public void landingShowsSectionsAndPlansAndAChosenPlanLeadsToSignUp() throws Exception {
        Activity landing = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        // waitFor polls until the landing shows the release section and the sign-up button, and
        // returns whether that happened.
        assertTrue(waitFor(() -> texts(landing).contains("Lançamentos") && landing.findViewById(R.id.signup_btn) != null));
        landing.findViewById(R.id.signup_btn).performClick();
        // Only the fired intent is checked, so SignUpActivity is never created here.
        assertEquals(SignUpActivity.class.getName(), nextIntent(landing).getComponent().getClassName());
    }

    @Test
    public void aNonSubscriberLogsInJoinsTheDomainAndIsRoutedToTheHubAgainAfterARestart() throws Exception {
        // Without an approved subscription the login ends on the subscription hub.
        Activity hub = next(logIn("ana@example.com", "ana12345"));
        assertTrue(hub instanceof SubscribeManagerActivity);
        // Exactly one service, JoinDomainService, must have been started by the login, and its
        // /JoinDomain request must reach the server.
        assertEquals(List.of("JoinDomainService"), UniverScreens.runStartedServices());
        assertTrue(waitFor(() -> mServer.request("/JoinDomain") != null));

        // After a restart the splash alone must route to the hub, so the login is kept across the
        // restart.
        UniverScreens.restart();
        assertTrue(next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get()) instanceof SubscribeManagerActivity);

        // With the stored user gone but the credentials kept, the start logs in again (/Login).
        new UserLocalCache(RuntimeEnvironment.getApplication()).clearCache();
        UniverScreens.restart();
        assertTrue(next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get()) instanceof SubscribeManagerActivity);
    }

    @Test
    public void aSubscriberIsRoutedHome() throws Exception {
        // approveSubscription must report success; the routing to home below depends on it.
        assertTrue(mBackend.approveSubscription("carla@example.com"));
        // Home itself is the catalog's job; here the route to it counts.
        assertEquals(HomeActivity.class.getName(), nextIntent(logIn("carla@example.com", "carla123")).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheLoginFailureAndAMalformedEmailIsRefused() throws Exception {
        Activity login = logIn("ana@example.com", "wrong");
        // The failure arrives as a dialog whose message must be the login_fail string, and the
        // user must stay logged out.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(login.getString(R.string.login_fail), message.getText().toString());
        assertFalse(UserManager.getInstance().isLoggedIn());

        ((TextView) login.findViewById(R.id.email_edt)).setText("ana.example.com");
        login.findViewById(R.id.enter_btn).performClick();
        assertTrue(waitFor(() -> texts(login).contains(login.getString(R.string.invalid_email))));
    }

    @Test
    public void forgottenPasswordShowsTheServersMessage() throws Exception {
        Activity login = loginScreen();
        // The retrieval form appears inside the same activity, so the same Activity is searched
        // for send_btn.
        login.findViewById(R.id.forgot_txt).performClick();
        waitFor(() -> login.findViewById(R.id.send_btn) != null);
        ((TextView) login.findViewById(R.id.email_edt)).setText("carla@example.com");
        login.findViewById(R.id.send_btn).performClick();
        // The success text comes from the server and names the address entered.
        assertTrue(waitFor(() -> texts(login).contains("Enviamos as instruções para redefinir a senha para carla@example.com.")));

        ((TextView) login.findViewById(R.id.email_edt)).setText("nobody@example.com");
        login.findViewById(R.id.send_btn).performClick();
        // An unknown address gets the server's not-registered message instead.
        assertTrue(waitFor(() -> texts(login).contains("E-mail ou CPF não cadastrado.")));

        // Back to the login form before the answer comes: the answer still shows there.
        ((TextView) login.findViewById(R.id.email_edt)).setText("carla@example.com");
        // Between hold and release the answer is kept back, so the back click and settle happen
        // while the request is pending.
        mServer.hold();
        login.findViewById(R.id.send_btn).performClick();
        login.findViewById(R.id.back_txt).performClick();
        UniverScreens.settle();
        mServer.release();
        assertTrue(waitFor(() -> texts(login).contains("Enviamos as instruções para redefinir a senha para carla@example.com.")));
        // Finding enter_btn confirms the login form is shown again.
        assertNotNull(login.findViewById(R.id.enter_btn));
    }

    @Test
    public void theFooterOpensThePrivacyPageThatRemoteConfigNames() throws Exception {
        // The fresh backend's privacy URL is set as the remote-config value; fetch(0), with zero
        // cache expiry, and activateFetched then make it current before the login screen is built.
        System.setProperty("firebase.remoteconfig.url_policy_privacy_config", mBackend.pageUrl("privacy"));
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activateFetched();
        Activity login = loginScreen();
        login.findViewById(R.id.navigate_txt).performClick();
        // The footer link must open MetaActivity, whose WebView must have loaded exactly that URL.
        Activity page = next(login);
        assertTrue(page instanceof MetaActivity);
        assertEquals(mBackend.pageUrl("privacy"), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void exitFromTheHubLogsOutToTheLandingPage() throws Exception {
        Activity hub = next(logIn("ana@example.com", "ana12345"));
        // view2 is the hub's exit control; clicking it must log the user out at once and lead to
        // the landing page.
        hub.findViewById(R.id.view2).performClick();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(next(hub) instanceof LandingPageActivity);
    }
}
