// Stands in for Hilt's ViewComponentManager; only its fragment context wrapper is used.
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;

public final class ViewComponentManager {
    /** A context that views inflated for a fragment see, wrapping the host context. */
    public static final class FragmentContextWrapper extends ContextWrapper {
        public final Fragment fragment;

        public FragmentContextWrapper(Context base, Fragment fragment) {
            super(base);
            this.fragment = fragment;
        }

        public FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
            this(inflater.getContext(), fragment);
        }
    }
}
