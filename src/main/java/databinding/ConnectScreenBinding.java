// View binding for res/layout/connect_screen.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the connect_screen views: back and help buttons, the image for the connection mode and the
 * connect button.
 */
public final class ConnectScreenBinding {
    public final View root;
    public final Button imgBack;
    public final Button helpIcon;
    public final ImageView connectionMode;
    public final Button connectYourDeviceButton;

    /**
     * Looks up each of the four views once by id under root; a missing id leaves that field null.
     */
    private ConnectScreenBinding(View root) {
        this.root = root;
        imgBack = root.findViewById(R.id.imgBack);
        helpIcon = root.findViewById(R.id.helpIcon);
        connectionMode = root.findViewById(R.id.connectionMode);
        connectYourDeviceButton = root.findViewById(R.id.connectYourDeviceButton);
    }

    /**
     * No parent is given, so root is returned detached and without parent layout params.
     */
    public static ConnectScreenBinding inflate(LayoutInflater inflater) {
        return new ConnectScreenBinding(inflater.inflate(R.layout.connect_screen, null, false));
    }
}
