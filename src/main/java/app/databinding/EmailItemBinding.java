// View binding for res/layout/email_item.xml, in the form view binding generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.solronix.android.auto.carplay.R;

/**
 * Holds one email row's views; each is looked up once, so a view missing from the layout stays
 * null in its field.
 */
public final class EmailItemBinding {
    public final View root;
    public final TextView email;
    public final Button delete;

    private EmailItemBinding(View root) {
        this.root = root;
        email = root.findViewById(R.id.email);
        delete = root.findViewById(R.id.delete);
    }

    /**
     * Inflating against parent without attaching lets the row take the parent's layout params;
     * parent must be non-null when attachToParent is true.
     */
    public static EmailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.email_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new EmailItemBinding(root);
    }
}
