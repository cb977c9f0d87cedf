/*
 * Turns one address into an AddressEntity row and inserts it through the repository's addressDao
 * when the action runs.
 */
package app.repository;

import app.charging.session.ShippingAddress;
import app.optional.Optional;
import entity.model.AddressEntity;
import entity.model.IdHolder;
import entity.model.InstantEntity;
import entity.model.IsoCodeEntity;

import io.reactivex.functions.Action;

/**
 * Stores a shipping address for the current user, stamped with the time of saving, so it becomes
 * the user's most recent address.
 */
public final class SaveAddressAction implements Action {
    public final UserDetailsRepository repository;
    public final ShippingAddress.Address address;
    public final Optional.Some currentUser;

    public SaveAddressAction(UserDetailsRepository repository, ShippingAddress.Address address, Optional currentUser) {
        this.repository = repository;
        this.address = address;
        // This cast makes construction throw ClassCastException unless currentUser is a Some.
        this.currentUser = (Optional.Some) currentUser;
    }

    @Override
    public void run() {
        IdHolder user = (IdHolder) currentUser.value;
        // The timestamp is taken when run() executes, not when the action is built; the country
        // goes in as its value wrapped in IsoCodeEntity.
        repository.addressDao.insert(new AddressEntity(new InstantEntity(System.currentTimeMillis()), user.getId(),
                address.getCity(), address.getPostalCode(), address.getStreetAddress(),
                new IsoCodeEntity(address.getCountry().value)));
    }
}
