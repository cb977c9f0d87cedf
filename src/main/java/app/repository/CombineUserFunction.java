/*
 * Pairs the waiting-change list with the customer details, so sync() gets both as one item. The
 * list is the first value of the Pair and the customer is the second.
 */
package app.repository;

import app.charging.session.CustomerDetails;

import io.reactivex.functions.BiFunction;

import java.util.List;

import app.util.pair.Pair;

public final class CombineUserFunction<T1, T2, R> implements BiFunction {
    public static final CombineUserFunction INSTANCE = new CombineUserFunction<>();

    @Override
    public final Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        CustomerDetails customerDetails = (CustomerDetails) obj2;
        return new Pair<>(list, customerDetails);
    }
}
