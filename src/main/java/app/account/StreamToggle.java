/*
 * Contract with a single setter that takes an enabled flag; it defines no getter.
 */
package app.account;

public interface StreamToggle {
  void setEnabled(boolean enabled);
}
