/*
 * Declares reading a file into a stream of done, missing or unreadable results, alongside a file
 * holder and a constant count of zero.
 */
package app.chargepoint.usecase

import io.reactivex.Observable
import java.io.File

interface FileReader {
    fun read(file: File): Observable<ReadResult>

    sealed class ReadResult() {
        object Done : ReadResult()
        object Missing : ReadResult()
        sealed class Failure() : ReadResult() {
            object Unreadable : Failure()
        }
    }

    object FileHolder {
        /**
         * Global mutable state shared by all users of FileHolder; it starts as null.
         */
        @JvmField var file: File? = null
    }

    companion object {
        const val count: Int = 0
    }
}
