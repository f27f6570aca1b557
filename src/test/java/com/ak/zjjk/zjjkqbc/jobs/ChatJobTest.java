/*
 * End-to-end tests of the doctor's chat screen, run against a seeded backend inherited from
 * AppRun. Most tests call serveConsult to seed the doctor, the dialogue DIALOGUE and its consult.
 * They then call openChatFromHome to log in, wait for the IM sync and open the chat from the home
 * list. From there they type or tap, and check what the backend recorded under ums/im/message or
 * what the chat's adapter holds. Lists are read and tapped through their adapters by binding rows
 * one by one (tapRow, tapCard, textsOfRows), not through laid-out views.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatUsersActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatbean;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijieInputActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCRecordButtonMp3;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCBuxiebingliActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.remind.QBCRemindActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myim.QBCImSingleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Chat with a patient, from the launcher: the patient's message waits on the home screen, the doctor
 * opens the dialogue, a new message arrives through the IM service while it is open, and the doctor
 * answers.
 */
public class ChatJobTest extends AppRun {

    /**
     * Login phone of the seeded doctor; openChatFromHome logs in with it, so it must match the
     * number serveConsult seeds.
     */
    static final String PHONE = "13900000011";
    /**
     * The one dialogue id shared by the seed, the sent messages, the pending consult rows and the
     * assertions.
     */
    static final String DIALOGUE = "dlg-1";

    /** The doctor's IM device (the app logs in to the IM and call services with it) and the patient's. */
    static final String DEVICES = ",\"ums/im/getDeviceId\":[{\"uid\":\"doc-1\",\"deviceType\":\"6\",\"deviceId\":\"dev-doc-1\","
            + "\"meta\":\"{\\\"userSig\\\":\\\"sig-doc-1\\\"}\"},{\"uid\":\"pat-1\",\"deviceType\":\"1\",\"deviceId\":\"dev-pat-1\"}]";

    /** The doctor doc-1 with one tenant, a consult dialogue with patient pat-1 and its consult record, in progress for an hour. */
    static void serveConsult(String serviceCode, String consultId, String extraSeed) throws Exception {
        // Ends an hour (3600_000 ms) after now, so the consult is still running when the chat
        // opens.
        serveConsult(serviceCode, consultId, System.currentTimeMillis() + 3600_000L, extraSeed);
    }

