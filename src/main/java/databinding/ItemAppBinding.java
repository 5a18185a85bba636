// View binding for res/layout/item_app.xml, in the form view binding generates.
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the item_app views; unlike the layout bindings it has no inflate method.
 */
public final class ItemAppBinding {
    public final ConstraintLayout root;
    public final ImageView appImage;
    public final TextView appName;
    public final MaterialCardView removeName;

    /**
     * Public and does no lookup: the caller passes views it already has, and the fields simply
     * keep those references.
     */
    public ItemAppBinding(ConstraintLayout root, ImageView appImage, TextView appName, MaterialCardView removeName) {
        this.root = root;
        this.appImage = appImage;
        this.appName = appName;
        this.removeName = removeName;
    }
}
