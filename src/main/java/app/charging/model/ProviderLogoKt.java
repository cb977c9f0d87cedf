package app.charging.model;

import com.brinobex.businessapp.R;

import app.charging.session.BackendProvider;

import x1.m.b.i;

public final class ProviderLogoKt {
  /**
   * Returns the logo drawable for a provider, or null when the provider has no logo. Callers must
   * handle the null.
   */
  public static final Integer logoResource(BackendProvider $this$logo) {
    i.d($this$logo, "$this$logo");
    // The main and business providers share one logo.
    if ($this$logo instanceof BackendProvider.MainProvider || $this$logo instanceof BackendProvider.BusinessProvider) {
      return R.drawable.logo_brinobex;
    }
    if ($this$logo instanceof BackendProvider.ContosoProvider) {
      return R.drawable.ic_logo_total;
    }
    if ($this$logo instanceof BackendProvider.FabrikamProvider) {
      return R.drawable.logo_opel;
    }
    if ($this$logo instanceof BackendProvider.NorthwindProvider) {
      return R.drawable.logo_flexcharge;
    }
    if ($this$logo instanceof BackendProvider.TailspinProvider) {
      return R.drawable.logo_lichtblick;
    }
    if ($this$logo instanceof BackendProvider.LitwareProvider) {
      return R.drawable.logo_mtc;
    }
    if ($this$logo instanceof BackendProvider.WoodgroveProvider) {
      return R.drawable.ic_logo_naturstrom;
    }
    if ($this$logo instanceof BackendProvider.WingtipProvider) {
      return R.drawable.logo_radiuz;
    }
    if ($this$logo instanceof BackendProvider.ProsewareProvider) {
      return R.drawable.logo_shell;
    }
    if ($this$logo instanceof BackendProvider.CohoProvider) {
      return R.drawable.logo_aral_bp;
    }
    if ($this$logo instanceof BackendProvider.LucerneProvider) {
      return R.drawable.ic_logo_uta;
    }
    if ($this$logo instanceof BackendProvider.TreyProvider) {
      return R.drawable.logo_xximo;
    }
    if ($this$logo instanceof BackendProvider.AlpineProvider) {
      return R.drawable.logo_chargev;
    }
    if ($this$logo instanceof BackendProvider.BlueYonderProvider) {
      return R.drawable.logo_athlon_color;
    }
    if ($this$logo instanceof BackendProvider.HumongousProvider) {
      return R.drawable.ic_logo_ford;
    }
    if ($this$logo instanceof BackendProvider.SouthridgeProvider) {
      return R.drawable.logo_arval_gradient;
    }
    if ($this$logo instanceof BackendProvider.WideWorldProvider) {
      return R.drawable.logo_travelcard;
    }
    if ($this$logo instanceof BackendProvider.TailwindProvider) {
      return R.drawable.logo_renault;
    }
    if ($this$logo instanceof BackendProvider.RelecloudProvider) {
      return R.drawable.ic_logo_sonnen_black;
    }
    if ($this$logo instanceof BackendProvider.DatumProvider) {
      return R.drawable.ic_logo_mazda;
    }
    if ($this$logo instanceof BackendProvider.AdventureProvider) {
      return R.drawable.ic_lease_plan_logo;
    }
    // Any provider not listed here, including newly added ones, falls through to null.
    return null;
  }
}
