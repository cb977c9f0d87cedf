/*
 * Drives a location detail view. On attach it loads the location, keeps the detailed state in
 * locationRelay, and shows whether the location is a favourite and whether it is followed.
 * Favourite taps add or remove the location using that detailed state, and follow taps go through
 * FollowerStatusFlatMapper. Follow results pass through FollowResultConsumer, which stores the
 * choice in followerStateRelay so that FollowErrorConsumer can restore it after a failure.
 * Background work runs on workerScheduler and view updates on uiScheduler, and attach
 * subscriptions live in stopDisposables.
 */
package app.charging2;

import app.account.AccountUpdater;
import app.account.FlagSource;
import app.account.ItemsSource;
import app.account.RangeSource;
import app.account.SessionTrackingAction;
import app.charging.ChargeEventSource;
import app.charging.events.EventTracker;
import app.charging.session.ChargePointState;
import app.charging.session.EventStream;
import app.chargepoint.state.ChargeState;
import app.config.Durations;
import app.core.data.subscription.location.observe.ObserveLocation;
import app.error2.ErrorHandler;
import app.lanlevia.location.ChargeSessionRepository;
import app.mvp.lifecycle.DisposableLifecycle;
import app.mvp.lifecycle.RoutedLifecycle;
import app.presentation.ProfileView;
import app.time.duration.AvaId;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.List;

/**
 * The menu of one location's detail page: whether the location is a favourite (and toggling it), and
 * following it (push notifications for a chosen interval, or stopping them).
 */
public final class LocationDetailPresenter extends DisposableLifecycle implements RoutedLifecycle<ProfileView, ChargeEventSource> {
    public final Scheduler workerScheduler;
    public final Scheduler uiScheduler;
    public final EventTracker analytics;
    public final ErrorHandler errorHandler;
    public final RangeSource getLocation;
    public final ItemsSource getFavourites;
    public final AccountUpdater addFavourite;
    public final SessionTrackingAction removeFavourite;
    public final ObserveLocation observeFollowing;
    public final FlagSource isLoggedInUseCase;
    /**
     * locationId.value is the long id used for every lookup, favourite match and follow call.
     */
    public final AvaId locationId;
    public final ChargeSessionRepository following;

    /** Follow work of the current choice; a new choice clears it first. */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The follow state last read for the location. */
    public final BehaviorRelay<ProfileView.FollowChoice> followerStateRelay = BehaviorRelay.create();
    /** The detailed location, once loaded; favourites are added and removed with it. */
    public final BehaviorRelay<ChargePointState.Detailed> locationRelay = BehaviorRelay.create();
    /** The router of the attached view: asks the user to log in for notifications. */
    public ChargeEventSource notifier;
    /** True between start and stop. */
    public Boolean isStarted = Boolean.FALSE;

    public LocationDetailPresenter(Scheduler workerScheduler, Scheduler uiScheduler, EventTracker analytics, ErrorHandler errorHandler, RangeSource getLocation, ItemsSource getFavourites, AccountUpdater addFavourite, SessionTrackingAction removeFavourite, ObserveLocation observeFollowing, FlagSource isLoggedIn, AvaId locationId, ChargeSessionRepository following) {
        this.workerScheduler = workerScheduler;
        this.uiScheduler = uiScheduler;
        this.analytics = analytics;
        this.errorHandler = errorHandler;
        this.getLocation = getLocation;
        this.getFavourites = getFavourites;
        this.addFavourite = addFavourite;
        this.removeFavourite = removeFavourite;
        this.observeFollowing = observeFollowing;
        this.isLoggedInUseCase = isLoggedIn;
        this.locationId = locationId;
        this.following = following;
    }

    @Override
    public void start() {
        super.start();
        isStarted = Boolean.TRUE;
    }

    @Override
    public void stop() {
        isStarted = Boolean.FALSE;
        // Follow work is cleared before the base stop runs; clear rather than dispose keeps the
        // set usable after a later start.
        disposables.clear();
        super.stop();
    }

    @Override
    public void attach(final ProfileView view, ChargeEventSource router) {
        // The id is read once per attach and captured by the callbacks below.
        final long id = locationId.value;
        notifier = router;
        // replay(1).refCount() shares one upstream lookup between the two subscribers below: the
        // second gets the latest state at once, and the lookup ends when both are disposed.
        Observable<ChargePointState> location = getLocation.stream(id, Durations.FIFTEEN_MINUTES)
            .subscribeOn(workerScheduler)
            .replay(1)
            .refCount();
        // Only detailed states reach locationRelay, so the favourite tap below always works with a
        // Detailed value.
        stopDisposables.add(location.ofType(ChargePointState.Detailed.class).subscribe(locationRelay, errorConsumer()));
        // The favourite is offered only once the detailed location is known (adding needs it).
        stopDisposables.add(location.map(new Function<ChargePointState, Boolean>() {
            @Override
            public Boolean apply(ChargePointState state) {
                // True while the state is not detailed; e.g. states Unknown, Detailed, Detailed
                // become true, true, false, false after startWith, and distinctUntilChanged hands
                // on only true, false.
                return !(state instanceof ChargePointState.Detailed);
            }
        }).startWith(Boolean.TRUE).distinctUntilChanged().observeOn(uiScheduler)
            .subscribe(new InvertedBooleanConsumer<>(this, view), errorConsumer()));

        stopDisposables.add(getFavourites.stream(id).map(new Function<List<EventStream>, Boolean>() {
            @Override
            public Boolean apply(List<EventStream> favourites) {
                // Linear scan by id; an empty or non-matching list means the location is not a
                // favourite.
                for (EventStream favourite : favourites) {
                    if (favourite.id == id) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
        }).subscribeOn(workerScheduler).observeOn(uiScheduler).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean favourite) {
                view.setFavourite(favourite);
            }
        }, errorConsumer()));

