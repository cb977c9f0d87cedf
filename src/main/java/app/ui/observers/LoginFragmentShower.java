/*
 * A two-argument Kotlin function object that swaps a fragment into the login screen's scroll view
 * through replaceFragment, passing the boolean on unchanged. LoginNavigationObserver builds it and
 * calls showFragment directly; invoke exists only to satisfy Function2 and returns Unit.
 */
package app.ui.observers;

import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.LoginActivity;

import kotlin.Unit;

import app.ext.common.CommonExtensionsKt;
import app.ui.binding.ToolbarScrollBinding2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginFragmentShower extends Lambda<Unit> implements Function2<Fragment, Boolean, Unit> {

    public final LoginNavigationObserver<?> owner;

    public LoginFragmentShower(LoginNavigationObserver<?> loginNavigationObserver) {
        super(2);
        this.owner = loginNavigationObserver;
    }

    public final void showFragment(Fragment fragment, boolean z) {
        LoginActivity loginActivity = this.owner.activity;
        ToolbarScrollBinding2 binding = loginActivity.binding;
        ScrollView fragmentContainer = binding.scrollView;
        CommonExtensionsKt.replaceFragment(loginActivity, fragmentContainer, fragment, z);
    }

    @Override
    public Unit invoke(Fragment fragment, Boolean z) {
        showFragment(fragment, z);
        return Unit.INSTANCE;
    }
}
