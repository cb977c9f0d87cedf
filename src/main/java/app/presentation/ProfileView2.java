/*
 * Display-only view contract with four render calls: subscription-expired details, location status
 * items, a token state summary, and a range given as text plus two ints.
 */
package app.presentation;

import app.charging.model.ChargePointSubscriptionExpired;
import app.charging.model.ChargeTokenStateUpdate;
import app.charging.model.LocationStatusUpdate;

public interface ProfileView2 extends BaseView {
    void showDetails(ChargePointSubscriptionExpired detailVm);

    void showItems(LocationStatusUpdate connectorVm);

    void showRange(String str, int i, int i2);

    void showSummary(ChargeTokenStateUpdate statusVm);
}
