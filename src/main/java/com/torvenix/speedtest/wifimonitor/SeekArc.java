/*
 * Draws a full track circle and, on top of it, a progress arc in proportion to progress, which
 * setProgress clamps to 0..100 before asking for a redraw.
 */
package com.torvenix.speedtest.wifimonitor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with its progress (0 to 100).
 */
public class SeekArc extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 4 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(width);
        track.setColor(getResources().getColor(R.color.wifi_track, null));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(width);
        arc.setColor(getResources().getColor(R.color.wifi_accent, null));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth();
        // The bounds are recomputed on every draw and inset by the stroke width, so the stroke
        // stays inside the view at any size.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, track);
        // -90 degrees is twelve o'clock, so progress 25 sweeps 90 degrees and ends at three
        // o'clock.
        canvas.drawArc(bounds, -90, 360 * progress / 100f, false, arc);
    }
}
