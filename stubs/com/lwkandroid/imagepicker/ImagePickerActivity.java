// Stand-in for ImagePicker's picking screen (com.lwkandroid.imagepicker, not served on Maven
// Central): asks the system camera or gallery for images, saves them as files under the cache path
// and returns them as the "ImageBeans" list.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private File cacheDir;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachePath = getIntent().getStringExtra(ImagePicker.EXTRA_CACHE_PATH);
        cacheDir = cachePath != null ? new File(cachePath) : getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = getCacheDir();
        }
        cacheDir.mkdirs();
        if (savedInstanceState != null) {
            String saved = savedInstanceState.getString("photoFile");
            photoFile = saved == null ? null : new File(saved);
            return;
        }
        ImagePickType type = ImagePickType.valueOf(getIntent().getStringExtra(ImagePicker.EXTRA_PICK_TYPE));
        if (type == ImagePickType.ONLY_CAMERA) {
            photoFile = new File(cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(camera, REQUEST_CAMERA);
        } else {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.setType("image/*");
            gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                    type == ImagePickType.MULTI && getIntent().getIntExtra(ImagePicker.EXTRA_MAX_NUM, 1) > 1);
            startActivityForResult(gallery, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ImageBean> beans = new ArrayList<ImageBean>();
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && photoFile != null && photoFile.exists()) {
                beans.add(new ImageBean(photoFile.getAbsolutePath()));
            } else if (requestCode == REQUEST_GALLERY && data != null) {
                int max = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_NUM, 1);
                ClipData clip = data.getClipData();
                if (clip != null) {
                    // Items past the max count are dropped without notice, whereas the library's
                    // own screen stops the user at the limit.
                    for (int i = 0; i < clip.getItemCount() && beans.size() < max; i++) {
                        addCopy(clip.getItemAt(i).getUri(), beans);
                    }
                } else if (data.getData() != null) {
                    addCopy(data.getData(), beans);
                }
            }
        }
        if (beans.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(ImagePicker.INTENT_RESULT_DATA, beans);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    /**
     * Gallery content is copied under the cache path and named .jpg whatever its type, whereas the
     * library returns the picked images' own file paths.
     */
    private void addCopy(Uri uri, ArrayList<ImageBean> beans) {
        if ("file".equals(uri.getScheme())) {
            beans.add(new ImageBean(uri.getPath()));
            return;
        }
        File file = new File(cacheDir, "IMG_" + System.currentTimeMillis() + "_" + beans.size() + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            beans.add(new ImageBean(file.getAbsolutePath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
