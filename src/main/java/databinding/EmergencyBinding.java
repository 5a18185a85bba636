// View binding for res/layout/emergency.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the emergency layout's views: back and mail buttons, a tip text, the contact block with
 * its mail text, the mail input with its add button, an action card, the panic card with its text
 * and a progress bar.
 */
public final class EmergencyBinding {
    public final View root;
    public final Button backButton;
    public final Button mailIcon;
    public final TextView tipText;
    public final LinearLayout emergencyContactView;
    public final TextView emergencyMailText;
    public final EditText mailInput;
    public final Button addMailButton;
    public final MaterialCardView actionCard;
    public final MaterialCardView panicButton;
    public final TextView panicText;
    public final ProgressBar progressBar;

    /**
     * Runs once per inflation and looks up all eleven views by id under root; each lookup searches
     * the whole tree, and any id the layout lacks leaves that field null.
     */
    private EmergencyBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        mailIcon = root.findViewById(R.id.mailIcon);
        tipText = root.findViewById(R.id.tipText);
        emergencyContactView = root.findViewById(R.id.emergencyContactView);
        emergencyMailText = root.findViewById(R.id.emergencyMailText);
        mailInput = root.findViewById(R.id.mailInput);
        addMailButton = root.findViewById(R.id.addMailButton);
        actionCard = root.findViewById(R.id.actionCard);
        panicButton = root.findViewById(R.id.panicButton);
        panicText = root.findViewById(R.id.panicText);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /**
     * Inflated with no parent and attachToRoot false, so the layout root's layout_ attributes are
     * not turned into params and root is returned detached for the caller to place.
     */
    public static EmergencyBinding inflate(LayoutInflater inflater) {
        return new EmergencyBinding(inflater.inflate(R.layout.emergency, null, false));
    }
}
