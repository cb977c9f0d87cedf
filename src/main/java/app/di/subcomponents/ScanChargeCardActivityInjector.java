/*
 * Declares a method that injects dependencies into a ScanChargeCardActivity; its Builder takes a
 * ScanChargeCardModule through ModuleBuilder.
 */
package app.di.subcomponents;

import app.di.component.ModuleBuilder;
import app.di.modules.flow.ScanChargeCardModule;

import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;

public interface ScanChargeCardActivityInjector {
	void injectScanChargeCardActivity(ScanChargeCardActivity activity);

	interface Builder extends ModuleBuilder<ScanChargeCardActivityInjector, ScanChargeCardModule> {
	}
}
