/*
 * Kotlin function object of one argument (hence super(1)) that turns the has-orders flag into a
 * tracking call on the view model's analytics.
 */
package app.business.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once a charge card has been registered and the user's charge-card orders have been looked
 * up (and refreshed when there are any): the success is tracked, labelled with whether the user has
 * ordered a card in the app.
 */
public final class RegisterTokenSuccessHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final /* synthetic */ AddChargeCardViewModel viewModel;

    public RegisterTokenSuccessHandler(AddChargeCardViewModel addChargeCardViewModel) {
        super(1);
        this.viewModel = addChargeCardViewModel;
    }

    @Override
    public Unit invoke(Boolean hasOrders) {
        // hasOrders is unboxed, so a null would throw. True gives the label ordered_in_app and
        // false gives not_ordered_in_app.
        this.viewModel.analytics.trackEvent("charge_card_activation", "register_token_success",
                hasOrders ? "ordered_in_app" : "not_ordered_in_app");
        return Unit.INSTANCE;
    }
}
