package com.tordabex.home.main;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The notice shown when a members-only function is tapped by a non-member.
 */
public class MemberGuard {
    public static void show(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("会员专享").setMessage("开通会员后即可使用智能翻译")
                .setPositiveButton("知道了", null).show();
    }
}
