/*
 * Writes each event id to the Android log under the tag EventLogger.
 */
package com.tordabex.common;

import android.content.Context;
import android.util.Log;

public class EventLogger {
    public static void onEvent(Context context, String eventId) {
        Log.i("EventLogger", eventId);
    }
}
