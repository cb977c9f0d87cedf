package com.brinobex.presentation.hc.activate_cp;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import app.common.state.ActivationCode;
import app.di.component.ComponentBuilder;
import app.presentation.injection.GalriZoInsertTokenDialogInjector;
import app.di.fragment.SettingsBinding;
import app.addbankaccount.BaseBottomSheetFragment;
import app.galrizo.ui.GalriZoErrorDialogObserver;
import app.galrizo.ui.GalriZoInsertTokenObserver;
import app.galrizo.viewmodel.GalriZoErrorHandler;
import app.galrizo.viewmodel.GalriZoResultHandler;
import app.galrizo.viewmodel.ChargePointAuthViewModel;
import app.ext.common.CommonExtensionsKt;
import app.ui.binding.ButtonFormBinding;
import app.ui.components.action.Action;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.Single;

/**
 * Bottom sheet where the user types the charge point identity code. Closing it finishes the
 * hosting activity.
 */
public final class GalriZoInsertTokenDialogFragment extends BaseBottomSheetFragment {

    public ButtonFormBinding binding;

    public ChargePointAuthViewModel sharedViewModel;

    public GalriZoInsertTokenDialogFragment() {
        super(false);
    }

    /**
     * Accessor for the anonymous listeners; it throws if the view has not been inflated yet.
     */
    public static final /* synthetic */ ButtonFormBinding access$getBinding$p(GalriZoInsertTokenDialogFragment $this) {
        ButtonFormBinding it = $this.binding;
        if (it != null) {
            return it;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Submits the typed code only while the primary button is in the enabled state, so a tap
     * during loading or on invalid input does nothing.
     */
    public static final /* synthetic */ void access$submitActivation(GalriZoInsertTokenDialogFragment $this) {
        ButtonFormBinding buttonFormBinding = $this.binding;
        if (buttonFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (Intrinsics.areEqual(buttonFormBinding.primaryButton.getState(), HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE)) {
            ButtonFormBinding buttonFormBinding2 = $this.binding;
            if (buttonFormBinding2 != null) {
                EditText it = buttonFormBinding2.input;
                Intrinsics.checkExpressionValueIsNotNull(it, "binding.edtIdentityNumber");
                String codeNumber = it.getText().toString();
                ChargePointAuthViewModel chargePointViewModel = $this.sharedViewModel;
                if (chargePointViewModel != null) {
                    Intrinsics.checkParameterIsNotNull(codeNumber, "codeNumber");
                    chargePointViewModel.appAnalytics.trackClick("activate_cp", "pressed_activate_cp");
                    // Loading is published before the request starts so observers can show
                    // progress at once.
                    chargePointViewModel.mutableEvent.postValue(ChargePointAuthViewModel.AuthEvent.Dismiss.INSTANCE);
                    // Leading and trailing whitespace is trimmed before the code is sent, and the
                    // request runs on the view model's worker scheduler.
                    Single single = chargePointViewModel.authenticateChargePoint.charge(new ActivationCode(StringsKt.trim(codeNumber).toString())).subscribeOn(chargePointViewModel.worker);
                    Intrinsics.checkExpressionValueIsNotNull(single, "authenticateChargePoint.\u2026     .subscribeOn(worker)");
                    // Failure and success both go back to the shared view model, which drives the
                    // next dialog step.
                    v1.c.n0.a.c(single, new GalriZoResultHandler(chargePointViewModel), new GalriZoErrorHandler(chargePointViewModel));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection needs the binding, so this must run after onCreateView has set it.
        ComponentBuilder builder = (GalriZoInsertTokenDialogInjector.Builder) fragmentBuilder(GalriZoInsertTokenDialogFragment.class);
        ButtonFormBinding injectionBinding = this.binding;
        if (injectionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((GalriZoInsertTokenDialogInjector) builder.withModule(new SettingsBinding(injectionBinding)).build()).inject(this);
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // The view model is scoped to the activity, so every activation dialog shares the same
        // state and steps.
        ViewModel viewModel = ViewModelProviders.of(activity, null).get(ChargePointAuthViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac…intViewModel::class.java)");
        ChargePointAuthViewModel chargePointViewModel = (ChargePointAuthViewModel) viewModel;
        this.sharedViewModel = chargePointViewModel;
        if (chargePointViewModel != null) {
            // Events are observed with the fragment as owner, while the loading observer below
            // uses the view lifecycle.
            chargePointViewModel.getEvent().observe(this, new GalriZoInsertTokenObserver<>(this));
            ChargePointAuthViewModel chargePointViewModel1 = this.sharedViewModel;
            if (chargePointViewModel1 != null) {
                chargePointViewModel1.getLoading().observe(getViewLifecycleOwner(), new GalriZoErrorDialogObserver<>(this));
                ButtonFormBinding buttonFormBinding = this.binding;
                if (buttonFormBinding != null) {
                    ChargePointAuthViewModel chargePointViewModel2 = this.sharedViewModel;
                    if (chargePointViewModel2 != null) {
                        buttonFormBinding.setViewModel(chargePointViewModel2);
                        ButtonFormBinding buttonFormBinding2 = this.binding;
                        if (buttonFormBinding2 != null) {
                            // The button and the keyboard Done action both go through the same
                            // enabled-state guard.
                            buttonFormBinding2.primaryButton.setActionRequired(new Action() {
                                @Override
                                public final void perform() {
                                    GalriZoInsertTokenDialogFragment.access$submitActivation(GalriZoInsertTokenDialogFragment.this);
                                }
                            });
                            ButtonFormBinding buttonFormBinding3 = this.binding;
                            if (buttonFormBinding3 != null) {
                                buttonFormBinding3.linkButton.setActionRequired(new Action() {
                                    @Override
                                    public final void perform() {
                                        ChargePointAuthViewModel chargePointViewModel = GalriZoInsertTokenDialogFragment.this.sharedViewModel;
                                        if (chargePointViewModel != null) {
                                            ChargePointAuthViewModel.AuthState step = ChargePointAuthViewModel.AuthState.Failed.INSTANCE;
                                            Intrinsics.checkParameterIsNotNull(step, "step");
                                            // This compares the step with itself, so the analytics
                                            // event is always logged for this link.
                                            if (Intrinsics.areEqual(step, step)) {
                                                chargePointViewModel.appAnalytics.trackClick("activate_cp", "how_to_find_my_id_code");
                                            }
                                            chargePointViewModel.mutableState.postValue(step);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                                            throw null;
                                        }
                                    }
                                });
                                ButtonFormBinding buttonFormBinding4 = this.binding;
                                if (buttonFormBinding4 != null) {
                                    TextView textView = buttonFormBinding4.errorText;
                                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.txtMessage");
                                    String string = getString(R.string.hc_cp_onb_message);
                                    Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.hc_cp_onb_message)");
                                    String string2 = getString(R.string.hc_cp_onb_identity_code_number);
                                    Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.hc_cp_onb_identity_code_number)");
                                    // Shows the message with the identity-code phrase in bold.
                                    CommonExtensionsKt.setBoldPhraseText(textView, string, string2);
                                    ButtonFormBinding buttonFormBinding5 = this.binding;
                                    if (buttonFormBinding5 != null) {
                                        buttonFormBinding5.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                            @Override
                                            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                                                boolean result;
                                                // 6 is EditorInfo.IME_ACTION_DONE
                                                if (actionId == 6) {
                                                    GalriZoInsertTokenDialogFragment.access$submitActivation(GalriZoInsertTokenDialogFragment.this);
                                                    result = true;
                                                } else {
                                                    result = false;
                                                }
                                                return result;
                                            }
                                        });
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
            throw null;
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The layout is inflated without attaching, because the dialog host adds the returned root
        // itself.
        ButtonFormBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_activate_cp_insert_token, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…          false\n        )");
        this.binding = inflate;
        if (inflate != null) {
            // Tie data binding to the view lifecycle so bound LiveData stops updating after the
            // view is destroyed.
            inflate.setLifecycleOwner(getViewLifecycleOwner());
            ButtonFormBinding buttonFormBinding = this.binding;
            if (buttonFormBinding != null) {
                View view = buttonFormBinding.getRoot();
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        // Dismissing the sheet in any way also finishes the activity, which ends the activation
        // flow.
        super.onDismiss(dialog);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
