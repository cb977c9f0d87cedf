/*
 * Gives FiltersActivity two levels of setup. Building the component hands the base Impl an
 * InjectorBuilder, and the activity gets that builder back through getSubcomponent. Each injector
 * that builder makes sets the activity's map of fragment builders, which registers only
 * FiltersFragment. Every piece carries just the application component, so all of them can be
 * created any number of times.
 */
package app.di.component2;

import androidx.fragment.app.Fragment;

import com.brinobex.presentation.mobile.activity.FiltersActivity;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.di.activity.FiltersInjector;
import app.di.component.ComponentBuilder;
import app.di.subcomponents.ContactComponent;

/**
 * FiltersActivity's subcomponent: the Application's builder provider hands out a {@link Builder};
 * the component it builds is the {@link AppComponent.FiltersSubcomponent.Impl} the activity reads,
 * holding the builder of the {@link FiltersInjector} that fills the activity's fields.
 */
public final class FiltersActivityComponent extends AppComponent.FiltersSubcomponent.Impl implements ContactComponent {

    public final AppComponent app;

    public FiltersActivityComponent(AppComponent app) {
        // The base class stores this builder as injectorBuilder; it has to be passed up before
        // anything calls getSubcomponent.
        super(new InjectorBuilder(app));
        this.app = app;
    }

    @Override
    public FiltersInjector.Builder getSubcomponent() {
        // The cast always holds, because the constructor only ever stores an InjectorBuilder.
        return (FiltersInjector.Builder) injectorBuilder;
    }

    /** Builds a new injector of the activity on each build(). */
    public static final class InjectorBuilder implements FiltersInjector.Builder {
        public final AppComponent app;

        public InjectorBuilder(AppComponent app) {
            this.app = app;
        }

        @Override
        public FiltersInjector build() {
            return new Injector(app);
        }
    }

    /** Fills FiltersActivity's fields. */
    public static final class Injector implements FiltersInjector {
        public final AppComponent app;

        public Injector(AppComponent app) {
            this.app = app;
        }

        /** The builders of the fragments the activity hosts, one new builder per get(). */
        public Map<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> fragmentBuilders() {
            // A new immutable map on each call; ImmutableMap.Builder throws
            // IllegalArgumentException at build if a key is put twice.
            ImmutableMap.Builder<Class<? extends Fragment>, w1.a.a<ComponentBuilder>> builders = ImmutableMap.builder();
            // Each get makes a new FiltersFragmentComponent.Builder, so a holder set on one
            // builder never reaches another fragment.
            builders.put(app.addbankaccount.FiltersFragment.class, () -> new FiltersFragmentComponent.Builder(app));
            return builders.build();
        }

        @Override
        public void inject(FiltersActivity activity) {
            activity.fragmentInjectors = fragmentBuilders();
        }
    }

    /** Registered for FiltersActivity in the Application's activity builder map. */
    public static final class Builder implements ContactComponent.Builder {
        public final AppComponent app;

        public Builder(AppComponent app) {
            this.app = app;
        }

        @Override
        public ContactComponent.Builder create() {
            // Returns a new builder over the same application component, because this builder
            // keeps no other state.
            return new Builder(app);
        }

        @Override
        public ContactComponent build() {
            return new FiltersActivityComponent(app);
        }
    }
}
