/*
 * Injector contract whose Builder stands alone instead of extending SimpleBuilder.
 */
package app.di.activity;

import com.brinobex.presentation.mobile.activity.ResetPasswordActivity;

/**
 * The reset password screen's component: fills ResetPasswordActivity's injected fields.
 */
public interface ResetPasswordInjector {

    void inject(ResetPasswordActivity activity);

    interface Builder {

        /**
         * inflate returns the injector directly.
         */
        ResetPasswordInjector inflate();
    }
}
