/*
 * Maps a list result to an optional value: an empty list gives None, a single element gives Some,
 * and two or more throw IllegalArgumentException with the stored MissingValueException attached as
 * its cause.
 */
package app.charging.dao;

import app.guard.MissingValueException;
import app.optional.Optional.None;
import app.optional.Optional.Some;
import io.reactivex.functions.Function;

import java.util.List;

public final class SingleResultMapper
	<T, R> implements Function<T, R> {
	public final MissingValueException cause;

	@Override
	public Object apply(Object value) {
		List list = (List) value;
		Object result;
		if (list.isEmpty()) {
			result = None.INSTANCE;
		} else if (list.size() != 1) {
			throw new IllegalArgumentException("Sequence contains more than one entity!",
				this.cause);
		} else {
			result = new Some<Object>(x1.i.l.n(list));
		}

		return result;
	}

	public SingleResultMapper(MissingValueException cause) {
		this.cause = cause;
	}
}
