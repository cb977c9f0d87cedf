/*
 * Shows the rating dialog layout and forwards its two button taps to the host activity, which
 * onAttach requires to be a ChargeScreen.
 */
package app.addbankaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.charging.ChargeScreen;
import app.ui.binding.BaseDialogBinding;

public class RatingFragment extends BaseBindingFragment {
    /**
     * Set in onAttach, so the click listeners created later in onCreateView can rely on it.
     */
    public ChargeScreen mFeedbackRouter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails for any other host, and the exception is rethrown with the host's name so
        // the failing activity is visible in the crash.
        try {
            mFeedbackRouter = (ChargeScreen) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement FeedbackRouter");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        BaseDialogBinding binding;

        // attachToRoot is false; the fragment manager adds the returned root to the container.
        binding = (BaseDialogBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_rating, container, false);

        // The negative button calls showProgress on the host, and the positive button closes the
        // feedback screen.
        binding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFeedbackRouter.showProgress();
            }
        });
        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mFeedbackRouter.onFinish();
            }
        });

        return binding.getRoot();
    }
}
