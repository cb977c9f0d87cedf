package app.charging.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 forwards each event to lanleViaClickRelay and index 1 to retryRelay. Any other index
 * throws when invoked. The owner must be a ChargeTokenListScreen.
 */
public final class EventForwarder extends Lambda<Unit> implements Function1<Object, Unit> {

    public final int index;
    public final Object owner;

    public EventForwarder(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object o) {
        if (this.index != 0) {
            if (this.index == 1) {
                ((ChargeTokenListScreen) this.owner).retryRelay.accept(o);
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            ((ChargeTokenListScreen) this.owner).lanleViaClickRelay.accept(o);
            return Unit.INSTANCE;
        }
    }
}
