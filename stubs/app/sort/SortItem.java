// Stand-in for ZXing's Data Matrix detector's sortable item.
package app.sort;

/** Something ItemComparator orders, by ascending order. */
public abstract class SortItem {
    public final int order;

    protected SortItem(int order) {
        this.order = order;
    }
}
