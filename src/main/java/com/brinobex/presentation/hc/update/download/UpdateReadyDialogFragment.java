/*
 * Shows a message with one italic phrase and a single button, wired to the download view model
 * held by the host activity. onCreateView keeps the binding. onActivityCreated relies on that
 * binding: it fetches the shared view model, attaches the button action and builds the styled
 * message. Pressing the button posts the DownloadFailed state to the shared view model and does
 * nothing else here.
 */
package com.brinobex.presentation.hc.update.download;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinobex.businessapp.R;

import app.addbankaccount.BaseBottomSheetFragment;
import firmware.update.viewmodel.DownloadFirmwareUpdateViewModel;
import app.ui.binding.PrimaryButtonTextBinding;
import app.ui.components.action.Action;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import x1.m.b.i;
import x1.r.h;

public final class UpdateReadyDialogFragment extends BaseBottomSheetFragment {
    public PrimaryButtonTextBinding binding;
    /**
     * Taken from the activity's provider, so any fragment of the same activity that asks for this
     * class gets this same instance and sees the states posted here.
     */
    public DownloadFirmwareUpdateViewModel sharedViewModel;

    public UpdateReadyDialogFragment() {
        super();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        i.b(activity);
        ViewModel model = ViewModelProviders.of(activity, null).get(DownloadFirmwareUpdateViewModel.class);
        i.c(model, "ViewModelProviders.of(ac…ateViewModel::class.java)");
        this.sharedViewModel = (DownloadFirmwareUpdateViewModel) model;
        PrimaryButtonTextBinding primaryButtonTextBinding = this.binding;
        if (primaryButtonTextBinding == null) {
            i.g("binding");
            throw null;
        }
        primaryButtonTextBinding.primaryButton.resetAfterDelay();
        PrimaryButtonTextBinding primaryButtonTextBinding2 = this.binding;
        if (primaryButtonTextBinding2 == null) {
            i.g("binding");
            throw null;
        }
        // Each press posts the same DownloadFailed singleton to mutableDownloadState; this
        // fragment doesn't observe that state, so any reaction comes from observers of the shared
        // view model.
        primaryButtonTextBinding2.primaryButton.setActionRequired(new Action() {
            @Override
            public void perform() {
                DownloadFirmwareUpdateViewModel downloadFirmwareUpdateViewModel = UpdateReadyDialogFragment.this.sharedViewModel;
                if (downloadFirmwareUpdateViewModel != null) {
                    DownloadFirmwareUpdateViewModel.DownloadFirmwareUpdateState.DownloadFailed downloadFailed = DownloadFirmwareUpdateViewModel.DownloadFirmwareUpdateState.DownloadFailed.INSTANCE;
                    i.d(downloadFailed, "step");
                    downloadFirmwareUpdateViewModel.mutableDownloadState.postValue(downloadFailed);
                    return;
                }
                i.g("sharedViewModel");
                throw null;
            }
        });
        PrimaryButtonTextBinding primaryButtonTextBinding3 = this.binding;
        if (primaryButtonTextBinding3 != null) {
            TextView textView = primaryButtonTextBinding3.messageView;
            i.c(textView, "binding.txtMessage");
            String string = getString(R.string.hc_firmware_update_ready_message);
            i.c(string, "getString(R.string.hc_fi…are_update_ready_message)");
            String string2 = getString(R.string.hc_firmware_update_ready_message_italic);
            i.c(string2, "getString(R.string.hc_fi…ate_ready_message_italic)");
            i.d(textView, "$this$setTextWithItalicPhrase");
            i.d(string, "baseText");
            i.d(string2, "boldText");
            SpannableString spannableString = new SpannableString(string);
            int start = h.h(string, string2, 0, false, 6);
            // When start is -1 the message is shown plain. Otherwise the italic style covers start
            // up to start plus the phrase length. For example, start 10 with a 7-character phrase
            // styles characters 10 to 16, with end index 17 exclusive.
            if (start != -1) {
                // TextAppearanceSpan takes the TextItalic style through the text view's context,
                // so the style resolves against that view's theme.
                spannableString.setSpan(new TextAppearanceSpan(textView.getContext(), R.style.TextItalic), start, string2.length() + start, 33);
            }
            textView.setText(spannableString);
            return;
        }
        i.g("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated binding is stored before anything reads it and given the view lifecycle
        // owner, and its root is returned as the fragment's view.
        PrimaryButtonTextBinding primaryButtonTextBinding = (PrimaryButtonTextBinding) g.d.a.a.a.x(inflater, "inflater", inflater, R.layout.fragment_update_ready, container, false, "DataBindingUtil.inflate(…          false\n        )");
        this.binding = primaryButtonTextBinding;
        if (primaryButtonTextBinding != null) {
            primaryButtonTextBinding.setLifecycleOwner(getViewLifecycleOwner());
            PrimaryButtonTextBinding primaryButtonTextBinding2 = this.binding;
            if (primaryButtonTextBinding2 != null) {
                View view = primaryButtonTextBinding2.getRoot();
                i.c(view, "binding.root");
                return view;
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
