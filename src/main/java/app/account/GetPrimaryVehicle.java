/*
 * Declares the primary-vehicle query as a stream of optional MyVehicle values. It also holds a
 * Defaults singleton whose static initializer passes fixed values and an empty list through
 * x1.m.b.i.d.
 */
package app.account;

import app.charging.session.MyVehicle;
import app.optional.Optional;

import io.reactivex.Observable;

public interface GetPrimaryVehicle {
    Defaults DEFAULTS = Defaults.INSTANCE;

    Observable<Optional<MyVehicle>> invoke();

    static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        static {
            kotlin.collections.EmptyList list = kotlin.collections.EmptyList.INSTANCE;
            x1.m.b.i.d("", "name");
            x1.m.b.i.d("", "imageUri");
            x1.m.b.i.d(list, "editions");
            x1.m.b.i.d("not-valid", "name");
            x1.m.b.i.d(list, "optionIds");
        }
    }
}
