/*
 * Extends SimpleBuilder with a withModule step that returns the builder for chaining.
 */
package app.di.component;

public interface ModuleBuilder<C, M> extends SimpleBuilder<C> {

    ModuleBuilder<C, M> withModule(M module);
}
