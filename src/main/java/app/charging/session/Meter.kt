package app.charging.session

/**
 * A distance in whole meters.
 */
@JvmInline
value class Meter(val value: Long)
