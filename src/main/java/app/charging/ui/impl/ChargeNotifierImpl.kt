/*
 * Opens the system dialer with the number filled in, leaving the user to start the call.
 */
package app.charging.ui.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.charging.ChargeNotifier

/**
 * Places a phone call by handing the number to the system dialer.
 */
class ChargeNotifierImpl(private val context: Context) : ChargeNotifier {

    override fun call(phoneNumber: String) {
        // NEW_TASK lets the dialer start from a context that is not an activity, where starting
        // without the flag throws.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
