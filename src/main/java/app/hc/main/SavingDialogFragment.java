/*
 * A dialog fragment whose view is just the dialog_fragment_saving layout; it keeps no state, and
 * onDestroyView only calls the base class.
 */
package app.hc.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinobex.businessapp.R;

import androidx.fragment.app.DialogFragment;
import x1.m.b.i;

public final class SavingDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i.d(layoutInflater, "inflater");
        // Inflated without attaching, since the fragment framework places the returned view in the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_saving, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
