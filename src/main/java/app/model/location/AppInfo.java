package app.model.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import app.ext.common.CommonExtensionsKt;

import com.brinobex.businessapp.R;

import java.util.Locale;

/**
 * Builds intents for the negative feedback form, the app market page and the terms and
 * conditions.
 */
public final class AppInfo {

    /**
     * The resources and package name are read once in the constructor and kept.
     */
    public final Context context;
    public final Resources resources;
    public final String packageName;

    public AppInfo(final Context appContext) {
        context = appContext;
        resources = appContext.getResources();
        packageName = appContext.getPackageName();
    }

    /**
     * Creates a negative feedback intent.
     *
     * @return the intent object to interact with the app
     */
    public Intent createFeedbackIntent() {
        // Locale.US keeps the digits ASCII in the form URL, whatever the device locale is.
        final String osVersion =
                String.format(
                        Locale.US, "Android %d (%s)", Build.VERSION.SDK_INT, Build.VERSION.RELEASE);
        String appVersion = "";
        // If the package lookup fails, appVersion stays empty and its placeholder is replaced with
        // nothing.
        try {
            final PackageManager packageManager = context.getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appVersion =
                    String.format(
                        Locale.US,
                        "%d (%s)", packageInfo.versionCode, packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app version stays empty.
        }
        // These are regular expressions, so the plus signs are escaped to match literally. The
        // replacement values go in as regex replacement strings, so a dollar sign or backslash in
        // the version name would be read as a group reference or an escape.
        final String formUrl =
                resources
                        .getString(R.string.negative_feedback_form_url)
                        .replaceAll("prefill\\+with\\+OS\\+version", osVersion)
                        .replaceAll("prefill\\+with\\+app\\+version", appVersion);
        return CommonExtensionsKt.buildBrowserIntent(context, formUrl);
    }

    /**
     * Returns the string resource with the given identifier.
     *
     * @param res the resource identifier
     * @return the string found
     */
    public String getString(final int res) {
        final String string = resources.getString(res);
        return string;
    }

    /**
     * Creates a market details intent.
     *
     * @return the intent object to interact with app market
     */
    public Intent createMarketIntent() {
        // Uses the market scheme with this app's own package id. Browser.open decides how the URL
        // is handled.
        final String url = "market://details?id=" + packageName;
        return CommonExtensionsKt.buildBrowserIntent(context, url);
    }

    /**
     * Creates a terms and conditions intent.
     *
     * @return the intent object to interact the browser
     */
    public Intent createTermsIntent() {
        final String url = getString(R.string.terms_and_conditions_link);
        return CommonExtensionsKt.buildBrowserIntent(context, url);
    }
}
