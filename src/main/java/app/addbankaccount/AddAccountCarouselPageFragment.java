/*
 * Shows one page of the add-account carousel: a Lottie animation and a message chosen by a Page
 * value. newInstance stores the page in the arguments, and onCreateView reads it back, sets the
 * animation and text, and keeps the binding and page in fields. startAnimation needs both fields;
 * called earlier, it only sets pendingAnimation, and onCreateView replays it once they exist. The
 * static shownPages set makes a page's animation run from the start only the first time that page
 * is shown in the process.
 */
package app.addbankaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import app.business.details.AddAccountViewModel;
import app.business.details.StateHolder;
import app.ui.binding.LottieBinding2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AddAccountCarouselPageFragment extends BaseBindingFragment implements FragmentProvider {
  public static final FragmentProvider newInstance(Page page) {
    x1.m.b.i.d(page, "page");
    AddAccountCarouselPageFragment fragment = new AddAccountCarouselPageFragment();
    Bundle bundle = new Bundle();
    // Only the ordinal is stored, so reordering Page would make a restored fragment show a
    // different page; onCreateView indexes Page.values() with it.
    bundle.putInt("extra.page", page.ordinal());
    fragment.setArguments(bundle);
    return fragment;
  }

  public static final AddAccountCarouselPageFragment Companion = null;
  public LottieBinding2 binding;
  public Page page;
  public boolean pendingAnimation;

  /**
   * Static, so it outlives every fragment instance and is shared by all pages until the process
   * ends.
   */
  public static Set<Page> shownPages = new LinkedHashSet<Page>();

  public StateHolder.ProgressListener viewModel;

  public final void startAnimation() {
    Page page;
    LottieBinding2 binding;

    page = this.page;

    LottieBinding2 currentBinding = this.binding;
    binding = currentBinding;

    // page and binding are assigned only at the end of onCreateView, so a call before the view
    // exists is remembered instead of dropped.
    if (page != null && binding != null) {
      if (shownPages.contains(page)) {
        // A page seen before starts at its last frame, showing the finished state without
        // replaying.
        binding.animationView.setMinProgress(1.0F);
      } else {
        shownPages.add(page);
        binding.animationView.setMinProgress(0.0F);
        binding.animationView.playAnimation();
      }

      binding.animationView.playAnimation();
      this.pendingAnimation = false;
    } else {
      this.pendingAnimation = true;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    x1.m.b.i.d(inflater, "inflater");

    androidx.fragment.app.FragmentActivity activity = this.getActivity();
    x1.m.b.i.b(activity);
    androidx.lifecycle.ViewModel vm = ViewModelProviders.of(activity, null).get(AddAccountViewModel.class);
    x1.m.b.i.c(vm, "ViewModelProviders.of(ac…untViewModel::class.java)");

    this.viewModel = (StateHolder.ProgressListener) vm;

    LottieBinding2 binding = (LottieBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_add_account_carousel_page, container, false);
    binding.setLifecycleOwner(this);

    Page[] pages = Page.values();
    Bundle arguments = this.getArguments();
    x1.m.b.i.b(arguments);

    Page page = pages[arguments.getInt("extra.page")];

    int textRes;
    int anim;

    // A Page value with no branch here throws NoWhenBranchMatchedException, so adding a value
    // needs a case in both switches.
    switch (page) {
      case StartAndStopCharging:
        anim = R.raw.animation_add_account_remote;
        break;
      case ChargeHistory:
        anim = R.raw.animation_add_account_session_history;
        break;
      case ChargingCosts:
        anim = R.raw.animation_add_account_estimate;
        break;
      case Notifications:
        anim = R.raw.animation_add_account_notification;
        break;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }

    binding.animationView.setAnimation(anim);

    switch (page) {
      case StartAndStopCharging:
        textRes = R.string.onb_carrousel_2_start_and_stop_charging;
        break;
      case ChargeHistory:
        textRes = R.string.onb_carrousel_3_charge_history;
        break;
      case ChargingCosts:
        textRes = R.string.onb_carrousel_4_charging_costs;
        break;
      case Notifications:
        textRes = R.string.onb_carrousel_5_notifications;
        break;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }

    TextView textView = binding.messageText;
    x1.m.b.i.c(textView, "binding.textView");
    textView.setText(this.getString(textRes));

    this.binding = binding;
    this.page = page;

    // binding and page are set first, so this call plays the animation instead of deferring it
    // again.
    if (this.pendingAnimation) {
      this.startAnimation();
    }

    x1.m.b.i.c(binding, "binding");
    return binding.getRoot();
  }

  @Override
  public Fragment getFragment() {
    return this;
  }

  @Override
  public void onCleanup() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public static enum Page {
    StartAndStopCharging,
    ChargeHistory,
    ChargingCosts,
    Notifications;
  }
}
