/*
 * Runnable that attaches a loaded presenter to the host's view, calling the host's startBinding
 * before and finishBinding after. PresenterLoader either runs it directly or posts it to its
 * handler.
 */
package app.mvp.presenter.loader;

import app.charging2.ViewContract;

/**
 * Attaches the presenter to the view, notifying the host before and after
 */
public class PresenterBindTask implements Runnable {
    public final PresenterLoader.PresenterLoaderCallbacks host;
    public final ViewContract presenter;
    public final Object view;

    public PresenterBindTask(PresenterLoader.PresenterLoaderCallbacks host, ViewContract presenter, Object view) {
        this.host = host;
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void run() {
        host.host.startBinding(presenter);
        presenter.attachView(view);
        host.host.finishBinding(presenter);
    }
}
