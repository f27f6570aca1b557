/*
 * Keeps a per-login chat cache in a local greenDAO SQLite database and wraps the IM gateway's HTTP
 * calls. Screens read dialogues, messages and system-message boxes from the cache while requests
 * refresh it. init must run first: it opens the database, stores the login id and token, and
 * builds the Gson, OkHttp and Retrofit objects that each request helper reaches through getHeadMap
 * and getApiServerInstance. Most successful responses are re-serialized with mGson, written to the
 * cache and handed to the caller's callback as JSON. saveOneMsg is the hub: each chat message it
 * stores also refreshes its dialogue's preview text, timestamp and unread count.
 */
package com.example.myim;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.example.myim.bean.DialogueUserBean;
import com.example.myim.bean.GetSingleDialogueBean;
import com.example.myim.bean.MSGoffsetBean;
import com.example.myim.bean.MSGpullPushListBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.example.myim.bean.QBCDialogueMsgBean;
import com.example.myim.bean.QBCMSGgetBoxListBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.ApiServer;
import com.example.myim.http.AuthorizeBean;
import com.example.myim.http.HttpResult;
import com.example.myim.http.MyGsonConverterFactory;
import com.example.myim.http.httpBean.MSGdelDeviceBody;
import com.example.myim.http.httpBean.MSGregDeviceBody;
import com.example.myim.http.httpBean.SendContentBody;
import com.example.myim.http.httpBean.ZjjkWyyBody;
import com.example.myim.http.httpBean_qbc.QBCAddDialogueUserBody;
import com.example.myim.http.httpBean_qbc.QBCCreateDialogueBody;
import com.example.myim.http.httpBean_qbc.QBCGetDeviceByUidBody;
import com.example.myim.http.httpBean_qbc.QBCGetDeviceIdBody;
import com.example.myim.http.httpBean_qbc.QBCGetMsgDetailBody;
import com.example.myim.http.httpBean_qbc.QBCGetMsgListByDialogueIdBean;
import com.example.myim.http.httpBean_qbc.QBCGetMsgListByDialogueIdBody;
import com.example.myim.http.httpBean_qbc.QBCGetMsgListByDialogueIdByTimeBody;
import com.example.myim.http.httpBean_qbc.QBCGetUnReadMsgByUserIdBody;
import com.example.myim.http.httpBean_qbc.QBCImsendBody;
import com.example.myim.http.httpBean_qbc.QBCMSGgetBoxListBody;
import com.example.myim.http.httpBean_qbc.QBCMSGpullPushListBody;
import com.example.myim.http.httpBean_qbc.QBCMSGsetReadBody;
import com.example.myim.http.httpBean_qbc.QBCRecallMsgBody;
import com.example.myim.http.httpBean_qbc.QBCSensitivelistBody;
import com.example.myim.http.httpBean_qbc.QBCSetMsgReadByUserIdBody;
import com.example.myim.http.mBeanDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.im.greedaoim.dao.DaoMaster;
import com.im.greedaoim.dao.DaoSession;
import com.im.greedaoim.dao.DialogueUserBeanDao;
import com.im.greedaoim.dao.MSGoffsetBeanDao;
import com.im.greedaoim.dao.MSGpullPushListBeanDao;
import com.im.greedaoim.dao.QBCDialogueListBeanDao;
import com.im.greedaoim.dao.QBCMSGgetBoxListBeanDao;
import com.im.greedaoim.dao.QBCMessageListBeanDao;

import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;

/**
 * One shared instance holds the database session, the credentials and the HTTP stack. The private
 * constructor leaves all of them unset, so database helpers quietly do nothing and request helpers
 * cannot reach the gateway until init or setDatabase has run.
 */
public class QBCImSingleBean {
    public static int STATUS_NORMAL = 0;
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;
    /**
     * Static switch read by getHeadMap. When it equals 1, each request gets an extra status header
     * with the value "blue"; any other value leaves that header out.
     */
    public static int appHuiduType = 0;
    private int buildType = 0;
    /**
     * Gateway base URL for Retrofit. init overwrites it with cururl before the Retrofit instance
     * is built, so the effective URL comes from the caller.
     */
    private String javaurl = "https://p-gateway.example";
    /**
     * Login id that scopes the cache. saveOneMsg and saveOneDialogue stamp it onto rows as
     * loginId, most queries filter on it, and ismyMsg compares message senders with it. It stays
     * "" until init, so getAllDialogue returns an empty list before then.
     */
    private String userid_zuhu = "";
    private String userid_suzhu = "";
    /**
     * Token sent on every request: getHeadMap puts it under the token header each time it builds a
     * header map.
     */
    private String token_zh = "";
    private String token_pt = "";
    /**
     * Device type sent by getDeviceId. The initializer holds "6", and init replaces it with the
     * caller's deviceType.
     */
    private String deviceType_suzhu = "6";

    /**
     * OkHttp client built by init with 20-second connect, read and write timeouts. It is shared by
     * every Retrofit call.
     */
    private OkHttpClient client;
    /**
     * Gson used by Retrofit's converter. It carries a custom deserializer for AuthorizeBean, so
     * response parsing differs from mGson for that type.
     */
    private Gson gson;
    /**
     * Gson used to re-serialize response data for callbacks and to build request content strings.
     * Its Double adapter writes whole-number doubles as integers.
     */
    private Gson mGson;

    /**
     * Lazily created sole instance returned by getInstance.
     */
    private static QBCImSingleBean single = null;

    /**
     * getHeadMap writes the same key strings as literals instead of reading these constants, so a
     * change here must be repeated there.
     */
    public static final String REQUEST_ID = "requestId";
    private static final String REQUEST_TOKEN = "X-ZJ-TOKEN";
    /**
     * Static Retrofit and ApiServer, rebuilt on every init call. They stay null until the first
     * init, so request helpers called earlier have no service to call.
     */
    private static Retrofit retrofit;
    private static ApiServer apiServer;
    public MainJsInterface mMainJsInterface;

    public interface MainJsInterface {
        void MainJsInterface(String type, String data, Activity activity);
    }

    public void setMainJsInterface(MainJsInterface curMainJsInterface) {
        this.mMainJsInterface = curMainJsInterface;
    }

    /**
     * Creates the instance on first call and returns the same one afterwards. The returned object
     * is only usable for requests and database work once init has run.
     */
    public static QBCImSingleBean getInstance() {
        if (single == null) {
            single = new QBCImSingleBean();
        }
        return single;
    }

    /**
     * Returns the ApiServer built by init, or null before init. Only the two message-list requests
     * check for null before using it.
     */
    public static ApiServer getApiServerInstance() {
        return apiServer;
    }


    private QBCImSingleBean() {
    }

    public interface CloseInterface {
        void CloseInterface(String message);
    }

    public CloseInterface mCloseInterface = null;

    public void setCloseInterface(CloseInterface curCloseInterface) {
        mCloseInterface = curCloseInterface;
    }

    /**
     * Listener notified after a successful send in imsend_yinyong and the eight-argument imsend.
     * It receives the JSON content string that was posted. The imsend overload that takes a
     * duration does not call it.
     */
    public interface SendOkInterface {
        void SendOkInterface(String content);
    }

    public SendOkInterface mSendOkInterface = null;

    /**
     * Registers the send listener and replaces any earlier one. Passing null turns the
     * notification off.
     */
    public void SendOkInterface(SendOkInterface curSendOkInterface) {
        mSendOkInterface = curSendOkInterface;
    }

