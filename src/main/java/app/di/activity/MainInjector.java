/*
 * Injector contract for the home activity. Unlike the other activity injectors here, it has no
 * nested Builder.
 */
package app.di.activity;

import com.brinobex.presentation.mobile.activity.MainActivity;

/**
 * The home screen's component: fills MainActivity's injected fields.
 */
public interface MainInjector {

    void inject(MainActivity activity);
}
