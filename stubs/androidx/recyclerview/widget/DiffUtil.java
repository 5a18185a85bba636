// Stands in for androidx.recyclerview's DiffUtil: compares two lists position by position and refreshes the adapter when they differ.
package androidx.recyclerview.widget;

public class DiffUtil {
    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);
    }

    public static final class DiffResult {
        private final boolean changed;

        DiffResult(boolean changed) {
            this.changed = changed;
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter<?> adapter) {
            // Any difference triggers notifyDataSetChanged; androidx sends item-level insert,
            // remove, move and change notifications.
            if (changed) adapter.notifyDataSetChanged();
        }
    }

    public static DiffResult calculateDiff(Callback callback) {
        boolean changed = callback.getOldListSize() != callback.getNewListSize();
        for (int i = 0; !changed && i < callback.getOldListSize(); i++) {
            changed = !callback.areItemsTheSame(i, i) || !callback.areContentsTheSame(i, i);
        }
        return new DiffResult(changed);
    }
}
