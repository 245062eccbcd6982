/*
 * Mutable holder of public option fields with defaults. The button classes read the color strings
 * with Color.parseColor, so each value must be a format it accepts.
 */
package com.zenlalia.news.viewer;

public class InAppBrowserOptions {
    public boolean firstTime = false;
    public String token = "";

    public String topToolbarGradientColor = "#4b71d4";
    public String bottomToolbarGradientColor = "#4363b9";
    public String backgroundColor = "#313154";
    public String foregroundColor = "#ffffff";
    public String highlightBackgroundColor = "#6894fa";
    public String highlightForegroundColor = "#ffffff";
    public String statusbarColor = "#f6f6f6";

    public boolean clearCache = false;

    public boolean clearSessionCache = false;
}
