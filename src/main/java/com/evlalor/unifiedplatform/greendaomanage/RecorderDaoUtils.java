/*
 * Keeps a local table of audio recordings tied to orders and matches those rows with .aac/.mp3
 * files in one external-storage directory. Each record's RecId is orderId + "_" + sortNo, and the
 * same RecId is the audio file's name, so lookups by order, by record and by file path all turn on
 * that key. Reads query the session's RecorderOrderModelDao directly, while inserts, updates and
 * deletes go through GreenDaoManager with callbacks that only log. Most read methods return the
 * records as a Gson JSON string, with an empty list serialized when nothing matches.
 */
package com.evlalor.unifiedplatform.greendaomanage;

import android.os.Environment;

import com.evlalor.unifiedplatform.greendao.gen.RecorderOrderModelDao;
import com.evlalor.unifiedplatform.model.RecorderOrderModel;
import com.evlalor.unifiedplatform.utils.DateUtils;
import com.evlalor.unifiedplatform.utils.GsonUtils;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description: 录音存储本地（数据库存储已录制文件）
 **/
public class RecorderDaoUtils {
    /**
     * Read once when the class loads; every path from existRecFile and getCompletePath starts
     * here, and the trailing slash lets a file name be appended directly.
     */
    private static String mDir = Environment.getExternalStorageDirectory() + "/ih/real/myaudio/";//本地录制文件路径

    /**
     * 根据订单id创建新的录音记录数据
     *
     * @param orderId  订单id
     * @return Model层数据
     */
    public static RecorderOrderModel createNewRecorderByOrderId(String orderId) {
        LogUtil.e("---RecorderDaoUtils 录音数据库操作类---createNewRecorderByOrderId--------返回RecId给调用者 -- orderId = " + orderId);

        // The model is only built here, not stored; the caller must pass it to
        // insertOrUpdateRecordItemData to persist it.
        RecorderOrderModel firstItem = new RecorderOrderModel();
        firstItem.setOrderId(orderId);//设置订单id
        firstItem.setCreateTime(DateUtils.formatDefault(new Date()));//创建数据操作时间

        //1.根据orderId去数据库中检索，检查是否有该订单下的
        List<RecorderOrderModel> localMsglist = RecorderDaoUtils.getRecorderOrderlDao().queryBuilder()
                .where(RecorderOrderModelDao.Properties.OrderId.eq(orderId)).list();

        // Example: order "A1" already has rows with sortNo 0 and 1, so the maximum is 1 and the
        // new record gets RecId "A1_2" and sortNo 2; an order with no rows gets "A1_0" and sortNo
        // 0.
        if (localMsglist != null && localMsglist.size() > 0) {//有orderId相同的

            //2.拿到当前订单位于数据库中所有录音条目中的SortNo最大的录音条目
            RecorderOrderModel recorderOrderModel = RecorderDaoUtils.queryMaxSortNoMsgByOrderId(orderId);

            // Null comes from queryMaxSortNoMsgByOrderId, which skips its query when
            // StringUtils.isEmptyWithNullStr rejects the orderId, even if the first query matched
            // rows; the record then gets sortNo 1.
            if(recorderOrderModel!=null){//最大的
                //3，订单id已存在，设置之前最大的sortNo+1
                int newSortNo = recorderOrderModel.getSortNo()+1;
                firstItem.setRecId(orderId + "_" + newSortNo);//设置订单唯一标识
                firstItem.setSortNo(newSortNo);
            }else{//数据库中没有最大的SortNo，加一条新的并自定义设置SortId 是1
                //3，数据库中没有最大的SortNo，加一条新的并自定义设置SortId 是1
                firstItem.setRecId(orderId + "_" + 1);//设置订单唯一标识
                firstItem.setSortNo(1);
            }
        } else {//没有orderId相同的，则这次为订单首次提供录音
            //4,订单id在数据库中不存在,这次提出的录音为首次提出的,则录音顺序排在0位
            firstItem.setRecId(orderId + "_" + 0);//设置订单唯一标识
            firstItem.setSortNo(0);
        }
        return firstItem;
    }

