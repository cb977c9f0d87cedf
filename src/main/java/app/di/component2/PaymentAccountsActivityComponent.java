/*
 * Wires PaymentAccountsActivity and the three fragments of its add-payment flow. Builder needs a
 * PaymentAccountsModule through withModule() before build(). The component then hands out an
 * InjectorFactory, whose createComponent() returns an Injector that sets the view model factory, a
 * FragmentBuilderProvider over fragmentBuilders(), and the screen tracker. Each fragment entry
 * makes its own component builder only when it is asked for, and all of them work over the same
 * application component.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.PaymentAccountsActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.core.di.component.screen.PaymentAccountsComponent;
import app.core.di.module.screen.activity.PaymentAccountsModule;
import app.di.FragmentBuilderProvider;
import app.di.component.ComponentBuilder;
import app.di.component.ModuleBuilder;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * PaymentAccountsActivity's subcomponent: the Application's builder provider hands out a
 * {@link Builder}, which takes the screen's {@link PaymentAccountsModule}; the component's factory
 * creates the injector that gives the activity its view model factory, its fragments' component
 * builders and its screen tracker.
 */
public final class PaymentAccountsActivityComponent implements PaymentAccountsComponent {

    public final AppComponent app;
    /**
     * Comes from the builder; build() makes sure it is non-null before this constructor runs.
     */
    public final PaymentAccountsModule module;

    public PaymentAccountsActivityComponent(AppComponent app, PaymentAccountsModule module) {
        this.app = app;
        this.module = module;
    }

    @Override
    public PaymentAccountsComponent.Factory getSubcomponent() {
        // Each call returns a new factory, and each factory call returns a new Injector bound to
        // this component.
        return new InjectorFactory();
    }

    /**
     * The builders of the fragments the activity hosts, one new builder per get(); added here once
     * their bindings are in the application component.
     */
    public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
        // An ImmutableMap keeps insertion order when iterated, so the entries below stay in the
        // flow's order. A lookup by class does not depend on that order.
        ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
        // The billing details form the flow starts with.
        builders.put(app.addbankaccount.AddBillingFragment.class, () -> new AddBillingFragmentComponent.Builder(this.app));
        // Then the IBAN or the credit card form, as the billing country's payment types lead.
        builders.put(app.addbankaccount.AddBankAccountDetailsFragment.class, () -> new AddBankAccountDetailsFragmentComponent.Builder(this.app));
        // Both detail forms are registered together. The map only has to know each class, and the
        // flow decides which form is shown.
        builders.put(app.addbankaccount.AddCreditCardDetailsFragment.class, () -> new AddCreditCardDetailsFragmentComponent.Builder(this.app));
        return builders.build();
    }

    /** Creates a new injector of the activity on each call. */
    public final class InjectorFactory implements PaymentAccountsComponent.Factory {
        @Override
        public PaymentAccountsComponent.Injector createComponent() {
            return new Injector();
        }
    }

    /** Fills PaymentAccountsActivity's fields. */
    public final class Injector implements PaymentAccountsComponent.Injector {
        @Override
        public void inject(PaymentAccountsActivity activity) {
            activity.viewModelFactory = new MapViewModelFactory(app.viewModelProviders);
            activity.fragmentComponentBuilders = new FragmentBuilderProvider(fragmentBuilders());
            // Within this method none of the three assignments reads another, so their order can
            // change without effect.
            activity.screenAnalytics = app.screenTrackerProvider.get();
        }
    }

    /** Registered for PaymentAccountsActivity in the Application's activity builder map. */
    public static final class Builder implements PaymentAccountsComponent.Builder {
        public final AppComponent app;
        public PaymentAccountsModule module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ModuleBuilder<PaymentAccountsComponent, PaymentAccountsModule> withModule(PaymentAccountsModule module) {
            // A null module is rejected here with NullPointerException, so the failure shows up at
            // the caller rather than later in build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public PaymentAccountsComponent build() {
            // Throws IllegalStateException if withModule() was never called. For example, new
            // Builder(app).build() fails, while new Builder(app).withModule(m).build() passes m to
            // the component.
            Preconditions.checkBuilderRequirement(module, PaymentAccountsModule.class);
            return new PaymentAccountsActivityComponent(app, module);
        }
    }
}
