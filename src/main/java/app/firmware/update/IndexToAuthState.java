/*
 * Converts an integer from authorization state notifications into the AuthorizationState constant
 * at that ordinal; for example, 2 gives the third constant. An index outside the enum's range
 * throws ArrayIndexOutOfBoundsException.
 */
package app.firmware.update;

import app.ble.uuid.CharacteristicNames;
import io.reactivex.functions.Function;

public final class IndexToAuthState<T, R> implements Function {
    public static final IndexToAuthState INSTANCE = new IndexToAuthState<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Integer index = (Integer) obj;
        x1.m.b.i.d(index, "it");
        return CharacteristicNames.AuthorizationService.AuthorizationState.values()[index.intValue()];
    }
}
