/*
 * Keeps app-wide static state: server URLs in ApiUrls, build and Huidu types, the platform and
 * tenant terminals, tenant flags, prescribing settings, shared dictionaries and the menu
 * permission tree. initHost resolves server and terminal from system properties first and the
 * qbcConfig preferences second. It has to run before the first request, because the class-load
 * default only knows the property. The helpers turn these values into decisions. The
 * has_*_permission checks search QBCAPPMenuBeans, so they answer false until that list is loaded.
 * All fields are static and mutable and last for the process.
 */
package com.ak.zjjk.zjjkqbc.config;

import android.content.Context;

import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.BuildConfig;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGYSQBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCMarketconfiggetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinchufangRpBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCAPPMenuBean;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCZhuanZenBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.github.fenlaza.util.StringUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * @Description: 全局配置：服务器地址、app类型、租户标识、菜单权限以及各页面共用的状态
 */
public class QBCAppConfig {

    /**
     * 服务器环境的存储：文件 qbcConfig，key SERVICE_TYPE（release/preRelease/debug/ShenXin/Huidu）
     */
    public static final String SP_FILE_CONFIG = "qbcConfig";
    /**
     * initHost compares the stored value with preRelease, debug, ShenXin and Huidu; any other
     * value selects the online servers.
     */
    public static final String SP_SERVICE_TYPE = "SERVICE_TYPE";
    /**
     * 指定服务器根地址（如 http://127.0.0.1:8080）：文件 qbcConfig 的 key SERVICE_URL，
     * 或系统属性 qbc.service.url（属性优先）。有值时所有接口、H5页面都用这个地址
     */
    public static final String SP_SERVICE_URL = "SERVICE_URL";
    public static final String PROPERTY_SERVICE_URL = "qbc.service.url";
    /**
     * 平台 terminal（接口加密的密钥，由服务器分配）：文件 qbcConfig 的 key TERMINAL，
     * 或系统属性 qbc.terminal（属性优先）
     */
    public static final String SP_TERMINAL = "TERMINAL";
    public static final String PROPERTY_TERMINAL = "qbc.terminal";

    /**
     * 当前环境的域名
     */
    public static QBCApiUrls ApiUrls = defaultApiUrls();

    /**
     * 按指定的服务器根地址提供各域名
     */
    public static class QBCHostApiUrls implements QBCApiUrls {
        /**
         * Stored without any trailing slash, so all three URLs can append a path directly.
         */
        private final String baseUrl;

        public QBCHostApiUrls(String baseUrl) {
            // 去掉末尾的 /
            while (baseUrl.endsWith("/")) {
                // Loops, so every trailing slash goes, not just one. A base ending in two slashes
                // ends with none, and h5Url then gives base + "/#" without a doubled slash.
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            this.baseUrl = baseUrl;
        }

        @Override
        public String h5Url() {
            // H5 pages are reached under a "#" fragment of the same host.
            return baseUrl + "/#";
        }

        @Override
        public String microservicesUrl() {
            // microservicesUrl and ubaUrl both return the bare base, so one host serves both.
            return baseUrl;
        }

        @Override
        public String ubaUrl() {
            return baseUrl;
        }
    }

    private static QBCApiUrls defaultApiUrls() {
        // Runs when ApiUrls is initialised at class load, before any Context exists, so only the
        // system property is checked and it is trimmed before use. Without the property, the
        // online servers are used until initHost replaces ApiUrls, which it does on every call.
        String url = System.getProperty(PROPERTY_SERVICE_URL);
        if (!StringUtils.isBlank(url)) {
            return new QBCHostApiUrls(url.trim());
        }
        return new QBCOnlineApiUrls();
    }

