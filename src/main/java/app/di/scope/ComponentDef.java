/*
 * Empty generic interface that bounds the component type produced by ComponentBuilder.
 */
package app.di.scope;

public interface ComponentDef<C> {
}
