package app.mvp.presenter.loader;

import android.content.Context;

import app.charging2.ViewContract;

/**
 * Host of a presenter that is attached to its view.
 *
 * The view itself is set by calling getView() method defined in {@link ViewHost} implementor
 *
 * Generic type of the view should be set to the specific type of view that hold the presenter
 * Generic type of the presenter should be set to the specific type of presenter that is attached
 * to its view
 */
@Deprecated
public interface ViewHost<VIEW, PRESENTER extends ViewContract<VIEW>> {
    /**
     * If retained options == true, then startBinding/finishBinding will be called
     * in UIthread event loop (handler)
     */
    void startBinding(PRESENTER presenter);
    /**
     * Called right after the presenter has been attached to the view.
     */
    void finishBinding(PRESENTER presenter);
    /**
     * If retained options == true, then startUnbinding/finishUnbinding will be called
     * in UIthread event loop (handler)
     */
    void startUnbinding(PRESENTER presenter);
    /**
     * Called after the presenter has been stopped, and before the callbacks drop their presenter
     * reference.
     */
    void finishUnbinding(PRESENTER presenter);
    /**
     * Context handed to the loader that builds the presenter.
     */
    Context getContext();
    /**
     * Provider that the loader uses to obtain the presenter instance.
     */
    w1.a.a<PRESENTER> presenterProvider();
    /**
     * Read when the presenter is delivered, so it must be ready by then.
     */
    VIEW getView();
}
