/*
 * Wraps the activity under injection so the injector's builder can take it as a module. The final
 * field is set once by the constructor, which checks nothing.
 */
package app.di.modules.flow;

import com.brinobex.presentation.mobile.activity.RememberActivationCardActivity;

/**
 * Module of the remember-activation-card screen, handed to RememberActivationCardActivityInjector's
 * builder; it holds the activity being injected.
 */
public final class RememberActivationCardModule {

    public final RememberActivationCardActivity activity;

    public RememberActivationCardModule(RememberActivationCardActivity activity) {
        this.activity = activity;
    }
}
