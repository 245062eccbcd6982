/*
 * Stands in for a sharing app that is not installed. A subclass supplies the original app's
 * package name and an action suffix, and the share flow can ask whether the original is present
 * and which action reaches this substitute. When launched, the activity opens the original's store
 * listing and closes straight away.
 */
package com.zenlalia.news.viewer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

/**
 * A share substitute for an app that is not installed. Picked in the chooser, it sends the person
 * to the original app's store page.
 */
public abstract class FakeActivity extends Activity {
    private final String originalPackageName;
    private final String actionName;

    protected FakeActivity(String originalPackageName, String actionName) {
        this.originalPackageName = originalPackageName;
        this.actionName = actionName;
    }

    /**
     * Any successful lookup counts as installed; flag 0 asks for no extra package details. A
     * NameNotFoundException means the package is absent, so it maps to false rather than
     * propagating.
     */
    public boolean isOriginalInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(originalPackageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The action that the manifest gives this substitute, e.g. com.zenlalia.news.it.TWITTER.
     */
    public String getActionName(Context context) {
        return context.getPackageName() + "." + actionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() follows immediately, so returning from the store does not land on this empty
        // activity.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + originalPackageName)));
        finish();
    }
}
