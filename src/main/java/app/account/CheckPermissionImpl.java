/*
 * Answers a permission query for an int key as a single Boolean, reading the repository status
 * before any request. The boolean parameter reaches the repository only on the request path, and
 * FieldExtractor reduces the request result to its granted flag.
 */
package app.account;

import app.guard.SubscriptionGuard;
import app.subscription.countries.PermissionRepository;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

/**
 * Emits true if the permission for the key is already granted,
 * else requests it, passing in whether we should show rationale,
 * and emits whether the permission was granted as the result.
 */
public final class CheckPermissionImpl implements PermissionChecker {
    public final PermissionRepository repository;
    public final SubscriptionGuard checkThread;

    public CheckPermissionImpl(PermissionRepository repository, SubscriptionGuard checkThread) {
        i.d(repository, "repository");
        i.d(checkThread, "checkThread");
        this.repository = repository;
        this.checkThread = checkThread;
    }

    @Override
    public Single<Boolean> check(final int key, final boolean shouldShowRationale) {

        // The guard runs when the returned Single is subscribed, before the status is queried.
        Single<Boolean> single = repository.status(key)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        Boolean granted = (Boolean) o;
                        i.d(granted, "granted");
                        // When the permission is granted, this emits true without calling request.
                        // Otherwise only the first Permission from request is used, and if that
                        // stream completes empty the Single fails with NoSuchElementException.
                        return granted.booleanValue() ? Single.just(true) :
                                repository
                                        .request(key, shouldShowRationale)
                                        .firstOrError()
                                        .map(FieldExtractor.INSTANCE);
                    }
                })
                .doOnSubscribe(checkThread.createGuard("CheckPermissionImpl"));
        i.c(single, "repository.status(key)\n …d(\"CheckPermissionImpl\"))");
        return single;
    }
}
