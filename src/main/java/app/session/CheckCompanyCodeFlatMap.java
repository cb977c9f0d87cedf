/*
 * Maps an optional customer to a stream that says whether that customer has a company code. A
 * Missing customer gives a single false. A Present customer gives the company code states observed
 * for its id, each turned into true or false.
 */
package app.session;

import app.charging.session.CustomerDetails;
import app.optional.Required;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class CheckCompanyCodeFlatMap<T, R> implements Function {
    public final CompanyUserChecker parent;

    @Override
    public Object apply(Object o) {
        Required it = (Required) o;
        Observable result;
        x1.m.b.i.d(it, "it");
        if (!(it instanceof Required.Missing)) {
            if (!(it instanceof Required.Present)) {
                // Reached only for a Required subtype other than Missing and Present.
                throw new kotlin.NoWhenBranchMatchedException();
            }

            // Each time the repository emits a code state for the customer's id,
            // IsCompanyCodePresent turns it into a Boolean.
            result = parent.userCompanyCodeRepository.observeCompanyCode(((CustomerDetails) ((Required.Present) it).value).id)
                    .map(IsCompanyCodePresent.INSTANCE);
        } else {
            result = Observable.just(Boolean.FALSE);
        }

        return result;
    }

    public CheckCompanyCodeFlatMap(CompanyUserChecker parent) {
        this.parent = parent;
    }
}