    /**
     * 根据订单id获取订单下录音文件(数据源是数组型List)
     *
     * @param orderId 订单id
     */
    public static List<RecorderOrderModel> getAllFileListByOrderId(String orderId) {
        LogUtil.e("---RecorderDaoUtils 录音数据库操作类---getAllFileListByOrderId--------根据订单号id获取对应的录音总数据（数组形式List）--orderId = " + orderId);
        List<RecorderOrderModel> list;

        // An empty orderId returns an empty list without querying, so callers get a non-null list
        // in every case.
        if (StringUtils.isEmptyWithNullStr(orderId)) {
            list = new ArrayList<>();
        } else {

            list = getRecorderOrderlDao().queryBuilder()
                    .where(RecorderOrderModelDao.Properties.OrderId.eq(orderId)).list();

            //检查list是否为空
            if (list == null || list.size() <= 0) {
                list = new ArrayList<>();
            }
        }
        return list;
    }

    /**
     * 判断当前订单是否有未上传至服务器的本地录音（根据orderId）（若有，需填充RecorderOrderModel）
     * @param orderId 订单id
     * @return 当前订单效验后的录音列表
     */
    public static String checkExistRecordFileByOrderId(String orderId) {
        LogUtil.e("---RecorderDaoUtils 录音数据库操作类---checkExistRecordFileByOrderId--------判断订单号下是否有本地录音未上传到服务----orderId = " + orderId);

        List<RecorderOrderModel> dataList = getAllFileListByOrderId(orderId);

        if (dataList != null && dataList.size()>0){//数据库中含有
            //遍历循环这些数据，判断本地是否有对应的录音文件，如果有，则给录音记录本地文件填充路径
            for(int i = 0;i<dataList.size();i++){

                RecorderOrderModel recorderOrderModel = dataList.get(i);
                //文件名为录音记录id，filename------> recId.aac
                if(existRecFile(recorderOrderModel.getRecId())){
                    recorderOrderModel.setLocalUrl(getCompletePath(recorderOrderModel.getRecId()));
                }

                dataList.set(i,recorderOrderModel);
            }
            return GsonUtils.toJsonString(dataList);
        }else{//数据库中不含有
            //判断录音目录中是否有以订单号命名的文件（默认格式：订单号.aac)，如果有，则新建录音记录
            List<RecorderOrderModel> tempList = new ArrayList<>();
            // Fallback for a recording saved under the bare order number: since the order has no
            // rows, createNewRecorderByOrderId yields RecId orderId_0 with sortNo 0, and start and
            // end are both set to now. The record goes into the JSON only and is not stored.
            if (existRecFile(orderId)) {
                RecorderOrderModel mFillOldRecorderOrderModel = createNewRecorderByOrderId(orderId);
                mFillOldRecorderOrderModel.setStartTime(DateUtils.formatDefault(new Date()));
                mFillOldRecorderOrderModel.setEndTime(DateUtils.formatDefault(new Date()));
                mFillOldRecorderOrderModel.setLocalUrl(getCompletePath(orderId));
                tempList.add(mFillOldRecorderOrderModel);
            }
            return GsonUtils.toJsonString(tempList);
        }
    }

    /**
     * 根据订单id获取订单下录音文件
     *
     * @param orderId 订单id
     * @return 录音总数据（数组形式String）
     */
    public static String getAllFileByOrderId(String orderId) {
        LogUtil.e("---RecorderDaoUtils 录音数据库操作类---getAllFileByOrderId--------根据订单号id获取对应的录音总数据（数组形式String）---orderId = " + orderId);

        List<RecorderOrderModel> tempList = new ArrayList<>();

        // Serializes the same result as getAllFileListByOrderId: an empty list for an empty
        // orderId or no matches, otherwise every row for that order.
        if (StringUtils.isEmptyWithNullStr(orderId)) {
            return GsonUtils.toJsonString(tempList);
        } else {

            //1.根据orderId去数据库中检索，检查是否有该订单下的
            List<RecorderOrderModel> localMsglist =  getAllFileListByOrderId(orderId);

            if (localMsglist != null && localMsglist.size() > 0) {//有orderId相同的
                return GsonUtils.toJsonString(localMsglist);
            }else{
                return GsonUtils.toJsonString(tempList);
            }
        }
    }

