// Stands in for the premium helper's rate-flow callback.
package rate

import android.app.Activity
import com.zipoapps.premiumhelper.c_2

class RateCallback(val activity: Activity, val premiumHelper: c_2) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
