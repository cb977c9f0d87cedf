package app.backend.mapping;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a currency mapper and an address formatter; both are required non-null.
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
}
