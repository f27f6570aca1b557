// Stand-in for PictureSelector (com.luck.picture.lib, not served on Maven Central): starts picking
// from the system gallery through PictureSelectorActivity and reads the picked files back from the
// result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    Activity getActivity() {
        return mActivity;
    }

    /** The files picked, from the Intent given to onActivityResult. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        if (data != null) {
            // Reads a list of path strings, whereas the library stores LocalMedia objects under
            // this key.
            ArrayList<String> paths = data.getStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (paths != null) {
                for (String path : paths) {
                    result.add(new LocalMedia(path));
                }
            }
        }
        return result;
    }

    /** The picking options, ended by forResult(). */
    public static final class PictureSelectionModel {
        private final PictureSelector selector;
        private final int mimeType;
        private int maxSelectNum = 9;
        private int selectionMode = PictureConfig.MULTIPLE;

        PictureSelectionModel(PictureSelector selector, int mimeType) {
            this.selector = selector;
            this.mimeType = mimeType;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        /** The system gallery cannot require a least number; picking fewer just returns fewer. */
        public PictureSelectionModel minSelectNum(int minSelectNum) {
            return this;
        }

        /** Options of the library's own gallery screen; the system gallery has its own look. */
        public PictureSelectionModel imageSpanCount(int imageSpanCount) {
            return this;
        }

        public PictureSelectionModel selectionMode(int selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public PictureSelectionModel previewImage(boolean enablePreview) {
            return this;
        }

        public PictureSelectionModel previewVideo(boolean enablePreview) {
            return this;
        }

        public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
            return this;
        }

        /**
         * Ignored, so no camera item is offered, whereas the library's gallery can show one.
         */
        public PictureSelectionModel isCamera(boolean isCamera) {
            return this;
        }

        public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
            return this;
        }

        /**
         * Ignored, so pictures come back uncropped, whereas the library opens its crop screen.
         */
        public PictureSelectionModel enableCrop(boolean enableCrop) {
            return this;
        }

        /**
         * Ignored, so files come back uncompressed, whereas the library compresses picked images.
         */
        public PictureSelectionModel compress(boolean isCompress) {
            return this;
        }

        public PictureSelectionModel isGif(boolean isGif) {
            return this;
        }

        public void forResult(int requestCode) {
            Activity activity = selector.getActivity();
            Intent intent = new Intent(activity, PictureSelectorActivity.class);
            intent.putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
            intent.putExtra(PictureSelectorActivity.EXTRA_MAX_NUM,
                    selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
