/*
 * Validates email addresses with Android's Patterns.EMAIL_ADDRESS and turns a LiveData of typed
 * addresses into a stream of validity flags. Each address is paired with the one before it.
 * Debounce then holds or releases each pair, and each released pair maps to whether its newer
 * address is valid.
 */
package app.booking.support;

import android.util.Patterns;

import androidx.lifecycle.LiveData;

import app.error2.LiveDataPublisher;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableFromPublisher;
import io.reactivex.internal.operators.observable.ObservableDebounce;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Implementation that validates email using {@link Patterns}.
 */
public final class EmailValidatorImpl implements EmailValidator {

    /**
     * {@inheritDoc}
     *
     * @see Patterns#EMAIL_ADDRESS
     */
    @Override
    public boolean isValidEmail(String email) {
        // matches() needs the whole string to fit the pattern, so any text before or after the
        // address makes it fail.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public Observable<Boolean> observeEmailValidity(LiveData<String> newEmail) {
        LiveDataPublisher<String> publisher = new LiveDataPublisher<>(newEmail);
        int bufferSize = Flowable.bufferSize();
        // Uses the publisher itself when it is already a Flowable, otherwise wraps it.
        Flowable<String> flowable = (Object) publisher instanceof Flowable
            ? (Flowable<String>) (Object) publisher
            : new FlowableFromPublisher<>(publisher);
        // pairs of (previous, current) address, without the initial seed
        Observable<Pair<String, String>> emailChanges = new ObservableFromPublisher<>(flowable)
            .scan(new Pair<>("", ""), EmailChangePair.INSTANCE)
            .skip(1L);
        // A pair is emitted when its selector Observable completes, unless a newer pair arrives
        // first and replaces it. So two invalid entries typed within 1.5 s yield only the later
        // one.
        return new ObservableDebounce<>(emailChanges, new Function<Pair<String, String>, Observable<Object>>() {
                @Override
                public Observable<Object> apply(Pair<String, String> pair) {
                    // report at once when the address is valid or has just become invalid, otherwise wait 1.5 s
                    boolean isNewEmailValid = isValidEmail(pair.getSecond());
                    boolean isHappyEmail = isValidEmail(pair.getFirst()) && !isValidEmail(pair.getSecond());
                    if (isNewEmailValid || isHappyEmail) {
                        return ObservableEmpty.INSTANCE;
                    }
                    // delay runs on RxJava's computation scheduler, so pairs released this way
                    // arrive on that thread.
                    return ObservableEmpty.INSTANCE.delay(1500L, TimeUnit.MILLISECONDS);
                }
            }).map(new Function<Pair<String, String>, Boolean>() {
                @Override
                public Boolean apply(Pair<String, String> it) {
                    return isValidEmail(it.getSecond());
                }
            });
    }

    /**
     * Scan step: the previous pair's second address becomes first and the new address becomes
     * second, so ("a", "b") plus "c" gives ("b", "c").
     */
    public static final class EmailChangePair<T1, T2, R> implements BiFunction<Pair<? extends String, ? extends String>,
        String, Pair<? extends String, ? extends String>> {
        public static final EmailChangePair INSTANCE = new EmailChangePair<>();

        @Override
        public Pair<? extends String, ? extends String> apply(Pair<? extends String, ? extends String> old,
                                                              String aNew) {
            final Pair<? extends String, ? extends String> pair = old;
            final String email = aNew;
            return new Pair<>(pair.getSecond(), email);
        }
    }
}
