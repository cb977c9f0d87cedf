/*
 * Refreshes and streams customer details, streams the shipping address, and saves an order id or a
 * shipping address, each asynchronously.
 */
package app.subscription.countries;

import app.optional.Optional;
import app.optional.Required;
import app.charging.session.CustomerDetails;
import app.charging.session.OrderChargeTokenId;
import app.charging.session.ShippingAddress;

import io.reactivex.Observable;

public interface CustomerDetailsRepository {
    io.reactivex.Completable refreshUser();

    Observable<Required<CustomerDetails>> observeCustomer();

    /**
     * The same customer stream under the names its callers use.
     */
    default Observable<Required<CustomerDetails>> observeCustomerDetails() {
        // Implementations need only observeCustomer. Overriding it changes observeCustomerDetails,
        // read and getCustomer too, since all three forward to it.
        return observeCustomer();
    }

    default Observable<Required<CustomerDetails>> read() {
        return observeCustomer();
    }

    default Observable<Required<CustomerDetails>> getCustomer() {
        return observeCustomer();
    }

    Observable<Optional<ShippingAddress.Address>> observeShippingAddress();

    io.reactivex.Completable saveOrder(OrderChargeTokenId orderChargeTokenId);

    io.reactivex.Completable saveShippingAddress(ShippingAddress.Address address);
}
