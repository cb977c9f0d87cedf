package app.subscription.countries;

/**
 * The permission repository under the name LanleViaPresenter and its factory know it by: the
 * factory hands it on where a PermissionRepository is read.
 */
public interface LanleViaRepository extends PermissionRepository {
}
