// Stands in for androidx.viewpager2's FragmentStateAdapter: puts each page's fragment into its page container.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public abstract class FragmentStateAdapter {
    private final FragmentManager fragmentManager;

    /**
     * The lifecycle is ignored here, whereas the library adapter uses it to bound its fragments'
     * lifecycle states.
     */
    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();

    public void placeFragment(int containerId, int position) {
        fragmentManager.beginTransaction().add(containerId, createFragment(position)).commit();
    }
}