    /**
     * 按存储的服务器环境选择域名，须在发出请求前调用
     */
    public static void initHost(Context context) {
        // The system property wins; the stored SERVICE_URL is read only when the property is
        // blank.
        String url = System.getProperty(PROPERTY_SERVICE_URL);
        if (StringUtils.isBlank(url)) {
            url = (String) SPUtils.get(context, SP_FILE_CONFIG, SP_SERVICE_URL, "");
        }
        String ter = System.getProperty(PROPERTY_TERMINAL);
        if (StringUtils.isBlank(ter)) {
            ter = (String) SPUtils.get(context, SP_FILE_CONFIG, SP_TERMINAL, "");
        }
        // terminal is overwritten only by a non-blank value; otherwise the earlier value stays.
        if (!StringUtils.isBlank(ter)) {
            terminal = ter.trim();
        }
        // 未选租户前（登录时）租户 terminal 同平台 terminal
        if (StringUtils.isBlank(terminal_zh)) {
            // Only a blank tenant terminal is filled, so a tenant terminal set after login
            // survives later calls to initHost.
            terminal_zh = terminal;
        }
        String type = (String) SPUtils.get(context, SP_FILE_CONFIG, SP_SERVICE_TYPE, "");
        // Reset on every call, so switching away from Huidu turns the X-ZJ-STATUS header off
        // again.
        appHuiduType = 0;
        // A custom server URL beats any stored environment type and counts as build type 3.
        if (!StringUtils.isBlank(url)) {
            ApiUrls = new QBCHostApiUrls(url.trim());
            appBuildType = 3;
        } else if ("preRelease".equals(type)) {
            ApiUrls = new QBCPreApiUrls();
            appBuildType = 2;
        } else if ("debug".equals(type)) {
            ApiUrls = new QBCTestApiUrls();
            appBuildType = 3;
        } else if ("ShenXin".equals(type)) {
            // 深信/华为
            ApiUrls = new QBCHwApiUrls();
            appBuildType = 4;
        } else if ("Huidu".equals(type)) {
            // 正式(灰度)：正式地址，请求头带 X-ZJ-STATUS
            ApiUrls = new QBCOnlineApiUrls();
            appHuiduType = 1;
            appBuildType = 1;
        } else {
            // An unknown or missing type falls back to the online servers as build type 1.
            ApiUrls = new QBCOnlineApiUrls();
            appBuildType = 1;
        }
    }

    /**
     * 1 正式，2 测试，3 开发，4 深信/华为；2~4 时验证码接口返回的验证码直接填入
     */
    public static int appBuildType = 1;
    /**
     * 1 时请求头带 X-ZJ-STATUS: blue（灰度）
     */
    public static int appHuiduType = 0;

    /**
     * app类型（与打包的 flavor 对应）
     */
    public static final String QBC_SET = "project_qbc_set";
    public static final String QBC_PT = "project_qbc_pt";
    public static final String QBC_CFLZPT = "project_qbc_cflzpt";
    public static final String QBC_HY = "project_qbc_hy";
    public static final String QBC_HSSZYYY = "project_qbc_hsszyyy";
    public static final String QBC_SEY = "project_qbc_sey";
    public static final String QBC_SEYPT = "project_qbc_seypt";
    public static final String QBC_LQ = "project_qbc_lq";
    public static final String QBC_SRM = "project_qbc_srm";
    public static final String QBC_NP = "project_qbc_np";
    public static final String QBC_BD = "project_qbc_bd";

    /**
     * Returns the build flavor, which the QBC_* constants are compared against.
     */
    public static String getappType() {
        return BuildConfig.FLAVOR;
    }

    /**
     * 平台类的app可以切换租户
     */
    public static boolean canChangeZuhu() {
        return getappType().equals(QBC_SET) || getappType().equals(QBC_PT)
                || getappType().equals(QBC_SEYPT) || getappType().equals(QBC_CFLZPT);
    }