    /**
     * 获取所有的录音总数据（数组形式String）
     */
    public static String getAllAudioFile() {
        LogUtil.e("---RecorderDaoUtils 录音数据库操作类---getAllAudioFile--------获取所有的录音总数据（数组形式String）");

        List<RecorderOrderModel> tempList = new ArrayList<>();

        //1.查询数据库中所有的录音记录
        List<RecorderOrderModel> localMsglist = getRecorderOrderlDao().queryBuilder().list();

        if (localMsglist != null && localMsglist.size() > 0) {//有录音记录
            return GsonUtils.toJsonString(localMsglist);
        }else{
            return GsonUtils.toJsonString(tempList);
        }

    }

    /**
     * 根据订单id获取订单下录音文件总数量（int）
     *
     * @param orderId 订单id
     * @return 根据订单id获取订单下录音文件总数量（int）
     */
    public static int getFileAmountByOrderId(String orderId) {
        LogUtil.e("---RecorderDaoUtils 录音数据库操作类---getFileAmountByOrderId--------根据订单号id获取对应的录音文件总数量(int)--orderId = " + orderId);

        //1.根据orderId去数据库中检索，检查是否有该订单下的
        List<RecorderOrderModel> allFileByOrderId = getAllFileListByOrderId(orderId);

        // The count is the list size, so an empty orderId or an order with no rows yields 0.
        if (allFileByOrderId != null && allFileByOrderId.size() > 0) {//有orderId相同的
            return allFileByOrderId.size();
        }else{
            return 0;
        }
    }

    /**
     * 根据录音记录id（订单号_序列号）获取单条录音记录数据
     *
     * @param recId 录音记录id（订单号_序列号）
     */
    public static RecorderOrderModel getFileByRecId(String recId) {
        LogUtil.e("---RecorderDaoUtils 录音数据库操作类---getFileByRecId--------根据录音记录id（订单号_序列号）获取单条录音记录数据--recId = " + recId);
        // RecId is meant to identify one row, so the first match is taken; null when none is
        // found.
        List<RecorderOrderModel> localMsglist = RecorderDaoUtils.getRecorderOrderlDao().queryBuilder()
                .where(RecorderOrderModelDao.Properties.RecId.eq(recId)).list();
        return (localMsglist != null && localMsglist.size() > 0) ? localMsglist.get(0) : null;
    }

    /**
     * 插入或更新录音条目数据
     * recId为主键
     *
     * @param itemData RecorderOrderModel层数据
     */
    public static void insertOrUpdateRecordItemData(RecorderOrderModel itemData) {
        // Chooses update or insert by querying the RecId first; itemData must be non-null with its
        // RecId set. The callbacks only log, so the caller learns nothing of success or failure.
        List<RecorderOrderModel> localMsglist = RecorderDaoUtils.getRecorderOrderlDao().queryBuilder()
                .where(RecorderOrderModelDao.Properties.RecId.eq(itemData.getRecId())).list();
        if (localMsglist != null && localMsglist.size() > 0) {
            GreenDaoManager.getInstance().updateAsyncSingle(itemData, new DbCallBack() {
                @Override
                public void doDbSuccess() {
                    LogUtil.e("-----RecorderDaoUtils 录音数据库操作类----updateAsyncSingle-- -- 更新----  doDbSuccess -- 更新完毕 -- 成功,recId = " + itemData.getRecId());
                }

                @Override
                public void doDbFailed() {
                    LogUtil.e("-----RecorderDaoUtils 录音数据库操作类----updateAsyncSingle-- -- 更新----  doDbFailed -- 更新完毕 -- 失败,recId = " + itemData.getRecId());
                }
            });
        } else {
            GreenDaoManager.getInstance().insertAsyncSingle(itemData, new DbCallBack() {
                @Override
                public void doDbSuccess() {
                    LogUtil.e("-----RecorderDaoUtils 录音数据库操作类----insertAsyncSingle-- -- 插入----  doDbSuccess -- 插入完毕 -- 成功,recId = " + itemData.getRecId());
                }

                @Override
                public void doDbFailed() {
                    LogUtil.e("-----RecorderDaoUtils 录音数据库操作类----insertAsyncSingle-- -- 插入----  doDbFailed -- 插入完毕 -- 失败,recId = " + itemData.getRecId());
                }
            });
        }
    }

