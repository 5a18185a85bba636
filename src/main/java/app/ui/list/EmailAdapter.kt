/*
 * Shows email entries in a RecyclerView, binding each row's address text and a delete button that
 * passes that address to onItemClick. Rows are read from the mutable items list, so the count and
 * the bound data follow whatever the list holds when the view asks. EmailDiffCallback compares a
 * new list with an old one, matching items by id and contents by equals.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmailItemBinding
import database.entity.EmailEntry

class EmailAdapter(
    val onItemClick: (String) -> Unit
) :
    RecyclerView.Adapter<EmailAdapter.EmailViewHolder>() {
    val items = arrayListOf<EmailEntry>()

    inner class EmailViewHolder(val binding: EmailItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.email.text = item.email
        // The lambda captures the item at bind time, so a click reports the email that was bound
        // to this row.
        binding.delete.setOnClickListener {
            onItemClick(item.email)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
        return EmailViewHolder(
            EmailItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class EmailDiffCallback(
        val newList: List<EmailEntry>,
        val oldList: ArrayList<EmailEntry>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
