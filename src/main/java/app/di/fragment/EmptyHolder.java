/*
 * Module type extending ModuleTemplate that declares no fields, constructors or methods of its
 * own.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;

public final class EmptyHolder extends ModuleTemplate {}
