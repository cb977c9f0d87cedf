/*
 * Gives EditTokenNameDialogFragment its view model factory. The Builder must receive an
 * EmptyHolder through module() or withModule(), and build() then creates the component. inject()
 * wraps a freshly built provider map in a MapViewModelFactory. All dependencies come from the app
 * graph and from the hc graph derived from it at injection time.
 */
package app.di.component2;

import androidx.lifecycle.ViewModel;

import com.brinobex.presentation.hc.token_name.EditTokenNameDialogFragment;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.chargepoint.usecase.TokenRegistrationUseCase;
import app.di.component.ComponentBuilder;
import app.di.fragment.EmptyHolder;
import app.presentation.injection.EditTokenNameDialogFragmentInjector;
import app.tokenname.di.EditChargeTokenViewModel;
import app.tokenname.di.TokenNameViewModelFactory;
import app.viewmodel.factory.MapViewModelFactory;

import dagger.internal.Preconditions;

/**
 * EditTokenNameDialogFragment's subcomponent (renaming a charge token of the home charger): the
 * cards tab's host hands out a {@link Builder}, which takes an {@link EmptyHolder}; the component
 * gives the dialog the factory of its EditChargeTokenViewModel, which saves the new name through
 * the charger's configuration repository.
 */
public final class EditTokenNameDialogFragmentComponent implements EditTokenNameDialogFragmentInjector {

    public final AppComponent app;
    public final EmptyHolder module;

    public EditTokenNameDialogFragmentComponent(AppComponent app, EmptyHolder module) {
        this.app = app;
        this.module = module;
    }

    /** The dialog's view model provider. */
    public Map<Class<? extends ViewModel>, w1.a.a<ViewModel>> viewModelProviders() {
        // Looked up on every call rather than kept in a field, so each injection resolves the hc
        // graph from the app again.
        HcGraph hc = HcGraph.of(app);
        // Application and schedulers are handed over as provider lookups. The use case supplier
        // builds a new TokenRegistrationUseCase over the configuration repository each time the
        // factory invokes it.
        TokenNameViewModelFactory factory = new TokenNameViewModelFactory(app.applicationProvider::get,
                app.ioSchedulerProvider::get, app.mainSchedulerProvider::get,
                () -> new TokenRegistrationUseCase(hc.configurationRepositoryProvider.get()));
        // Single entry keyed by EditChargeTokenViewModel. The cast widens the factory's result to
        // the map's ViewModel value type.
        return ImmutableMap.<Class<? extends ViewModel>, w1.a.a<ViewModel>>of(EditChargeTokenViewModel.class,
                () -> (ViewModel) factory.get());
    }

    @Override
    public void inject(EditTokenNameDialogFragment fragment) {
        // Runs on each inject() call, so every dialog instance gets its own factory and provider
        // map.
        fragment.viewModelFactory = new MapViewModelFactory(viewModelProviders());
    }

    /** Registered for EditTokenNameDialogFragment in HcMainActivity's fragment builder map. */
    public static final class Builder implements EditTokenNameDialogFragmentInjector.Builder {
        public final AppComponent app;
        public EmptyHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public EditTokenNameDialogFragmentInjector.Builder module(EmptyHolder module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ComponentBuilder<EditTokenNameDialogFragmentInjector, EmptyHolder> withModule(EmptyHolder module) {
            // Delegates so both entry points share the same null check and return this builder.
            return module(module);
        }

        @Override
        public EditTokenNameDialogFragmentInjector build() {
            // Throws if neither module() nor withModule() was called before build().
            Preconditions.checkBuilderRequirement(module, EmptyHolder.class);
            return new EditTokenNameDialogFragmentComponent(app, module);
        }
    }
}
