package app.di.activity2;

import app.di.module.BaseModule;

/**
 * A BaseModule subclass that declares no fields or methods.
 */
public class SettingsActivityInjector extends BaseModule {

}
