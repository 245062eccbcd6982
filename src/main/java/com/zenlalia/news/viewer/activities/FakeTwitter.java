/*
 * Passes FakeActivity a fixed package name and tag, with nothing added.
 */
package com.zenlalia.news.viewer.activities;

public class FakeTwitter extends FakeActivity {
    public FakeTwitter() {
        super("com.twitter.android", "TWITTER");
    }
}