    /**
     * Sets up everything the other methods rely on, in order: the QBCTXYHelper, mGson, the
     * database, the ids and tokens, the Retrofit Gson, the OkHttp client, Retrofit and the
     * ApiServer. The callback's success("") runs synchronously before init returns. Calling init
     * again rebuilds all of these and reopens the database, so it also switches logins.
     */
    public void init(Context mContext, String zuhuid, String suzhuid, String mtoken_pt, String mtoken_zh, int curbuildType, String deviceType, String cururl, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        QBCTXYHelper.getInstance().init(mContext);
        // Response data reaches callbacks as generic Objects, and Gson reads JSON numbers inside
        // them as Double. Without this adapter a server value 5 would be re-serialized as 5.0;
        // with it, whole values go out as longs and fractional ones stay as they are.
        mGson = new GsonBuilder().
                registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        // The double is written as a long only when converting it loses nothing.
                        // For 3.0, longValue is 3 and 3 == 3.0, so "3" is written. For 2.5,
                        // longValue is 2, the check fails and "2.5" is kept. For 1e20, longValue
                        // clamps to Long.MAX_VALUE, which differs from the value, so it stays a
                        // double.
                        if (src.doubleValue() == src.longValue()) {
                            return new JsonPrimitive(src.longValue());
                        }
                        return new JsonPrimitive(src);
                    }
                })
                .create();
        // The database is opened before the ids are stored. Its file name is fixed, so every login
        // shares one file and rows are kept apart only by the loginId column.
        setDatabase(mContext);
        buildType = curbuildType;
        userid_zuhu = zuhuid;
        userid_suzhu = suzhuid;
        deviceType_suzhu = deviceType;
        token_zh = mtoken_zh;
        token_pt = mtoken_pt;
        javaurl = cururl;
        // This Gson goes only into the Retrofit converter. mGson, built above, handles
        // re-serialization, so the two instances do not share adapters.
        gson = new GsonBuilder().registerTypeAdapter(AuthorizeBean.class, new mBeanDeserializer()).create();
        // The two interceptors from RetrofitUtils run in the order they are added, on every
        // request made through this client.
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new RetrofitUtils.UrlInterceptor_SDK())
                .addInterceptor(new RetrofitUtils.RetrofitLogInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .addConverterFactory(MyGsonConverterFactory.create(gson))
                .baseUrl(javaurl)
                .client(client)
                .build();
        apiServer = retrofit.create(ApiServer.class);
        // Reports success with an empty string as soon as the objects are built. No network call
        // is made here, so this does not confirm that the gateway is reachable.
        if (mImDataCallbackInterface != null) {
            mImDataCallbackInterface.success("");
        }
    }

    /**
     * Wipes the whole cache for every login. The session's entity cache is cleared first so that
     * stale objects are not handed back, and then all tables are dropped and recreated. The
     * database is opened first if no session exists yet.
     */
    public void cleardb(Context mContext) {
        if (mDaoSession == null) {
            setDatabase(mContext);
        }
        mDaoSession.clear();
        DaoMaster.dropAllTables(mDaoMaster.getDatabase(), true);
        DaoMaster.createAllTables(mDaoMaster.getDatabase(), true);
    }

    /**
     * Opens or creates the "im-db" database through greenDAO's DevOpenHelper, which drops and
     * recreates all tables when the schema version goes up. A new DaoMaster and session replace
     * any previous ones.
     */
    public void setDatabase(Context mContext) {
        mHelper = new DaoMaster.DevOpenHelper(mContext, "im-db", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Returns true when the message's uid equals the current login id. TextUtils.equals treats two
     * nulls as equal, and before init the login id is "", so then only a uid of "" matches.
     */
    public boolean ismyMsg(QBCMessageListBean mpageList) {
        String userId_zuhu = userid_zuhu;
        if (TextUtils.equals(mpageList.getUid(), userId_zuhu)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores one chat message under the current login and, for ordinary messages, refreshes the
     * owning dialogue row. Recall notices also mark their target message as recalled. Null input
     * is ignored, and when no database is open only the type remapping below runs.
     */
    public void saveOneMsg(QBCMessageListBean mMessageListBean) {
        if (mMessageListBean != null) {
            if (mDaoSession != null) {
                // Stamping the login id is what makes the row visible to the per-login queries in
                // this class. A message saved without it would not show up in any list.
                mMessageListBean.setLoginId(userid_zuhu);
                // Type 8 is handled as a recall notice. It is marked read, and its JSON content
                // must carry messageId naming the recalled message. setOneMsgRecall saves that
                // target back through this method, which can switch the dialogue preview to the
                // recall text. If parsing fails, the stack trace is printed and the notice is
                // still stored.
                if (mMessageListBean.getType() == 8) {
                    mMessageListBean.setReadFlag(true);
                    String content = mMessageListBean.getContent();
                    try {
                        JSONObject object = new JSONObject(content);
                        String messageId = object.getString("messageId");
                        setOneMsgRecall(messageId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // insertOrReplace overwrites any row with the same primary key, so saving a
                // message again, for example after a status change, updates it in place.
                mDaoSession.insertOrReplace(mMessageListBean);
            }
            // The remapping happens after the insert. A type-150 or type-320 message is stored
            // with its own type, but this object is switched to 8, so it skips the dialogue
            // refresh. The caller's object keeps type 8 afterwards.
            try {
                if (mMessageListBean.getType() >= 100 && mMessageListBean.getType() < 200) {
                    mMessageListBean.setType(8);
                }
                if (mMessageListBean.getType() >= 300 && mMessageListBean.getType() < 400) {
                    mMessageListBean.setType(8);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Type 8, including the remapped ranges, leaves the dialogue row untouched, so recall
            // notices and those ranges do not move the preview or unread count.
            if (mMessageListBean.getType() == 8) {
            } else {
                if (mDaoSession != null) {
                    // A message whose dialogue is not cached is still stored, but no dialogue row
                    // is created for it. getUnReadMsgByUserIndexId saves dialogues first for this
                    // reason.
                    List<QBCDialogueListBean> curDialogueListBeans = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                            .where(QBCDialogueListBeanDao.Properties.DialogueId.eq(mMessageListBean.getDialogueId()))
                            .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                            .limit(1)
                            .list();

                    if (curDialogueListBeans == null || curDialogueListBeans.size() == 0) {

                    } else {
                        QBCDialogueListBean curDialogueListBean = curDialogueListBeans.get(0);

                        // Both offsets are parsed from string concatenation and fall back to 0 on
                        // any exception. A null offset becomes "null" and fails to parse, and a
                        // dialogue with no last message throws on getOffset; both leave 0. For
                        // example, incoming 120 against stored 118 updates the preview, while
                        // incoming 100 only refreshes the unread count.
                        long curoffsetlong = 0;
                        long chatoffsetlong = 0;
                        try {
                            String curoffset = "" + mMessageListBean.getOffset();
                            curoffsetlong = Long.parseLong(curoffset);
                        } catch (Exception e) {
                        }
                        try {
                            String chatoffset = "" + curDialogueListBean.getLastMessageListBean().getOffset();
                            chatoffsetlong = Long.parseLong(chatoffset);
                        } catch (Exception e) {
                        }

                        // The comparison is >=, so saving the current last message again, for
                        // instance after a recall sets its status, rewrites the dialogue's
                        // timestamp and preview from it.
                        if (curoffsetlong >= chatoffsetlong) {
                            curDialogueListBean.setTimestamp(mMessageListBean.getTimestamp());
                            // The preview becomes "" for empty content. Status 1 gives recall text
                            // worded by whether the current login sent the message. Otherwise it
                            // is the JSON "text" field, or "" when that key is missing or the
                            // content is not JSON. getAllDialogue(String) hides dialogues whose
                            // preview is empty.
                            if (TextUtils.isEmpty(mMessageListBean.getContent())) {
                                curDialogueListBean.setLastcontent("");
                            } else {
                                try {
                                    if (mMessageListBean.getStatus() == 1) {
                                        if (ismyMsg(mMessageListBean)) {
                                            curDialogueListBean.setLastcontent("您撤回一条消息");
                                        } else {
                                            curDialogueListBean.setLastcontent("对方撤回一条消息");
                                        }
                                    } else
                                    {
                                        JSONObject mJSONObject = new JSONObject(mMessageListBean.getContent());
                                        if (mJSONObject.has("text")) {
                                            curDialogueListBean.setLastcontent(mJSONObject.getString("text"));
                                        } else {
                                            curDialogueListBean.setLastcontent("");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    curDialogueListBean.setLastcontent("");
                                }
                            }
                            curDialogueListBean.setLastMessageListBean(mMessageListBean);
                        }
                        // The unread count is recomputed from rows with readFlag false. The
                        // message was inserted above, so an unread incoming one is already
                        // counted. With three such rows the count is stored as the string "3".
                        List<QBCMessageListBean> msg_records = mDaoSession.getQBCMessageListBeanDao().queryBuilder()
                                .where(QBCMessageListBeanDao.Properties.LoginId.eq(userid_zuhu))
                                .where(QBCMessageListBeanDao.Properties.DialogueId.eq(mMessageListBean.getDialogueId()))
                                .where(QBCMessageListBeanDao.Properties.ReadFlag.eq(false))
                                .list();
                        if (msg_records == null) {
                            curDialogueListBean.setUnreadCount("0");
                        } else {
                            curDialogueListBean.setUnreadCount("" + msg_records.size());
                        }
                        saveOneDialogue(curDialogueListBean);
                    }
                }
            }
        }
    }


    /**
     * Stamps the current login id and upserts the dialogue. It does nothing for null input or
     * before a database is open.
     */
    public void saveOneDialogue(QBCDialogueListBean mDialogueListBean) {
        if (mDialogueListBean != null) {
            if (mDaoSession != null) {
                mDialogueListBean.setLoginId(userid_zuhu);
                mDaoSession.insertOrReplace(mDialogueListBean);
            }
        }
    }

    /**
     * Upserts each member record as given. No login id is stamped, so these rows are shared by
     * every login that uses the database file.
     */
    public void saveDialogueUserBean(ArrayList<DialogueUserBean> mGetMemberListByOffsetBean) {
        if (mGetMemberListByOffsetBean != null) {
            if (mDaoSession != null) {
                for (int i = 0; i < mGetMemberListByOffsetBean.size(); i++) {
                    mDaoSession.insertOrReplace(mGetMemberListByOffsetBean.get(i));
                }
            }
        }
    }

    /**
     * Looks a member up by UserIdprodCode across all logins. When nothing matches, or no database
     * is open, it returns a new empty bean instead of null, so callers must check its fields.
     */
    public DialogueUserBean getDialogueUserBean(String searchinfo) {

        DialogueUserBean mDialogueUserBeans = new DialogueUserBean();
        if (mDaoSession != null) {
            List<DialogueUserBean> list = mDaoSession.getDialogueUserBeanDao().queryBuilder().
                    where(DialogueUserBeanDao.Properties.UserIdprodCode.eq(searchinfo))
                    .limit(1)
                    .list();
            if (list != null && list.size() > 0) {
                mDialogueUserBeans = list.get(0);
            }
        }
        return mDialogueUserBeans;
    }

    /**
     * Stores a draft text on a cached dialogue, with null turned into "". Nothing is saved when
     * the dialogue is not cached under the current login.
     */
    public void saveNeedSendMsgDialogue(String mDialogueId, String content) {
        QBCDialogueListBean oneDialogue = getOneDialogue(mDialogueId);
        if (oneDialogue != null) {
            if (TextUtils.isEmpty(content)) {
                oneDialogue.setNeedSendMsg("");
            } else {
                oneDialogue.setNeedSendMsg(content);
            }
            saveOneDialogue(oneDialogue);
        }
    }

    /**
     * Finds a message by id for the current login. The first matching row is returned. When none
     * matches, a new blank bean is returned instead of null, which callers such as recallMsg and
     * setMsgUpdate then modify and save.
     */
    public QBCMessageListBean getOneMsg(String msgId) {

        QBCMessageListBean mMessageListBean = new QBCMessageListBean();
        if (mDaoSession != null) {
            List<QBCMessageListBean> msg_records = mDaoSession.getQBCMessageListBeanDao().queryBuilder()
                    .where(QBCMessageListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(QBCMessageListBeanDao.Properties.MessageId.eq(msgId))
                    .list();
            if (msg_records == null || msg_records.size() <= 0) {

            } else {
                mMessageListBean = msg_records.get(0);
            }
        }
        return mMessageListBean;
    }

    /**
     * Marks the message as recalled with status 1 and re-saves it through saveOneMsg. If it is the
     * dialogue's latest message, the preview changes to the recall text.
     */
    public void setOneMsgRecall(String msgId) {

        QBCMessageListBean mMessageListBean = new QBCMessageListBean();
        if (mDaoSession != null) {
            List<QBCMessageListBean> msg_records = mDaoSession.getQBCMessageListBeanDao().queryBuilder()
                    .where(QBCMessageListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(QBCMessageListBeanDao.Properties.MessageId.eq(msgId))
                    .list();
            if (msg_records == null || msg_records.size() <= 0) {

            } else {
                mMessageListBean = msg_records.get(0);
            }
            if (mMessageListBean != null) {
                mMessageListBean.setStatus(1);
            }
            saveOneMsg(mMessageListBean);
        }
    }

    /**
     * Deletes the dialogue row with bound parameters, matching both dialogue id and login id, so
     * copies cached for other logins stay. The raw SQL bypasses greenDAO's entity objects, so
     * instances already loaded in memory are not touched.
     */
    public void deleteOneDialogue(String dialogueId) {
        if (mDaoSession != null) {
            String sql = "delete from " + mDaoSession.getQBCDialogueListBeanDao().getTablename()
                    + " where "
                    + QBCDialogueListBeanDao.Properties.DialogueId.columnName + "=?"
                    + " and "
                    + QBCDialogueListBeanDao.Properties.LoginId.columnName + "=?";
            mDaoSession.getQBCDialogueListBeanDao().getDatabase().execSQL(sql, new Object[]{dialogueId, userid_zuhu});
            sql = "delete from " + mDaoSession.getMessageListBeanDao().getTablename()
                    + " where "
                    + QBCMessageListBeanDao.Properties.DialogueId.columnName + "='" + dialogueId + "'"
                    + " and "
                    + QBCMessageListBeanDao.Properties.LoginId.columnName + "='" + userid_zuhu + "'";
        }
    }

    /**
     * Unlike getOneMsg, this returns null when the dialogue is not cached, so callers such as
     * saveNeedSendMsgDialogue check for null.
     */
    public QBCDialogueListBean getOneDialogue(String dialogueId) {
        QBCDialogueListBean mDialogueListBean = null;
        if (mDaoSession != null) {
            List<QBCDialogueListBean> curDialogueListBeans = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                    .where(QBCDialogueListBeanDao.Properties.DialogueId.eq(dialogueId))
                    .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .limit(1)
                    .list();
            if (curDialogueListBeans == null || curDialogueListBeans.size() == 0) {

            } else {
                mDialogueListBean = curDialogueListBeans.get(0);
            }
        }
        return mDialogueListBean;
    }

    /**
     * Marks every unread message of the dialogue as read, then forces the dialogue's unread count
     * to "0" and saves it. If the dialogue is not cached, a fresh bean carrying only the login id
     * and a zero count is saved.
     */
    public void readOneDialogue(String dialogueId) {
        if (mDaoSession != null) {
            List<QBCDialogueListBean> curDialogueListBeans = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                    .where(QBCDialogueListBeanDao.Properties.DialogueId.eq(dialogueId))
                    .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .limit(1)
                    .list();
            QBCDialogueListBean curDialogueListBean;
            if (curDialogueListBeans == null || curDialogueListBeans.size() == 0) {
                curDialogueListBean = new QBCDialogueListBean();
            } else {
                curDialogueListBean = curDialogueListBeans.get(0);
            }
            List<QBCMessageListBean> msg_records = mDaoSession.getQBCMessageListBeanDao().queryBuilder()
                    .where(QBCMessageListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(QBCMessageListBeanDao.Properties.DialogueId.eq(dialogueId))
                    .where(QBCMessageListBeanDao.Properties.ReadFlag.eq(false))
                    .list();
            // Each message goes through saveOneMsg, which also recounts unread rows and re-saves
            // the dialogue, so this costs several queries per message. The explicit "0" written
            // afterwards is what the dialogue ends up with.
            for (int i = 0; i < msg_records.size(); i++) {
                msg_records.get(i).setReadFlag(true);
                saveOneMsg(msg_records.get(i));
            }
            curDialogueListBean.setUnreadCount("0");
            saveOneDialogue(curDialogueListBean);
        }
    }


    /**
     * Returns the dialogue's messages whose timestamps lie within both bounds, inclusive, in
     * ascending offset order. Sorting descending and then reversing yields oldest first. The
     * bounds must use the same unit as the stored timestamps.
     */
    public List<QBCMessageListBean> getTimeMsg(String curdialogueId, long startTime, long endTime) {
        List<QBCMessageListBean> list;
        if (mDaoSession != null) {
            list = mDaoSession.getQBCMessageListBeanDao().queryBuilder()
                    .where(QBCMessageListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(QBCMessageListBeanDao.Properties.DialogueId.eq(curdialogueId))
                    .where(QBCMessageListBeanDao.Properties.Timestamp.ge(startTime))
                    .where(QBCMessageListBeanDao.Properties.Timestamp.le(endTime))
                    .orderDesc(QBCMessageListBeanDao.Properties.Offset)
                    .list();
            Collections.reverse(list);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns the newest 20 messages, oldest first. With offsets 1 to 50 cached, the descending
     * query with limit 20 takes 50 down to 31, and reversing gives 31 to 50.
     */
    public List<QBCMessageListBean> getNewMsg(String curdialogueId) {
        List<QBCMessageListBean> list;
        if (mDaoSession != null) {
            list = mDaoSession.getQBCMessageListBeanDao().queryBuilder()
                    .where(QBCMessageListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(QBCMessageListBeanDao.Properties.DialogueId.eq(curdialogueId))
                    .orderDesc(QBCMessageListBeanDao.Properties.Offset)
                    .limit(20)
                    .list();
            Collections.reverse(list);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns the highest message offset cached for this login across all dialogues, or "0" when
     * there is none. getUnReadMsgByUserIndexId sends it so the server returns only newer messages.
     */
    public String getMaxoffset() {
        String s;
        if (mDaoSession != null) {
            List<QBCMessageListBean> msg_records = mDaoSession.getQBCMessageListBeanDao().queryBuilder()
                    .where(QBCMessageListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .orderDesc(QBCMessageListBeanDao.Properties.Offset)
                    .limit(1)
                    .list();
            if (msg_records == null || msg_records.size() == 0) {
                s = "0";
            } else if (TextUtils.isEmpty("" + msg_records.get(0).getOffset())) {
                s = "0";
            } else {
                s = "" + msg_records.get(0).getOffset();
            }
        } else {
            s = "0";
        }
        return s;
    }

    /**
     * Returns every message after the given offset, oldest first and with no limit; null is
     * treated as "0". With offset 40 and rows up to 45, it returns 41 to 45.
     */
    public List<QBCMessageListBean> getNewMsg(String curdialogueId, String offset) {
        List<QBCMessageListBean> list;
        if (mDaoSession != null) {
            if (offset == null) {
                offset = "0";
            }
            list = mDaoSession.getQBCMessageListBeanDao().queryBuilder()
                    .where(QBCMessageListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(QBCMessageListBeanDao.Properties.DialogueId.eq(curdialogueId))
                    .where(QBCMessageListBeanDao.Properties.Offset.gt(offset))
                    .orderDesc(QBCMessageListBeanDao.Properties.Offset)
                    .list();
            Collections.reverse(list);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Pages backwards: up to 20 messages before the given offset, oldest first. With offset 100
     * and rows 1 to 99, it returns 80 to 99. A null offset becomes "0", which matches nothing when
     * stored offsets are positive.
     */
    public List<QBCMessageListBean> getOldMsg(String curdialogueId, String offect) {
        List<QBCMessageListBean> list;
        if (mDaoSession != null) {
            if (offect == null) {
                offect = "0";
            }
            list = mDaoSession.getQBCMessageListBeanDao().queryBuilder()
                    .where(QBCMessageListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(QBCMessageListBeanDao.Properties.DialogueId.eq(curdialogueId))
                    .where(QBCMessageListBeanDao.Properties.Offset.lt(offect))
                    .orderDesc(QBCMessageListBeanDao.Properties.Offset)
                    .limit(20)
                    .list();
            Collections.reverse(list);
        } else {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * Lists this login's dialogues, optionally for one scene, newest timestamp first, skipping
     * rows with an empty dialogue id. An empty login id returns an empty list. Because the preview
     * text is filled by saveOneMsg, a dialogue whose last message lacks a "text" field is left
     * out.
     */
    public List<QBCDialogueListBean> getAllDialogue(String sence) {
        List list;
        if (mDaoSession != null) {
            if (TextUtils.isEmpty(userid_zuhu)) {
                list = new ArrayList<>();
            } else {
                List<QBCDialogueListBean> dualogue_records;
                if (TextUtils.isEmpty(sence)) {
                    dualogue_records = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                            .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                            .where(QBCDialogueListBeanDao.Properties.DialogueId.notEq(""))
                            .orderDesc(QBCDialogueListBeanDao.Properties.Timestamp)
                            .list();
                } else {
                    dualogue_records = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                            .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                            .where(QBCDialogueListBeanDao.Properties.Scene.eq(sence))
                            .where(QBCDialogueListBeanDao.Properties.DialogueId.notEq(""))
                            .orderDesc(QBCDialogueListBeanDao.Properties.Timestamp)
                            .list();
                }
                if (dualogue_records == null) {
                    list = new ArrayList<>();
                } else {//只显示有内容的会话
                    list = new ArrayList<>();
                    for (int i = 0; i < dualogue_records.size(); i++) {
                        if (dualogue_records.get(i).getLastcontent() == null || dualogue_records.get(i).getLastcontent().equals("")) {
                            //过滤
                        } else {
                            list.add(dualogue_records.get(i));
                        }
                    }
                }
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * Multi-scene variant. Each scene is queried on its own and the results are appended in the
     * order of the list, so for scenes [A, B] all of A's dialogues come first, newest first, then
     * B's. The list is not sorted by time across scenes, and a repeated scene adds its dialogues
     * twice. A null or empty list means all scenes.
     */
    public List<QBCDialogueListBean> getAllDialogue(List<String> sences) {
        List list;
        if (mDaoSession != null) {
            if (TextUtils.isEmpty(userid_zuhu)) {
                list = new ArrayList<>();
            } else {
                List<QBCDialogueListBean> dualogue_records = new ArrayList<>();
                if (sences != null && sences.size() > 0) {
                    for (int i = 0; i < sences.size(); i++) {
                        List<QBCDialogueListBean> curdualogue_record =
                                mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                                        .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                                        .where(QBCDialogueListBeanDao.Properties.Scene.eq(sences.get(i)))
                                        .where(QBCDialogueListBeanDao.Properties.DialogueId.notEq(""))
                                        .orderDesc(QBCDialogueListBeanDao.Properties.Timestamp)
                                        .list();
                        if (curdualogue_record != null) {
                            dualogue_records.addAll(curdualogue_record);
                        }
                    }
                } else {
                    dualogue_records = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                            .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                            .where(QBCDialogueListBeanDao.Properties.DialogueId.notEq(""))
                            .orderDesc(QBCDialogueListBeanDao.Properties.Timestamp)
                            .list();
                }
                if (dualogue_records == null) {
                    list = new ArrayList<>();
                } else {//只显示有内容的会话
                    list = new ArrayList<>();
                    for (int i = 0; i < dualogue_records.size(); i++) {
                        // This variant keeps a dialogue when it has a last message, unlike the
                        // String variant, which tests the preview text. A dialogue with a last
                        // message but an empty preview shows here but not there.
                        if (dualogue_records.get(i).getLastMessageListBean() != null) {
                            list.add(dualogue_records.get(i));
                        }
                    }
                }
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Clears the unread state locally for each listed dialogue first and only then tells the
     * server. The local change stays even if the request later fails.
     */
    public void setMsgReadByUserId(String curzuhuid, List<String> dialogueIdLists, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        for (int i = 0; i < dialogueIdLists.size(); i++) {
            readOneDialogue(dialogueIdLists.get(i));
        }
        QBCSetMsgReadByUserIdBody mSetMsgReadByUserIdBody = new QBCSetMsgReadByUserIdBody();
        mSetMsgReadByUserIdBody.dialogueIdList = dialogueIdLists;
        mSetMsgReadByUserIdBody.uid = curzuhuid;
        Map<String, Object> headmap = getHeadMap();
        Call<HttpResult<Object>> repos = getApiServerInstance().setMsgReadByUserId(headmap, mSetMsgReadByUserIdBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                // Success requires a body with code "0" and non-null data. A failure response
                // without a message calls neither success nor fail, so a caller waiting on the
                // callback hears nothing back.
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    // DNS failures and HTTP error exceptions map to a fixed network-error text.
                    // Any other throwable passes its own message, which may be null.
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of a dialogue's messages and stores each through saveOneMsg before
     * reporting success. The dialogue previews and unread counts are therefore current when the
     * callback runs.
     */
    public void getMsgListByDialogueId(String curdialogueId, String offset, int pageIndex, int pageSize, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        QBCGetMsgListByDialogueIdBody mGetMsgListByDialogueIdBody = new QBCGetMsgListByDialogueIdBody();
        mGetMsgListByDialogueIdBody.dialogueId = curdialogueId;
        mGetMsgListByDialogueIdBody.offset = offset;
        mGetMsgListByDialogueIdBody.pageIndex = pageIndex;
        mGetMsgListByDialogueIdBody.pageSize = pageSize;
        Map<String, Object> headmap = getHeadMap();

        // Without init there is no ApiServer, so the call is logged and dropped without calling
        // the callback.
        if (getApiServerInstance() == null) {
            Log.e("ZJJKCrashHandler", "getApiServerInstance()==null");
            return;
        }
        if (mGetMsgListByDialogueIdBody == null) {
            Log.e("ZJJKCrashHandler", "mGetMsgListByDialogueIdBody==null");
            return;
        }


        if (headmap == null || mGetMsgListByDialogueIdBody == null) {
            Log.e("ZJJKCrashHandler", "headmap==null");
            return;
        }
        Call<HttpResult<Object>> repos = getApiServerInstance().getMsgListByDialogueId(headmap, mGetMsgListByDialogueIdBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        try {
                            // The data arrives as generic maps. Serializing it with mGson and
                            // parsing it again produces the typed page bean.
                            QBCGetMsgListByDialogueIdBean mGetMsgListByDialogueIdBean = mGson.fromJson(mGson.toJson(response.body().getData()),
                                    QBCGetMsgListByDialogueIdBean.class);
                            // A page with no list calls neither success nor fail. Parse or
                            // database exceptions in this block are printed and also leave the
                            // callback uncalled.
                            if (mGetMsgListByDialogueIdBean == null || mGetMsgListByDialogueIdBean.getList() == null) {

                            } else {
                                for (int i = 0; i < mGetMsgListByDialogueIdBean.getList().size(); i++) {
                                    QBCMessageListBean QBCmessageListBean = mGetMsgListByDialogueIdBean.getList().get(i);
                                    saveOneMsg(QBCmessageListBean);
                                }
                                mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same request shape as getMsgListByDialogueId, plus start and end times. The returned
     * messages are not written to the cache; they only reach the callback.
     */
    public void getMsgListByDialogueIdByTime(String curdialogueId, String offset,
                                             int pageIndex, int pageSize,
                                             String sTime, String eTime,
                                             ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        QBCGetMsgListByDialogueIdByTimeBody mGetMsgListByDialogueIdBody = new QBCGetMsgListByDialogueIdByTimeBody();
        mGetMsgListByDialogueIdBody.dialogueId = curdialogueId;
        mGetMsgListByDialogueIdBody.offset = offset;
        mGetMsgListByDialogueIdBody.pageIndex = pageIndex;
        mGetMsgListByDialogueIdBody.pageSize = pageSize;
        mGetMsgListByDialogueIdBody.startTime = sTime;
        mGetMsgListByDialogueIdBody.endTime = eTime;
        Map<String, Object> headmap = getHeadMap();
        if (getApiServerInstance() == null) {
            Log.e("ZJJKCrashHandler", "getApiServerInstance()==null");
            return;
        }
        if (mGetMsgListByDialogueIdBody == null) {
            Log.e("ZJJKCrashHandler", "mGetMsgListByDialogueIdBody==null");
            return;
        }


        if (headmap == null || mGetMsgListByDialogueIdBody == null) {
            Log.e("ZJJKCrashHandler", "headmap==null");
            return;
        }
        Call<HttpResult<Object>> repos = getApiServerInstance().getMsgListByDialogueIdByTime(headmap, mGetMsgListByDialogueIdBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        try {
                            QBCGetMsgListByDialogueIdBean mGetMsgListByDialogueIdBean = mGson.fromJson(mGson.toJson(response.body().getData()),
                                    QBCGetMsgListByDialogueIdBean.class);
                            if (mGetMsgListByDialogueIdBean == null || mGetMsgListByDialogueIdBean.getList() == null) {

                            } else {
                                mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Fetches one message's detail from the server and passes the data through as JSON without
     * touching the cache.
     */
    public void getMsgDetail(String messageId, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        getHeadMap().put("messageId", messageId);
        QBCGetMsgDetailBody mQBCGetMsgDetailBody = new QBCGetMsgDetailBody();
        mQBCGetMsgDetailBody.messageId = messageId;
        Map<String, Object> headmap = getHeadMap();
        Call<HttpResult<Object>> repos = getApiServerInstance().getMsgDetail(headmap, mQBCGetMsgDetailBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }


            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    //高频刷新节流
    //false：需要发送  true：时间窗内，不发送
    long lastClickTime = 0;
    boolean flag = true;
    /**
     * Measured in milliseconds against System.currentTimeMillis. MSGgetBoxList throttles with the
     * same interval but keeps its own timestamp.
     */
    int flatTime = 10;//高频刷新的定时间隔
    /**
     * Pulls every message newer than the highest cached offset, across all dialogues, and stores
     * dialogues and then their messages. An empty user id, a throttled call, a failure response or
     * any exception while storing each end in fail, often with "".
     */
    public void getUnReadMsgByUserIndexId(String zuhuid, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        if (TextUtils.isEmpty(zuhuid)) {
            if (mImDataCallbackInterface != null) {
                mImDataCallbackInterface.fail("");
            }
            return;
        }
        flag = true;
        long curClickTime = System.currentTimeMillis();
        // With lastClickTime 1000, a call at 1005 gives a gap of 5, under 10, so flag stays true
        // and the call fails with "". A call at 1010 gives a gap of 10, clears the flag and moves
        // lastClickTime to 1010. A throttled call looks the same to the caller as an empty-message
        // failure.
        if (curClickTime - (lastClickTime) >= flatTime) {
            flag = false;
            lastClickTime = curClickTime;
        }
        if (flag) {
            if (mImDataCallbackInterface != null) {
                mImDataCallbackInterface.fail("");
            }
        } else {
            QBCGetUnReadMsgByUserIdBody mGetUnReadMsgByUserIdBody = new QBCGetUnReadMsgByUserIdBody();
            mGetUnReadMsgByUserIdBody.uid = zuhuid;
            // The cursor is the largest offset across all dialogues of this login, not per
            // dialogue, so only one pull request is needed.
            mGetUnReadMsgByUserIdBody.offset = getMaxoffset();
            Map<String, Object> headmap = getHeadMap();
            // The call is kept in a field so cancelUnReadMsgByUserIndexId can cancel it. Each new
            // pull overwrites the field, so only the latest call can be cancelled.
            getUnReadMsgByUserIndexIdrepos = getApiServerInstance().pullMsgListByOffset(headmap, mGetUnReadMsgByUserIdBody);
            getUnReadMsgByUserIndexIdrepos.enqueue(new Callback<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                    // The whole handler is wrapped so that a parse or database exception is
                    // reported as fail("") instead of escaping the callback.
                    try {
                        if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                            if (mImDataCallbackInterface != null) {
                                if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                                    if (mImDataCallbackInterface != null) {
                                        mImDataCallbackInterface.fail("");
                                    }
                                } else {
                                    mImDataCallbackInterface.fail(response.body().getMessage());
                                }

                            }
                        } else {
                            if (response.body().getData() == null) {
                                if (mImDataCallbackInterface != null) {
                                    mImDataCallbackInterface.fail("");
                                }
                            } else {
                                List<QBCDialogueMsgBean> mDialogueMsgBeans = mGson.fromJson(mGson.toJson(response.body().getData()), new TypeToken<List<QBCDialogueMsgBean>>() {
                                }.getType());
                                List<String> dialogs = new ArrayList<>();
                                List<String> times = new ArrayList<>();
                                for (int i = 0; i < mDialogueMsgBeans.size(); i++) {
                                    QBCDialogueMsgBean curDialogueMsgBean = mDialogueMsgBeans.get(i);
                                    // A group with no messages is skipped entirely, so its
                                    // dialogue metadata is not stored either.
                                    if (curDialogueMsgBean.getMessageList() == null || curDialogueMsgBean.getMessageList().size() <= 0) {
                                        continue;
                                    }
                                    //先保存会话
                                    QBCDialogueListBean curDialogueListBean;
                                    // Both branches copy members, id, type, name and icon from the
                                    // server. Name and icon are built by string concatenation, so
                                    // a null from the server is stored as the text "null".
                                    List<QBCDialogueListBean> curDialogueListBeans = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                                            .where(QBCDialogueListBeanDao.Properties.DialogueId.eq(curDialogueMsgBean.getDialogueId()))
                                            .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                                            .limit(1)
                                            .list();
                                    if (curDialogueListBeans == null || curDialogueListBeans.size() == 0) {
                                        curDialogueListBean = new QBCDialogueListBean();
                                        curDialogueListBean.setDialogueMembers(curDialogueMsgBean.getDialogueMembersBeanList());
                                        curDialogueListBean.setDialogueId(curDialogueMsgBean.getDialogueId());
                                        curDialogueListBean.setType(curDialogueMsgBean.getType());
                                        curDialogueListBean.setName("" + curDialogueMsgBean.getName());
                                        curDialogueListBean.setIcon("" + curDialogueMsgBean.getIcon());

                                    } else {
                                        curDialogueListBean = curDialogueListBeans.get(0);
                                        curDialogueListBean.setDialogueMembers(curDialogueMsgBean.getDialogueMembersBeanList());
                                        curDialogueListBean.setDialogueId(curDialogueMsgBean.getDialogueId());
                                        curDialogueListBean.setName("" + curDialogueMsgBean.getName());
                                        curDialogueListBean.setIcon("" + curDialogueMsgBean.getIcon());
                                        curDialogueListBean.setType(curDialogueMsgBean.getType());
                                    }
                                    curDialogueListBean.setScene(curDialogueMsgBean.getScene());
                                    // The dialogue row must exist before its messages are saved.
                                    // saveOneMsg only refreshes the preview and unread count of a
                                    // dialogue it can find.
                                    saveOneDialogue(curDialogueListBean);
                                    for (int j = 0; j < curDialogueMsgBean.getMessageList().size(); j++) {
                                        saveOneMsg(curDialogueMsgBean.getMessageList().get(j));
                                    }
                                    dialogs.add(curDialogueMsgBean.getDialogueId());
                                    times.add(curDialogueMsgBean.getUpdateTime());
                                }
                                if (mImDataCallbackInterface != null) {
                                    mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (mImDataCallbackInterface != null) {
                            mImDataCallbackInterface.fail("");
                        }
                    }
                }

                @Override
                public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                    if (mImDataCallbackInterface != null) {
                        if (t instanceof UnknownHostException || t instanceof HttpException) {
                            mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                        } else {
                            mImDataCallbackInterface.fail(t.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Latest pull call made by getUnReadMsgByUserIndexId, or null before the first pull.
     */
    Call<HttpResult<Object>> getUnReadMsgByUserIndexIdrepos;

    /**
     * Cancels the latest pull if there is one. Retrofit then runs onFailure, which passes the
     * cancellation exception's message to fail.
     */
    public void cancelUnReadMsgByUserIndexId() {
        if (getUnReadMsgByUserIndexIdrepos != null) {
            getUnReadMsgByUserIndexIdrepos.cancel();
        }
    }

    /**
     * Asks the server to create a dialogue with two members. On success the local dialogue is
     * inserted or updated with the server's id and type, the caller's name, icon and scene, and
     * then the raw data is passed on.
     */
    public void createDialogue(String zuhuid1, String zuhuid2, String dialogueDesc, String name, String scene, String icon
            , ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        QBCCreateDialogueBody mCreateDialogueBody = new QBCCreateDialogueBody();
        mCreateDialogueBody.dialogueDesc = dialogueDesc;
        mCreateDialogueBody.name = name;
        mCreateDialogueBody.scene = scene;
        mCreateDialogueBody.icon = icon;
        QBCCreateDialogueBody.DialogueMember dialogueMember = new QBCCreateDialogueBody.DialogueMember();
        dialogueMember.uid = zuhuid1;
        mCreateDialogueBody.dialogueMembers.add(dialogueMember);
        dialogueMember = new QBCCreateDialogueBody.DialogueMember();
        dialogueMember.uid = zuhuid2;
        mCreateDialogueBody.dialogueMembers.add(dialogueMember);
        Map<String, Object> headmap = getHeadMap();
        Call<HttpResult<Object>> repos = getApiServerInstance().createDialogue(headmap, mCreateDialogueBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        GetSingleDialogueBean mGetSingleDialogueBean = mGson.fromJson(mGson.toJson(response.body().getData()), GetSingleDialogueBean.class);
                        QBCDialogueListBean curDialogueListBean;
                        List<QBCDialogueListBean> curDialogueListBeans = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                                .where(QBCDialogueListBeanDao.Properties.DialogueId.eq(mGetSingleDialogueBean.getId()))
                                .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                                .limit(1)
                                .list();
                        if (curDialogueListBeans == null || curDialogueListBeans.size() == 0) {
                            curDialogueListBean = new QBCDialogueListBean();
                            curDialogueListBean.setType(mGetSingleDialogueBean.getType());
                            curDialogueListBean.setDialogueId(mGetSingleDialogueBean.getId());
                            // The server's name and icon are written first and then replaced by
                            // the caller's, so the stored values are the ones the caller passed.
                            curDialogueListBean.setName("" + mGetSingleDialogueBean.getName());
                            curDialogueListBean.setIcon("" + mGetSingleDialogueBean.getIcon());
                            curDialogueListBean.setName("" + name);
                            curDialogueListBean.setIcon("" + icon);
                        } else {
                            curDialogueListBean = curDialogueListBeans.get(0);
                            curDialogueListBean.setType(mGetSingleDialogueBean.getType());
                            curDialogueListBean.setName("" + mGetSingleDialogueBean.getName());
                            curDialogueListBean.setIcon("" + mGetSingleDialogueBean.getIcon());
                            curDialogueListBean.setName("" + name);
                            curDialogueListBean.setIcon("" + icon);
                        }
                        curDialogueListBean.setScene(scene);
                        saveOneDialogue(curDialogueListBean);
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Creates a dialogue through the rule-based endpoint. The scene travels inside sceneObj
     * together with a rule naming the applicant as zuhuid2, the doctor and the cooperation id, not
     * in the top-level scene field. The local row uses the response's dialogueId field, not id as
     * createDialogue does.
     */
    public void createNewDialogue_rule_xiezuo(String coopDiagnosisId, String doctorUid, String zuhuid2, String dialogueDesc, String name, String scene, String icon
            , ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        QBCCreateDialogueBody mCreateDialogueBody = new QBCCreateDialogueBody();
        mCreateDialogueBody.dialogueDesc = dialogueDesc;
        mCreateDialogueBody.name = name;
        mCreateDialogueBody.icon = icon;
        QBCCreateDialogueBody.DialogueMember dialogueMember;
        dialogueMember = new QBCCreateDialogueBody.DialogueMember();
        dialogueMember.uid = doctorUid;
        mCreateDialogueBody.dialogueMembers.add(dialogueMember);
        dialogueMember = new QBCCreateDialogueBody.DialogueMember();
        dialogueMember.uid = zuhuid2;
        mCreateDialogueBody.dialogueMembers.add(dialogueMember);


        mCreateDialogueBody.sceneObj = new QBCCreateDialogueBody.SceneObjBean();
        mCreateDialogueBody.sceneObj.rule = new QBCCreateDialogueBody.ruleBean();
        mCreateDialogueBody.sceneObj.scene = scene;
        mCreateDialogueBody.sceneObj.rule.applyUid = zuhuid2;
        mCreateDialogueBody.sceneObj.rule.doctorUid = doctorUid;
        mCreateDialogueBody.sceneObj.rule.coopDiagnosisId = coopDiagnosisId;

        Map<String, Object> headmap = getHeadMap();
        Call<HttpResult<Object>> repos = getApiServerInstance().createNewDialogue(headmap, mCreateDialogueBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        GetSingleDialogueBean mGetSingleDialogueBean = mGson.fromJson(mGson.toJson(response.body().getData()), GetSingleDialogueBean.class);
                        QBCDialogueListBean curDialogueListBean;
                        // Concatenation turns a missing dialogueId into the text "null", which
                        // matches no cached row, so a new dialogue bean is built.
                        String id = "";
                        id = id + mGetSingleDialogueBean.getDialogueId();
                        List<QBCDialogueListBean> curDialogueListBeans = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                                .where(QBCDialogueListBeanDao.Properties.DialogueId.eq(id))
                                .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                                .limit(1)
                                .list();
                        if (curDialogueListBeans == null || curDialogueListBeans.size() == 0) {
                            curDialogueListBean = new QBCDialogueListBean();
                            List<QBCDialogueMembersBean> membersBeans = new ArrayList<>();
                            QBCDialogueMembersBean mQBCDialogueMembersBean1 = new QBCDialogueMembersBean();
                            QBCDialogueMembersBean mQBCDialogueMembersBean2 = new QBCDialogueMembersBean();
                            mQBCDialogueMembersBean1.setUid(doctorUid);
                            mQBCDialogueMembersBean2.setUid(zuhuid2);
                            membersBeans.add(mQBCDialogueMembersBean1);
                            membersBeans.add(mQBCDialogueMembersBean2);
                            curDialogueListBean.setDialogueMembers(membersBeans);
                            // The type comes from the request body's type field, which this method
                            // does not set. parseInt throws if that field is not numeric, and the
                            // exception leaves the callback.
                            curDialogueListBean.setType(Integer.parseInt(mCreateDialogueBody.type));
                            curDialogueListBean.setDialogueId(mGetSingleDialogueBean.getDialogueId());
                            curDialogueListBean.setName("" + name);
                            curDialogueListBean.setIcon("" + icon);
                        } else {
                            // An existing dialogue keeps its members and type; only name, icon and
                            // scene are refreshed from the arguments.
                            curDialogueListBean = curDialogueListBeans.get(0);
                            curDialogueListBean.setName("" + name);
                            curDialogueListBean.setIcon("" + icon);
                        }
                        curDialogueListBean.setScene(scene);
                        saveOneDialogue(curDialogueListBean);
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same as createNewDialogue_rule_xiezuo except that the rule carries no cooperation id. Local
     * caching follows the same steps.
     */
    public void createNewDialogue_rule(String doctorUid, String zuhuid2, String dialogueDesc, String name, String scene, String icon
            , ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        QBCCreateDialogueBody mCreateDialogueBody = new QBCCreateDialogueBody();
        mCreateDialogueBody.dialogueDesc = dialogueDesc;
        mCreateDialogueBody.name = name;
        mCreateDialogueBody.icon = icon;
        QBCCreateDialogueBody.DialogueMember dialogueMember;
        dialogueMember = new QBCCreateDialogueBody.DialogueMember();
        dialogueMember.uid = doctorUid;
        mCreateDialogueBody.dialogueMembers.add(dialogueMember);
        dialogueMember = new QBCCreateDialogueBody.DialogueMember();
        dialogueMember.uid = zuhuid2;
        mCreateDialogueBody.dialogueMembers.add(dialogueMember);


        mCreateDialogueBody.sceneObj = new QBCCreateDialogueBody.SceneObjBean();
        mCreateDialogueBody.sceneObj.rule = new QBCCreateDialogueBody.ruleBean();
        mCreateDialogueBody.sceneObj.scene = scene;
        mCreateDialogueBody.sceneObj.rule.applyUid = zuhuid2;
        mCreateDialogueBody.sceneObj.rule.doctorUid = doctorUid;

        Map<String, Object> headmap = getHeadMap();
        Call<HttpResult<Object>> repos = getApiServerInstance().createNewDialogue(headmap, mCreateDialogueBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        GetSingleDialogueBean mGetSingleDialogueBean = mGson.fromJson(mGson.toJson(response.body().getData()), GetSingleDialogueBean.class);
                        QBCDialogueListBean curDialogueListBean;
                        String id = "";
                        id = id + mGetSingleDialogueBean.getDialogueId();
                        List<QBCDialogueListBean> curDialogueListBeans = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                                .where(QBCDialogueListBeanDao.Properties.DialogueId.eq(id))
                                .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                                .limit(1)
                                .list();
                        if (curDialogueListBeans == null || curDialogueListBeans.size() == 0) {
                            curDialogueListBean = new QBCDialogueListBean();
                            List<QBCDialogueMembersBean> membersBeans = new ArrayList<>();
                            QBCDialogueMembersBean mQBCDialogueMembersBean1 = new QBCDialogueMembersBean();
                            QBCDialogueMembersBean mQBCDialogueMembersBean2 = new QBCDialogueMembersBean();
                            mQBCDialogueMembersBean1.setUid(doctorUid);
                            mQBCDialogueMembersBean2.setUid(zuhuid2);
                            membersBeans.add(mQBCDialogueMembersBean1);
                            membersBeans.add(mQBCDialogueMembersBean2);
                            curDialogueListBean.setDialogueMembers(membersBeans);
                            curDialogueListBean.setType(Integer.parseInt(mCreateDialogueBody.type));
                            curDialogueListBean.setDialogueId(mGetSingleDialogueBean.getDialogueId());
                            curDialogueListBean.setName("" + name);
                            curDialogueListBean.setIcon("" + icon);
                        } else {
                            curDialogueListBean = curDialogueListBeans.get(0);
                            curDialogueListBean.setName("" + name);
                            curDialogueListBean.setIcon("" + icon);
                        }
                        curDialogueListBean.setScene(scene);
                        saveOneDialogue(curDialogueListBean);
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Adds a user to a dialogue on the server. On success, a cached dialogue is re-saved
     * unchanged, or the response data is parsed into a new dialogue bean when none is cached.
     * success is called even when that parse yields null.
     */
    public void addDialogue(String zuhuid1, String dialogueId, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {

        QBCAddDialogueUserBody mQBCAddDialogueUserBody = new QBCAddDialogueUserBody();
        mQBCAddDialogueUserBody.dialogueId = dialogueId;
        mQBCAddDialogueUserBody.uid = zuhuid1;
        Map<String, Object> headmap = getHeadMap();
        Call<HttpResult<Object>> repos = getApiServerInstance().addDialogueUser(headmap, mQBCAddDialogueUserBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        QBCDialogueListBean curDialogueListBean;
                        List<QBCDialogueListBean> curDialogueListBeans = mDaoSession.getQBCDialogueListBeanDao().queryBuilder()
                                .where(QBCDialogueListBeanDao.Properties.DialogueId.eq(dialogueId))
                                .where(QBCDialogueListBeanDao.Properties.LoginId.eq(userid_zuhu))
                                .limit(1)
                                .list();
                        if (curDialogueListBeans == null || curDialogueListBeans.size() == 0) {
                            curDialogueListBean = mGson.fromJson(mGson.toJson(response.body().getData()), QBCDialogueListBean.class);
                        } else {
                            curDialogueListBean = curDialogueListBeans.get(0);
                        }
                        if (curDialogueListBean != null) {
                            saveOneDialogue(curDialogueListBean);
                        }
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Sends a message that may quote another one. The content string is built by type: "1" is
     * text, "3" is voice and "2" is an image, the latter two with file paths and a placeholder
     * text; other types send mcontent unchanged. The raw mcontent is handed to TXYHelper's sendMsg
     * before the request, whatever the outcome.
     */
    public void imsend_yinyong(QBCMessageListBean yinyongQBCMessageListBean, String sendprodCode,
                               String mdialogueId, String mtype, String mcontent, String mremotePath, String mlocalPath, String mlocalName
            , ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        TXYHelper.getInstance().sendMsg(mcontent);
        QBCImsendBody mImsendBody = new QBCImsendBody();
        mImsendBody.dialogueId = mdialogueId;
        mImsendBody.type = mtype;
        if (mtype.equals("1")) {
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = mcontent;
            // A quote sets refFlag to "1", records the quoted message id and embeds the whole
            // quoted message as JSON in extendContent.
            if (yinyongQBCMessageListBean != null) {
                mImsendBody.refFlag = "1";
                mImsendBody.refMsgId = yinyongQBCMessageListBean.getMessageId();
                mSendContentBody.extendContent = mGson.toJson(yinyongQBCMessageListBean);
            }
            mImsendBody.content = mGson.toJson(mSendContentBody);
        } else if (mtype.equals("3")) {
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = "[语音]";
            mSendContentBody.remotePath = mremotePath;
            mSendContentBody.localPath = mlocalPath;
            mSendContentBody.fileName = mlocalName;
            mImsendBody.content = mGson.toJson(mSendContentBody);
        } else if (mtype.equals("2")) {
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = "[图片]";
            mSendContentBody.remotePath = mremotePath;
            mSendContentBody.localPath = mlocalPath;
            mSendContentBody.fileName = mlocalName;
            mImsendBody.content = mGson.toJson(mSendContentBody);
        } else {
            // Other types post mcontent as given. The dialogue preview in saveOneMsg reads its
            // "text" key, so non-JSON content leaves the preview empty.
            mImsendBody.content = mcontent;
        }
        mImsendBody.sendUid = userid_zuhu;
        new ZjjkWyyBody();
        Map<String, Object> headmap = getHeadMap();
        Call<HttpResult<Object>> repos = getApiServerInstance().imsend(headmap, mImsendBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        QBCMessageListBean mMessageListBean = new QBCMessageListBean();
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                            mImDataCallbackInterface.fail("");
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                        mMessageListBean.setContent(mImsendBody.content);
                        mMessageListBean.setType(Integer.parseInt(mImsendBody.type));
                        mMessageListBean.setDialogueId(mImsendBody.dialogueId);
                        mMessageListBean.setTimestamp(Calendar.getInstance().getTime().getTime());
                        mMessageListBean.setReadFlag(true);
                        mMessageListBean.setUid(userid_zuhu);
                        mMessageListBean.setStatus(-1);
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        // Server data supplies the message id, offset and status. Content, type,
                        // dialogue and readFlag come from the request, and uid is set to the
                        // current login so ismyMsg treats it as the user's own. saveOneMsg then
                        // updates the dialogue preview before success receives the message id and
                        // the send listener is notified.
                        QBCMessageListBean mMessageListBean = mGson.fromJson(mGson.toJson(response.body().getData()), QBCMessageListBean.class);
                        mMessageListBean.setContent(mImsendBody.content);
                        mMessageListBean.setType(Integer.parseInt(mImsendBody.type));
                        mMessageListBean.setDialogueId(mImsendBody.dialogueId);
                        mMessageListBean.setTimestamp(response.body().getTimestamp());
                        mMessageListBean.setReadFlag(true);
                        mMessageListBean.setUid(userid_zuhu);
                        mMessageListBean.setStatus(mMessageListBean.getStatus());
                        saveOneMsg(mMessageListBean);
                        mImDataCallbackInterface.success(mMessageListBean.getMessageId());
                        if (mSendOkInterface != null) {
                            mSendOkInterface.SendOkInterface(mImsendBody.content);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    QBCMessageListBean mMessageListBean = new QBCMessageListBean();
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                    mMessageListBean.setContent(mImsendBody.content);
                    mMessageListBean.setType(Integer.parseInt(mImsendBody.type));
                    mMessageListBean.setDialogueId(mImsendBody.dialogueId);
                    mMessageListBean.setTimestamp(Calendar.getInstance().getTime().getTime());
                    mMessageListBean.setReadFlag(true);
                    mMessageListBean.setUid(userid_zuhu);
                    mMessageListBean.setStatus(-1);
                }
            }
        });
    }

    /**
     * Sends a message without quoting. It builds content exactly like imsend_yinyong, and on
     * success stores the message, reports its id and notifies the send listener.
     */
    public void imsend(String sendprodCode,
                       String mdialogueId,
                       String mtype,
                       String mcontent,
                       String mremotePath,
                       String mlocalPath,
                       String mlocalName,
                       ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        TXYHelper.getInstance().sendMsg(mcontent);
        QBCImsendBody mImsendBody = new QBCImsendBody();
        mImsendBody.dialogueId = mdialogueId;
        mImsendBody.type = mtype;
        if (mtype.equals("1")) {
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = mcontent;
            mImsendBody.content = mGson.toJson(mSendContentBody);
        } else if (mtype.equals("3")) {
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = "[语音]";
            mSendContentBody.remotePath = mremotePath;
            mSendContentBody.localPath = mlocalPath;
            mSendContentBody.fileName = mlocalName;
            mImsendBody.content = mGson.toJson(mSendContentBody);
        } else if (mtype.equals("2")) {
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = "[图片]";
            mSendContentBody.remotePath = mremotePath;
            mSendContentBody.localPath = mlocalPath;
            mSendContentBody.fileName = mlocalName;
            mImsendBody.content = mGson.toJson(mSendContentBody);
        } else {
            mImsendBody.content = mcontent;
        }
        mImsendBody.sendUid = userid_zuhu;
        new ZjjkWyyBody();
        Map<String, Object> headmap = getHeadMap();
        Call<HttpResult<Object>> repos = getApiServerInstance().imsend(headmap, mImsendBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        QBCMessageListBean mMessageListBean = new QBCMessageListBean();
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                            mImDataCallbackInterface.fail("");
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                        mMessageListBean.setContent(mImsendBody.content);
                        mMessageListBean.setType(Integer.parseInt(mImsendBody.type));
                        mMessageListBean.setDialogueId(mImsendBody.dialogueId);
                        mMessageListBean.setTimestamp(Calendar.getInstance().getTime().getTime());
                        mMessageListBean.setReadFlag(true);
                        mMessageListBean.setUid(userid_zuhu);
                        mMessageListBean.setStatus(-1);
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        QBCMessageListBean mMessageListBean = mGson.fromJson(mGson.toJson(response.body().getData()), QBCMessageListBean.class);
                        mMessageListBean.setContent(mImsendBody.content);
                        mMessageListBean.setType(Integer.parseInt(mImsendBody.type));
                        mMessageListBean.setDialogueId(mImsendBody.dialogueId);
                        mMessageListBean.setTimestamp(response.body().getTimestamp());
                        mMessageListBean.setReadFlag(true);
                        mMessageListBean.setUid(userid_zuhu);
                        mMessageListBean.setStatus(mMessageListBean.getStatus());
                        saveOneMsg(mMessageListBean);
                        mImDataCallbackInterface.success(mMessageListBean.getMessageId());
                        if (mSendOkInterface != null) {
                            mSendOkInterface.SendOkInterface(mImsendBody.content);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    QBCMessageListBean mMessageListBean = new QBCMessageListBean();
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                    mMessageListBean.setContent(mImsendBody.content);
                    mMessageListBean.setType(Integer.parseInt(mImsendBody.type));
                    mMessageListBean.setDialogueId(mImsendBody.dialogueId);
                    mMessageListBean.setTimestamp(Calendar.getInstance().getTime().getTime());
                    mMessageListBean.setReadFlag(true);
                    mMessageListBean.setUid(userid_zuhu);
                    mMessageListBean.setStatus(-1);
                }
            }
        });
    }

    /**
     * Variant that adds a voice duration to type-"3" content. On success the callback fires before
     * the message is stored, and the send listener is not notified.
     */
    public void imsend(String sendprodCode,
                       String mdialogueId,
                       String mtype, String mcontent, String mremotePath, String mlocalPath, String mlocalName, String duration
            , ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        TXYHelper.getInstance().sendMsg(mcontent);
        QBCImsendBody mImsendBody = new QBCImsendBody();
        mImsendBody.dialogueId = mdialogueId;
        mImsendBody.type = mtype;
        if (mtype.equals("1")) {
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = mcontent;
            mImsendBody.content = mGson.toJson(mSendContentBody);
        } else if (mtype.equals("3")) {
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = "[语音]";
            mSendContentBody.remotePath = mremotePath;
            mSendContentBody.localPath = mlocalPath;
            mSendContentBody.fileName = mlocalName;
            mSendContentBody.duration = duration;
            mImsendBody.content = mGson.toJson(mSendContentBody);
        } else if (mtype.equals("2")) {
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = "[图片]";
            mSendContentBody.remotePath = mremotePath;
            mSendContentBody.localPath = mlocalPath;
            mSendContentBody.fileName = mlocalName;
            mImsendBody.content = mGson.toJson(mSendContentBody);
        } else {
            mImsendBody.content = mcontent;
        }
        mImsendBody.sendUid = userid_zuhu;
        new ZjjkWyyBody();
        Map<String, Object> headmap = getHeadMap();
        Call<HttpResult<Object>> repos = getApiServerInstance().imsend(headmap, mImsendBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        QBCMessageListBean mMessageListBean = new QBCMessageListBean();
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                            mImDataCallbackInterface.fail("");
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                        mMessageListBean.setContent(mImsendBody.content);
                        mMessageListBean.setType(Integer.parseInt(mImsendBody.type));
                        mMessageListBean.setDialogueId(mImsendBody.dialogueId);
                        mMessageListBean.setTimestamp(Calendar.getInstance().getTime().getTime());
                        mMessageListBean.setReadFlag(true);
                        mMessageListBean.setUid(userid_zuhu);
                        mMessageListBean.setStatus(-1);
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        QBCMessageListBean mMessageListBean = mGson.fromJson(mGson.toJson(response.body().getData()), QBCMessageListBean.class);
                        mImDataCallbackInterface.success(mMessageListBean.getMessageId());
                        mMessageListBean.setContent(mImsendBody.content);
                        mMessageListBean.setType(Integer.parseInt(mImsendBody.type));
                        mMessageListBean.setDialogueId(mImsendBody.dialogueId);
                        mMessageListBean.setTimestamp(response.body().getTimestamp());
                        mMessageListBean.setReadFlag(true);
                        mMessageListBean.setUid(userid_zuhu);
                        mMessageListBean.setStatus(mMessageListBean.getStatus());
                        saveOneMsg(mMessageListBean);
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    QBCMessageListBean mMessageListBean = new QBCMessageListBean();
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                    mMessageListBean.setContent(mImsendBody.content);
                    mMessageListBean.setType(Integer.parseInt(mImsendBody.type));
                    mMessageListBean.setDialogueId(mImsendBody.dialogueId);
                    mMessageListBean.setTimestamp(Calendar.getInstance().getTime().getTime());
                    mMessageListBean.setReadFlag(true);
                    mMessageListBean.setUid(userid_zuhu);
                    mMessageListBean.setStatus(-1);
                }
            }
        });
    }

    /**
     * Recalls a message on the server. Success needs only code "0", so null data is allowed, and
     * Gson then writes it as the text "null". Locally the message gets status 1 and is re-saved,
     * which switches the preview to the recall text when it is the dialogue's latest.
     */
    public void recallMsg(String msgid, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        Map<String, Object> headmap = getHeadMap();
        QBCRecallMsgBody mRecallMsgBody = new QBCRecallMsgBody();
        mRecallMsgBody.messageId = msgid;
        Call<HttpResult<Object>> repos = getApiServerInstance().recallMsg(headmap, mRecallMsgBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0")) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        QBCMessageListBean oneMsg = getOneMsg(msgid);
                        oneMsg.setStatus(1);
                        saveOneMsg(oneMsg);
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Replaces a cached message's content and re-saves it without contacting the server. The
     * dialogue preview is recomputed when the message's offset is at least the dialogue's last
     * one.
     */
    public void setMsgUpdate(String msgid, String mContent) {
        QBCMessageListBean oneMsg = getOneMsg(msgid);
        oneMsg.setContent(mContent);
        saveOneMsg(oneMsg);
    }

    /**
     * Requests a device id for the device type stored by init and passes the data through as JSON.
     */
    public void getDeviceId(ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        Map<String, Object> headmap = getHeadMap();
        QBCGetDeviceIdBody mGetDeviceIdBody = new QBCGetDeviceIdBody();
        mGetDeviceIdBody.deviceType = deviceType_suzhu;
        Call<HttpResult<Object>> repos = getApiServerInstance().getDeviceId(headmap, mGetDeviceIdBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Looks up device data for a user id and passes it through as JSON, without caching.
     */
    public void getDeviceByUid(String uid, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        Map<String, Object> headmap = getHeadMap();
        QBCGetDeviceByUidBody mQBCGetDeviceByUidBody = new QBCGetDeviceByUidBody();
        mQBCGetDeviceByUidBody.uid = uid;
        Call<HttpResult<Object>> repos = getApiServerInstance().getDeviceByUid(headmap, mQBCGetDeviceByUidBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Builds a new map on each call with the token and a fresh request id, plus the status header
     * when appHuiduType is 1. Changes to a returned map do not carry over to later requests.
     */
    public Map<String, Object> getHeadMap() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("X-ZJ-TOKEN", token_zh);
        headmap.put("requestId", getRequestId());
        if (appHuiduType == 1) {
            headmap.put("X-ZJ-STATUS", "blue");
        }
        return headmap;

    }

    /**
     * Shared digest created on first use by md5 and reused by later calls.
     */
    private static MessageDigest md = null;

    /**
     * Builds a request id from three parts: the 10-character date, the 32-hex-character MD5 of a
     * random UUID, and a number from 100 to 998, since nextInt(899) yields 0 to 898. The result is
     * 45 characters.
     */
    public static String getRequestId() {
        String date = formatCurTime();
        UUID uuid = UUID.randomUUID();
        String uniqueId = md5(uuid.toString());
        int suijishu = new Random().nextInt(899) + 100;
        return date + uniqueId + suijishu;
    }

    /**
     * Formats the current date as year-month-day in the default time zone. The pattern has only
     * digits and dashes, so the Chinese locale does not change the output.
     */
    public static String formatCurTime() {
        String dateFormat = "yyyy-MM-dd";
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.CHINESE);
        return simpleDateFormat.format(date);
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters. It returns "" if MD5 is unavailable. digest() resets the shared instance, so
     * each call starts fresh.
     */
    public static String md5(String in) {
        if (md == null) {
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        String s = "";
        if (md != null) {
            md.update(in.getBytes());
            byte[] b = md.digest();
            s = byte2hex(b).toLowerCase();
        }
        return s;
    }

    /**
     * Masking with 0xFF stops negative bytes from sign-extending: -1 becomes ff instead of
     * ffffffff. Single digits are zero-padded, so 10 becomes 0a. The result is uppercased, and md5
     * lowercases it again.
     */
    public static String byte2hex(byte[] bytes) {
        String hs = "";
        for (int n = 0; n < bytes.length; n++) {
            String stmp = (Integer.toHexString(bytes[n] & 0XFF));
            if (stmp.length() == 1)
                hs = hs + "0" + stmp;
            else
                hs = hs + stmp;
            if (n < bytes.length - 1)
                hs = hs + "";
        }
        return hs.toUpperCase();
    }


    /**
     * Registers a device for push delivery. Success needs only code "0", so null data is accepted
     * and passed on as "null".
     */
    public void MSGregDevice(String mappcode, String midentityType, String muserId, String mdeviceId, String mchanType, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        Map<String, Object> headmap = getHeadMap();
        MSGregDeviceBody mMSGregDeviceBody = new MSGregDeviceBody();
        mMSGregDeviceBody.appCode = mappcode;
        mMSGregDeviceBody.identityType = midentityType;
        mMSGregDeviceBody.userId = muserId;
        mMSGregDeviceBody.deviceId = mdeviceId;
        mMSGregDeviceBody.chanType = mchanType;
        Call<HttpResult<Object>> repos = getApiServerInstance().regDevice(headmap, mMSGregDeviceBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0")) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Unregisters a device. Unlike MSGregDevice, this requires non-null data for success.
     */
    public void MSGdelDevice(String midentityType, String muserId, String mchanType, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        Map<String, Object> headmap = getHeadMap();
        MSGdelDeviceBody mMSGdelDeviceBody = new MSGdelDeviceBody();
        mMSGdelDeviceBody.identityType = midentityType;
        mMSGdelDeviceBody.userId = muserId;
        mMSGdelDeviceBody.chanType = mchanType;
        Call<HttpResult<Object>> repos = getApiServerInstance().delDevice(headmap, mMSGdelDeviceBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Upserts one message box. No login id is stamped, so boxes are shared across logins.
     */
    public void saveOneBoxList(QBCMSGgetBoxListBean mMSGgetBoxListBean) {
        if (mMSGgetBoxListBean != null) {
            if (mDaoSession != null) {
                mDaoSession.insertOrReplace(mMSGgetBoxListBean);
            }
        }
    }


    /**
     * Returns cached boxes of one identity type for all logins; it returns an empty list when no
     * database is open.
     */
    public List<QBCMSGgetBoxListBean> getdballBoxList(String curIdentityType) {
        List<QBCMSGgetBoxListBean> msGgetBoxListBeans = new ArrayList<>();
        if (mDaoSession != null) {
            msGgetBoxListBeans = mDaoSession.getQBCMSGgetBoxListBeanDao().queryBuilder()
                    .where(QBCMSGgetBoxListBeanDao.Properties.IdentityType.eq(curIdentityType))
                    .list();
        }
        return msGgetBoxListBeans;
    }


    /**
     * Returns every cached box, regardless of identity type or login.
     */
    public List<QBCMSGgetBoxListBean> getdballBoxList() {
        List<QBCMSGgetBoxListBean> msGgetBoxListBeans = new ArrayList<>();
        if (mDaoSession != null) {
            msGgetBoxListBeans = mDaoSession.getQBCMSGgetBoxListBeanDao().queryBuilder()
                    .list();
        }
        return msGgetBoxListBeans;
    }

    //高频刷新节流
    //false：需要发送  true：时间窗内，不发送
    long msglastClickTime = 0;
    boolean msgflag = true;

    /**
     * Fetches the message-box list, throttled by flatTime like the unread pull. A call within 10
     * ms of the last accepted one fails with "". On success the cached boxes are replaced
     * wholesale.
     */
    public void MSGgetBoxList(String midentityType, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        msgflag = true;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - (msglastClickTime) >= flatTime) {
            msgflag = false;
            msglastClickTime = curClickTime;
        }
        if (msgflag) {
            if (mImDataCallbackInterface != null) {
                mImDataCallbackInterface.fail("");
            }
            return;
        }
        Map<String, Object> headmap = getHeadMap();
        QBCMSGgetBoxListBody mMSGgetBoxListBody = new QBCMSGgetBoxListBody();
        Call<HttpResult<Object>> repos = getApiServerInstance().getBoxList(headmap, mMSGgetBoxListBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        List<QBCMSGgetBoxListBean> mMSGgetBoxListBeans = mGson.fromJson(mGson.toJson(response.body().getData()), new TypeToken<List<QBCMSGgetBoxListBean>>() {
                        }.getType());
                        // Every cached box, of any identity type, is deleted before the new list
                        // is saved, so boxes the server no longer returns disappear.
                        mDaoSession.getQBCMSGgetBoxListBeanDao().deleteAll();
                        for (int i = 0; i < mMSGgetBoxListBeans.size(); i++) {
                            saveOneBoxList(mMSGgetBoxListBeans.get(i));
                        }
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }


    //保存系统消息，并记录最大的offset
    public void saveOneXTMSGList(MSGpullPushListBean mMSGpullPushListBean) {
        // Each item's offset is set from its seqNo and the item is stored under this login. A
        // single cursor row keeps the largest seqNo seen: with 40 stored, seqNo 35 leaves it at 40
        // and seqNo 42 raises it to 42. A non-numeric seqNo makes Long.parseLong throw.
        if (mMSGpullPushListBean != null) {
            if (mDaoSession != null) {
                mMSGpullPushListBean.setOffset(mMSGpullPushListBean.getSeqNo());
                mMSGpullPushListBean.setLoginId(userid_zuhu);
                mDaoSession.insertOrReplace(mMSGpullPushListBean);

                MSGoffsetBean mMSGoffsetBean = new MSGoffsetBean();
                mMSGoffsetBean.setLoginId(userid_zuhu);
                mMSGoffsetBean.setOffset(mMSGpullPushListBean.getSeqNo());
                List<MSGoffsetBean> msGoffsetBeans = mDaoSession.getMSGoffsetBeanDao().queryBuilder()
                        .where(MSGoffsetBeanDao.Properties.LoginId.eq(userid_zuhu))
                        .limit(1)
                        .list();
                if (msGoffsetBeans != null && msGoffsetBeans.size() > 0) {
                    String mMSGoffsetBeanOffset = mMSGoffsetBean.getOffset();
                    String curoffset = msGoffsetBeans.get(0).getOffset();
                    if (Long.parseLong(curoffset) < Long.parseLong(mMSGoffsetBeanOffset)) {
                        mMSGoffsetBean.setOffset(mMSGoffsetBeanOffset);
                        mDaoSession.insertOrReplace(mMSGoffsetBean);
                    }
                } else {
                    mDaoSession.insertOrReplace(mMSGoffsetBean);
                }
            }
        }
    }


    /**
     * Returns the system-message cursor for this login, or a bean with offset "0" when none is
     * stored. It needs the database opened by init or setDatabase.
     */
    public MSGoffsetBean getMSGmaxoffset() {
        MSGoffsetBean mMSGoffsetBean = new MSGoffsetBean();
        mMSGoffsetBean.setLoginId(userid_zuhu);
        mMSGoffsetBean.setOffset("0");
        List<MSGoffsetBean> msGoffsetBeans = mDaoSession.getMSGoffsetBeanDao().queryBuilder()
                .where(MSGoffsetBeanDao.Properties.LoginId.eq(userid_zuhu))
                .limit(1)
                .list();
        if (msGoffsetBeans != null && msGoffsetBeans.size() > 0) {
            mMSGoffsetBean = msGoffsetBeans.get(0);
        }
        return mMSGoffsetBean;
    }

    /**
     * All system messages of this login, in no specified order.
     */
    public List<MSGpullPushListBean> getdballMSGList() {
        List<MSGpullPushListBean> msGgetBoxListBeans = new ArrayList<>();
        if (mDaoSession != null) {
            msGgetBoxListBeans = mDaoSession.getMSGpullPushListBeanDao().queryBuilder()
                    .where(MSGpullPushListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .list();
        }
        return msGgetBoxListBeans;
    }

    /**
     * System messages of one box for this login, newest timestamp first.
     */
    public List<MSGpullPushListBean> getdballMSGList(String curcode) {
        List<MSGpullPushListBean> msGgetBoxListBeans = new ArrayList<>();
        if (mDaoSession != null) {
            msGgetBoxListBeans = mDaoSession.getMSGpullPushListBeanDao().queryBuilder()
                    .where(MSGpullPushListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(MSGpullPushListBeanDao.Properties.BoxCode.eq(curcode))
                    .orderDesc(MSGpullPushListBeanDao.Properties.Timestamp)
                    .list();
        }
        return msGgetBoxListBeans;
    }

    /**
     * Pages one box's system messages, newest first. With limit 20 and offset 40 it skips the
     * newest 40 and returns the next 20.
     */
    public List<MSGpullPushListBean> getdballMSGList(String curcode, int mlimit, int moffect) {
        List<MSGpullPushListBean> msGgetBoxListBeans = new ArrayList<>();

        if (mDaoSession != null) {
            msGgetBoxListBeans = mDaoSession.getMSGpullPushListBeanDao().queryBuilder()
                    .where(MSGpullPushListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(MSGpullPushListBeanDao.Properties.BoxCode.eq(curcode))
                    .orderDesc(MSGpullPushListBeanDao.Properties.Timestamp)
                    .limit(mlimit)
                    .offset(moffect)
                    .list();

        }
        return msGgetBoxListBeans;
    }

    //最新的消息 取最新的1条数据
    public List<MSGpullPushListBean> getdbnewMSGList(QBCMSGgetBoxListBean curMSGgetBoxListBean) {
        // The result has at most one element, and is empty when the box has no cached messages.
        String curcode = curMSGgetBoxListBean.getBoxCode();
        List<MSGpullPushListBean> msGgetBoxListBeans = new ArrayList<>();
        if (mDaoSession != null) {
            msGgetBoxListBeans = mDaoSession.getMSGpullPushListBeanDao().queryBuilder()
                    .where(MSGpullPushListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(MSGpullPushListBeanDao.Properties.BoxCode.eq(curcode))
                    .orderDesc(MSGpullPushListBeanDao.Properties.Timestamp)
                    .limit(1)
                    .list();
        }
        return msGgetBoxListBeans;
    }

    //获取未读消息个数
    public long getdbnewMSGNum(QBCMSGgetBoxListBean curMSGgetBoxListBean) {
        // Here readFlag is an integer, with 0 counted as unread and 1 written by MSGsetRead,
        // unlike the boolean flag on chat messages.
        String curcode = curMSGgetBoxListBean.getBoxCode();
        long curNum = 0;
        if (mDaoSession != null) {
            curNum = mDaoSession.getMSGpullPushListBeanDao().queryBuilder()
                    .where(MSGpullPushListBeanDao.Properties.LoginId.eq(userid_zuhu))
                    .where(MSGpullPushListBeanDao.Properties.BoxCode.eq(curcode))
                    .where(MSGpullPushListBeanDao.Properties.ReadFlag.eq(0))
                    .count();
        }
        return curNum;
    }

    /**
     * Deletes one box's system messages for this login with bound parameters. The stored cursor
     * row is left untouched.
     */
    public void deletedbnewMSG(QBCMSGgetBoxListBean curMSGgetBoxListBean) {
        String curcode = curMSGgetBoxListBean.getBoxCode();
        if (mDaoSession != null) {
            String sql = "delete from " + mDaoSession.getMSGpullPushListBeanDao().getTablename()
                    + " where "
                    + MSGpullPushListBeanDao.Properties.BoxCode.columnName + "=?"
                    + " and "
                    + MSGpullPushListBeanDao.Properties.LoginId.columnName + "=?";
            mDaoSession.getMSGpullPushListBeanDao().getDatabase().execSQL(sql, new Object[]{curcode, userid_zuhu});
        }
    }


    /**
     * Pulls system messages after the given offset for a user. Each one is stored through
     * saveOneXTMSGList, which advances the cursor, before success. Exceptions are only logged, so
     * the callback is not called in that case.
     */
    public void MSGpullPushList(String userId_zuhu, String midentityType, String offset, String size, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        Map<String, Object> headmap = getHeadMap();
        QBCMSGpullPushListBody mMSGgetBoxListBody = new QBCMSGpullPushListBody();
        mMSGgetBoxListBody.uid = userId_zuhu;
        mMSGgetBoxListBody.offset = offset;
        Call<HttpResult<Object>> repos = getApiServerInstance().pullPushList(headmap, mMSGgetBoxListBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                try {
                    if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                        if (mImDataCallbackInterface != null) {
                            if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                            } else {
                                mImDataCallbackInterface.fail(response.body().getMessage());
                            }
                        }
                    } else {
                        if (mImDataCallbackInterface != null) {
                            List<MSGpullPushListBean> mMSGgetBoxListBeans = mGson.fromJson(mGson.toJson(response.body().getData()), new TypeToken<List<MSGpullPushListBean>>() {
                            }.getType());
                            for (int i = 0; i < mMSGgetBoxListBeans.size(); i++) {
                                saveOneXTMSGList(mMSGgetBoxListBeans.get(i));
                            }
                            mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                        }
                    }
                } catch (Exception e) {
                    Log.e("onResponse: ", e.toString());
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Marks boxes read on the server and marks them read locally in both outcomes, before the
     * result is known. Local marking covers only the first code in the array.
     */
    public void MSGsetRead(String userId_zuhu, String midentityType, String[] codes, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        Map<String, Object> headmap = getHeadMap();
        QBCMSGsetReadBody mMSGsetReadBody = new QBCMSGsetReadBody();
        mMSGsetReadBody.identityType = midentityType;
        mMSGsetReadBody.uid = userId_zuhu;
        mMSGsetReadBody.boxCodeList = codes;
        Call<HttpResult<Object>> repos = getApiServerInstance().setRead(headmap, mMSGsetReadBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (mDaoSession != null) {
                    List<MSGpullPushListBean> msGgetBoxListBeans = new ArrayList<>();
                    msGgetBoxListBeans = mDaoSession.getMSGpullPushListBeanDao().queryBuilder()
                            .where(MSGpullPushListBeanDao.Properties.LoginId.eq(userid_zuhu))
                            .where(MSGpullPushListBeanDao.Properties.BoxCode.eq(codes[0]))
                            .where(MSGpullPushListBeanDao.Properties.ReadFlag.eq(0))
                            .list();
                    for (int i = 0; i < msGgetBoxListBeans.size(); i++) {
                        // Messages whose style code is "8" stay unread locally. Any other message,
                        // including one with no style or no style code, is set to readFlag 1.
                        if (msGgetBoxListBeans.get(i) == null || msGgetBoxListBeans.get(i).getStyleJo() == null || msGgetBoxListBeans.get(i).getStyleJo().getStyleCode() == null || !msGgetBoxListBeans.get(i).getStyleJo().getStyleCode().equals("8")) {
                            msGgetBoxListBeans.get(i).setReadFlag(1);
                            // Re-saving also runs the cursor check. An existing message's seqNo is
                            // not above the stored maximum, so the cursor stays where it is.
                            saveOneXTMSGList(msGgetBoxListBeans.get(i));
                        }
                    }
                }
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mDaoSession != null) {
                    List<MSGpullPushListBean> msGgetBoxListBeans = new ArrayList<>();
                    msGgetBoxListBeans = mDaoSession.getMSGpullPushListBeanDao().queryBuilder()
                            .where(MSGpullPushListBeanDao.Properties.LoginId.eq(userid_zuhu))
                            .where(MSGpullPushListBeanDao.Properties.BoxCode.eq(codes[0]))
                            .where(MSGpullPushListBeanDao.Properties.ReadFlag.eq(0))
                            .list();
                    for (int i = 0; i < msGgetBoxListBeans.size(); i++) {
                        if (msGgetBoxListBeans.get(i) == null || msGgetBoxListBeans.get(i).getStyleJo() == null || msGgetBoxListBeans.get(i).getStyleJo().getStyleCode() == null || !msGgetBoxListBeans.get(i).getStyleJo().getStyleCode().equals("8")) {
                            msGgetBoxListBeans.get(i).setReadFlag(1);
                            saveOneXTMSGList(msGgetBoxListBeans.get(i));
                        }
                    }
                }
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }
    /**
     * Fetches the sensitive-word list in one page by asking for page 1 with size 999999. The type
     * goes in the body's process field, and the data is passed through without caching.
     */
    public void sensitivelist(String type, ImSingleBean.ImDataCallbackInterface mImDataCallbackInterface) {
        Map<String, Object> headmap = getHeadMap();
        QBCSensitivelistBody mQBCSensitivelistBody = new QBCSensitivelistBody();
        mQBCSensitivelistBody.pageSize = 999999;
        mQBCSensitivelistBody.pageIndex = 1;
        mQBCSensitivelistBody.process = type;
        Call<HttpResult<Object>> repos = getApiServerInstance().sensitivelist(headmap, mQBCSensitivelistBody);
        repos.enqueue(new Callback<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                if (response == null || response.body() == null || !response.body().getCode().equals("0") || response.body().getData() == null) {
                    if (mImDataCallbackInterface != null) {
                        if (response == null || response.body() == null || TextUtils.isEmpty(response.body().getMessage())) {
                        } else {
                            mImDataCallbackInterface.fail(response.body().getMessage());
                        }
                    }
                } else {
                    if (mImDataCallbackInterface != null) {
                        mImDataCallbackInterface.success(mGson.toJson(response.body().getData()));
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
                if (mImDataCallbackInterface != null) {
                    if (t instanceof UnknownHostException || t instanceof HttpException) {
                        mImDataCallbackInterface.fail("网络异常,请检查网络环境");
                    } else {
                        mImDataCallbackInterface.fail(t.getMessage());
                    }
                }
            }
        });
    }
}
