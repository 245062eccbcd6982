/*
 * Cordova launch activity. It allows cookies on file-scheme URLs before the base setup and the
 * WebView exist, then loads the configured launchUrl.
 */
package com.zenlalia.news.it;

import android.os.Bundle;
import android.webkit.CookieManager;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        CookieManager.setAcceptFileSchemeCookies(true);

        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
    }
}
