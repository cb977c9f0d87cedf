package app.home.chargepoint.viewmodel;

import android.app.Application;

import app.ext.common.CommonExtensionsKt;
import com.brinobex.dev.ILogger;

import io.reactivex.Scheduler;

/**
 * Owns a disposable container that is emptied when the view model is cleared; worker is checked
 * but not kept.
 */
public final class DisposingViewModel extends androidx.lifecycle.AndroidViewModel {

    public final ILogger logger = CommonExtensionsKt.LOGGER;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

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
