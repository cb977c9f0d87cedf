/*
 * Produces a fresh PermissionStore with an empty relay map on every get call; INSTANCE is the
 * shared factory.
 */
package app.charging.repository.impl;

public final class PermissionStoreFactory implements w1.a.a<PermissionStore> {
  public static final PermissionStoreFactory INSTANCE = new PermissionStoreFactory();

  @Override
  public PermissionStore get() {
    return new PermissionStore();
  }
}
