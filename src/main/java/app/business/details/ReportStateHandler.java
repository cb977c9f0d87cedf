/*
 * Updates a LoginView2 and screen tracking from the current User. An anonymous user is tracked
 * with an empty name and gets showMessage(false, "") and setLoading(false). A customer is tracked
 * with the secondary label and gets showMessage(true, primary label) and setLoading(true). Any
 * other User type changes nothing.
 */
package app.business.details;

import app.presentation.LoginView2;
import app.charging.session.User;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportStateHandler extends Lambda<Unit> implements Function1<User, Unit> {
    public final MoreViewModel viewModel;
    public final LoginView2 vehicleView;

    public ReportStateHandler(MoreViewModel moreViewModel, LoginView2 loginView) {
        super(1);
        this.viewModel = moreViewModel;
        this.vehicleView = loginView;
    }

    @Override
    public Unit invoke(User obj) {
        User user = (User) obj;
        x1.m.b.i.d(user, "it");
        // For an anonymous user, this one empty string serves as both the tracked screen name and
        // the message text.
        String str = "";
        if (user instanceof User.AnonymousUser) {
            this.viewModel.analytics.trackScreen(str);
            MoreViewModel moreViewModel = this.viewModel;
            LoginView2 loginView = this.vehicleView;
            Objects.requireNonNull(moreViewModel);
            loginView.showMessage(false, str);
            loginView.setLoading(false);
        } else if (user instanceof User.Customer) {
            User.Customer customer = (User.Customer) user;
            // The secondary label goes to tracking, while the primary label goes to the view
            // below.
            this.viewModel.analytics.trackScreen(customer.getSecondaryLabel());
            MoreViewModel moreViewModel2 = this.viewModel;
            LoginView2 loginView2 = this.vehicleView;
            Objects.requireNonNull(moreViewModel2);
            loginView2.showMessage(true, customer.getPrimaryLabel());
            loginView2.setLoading(true);
        }
        return Unit.INSTANCE;
    }
}
