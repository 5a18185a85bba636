// Stands in for androidx.viewpager2's ViewPager2: keeps a page for the current item and its neighbours within the limit, and shows the current one.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ViewPager2 extends FrameLayout {
    private FragmentStateAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = -1;
    private final SparseArray<FrameLayout> pages = new SparseArray<>();

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        pages.clear();
        removeAllViews();
        showPages();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Jumps straight to the page, where the library's one-argument setCurrentItem scrolls
     * smoothly.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        currentItem = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        showPages();
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    /**
     * Takes any limit, unlike the library, which throws for values below 1 other than -1.
     */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
        showPages();
    }

    private void showPages() {
        if (adapter == null) return;
        int reach = Math.max(offscreenPageLimit, 0);
        int last = Math.min(adapter.getItemCount() - 1, currentItem + reach);
        for (int position = Math.max(0, currentItem - reach); position <= last; position++) {
            // A page once made is never removed, where the library drops pages beyond the limit.
            if (pages.get(position) != null) continue;
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            pages.put(position, page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.placeFragment(page.getId(), position);
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setVisibility(pages.keyAt(i) == currentItem ? VISIBLE : GONE);
        }
    }
}
