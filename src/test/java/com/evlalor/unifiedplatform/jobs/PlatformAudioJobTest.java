package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.greendaomanage.RecorderDaoUtils;
import com.evlalor.unifiedplatform.model.RecorderOrderModel;
import com.evlalor.unifiedplatform.widget.AudioRecord.TestAudioMainListActivity;

import org.junit.Test;

import java.util.List;

/**
 * Audio recording on the platform's recording screen (a test page nothing opens, so the test opens
 * it after a login): a recording started and stopped is kept as a segment of its order.
 */
public class PlatformAudioJobTest extends PlatformRun {

    @Test
    public void aStoppedRecordingIsKeptAsASegmentOfItsOrder() throws Exception {
        servePlatform("[" + nurse("13800000008", "Hushi2024", "冯护士") + "]", "{" + CURRENT + "}");
        toHome("13800000008", "Hushi2024");
        TestAudioMainListActivity page = start(TestAudioMainListActivity.class);

        click(page.findViewById(R.id.tv_startAudio));
        idleFor(2000);
        click(page.findViewById(R.id.tv_StopAudio));

        List<RecorderOrderModel> kept = RecorderDaoUtils.getAllFileListByOrderId("test123");
        assertEquals(1, kept.size());
        RecorderOrderModel segment = kept.get(0);
        assertNotNull(segment.getStartTime());
        assertNotNull(segment.getEndTime());
        assertTrue(segment.getLocalUrl(), segment.getLocalUrl().endsWith(segment.getRecId() + ".aac"));
    }
}
