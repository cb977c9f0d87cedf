/*
 * Builder that takes its module through chainable withModule calls before build produces the
 * ComponentDef-bounded component.
 */
package app.di.component;

import app.di.module.ModuleTemplate;

public interface ComponentBuilder<C extends app.di.scope.ComponentDef<?>, M extends ModuleTemplate> {

    C build();

    ComponentBuilder<C, M> withModule(M module);
}
