/*
 * Contract pairing a Boolean stream with enable, disable and reset commands.
 */
package app.account;

import io.reactivex.Observable;

public interface ToggleController {
    Observable<Boolean> stream();

    void enable();

    void disable();

    void reset();
}
