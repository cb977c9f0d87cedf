/*
 * Streams the list of models, each emission being a whole list.
 */
package app.subscription.countries;

import app.charging.session.Model;

import io.reactivex.Observable;

import java.util.List;

public interface ModelRepository {
    Observable<List<Model>> getModels();
}
