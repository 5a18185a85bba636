// View binding for res/layout/speed_track.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the speed_track views: a back button and the tracking switch.
 */
public final class SpeedTrackBinding {
    public final View root;
    public final Button backButton;
    public final Switch trackingSwitch;

    /**
     * Looks up both views once under root; an id missing from the layout leaves its field null.
     */
    private SpeedTrackBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        trackingSwitch = root.findViewById(R.id.trackingSwitch);
    }

    /**
     * Inflated with no parent, so root's layout_ attributes go unapplied until it is added to a
     * container.
     */
    public static SpeedTrackBinding inflate(LayoutInflater inflater) {
        return new SpeedTrackBinding(inflater.inflate(R.layout.speed_track, null, false));
    }
}
