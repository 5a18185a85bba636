// View binding for res/layout/car_document.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the car_document views: back and add buttons, the document RecyclerView, a bottom sheet
 * container and the text shown while the sheet is collapsed.
 */
public final class CarDocumentBinding {
    public final View root;
    public final Button backButton;
    public final RecyclerView documentList;
    public final LinearLayout bottomSheet;
    public final TextView collapsedView;
    public final Button addButton;

    /**
     * Resolves every field once, by id, under the inflated root; renaming an id in the layout
     * without changing it here leaves that field null.
     */
    private CarDocumentBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        documentList = root.findViewById(R.id.documentList);
        bottomSheet = root.findViewById(R.id.bottomSheet);
        collapsedView = root.findViewById(R.id.collapsedView);
        addButton = root.findViewById(R.id.addButton);
    }

    /**
     * Inflates car_document with no parent and attachToRoot false, so placing root in a container
     * is left to the caller.
     */
    public static CarDocumentBinding inflate(LayoutInflater inflater) {
        return new CarDocumentBinding(inflater.inflate(R.layout.car_document, null, false));
    }
}
