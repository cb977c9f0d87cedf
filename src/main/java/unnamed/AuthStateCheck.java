/*
 * Boolean checks on location state, where kind selects the check. Kind 0 reports whether owner,
 * taken as a LocationBase, is Loading. Kind 1 reports whether the old value of a LocationUpdate
 * held in owner is present and is a Location2.
 */
package unnamed;

import app.charging.model.LocationBase;
import app.ui.holders.LocationUpdate;
import app.optional.Optional;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthStateCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public final int kind;
    public final Object owner;

    public final boolean isAuthorized() {
        int kind = this.kind;
        if (kind != 0) {
            boolean result = true;
            if (kind != 1) {
                throw null;
            }
            Optional<LocationBase> oldValue = ((LocationUpdate) owner).oldValue;
            // An empty Optional and a present value of any other LocationBase type both give
            // false; result is returned only when both checks pass.
            return !(oldValue instanceof Optional.Some)
                    || !(((Optional.Some) oldValue).value instanceof LocationBase.Location2) ? false : result;
        }
        return (LocationBase) owner instanceof LocationBase.Loading;
    }

    @Override
    public final Boolean invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return isAuthorized();
        }
        return (LocationBase) owner instanceof LocationBase.Loading;
    }

    public AuthStateCheck(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
