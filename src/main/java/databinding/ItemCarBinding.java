// View binding for res/layout/item_car.xml, in the form view binding generates.
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the item_car views: a date text, a remove image, the car image and the title.
 */
public final class ItemCarBinding {
    public final ConstraintLayout root;
    public final TextView date;
    public final ImageView remove;
    public final ImageView ivCarImage;
    public final TextView tvTitle;

    /**
     * Takes views the caller has already found; nothing is inflated or looked up here.
     */
    public ItemCarBinding(ConstraintLayout root, TextView date, ImageView remove, ImageView ivCarImage, TextView tvTitle) {
        this.root = root;
        this.date = date;
        this.remove = remove;
        this.ivCarImage = ivCarImage;
        this.tvTitle = tvTitle;
    }
}
