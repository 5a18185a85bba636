/*
 * Shows car entries with a title, an image and a date, and reports two kinds of clicks. A row tap
 * sends the whole entry to onItemClick, while the remove icon sends only its slot to
 * onPositionClick. items is a public mutable list that this adapter does not observe, so any
 * caller that changes it must notify the adapter itself.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solronix.android.auto.carplay.R
import databinding.ItemCarBinding
import models.CarEntry

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MediaItemAdapter(
    val onItemClick: (CarEntry) -> Unit,
    val onPositionClick: (Int) -> Unit
) : RecyclerView.Adapter<MediaItemAdapter.MediaViewHolder>() {

    val items = ArrayList<CarEntry>()

    inner class MediaViewHolder(val binding: ItemCarBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_car, parent, false)
        // Views are looked up in the order date, remove, ivCarImage, tvTitle, and the exception
        // names the first one missing.
        var missingId = R.id.date
        val date = view.findViewById<TextView>(R.id.date)
        if (date != null) {
            missingId = R.id.remove
            val remove = view.findViewById<ImageView>(R.id.remove)
            if (remove != null) {
                missingId = R.id.ivCarImage
                val ivCarImage = view.findViewById<ImageView>(R.id.ivCarImage)
                if (ivCarImage != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    if (tvTitle != null) {
                        val binding = ItemCarBinding(view as ConstraintLayout, date, remove, ivCarImage, tvTitle)
                        return MediaViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {

            tvTitle.text = item.carName

            Glide.with(root.context)
                .asDrawable()
                .load(item.image)
                .into(ivCarImage)

            // The date shown is the current day at bind time, written as two-digit day, two-digit
            // month and four-digit year joined by hyphens. It is not taken from the entry.
            val dateTime = DateTimeFormatter.ofPattern("dd-MM-yyyy")
            date.text = LocalDate.now().format(dateTime)

            // Remove uses DialogClickListener type 0 and the row uses ActionClickListener type 0.
            // Both listeners are replaced on every bind, so they always carry the item now bound.
            remove.setOnClickListener(DialogClickListener(0, this@MediaItemAdapter, item))

            root.setOnClickListener(ActionClickListener(0, this@MediaItemAdapter, item))

        }
    }


}
