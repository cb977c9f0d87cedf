package g.i.a.b.t.e;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Play services vision Barcode (com.google.android.gms.vision.barcode.Barcode),
 * which no registry serves: a scanned barcode as the scan screen hands it back in its result
 * intent. Only the raw value is kept.
 */
public class a implements Parcelable {
    /** The barcode's raw value (Barcode.rawValue). */
    public String b;

    public a(String rawValue) {
        this.b = rawValue;
    }

    protected a(Parcel in) {
        this.b = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.b);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            return new a(in);
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };
}
