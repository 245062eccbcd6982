/*
 * Starts MainActivity under Robolectric and checks two things: the start page Cordova loads, and
 * how the UtilityPlugin registered in Cordova's plugin manager answers execute calls with a
 * captured callback.
 */
package com.zenlalia.news.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static SystemWebView startWebView() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The cast relies on the Cordova web view being the first child of the activity's content
        // frame.
        return (SystemWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startLoadsTheConfiguredPageIntoCordovasWebView() {
        WebView webView = startWebView();
        assertEquals("https://localhost/index.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-xhdpi")
    public void utilityPluginAnswersDisplayInfoAndRefusesOtherActions() throws Exception {
        CordovaWebView cordovaWebView = startWebView().getCordovaWebView();
        CordovaPlugin plugin = cordovaWebView.getPluginManager().getPlugin("UtilityPlugin");
        final PluginResult[] result = new PluginResult[1];
        // A one-element array gives the anonymous callback a slot it can write to, since it may
        // only capture effectively final locals. It records the result instead of sending it to
        // the page.
        CallbackContext callback = new CallbackContext("1", cordovaWebView) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                result[0] = pluginResult;
            }
        };

        // Reading result[0] right after execute relies on the plugin sending its result before
        // execute returns.
        assertTrue(plugin.execute("getDisplayInfo", new JSONArray(), callback));
        assertEquals(PluginResult.Status.OK.ordinal(), result[0].getStatus());
        JSONObject info = new JSONObject(result[0].getMessage());
        // The qualifiers give a 320dp by 470dp xhdpi screen with density 2.0 and 320 dpi. The
        // physical size is that size in pixels: 320 × 2 = 640 and 470 × 2 = 940. The expected
        // screen resolution is twice those figures again.
        assertEquals(640, info.getJSONObject("physicalSize").getInt("width"));
        assertEquals(940, info.getJSONObject("physicalSize").getInt("height"));
        assertEquals(1280, info.getJSONObject("screenResolution").getInt("width"));
        assertEquals(1880, info.getJSONObject("screenResolution").getInt("height"));
        assertEquals(2.0, info.getDouble("density"), 0);
        assertEquals(320, info.getInt("densityDpi"));

        // An action the plugin does not know yields false from execute rather than an exception.
        assertFalse(plugin.execute("getBatteryInfo", new JSONArray(), callback));
    }
}
