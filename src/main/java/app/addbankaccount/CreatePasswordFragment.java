/*
 * Sets up the password step of the add-account flow. It takes the activity-scoped
 * AddAccountViewModel as FeatureFlags and passes its action and progress values to the activity
 * when the activity implements the matching listener interfaces. It then binds the form to that
 * model and fills the five requirement labels from string resources. The next button and the
 * keyboard's next action both reach the model's getMessage2 object. onCreateView must have run
 * first, since every step reads binding.
 */
package app.addbankaccount;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.design.InputLayout;

import app.ui.observers.CardErrorListener;
import app.ui.observers.CardStatusListener;
import app.charging.items.ActionStyle;
import app.business.details.AddAccountViewModel;
import app.business.details.StateHolder.FeatureFlags;
import app.ui.binding.FormBinding;
import x1.m.b.i;

/**
 * Fragment to enter password
 */
public final class CreatePasswordFragment extends BaseBindingFragment {

    /**
     * Assigned in onCreateView; each use below re-checks it, and a missing binding ends in throw
     * null.
     */
    public FormBinding binding;
    /**
     * Scoped to the activity, so any other fragment that asks the same activity for
     * AddAccountViewModel gets this same instance.
     */
    public FeatureFlags sharedViewModel;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        i.b(activity);
        // With a null factory the provider falls back to its default factory for
        // AddAccountViewModel.
        androidx.lifecycle.ViewModel provided = ViewModelProviders.of(activity, null).get(AddAccountViewModel.class);
        i.c(provided, "ViewModelProviders.of(ac\u2026untViewModel::class.java)");
        // The activity-scoped model is cast to FeatureFlags; a model that does not implement it
        // fails here with ClassCastException.
        sharedViewModel = (FeatureFlags) provided;
        CardErrorListener cardErrorListener;
        androidx.fragment.app.FragmentActivity activity1 = getActivity();
        // An activity that is not a CardErrorListener becomes null, so the error callback is
        // skipped rather than failing; the CardStatusListener check below works the same way.
        if (!(activity1 instanceof CardErrorListener)) {
            activity1 = null;
        }
        cardErrorListener = (CardErrorListener) activity1;
        if (cardErrorListener != null) {
            if (sharedViewModel == null) {
                i.g("sharedViewModel");
                throw null;
            }
            cardErrorListener.onCardError(sharedViewModel.getAction2());
        }
        CardStatusListener  cardStatusListener;
        androidx.fragment.app.FragmentActivity activity2 = getActivity();
        if (!(activity2 instanceof CardStatusListener)) {
            activity2 = null;
        }
        cardStatusListener = (CardStatusListener) activity2;
        if (cardStatusListener != null) {
            if (sharedViewModel == null) {
                i.g("sharedViewModel");
                throw null;
            }
            cardStatusListener.onCardStatus(sharedViewModel.getProgressIndicator2());
        }

        if (binding == null) {
            i.g("binding");
            throw null;
        }
        if (sharedViewModel == null) {
            i.g("sharedViewModel");
            throw null;
        }
        // executePendingBindings right after setSessionModel pushes the model into the views at
        // once instead of on the next frame.
        binding.setSessionModel(sharedViewModel);
        if (binding == null) {
            i.g("binding");
            throw null;
        }
        binding.executePendingBindings();
        if (binding == null) {
            i.g("binding");
            throw null;
        }
        ViewAction2Binding actionBinding = binding.actionBar;
        i.c(actionBinding, "binding.next");
        if (sharedViewModel == null) {
            i.g("sharedViewModel");
            throw null;
        }
        // The button's listener is the same object the editor's next action resets, so both paths
        // lead to it.
        actionBinding.setListener(sharedViewModel.getMessage2());
        Context context = getContext();
        i.b(context);
        // The button takes the secondary colour state list and no second style value.
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.color_states_button_secondary);
        i.b(colorStateList);
        i.c(colorStateList, "ContextCompat.getColorSt\u2026secondary\n            )!!");
        actionBinding.setState(new ActionStyle(colorStateList, null));
        // The five requirement labels follow one pattern: read a string resource, wrap it in a
        // SpannableStringBuilder, and set it on one bound TextView.
        String minChars = getResources().getString(R.string.onb_password_min_chars);
        if (binding == null) {
            i.g("binding");
            throw null;
        }
        TextView textView = binding.message;
        i.c(textView, "binding.minCharsText");
        textView.setText(new SpannableStringBuilder(minChars));
        String numbers = getResources().getString(R.string.onb_include_number);
        if (binding == null) {
            i.g("binding");
            throw null;
        }
        TextView textView1 = binding.subtitle;
        i.c(textView1, "binding.charsNumbersText");
        textView1.setText(new SpannableStringBuilder(numbers));
        String string = getResources().getString(R.string.pwd_include_lower_case);
        if (binding == null) {
            i.g("binding");
            throw null;
        }
        TextView textView3 = binding.title;
        i.c(textView3, "binding.charsLowerCaseText");
        textView3.setText(new SpannableStringBuilder(string));
        String string1 = getResources().getString(R.string.pwd_include_upper_case);
        if (binding == null) {
            i.g("binding");
            throw null;
        }
        TextView textView4 = binding.label;
        i.c(textView4, "binding.charsUpperCaseText");
        textView4.setText(new SpannableStringBuilder(string1));
        String string2 = getResources().getString(R.string.pwd_include_special_char);
        if (binding == null) {
            i.g("binding");
            throw null;
        }
        TextView textView5 = binding.hint;
        i.c(textView5, "binding.charsSpecialText");
        textView5.setText(new SpannableStringBuilder(string2));

// ---------------- set Listeners ---------------------

        if (binding == null) {
            i.g("binding");
            throw null;
        }
        InputLayout inputLayout = binding.inputLayout;
        i.c(inputLayout, "binding.textInputLayout2");
        EditText editText = inputLayout.getEditText();
        if (editText != null) {
            // Only the EditText inside the input layout gets this listener; if the layout has no
            // EditText, no keyboard action is wired.
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    boolean handled;
                    // 5 is the "next" IME action
                    if (actionId == 5) {
                        if (CreatePasswordFragment.this.sharedViewModel != null) {
                            CreatePasswordFragment.this.sharedViewModel.getMessage2().reset();
                            handled = true;
                        } else {
                            i.g("sharedViewModel");
                            throw null;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i.d(layoutInflater, "inflater");
        FormBinding inflateBinding = (FormBinding) inflateBinding(layoutInflater, viewGroup, R.layout.fragment_create_password);
        binding = inflateBinding;
        if (inflateBinding != null) {
            return inflateBinding.getRoot();
        }
        i.g("binding");
        throw null;
    }

    /**
     * Left empty; this fragment creates no subscriptions of its own to release.
     */
    @Override
    public void onCleanup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
