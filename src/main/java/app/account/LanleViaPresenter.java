/*
 * Holds a LanleViaSource, a SelectedChargeCardRemover and a LanleViaRepository, each passed to i.d
 * before it is stored; it has no methods of its own, and AccountListener adds none.
 */
package app.account;

import app.chargecard.LanleViaSource;
import app.chargecard.SelectedChargeCardRemover;
import app.subscription.countries.LanleViaRepository;

import x1.m.b.i;

public final class LanleViaPresenter implements AccountListener {
  public final LanleViaRepository repository;
  public final LanleViaSource getLanleVia;
  public final SelectedChargeCardRemover refreshLanleVia;

  public LanleViaPresenter(LanleViaSource getLanleVia, SelectedChargeCardRemover refreshLanleVia, LanleViaRepository repository) {
    i.d(getLanleVia, "getLanleVia");
    i.d(refreshLanleVia, "refreshLanleVia");
    i.d(repository, "repository");
    this.getLanleVia = getLanleVia;
    this.refreshLanleVia = refreshLanleVia;
    this.repository = repository;
  }
}
