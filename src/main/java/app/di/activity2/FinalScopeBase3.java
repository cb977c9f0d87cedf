/*
 * Final subclass of BaseModule that adds no members and allows no subclasses.
 */
package app.di.activity2;

import app.di.module.BaseModule;

public final class FinalScopeBase3 extends BaseModule {
}
