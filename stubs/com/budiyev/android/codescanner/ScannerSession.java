// Stand-in for the code scanner library's decoder wrapper: the open camera, its preview size and the frame decoder.
package com.budiyev.android.codescanner;

import android.hardware.Camera;

public final class ScannerSession {
    public final Camera camera;
    public final FrameDecoder decoder;
    public final int width;
    public final int height;

    public ScannerSession(Camera camera, FrameDecoder decoder, int width, int height) {
        this.camera = camera;
        this.decoder = decoder;
        this.width = width;
        this.height = height;
    }
}
