/*
 * Module object carrying a View and an androidx FragmentManager; ListViewFactory casts the view,
 * and FragmentFactory returns the manager.
 */
package app.di.fragment;

import android.view.View;

import app.di.module.ModuleTemplate;

public class FragmentArgsHolder extends ModuleTemplate {
    public final View view;
    public final androidx.fragment.app.FragmentManager fragmentManager;

    public FragmentArgsHolder (View view, androidx.fragment.app.FragmentManager fragmentManager){
        this.view = view;
        this.fragmentManager = fragmentManager;
    }
}
