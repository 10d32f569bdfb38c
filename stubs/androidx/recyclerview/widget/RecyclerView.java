// Stand-in for AndroidX's RecyclerView: a list that creates and binds a view for every item of its adapter (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items out in a plain LinearLayout and rebuilds every item view at once whenever the
 * adapter or its data changes, whereas RecyclerView recycles holders and defers the work to
 * layout. setLayoutManager reads only a LinearLayoutManager's orientation and ignores other
 * managers.
 */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(Object layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layoutManager).orientation);
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.a.lists.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.a.lists.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter {
        /** Tells the lists showing this adapter that its data changed. */
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            a.b();
        }
    }

    public static final class AdapterDataObservable {
        final List<RecyclerView> lists = new ArrayList<>();

        /** Data changed: every list showing the adapter binds its items again. */
        public void b() {
            for (RecyclerView list : new ArrayList<>(lists)) list.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}
