/*
 * Hosts a small feedback flow in one fragment container. onCreate sets up a toolbar whose close
 * icon finishes the activity, builds the AppInfo navigator, and places MainFeedbackFragment in
 * fragment_container. The ChargeScreen callbacks then act on that setup. showProgress and
 * hideProgress leave for intents built by the navigator. showError and showRetry swap in the
 * rating or feedback fragment through showFragment. showEmpty opens a form URL in the browser,
 * prefilled with the OS and app versions. fragmentManager and navigator are assigned only in
 * onCreate, so every callback that uses them depends on onCreate having run first.
 */
package com.brinobex.presentation.mobile.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brinobex.businessapp.R;

import app.ui.observers.BaseThemedActivity;
import app.model.location.AppInfo;
import app.addbankaccount.FeedbackFragment;
import app.addbankaccount.MainFeedbackFragment;
import app.addbankaccount.RatingFragment;
import app.charging.ChargeScreen;
import app.ext.common.CommonExtensionsKt;

import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FeedbackActivity extends BaseThemedActivity implements ChargeScreen {

    /**
     * Both fields are assigned in onCreate. transaction is reassigned each time a transaction is
     * begun, so it holds the most recently begun one.
     */
    public FragmentManager fragmentManager;
    public FragmentTransaction transaction;
    /**
     * Built in onCreate with this activity. showProgress, hideProgress and showEmpty all
     * dereference it.
     */
    public AppInfo navigator;

    @Override
    public void showProgress() {
        // Starts the intent from createMarketIntent() without finishing, so this activity stays
        // underneath and is shown again on return.
        startActivity(navigator.createMarketIntent());
    }

    @Override
    public void onFinish() {

        finish();
    }

    @Override
    public void hideProgress() {
        // Same pattern as showProgress, using the intent from createFeedbackIntent().
        startActivity(navigator.createFeedbackIntent());
    }

    /**
     * Replaces the container content with the rating or feedback fragment under a fixed tag. If a
     * fragment with that tag is still in the manager, nothing is committed, so repeated requests
     * do not stack copies. Each swap goes on the back stack, so Back returns to the previous
     * fragment instead of leaving the activity.
     */
    public final void showFragment(final FeedbackType type) {
        this.transaction = fragmentManager.beginTransaction();

        switch (type) {
            case RATTING:
                RatingFragment ratingFragment = (RatingFragment) fragmentManager.findFragmentByTag("RATING_FRAGMENT_TAG");
                // check if added already
                if (ratingFragment == null) {
                    ratingFragment = new RatingFragment();
                    // add the fragment
                    transaction.replace(R.id.fragment_container, ratingFragment, "RATING_FRAGMENT_TAG");

                    transaction.addToBackStack(null);
                    // commit changes
                    transaction.commit();
                }

                break;

            case FEEDBACK:
                transaction = fragmentManager.beginTransaction();

                FeedbackFragment feedbackFragment = (FeedbackFragment) fragmentManager.findFragmentByTag("FEEDBACK_FRAGMENT_TAG");
                // check if added already
                if (feedbackFragment == null) {
                    feedbackFragment = new FeedbackFragment();
                    // add the fragment
                    transaction.replace(R.id.fragment_container, feedbackFragment, "FEEDBACK_FRAGMENT_TAG");
                    transaction.addToBackStack(null);

                    // commit changes
                    transaction.commit();
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        final Toolbar toolbar = findViewById(R.id.feedback_app_bar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        toolbar.setNavigationContentDescription(android.R.string.cancel);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navigator = new AppInfo(this);

        fragmentManager   = getSupportFragmentManager();
        transaction       = fragmentManager.beginTransaction();
        // On a fresh start no fragment carries this tag, so the main fragment is added. After
        // recreation the manager has restored it under the tag, and adding again would create a
        // second copy. It is not put on the back stack, so it is the base that Back from the other
        // fragments returns to.
        MainFeedbackFragment mainFeedbackFragment = (MainFeedbackFragment) fragmentManager.findFragmentByTag("MAIN_FEEDBACK_FRAGMENT_TAG");
        // check if added already
        if (mainFeedbackFragment == null) {
            mainFeedbackFragment = new MainFeedbackFragment();
            // add the fragment
            transaction.replace(R.id.fragment_container, mainFeedbackFragment, "MAIN_FEEDBACK_FRAGMENT_TAG");

            // commit changes
            transaction.commit();
        }
    }

    @Override
    public void showError() {
        // showError leads to the rating screen, and showRetry leads to the feedback screen.
        showFragment(FeedbackType.RATTING);
    }

    @Override
    public void showEmpty() {
        AppInfo navigator = this.navigator;
        Objects.requireNonNull(navigator);
        Locale locale = Locale.US;
        // Locale.US keeps the digits ASCII. For example, SDK_INT 30 with RELEASE "11" gives
        // "Android 30 (11)".
        String osVersion = String.format(locale, "Android %d (%s)", Build.VERSION.SDK_INT, Build.VERSION.RELEASE);
        String appVersion;
        try {
            PackageInfo packageInfo = navigator.context.getPackageManager().getPackageInfo(navigator.packageName, 0);
            // For example, versionCode 42 with versionName "2.1.0" gives "42 (2.1.0)".
            appVersion = String.format(locale, "%d (%s)", packageInfo.versionCode, packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the app-version placeholder is replaced with nothing
            // and the form still opens.
            appVersion = "";
        }
        String suggestionUrl = navigator.resources.getString(R.string.app_suggestion_form_url);

        // prefill the suggestion form with the OS and app versions
        String withOsVersion = Pattern.compile("prefill\\+with\\+OS\\+version").matcher(suggestionUrl).replaceAll(osVersion);
        // The plus signs are escaped because they are regex quantifiers; unescaped, the pattern
        // would not match the literal placeholder text. The OS value is substituted first, and the
        // app value is substituted into that result.
        String withAppVersion = Pattern.compile("prefill\\+with\\+app\\+version").matcher(withOsVersion).replaceAll(appVersion);

        Intent intent = CommonExtensionsKt.buildBrowserIntent(navigator.context, withAppVersion);
        startActivity(intent);
    }

    @Override
    public void showRetry() {

        showFragment(FeedbackType.FEEDBACK);
    }

    /**
     * Selector for showFragment; any other value would fall to its default branch and commit
     * nothing.
     */
    public enum FeedbackType {
        FEEDBACK, RATTING
    }
}
