/*
 * View model of the More screen. It keeps the charge point connection, worker scheduler and logout
 * source it is built with, a nullable last check result, and a LiveData of one-shot screen events
 * wrapped in ValueHolder. Its subscriptions go into one CompositeDisposable, which onCleared
 * clears.
 */
package app.home.chargepoint.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.SyncCompletables;
import app.charging.items.ValueHolder;
import app.chargepoint.usecase.PaymentScreen;
import app.chargepoint.usecase.Refresher;
import app.ext.common.CommonExtensionsKt;
import app.load.response.StrictFlags;
import com.brinobex.dev.ILogger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Home-charger "More" screen: holds the last feature check of the connected charge point, the
 * one-shot navigation events of the screen and the logout subscriptions.
 */
public final class MoreViewModel extends androidx.lifecycle.AndroidViewModel {

    public final PaymentScreen cpConnection;
    public final Scheduler worker;
    public final SyncCompletables logout;

    /**
     * Read once, when the model is built.
     */
    public final boolean isDebug = StrictFlags.enabled;
    public final ILogger logger = CommonExtensionsKt.logger;
    public final String tag = "HCMoreViewModel";

    /**
     * Shared by every subscription this model starts.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Result of the last "can use new features" check; null until the first one arrives.
     */
    public Refresher.RefreshResult connectionStatus;

    /**
     * Writes go through mutableState; state is the same object, typed as read-only LiveData for
     * the screen.
     */
    public final MutableLiveData<ValueHolder<MoreState>> mutableState = new MutableLiveData<>();
    public final LiveData<ValueHolder<MoreState>> state = mutableState;

    public MoreViewModel(Application app, PaymentScreen cpConnection, Scheduler worker, SyncCompletables logout) {
        super(app);
        x1.m.b.i.d(app, "app");
        x1.m.b.i.d(cpConnection, "cpConnection");
        x1.m.b.i.d(worker, "worker");
        x1.m.b.i.d(logout, "logout");
        this.cpConnection = cpConnection;
        this.worker = worker;
        this.logout = logout;
    }

    @Override
    public void onCleared() {
        // Disposes every subscription added so far, so none outlives the model.
        this.disposables.clear();
    }

    /**
     * Navigation events of the More screen: Loading opens the charging schedules, Done asks for a
     * firmware update first.
     */
    public static abstract class MoreState {
        /**
         * The private constructor means only Loading and Done can be MoreState. Both are single
         * instances, so checks can compare by identity or by type.
         */
        private MoreState() {
        }

        public static final class Loading extends MoreState {
            public static final Loading INSTANCE = new Loading();

            private Loading() {
            }
        }

        public static final class Done extends MoreState {
            public static final Done INSTANCE = new Done();

            private Done() {
            }
        }
    }
}
