// Stand-in for Glide's RequestBuilder: into() puts a resource or a fetched URL image into an ImageView.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import java.io.InputStream;
import java.net.URL;

public final class RequestBuilder extends BaseRequestOptions {
    private final Object model;
    private RequestListener listener;

    RequestBuilder(Object model) { this.model = model; }

    public RequestBuilder listener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /** A resource is set at once; a URL is fetched on a worker thread and set on the main thread. A failed fetch leaves the view as it is. */
    public Object into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            if (listener != null) listener.onResourceReady(view.getDrawable(), model, null, DataSource.LOCAL, true);
        } else if (model instanceof String && !((String) model).isEmpty()) {
            String url = (String) model;
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) return;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        view.setImageBitmap(bitmap);
                        if (listener != null) listener.onResourceReady(bitmap, url, null, DataSource.REMOTE, true);
                    });
                } catch (Exception e) {
                    // not loaded: the view keeps what it shows
                }
            }).start();
        }
        return view;
    }
}
