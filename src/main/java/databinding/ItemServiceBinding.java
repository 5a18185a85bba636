// View binding for res/layout/item_service.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.solronix.android.auto.carplay.R;

/**
 * Row binding for item_service; unlike the screen bindings, inflate takes a parent so the row gets
 * layout params.
 */
public final class ItemServiceBinding {
    public final View root;
    public final TextView titleTv;
    public final TextView timeTv;
    public final TextView moneyTv;
    /** The row's root: a tap on the row is the item click. */
    public final View remove;
    public final Button cancel;

    /**
     * Each row looks up its own views once, so binding the row again needs no further searches.
     */
    private ItemServiceBinding(View root) {
        this.root = root;
        titleTv = root.findViewById(R.id.titleTv);
        timeTv = root.findViewById(R.id.timeTv);
        moneyTv = root.findViewById(R.id.moneyTv);
        remove = root.findViewById(R.id.remove);
        cancel = root.findViewById(R.id.cancel);
    }

    /** Inflated with the parent's layout params, without attaching to it. */
    public static ItemServiceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ItemServiceBinding(inflater.inflate(R.layout.item_service, parent, false));
    }
}
