// Stand-in for the code scanner library's CodeScanner: shows android.hardware.Camera's preview and decodes its frames.
package com.budiyev.android.codescanner;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CodeScanner {
    public final Object lock = new Object();
    public final Context context;
    public final SurfaceHolder surfaceHolder;
    public final SurfaceHolder.Callback surfaceCallback;
    public DecodeCallback decodeCallback;
    public boolean initialized;
    public boolean previewActive;
    public ScannerSession session;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.surfaceHolder = view.previewView.getHolder();
        this.surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                stopPreviewInternal(false);
            }
        };
    }

    /** Opens the back camera (only with the CAMERA permission and a camera present; else stays idle) and starts decoding its preview. */
    public void startPreview() {
        synchronized (lock) {
            if (!initialized) {
                if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || Camera.getNumberOfCameras() == 0) {
                    return;
                }
                // The camera is opened on the calling thread, under the lock, while the library
                // opens it on a background initialization thread.
                Camera camera = Camera.open();
                if (camera == null) {
                    return;
                }
                Camera.Size size = camera.getParameters().getPreviewSize();
                // The camera's current preview size is kept as it is, while the library picks a
                // preview size to suit the view.
                session = new ScannerSession(camera, new FrameDecoder(this), size == null ? 640 : size.width, size == null ? 480 : size.height);
                session.decoder.callback = decodeCallback;
                initialized = true;
            }
            if (!previewActive) {
                final ScannerSession current = session;
                surfaceHolder.addCallback(surfaceCallback);
                try {
                    current.camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                    return;
                }
                current.camera.setPreviewCallback((data, camera) -> current.decoder.decode(data, current.width, current.height));
                current.camera.startPreview();
                previewActive = true;
            }
        }
    }

    /** Restarts the preview, e.g. after a code was read. */
    public void f() {
        startPreview();
    }

    public void stopPreviewInternal(boolean internal) {
        if (session != null && previewActive) {
            session.camera.setPreviewCallback(null);
            session.camera.stopPreview();
        }
        previewActive = false;
    }

    public void releaseResourcesInternal() {
        if (session != null) {
            session.camera.release();
        }
        session = null;
        initialized = false;
    }
}
