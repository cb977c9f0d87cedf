/*
 * Turns an optional fee amount from the backend into a Fee.Rate, treating missing or tiny amounts
 * as not applicable, and keeps the given CurrencyMapper in its formatter field.
 */
package app.backend.mapping;

import app.charging.session.Fee;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AmountMapper {
	public final CurrencyMapper formatter;

	public AmountMapper(@NotNull CurrencyMapper currencyMapper) {
		Intrinsics.checkNotNullParameter(currencyMapper, "currencyMapper");
		this.formatter = currencyMapper;
	}

	// amounts below 0.0001 (negative ones included) count as zero
	public final boolean isNullOrZero(@Nullable Double d) {
		return d == null || d.doubleValue() < 0.0001;
	}

	/**
	 * Example: null or 0.00005 gives NotApplicable, while 2.5 gives Apply(2.5). The not-null check
	 * cannot fail here, because isNullOrZero has already excluded null.
	 */
	@NotNull
	public final Fee.Rate toAmount(@Nullable Double d) {
		if (isNullOrZero(d)) {
			return Fee.Rate.NotApplicable.INSTANCE;
		}
		Intrinsics.checkNotNull(d);
		return new Fee.Rate.Apply(d.doubleValue());
	}
}
