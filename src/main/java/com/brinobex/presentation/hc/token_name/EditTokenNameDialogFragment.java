/*
 * Lets the user edit a token's name and submit it with the token's RFID. onCreateView inflates the
 * layout and keeps its binding. onActivityCreated needs that binding, so it must come after. It
 * runs injection, gets the view model from the injected factory, observes the view model's result
 * and event streams, binds it to the form, prefills the text field and wires submission. The
 * submit button and the keyboard done action both read the field's text when triggered and pass it
 * with the RFID to renameChargeToken. The RFID and the old name come from the fragment arguments
 * through ArgumentReader.
 */
package com.brinobex.presentation.hc.token_name;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import app.presentation.injection.EditTokenNameDialogFragmentInjector;
import app.viewmodel.factory.MapViewModelFactory;
import app.di.fragment.EmptyHolder;
import app.addbankaccount.BaseBottomSheetFragment;
import app.tokenname.TokenNameNavObserver;
import app.tokenname.TokenNameObserver;
import app.tokenname.di.EditChargeTokenViewModel;
import app.ext.common.CommonExtensionsKt;
import app.ui.binding.TextInputBinding;
import app.ui.components.action.Action;

import kotlin.Lazy;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import v1.c.l0.a;

import x1.m.b.i;

public final class EditTokenNameDialogFragment extends BaseBottomSheetFragment {
    /**
     * Filled by inject(this) in onActivityCreated; if injection leaves it null, onActivityCreated
     * skips all setup and ends in throw null.
     */
    public MapViewModelFactory viewModelFactory;
    /**
     * Set in onCreateView; every later read checks it and throws when it is null, so no code here
     * may run before the view exists.
     */
    public TextInputBinding binding;
    public EditChargeTokenViewModel viewModel;
    /**
     * Built from ArgumentReader kind 0, which reads the "rfid" argument; its value is fetched only
     * when a rename is sent, and it goes in as the first argument of renameChargeToken.
     */
    public final Lazy rfid = a.A(new ArgumentReader(0, this));
    /**
     * Kind 1 reads "token_name"; its only use is to prefill the text field.
     */
    public final Lazy tokenName = a.A(new ArgumentReader(1, this));

    public EditTokenNameDialogFragment() {
        super(false);
    }

