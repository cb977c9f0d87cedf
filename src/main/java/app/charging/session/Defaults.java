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
}
