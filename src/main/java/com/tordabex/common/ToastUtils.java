/*
 * Shows short or long toasts through one static context, so init must run before show or
 * showError; MainActivity calls it in onCreate.
 */
package com.tordabex.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showError(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
