// Stand-in for the code scanner library's frame decoder: runs the app's decoder on a preview frame's luminance (Y) plane.
package com.budiyev.android.codescanner;

import app.barcode.LuminanceSource;
import app.imaging.ImageBinarizer;

import codec.decode.ImageDecoder;
import codec.image.BinaryImage;

import k5.Result;

public final class FrameDecoder {
    public final CodeScanner scanner;
    public DecodeCallback callback;

    public FrameDecoder(CodeScanner scanner) {
        this.scanner = scanner;
    }

    /** Decodes an NV21 frame; on a hit the preview stops (one scan at a time) and the callback gets the result. */
    public void decode(final byte[] nv21, final int width, int height) {
        LuminanceSource source = new LuminanceSource(width, height) {
            @Override
            public byte[] getRow(int y, byte[] row) {
                if (row == null || row.length < width) {
                    row = new byte[width];
                }
                System.arraycopy(nv21, y * width, row, 0, width);
                return row;
            }

            @Override
            public byte[] getMatrix() {
                byte[] matrix = new byte[this.width * this.height];
                System.arraycopy(nv21, 0, matrix, 0, matrix.length);
                return matrix;
            }
        };
        Result result;
        try {
            result = new ImageDecoder().decode(new BinaryImage(new ImageBinarizer(source)), null);
        } catch (Exception e) {
            return;
        }
        scanner.stopPreviewInternal(false);
        if (callback != null) {
            callback.onDecoded(result);
        }
    }
}
