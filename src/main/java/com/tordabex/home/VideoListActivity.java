/*
 * Starts VideoListActivity from the given activity, carrying the id as the long extra "id".
 */
package com.tordabex.home;

import android.app.Activity;
import android.content.Intent;

public class VideoListActivity extends Activity {
    public static void start(Activity activity, long id) {
        activity.startActivity(new Intent(activity, VideoListActivity.class).putExtra("id", id));
    }
}
