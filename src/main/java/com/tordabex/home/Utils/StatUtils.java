/*
 * Logs id and name, separated by a space, under the StatUtils tag.
 */
package com.tordabex.home.Utils;

import android.content.Context;
import android.util.Log;

public class StatUtils {
    public static void report(Context context, String id, String name) {
        Log.i("StatUtils", id + " " + name);
    }
}
