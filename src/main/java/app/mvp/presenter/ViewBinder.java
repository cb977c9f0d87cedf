/*
 * Callback that connects a presenter to a view, given both of them.
 */
package app.mvp.presenter;

import app.mvp.lifecycle.Lifecycle;

public interface ViewBinder<VIEW, PRESENTER extends Lifecycle> {
    void bind(PRESENTER presenter, VIEW view);
}
