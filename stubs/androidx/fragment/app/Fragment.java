// Stands in for androidx.fragment's Fragment: attach, create, view, start, resume and back down again.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    int containerId;
    FragmentActivity host;
    FragmentManager fragmentManager;
    FragmentManager childFragmentManager;
    private final int contentLayoutId;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewOwner viewOwner;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private LayoutInflater layoutInflater;
    private Bundle arguments;
    View view;

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Arguments and SavedStateHandle never reach view models here; androidx uses a
        // SavedStateViewModelFactory fed with getArguments().
        return new ViewModelProvider.AndroidViewModelFactory((Application) requireContext().getApplicationContext());
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final FragmentManager getParentFragmentManager() {
        return fragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        return childFragmentManager;
    }

    public View getView() {
        return view;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final LayoutInflater getLayoutInflater() {
        if (layoutInflater == null) layoutInflater = onGetLayoutInflater(null);
        return layoutInflater;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return requireActivity().getLayoutInflater().cloneInContext(requireActivity());
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onAttach(Context context) {
        if (host != null) onAttach((Activity) host);
    }

    @Deprecated
    public void onAttach(Activity activity) {}

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroyView() {}

    public void onDestroy() {}

    public void onDetach() {}

    void performAttach(FragmentActivity activity, FragmentManager manager) {
        host = activity;
        fragmentManager = manager;
        childFragmentManager = new FragmentManager(activity, this);
        onAttach((Context) activity);
    }

    void performCreate() {
        // Saved state is always null: nothing is saved or restored, unlike androidx.
        onCreate(null);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        childFragmentManager.dispatch(CREATED);
    }

    void performCreateView(ViewGroup container) {
        viewOwner = new ViewOwner();
        view = onCreateView(getLayoutInflater(), container, null);
        if (view == null) {
            viewOwner = null;
            return;
        }
        if (container != null) {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
        }
        onViewCreated(view, null);
        viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        childFragmentManager.dispatch(VIEW_CREATED);
    }

    void performStart() {
        onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewOwner != null) viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        childFragmentManager.dispatch(STARTED);
    }

    void performResume() {
        onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewOwner != null) viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        childFragmentManager.dispatch(RESUMED);
    }

    void performPause() {
        childFragmentManager.dispatch(STARTED);
        if (viewOwner != null) viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
    }

    void performStop() {
        childFragmentManager.dispatch(VIEW_CREATED);
        if (viewOwner != null) viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
    }

    void performDestroyView() {
        childFragmentManager.dispatch(CREATED);
        if (viewOwner != null) viewOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroyView();
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        viewOwner = null;
    }

    void performDestroy() {
        childFragmentManager.dispatch(INITIALIZING);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        // View models are cleared on every destroy; androidx keeps them through a configuration
        // change.
        viewModelStore.clear();
        onDetach();
        host = null;
        fragmentManager = null;
        layoutInflater = null;
    }

    private static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
