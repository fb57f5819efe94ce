/*
 * Shows one of three informational web pages in a WebView, chosen by an int intent extra, under a
 * toolbar titled to match and alongside an app version label. onCreate builds the URL by appending
 * query parameters that ask the page to drop its header, footer and actions. setUpWebView then
 * loads that URL with JavaScript on and caching off. The WebViewClient toggles a spinner around
 * page loads and stops the view from following links. The WebChromeClient only logs alerts and
 * console output. onDestroy wipes form data, history and cache before the activity goes.
 */
package br.com.fennobex.looke.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.fennobex.base.VersionUtils;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.user.UserManager;

import java.security.InvalidParameterException;

public class MetaActivity extends AppCompatActivity {
    private static final String TAG = MetaActivity.class.getSimpleName();

    /**
     * Intent extra key holding one of the TYPE_ values; 0, the value read for a missing int, means
     * the about page.
     */
    public static final String TYPE = "type";
    public static final int TYPE_ABOUT = 0;
    public static final int TYPE_USAGE_TERMS = 1;
    public static final int TYPE_FAQ = 2;

    private static final String ABOUT_URL = "https://www.vodapp.example/Help/ComoAssistir";
    private static final String TERMS_URL = "https://www.vodapp.example/Politica";
    private static final String FAQ_URL = "https://www.vodapp.example/Help/faq";

    private WebView mWebView;
    private ProgressBar mProgressBar;

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            showLoadingIndicator(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            showLoadingIndicator(false);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        // Returning true tells the WebView the app has handled the navigation, so links clicked
        // inside the page are not loaded.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return true;
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d(TAG, "onJsAlert: " + url);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d(TAG, "onConsoleMessage: " + consoleMessage);

            return super.onConsoleMessage(consoleMessage);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meta_activity);

        Toolbar toolbar = findViewById(R.id.layout_toolbar);
        mWebView = findViewById(R.id.webview_meta);
        mProgressBar = findViewById(R.id.loading_spinner);

        TextView versionView = findViewById(R.id.versionTextView);

        versionView.setText(getVersion());

        int type;

        Bundle extras = getIntent().getExtras();

        // Missing extras fall back to the about page. Extras present without this key also read 0,
        // which is TYPE_ABOUT.
        if (extras != null) {
            type = extras.getInt(TYPE);
        } else {
            type = TYPE_ABOUT; // default
        }

        // Only the about page takes its base URL from the user presence; the terms and FAQ pages
        // use the fixed constants.
        String aboutURL = UserManager.getInstance().getUserPresense().getAboutURL();
        // The final query parameter is a string resource whose id the user presence supplies, so
        // all three pages get the same suffix: base URL,
        // "?remove_header=true&remove_footer=true&remove_action=true&", then that string.
        String params = String.format("?remove_header=true&remove_footer=true&remove_action=true&%s",
                getString(UserManager.getInstance().getUserPresense().getReplaceMetaAppName()));

        switch(type) {
            case TYPE_ABOUT:
                toolbar.setTitle(R.string.about);
                setUpWebView(aboutURL.concat(params));
                break;
            case TYPE_USAGE_TERMS:
                toolbar.setTitle(R.string.usage_terms);
                setUpWebView(TERMS_URL.concat(params));
                break;
            case TYPE_FAQ:
                toolbar.setTitle(R.string.faq);
                setUpWebView(FAQ_URL.concat(params));
                break;
            default:
                // Any other type value aborts onCreate with an exception before the toolbar is
                // installed.
                throw new InvalidParameterException("Type not recognized.");
        }

        // The toolbar becomes the action bar only after its title is set; the Up arrow it shows is
        // handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setUpWebView(String url) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Turning off the app cache and forcing LOAD_NO_CACHE makes each opening fetch the page
        // from the network.
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.loadUrl(url);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    private String getVersion() {
        String version = VersionUtils.getAppVersion(this);
        String build = VersionUtils.getAppBuild(this);

        // Produces the localized version label, a space, then the version and build, e.g. "1.2.3
        // (Build 45)".
        return getString(R.string.version) + " " + version + " (Build " + build + ")";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Home/Up button
            case android.R.id.home:
                // Up is handled the same way as Back.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showLoadingIndicator(boolean show) {
        // INVISIBLE keeps the WebView's space in the layout while loading, and the spinner is
        // removed from the layout entirely once loading ends.
        mWebView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        mWebView.clearFormData();
        mWebView.clearHistory();
        // Passing true also deletes the cache files on disk, not only the in-memory cache.
        mWebView.clearCache(true);

        super.onDestroy();
    }
}
