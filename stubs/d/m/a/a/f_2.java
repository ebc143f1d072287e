// Stand-in for the cropper's options: title, Done button text/icon, shape, guidelines and output size.
package d.m.a.a;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.theartofdev.edmodo.cropper.CropImageView;

public class f_2 implements Parcelable {
    // title, Done button text
    public CharSequence M, d0;
    // title/icon colour, requested output width and height, Done icon
    public int N, R, S, e0;
    public CropImageView.j_2 T = CropImageView.j_2.NONE;
    public CropImageView.c_2 j = CropImageView.c_2.RECTANGLE;
    public CropImageView.d_2 m = CropImageView.d_2.ON;

    public f_2() {
    }

    // validate()
    public void a() {
        // This stub's validation checks only the requested output width and height, while the
        // library's validation also rejects other bad values, such as a zoom, touch radius or line
        // thickness out of range.
        if (R < 0 || S < 0) {
            throw new IllegalArgumentException("Cannot set request width/height value to a number < 0");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(M, dest, flags);
        TextUtils.writeToParcel(d0, dest, flags);
        dest.writeIntArray(new int[]{N, R, S, e0, T.ordinal(), j.ordinal(), m.ordinal()});
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 o = new f_2();
            o.M = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            o.d0 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            int[] v = in.createIntArray();
            o.N = v[0];
            o.R = v[1];
            o.S = v[2];
            o.e0 = v[3];
            o.T = CropImageView.j_2.values()[v[4]];
            o.j = CropImageView.c_2.values()[v[5]];
            o.m = CropImageView.d_2.values()[v[6]];
            return o;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
