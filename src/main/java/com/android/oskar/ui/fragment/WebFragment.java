/*
 * Shows a web page in a WebView under a toolbar whose title comes from a string resource. When a
 * redirect prefix is given, it also catches a redirect: once navigation starts on a URL beginning
 * with that prefix, the text after the last '=' is returned to the activity as an OK result and
 * the activity finishes. Title and URLs are set by the factory methods and read in onAttach.
 * initViews then installs the inner client, enables JavaScript and loads the page. The other
 * callbacks only log or toggle the progress bar.
 */
package com.android.oskar.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import timber.log.Timber;
import com.oskcar.app.R;

public class WebFragment extends BaseFragment {

    /**
     * Package-visible constant; initViews compares the loaded URL against it to decide whether to
     * show the app version line.
     */
    static final String ABOUT_URL = "https://api.carrental.example/about.html";

    private String url;

    /**
     * Prefix that marks the end of the flow; null unless newInstanceWithRedirect received one, and
     * then no navigation is intercepted.
     */
    private String redirectUrl;

    /**
     * String resource id applied to the toolbar in configureToolbar.
     */
    private int titleRes;

    private WebView webView;

    private ProgressBar progressBar;

    /**
     * Plain page with no redirect capture, because the redirect prefix is null.
     */
    public static Fragment newInstance(@StringRes int title, String url) {
        return newInstanceWithRedirect(title, url, null);
    }

    /**
     * redirectUrl may be null; it is stored anyway and read back as null in onAttach.
     */
    public static Fragment newInstanceWithRedirect(@StringRes int title, String url, String redirectUrl) {
        Fragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putInt("TITLE", title);
        args.putString("URL", url);
        args.putString("REDIRECT_URL", redirectUrl);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // TITLE and URL must be present; REDIRECT_URL is optional.
        if (getArguments() == null ||
                !getArguments().containsKey("TITLE") ||
                !getArguments().containsKey("URL")) {
            throw new IllegalArgumentException("Missing title and url parameters for WebFragment");
        }

        titleRes = getArguments().getInt("TITLE");
        url = getArguments().getString("URL");
        redirectUrl = getArguments().getString("REDIRECT_URL");
    }

    @Override
    protected void configureToolbar(ToolbarOptions options) {
        options.setTitleRes(titleRes)
                .enableBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {
        // The client is set before loadUrl below, so the very first page start already goes
        // through WebViewCallbacks.
        webView = findView(R.id.web_view);
        webView.setWebViewClient(new WebViewCallbacks());
        webView.getSettings().setJavaScriptEnabled(true);
        progressBar = findView(R.id.progress_bar);

        // The match is an exact string comparison, so the URL with any extra query or trailing
        // slash would not show the version line.
        if (url.equals(ABOUT_URL)) {
            final TextView aboutText = findView(R.id.text_version);
            aboutText.setVisibility(View.VISIBLE);
            // Fills the resource pattern with a fixed version name and build number.
            aboutText.setText(getString(R.string.pattern_app_version, "1.2.6", 97));
        }

        webView.loadUrl(url);
    }

    /**
     * Inner rather than static, so it can reach the enclosing fragment's progressBar, redirectUrl
     * and getActivity.
     */
    private class WebViewCallbacks extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.i("onPageStarted: %s", url);
            progressBar.setVisibility(View.VISIBLE);

            // Worked example: a started URL made of the prefix plus "?state=x&code=ab12" yields
            // "ab12", the text after the last '='. A URL with no '=' yields the whole URL, because
            // lastIndexOf returns -1 and substring then starts at 0.
            if (redirectUrl != null && !TextUtils.isEmpty(url) && url.startsWith(redirectUrl)) {
                String code = url.substring(url.lastIndexOf('=') + 1, url.length());
                Intent intent = new Intent();
                // The receiving activity has to read the code from the Intent.EXTRA_KEY_EVENT
                // extra.
                intent.putExtra(Intent.EXTRA_KEY_EVENT, code);
                // Setting the result before finish hands the code back to the activity that
                // started this one for a result.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Timber.i("onPageFinished: %s", url);
            progressBar.setVisibility(View.GONE);
        }

        /**
         * Also hides the bar when the new content first becomes visible, which can come before
         * onPageFinished.
         */
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            Timber.i("onPageCommitVisible: %s", url);
            progressBar.setVisibility(View.GONE);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Timber.e("onReceivedHttpError: %s", errorResponse.toString());
        }

        @Override
        public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
            // This callback and the ones below keep WebViewClient's default handling through super
            // and only add a log line.
            super.onReceivedLoginRequest(view, realm, account, args);
            Timber.i("onReceivedLoginRequest: realm: %s, account: %s, args: %s", realm, account, args);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
            Timber.i("onFormResubmission");
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            Timber.i("onReceivedHttpAuthRequest: host: %s, realm: %s", host, realm);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // super keeps WebViewClient's default of cancelling the load; the error is then only
            // logged.
            super.onReceivedSslError(view, handler, error);
            Timber.e("onReceivedSslError: realm: %s", error);
        }

    }

}
