/*
 * Empty abstract class serving as the upper bound for module types in ComponentBuilder.
 */
package app.di.module;

public abstract class ModuleTemplate {
}
