package app.subscription.countries;

import app.optional.Optional;
import app.optional.Required;
import app.charging.session.CustomerDetails;
import app.charging.session.OrderChargeTokenId;
import app.charging.session.ShippingAddress;

import io.reactivex.Observable;

public interface CustomerDetailsRepository {
    v1.c.b clearCustomer();

    /**
     * The customer and the shipping address come in different wrappers, Required and Optional.
     * Keep them apart when mapping.
     */
    Observable<Required<CustomerDetails>> observeCustomer();

    Observable<Optional<ShippingAddress.Address>> observeShippingAddress();

    v1.c.b saveOrder(OrderChargeTokenId orderChargeTokenId);

    v1.c.b saveShippingAddress(ShippingAddress.Address address);
}
