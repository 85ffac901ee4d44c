/*
 * Starts HomeMainActivity from the given activity with no extras.
 */
package com.tordabex.home;

import android.app.Activity;
import android.content.Intent;

public class HomeMainActivity extends Activity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HomeMainActivity.class));
    }
}
