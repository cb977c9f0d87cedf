package g.i.a.b.t.e;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Play services vision Barcode (com.google.android.gms.vision.barcode.Barcode),
 * which no registry serves: a scanned barcode as the scan screen hands it back in its result
 * intent: its raw value and its corner points in the camera frame.
 */
public class a implements Parcelable {
    /** The barcode's raw value (Barcode.rawValue). */
    public String b;

    /** The corner points in frame coordinates (Barcode.cornerPoints). */
    public Point[] e;

    public a(String rawValue) {
        this(rawValue, new Point[0]);
    }

    public a(String rawValue, Point[] cornerPoints) {
        this.b = rawValue;
        this.e = cornerPoints;
    }

    /**
     * Only the raw value and the corners travel in the parcel, in writeToParcel's order; the
     * library's barcode also carries its format and display value.
     */
    protected a(Parcel in) {
        this.b = in.readString();
        this.e = in.createTypedArray(Point.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.b);
        dest.writeTypedArray(this.e, flags);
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
