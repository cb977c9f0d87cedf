/*
 * Loader callbacks that get a presenter from a loader factory, attach it once to a view with an
 * extra argument, optionally run a ViewBinder on the pair, and stop the presenter on release.
 */
package app.mvp.presenter.binding;

import android.os.Bundle;

import androidx.loader.content.Loader;

import app.mvp.lifecycle.RoutedLifecycle;
import app.mvp.presenter.PresenterEntry;
import app.mvp.presenter.ViewBinder;
import g.a.b.a.events.Action;

public class ViewPresenterBinding<VIEW, ROUTER, PRESENTER> implements PresenterEntry {
    public final Object view;
    public final Object extra;
    public PRESENTER presenter;
    public final w1.a.a loaderFactory;
    public final Object lifecycle;
    public boolean attached = false;
    public ViewBinder binder;

    /**
     * view and lifecycle both end up holding the same constructor argument.
     */
    public ViewPresenterBinding(Object view, Object extra, w1.a.a loaderFactory) {
        this.lifecycle = view;
        this.loaderFactory = loaderFactory;
        this.view = lifecycle;
        this.extra = extra;
    }

    @Override
    public void release() {
        // Stops and clears the presenter, then runs the view as an Action when it is one. Clearing
        // presenter here is what keeps onLoaderReset from throwing.
        if (presenter != null) {
            ((RoutedLifecycle) presenter).stop();
            presenter = null;
        }
        if (lifecycle != null) {
            if (lifecycle instanceof Action) {
                Action action = (Action) lifecycle;
                action.run();
            }
        }
    }

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        return (Loader) loaderFactory.get();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // attached keeps a redelivered load from attaching the view a second time.
        if (!attached) {
            attached = true;
            RoutedLifecycle routedLifecycle = (RoutedLifecycle) (presenter = (PRESENTER) data);
            routedLifecycle.attach(view, extra);
            if (binder != null) {
                binder.bind(routedLifecycle, view);
            }
        }
    }

    /**
     * A reset that arrives before release has cleared the presenter is treated as a lifecycle
     * error.
     */
    @Override
    public final void onLoaderReset(Loader loader) {
        if (presenter != null) {
            throw new IllegalStateException(String.format("view(%s) must be detached from presenter(%s) at this point", view, presenter));
        }
    }
}
