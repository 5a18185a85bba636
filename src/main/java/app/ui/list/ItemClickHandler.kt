/*
 * Handles clicks for an app row's remove button and the onboarding pager's next button. Two more
 * types pass the clicked view straight to static methods. type chooses the branch, and first and
 * second hold the objects each branch casts.
 */
package app.ui.list

import android.view.View

import apps.AppItem
import com.solronix.android.auto.carplay.R
import com.solronix.android.auto.carplay.ui.fragments.AppOnboardingManager
import com.yandex.mobile.ads.impl.eu
import com.yandex.mobile.ads.impl.j8_2
import com.yandex.mobile.ads.impl.ps0
import databinding.OnboardingBinding

// type selects which click action this listener performs.
class ItemClickHandler(val type: Int, val first: Any?, val second: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val adapter = first as ItemListAdapter
                val item = second as AppItem
                adapter.onItemClick(item.service)
            }
            1 -> {
                val binding = first as OnboardingBinding
                val manager = second as AppOnboardingManager
                val viewPager = binding.pager
                // Pages 0 to 2 step forward by one page. On page 3 the click navigates to the
                // user-name screen, and any other page index does nothing.
                when (viewPager.currentItem) {
                    0 -> viewPager.currentItem = 1
                    1 -> viewPager.currentItem = 2
                    2 -> viewPager.currentItem = 3
                    3 -> manager.navController.navigate(R.id.action_onboarding_to_userName, null)
                }
            }
            2 -> j8_2.b(first as j8_2, second as eu.a_2, v)
            else -> ps0.c(first as ps0, second as eu.g_2, v)
        }
    }
}
