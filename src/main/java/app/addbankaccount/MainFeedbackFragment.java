package app.addbankaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.charging.ChargeScreen;
import app.ui.binding.ThreeButtonBinding;
import com.brinobex.businessapp.R;

public class MainFeedbackFragment extends BaseBindingFragment {
    public ChargeScreen router;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ChargeScreen fails here with a message naming the activity,
            // instead of failing on the first click.
            this.router = (ChargeScreen) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement FeedbackRouter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view2 is final because the anonymous listeners below are created inside this method.
        final ThreeButtonBinding view2 = (ThreeButtonBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_main_feedback, container, false);
        view2.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Negative calls showError, positive calls showRetry and neutral calls showEmpty
                // on the router.
                MainFeedbackFragment.this.router.showError();
            }
        });
        view2.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainFeedbackFragment.this.router.showRetry();
            }
        });
        view2.neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainFeedbackFragment.this.router.showEmpty();
            }
        });
        return view2.getRoot();
    }
}
