/*
 * Contract for obtaining a SimpleBuilder keyed by an Activity class.
 */
package app.di.builders;

import android.app.Activity;

import app.di.component.SimpleBuilder;

public interface ActivityBuilders {

    SimpleBuilder activityBuilder(Class<? extends Activity> activity);
}
