package app.ui.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class EmailPagerAdapter(
    val fragments: List<Fragment>,
    manager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {

    /**
     * The pager shows exactly the supplied list, and createFragment hands back a new instance of
     * the fragment's class each time, since a page can be created again after it was destroyed.
     */
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment =
        fragments[position].javaClass.getDeclaredConstructor().newInstance()
}
