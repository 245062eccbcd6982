/*
 * Passes FakeActivity a fixed package name and tag, with nothing added.
 */
package com.zenlalia.news.viewer.activities;

public class FakePocket extends FakeActivity {
    public FakePocket() {
        super("com.ideashower.readitlater.pro", "POCKET");
    }
}
