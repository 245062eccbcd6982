/*
 * Passes FakeActivity a fixed package name and tag, with nothing added.
 */
package com.zenlalia.news.viewer.activities;

public class FakeGooglePlus extends FakeActivity {

    public FakeGooglePlus() {
        super("com.google.android.apps.plus", "GOOGLEPLUS");
    }
}
