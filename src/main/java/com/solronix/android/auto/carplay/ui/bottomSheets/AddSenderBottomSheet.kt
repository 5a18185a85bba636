/*
 * Bottom sheet that shows the AddSender layout and hands card clicks to DialogClickListener with
 * code 2, the binding and this sheet. Each dismissal calls the caller's callback, and the created
 * dialog gets a DialogShowListener.
 */
package com.solronix.android.auto.carplay.ui.bottomSheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.AddSenderBinding
import app.ui.list.DialogClickListener
import listeners.DialogShowListener

class AddSenderBottomSheet(val onDismissCallback: () -> Unit) :
    BottomSheetDialogFragment() {

    /**
     * Inflated on first access and then reused for this fragment instance, so a recreated view
     * gets the same root.
     */
    val binding: AddSenderBinding by lazy { AddSenderBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.card.setOnClickListener(DialogClickListener(2, binding, this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismiss handling, once for each dismissal.
        onDismissCallback.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Keeps the dialog built by the base class and only adds the show listener.
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(DialogShowListener())
        }
    }
}
