/*
 * Entry point for incoming links. onCreate reads the intent's data URI, and when the scheme is the
 * app's custom scheme, http or https, it picks an action by exact path. It passes the key query
 * parameter to holder.helper as an activation code and then finishes without showing any UI of its
 * own. send opens ResetPasswordActivity and report opens AddAccountActivity, each with the code in
 * EXTRA_ACTIVATION_CODE.
 */
package com.brinobex.presentation.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Objects;

import helper.HelperHolder;
import helper.StringSink;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;

import x1.m.b.i;

public final class LinkDispatcherActivity extends AppCompatActivity implements StringSink {

    /**
     * Created with this activity as its StringSink. onCreate dispatches through holder.helper
     * rather than calling send or report directly.
     */
    public final HelperHolder helperHolder = new HelperHolder(this);

    @Override
    public void send(String activationCode) {
        i.d(activationCode, "activationCode");
        Context context = this;
        i.d(context, "context");
        i.d(activationCode, "activationCode");
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        int defaultFlag = ResetPasswordActivity.defaultFlag;
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        Intent a = intent.putExtra("com.brinobex.presentation.mobile.activity.EXTRA_ACTIVATION_CODE", activationCode);
        i.c(a, "Intent(context, ResetPas\u2026ION_CODE, activationCode)");
        builder.addNextIntent(a);
        builder.startActivities();
    }

    @Override
    public void report(String activationCode) {
        i.d(activationCode, "activationCode");
        Context context = this;
        i.d(context, "context");
        i.d(activationCode, "activationCode");
        Intent intent = new Intent(context, AddAccountActivity.class);
        int initialValue = AddAccountActivity.initialValue;
        TaskStackBuilder builder = TaskStackBuilder.create(context);
        Intent a = intent.putExtra("com.brinobex.presentation.mobile.activity.EXTRA_ACTIVATION_CODE", activationCode);
        i.c(a, "Intent(context, AddAccou\u2026ION_CODE, activationCode)");
        builder.addNextIntent(a);
        builder.startActivities();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperHolder holder = this.helperHolder;
        Intent intent = getIntent();
        i.c(intent, "intent");
        Objects.requireNonNull(holder);
        i.d(intent, "intent");
        Uri uri = intent.getData();
        // A launch without a data URI throws here with this message.
        Objects.requireNonNull(uri, "Uri cannot be null");
        i.c(uri, "uri");
        String scheme = uri.getScheme();
        i.c(scheme, "uri.scheme");
        // The scheme is lowercased so it matches regardless of case. The paths below are compared
        // exactly, so a trailing slash or a different case falls to default and only finish()
        // runs.
        String lowerScheme = scheme.toLowerCase();
        i.c(lowerScheme, "(this as java.lang.String).toLowerCase()");
        switch (lowerScheme) {
            case "newmotion-business":
            case "http":
            case "https":
                String path = uri.getPath();
                if (path != null) {
                    switch (path) {
                        case "/business/registration/confirm": {
                            String activationCode = uri.getQueryParameter("key");
                            i.c(activationCode, "activationCode");
                            holder.helper.report(activationCode);
                            break;
                        }
                        // For example, path /business/password/new with query key=abc calls
                        // send("abc"), which opens ResetPasswordActivity with abc as the
                        // activation code.
                        case "/business/password/new": {
                            String activationCode = uri.getQueryParameter("key");
                            i.c(activationCode, "activationCode");
                            holder.helper.send(activationCode);
                            break;
                        }
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // Reached for matched and unmatched links alike, so the dispatcher does not stay on
        // screen.
        finish();
    }
}
