package app.session.providers

/**
 * Module that supplies the [app.charging.ChargeNotifier]; its binding is the `requireImpl`
 * extension in CommonExtensionsKt.
 */
class ChargeNotifierModule
