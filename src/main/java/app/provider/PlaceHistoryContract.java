/*
 * Place history contract that adds nothing beyond the base URI and authority methods.
 */
package app.provider;

public interface PlaceHistoryContract extends ContentContract {
}
