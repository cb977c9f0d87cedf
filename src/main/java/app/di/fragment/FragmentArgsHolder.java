package app.di.fragment;

import android.view.View;

import app.di.module.ModuleTemplate;

/**
 * Module keeping a view and the fragment manager, each read by its own factory.
 */
public class FragmentArgsHolder extends ModuleTemplate {
    public final View view;
    public final q1.n.a.i fragmentManager;

    public FragmentArgsHolder (View view, q1.n.a.i fragmentManager){
        this.view = view;
        this.fragmentManager = fragmentManager;
    }
}
