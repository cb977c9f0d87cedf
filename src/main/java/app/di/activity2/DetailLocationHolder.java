/*
 * Stores the DetailLocationActivity in a final field that the DetailLocation providers in this
 * package read.
 */
package app.di.activity2;

import app.di.module.BaseModule;

import com.brinobex.presentation.mobile.activity.DetailLocationActivity;

public class DetailLocationHolder extends BaseModule {

    public final DetailLocationActivity activity;

    public DetailLocationHolder(
            DetailLocationActivity activity
    ) {
        this.activity = activity;
    }
}
