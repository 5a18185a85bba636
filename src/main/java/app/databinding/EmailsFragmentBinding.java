// View binding for res/layout/emails_fragment.xml, in the form view binding generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the emergency mail screen's views, each found once when the binding is built, so later
 * reads need no lookups.
 */
public final class EmailsFragmentBinding {
    public final View root;
    public final Button backButton;
    public final EditText emailInput;
    public final Button addButton;
    public final RecyclerView emailList;

    private EmailsFragmentBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        emailInput = root.findViewById(R.id.emailInput);
        addButton = root.findViewById(R.id.addButton);
        emailList = root.findViewById(R.id.emailList);
    }

    /**
     * With no parent, the layout root's layout_ attributes are dropped; the view gets its params
     * when the fragment's container adds the returned root.
     */
    public static EmailsFragmentBinding inflate(LayoutInflater inflater) {
        return new EmailsFragmentBinding(inflater.inflate(R.layout.emails_fragment, null, false));
    }
}