    /**
     * 获取数据库中当前订单位于数据库中所有录音条目中的SortNo最大的录音条目
     *
     * @param orderId 根据订单id查找
     * @return Model层数据
     */
    private static RecorderOrderModel queryMaxSortNoMsgByOrderId(String orderId) {
        if (!StringUtils.isEmptyWithNullStr(orderId)) {
            // Sorting by SortNo descending puts the highest first; for rows with sortNo 0, 1 and
            // 2, the row with 2 is returned.
            List<RecorderOrderModel> localMsglist = RecorderDaoUtils.getRecorderOrderlDao().queryBuilder()
                    .where(RecorderOrderModelDao.Properties.OrderId.eq(orderId))
                    .orderDesc(RecorderOrderModelDao.Properties.SortNo).list();
            if (localMsglist != null && localMsglist.size() > 0) {
                return localMsglist.get(0);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 获取录音记录仓库
     */
    private static RecorderOrderModelDao getRecorderOrderlDao() {
        // Looked up from the GreenDaoManager singleton's session on each call rather than cached
        // in a field.
        return GreenDaoManager.getInstance().getDaoSession().getRecorderOrderModelDao();
    }

    /**
     * 判断录音文件是否存在
     *
     * @param recFileName 录音文件名【普通的是订单号  + aac 】
     */
    public static boolean existRecFile(String recFileName) {

        if (StringUtils.isEmptyWithNullStr(recFileName)) {
            return false;
        } else {
            String pathStr ;
            // A name containing ".aac" or ".mp3" anywhere is used as given; otherwise ".aac" is
            // appended. Example: "A1_0" becomes mDir + "A1_0.aac", and "x.mp3" stays mDir +
            // "x.mp3".
            if (!recFileName.contains(".aac") && !recFileName.contains(".mp3")){
                pathStr = mDir + recFileName + ".aac";
            }else{
                pathStr = mDir + recFileName;
            }
            LogUtil.e("pathStr = " + pathStr);
            File file = new File(pathStr);
            return file.exists();
        }
    }

    public static String getCompletePath(String recFileName){
        // Same naming rule as existRecFile, but without its empty check, so recFileName must be
        // non-null; it also returns the path whether or not the file exists.
        return (!recFileName.contains(".aac") && !recFileName.contains(".mp3")) ? mDir + recFileName + ".aac" : mDir + recFileName;
    }

    /**
     * 删除指定的单条本地录音记录
     * @param itemData RecorderOrderModel层数据
     */
    public static void deleteAsyncSingle(RecorderOrderModel itemData) {
        // The delete is handed to GreenDaoManager; both outcomes are only logged with the record's
        // RecId.
        GreenDaoManager.getInstance().deleteAsyncSingle(itemData, new DbCallBack() {
            @Override
            public void doDbSuccess() {
                LogUtil.e("===== RecorderDaoUtils 本地删除消息，--deleteAsyncSingle --  doDbSuccess --更新完毕 -- 成功,recid = " + itemData.getRecId());
            }

            @Override
            public void doDbFailed() {
                LogUtil.e("===== RecorderDaoUtils 本地删除消息，--deleteAsyncSingle --  doDbSuccess --更新完毕 - -- 失败,recid = " + itemData.getRecId());
            }
        });
    }

    /**
     * 根据filePath本地文件目录,判断文件数据库记录是否存在，若存在返回该文件数据
     * @param filePath 本地文件目录
     */
    public static RecorderOrderModel getRecorderModelByFilePath(String filePath) {
        LogUtil.e("---RecorderDaoUtils 录音数据库操作类---getAllFileListByOrderId--------根据filePath本地文件目录找到对应的文件记录--filePath = " + filePath);

        RecorderOrderModel model = null;

        if (!StringUtils.isEmptyWithNullStr(filePath)){

            //文件名（去掉目录和扩展名）即录音记录id
            int endPos = filePath.lastIndexOf("/");
            int endPointPos = filePath.lastIndexOf(".");
            List<RecorderOrderModel> localMsglist = getRecorderOrderlDao().queryBuilder()
                    .where(RecorderOrderModelDao.Properties.RecId.eq(filePath.substring(endPos + 1 , endPointPos))).list();

            if ( localMsglist!= null && localMsglist.size() > 0) {
                model = localMsglist.get(0);
            }
        }

        return model;
    }
}
