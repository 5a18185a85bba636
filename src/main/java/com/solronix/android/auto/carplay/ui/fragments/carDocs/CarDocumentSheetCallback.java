/*
 * Toggles the sheet's collapsedView on the screen's binding based on the slide offset it receives.
 * The callback holds the screen it was built with.
 */
package com.solronix.android.auto.carplay.ui.fragments.carDocs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CarDocumentSheetCallback extends BottomSheetBehavior.d_2 {

    public final CarDocumentScreen screen;

    public CarDocumentSheetCallback(CarDocumentScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void c(int newState, View bottomSheet) {

    }

    @Override
    public final void b(View bottomSheet, float slideOffset) {
        // Below 0.25 the collapsed view is shown and above 0.25 it is hidden. An offset of exactly
        // 0.25 matches neither branch, so visibility stays as it was.
        if (slideOffset < 0.25) {
            screen.getBinding().collapsedView.setVisibility(View.VISIBLE);
        } else if (slideOffset > 0.25) {
            screen.getBinding().collapsedView.setVisibility(View.GONE);
        }
    }
}
