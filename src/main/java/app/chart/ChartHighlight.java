/*
 * Serializable chart highlight that keeps no state; its constructor only builds a semi-transparent
 * blue colour.
 */
package app.chart;

import android.graphics.Color;

import java.io.Serializable;

public final class ChartHighlight implements Serializable {

    public ChartHighlight() {
        Color.argb(125, 0, 0, 200);
    }
}
