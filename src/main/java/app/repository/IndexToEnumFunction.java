/*
 * A single stateless INSTANCE is shared. super(1) declares the lambda's arity of one.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns an ordinal into a RalraRenState.
 */
public final class IndexToEnumFunction extends Lambda<CharacteristicNames.RalraRenService.RalraRenState> implements Function1<Integer, CharacteristicNames.RalraRenService.RalraRenState> {
    public static final IndexToEnumFunction INSTANCE = new IndexToEnumFunction();

    public IndexToEnumFunction() {
        super(1);
    }

    @Override
    public final CharacteristicNames.RalraRenService.RalraRenState invoke(Integer index) {
        int i = index.intValue();
        // values() builds a new array on each call. A negative index, or one equal to or above the
        // number of states, throws ArrayIndexOutOfBoundsException.
        return CharacteristicNames.RalraRenService.RalraRenState.values()[i];
    }
}
