// View binding for res/layout/item_header.xml, in the form view binding generates.
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemHeaderBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subTitle;

    /**
     * Stores the given views as is; both must come from one item_header root.
     */
    public ItemHeaderBinding(ConstraintLayout root, TextView title, TextView subTitle) {
        this.root = root;
        this.title = title;
        this.subTitle = subTitle;
    }
}
