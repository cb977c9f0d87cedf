/*
 * Adds a charge card through the repository and, when the repository reports success, sets the
 * card toggle to on in the account's cards-change source. The repository result is turned into an
 * Observable and checked item by item. A SubscriptionGuard hook runs whenever that stream is
 * subscribed.
 */
package app.chargecard;

import app.charging.session.PaymentId;
import app.charging.session.Response;
import app.subscription.countries.ChargeCardRepository;
import app.account.CardsChangeSource;
import app.guard.SubscriptionGuard;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

public final class AddChargeCardImpl implements AddChargeCard {
    public final ChargeCardRepository chargeCardRepository;
    public final SubscriptionGuard checkThread;
    public final CardsChangeSource userProperties;

    public AddChargeCardImpl(ChargeCardRepository chargeCardRepository, SubscriptionGuard checkThread, CardsChangeSource userProperties) {
        Intrinsics.checkNotNullParameter(chargeCardRepository, "chargeCardRepository");
        Intrinsics.checkNotNullParameter(checkThread, "checkThread");
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        this.chargeCardRepository = chargeCardRepository;
        this.checkThread = checkThread;
        this.userProperties = userProperties;
    }

    @Override
    public Observable<Response> addChargeCard(String cardName, String printedNumber, String chargingType, PaymentId paymentId) {
        Intrinsics.checkNotNullParameter(printedNumber, "printedNumber");
        Intrinsics.checkNotNullParameter(chargingType, "chargingType");
        // The repository call happens here, when addChargeCard is invoked, not on subscription.
        // Only printedNumber and chargingType are null-checked, so cardName and paymentId may be
        // null.
        Observable added = this.chargeCardRepository.addChargeCard(cardName, printedNumber, chargingType, paymentId).toObservable();
        final CardsChangeSource cardsChangeSource = this.userProperties;
        Observable<Response> observable = added.doOnNext(new Consumer() {
            @Override
            public void accept(Object o) {
                Response response = (Response) o;
                // Only Response.Ok triggers the toggle change, and it is applied before downstream
                // receives the item. Any other Response passes through untouched, and no item is
                // ever altered.
                if (response instanceof Response.Ok) {
                    cardsChangeSource.apply(cardsChangeSource.changeForToggle(true));
                }
            }
        }).doOnSubscribe(this.checkThread.createGuard("AddChargeCardImpl"));
        Intrinsics.checkNotNullExpressionValue(observable, "chargeCardRepository.add…ead(\"AddChargeCardImpl\"))");
        return observable;
    }
}
