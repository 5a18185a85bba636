// View binding for res/layout/add_service.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the add_service views: back and mail buttons and the title and note fields, looked up once
 * under root.
 */
public final class AddServiceBinding {
    public final View root;
    public final Button backButton;
    public final EditText titleEditText;
    public final EditText noteEditText;
    public final Button mailButton;

    /**
     * Reached only through inflate; an id missing from add_service leaves its field null, since
     * findViewById returns null then.
     */
    private AddServiceBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        titleEditText = root.findViewById(R.id.titleEditText);
        noteEditText = root.findViewById(R.id.noteEditText);
        mailButton = root.findViewById(R.id.mailButton);
    }

    /**
     * No parent is passed, so root comes back unattached and without layout params from any
     * container.
     */
    public static AddServiceBinding inflate(LayoutInflater inflater) {
        return new AddServiceBinding(inflater.inflate(R.layout.add_service, null, false));
    }
}
