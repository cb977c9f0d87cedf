package app.business.details;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base view model that owns one shared disposable container for its subclasses.
 */
public class BaseViewModel extends q1.q.a {
    public final v1.c.e0.b disposables = new v1.c.e0.b();

    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "app");
    }

    @Override
    public void v0() {
        this.disposables.d();
    }
}
