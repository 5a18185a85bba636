// Stands in for Hilt's FragmentComponentManager: the fragment's component is the one its Application holds.
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.fragment.app.Fragment;
import component.ComponentHolder;

public class FragmentComponentManager implements ComponentHolder {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        // Hands back the Application's component itself, where Hilt builds a fragment component
        // from the activity's one.
        return ((ComponentHolder) fragment.requireActivity().getApplication()).generatedComponent();
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
