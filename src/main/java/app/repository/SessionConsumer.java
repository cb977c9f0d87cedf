/*
 * Stores user details that arrive wrapped in an Optional in the repository's local store.
 */
package app.repository;

import app.optional.Optional;
import entity.model.UserDetailsEntity;
import io.reactivex.functions.Consumer;

final public class SessionConsumer<T> implements Consumer {
    public final UserDetailsRepository service;

    public SessionConsumer(UserDetailsRepository repository) {
        this.service = repository;
    }

    @Override
    public void accept(Object obj) {
        Optional optional = (Optional) obj;
        // Only a Some value is inserted; an empty Optional or any other value is ignored without
        // error.
        if (optional instanceof Optional.Some) {
            this.service.usersDetailsLocalStore.insert((UserDetailsEntity) ((Optional.Some) optional).value);
        }
    }
}
