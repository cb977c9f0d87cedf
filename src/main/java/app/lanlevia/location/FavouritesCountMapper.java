/*
 * Maps the favourites list to a PropertyChange built from its size, for the presenter's last
 * refresh step.
 */
package app.lanlevia.location;

import io.reactivex.functions.Function;
import java.util.Collection;
import java.util.List;

public final class FavouritesCountMapper<T, R> implements Function {

    public final UserPropertiesPresenter presenter;

    public FavouritesCountMapper(UserPropertiesPresenter userPropertiesPresenter) {
        this.presenter = userPropertiesPresenter;
    }

    @Override
    public Object apply(Object obj) {
        Collection list = (List) obj;
        x1.m.b.i.d(list, "it");
        // Only the count is used: a list of 4 favourites gives changeForIndex(4), and an empty
        // list gives changeForIndex(0).
        return presenter.userProperties.changeForIndex(list.size());
    }
}
