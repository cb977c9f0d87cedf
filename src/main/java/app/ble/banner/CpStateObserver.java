/*
 * Renders the Bluetooth banner for each ScreenEvent posted to cpState: the container is made
 * visible first, then one branch picks the colors, the status bar tint and the text. Declined
 * hides the banner again, and Approved shows a connected style that hides itself after two
 * seconds. Idle and Closed show a connecting style, and five further events show the no-connection
 * text with a retry link handled by RetryClickAction. Any other event leaves the banner visible
 * with the colors and text of the last styled event.
 */
package app.ble.banner;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ext.common.CommonExtensionsKt;
import app.ui.binding.InfoRowBinding;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;
import app.addbankaccount.BaseBindingFragment;
import app.ui.animation.ColoredLinkSpan;

import com.brinobex.businessapp.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Every branch reads the fragment's binding, activity and string resources, so the fragment must
 * be attached: the getContext results are passed to checkNotNull, which throws on null.
 */
public final class CpStateObserver implements Observer {
    public final BleStateBannerFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ScreenEvent screenEvent = (ScreenEvent) obj;
        BaseBindingFragment baseFragment = this.fragment;
        if (baseFragment.debugEnabled) {
            baseFragment.logger.formatDebug(baseFragment.logTag, "cpConnectionStatusLiveData " + screenEvent);
        }
        LinearLayout linearLayout = BleStateBannerFragment.getBinding(this.fragment).container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutBleState");
        // The banner is shown before the branch, so every event except Declined ends with it
        // visible, including events that no branch matches.
        linearLayout.setVisibility(View.VISIBLE);
        if (Intrinsics.areEqual(screenEvent, ScreenEvent.Submission.Declined.INSTANCE)) {
            LinearLayout linearLayout2 = BleStateBannerFragment.getBinding(this.fragment).container;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.layoutBleState");
            linearLayout2.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(screenEvent, ScreenEvent.Submission.Approved.INSTANCE)) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                // getActivity is null once the fragment is detached, and then only the status bar
                // tint is skipped.
                CommonExtensionsKt.setStatusBarColor(activity, R.color.newmotion_success_shade_lighter);
            }
            LinearLayout linearLayout3 = BleStateBannerFragment.getBinding(this.fragment).container;
            Context context = this.fragment.getContext();
            Intrinsics.checkNotNull(context);
            linearLayout3.setBackgroundColor(ContextCompat.getColor(context, R.color.newmotion_success_shade_lighter));
            // In each styled branch only titleText gets new text; valueText is just recolored and
            // keeps whatever text it already had.
            TextView textView = BleStateBannerFragment.getBinding(this.fragment).titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.txtStatus");
            textView.setText(this.fragment.getString(R.string.hc_ble_state_connected));
            TextView textView2 = BleStateBannerFragment.getBinding(this.fragment).titleText;
            Context context2 = this.fragment.getContext();
            Intrinsics.checkNotNull(context2);
            textView2.setTextColor(ContextCompat.getColor(context2, R.color.newmotion_success_shade_dark));
            TextView textView3 = BleStateBannerFragment.getBinding(this.fragment).valueText;
            Context context3 = this.fragment.getContext();
            Intrinsics.checkNotNull(context3);
            textView3.setTextColor(ContextCompat.getColor(context3, R.color.newmotion_success_shade_dark));
            BleStateBannerFragment bleStateBannerFragment2 = this.fragment;
            InfoRowBinding infoRowBinding = bleStateBannerFragment2.binding;
            if (infoRowBinding != null) {
                // After 2000 ms, HideLayoutRunnable clears the status bar tint and hides the
                // banner. It is posted unconditionally, so a banner shown by another event within
                // those two seconds is still hidden when it fires.
                infoRowBinding.container.postDelayed(new HideLayoutRunnable(bleStateBannerFragment2), 2000L);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (Intrinsics.areEqual(screenEvent, ScreenEvent.Loading.Idle.INSTANCE)
                || Intrinsics.areEqual(screenEvent, ScreenEvent.Closed.INSTANCE)) {
            // Idle and Closed both map to the blue connecting style with the
            // hc_ble_state_connecting_cp title.
            FragmentActivity activity3 = this.fragment.getActivity();
            if (activity3 != null) {
                CommonExtensionsKt.setStatusBarColor(activity3, R.color.newmotion_blue_shade_lighter);
            }
            LinearLayout linearLayout5 = BleStateBannerFragment.getBinding(this.fragment).container;
            Context context8 = this.fragment.getContext();
            Intrinsics.checkNotNull(context8);
            linearLayout5.setBackgroundColor(ContextCompat.getColor(context8, R.color.newmotion_blue_shade_lighter));
            TextView textView7 = BleStateBannerFragment.getBinding(this.fragment).titleText;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.txtStatus");
            textView7.setText(this.fragment.getString(R.string.hc_ble_state_connecting_cp));
            TextView textView8 = BleStateBannerFragment.getBinding(this.fragment).titleText;
            Context context9 = this.fragment.getContext();
            Intrinsics.checkNotNull(context9);
            textView8.setTextColor(ContextCompat.getColor(context9, R.color.newmotion_blue_shade_darker));
            TextView textView9 = BleStateBannerFragment.getBinding(this.fragment).valueText;
            Context context10 = this.fragment.getContext();
            Intrinsics.checkNotNull(context10);
            textView9.setTextColor(ContextCompat.getColor(context10, R.color.newmotion_blue_shade_darker));
        } else if (Intrinsics.areEqual(screenEvent, ScreenEvent.Submission.Pending.INSTANCE)
                || Intrinsics.areEqual(screenEvent, ScreenEvent.Loading.Busy.INSTANCE)
                || Intrinsics.areEqual(screenEvent, ScreenEvent.Dismissed.INSTANCE)
                || Intrinsics.areEqual(screenEvent, ScreenEvent.Refreshing.INSTANCE)
                || Intrinsics.areEqual(screenEvent, ScreenEvent.Started.INSTANCE)) {
            // No connection: show the error text with a tappable retry link
            FragmentActivity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                CommonExtensionsKt.setStatusBarColor(activity2, R.color.newmotion_danger_shade_lighter);
            }
            LinearLayout linearLayout4 = BleStateBannerFragment.getBinding(this.fragment).container;
            Context context4 = this.fragment.getContext();
            Intrinsics.checkNotNull(context4);
            linearLayout4.setBackgroundColor(ContextCompat.getColor(context4, R.color.newmotion_danger_shade_lighter));
            TextView textView4 = BleStateBannerFragment.getBinding(this.fragment).titleText;
            Context context5 = this.fragment.getContext();
            Intrinsics.checkNotNull(context5);
            textView4.setTextColor(ContextCompat.getColor(context5, R.color.newmotion_danger_shade_dark));
            TextView textView5 = BleStateBannerFragment.getBinding(this.fragment).valueText;
            Context context6 = this.fragment.getContext();
            Intrinsics.checkNotNull(context6);
            textView5.setTextColor(ContextCompat.getColor(context6, R.color.newmotion_danger_shade_dark));
            // The retry link is the hc_retry text found inside the no-connection message, and both
            // strings are read from resources each time this branch runs.
            String string = this.fragment.getString(R.string.hc_ble_state_no_ble_connection);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.hc_ble_state_no_ble_connection)");
            String string2 = this.fragment.getString(R.string.hc_retry);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.hc_retry)");
            TextView textView6 = BleStateBannerFragment.getBinding(this.fragment).titleText;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.txtStatus");
            RetryClickAction retryClickAction = new RetryClickAction(this);
            Intrinsics.checkNotNullParameter(textView6, "$this$setTextWithBoldAndClickable2");
            Intrinsics.checkNotNullParameter(string, "baseText");
            Intrinsics.checkNotNullParameter(string2, "boldText");
            Intrinsics.checkNotNullParameter(retryClickAction, "linkClick");
            SpannableString spannableString = new SpannableString(string);
            Context context7 = textView6.getContext();
            // This is a case-sensitive search from index 0. For example, a 20-character message
            // ending in a 5-character retry word gives boldStart 15 and end 20.
            int boldStart = StringsKt.indexOf((CharSequence) string, string2, 0, false);
            int length = string2.length() + boldStart;
            int color = ContextCompat.getColor(context7, R.color.newmotion_danger_shade_dark);
            // LinkMovementMethod lets the clickable span receive taps, and highlight color 0 is
            // transparent, so a tap leaves no colored selection.
            textView6.setMovementMethod(LinkMovementMethod.getInstance());
            textView6.setHighlightColor(0);
            // When the retry text is absent, indexOf returns -1 and the message is set without
            // bold or link, leaving nothing to tap.
            if (boldStart != -1) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range takes neither the bold style nor the link.
                spannableString.setSpan(new TextAppearanceSpan(context7, R.style.TextBold), boldStart, length, 33);
                spannableString.setSpan(new ColoredLinkSpan(color, retryClickAction), boldStart, length, 33);
            }
            textView6.setText(spannableString);
        }
    }

    public CpStateObserver(BleStateBannerFragment bleStateBannerFragment) {
        this.fragment = bleStateBannerFragment;
    }
}
