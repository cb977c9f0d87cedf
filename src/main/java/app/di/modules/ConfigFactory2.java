/*
 * A shared singleton whose get() returns the same ComputationMainSchedulers.INSTANCE on every
 * call.
 */
package app.di.modules;

import app.scheduler.ComputationMainSchedulers;

public final class ConfigFactory2 implements w1.a.a {
    public static final ConfigFactory2 INSTANCE = new ConfigFactory2();

    @Override
    public Object get() {
        return ComputationMainSchedulers.INSTANCE;
    }
}
