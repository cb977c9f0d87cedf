/*
 * Exercises PermissionObtainerImpl.obtain along three paths with fakes and checks the emitted key
 * and the side effects. FakeRepository answers every query with a fixed granted flag and records
 * saved permissions. FakeAction answers rationale checks with a fixed flag and records requested
 * keys. When the permission is granted, it is saved as granted and nothing is requested. When it
 * is denied and a fallback is given, the fallback runs once, then one request follows and nothing
 * is saved. When it is denied with a null fallback, the request is made at once.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.charging.session.Permission;
import app.guard.SubscriptionGuard;
import app.subscription.countries.PermissionAction;
import app.subscription.countries.PermissionRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/**
 * The three ways of obtaining a permission: already granted, rationale first, plain request.
 */
public class PermissionObtainerImplTest {

    /**
     * Both query methods ignore the key's own state and answer from the one granted flag.
     * observePermission emits a single Permission and then completes.
     */
    static final class FakeRepository implements PermissionRepository {
        final boolean granted;
        final List<Permission> saved = new ArrayList<>();

        FakeRepository(boolean granted) {
            this.granted = granted;
        }

        @Override
        public Completable savePermission(Permission permission) {
            // fromAction delays the add until subscription, so saved stays empty unless obtain
            // actually subscribes to the returned completable.
            return Completable.fromAction(() -> saved.add(permission));
        }

        @Override
        public Observable<Permission> observePermission(int key, boolean isSystemRequired) {
            return Observable.just(new Permission(key, granted));
        }

        @Override
        public Single<Boolean> isPermissionGranted(int key) {
            return Single.just(granted);
        }
    }

    static final class FakeAction implements PermissionAction {
        final boolean rationale;
        final List<Integer> requested = new ArrayList<>();

        FakeAction(boolean rationale) {
            this.rationale = rationale;
        }

        @Override
        public Single<Integer> requestPermission(int key) {
            // fromCallable delays the recording until subscription, so requested counts only
            // requests that were really run. The Single echoes the key back as its value.
            return Single.fromCallable(() -> {
                requested.add(key);
                return key;
            });
        }

        @Override
        public Single<Boolean> shouldShowRationale(int key) {
            return Single.just(rationale);
        }
    }

    /**
     * Drops every disposable it is given, since these tests don't check registration.
     */
    static final SubscriptionGuard NO_GUARD = id -> disposable -> { };

    @Test
    public void grantedPermissionIsStoredAndItsKeyEmittedWithoutAsking() {
        FakeRepository repository = new FakeRepository(true);
        FakeAction action = new FakeAction(true);

        // blockingGet subscribes and waits for the Single's value, or rethrows its error.
        Object result = new PermissionObtainerImpl(repository, NO_GUARD).obtain(4, action, Single.just(Unit.INSTANCE)).blockingGet();

        assertEquals(4, result);
        assertEquals(1, repository.saved.size());
        assertEquals(new Permission(4, true), repository.saved.get(0));
        assertTrue(action.requested.isEmpty());
    }

    @Test
    public void deniedPermissionIsRequestedAfterTheRationaleFallback() {
        FakeRepository repository = new FakeRepository(false);
        FakeAction action = new FakeAction(true);
        List<String> shown = new ArrayList<>();
        Single<Unit> fallback = Single.fromCallable(() -> {
            shown.add("rationale");
            return Unit.INSTANCE;
        });

        // The rationale flag is true here, so the fallback is the rationale step. shown counts how
        // many times it was subscribed.
        Object result = new PermissionObtainerImpl(repository, NO_GUARD).obtain(2, action, fallback).blockingGet();

        assertEquals(2, result);
        assertEquals(1, shown.size());
        assertEquals(1, action.requested.size());
        assertTrue(repository.saved.isEmpty());
    }

    @Test
    public void deniedPermissionWithoutFallbackIsRequestedAtOnce() {
        FakeRepository repository = new FakeRepository(false);
        FakeAction action = new FakeAction(true);

        // The rationale flag is still true, but with a null fallback the request must happen
        // directly and emit the key.
        Object result = new PermissionObtainerImpl(repository, NO_GUARD).obtain(7, action, null).blockingGet();

        assertEquals(7, result);
        assertEquals(1, action.requested.size());
        assertEquals(Integer.valueOf(7), action.requested.get(0));
    }
}
