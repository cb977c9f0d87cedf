/*
 * Turns the failure reason held by the owning SearchActionMapper into a one-shot dialog stream.
 * The message is chosen by the Reason subtype and by whether the selected charge point reports its
 * own operator. The mapper then waits for the first UI event that ErrorEventSelector accepts and
 * maps that event to a Retry for the charging session.
 */
package app.business.details;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import app.charging.session.ChargePointState;
import app.charging.session.ChargingSession;
import app.error.Reason;
import app.optional.Required;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageMapper<T, R> implements Function {

    public final SearchActionMapper context;

    public final ChargingSession resources;

    public ErrorMessageMapper(SearchActionMapper searchActionMapper, ChargingSession chargingSession) {
        this.context = searchActionMapper;
        this.resources = chargingSession;
    }

    @Override
    public final Object apply(Object o) {
        Required l = (Required) o;
        Observable messageTask;
        boolean isOperatedByProvider;
        Intrinsics.checkNotNullParameter(l, "l");
        // The flag is true only when the Required is Present and its Detailed point reports
        // isOwnOperator; any other Required counts as not own-operated.
        isOperatedByProvider = l instanceof Required.Present && ((ChargePointState.Detailed) ((Required.Present) l).value).isOwnOperator();
        // The Reason stored in the context's locationService field selects one of the branches
        // below.
        Reason particularError = this.context.locationService;
        // In most branches the own-operator case uses the string variant ending in _tnm and shows
        // it through observeRetry, while other points get the plain string through observeMessage.
        if (particularError instanceof Reason.Offline) {
            if (isOperatedByProvider) {
                messageTask = this.context.mapPresenter.observeRetry(com.brinobex.businessapp.R.string.error_internal_error_tnm);
            } else {
                messageTask = this.context.mapPresenter.observeMessage(com.brinobex.businessapp.R.string.error_internal_error);
            }
            Intrinsics.checkNotNullExpressionValue(messageTask, "if (isOperatedByProvider…                        }");
        } else if (particularError instanceof Reason.Busy) {
            if (isOperatedByProvider) {
                messageTask = this.context.mapPresenter.processingProvider.get().showRetryError(com.brinobex.businessapp.R.string.error_service_unavailable_tnm);
            } else {
                messageTask = this.context.mapPresenter.activeProvider.get().showRetryDialog(com.brinobex.businessapp.R.string.error_service_unavailable);
            }
            Intrinsics.checkNotNullExpressionValue(messageTask, "if (isOperatedByProvider…                        }");
        } else if (particularError instanceof Reason.Denied) {
            messageTask = this.context.mapPresenter.observeRetry(com.brinobex.businessapp.R.string.error_charge_token_not_supported);
            Intrinsics.checkNotNullExpressionValue(messageTask, "view.showCallProviderSu…                        )");
        } else if (particularError instanceof Reason.Invalid) {
            if (isOperatedByProvider) {
                messageTask = this.context.mapPresenter.observeRetry(com.brinobex.businessapp.R.string.error_session_invalid_tnm);
            } else {
                messageTask = this.context.mapPresenter.observeMessage(com.brinobex.businessapp.R.string.error_session_invalid);
            }
            Intrinsics.checkNotNullExpressionValue(messageTask, "if (isOperatedByProvider…                        }");
        } else if (particularError instanceof Reason.Expired) {
            if (isOperatedByProvider) {
                messageTask = this.context.mapPresenter.observeRetry(com.brinobex.businessapp.R.string.error_ev_not_connected_to_evse_tnm);
            } else {
                messageTask = this.context.mapPresenter.observeMessage(com.brinobex.businessapp.R.string.error_ev_not_connected_to_evse);
            }
            Intrinsics.checkNotNullExpressionValue(messageTask, "if (isOperatedByProvider…                        }");
        } else if (particularError instanceof Reason.Cancelled) {
            messageTask = this.context.mapPresenter.observeChoice(com.brinobex.businessapp.R.string.error_evse_in_use);
            Intrinsics.checkNotNullExpressionValue(messageTask, "view.showNoActionErrorMe…string.error_evse_in_use)");
        } else if (particularError instanceof Reason.Unsupported) {
            if (isOperatedByProvider) {
                messageTask = this.context.mapPresenter.observeRetry(com.brinobex.businessapp.R.string.error_evse_out_of_service_tnm);
            } else {
                messageTask = this.context.mapPresenter.observeMessage(com.brinobex.businessapp.R.string.error_evse_out_of_service);
            }
            Intrinsics.checkNotNullExpressionValue(messageTask, "if (isOperatedByProvider…                        }");
        } else if (particularError instanceof Reason.Closed) {
            if (isOperatedByProvider) {
                messageTask = this.context.mapPresenter.observeRetry(com.brinobex.businessapp.R.string.error_evse_not_found_tnm);
            } else {
                messageTask = this.context.mapPresenter.observeMessage(com.brinobex.businessapp.R.string.error_evse_not_found);
            }
            Intrinsics.checkNotNullExpressionValue(messageTask, "if (isOperatedByProvider…                        }");
        } else if (particularError instanceof Reason.Missing) {
            messageTask = this.context.mapPresenter.observeChoice(com.brinobex.businessapp.R.string.error_evse_not_supported);
            Intrinsics.checkNotNullExpressionValue(messageTask, "view.showNoActionErrorMe…                        )");
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // firstElement turns the filtered stream into a Maybe. If the dialog stream completes
        // without an accepted event, no Retry is produced.
        return messageTask.filter(ErrorEventSelector.INSTANCE).firstElement().map(new UiEventMapper2<>(this));
    }
}
