package com.brinobex.businessapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_charge_point_feedback: the screen's navigation host, with no variables.
 */
public abstract class ActivityChargePointFeedbackBinding extends ViewDataBinding {

    public ActivityChargePointFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
