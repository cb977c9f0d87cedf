/*
 * Runnable that hides the verify-email screen's labelOne text and bottomContainer by setting both
 * to fully transparent, looking up the owner's binding when it runs.
 */
package app.addbankaccount;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class SendAgainHintHider implements Runnable {
    public final VerifyEmailFragment owner;

    public SendAgainHintHider(VerifyEmailFragment verifyEmailFragment) {
        this.owner = verifyEmailFragment;
    }

    @Override
    public final void run() {
        TextView textView = VerifyEmailFragment.getBinding(this.owner).labelOne;
        // Alpha 0 hides the views without changing their visibility, so they keep their layout
        // space.
        textView.setAlpha(0.0f);
        FrameLayout frameLayout = VerifyEmailFragment.getBinding(this.owner).bottomContainer;
        frameLayout.setAlpha(0.0f);
    }
}
