// Stands in for Material's BottomSheetBehavior: holds a sheet's state and reports state and slide changes to callbacks.
package com.google.android.material.bottomsheet;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3, STATE_COLLAPSED = 4, STATE_HIDDEN = 5, STATE_HALF_EXPANDED = 6;

    /** Callback with state changes in c(newState, sheet) and the slide offset in b(sheet, offset). */
    public abstract static class d_2 {
        public abstract void c(int newState, View bottomSheet);

        public abstract void b(View bottomSheet, float slideOffset);
    }

    private static final Map<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();
    private final View sheet;
    private final List<d_2> callbacks = new ArrayList<>();
    private int state = STATE_COLLAPSED;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** The behavior kept on the sheet view, made on first use. */
    public static BottomSheetBehavior from(View view) {
        // Made for any view; Material throws unless the view has this behavior in a
        // CoordinatorLayout.
        return BEHAVIORS.computeIfAbsent(view, BottomSheetBehavior::new);
    }

    public void addBottomSheetCallback(d_2 callback) {
        callbacks.add(callback);
    }

    public int getState() {
        return state;
    }

    /** Offsets as the sheet reports them: 1 expanded, 0.5 half expanded, 0 collapsed, -1 hidden. */
    public void setState(int newState) {
        if (newState == state) return;
        state = newState;
        float offset = newState == STATE_EXPANDED ? 1f : newState == STATE_HALF_EXPANDED ? 0.5f : newState == STATE_HIDDEN ? -1f : 0f;
        for (d_2 callback : new ArrayList<>(callbacks)) {
            callback.b(sheet, offset);
            callback.c(newState, sheet);
        }
    }
}