    /**
     * 终端：平台 terminal，租户 terminal_zh（存于 terminal_zh_sp）
     */
    public static String terminal = "";
    /**
     * Starts empty; initHost copies terminal into it while it is blank.
     */
    public static String terminal_zh = "";
    public static final String terminal_zh_sp = "terminal_zh_sp";
    /**
     * 上次登录的手机号（文件名和key都是它）
     */
    public static final String old_phone = "old_phone";
    /**
     * IM 操作人身份：医生
     */
    public static String identType = "ZJ-PUB-D";
    public static String CLIENTID = "YOUR_CLIENT_ID";
    public static String Wxid = "YOUR_WX_APP_ID";

    /**
     * 租户标识，登录后按 terminal_zh 设置
     */
    public static boolean is_chufangliuzhuan_zuhu = false;
    public static boolean is_shirenmin_zuhu = false;
    public static boolean is_shengeryuan_zuhu = false;
    public static boolean is_xianghe_zuhu = false;
    public static boolean is_hengshui_zuhu = false;
    public static boolean is_nanpi_zuhu = false;
    public static boolean is_shengertong_zuhu = false;
    public static boolean is_hengshuirenmin_zuhu = false;
    public static boolean is_baodingshidiyizhongxinyiyuan_zuhu = false;
    public static boolean is_252_zuhu = false;

    /**
     * 请求id：日期 + uuid的md5 + 三位随机数
     */
    public static String getRequestId() {
        // The date part is always ten characters in yyyy-MM-dd form.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Calendar.getInstance().getTime());
        // An MD5 of a random UUID gives 32 lowercase hex characters, or nothing if hashing fails.
        String uniqueId = md5(UUID.randomUUID().toString());
        // nextInt(899) yields 0 to 898, so the suffix runs from 100 to 998 and always has three
        // digits.
        int suijishu = new Random().nextInt(899) + 100;
        // Plain concatenation with no separator: 10 + 32 + 3 = 45 characters on the normal path.
        return date + uniqueId + suijishu;
    }

    private static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0 to 255 before formatting, so a
                // byte of -1 becomes 255, written ff.
                String hex = Integer.toHexString(b & 0xff);
                // Values below 16 get a leading zero, so every byte takes exactly two characters;
                // 0x0a becomes 0a, not a.
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            // On any failure, such as a missing algorithm or charset, the trace is printed and no
            // hash is returned, so getRequestId still yields the date and the suffix.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 参数分发：参数编码、值（接口 externalparmget 取得），ownerType 为项目级
     */
    public static final String XMJ = "XMJ";
    public static final String CANSHUFENFA_TUIFEICode = "RefundConfig";
    public static String CANSHUFENFA_TUIFEI = "";
    public static final String CANSHUFENFA_COSCode = "NewStorageBucket";
    public static String CANSHUFENFA_COS = "";
    public static final String CANSHUFENFA_PICCode = "PictureCompliance";
    public static String CANSHUFENFA_PIC = "";
    public static String CANSHUFENFA_PIC_HEGUI = "0";
    public static final String HELIYONGYAO_Code = "RationalDrugUse";
    public static String HELIYONGYAO_Type = "0";
    public static final String CANSHUFENFA_YIBAOCode = "MedicalInsurance";
    public static String CANSHUFENFA_YIBAO = "0";
    public static final String CANSHUFENFA_QRCODECode = "QrCodeType";
    public static String CANSHUFENFA_QRCODE = "0";
    public static final String CANSHUFENFA_PINGJIAUICode = "EvaluateUi";
    public static String CANSHUFENFA_PINGJIAUI = "0";
    public static String CANSHUFENFA_CA = "0";
    /**
     * 文件转换（私有文件取访问地址）的接口路径
     */
    public static String transformUrl = "zj-infra/file/transform";
    /**
     * 问诊文件是否按私有签名上传
     */
    public static boolean Wenzhen_Sign = true;

    /**
     * 电子签名：app_allow 为 true 时跳过签名（由服务器配置开启），QBCCaNoSecret 为免密签名
     */
    public static boolean app_allow = false;
    public static boolean QBCCaNoSecret = false;

