/*
 * Static helpers that turn patient list items into QBCPatientInfo objects, format sex codes and
 * ages for display, and read birthday, age and sex out of a 15- or 18-digit identity number. The
 * three single-item converters each copy one source bean type's fields into a new QBCPatientInfo,
 * and the list converters call them once per element. getBirAgeSex and getBirAgeSex_ZhuanZen share
 * the same parsing. Only the _ZhuanZen variant lowers the age by one when this year's birthday has
 * not yet come.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.text.TextUtils;

import com.ak.zjjk.zjjkqbc.activity.main.QBCpmscanlistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCHuanZheBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.github.fenlaza.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QBCUserUtil {
/**
* @不传值返回的是""
* */
public static String getsex(String sexCode) {
    String sex = "";

    if (!StringUtils.isBlank(sexCode) && sexCode.equals("2")) {
        sex = "女";
    }
    if (!StringUtils.isBlank(sexCode) && sexCode.equals("1")) {
        sex = "男";
    }
    if (!StringUtils.isBlank(sexCode) && sexCode.equals("女")) {
        sex = "女";
    }
    if (!StringUtils.isBlank(sexCode) && sexCode.equals("男")) {
        sex = "男";
    }

    return sex;
}

    /**
     * Appends 岁 unless the text already ends with it, so "35" and "35岁" both give "35岁". Blank
     * input gives "".
     */
    public static String getage(String age) {
        String curage = "";
        if (!StringUtils.isBlank(age)) {
            try {
                if (age.endsWith("岁")) {
                    curage = age;
                } else {
                    curage = age + "岁";
                }

            } catch (Exception e) {
                curage = age + "岁";
            }
        }
        return curage;
    }

    /**
     * A null bean gives an empty QBCPatientInfo, not null. This variant also carries clickCode,
     * clickIcon and the count, and it stores the join time as the create time.
     */
    public static QBCPatientInfo getQBCPatientInfo(QBCpmscanlistBean.ListBean mListBean) {
        QBCPatientInfo mQBCPatientInfo = new QBCPatientInfo();
        if(mListBean!=null){
            mQBCPatientInfo.clickCode = mListBean.clickCode;
            mQBCPatientInfo.clickIcon = mListBean.clickIcon;
            mQBCPatientInfo.setPatientUid(mListBean.getPatientUid());
            mQBCPatientInfo.setPatientName(mListBean.getPatientName());
            mQBCPatientInfo.setSpellCode(mListBean.getSpellCode());
            mQBCPatientInfo.setPatientGender(mListBean.getPatientGender());
            mQBCPatientInfo.setPatientAge(mListBean.getPatientAge());
            mQBCPatientInfo.setPatientArchiveId(mListBean.getPatientArchiveId());
            mQBCPatientInfo.setNum_count(mListBean.getNum_count());
            mQBCPatientInfo.setCreateTime(mListBean.getJoinTime());
            mQBCPatientInfo.setActiveStatus(mListBean.getActiveStatus());
            mQBCPatientInfo.setIdCardNo(mListBean.getIdCardNo());
            mQBCPatientInfo.setPatientMobile(mListBean.getPatientMobile());
        }
        return mQBCPatientInfo;
    }

    /**
     * The service object id is used as the archive id, and the service object name fills both the
     * name and the spell code.
     */
    public static QBCPatientInfo getQBCPatientInfo(QBCUserservicelistBean.PatientListBean mListBean) {
        QBCPatientInfo mQBCPatientInfo = new QBCPatientInfo();
        if(mListBean!=null){
            mQBCPatientInfo.setPatientArchiveId(mListBean.getServiceObjectId());
            mQBCPatientInfo.setPatientUid(mListBean.getUid());
            mQBCPatientInfo.setPatientName(mListBean.getServiceObjectName());
            mQBCPatientInfo.setSpellCode(mListBean.getServiceObjectName());
            mQBCPatientInfo.setPatientGender(mListBean.getGender());
            mQBCPatientInfo.setPatientAge(mListBean.getAge());
            mQBCPatientInfo.setPatientArchiveId(mListBean.getServiceObjectId());
            mQBCPatientInfo.setCreateTime(mListBean.getCreateTime());
            mQBCPatientInfo.setActiveStatus(mListBean.getActiveStatus());
            mQBCPatientInfo.setIdCardNo(mListBean.getIdCardNo());
            mQBCPatientInfo.setPatientMobile(mListBean.getPatientMobile());
        }
        return mQBCPatientInfo;
    }

    /**
     * Same mapping as the PatientListBean overload, except that the phone number comes from
     * getMobile.
     */
    public static QBCPatientInfo getQBCPatientInfo_(QBCHuanZheBean.ListBean mListBean) {
        QBCPatientInfo mQBCPatientInfo = new QBCPatientInfo();
        if(mListBean!=null){
            mQBCPatientInfo.setPatientArchiveId(mListBean.getServiceObjectId());
            mQBCPatientInfo.setPatientUid(mListBean.getUid());
            mQBCPatientInfo.setPatientName(mListBean.getServiceObjectName());
            mQBCPatientInfo.setSpellCode(mListBean.getServiceObjectName());
            mQBCPatientInfo.setPatientGender(mListBean.getGender());
            mQBCPatientInfo.setPatientAge(mListBean.getAge());
            mQBCPatientInfo.setPatientArchiveId(mListBean.getServiceObjectId());
            mQBCPatientInfo.setCreateTime(mListBean.getCreateTime());
            mQBCPatientInfo.setActiveStatus(mListBean.getActiveStatus());
            mQBCPatientInfo.setIdCardNo(mListBean.getIdCardNo());
            mQBCPatientInfo.setPatientMobile(mListBean.getMobile());
        }
        return mQBCPatientInfo;
    }

    /**
     * A null list gives an empty list. Each element, even a null one, adds exactly one entry in
     * the same order.
     */
    public static List<QBCPatientInfo> geteHuanZheBean(List<QBCHuanZheBean.ListBean> listBeans) {
        List<QBCPatientInfo> mQBCPatientInfos = new ArrayList<>();
        if(listBeans!=null){
            for(int i = 0;i < listBeans.size();i++){
                QBCPatientInfo patientInfo = getQBCPatientInfo_(listBeans.get(i));
                mQBCPatientInfos.add(patientInfo);
            }
        }
        return mQBCPatientInfos;
    }

    /**
     * Converts PatientListBean items through the matching single-item overload. A null list gives
     * an empty list.
     */
    public static List<QBCPatientInfo> getQBCPatientInfoqbcs(List<QBCUserservicelistBean.PatientListBean> listBeans) {
        List<QBCPatientInfo> mQBCPatientInfos = new ArrayList<>();
        if(listBeans!=null){
            for(int i = 0;i < listBeans.size();i++){
               QBCPatientInfo patientInfo = getQBCPatientInfo(listBeans.get(i));
                mQBCPatientInfos.add(patientInfo);

            }
        }
        return mQBCPatientInfos;
    }
    /**
     * Converts scan-list items through the ListBean overload. A null list gives an empty list.
     */
    public static List<QBCPatientInfo> getQBCPatientInfo(List<QBCpmscanlistBean.ListBean> listBeans) {
        List<QBCPatientInfo> mQBCPatientInfos = new ArrayList<>();
        if(listBeans!=null){
            for(int i = 0;i < listBeans.size();i++){
                QBCPatientInfo patientInfo = getQBCPatientInfo(listBeans.get(i));
                mQBCPatientInfos.add(patientInfo);
            }
        }
        return mQBCPatientInfos;
    }


    // 不做校验，始终返回 true
    public static boolean isSFZ(String idNum) {
        return true;
    }


