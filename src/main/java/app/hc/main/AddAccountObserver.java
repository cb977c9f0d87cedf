/*
 * Watches the main login state and opens AddAccountActivity for a result, under request code 110,
 * when the state is SignedOut. SignedIn returns early, and any other state passes both checks and
 * does nothing.
 */
package app.hc.main;

import android.content.Intent;
import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.AddAccountActivity;

import app.home.chargepoint.viewmodel.MainViewModel;
import app.ui.observers.BaseThemedActivity;

import java.util.Objects;

import x1.m.b.i;

public final class AddAccountObserver<T> implements Observer {
    public final HcMainActivity activity;

    public AddAccountObserver(HcMainActivity hcMainActivity) {
        this.activity = hcMainActivity;
    }

    @Override
    public void onChanged(Object value) {
        MainViewModel.LoginState loginState2 = (MainViewModel.LoginState) value;
        // States are compared by equality against singleton instances, so only these exact objects
        // match.
        if (i.a(loginState2, MainViewModel.LoginState.SignedIn.INSTANCE)) {
            return;
        }
        if (i.a(loginState2, MainViewModel.LoginState.SignedOut.INSTANCE)) {
            BaseThemedActivity themedActivity = this.activity;
            Objects.requireNonNull(themedActivity);
            i.d(themedActivity, "context");
            themedActivity.startActivityForResult(new Intent(themedActivity, AddAccountActivity.class), 110);
        }
    }
}
