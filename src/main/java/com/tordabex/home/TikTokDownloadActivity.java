/*
 * Starts TikTokDownloadActivity either with no extras or, through startWithUrl, with the given
 * string in the "url" extra.
 */
package com.tordabex.home;

import android.app.Activity;
import android.content.Intent;

public class TikTokDownloadActivity extends Activity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TikTokDownloadActivity.class));
    }

    public static void startWithUrl(Activity activity, String url) {
        activity.startActivity(new Intent(activity, TikTokDownloadActivity.class).putExtra("url", url));
    }
}
