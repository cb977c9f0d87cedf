/*
 * Consumer that sets the profile view's favourite-displayed flag to the negation of each Boolean
 * it receives, so true sets it to false. A null Boolean throws NullPointerException when unboxed.
 */
package app.charging2;

import app.presentation.ProfileView;
import io.reactivex.functions.Consumer;

public final class InvertedBooleanConsumer<T> implements Consumer {
    public final LocationDetailPresenter presenter;
    public final ProfileView viewModel;

    public InvertedBooleanConsumer(LocationDetailPresenter locationDetailPresenter, ProfileView profileView) {

        this.presenter = locationDetailPresenter;
        this.viewModel = profileView;
    }

    @Override
    public void accept(Object t) {

        ProfileView profileView = this.viewModel;
        Boolean bool = (Boolean) t;

        profileView.setFavouriteDisplayed(!bool);
    }
}
