/*
 * Serializable model for a single chart series at index 0, holding its colour, label, label and
 * value alignment, and x and y bounds, each in a one-element public array. The bounds start
 * inverted, with the minimum at Double.MAX_VALUE and the maximum at its negation, so any finite
 * value lies below the minimum and above the maximum.
 */
package app.chart;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChartModel implements Serializable {
    /**
     * Serif normal typeface created once when the class loads and shared by every instance.
     */
    public static final Typeface DEFAULT_TYPEFACE = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
    public final ArrayList series;
    public int[] colors;
    public String[] labels;
    public Paint.Align[] labelAligns;
    public Paint.Align[] valueAligns;
    public double[] minX;
    public double[] maxX;
    public double[] minY;
    public double[] maxY;

    public ChartModel() {
        DEFAULT_TYPEFACE.toString();
        series = new ArrayList();
        new HashMap();
        Map dtMap = new LinkedHashMap();
        Map<Integer, double[]> bounds = new LinkedHashMap<Integer, double[]>();
        Paint.Align degree = Paint.Align.CENTER;
        labels = new String[1];
        labelAligns = new Paint.Align[1];
        valueAligns = new Paint.Align[1];
        minX = new double[1];
        maxX = new double[1];
        minY = new double[1];
        maxY = new double[1];
        colors = new int[1];
        NumberFormat.getNumberInstance();
        // Default series colour is light grey with an alpha of 75 out of 255.
        colors[0] = Color.argb(75, 200, 200, 200);
        minX[0] = Double.MAX_VALUE;
        maxX[0] = -Double.MAX_VALUE;
        minY[0] = Double.MAX_VALUE;
        maxY[0] = -Double.MAX_VALUE;
        bounds.put(0, new double[]{minX[0], maxX[0], minY[0], maxY[0]});
        labels[0] = "";
        dtMap.put(0, new HashMap());
        labelAligns[0] = Paint.Align.CENTER;
        valueAligns[0] = Paint.Align.LEFT;
    }

}
