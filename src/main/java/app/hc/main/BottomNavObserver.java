/*
 * Keeps the bottom navigation of HcMainActivity in step with the HcTab value from the main view
 * model. Each of the four tab singletons selects one menu item: TabFirst the charge point screen,
 * TabSecond sessions, TabThird cards and TabFourth more. This is how AddCardConfirmListener's tab
 * change reaches the screen.
 */
package app.hc.main;

import androidx.lifecycle.Observer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brinobex.businessapp.R;

import app.home.chargepoint.viewmodel.MainViewModel;

import kotlin.NoWhenBranchMatchedException;
import x1.m.b.i;

public final class BottomNavObserver<T> implements Observer {
    public final HcMainActivity activity;

    public BottomNavObserver(HcMainActivity hcMainActivity) {
        this.activity = hcMainActivity;
    }

    @Override
    public void onChanged(Object value) {
        MainViewModel.HcTab hcTab2 = (MainViewModel.HcTab) value;
        if (i.a(hcTab2, MainViewModel.HcTab.TabFirst.INSTANCE)) {
            BottomNavigationView bottomNavigationView = HcMainActivity.getBinding(this.activity).navigation;
            i.c(bottomNavigationView, "binding.bottomNavigation");
            // setSelectedItemId acts like a tap on the item, so the navigation view's
            // item-selected listener runs as well.
            bottomNavigationView.setSelectedItemId(R.id.hc_my_charge_point);
        } else if (i.a(hcTab2, MainViewModel.HcTab.TabSecond.INSTANCE)) {
            BottomNavigationView bottomNavigationView2 = HcMainActivity.getBinding(this.activity).navigation;
            i.c(bottomNavigationView2, "binding.bottomNavigation");
            bottomNavigationView2.setSelectedItemId(R.id.hc_sessions);
        } else if (i.a(hcTab2, MainViewModel.HcTab.TabThird.INSTANCE)) {
            BottomNavigationView bottomNavigationView3 = HcMainActivity.getBinding(this.activity).navigation;
            i.c(bottomNavigationView3, "binding.bottomNavigation");
            bottomNavigationView3.setSelectedItemId(R.id.hc_cards);
        } else if (i.a(hcTab2, MainViewModel.HcTab.TabFourth.INSTANCE)) {
            BottomNavigationView bottomNavigationView4 = HcMainActivity.getBinding(this.activity).navigation;
            i.c(bottomNavigationView4, "binding.bottomNavigation");
            bottomNavigationView4.setSelectedItemId(R.id.hc_more);
        } else {
            // A value that matches none of the four throws NoWhenBranchMatchedException, so any
            // new HcTab needs its own branch here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
