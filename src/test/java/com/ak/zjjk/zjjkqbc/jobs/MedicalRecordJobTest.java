/*
 * Writes a consult's medical record in two ways, using PrescribeRun and PrescribeJobTest's
 * helpers: from the chat while the consult is open, and from the 补写病历 entry after it has ended.
 * Each test fills the record from the template and submits it. It waits for the record screen to
 * close, then parses what the backend kept under the diagnosis path. The checks cover the consult
 * id and the fields the template filled. The second test builds its own seed for an ended consult
 * and expects the record to be flagged writeFlag 1.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Date;

/**
 * The medical record of a consult, written from the chat with the patient (写病历) or, once the
 * consult has ended without one, from its entry (补写病历): filled from a record template and
 * submitted, the server keeps it for the consult.
 */
// A tall screen, as the home screen's generated layout needs (see ChatJobTest).
@Config(qualifiers = "h1280dp")
public class MedicalRecordJobTest extends PrescribeRun {

    @Test
    public void theRecordIsWrittenFromTheChatAndKeptForTheConsult() throws Exception {
        // The doctor's right to write records instead of the prescribing rights.
        String seed = PrescribeJobTest.SEED.replace(menus(),
                "\"uaa/auth/resource/app/get\":[" + menu("AN-D-BTN", "按钮", "AN-D-BTN-007", "写病历") + "]");
        // The record screen is opened from the chat by the view given here.
        QBCKaichufangActivity record = PrescribeJobTest.openFromChat(seed, R.id.tianxiebingli_tv);
        PrescribeJobTest.fillRecordFromTemplate(record);
        click(record.findViewById(R.id.xiayibu_tv));
        waitFor("the record submitted", record::isFinishing);

        // Parsed as a JSON array, so exactly one submitted record can be told apart from a
        // repeated one.
        JsonArray kept = new JsonParser().parse(backend.records("urm-prescribe/api/diagnosis/add/diagnosis")).getAsJsonArray();
        assertEquals(1, kept.size());
        JsonObject sent = kept.get(0).getAsJsonObject();
        // Each check passes the whole sent record as its message, so a failure shows every field.
        assertEquals(sent.toString(), "c-200001", sent.get("consultId").getAsString());
        assertEquals(sent.toString(), "J06.9", sent.get("icdCode").getAsString());
        assertEquals(sent.toString(), "咽痛伴低热", sent.get("nowIllRecord").getAsString());
        assertEquals(sent.toString(), "抗感染治疗", sent.get("healthCure").getAsString());
    }

    @Test
    public void aRecordStillMissingIsWrittenAfterTheConsultEnded() throws Exception {
        long now = System.currentTimeMillis();
        // The end time is one minute ago, in ChatJobTest's day-and-time format, and the pending
        // entry spans from an hour ago to that minute. In the seed, replaceFirst puts tenantId t-1
        // first in the tenant object. SEED, with its menus member and leading comma removed, adds
        // further members to the same object.
        String ended = ChatJobTest.DAY_TIME.format(new Date(now - 60_000L));
        // The consult ended a minute ago without its record; the doctor's profile names its tenant,
        // which the record screen reads; the certificate and the record template as above.
        serve("[" + doctor(ChatJobTest.PHONE, "Yisheng2024", "doc-1", "李医生",
                        tenant("doc-1", T1, "示范医院", "第一医院").replaceFirst("\\{", "{\"tenantId\":\"t-1\",")) + "]",
                "{\"ums/im/dialogue\":[{\"dialogueId\":\"" + ChatJobTest.DIALOGUE + "\",\"type\":1,\"scene\":\"GRAPHIC_CONSULT\",\"name\":\"张三\","
                        + "\"dialogueMembers\":[{\"uid\":\"doc-1\"},{\"uid\":\"pat-1\"}]}],\"urm-consult/consult/details\":[{\"id\":\"c-100012\","
                        + "\"dialogueId\":\"" + ChatJobTest.DIALOGUE + "\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"3\",\"applyUid\":\"pat-1\","
                        + "\"endTime\":\"" + ended + "\"}],\"urm-consult/consult/details/fwd/list\":[" + ChatJobTest.pending("c-100012", now - 3600_000L, now - 60_000L)
                        + "]"
                        + PrescribeJobTest.SEED.replace("," + menus(), "") + "}");
        // The chat is reached from the home screen by the message it shows.
        QBCChatActivity chat = ChatJobTest.openChatFromHome("医生，病历还没写");
        waitFor("the record entry", () -> chat.findViewById(R.id.tv_buxiebingli_shouye).isShown());
        click(chat.findViewById(R.id.tv_buxiebingli_shouye));
        QBCKaichufangActivity record = follow(QBCKaichufangActivity.class);
        PrescribeJobTest.fillRecordFromTemplate(record);
        click(record.findViewById(R.id.xiayibu_tv));
        waitFor("the record submitted", record::isFinishing);

        JsonObject sent = new JsonParser().parse(backend.records("urm-prescribe/api/diagnosis/add/diagnosis")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(sent.toString(), "c-100012", sent.get("consultId").getAsString());
        // Written after the consult: marked as a later record.
        assertEquals(sent.toString(), "1", sent.get("writeFlag").getAsString());
        assertEquals(sent.toString(), "急性上呼吸道感染", sent.get("icdName").getAsString());
    }
}
