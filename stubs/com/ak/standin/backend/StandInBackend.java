/*
 * Stand-in for the platform's backend server, which cannot be had: the microservices gateway the
 * doctors' app (QBCApiServer, the IM ApiServer) calls, and the unified platform's gateway
 * (SConstant.Internet_HOST). Runs on this machine, on the loopback address.
 *
 * Start it from a test with StandInBackend.start(accountsFile, 0) (a free port) and stop(), or
 * from the command line:  StandInBackend <accounts.json> <port> [seed.json]
 * The app is pointed at getBaseUrl() by settings, not code: the system property qbc.service.url
 * (or preference file qbcConfig, key SERVICE_URL) for the QBC screens and the IM layer; preference
 * file File_Connect_Url, key Key_Connect_Url (getBaseUrl() + "/") for the unified platform; the
 * system property cos.stub.host (getHostPort()) for the COS stand-in's file URLs.
 *
 * Answers:
 * - the gateway's envelope {code, message, data, timestamp}, code "0" for success, "11000" for a
 *   wrong account or password, "11010" (a code the app treats as a lost login) for a call without
 *   a valid X-ZJ-TOKEN, "1" with a message for other refusals; bodies sent with X-ZJ-CRYPTO: AES
 *   are decrypted and the answer encrypted the same way (see Crypto);
 * - the unified platform's envelope {code, message, data}: "0" success, "1000" for a
 *   Commons-Session that is not logged in, "1" with a message for refusals; its calls are the ones
 *   carrying x-sign, and an empty Commons-Session is no session; its password reset and change and
 *   its phone change (user-ms/user/resetPwd, updatePwd, unbindMobile, swapMobile) are checked
 *   against the accounts and SMS codes; the logged-in nurse is the staff of the home kept under
 *   ih-ms/ih/home/staffHome: her edits are kept on it, her messages are those with her staffId,
 *   her QR code is made as a PNG file, and zjjk-base/ih/staff/isTrueOpenId answers whether the
 *   openId is the signing stand-in's user (at signing.server.url) certified with her phone;
 * - logins (password and SMS code) checked against the accounts file (see Accounts), less the
 *   accounts cancelled by uaa/auth/logoff; SMS codes
 *   are generated per phone, printed on standard output and readable by captchaFor(phone); a
 *   phone change (uaa/auth/phone/update) needs the code sent to the new phone;
 * - the doctor's CA certificate password (ca/doctor/password/check, updatePassword, setNoSecret)
 *   checked against, and changed on, the CA record kept under zj-infra/external/ca/doctor (getByUser
 *   answers the logged-in doctor's: the one kept with the doctor's uid); a
 *   signature (ca/sign/recipe/sign) needs that password or password-free signing, and the PC's
 *   prescriptions (recipe/master/pwd) a certificate so unlocked, or the signing vendor's;
 * - the slider puzzle (zj-infra/captcha/graphic/get, check) that logins and SMS codes need where
 *   uaa/auth/login/captcha/getOpenFlag is seeded true; a PC's login code (uaa/auth/scan/bind,
 *   grant, cancelGrant) answered only while it is kept and unanswered;
 * - everything else from the generic Store: add/save/modify/delete keep what the app sends,
 *   list/page/count/get answer from what was kept (or seeded), filtered by the body's fields.
 *   Pages answer {count, list} (pageIndex from 1, pageSize); the endpoints in ARRAY_ANSWERS,
 *   whose callers read a plain JSON array, answer the array; a get answers the first match;
 * - files: PUT (or POST of a non-JSON body) stores the bytes under the path, GET returns them,
 *   in the folder the COS stand-in writes to (system property cos.stub.dir, default
 *   <java.io.tmpdir>/cos-stub).
 */
