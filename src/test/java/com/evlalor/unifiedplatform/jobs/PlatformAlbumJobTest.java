/*
 * Serves a fixed image list through a media-store provider, then walks the album's three screens,
 * checking counts at each one. The provider's static list is shared state that the test fills
 * before the album queries it. At the end the test takes the chosen pictures from EventBus's
 * sticky store and then removes them.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.event.PublishPictureEvent;
import com.evlalor.unifiedplatform.widget.album.AlbumActivity;
import com.evlalor.unifiedplatform.widget.album.PictureModel;
import com.evlalor.unifiedplatform.widget.album.PicturePriviewActivity;
import com.evlalor.unifiedplatform.widget.album.SelectPictureActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The album: the device's pictures grouped by folder, pictures ticked in one folder, the preview of
 * the ticked ones where one is unticked, and the choice handed on (a sticky PublishPictureEvent).
 * Nothing in the platform opens the album yet, so the test opens it after a login.
 */
public class PlatformAlbumJobTest extends PlatformRun {

    /** The device's media store: images as (id, path, folder), newest first. */
    public static class Media extends ContentProvider {
        /**
         * Static, so its rows outlive a test in this JVM and must be cleared first. Each row is
         * {id, path, folder} in the cursor's column order.
         */
        static final List<String[]> IMAGES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready, so queries reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Always has these three columns and ignores the projection, selection and sort order.
            // Rows come back in list order, so the list itself sets "newest first".
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (String[] row : IMAGES) {
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports JPEG, even the .png row.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes aren't needed: insert stores nothing, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picturesTickedInAFolderArePreviewedAndHandedOn() throws Exception {
        servePlatform("[" + nurse("13800000007", "Hushi2024", "郑护士") + "]", "{" + CURRENT + "}");
        // Clears rows an earlier run may have left in the static list.
        Media.IMAGES.clear();
        // Two Camera pictures (ids 3 and 1) and one Pictures picture, so the Camera folder should
        // count 2.
        Media.IMAGES.add(new String[]{"3", "/sdcard/DCIM/Camera/wound-3.jpg", "Camera"});
        Media.IMAGES.add(new String[]{"2", "/sdcard/Pictures/report.png", "Pictures"});
        Media.IMAGES.add(new String[]{"1", "/sdcard/DCIM/Camera/wound-1.jpg", "Camera"});
        // Registers Media under the media store's authority, so the album's image queries land on
        // IMAGES.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        toHome("13800000007", "Hushi2024");

        Intent intent = new Intent(app(), AlbumActivity.class).putExtra("TYPE", "ImSendChoose_PICTURE").putExtra("Flag", "Flag_publish");
        start(intent);
        // The Pictures folder showing means the folder list has been built from the cursor.
        waitFor("the folders", () -> screenTexts().toString().contains("Pictures"));
        View row = textView("Camera");
        // Climbs from the folder's label to the list item itself, the view whose parent is the
        // RecyclerView, so the count and the click belong to that row.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // Camera holds ids 3 and 1, so its count reads 2.
        assertEquals("2", ((TextView) row.findViewById(R.id.count)).getText().toString());
        click(row);

        SelectPictureActivity select = reach(SelectPictureActivity.class);
        GridView grid = select.findViewById(R.id.select_picture_gv_picture_list);
        // Only the Camera folder's two pictures may show; the Pictures row must not.
        waitFor("the pictures", () -> grid.getChildCount() == 2);
        click(grid.getChildAt(0).findViewById(R.id.select_picture_item_iv_picture_check));
        click(grid.getChildAt(1).findViewById(R.id.select_picture_item_iv_picture_check));
        // Ticking both grid items brings the selection count to 2.
        assertEquals("2", ((TextView) select.findViewById(R.id.select_picture_tv_selected_count)).getText().toString());

        click(select.findViewById(R.id.select_picture_tv_preview));
        PicturePriviewActivity preview = reach(PicturePriviewActivity.class);
        assertEquals("2", ((TextView) preview.findViewById(R.id.picture_preview_tv_count)).getText().toString());
        click(preview.findViewById(R.id.pic_preview_check)); // unticks the picture on show, the first ticked
        // Unticking one picture in the preview drops the shared count from 2 to 1.
        assertEquals("1", ((TextView) preview.findViewById(R.id.picture_preview_tv_count)).getText().toString());

        click(preview.findViewById(R.id.picture_preview_tv_finish));
        // Finishing posts the choice as a sticky event, so it can be read after the screens are
        // gone.
        PublishPictureEvent chosen = EventBus.getDefault().getStickyEvent(PublishPictureEvent.class);
        assertEquals(1, chosen.pictureList.size());
        // The one left is the second picture ticked.
        assertEquals(((PictureModel) grid.getItemAtPosition(1)).getPath(), chosen.pictureList.get(0).getPath());
        // The remaining path belongs to the Camera folder, never to the Pictures one.
        assertTrue(chosen.pictureList.get(0).getPath().startsWith("/sdcard/DCIM/Camera/wound-"));
        // Finishing closes the preview and the picture grid together.
        assertTrue(preview.isFinishing() && select.isFinishing());
        // Removes the sticky event so a later test in this JVM starts without it.
        EventBus.getDefault().removeStickyEvent(chosen);
    }
}
