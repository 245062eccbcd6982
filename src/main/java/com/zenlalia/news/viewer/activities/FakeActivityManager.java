/*
 * Builds a share chooser for a target intent. For each entry in a fixed list whose
 * isOriginalInstalled returns false, it adds a copy of the target with its action replaced by that
 * entry's getActionName.
 */
package com.zenlalia.news.viewer.activities;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class FakeActivityManager {

    final static FakeActivity[] activities = new FakeActivity[]{
            new FakeTwitter(),
            new FakeFacebook(),
            new FakeGooglePlus(),
            new FakeInstapaper(),
            new FakePocket()
    };

    /**
     * Handles creation of fake-activities to be presented in the share chooser intent
     */
    public static Intent createChooser(Context context, Intent target, CharSequence title){
        Intent chooserIntent = Intent.createChooser(target, title);

        List<Intent> extra = new ArrayList<Intent>(activities.length);

        for(FakeActivity activity : activities){
            if(!activity.isOriginalInstalled(context)){
                Intent fakeIntent = new Intent(target);
                fakeIntent.setAction(activity.getActionName(context));
                extra.add(fakeIntent);
            }
        }

        // The initial-intents extra is set only when at least one copy was made. Those intents
        // appear ahead of the chooser's regular matches.
        if(extra.size() > 0)
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extra.toArray(new Intent[0]));

        return chooserIntent;
    }
}
