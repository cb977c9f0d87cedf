/*
 * Declares a store that saves a literal TextOptional filter and streams the stored TextOptional
 * filters.
 */
package app.charging.repository;

import app.charging.session.TextOptional;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ConnectorStore {
    Completable saveFilter(TextOptional.Literal literal);

    Observable<TextOptional> observeFilters();
}
