// View binding for res/layout/connection_choice_screen.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the connection_choice_screen views: a back button, a skip text and four cards for
 * Bluetooth, Wi-Fi, USB and skipping.
 */
public final class ConnectionChoiceScreenBinding {
    public final View root;
    public final Button backBtn;
    public final TextView txtSkip;
    public final MaterialCardView bluetoothCard;
    public final MaterialCardView wifiCard;
    public final MaterialCardView usbCard;
    public final MaterialCardView skipCard;

    /**
     * Only inflate calls this; every card and button is found once by id under root, and an id
     * absent from the layout gives null.
     */
    private ConnectionChoiceScreenBinding(View root) {
        this.root = root;
        backBtn = root.findViewById(R.id.backBtn);
        txtSkip = root.findViewById(R.id.txtSkip);
        bluetoothCard = root.findViewById(R.id.bluetoothCard);
        wifiCard = root.findViewById(R.id.wifiCard);
        usbCard = root.findViewById(R.id.usbCard);
        skipCard = root.findViewById(R.id.skipCard);
    }

    /**
     * Inflates connection_choice_screen with no parent and attachToRoot false, so root has no
     * container layout params and must be added by whoever shows it.
     */
    public static ConnectionChoiceScreenBinding inflate(LayoutInflater inflater) {
        return new ConnectionChoiceScreenBinding(inflater.inflate(R.layout.connection_choice_screen, null, false));
    }
}
