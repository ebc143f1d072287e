// Stand-in for the cropper's activity result: the cropped image's Uri (k) or the error (l).
package d.m.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

public class d_2 extends CropImageView.b_2 implements Parcelable {

    public d_2(Uri uri, Exception error) {
        k = uri;
        l = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the Uri and error are parcelled in this stub, while the library's result also
        // carries the original Uri, crop points, rectangles, rotation and sample size.
        dest.writeParcelable(k, flags);
        dest.writeSerializable(l);
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2(in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
