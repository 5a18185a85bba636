package utils

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows a short toast from a fragment.
 */
fun Fragment.toast(message: String) {
    // requireContext throws IllegalStateException if the fragment is not attached.
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
