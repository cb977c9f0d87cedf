/*
 * Module object that pairs an Activity with a ListScreenBinding3, both fixed at construction and
 * exposed as public final fields for factories to read.
 */
package app.di.fragment;

import android.app.Activity;

import app.di.module.ModuleTemplate;
import app.ui.binding.ListScreenBinding3;

public class ActivityHolder extends ModuleTemplate {
    public final Activity activity;
    public final ListScreenBinding3 binding;

    public ActivityHolder(Activity activity,
                          ListScreenBinding3 binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
