package app.support.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.charging.callback.PhoneCallback
import g.a.b.a.events.RetryEventSource
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.Observable

/**
 * Class used to manages dialogs and their actions
 *
 * @see SupportCallHandler.showSupportDialog
 */
class SupportCallHandler(private val context: Context, @JvmField val dial: PhoneCallback)
    : RetryEventSource {

    private val resources = context.resources

    /**
     * The dialog opens on every subscription, and each dialog reports to the relay created for
     * this call, so separate calls never share events.
     */
    override fun observeRetry(resId: Int): Observable<UiEvent> {
        val eventStream = PublishRelay.create<UiEvent>()
        return eventStream.doOnSubscribe { disposable ->
            AlertDialog.Builder(context)
                .setMessage(resId)
                .setPositiveButton(R.string.call_support, CancelClickListener(DialogConsumer(this, eventStream)))
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(SheetDismissListener(DialogConsumer(this, eventStream)))
                .show()
        }
    }

    /**
     * Retry sends RETRY to the subscriber; Call support opens the contact sheet
     * instead of retrying.
     */
    fun showRetryError(resId: Int): Observable<UiEvent> {
        val eventStream = PublishRelay.create<UiEvent>()
        // The dialog is built inside doOnSubscribe, so nothing appears until the returned stream
        // is subscribed.
        return eventStream.doOnSubscribe { disposable ->
            AlertDialog.Builder(context)
                .setMessage(resId)
                .setPositiveButton(R.string.retry) { _, _ ->
                    eventStream.accept(UiEvent.RETRY)
                }
                .setNegativeButton(R.string.cancel, null)
                .setNeutralButton(R.string.call_support) { _, _ ->
                    showSupportDialog(this@SupportCallHandler)
                }
                .setOnDismissListener(SheetDismissListenerB(SheetConsumer(this, eventStream)))
                .show()
        }
    }

    /** The handler and relay of one retry dialog, handed to its button and dismiss listeners. */
    class DialogConsumer(@JvmField val handler: SupportCallHandler, @JvmField val relay: PublishRelay<UiEvent>)

    /** The handler and relay of one retry-or-call dialog, handed to its dismiss listener. */
    class SheetConsumer(@JvmField val handler: SupportCallHandler, @JvmField val relay: PublishRelay<UiEvent>)

    companion object {
        /**
         * Shows a bottom sheet with a list of support contacts
         */
        @JvmStatic
        fun showSupportDialog(handler: SupportCallHandler) {
            // The sheet is built from handler.context, so handler's context must be able to show
            // dialogs.
            val dialog = BottomSheetDialog(handler.context)
            dialog.setContentView(R.layout.dialog_call_newmotion_support)

            // One row is added for each country option, in the order of CountryOptions.countries.
            for (country in CountryOptions.countries) {
                // The lookup runs on every pass and fails with a null pointer error if the layout
                // lacks languages_layout.
                val languageLayout: LinearLayout = dialog.findViewById(R.id.languages_layout)!!
                val languageText: TextView = LayoutInflater.from(handler.context)
                    .inflate(R.layout.item_call, languageLayout, false) as TextView
                languageLayout.addView(languageText)

                val language = handler.resources.getString(country.languageId)
                val phoneNumber = handler.resources.getString(country.phoneNumberId)
                // Row text is the language name, a space, and the number, for example "English
                // 0123".
                val text = String.format("%s %s", language, phoneNumber)
                languageText.text = text

                // The listener receives the raw number string as read from resources.
                languageText.setOnClickListener(BottomSheetCallListener(handler, dialog, phoneNumber))
            }
            dialog.show()
        }
    }
}
