// View binding for res/layout/onboarding.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the onboarding views: the ViewPager2 for the pages and a card.
 */
public final class OnboardingBinding {
    public final View root;
    public final ViewPager2 pager;
    public final MaterialCardView card;

    /**
     * Private, so bindings come only from inflate; both ids are looked up once under root and give
     * null if missing.
     */
    private OnboardingBinding(View root) {
        this.root = root;
        pager = root.findViewById(R.id.pager);
        card = root.findViewById(R.id.card);
    }

    /**
     * No parent is passed, so root is returned unattached and without container layout params.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return new OnboardingBinding(inflater.inflate(R.layout.onboarding, null, false));
    }
}
