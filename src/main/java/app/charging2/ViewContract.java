/*
 * Lifecycle contract for presenters, typed by the view they attach to.
 */
package app.charging2;

/**
 * MVP presenter contract: a presenter is attached to its view, detached from it when the view goes
 * away (the presenter itself survives, e.g. in a loader) and destroyed once for good.
 */
public interface ViewContract<VIEW> {

    void attachView(VIEW view);

    void detachView();

    void onDestroy();

    /**
     * Unbinding from the view, as the presenter loaders name it: detaches the view.
     */
    default void stop() {
        // Only detaches and never calls onDestroy, so a later attachView can reuse the presenter.
        detachView();
    }
}
