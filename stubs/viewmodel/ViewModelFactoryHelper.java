// Stands in for Hilt's DefaultViewModelFactories: with nothing injected, the fragment's own factory serves.
package viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryHelper {
    public static ViewModelProvider.Factory createFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // Returns the delegate as given, where Hilt wraps it in a HiltViewModelFactory.
        return delegate;
    }
}