    /**
     * 开方：类型（1 院内，2 外购）、来源、双通道、续方租户、相和类型
     */
    public static String QBC_Kaifang_Type = "";
    public static String QBC_Kaifang_sourceType = "";
    public static String QBC_Shuangtongdao_Type = "";
    public static String QBC_Xufang_preTenantId = "";
    public static String QBC_Yaopin_Xianghe_Type = "";
    public static String QBC_Yaopin_Xianghe_Name = "";
    public static String QBC_binglizhenduan_Type = "";
    public static String QBC_fuzhuzhenduan_Type = "0";
    public static String QBC_fuzhuzhenduan_Name = "辅助诊断";
    public static String QBC_null_hideZhenduan = "0";
    public static String IS_XuNiYaoFang = "0";
    public static boolean IS_YaoPinShuMing = false;
    public static boolean kaifang_needkucun = false;
    public static boolean kaifang_needkucun_zy = false;
    public static String kaifang_orderValidityFlag = "";
    public static String kaifang_orderOtherValidity = "";
    public static String kaifang_checkValidityFlag = "";
    public static String kaifang_checkOtherValidity = "";
    public static String pharmacistCancelFlag = "0";
    public static float pharmacistCancelHour = 0;
    /**
     * Both shared lists start empty rather than null.
     */
    public static List<QBCYaopinchufangRpBean> chufangRpList = new ArrayList<>();
    public static List<QBCZhongyao_Type_Bean> zhongyao_type_beans = new ArrayList<>();
    /**
     * These shared beans start null, so readers must check them before use.
     */
    public static QBCCancel_listBean qbcyaofang_single;
    public static QBCGetdialogueBean qbcGetdialogueBean_single;
    public static QBCGYSQBean appQBCGYSQBean;
    public static QBCMarketconfiggetBean singleQBCMarketconfiggetBean;
    /**
     * Starts as a fresh instance, unlike the shared beans above.
     */
    public static QBCH5Bean qbch5Bean = new QBCH5Bean();

    /**
     * 院内开方
     */
    public static boolean kaifangisyuannei() {
        // Constant-first equals, so a null QBC_Kaifang_Type reads as not in-hospital.
        return "1".equals(QBC_Kaifang_Type);
    }

    /**
     * 院内开方且需要库存时，库存走接口查询
     */
    public static boolean useKucunjiekou() {
        // True only when QBC_Kaifang_Type is "1" and is_shengeryuan_zuhu is set.
        return kaifangisyuannei() && is_shengeryuan_zuhu;
    }

    /**
     * 辅助诊断可加前缀后缀
     */
    public static boolean showqianzhui() {
        // Same null-tolerant check on QBC_fuzhuzhenduan_Type, which starts as "0".
        return "1".equals(QBC_fuzhuzhenduan_Type);
    }

    /**
     * 处方流转方式：0 院内外购都支持，1 都不支持，2 只支持院内，3 只支持外购。
     * 机构信息在时支持院内，有续方租户时支持外购
     */
    public static String getchufangliuzhuanType(QBCorgmanagegetBean mQBCorgmanagegetBean) {
        // In-hospital needs both the bean and its sysStdOrgDictResp to be present.
        boolean yuannei = mQBCorgmanagegetBean != null && mQBCorgmanagegetBean.sysStdOrgDictResp != null;
        // Checked only after the in-hospital test passes, so a null bean or dict never reaches
        // getPreTenantId.
        boolean waigou = yuannei && !StringUtils.isBlank(mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId());
        // A null bean gives "1". A dict with a blank preTenantId gives "2". A dict with a
        // preTenantId gives "0".
        if (yuannei && waigou) {
            return "0";
        } else if (yuannei) {
            return "2";
        } else if (waigou) {
            return "3";
        }
        return "1";
    }