package com.ak.standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInBackend {

    public static final String TOKEN_HEADER = "X-ZJ-TOKEN";
    public static final String SESSION_HEADER = "Commons-Session";
    public static final String FILES_PROPERTY = "cos.stub.dir";

    static final String CODE_OK = "0";
    static final String CODE_FAIL = "1";
    static final String CODE_BAD_REQUEST = "10001";
    static final String CODE_WRONG_PASSWORD = "11000";
    static final String CODE_LOGIN_LOST = "11010";
    static final String CODE_PLATFORM_LOGIN_LOST = "1000";

    private static final String TODOS = "urm-special/doctor/td/dod";
    private static final String SENDS = "urm-edu/send/messages";
    private static final String CA_RECORDS = "zj-infra/external/ca/doctor";

    private static final String SCAN_CODES = "uaa/auth/scan/bind";
    private static final String QR_CODES = "zj-infra/bus/qrcode";
    private static final String IM_READ = "ums/im/read";
    private static final String COLLABORATIONS = "zj-coop/coopDiagnosisRec";
    private static final String CONSULTS = "urm-consult/consult/details";
    private static final String DOCTOR_CONFIGS = Store.resource("urm-consult/doctor/config/list/uid");
    private static final String REVIEWS = Store.resource("urm-consult/consult/appraise/doctor/list");
    private static final String ROOMS = "urm-consult/room/config";
    private static final String AUDITS = "urm-prescribe/api/check";
    private static final String PROFILE_EDITS = "uaa/manage/user/staff/base";
    private static final String ORGS = Store.resource("zj-infra/external/app/dict/org/manage/get");
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** Gateway calls allowed without a token besides the login calls handled below. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "uaa/terminal/version/check",
            "uaa/auth/login/captcha/getOpenFlag",
            "report/batch"));

    /**
     * Reading endpoints whose callers parse data as a plain JSON array of the matching records
     * (found in the app's parsing of each answer); other list and page endpoints answer {count, list}.
     */
    private static final Set<String> ARRAY_ANSWERS = new HashSet<>(Arrays.asList(
            "ih-ms/ih/api/inquiry/scheduling/source/list",
            "ih-ms/ih/api/svc/manage/getCfgByStaff",
            "micro-app/business/app/list/all",
            "uaa/auth/resource/app/get",
            "uaa/manage/user/staff/listBizDept",
            "uaa/manage/user/staff/listByStaffType",
            "uaa/manage/user/staff/listGrant",
            "uaa/user/staff/listByOrg",
            "ums/box/getBoxList",
            "ums/im/sensitive/sync",
            "ums/push/pullPushList",
            "urm-consult/consult/details/fwd/list",
            "urm-consult/doctor/config/list/uid",
            "urm-consult/goods/keyword/map",
            "urm-consult/refund/apply/listSimpleRec",
            "urm-convenient/appointment/config/dept/config",
            "urm-convenient/outpatient/physic",
            "urm-convenient/outpatient/scheduling",
            "urm-convenient/report/inspection/detail",
            "urm-edu/quick/reply/list",
            "urm-edu/custom/questionnaire/list/add",
            "urm-familysign/fdsDoctorRec/getOrgDoctorList",
            "urm-familysign/fdsLabelCurrentRec/getLabelInfo",
            "urm-familysign/fdsPerformeRemindRec/findList",
            "urm-familysign/fdsTeamInfoRec/findPage",
            "urm-familysign/fdsTeamInfoRec/queryFdsAreaDict",
            "urm-familysign/fdsTeamMemberRec/findPage",
            "urm-familysign/fdsTeamMemberRec/getMemberList",
            "urm-his/radar/clinic/check",
            "urm-his/radar/clinic/exam",
            "urm-his/radar/clinic/medical",
            "urm-his/radar/hospital/medical/head",
            "urm-prescribe/api/collected/drugs",
            "urm-prescribe/api/template/get",
            "urm-prescribe/check/recipe/opsp/dise",
            "urm-prescribe/drug/type/getDrugsType",
            "urm-prescribe/his/prescribe/pi/list",
            "urm-prescribe/history/records/getPrescribeDetail",
            "urm-prescribe/recipe/platform/prescribeGroupNo",
            "urm-prescribe/recipe/prescribe/platform/prescribe",
            "urm-prescribe/recipe/prescribe/prescribeGroupNo",
            "urm-special/chronic/patient/app/list",
            "urm-special/chronic/plan/count/list",
            "urm-special/familysign/find/user/scheme",
            "urm-special/familysign/label/list",
            "urm-special/plan/configure/app/list",
            "urm-special/plan/configure/crowd/list",
            "urm-special/plan/user/preview/list",
            "urm-special/plan/user/scene/list",
            "urm-special/plan/user/send/list",
            "urm-special/plan/user/service/list",
            "urm-special/user/lm/pd/list",
            "zj-coop/coop/scheduling/date/list",
            "zj-coop/dept/config/list",
            "zj-hrdc/external/app/monitor/list",
            "zj-infra/external/app/dept/depts/list",
            "zj-infra/external/app/dept/get/dept/group",
            "zj-infra/std/area/low/list",
            "zj-infra/std/basic/dict/list",
            "zj-infra/std/org/upper/org/ownwer/list"));

    /** Endpoints named without a list verb whose callers read a page {count, list}. */
    private static final Set<String> PAGE_ANSWERS = new HashSet<>(Arrays.asList(
            "ih-ms/ih/questionresult/get",
            "urm-consult/consult/details/doctor/order",
            "urm-convenient/hospitalized/cost",
            "urm-convenient/outpatient/cost",
            "urm-convenient/report/examine/report",
            "urm-convenient/report/inspection/report",
            "urm-familysign/fdsLabelCurrentRec/getAlternations",
            "urm-prescribe/api/collected/history/prescription",
            "urm-prescribe/api/collected/recipe",
            "urm-prescribe/recipe/master/doctor/recipe",
            "urm-special/shared/chronic/disease/all/patients",
            "zj-infra/external/app/dict/frequency",
            "zj-infra/external/app/dict/usage",
            "zj-coop/doctor/config/list/detail"));

    /** Endpoints named with a list verb whose callers read one object: the first match. */
    private static final Set<String> ONE_ANSWERS = new HashSet<>(Arrays.asList(
            "urm-special/plan/user/list/bd",
            "zj-coop/coop/scheduling/time/list"));

    /** Endpoints that read the records of another path's resource: path, resource. */
    private static final Map<String, String> READ_ANSWERS = new HashMap<>();

    static {
        // All the doctor's favourite drugs, kept by collected/add/drug (collected/page/drug pages them).
        READ_ANSWERS.put("urm-prescribe/api/collected/drugs", "urm-prescribe/api/collected/drug");
        // A consultation is one record, read by its id, by its dialogue or in the doctor's lists.
        READ_ANSWERS.put("urm-consult/consult/details/get/dialogue", CONSULTS);
        READ_ANSWERS.put("urm-consult/consult/details/doctor/order", CONSULTS);
        // The prescription templates that collected/add, modify and delete keep.
        READ_ANSWERS.put("urm-prescribe/api/collected/recipe", "urm-prescribe/api/collected");
        // The doctor's sends (group sends and those from a chat) that send/messages/add/mass and add/chat keep.
        READ_ANSWERS.put("urm-edu/send/messages/list/edu", SENDS);
        READ_ANSWERS.put("urm-edu/send/messages/get/detail", SENDS);
        // A service-plan chat's plan: the patient's plan (plan/user) kept with the chat's dialogueId.
        READ_ANSWERS.put("urm-special/plan/user/list/bd", "urm-special/plan/user");
        // The patient's past prescriptions (历史用药) and their drugs (by prescriptionId) are kept
        // apart from the past records (历史病历) that getList and getDiagnosisDetail read.
        READ_ANSWERS.put("urm-prescribe/history/records/getMasterList", "urm-prescribe/history/records/master");
        READ_ANSWERS.put("urm-prescribe/history/records/getPrescribeDetail", "urm-prescribe/history/records/drug");
    }

    /** Endpoints named without a verb that change a record of another resource: path, resource. */
    private static final Map<String, String> MODIFY_ANSWERS = new HashMap<>();

    static {
        // The doctor's reply to a patient's appraisal is kept on the appraisal.
        MODIFY_ANSWERS.put("urm-consult/consult/appraise/reply", "urm-consult/consult/appraise");
        // The courier and tracking number of an order sent out are kept on the order.
        MODIFY_ANSWERS.put("urm-prescribe/drug/order/delivery", "commerce-ms/order");
        // The doctor's reply to a resident's evaluation of a service is kept on the evaluation.
        MODIFY_ANSWERS.put("urm-familysign/fdsPerformeEvaluationRec/doctorEvaluation", "urm-familysign/fdsPerformeEvaluationRec");
    }

    /**
     * Endpoints that move the record their body names to a state: path, {resource, field, value},
     * and a fourth entry when the body names the record's id under another field (e.g. applyId).
     */
    private static final Map<String, String[]> STATE_ANSWERS = new HashMap<>();

    static {
        // A pharmacy order handed to the patient is complete.
        STATE_ANSWERS.put("urm-prescribe/drug/order/self/pick", new String[]{"commerce-ms/order", "orderStatus", "190"});
        // A referral request agreed to (1) or refused (2) by the doctor it was sent to.
        STATE_ANSWERS.put("urm-familysign/fdsReferralRec/agreeReferralApply", new String[]{"urm-familysign/fdsReferralRec", "referralStatus", "1"});
        STATE_ANSWERS.put("urm-familysign/fdsReferralRec/refuseReferralApply", new String[]{"urm-familysign/fdsReferralRec", "referralStatus", "2"});
        // A resident's release application agreed to (1) or refused (2), a sign application refused
        // (applyStatus 4), by its applyId: the states the messages' findOne of each reads.
        STATE_ANSWERS.put("urm-familysign/fdsReleaseApplyRec/agreeReleaseApply", new String[]{"urm-familysign/fdsReleaseApplyRec", "status", "1", "applyId"});
        STATE_ANSWERS.put("urm-familysign/fdsReleaseApplyRec/refuseReleaseApply", new String[]{"urm-familysign/fdsReleaseApplyRec", "status", "2", "applyId"});
        STATE_ANSWERS.put("urm-familysign/fdsSignApplyRec/refuseSignApply", new String[]{"urm-familysign/fdsSignApplyRec", "applyStatus", "4", "applyId"});
        // A consultation hour of the doctor's schedule switched on (1) or off (0).
        STATE_ANSWERS.put("urm-consult/work/schedule/enable", new String[]{"urm-consult/work/schedule", "enableFlag", "1"});
        STATE_ANSWERS.put("urm-consult/work/schedule/disabled", new String[]{"urm-consult/work/schedule", "enableFlag", "0"});
        // A consultation the doctor ends is finished (consultStatus 4, as the chat reads it).
        STATE_ANSWERS.put("urm-consult/consult/details/finish", new String[]{"urm-consult/consult/details", "consultStatus", "4"});
        // A waiting consultation accepted (接诊/接单) is in progress (3); cancelled, it is 5 and keeps
        // the body's reason (cancelRemark, which the lists' rows show) and key.
        STATE_ANSWERS.put("urm-consult/consult/details/admissions", new String[]{CONSULTS, "consultStatus", "3"});
        STATE_ANSWERS.put("urm-consult/consult/details/cancel", new String[]{CONSULTS, "consultStatus", "5"});
        // A refund application, kept per consultation (its consultId, where listSimpleRec reads it),
        // is pending (0) until it is audited, or withdrawn by the doctor: no refund is pending (-1).
        STATE_ANSWERS.put("urm-consult/refund/apply/apply", new String[]{"urm-consult/refund/apply", "auditStatus", "0"});
        STATE_ANSWERS.put("urm-consult/refund/apply/cancel", new String[]{"urm-consult/refund/apply", "auditStatus", "-1"});
        // A source of the platform's schedule closed (status 0; 1 is open), with its closeReason.
        STATE_ANSWERS.put("ih-ms/ih/api/inquiry/scheduling/source/closeSource", new String[]{"ih-ms/ih/api/inquiry/scheduling/source", "status", "0"});
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Who a token belongs to: the account, and the tenant after the tenant login. */
    private static class Login {
        final Accounts.Account account;
        final JsonObject tenant;

        Login(Accounts.Account account, JsonObject tenant) {
            this.account = account;
            this.tenant = tenant;
        }
    }

    /** One answer: code, message, data. */
    private static class Reply {
        final String code;
        final String message;
        final JsonElement data;

        Reply(String code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }
    }

    private final Accounts accounts;
    private final Store store = new Store();
    private final Map<String, Login> tokens = new ConcurrentHashMap<>();
    private final Map<String, Accounts.Account> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** Slider puzzles issued by zj-infra/captcha/graphic/get, by token: {secretKey, x, passed}. */
    private final Map<String, String[]> puzzles = new ConcurrentHashMap<>();
    /** The CA certificate each account unlocked by its password (or password-free signing): its certSubjectId. */
    private final Map<Accounts.Account, String> unlocked = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private static final String IM_DIALOGUES = "ums/im/dialogue";
    private static final String IM_MESSAGES = "ums/im/message";
    private static final String SOURCES = "ih-ms/ih/api/inquiry/scheduling/source";
    private static final String MESSAGES = "user-ms/user/msg";
    private static final String STAFF_HOMES = "ih-ms/ih/home/staffHome";
    private static final String READINGS = "zjjk-ih/api/ih/inquiry/explain/report";
    private static final String STAFF_TAGS = Store.resource("zjjk-ih/api/inquiry/staff/tag/getTagStatueByStaff");
    private static final String ACTIVITIES = Store.resource("urm-edu/activity/app/list");
    private static final String APPLICATIONS = "urm-edu/activity/apply";
    private final java.util.concurrent.atomic.AtomicLong imOffsets = new java.util.concurrent.atomic.AtomicLong();
    private final File files;
    private HttpServer server;
    private ExecutorService executor;
    private String hostPort;

    private StandInBackend(Accounts accounts) {
        this.accounts = accounts;
        String dir = System.getProperty(FILES_PROPERTY);
        files = dir == null || dir.isEmpty() ? new File(System.getProperty("java.io.tmpdir"), "cos-stub") : new File(dir);
    }

    /** Starts a server with the accounts of the file on the port (0: a free one). */
    public static StandInBackend start(File accountsFile, int port) throws IOException {
        return start(accountsFile, null, port);
    }

    /** As start(accountsFile, port), with the seed file's records (see Store.seed) loaded first. */
    public static StandInBackend start(File accountsFile, File seedFile, int port) throws IOException {
        String seed = seedFile == null ? null : new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        return start(Accounts.read(accountsFile), seed, port);
    }

    /** As start(accountsFile, seedFile, port) with the files' texts (seedJson may be null). */
    public static StandInBackend start(String accountsJson, String seedJson, int port) throws IOException {
        return start(Accounts.parse(accountsJson), seedJson, port);
    }

    private static StandInBackend start(Accounts accounts, String seedJson, int port) throws IOException {
        StandInBackend backend = new StandInBackend(accounts);
        if (seedJson != null) {
            // Records seeded under a path that reads another resource (READ_ANSWERS) are that resource's.
            JsonObject seed = new JsonObject();
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(seedJson).getAsJsonObject().entrySet()) {
                String key = READ_ANSWERS.getOrDefault(e.getKey().replaceAll("^/+", ""), e.getKey());
                if (seed.get(key) instanceof JsonArray && e.getValue().isJsonArray()) {
                    seed.getAsJsonArray(key).addAll(e.getValue().getAsJsonArray());
                } else {
                    seed.add(key, e.getValue());
                }
            }
            backend.store.seed(seed);
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        backend.server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        backend.executor = Executors.newCachedThreadPool();
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        backend.hostPort = loopback.getHostAddress() + ":" + backend.server.getAddress().getPort();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** http://host:port, without a trailing slash. */
    public String getBaseUrl() {
        return "http://" + hostPort;
    }

    /** host:port, the value for the COS stand-in's cos.stub.host. */
    public String getHostPort() {
        return hostPort;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The SMS code last sent to the phone and not yet used, or null. */
    public String captchaFor(String phone) {
        return captchas.get(phone);
    }

    /** What is kept for an endpoint path or resource, as a JSON array text. */
    public String records(String pathOrResource) {
        JsonArray array = new JsonArray();
        for (JsonObject o : store.all(Store.resource(pathOrResource.replaceAll("^/+", "")))) {
            array.add(o);
        }
        return GSON.toJson(array);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StandInBackend <accounts.json> <port> [seed.json]");
            System.exit(2);
        }
        StandInBackend backend = start(new File(args[0]), args.length > 2 ? new File(args[2]) : null,
                Integer.parseInt(args[1]));
        System.out.println("stand-in backend listening on " + backend.getBaseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceAll("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            Headers headers = ex.getRequestHeaders();
            if ("GET".equals(method) || "HEAD".equals(method)) {
                if (file(path).isFile() || Store.op(path) == Store.Op.OTHER) {
                    serveFile(ex, path);
                    return;
                }
                body = queryAsJson(ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
            } else if ("PUT".equals(method) || !isText(headers.getFirst("Content-Type"))) {
                storeFile(ex, path, body);
                return;
            }
            // x-sign marks the unified platform's calls (ApiRequest); in the app's process they go
            // through the shared OkHttpUtils client, whose interceptor signs them for the gateway too.
            if (headers.containsKey("x-sign")) {
                platform(ex, path, new String(body, StandardCharsets.UTF_8));
            } else {
                gateway(ex, path, new String(body, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    envelope(new Reply("10000", String.valueOf(e), null), true).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The doctors' app's gateway (QBCApiServer and the IM ApiServer). */
    private void gateway(HttpExchange ex, String path, String text) throws IOException {
        Headers headers = ex.getRequestHeaders();
        String terminal = headers.getFirst("X-Zj-Terminal");
        String timestamp = headers.getFirst("X-ZJ-TIMESTAMP");
        boolean crypto = "AES".equalsIgnoreCase(headers.getFirst("X-ZJ-CRYPTO"));
        Reply reply;
        boolean readable = true;
        if (crypto) {
            try {
                text = Crypto.decrypt(terminal, timestamp, text);
            } catch (Exception e) {
                readable = false;
            }
        }
        if (!readable) {
            reply = new Reply(CODE_BAD_REQUEST, "请求参数有误", null);
            crypto = false;
        } else {
            reply = gatewayCall(path, parse(text), tokens.get(nonNull(headers.getFirst(TOKEN_HEADER))));
        }
        String json = envelope(reply, true);
        if (crypto) {
            try {
                json = Crypto.encrypt(terminal, timestamp, json);
                ex.getResponseHeaders().set("X-Zj-Terminal", terminal);
                ex.getResponseHeaders().set("X-ZJ-TIMESTAMP", timestamp);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private Reply gatewayCall(String path, JsonElement parsed, Login login) {
        JsonObject b = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        switch (path) {
            case "uaa/auth/login": {
                if (!puzzleSolved(str(b, "captchaVerification"))) {
                    return fail("请先完成滑块验证");
                }
                Accounts.Account a = accounts.find(str(b, "account"));
                if (a == null || !a.passwordMatches(str(b, "password"))) {
                    return new Reply(CODE_WRONG_PASSWORD, "用户名或密码错误", null);
                }
                return ok(newToken(a, null));
            }
            case "zj-infra/captcha/graphic/get":
                return ok(newPuzzle());
            case "zj-infra/captcha/graphic/check":
                return checkPuzzle(str(b, "token"), str(b, "pointJson"));
            case "uaa/auth/sms/captcha/login": {
                Accounts.Account a = accounts.find(str(b, "phone"));
                if (a == null || !takeCaptcha(str(b, "phone"), str(b, "captcha"))) {
                    return fail("验证码错误");
                }
                return ok(newToken(a, null));
            }
            case "uaa/auth/phone/captcha/send":
            case "uaa/auth/phone/captcha/v1/send":
                return puzzleSolved(str(b, "captchaVerification")) ? sendCaptcha(str(b, "phone")) : fail("请先完成滑块验证");
            case "uaa/auth/password/resetBySms": {
                Accounts.Account a = accounts.find(str(b, "phone"));
                if (a == null || !takeCaptcha(str(b, "phone"), str(b, "captcha"))) {
                    return fail("验证码错误");
                }
                if (str(b, "password").isEmpty()) {
                    return new Reply(CODE_BAD_REQUEST, "请求参数有误", null);
                }
                a.setPassword(str(b, "password"));
                return ok(null);
            }
            case "uaa/auth/password/level/check": {
                JsonObject level = new JsonObject();
                level.addProperty("level", String.valueOf(strength(str(b, "password"))));
                return ok(level);
            }
            default:
                break;
        }
        if (PUBLIC.contains(path)) {
            return generic(path, parsed);
        }
        if (login == null) {
            return new Reply(CODE_LOGIN_LOST, "登录信息已过期，请重新登录", null);
        }
        switch (path) {
            case "uaa/user/listTenantUser":
                return ok(login.account.tenants());
            case "uaa/auth/tenant/grant/login": {
                JsonObject tenant = login.account.tenant(str(b, "uid"));
                return tenant == null ? fail("无权访问该租户") : ok(newToken(login.account, tenant));
            }
            case "uaa/auth/current/user/get":
                return ok(withEdits(login.account.profile(login.tenant)));
            case "uaa/manage/user/staff/base/update":
                // The doctor's own introduction and skills (introduce, speciality), kept by the profile's uid.
                b.addProperty("uid", doctorUid(login));
                return generic(path, parsed);
            case "uaa/auth/platform/token/get":
                return ok(newToken(login.account, null));
            case "uaa/auth/token/refresh":
                return ok(newToken(login.account, login.tenant));
            case "uaa/auth/logout":
            case "uaa/auth/logoff":
                if (path.endsWith("logoff")) {
                    // A cancelled account is gone: its logins are refused from now on.
                    accounts.remove(login.account);
                }
                for (Iterator<Login> it = tokens.values().iterator(); it.hasNext(); ) {
                    if (it.next().account == login.account) {
                        it.remove();
                    }
                }
                return ok(null);
            case "uaa/auth/password/update":
                if (!login.account.passwordMatches(str(b, "oldPassword"))) {
                    return fail("原密码错误");
                }
                if (str(b, "newPassword").isEmpty()) {
                    return new Reply(CODE_BAD_REQUEST, "请求参数有误", null);
                }
                login.account.setPassword(str(b, "newPassword"));
                return ok(null);
            case "uaa/auth/phone/update":
                // The new phone is proved by the SMS code sent to it; the next login uses it.
                if (!takeCaptcha(str(b, "phone"), str(b, "captcha"))) {
                    return fail("验证码错误");
                }
                login.account.setPhone(str(b, "phone"));
                return ok(null);
            case "ums/im/createDialogue":
            case "ums-ms/im/createDialogue": {
                // A new dialogue is kept with the IM's dialogues, under a dialogue id of its own.
                JsonObject dialogue = b.deepCopy();
                dialogue.addProperty("dialogueId", java.util.UUID.randomUUID().toString().replace("-", ""));
                return ok(store.add(IM_DIALOGUES, dialogue));
            }
            case "ums/im/send":
                return ok(imSend(str(b, "sendUid"), str(b, "dialogueId"), integer(b, "type", 1), str(b, "content")));
            case "ums/im/pullMsgListByOffset":
                return ok(imPull(str(b, "uid"), integer(b, "offset", 0)));
            case "ums/im/getMsgListByDialogueId":
                return ok(imMessages(b));
            case "zj-infra/external/ca/doctor/password/check":
            case "zj-infra/external/ca/doctor/updatePassword":
            case "zj-infra/external/ca/doctor/setNoSecret": {
                // The doctor's certificate password is held on the CA record (seeded under
                // zj-infra/external/ca/doctor with certSubjectId and password); password-free
                // signing is turned on with it, and off without it.
                JsonObject held = new JsonObject();
                held.addProperty("certSubjectId", str(b, "certSubjectId"));
                held.addProperty("password", str(b, path.endsWith("updatePassword") ? "oldPassword" : "password"));
                boolean off = path.endsWith("setNoSecret") && !"1".equals(str(b, "signNoSecret"));
                if (str(held, "certSubjectId").isEmpty() || !off && (str(held, "password").isEmpty()
                        || store.findHolding(CA_RECORDS, held).isEmpty())) {
                    return fail("证书密码错误");
                }
                if (!off) {
                    unlocked.put(login.account, str(b, "certSubjectId"));
                }
                JsonObject change = new JsonObject();
                change.addProperty("certSubjectId", str(b, "certSubjectId"));
                if (path.endsWith("updatePassword")) {
                    change.addProperty("password", str(b, "newPassword"));
                } else if (path.endsWith("setNoSecret")) {
                    change.addProperty("signNoSecret", off ? "0" : "1");
                }
                if (change.size() > 1) {
                    store.update(CA_RECORDS, held, change);
                }
                return ok(null);
            }
            case "zj-infra/external/ca/doctor/getByUser": {
                // The logged-in doctor's CA record: the one kept with the doctor's uid.
                JsonObject mine = new JsonObject();
                mine.addProperty("uid", doctorUid(login));
                List<JsonObject> ca = store.findHolding(CA_RECORDS, mine);
                return ok(ca.isEmpty() ? null : ca.get(0));
            }
            case "zj-infra/external/seal/add":
            case "zj-infra/external/ca/doctor/seal/update": {
                // The seal drawn on 签章配置 (the first one added, a later one updated) is kept as the
                // sealInfo of the logged-in doctor's CA record of the certificate sent.
                JsonObject mine = new JsonObject();
                mine.addProperty("uid", doctorUid(login));
                mine.addProperty("certSubjectId", str(b, "certSubjectId"));
                JsonObject seal = new JsonObject();
                seal.add("sealInfo", Store.data(b));
                if (str(b, "certSubjectId").isEmpty() || store.update(CA_RECORDS, mine, seal) == 0) {
                    return fail("证书不存在");
                }
                return ok(seal.get("sealInfo"));
            }
            case "urm-prescribe/ca/sign/recipe/sign": {
                // Signs with the doctor's CA certificate: its password, or none with password-free
                // signing on the CA record; the signed ids are kept (without the password).
                JsonObject cert = new JsonObject();
                cert.addProperty("certSubjectId", str(b, "certSubjectId"));
                List<JsonObject> ca = str(cert, "certSubjectId").isEmpty() ? new java.util.ArrayList<>() : store.findHolding(CA_RECORDS, cert);
                if (ca.isEmpty() || !"1".equals(str(ca.get(0), "signNoSecret"))
                        && (str(b, "password").isEmpty() || !str(b, "password").equals(str(ca.get(0), "password")))) {
                    return fail("证书密码错误");
                }
                unlocked.put(login.account, str(cert, "certSubjectId"));
                b.remove("password");
                return ok(store.add("urm-prescribe/ca/sign/recipe", b));
            }
            case "urm-prescribe/add/recipe/add":
                return ok(prescriptionIds(store.add(Store.resource(path), b)));
            case "urm-prescribe/recipe/master/pwd": {
                // The PC's prescriptions (uniqueIds) signed with the certificate the doctor unlocked;
                // where the org's certificates are the signing vendor's (caType 2), the device signed
                // them with the vendor's certificate and PIN, which the vendor's server checks.
                if (!unlocked.containsKey(login.account) && !vendorCertificates()) {
                    return fail("证书密码错误");
                }
                b.addProperty("certSubjectId", unlocked.getOrDefault(login.account, ""));
                return ok(store.add("urm-prescribe/recipe/master/pwd", b));
            }
            case "urm-special/user/label/count":
                return ok(labelCounts());
            case "urm-special/user/patient/get": {
                // A patient's labels are answered from those kept for them, not as the archive was seeded.
                Reply archive = generic(path, parsed);
                if (archive.data.isJsonObject()) {
                    withLabels(archive.data.getAsJsonObject());
                }
                return archive;
            }
            case "urm-special/doctor/pm/patient/list":
                return ok(patientSearch(str(b, "patientName")));
            case "urm-consult/consult/details/get": {
                // A consultation answers with the audit state of its refund application, when one is kept.
                Reply consult = generic(path, parsed);
                if (consult.data.isJsonObject()) {
                    withRefund(consult.data.getAsJsonObject());
                }
                return consult;
            }
            case "urm-prescribe/api/collected/recipe": {
                Reply templates = generic(path, parsed);
                for (JsonElement t : templates.data.getAsJsonObject().getAsJsonArray("list")) {
                    withDrugs(t.getAsJsonObject());
                }
                return templates;
            }
            case "urm-consult/consult/details/doctor/order": {
                // The logged-in doctor's consultations (where the kept ones name their doctor).
                b.addProperty("doctorUid", doctorUid(login));
                Reply consults = generic(path, parsed);
                for (JsonElement c : consults.data.getAsJsonObject().getAsJsonArray("list")) {
                    withRefund(c.getAsJsonObject());
                }
                return consults;
            }
            case "urm-consult/consult/details/admissions":
            case "urm-consult/consult/details/cancel": {
                // Only a waiting consultation (2) of the doctor is accepted or cancelled; a cancel is timed.
                JsonObject waiting = new JsonObject();
                waiting.addProperty("id", str(b, "id"));
                waiting.addProperty("consultStatus", "2");
                if (str(b, "id").isEmpty() || consults(doctorUid(login), waiting).isEmpty()) {
                    return fail("该问诊已不在待接诊状态");
                }
                if (path.endsWith("cancel")) {
                    b.addProperty("cancelTime", new java.text.SimpleDateFormat(TIME).format(new java.util.Date()));
                }
                return generic(path, parsed);
            }
            case "urm-consult/consult/details/service/count":
                return ok(serviceCounts(doctorUid(login), str(b, "consultStatus")));
            case "urm-consult/consult/details/status/count":
                return ok(statusCounts(doctorUid(login)));
            case "urm-consult/doctor/config/one":
                return ok(clinicConfig(doctorUid(login)));
            case "urm-consult/room/config/get":
            case "urm-consult/room/config/online":
            case "urm-consult/room/config/offline":
            case "urm-consult/room/config/close":
                return ok(room(doctorUid(login), path.substring(path.lastIndexOf('/') + 1)));
            case "urm-prescribe/prescribe/master/num": {
                // The prescriptions the doctor made (kept by add/recipe/add).
                JsonObject mine = new JsonObject();
                mine.addProperty("visitDoctorUid", doctorUid(login));
                JsonObject num = new JsonObject();
                num.addProperty("prescriptionNum", String.valueOf(store.findHolding("urm-prescribe/recipe", mine).size()));
                return ok(num);
            }
            case "urm-special/plan/user/pu/count": {
                // The patient's plans (kept under urm-special/plan/user), the first shown on their page.
                JsonObject patient = new JsonObject();
                patient.addProperty("patientId", str(b, "patientId"));
                List<JsonObject> plans = store.findHolding("urm-special/plan/user", patient);
                JsonObject count = new JsonObject();
                count.addProperty("count", String.valueOf(plans.size()));
                count.add("planUserArchiveShowResp", plans.isEmpty() ? null : plans.get(0));
                return ok(count);
            }
            case "urm-special/plan/user/add":
                // A plan is the patient's (serviceObjectId), as the patient's plans are asked for (patientId).
                if (!b.has("patientId")) {
                    b.addProperty("patientId", str(b, "serviceObjectId"));
                }
                return generic(path, parsed);
            case "urm-special/chronic/patient/search/list":
                return ok(chronicSearch(b));
            case "zj-hrdc/external/app/monitor/list":
                // A chart's days (startDate, endDate) bound its readings' monitorTime.
                if (b.has("startDate")) {
                    b.add("monitorTimeStart", b.remove("startDate"));
                }
                if (b.has("endDate")) {
                    b.add("monitorTimeEnd", b.remove("endDate"));
                }
                return generic(path, parsed);
            case "zj-hrdc/bus/monitor/intervene":
                return intervene(b);
            case "urm-special/user/abnormal/intervene": {
                // Whether the intervention took: the patient (archiveId) has a handled abnormal reading.
                JsonObject handled = new JsonObject();
                handled.addProperty("archiveId", str(b, "archiveId"));
                handled.addProperty("interveneStatus", "1");
                return ok(new JsonPrimitive(!str(b, "archiveId").isEmpty() && !store.findHolding(ABNORMAL, handled).isEmpty()));
            }
            case "urm-special/user/abnormal/last":
                return ok(lastAbnormal());
            case "urm-his/hospital/patient/list": {
                // 待管理 (manageStatus 0) lists the patients not 已完成 (4), 全部 (9) every one, both
                // narrowed to the state picked (queryStatus; 9 any) as the statistics read the states:
                // 1 ignored (ignoreFlag), else the manageStatus (2 未报到, 3 无方案).
                String tab = str(b, "manageStatus");
                String picked = "9".equals(str(b, "queryStatus")) ? "" : str(b, "queryStatus");
                if (!"4".equals(tab)) {
                    b.remove("manageStatus");
                }
                b.remove("queryStatus");
                List<JsonObject> patients = new java.util.ArrayList<>();
                for (JsonObject p : store.find("urm-his/hospital/patient", b)) {
                    String state = "1".equals(str(p, "ignoreFlag")) ? "1" : str(p, "manageStatus");
                    if (!("0".equals(tab) && "4".equals(str(p, "manageStatus"))) && (picked.isEmpty() || picked.equals(state))) {
                        patients.add(p);
                    }
                }
                return ok(page(patients, b));
            }
            case "urm-his/hospital/patient/manage/statistics":
                return ok(inpatientCounts(b));
            case "urm-special/user/label/manage/list":
                return ok(labelPatients(str(b, "labelManageDetailId"), "0".equals(str(b, "showSelectedFlag")), str(b, "patientName")));
            case "urm-special/user/label/set/list":
                return ok(labelSets(str(b, "id")));
            case "urm-special/user/lm/add/patient": {
                // A new label of the doctor's own (a personal group, without labelGroupName), given to the patients chosen.
                JsonObject label = new JsonObject();
                label.addProperty("labelManageDetailId", hex(8));
                label.addProperty("labelName", str(b, "labelName"));
                JsonObject group = new JsonObject();
                group.add("detailList", array(java.util.Collections.singletonList(label)));
                store.add("urm-special/user/label/manage", group);
                JsonObject given = new JsonObject();
                given.add("labelManageDetailId", label.get("labelManageDetailId"));
                given.add("archiveIds", b.get("archiveIds") instanceof JsonArray ? b.get("archiveIds") : new JsonArray());
                store.add("urm-special/user/label/patient", given);
                return ok(null);
            }
            case "urm-familysign/fdsTeamMemberRec/getMemberList":
                return ok(teamMembers(b));
            case "urm-familysign/fdsTeamInfoRec/modify":
                // A team changed with its members counts them, as the team list shows (memberCount).
                if (b.get("members") instanceof JsonArray) {
                    b.addProperty("memberCount", String.valueOf(b.getAsJsonArray("members").size()));
                }
                return generic(path, parsed);
            case "zj-infra/std/org/low/org/list": {
                // The organisations below the one sent (the doctor's): those whose parentOrgCode it is.
                JsonObject below = new JsonObject();
                below.addProperty("parentOrgCode", str(b, "orgCode"));
                return ok(array(str(b, "orgCode").isEmpty() ? new java.util.ArrayList<>() : store.findHolding("zj-infra/std/org/low/org", below)));
            }
            case "urm-edu/send/messages/add/mass":
            case "urm-edu/send/messages/add/chat":
                return ok(store.add(SENDS, send(b)));
            case "urm-edu/send/messages/edu/count":
                return ok(sendCounts(b));
            case "urm-edu/send/messages/get/detail": {
                Reply detail = generic(path, parsed);
                if (detail.data.isJsonObject()) {
                    withAnswers(detail.data.getAsJsonObject());
                }
                return detail;
            }
            case "zj-infra/external/appraiseRecord/modify": {
                // A reply kept marks the appraisal replied, at the time kept, by the organisation of the replying doctor's tenant.
                JsonObject change = b.get("reqParam") instanceof JsonObject ? b.getAsJsonObject("reqParam") : b;
                if (!str(change, "appraiseReply").isEmpty()) {
                    change.addProperty("replyStatus", "1");
                    change.addProperty("replyTime", new java.text.SimpleDateFormat(TIME).format(new java.util.Date()));
                    change.addProperty("replyOrgName", str(login.account.profile(login.tenant), "orgName"));
                }
                return generic(path, parsed);
            }
            case "zj-coop/coopDiagnosisRec/modify":
                if ("1".equals(str(b, "status"))) {
                    giveRoom(b);
                }
                return generic(path, parsed);
            case "zj-coop/coopDiagnosisRec/checkSourceTime":
                return checkSlot(str(b, "id"));
            case "zj-coop/coop/scheduling/time/list": {
                // A slot that a kept collaboration holds is taken (sourceStatus 1).
                Reply day = generic(path, parsed);
                for (String half : new String[]{"amList", "pmList"}) {
                    if (day.data.isJsonObject() && day.data.getAsJsonObject().get(half) instanceof JsonArray) {
                        for (JsonElement slot : day.data.getAsJsonObject().getAsJsonArray(half)) {
                            if (slot.isJsonObject() && slotHeld(str(slot.getAsJsonObject(), "id"))) {
                                slot.getAsJsonObject().addProperty("sourceStatus", 1);
                            }
                        }
                    }
                }
                return day;
            }
            case "zj-coop/coopDiagnosisRec/save":
                if (slotHeld(str(b, "sourceNumId"))) {
                    return fail("该号源已被预约，请重新选择");
                }
                if (str(b, "status").isEmpty()) {
                    // A new application waits for its start (status 0), on the workbench's first tab.
                    b.addProperty("status", "0");
                }
                // Waiting until the end of its booked slot (the row's 订单截至), where it says no end of its own.
                if (str(b, "orderEndDate").isEmpty() && !str(b, "sourceEndDate").isEmpty()) {
                    b.addProperty("orderEndDate", str(b, "sourceEndDate"));
                }
                // Kept with the time it was sent (the detail's 递交时间).
                b.addProperty("createTime", new java.text.SimpleDateFormat(TIME).format(new java.util.Date()));
                return generic(path, parsed);
            case "urm-prescribe/api/check/refuse/modify":
                return audit(b, "8");
            case "urm-prescribe/api/check/pass/modify":
                return audit(b, "1");
            case "urm-prescribe/ca/state/check/modify":
                // The pass signed with the doctor's certificate (caType not 2): the prescriptions signed take the checkStatus sent.
                b.add("ids", b.get("recipeMasterIds"));
                return audit(b, str(b, "checkStatus"));
            case "urm-prescribe/recipe/prescribe/prescribeGroupNo": {
                // A prescription's details carry its audit's state (recipeStatus: the checkStatus), with a refusal's reason.
                JsonArray read = new JsonArray();
                for (JsonObject recipe : store.find(Store.resource(path), b)) {
                    JsonObject audited = new JsonObject();
                    audited.addProperty("recipeId", str(recipe, "id"));
                    for (JsonObject audit : str(recipe, "id").isEmpty() ? new java.util.ArrayList<JsonObject>() : store.findHolding(AUDITS, audited)) {
                        for (String field : new String[]{"checkStatus", "checkRefuseCode", "checkRefuseName", "checkRemark"}) {
                            if (audit.has(field)) {
                                recipe.add("checkStatus".equals(field) ? "recipeStatus" : field, audit.get(field));
                            }
                        }
                    }
                    read.add(recipe);
                }
                return ok(read);
            }
            case "urm-prescribe/api/check/page/list":
                // The audited tab (checkStatus 1) lists the prescriptions passed, timed out (6) and refused (8).
                if ("1".equals(str(b, "checkStatus"))) {
                    b.addProperty("checkStatus", "1,6,8");
                }
                return generic(path, parsed);
            case "commerce-ms/order/orderCount":
                return ordersPerDay(b);
            case "ums/im/setMsgRead":
                if (b.get("dialogueIdList") instanceof JsonArray) {
                    for (JsonElement d : b.getAsJsonArray("dialogueIdList")) {
                        markRead(str(b, "uid"), d.getAsString());
                    }
                }
                return ok(new JsonPrimitive(true));
            case "uaa/auth/scan/bind":
                return scanBind(str(b, "qrcode"));
            case "uaa/auth/scan/grant":
            case "uaa/auth/scan/cancelGrant":
                return scanGrant(str(b, "ticket"), path.endsWith("cancelGrant") ? "2" : "1", login);
            case "zj-infra/bus/qrcode/build":
            case "zj-infra/bus/qrcode/build/and/rebuild":
                return ok(qrCode(b, path.endsWith("rebuild")));
            case "urm-special/doctor/td/dod/list":
                return ok(page(doctorsTodos(login, b), b));
            case "urm-special/doctor/td/dow/count": {
                // The home badge: the doctor's open to-dos of the scenes asked for.
                JsonObject count = new JsonObject();
                count.addProperty("count", doctorsTodos(login, b).size());
                return ok(count);
            }
            case "urm-special/doctor/td/all/pow/count":
                return ok(todoCounts(login, b));
            case "urm-consult/doctor/config/desensitizationDecrypt":
                return decrypt(str(b, "idCardNo"), str(b, "phone"));
            case "zj-infra/bus/org/extend/org/get":
                return ok(orgSettings(str(b, "orgCode")));
            case "urm-prescribe/history/records/getPrescribeDetail": {
                // The drugs of the past prescription whose id is sent.
                JsonObject of = new JsonObject();
                of.addProperty("prescriptionId", str(b, "id"));
                return ok(array(str(b, "id").isEmpty() ? new java.util.ArrayList<>() : store.findHolding(READ_ANSWERS.get(path), of)));
            }
            case "urm-edu/activity/app/list": {
                // Each activity with the state of the logged-in doctor's application to it, if any.
                Reply activities = generic(path, parsed);
                for (JsonElement a : activities.data.getAsJsonObject().getAsJsonArray("list")) {
                    a.getAsJsonObject().remove("applyStatus");
                    for (JsonObject mine : store.findHolding(APPLICATIONS, application(login, str(a.getAsJsonObject(), "id")))) {
                        a.getAsJsonObject().add("applyStatus", mine.get("applyStatus"));
                    }
                }
                return activities;
            }
            case "urm-edu/activity/apply/add":
                return apply(login, b);
            case "urm-edu/activity/apply/listByUid":
                return ok(page(applications(login), b));
            case "urm-edu/activity/apply/cancel":
                // The history's row is the activity applied for: its id names the doctor's application.
                return str(b, "id").isEmpty() || store.delete(APPLICATIONS, application(login, str(b, "id"))) == 0
                        ? fail("报名记录不存在") : ok(null);
            case "zj-infra/file/transform":
                // Files here are served as they are: the access URL is the stored URL.
                return ok(new JsonPrimitive(str(b, "url")));
            default:
                return generic(path, parsed);
        }
    }

    /** The unified platform's gateway (ApiRequest: x-sign, Commons-Session). */
    private void platform(HttpExchange ex, String path, String text) throws IOException {
        Headers headers = ex.getRequestHeaders();
        String session = nonNull(headers.getFirst(SESSION_HEADER));
        // Before a login the app sends its cleared (empty) session: that is no session.
        Reply reply = platformCall(path, parse(text), session, !session.isEmpty());
        send(ex, 200, "application/json;charset=UTF-8", envelope(reply, false).getBytes(StandardCharsets.UTF_8));
    }

    private Reply platformCall(String path, JsonElement parsed, String session, boolean sessionSent) {
        JsonObject b = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        switch (path) {
            case "medical-ms/nursing/v1/user/center/login-nurse": {
                // type 1: SMS code login; otherwise password login.
                Accounts.Account a = accounts.find(str(b, "oid"));
                boolean byCode = "1".equals(str(b, "type"));
                boolean passed = a != null && (byCode ? takeCaptcha(str(b, "oid"), str(b, "captcha"))
                        : a.passwordMatches(str(b, "password")));
                if (!passed) {
                    return fail(byCode ? "验证码错误" : "用户名或密码错误");
                }
                if (session.isEmpty()) {
                    return fail("缺少会话");
                }
                sessions.put(session, a);
                return ok(a.profile(null));
            }
            case "user-ms/captcha/send":
                return sendCaptcha(str(b, "receiver"));
            case "user-ms/user/sign": {
                Accounts.Account a = sessions.get(session);
                return a == null ? new Reply(CODE_PLATFORM_LOGIN_LOST, "登录信息已过期", null) : ok(a.profile(null));
            }
            case "ih-ms/ih/home/staffHome": {
                // The logged-in nurse's home: the kept record whose staff is this account (by mobile or id).
                Accounts.Account a = sessions.get(session);
                if (a == null) {
                    return new Reply(CODE_PLATFORM_LOGIN_LOST, "登录信息已过期", null);
                }
                return ok(home(a));
            }
            case "user-ms/user/signOut":
                sessions.remove(session);
                return ok(null);
            case "user-ms/user/resetPwd": {
                // A forgotten password: the SMS code sent to the phone (oid) lets a new one be set.
                Accounts.Account a = accounts.find(str(b, "oid"));
                if (a == null || !takeCaptcha(str(b, "oid"), str(b, "captcha"))) {
                    return fail("验证码错误");
                }
                return setPassword(a, str(b, "password"));
            }
            case "user-ms/user/updatePwd": {
                Accounts.Account a = sessions.get(session);
                if (a == null) {
                    return new Reply(CODE_PLATFORM_LOGIN_LOST, "登录信息已过期", null);
                }
                return a.passwordMatches(str(b, "original")) ? setPassword(a, str(b, "now")) : fail("原密码错误");
            }
            case "user-ms/user/unbindMobile": {
                // type 1: proved by the login password; otherwise by the SMS code sent to the phone.
                Accounts.Account a = sessions.get(session);
                if (a == null) {
                    return new Reply(CODE_PLATFORM_LOGIN_LOST, "登录信息已过期", null);
                }
                boolean proved = "1".equals(str(b, "type")) ? a.passwordMatches(str(b, "password"))
                        : a.phone().equals(str(b, "mobile")) && takeCaptcha(str(b, "mobile"), str(b, "captcha"));
                return proved ? ok(null) : fail("1".equals(str(b, "type")) ? "密码错误" : "验证码错误");
            }
            case "user-ms/user/swapMobile": {
                // The new phone (now) is proved by the SMS code sent to it.
                Accounts.Account a = sessions.get(session);
                if (a == null) {
                    return new Reply(CODE_PLATFORM_LOGIN_LOST, "登录信息已过期", null);
                }
                if (!takeCaptcha(str(b, "now"), str(b, "captcha"))) {
                    return fail("验证码错误");
                }
                a.setPhone(str(b, "now"));
                return ok(null);
            }
            default:
                break;
        }
        // Calls sent with a session must carry a logged-in one; the app's no-session calls send none.
        if (sessionSent && !sessions.containsKey(session)) {
            return new Reply(CODE_PLATFORM_LOGIN_LOST, "登录信息已过期", null);
        }
        switch (path) {
            case "user-ms/user/msg/getListForClassifyMsg":
                return ok(classifiedMessages(staffId(sessions.get(session))));
            case "user-ms/user/msg/readForClassifyMsg":
                // The classification's messages to the nurse (her staffId) are read (readFlag 1).
                b.addProperty("staffId", staffId(sessions.get(session)));
                for (JsonObject m : str(b, "staffId").isEmpty() ? new java.util.ArrayList<JsonObject>() : store.findHolding(MESSAGES, b)) {
                    JsonObject read = new JsonObject();
                    read.addProperty("id", str(m, "id"));
                    read.addProperty("readFlag", "1");
                    store.save(MESSAGES, read, true);
                }
                return ok(null);
            case "ih-ms/ih/api/inquiry/scheduling/source/getDateList":
                return ok(sourceDates(str(b, "orgCode")));
            case "ih-ms/ih/api/inquiry/scheduling/source/getSourceCount": {
                // The patients waiting (status 1) for the source: the inquiries kept with its sourceId.
                JsonObject waiting = new JsonObject();
                waiting.addProperty("sourceId", str(b, "id"));
                waiting.addProperty("status", "1");
                JsonObject count = new JsonObject();
                count.addProperty("count", store.find("ih-ms/ih/api/inquiry/video", waiting).size());
                return ok(count);
            }
            case "ih-ms/ih/staff/save":
                return saveStaff(b);
            case "ih-ms/ih/staff/qrCode":
                return staffCode(sessions.get(session), str(b, "type"));
            case "zjjk-base/ih/staff/isTrueOpenId":
                return ok(new JsonPrimitive(String.valueOf(certificateOf(sessions.get(session), str(b, "openId")))));
            case "ih-ms/bi/report/list": {
                // The service report sends its filters (startDate, endDate, orgCode) as one JSON text, paramList.
                JsonElement filters = parse(str(b, "paramList"));
                if (filters.isJsonObject() && filters.getAsJsonObject().size() > 0) {
                    b.remove("paramList");
                    for (Map.Entry<String, JsonElement> e : filters.getAsJsonObject().entrySet()) {
                        b.add(e.getKey(), e.getValue());
                    }
                }
                return generic(path, parsed);
            }
            case "zjjk-ih/api/inquiry/staff/tag/setTag":
                return setTags(staffId(sessions.get(session)), str(b, "tagClassify"), str(b, "tagIdList"));
            case "zjjk-ih/api/ih/inquiry/explain/report/explain":
                // A reading submitted: one without an id is a new reading, one with an id is changed.
                return ok(str(b, "id").isEmpty() ? store.add(READINGS, b) : store.save(READINGS, b, true));
            default:
                return generic(path, parsed);
        }
    }

    // ---------------------------------------------------------------- generic store

    private Reply generic(String path, JsonElement parsed) {
        JsonElement plain = store.plainAnswer(path);
        if (plain != null) {
            return ok(plain);
        }
        String resource = MODIFY_ANSWERS.containsKey(path) ? MODIFY_ANSWERS.get(path) : READ_ANSWERS.getOrDefault(path, Store.resource(path));
        Store.Op op = MODIFY_ANSWERS.containsKey(path) ? Store.Op.MODIFY : ONE_ANSWERS.contains(path) ? Store.Op.GET : Store.op(path);
        if (parsed.isJsonArray()) {
            // A batch body: each element is kept.
            JsonArray added = new JsonArray();
            for (JsonElement e : parsed.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    added.add(store.add(resource, e.getAsJsonObject()));
                }
            }
            return ok(added);
        }
        JsonObject b = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        if (b.has("reqParam") && b.get("reqParam").isJsonObject()) {
            // A change sent as {id, reqParam: {fields}}: the fields are the change.
            for (Map.Entry<String, JsonElement> e : b.remove("reqParam").getAsJsonObject().entrySet()) {
                b.add(e.getKey(), e.getValue());
            }
        }
        String[] state = STATE_ANSWERS.get(path);
        if (state != null) {
            JsonObject change = b.deepCopy();
            if (state.length > 3 && change.has(state[3])) {
                change.add("id", change.remove(state[3]));
            }
            change.addProperty(state[1], state[2]);
            JsonElement saved = store.save(state[0], change, true);
            // The doctor's to-dos about the record (their bizId) are no longer open (the list asks for status 0).
            for (JsonObject todo : store.all(TODOS)) {
                if (saved != null && !str(change, "id").isEmpty() && str(todo, "bizId").equals(str(change, "id"))) {
                    JsonObject done = new JsonObject();
                    done.addProperty("id", str(todo, "id"));
                    done.addProperty("status", "1");
                    store.save(TODOS, done, true);
                }
            }
            return saved == null ? new Reply(CODE_BAD_REQUEST, "请求参数有误", null) : ok(saved);
        }
        // The ARRAY_ANSWERS endpoints read, whatever verb their path ends with (list/add: the recently added).
        switch (ARRAY_ANSWERS.contains(path) ? Store.Op.LIST : op) {
            case ADD:
                return ok(store.add(resource, b));
            case SAVE:
            case MODIFY: {
                JsonElement saved = store.save(resource, b, op == Store.Op.MODIFY);
                return saved == null ? new Reply(CODE_BAD_REQUEST, "请求参数有误", null) : ok(saved);
            }
            case DELETE:
                return store.delete(resource, b) < 0 ? new Reply(CODE_BAD_REQUEST, "请求参数有误", null) : ok(null);
            case COUNT: {
                if (ARRAY_ANSWERS.contains(path)) {
                    // Counts per kind (e.g. per scene), answered as the records kept for them.
                    break;
                }
                JsonObject count = new JsonObject();
                count.addProperty("count", store.find(resource, b).size());
                return ok(count);
            }
            default:
                break;
        }
        List<JsonObject> found = store.find(resource, b);
        if (ARRAY_ANSWERS.contains(path)) {
            return ok(array(found));
        }
        if (op == Store.Op.PAGE || op == Store.Op.LIST || PAGE_ANSWERS.contains(path)) {
            return ok(page(found, b));
        }
        return ok(found.isEmpty() ? null : found.get(0));
    }

    /**
     * {personalLabel, systemLabelList}: the label groups kept under urm-special/user/label/manage
     * (the groups without a labelGroupName are the doctor's personal one: those seeded and those
     * lm/add/patient adds), each label with the count of patients given it, as labelsGiven reads them.
     */
    private JsonObject labelCounts() {
        Map<String, Set<String>> patients = labelsGiven();
        JsonObject answer = new JsonObject();
        answer.addProperty("personalLabel", "");
        JsonArray system = new JsonArray();
        for (JsonObject group : store.find("urm-special/user/label/manage", new JsonObject())) {
            if (group.get("detailList") instanceof JsonArray) {
                for (JsonElement d : group.getAsJsonArray("detailList")) {
                    Set<String> given = patients.get(str(d.getAsJsonObject(), "labelManageDetailId"));
                    d.getAsJsonObject().addProperty("count", String.valueOf(given == null ? 0 : given.size()));
                }
            }
            if (str(group, "labelGroupName").isEmpty() && answer.get("personalLabel") instanceof JsonObject
                    && answer.getAsJsonObject("personalLabel").get("detailList") instanceof JsonArray && group.get("detailList") instanceof JsonArray) {
                answer.getAsJsonObject("personalLabel").getAsJsonArray("detailList").addAll(group.getAsJsonArray("detailList"));
            } else if (str(group, "labelGroupName").isEmpty()) {
                answer.add("personalLabel", group);
            } else {
                system.add(group);
            }
        }
        answer.add("systemLabelList", system);
        return answer;
    }

    /**
     * A patient's label screen: the label groups as labelCounts answers them, each label ticked (IS)
     * where the patient (archive id) is given it, and platformList: the names of the patient's
     * labels (the archive's patientLabelList) that are in none of the doctor's groups.
     */
    private JsonObject labelSets(String archiveId) {
        JsonObject answer = labelCounts();
        Map<String, Set<String>> given = labelsGiven();
        JsonArray groups = new JsonArray();
        groups.addAll(answer.getAsJsonArray("systemLabelList"));
        if (answer.get("personalLabel") instanceof JsonObject) {
            groups.add(answer.get("personalLabel"));
        }
        Set<String> doctors = new HashSet<>();
        for (JsonElement group : groups) {
            for (JsonElement d : group.getAsJsonObject().get("detailList") instanceof JsonArray ? group.getAsJsonObject().getAsJsonArray("detailList") : new JsonArray()) {
                String id = str(d.getAsJsonObject(), "labelManageDetailId");
                d.getAsJsonObject().addProperty("IS", given.getOrDefault(id, new HashSet<>()).contains(archiveId));
                doctors.add(id);
            }
        }
        JsonArray platform = new JsonArray();
        JsonObject patient = new JsonObject();
        patient.addProperty("id", archiveId);
        for (JsonObject p : archiveId.isEmpty() ? new java.util.ArrayList<JsonObject>() : store.findHolding("urm-special/user/patient", patient)) {
            for (JsonElement l : p.get("patientLabelList") instanceof JsonArray ? p.getAsJsonArray("patientLabelList") : new JsonArray()) {
                if (l.isJsonObject() && !doctors.contains(str(l.getAsJsonObject(), "labelManageDetailId"))) {
                    platform.add(str(l.getAsJsonObject(), "labelName"));
                }
            }
        }
        answer.add("platformList", platform);
        return answer;
    }

    /**
     * A patient archive's patientLabelList: the doctor's labels (urm-special/user/label/manage) given
     * the patient, as labelsGiven reads them, with their names; then the labels the archive holds
     * that are in none of the doctor's groups (the platform's, as labelSets' platformList reads them).
     */
    private void withLabels(JsonObject patient) {
        Map<String, Set<String>> given = labelsGiven();
        Set<String> doctors = new HashSet<>();
        JsonArray labels = new JsonArray();
        for (JsonObject group : store.find("urm-special/user/label/manage", new JsonObject())) {
            for (JsonElement d : group.get("detailList") instanceof JsonArray ? group.getAsJsonArray("detailList") : new JsonArray()) {
                String id = str(d.getAsJsonObject(), "labelManageDetailId");
                doctors.add(id);
                if (given.getOrDefault(id, new HashSet<>()).contains(str(patient, "id"))) {
                    JsonObject label = new JsonObject();
                    label.addProperty("labelManageDetailId", id);
                    label.addProperty("labelName", str(d.getAsJsonObject(), "labelName"));
                    labels.add(label);
                }
            }
        }
        for (JsonElement l : patient.get("patientLabelList") instanceof JsonArray ? patient.getAsJsonArray("patientLabelList") : new JsonArray()) {
            if (l.isJsonObject() && !doctors.contains(str(l.getAsJsonObject(), "labelManageDetailId"))) {
                labels.add(l);
            }
        }
        patient.add("patientLabelList", labels);
    }

    /**
     * The patients (archive ids) given each label, going through label/add and label/add/patient in
     * the order kept (their ids; seeded ones first): a patient's label/add replaces that patient's
     * labels, a label/add/patient adds its patients to its label.
     */
    private Map<String, Set<String>> labelsGiven() {
        Map<String, Set<String>> patients = new HashMap<>();
        List<JsonObject> kept = store.find("urm-special/user/label", new JsonObject());
        kept.addAll(store.find("urm-special/user/label/patient", new JsonObject()));
        kept.sort(java.util.Comparator.comparingLong(r -> str(r, "id").matches("\\d{1,18}") ? Long.parseLong(str(r, "id")) : 0));
        for (JsonObject r : kept) {
            if (r.has("archiveId") && r.get("labelManageDetailIdList") instanceof JsonArray) {
                patients.values().forEach(given -> given.remove(str(r, "archiveId")));
                for (JsonElement id : r.getAsJsonArray("labelManageDetailIdList")) {
                    patients.computeIfAbsent(id.getAsString(), k -> new HashSet<>()).add(str(r, "archiveId"));
                }
            }
            if (r.get("archiveIds") instanceof JsonArray) {
                for (JsonElement id : r.getAsJsonArray("archiveIds")) {
                    patients.computeIfAbsent(str(r, "labelManageDetailId"), k -> new HashSet<>()).add(id.getAsString());
                }
            }
        }
        return patients;
    }

    /**
     * The patient archives (urm-special/user/patient) whose name holds the typed text, each with the
     * names of the labels given it (detailLabelList): with onlyGiven, those given the label.
     */
    private JsonArray labelPatients(String labelId, boolean onlyGiven, String name) {
        Map<String, Set<String>> given = labelsGiven();
        Map<String, String> names = new HashMap<>();
        for (JsonObject group : store.find("urm-special/user/label/manage", new JsonObject())) {
            if (group.get("detailList") instanceof JsonArray) {
                for (JsonElement d : group.getAsJsonArray("detailList")) {
                    names.put(str(d.getAsJsonObject(), "labelManageDetailId"), str(d.getAsJsonObject(), "labelName"));
                }
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject p : store.find("urm-special/user/patient", new JsonObject())) {
            String id = str(p, "id");
            if (!str(p, "patientName").contains(name) || onlyGiven && !given.getOrDefault(labelId, new HashSet<>()).contains(id)) {
                continue;
            }
            JsonArray labels = new JsonArray();
            for (Map.Entry<String, Set<String>> e : given.entrySet()) {
                if (e.getValue().contains(id)) {
                    labels.add(names.getOrDefault(e.getKey(), ""));
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("patientName", str(p, "patientName"));
            row.addProperty("gender", str(p, "gender"));
            row.addProperty("age", str(p, "patientAge"));
            row.addProperty("activeStatus", str(p, "activeStatus"));
            row.add("detailLabelList", labels);
            answer.add(row);
        }
        return answer;
    }

    /**
     * {serviceList, manageList} of the patients whose name holds the typed text: the patients of
     * the doctor's service groups (urm-special/plan/user/service) and the patient archives kept
     * (urm-special/user/patient).
     */
    private JsonObject patientSearch(String name) {
        JsonArray service = new JsonArray();
        for (JsonObject group : store.find("urm-special/plan/user/service", new JsonObject())) {
            if (group.get("patientList") instanceof JsonArray) {
                for (JsonElement e : group.getAsJsonArray("patientList")) {
                    JsonObject p = e.getAsJsonObject();
                    if (str(p, "serviceObjectName").contains(name)) {
                        service.add(searchRow(str(p, "serviceObjectId"), str(p, "serviceObjectName"),
                                str(p, "gender"), str(p, "age"), str(p, "activeStatus"), str(p, "joinTime")));
                    }
                }
            }
        }
        JsonArray manage = new JsonArray();
        for (JsonObject p : store.find("urm-special/user/patient", new JsonObject())) {
            if (str(p, "patientName").contains(name)) {
                manage.add(searchRow(str(p, "id"), str(p, "patientName"), str(p, "gender"),
                        str(p, "patientAge"), str(p, "activeStatus"), str(p, "joinTime")));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("serviceList", service);
        answer.add("manageList", manage);
        return answer;
    }

    /**
     * The chronic patients whose name holds the typed text (serviceObjectName): those of the groups
     * that the chronic patient list reads (chronic/patient/app/list, by labelGroupCode and
     * doctorUid), each with its group's sceneName.
     */
    private JsonArray chronicSearch(JsonObject b) {
        String name = str(b, "serviceObjectName");
        b.remove("serviceObjectName");
        JsonArray found = new JsonArray();
        for (JsonObject group : store.find(Store.resource("urm-special/chronic/patient/app/list"), b)) {
            for (JsonElement e : group.get("patientList") instanceof JsonArray ? group.getAsJsonArray("patientList") : new JsonArray()) {
                if (e.isJsonObject() && str(e.getAsJsonObject(), "serviceObjectName").contains(name)) {
                    e.getAsJsonObject().addProperty("sceneName", str(group, "sceneName"));
                    found.add(e);
                }
            }
        }
        return found;
    }

    /** The monitoring centre's abnormal readings: sourceId the reading's id, interveneStatus 1 once handled. */
    private static final String ABNORMAL = "urm-special/user/abnormal";
    private static final String MONITOR = Store.resource("zj-hrdc/external/app/monitor/list");

    /**
     * A doctor's intervention on a reading (its id), kept on the reading (as its screen reads it
     * back) with its time; the abnormal readings of it are handled (interveneStatus 1).
     */
    private Reply intervene(JsonObject b) {
        JsonObject reading = new JsonObject();
        reading.addProperty("id", str(b, "id"));
        JsonObject kept = new JsonObject();
        for (String field : new String[]{"interveneName", "interveneType", "interveneContent"}) {
            kept.addProperty(field, str(b, field));
        }
        kept.addProperty("interveneTime", new java.text.SimpleDateFormat(TIME).format(new java.util.Date()));
        if (str(b, "id").isEmpty() || store.update(MONITOR, reading, kept) == 0) {
            return fail("监测数据不存在");
        }
        JsonObject source = new JsonObject();
        source.addProperty("sourceId", str(b, "id"));
        kept.addProperty("interveneStatus", "1");
        store.update(ABNORMAL, source, kept);
        return ok(null);
    }

    /**
     * The home's monitoring entry: the latest (monitorTime) abnormal reading not yet handled, or
     * the latest handled when all are, with the number not handled (totalCount); null when none.
     */
    private JsonObject lastAbnormal() {
        JsonObject latest = null;
        String latestKey = "";
        int open = 0;
        for (JsonObject r : store.all(ABNORMAL)) {
            boolean handled = "1".equals(str(r, "interveneStatus"));
            open += handled ? 0 : 1;
            String key = (handled ? "0" : "1") + str(r, "monitorTime");
            if (latest == null || key.compareTo(latestKey) > 0) {
                latest = r;
                latestKey = key;
            }
        }
        if (latest != null) {
            latest.addProperty("totalCount", String.valueOf(open));
        }
        return latest;
    }

    /**
     * The statistics of the in-hospital patients the list's filters name, whatever the tab's state:
     * how many (total), those not ignored (needManageCount), of those the ones reported by the QR
     * code (reportCount: not manageStatus 2, 未报到) and given a plan (manageCount: nor 3, 无方案),
     * the last two also as percentages of the second.
     */
    private JsonObject inpatientCounts(JsonObject b) {
        b.remove("manageStatus");
        List<JsonObject> patients = store.find("urm-his/hospital/patient", b);
        int need = 0;
        int reported = 0;
        int managed = 0;
        for (JsonObject p : patients) {
            String state = str(p, "manageStatus");
            boolean ignored = "1".equals(str(p, "ignoreFlag"));
            need += ignored ? 0 : 1;
            reported += ignored || "2".equals(state) ? 0 : 1;
            managed += ignored || "2".equals(state) || "3".equals(state) ? 0 : 1;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("total", String.valueOf(patients.size()));
        counts.addProperty("needManageCount", String.valueOf(need));
        counts.addProperty("reportCount", String.valueOf(reported));
        counts.addProperty("reportRate", String.valueOf(need == 0 ? 0 : Math.round(100.0 * reported / need)));
        counts.addProperty("manageCount", String.valueOf(managed));
        counts.addProperty("manageRate", String.valueOf(need == 0 ? 0 : Math.round(100.0 * managed / need)));
        return counts;
    }

    private static JsonObject searchRow(String id, String name, String gender, String age, String active, String joined) {
        JsonObject row = new JsonObject();
        row.addProperty("patientArchiveId", id);
        row.addProperty("patientName", name);
        row.addProperty("patientGender", gender);
        row.addProperty("patientAge", age);
        row.addProperty("activeStatus", active);
        row.addProperty("joinTime", joined);
        return row;
    }

    /**
     * A team's members (teamId): those its team record keeps (members, as fdsTeamInfoRec/modify
     * sends them when members are added or removed), each as its member record of the team where
     * one is kept; the team's member records (fdsTeamMemberRec) while the team was never changed.
     */
    private JsonArray teamMembers(JsonObject b) {
        List<JsonObject> kept = store.find("urm-familysign/fdsTeamMemberRec", b);
        JsonObject team = new JsonObject();
        team.addProperty("id", str(b, "teamId"));
        List<JsonObject> teams = str(b, "teamId").isEmpty() ? new java.util.ArrayList<>() : store.findHolding("urm-familysign/fdsTeamInfoRec", team);
        if (teams.isEmpty() || !(teams.get(0).get("members") instanceof JsonArray)) {
            return array(kept);
        }
        JsonArray answer = new JsonArray();
        for (JsonElement m : teams.get(0).getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            member.addProperty("teamId", str(b, "teamId"));
            for (JsonObject r : kept) {
                if (str(r, "doctorUid").equals(str(member, "doctorUid"))) {
                    member = r;
                }
            }
            answer.add(member);
        }
        return answer;
    }

    /** Adds the audit state of the consultation's refund application, when one is kept. */
    private void withRefund(JsonObject consult) {
        JsonObject refund = new JsonObject();
        refund.addProperty("consultId", str(consult, "id"));
        for (JsonObject r : str(consult, "id").isEmpty() ? new java.util.ArrayList<JsonObject>() : store.findHolding("urm-consult/refund/apply", refund)) {
            if (r.has("auditStatus")) {
                consult.add("auditStatus", r.get("auditStatus"));
            }
        }
    }

    /** The doctor's consultations, as their list filters them, that also agree with the filter. */
    private List<JsonObject> consults(String doctorUid, JsonObject filter) {
        filter.addProperty("doctorUid", doctorUid);
        return store.find(CONSULTS, filter);
    }

    /**
     * The cloud clinic's service strip: an entry for all (whose code the app replaces by the
     * others'), then each of the doctor's services kept by service management, each with the count
     * of the doctor's consultations of it in the status asked for.
     */
    private JsonArray serviceCounts(String doctorUid, String status) {
        JsonObject all = new JsonObject();
        all.addProperty("serviceCode", "");
        all.addProperty("serviceName", "全部");
        JsonArray answer = new JsonArray();
        answer.add(all);
        int total = 0;
        JsonObject mine = new JsonObject();
        mine.addProperty("doctorUid", doctorUid);
        for (JsonObject service : store.findHolding(DOCTOR_CONFIGS, mine)) {
            JsonObject filter = new JsonObject();
            filter.addProperty("consultStatus", status);
            filter.addProperty("serviceCode", str(service, "serviceCode"));
            int n = consults(doctorUid, filter).size();
            JsonObject entry = new JsonObject();
            entry.addProperty("serviceCode", str(service, "serviceCode"));
            entry.addProperty("serviceName", str(service, "serviceName"));
            entry.addProperty("count", String.valueOf(n));
            answer.add(entry);
            total += n;
        }
        all.addProperty("count", String.valueOf(total));
        return answer;
    }

    /** The doctor's consultations counted by status: waiting (2), in progress (3), completed (4), cancelled (5). */
    private JsonObject statusCounts(String doctorUid) {
        JsonObject counts = new JsonObject();
        String[] names = {"waitingForTreatmentCount", "inProgressCount", "completedCount", "cancelCount"};
        for (int i = 0; i < names.length; i++) {
            JsonObject filter = new JsonObject();
            filter.addProperty("consultStatus", String.valueOf(i + 2));
            counts.addProperty(names[i], String.valueOf(consults(doctorUid, filter).size()));
        }
        return counts;
    }

    /**
     * The doctor's config as service management keeps it (its first service), with patientCount
     * (the distinct patients, applyUid, of the doctor's consultations) and praiseRate (the percent
     * of the doctor's reviews scored 4 or 5).
     */
    private JsonObject clinicConfig(String doctorUid) {
        JsonObject mine = new JsonObject();
        mine.addProperty("doctorUid", doctorUid);
        List<JsonObject> kept = store.findHolding(DOCTOR_CONFIGS, mine);
        JsonObject config = kept.isEmpty() ? mine.deepCopy() : kept.get(0);
        Set<String> patients = new HashSet<>();
        for (JsonObject c : consults(doctorUid, new JsonObject())) {
            if (!str(c, "applyUid").isEmpty()) {
                patients.add(str(c, "applyUid"));
            }
        }
        config.addProperty("patientCount", String.valueOf(patients.size()));
        List<JsonObject> reviews = store.findHolding(REVIEWS, mine);
        int good = 0;
        for (JsonObject r : reviews) {
            good += str(r, "appraiseScore").matches("[45]") ? 1 : 0;
        }
        config.addProperty("praiseRate", String.valueOf(reviews.isEmpty() ? 0 : Math.round(100.0 * good / reviews.size())));
        return config;
    }

    /**
     * The doctor's clinic room (offline, onlineFlag 0, until put online): read (get), put online or
     * offline, or closed (showFlag 0: the home no longer lists it); the change is kept.
     */
    private JsonObject room(String doctorUid, String action) {
        JsonObject mine = new JsonObject();
        mine.addProperty("doctorUid", doctorUid);
        List<JsonObject> kept = store.findHolding(ROOMS, mine);
        JsonObject room = kept.isEmpty() ? mine.deepCopy() : kept.get(0);
        if (!room.has("onlineFlag")) {
            room.addProperty("onlineFlag", "0");
        }
        if (!action.equals("get")) {
            room.addProperty(action.equals("close") ? "showFlag" : "onlineFlag", action.equals("online") ? "1" : "0");
            if (kept.isEmpty()) {
                store.add(ROOMS, room);
            } else {
                store.update(ROOMS, mine, room);
            }
        }
        // The apply time of the doctor's latest waiting consultation (the home's 云诊室 row is dated by it).
        JsonObject waiting = new JsonObject();
        waiting.addProperty("consultStatus", "2");
        for (JsonObject c : consults(doctorUid, waiting)) {
            if (str(c, "applyTime").compareTo(str(room, "lastApplyTime")) > 0) {
                room.addProperty("lastApplyTime", str(c, "applyTime"));
            }
        }
        return room;
    }

    /** The key of the logged-in doctor's application to the activity: its activityId and the doctor's uid. */
    private static JsonObject application(Login login, String activityId) {
        JsonObject key = new JsonObject();
        key.addProperty("activityId", activityId);
        key.addProperty("uid", doctorUid(login));
        return key;
    }

    /** An application to a kept activity, kept with the doctor (uid) and the activity's title and times; one a doctor. */
    private Reply apply(Login login, JsonObject b) {
        JsonObject id = new JsonObject();
        id.addProperty("id", str(b, "activityId"));
        List<JsonObject> activity = str(b, "activityId").isEmpty() ? new java.util.ArrayList<>() : store.findHolding(ACTIVITIES, id);
        JsonObject mine = application(login, str(b, "activityId"));
        if (activity.isEmpty() || !store.findHolding(APPLICATIONS, mine).isEmpty()) {
            return fail(activity.isEmpty() ? "活动不存在" : "已报名该活动");
        }
        JsonObject kept = Store.data(b);
        kept.add("uid", mine.get("uid"));
        for (String field : new String[]{"title", "startTime", "endTime"}) {
            kept.add(field, activity.get(0).get(field));
        }
        return ok(store.add(APPLICATIONS, kept));
    }

    /** The logged-in doctor's applications as the rows of the activities applied for (id: the activity's). */
    private List<JsonObject> applications(Login login) {
        JsonObject mine = new JsonObject();
        mine.addProperty("uid", doctorUid(login));
        List<JsonObject> rows = store.findHolding(APPLICATIONS, mine);
        for (JsonObject row : rows) {
            row.add("id", row.get("activityId"));
        }
        return rows;
    }

    /**
     * A prescription template's drugs as the template lists read them: those that add and modify
     * keep (prescriptionRecipeDetailReqs) under recipeDetailRecOneRespList, and their number (drugCount).
     */
    private static void withDrugs(JsonObject template) {
        if (template.get("prescriptionRecipeDetailReqs") instanceof JsonArray) {
            template.add("recipeDetailRecOneRespList", template.get("prescriptionRecipeDetailReqs"));
        } else if (!(template.get("recipeDetailRecOneRespList") instanceof JsonArray)) {
            template.add("recipeDetailRecOneRespList", new JsonArray());
        }
        template.addProperty("drugCount", String.valueOf(template.getAsJsonArray("recipeDetailRecOneRespList").size()));
    }

    /**
     * A send as the histories show it: when (sendTime), to how many (receiverCount) and whom
     * (receiverNames: the receivers of a group send, the one of a send from a chat), and the title
     * (eduTitle) of the questionnaire (messageType 2) or article (1) kept under that eduId.
     */
    private JsonObject send(JsonObject b) {
        JsonObject send = b.deepCopy();
        List<String> names = new java.util.ArrayList<>();
        for (JsonElement r : b.get("receivers") instanceof JsonArray ? b.getAsJsonArray("receivers") : array(java.util.Collections.singletonList(b))) {
            if (r.isJsonObject() && !str(r.getAsJsonObject(), "receiverName").isEmpty()) {
                names.add(str(r.getAsJsonObject(), "receiverName"));
            }
        }
        send.addProperty("receiverCount", String.valueOf(names.size()));
        send.addProperty("receiverNames", String.join("、", names));
        send.addProperty("sendTime", new java.text.SimpleDateFormat(TIME).format(new java.util.Date()));
        boolean questionnaire = "2".equals(str(b, "messageType"));
        JsonObject item = new JsonObject();
        item.addProperty("id", str(b, "eduId"));
        for (JsonObject e : str(b, "eduId").isEmpty() ? new java.util.ArrayList<JsonObject>()
                : store.findHolding(questionnaire ? "urm-edu/custom/questionnaire" : "urm-edu/health/information", item)) {
            send.addProperty("eduTitle", str(e, questionnaire ? "questionnaireTitle" : "title"));
        }
        return send;
    }

    /**
     * A receiver's answer to a send: the receiver record that the chat's questionnaire card reads
     * (urm-edu/messages/receiver/get: writeFlag 1 and the answer's rlatId), kept with the send's id
     * (eduMessagesId), the receiver's receiverUid and its writeTime.
     */
    private static final String ANSWERS = "urm-edu/messages/receiver";

    /**
     * The send's receivers (of a group send, or the one of a send from a chat) as the detail shows
     * them: those whose answer is kept under writes (with its writeTime and rlatId), the others
     * under notWrites.
     */
    private void withAnswers(JsonObject send) {
        JsonArray writes = new JsonArray();
        JsonArray notWrites = new JsonArray();
        for (JsonElement r : send.get("receivers") instanceof JsonArray ? send.getAsJsonArray("receivers") : array(java.util.Collections.singletonList(send))) {
            if (!r.isJsonObject() || str(r.getAsJsonObject(), "receiverUid").isEmpty()) {
                continue;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("eduMessagesId", str(send, "id"));
            answer.addProperty("receiverUid", str(r.getAsJsonObject(), "receiverUid"));
            answer.addProperty("writeFlag", "1");
            List<JsonObject> kept = store.findHolding(ANSWERS, answer);
            JsonObject row = new JsonObject();
            row.addProperty("receiverName", str(r.getAsJsonObject(), "receiverName"));
            row.addProperty("archiveId", str(r.getAsJsonObject(), "archiveId"));
            if (kept.isEmpty()) {
                notWrites.add(row);
            } else {
                row.addProperty("writeTime", str(kept.get(0), "writeTime"));
                row.addProperty("rlatId", str(kept.get(0), "rlatId"));
                writes.add(row);
            }
        }
        send.add("writes", writes);
        send.add("notWrites", notWrites);
    }

    /** The sender's sends of the kind asked for: {todayTotal, thirtyTotal, total} (today, the last thirty days, all). */
    private JsonObject sendCounts(JsonObject b) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(TIME);
        String today = format.format(new java.util.Date()).substring(0, 10);
        String thirty = format.format(new java.util.Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
        int day = 0;
        int month = 0;
        List<JsonObject> sends = store.find(SENDS, b);
        for (JsonObject send : sends) {
            day += str(send, "sendTime").startsWith(today) ? 1 : 0;
            month += str(send, "sendTime").compareTo(thirty) >= 0 ? 1 : 0;
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("todayTotal", String.valueOf(day));
        counts.addProperty("thirtyTotal", String.valueOf(month));
        counts.addProperty("total", String.valueOf(sends.size()));
        return counts;
    }

    /** The kept orders of the filters sent (orderType, drugStoreCode, orderStatusArray) created each day from startTime to endTime: [{day, coun}]. */
    private Reply ordersPerDay(JsonObject b) {
        String from = str(b, "startTime");
        String to = str(b, "endTime");
        Map<String, Integer> days = new java.util.LinkedHashMap<>();
        try {
            for (java.time.LocalDate d = java.time.LocalDate.parse(from.substring(0, 10)); !d.isAfter(java.time.LocalDate.parse(to.substring(0, 10))); d = d.plusDays(1)) {
                days.put(d.toString(), 0);
            }
        } catch (RuntimeException e) {
            return new Reply(CODE_BAD_REQUEST, "请求参数有误", null);
        }
        b.remove("startTime");
        b.remove("endTime");
        for (JsonObject order : store.find("commerce-ms/order", b)) {
            String created = str(order, "createTime");
            if (created.length() >= 10 && created.compareTo(from) >= 0 && created.compareTo(to) <= 0 && days.containsKey(created.substring(0, 10))) {
                days.merge(created.substring(0, 10), 1, Integer::sum);
            }
        }
        JsonArray answer = new JsonArray();
        for (Map.Entry<String, Integer> day : days.entrySet()) {
            JsonObject count = new JsonObject();
            count.addProperty("day", day.getKey());
            count.addProperty("coun", String.valueOf(day.getValue()));
            answer.add(count);
        }
        return ok(answer);
    }

    /**
     * The prescriptions audited (ids: the recipeId the audit list's records carry) passed (checkStatus
     * 1) or refused (8, with the reason sent), now (checkTime); answers their uniqueIds, which a pass
     * hands on to signing.
     */
    private Reply audit(JsonObject b, String state) {
        List<JsonObject> recipes = new java.util.ArrayList<>();
        for (JsonElement id : b.get("ids") instanceof JsonArray ? b.getAsJsonArray("ids") : new JsonArray()) {
            JsonObject recipe = new JsonObject();
            recipe.addProperty("recipeId", id.isJsonNull() ? "" : id.getAsString());
            if (str(recipe, "recipeId").isEmpty() || store.findHolding(AUDITS, recipe).isEmpty()) {
                return fail("处方不存在");
            }
            recipes.add(recipe);
        }
        if (recipes.isEmpty()) {
            return fail("请选择处方");
        }
        JsonObject change = new JsonObject();
        change.addProperty("checkStatus", state);
        change.addProperty("checkTime", new java.text.SimpleDateFormat(TIME).format(new java.util.Date()));
        for (String reason : new String[]{"checkRefuseCode", "checkRefuseName", "checkRemark"}) {
            if (b.has(reason)) {
                change.add(reason, b.get(reason));
            }
        }
        JsonArray answer = new JsonArray();
        for (JsonObject recipe : recipes) {
            store.update(AUDITS, recipe, change);
            JsonObject unique = new JsonObject();
            unique.addProperty("uniqueId", str(recipe, "recipeId"));
            answer.add(unique);
        }
        return ok(answer);
    }

    /** The profile with the doctor's own edits (uaa/manage/user/staff/base/update) kept under its uid. */
    private JsonObject withEdits(JsonObject profile) {
        JsonObject mine = new JsonObject();
        mine.addProperty("uid", str(profile, "uid"));
        for (JsonObject edit : str(mine, "uid").isEmpty() ? new java.util.ArrayList<JsonObject>() : store.findHolding(PROFILE_EDITS, mine)) {
            edit.remove("id");
            for (Map.Entry<String, JsonElement> e : edit.entrySet()) {
                profile.add(e.getKey(), e.getValue());
            }
        }
        return profile;
    }

    /**
     * A collaboration started gets its video room: a number above those of the rooms given so far;
     * one without an end of its service serves until the end of its booked slot (sourceEndDate).
     */
    private void giveRoom(JsonObject b) {
        JsonObject id = new JsonObject();
        id.addProperty("id", str(b, "id"));
        List<JsonObject> kept = str(b, "id").isEmpty() ? new java.util.ArrayList<>() : store.findHolding(COLLABORATIONS, id);
        if (!kept.isEmpty() && str(kept.get(0), "serveEndDate").isEmpty() && !str(kept.get(0), "sourceEndDate").isEmpty()) {
            b.addProperty("serveEndDate", str(kept.get(0), "sourceEndDate"));
        }
        if (kept.isEmpty() || !str(kept.get(0), "roomId").isEmpty()) {
            return;
        }
        int room = 0;
        for (JsonObject r : store.find(COLLABORATIONS, new JsonObject())) {
            room = Math.max(room, integer(r, "roomId", 0));
        }
        b.addProperty("roomId", String.valueOf(room + 1));
    }

    /** A kept collaboration can start within its booked slot (sourceStartDate to sourceEndDate, when it has one). */
    private Reply checkSlot(String collaborationId) {
        JsonObject id = new JsonObject();
        id.addProperty("id", collaborationId);
        List<JsonObject> kept = collaborationId.isEmpty() ? new java.util.ArrayList<>() : store.findHolding(COLLABORATIONS, id);
        if (kept.isEmpty()) {
            return fail("协作记录不存在");
        }
        String now = new java.text.SimpleDateFormat(TIME).format(new java.util.Date());
        String from = str(kept.get(0), "sourceStartDate");
        String to = str(kept.get(0), "sourceEndDate");
        if (!from.isEmpty() && now.compareTo(from) < 0) {
            return fail("未到预约时间");
        }
        return !to.isEmpty() && now.compareTo(to) > 0 ? fail("预约时间已过") : ok(null);
    }

    /** Whether a kept collaboration that is not cancelled (status 3) holds the slot (its sourceNumId). */
    private boolean slotHeld(String slotId) {
        JsonObject slot = new JsonObject();
        slot.addProperty("sourceNumId", slotId);
        for (JsonObject c : slotId.isEmpty() ? new java.util.ArrayList<JsonObject>() : store.findHolding(COLLABORATIONS, slot)) {
            if (!"3".equals(str(c, "status"))) {
                return true;
            }
        }
        return false;
    }

    /** The uid has read the dialogue up to its last message: later pulls mark those messages read. */
    private void markRead(String uid, String dialogueId) {
        JsonObject mark = new JsonObject();
        mark.addProperty("uid", uid);
        mark.addProperty("dialogueId", dialogueId);
        JsonObject read = new JsonObject();
        read.addProperty("offset", imOffsets.get());
        if (store.update(IM_READ, mark, read) == 0) {
            mark.add("offset", read.get("offset"));
            store.add(IM_READ, mark);
        }
    }

    /** The ticket of a PC's login code (kept as {qrcode, ticket}) that no one has answered yet. */
    private Reply scanBind(String qrcode) {
        JsonObject code = new JsonObject();
        code.addProperty("qrcode", qrcode);
        List<JsonObject> kept = qrcode.isEmpty() ? new java.util.ArrayList<>() : store.findHolding(SCAN_CODES, code);
        if (kept.isEmpty() || !str(kept.get(0), "grantStatus").isEmpty()) {
            return fail("二维码已失效，请在电脑上刷新后重新扫码");
        }
        if (str(kept.get(0), "ticket").isEmpty()) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ticket", hex(16));
            store.update(SCAN_CODES, code, ticket);
            kept.get(0).add("ticket", ticket.get("ticket"));
        }
        return ok(kept.get(0));
    }

    /** The doctor's answer to a PC's login (1 granted, 2 refused), kept on its ticket if that still waits. */
    private Reply scanGrant(String ticket, String status, Login login) {
        JsonObject t = new JsonObject();
        t.addProperty("ticket", ticket);
        List<JsonObject> kept = ticket.isEmpty() ? new java.util.ArrayList<>() : store.findHolding(SCAN_CODES, t);
        if (kept.isEmpty() || !str(kept.get(0), "grantStatus").isEmpty()) {
            return fail("登录请求已失效");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("grantStatus", status);
        answer.addProperty("grantUid", str(login.account.data, "uid"));
        store.update(SCAN_CODES, t, answer);
        return ok(null);
    }

    /** The QR code of a scene (scene, sceneId): the one kept, or a new one the first time or on a rebuild. */
    private JsonObject qrCode(JsonObject b, boolean rebuild) {
        JsonObject scene = new JsonObject();
        scene.addProperty("scene", str(b, "scene"));
        scene.addProperty("sceneId", str(b, "sceneId"));
        List<JsonObject> kept = store.findHolding(QR_CODES, scene);
        JsonObject code = new JsonObject();
        code.addProperty("qrcode", hex(16));
        if (kept.isEmpty()) {
            JsonObject made = Store.data(b);
            made.add("qrcode", code.get("qrcode"));
            return store.add(QR_CODES, made);
        }
        if (rebuild) {
            store.update(QR_CODES, scene, code);
            kept.get(0).add("qrcode", code.get("qrcode"));
        }
        return kept.get(0);
    }

    /** For each scene asked for, the number of the doctor's to-dos of that scene in the state asked for. */
    private JsonArray todoCounts(Login login, JsonObject b) {
        JsonArray answer = new JsonArray();
        for (JsonElement scene : b.get("scene") instanceof JsonArray ? b.getAsJsonArray("scene") : new JsonArray()) {
            JsonObject filter = new JsonObject();
            filter.add("scene", scene);
            filter.addProperty("status", str(b, "status"));
            filter.addProperty("acceptUid", doctorUid(login));
            JsonObject count = new JsonObject();
            count.add("scene", scene);
            count.addProperty("count", String.valueOf(store.findHolding(TODOS, filter).size()));
            answer.add(count);
        }
        return answer;
    }

    /**
     * The logged-in doctor's to-dos that the body asks for: those waiting on the doctor, whose
     * acceptUid (the doctor who answers it, as the to-do list's accept button reads it) is the
     * session's uid.
     */
    private List<JsonObject> doctorsTodos(Login login, JsonObject b) {
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject todo : store.find(TODOS, b)) {
            if (doctorUid(login).equals(str(todo, "acceptUid"))) {
                found.add(todo);
            }
        }
        return found;
    }

    /** The session's doctor: the uid of the profile the login answers (the tenant's, after the tenant login). */
    private static String doctorUid(Login login) {
        return str(login.account.profile(login.tenant), "uid");
    }

    /**
     * The message centre's classifications, keyed by classify: the latest (msgTime) of the messages
     * kept under user-ms/user/msg for the nurse (her staffId) with their unread count (messages
     * without readFlag 1).
     */
    private JsonObject classifiedMessages(String staffId) {
        JsonObject answer = new JsonObject();
        JsonObject mine = new JsonObject();
        mine.addProperty("staffId", staffId);
        for (JsonObject m : staffId.isEmpty() ? new java.util.ArrayList<JsonObject>() : store.findHolding(MESSAGES, mine)) {
            JsonObject latest = answer.getAsJsonObject(str(m, "classify"));
            int unread = (latest == null ? 0 : latest.get("unread").getAsInt()) + ("1".equals(str(m, "readFlag")) ? 0 : 1);
            if (latest == null || str(m, "msgTime").compareTo(str(latest, "msgTime")) >= 0) {
                latest = m;
            }
            latest.addProperty("unread", unread);
            answer.add(str(m, "classify"), latest);
        }
        return answer;
    }

    /** The home kept under ih-ms/ih/home/staffHome whose staff is the account's (by mobile or id), or null. */
    private JsonObject home(Accounts.Account a) {
        for (JsonObject home : store.find(STAFF_HOMES, new JsonObject())) {
            JsonObject staff = home.get("staff") instanceof JsonObject ? home.getAsJsonObject("staff") : new JsonObject();
            if (a.phone().equals(str(staff, "mobile")) || !str(staff, "id").isEmpty() && str(staff, "id").equals(str(a.data, "id"))) {
                return home;
            }
        }
        return null;
    }

    /** The id of the logged-in nurse's staff record, or "" without a login or a record. */
    private String staffId(Accounts.Account a) {
        JsonObject home = a == null ? null : home(a);
        return home == null ? "" : str(home.getAsJsonObject("staff"), "id");
    }

    /**
     * The nurse's tags of the classify, kept as getTagStatueByStaff answers them (staffId,
     * tagClassify, systemTagList and staffTagList of {id, tagName, active}): the chosen ids (comma
     * separated) active, the others not.
     */
    private Reply setTags(String staffId, String classify, String chosen) {
        JsonObject mine = new JsonObject();
        mine.addProperty("staffId", staffId);
        mine.addProperty("tagClassify", classify);
        List<JsonObject> kept = staffId.isEmpty() ? new java.util.ArrayList<>() : store.findHolding(STAFF_TAGS, mine);
        if (kept.isEmpty()) {
            return fail("人员信息不存在");
        }
        Set<String> ids = new HashSet<>(Arrays.asList(chosen.split(",")));
        JsonObject change = new JsonObject();
        for (String part : new String[]{"systemTagList", "staffTagList"}) {
            if (kept.get(0).get(part) instanceof JsonArray) {
                for (JsonElement tag : kept.get(0).getAsJsonArray(part)) {
                    tag.getAsJsonObject().addProperty("active", ids.contains(str(tag.getAsJsonObject(), "id")));
                }
                change.add(part, kept.get(0).get(part));
            }
        }
        store.update(STAFF_TAGS, mine, change);
        return ok(null);
    }

    /**
     * The introduction or skills (intro, skill) saved on the staff record of that id kept under
     * ih-ms/ih/home/staffHome, answered whole: the app keeps the answer as the nurse's record.
     */
    private Reply saveStaff(JsonObject b) {
        JsonObject id = new JsonObject();
        id.addProperty("id", str(b, "id"));
        JsonObject staff = str(b, "id").isEmpty() ? null : store.updatePart(STAFF_HOMES, "staff", id, Store.data(b));
        return staff == null ? fail("人员信息不存在") : ok(staff);
    }

    /**
     * The logged-in nurse's QR code of the type asked for: a PNG (made with ZXing) of her staff id
     * and the type, kept in the files' folder as qr/<staff id>-<type>.png, served as the other
     * files are, and answered as its path.
     */
    private Reply staffCode(Accounts.Account a, String type) {
        String staffId = staffId(a);
        if (staffId.isEmpty()) {
            return fail("人员信息不存在");
        }
        JsonObject content = new JsonObject();
        content.addProperty("staffId", staffId);
        content.addProperty("type", type);
        String path = "qr/" + staffId + "-" + type + ".png";
        try {
            com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(
                    GSON.toJson(content), com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            File f = file(path);
            if (!f.getParentFile().isDirectory() && !f.getParentFile().mkdirs()) {
                throw new IOException("cannot create " + f.getParentFile());
            }
            javax.imageio.ImageIO.write(image, "png", f);
        } catch (IOException | com.google.zxing.WriterException e) {
            throw new IllegalStateException(e);
        }
        return ok(new JsonPrimitive("/" + path));
    }

    /**
     * Whether the openId is the signing stand-in's user whose certificate was downloaded with the
     * logged-in account's phone: its v3/user/info (at signing.server.url, where the SDK finds it)
     * names that phone and the certificate's dates.
     */
    private static boolean certificateOf(Accounts.Account a, String openId) {
        if (a == null || openId.isEmpty()) {
            return false;
        }
        String server = cn.org.bjca.sdk.core.values.EnvCheck.getUrlByEnvType(null);
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server + "v3/user/info?userId="
                    + java.net.URLEncoder.encode(openId, "UTF-8")).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try (InputStream in = c.getInputStream()) {
                JsonElement answer = parse(new String(readAll(in), StandardCharsets.UTF_8));
                JsonObject data = answer.isJsonObject() && answer.getAsJsonObject().get("data") instanceof JsonObject
                        ? answer.getAsJsonObject().getAsJsonObject("data") : new JsonObject();
                return a.phone().equals(str(data, "phoneNum")) && !str(data, "endDate").isEmpty();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The ID card number and phone that the masked ones (3301**********1234, 139****5678) stand for:
     * those of the patient archive (urm-special/user/patient: idCardNo, mobile) they fit.
     */
    private Reply decrypt(String idCardNo, String phone) {
        for (JsonObject p : store.find("urm-special/user/patient", new JsonObject())) {
            if (fits(idCardNo, str(p, "idCardNo")) && fits(phone, str(p, "mobile"))) {
                JsonObject plain = new JsonObject();
                plain.addProperty("idCardNo", idCardNo.isEmpty() ? "" : str(p, "idCardNo"));
                plain.addProperty("phone", phone.isEmpty() ? "" : str(p, "mobile"));
                return ok(plain);
            }
        }
        return fail("解密失败");
    }

    /** The masked text (blank: nothing asked) shows the plain one's characters where it has no '*'. */
    private static boolean fits(String masked, String plain) {
        if (masked.isEmpty()) {
            return true;
        }
        if (masked.length() != plain.length()) {
            return false;
        }
        for (int i = 0; i < masked.length(); i++) {
            if (masked.charAt(i) != '*' && masked.charAt(i) != plain.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An organisation's settings (sender, pharmacy): its standard and extended dictionaries as the
     * org/manage records keep them (sysStdOrgDictResp, sysOrgExtendDictResp), for the orgCode sent.
     */
    private JsonObject orgSettings(String orgCode) {
        for (JsonObject org : store.find(ORGS, new JsonObject())) {
            JsonObject settings = new JsonObject();
            for (String part : new String[]{"sysStdOrgDictResp", "sysOrgExtendDictResp"}) {
                if (org.get(part) instanceof JsonObject) {
                    for (Map.Entry<String, JsonElement> e : org.getAsJsonObject(part).entrySet()) {
                        settings.add(e.getKey(), e.getValue());
                    }
                }
            }
            if (orgCode.isEmpty() || str(settings, "orgCode").isEmpty() || orgCode.equals(str(settings, "orgCode"))) {
                return settings;
            }
        }
        return null;
    }

    /**
     * A prescription kept, as the prescribing screen reads it to sign it: the kept record's id as its
     * prescriptions' ids (recipeMasterIds, prescriptionMasterIds, uniqueIds) and as the diagnosis it
     * records with them (diagnosisId).
     */
    private static JsonObject prescriptionIds(JsonObject kept) {
        JsonArray ids = new JsonArray();
        ids.add(str(kept, "id"));
        JsonObject answer = new JsonObject();
        answer.add("recipeMasterIds", ids);
        answer.add("prescriptionMasterIds", ids.deepCopy());
        answer.add("uniqueIds", ids.deepCopy());
        answer.addProperty("diagnosisId", str(kept, "id"));
        return answer;
    }

    /** Whether the org's certificates are the signing vendor's: an org/manage record with caType 2, as the app reads it. */
    private boolean vendorCertificates() {
        for (JsonObject org : store.find(ORGS, new JsonObject())) {
            if (org.get("sysOrgExtendDictResp") instanceof JsonObject && "2".equals(str(org.getAsJsonObject("sysOrgExtendDictResp"), "caType"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- slider puzzle

    /**
     * Whether the slider puzzle was solved where logins and SMS codes need one (the seeded answer of
     * uaa/auth/login/captcha/getOpenFlag is true): the verification is the puzzle's token---point,
     * encrypted with the key of a puzzle that graphic/check passed. A puzzle is used once.
     */
    private boolean puzzleSolved(String verification) {
        JsonElement flag = store.plainAnswer("uaa/auth/login/captcha/getOpenFlag");
        if (flag == null || !flag.isJsonPrimitive() || !"true".equalsIgnoreCase(flag.getAsString())) {
            return true;
        }
        for (Map.Entry<String, String[]> p : puzzles.entrySet()) {
            if ("passed".equals(p.getValue()[2]) && Crypto.decryptEcb(p.getValue()[0], verification).startsWith(p.getKey() + "---")) {
                puzzles.remove(p.getKey());
                return true;
            }
        }
        return false;
    }

    /**
     * A slider puzzle: a background (310 x 155) with a square gap at a random x, the piece that fills
     * it (a strip as high as the background), both PNG in Base64, its token and the key (secretKey)
     * that the app encrypts the piece's position with.
     */
    private JsonObject newPuzzle() {
        int x = PIECE + random.nextInt(310 - 3 * PIECE);
        String token = hex(16);
        puzzles.put(token, new String[]{hex(8), String.valueOf(x), ""});
        JsonObject puzzle = new JsonObject();
        puzzle.addProperty("token", token);
        puzzle.addProperty("secretKey", puzzles.get(token)[0]);
        puzzle.addProperty("originalImageBase64", png(310, x, 0xFFDDE6F0));
        puzzle.addProperty("jigsawImageBase64", png(PIECE, 0, 0));
        return puzzle;
    }

    private static final int PIECE = 47;

    /** A PNG image of this width, 155 high, of the background colour with a grey square at x. */
    private static String png(int width, int x, int background) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, 155, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < 155; j++) {
                image.setRGB(i, j, i >= x && i < x + PIECE && j >= 54 && j < 54 + PIECE ? 0xFF7A8899 : background);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Passes the puzzle when the piece was put within 5 pixels of the gap (pointJson: {"x", "y"} encrypted with its key). */
    private Reply checkPuzzle(String token, String pointJson) {
        String[] puzzle = puzzles.remove(token);
        if (puzzle == null) {
            return fail("验证码已失效");
        }
        JsonElement point = parse(Crypto.decryptEcb(puzzle[0], pointJson));
        if (point.isJsonObject() && Math.abs(Double.parseDouble("0" + str(point.getAsJsonObject(), "x")) - Integer.parseInt(puzzle[1])) <= 5) {
            puzzle[2] = "passed";
            puzzles.put(token, puzzle);
            return ok(null);
        }
        return fail("验证失败，请重试");
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        for (JsonObject o : records) {
            array.add(o);
        }
        return array;
    }

    /** The dates (yyyy-MM-dd) of the organisation's schedule sources kept, in order, each with its weekday. */
    private JsonArray sourceDates(String orgCode) {
        Map<String, JsonObject> dates = new java.util.TreeMap<>();
        JsonObject org = new JsonObject();
        org.addProperty("orgCode", orgCode);
        for (JsonObject source : store.find(SOURCES, org)) {
            JsonObject day = new JsonObject();
            day.addProperty("date", str(source, "sourceDate"));
            day.addProperty("dayOfWeek", "周" + "一二三四五六日".charAt(
                    java.time.LocalDate.parse(str(source, "sourceDate")).getDayOfWeek().getValue() - 1));
            dates.put(str(source, "sourceDate"), day);
        }
        JsonArray answer = new JsonArray();
        for (JsonObject day : dates.values()) {
            answer.add(day);
        }
        return answer;
    }

    /** {count, list}: the matches' number and the page pageIndex (from 1) of pageSize of them. */
    private static JsonObject page(List<JsonObject> found, JsonObject body) {
        int pageIndex = Math.max(1, integer(body, "pageIndex", 1));
        int pageSize = integer(body, "pageSize", 20);
        JsonArray list = new JsonArray();
        int from = pageSize > 0 ? (pageIndex - 1) * pageSize : 0;
        int to = pageSize > 0 ? Math.min(found.size(), from + pageSize) : found.size();
        for (int i = from; i < to; i++) {
            list.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", found.size());
        page.add("list", list);
        return page;
    }

    // ---------------------------------------------------------------- IM service

    /**
     * Keeps a message of the dialogue from the sender, numbered by a rising offset, and answers it.
     * The app sends through ums/im/send; a test sends as the patient (whose app is not here) and
     * then notifies the doctor's app as the IM service would (V2TIMManager.deliverC2CTextMessage).
     */
    public JsonObject imSend(String uid, String dialogueId, int type, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", "msg-" + imOffsets.incrementAndGet());
        m.addProperty("dialogueId", dialogueId);
        m.addProperty("uid", uid);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("timestamp", System.currentTimeMillis());
        m.addProperty("status", 0);
        m.addProperty("offset", imOffsets.get());
        return store.add(IM_MESSAGES, m);
    }

    /**
     * The dialogues (seeded under ums/im/dialogue with their dialogueMembers) that the uid is a
     * member of and that have messages after the offset, each with those messages as messageList.
     */
    private JsonArray imPull(String uid, long offset) {
        JsonArray answer = new JsonArray();
        for (JsonObject d : store.all(IM_DIALOGUES)) {
            boolean member = false;
            if (d.has("dialogueMembers") && d.get("dialogueMembers").isJsonArray()) {
                for (JsonElement e : d.getAsJsonArray("dialogueMembers")) {
                    member |= e.isJsonObject() && uid.equals(Accounts.str(e.getAsJsonObject(), "uid"));
                }
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("uid", uid);
            mark.addProperty("dialogueId", Accounts.str(d, "dialogueId"));
            long read = -1;
            for (JsonObject r : store.findHolding(IM_READ, mark)) {
                read = r.get("offset").getAsLong();
            }
            JsonArray messages = new JsonArray();
            for (JsonObject m : store.all(IM_MESSAGES)) {
                if (Accounts.str(m, "dialogueId").equals(Accounts.str(d, "dialogueId")) && m.get("offset").getAsLong() > offset) {
                    // What the uid marked read (ums/im/setMsgRead) comes as read.
                    m.addProperty("readFlag", m.get("offset").getAsLong() <= read);
                    messages.add(m);
                }
            }
            if (member && messages.size() > 0) {
                d.add("messageList", messages);
                answer.add(d);
            }
        }
        return answer;
    }

    /**
     * A page {count, list} of the dialogue's messages, newest first, at or below the offset unless it
     * is 0, and sent between startTime and endTime ("yyyy-MM-dd HH:mm:ss") when they are given.
     */
    private JsonObject imMessages(JsonObject b) {
        long offset = integer(b, "offset", 0);
        long from = time(str(b, "startTime"), Long.MIN_VALUE);
        long to = time(str(b, "endTime"), Long.MAX_VALUE);
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject m : store.all(IM_MESSAGES)) {
            long sent = m.get("timestamp").getAsLong();
            if (Accounts.str(m, "dialogueId").equals(str(b, "dialogueId")) && (offset == 0 || m.get("offset").getAsLong() <= offset)
                    && sent >= from && sent <= to) {
                found.add(0, m);
            }
        }
        return page(found, b);
    }

    private static long time(String text, long fallback) {
        try {
            return text.isEmpty() ? fallback : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (java.text.ParseException e) {
            return fallback;
        }
    }

    // ---------------------------------------------------------------- logins and codes

    private JsonObject newToken(Accounts.Account account, JsonObject tenant) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte x : bytes) {
            token.append(String.format("%02x", x & 0xff));
        }
        tokens.put(token.toString(), new Login(account, tenant));
        JsonObject o = new JsonObject();
        o.addProperty("token", token.toString());
        return o;
    }

    private Reply sendCaptcha(String phone) {
        if (phone.isEmpty()) {
            return new Reply(CODE_BAD_REQUEST, "请求参数有误", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        // The SMS gateway stand-in: the code is shown here and to tests through captchaFor.
        System.out.println("stand-in backend: SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private static Reply setPassword(Accounts.Account a, String password) {
        if (password.isEmpty()) {
            return new Reply(CODE_BAD_REQUEST, "请求参数有误", null);
        }
        a.setPassword(password);
        return ok(new JsonPrimitive(true));
    }

    private boolean takeCaptcha(String phone, String code) {
        return !code.isEmpty() && captchas.remove(phone, code);
    }

    /** Password strength: the number of kinds of characters used (digits, lower, upper, other); 1 is weak. */
    private static int strength(String password) {
        boolean digit = false, lower = false, upper = false, other = false;
        for (char c : password.toCharArray()) {
            if (Character.isDigit(c)) {
                digit = true;
            } else if (Character.isLowerCase(c)) {
                lower = true;
            } else if (Character.isUpperCase(c)) {
                upper = true;
            } else {
                other = true;
            }
        }
        int kinds = (digit ? 1 : 0) + (lower ? 1 : 0) + (upper ? 1 : 0) + (other ? 1 : 0);
        return password.length() < 8 ? 1 : Math.max(1, kinds);
    }

    // ---------------------------------------------------------------- files

    private File file(String path) throws IOException {
        File root = files.getCanonicalFile();
        File f = new File(root, path).getCanonicalFile();
        return f.getPath().startsWith(root.getPath() + File.separator) ? f : new File(root, ".none");
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        File f = file(path);
        if (!f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(f.getName());
        byte[] bytes = "HEAD".equals(ex.getRequestMethod()) ? new byte[0] : Files.readAllBytes(f.toPath());
        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private void storeFile(HttpExchange ex, String path, byte[] body) throws IOException {
        File f = file(path);
        File parent = f.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        Files.write(f.toPath(), body);
        String json = envelope(ok(new JsonPrimitive(getBaseUrl() + "/" + path)), true);
        send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private static Reply ok(JsonElement data) {
        return new Reply(CODE_OK, "", data);
    }

    private static Reply fail(String message) {
        return new Reply(CODE_FAIL, message, null);
    }

    private static String envelope(Reply reply, boolean withTimestamp) {
        JsonObject o = new JsonObject();
        o.addProperty("code", reply.code);
        o.addProperty("message", reply.message);
        o.add("data", reply.data);
        if (withTimestamp) {
            o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        return GSON.toJson(o);
    }

    private static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() || e.isJsonArray() ? e : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String queryAsJson(String rawQuery) throws IOException {
        JsonObject o = new JsonObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!name.isEmpty()) {
                    o.addProperty(name, value);
                }
            }
        }
        return GSON.toJson(o);
    }

    private static boolean isText(String contentType) {
        if (contentType == null) {
            return true;
        }
        String t = contentType.toLowerCase();
        return t.contains("json") || t.startsWith("text/") || t.contains("x-www-form-urlencoded");
    }

    private static String str(JsonObject o, String name) {
        return Accounts.str(o, name).trim();
    }

    private static int integer(JsonObject o, String name, int fallback) {
        try {
            String s = Accounts.str(o, name).trim();
            return s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
