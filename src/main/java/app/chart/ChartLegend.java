/*
 * Serializable legend holding a raw, publicly mutable item list that starts empty.
 */
package app.chart;

import android.graphics.Paint;

import java.io.Serializable;
import java.util.ArrayList;

public final class ChartLegend implements Serializable {
    public final ArrayList items = new ArrayList();

    public ChartLegend() {
        Paint.Align degree = Paint.Align.CENTER;
    }
}
