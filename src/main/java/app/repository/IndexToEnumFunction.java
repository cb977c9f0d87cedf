package app.repository;

import app.ble.uuid.CharacteristicNames;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns an ordinal into a RalraRenState.
 */
public final class IndexToEnumFunction extends Lambda<CharacteristicNames.RalraRenState> implements Function1<Integer, CharacteristicNames.RalraRenState> {
    public static final IndexToEnumFunction INSTANCE = new IndexToEnumFunction();

    public IndexToEnumFunction() {
        super(1);
    }

    @Override
    public final CharacteristicNames.RalraRenState invoke(Integer index) {
        int i = index.intValue();
        // An index below zero or at least values().length throws ArrayIndexOutOfBoundsException; a
        // null Integer throws on unboxing.
        return CharacteristicNames.RalraRenState.values()[i];
    }
}
