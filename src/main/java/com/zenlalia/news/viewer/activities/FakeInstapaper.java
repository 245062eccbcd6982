/*
 * Passes FakeActivity a fixed package name and tag, with nothing added.
 */
package com.zenlalia.news.viewer.activities;

public class FakeInstapaper extends FakeActivity {
    public FakeInstapaper() {
        super("com.instapaper.android", "INSTAPAPER");
    }
}
