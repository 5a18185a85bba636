// Stands in for androidx.fragment's DialogFragment: shows the fragment's view in a Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean dismissed;

    public Dialog getDialog() {
        return dialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /**
     * Without a dialog this does nothing; androidx's dismiss also removes the fragment itself.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissed) return;
        dismissed = true;
        if (getParentFragmentManager() != null) getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    void performCreateView(android.view.ViewGroup container) {
        super.performCreateView(null);
        dialog = onCreateDialog(null);
        View view = getView();
        if (view != null) dialog.setContentView(view);
        dialog.setOnDismissListener(this);
    }

    @Override
    void performStart() {
        super.performStart();
        dialog.show();
    }

    @Override
    void performDestroyView() {
        Dialog shown = dialog;
        dialog = null;
        dismissed = true;
        if (shown != null && shown.isShowing()) shown.dismiss();
        super.performDestroyView();
    }
}
