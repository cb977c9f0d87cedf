/*
 * Maps a list of ChargePointTokenEntity rows from an RxJava stream to a MaybeItem holding a
 * ChargeToken, or to MaybeItemAbsent when no row applies. Index 0 uses the entity returned by
 * x1.i.l.n on a non-empty list. It also saves that entity's rfId as the selected token in the
 * local store of the RfIdRepository target. Index 1 searches the list for the rfId held by a
 * MaybeSlot.Present target and has no side effect. Both build the token the same way from rfId,
 * tokenName and addedDate.
 */
package unnamed;

import entity.model.ChargePointTokenEntity;
import entity.model.InstantEntity;
import app.repository.RfIdRepository;
import app.common.state.ChargeToken;
import app.common.state.MaybeItem;
import app.common.state.MaybeSlot;
import app.common.state.RfId;
import app.common.state.TokenName;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class EntityListMapper<T, R> implements Function {
    public final int index;
    public final Object target;

    @Override
    public final Object apply(final Object o) {
        final int index = this.index;
        // Shared by both branches; it stays null when addedDate is the EPOCH marker.
        Date date = null;
        if (index == 0) {
            final List list = (List)o;
            x1.m.b.i.d(list, "list");
            MaybeItem result;
            // An empty list gives MaybeItemAbsent without touching the repository, so the saved
            // selection is left unchanged.
            if (list.isEmpty()) {
                result = MaybeItem.MaybeItemAbsent.INSTANCE;
            }
            else {
                final RfId firstRfId = ((ChargePointTokenEntity)x1.i.l.n(list)).rfId;
                final RfIdRepository repository = (RfIdRepository)this.target;
                Objects.requireNonNull(repository);
                x1.m.b.i.d(firstRfId, "rfId");
                // The selection is saved before the token is built, as a side effect of mapping
                // each emitted non-empty list.
                repository.configurationLocalStore.saveSelectedToken(firstRfId);
                final ChargePointTokenEntity entity = (ChargePointTokenEntity)x1.i.l.n(list);
                x1.m.b.i.d(entity, "entity");
                final RfId rfId = entity.rfId;
                final TokenName name = entity.tokenName;
                // The EPOCH marker becomes a null date; any other value is turned into a Date
                // from its epoch milliseconds.
                if (!x1.m.b.i.a(entity.addedDate, ChargePointTokenEntity.EPOCH)) {
                    final InstantEntity lastUsed = entity.addedDate;
                    Objects.requireNonNull(lastUsed);
                    final long epochMillis = lastUsed.millis;
                    date = new Date(epochMillis);
                }
                result = new MaybeItem.Present(new ChargeToken(rfId, name, date, false, 8));
            }
            return result;
        }
        else if (index == 1) {
            final Iterable list = (List)o;
            x1.m.b.i.d(list, "list");
            final Iterator iterator = list.iterator();
            Object elem;
            // A linear scan that stops at the first entity whose rfId passes the x1.m.b.i.a test
            // against the target's value. elem is set to null when the iterator runs out, which
            // yields MaybeItemAbsent below.
            while (true) {
                if (!iterator.hasNext()) {
                    elem = null;
                    break;
                }
                elem = iterator.next();
                if (x1.m.b.i.a(((ChargePointTokenEntity)elem).rfId, ((MaybeSlot.Present)this.target).getValue())) {
                    break;
                }
            }
            final ChargePointTokenEntity entity = (ChargePointTokenEntity)elem;
            if (entity == null) {
                return MaybeItem.MaybeItemAbsent.INSTANCE;
            }
            x1.m.b.i.d(entity, "entity");
            final RfId rfId = entity.rfId;
            final TokenName name = entity.tokenName;
            if (!x1.m.b.i.a(entity.addedDate, ChargePointTokenEntity.EPOCH)) {
                final InstantEntity lastUsed = entity.addedDate;
                Objects.requireNonNull(lastUsed);
                final long epochMillis = lastUsed.millis;
                date = new Date(epochMillis);
            }
            return new MaybeItem.Present(new ChargeToken(rfId, name, date, false, 8));
        }
        // Any index other than 0 or 1 reaches throw null, a NullPointerException.
        throw null;
    }

    public EntityListMapper(final int index, final Object target) {
        this.index = index;
        this.target = target;
    }
}
