/*
 * Launches home with native graphics and waits until the video grid has rows and the click GIF has
 * a drawable. It then prints the text of every shown TextView and renders the window's decor view
 * into target/home.png.
 */
package com.tordabex.home.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wl.ttmaster.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README), not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeStart extends HomeTestBase {
    @Test
    public void start() throws Exception {
        launch();
        waitFor(() -> count(view(R.id.video_special_rv)) > 0 && ((ImageView) view(R.id.click_gif_view)).getDrawable() != null);
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }

    /**
     * Walks the tree depth-first, parent before children, so text prints in layout order; children
     * of a hidden view are still visited, but they fail isShown and print nothing.
     */
    private static void print(View view) {
        if (view.isShown() && view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
