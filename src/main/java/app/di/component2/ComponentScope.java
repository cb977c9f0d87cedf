/*
 * Empty marker interface with no members, carrying no behavior of its own.
 */
package app.di.component2;

public interface ComponentScope {

}