        // A tap hands over the current value: a favourite is removed, any other location added.
        stopDisposables.add(view.favouriteChanges().observeOn(workerScheduler).flatMapCompletable(new Function<Boolean, Completable>() {
            @Override
            public Completable apply(final Boolean favourite) {
                // firstOrError on the relay takes its current value, or waits for the first
                // detailed state if none has arrived yet, so an early tap acts once the location
                // is known.
                return locationRelay.firstOrError().flatMapCompletable(new Function<ChargePointState.Detailed, Completable>() {
                    @Override
                    public Completable apply(ChargePointState.Detailed detailed) {
                        // The onErrorComplete after this swallows a failed add or remove, so one
                        // failure does not end the tap stream for later taps.
                        return favourite ? removeFavourite.trackSession(detailed) : addFavourite.updateAccount(detailed);
                    }
                }).onErrorComplete();
            }
        }).subscribe(Functions.EMPTY_ACTION, errorConsumer()));

        // The first follow state is read right away; later reads come from the login subscription
        // below and from follow results.
        refreshFollowerState(view);
        // A login while the screen runs reads the follow state again.
        stopDisposables.add(isLoggedInUseCase.stream().skip(1).filter(new TrueFilter<>(this)).observeOn(uiScheduler).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean loggedIn) {
                refreshFollowerState(view);
            }
        }, errorConsumer()));

        // A tap on the follow item acts on the last follow state read: a followed location offers a
        // new interval or stopping, any other one the interval choice (after the login and
        // notification checks); DOES_NOT_MAKE_SENSE explains that the location can't notify.
        stopDisposables.add(view.followerStateChanges().switchMap(new FollowerStatusFlatMapper<>(this, router, view))
            .subscribe(Functions.emptyConsumer(), errorConsumer()));
    }

    /**
     * Asks for the notification interval (a followed location also offers stopping, handled by the
     * caller) and follows the location for the chosen interval; the view shows the result, a
     * failure the last known state.
     */
    public Completable subscribeToNotifications(final ProfileView view, ProfileView.FollowChoice choice) {
        // YES shows the notification dialog; every other choice shows the interval dialog.
        if (choice == ProfileView.FollowChoice.YES) {
            analytics.trackClick("notifications", "open_notifications_dialog_from_cp_details_view");
            view.showNotificationDialog();
        } else {
            analytics.trackClick("notifications", "open_interval_dialog_from_cp_details_view");
            view.showIntervalDialog();
        }
        // The returned Completable never errors: failures are shown by FollowErrorConsumer and
        // then swallowed by onErrorComplete, and success values are dropped by ignoreElement.
        final long id = locationId.value;
        // Only the first interval is used; if intervalChanges completes without one, firstOrError
        // fails and FollowErrorConsumer restores the last state.
        return view.intervalChanges().firstOrError().flatMap(new Function<Long, SingleSource<ChargeState>>() {
            @Override
            public SingleSource<ChargeState> apply(Long millis) {
                // WILL_FOLLOW is shown before the request starts and stays until the result or the
                // error consumer replaces it.
                view.setFollowerState(ProfileView.FollowChoice.WILL_FOLLOW);
                return following.getSessionInRange(id, millis).subscribeOn(workerScheduler).observeOn(uiScheduler);
            }
        }).doOnSuccess(new FollowResultConsumer(view)).doOnError(new FollowErrorConsumer(view)).ignoreElement().onErrorComplete();
    }

    /** Reads whether the location is followed and shows it. */
    public void refreshFollowerState(final ProfileView view) {
        // take(1) makes each call a single read, so repeated calls do not leave live subscriptions
        // behind.
        stopDisposables.add(observeFollowing.observe(locationId.value).take(1).subscribeOn(workerScheduler).observeOn(uiScheduler)
            .subscribe(new FollowResultConsumer(view), errorConsumer()));
    }

    /** A present follow state means the location is followed; any other state that it is not. */
    public static ProfileView.FollowChoice choiceOf(ChargeState state) {
        // Null and every state that is not Present count as NO.
        return state instanceof ChargeState.Present ? ProfileView.FollowChoice.YES : ProfileView.FollowChoice.NO;
    }

    /**
     * Each call builds a fresh consumer that sends the error to ErrorHandler.chooseFallback with
     * the other two arguments null.
     */
    private Consumer<Throwable> errorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                ErrorHandler.chooseFallback(errorHandler, error, null, null);
            }
        };
    }

    /** Shows and keeps the follow state a lookup or a change answered. */
    public final class FollowResultConsumer implements Consumer<ChargeState> {
        public final ProfileView view;

        public FollowResultConsumer(ProfileView view) {
            this.view = view;
        }

        @Override
        public void accept(ChargeState state) {
            ProfileView.FollowChoice choice = choiceOf(state);
            // The relay is updated before the view, so FollowErrorConsumer always finds the choice
            // last shown by this consumer.
            followerStateRelay.accept(choice);
            view.setFollowerState(choice);
        }
    }

    /** A failed change leaves the last known follow state shown. */
    public final class FollowErrorConsumer implements Consumer<Throwable> {
        public final ProfileView view;

        public FollowErrorConsumer(ProfileView view) {
            this.view = view;
        }

        @Override
        public void accept(Throwable error) {
            ProfileView.FollowChoice last = followerStateRelay.getValue();
            // Before any state has been read the relay is empty and NO is shown; e.g. a failed
            // change after YES shows YES again in place of WILL_FOLLOW.
            view.setFollowerState(last != null ? last : ProfileView.FollowChoice.NO);
            ErrorHandler.chooseFallback(errorHandler, error, null, null);
        }
    }
}
