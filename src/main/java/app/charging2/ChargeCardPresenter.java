/*
 * Drives a dialog that lists charge cards. It builds one shared card-list stream and connects the
 * view's events to card actions. The constructor creates that stream lazily through
 * ChargeCardListSupplier and hands it, together with startDisposables, to helper calls straight
 * away, so the stream is in use from construction on. attach runs once per view: it clears
 * stopDisposables, marks reports as enabled, then binds the list stream and the view's cancel,
 * refresh, item-click, report-selection and submit events to their handlers. Most results move to
 * the ui scheduler before they reach the view.
 */
package app.charging2;

import app.charging.Refreshable;
import app.charging.events.EventTracker;
import app.charging.model.CardSelection;
import app.charging.model.ChargeCardBase;
import app.chargecard.ChargeCardLoader;
import app.chargecard.LanleViaSource;
import app.chargecard.ChargePointRepository;
import app.chargecard.SelectedChargeCardRemover;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.presentation.DialogView2;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChargeCardPresenter extends DisposableLifecycle implements RoutedLifecycle {
    public final Lazy chargeCardListData;
    public final ChargePointRepository selectedChargeToken;
    public final ChargeCardLoader blockChargeToken;
    public final EventTracker appAnalytics;
    public final SelectedChargeCardRemover refreshLanleVia;
    public final io.reactivex.Scheduler ui;
    public final io.reactivex.Scheduler worker;

    public ChargeCardPresenter(
            io.reactivex.Scheduler worker,
            io.reactivex.Scheduler ui,
            LanleViaSource getChargeTokens,
            SelectedChargeCardRemover refreshLanleVia,
            ChargePointRepository selectedChargeToken,
            ChargeCardLoader blockChargeToken,
            EventTracker appAnalytics) {
        super();
        x1.m.b.i.d(worker, "worker");
        x1.m.b.i.d(ui, "ui");
        x1.m.b.i.d(getChargeTokens, "getChargeTokens");
        x1.m.b.i.d(refreshLanleVia, "refreshLanleVia");
        x1.m.b.i.d(selectedChargeToken, "selectedChargeToken");
        x1.m.b.i.d(blockChargeToken, "blockChargeToken");
        x1.m.b.i.d(appAnalytics, "appAnalytics");

        this.worker = worker;
        this.ui = ui;
        this.refreshLanleVia = refreshLanleVia;
        this.selectedChargeToken = selectedChargeToken;
        this.blockChargeToken = blockChargeToken;
        this.appAnalytics = appAnalytics;
        final class ChargeCardListSupplier extends Lambda<Observable<CardSelection>> implements Function0<Observable<CardSelection>> {
            public ChargeCardListSupplier() {
                super(0);
            }

            @Override
            public Observable<CardSelection> invoke() {
                // Card lists from the token source and whatever the remover emits flow into one
                // stream, in arrival order.
                Observable observable = Observable.merge(getChargeTokens.stream(), ChargeCardPresenter.this.refreshLanleVia.remove().toObservable());
                ChargeTokenSelectionCombiner combiner = ChargeTokenSelectionCombiner.INSTANCE;
                ResultToStateMapper stateMapper = ResultToStateMapper.INSTANCE;
                // combineLatest emits nothing until both the card stream and the selected-card
                // stream have emitted. After that, each new value from either side produces a
                // ChargeTokenResult, and consecutive equal results are dropped.
                Observable observable1 = Observable.combineLatest(observable, ChargeCardPresenter.this.selectedChargeToken.get(), combiner)
                        .subscribeOn(ChargeCardPresenter.this.worker)
                        .distinctUntilChanged();
                ChargeCardListViewModelMapper viewModelMapper = ChargeCardListViewModelMapper.instance;
                // replay(1) with a ref count lets every subscriber share one upstream subscription
                // and get the last view model at once. The upstream connects on the first
                // subscriber and is dropped when the last one leaves.
                io.reactivex.observables.ConnectableObservable replayed = observable1.map(new DelegatingFunction(viewModelMapper)).replay(1);
                return new io.reactivex.internal.operators.observable.ObservableRefCount<>(replayed);
            }
        }

        this.chargeCardListData = v1.c.l0.a.A(new ChargeCardListSupplier());

        v1.c.l0.a.b(v1.c.n0.a.e((Observable) this.chargeCardListData.getValue(), null, null, null, 7), this.startDisposables);
    }

    @Override
    public void attach(Object obj, Object obj2) {
        DialogView2 view = (DialogView2) obj;
        Refreshable router = (Refreshable) obj2;
        x1.m.b.i.d(view, "view");
        x1.m.b.i.d(router, "router");
        // Clearing first disposes the handlers from any earlier attach, so attaching again does
        // not bind them twice.
        this.stopDisposables.clear();
        io.reactivex.disposables.CompositeDisposable disposables = this.stopDisposables;
        view.showReports(ChargeCardBase.Enabled.INSTANCE);

        Observable observable = ((Observable) this.chargeCardListData.getValue()).observeOn(this.ui);
        x1.m.b.i.c(observable, "chargeCardListData\n                .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(observable, new ChargeCardSelectHandler(this, view, router), null, null, 6), disposables);

        // switchMap drops the reset flow of an earlier cancel as soon as a new cancel arrives.
        Observable observable1 = view.cancelEvents().observeOn(this.worker).switchMap(new ResetFlowMapper(this, view, router)).observeOn(this.ui);
        x1.m.b.i.c(observable1, "view.refreshStream()\n   \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(observable1, new ShowFunction(view), null, null, 6), disposables);

        // flatMapSingle lets refreshes overlap, and each one produces its own result.
        Observable observable2 = view.refreshEvents().observeOn(this.worker).flatMapSingle(new ChargeTokenMapper(this, view, router)).observeOn(this.ui);
        x1.m.b.i.c(observable2, "view.checkedChanges()\n  \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(observable2, new BlockCardStatusHandler(this, view, router), null, null, 6), disposables);

        // Only the latest click's block request is kept: a pending one is discarded when another
        // click comes. Errors go to ChargeTokenErrorHandler.
        Observable observable3 = view.itemClicks().switchMapSingle(new BlockChargeTokenHandler(this, view, router)).observeOn(this.ui);
        x1.m.b.i.c(observable3, "view.blockEvents()\n     \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(observable3, new ChargeTokenBlockResultHandler2(this, view, router), new ChargeTokenErrorHandler(this, view, router), null, 4), disposables);

        Observable observable4 = view.reportSelections().observeOn(this.ui);
        x1.m.b.i.c(observable4, "view.openMenuEvents()\n  \u2026           .observeOn(ui)");
        v1.c.l0.a.b(v1.c.n0.a.e(observable4, new OpenCardMenuTracker(this, view, router), null, null, 6), disposables);
        // Submit events are not moved to the ui scheduler, so FlushAction runs on whichever thread
        // the view emits on.
        v1.c.l0.a.b(v1.c.n0.a.e(view.submitEvents(), new FlushAction(this, view, router), null, null, 6), disposables);
    }
}
