// Stands in for androidx.recyclerview's RecyclerView: makes and binds a holder for every item, in rows of the grid's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.views.add(this);
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        for (ViewHolder holder : holders) holder.position = NO_POSITION;
        holders.clear();
        removeAllViews();
        if (adapter == null || layoutManager == null) return;
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A new holder is created and bound for each item on every rebuild; androidx recycles
            // holders and binds only those in view.
            ViewHolder holder = ((Adapter) adapter).onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            ((Adapter) adapter).onBindViewHolder(holder, position);
            holders.add(holder);
            if (span == 1) {
                addView(holder.itemView);
                continue;
            }
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public abstract static class LayoutManager {}

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        /**
         * There is no null check, unlike androidx, which throws IllegalArgumentException for a
         * null itemView.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position this holder was last bound at, or NO_POSITION once it is no longer shown. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            // Rebuilds every attached view at once; androidx only marks items invalid and rebinds
            // them on the next layout pass.
            for (RecyclerView view : new ArrayList<>(views)) view.rebuild();
        }
    }
}
