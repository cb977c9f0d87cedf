/*
 * Shows caller-supplied text: the toolbar title, a header and a body, each read from its own
 * string extra. The close icon finishes the activity.
 */
package com.brinobex.presentation.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brinobex.businessapp.R;

import app.ui.observers.BaseThemedActivity;

import x1.m.b.i;

public final class InfoActivity extends BaseThemedActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_info);

        Toolbar toolbar = findViewById(R.id.app_bar);
        Intent intent = getIntent();
        i.c(intent, "intent");
        // A missing title extra gives null, which leaves the toolbar without a title.
        toolbar.setTitle(intent.getStringExtra("com.brinobex.presentation.mobile.activity.EXTRA_TITLE"));
        toolbar.setNavigationIcon(R.drawable.ic_close_24dp);
        toolbar.setNavigationContentDescription(android.R.string.cancel);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        TextView header = findViewById(R.id.view_header);
        Intent intent2 = getIntent();
        i.c(intent2, "intent");
        String header_text = intent2.getStringExtra("com.brinobex.presentation.mobile.activity.EXTRA_HEADER");

        // The header is the only optional part. Without its extra it is set to GONE, so it takes
        // no space, and setText(null) simply leaves it empty.
        header.setVisibility(header_text == null ? View.GONE : View.VISIBLE);
        header.setText(header_text);

        TextView body = findViewById(R.id.view_body);
        Intent intent3 = getIntent();
        i.c(intent3, "intent");
        String body_text = intent3.getStringExtra("com.brinobex.presentation.mobile.activity.EXTRA_BODY");
        // The body stays visible in every case; a missing extra leaves it empty.
        body.setText(body_text);
    }
}
