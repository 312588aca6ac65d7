/*
 * Stand-in for the image loader under the name the app calls; it hands on to Glide 3.7.0.
 * j() changes nothing.
 */
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class n {
    private final RequestManager manager;
    private DrawableRequestBuilder<?> request;

    private n(RequestManager manager) {
        this.manager = manager;
    }

    public static n a(Activity activity) {
        return new n(Glide.with(activity));
    }

    public static n c(Context context) {
        return new n(Glide.with(context));
    }

    public n a(Uri uri) {
        request = manager.load(uri);
        return this;
    }

    public n a(String url) {
        request = manager.load(url);
        return this;
    }

    public n j() {
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
