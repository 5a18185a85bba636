/*
 * Forwards a click to the adapter's onServiceItemAction with the fixed service item and the
 * holder's adapter position, read when the click happens.
 */
package app.ui.list

import android.view.View
import models.ServiceListItem

class ItemClickListener(
    val fragment: ServiceItemAdapter,
    val item: ServiceListItem.Service,
    val holder: ServiceItemAdapter.ServiceViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onServiceItemAction(item, holder.adapterPosition)
    }
}
