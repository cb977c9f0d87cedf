/*
 * Android view model base that owns a composite of Rx subscriptions and clears it in onCleared, so
 * subscriptions that subclasses add stop when the view model is cleared.
 */
package app.business.details;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public class BaseViewModel extends androidx.lifecycle.AndroidViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "app");
    }

    @Override
    public void onCleared() {
        // clear rather than dispose leaves the composite able to accept new subscriptions
        // afterwards.
        this.disposables.clear();
    }
}
