/*
 * Draws a two-layer arc gauge and turns taps into progress. onSizeChanged fixes the center, radius
 * and bounds that both onDraw and getTouchAngle rely on, and an ArcTapListener built over this
 * view receives the gestures. A tap's angle from startAngle is scaled over sweepAngle into 0..100
 * and stored through setProgress, which clamps the value and asks for a redraw.
 */
package com.torvenix.speedtest.wifimonitor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ui.ArcTapListener;

/**
 * A gauge arc from startAngle over sweepAngle degrees (0 is three o'clock, clockwise), filled in
 * proportion to progress (0..100). A tap on the ring moves the progress there.
 */
public class ArcSeekBar extends View {
    public float centerX, centerY, arcRadius, arcWidth, touchPadding;
    public int startAngle = 135;
    public int sweepAngle = 270;
    public int progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final GestureDetector gestureDetector;

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcWidth = 14 * density;
        touchPadding = 12 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(arcWidth);
        trackPaint.setColor(getResources().getColor(R.color.wifi_track, null));
        // Copying the track paint once it is fully set up gives the progress stroke the same
        // style, round cap and width, so only the color differs.
        progressPaint.set(trackPaint);
        progressPaint.setColor(getResources().getColor(R.color.wifi_accent, null));
        gestureDetector = new GestureDetector(context, new ArcTapListener(this));
    }

    public void setProgress(int value) {
        progress = Math.max(0, Math.min(100, value));
        invalidate();
    }

    /** Degrees from startAngle to the point, clockwise, in 0..360. */
    public float getTouchAngle(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - startAngle;
        // Java's % keeps the sign of the dividend, so a negative angle is shifted up by 360 before
        // the second modulo. With startAngle 135, a touch straight below the center gives atan2
        // 90, then -45, then 315.
        return ((angle % 360) + 360) % 360;
    }

    public void updateFromTouch(float x, float y, boolean fromUser) {
        // Angles past the sweep fall in the gap and are clamped: 315 * 100 / 270 rounds to 117 and
        // is stored as 100. A touch left of the center gives 45, which becomes 17.
        setProgress(Math.round(getTouchAngle(x, y) * 100 / sweepAngle));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        centerX = width / 2f;
        centerY = height / 2f;
        // Subtracting the stroke width keeps the round-capped stroke, which is drawn half outside
        // the path, inside the view.
        arcRadius = Math.min(width, height) / 2f - arcWidth;
        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, trackPaint);
        canvas.drawArc(arcBounds, startAngle, sweepAngle * progress / 100f, false, progressPaint);
    }
}
