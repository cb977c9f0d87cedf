/*
 * Declares no members; NullCheckedProvider only requires that an instance is non-null.
 */
package app.session.providers;

public class EmptyLocalStatusModule {

}
