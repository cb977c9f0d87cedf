/*
 * Once the dialog is shown and its buttons exist, replaces the positive button's click handler so
 * pressing it opens the update download link in a browser, without AlertDialog's default
 * dismiss-on-click.
 */
package app.error2

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ext.common.buildBrowserIntent
import com.brinobex.businessapp.R

class DialogShowListener(
    private val context: Context
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        with(dialog as AlertDialog) {
            getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                context.startActivity(
                    buildBrowserIntent(
                        context,
                        context.getString(R.string.fau_version_update_download_link_Android)
                    )
                )
            }
        }
    }
}
