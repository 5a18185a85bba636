/*
 * Shows a mixed list of ServiceListItem values, giving Header view type 0 and Service view type 1.
 * getItemViewType and onBindViewHolder branch on the same item kind, so the holder casts in
 * onBindViewHolder match what onCreateViewHolder built for that position. Service rows wire their
 * remove and cancel buttons to listeners that receive this adapter and the item. items is mutated
 * directly by callers, with no notify calls in this adapter.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.solronix.android.auto.carplay.R
import databinding.ItemHeaderBinding
import databinding.ItemServiceBinding
import models.ServiceListItem

import kotlin.NoWhenBranchMatchedException

class ServiceItemAdapter(
    val onServiceItemClick: (ServiceListItem.Service) -> Unit,
    val onServiceItemAction: (ServiceListItem.Service, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ServiceViewHolder(val binding: ItemServiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<ServiceListItem>()


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An item that is neither Header nor Service throws instead of getting a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ServiceListItem.Header -> 0x00
            is ServiceListItem.Service -> 0x01
            else -> throw NoWhenBranchMatchedException()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 0 builds a service holder, not only type 1.
        return when (viewType) {
            0x00 -> {
                val view = inflater.inflate(R.layout.item_header, parent, false)
                // Header views are looked up title first, then subTitle, and the exception names
                // the first one missing.
                var missingId = R.id.title
                val title = view.findViewById<TextView>(R.id.title)
                if (title != null) {
                    missingId = R.id.subTitle
                    val subTitle = view.findViewById<TextView>(R.id.subTitle)
                    if (subTitle != null) {
                        return HeaderViewHolder(ItemHeaderBinding(view as ConstraintLayout, title, subTitle))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> ServiceViewHolder(
                ItemServiceBinding.inflate(inflater, parent)
            )

        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (item) {
            is ServiceListItem.Header -> {
                val headerHolder = holder as HeaderViewHolder
                headerHolder.binding.title.text = item.title
                // The price is shown with a suffix; for example, a price of 500 reads "500 RS".
                headerHolder.binding.subTitle.text = "${item.price} RS"
            }

            is ServiceListItem.Service -> (holder as ServiceViewHolder)
                .binding.run {
                    titleTv.text = item.title
                    timeTv.text = item.time

                    moneyTv.text = "${item.price} Rs"

                    // Remove uses MultiClickListener type 0 with the adapter and the service item.
                    // Cancel also receives the holder. Both listeners are replaced on each bind,
                    // so a recycled holder acts on its current item.
                    remove.setOnClickListener(
                        MultiClickListener(0, this@ServiceItemAdapter, item)
                    )


                    cancel.setOnClickListener(
                        ItemClickListener(this@ServiceItemAdapter, item, holder)
                    )

                }

        }


    }

}