    /**
     * 药品类型中属于给定大类（A 西药，C 中药）的项
     */
    public static List<QBCZhongyao_Type_Bean> getyaopinleixing(List<QBCZhongyao_Type_Bean> curdatas, String type) {
        List<QBCZhongyao_Type_Bean> datas = new ArrayList<>();
        // Null input yields a new empty list, never null.
        if (curdatas == null) {
            return datas;
        }
        for (QBCZhongyao_Type_Bean bean : curdatas) {
            // Prefix match on deptTypeClass: type "A" keeps "A1" and "AB" but not "BA". Null beans
            // and null classes are skipped, and the input order is kept.
            if (bean != null && bean.deptTypeClass != null && bean.deptTypeClass.startsWith(type)) {
                datas.add(bean);
            }
        }
        return datas;
    }

    /**
     * 辅助诊断：逗号分隔的名称和编码 转 诊断列表
     */
    public static List<QBCDictlistBean.ListBean> fuzhuzhenduan_zhuanhuan(String names, String codes) {
        List<QBCDictlistBean.ListBean> list = new ArrayList<>();
        // No codes means no diagnoses, even when names are given.
        if (StringUtils.isBlank(codes)) {
            return list;
        }
        // String.split drops trailing empty parts, so "c1,c2," gives two codes.
        String[] codeArr = codes.split(",");
        String[] nameArr = StringUtils.isBlank(names) ? new String[0] : names.split(",");
        // Codes decide the count, and names pair with them by position. Codes "c1,c2" with names
        // "n1" give (c1, n1) and c2 with an empty name.
        for (int i = 0; i < codeArr.length; i++) {
            QBCDictlistBean.ListBean bean = new QBCDictlistBean.ListBean();
            bean.setIcd10Code(codeArr[i]);
            bean.setIcd10Name(i < nameArr.length ? nameArr[i] : "");
            list.add(bean);
        }
        return list;
    }

    /**
     * 人员类型字典（首页取得）
     */
    public static List<QBCCancel_listBean> STAFF_TYPE_listBeans = new ArrayList<>();

    /**
     * 人员类型编码 转 名称，没有时返回编码
     */
    public static String getSTAFFName(String code) {
        // The first bean whose dictCode equals the code wins. A null code never matches and comes
        // back as null.
        if (STAFF_TYPE_listBeans != null) {
            for (QBCCancel_listBean bean : STAFF_TYPE_listBeans) {
                if (bean != null && code != null && code.equals(bean.getDictCode())) {
                    return bean.getDictValue();
                }
            }
        }
        return code;
    }

    /**
     * 其它页面共用的状态
     */
    public static String PDF_URL = "";
    public static String writeFlag = "0";
    public static String videoType_chat = "0";
    public static String Scan_Type = "0";
    public static String MSG_H5OPENAPP = "";
    public static String xiazaidizhiUrl = "";
    public static String singleDialoguleId = "";
    public static String QBC_renlian_patientId = "";
    public static String QBC_Shuangxiangzhuanzhen_Id = "";
    public static QBCZhuanZenBean QBC_Shuangxiangzhuanzhen_item;
    public static boolean startHuanzhegongguan = false;
    /**
     * 0 普通机构，1 管理机构（orgType 9999）
     */
    public static int QBC_Jigoujuese = 0;

    /**
     * 菜单权限（登录后取得并缓存于 SPUtils 文件 QBCAPPMenuBeans）
     */
    public static List<QBCAPPMenuBean> QBCAPPMenuBeans = new ArrayList<>();
    /**
     * Each of these fields is written by its has_*_permission check and holds the found menu
     * entry, or null when the check fails. It is current only right after that call.
     */
    public static QBCAPPMenuBean.ChildrenBean zhuyuanMenuBean;
    public static QBCAPPMenuBean.ChildrenBean menzhenMenuBean;
    public static QBCAPPMenuBean.ChildrenBean guanliMenuBean;
    public static QBCAPPMenuBean.ChildrenBean biaoqianMenuBean;
    public static QBCAPPMenuBean.ChildrenBean qitaMenuBean;
    public static QBCAPPMenuBean.ChildrenBean zhuyuanMenuBean_manbing;
    public static QBCAPPMenuBean.ChildrenBean menzhenMenuBean_manbing;
    public static QBCAPPMenuBean.ChildrenBean huanzheguanli;
    public static QBCAPPMenuBean.ChildrenBean ManBing;
    public static QBCAPPMenuBean.ChildrenBean GaoWei;
    public static QBCAPPMenuBean.ChildrenBean QianYue;

