/*
 * Drives the chat screen against a served consult to check two send rules: the synced sensitive
 * words either block a message or ask for confirmation first, and a consult whose time has passed
 * hides the input row. Each case reads its outcome from the screen and from the backend's message
 * records.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertFalse;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;

import org.junit.Test;

/** The rules a chat with a patient rests on: the administrator's sensitive words and the consult's time. */
public class ChatRulesTest extends AppRun {

    @Test
    public void aBlockedWordStopsTheMessageAndAWarnedOneNeedsConfirming() throws Exception {
        // Process 1 marks 代开 as blocked and process 0 marks 保证治愈 as needing confirmation, as the
        // two halves below show.
        ChatJobTest.serveConsult("GRAPHIC_CONSULT", "c-100002",
                ",\"ums/im/sensitive/sync\":[{\"process\":\"1\",\"words\":\"代开\"},{\"process\":\"0\",\"words\":\"保证治愈\"}]");
        QBCChatActivity chat = ChatJobTest.openChatFromHome("能帮我开点药吗");
        waitFor("the input row", () -> chat.findViewById(R.id.rl_input_content).isShown());
        // Both word lists come in on their own calls when the chat opens.
        waitFor("the word lists", () -> loaded(chat, "curQBCSensitivelistBean") && loaded(chat, "curQBCSensitivelistBean_NoSend"));

        type(chat, R.id.et_input, "可以帮你代开");
        click(chat.findViewById(R.id.iv_function));
        waitFor("the refusal", () -> screenTexts().toString().contains("因包含管理员设置的敏感词，无法发送"));
        click(textView("我知道了"));

        type(chat, R.id.et_input, "这个药保证治愈");
        click(chat.findViewById(R.id.iv_function));
        waitFor("the warning", () -> screenTexts().toString().contains("因包含管理员设置的敏感词，请确认是否发送？"));
        // Nothing is posted while the warning is still waiting for an answer.
        assertFalse(backend.records("ums/im/message").contains("doc-1"));
        click(textView("继续发送"));

        waitFor("the confirmed message kept", () -> backend.records("ums/im/message").contains("保证治愈"));
        // The blocked text never reached the backend, even after the later send went through.
        assertFalse(backend.records("ums/im/message").contains("代开"));
    }

    /**
     * Reads the named private field of the chat by reflection; a non-null value means that list's
     * call has returned.
     */
    private static boolean loaded(QBCChatActivity chat, String list) throws Exception {
        java.lang.reflect.Field f = QBCChatActivity.class.getDeclaredField(list);
        f.setAccessible(true);
        return f.get(chat) != null;
    }

    @Test
    public void anEndedConsultCannotBeAnswered() throws Exception {
        // The consult's time is set 60 000 ms before now, which the screen treats as ended.
        ChatJobTest.serveConsult("GRAPHIC_CONSULT", "c-100003", System.currentTimeMillis() - 60_000L, "");
        QBCChatActivity chat = ChatJobTest.openChatFromHome("医生还在吗");

        waitFor("the consult-ended bar", () -> chat.findViewById(R.id.zixunjieshuly).isShown());
        assertFalse(chat.findViewById(R.id.rl_input_content).isShown());
    }
}
