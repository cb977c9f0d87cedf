/*
 * Maps one backend history record to a SettledSession: access type, energy in kWh, optional cost,
 * a one-line location address and the customer's matching charge card. The fields are final and
 * each call reads only its arguments and the injected formatter, so one instance can map any
 * number of records.
 */
package app.backend.mapping;

import app.charging.session.ChargerState;
import app.charging.session.SettledSession;
import app.optional.Optional;
import app.time.duration.CurrencyCode;
import app.time.duration.EvseId;
import app.time.duration.Id;
import app.time.duration.Instant;
import app.time.duration.KilowattHour;
import app.time.duration.Money;
import app.time.duration.Operator;
import app.time.duration.SessionId;
import com.brinobex.data.backend.model.HistorySessionBackendEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a currency mapper and an address formatter; both are required non-null. Maps one item of
 * the backend session history to a settled session.
 */
public final class CurrencyAddress {
    public final CountryNameFormatter addressMapper;
    public final CurrencyMapper currencyMapper;

    public CurrencyAddress(CurrencyMapper currencyMapper, CountryNameFormatter toAddress) {
        Intrinsics.checkNotNullParameter(currencyMapper, "currencyMapper");
        Intrinsics.checkNotNullParameter(toAddress, "toAddress");
        this.currencyMapper = currencyMapper;
        this.addressMapper = toAddress;
    }

    /**
     * The session is matched to the customer's charge card by RFID (null when none of the cards
     * matches). A volume in Wh is turned into kWh; a missing price gives no cost. The address is
     * street, city and country name, as for a location.
     */
    public SettledSession invoke(List<ChargerState.Present> lanleVia, SessionId id, HistorySessionBackendEntity item) {
        Intrinsics.checkNotNullParameter(lanleVia, "lanleVia");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(item, "item");
        // Only a case-insensitive "home" gives HOME; any other text, and a null access, give
        // PUBLIC because equalsIgnoreCase(null) is false.
        SettledSession.AccessType access = "home".equalsIgnoreCase(item.access)
                ? SettledSession.AccessType.HOME : SettledSession.AccessType.PUBLIC;
        KilowattHour volume = null;
        if (item.volume != null && item.volume.value != null) {
            // Parsing throws NumberFormatException on non-numeric text; a value of "12500" with
            // unit "Wh" becomes 12.5 kWh, while any other unit, including null, is taken as
            // already in kWh.
            double value = Double.parseDouble(item.volume.value);
            volume = new KilowattHour("Wh".equalsIgnoreCase(item.volume.unit) ? value / 1000 : value);
        }
        // Amount and currency must both be present; the amount is parsed as a double, so "7.35"
        // with "EUR" gives Money(EUR, 7.35).
        Optional<Money> cost = item.price == null || item.price.amount == null || item.price.currency == null
                ? Optional.None.INSTANCE
                : new Optional.Some<>(new Money(new CurrencyCode(item.price.currency), Double.parseDouble(item.price.amount)));
        HistorySessionBackendEntity.ChargePoint chargePoint = item.chargePoint;
        List<String> parts = new ArrayList<>();
        // item.chargePoint must be non-null here. A null street or city is skipped, and the
        // country is added only when the lookup finds a name.
        if (chargePoint.address != null) {
            if (chargePoint.address.address != null) parts.add(chargePoint.address.address);
            if (chargePoint.address.city != null) parts.add(chargePoint.address.city);
            String country = addressMapper.countryNameLookup.findCountryName(new Iso3CountryMatcher(chargePoint.address.countryCode));
            if (country != null) parts.add(country);
        }
        // With separator ", " the parts read "street, city, country", and no parts give an empty
        // string. A null operator becomes an empty name, while a null serial or EVSE id stays
        // null.
        SettledSession.Location location = new SettledSession.Location(
                new Operator(chargePoint.operator == null ? "" : chargePoint.operator),
                chargePoint.serial == null ? null : new Id(chargePoint.serial),
                String.join(addressMapper.separator, parts),
                chargePoint.evseId == null ? null : new EvseId(chargePoint.evseId));
        ChargerState.Present chargeCard = null;
        String rfId = item.chargeToken == null ? null : item.chargeToken.rfId;
        // The first card whose RFID matches ignoring case wins; with no token or no RFID nothing
        // matches and the card stays null.
        for (ChargerState.Present card : lanleVia) {
            if (rfId != null && rfId.equalsIgnoreCase(card.rfId.value)) {
                chargeCard = card;
                break;
            }
        }
        // startedAt and endedAt must be non-null; their millisecond values become the start and
        // end instants.
        return new SettledSession(id, access, new Instant(item.startedAt.getMillis()), new Instant(item.endedAt.getMillis()),
                volume, cost, location, chargeCard);
    }
}
