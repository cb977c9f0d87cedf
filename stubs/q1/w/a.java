// Bridge: obfuscated name for androidx.room.util.CursorUtil; hands on to it.
package q1.w;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class a {
    private a() {
    }

    /** CursorUtil.getColumnIndexOrThrow(cursor, name) */
    public static int H(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
