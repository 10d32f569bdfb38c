/*
 * Turns a list of Double values into a DataSeries whose x value is each element's position in the
 * list; kind 1 also forces the first point to zero. Every element must be a Double, or the cast
 * throws ClassCastException.
 */
package app.speedtest.ui;

import java.util.ArrayList;
import java.util.List;

import chart.DataSeries;

public final class SeriesBuildRunnable implements Runnable {
    public final int kind;
    public final List items;

    /**
     * The list is kept by reference, so changes the caller makes before run executes are plotted.
     */
    public SeriesBuildRunnable(ArrayList data, int kind) {
        this.kind = kind;
        this.items = data;
    }

    @Override
    public final void run() {
        List finalDataToPlot = this.items;
        switch (this.kind) {
            case 0:
                DataSeries series = new DataSeries();
                int i = 0;
                // The loop walks a copy, so changes made to the shared list while it runs don't
                // disturb the iteration. For example, [2.0, 3.5] gives the points (0, 2.0) and (1,
                // 3.5).
                for (Object finalD : new ArrayList<>(finalDataToPlot)) {
                    series.add(i, (Double) finalD);
                    i++;
                }
                new ArrayList<>().add(series);
                return;
            case 1:
                DataSeries zeroedSeries = new DataSeries();
                int index = 0;
                // For [5.0, 7.5, 9.0] this loop yields (0, 0.0), (1, 7.5) and (2, 9.0); an empty
                // list yields an empty series.
                for (Object value : new ArrayList<>(finalDataToPlot)) {
                    Double finalD = (Double) value;
                    // the first point is plotted at zero
                    if (index == 0) {
                        finalD = 0.0;
                    }
                    int nextIndex = index + 1;
                    zeroedSeries.add(index, finalD);
                    index = nextIndex;
                }
                new ArrayList<>().add(zeroedSeries);
                return;
            default:
                // Any kind other than 0 or 1 builds the series the same way as kind 0, with no
                // zeroing.
                DataSeries lastSeries = new DataSeries();
                int position = 0;
                for (Object finalD : new ArrayList<>(finalDataToPlot)) {
                    lastSeries.add(position, (Double) finalD);
                    position++;
                }
                new ArrayList<>().add(lastSeries);
                return;
        }
    }
}
