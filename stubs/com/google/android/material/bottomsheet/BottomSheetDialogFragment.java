// Stands in for Material's BottomSheetDialogFragment: a DialogFragment whose dialog holds the sheet.
package com.google.android.material.bottomsheet;

import androidx.fragment.app.DialogFragment;

/**
 * Empty: unlike Material, its dialog is a plain one.
 */
public class BottomSheetDialogFragment extends DialogFragment {}
