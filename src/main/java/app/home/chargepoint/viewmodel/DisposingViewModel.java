package app.home.chargepoint.viewmodel;

import android.app.Application;

import app.ext.common.CommonExtensionsKt;
import com.brinobex.dev.ILogger;

import io.reactivex.Scheduler;

/**
 * Owns a disposable container that is emptied when the view model is cleared; worker is checked
 * but not kept.
 */
public final class DisposingViewModel extends q1.q.a {

    public final ILogger logger = CommonExtensionsKt.LOGGER;
    public final v1.c.e0.b disposables = new v1.c.e0.b();

    public DisposingViewModel(Scheduler worker, Application app) {
        super(app);
        x1.m.b.i.d(worker, "worker");
        x1.m.b.i.d(app, "app");
    }

    @Override
    public void v0() {
        this.disposables.d();
    }
}
