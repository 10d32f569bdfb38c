/*
 * Decides whether a single tap lands on an ArcSeekBar's arc and, if it does, moves the bar there.
 * A tap counts when its distance from the centre is within half the arc width plus the touch
 * padding of the radius, and, for arcs under 360 degrees, when its angle falls inside the sweep.
 * Accepted taps go to updateFromTouch and are consumed, and all other taps fall through to the
 * default handler.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torvenix.speedtest.wifimonitor.ArcSeekBar;

public final class ArcTapListener extends GestureDetector.SimpleOnGestureListener {
    public final ArcSeekBar arcSeekBar;

    public ArcTapListener(ArcSeekBar arcSeekBar) {
        this.arcSeekBar = arcSeekBar;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        float centerX = arcSeekBar.centerX;
        float centerY = arcSeekBar.centerY;
        float distance = (float) Math.sqrt(Math.pow(centerX - x, 2) + Math.pow(centerY - y, 2));
        float radius = arcSeekBar.arcRadius;
        float arcWidth = arcSeekBar.arcWidth;
        // The tap must lie on the ring of the arc, and inside its sweep when the arc is not a full circle.
        if (Math.abs(distance - radius) <= arcWidth / 2 + arcSeekBar.touchPadding) {
            boolean onArc = true;
            if (arcSeekBar.sweepAngle < 360) {
                float angle = (arcSeekBar.getTouchAngle(x, y) + arcSeekBar.startAngle) % 360;
                int arcEnd = arcSeekBar.startAngle + arcSeekBar.sweepAngle;
                if (arcEnd <= 360) {
                    onArc = angle >= arcSeekBar.startAngle && angle <= arcEnd;
                } else {
                    // A sweep that passes 360 wraps around: a start of 270 with a sweep of 180
                    // ends at 450, so angles from 270 up or from 0 to 90 are accepted.
                    onArc = angle >= arcSeekBar.startAngle || angle <= arcEnd % 360;
                }
            }
            if (onArc) {
                arcSeekBar.updateFromTouch(motionEvent.getX(), motionEvent.getY(), true);
                return true;
            }
        }
        return super.onSingleTapUp(motionEvent);
    }

}
