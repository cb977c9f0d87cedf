/*
 * Maps a BackendProvider to the drawable id of its logo by testing its subtype in turn, returning
 * null when no branch matches. The return type is the boxed Integer so that the no-logo case can
 * be expressed; callers must check for null before using it as a resource id.
 */
package app.charging.model;

import com.brinobex.businessapp.R;

import app.charging.session.BackendProvider;

import x1.m.b.i;

public final class ProviderLogoKt {
  public static final Integer logoResource(BackendProvider $this$logo) {
    i.d($this$logo, "$this$logo");
    // The first two provider types share one logo; the checks run in order and the first matching
    // subtype wins.
    if ($this$logo instanceof BackendProvider.brinoBex || $this$logo instanceof BackendProvider.newmotionBusiness) {
      return R.drawable.logo_brinobex;
    }
    if ($this$logo instanceof BackendProvider.total) {
      return R.drawable.ic_logo_total;
    }
    if ($this$logo instanceof BackendProvider.opel) {
      return R.drawable.logo_opel;
    }
    if ($this$logo instanceof BackendProvider.flexCharge) {
      return R.drawable.logo_flexcharge;
    }
    if ($this$logo instanceof BackendProvider.lichtBlick) {
      return R.drawable.logo_lichtblick;
    }
    if ($this$logo instanceof BackendProvider.mtc) {
      return R.drawable.logo_mtc;
    }
    if ($this$logo instanceof BackendProvider.naturstrom) {
      return R.drawable.ic_logo_naturstrom;
    }
    if ($this$logo instanceof BackendProvider.radiuz) {
      return R.drawable.logo_radiuz;
    }
    if ($this$logo instanceof BackendProvider.shell) {
      return R.drawable.logo_shell;
    }
    if ($this$logo instanceof BackendProvider.trafineo) {
      return R.drawable.logo_aral_bp;
    }
    if ($this$logo instanceof BackendProvider.uta) {
      return R.drawable.ic_logo_uta;
    }
    if ($this$logo instanceof BackendProvider.xximo) {
      return R.drawable.logo_xximo;
    }
    if ($this$logo instanceof BackendProvider.chargEV) {
      return R.drawable.logo_chargev;
    }
    if ($this$logo instanceof BackendProvider.athlon) {
      return R.drawable.logo_athlon_color;
    }
    if ($this$logo instanceof BackendProvider.ford) {
      return R.drawable.ic_logo_ford;
    }
    if ($this$logo instanceof BackendProvider.arval) {
      return R.drawable.logo_arval_gradient;
    }
    if ($this$logo instanceof BackendProvider.TravelCard) {
      return R.drawable.logo_travelcard;
    }
    if ($this$logo instanceof BackendProvider.renault) {
      return R.drawable.logo_renault;
    }
    if ($this$logo instanceof BackendProvider.sonnen) {
      return R.drawable.ic_logo_sonnen_black;
    }
    if ($this$logo instanceof BackendProvider.mazda) {
      return R.drawable.ic_logo_mazda;
    }
    if ($this$logo instanceof BackendProvider.LeasePlan) {
      return R.drawable.ic_lease_plan_logo;
    }
    // Any provider subtype without a branch above lands here, so a new subtype shows no logo until
    // a branch is added.
    return null;
  }
}
