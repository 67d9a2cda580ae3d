package com.ralberio.app.module.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Google's web sign-in page in a WebView. When the page reaches the redirect that carries the
 * code, the activity finishes with RESULT_OK and the code under "Extra Google Code"; Back leaves
 * it with RESULT_CANCELED.
 */
public class GoogleAuthActivity extends Activity {

    private static final String CLIENT_ID = "GOOGLE_CLIENT_ID_PLACEHOLDER";
    private static final String REDIRECT_URI = "http://localhost";
    private static final String AUTH_URL = "https://accounts.google.com/o/oauth2/auth?response_type=code&scope=openid%20email"
            + "&client_id=" + CLIENT_ID + "&redirect_uri=" + REDIRECT_URI;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GoogleAuthActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String code = Uri.parse(url).getQueryParameter("code");
                if (url.startsWith(REDIRECT_URI) && code != null) {
                    setResult(RESULT_OK, new Intent().putExtra("Extra Google Code", code));
                    finish();
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(AUTH_URL);
    }
}
