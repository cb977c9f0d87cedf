package app.filter.domain;

import app.charging.session.Filter;

import kotlin.Unit;

import v1.c.x;

/**
 * Stores a filter; emits Unit when done.
 */
public interface SaveFilter {
   x<Unit> saveFilter(Filter filter);
}
