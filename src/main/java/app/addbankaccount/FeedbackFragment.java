package app.addbankaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.charging.ChargeScreen;
import app.ui.binding.DualButtonBinding;
import com.brinobex.businessapp.R;

public class FeedbackFragment extends BaseBindingFragment {
    public ChargeScreen router;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ChargeScreen fails here with a message naming the activity,
            // instead of failing later on a click.
            this.router = (ChargeScreen) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement FeedbackRouter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DualButtonBinding view2 = (DualButtonBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
        view2.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button hides progress on the host.
                FeedbackFragment.this.router.hideProgress();
            }
        });
        view2.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first button ends the flow through the router's onFinish.
                FeedbackFragment.this.router.onFinish();
            }
        });
        return view2.getRoot();
    }
}
