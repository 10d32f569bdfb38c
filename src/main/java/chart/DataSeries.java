package chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of one chart line, in the order added.
 */
public class DataSeries {
    public final List<double[]> points = new ArrayList<>();

    public void add(double x, double y) {
        points.add(new double[] {x, y});
    }
}
