package app.mvp.lifecycle;

public class DisposableLifecycle implements Lifecycle {

    /**
     * Disposables added here are cleared on start; those in stopDisposables are cleared on stop.
     */
    public final v1.c.e0.b startDisposables = new v1.c.e0.b();
    public final v1.c.e0.b stopDisposables = new v1.c.e0.b();

    @Override
    public void start() {
        startDisposables.d();
    }

    @Override
    public void stop() {
        stopDisposables.d();
    }
}
