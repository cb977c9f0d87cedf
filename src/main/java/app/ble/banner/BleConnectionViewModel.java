package app.ble.banner;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.FlagSource;
import app.ext.common.CommonExtensionsKt;
import app.load.response.StrictFlags;
import app.common.state.LoadState;
import app.chargepoint.usecase.Charger;
import app.chargepoint.usecase.PaymentScreen;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;
import app.business.details.BaseViewModel;

import com.brinobex.dev.ILogger;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes the mutable LiveData only as read-only bleState and cpState. Observers in the fragment
 * react to these values.
 */
public final class BleConnectionViewModel extends BaseViewModel {
    public final Charger authenticateChargePoint;
    /**
     * Written from ConnectLambda through BleStatePoster; read by BleStatusObserver and
     * RetryClickAction.
     */
    public final MutableLiveData<LoadState> bleStateData = new MutableLiveData<>();
    public final LiveData<LoadState> bleState;
    public final PaymentScreen cpConnection;
    /**
     * Also written directly by BleStatusObserver, which posts Started when Bluetooth goes idle.
     */
    public final MutableLiveData<ScreenEvent> cpStateData = new MutableLiveData<>();
    public final LiveData<ScreenEvent> cpState;
    public final boolean debugEnabled;
    public final FlagSource isLoggedIn;
    public final ILogger logger;
    public final String logTag = "BleConnectionToCpStateViewModel";
    public final Scheduler uiScheduler;
    public final Scheduler workerScheduler;
    /** Set by the first init: the view model outlives the banners that call it, one each creation. */
    private boolean started;

    public BleConnectionViewModel(PaymentScreen cpConnection, Scheduler worker, Scheduler ui, FlagSource isLoggedIn, Charger authenticateChargePoint, Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(cpConnection, "cpConnection");
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(ui, "ui");
        Intrinsics.checkNotNullParameter(isLoggedIn, "isLoggedIn");
        Intrinsics.checkNotNullParameter(authenticateChargePoint, "authenticateChargePoint");
        Intrinsics.checkNotNullParameter(app, "app");
        this.cpConnection = cpConnection;
        this.workerScheduler = worker;
        this.uiScheduler = ui;
        this.isLoggedIn = isLoggedIn;
        this.authenticateChargePoint = authenticateChargePoint;
        // Read once at construction, so a later change to StrictFlags.enabled has no effect on
        // this instance.
        this.debugEnabled = StrictFlags.enabled;
        this.logger = CommonExtensionsKt.logger;
        // These fields are the same objects as the mutable ones, exposed under the LiveData type.
        this.cpState = cpStateData;
        this.bleState = bleStateData;
    }

    /**
     * Once a user is signed in and the charger's Bluetooth token is stored, follows Bluetooth
     * into bleState and the charge point connection into cpState (ConnectLambda). The first
     * skipEvents connection events are left out: 1 leaves out the state the connection replays
     * on subscribing, so a screen that doesn't start pairing reacts only to what changes after it.
     * Only the first call subscribes.
     */
    @SuppressWarnings("unchecked")
    public final void init(long skipEvents) {
        if (this.started) {
            return;
        }
        this.started = true;
        Observable<Charger.ChargeEvent> connectable = this.isLoggedIn.stream()
                .subscribeOn(this.workerScheduler)
                .filter(TrueFilter.INSTANCE)
                .flatMap(new StateMapper<>(this))
                .doOnEach(new DoOnEachLogger<>(this))
                .filter(ConnectedStateFilter.INSTANCE);
        this.disposables.add(connectable.subscribe(event -> new ConnectLambda(this, skipEvents).invoke(event), this::logError));
    }

    private void logError(Throwable error) {
        if (this.debugEnabled) {
            this.logger.errorWithThrowable(this.logTag, "init", error);
        }
    }

    /**
     * Uses the worker scheduler; results reach the UI only through the subscriptions set up in
     * ConnectLambda.
     */
    public final void connectCp() {
        PaymentScreen paymentScreen = this.cpConnection;
        Scheduler scheduler = this.workerScheduler;
        paymentScreen.connect(scheduler);
    }
}
