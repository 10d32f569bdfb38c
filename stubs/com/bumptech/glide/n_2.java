// Stand-in for Glide's RequestBuilder under its shrunk name: w() puts a resource or a fetched URL image into an ImageView.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import imageloading.ImageLoadListener;
import imageorigins.ImageOrigin;
import java.io.InputStream;
import java.net.URL;

public final class n_2 extends p3.a_2 {
    private final Object model;
    private ImageLoadListener listener;

    n_2(Object model) { this.model = model; }

    public n_2 s(ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /** A resource is set at once; a URL is fetched on a worker thread and set on the main thread. A failed fetch leaves the view as it is. */
    public Object w(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            if (listener != null) listener.onLoadFinished(view.getDrawable(), model, null, ImageOrigin.LOCAL, true);
        } else if (model instanceof String && !((String) model).isEmpty()) {
            String url = (String) model;
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) return;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        view.setImageBitmap(bitmap);
                        if (listener != null) listener.onLoadFinished(bitmap, url, null, ImageOrigin.REMOTE, true);
                    });
                } catch (Exception e) {
                    // not loaded: the view keeps what it shows
                }
            }).start();
        }
        return view;
    }
}
