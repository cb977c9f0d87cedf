/*
 * Marker interface with no members, implemented by AccountSetupViewModel.
 */
package app.business.details;

public interface ViewModelMarker {
}
