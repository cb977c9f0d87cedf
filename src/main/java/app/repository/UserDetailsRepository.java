package app.repository;

import app.charging.dao.AddressDao;
import app.charging.dao.ChargeCardDao;
import app.charging.dao.CurrentUserDao;
import app.charging.dao.TokenOrderedDao;
import app.charging.dao.UserDao;
import entity.model.ChargeCardEntity;
import entity.model.NotificationEntity;
import app.core.data.local.db.entity.UserDetails;
import app.core.data.local.db.entity.UserId;
import app.backend.api.BackendApi;
import app.charging.session.BackendProvider;
import app.charging.session.CustomerDetails;
import app.charging.session.OrderChargeTokenId;
import app.charging.session.ShippingAddress;
import app.subscription.countries.CustomerDetailsRepository;
import app.time.duration.Day;
import app.ext.common.CommonExtensionsKt;
import app.optional.Optional;
import app.optional.Required;
import app.scheduler.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Repository for the current user's details, addresses and charge token orders, backed by local
 * DAOs and the backend API.
 */
public final class UserDetailsRepository implements CustomerDetailsRepository {
    public final BackendApi endpoint;

    public final CurrentUserDao currentUserDao;

    public final TokenOrderedDao chargeTokenOrderedDao;

    public final ChargeCardDao lanleViaDao;

    public final UserDao usersDetailsLocalStore;

    public final AddressDao addressDao;

    public final Optional<SchedulerProvider> schedulers;

    public final Lazy userLazy;

    public final Day timeout;

    public final Observable<Optional<ShippingAddress.Address>> currentAddresses;

    public UserDetailsRepository(
            BackendApi endpoint,
            CurrentUserDao currentUserDao,
            TokenOrderedDao chargeTokenOrderedDao,
            ChargeCardDao lanleViaDao,
            UserDao usersDetailsLocalStore,
            AddressDao addressDao,
            Optional<SchedulerProvider> schedulers
    ) {
        this.endpoint = endpoint;
        this.currentUserDao = currentUserDao;
        this.chargeTokenOrderedDao = chargeTokenOrderedDao;
        this.lanleViaDao = lanleViaDao;
        this.usersDetailsLocalStore = usersDetailsLocalStore;
        this.addressDao = addressDao;
        this.schedulers = schedulers;
        // Lazily builds the stream of the current user's details
        final class LoadUserDetails extends Lambda<Observable<Required<? extends CustomerDetails>>> implements Function0<Observable<Required<? extends CustomerDetails>>> {
            @Override
            public Observable<Required<? extends CustomerDetails>> invoke() {
                Flowable flowable = CommonExtensionsKt.singleEntity(UserDetailsRepository.this.currentUserDao.getAll());
                Observable observable = new ObservableFromPublisher<>(flowable);
                // ErrorIfNoUser maps each emission of the single-user stream, so an absent user is
                // handled there rather than reaching subscribers as None.
                return observable.switchMap(new ErrorIfNoUser<>(this));
            }

            public LoadUserDetails() {
                super(0);
            }
        }
        // The details stream is built on first call to observeUserDetails and the same instance is
        // reused afterwards.
        this.userLazy = v1.c.l0.a.A(new LoadUserDetails());
        this.timeout = new Day(30L);
        Flowable flowable = CommonExtensionsKt.singleEntity(currentUserDao.getAll());
        Observable observable = new ObservableFromPublisher<>(flowable);
        // Each change of the current user switches to that user's address stream; with no user, a
        // single None is emitted instead.
        Observable flatMap = observable.switchMap(
                new Function() {
                    @Override
                    public Object apply(Object o) {
                        Optional currentUser = (Optional) o;
                        if (currentUser instanceof Optional.Some) {
                            Flowable addresses = UserDetailsRepository.this.addressDao.getForUser(
                                ((UserDetails) ((Optional.Some) currentUser).value).getId());
                            return new ObservableFromPublisher<>(addresses)
                                .map(new CurrentAddressesMapper<>(this));
                        }

                        if (currentUser instanceof Optional.None) {
                            return new ObservableJust<>(Optional.None.INSTANCE);
                        }

                        // Unreachable while Optional has only Some and None.
                        throw new NoWhenBranchMatchedException();
                    }
                }
        );
        this.currentAddresses = flatMap;
    }

