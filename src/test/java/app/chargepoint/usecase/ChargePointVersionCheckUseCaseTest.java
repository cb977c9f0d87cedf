/*
 * Checks that the firmware gate maps a version string to Refreshed or Stale through the static
 * compareVersion, with a fresh use case for every call. The cases pin both sides of the minimum:
 * versions with more parts, fewer parts, a trailing zero part, and parts that compare differently
 * as numbers than as text.
 */
package app.chargepoint.usecase;

import static org.junit.Assert.assertSame;

import app.common.state.FirmwareVersion;

import org.junit.Test;

/**
 * The firmware check: the charge point may use the new features when its firmware is at least
 * 1.11.1.1, compared part by part as numbers.
 */
public class ChargePointVersionCheckUseCaseTest {

    /**
     * The constructor gets null, so these cases only hold while compareVersion decides from the
     * version it is given.
     */
    private static Refresher.RefreshResult check(String version) {
        ChargePointVersionCheckUseCase useCase = new ChargePointVersionCheckUseCase(null);
        return ChargePointVersionCheckUseCase.compareVersion(useCase, new FirmwareVersion(version));
    }

    @Test
    public void versionsAtOrAboveTheMinimumAreRefreshed() {
        // assertSame shows that both results are shared singletons, not values built on each call.
        assertSame(Refresher.RefreshResult.Refreshed.INSTANCE, check("1.11.1.1"));
        assertSame(Refresher.RefreshResult.Refreshed.INSTANCE, check("1.12"));
        // The fourth part 2 already exceeds the minimum's 1, so the extra fifth part 5 cannot
        // change the outcome.
        assertSame(Refresher.RefreshResult.Refreshed.INSTANCE, check("1.11.1.2.5"));
        assertSame(Refresher.RefreshResult.Refreshed.INSTANCE, check("2"));
    }

    @Test
    public void theMinimumWithTrailingZeroPartsIsRefreshed() {
        assertSame(Refresher.RefreshResult.Refreshed.INSTANCE, check("1.11.1.1.0"));
    }

    @Test
    public void versionsBelowTheMinimumAreStale() {
        assertSame(Refresher.RefreshResult.Stale.INSTANCE, check("1.11.1"));
        assertSame(Refresher.RefreshResult.Stale.INSTANCE, check("1.11.0.9"));
        // Stale because 9 < 11 as numbers, even though "9" sorts after "11" as text.
        assertSame(Refresher.RefreshResult.Stale.INSTANCE, check("1.9.9.9"));
    }
}
