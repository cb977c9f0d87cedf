/*
 * Keeps one PresenterRegistry per fragment and ties it to the view's life: it is attached to the
 * loader manager in onActivityCreated and destroyed in onDestroyView. Both registry fields are
 * final aliases of one object, and so are both binder fields, so a binding made through any of
 * them lands in the same registry. The binder is an inner class, so bind reaches the enclosing
 * fragment's registry. A subclass that overrides onActivityCreated must call super first, so that
 * the registry is attached before it binds.
 */
package app.addbankaccount;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.di.component.ComponentBuilder;
import app.mvp.presenter.PresenterEntry;
import app.mvp.presenter.PresenterRegistry;

/**
 * Base of the screens whose presenters are kept by the loader manager. A subclass injects itself
 * in onActivityCreated with the builder from {@link #getComponentBuilder(Class)} and adds its
 * presenter bindings to {@link #presenterBindings}; they are released with the view.
 */
public abstract class BaseStartFragment extends BaseBindingFragment {

    public final PresenterRegistry presenterBindings = new PresenterRegistry();
    /** The same registry, under the name the detail screens use. */
    public final PresenterRegistry presenterHost = presenterBindings;
    /** Registers a presenter binding so that it lives as long as the view. */
    public final PresenterBinder lifecycleBinder = new PresenterBinder();
    public final PresenterBinder presenterBinding = lifecycleBinder;

    /** Binds presenter bindings to the screen by adding them to {@link #presenterBindings}. */
    public final class PresenterBinder {
        public void bind(PresenterEntry entry) {
            presenterBindings.add(entry);
        }
    }

    /** The subcomponent builder that the host activity holds for the fragment class. */
    public ComponentBuilder<?, ?> getComponentBuilder(Class<? extends Fragment> fragmentClass) {
        // Delegates to the inherited createSubcomponentBuilder; the fragment class passed in picks
        // which builder comes back.
        return createSubcomponentBuilder(fragmentClass);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached before the subclass adds its bindings, so each one starts its loader at once.
        presenterBindings.attach(getLoaderManager());
    }

    @Override
    public void onDestroyView() {
        // The presenters are stopped while the views still exist.
        presenterBindings.destroy();
        super.onDestroyView();
    }
}
