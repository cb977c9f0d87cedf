/*
 * Exposes the main scheduler, an activation card holder and a profile view through getters, plus a
 * nested Builder based on SimpleBuilder.
 */
package app.di.provision;

import app.charging2.ActivationCardHolder;
import app.di.component.SimpleBuilder;
import app.presentation.ProfileView2;

import io.reactivex.Scheduler;

public interface SessionComponent {
	Scheduler getMainScheduler();
	ActivationCardHolder getStore();
	ProfileView2 getProfileView();

	interface Builder extends SimpleBuilder<SessionComponent> {
	}
}
