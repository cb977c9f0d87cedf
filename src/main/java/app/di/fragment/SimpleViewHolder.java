/*
 * Module type extending ModuleTemplate that adds no fields, constructors or methods.
 */
package app.di.fragment;

import app.di.module.ModuleTemplate;

public class SimpleViewHolder extends ModuleTemplate {}
