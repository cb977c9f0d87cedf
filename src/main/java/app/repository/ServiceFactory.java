/*
 * Provider that assembles a UserDetailsRepository from seven dependency providers: the backend
 * API, the current-user, token-ordered, charge-card, user and address DAOs, and an optional
 * scheduler provider. Nothing is fetched at construction; each provider is asked only when get
 * runs.
 */
package app.repository;

import app.backend.api.BackendApi;
import app.charging.dao.AddressDao;
import app.charging.dao.ChargeCardDao;
import app.charging.dao.CurrentUserDao;
import app.charging.dao.TokenOrderedDao;
import app.charging.dao.UserDao;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;

final public class ServiceFactory implements w1.a.a {
    final public w1.a.a<BackendApi> chargeService;
    final public w1.a.a<AddressDao> cacheService;
    final public w1.a.a<ChargeCardDao> pushService;
    final public w1.a.a<CurrentUserDao> userService;
    final public w1.a.a<TokenOrderedDao> tokenService;
    final public w1.a.a<UserDao> sessionService;
    /**
     * Holds a provider of an Optional, so the repository can be built without a scheduler
     * provider.
     */
    final public w1.a.a<Optional<SchedulerProvider>> stateStore;

    /**
     * The parameter order differs from the field order. It must match UserDetailsRepository's
     * constructor: backend, current user, token ordered, charge card, user, address, scheduler.
     */
    public ServiceFactory( w1.a.a<BackendApi> chargeService,
                           w1.a.a<CurrentUserDao> userService,
                           w1.a.a<TokenOrderedDao> tokenService,
                           w1.a.a<ChargeCardDao> pushService,
                           w1.a.a<UserDao> sessionService,
                           w1.a.a<AddressDao> cacheService,
                           w1.a.a<Optional<SchedulerProvider>> stateStore) {
        // Each parameter is stored in the field of the same name, so the differing declaration and
        // parameter orders do not change which dependency ends up where.
        this.chargeService = chargeService;
        this.userService = userService;
        this.tokenService = tokenService;
        this.pushService = pushService;
        this.sessionService = sessionService;
        this.cacheService = cacheService;
        this.stateStore = stateStore;
    }

    /**
     * Static entry point with exactly the constructor's argument order; it adds no caching or
     * checks, so callers can use either form.
     */
    public static ServiceFactory create( w1.a.a<BackendApi> chargeService,
                                         w1.a.a<CurrentUserDao> userService,
                                         w1.a.a<TokenOrderedDao> tokenService,
                                         w1.a.a<ChargeCardDao> pushService,
                                         w1.a.a<UserDao> sessionService,
                                         w1.a.a<AddressDao> cacheService,
                                         w1.a.a<Optional<SchedulerProvider>> stateStore) {
        return new ServiceFactory(chargeService, userService, tokenService, pushService, sessionService, cacheService, stateStore);
    }

    @Override
    public Object get() {
        // Each call builds a new UserDetailsRepository and fetches every dependency again.
        return new UserDetailsRepository(chargeService.get(), userService.get(), tokenService.get(), pushService.get(), sessionService.get(), cacheService.get(), stateStore.get());
    }
}
