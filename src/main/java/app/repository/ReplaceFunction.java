package app.repository;

import java.util.List;

import app.charging.dao.ChargeCardDao;
import entity.model.ChargeCardEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * A bound reference to ChargeCardDao.saveAll. The whole list is passed on as one call, and Unit is
 * returned.
 */
public final class ReplaceFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object list) {
        Intrinsics.checkParameterIsNotNull(list, "p1");
        ((ChargeCardDao) this.receiver).saveAll((List<ChargeCardEntity>) list);
        return Unit.INSTANCE;
    }

    public ReplaceFunction(ChargeCardDao chargeCardDao) {
        // The arity of 1 and the JVM signature must match saveAll(List), or the reference's
        // reflection metadata will be wrong.
        super(1, chargeCardDao, ChargeCardDao.class, "saveAll", "saveAll(Ljava/util/List;)V", 0);
    }
}
