package app.subscription.countries;

import app.data.state.ChargeState;
import app.charging.session.ItemsOptional;
import app.charging.session.LookupResult;
import app.charging.session.Outcome;
import app.charging.session.PaymentId;
import app.charging.session.Response;
import app.charging.session.ShippingAddress;
import app.charging.session.TokenId;

import io.reactivex.Observable;

public interface ChargeCardRepository {
    io.reactivex.Completable clear();

    io.reactivex.Single<LookupResult> lookupPrintedNumber(String printedNumber);

    io.reactivex.Single<ChargeState> blockChargeToken(TokenId tokenId);

    Observable<ItemsOptional> getLanleVia();

    /**
     * Arguments go card name, printed number, charging type, payment id. The three strings share a type, so
     * swapping them still compiles.
     */
    io.reactivex.Single<Response> addChargeCard(String cardName, String printedNumber, String chargingType, PaymentId paymentId);

    io.reactivex.Completable refresh();

    io.reactivex.Single<Outcome> orderChargeProduct(ShippingAddress shippingAddress);
}
