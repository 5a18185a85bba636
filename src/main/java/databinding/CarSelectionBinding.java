// View binding for res/layout/car_selection.xml, in the form view binding generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.solronix.android.auto.carplay.R;

/**
 * Holds the car_selection views: a back button, the search text field, a loading bar and the
 * RecyclerView of cars.
 */
public final class CarSelectionBinding {
    public final View root;
    public final Button imgBack;
    public final EditText edtSearchCar;
    public final ProgressBar loadingBar;
    public final RecyclerView chooseCarList;

    /**
     * Private, so instances only come from inflate; the four lookups run once against the new root
     * and yield null for any missing id.
     */
    private CarSelectionBinding(View root) {
        this.root = root;
        imgBack = root.findViewById(R.id.imgBack);
        edtSearchCar = root.findViewById(R.id.edtSearchCar);
        loadingBar = root.findViewById(R.id.loadingBar);
        chooseCarList = root.findViewById(R.id.chooseCarList);
    }

    /**
     * Inflated without a parent, so root's own layout_ attributes are not applied until it is
     * added to a container.
     */
    public static CarSelectionBinding inflate(LayoutInflater inflater) {
        return new CarSelectionBinding(inflater.inflate(R.layout.car_selection, null, false));
    }
}