    /** As serveConsult, with the consult's end time. */
    static void serveConsult(String serviceCode, String consultId, long endTime, String extraSeed) throws Exception {
        // Formatted with the same pattern as DAY_TIME, in the default time zone, for the consult's
        // endTime field.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(endTime));
        // extraSeed is spliced into the route map after the consult entry, so it must be empty or
        // begin with a comma, as DEVICES and the tests' own seeds do.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-1", "李医生", tenant("doc-1", T1, "示范医院", "第一医院")) + "]",
                "{\"ums/im/dialogue\":[{\"dialogueId\":\"" + DIALOGUE + "\",\"type\":1,\"scene\":\"GRAPHIC_CONSULT\",\"name\":\"张三\","
                        + "\"dialogueMembers\":[{\"uid\":\"doc-1\"},{\"uid\":\"pat-1\"}]}],"
                        + "\"urm-consult/consult/details/get/dialogue\":[{\"id\":\"" + consultId + "\",\"dialogueId\":\"" + DIALOGUE
                        + "\",\"serviceCode\":\"" + serviceCode + "\",\"consultStatus\":\"3\",\"applyUid\":\"pat-1\",\"applyRealname\":\"张三\","
                        + "\"endTime\":\"" + end + "\"}]" + extraSeed + "}");
    }

    /** The patient pat-1 writes in the dialogue, and the IM service tells the doctor's app. */
    static void patientSays(String text) {
        // Stored first, so the message already exists on the backend when the notice below reaches
        // the app.
        backend.imSend("pat-1", DIALOGUE, 1, "{\"text\":\"" + text + "\"}");
        // The notice carries only the sender and an IM command, as escaped JSON nested in JSON,
        // not the message text.
        V2TIMManager.deliverC2CTextMessage("pat-1",
                "{\"sender\":\"{\\\"sendPlatform\\\":\\\"IOS\\\",\\\"sendUid\\\":\\\"pat-1\\\"}\",\"msg\":\"{\\\"command\\\":\\\"IM\\\"}\"}");
    }

    /**
     * The patient has written while the doctor was away; the doctor logs in, finds the message on
     * the home screen and opens the dialogue from there.
     */
    static QBCChatActivity openChatFromHome(String patientText) throws Exception {
        // Sent before login, so the first sync after login already finds it.
        backend.imSend("pat-1", DIALOGUE, 1, "{\"text\":\"" + patientText + "\"}");
        logIn(toLogin(), PHONE, "Yisheng2024");
        QBCMainActivity main = follow(QBCMainActivity.class);
        // Waits on the app's local message store rather than on the screen.
        waitFor("the message synced", () -> QBCImSingleBean.getInstance().getOneDialogue(DIALOGUE) != null);
        // The home list drops a rebuild that comes less than a second (wall clock) after the last
        // one, and the first sync's rebuild follows the sync: a moment later the doctor pulls the
        // list down.
        Thread.sleep(1500);
        // autoRefresh plays the doctor's pull-down, which makes the home list rebuild.
        SmartRefreshLayout refresh = main.findViewById(R.id.easy_refresh_layout);
        refresh.autoRefresh();
        waitFor("the dialogue on the home screen", () -> screenTexts().toString().contains(patientText));
        View row = textView(patientText);
        // Climbs from the text view to its row, the ancestor whose parent is the RecyclerView.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(textsOf(row).contains("张三"));
        // The row's content child carries the click that opens the chat.
        click(row.findViewById(R.id.content));
        QBCChatActivity chat = follow(QBCChatActivity.class);
        waitFor("the patient's message in the chat", () -> chatContents(chat).contains(patientText));
        return chat;
    }

    /** The contents of the chat's messages, oldest first (what its list shows). */
    static String chatContents(QBCChatActivity chat) {
        StringBuilder sb = new StringBuilder();
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // Reads the adapter's data, not its views, so messages scrolled off screen count too;
        // every item must be a QBCChatbean.
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            sb.append(((QBCChatbean) item).getContent()).append('\n');
        }
        return sb.toString();
    }

    /**
     * Taps the row of the list that shows this text (its child view childId, or the row when 0); the
     * generated layouts leave some lists no height, so the row is bound here and its tap handed to
     * the list's handler.
     */
    static void tapRow(RecyclerView list, String text, int childId) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per position, bound by hand, so rows can be read even when the list
            // lays none out.
            BaseViewHolder holder = (BaseViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Substring match on all of the row's texts; the first matching row is tapped and the
            // rest are not checked.
            if (textsOf(holder.itemView).contains(text)) {
                if (childId == 0) {
                    // The listener is called directly, so the adapter must have one set.
                    adapter.getOnItemClickListener().onItemClick(adapter, holder.itemView, i);
                } else {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, holder.getView(childId), i);
                }
                // idle lets the work started by the tap run before the caller goes on.
                idle();
                return;
            }
        }
        // Reached only when no row's texts contain the text.
        throw new AssertionError("no row \"" + text + "\"");
    }

    /**
     * Covers a message arriving while the chat is open, and the doctor's typed answer going out
     * through the input row.
     */
    @Test
    public void thePatientsMessageArrivesAndTheDoctorAnswers() throws Exception {
        serveConsult("GRAPHIC_CONSULT", "c-100001", DEVICES);
        QBCChatActivity chat = openChatFromHome("医生您好，我头疼三天了");
        patientSays("吃了布洛芬也没好");
        waitFor("the new message in the chat", () -> chatContents(chat).contains("吃了布洛芬也没好"));
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        // Both messages must lie wholly within the list's visible area, not merely be in its data.
        waitFor("both messages within the list's shown height",
                () -> shownIn(messages, "医生您好，我头疼三天了") && shownIn(messages, "吃了布洛芬也没好"));

        waitFor("the input row", () -> chat.findViewById(R.id.rl_input_content).isShown());
        type(chat, R.id.et_input, "请问有发热吗？");
        // With text in the input this button sends it; the album test taps it with an empty input,
        // where it opens the function menu.
        click(chat.findViewById(R.id.iv_function));

        waitFor("the answer kept by the IM service", () -> backend.records("ums/im/message").contains("请问有发热吗"));
        String kept = backend.records("ums/im/message");
        // The stored message record carries the uid of doc-1, the logged-in doctor.
        assertTrue(kept, kept.contains("\"uid\":\"doc-1\""));
        waitFor("the answer in the chat", () -> chatContents(chat).contains("请问有发热吗？"));
    }

    /**
     * The seed has two plans: plan-31 belongs to another dialogue (dlg-9), and plan-32 belongs to
     * this one, with doc-1 in its team.
     */
    @Test
    public void aServicePlanChatOpensForTheTeamDoctorWithItsMembers() throws Exception {
        // A service plan's group dialogue, and the plan kept with it: doc-1 is of its team and may chat.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-1", "李医生", tenant("doc-1", T1, "示范医院", "第一医院")) + "]",
                "{\"ums/im/dialogue\":[{\"dialogueId\":\"" + DIALOGUE + "\",\"type\":2,\"scene\":\"SERVICE_SCHEME\",\"name\":\"张三\","
                        + "\"dialogueMembers\":[{\"uid\":\"doc-1\"},{\"uid\":\"pat-1\"},{\"uid\":\"doc-5\"}]}],"
                        + "\"urm-special/plan/user/list/bd\":[{\"id\":\"plan-31\",\"dialogueId\":\"dlg-9\",\"chatFlag\":\"1\",\"serviceObjectName\":\"钱六\","
                        + "\"doctorTeamList\":[{\"doctorId\":\"doc-5\"}],\"dialogueDoctorList\":[]},"
                        + "{\"id\":\"plan-32\",\"dialogueId\":\"" + DIALOGUE + "\",\"uid\":\"pat-1\",\"serviceObjectId\":\"arch-32\","
                        + "\"serviceObjectName\":\"张三\",\"chatFlag\":\"1\",\"expireTime\":\"2027-06-30\","
                        + "\"doctorTeamList\":[{\"doctorId\":\"doc-5\"},{\"doctorId\":\"doc-1\"}],"
                        + "\"dialogueDoctorList\":[{\"doctorId\":\"doc-5\",\"doctorName\":\"孙医生\",\"label\":\"健康管理师\"},"
                        + "{\"doctorId\":\"doc-1\",\"doctorName\":\"李医生\",\"label\":\"家庭医生\"}]}]" + DEVICES + "}");
        QBCChatActivity chat = openChatFromHome("医生，这周的血糖记录发您了");
        waitFor("the input row", () -> chat.findViewById(R.id.rl_input_content).isShown());
        // The group chat shows plan-32's expireTime.
        assertEquals("2027-06-30", ((TextView) chat.findViewById(R.id.qunliaotime)).getText().toString());

        tap("更多");
        follow(QBCChatUsersActivity.class);
        waitFor("the chat's members", () -> screenTexts().toString().contains("孙医生"));
        String shown = screenTexts().toString();
        // Members show with their labels and the service object's role; plan-31's object must not
        // appear, since its plan is for another dialogue.
        assertTrue(shown, shown.contains("服务对象") && shown.contains("健康管理师") && shown.contains("家庭医生") && !shown.contains("钱六"));
    }

    @Test
    public void anImageFromTheAlbumGoesToThePatient() throws Exception {
        serveConsult("GRAPHIC_CONSULT", "c-100004", "");
        // Points the property at the test backend for the length of this test; the finally block
        // clears it so later tests start without it.
        System.setProperty("cos.stub.host", backend.getHostPort());
        // Storage and camera permissions are granted before the album is opened.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        try {
            QBCChatActivity chat = openChatFromHome("医生，我把化验单拍给您");
            waitFor("the input row", () -> chat.findViewById(R.id.rl_input_content).isShown());
            click(chat.findViewById(R.id.iv_function));
            // The input is empty, so the same button opened the menu; its 相册 row is tapped through
            // the adapter.
            tapRow(chat.findViewById(R.id.rv_item_menu), "相册", 0);

            // The album is an activity started for a result; the test supplies that result below.
            ShadowActivity.IntentForResult album = waitFor("the album", () -> shadowOf(chat).getNextStartedActivityForResult());
            File photo = File.createTempFile("photo", ".jpg");
            // An 8×8 ARGB bitmap written as JPEG at quality 90 gives a small but real image file.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ArrayList<String> chosen = new ArrayList<>();
            chosen.add(photo.getAbsolutePath());
            // The result returns the chosen file's path in the selectItems list, as the picker
            // would.
            shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen));

            // The supplier yields null until an image message is stored, then the records
            // themselves, which waitFor hands back as kept.
            String kept = waitFor("the image message", () -> backend.records("ums/im/message").contains("[图片]") ? backend.records("ums/im/message") : null);
            assertTrue(kept, kept.contains("\"type\":2"));
            // The patient's app fetches the image from the message's remote path.
            Matcher url = Pattern.compile("remotePath\\\\\":\\\\\"(http[^\\\\]+)").matcher(kept);
            // The records hold the message body as escaped JSON, so the pattern expects a
            // backslash before each quote; group 1 is the text from http up to the next backslash.
            assertTrue(kept, url.find());
            try (InputStream in = new URL(url.group(1)).openStream()) {
                // The fetched bytes equal the photo file's bytes, so the upload stored it
                // unchanged.
                assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), readAll(in)));
            }
        } finally {
            System.clearProperty("cos.stub.host");
        }
    }

    @Test
    public void aNewQuickReplyIsKeptAndAKeptOneAnswersThePatient() throws Exception {
        // One quick reply with sortNo 1 is seeded.
        serveConsult("GRAPHIC_CONSULT", "c-100005",
                ",\"urm-edu/quick/reply/list\":[{\"id\":\"qr-1\",\"replyContent\":\"请按时服药，多喝水\",\"sortNo\":\"1\"}]");
        QBCChatActivity chat = openChatFromHome("医生，还要注意什么");
        waitFor("the input row", () -> chat.findViewById(R.id.rl_input_content).isShown());
        click(chat.findViewById(R.id.kuaijiehuifu_tv));
        // Waits until the quick-reply list has loaded its single seeded item.
        waitFor("the quick replies", () -> ((BaseQuickAdapter) ((RecyclerView) chat.findViewById(R.id.rv_kuaijiehuifu_content)).getAdapter()).getItemCount() == 1);

        click(chat.findViewById(R.id.ll_kuaijiehuifu_tianjia));
        QBCKuaijieInputActivity input = follow(QBCKuaijieInputActivity.class);
        type(input, R.id.editText, "清淡饮食，忌辛辣");
        click(input.findViewById(R.id.baocun_tv));
        waitFor("the new quick reply kept", input::isFinishing);
        String replies = backend.records("urm-edu/quick/reply");
        // The new reply is stored after the existing one, with sortNo 2.
        assertTrue(replies, replies.contains("清淡饮食，忌辛辣") && replies.contains("\"sortNo\":\"2\""));

        // Tapping a kept reply fills the input rather than sending it; the send is the separate
        // tap below.
        tapRow(chat.findViewById(R.id.rv_kuaijiehuifu_content), "请按时服药，多喝水", 0);
        assertEquals("请按时服药，多喝水", ((TextView) chat.findViewById(R.id.et_input)).getText().toString());
        click(chat.findViewById(R.id.iv_function));
        waitFor("the quick reply sent", () -> backend.records("ums/im/message").contains("请按时服药，多喝水"));
    }

    @Test
    public void aHealthReminderIsSentToThePatient() throws Exception {
        // Seeds the lookup of the patient by uid and one enabled reminder template.
        serveConsult("GRAPHIC_CONSULT", "c-100006", ",\"urm-special/user/patient/uid/get\":[{\"uid\":\"pat-1\",\"id\":\"arc-1\"}],"
                + "\"urm-edu/edu/alert/list\":[{\"alertName\":\"复诊提醒\",\"eduDictName\":\"复诊\",\"alertDetails\":\"请于一周后来院复诊\",\"enabledFlag\":\"1\"}]");
        QBCChatActivity chat = openChatFromHome("医生，我什么时候再来");
        waitFor("the input row", () -> chat.findViewById(R.id.rl_input_content).isShown());
        click(chat.findViewById(R.id.iv_function));
        RecyclerView menu = chat.findViewById(R.id.rv_item_menu);
        // textsOfRows binds each row, so this check works whatever height the menu was given.
        waitFor("the patient's menu", () -> textsOfRows(menu).contains("健康提醒"));
        tapRow(menu, "健康提醒", 0);

        QBCRemindActivity remind = follow(QBCRemindActivity.class);
        click(remind.findViewById(R.id.txmc));
        // The newest window is the reminder-name picker that the txmc tap opened.
        List<View> windows = windows();
        RecyclerView names = windows.get(windows.size() - 1).findViewById(R.id.tx_RecyclerView);
        waitFor("the reminder names", () -> names.getAdapter().getItemCount() == 1);
        // The tap goes to the row's onv child, which picks the template.
        tapRow(names, "复诊提醒", R.id.onv);
        // Picking a template copies its alertDetails into the editor.
        assertEquals("请于一周后来院复诊", ((TextView) remind.findViewById(R.id.editText)).getText().toString());
        click(remind.findViewById(R.id.tx_ok_AutoRelativeLayout));

        String kept = waitFor("the reminder in the dialogue", () -> backend.records("ums/im/message").contains("请于一周后来院复诊") ? backend.records("ums/im/message") : null);
        // Stored as type 34, with the template's dictionary name in brackets.
        assertTrue(kept, kept.contains("\"type\":34") && kept.contains("[复诊]"));
    }

    @Test
    public void aVoiceMessageGoesToThePatient() throws Exception {
        serveConsult("GRAPHIC_CONSULT", "c-100007", "");
        System.setProperty("cos.stub.host", backend.getHostPort());
        try {
            QBCChatActivity chat = openChatFromHome("医生，我打字不方便");
            waitFor("the input row", () -> chat.findViewById(R.id.rl_input_content).isShown());
            click(chat.findViewById(R.id.iv_voice));
            // The voice toggle swaps the text input for the hold-to-talk button.
            QBCRecordButtonMp3 hold = chat.findViewById(R.id.bu_voice);
            assertTrue(hold.isShown());
            // The press comes before the file write so the button already holds its recording
            // path.
            hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            // The microphone: one second of AMR speech (50 frames of 20 ms) in the file being recorded.
            Field path = QBCRecordButtonMp3.class.getDeclaredField("audioPath");
            // audioPath is private, so reflection is needed to reach the file being recorded.
            path.setAccessible(true);
            try (FileOutputStream out = new FileOutputStream((String) path.get(hold))) {
                // A six-byte AMR header, then 50 frames of 32 bytes each (the header byte 0x3C
                // plus 31 zero bytes): 6 + 50 × 32 = 1606 bytes.
                out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
                for (int i = 0; i < 50; i++) {
                    out.write(0x3C);
                    out.write(new byte[31]);
                }
            }
            // Release 1000 ms after the press, matching the one second of audio written.
            hold.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));

            String kept = waitFor("the voice message", () -> backend.records("ums/im/message").contains("[语音]") ? backend.records("ums/im/message") : null);
            // Stored as type 3 with a duration of 1 second, as an .mp3 file.
            assertTrue(kept, kept.contains("\"type\":3") && kept.contains("duration\\\":\\\"1\\\"") && kept.contains(".mp3"));
        } finally {
            System.clearProperty("cos.stub.host");
        }
    }

    @Test
    public void theDoctorEndsTheConsultAndItIsEndedWhenOpenedAgain() throws Exception {
        serveConsult("GRAPHIC_CONSULT", "c-100010", "");
        QBCChatActivity chat = openChatFromHome("谢谢医生，我明白了");
        // The end button is the title bar's right-hand text.
        TextView end = ((com.ak.zjjk.zjjkqbc.utils.QBCTitleView) chat.findViewById(R.id.title_view)).getRightTv();
        waitFor("the end button", () -> end.isShown() && end.getText().toString().startsWith("结束"));
        click(end);
        // The newest window is the confirm dialog; queding confirms the end.
        click(windows().get(windows().size() - 1).findViewById(R.id.queding));
        waitFor("the consult-ended bar", () -> chat.findViewById(R.id.zixunjieshuly).isShown());

        // Back on the home screen, the dialogue opens on the consult as the server keeps it: ended.
        chat.finish();
        // idle lets the chat finish and the home screen resume before its row is looked up.
        idle();
        // This time the row is found by the dialogue's name shown in it.
        View row = textView("张三");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.content));
        QBCChatActivity again = follow(QBCChatActivity.class);
        // The reopened chat loads the consult from the server, which now holds it as ended.
        waitFor("the consult-ended bar", () -> again.findViewById(R.id.zixunjieshuly).isShown());
        // An ended consult hides the input row.
        assertFalse(again.findViewById(R.id.rl_input_content).isShown());
    }

    @Test
    public void aDialogueReadInTheChatComesReadWhenItsMessagesAreSyncedAgain() throws Exception {
        serveConsult("GRAPHIC_CONSULT", "c-100011", "");
        QBCChatActivity chat = openChatFromHome("医生，我今天好多了");
        // Opening the chat must report the dialogue as read to the backend.
        waitFor("the dialogue marked read", () -> backend.records("ums/im/read").contains(DIALOGUE));
        chat.finish();

        // The phone's message store emptied (as the app does once for some tenants, or on a new
        // install) and the home list pulled down: the dialogue synced again has nothing unread.
        QBCImSingleBean.getInstance().cleardb(app());
        ((SmartRefreshLayout) textView("医信").getRootView().findViewById(R.id.easy_refresh_layout)).autoRefresh();
        // Waits until the sync has rebuilt the dialogue in the emptied store.
        waitFor("the dialogue synced again", () -> QBCImSingleBean.getInstance().getOneDialogue(DIALOGUE) != null);
        // The unread count is a string; 0 shows that the read mark kept on the backend outlived
        // the local wipe.
        assertEquals("0", QBCImSingleBean.getInstance().getOneDialogue(DIALOGUE).getUnreadCount());
    }

    @Test
    public void theConsultSummaryOpensFromItsCard() throws Exception {
        // Diagnosis seeded for consult c-100008, whose card the platform posts below.
        serveConsult("GRAPHIC_CONSULT", "c-100008", ",\"urm-prescribe/recipe/prescribe/get/diagnosis\":[{\"consultUid\":\"c-100008\",\"consultNo\":\"WZ-8\","
                + "\"diagnosisRecOneResp\":{\"icdName\":\"上呼吸道感染\",\"nowIllRecord\":\"咳嗽三天\"}}]");
        // The platform posts the consult's summary card into the dialogue.
        backend.imSend("sys", DIALOGUE, 25, "{\"text\":\"[问诊小结]\",\"consultUid\":\"c-100008\",\"consultNo\":\"WZ-8\"}");
        QBCChatActivity chat = openChatFromHome("医生，小结收到了");

        // Taps the first message row whose summary card is visible, through the adapter.
        tapCard(chat.findViewById(R.id.recycler_view), R.id.rl_wenzhenxiaojie);
        QBCWenzhenxiaojieActivity summary = follow(QBCWenzhenxiaojieActivity.class);
        // The summary screen fills from the seeded diagnosis: icdName first, then nowIllRecord.
        waitFor("the diagnosis", () -> "上呼吸道感染".equals(((TextView) summary.findViewById(R.id.qbc_wzxj_tv1)).getText().toString()));
        assertEquals("咳嗽三天", ((TextView) summary.findViewById(R.id.qbc_wzxj_tv2)).getText().toString());
    }

    @Test
    public void aConsultStillWithoutItsRecordIsFoundFromTheChat() throws Exception {
        // One now for the whole test, so the apply time matched below equals the seeded one to the
        // second.
        long now = System.currentTimeMillis();
        // This dialogue's consult has ended; two of its consults still lack a record.
        serveConsult("GRAPHIC_CONSULT", "c-100009", now - 60_000L, ",\"urm-consult/consult/details/fwd/list\":["
                + pending("c-100009", now - 3600_000L, now + 3600_000L) + "," + pending("c-100010", 1767229200000L, 1767232800000L) + "]");
        QBCChatActivity chat = openChatFromHome("医生，这次的病历还没写");

        // The record entry shows on the chat once the consults still missing a record have loaded.
        waitFor("the record entry", () -> chat.findViewById(R.id.tv_buxiebingli_shouye).isShown());
        click(chat.findViewById(R.id.tv_buxiebingli_shouye));
        QBCBuxiebingliActivity pending = follow(QBCBuxiebingliActivity.class);
        RecyclerView list = pending.findViewById(R.id.mRecyclerView);
        // Both consults without a record are listed: this dialogue's ended one and the other one.
        waitFor("the consults without a record", () -> list.getAdapter().getItemCount() == 2);
        // The row is picked by its apply time, formatted with DAY_TIME just as the seed was.
        tapRow(list, "预约时间：" + DAY_TIME.format(new Date(now - 3600_000L)), 0);

        // That consult's own chat, read-only: the messages of its time.
        QBCChatActivity history = follow(QBCChatActivity.class);
        // The consult id travels in the lishiwenzhen_id extra.
        assertEquals("c-100009", history.getIntent().getStringExtra("lishiwenzhen_id"));
        waitFor("the consult's messages", () -> chatContents(history).contains("医生，这次的病历还没写"));
        // A past consult's chat has no input row.
        assertFalse(history.findViewById(R.id.rl_input_content).isShown());
    }

    @Test
    public void aWaitingConsultWithoutItsRecordOffersToBeAccepted() throws Exception {
        long now = System.currentTimeMillis();
        // The second row's replace inserts a consultStatus of 2 just before serviceCode, so only
        // that consult is waiting.
        serveConsult("GRAPHIC_CONSULT", "c-100009", now - 60_000L, ",\"urm-consult/consult/details/fwd/list\":["
                + pending("c-100009", now - 3600_000L, now - 60_000L) + ","
                + pending("c-100011", now - 600_000L, now + 3600_000L).replace("\"serviceCode\"", "\"consultStatus\":\"2\",\"serviceCode\"") + "]");
        QBCChatActivity chat = openChatFromHome("医生，我在等您接诊");

        waitFor("the record entry", () -> chat.findViewById(R.id.tv_buxiebingli_shouye).isShown());
        click(chat.findViewById(R.id.tv_buxiebingli_shouye));
        RecyclerView list = follow(QBCBuxiebingliActivity.class).findViewById(R.id.mRecyclerView);
        waitFor("the consults", () -> list.getAdapter().getItemCount() == 2);
        String row = textsOfRows(list);
        // textsOf ends each text with a newline, so the status and its accept button appear as
        // consecutive texts of the row.
        assertTrue(row, row.contains("待接诊\n接单\n"));
    }

    /**
     * One pattern for times, both in the seeds and in the rows matched against them.
     */
    static final SimpleDateFormat DAY_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /** A consult of the dialogue that still needs its record, applied for and ended at these times. */
    static String pending(String id, long applyTime, long endTime) {
        // Builds one consult still needing its record as JSON, with both times in DAY_TIME's
        // pattern.
        return "{\"id\":\"" + id + "\",\"dialogueId\":\"" + DIALOGUE + "\",\"applyRealname\":\"张三\",\"serviceCode\":\"GRAPHIC_CONSULT\","
                + "\"applyTime\":\"" + DAY_TIME.format(new Date(applyTime)) + "\",\"endTime\":\"" + DAY_TIME.format(new Date(endTime)) + "\"}";
    }

    /** Whether a view of the list shows this text, whole, within the list's shown height. */
    static boolean shownIn(RecyclerView list, String text) {
        Rect shown = new Rect();
        // A list with no visible area shows nothing.
        if (!list.getGlobalVisibleRect(shown)) {
            return false;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the first shown TextView with exactly this text and a nonzero height decides
            // the result.
            for (TextView v : textViewsOf(list.getChildAt(i))) {
                if (v.isShown() && text.equals(v.getText().toString()) && v.getHeight() > 0) {
                    int[] at = new int[2];
                    v.getLocationOnScreen(at);
                    // Its on-screen bounds must fit inside the list's visible rectangle, so a
                    // partly clipped message fails.
                    return shown.contains(new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()));
                }
            }
        }
        return false;
    }

    private static List<TextView> textViewsOf(View v) {
        List<TextView> found = new ArrayList<>();
        // Depth-first: the view itself first, then each child's TextViews in child order.
        if (v instanceof TextView) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                found.addAll(textViewsOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return found;
    }

    /** Taps the child view childId of the first row of the list that shows it. */
    static void tapCard(RecyclerView list, int childId) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BaseViewHolder holder = (BaseViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // getView gives null when this row's view type has no such child; those rows, and rows
            // whose card is hidden, are passed over.
            View card = holder.getView(childId);
            if (card != null && card.getVisibility() == View.VISIBLE) {
                adapter.getOnItemChildClickListener().onItemChildClick(adapter, card, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows the card");
    }

    /** The texts of all the rows of a list, bound one by one. */
    static String textsOfRows(RecyclerView list) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BaseViewHolder holder = (BaseViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Rows are joined with no separator beyond the newline textsOf puts after each text.
            sb.append(textsOf(holder.itemView));
        }
        return sb.toString();
    }

    /** The texts of a view and its children. */
    static String textsOf(View v) {
        // Example: a row holding TextViews 待接诊 and 接单 yields 待接诊, a newline, 接单, a newline.
        String own = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                own += textsOf(((ViewGroup) v).getChildAt(i));
            }
        }
        return own;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads 4096-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
