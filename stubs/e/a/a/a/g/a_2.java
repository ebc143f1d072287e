// Stand-in for a help ("what's new") item: title, content and icon resource.
package e.a.a.a.g;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    public final String a;
    public final String b;
    public final int c;

    public a_2(String title, String content, int iconRes) {
        a = title;
        b = content;
        c = iconRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeInt(c);
    }

    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
