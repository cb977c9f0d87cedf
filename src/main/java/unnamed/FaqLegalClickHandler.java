/*
 * Click handler for the FAQ and legal screen, acting on the HcFaqsLegalFragment held as owner.
 * Each kind records an analytics click under "faq_&_legal" with its own label, then starts a
 * browser intent for a URL read from a string resource. Kind 0 opens the FAQ page, 1 the about
 * page, 2 the privacy statement and 3 the terms and conditions. Any other kind throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.faq_legal.HcFaqsLegalFragment;

import app.ext.common.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FaqLegalClickHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final int kind;
    public final Object owner;

    public FaqLegalClickHandler(int kind, Object owner) {
        // super(1) declares the lambda's arity: one Unit argument, which every branch ignores.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Unit unit) {
        Fragment fragment;
        Context context;
        switch (this.kind) {
            case 0:
                ((HcFaqsLegalFragment) this.owner).getSharedViewModel().analytics.trackClick("faq_&_legal", "faq");
                fragment = (HcFaqsLegalFragment) this.owner;
                // The branch assumes the fragment is attached: Fragment.getContext() returns null
                // and startActivity throws when it is not.
                context = fragment.getContext();
                fragment.startActivity(CommonExtensionsKt.buildBrowserIntent(context, ((HcFaqsLegalFragment) this.owner).getString(R.string.hc_faq_url)));
                return Unit.INSTANCE;
            case 1:
                ((HcFaqsLegalFragment) this.owner).getSharedViewModel().analytics.trackClick("faq_&_legal", "about_examplecorp");
                fragment = (HcFaqsLegalFragment) this.owner;
                context = fragment.getContext();
                fragment.startActivity(CommonExtensionsKt.buildBrowserIntent(context, ((HcFaqsLegalFragment) this.owner).getString(R.string.about_url)));
                return Unit.INSTANCE;
            case 2:
                ((HcFaqsLegalFragment) this.owner).getSharedViewModel().analytics.trackClick("faq_&_legal", "privacy_statement");
                fragment = (HcFaqsLegalFragment) this.owner;
                context = fragment.getContext();
                fragment.startActivity(CommonExtensionsKt.buildBrowserIntent(context, ((HcFaqsLegalFragment) this.owner).getString(R.string.privacy_url)));
                return Unit.INSTANCE;
            case 3:
                ((HcFaqsLegalFragment) this.owner).getSharedViewModel().analytics.trackClick("faq_&_legal", "t&c");
                fragment = (HcFaqsLegalFragment) this.owner;
                context = fragment.getContext();
                fragment.startActivity(CommonExtensionsKt.buildBrowserIntent(context, ((HcFaqsLegalFragment) this.owner).getString(R.string.terms_and_conditions_link)));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
