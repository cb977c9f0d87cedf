/*
 * Converts an optional stored user details entity into a Required customer details value. Some
 * becomes Present, with the entity's fields copied into the model types. None becomes Missing.
 */
package app.repository;

import entity.model.UserDetailsEntity;
import app.charging.session.CustomerDetails;
import app.charging.session.CustomerId;
import app.charging.session.IsoCode;
import app.time.duration.Email;
import app.optional.Optional;
import app.optional.Required;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;

import java.util.Objects;

/**
 * Maps the stored user details entity, when present, to the customer details model.
 */
public final class UserDetailsMapper<T, R> implements Function {
  public final UserDetailsRepository repository;

  public UserDetailsMapper(UserDetailsRepository userRepository) {
    this.repository = userRepository;
  }

  @Override 
  public Object apply(Object obj) {
    Optional optional = (Optional) obj;
    if (optional instanceof Optional.Some) {
      UserDetailsEntity entity = (UserDetailsEntity) ((Optional.Some) optional).value;
      // The customer id and the country are unwrapped from the entity and rewrapped in the model's
      // own id and iso code types.
      CustomerId customerId = new CustomerId(entity.customerId.value);
      String email = entity.email;
      // An entity without an email throws NullPointerException here, rather than producing details
      // with a null email.
      Objects.requireNonNull(email);
      CustomerDetails customerDetails = new CustomerDetails(customerId, entity.firstName, entity.lastName,
          new Email(email), entity.sessionHistoryUrl, new IsoCode(entity.country.value));
      return new Required.Present<>(customerDetails);
    } else if (optional instanceof Optional.None) {
      // No stored entity gives Missing, a normal value, not an error.
      return Required.Missing.INSTANCE;
    } else {
      // Only Some and None are handled; any other Optional subtype throws.
      throw new NoWhenBranchMatchedException();
    }
  }
}
