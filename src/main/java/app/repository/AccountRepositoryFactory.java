/*
 * Supplies AccountRepositoryImpl instances from nine injected w1.a.a suppliers. The suppliers are
 * stored once, either through the static create or through the constructor. Each get() call asks
 * all nine for a value and passes them by position to a newly constructed AccountRepositoryImpl.
 * The factory therefore caches nothing and returns a new repository on every call.
 */
package app.repository;

import app.backend.api.CustomerApi;
import app.backend.api.TokenApi;
import app.backend.mapping.TokenMapper;
import app.charging.dao.CurrentUserDao;
import app.charging.repository.TokenStore;
import app.load.response.Logger;
import app.optional.Optional;
import app.scheduler.SchedulerProvider;
import com.brinobex.data.backend.request.RequesterApp;

public final class AccountRepositoryFactory implements w1.a.a {
    public final w1.a.a<TokenApi> tokenApiProvider;
    public final w1.a.a<CustomerApi> customerApiProvider;
    public final w1.a.a<CurrentUserDao> currentUserDaoProvider;
    public final w1.a.a<TokenStore> tokenStoreProvider;
    public final w1.a.a<TokenMapper> tokenMapperProvider;
    public final w1.a.a<Optional<SchedulerProvider>> schedulersProvider;
    public final w1.a.a<Logger> loggerProvider;
    public final w1.a.a<SyncAction> deleteActionProvider;
    public final w1.a.a<RequesterApp> requesterAppProvider;

    /**
     * Same as calling the constructor. The parameter order here puts tokenStore before
     * currentUserDao, unlike the field declarations, and must stay in step with the constructor's
     * order.
     */
    public static AccountRepositoryFactory create(
            w1.a.a<TokenApi> tokenApi,
            w1.a.a<CustomerApi> customerApi,
            w1.a.a<TokenStore> tokenStore,
            w1.a.a<CurrentUserDao> currentUserDao,
            w1.a.a<TokenMapper> tokenMapper,
            w1.a.a<Optional<SchedulerProvider>> schedulers,
            w1.a.a<Logger> logger,
            w1.a.a<SyncAction> deleteAction,
            w1.a.a<RequesterApp> requesterApp
    ) {
        return new AccountRepositoryFactory(tokenApi, customerApi, tokenStore, currentUserDao, tokenMapper, schedulers, logger, deleteAction, requesterApp);
    }

    public AccountRepositoryFactory(
            w1.a.a<TokenApi> tokenApi,
            w1.a.a<CustomerApi> customerApi,
            w1.a.a<TokenStore> tokenStore,
            w1.a.a<CurrentUserDao> currentUserDao,
            w1.a.a<TokenMapper> tokenMapper,
            w1.a.a<Optional<SchedulerProvider>> schedulers,
            w1.a.a<Logger> logger,
            w1.a.a<SyncAction> deleteAction,
            w1.a.a<RequesterApp> requesterApp) {
        tokenApiProvider = tokenApi;
        customerApiProvider = customerApi;
        tokenStoreProvider = tokenStore;
        currentUserDaoProvider = currentUserDao;
        tokenMapperProvider = tokenMapper;
        schedulersProvider = schedulers;
        loggerProvider = logger;
        deleteActionProvider = deleteAction;
        requesterAppProvider = requesterApp;
    }

    @Override
    public Object get() {
        // Arguments follow AccountRepositoryImpl's constructor order: token API, customer API,
        // token store, user DAO, mapper, schedulers, logger, delete action, requester. The
        // suppliers are read only here, once for each repository built.
        return new AccountRepositoryImpl(
                tokenApiProvider.get(),
                customerApiProvider.get(),
                tokenStoreProvider.get(),
                currentUserDaoProvider.get(),
                tokenMapperProvider.get(),
                schedulersProvider.get(),
                loggerProvider.get(),
                deleteActionProvider.get(),
                requesterAppProvider.get()
        );
    }
}
