// Stand-in for PhotoView's PhotoViewAttacher (uk.co.senab.photoview, not served on Maven Central):
// here only the tap listener type it declares.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {
    /** Told of a tap on the photo, at x, y as fractions (0 to 1) of the photo's width and height. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
