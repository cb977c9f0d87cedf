/*
 * Loader callbacks for a presenter that can also be released explicitly.
 */
package app.mvp.presenter;

import androidx.loader.app.LoaderManager;

public interface PresenterEntry<PRESENTER> extends LoaderManager.LoaderCallbacks<PRESENTER> {
    void release();
}
