/*
 * Cordova plugin that answers only the action getDisplayInfo, returning a JSON object built from
 * the activity's DisplayMetrics. Any other action returns false, which tells Cordova this plugin
 * does not handle it.
 */
package com.zenlalia.news.utility;

import android.util.DisplayMetrics;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UtilityPlugin extends CordovaPlugin {
    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {
        if ("getDisplayInfo".equals(action)) {
            callbackContext.success(this.getDisplayInfo());
            return true;
        }

        return false;
    }

    private JSONObject getDisplayInfo() {
        JSONObject obj = new JSONObject();
        DisplayMetrics dm =  cordova.getActivity().getResources().getDisplayMetrics();

        JSONObject physicalSize = new JSONObject();
        try {
            physicalSize.put("width", dm.widthPixels);
            physicalSize.put("height", dm.heightPixels);
            obj.put("physicalSize", physicalSize);

            JSONObject screenResolution = new JSONObject();
            // Each pixel count is multiplied by density and truncated by the int cast, e.g.
            // widthPixels 720 at density 2.0 gives 1440.
            screenResolution.put("width", (int) (dm.widthPixels * dm.density));
            screenResolution.put("height", (int) (dm.heightPixels * dm.density));
            obj.put("screenResolution", screenResolution);

            obj.put("density", dm.density);
            obj.put("densityDpi", dm.densityDpi);
        } catch (JSONException e) {
            // A failed put is only logged, and the partly filled object is still returned.
            e.printStackTrace();
        }

        return obj;
    }
}
