/*
 * Maps the user's charge-token SortOrder to a PropertyChange through changeForCardsGroups on the
 * presenter's CardsChangeSource.
 */
package app.lanlevia.location;

import app.chargecard.SortOrder;
import io.reactivex.functions.Function;

public final class UserGroupMapper<T, R> implements Function {

    public final UserPropertiesPresenter presenter;

    public UserGroupMapper(UserPropertiesPresenter userPropertiesPresenter) {
        this.presenter = userPropertiesPresenter;
    }

    @Override
    public Object apply(Object obj) {
        SortOrder sortOrder = (SortOrder) obj;
        x1.m.b.i.d(sortOrder, "it");
        // userProperties is read from the presenter when apply runs, not when the mapper is built.
        return presenter.userProperties.changeForCardsGroups(sortOrder);
    }
}
