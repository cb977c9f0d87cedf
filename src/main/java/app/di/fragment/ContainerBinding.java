/*
 * A ModuleTemplate subclass that declares no fields or methods of its own.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;

public final class ContainerBinding extends ModuleTemplate {}
