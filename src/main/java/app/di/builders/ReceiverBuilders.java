/*
 * Contract for obtaining a SimpleBuilder keyed by a BroadcastReceiver class.
 */
package app.di.builders;

import android.content.BroadcastReceiver;

import app.di.component.SimpleBuilder;

public interface ReceiverBuilders {

    SimpleBuilder receiverBuilder(Class<? extends BroadcastReceiver> receiver);
}
