/*
 * Answers order questions from the order repository's count: hasOrderLanleVia maps it through
 * HasOrdersMapper, and isOrderChargeCardAvailable also clears the stored cards whenever the count
 * is positive.
 */
package app.chargecard;

import app.subscription.countries.OrderChargeCardRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class OrderChargeCardStatusImpl implements OrderChargeCardStatus {
    public final OrderChargeCardRepository orderChargeCardRepository;

    public OrderChargeCardStatusImpl(OrderChargeCardRepository orderChargeCardRepository) {
        Intrinsics.checkNotNullParameter(orderChargeCardRepository, "orderChargeCardRepository");
        this.orderChargeCardRepository = orderChargeCardRepository;
    }

    @Override
    public Single<Boolean> hasOrderLanleVia() {
        Single o = this.orderChargeCardRepository.getCount().flatMap(HasOrdersMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(o, "orderChargeCardRepositor\u2026orderInApp)\n            }");
        return o;
    }

    @Override
    public Single<Boolean> isOrderChargeCardAvailable() {
        Single o = this.orderChargeCardRepository.getCount().flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                Integer numberOfOrders = (Integer) obj;
                Intrinsics.checkNotNullParameter(numberOfOrders, "numberOfOrders");
                // Example: a count of 2 runs clearCards() and only then emits true, so a failing
                // clear turns into an error rather than true; a count of 0 emits false without
                // touching the cards.
                return Intrinsics.compare(numberOfOrders.intValue(), 0) > 0 ? OrderChargeCardStatusImpl.this.orderChargeCardRepository.clearCards().andThen(Single.just(Boolean.TRUE))
                        : Single.just(Boolean.FALSE);
            }
        });
        Intrinsics.checkNotNullExpressionValue(o, "orderChargeCardRepositor\u2026          }\n            }");
        return o;
    }
}