    /**
     * Static accessor used by the submit Action: returns the binding, or throws when onCreateView
     * hasn't set it.
     */
    public static final TextInputBinding requireBinding(EditTokenNameDialogFragment editTokenNameDialogFragment) {
        TextInputBinding textInputBinding = editTokenNameDialogFragment.binding;
        if (textInputBinding != null) {
            return textInputBinding;
        }
        i.g("binding");
        throw null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((EditTokenNameDialogFragmentInjector) ((EditTokenNameDialogFragmentInjector.Builder) fragmentBuilder(EditTokenNameDialogFragment.class)).module(new EmptyHolder()).build()).inject(this);
        MapViewModelFactory mapViewModelFactory = this.viewModelFactory;
        if (mapViewModelFactory != null) {
            // Passing this fragment scopes the view model to the fragment rather than the
            // activity, so it is not shared with other fragments of the activity.
            ViewModel model = ViewModelProviders.of(this, mapViewModelFactory).get(EditChargeTokenViewModel.class);
            i.c(model, "ViewModelProviders.of(th…kenViewModel::class.java)");
            EditChargeTokenViewModel editChargeTokenViewModel = (EditChargeTokenViewModel) model;
            this.viewModel = editChargeTokenViewModel;
            if (editChargeTokenViewModel == null) {
                i.g("viewModel");
                throw null;
            }
            // The result stream passes through skipWhileRestoring with savedInstanceState before
            // TokenNameNavObserver sees it, while the event stream goes straight to
            // TokenNameObserver; both observe with the view lifecycle owner rather than the
            // fragment itself.
            CommonExtensionsKt.skipWhileRestoring(editChargeTokenViewModel.result, savedInstanceState).observe(getViewLifecycleOwner(), new TokenNameNavObserver<>(this));
            EditChargeTokenViewModel editChargeTokenViewModel2 = this.viewModel;
            if (editChargeTokenViewModel2 == null) {
                i.g("viewModel");
                throw null;
            }
            editChargeTokenViewModel2.event.observe(getViewLifecycleOwner(), new TokenNameObserver<>(this));
            TextInputBinding textInputBinding = this.binding;
            if (textInputBinding == null) {
                i.g("binding");
                throw null;
            }
            EditChargeTokenViewModel editChargeTokenViewModel3 = this.viewModel;
            if (editChargeTokenViewModel3 == null) {
                i.g("viewModel");
                throw null;
            }
            textInputBinding.setForm(editChargeTokenViewModel3);
            TextInputBinding textInputBinding2 = this.binding;
            if (textInputBinding2 == null) {
                i.g("binding");
                throw null;
            }
            // A missing "token_name" argument makes getString return null, so the field then
            // starts without the old name.
            textInputBinding2.textField.setText((String) this.tokenName.getValue());
            TextInputBinding textInputBinding3 = this.binding;
            if (textInputBinding3 == null) {
                i.g("binding");
                throw null;
            }
            textInputBinding3.submitButton.resetAfterDelay();
            TextInputBinding textInputBinding4 = this.binding;
            if (textInputBinding4 == null) {
                i.g("binding");
                throw null;
            }
            // The text is read when the button fires, not at setup, and is sent exactly as typed,
            // with no trimming or empty check here; the Action reaches the binding through
            // requireBinding.
            textInputBinding4.submitButton.setActionRequired(new Action() {
                @Override
                public void perform() {
                    EditText editText = EditTokenNameDialogFragment.requireBinding(EditTokenNameDialogFragment.this).textField;
                    i.c(editText, "binding.edtTokenName");
                    String newName = editText.getText().toString();
                    EditTokenNameDialogFragment editTokenNameDialogFragment = EditTokenNameDialogFragment.this;
                    EditChargeTokenViewModel editChargeTokenViewModel4 = editTokenNameDialogFragment.viewModel;
                    if (editChargeTokenViewModel4 != null) {
                        editChargeTokenViewModel4.renameChargeToken((String) editTokenNameDialogFragment.rfid.getValue(), newName);
                    } else {
                        i.g("viewModel");
                        throw null;
                    }
                }
            });
            TextInputBinding textInputBinding5 = this.binding;
            if (textInputBinding5 != null) {
                // Done on the keyboard repeats the button's submission, but only while the button
                // is in EnabledState, so the keyboard follows the same enabled rule as the button.
                textInputBinding5.textField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        boolean handled;
                        // 6 is the IME "done" action
                        if (actionId == 6) {
                            EditTokenNameDialogFragment editTokenNameDialogFragment = EditTokenNameDialogFragment.this;
                            TextInputBinding textInputBinding6 = editTokenNameDialogFragment.binding;
                            if (textInputBinding6 == null) {
                                i.g("binding");
                                throw null;
                            }
                            if (i.a(textInputBinding6.submitButton.getState(), HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE)) {
                                TextInputBinding textInputBinding7 = editTokenNameDialogFragment.binding;
                                if (textInputBinding7 == null) {
                                    i.g("binding");
                                    throw null;
                                }
                                EditText editText = textInputBinding7.textField;
                                i.c(editText, "binding.edtTokenName");
                                String newName = editText.getText().toString();
                                EditChargeTokenViewModel editChargeTokenViewModel5 = editTokenNameDialogFragment.viewModel;
                                if (editChargeTokenViewModel5 == null) {
                                    i.g("viewModel");
                                    throw null;
                                }
                                editChargeTokenViewModel5.renameChargeToken((String) editTokenNameDialogFragment.rfid.getValue(), newName);
                            }
                            // Done counts as handled even when nothing was sent, while any other
                            // action returns false and is left to the default handling.
                            handled = true;
                        } else {
                            handled = false;
                        }
                        return handled;
                    }
                });
                return;
            } else {
                i.g("binding");
                throw null;
            }
        }
        i.g("viewModelFactory");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the binding before returning its root, and the view lifecycle owner lets the
        // binding's observed values update only while this view exists.
        TextInputBinding textInputBinding = (TextInputBinding) g.d.a.a.a.x(inflater, "inflater", inflater, R.layout.fragment_edit_charge_token_name, container, false, "DataBindingUtil.inflate(…          false\n        )");
        this.binding = textInputBinding;
        if (textInputBinding != null) {
            textInputBinding.setLifecycleOwner(getViewLifecycleOwner());
            TextInputBinding textInputBinding2 = this.binding;
            if (textInputBinding2 != null) {
                return textInputBinding2.getRoot();
            }
            i.g("binding");
            throw null;
        }
        i.g("binding");
        throw null;
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
