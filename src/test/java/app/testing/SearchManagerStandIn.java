/*
 * Lets a test use search on a searchable activity. It looks up the activity's info with its
 * meta-data in the package manager and loads the XML named under android.app.searchable. It then
 * builds the SearchableInfo through the framework's own static parser method, called by
 * reflection.
 */
package app.testing;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

/**
 * Test-only stand-in for the host's search service: Robolectric's SearchManager knows no searchable
 * activity. This one reads the activity's "android.app.searchable" meta-data from the manifest, as
 * the system service does. A Robolectric shadow, named in {@code @Config(shadows = ...)}.
 */
@Implements(SearchManager.class)
public class SearchManagerStandIn {

    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName component) throws PackageManager.NameNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // GET_META_DATA is needed for the activity's meta-data to be filled in. An unknown
        // component throws NameNotFoundException to the caller.
        ActivityInfo activity = context.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
        // Gives null when the activity declares no searchable meta-data.
        XmlPullParser searchable = activity.loadXmlMetaData(context.getPackageManager(), "android.app.searchable");
        // getActivityMetaData is not public API, so it is reached through ReflectionHelpers with
        // its exact parameter types. A missing searchable gives null, as the real service does for
        // a non-searchable activity.
        return searchable == null ? null : ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ClassParameter.from(Context.class, context), ClassParameter.from(XmlPullParser.class, searchable),
                ClassParameter.from(ComponentName.class, component));
    }
}
