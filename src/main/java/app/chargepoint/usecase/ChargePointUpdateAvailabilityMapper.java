package app.chargepoint.usecase;

import app.optional.Required;
import io.reactivex.functions.Function;

/**
 * This is a stateless shared instance. Missing maps to Loaded and Present maps to Empty, whatever
 * the present value holds. Other Required subtypes throw.
 */
public final class ChargePointUpdateAvailabilityMapper<T, R> implements Function {
	public static final ChargePointUpdateAvailabilityMapper INSTANCE;

	@Override
	public Object apply(Object value) {
		Required it = (Required) value;
		Loader.LoadResult result;
		if(x1.m.b.i.a(it, Required.Missing.INSTANCE)) {
			result = (Loader.LoadResult) Loader.LoadResult.Loaded.INSTANCE;
		} else {
			if(!(it instanceof Required.Present)) {
				throw new kotlin.NoWhenBranchMatchedException();
			}

			result = (Loader.LoadResult) Loader.LoadResult.Empty.INSTANCE;
		}

		return result;
	}

	static {
		ChargePointUpdateAvailabilityMapper mapper = new ChargePointUpdateAvailabilityMapper();
		INSTANCE = mapper;
	}
}
