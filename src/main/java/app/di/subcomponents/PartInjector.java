/*
 * Declares a method that injects dependencies into an HcMainActivity; its Builder takes a
 * ScopeBaseK.
 */
package app.di.subcomponents;

import app.di.activity2.ScopeBaseK;
import app.di.component.ModuleBuilder;
import app.hc.main.HcMainActivity;

public interface PartInjector {
	void injectPart(HcMainActivity activity);

	interface Builder extends ModuleBuilder<PartInjector, ScopeBaseK> {
	}
}
