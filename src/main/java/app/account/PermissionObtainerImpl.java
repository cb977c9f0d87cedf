package app.account;

import app.charging.session.Permission;
import app.guard.SubscriptionGuard;
import app.subscription.countries.PermissionAction;
import app.subscription.countries.PermissionRepository;
import kotlin.Unit;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import x1.m.b.i;

/**
 * If the permission for the key is already granted, stores it as granted and emits the key.
 * Otherwise runs the action for the key; if a rationale should be shown the fallback is used
 * when given, and then the permission is requested through the action.
 */
public final class PermissionObtainerImpl implements PermissionObtainer {
    public final PermissionRepository repository;
    public final SubscriptionGuard checkThread;

    public PermissionObtainerImpl(PermissionRepository repository, SubscriptionGuard checkThread) {
        i.d(repository, "repository");
        i.d(checkThread, "checkThread");
        this.repository = repository;
        this.checkThread = checkThread;
    }

    @Override
    public Single<Integer> obtain(final int key, final PermissionAction action, final Single<Unit> fallback) {
        i.d(action, "action");
        Single<Integer> single = repository.status(key)
                .doOnSubscribe(this.checkThread.createGuard("ObtainPermissionImpl"))
                .flatMap(new ObtainParams(key, action, fallback));
        i.c(single, "repository.status(key)\n …          }\n            }");
        return single;
    }

    final class ObtainParams implements Function {
        final int key;
        final PermissionAction action;
        final Single<Unit> fallback;

        ObtainParams(int key, PermissionAction action, Single<Unit> fallback) {
            this.key = key;
            this.action = action;
            this.fallback = fallback;
        }

        @Override
        public Object apply(Object o) {
            Boolean granted = (Boolean) o;
            i.d(granted, "granted");
            // When granted, the permission is stored as granted before the key is emitted.
            // Otherwise the action runs, then the rationale check, then the request.
            return granted.booleanValue() ?
                    PermissionObtainerImpl.this.repository
                            .update(new Permission(key, true))
                            .andThen(Single.just(Integer.valueOf(key)))
                    :
                    action.execute(key)
                            .flatMap(new ShouldRationaleMapper<>(this))
                            .flatMap(new PermissionRequestMapper<>(this));
        }
    }

}
