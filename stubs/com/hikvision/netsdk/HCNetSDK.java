/*
 * Stand-in for the Hikvision device network SDK (com.hikvision.netsdk), a native library that
 * talks to a recorder on the network. Written from the calls this app makes. HCNetSDK plays one
 * recorder in this process: it answers login, the XML config call, recording, file search and
 * file download; recordings have no media.
 * HCNetSDK: the recorder is at the address in the system property "hikvision.stub.ip" (default:
 * this machine's loopback address) and takes any non-empty user name and password. The name set
 * by a POST /ISAPI/Record/Name (<File>name</File>) is given to the next recording as its card
 * number; a recording is filed as "ch<channel>_<yyyyMMddHHmmss>.mp4" when it stops. File search
 * answers FILE_FOUND once per matching recording, then NO_MORE_FILE (FILE_NOT_FOUND if none).
 * A download writes the (empty) recording to the path given and is at 100% at once; it takes the
 * file's name or the one the app lists it under (HkDeviceUtils: the name less its last four
 * characters, "_", the card number) with ".mp4".
 */
package com.hikvision.netsdk;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HCNetSDK {
    public static final String DEVICE_IP_PROPERTY = "hikvision.stub.ip";

    /**
     * These error numbers belong to this stub alone; the real SDK's codes differ, for instance it
     * reports a wrong password as 1 and an uninitialised SDK as 3.
     */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_NO_DEVICE = 2;
    public static final int ERROR_BAD_LOGIN = 3;
    public static final int ERROR_BAD_USER_ID = 4;
    public static final int ERROR_BAD_PARAMETER = 5;
    public static final int ERROR_NOT_SUPPORTED = 6;
    public static final int ERROR_NOT_RECORDING = 7;
    public static final int ERROR_BAD_HANDLE = 8;
    public static final int ERROR_FILE_NOT_FOUND = 9;
    public static final int ERROR_WRITE_FILE = 10;

    /** Answers of NET_DVR_FindNextFile_V30. */
    public static final int FILE_FOUND = 1000;
    public static final int FILE_NOT_FOUND = 1001;
    public static final int NO_MORE_FILE = 1003;

    private static final String RECORD_NAME_URL = "POST /ISAPI/Record/Name";
    private static final Pattern FILE_TAG = Pattern.compile("<File>(.*?)</File>", Pattern.DOTALL);

    private static HCNetSDK instance;

    private boolean initialized;
    private int lastError = ERROR_NONE;
    private int nextHandle;
    private final Map<Integer, String> users = new HashMap<>();
    private String recordName = "";
    private final Map<Integer, Date> recordingSince = new HashMap<>();
    private final Map<Integer, String> recordingName = new HashMap<>();
    private final List<Recording> recordings = new ArrayList<>();
    private final Map<Integer, Search> searches = new HashMap<>();
    private final Map<Integer, Integer> downloads = new HashMap<>();

    private static class Recording {
        int channel;
        String fileName;
        String cardNum;
        Date start;
        Date stop;
        byte[] content = new byte[0];
    }

    private static class Search {
        final List<Recording> found;
        final Iterator<Recording> next;

        Search(List<Recording> found) {
            this.found = found;
            this.next = found.iterator();
        }
    }

    public static synchronized HCNetSDK getInstance() {
        if (instance == null) {
            instance = new HCNetSDK();
        }
        return instance;
    }

    /** The stand-in recorder's address. */
    public static String standInDeviceIp() {
        String ip = System.getProperty(DEVICE_IP_PROPERTY);
        return TextUtils.isEmpty(ip) ? InetAddress.getLoopbackAddress().getHostAddress() : ip;
    }

    public synchronized boolean NET_DVR_Init() {
        initialized = true;
        return true;
    }

    public synchronized int NET_DVR_GetLastError() {
        return lastError;
    }

    /** Answers a user id (0 or more), or -1. */
    public synchronized int NET_DVR_Login_V30(String ip, int port, String user, String password,
                                              NET_DVR_DEVICEINFO_V30 deviceInfo) {
        if (!initialized) {
            return fail(ERROR_NOT_INITIALIZED, -1);
        }
        if (ip == null || !ip.equals(standInDeviceIp()) || port <= 0) {
            return fail(ERROR_NO_DEVICE, -1);
        }
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            return fail(ERROR_BAD_LOGIN, -1);
        }
        // Only the channel count and the first channel are filled in, while the real SDK also
        // fills in the serial number, alarm ports, disk count, device type and more.
        if (deviceInfo != null) {
            deviceInfo.byChanNum = 1;
            deviceInfo.byStartChan = 1;
        }
        int userId = nextHandle++;
        users.put(userId, user);
        lastError = ERROR_NONE;
        return userId;
    }

    public synchronized boolean NET_DVR_STDXMLConfig(int userId, NET_DVR_XML_CONFIG_INPUT input,
                                                     NET_DVR_XML_CONFIG_OUTPUT output) {
        if (!users.containsKey(userId)) {
            return fail(ERROR_BAD_USER_ID, false);
        }
        if (input == null || input.lpRequestUrl == null) {
            return fail(ERROR_BAD_PARAMETER, false);
        }
        String request = text(input.lpRequestUrl, input.dwRequestUrlLen).trim();
        // Any other ISAPI request fails with ERROR_NOT_SUPPORTED, while the real SDK passes
        // whatever request it is given on to the device.
        if (!RECORD_NAME_URL.equals(request)) {
            return fail(ERROR_NOT_SUPPORTED, false);
        }
        String body = input.lpInBuffer == null ? "" : text(input.lpInBuffer, input.dwInBufferSize);
        Matcher matcher = FILE_TAG.matcher(body);
        if (!matcher.find()) {
            return fail(ERROR_BAD_PARAMETER, false);
        }
        recordName = matcher.group(1).trim();
        if (output != null) {
            output.lpOutBuffer = "<ResponseStatus><statusCode>1</statusCode><statusString>OK</statusString></ResponseStatus>"
                    .getBytes(StandardCharsets.UTF_8);
        }
        lastError = ERROR_NONE;
        return true;
    }

    public synchronized boolean NET_DVR_StartDVRRecord(int userId, int channel, int recordType) {
        if (!users.containsKey(userId)) {
            return fail(ERROR_BAD_USER_ID, false);
        }
        // recordType is ignored, so every recording is filed the same way whatever type is asked
        // for.
        recordingSince.put(channel, new Date());
        recordingName.put(channel, recordName);
        lastError = ERROR_NONE;
        return true;
    }

    public synchronized boolean NET_DVR_StopDVRRecord(int userId, int channel) {
        if (!users.containsKey(userId)) {
            return fail(ERROR_BAD_USER_ID, false);
        }
        Date start = recordingSince.remove(channel);
        if (start == null) {
            return fail(ERROR_NOT_RECORDING, false);
        }
        Recording recording = new Recording();
        recording.channel = channel;
        recording.start = start;
        recording.stop = new Date();
        recording.cardNum = recordingName.remove(channel);
        recording.fileName = String.format(Locale.US, "ch%02d_%s.mp4", channel,
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(start));
        recordings.add(recording);
        lastError = ERROR_NONE;
        return true;
    }

    /** Answers a search handle, or -1. */
    public synchronized int NET_DVR_FindFile_V30(int userId, NET_DVR_FILECOND cond) {
        if (!users.containsKey(userId)) {
            return fail(ERROR_BAD_USER_ID, -1);
        }
        if (cond == null) {
            return fail(ERROR_BAD_PARAMETER, -1);
        }
        long from = toDate(cond.struStartTime).getTime();
        long to = toDate(cond.struStopTime).getTime();
        List<Recording> found = new ArrayList<>();
        for (Recording recording : recordings) {
            long start = recording.start.getTime() / 1000 * 1000;
            // Only the channel and the start time filter the recordings; the condition's file
            // type, lock and card number fields, which the real SDK applies, are ignored.
            if (recording.channel == cond.lChannel && start >= from && start <= to) {
                found.add(recording);
            }
        }
        int handle = nextHandle++;
        searches.put(handle, new Search(found));
        lastError = ERROR_NONE;
        return handle;
    }

    /**
     * This stub never answers 1002 ("still searching"), which the real SDK returns while the
     * device is busy, so a caller's loop that waits on that answer is never exercised here.
     */
    public synchronized int NET_DVR_FindNextFile_V30(int findHandle, NET_DVR_FINDDATA_V30 data) {
        Search search = searches.get(findHandle);
        if (search == null) {
            return fail(ERROR_BAD_HANDLE, -1);
        }
        if (search.found.isEmpty()) {
            return FILE_NOT_FOUND;
        }
        if (!search.next.hasNext()) {
            return NO_MORE_FILE;
        }
        Recording recording = search.next.next();
        put(data.sFileName, recording.fileName);
        put(data.sCardNum, recording.cardNum);
        data.dwFileSize = recording.content.length;
        data.struStartTime = toTime(recording.start);
        data.struStopTime = toTime(recording.stop);
        return FILE_FOUND;
    }

    public synchronized boolean NET_DVR_FindClose_V30(int findHandle) {
        if (searches.remove(findHandle) == null) {
            return fail(ERROR_BAD_HANDLE, false);
        }
        return true;
    }

    /** Writes the recording fileName to savedFileName; answers a download handle, or -1. */
    public synchronized int NET_DVR_GetFileByName(int userId, String fileName, String savedFileName) {
        if (!users.containsKey(userId)) {
            return fail(ERROR_BAD_USER_ID, -1);
        }
        Recording recording = null;
        for (Recording candidate : recordings) {
            String listed = candidate.fileName.substring(0, candidate.fileName.length() - 4) + "_" + candidate.cardNum + ".mp4";
            if (candidate.fileName.equals(fileName) || listed.equals(fileName)) {
                recording = candidate;
            }
        }
        if (recording == null) {
            return fail(ERROR_FILE_NOT_FOUND, -1);
        }
        // No start command is needed here, while the real SDK begins the transfer only after
        // NET_DVR_PlayBackControl is sent NET_DVR_PLAYSTART for the handle.
        try (FileOutputStream out = new FileOutputStream(new File(savedFileName))) {
            out.write(recording.content);
        } catch (IOException e) {
            return fail(ERROR_WRITE_FILE, -1);
        }
        int handle = nextHandle++;
        downloads.put(handle, 100);
        lastError = ERROR_NONE;
        return handle;
    }

    /** Answers the download's progress in percent, or -1. */
    public synchronized int NET_DVR_GetDownloadPos(int downloadHandle) {
        // This stub never answers 200, which is the real SDK's answer for a transfer that failed
        // on the network.
        Integer pos = downloads.get(downloadHandle);
        if (pos == null) {
            return fail(ERROR_BAD_HANDLE, -1);
        }
        return pos;
    }

    public synchronized boolean NET_DVR_StopGetFile(int downloadHandle) {
        if (downloads.remove(downloadHandle) == null) {
            return fail(ERROR_BAD_HANDLE, false);
        }
        return true;
    }

    private <T> T fail(int error, T answer) {
        lastError = error;
        return answer;
    }

    private static String text(byte[] bytes, int length) {
        int n = length <= 0 || length > bytes.length ? bytes.length : length;
        return new String(bytes, 0, n, StandardCharsets.UTF_8);
    }

    private static void put(byte[] target, String value) {
        java.util.Arrays.fill(target, (byte) 0);
        byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, target, 0, Math.min(bytes.length, target.length - 1));
    }

    private static Date toDate(NET_DVR_TIME time) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(time.dwYear, time.dwMonth - 1, time.dwDay, time.dwHour, time.dwMinute, time.dwSecond);
        return calendar.getTime();
    }

    private static NET_DVR_TIME toTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        NET_DVR_TIME time = new NET_DVR_TIME();
        time.dwYear = calendar.get(Calendar.YEAR);
        time.dwMonth = calendar.get(Calendar.MONTH) + 1;
        time.dwDay = calendar.get(Calendar.DAY_OF_MONTH);
        time.dwHour = calendar.get(Calendar.HOUR_OF_DAY);
        time.dwMinute = calendar.get(Calendar.MINUTE);
        time.dwSecond = calendar.get(Calendar.SECOND);
        return time;
    }
}
