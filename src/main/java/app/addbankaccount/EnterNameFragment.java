package app.addbankaccount;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.business.details.AddAccountViewModel;
import app.business.details.StateHolder;
import app.charging.items.ActionStyle;
import app.ui.binding.InputLayoutBinding;
import app.ui.observers.CardErrorListener;
import app.ui.observers.CardStatusListener;
import com.brinobex.businessapp.R;
import com.brinobex.businessapp.databinding.ViewAction2Binding;
import com.brinobex.presentation.mobile.widget.ViewKt;
import com.brinobex.presentation.mobile.widget.design.InputLayout;
import kotlin.jvm.internal.Intrinsics;

public final class EnterNameFragment extends BaseBindingFragment {
    /**
     * Set in onCreateView. Every later read checks it and throws if onCreateView has not run.
     */
    public InputLayoutBinding binding;
    /**
     * Set in onActivityCreated. The editor listener reads this field each time a key action
     * arrives, not when the listener is created.
     */
    public StateHolder.ScreenSource sharedViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // Scoping to the host activity means other fragments of the same activity that request
        // AddAccountViewModel get this same instance, so entered names are kept across steps.
        ViewModel viewModel = ViewModelProviders.of(activity, null).get(AddAccountViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(ac\u2026untViewModel::class.java)");
        StateHolder.ScreenSource screenSource = (StateHolder.ScreenSource) viewModel;
        this.sharedViewModel = screenSource;
        FragmentActivity activity2 = getActivity();
        // The activity need not implement CardErrorListener; if it does not, the reference becomes
        // null and the callback is skipped.
        if (!(activity2 instanceof CardErrorListener)) {
            activity2 = null;
        }
        CardErrorListener cardErrorListener = (CardErrorListener) activity2;
        if (cardErrorListener != null) {
            if (screenSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
            }
            cardErrorListener.onCardError(screenSource.getAction4());
        }
        FragmentActivity activity3 = getActivity();
        // CardStatusListener is optional in the same way and gets the progress indicator only when
        // the activity implements it.
        if (!(activity3 instanceof CardStatusListener)) {
            activity3 = null;
        }
        CardStatusListener cardStatusListener = (CardStatusListener) activity3;
        if (cardStatusListener != null) {
            if (screenSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
            }
            cardStatusListener.onCardStatus(screenSource.getProgressIndicator3());
        }
        InputLayoutBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        if (screenSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
        }
        binding.setViewModel(screenSource);
        InputLayoutBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Applies the bound values now instead of on the next frame, so the views show the view
        // model's state before the button and keyboard are set up.
        binding2.executePendingBindings();
        InputLayoutBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ViewAction2Binding viewAction2Binding = binding3.actionLayout;
        Intrinsics.checkNotNullExpressionValue(viewAction2Binding, "binding.next");
        if (screenSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
        }
        // This is the object whose reset the editor listener below calls, so the button and the
        // keyboard's next action share one handler.
        viewAction2Binding.setListener(screenSource.getMessage4());
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.color_states_button_secondary);
        // getColorStateList can return null for a missing resource; this throws instead of styling
        // the button with nothing.
        Intrinsics.checkNotNull(colorStateList);
        Intrinsics.checkNotNullExpressionValue(colorStateList, "ContextCompat.getColorSt\u2026secondary\n            )!!");
        viewAction2Binding.setState(new ActionStyle(colorStateList, null));
        InputLayoutBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        InputLayout inputLayout = binding4.inputLayout;
        Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.firstNameLayout");
        EditText editText = inputLayout.getEditText();
        // An InputLayout may have no EditText, in which case the keyboard is not shown.
        if (editText != null) {
            ViewKt.showKeyboard(editText);
        }
        InputLayoutBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        InputLayout inputLayout2 = binding5.secondaryLayout;
        Intrinsics.checkNotNullExpressionValue(inputLayout2, "binding.lastNameLayout");
        EditText editText2 = inputLayout2.getEditText();
        if (editText2 != null) {
            editText2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    boolean handled;
                    // IME "next" action on the last name field triggers the next step
                    if (actionId == 5) {
                        StateHolder.ScreenSource sharedViewModel = EnterNameFragment.this.sharedViewModel;
                        if (sharedViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                        }
                        // Returning true consumes the event so the keyboard does not also move
                        // focus; any other action returns false and keeps the default handling.
                        sharedViewModel.getMessage4().reset();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Stored in the field before returning, because onActivityCreated reads it from there.
        InputLayoutBinding inflateBinding = (InputLayoutBinding) inflateBinding(inflater, container, R.layout.fragment_enter_name);
        this.binding = inflateBinding;
        if (inflateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return inflateBinding.getRoot();
    }

    /**
     * No cleanup is needed here.
     */
    @Override
    public void onCleanup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
