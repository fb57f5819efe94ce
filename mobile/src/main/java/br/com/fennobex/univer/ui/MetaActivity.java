/*
 * Shows one informational screen (about, usage terms, FAQ or privacy), chosen by an int extra. The
 * about screen shows the app version; the other three load a URL read from Firebase Remote Config
 * into a WebView. The WebViewClient turns page start, finish and error callbacks into EventBus
 * events. The activity itself subscribes to those events to hide the WebView while loading, show
 * it when done, and offer a retry snackbar on errors. Registration happens in onCreate and is
 * undone in onDestroy, which also clears all cookies.
 */
package br.com.fennobex.univer.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import br.com.fennobex.base.VersionUtils;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.security.InvalidParameterException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.universal.univer.R;

public class MetaActivity extends AppCompatActivity {

    public static final int TYPE_ABOUT = 0;
    public static final int TYPE_USAGE_TERMS = 1;
    public static final int TYPE_FAQ = 2;
    public static final int TYPE_PRIVACY = 3;
    public static final String TYPE = "type";
    /**
     * Shared by every WebView this activity sets up; each callback posts an event carrying the
     * WebView so subscribers act on the right view.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            EventBus.getDefault().post(new OnMetaActivityStarted(webView, url));
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // The event carries the WebView's current URL rather than the failing request's URL,
            // and onPageError reloads that URL on retry.
            EventBus.getDefault().post(new OnMetaActivityError(view, view.getUrl()));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            EventBus.getDefault().post(new OnMetaActivityError(view, view.getUrl()));
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            EventBus.getDefault().post(new OnMetaActivityFinished(webView, url));
        }
    };

    @Override
    protected void onDestroy() {
        // Clears cookies with no completion callback, so the activity does not wait for the
        // removal to finish.
        removeCookies(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meta);
        // Registered before any WebView is set up, so the first onPageStarted event already has a
        // subscriber.
        EventBus.getDefault().register(this);

        Toolbar mainToolbar = findViewById(R.id.main_toolbar);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With no extras, or extras without TYPE, getInt yields 0, so the screen falls back to
        // TYPE_ABOUT.
        int type = TYPE_ABOUT;
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            type = extras.getInt(TYPE);

        ViewGroup container = findViewById(R.id.fragmentContainer);
        switch (type) {
            case TYPE_ABOUT:
                mainToolbar.setTitle(R.string.u_about);

                // Inflating with attachToRoot true adds the view to the container directly;
                // findViewById on the returned view then searches from the container.
                View aboutView = LayoutInflater.from(this).inflate(R.layout.u_view_about, container, true);
                TextView version = aboutView.findViewById(R.id.version);
                version.setText(getVersion());
                break;
            case TYPE_USAGE_TERMS:
                mainToolbar.setTitle(R.string.u_usage_terms);
                View usageTermsView = LayoutInflater.from(this).inflate(R.layout.u_view_usage_terms, container, true);
                WebView webView = usageTermsView.findViewById(R.id.webView);
                String urlUsageTerms = FirebaseRemoteConfig.getInstance().getString(getString(R.string.url_usage_terms_config));
                setupWebView(webView, urlUsageTerms);
                break;
            case TYPE_FAQ:
                mainToolbar.setTitle(R.string.u_faq);
                View faqView = LayoutInflater.from(this).inflate(R.layout.u_view_faq, container, true);
                WebView faqWebView = faqView.findViewById(R.id.webView);
                String urlFaq = FirebaseRemoteConfig.getInstance().getString(getString(R.string.url_faq_config));
                setupWebView(faqWebView, urlFaq);
                break;
            case TYPE_PRIVACY:
                mainToolbar.setTitle(R.string.u_privacy);
                View privacyView = LayoutInflater.from(this).inflate(R.layout.u_view_privacy, container, true);
                WebView privacyWebView = privacyView.findViewById(R.id.webView);
                String urlPolicyPrivacy = FirebaseRemoteConfig.getInstance().getString(getString(R.string.url_policy_privacy_config));
                setupWebView(privacyWebView, urlPolicyPrivacy);
                break;
            // Any value outside 0 to 3 aborts creation with an exception.
            default:
                throw new InvalidParameterException("Type not recognized.");
        }

        // The toolbar title is set in the switch above, before the toolbar becomes the support
        // action bar.
        setSupportActionBar(mainToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Clears cache, history and cookies so each visit starts without state from earlier sessions.
     * The URL is loaded both directly and again from the cookie-removal callback once removal
     * completes. JavaScript is enabled after the first loadUrl call.
     */
    private void setupWebView(WebView webView, final String url) {
        webView.clearCache(true);
        webView.clearHistory();
        removeCookies(value -> webView.loadUrl(url));

        webView.loadUrl(url);
        webView.setWebViewClient(mWebViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * From Lollipop on, removal is asynchronous and reports success through the callback. Below
     * Lollipop the deprecated synchronous call runs and the callback is never invoked, so
     * setupWebView's page then loads only through its direct loadUrl call.
     */
    public void removeCookies(ValueCallback<Boolean> callback) {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(callback);
        } else {
            //noinspection deprecation
            cookieManager.removeAllCookie();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a string such as "<version label> 1.2 (Build 34)" from the localized label, the
     * version name and the build value.
     */
    private String getVersion() {
        String versionResult;

        String versionName = VersionUtils.getAppVersion(this);
        String versionText = getString(com.fennobex.data.R.string.version);

        String build = VersionUtils.getAppBuild(this);
        versionResult = versionText + " " + versionName + " (Build " + build + ")";

        return versionResult;
    }

    /**
     * Hides the WebView while a page loads, so partial content is not shown.
     */
    @Subscribe
    public void onPageStarted(MetaActivity.OnMetaActivityStarted e) {
        e.getWebView().setVisibility(View.GONE);
    }

    @Subscribe
    public void onPageFinished(MetaActivity.OnMetaActivityFinished e) {
        e.getWebView().setVisibility(View.VISIBLE);
    }

    /**
     * The snackbar stays until the user taps retry, which reloads the event's URL and dismisses
     * it. Each error event creates a new snackbar.
     */
    @Subscribe
    public void onPageError(MetaActivity.OnMetaActivityError e) {
        Snackbar snackbar = Snackbar.make(e.getWebView().getRootView(), R.string.error_happened, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.try_again, (v) -> {
            e.getWebView().loadUrl(e.getUrl());
            snackbar.dismiss();
        });
        snackbar.show();
    }

    private class OnMetaActivityFinished extends OnMetaActivityEvent {

        public OnMetaActivityFinished(WebView webView, String url) {
            super(webView, url);
        }
    }

    private class OnMetaActivityStarted extends OnMetaActivityEvent {

        public OnMetaActivityStarted(WebView webView, String url) {
            super(webView, url);
        }
    }

    private class OnMetaActivityError extends OnMetaActivityEvent {

        public OnMetaActivityError(WebView webView, String url) {
            super(webView, url);
        }
    }

    /**
     * Base type for the three events; EventBus routes each by its concrete subclass, so every
     * subscriber receives only one kind.
     */
    private class OnMetaActivityEvent {
        private WebView mWebView;
        private String mUrl;

        public OnMetaActivityEvent(WebView webView, String url) {
            mWebView = webView;
            mUrl = url;
        }

        public WebView getWebView() {
            return mWebView;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