    /**
     * 菜单权限编码
     */
    private static final String CODE_PATIENT_ZHUYUAN = "AN-D-ACCESS-009";
    private static final String CODE_PATIENT_MENZHEN = "AN-D-ACCESS-010";
    private static final String CODE_PATIENT_ZHUANBING = "AN-D-ACCESS-011";
    private static final String CODE_PATIENT_BIAOQIAN = "AN-D-ACCESS-012";
    private static final String CODE_PATIENT_QITA = "AN-D-ACCESS-016";
    private static final String CODE_PATIENT_MENZHEN_MANBING = "AN-D-ACCESS-017";
    private static final String CODE_PATIENT_ZHUYUAN_MANBING = "AN-D-ACCESS-018";
    private static final String CODE_HUANZHEGUANLI = "AN-D-M7-002";
    private static final String CODE_MANBING_MB = "AN-D-M5-001";
    private static final String CODE_MANBING_GW = "AN-D-M5-002";
    private static final String CODE_MANBING_QY = "AN-D-M7-005";
    private static final String CODE_XIYAO = "AN-D-BTN-002";
    private static final String CODE_ZHONGYAO = "AN-D-BTN-003";
    private static final String CODE_SHUANGTONGDAO = "AN-D-BTN-004";
    private static final String CODE_JIANCHAJIANYAN = "AN-D-BTN-005";
    private static final String CODE_XIANXIAYIZHU = "AN-D-BTN-006";
    private static final String CODE_XIEBINGLI = "AN-D-BTN-007";
    private static final String CODE_SHAICHADENGJI = "AN-D-BTN-008";
    private static final String CODE_YAOQING = "AN-D-BTN-009";
    private static final String CODE_USERVIDEO = "AN-D-BTN-010";
    private static final String CODE_HOMEVIDEO = "AN-D-BTN-011";
    private static final String CODE_EDITINFO = "AN-D-BTN-012";
    private static final String CODE_HULI = "AN-D-BTN-013";

    /**
     * 在菜单（含子菜单）中找给定编码的子菜单项
     */
    private static QBCAPPMenuBean.ChildrenBean findMenu(String code) {
        // A null menu list means no permission at all.
        if (QBCAPPMenuBeans == null) {
            return null;
        }
        for (QBCAPPMenuBean menuBean : QBCAPPMenuBeans) {
            // Only the children of each top-level entry are searched, one level deep; top-level
            // codes themselves are not matched here.
            if (menuBean == null || menuBean.getChildren() == null) {
                continue;
            }
            for (QBCAPPMenuBean.ChildrenBean childrenBean : menuBean.getChildren()) {
                // The first match in list order is returned. code must not be null, since equals
                // is called on it.
                if (childrenBean != null && code.equals(childrenBean.getResourceCode())) {
                    return childrenBean;
                }
            }
        }
        return null;
    }

