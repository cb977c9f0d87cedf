/*
 * Non-final BaseModule subclass that declares no members of its own.
 */
package app.di.activity2;

import app.di.module.BaseModule;

public class ScopeBaseR extends BaseModule {
}
