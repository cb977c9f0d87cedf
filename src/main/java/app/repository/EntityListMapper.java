/*
 * Maps a list of ChargePointTokenEntity rows to a CardsResult. An empty list gives NoCards;
 * otherwise every entity becomes a ChargeToken, in the same order, and the tokens are wrapped in
 * Cards. An entity whose added date equals the EPOCH marker gets a null date, and any other date
 * is converted from its millis to a java.util.Date.
 */
package app.repository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import entity.model.ChargePointTokenEntity;
import app.chargepoint.usecase.CardsLoader;
import app.common.state.RfId;
import app.common.state.TokenName;
import app.common.state.ChargeToken;
import entity.model.InstantEntity;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EntityListMapper<T, R> implements Function {
    public static final EntityListMapper INSTANCE = new EntityListMapper<>();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Intrinsics.checkParameterIsNotNull(list, "list");
        CardsLoader.CardsResult result;
        if (list.isEmpty()) {
            result = CardsLoader.CardsResult.NoCards.INSTANCE;
        } else {
            // The output is presized to the list's size; the default of 10 is never used here
            // because a List is a Collection.
            int size = CollectionsKt.collectionSizeOrDefault(list, 10);
            ArrayList<ChargeToken> arrayList = new ArrayList<>(size);
            for (ChargePointTokenEntity mapper : (List<ChargePointTokenEntity>) list) {
                Intrinsics.checkParameterIsNotNull(mapper, "entity");
                RfId rfId = mapper.rfId;
                TokenName tokenName = mapper.tokenName;
                Date date;
                // the epoch marker means no added date is known
                if (!Intrinsics.areEqual(mapper.addedDate, ChargePointTokenEntity.EPOCH)) {
                    InstantEntity addedDate = mapper.addedDate;
                    // A null addedDate in this branch throws NullPointerException instead of
                    // becoming a null date.
                    Objects.requireNonNull(addedDate);
                    long millis = addedDate.millis;
                    date = new Date(millis);
                } else {
                    date = null;
                }
                arrayList.add(new ChargeToken(rfId, tokenName, date, false, 8));
            }
            result = new CardsLoader.CardsResult.Cards(arrayList);
        }
        return result;
    }
}
