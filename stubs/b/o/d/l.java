// Stand-in for androidx.fragment.app.DialogFragment: a fragment whose view (from T) is shown in its own dialog q0.
package b.o.d;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;

public class l extends m {
    /** The dialog, made before T runs so T can set window features. */
    public Dialog q0;
    private boolean dismissed;

    /** Adds this fragment to the manager under a tag; the commit, and so the dialog, runs after the caller returns. */
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.fm.beginTransaction().add(this, tag).commit();
    }

    /** Dismisses the dialog and removes the fragment (real: dismissInternal). */
    public void D0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (q0 != null && !fromOnDismiss) {
            q0.dismiss();
        }
        if (getFragmentManager() != null) {
            if (allowStateLoss) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                getFragmentManager().beginTransaction().remove(this).commit();
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        q0 = new Dialog(getActivity());
        q0.setOnDismissListener(dialog -> D0(true, true));
        return q0.getLayoutInflater();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            q0.setContentView(getView());
        }
    }

    @Override
    public void g0() {
        super.g0();
        q0.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        q0.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        q0.setOnDismissListener(null);
        q0.dismiss();
    }
}
