/*
 * Passes FakeActivity a fixed package name and tag, with nothing added.
 */
package com.zenlalia.news.viewer.activities;

public class FakeFacebook extends FakeActivity {
    public FakeFacebook() {
        super("com.facebook.katana", "FACEBOOK");
    }
}
