// View binding for res/layout/user_name.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the user_name views: the name input and the continue button.
 */
public final class UserNameBinding {
    public final View root;
    public final EditText nameInput;
    public final Button continueButton;

    /**
     * Private, reached only through inflate; each view is found once by id and is null if the
     * layout lacks it.
     */
    private UserNameBinding(View root) {
        this.root = root;
        nameInput = root.findViewById(R.id.nameInput);
        continueButton = root.findViewById(R.id.continueButton);
    }

    /**
     * No parent is given, so root is returned detached and without parent layout params.
     */
    public static UserNameBinding inflate(LayoutInflater inflater) {
        return new UserNameBinding(inflater.inflate(R.layout.user_name, null, false));
    }
}
