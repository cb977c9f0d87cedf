package app.subscription.countries;

import app.core.subscription.data.state.ChargeCardState;
import app.charging.session.ItemsOptional;
import app.core.subscription.session.LookupResult;
import app.charging.session.Outcome;
import app.charging.session.PaymentId;
import app.charging.session.Response;
import app.charging.session.ShippingAddress;
import app.charging.session.TokenId;

import io.reactivex.Observable;

public interface ChargeCardRepository {
    io.reactivex.Completable clear();

    io.reactivex.Single<LookupResult> findCard(String cardId);

    io.reactivex.Single<ChargeCardState> getChargeState(TokenId tokenId);

    Observable<ItemsOptional> observeItems();

    /**
     * Arguments go holder, number, reference, payment id. The three strings share a type, so
     * swapping them still compiles.
     */
    io.reactivex.Single<Response> submitPayment(String holder, String number, String reference, PaymentId paymentId);

    io.reactivex.Completable sync();

    io.reactivex.Single<Outcome> saveAddress(ShippingAddress shippingAddress);
}
