/*
 * Shows AppItem rows with an icon, a name and a remove button, and reports a remove click by
 * passing the item's service string to onItemClick. New lists come only through setItems, which
 * diffs them against the current list so only changed rows update. Rows count as the same item
 * when their service strings match, and as unchanged when the whole items are equal.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import apps.AppItem
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.solronix.android.auto.carplay.R
import databinding.ItemAppBinding

class ItemListAdapter(val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    /**
     * Replaced only through setItems, which dispatches a diff of the old and new lists.
     */
    var items: List<AppItem> = emptyList()
        private set

    fun setItems(newItems: List<AppItem>) {
        // The diff must be computed against the old list before items is replaced, because
        // dispatchUpdatesTo describes the change from the rows the RecyclerView is showing.
        val diff = DiffUtil.calculateDiff(ItemDiffCallback(items, newItems))
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    inner class ItemViewHolder(val binding: ItemAppBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemDiffCallback(
        val oldList: List<AppItem>,
        val newList: List<AppItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        override fun areItemsTheSame(oldPos: Int, newPos: Int) =
            oldList[oldPos].service == newList[newPos].service
        override fun areContentsTheSame(oldPos: Int, newPos: Int) =
            oldList[oldPos] == newList[newPos]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        // missingId always names the view being looked up, so the exception reports the first
        // required id absent from the layout. For example, a missing appName makes the message
        // name appName.
        var missingId = R.id.appImage
        val appImage = view.findViewById<ImageView>(R.id.appImage)
        if (appImage != null) {
            missingId = R.id.appName
            val appName = view.findViewById<TextView>(R.id.appName)
            if (appName != null) {
                missingId = R.id.removeName
                val removeName = view.findViewById<MaterialCardView>(R.id.removeName)
                if (removeName != null) {
                    // The cast requires the inflated layout's root to be a ConstraintLayout.
                    val binding = ItemAppBinding(view as ConstraintLayout, appImage, appName, removeName)
                    return ItemViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            appName.text = item.service
            Glide.with(holder.itemView.context)
                .load(item.icon)
                .into(appImage)

            // A new handler is set on every bind, so a recycled holder reports the item now at its
            // position.
            removeName.setOnClickListener(ItemClickHandler(0, this@ItemListAdapter, item))
        }
    }
}
