/*
 * Click handlers for the HcSessionHistoryFragment in arg$0. Kind 0 navigates to the session
 * history filter screen, kind 1 starts the firmware download flow for a result under request code
 * 1090, and kind 2 reloads sessions through the fragment's view model with true. Any other kind
 * throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.navigation.Navigation;

import com.brinobex.presentation.hc.main.sessions.HcSessionHistoryFragment;
import com.brinobex.presentation.hc.update.download.DownloadFirmwareUpdateFlowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionHistoryClickHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final Object arg$0;
    public final int kind;

    @Override
    public final Unit invoke(Unit object) {
        switch (this.kind) {
            case 0: {
                Unit unit = (Unit)object;
                Intrinsics.checkNotNullParameter(unit, "it");
                View view = ((HcSessionHistoryFragment)this.arg$0).getView();
                // The fragment's view must exist; before it is created or after it is destroyed
                // this check throws.
                Intrinsics.checkNotNull(view);
                Navigation.findNavController(view)
                        .navigate(com.brinobex.businessapp.R.id.action_hc_sessions_to_hcSessionsHistoryFilterFragment, null, null);
                return Unit.INSTANCE;
            }
            case 1: {
                Unit unit = (Unit)object;
                Intrinsics.checkNotNullParameter(unit, "it");
                androidx.fragment.app.FragmentActivity activity = ((HcSessionHistoryFragment)this.arg$0).getActivity();
                // With no activity attached, the click is ignored instead of failing.
                if (activity != null) {
                    Context context = ((HcSessionHistoryFragment)this.arg$0).getContext();
                    // The context is expected whenever an activity is present; if it is missing
                    // anyway, this throws.
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "context!!");
                    // The activity, not the fragment, starts the flow, so the result arrives in
                    // the activity's onActivityResult under code 1090.
                    activity.startActivityForResult(DownloadFirmwareUpdateFlowActivity.createIntent(context), 1090);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Unit unit = (Unit)object;
                Intrinsics.checkNotNullParameter(unit, "it");
                HcSessionHistoryFragment.access$getViewModel$p((HcSessionHistoryFragment)this.arg$0).loadSessions(true);
                return Unit.INSTANCE;
            }
        }
        throw null;
    }

    public SessionHistoryClickHandler(int n, Object object) {
        super(1);
        this.kind = n;
        this.arg$0 = object;
    }
}
