/*
 * Hosts the onboarding carousel. onCreateView inflates a pager layout and keeps its binding, and
 * onActivityCreated then wires everything to the activity-scoped AddAccountViewModel that the
 * intro page also uses. It also notifies the host activity if the host implements the listener
 * interfaces, and builds four pages. It styles the window and the page indicator and reports each
 * selected page to the view model as progress. An EXTRA_SOURCE argument chooses the opening page.
 * onCreateView must run first, because onActivityCreated reads binding.
 */
package app.onboarding.carousel;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.core.content.ContextCompat;

import androidx.viewpager.widget.ViewPager;

import app.business.details.AddAccountViewModel;
import app.business.details.StateHolder;
import app.charging.ChargeCode;
import app.main.ui.common.pages.PagerItems;
import app.addbankaccount.BaseBindingFragment;
import app.addbankaccount.FragmentProvider;
import app.ui.observers.CardErrorListener;
import app.ui.observers.CardStatusListener;
import app.mobile.presentation.common.touch.ButtonTouchListener;
import app.ui.binding.ViewPagerBinding;

import com.brinobex.businessapp.R;
import com.brinobex.thirdparty.square.CirclePageIndicator;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import kotlin.collections.CollectionsKt;

import x1.m.b.i;

public final class OnboardingFragment extends BaseBindingFragment {
    public static final int DEFAULT_POSITION;
    /**
     * Set in onCreateView. Every later read checks it for null, and a null value ends in a thrown
     * exception.
     */
    public ViewPagerBinding binding;
    /**
     * Set in onActivityCreated. The page listener below also reads it, so it has to be set before
     * any page can be selected.
     */
    public StateHolder.ProgressListener sharedViewModel;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override // app.addbankaccount.BaseBindingFragment
    public void onCleanup() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        i.b(activity);
        ViewModel model = ViewModelProviders.of(activity, null).get(AddAccountViewModel.class);
        i.c(model, "ViewModelProviders.of(ac…untViewModel::class.java)");
        this.sharedViewModel = (StateHolder.ProgressListener) model;
        androidx.fragment.app.FragmentActivity activity1 = getActivity();
        // The cast happens only when the activity implements CardErrorListener. Any other
        // activity, or no activity at all, skips the call.
        CardErrorListener cardErrorListener = (CardErrorListener) (!(activity1 instanceof CardErrorListener) ? null : activity1);
        if (cardErrorListener != null) {
            // Sends the Dismiss action to the host's card error handler when the carousel is set
            // up.
            cardErrorListener.onCardError(StateHolder.UiAction.Dismiss.DISMISS);
        }
        androidx.fragment.app.FragmentActivity activity2 = getActivity();
        CardStatusListener cardStatusListener = (CardStatusListener) (!(activity2 instanceof CardStatusListener) ? null : activity2);
        if (cardStatusListener != null) {
            StateHolder.ProgressListener progressListener = this.sharedViewModel;
            if (progressListener != null) {
                // Passes the shared view model's progress indicator value to the host activity.
                cardStatusListener.onCardStatus(progressListener.getProgressIndicator6());
            } else {
                i.g("sharedViewModel");
                throw null;
            }
        }
        ViewPagerBinding viewPagerBinding = this.binding;
        StateHolder.ProgressListener progressListener2 = this.sharedViewModel;
        // Both fields must be set by now: binding by onCreateView and sharedViewModel a few lines
        // above. Either one being null ends in a thrown exception.
        if (viewPagerBinding == null) {
            i.g("binding");
            throw null;
        } else if (progressListener2 == null) {
            i.g("sharedViewModel");
            throw null;
        } else {
            // Gives the layout's bindings the same view model instance that the pages and the page
            // listener use.
            viewPagerBinding.setViewModel(progressListener2);
            // Uses the child fragment manager, so the page fragments are nested in this fragment
            // and follow its lifecycle.
            PagerItems pagerItems = new PagerItems(getChildFragmentManager());
            // This order fixes the positions used further down: 0 is the intro page, 1 activates
            // the charge point, 2 is control preferences and 3 is remote start and stop.
            FragmentProvider[] pages = new FragmentProvider[4];
            pages[0] = new OnboardingCarouselFragment();
            AddAccountCarouselPageFragment.CarouselPage.ActivateChargePointPage activatePage = AddAccountCarouselPageFragment.CarouselPage.ActivateChargePointPage.INSTANCE;
            i.d(activatePage, "page");
            AddAccountCarouselPageFragment activateFragment = new AddAccountCarouselPageFragment();
            Bundle activateArguments = new Bundle();
            // The page object goes into the arguments under "extra.page", so it must be
            // Serializable and is kept with the arguments when the fragment is re-created.
            activateArguments.putSerializable("extra.page", activatePage);
            activateFragment.setArguments(activateArguments);
            pages[1] = activateFragment;
            AddAccountCarouselPageFragment.CarouselPage.ControlPreferencesPage preferencesPage = AddAccountCarouselPageFragment.CarouselPage.ControlPreferencesPage.INSTANCE;
            i.d(preferencesPage, "page");
            AddAccountCarouselPageFragment preferencesFragment = new AddAccountCarouselPageFragment();
            Bundle preferencesArguments = new Bundle();
            preferencesArguments.putSerializable("extra.page", preferencesPage);
            preferencesFragment.setArguments(preferencesArguments);
            pages[2] = preferencesFragment;
            AddAccountCarouselPageFragment.CarouselPage.RemoteStartStopPage remotePage = AddAccountCarouselPageFragment.CarouselPage.RemoteStartStopPage.INSTANCE;
            i.d(remotePage, "page");
            AddAccountCarouselPageFragment remoteFragment = new AddAccountCarouselPageFragment();
            Bundle remoteArguments = new Bundle();
            remoteArguments.putSerializable("extra.page", remotePage);
            remoteFragment.setArguments(remoteArguments);
            pages[3] = remoteFragment;
            // The item list is filled in before the adapter is attached to the pager further down.
            pagerItems.items = CollectionsKt.listOf(pages);
            // Runs only on API level 23 and higher; older devices skip the decor view change but
            // still get the window changes below.
            if (Build.VERSION.SDK_INT >= 23) {
                Activity activity3 = getActivity();
                if (activity3 != null) {
                    Window activityWindow = activity3.getWindow();
                    if (activityWindow != null) {
                        View decorView = activityWindow.getDecorView();
                        if (decorView != null) {
                            decorView.setSystemUiVisibility(8192);
                        }
                    }
                }
            }
            Activity activity4 = getActivity();
            // The window is null when the fragment has no activity, and the two window calls below
            // are then skipped.
            Window window = activity4 != null ? activity4.getWindow() : null;
            if (window != null) {
                window.addFlags(Integer.MIN_VALUE);
            }
            if (window != null) {
                window.setStatusBarColor(-1);
            }
            ViewPagerBinding viewPagerBinding2 = this.binding;
            if (viewPagerBinding2 != null) {
                CirclePageIndicator circlePageIndicator = viewPagerBinding2.pageIndicator;
                i.c(circlePageIndicator, "binding.onBoardingIndicator");
                androidx.fragment.app.FragmentActivity activity5 = getActivity();
                i.b(activity5);
                // Resolves the indicator colors from resources against the activity, so the
                // activity's context is used for the lookup.
                circlePageIndicator.setPageColor(ContextCompat.getColor(activity5, R.color.newmotion_controls_color));
                ViewPagerBinding viewPagerBinding3 = this.binding;
                if (viewPagerBinding3 != null) {
                    CirclePageIndicator circlePageIndicator2 = viewPagerBinding3.pageIndicator;
                    i.c(circlePageIndicator2, "binding.onBoardingIndicator");
                    androidx.fragment.app.FragmentActivity activity6 = getActivity();
                    i.b(activity6);
                    circlePageIndicator2.setFillColor(ContextCompat.getColor(activity6, R.color.newmotion_canvas_background_color));
                    ViewPagerBinding viewPagerBinding4 = this.binding;
                    if (viewPagerBinding4 != null) {
                        ViewPager viewPager = viewPagerBinding4.pager;
                        i.c(viewPager, "binding.onBoardingPager");
                        // Writes each selected page index, from 0 to 3, to the shared view model
                        // as progress. If sharedViewModel were null at that point, the listener
                        // would throw.
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override // androidx.viewpager.widget.ViewPager.i
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override // androidx.viewpager.widget.ViewPager.i
                            public void onPageSelected(int position) {
                                StateHolder.ProgressListener progressListener = OnboardingFragment.this.sharedViewModel;
                                if (progressListener != null) {
                                    progressListener.setProgress(position);
                                } else {
                                    i.g("sharedViewModel");
                                    throw null;
                                }
                            }

                            @Override // androidx.viewpager.widget.ViewPager.i
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                        viewPager.setAdapter(pagerItems);
                        ViewPagerBinding viewPagerBinding5 = this.binding;
                        if (viewPagerBinding5 != null) {
                            // Linked only after setAdapter, so the pager already has its four
                            // pages when the indicator attaches.
                            viewPagerBinding5.pageIndicator.setViewPager(viewPager);
                            StateHolder.ProgressListener progressListener4 = this.sharedViewModel;
                            if (progressListener4 != null) {
                                // Progress starts at 0. If setCurrentItem below changes the page,
                                // the listener above then reports the new index.
                                progressListener4.setProgress(0);
                                Bundle arguments = getArguments();
                                if (arguments != null) {
                                    // Ordinals 1 and 2 leave this at 4, one past the last index 3;
                                    // ViewPager clamps it to the last page, the remote start and
                                    // stop page.
                                    int position = 4;
                                    // Bundle.getInt returns 0 when the key is absent, so a missing
                                    // source only matches a ChargeCode whose code is 0.
                                    int source = arguments.getInt("com.brinobex.presentation.mobile.activity.EXTRA_SOURCE");
                                    ChargeCode[] values = ChargeCode.values();
                                    int index = 0;
                                    ChargeCode chargeCode;
                                    while (true) {
                                        // A linear search over the first six ChargeCode values for
                                        // the one whose code equals source; if none matches,
                                        // chargeCode is left null.
                                        if (index >= 6) {
                                            chargeCode = null;
                                            break;
                                        }
                                        chargeCode = values[index];
                                        if (chargeCode.code == source) {
                                            break;
                                        }
                                        index++;
                                    }
                                    if (chargeCode != null) {
                                        // Maps the ordinal to a page: 0 and 4 open page 1, 3 opens
                                        // page 3, 5 opens page 2, and 1 and 2 keep 4. For example,
                                        // a code at ordinal 5 opens the control preferences page.
                                        // No match opens page 0.
                                        int ordinal = chargeCode.ordinal();
                                        if (ordinal == 0) {
                                            position = 1;
                                        } else if (!(ordinal == 1 || ordinal == 2)) {
                                            if (ordinal == 3) {
                                                position = 3;
                                            } else if (ordinal == 4) {
                                                position = 1;
                                            } else if (ordinal == 5) {
                                                position = 2;
                                            } else {
                                                position = 0;
                                            }
                                        }
                                    } else {
                                        position = 0;
                                    }
                                    viewPager.setCurrentItem(position);
                                }
                                ViewPagerBinding viewPagerBinding6 = this.binding;
                                if (viewPagerBinding6 != null) {
                                    // Attached last, once the pager, the indicator and the opening
                                    // page are all in place.
                                    viewPagerBinding6.button.setOnTouchListener(ButtonTouchListener.INSTANCE);
                                } else {
                                    i.g("binding");
                                    throw null;
                                }
                            } else {
                                i.g("sharedViewModel");
                                throw null;
                            }
                        } else {
                            i.g("binding");
                            throw null;
                        }
                    } else {
                        i.g("binding");
                        throw null;
                    }
                } else {
                    i.g("binding");
                    throw null;
                }
            } else {
                i.g("binding");
                throw null;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle state) {
        i.d(inflater, "inflater");
        // inflateBinding comes from BaseBindingFragment. The result is kept in a field because
        // onActivityCreated needs it to set up the pager.
        ViewPagerBinding viewPagerBinding = (ViewPagerBinding) inflateBinding(inflater, root, R.layout.fragment_hc_add_account_intro);
        this.binding = viewPagerBinding;
        // A null binding ends in a thrown exception instead of a null view being returned.
        if (viewPagerBinding != null) {
            return viewPagerBinding.getRoot();
        }
        i.g("binding");
        throw null;
    }
}
