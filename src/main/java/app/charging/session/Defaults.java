package app.charging.session;

/**
 * Holds shared default rule instances for building filters.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    /**
     * The three flag defaults all carry enabled false.
     */
    public static final TwoStateRule DISABLED_FLAG_A = new TwoStateRule(false);

    public static final TwoStateRule DISABLED_FLAG_C = new TwoStateRule(false);

    public static final TwoStateRule DISABLED_FLAG_D = new TwoStateRule(false);
    /**
     * Power rule with value 0 and a null second argument.
     */
    public static final PowerRule EMPTY_POWER = new PowerRule(0);

    /**
     * The filter's defaults under the names its builders use: available, card and start-stop
     * flags in the order of the filter's fields, and no power bound.
     */
    public static final TwoStateRule DEFAULT_AVAILABLE = DISABLED_FLAG_A;

    public static final TwoStateRule DEFAULT_SUPPORT_TNM_CARD = DISABLED_FLAG_C;

    public static final TwoStateRule DEFAULT_SUPPORT_START_STOP = DISABLED_FLAG_D;

    public static final TwoStateRule AVAILABLE_ONLY = DEFAULT_AVAILABLE;

    public static final TwoStateRule FREE_ONLY = DEFAULT_SUPPORT_TNM_CARD;

    public static final TwoStateRule FAST_ONLY = DEFAULT_SUPPORT_START_STOP;

    public static final PowerRule MIN_POWER = EMPTY_POWER;
}
