/*
 * Hosts the home fragment and swaps it for a one-line section title: home calls onSwitch with a
 * section number that starts at 1, and Back brings home back before the activity itself closes.
 */
package com.tordabex.home.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tordabex.common.ToastUtils;
import com.wl.ttmaster.R;

/**
 * Shows home, or in its place the section that onSwitch names until Back.
 */
public class MainActivity extends FragmentActivity implements HomeMainFragment.OnSwitchListener {
    private static final String[] SECTIONS = {"出海宝典", "视频剪辑", "TikTok工具", "出海学堂"};
    private HomeMainFragment home;
    private TextView sectionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null stops the fragment manager from restoring an earlier home; without it, the
        // new home added below on every create would appear alongside the restored one.
        super.onCreate(null);
        // This must run before any toast is shown, because ToastUtils keeps no context until init
        // is called.
        ToastUtils.init(getApplicationContext());
        setContentView(R.layout.activity_main);
        sectionView = findViewById(R.id.section_view);
        home = HomeMainFragment.getInstance(this);
        getSupportFragmentManager().beginTransaction().add(R.id.home_container, home).commit();
    }

    @Override
    public void onSwitch(int viewId) {
        // Sections are numbered from 1, so onSwitch(3) shows SECTIONS[2]; a number outside 1 to 4
        // throws ArrayIndexOutOfBoundsException.
        sectionView.setText(SECTIONS[viewId - 1]);
        sectionView.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().hide(home).commit();
    }

    @Override
    public void onBackPressed() {
        if (home.isHidden()) {
            sectionView.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().show(home).commit();
        } else {
            super.onBackPressed();
        }
    }
}
