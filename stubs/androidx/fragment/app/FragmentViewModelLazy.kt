// Stands in for androidx.fragment's activityViewModels(): the activity's view model, made on first use.
package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> = lazy {
    ViewModelProvider(requireActivity().viewModelStore, requireActivity().defaultViewModelProviderFactory)
        .get(VM::class.java)
}
