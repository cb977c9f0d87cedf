/*
 * Supplies the ThreadSchedulers singleton, typed as Object, so every call returns that same
 * instance.
 */
package app.di.modules;

import app.scheduler.ThreadSchedulers;

import javax.inject.Provider;

public final class ConfigFactory implements Provider<Object> {
	public final AppModule module;

	public ConfigFactory(AppModule module) {
		this.module = module;
	}

	@Override
	public Object get() {
		return ThreadSchedulers.INSTANCE;
	}
}
