/*
 * Turns each ScreenState emitted for AddAccountActivity into analytics and navigation. A first
 * chain of checks logs a screen name for seven of the states. A second chain then swaps the
 * fragment in the activity's scroll container through a FragmentLauncher, pops the back stack,
 * opens an email app, launches login for a result, or finishes the activity. States matched by
 * neither chain are ignored. Retrying, Offline, Hidden and Unauthorized navigate without a tracked
 * screen.
 */
package app.ui.observers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.AddAccountActivity;

import app.addbankaccount.CreatePasswordFragment;
import app.addbankaccount.EnterEmailFragment;
import app.addbankaccount.EnterNameFragment;
import app.addbankaccount.IntroFragment;
import app.addbankaccount.LegalFragment;
import app.addbankaccount.ReEnterEmailFragment;
import app.addbankaccount.VerifyEmailFragment;
import app.business.details.StateHolder.ScreenState;
import app.charging.ChargeCode;
import app.ext.common.CommonExtensionsKt;
import app.onboarding.carousel.OnboardingFragment;

public final class AddAccountEventObserver<T> implements Observer<T> {
    public final AddAccountActivity activity;

    @Override
    public void onChanged(Object o) {
        ScreenState screenState = (ScreenState) o;
        // A new launcher is created for each event; it reaches the activity through this observer
        // to replace fragments.
        FragmentLauncher launcher = new FragmentLauncher(this);
        if (screenState instanceof ScreenState.Loading) {
            this.activity.getScreenAnalytics().trackScreen(this.activity, "account_onboarding");
        } else if (screenState instanceof ScreenState.Empty) {
            this.activity.getScreenAnalytics().trackScreen(this.activity, "create_account_email_address");
        } else if (screenState instanceof ScreenState.Success) {
            this.activity.getScreenAnalytics().trackScreen(this.activity, "create_account_re_enter_email_address");
        } else if (screenState instanceof ScreenState.Failure) {
            this.activity.getScreenAnalytics().trackScreen(this.activity, "create_account_name");
        } else if (screenState instanceof ScreenState.Idle) {
            this.activity.getScreenAnalytics().trackScreen(this.activity, "create_account_confirm");
        } else if (screenState instanceof ScreenState.Paused) {
            this.activity.getScreenAnalytics().trackScreen(this.activity, "create_account_password");
        } else if (screenState instanceof ScreenState.Expired) {
            this.activity.getScreenAnalytics().trackScreen(this.activity, "create_account_agree_to_conditions");
        }

        if (screenState instanceof ScreenState.Loading) {
            Fragment fragment;
            // The first screen depends on isEvChargingApp: IntroFragment when it is true,
            // OnboardingFragment otherwise. Both receive the same source argument.
            if (CommonExtensionsKt.isEvChargingApp(this.activity)) {
                ChargeCode source = this.activity.source;
                fragment = new IntroFragment();
                Bundle bundle = new Bundle();
                // With no source the bundle stays empty, so the fragment gets arguments but no
                // source code.
                if (source != null) {
                    bundle.putInt("com.brinobex.presentation.mobile.activity.EXTRA_SOURCE", source.code);
                }

                fragment.setArguments(bundle);
            } else {
                ChargeCode source = this.activity.source;
                fragment = new OnboardingFragment();
                Bundle bundle = new Bundle();
                if (source != null) {
                    bundle.putInt("com.brinobex.presentation.mobile.activity.EXTRA_SOURCE", source.code);
                }

                fragment.setArguments(bundle);
            }

            // Passed with addToBackStack false, unlike most of the later screens.
            launcher.showFragment(fragment, false);
        } else if (screenState instanceof ScreenState.Empty) {
            launcher.showFragment(new EnterEmailFragment(), true);
        } else if (screenState instanceof ScreenState.Success) {
            launcher.showFragment(new ReEnterEmailFragment(), true);
        } else if (screenState instanceof ScreenState.Retrying) {
            // Retrying only pops the back stack, which returns to the fragment that was shown
            // before.
            this.activity.getSupportFragmentManager().popBackStack();
        } else if (screenState instanceof ScreenState.Failure) {
            launcher.showFragment(new EnterNameFragment(), true);
        } else if (screenState instanceof ScreenState.Idle) {
            launcher.showFragment(new VerifyEmailFragment(), true);
        } else if (screenState instanceof ScreenState.Offline) {
            // Builds a main-selector intent for the email app category and wraps it in a chooser
            // titled Email.
            Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_EMAIL");
            intent.addFlags(268435456);

            try {
                this.activity.startActivity(Intent.createChooser(intent, "Email"));
            } catch (ActivityNotFoundException e) {
                // When no email app is present, the failure is only logged under the activity's
                // tag and the flow stays where it is.
                Log.e(this.activity.logTag, "emailLauncher", e);
            }
        } else if (screenState instanceof ScreenState.Paused) {
            // Password creation is shown with addToBackStack false, like the first screen.
            launcher.showFragment(new CreatePasswordFragment(), false);
        } else if (screenState instanceof ScreenState.Expired) {
            launcher.showFragment(new LegalFragment(), true);
        } else if (screenState instanceof ScreenState.Hidden) {
            AddAccountActivity context = this.activity;
            x1.m.b.i.d(context, "context");
            // Named by class until LoginActivity and its view model enter the build.
            Intent intent = new Intent().setClassName(context, "com.brinobex.presentation.mobile.activity.LoginActivity");
            // The result comes back to the activity under its requestCode.
            this.activity.startActivityForResult(intent, this.activity.requestCode);
        } else if (screenState instanceof ScreenState.Unauthorized) {
            this.activity.finish();
        }

    }

    public AddAccountEventObserver(AddAccountActivity activity) {
        this.activity = activity;
    }
}
