/*
 * View model for the cards screen. loadChargeTokens subscribes to the loader on the io scheduler,
 * maps each result through toState and posts it to chargeTokens; refresh posts Loading first and
 * then loads again. Every subscription goes into one CompositeDisposable, which onCleared clears.
 * ChargeTokensState is a closed family of states, split into list states (Status2) and loader
 * states.
 */
package app.home.chargepoint.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.charging.events.EventTracker;
import app.chargepoint.usecase.CardLookup;
import app.chargepoint.usecase.CardsLoader;
import app.chargepoint.usecase.ConfigurationRepositoryBase;
import app.common.state.ChargeToken;
import app.ext.common.CommonExtensionsKt;
import app.load.response.StrictFlags;
import com.brinobex.dev.ILogger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Charge tokens of the connected home charger: loads them, selects one, deletes one, and keeps the
 * list state and the loader state (while the charger is busy) as LiveData for the cards screen.
 */
public final class ChargeTokensViewModel extends androidx.lifecycle.AndroidViewModel {

    public final Scheduler io;
    public final Scheduler ui;
    public final EventTracker analytics;
    public final CardsLoader fetch;
    public final ConfigurationRepositoryBase selectChargeToken;
    public final CardLookup deleteChargeToken;

    /**
     * Read once when the model is built, so later changes to the flag do not switch logging on or
     * off for this instance.
     */
    public final boolean isDebug = StrictFlags.enabled;
    public final ILogger logger = CommonExtensionsKt.logger;
    public final String tag = "HCChargeTokensViewModel";

    /**
     * Holds every load subscription. It is cleared in onCleared so that no result posts after the
     * model is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Carries Status2 values only, coming from loadChargeTokens, refresh and toState.
     */
    public final MutableLiveData<ChargeTokensState> chargeTokens = new MutableLiveData<>();
    public final MutableLiveData<ChargeTokensState> loaderState = new MutableLiveData<>();
    public final MutableLiveData<CardLookup.LookupResult> deleteState = new MutableLiveData<>();

    public ChargeTokensViewModel(Application app, Scheduler io, Scheduler ui, EventTracker analytics, CardsLoader fetch,
            ConfigurationRepositoryBase selectChargeToken, CardLookup deleteChargeToken) {
        super(app);
        x1.m.b.i.d(app, "app");
        x1.m.b.i.d(io, "io");
        x1.m.b.i.d(ui, "ui");
        x1.m.b.i.d(analytics, "analytics");
        x1.m.b.i.d(fetch, "fetch");
        x1.m.b.i.d(selectChargeToken, "selectChargeToken");
        x1.m.b.i.d(deleteChargeToken, "deleteChargeToken");
        this.io = io;
        this.ui = ui;
        this.analytics = analytics;
        this.fetch = fetch;
        this.selectChargeToken = selectChargeToken;
        this.deleteChargeToken = deleteChargeToken;
    }

    /**
     * Loads every token of the charger on io and posts each result as a list state; a load error
     * is posted as Failed.
     */
    public final void loadChargeTokens() {
        // Each call adds a new subscription, so calling it twice runs two loads whose results both
        // post here.
        disposables.add(fetch.getAll()
                .subscribeOn(io)
                .observeOn(ui)
                .subscribe(result -> chargeTokens.postValue(toState(result)), error -> {
                    if (isDebug) {
                        logger.errorWithThrowable(tag, "error to load charge tokens", error);
                    }
                    // An error ends the stream: no more results arrive until loadChargeTokens or
                    // refresh runs again.
                    chargeTokens.postValue(ChargeTokensState.Status2.Failed.INSTANCE);
                }));
    }

    /**
     * Loads the tokens again after a failed load, showing the loading state until the result
     * comes.
     */
    public final void refresh() {
        // Loading is posted before the new load starts, so the screen leaves Failed at once.
        chargeTokens.postValue(ChargeTokensState.Status2.Loading.INSTANCE);
        loadChargeTokens();
    }

    /**
     * Cards becomes Loaded with its list even when that list is empty, so an empty Cards shows as
     * Loaded with no tokens rather than as Empty. Pending becomes Loading, NoCards becomes Empty,
     * and any other result becomes Failed.
     */
    public static ChargeTokensState toState(CardsLoader.CardsResult result) {
        if (result instanceof CardsLoader.CardsResult.Cards) {
            return new ChargeTokensState.Status2.Loaded(((CardsLoader.CardsResult.Cards) result).getList());
        }
        if (x1.m.b.i.a(result, CardsLoader.CardsResult.Pending.INSTANCE)) {
            return ChargeTokensState.Status2.Loading.INSTANCE;
        }
        if (x1.m.b.i.a(result, CardsLoader.CardsResult.NoCards.INSTANCE)) {
            return ChargeTokensState.Status2.Empty.INSTANCE;
        }
        return ChargeTokensState.Status2.Failed.INSTANCE;
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }

    /**
     * What the cards screen shows: the list state of the tokens, or the loader state while the
     * charger connection is busy.
     */
    public static abstract class ChargeTokensState {
        /**
         * Private constructors keep the family closed: only the nested classes can extend it, so
         * an instanceof chain over them covers every case.
         */
        private ChargeTokensState() {
        }

        public static abstract class Status2 extends ChargeTokensState {
            private Status2() {
            }

            public static final class Loading extends Status2 {
                /**
                 * Loading, Empty and Failed are single instances, so identity comparison is enough
                 * to tell them apart.
                 */
                public static final Loading INSTANCE = new Loading();

                private Loading() {
                }
            }

            public static final class Loaded extends Status2 {
                /**
                 * Stored as passed, so later changes to the caller's list show through here.
                 */
                public final List<ChargeToken> tokens;

                public Loaded(List<ChargeToken> tokens) {
                    x1.m.b.i.d(tokens, "tokens");
                    this.tokens = tokens;
                }

                public final List<ChargeToken> getTokens() {
                    return this.tokens;
                }
            }

            public static final class Empty extends Status2 {
                public static final Empty INSTANCE = new Empty();

                private Empty() {
                }
            }

            public static final class Failed extends Status2 {
                public static final Failed INSTANCE = new Failed();

                private Failed() {
                }
            }
        }

        public static abstract class LoaderState extends ChargeTokensState {
            private LoaderState() {
            }

            public static final class Confirm extends LoaderState {
                public static final Confirm INSTANCE = new Confirm();

                private Confirm() {
                }
            }

            public static final class Dismiss extends LoaderState {
                public static final Dismiss INSTANCE = new Dismiss();

                private Dismiss() {
                }
            }
        }
    }
}
