/*
 * Drives SessionIdCompletable with two hand-fed subjects and records in a list every id it passes
 * to its pull callback. The first subject carries the session being followed and the second
 * carries pushed session ids. Each test subscribes once through invoke().test(), then emits on the
 * subjects in a set order and checks the list, so the order of the onNext calls is the scenario.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import app.time.duration.SessionId;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Pushes about the followed session pull that session; pushes about other sessions do nothing,
 * and a newly followed session takes over from the previous one.
 */
public class SessionIdCompletableTest {

    @Test
    public void onlyPushesForTheFollowedSessionPullIt() {
        PublishSubject<SessionId> followed = PublishSubject.create();
        PublishSubject<SessionId> pushed = PublishSubject.create();
        List<SessionId> pulled = new ArrayList<>();
        // Subscribing comes before any emission because PublishSubject does not replay, so values
        // sent earlier would never reach the Completable.
        TestObserver<Void> observer = new SessionIdCompletable(followed, pushed, pulled::add).invoke().test();

        followed.onNext(new SessionId("a"));
        // The push for "b" does not match the followed "a", so it adds nothing. Each of the two
        // pushes for "a" adds one entry, giving two, because repeats are not collapsed.
        pushed.onNext(new SessionId("b"));
        pushed.onNext(new SessionId("a"));
        pushed.onNext(new SessionId("a"));

        assertEquals(Arrays.asList(new SessionId("a"), new SessionId("a")), pulled);
        // Neither input ever completes, so the Completable stays open.
        observer.assertNotComplete();
    }

    @Test
    public void aNewFollowedSessionDropsThePreviousOne() {
        PublishSubject<SessionId> followed = PublishSubject.create();
        PublishSubject<SessionId> pushed = PublishSubject.create();
        List<SessionId> pulled = new ArrayList<>();
        new SessionIdCompletable(followed, pushed, pulled::add).invoke().test();

        followed.onNext(new SessionId("a"));
        // Following "b" replaces "a", so the later push for "a" is dropped and only the push for
        // "b" is pulled.
        followed.onNext(new SessionId("b"));
        pushed.onNext(new SessionId("a"));
        pushed.onNext(new SessionId("b"));

        assertEquals(Arrays.asList(new SessionId("b")), pulled);
    }

    @Test
    public void nothingIsPulledBeforeASessionIsFollowedAndErrorsReachTheCaller() {
        PublishSubject<SessionId> followed = PublishSubject.create();
        PublishSubject<SessionId> pushed = PublishSubject.create();
        List<SessionId> pulled = new ArrayList<>();
        TestObserver<Void> observer = new SessionIdCompletable(followed, pushed, pulled::add).invoke().test();

        // This push is sent before any followed id, so it reaches no pull.
        pushed.onNext(new SessionId("a"));
        assertEquals(0, pulled.size());

        IllegalStateException failure = new IllegalStateException("push channel closed");
        followed.onNext(new SessionId("a"));
        // An error on the pushed stream comes out as the Completable's error, with the same
        // exception instance, which assertError checks.
        pushed.onError(failure);
        observer.assertError(failure);
    }
}
