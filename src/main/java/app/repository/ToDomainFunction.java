package app.repository;

import java.util.List;

import app.charging.session.ItemsOptional;
import entity.model.ChargeCardEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ToDomainFunction extends FunctionReferenceImpl implements Function1 {
    @Override
    public ItemsOptional invoke(Object list) {
        Intrinsics.checkParameterIsNotNull(list, "p1");
        return ChargeCardRepository.access$toDomain((ChargeCardRepository) this.receiver, (List<? extends ChargeCardEntity>) list);
    }

    public ToDomainFunction(ChargeCardRepository chargeCardRepository) {
        // The method name and JVM signature given to the superclass describe the referenced method
        // for reflection, so they must match it.
        super(1, chargeCardRepository, ChargeCardRepository.class, "toDomain", "toDomain(Ljava/util/List;)Lcom/brinobex/domain/model/LanleVia;", 0);
    }
}
