/*
 * Holds three dependencies that are fixed at construction and read by other code. Each one is
 * passed with its parameter name to i.d before any field is assigned. All three are public final
 * fields, so readers use them directly and cannot replace them.
 */
package app.charging2;

import app.chargecard.LanleViaSource;
import app.chargecard.SelectedChargeCardRemover;
import app.subscription.countries.ChargeTokenOrderRepository;

import x1.m.b.i;

/**
 * What the activation-card reminder reads when its alarm fires: the card refresh, the card stream
 * and the stored charge-token orders.
 */
public final class ActivationCardHolder {
    public final SelectedChargeCardRemover refreshLanleVia;
    public final LanleViaSource getLanleVia;
    public final ChargeTokenOrderRepository chargeTokenOrderRepository;

    public ActivationCardHolder(SelectedChargeCardRemover refreshLanleVia, LanleViaSource getLanleVia,
                                ChargeTokenOrderRepository chargeTokenOrderRepository) {
        i.d(refreshLanleVia, "refreshLanleVia");
        i.d(getLanleVia, "getLanleVia");
        i.d(chargeTokenOrderRepository, "chargeTokenOrderRepository");
        this.refreshLanleVia = refreshLanleVia;
        this.getLanleVia = getLanleVia;
        this.chargeTokenOrderRepository = chargeTokenOrderRepository;
    }
}