    private static boolean hasMenu(String code) {
        // Children are searched first, then the top-level entries' own codes, so a code counts at
        // either level.
        if (findMenu(code) != null) {
            return true;
        }
        if (QBCAPPMenuBeans != null) {
            for (QBCAPPMenuBean menuBean : QBCAPPMenuBeans) {
                if (menuBean != null && code.equals(menuBean.getResourceCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean has_Patientzhuyuan_permission() {
        // Overwrites zhuyuanMenuBean on every call, with null when the code is absent.
        zhuyuanMenuBean = findMenu(CODE_PATIENT_ZHUYUAN);
        return zhuyuanMenuBean != null;
    }

    public static boolean has_Patientmenzhen_permission() {
        menzhenMenuBean = findMenu(CODE_PATIENT_MENZHEN);
        return menzhenMenuBean != null;
    }

    public static boolean has_Patientzhuanbing_permission() {
        // This check fills guanliMenuBean.
        guanliMenuBean = findMenu(CODE_PATIENT_ZHUANBING);
        return guanliMenuBean != null;
    }

    public static boolean has_Patientbiaoqian_permission() {
        biaoqianMenuBean = findMenu(CODE_PATIENT_BIAOQIAN);
        return biaoqianMenuBean != null;
    }

    public static boolean has_Patientqita_permission() {
        qitaMenuBean = findMenu(CODE_PATIENT_QITA);
        return qitaMenuBean != null;
    }

    public static boolean has_Patientzhuyuan_permission_manbing() {
        zhuyuanMenuBean_manbing = findMenu(CODE_PATIENT_ZHUYUAN_MANBING);
        return zhuyuanMenuBean_manbing != null;
    }

    public static boolean has_Patientmenzhen_permission_manbing() {
        menzhenMenuBean_manbing = findMenu(CODE_PATIENT_MENZHEN_MANBING);
        return menzhenMenuBean_manbing != null;
    }

    public static boolean has_huanzheguanli_permission_manbing() {
        huanzheguanli = findMenu(CODE_HUANZHEGUANLI);
        return huanzheguanli != null;
    }

    public static boolean has_ManBing_mb_permission() {
        ManBing = findMenu(CODE_MANBING_MB);
        return ManBing != null;
    }

    public static boolean has_ManBing_gw_permission() {
        GaoWei = findMenu(CODE_MANBING_GW);
        return GaoWei != null;
    }

    public static boolean has_ManBing_qy_permission() {
        QianYue = findMenu(CODE_MANBING_QY);
        return QianYue != null;
    }

    /**
     * The button checks go through hasMenu, so they also match top-level entries and store
     * nothing.
     */
    public static boolean has_Xiyao_permission() {
        return hasMenu(CODE_XIYAO);
    }

    public static boolean has_Zhongyao_permission() {
        return hasMenu(CODE_ZHONGYAO);
    }

    public static boolean has_Shuangtongdao_permission() {
        return hasMenu(CODE_SHUANGTONGDAO);
    }

    public static boolean has_JianchaJianyan_permission() {
        return hasMenu(CODE_JIANCHAJIANYAN);
    }

    public static boolean has_Xianxiayizhu_permission() {
        return hasMenu(CODE_XIANXIAYIZHU);
    }

    public static boolean has_Xiebingli_permission() {
        return hasMenu(CODE_XIEBINGLI);
    }

    public static boolean has_Shaichadengji_permission() {
        return hasMenu(CODE_SHAICHADENGJI);
    }

    public static boolean has_yaoqing_permission() {
        return hasMenu(CODE_YAOQING);
    }

    public static boolean has_UserVideo_permission() {
        return hasMenu(CODE_USERVIDEO);
    }

    public static boolean has_HomeVideo_permission() {
        return hasMenu(CODE_HOMEVIDEO);
    }

    public static boolean has_EditInfo_permission() {
        return hasMenu(CODE_EDITINFO);
    }

    /**
     * 护理菜单：有护理权限，或当前用户为护士
     */
    public static boolean hashulimenu(Context context) {
        // The menu code alone is enough; otherwise the stored staff type decides.
        if (hasMenu(CODE_HULI)) {
            return true;
        }
        String staffType = QBCUserInfoBean.getQBCUserInfoBean(context).getStaffType();
        // Substring test: any staff type that contains NURSE, anywhere and with that exact case,
        // opens the menu. A null staff type does not.
        return staffType != null && staffType.contains("NURSE");
    }
}
