/*
 * Builds a new SideMenuView on each get() call from the three w1.a.a fields set in the
 * constructor. The binding and toolbar are fetched at once, while the ChargeCardPresenter is only
 * wrapped.
 */
package app.charging.ui;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.support.dialog.ChargeCardPresenter;
import app.ui.binding.ListBindingBase;

public final class BottomNavPresenterFactory implements w1.a.a {

    public final w1.a.a<ListBindingBase> bindingProvider;
    public final w1.a.a<ChargeCardPresenter> delegateProvider;
    public final w1.a.a<BottomNavigationView> toolbarProvider;

    public BottomNavPresenterFactory(final w1.a.a<ChargeCardPresenter> delegateProvider,
                                     final w1.a.a<ListBindingBase> bindingProvider,
                                     final w1.a.a<BottomNavigationView> toolbarProvider) {
        this.delegateProvider = delegateProvider;
        this.bindingProvider = bindingProvider;
        this.toolbarProvider = toolbarProvider;
    }

    @Override
    public Object get() {
        // DoubleCheck.lazy defers delegateProvider.get() until the view first asks for the
        // delegate, then reuses that one instance.
        return new SideMenuView(dagger.internal.DoubleCheck.lazy(delegateProvider), bindingProvider.get(),
                toolbarProvider.get());
    }
}
