/*
 * Click handler for the links on FaqLegalActivity, the target, and index chooses the link: 0 FAQ,
 * 1 about, 2 privacy, 3 terms. The FAQ, about and privacy links open a browser intent built from
 * the app context and a URL string resource. Both come from the activity's AppInfo. The terms link
 * uses the intent AppInfo builds for it. Only privacy and terms record a side_menu click first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.charging.events.EventTracker;
import app.model.location.AppInfo;
import app.ext.common.CommonExtensionsKt;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.FaqLegalActivity;

public final class FaqLegalClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 1: {
                final FaqLegalActivity faqLegalActivity = (FaqLegalActivity)this.target;
                final AppInfo appInfo = FaqLegalActivity.appInfoOf(faqLegalActivity);
                // appInfoOf supplies both the context for the intent and the URL string, while the
                // target activity itself starts the intent.
                final Intent intent = CommonExtensionsKt.buildBrowserIntent(appInfo.context, appInfo.getString(R.string.about_url));
                x1.m.b.i.c(intent, "Browser.open(appContext,\u2026dUrl(R.string.about_url))");
                faqLegalActivity.startActivity(intent);
                break;
            }
            case 3: {
                final EventTracker viewModelFactory = ((FaqLegalActivity)this.target).viewModelFactory;
                // The click is tracked before the page opens; when the tracker field is null the
                // handler stops at throw null and the page is not opened.
                if (viewModelFactory == null) {
                    x1.m.b.i.g("analytics");
                    throw null;
                }
                viewModelFactory.trackClick("side_menu", "terms_link");
                final FaqLegalActivity faqLegalActivity2 = (FaqLegalActivity)this.target;
                faqLegalActivity2.startActivity(FaqLegalActivity.appInfoOf(faqLegalActivity2).createTermsIntent());
                break;
            }
            case 2: {
                final EventTracker viewModelFactory2 = ((FaqLegalActivity)this.target).viewModelFactory;
                // Same order as the terms branch: privacy_link is recorded, then the privacy URL
                // opens in a browser.
                if (viewModelFactory2 == null) {
                    x1.m.b.i.g("analytics");
                    throw null;
                }
                viewModelFactory2.trackClick("side_menu", "privacy_link");
                final FaqLegalActivity faqLegalActivity3 = (FaqLegalActivity)this.target;
                final AppInfo appInfo2 = FaqLegalActivity.appInfoOf(faqLegalActivity3);
                final Intent intent2 = CommonExtensionsKt.buildBrowserIntent(appInfo2.context, appInfo2.getString(R.string.privacy_url));
                x1.m.b.i.c(intent2, "Browser.open(appContext,\u2026rl(R.string.privacy_url))");
                faqLegalActivity3.startActivity(intent2);
                break;
            }
            case 0: {
                final FaqLegalActivity faqLegalActivity4 = (FaqLegalActivity)this.target;
                final AppInfo appInfo3 = FaqLegalActivity.appInfoOf(faqLegalActivity4);
                final Intent intent3 = CommonExtensionsKt.buildBrowserIntent(appInfo3.context, appInfo3.getString(R.string.faq_url));
                x1.m.b.i.c(intent3, "Browser.open(appContext,\u2026zedUrl(R.string.faq_url))");
                faqLegalActivity4.startActivity(intent3);
                break;
            }
            default:
                // Any other index throws a NullPointerException from throw null.
                throw null;
        }
    }

    public FaqLegalClickListener(final int index, final Object target) {
        this.index = index;
        this.target = target;
    }
}
