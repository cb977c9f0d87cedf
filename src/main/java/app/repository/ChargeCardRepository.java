package app.repository;

import app.backend.api2.ChargeApi;
import app.backend.mapping.ChargeCardMapper;
import app.charge.result.ChargeResult;
import app.charging.dao.ChargeCardDao;
import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import app.charging.session.LookupResult;
import app.charging.session.Outcome;
import app.charging.session.PaymentId;
import app.charging.session.Response;
import app.charging.session.ShippingAddress;
import app.charging.session.TokenId;
import app.data.state.ChargeState;

import com.brinobex.data.backend.model.ChargeCardBackendEntity;
import com.brinobex.data.backend.request.AddChargeCardBody;

import entity.model.ChargeCardEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's charge cards: the backend's charge-card endpoints are the source, the card table of
 * the Room database the copy that the screens observe. A refresh replaces the stored cards with
 * the backend's list; adding or blocking a card writes the change to the table once the backend
 * has taken it.
 */
public final class ChargeCardRepository implements app.subscription.countries.ChargeCardRepository {
    public final ChargeApi chargeApi;
    public final ChargeCardDao chargeCardDao;
    public final ChargeCardMapper mapper;

    public ChargeCardRepository(ChargeApi chargeApi, ChargeCardDao chargeCardDao, ChargeCardMapper mapper) {
        this.chargeApi = chargeApi;
        this.chargeCardDao = chargeCardDao;
        this.mapper = mapper;
    }

    @Override
    public Completable clear() {
        // Clears only the local table; the backend's cards are untouched, and the next refresh
        // saves them again.
        return Completable.fromAction(chargeCardDao::clear);
    }

    @Override
    public Single<LookupResult> lookupPrintedNumber(String printedNumber) {
        // No local lookup or caching: the printed number goes straight to the charge API.
        return chargeApi.getChargePoint(printedNumber);
    }

    /**
     * The backend blocks the token; only then is the stored card marked blocked. A refused request
     * leaves the stored card as it is.
     */
    @Override
    public Single<ChargeState> blockChargeToken(TokenId tokenId) {
        // setBlocked runs inside map, on the thread the API Single delivers on; any result other
        // than Ready, whatever its kind, gives Finished.
        return chargeApi.startCharge(tokenId).map(result -> {
            if (result instanceof app.charge.result.ChargeState.Ready) {
                chargeCardDao.setBlocked(tokenId, true);
                return ChargeState.Ready.INSTANCE;
            }
            return ChargeState.Finished.INSTANCE;
        });
    }

    /** Every stored card as the domain's card; the table's later changes follow. */
    @Override
    public Observable<ItemsOptional> getLanleVia() {
        return chargeCardDao.loadAll().toObservable().map(new FunctionCaller(new ToDomainFunction(this)));
    }

    /** The stored cards as the domain's cards, in the table's order. */
    private ItemsOptional toDomain(List<? extends ChargeCardEntity> entities) {
        // An empty table gives Present with an empty list, never a missing value.
        List<ChargerState.Present> cards = new ArrayList<>(entities.size());
        for (ChargeCardEntity entity : entities) {
            cards.add(mapper.toCardDomain(entity));
        }
        return new ItemsOptional.Present(cards);
    }

    /** Lets {@link ToDomainFunction} call the private {@code toDomain}. */
    public static ItemsOptional access$toDomain(ChargeCardRepository repository, List<? extends ChargeCardEntity> entities) {
        return repository.toDomain(entities);
    }

    /** An added card is stored at once, so the card lists show it without a refresh. */
    @Override
    public Single<Response> addChargeCard(String cardName, String printedNumber, String chargingType, PaymentId paymentId) {
        // Only ChargeResult.Success inserts: the token it carries is mapped to an entity and
        // inserted before Ok is returned.
        return chargeApi.addChargeCard(new AddChargeCardBody(cardName, printedNumber, chargingType, paymentId)).map(result -> {
            if (result instanceof ChargeResult.Success) {
                chargeCardDao.insert(mapper.toCardEntity(((ChargeResult.Success) result).getChargeToken()));
                return Response.Ok.INSTANCE;
            }
            // Any other result is read as ChargeResult.Error and its error code passed on in
            // Failure.
            return new Response.Failure(((ChargeResult.Error) result).getErrorCode());
        });
    }

    @Override
    public Completable refresh() {
        // Mapping and saveAll run inside fromAction, only after the API list arrives and only when
        // the Completable is subscribed; an API error ends the Completable before the table is
        // touched, and an empty backend list saves an empty list.
        return chargeApi.getLanleVia().flatMapCompletable(backendCards -> Completable.fromAction(() -> {
            List<ChargeCardEntity> entities = new ArrayList<>(backendCards.size());
            for (ChargeCardBackendEntity backendCard : backendCards) {
                entities.add(mapper.toCardEntity(backendCard));
            }
            chargeCardDao.saveAll(entities);
        }));
    }

    @Override
    public Single<Outcome> orderChargeProduct(ShippingAddress shippingAddress) {
        // The shipping address is turned into the request body by the mapper; the API's Outcome is
        // returned as it is.
        return chargeApi.orderChargeProduct(mapper.toChargeProductBody(shippingAddress));
    }
}
