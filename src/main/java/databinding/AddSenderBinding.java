// View binding for res/layout/add_sender.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import com.google.android.material.card.MaterialCardView;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the views of the add_sender layout: two text inputs and a card, each found by id under
 * root when the binding is built.
 */
public final class AddSenderBinding {
    public final View root;
    public final EditText firstInput;
    public final EditText secondInput;
    public final MaterialCardView card;

    /**
     * Private, so a binding only comes from inflate; each findViewById searches root's hierarchy
     * once and leaves the field null if the layout lacks that id.
     */
    private AddSenderBinding(View root) {
        this.root = root;
        firstInput = root.findViewById(R.id.firstInput);
        secondInput = root.findViewById(R.id.secondInput);
        card = root.findViewById(R.id.card);
    }

    /**
     * Inflated with no parent, so the layout root's layout_ attributes get no params, and root is
     * returned detached.
     */
    public static AddSenderBinding inflate(LayoutInflater inflater) {
        return new AddSenderBinding(inflater.inflate(R.layout.add_sender, null, false));
    }
}
