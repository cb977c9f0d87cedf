package app.booking.support;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

/**
 * Interface to denote implementation to validate email address.
 */
public interface EmailValidator {

    /**
     * True only when the whole string matches.
     */
    boolean isValidEmail(String email);

    Observable<Boolean> observeEmailValidity(LiveData<String> newEmail);
}
