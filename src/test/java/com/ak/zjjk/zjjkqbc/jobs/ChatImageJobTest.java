/*
 * Checks that tapping the second of two image messages opens the preview on that picture. Two
 * JPEGs of different sizes are put on the backend's file store and posted as image messages. The
 * second image's row is bound by hand and its tap is handed to the adapter's child listener. The
 * test then reads the preview pager's current page and the bitmap that page fetched.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatbean;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

/** The chat's image preview: tapping a picture the patient sent opens the preview on that picture. */
public class ChatImageJobTest extends AppRun {

    @Test
    public void tappingAnImageOpensThePreviewOnThatPicture() throws Exception {
        ChatJobTest.serveConsult("GRAPHIC_CONSULT", "c-100011", "");
        // The sizes 6×4 and 12×7 differ, so the fetched bitmap's size tells which picture the page
        // loaded.
        String first = upload("lab-1.jpg", 6, 4);
        String second = upload("lab-2.jpg", 12, 7);
        // Message type 2 carries the image's address as remotePath.
        backend.imSend("pat-1", ChatJobTest.DIALOGUE, 2, "{\"remotePath\":\"" + first + "\"}");
        backend.imSend("pat-1", ChatJobTest.DIALOGUE, 2, "{\"remotePath\":\"" + second + "\"}");
        QBCChatActivity chat = ChatJobTest.openChatFromHome("医生，两张化验单发您了");

        RecyclerView list = chat.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        int row = 0;
        // Walks the adapter's data to the first row whose content names lab-2.jpg. If none does,
        // get fails past the end of the list.
        while (!((QBCChatbean) adapter.getData().get(row)).getContent().contains("lab-2.jpg")) {
            row++;
        }
        // A fresh holder is bound for that position, so its iv_content exists whether or not the
        // list laid out that row.
        BaseViewHolder holder = (BaseViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, holder.getView(R.id.iv_content), row);
        idle();

        QBCPreviewImageActivityList preview = follow(QBCPreviewImageActivityList.class);
        ViewPager pager = preview.findViewById(R.id.iv_content);
        assertEquals(2, pager.getAdapter().getCount());
        Fragment shown = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The page keeps its image URL under argument key "0". It must be the second upload's URL,
        // not the first's.
        assertEquals(second, shown.getArguments().getString("0"));
        // The page fetches the picture itself, for saving it to the album.
        Field loaded = shown.getClass().getDeclaredField("mbitmap");
        loaded.setAccessible(true);
        // waitFor keeps polling until the reflective read of mbitmap is non-null, then returns
        // that bitmap.
        Bitmap picture = waitFor("the picture fetched", () -> (Bitmap) loaded.get(shown));
        assertEquals(12, picture.getWidth());
        assertEquals(7, picture.getHeight());
    }

    /** Puts a JPEG of this size on the file store and answers its URL. */
    static String upload(String name, int width, int height) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String url = "http://" + backend.getHostPort() + "/files/" + name;
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(jpeg.toByteArray());
        }
        // A 200 confirms the store accepted the file before any message points at it.
        assertEquals(200, put.getResponseCode());
        return url;
    }
}
