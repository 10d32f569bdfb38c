// Stand-in for AndroidX's ListAdapter: an adapter over the list last submitted (each submit rebinds the whole list).
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter extends RecyclerView.Adapter {
    private List currentList = new ArrayList();

    protected ListAdapter(Object diffCallback) {
    }

    public List getCurrentList() {
        return currentList;
    }

    public void submitList(List list) {
        currentList = list == null ? new ArrayList() : new ArrayList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }
}
