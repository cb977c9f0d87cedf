/*
 * Stops the presenter bound by the same callbacks, between the host's startUnbinding and
 * finishUnbinding calls, then clears it so that a second run does nothing.
 */
package app.mvp.presenter.loader;

public class PresenterUnbindTask implements Runnable {
    public final PresenterLoader.PresenterLoaderCallbacks host;

    public PresenterUnbindTask(PresenterLoader.PresenterLoaderCallbacks host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.presenter == null) {
            return;
        }
        host.host.startUnbinding(host.presenter);
        host.presenter.stop();
        host.host.finishUnbinding(host.presenter);
        host.presenter = null;
    }
}
