/*
 * After an account result arrives, submits the marketing email option with the given policy and
 * then hands the incoming result to ChargeTypeMapper.
 */
package app.business.details;

import app.account.EmailResult;
import app.charging.session.OptPolicy;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class ResultRepeatMapper<T, R> implements Function<EmailResult, io.reactivex.Single<EmailResult>> {
    public final AddAccountViewModel viewModel;
    public final OptPolicy policy;

    public ResultRepeatMapper(AddAccountViewModel addAccountViewModel, OptPolicy optPolicy) {
        this.viewModel = addAccountViewModel;
        this.policy = optPolicy;
    }

    @Override
    public io.reactivex.Single<EmailResult> apply(EmailResult obj) {
        EmailResult emailResult = (EmailResult) obj;
        io.reactivex.Flowable submission = this.viewModel.getSubmitEmailMktOption().update(this.policy).toFlowable();
        // Retry the submission up to 3 times, then continue with the original result.
        Predicate predicate = v1.c.i0.b.a.g_4;
        // On an error, retry subscribes to the submission again, but only while the predicate
        // accepts that error. singleOrError then fails if the submission emits no item or more
        // than one.
        io.reactivex.Flowable retried = submission.retry(3L, predicate);
        return retried.singleOrError().flatMap(new ChargeTypeMapper<>(emailResult));
    }
}
