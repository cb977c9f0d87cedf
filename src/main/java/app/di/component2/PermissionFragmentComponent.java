/*
 * Fills PermissionFragment's fields straight from application-wide providers: the permission
 * repository, the permission-to-manifest mapper, the error factory, and the IO and main
 * schedulers. Builder must receive a SimpleViewHolder through module() or withModule() before
 * build(). build() then returns a component whose only input is the application component.
 */
package app.di.component2;

import app.addbankaccount.PermissionFragment;
import app.backend.mapping.PermissionMapperProvider;
import app.di.component.ComponentBuilder;
import app.di.fragment.SimpleViewHolder;
import app.presentation.injection.ChargeInjector;

import dagger.internal.Preconditions;

/**
 * PermissionFragment's subcomponent: the host activity's fragment builder map hands out a
 * {@link Builder}, whose component gives the fragment the permission store, the key-to-manifest
 * mapper, the error factory and its schedulers.
 */
public final class PermissionFragmentComponent implements ChargeInjector {

    public final AppComponent app;

    public PermissionFragmentComponent(AppComponent app) {
        this.app = app;
    }

    @Override
    public void inject(PermissionFragment fragment) {
        // Each field reads its provider at inject time, so a fragment the system recreates gets
        // whatever the providers return at that moment.
        fragment.repository = app.permissionRepositoryProvider.get();
        fragment.permissionToManifest = PermissionMapperProvider.INSTANCE.get();
        fragment.errorBuilder = app.errorFactoryProvider.get();
        fragment.worker = app.ioSchedulerProvider.get();
        fragment.ui = app.mainSchedulerProvider.get();
    }

    /** Registered for PermissionFragment in the host activity's fragment builder map. */
    public static final class Builder implements ChargeInjector.Builder {
        public final AppComponent app;
        public SimpleViewHolder module;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ChargeInjector.Builder module(SimpleViewHolder module) {
            // withModule() delegates here, so both entry points share one null check and one
            // stored module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ComponentBuilder<ChargeInjector, SimpleViewHolder> withModule(SimpleViewHolder module) {
            return module(module);
        }

        @Override
        public ChargeInjector build() {
            // Throws IllegalStateException when neither module() nor withModule() has run.
            Preconditions.checkBuilderRequirement(module, SimpleViewHolder.class);
            return new PermissionFragmentComponent(app);
        }
    }
}