/**
     * 15位身份证号码：第7、8位为出生年份(两位数)，第9、10位为出生月份，第11、12位代表出生日期，
     * 第15位代表性别，奇数为男，偶数为女。

* 18位身份证号码：第7、8、9、10位为出生年份(四位数)，第11、12位为出生月份，第13、14位代表出生日期，
     * 第17位代表性别，奇数为男，偶数为女。*/
    public static Map<String, String> getBirAgeSex_ZhuanZen(String certificateNo) {
        String birthday = "";
        String age = "";
        String sexCode = "";
        if(StringUtils.isBlank(certificateNo))
            certificateNo = "";
        int year = Calendar.getInstance().get(Calendar.YEAR);
        char[] number = certificateNo.toCharArray();
        boolean flag = true;
        // For 15 characters, every character must be a digit. For 18, the last character is
        // skipped so that it may be a non-digit. flag is tested before it is updated. An earlier
        // non-digit therefore returns an empty map, while a non-digit in the last checked position
        // only leaves flag false, giving a map of empty strings. Any other length skips validation
        // and falls through to empty values.
        if (number.length == 15) {
            for (int x = 0; x < number.length; x++) {
                if (!flag) return new HashMap<String, String>();
                flag = Character.isDigit(number[x]);
            }
        } else if (number.length ==18) {
            for (int x = 0; x < number.length-1; x++) {
                if (!flag)  return new HashMap<String, String>();
                flag = Character.isDigit(number[x]);
            }
        }

        if (flag && certificateNo.length() == 15) {
            // 15-digit numbers carry a two-digit year, so "19" is prefixed. Characters 7–12
            // reading 800101 become 1980-01-01.
            birthday = "19" + certificateNo.substring(6, 8) + "-"
                    + certificateNo.substring(8, 10) + "-"+ certificateNo.substring(10, 12);
            // The last three digits are parsed, but only their parity matters, and it equals the
            // parity of the final digit: odd gives "1" and even gives "2".
            if (Integer.parseInt(certificateNo.substring(certificateNo.length() - 3, certificateNo.length())) % 2 == 0) {
                sexCode = "2";
            } else {
                sexCode = "1";
            }

            // Age here is only the current year minus the birth year. The _ZhuanZen variant
            // corrects it below for a birthday not yet reached.
            age = (year - Integer.parseInt("19" + certificateNo.substring(6, 8))) + "";
        } else if (flag && certificateNo.length() == 18) {
            birthday = certificateNo.substring(6, 10) + "-"+ certificateNo.substring(10, 12) + "-"
                    + certificateNo.substring(12, 14);
            // The substring from length-4 to length-1 is digits 15–17. Its parity equals that of
            // the 17th digit, which sets the sex code.
            if (Integer.parseInt(certificateNo.substring(certificateNo.length() - 4, certificateNo.length() - 1)) % 2 == 0) {
                sexCode = "2";
            } else {
                sexCode = "1";
            }
            age = (year - Integer.parseInt(certificateNo.substring(6, 10))) + "";
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("age",age);
        // 今年生日未到时年龄减一
        String data= QBCDateUtils.formatYY_MM_DD(QBCDateUtils.getCurrentTimeInLong());
        // Today's date is split on "-" and compared by month, then by day, with the birthday.
        // Example: birth month 5 and current month 3 lowers age 40 to 39. The same month with
        // current day 10 and birth day 20 also lowers it. A birthday that has been reached leaves
        // the age unchanged. Both strings need at least three parts.
        if(!TextUtils.isEmpty(data)&&!TextUtils.isEmpty(birthday)){
            String[] size=data.split("-");
            String[] sizebirthday=birthday.split("-");
            if(size.length>2&&sizebirthday.length>2){
                if(Integer.parseInt(size[1])==Integer.parseInt(sizebirthday[1])){//月份等
                    if(Integer.parseInt(size[2])<Integer.parseInt(sizebirthday[2])){//日期小
                        map.put("age",(Integer.parseInt(age)-1)+"");
                    }
                }else if(Integer.parseInt(size[1])<Integer.parseInt(sizebirthday[1])){//月份小
                    map.put("age",(Integer.parseInt(age)-1)+"");
                }
            }
        }
        map.put("birthday", birthday);
        map.put("sexCode", sexCode);
        return map;
    }
    /**
* 15位身份证号码：第7、8位为出生年份(两位数)，第9、10位为出生月份，第11、12位代表出生日期，
     * 第15位代表性别，奇数为男，偶数为女。

* 18位身份证号码：第7、8、9、10位为出生年份(四位数)，第11、12位为出生月份，第13、14位代表出生日期，
     * 第17位代表性别，奇数为男，偶数为女。*/
    public static Map<String, String> getBirAgeSex(String certificateNo) {
        String birthday = "";
        String age = "";
        String sexCode = "";
        if(StringUtils.isBlank(certificateNo))
            certificateNo = "";
        int year = Calendar.getInstance().get(Calendar.YEAR);
        char[] number = certificateNo.toCharArray();
        boolean flag = true;
        if (number.length == 15) {
            for (int x = 0; x < number.length; x++) {
                if (!flag) return new HashMap<String, String>();
                flag = Character.isDigit(number[x]);
            }
        } else if (number.length ==18) {
            for (int x = 0; x < number.length-1; x++) {
                if (!flag)  return new HashMap<String, String>();
                flag = Character.isDigit(number[x]);
            }
        }

        if (flag && certificateNo.length() == 15) {
            birthday = "19" + certificateNo.substring(6, 8) + "-"
                    + certificateNo.substring(8, 10) + "-"+ certificateNo.substring(10, 12);
            if (Integer.parseInt(certificateNo.substring(certificateNo.length() - 3, certificateNo.length())) % 2 == 0) {
                sexCode = "2";
            } else {
                sexCode = "1";
            }

            age = (year - Integer.parseInt("19" + certificateNo.substring(6, 8))) + "";
        } else if (flag && certificateNo.length() == 18) {
            birthday = certificateNo.substring(6, 10) + "-"+ certificateNo.substring(10, 12) + "-"
                    + certificateNo.substring(12, 14);
            if (Integer.parseInt(certificateNo.substring(certificateNo.length() - 4, certificateNo.length() - 1)) % 2 == 0) {
                sexCode = "2";
            } else {
                sexCode = "1";
            }
            age = (year - Integer.parseInt(certificateNo.substring(6, 10))) + "";
        }

        // Same parsing as getBirAgeSex_ZhuanZen, but the age is only the year difference, with no
        // birthday adjustment.
        Map<String, String> map = new HashMap<String, String>();
        map.put("age",age);
        map.put("birthday", birthday);
        map.put("sexCode", sexCode);
        return map;
    }

}
