/*
 * Presenter for the session history menu. The constructor takes the first value of getLanleVia and
 * maps it through HistoryStreamMapper, together with the filter stream, actionRelay and a
 * SessionHistoryFunction that reads pageRequests. This yields a stream of inner state streams.
 * Each inner stream is made endless, replayed and ref-counted. The outer stream is replayed and
 * connected at once, so the latest inner stream outlives any single view. attach shows the newest
 * inner stream's states in the MenuView, feeds clicks and tab selections into the two relays, and
 * passes search, scroll and list events to router callbacks.
 */
package app.charging2;

import app.account.SessionHistorySource;
import app.account.GetSessionHistoryFilter;
import app.chargecard.LanleViaSource;
import app.charging.ChargeSessionPresenterV2;
import app.charging.model.SessionsOutcome;
import app.charging.session.ItemsOptional;
import app.ext.common.CommonExtensionsKt;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.presentation.MenuView;
import app.scheduler.SchedulerPair;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableNever;
import io.reactivex.observables.ConnectableObservable;

import x1.m.b.i;

public final class ChargingSessionPresenter
extends DisposableLifecycle
implements RoutedLifecycle {
    public final SessionHistorySource getSessionHistory;
    public final SchedulerPair schedulers;
    /**
     * Receives the view's item clicks and is read by HistoryStreamMapper, so clicks can change the
     * history stream.
     */
    public final PublishRelay<Object> actionRelay;
    /**
     * Receives the view's tab selections as integers and is read by SessionHistoryFunction to pick
     * the page to load.
     */
    public final PublishRelay<Integer> pageRequests;
    /**
     * Replays its latest inner stream to each new subscriber; each inner stream in turn replays
     * its own latest state.
     */
    public final Observable<Observable<SessionsOutcome>> stateStream;

    public ChargingSessionPresenter(LanleViaSource lanleViaSource, GetSessionHistoryFilter getSessionHistoryFilter, SessionHistorySource getSessionHistory, SchedulerPair schedulerPair) {
        i.d(lanleViaSource, "getLanleVia");
        i.d((Object)getSessionHistoryFilter, "getSessionHistoryFilter");
        i.d((Object)getSessionHistory, "getSessionHistory");
        i.d((Object)schedulerPair, "schedulers");
        this.getSessionHistory = getSessionHistory;
        this.schedulers = schedulerPair;
        this.actionRelay = PublishRelay.create();
        this.pageRequests = PublishRelay.create();
        Observable<ItemsOptional> observable = lanleViaSource.getLanleVia();
        Observable filterStream = getSessionHistoryFilter.filter();
        SessionHistoryFunction historyFunction = new SessionHistoryFunction(this, this.pageRequests);
        // firstOrError uses only the first getLanleVia value. If that stream completes empty, the
        // chain fails with NoSuchElementException.
        Observable historyStreams = observable.firstOrError().flatMapObservable(new HistoryStreamMapper<>(filterStream, this.actionRelay, historyFunction));
        i.c(historyStreams, "lanleViaStream.firstO\u2026          }\n            }");
        // each inner stream never completes and is shared through a replaying ref count
        Observable sharedStreams = historyStreams.map(new Function() {

            @Override
            public Object apply(Object o) {
                Observable stream = (Observable)o;
                i.d(stream, "it");
                // Without the appended never(), an inner stream that completes would let replay(1)
                // complete late subscribers, so they would get no further updates from it.
                Observable endless = stream.concatWith(ObservableNever.INSTANCE);
                i.c(endless, "it.concatWith(Observable.never())");
                ConnectableObservable replayed = CommonExtensionsKt.subscribeInBackground(CommonExtensionsKt.moveToUiThread(endless, ChargingSessionPresenter.this.schedulers), ChargingSessionPresenter.this.schedulers).replay(1);
                // refCount connects the replay on the first subscriber and disconnects when the
                // last one leaves, so an inner stream runs only while something observes it.
                return replayed.refCount();
            }
        });
        i.c(sharedStreams, "createStateStream(\n     \u2026.refCount()\n            }");
        // replay(1) on the outer stream, connected right here, caches the newest inner stream from
        // construction onward, before any view attaches.
        ConnectableObservable connectable = CommonExtensionsKt.subscribeInBackground(CommonExtensionsKt.moveToUiThread(sharedStreams, schedulerPair), schedulerPair).replay(1);
        Disposable disposable = connectable.connect();
        i.c(disposable, "connect()");
        v1.c.l0.a.b(disposable, this.startDisposables);
        i.c(connectable, "createStateStream(\n     \u2026       this\n            }");
        this.stateStream = connectable;
        // switchMap follows only the newest inner stream and drops the previous one as soon as a
        // new one arrives.
        Observable states = this.stateStream.switchMap(SwitchIdentityMapper.INSTANCE);
        i.c(states, "stateStream.switchMap { it }");
        v1.c.l0.a.b(v1.c.n0.a.e(states, null, null, null, 7), this.startDisposables);
    }

    @Override
    public void attach(Object object, Object object2) {
        // The untyped arguments are cast first, so a wrong view or router type throws
        // ClassCastException before any subscription is made.
        final MenuView menuView = (MenuView)object;
        ChargeSessionPresenterV2 chargeSessionPresenterV2 = (ChargeSessionPresenterV2)object2;
        i.d((Object)menuView, "view");
        i.d((Object)chargeSessionPresenterV2, "router");
        // Same switchMap as in the constructor. Because both levels replay, a newly attached view
        // gets the latest state at once.
        Observable observable = this.stateStream.switchMap(ObservableIdentityMapper.INSTANCE);
        i.c(observable, "stateStream.switchMap { it }");
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new ViewStateConsumer(menuView), null, null, 6), this.stopDisposables);
        observable = CommonExtensionsKt.moveToBackground(menuView.itemClicks(), this.schedulers);
        // Clicks reach actionRelay and tab selections reach pageRequests; these are the two inputs
        // the history stream built in the constructor reads.
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new RelayAcceptFunction(this.actionRelay), null, null, 6), this.stopDisposables);
        observable = CommonExtensionsKt.moveToBackground(menuView.tabSelections(), this.schedulers);
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new PublishRelayIntAccept(this.pageRequests), null, null, 6), this.stopDisposables);
        observable = CommonExtensionsKt.moveToUiThread(menuView.searchEvents(), this.schedulers);
        // Search, scroll and list events go to the router through StopActionFunction,
        // DisclaimerRouteFunction and RouteToFunction respectively.
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new StopActionFunction(chargeSessionPresenterV2), null, null, 6), this.stopDisposables);
        observable = CommonExtensionsKt.moveToUiThread(menuView.scrollEvents(), this.schedulers);
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new DisclaimerRouteFunction(chargeSessionPresenterV2), null, null, 6), this.stopDisposables);
        observable = CommonExtensionsKt.moveToUiThread(menuView.lists(), this.schedulers);
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new RouteToFunction(chargeSessionPresenterV2), null, null, 6), this.stopDisposables);
    }
}
