/*
 * Creates a new StartChargingPresenter on each get() call. The activity and the binding are
 * fetched immediately. The two handler fields are wrapped with DoubleCheck.lazy, so each presenter
 * resolves them only when first asked, and at most once.
 */
package app.charging.ui;

import android.app.Activity;

import app.support.dialog.ChoiceDialogSource;
import app.support.dialog.SupportCallHandler;
import app.ui.binding.StartSessionBaseBinding;

public final class StartChargingPresenterFactory implements w1.a.a {

    public final w1.a.a<Activity> activityProvider;
    public final w1.a.a<StartSessionBaseBinding> bindingProvider;
    public final w1.a.a<ChoiceDialogSource> detailProvider;
    public final w1.a.a<SupportCallHandler> listProvider;

    public StartChargingPresenterFactory(final w1.a.a<Activity> activityProvider,
                                         final w1.a.a<StartSessionBaseBinding> bindingProvider,
                                         final w1.a.a<SupportCallHandler> listProvider,
                                         final w1.a.a<ChoiceDialogSource> detailProvider) {
        this.activityProvider = activityProvider;
        this.bindingProvider = bindingProvider;
        this.listProvider = listProvider;
        this.detailProvider = detailProvider;
    }

    @Override
    public Object get() {
        return new StartChargingPresenter(activityProvider.get(), bindingProvider.get(),
                dagger.internal.DoubleCheck.lazy(listProvider)::get, dagger.internal.DoubleCheck.lazy(detailProvider)::get);
    }
}
