/*
 * Picks one still-valid shipping address from a list of stored addresses. An address is kept only
 * while the current time is before its lastUpdated millis plus the repository's timeout. The kept
 * addresses are sorted with AddressTimeComparator, and the last one in that order becomes a
 * ShippingAddress.Address wrapped in Optional.Some. If no address survives the filter, the result
 * is Optional.None.
 */
package app.repository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.charging.session.ShippingAddress;
import app.charging.session.IsoCode;
import app.time.duration.Day;
import java.util.concurrent.TimeUnit;
import app.optional.Optional;
import entity.model.AddressEntity;
import entity.model.IsoCodeEntity;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecentAddressMapper<T, R> implements Function {
    public final UserDetailsRepository outer;

    @Override
    public Object apply(Object obj) {
        Iterable iterable = (List) obj;
        Intrinsics.checkParameterIsNotNull(iterable, "addresses");
        ArrayList arrayList = new ArrayList<>();
        for (Object next : iterable) {
            AddressEntity addressEntity = (AddressEntity) next;
            UserDetailsRepository repository = this.outer;
            Objects.requireNonNull(repository);
            long currentTimeMillis = System.currentTimeMillis();
            long lastUpdated = addressEntity.lastUpdated.millis;
            Day timeout = repository.timeout;
            Intrinsics.checkParameterIsNotNull(timeout, "other");
            // The timeout is in seconds and is converted to millis before it is added; for
            // example, a lastUpdated of 1,000,000 ms with a 3,600 s timeout gives an expiry of
            // 4,600,000 ms.
            long expiry = TimeUnit.SECONDS.toMillis(timeout.getSeconds()) + lastUpdated;
            // keep only addresses whose timeout has not passed yet
            if (v1.c.l0.a.i(Long.valueOf(currentTimeMillis), Long.valueOf(expiry)) < 0) {
                arrayList.add(next);
            }
        }
        List sorted = CollectionsKt.sortedWith(arrayList, new AddressTimeComparator<>());
        Intrinsics.checkParameterIsNotNull(sorted, "$this$lastOrNull");
        // The element at the end of the comparator's order is taken; an empty list after filtering
        // gives null here and so Optional.None below.
        AddressEntity addressEntity2 = (AddressEntity) (sorted.isEmpty() ? null : sorted.get(sorted.size() - 1));
        Optional result;
        if (addressEntity2 != null) {
            String str2 = addressEntity2.city;
            String str3 = addressEntity2.postalCode;
            String str4 = addressEntity2.streetAddress;
            UserDetailsRepository repository = this.outer;
            IsoCodeEntity country = addressEntity2.country;
            Objects.requireNonNull(repository);
            String code = country.value;
            // Only the country's raw code string is carried over into the domain IsoCode.
            IsoCode isoCode = new IsoCode(code);
            ShippingAddress.Address address = new ShippingAddress.Address(isoCode, str2, str3, str4);
            result = new Optional.Some<>(address);
        } else {
            result = Optional.None.INSTANCE;
        }
        return result;
    }

    public RecentAddressMapper(UserDetailsRepository loadRecent) {
        this.outer = loadRecent;
    }
}
