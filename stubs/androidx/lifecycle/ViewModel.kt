// Stands in for androidx.lifecycle's ViewModel, AndroidViewModel, ViewModelStore and ViewModelProvider.
package androidx.lifecycle

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ViewModel {
    internal val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    protected open fun onCleared() {}

    internal fun clear() {
        scope.cancel()
        onCleared()
    }
}

/** Cancelled when the view model is cleared. */
val ViewModel.viewModelScope: CoroutineScope get() = scope

open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}

class ViewModelStore {
    private val map = HashMap<String, ViewModel>()

    operator fun get(key: String) = map[key]

    fun put(key: String, viewModel: ViewModel) {
        map.put(key, viewModel)?.clear()
    }

    fun clear() {
        map.values.forEach { it.clear() }
        map.clear()
    }
}

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}

interface HasDefaultViewModelProviderFactory {
    val defaultViewModelProviderFactory: ViewModelProvider.Factory
}

class ViewModelProvider(private val store: ViewModelStore, private val factory: Factory) {
    fun <T : ViewModel> get(modelClass: Class<T>): T {
        // A local or anonymous class, whose canonicalName is null, gets a key ending in null here;
        // androidx throws IllegalArgumentException.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.canonicalName
        @Suppress("UNCHECKED_CAST")
        return store[key] as T? ?: factory.create(modelClass).also { store.put(key, it) }
    }

    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T
    }

    /** Gives an AndroidViewModel its Application, any other view model its no-argument constructor. */
    class AndroidViewModelFactory(private val application: Application) : Factory {
        /**
         * Reflection failures propagate as thrown; androidx wraps them in a RuntimeException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
                modelClass.getConstructor(Application::class.java).newInstance(application)
            } else {
                modelClass.getDeclaredConstructor().newInstance()
            }
    }
}
