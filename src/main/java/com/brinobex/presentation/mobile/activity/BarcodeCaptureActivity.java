/*
 * onCreate inflates the data-bound layout, makes the header toolbar the action bar with a close
 * icon that finishes the screen, and then injects through a BarcodeCaptureHolder built from both
 * the activity and its binding. The MVP base activity reads its presenter through
 * presenterProvider() and its view through getView(). onResume and onPause call into the injected
 * view, so injection in onCreate must finish before the first resume.
 */
package com.brinobex.presentation.mobile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brinobex.businessapp.R;

import app.di.activity2.BarcodeCaptureHolder;
import app.di.builders.ActivityBuilders;
import app.di.component.ModuleBuilder;
import app.presentation.ChargerDetailView;
import app.ui.binding.CameraScanBinding;
import app.ui.observers.BaseMvpActivity;
import app.vehicle.filter.BarcodePresenter;

/**
 * Scans a charge point's barcode with the camera. The presenter asks for the camera permission and
 * starts the scan; the first barcode read is handed back to the caller as the activity's result,
 * under "com.brinobex.businessapp.result.barcode". The camera runs while the screen is resumed.
 */
@SuppressWarnings({"rawtypes", "deprecation"})
public class BarcodeCaptureActivity extends BaseMvpActivity {

    /** The request code callers start the scanner with. */
    public static final int defaultCode = 100;

    // Set by injection and returned unchanged from presenterProvider().
    public w1.a.a<BarcodePresenter> presenterProvider;
    // Set by injection; returned from getView, and used by the resume and pause calls below.
    public ChargerDetailView view;
    // Assigned in onCreate before injection, because the holder is built from it.
    public CameraScanBinding binding;

    /**
     * Injects a BarcodeCaptureActivity; its builder takes the BarcodeCaptureHolder that hands out
     * the activity and its binding.
     */
    public interface Injector {
        void inject(BarcodeCaptureActivity activity);

        interface Builder extends ModuleBuilder<Injector, BarcodeCaptureHolder> {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode_capture);
        setSupportActionBar(binding.header.toolbar);
        binding.header.toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        binding.header.toolbar.setNavigationContentDescription(android.R.string.cancel);
        binding.header.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                finish();
            }
        });
        Injector.Builder builder = (Injector.Builder) ((ActivityBuilders) getApplication()).activityBuilder(BarcodeCaptureActivity.class);
        // The holder gets the same binding the activity inflated, so injected objects work on the
        // views shown on screen.
        builder.withModule(new BarcodeCaptureHolder(this, binding)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the camera once the presenter has built it, after the permission was granted.
        view.showEmptyState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on every pause, the counterpart of the call made in onResume.
        view.hideLoading();
    }

    @Override
    public w1.a.a<BarcodePresenter> presenterProvider() {
        // The base activity takes its presenter from this provider.
        return presenterProvider;
    }

    @Override
    public Object getView() {
        return view;
    }
}
