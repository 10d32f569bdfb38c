/*
 * Orders SortItem objects ascending by their order field, using the difference of the two values.
 */
package app.sort;

import java.io.Serializable;
import java.util.Comparator;

public final class ItemComparator implements Serializable, Comparator {
    @Override
    public final int compare(final Object o, final Object o2) {
        return ((SortItem) o).order - ((SortItem) o2).order;
    }
}
