/*
 * Loads a GIF resource into an ImageView with Glide and sets how many times it plays once the
 * drawable is decoded.
 */
package com.tordabex.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GifLoader {
    public static void loadGif(Context context, ImageView imageView, int res, int loopCount) {
        Glide.with(context).asGif().load(res).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure in its usual way.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Glide accepts only a count above zero or its LOOP_FOREVER or LOOP_INTRINSIC
                // constants here, and throws IllegalArgumentException for anything else.
                resource.setLoopCount(loopCount);
                // Returning false lets Glide go on to put the drawable into the view.
                return false;
            }
        }).into(imageView);
    }
}
