// Stand-in for ZXing's Data Matrix detector's ResultPointsAndTransitions.
package app.sort;

import k5.ResultPoint;

/** Two points and the number of black/white transitions on the line between them. */
public final class Transition extends SortItem {
    public final ResultPoint from;
    public final ResultPoint to;
    public final int transitions;

    public Transition(ResultPoint from, ResultPoint to, int transitions) {
        super(transitions);
        this.from = from;
        this.to = to;
        this.transitions = transitions;
    }
}