    /**
     * Fetches the user profile from the backend; the mapper receives the owner id, and the
     * consumer runs on each successful result.
     */
    public static final Single fetchUser(UserDetailsRepository repo, UserId owner) {
        Single result = CommonExtensionsKt.mapResponse(
                CommonExtensionsKt.networkCall(repo.endpoint.getMe(), repo.schedulers)
        ).map(new FetchUserMapper<>(repo, owner)).doOnSuccess(new UserFetchConsumer<>(repo));
        return result;
    }

    @Override
    public Completable refreshUser() {
        // Only the first emission of the current user is used, so a later login or logout does not
        // trigger a second fetch.
        Flowable flowable = CommonExtensionsKt.singleEntity(this.currentUserDao.getAll());
        Observable observable = new ObservableFromPublisher<>(flowable);
        Completable completable = observable
            .firstOrError()
            .flatMap(
                new Function() {
                    @Override
                    public Object apply(Object o) {
                        Optional it = (Optional) o;
                        if (it instanceof Optional.Some) {
                            return UserDetailsRepository.fetchUser(
                                UserDetailsRepository.this, ((UserDetails) ((Optional.Some) it).value).getId()
                            );
                        }
                        // With no user there is nothing to fetch; None is passed on so
                        // ErrorIfLoggedOut can fail the completable.
                        if (it instanceof Optional.None) {
                            SingleJust just = new SingleJust<>(Optional.None.INSTANCE);
                            return just;
                        }
                        throw new NoWhenBranchMatchedException();
                    }
                }
            ).flatMapCompletable(ErrorIfLoggedOut.INSTANCE);
        return completable;
    }

    @Override
    public Observable<Optional<ShippingAddress.Address>> observeCurrentUser() {
        return this.currentAddresses;
    }

    @Override
    public Completable orderChargeToken(final OrderChargeTokenId orderChargeTokenId) {
        // The cards are read once; the count is taken from that snapshot before the order record
        // is inserted.
        Single single = this.lanleViaDao
                .loadAll()
                .firstOrError()
                .doOnSuccess(new Consumer() {
                    @Override
                    public void accept(Object obj) {
                        List lanleVia = (List) obj;
                        List providerCards = new ArrayList();
                        // Only cards whose provider matches the default backend provider are
                        // counted; an empty list gives a count of 0.
                        for (Object card : lanleVia) {
                            if (Intrinsics.areEqual(
                                ((ChargeCardEntity) card).providerId,
                                new BackendProvider.brinoBex().getBackendProviderId().value
                            )) {
                                providerCards.add(card);
                            }
                        }
                        int size = providerCards.size();
                        NotificationEntity e2 = new NotificationEntity(
                            orderChargeTokenId.id, size);
                        UserDetailsRepository.this.chargeTokenOrderedDao.insert(e2);
                    }
                });
        // The card list itself is discarded; callers only learn whether the read and insert
        // succeeded.
        Completable ignoreElement = new CompletableFromSingle<>(single);
        return ignoreElement;
    }

    @Override
    public Completable deleteAddress(ShippingAddress.Address address) {
        Flowable flowable = CommonExtensionsKt.singleEntity(currentUserDao.getAll());
        Observable observable = new ObservableFromPublisher<>(flowable);
        Completable completable = observable
            .firstOrError()
            .flatMapCompletable(new Function() {
                @Override
                public Object apply(Object o) {
                    Optional it = (Optional) o;
                    if (it instanceof Optional.Some) {
                        // The delete is wrapped in an action so it runs on subscription and only
                        // for a logged-in user.
                        DeleteAddressAction action = new DeleteAddressAction(this, it);
                        return Completable.fromAction(action);
                    }
                    if (it instanceof Optional.None) {
                        // With no user there is nothing to delete, so this completes without
                        // error.
                        return CompletableEmpty.INSTANCE;
                    }
                    throw new NoWhenBranchMatchedException();
                }
            });
        return completable;
    }

    @Override
    public Observable<Required<CustomerDetails>> observeUserDetails() {
        // The first call builds the stream through the lazy holder; later calls return the same
        // Observable.
        return (Observable)this.userLazy.getValue();
    }
}
