// View binding for res/layout/car_maintenance.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the car_maintenance views: back and add buttons, a progress bar, an empty-state image and
 * the RecyclerView for the list.
 */
public final class CarMaintenanceBinding {
    public final View root;
    public final Button backButton;
    public final Button addButton;
    public final ProgressBar progressBar;
    public final ImageView emptyImage;
    public final RecyclerView recyclerView;

    /**
     * Each id is looked up once under root; ids absent from the layout give null fields rather
     * than an exception.
     */
    private CarMaintenanceBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        addButton = root.findViewById(R.id.addButton);
        progressBar = root.findViewById(R.id.progressBar);
        emptyImage = root.findViewById(R.id.emptyImage);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * A null parent means root carries no container layout params and is not attached to anything
     * when returned.
     */
    public static CarMaintenanceBinding inflate(LayoutInflater inflater) {
        return new CarMaintenanceBinding(inflater.inflate(R.layout.car_maintenance, null, false));
    }
}
