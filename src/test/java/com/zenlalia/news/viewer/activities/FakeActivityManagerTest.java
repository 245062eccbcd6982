/*
 * Drives FakeActivityManager.createChooser with a plain-text share and inspects the initial
 * intents it adds. Apps are marked as installed through Robolectric's shadow package manager, and
 * the test checks that each missing original is replaced, in a fixed order, by a substitute that
 * gets the shared text. It also starts a substitute to check that it opens the store and finishes.
 */
package com.zenlalia.news.viewer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FakeActivityManagerTest {
    /**
     * These are the originals' package names, in the same order as the substitutes expected in the
     * chooser.
     */
    private static final String[] ORIGINALS = {"com.twitter.android", "com.facebook.katana",
            "com.google.android.apps.plus", "com.instapaper.android", "com.ideashower.readitlater.pro"};

    private final Application context = RuntimeEnvironment.getApplication();

    private Intent share() {
        Intent target = new Intent(Intent.ACTION_SEND);
        target.setType("text/plain");
        target.putExtra(Intent.EXTRA_TEXT, "https://example.com/story");
        return FakeActivityManager.createChooser(context, target, "Share");
    }

    /**
     * Registering a PackageInfo makes getPackageInfo succeed for that name, so isOriginalInstalled
     * reports true.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void chooserOffersEachMissingAppsSubstituteInOrder() {
        Parcelable[] offered = share().getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);

        Class<?>[] substitutes = {FakeTwitter.class, FakeFacebook.class, FakeGooglePlus.class, FakeInstapaper.class, FakePocket.class};
        assertEquals(substitutes.length, offered.length);
        for (int i = 0; i < substitutes.length; i++) {
            Intent intent = (Intent) offered[i];
            // Resolving each offered intent to an activity class checks both the order and that
            // the action reaches the right substitute. The shared text must be copied into every
            // intent.
            assertEquals(substitutes[i].getName(), context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            assertEquals("https://example.com/story", intent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void chooserLeavesOutInstalledOriginals() {
        install("com.twitter.android");
        Parcelable[] offered = share().getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // With Twitter installed, the remaining four keep their order, so the Facebook substitute
        // comes first.
        assertEquals(4, offered.length);
        assertEquals("com.zenlalia.news.it.FACEBOOK", ((Intent) offered[0]).getAction());

        for (String original : ORIGINALS) {
            install(original);
        }
        // When every original is installed, the chooser carries no initial-intents extra at all,
        // not an empty array.
        assertFalse(share().hasExtra(Intent.EXTRA_INITIAL_INTENTS));
    }

    @Test
    public void startedSubstituteOpensTheOriginalsStorePageAndFinishes() {
        FakePocket activity = Robolectric.setupActivity(FakePocket.class);

        // The store intent recorded here is the one onCreate starts before it calls finish().
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ideashower.readitlater.pro", store.getDataString());
        assertTrue(activity.isFinishing());
    }
}
