/*
 * Moves onboarding on to the alert screen when remote config reports support. A Supported value
 * starts NewAlertActivity, which is resolved by class name within the onboarding activity's
 * package.
 */
package app.ui.observers;

import android.content.Intent;
import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.OnBoardingChargeTokenActivity;

import app.business.details.RemoteConfigViewModel;
import x1.m.b.i;

public final class OnboardingCompleteObserver<T> implements Observer<T> {
    public final OnBoardingChargeTokenActivity activity;

    public OnboardingCompleteObserver(OnBoardingChargeTokenActivity onBoardingChargeTokenActivity) {
        this.activity = onBoardingChargeTokenActivity;
    }

    @Override
    public void onChanged(Object o) {
        RemoteConfigViewModel.LanleViaSupport it = (RemoteConfigViewModel.LanleViaSupport) o;
        // The target activity is addressed by its fully qualified name, so renaming or moving that
        // class breaks the launch without a compile error.
        if (i.a(it, RemoteConfigViewModel.LanleViaSupport.Supported.INSTANCE)) {
            OnBoardingChargeTokenActivity context = this.activity;
            // Named by class until NewAlertActivity and its view model enter the build.
            context.startActivity(new Intent().setClassName(context, "com.brinobex.presentation.mobile.activity.NewAlertActivity"));
        } else {
            i.a(it, RemoteConfigViewModel.LanleViaSupport.Unsupported.INSTANCE);
        }
    }
}
