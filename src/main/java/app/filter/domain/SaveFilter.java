/*
 * Stores a Filter and signals completion with a Single of Unit.
 */
package app.filter.domain;

import app.charging.session.Filter;

import kotlin.Unit;

import io.reactivex.Single;

public interface SaveFilter {
   Single<Unit> saveFilter(Filter filter);
}
