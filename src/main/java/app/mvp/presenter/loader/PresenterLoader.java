/*
 * Creates a loader for each host; its callbacks bind the delivered presenter to the host's view
 * once and unbind it again on destroyLoader. With retainPresenter true, binding and unbinding are
 * posted to the callbacks' handler; otherwise they run immediately on the calling thread. The
 * loader id survives recreation by being read back from the saved state.
 */
package app.mvp.presenter.loader;

import android.os.Bundle;
import android.os.Handler;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.charging2.ViewContract;
import app.loader.legacy.LegacyResourceLoader;

/**
 * Host itself is represented by {@link ViewHost}
 * Dependency injection of the Presenter should be wrapped into a provider
 * and specified via {@link ViewHost#presenterProvider()}.
 *
 * If {@link #retainPresenter} is true modifications to the view are made
 * in UI thread event loop.
 *
 */
@Deprecated
public class PresenterLoader<VIEW, PRESENTER extends ViewContract<VIEW>> {

    /**
     * Shared by every instance and pre-incremented, so the first new id is 101 and each fresh
     * initLoader call takes the next one.
     */
    public static int nextLoaderId = 100;

    public final boolean retainPresenter;

    public int loaderId;
    public PresenterLoaderCallbacks<VIEW, PRESENTER> callbacks;

    public PresenterLoader(boolean retainPresenter) {
        this.retainPresenter = retainPresenter;
    }

    public void initLoader(ViewHost<VIEW, PRESENTER> host, LoaderManager loaderManager, Bundle savedInstanceState) {
        callbacks = new PresenterLoaderCallbacks<VIEW, PRESENTER>(retainPresenter, host);
        if (savedInstanceState == null) {
            // form a new loaderId if we have no prior assigned
            loaderId = ++nextLoaderId;
        } else {
            // Bundle.getInt returns 0 when the key is absent, so the id must have been saved under
            // this key for the existing loader to be found again.
            loaderId = savedInstanceState.getInt("com.brinobex.presentation.mobile.fragment.EXTRA_LOADER_ID");
        }
        loaderManager.initLoader(loaderId, null, callbacks);
    }

    public void destroyLoader() {
        PresenterUnbindTask task =  new PresenterUnbindTask(callbacks);
        // Unbinding follows the same posting rule as binding. With retention, a bind still queued
        // on the handler therefore runs before this unbind.
        if (callbacks.retainPresenter) {
            callbacks.handler.post(task);
        } else {
            task.run();
        }
        callbacks = null;
    }

    public static class PresenterLoaderCallbacks<VIEW, PRESENTER extends ViewContract<VIEW>> implements LoaderManager.LoaderCallbacks<PRESENTER> {
        /**
         * new Handler() binds to the looper of the creating thread, so initLoader must run on a
         * looper thread, normally the UI thread.
         */
        public final Handler handler = new Handler();
        public final ViewHost<VIEW, PRESENTER> host;
        public PRESENTER presenter;
        public final boolean retainPresenter;
        public boolean loading = false;

        public PresenterLoaderCallbacks(final boolean retainPresenter, final ViewHost<VIEW, PRESENTER> host) {
            this.retainPresenter = retainPresenter;
            this.host = host;
        }

        @Override
        public final Loader<PRESENTER> onCreateLoader(final int id, final Bundle args) {
            return new LegacyResourceLoader<>(host.getContext(), host.presenterProvider());
        }

        @Override
        public void onLoadFinished(final Loader<PRESENTER> loader, final PRESENTER data) {
            // loading makes binding happen once per callbacks object, even if the loader delivers
            // again.
            if (!loading) {
                loading = true;
                final VIEW view = host.getView();
                presenter = data;
                final PresenterBindTask task = new PresenterBindTask(this, data, view);
                if (retainPresenter) {
                    handler.post(task);
                } else {
                    task.run();
                }
            }
        }

        @Override
        public final void onLoaderReset(Loader<PRESENTER> loader) { ; }

    }

}
