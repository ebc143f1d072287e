// Stand-in for androidx.fragment.app.Fragment: a platform android.app.Fragment whose view comes from T.
package b.o.d;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public class m extends Fragment {

    /** Creates the fragment's view (real: onCreateView). */
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once T's view exists (real: onViewCreated). */
    public void i0(View view, Bundle savedInstanceState) {
    }

    /** The fragment becomes visible (real: onStart); overrides must call through. */
    public void g0() {
        super.onStart();
    }

    /** The host activity (real: getActivity()). */
    public FragmentActivity h() {
        return (FragmentActivity) getActivity();
    }

    /** The host's resources (real: getResources()). */
    public Resources z() {
        return getResources();
    }

    /** A string resource (real: getString). */
    public String D(int resId) {
        return getString(resId);
    }

    /** Starts an activity from this fragment (real: startActivity). */
    public void B0(Intent intent) {
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return T(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        i0(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        g0();
    }
}
