/*
 * Shows the detail of one drug or disease item, which arrives as a serialized InfosBean. initData
 * builds a Retrofit call to YaopinUrl using the item's id, type and name plus fixed header and
 * body fields. From the response data it takes the "drug" or "disease" section and passes that
 * section's "info" text, or the whole section, to QBCJieXi.init. The parsed sections are shown in
 * a collapsible list with the first one opened. init has to run before initData because the
 * request reads data.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.ak.commonlibrary.widget.LinearLayoutManagerWrapper;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QBCFuzhujueceDetialActivity extends QBCCommonAppCompatActivity {
    QBCTitleView titleView;
    RecyclerView listRv;
    TextView     name;
    QBCFuzhujueceDetialAdapter adapter;
    /**
     * Taken from the "data" extra that toActivity puts; the type, title and request fields all
     * come from it.
     */
    QBCYaopinListBean.DataBean.InfosBean data;

    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuzhujuece_detial);
        initCreate();
    }

    @Override
    protected void init() {
        titleView =  findViewById(R.id.title_view);
        listRv =  findViewById(R.id.list_rv);
        name =  findViewById(R.id.name);
        data = (QBCYaopinListBean.DataBean.InfosBean) getIntent().getSerializableExtra("data");
        // type is "drug" or "disease" and picks which section of the response is read.
        type = data.getType();
        titleView.getTvTitle().setText(data.getName());
        name.setText(data.getName());
        if (data.getType().equals("drug")){

        }else if(data.getType().equals("disease")){

        }
    }

    @Override
    protected void initView() {
        adapter = new QBCFuzhujueceDetialAdapter(null);
        LinearLayoutManagerWrapper infoManager = new LinearLayoutManagerWrapper(this);
        infoManager.setOrientation(LinearLayoutManagerWrapper.VERTICAL);
        listRv.setLayoutManager(infoManager);
        listRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        //根据Base并且建立Retrofit对象
        Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit(""+YaopinUrl);
        QBCIServiceAPI iServiceAPI = retrofit.create(QBCIServiceAPI.class); //用对象.创建接口
        Map<String, Object> map = QBCHttpUtil.getNewParamMap();
        map.put("institution-id","YOUR_INSTITUTION_ID");
        map.put("channel-id","YOUR_CHANNEL_ID");

        QBCYaopinDetialBody mYaopinDetialBody = new QBCYaopinDetialBody();
        // The chosen item's id, type and name identify what the detail request asks for.
        mYaopinDetialBody.setMessageId(data.getId());
        mYaopinDetialBody.setType(data.getType());
        mYaopinDetialBody.setKeyword(data.getName());
        mYaopinDetialBody.setOuterSerialNo("63254235452242311");
        mYaopinDetialBody.setHospitalId("YOUR_HOSPITAL_ID");
        mYaopinDetialBody.setHospitalName("示例医院");
        mYaopinDetialBody.setBelongCity("广州市");
        mYaopinDetialBody.setPhysicianId("4572145");
        mYaopinDetialBody.setPhysicianName("示例医生");
        mYaopinDetialBody.setPatientId("P222");
        mYaopinDetialBody.setName("示例患者");
        mYaopinDetialBody.setGender("男");
        Call<QBCYaopinDetialBean> repos = iServiceAPI.getMedicalInfo(map,mYaopinDetialBody); //传入请求头参数和请求体
        repos.enqueue(new Callback<QBCYaopinDetialBean>() {
            @Override
            public void onResponse(Call<QBCYaopinDetialBean> call, Response<QBCYaopinDetialBean> response) {
                //请求处理,输出结果
                try {
                    // Stays empty when the returned code does not match or when the type is
                    // neither "drug" nor "disease"; QBCJieXi.init then receives an empty string.
                    String needstr="";
                    // A null body throws inside the try block, so the list is left as it was.
                    if (response.body().getRetCode().equals("999999")){
                        QBCYaopinDetialBean mYaopinDetialBean = response.body();
                        if (data.getType().equals("drug")){
                            // The response data is serialized back to JSON with Gson so that
                            // JSONObject can read the section whose key equals the item type.
                            String mjson = new Gson().toJson(mYaopinDetialBean.data);
                            String needstr1 = new JSONObject(mjson).getString("drug");
                            JSONObject data2 = new JSONObject(needstr1);
                            // When the section has an "info" field, only that text is parsed;
                            // otherwise the whole section JSON is parsed.
                            if (data2.has("info")){
                                needstr =data2.getString("info");
                            }else{
                                needstr = needstr1;
                            }
                        }else if(data.getType().equals("disease")){
                            String mjson = new Gson().toJson(mYaopinDetialBean.data);
                            String needstr1 = new JSONObject(mjson).getString("disease");
                            JSONObject data2 = new JSONObject(needstr1);
                            if (data2.has("info")){
                                needstr =data2.getString("info");
                            }else{
                                needstr = needstr1;
                            }
                        }
                    }
                    ArrayList<QBCJiBingJiexi> jiBingJiexis = QBCJieXi.init(needstr);
                    adapter.setNewData(jiBingJiexis);
                    // Flips isshow on the first section so it opens expanded; on an empty list
                    // setzhankai does nothing.
                    adapter.setzhankai(0);
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(Call<QBCYaopinDetialBean> call, Throwable t) {

            }
        });

    }

    @Override
    protected void initListener() {

    }

    /**
     * The item is passed as a Serializable extra under the key "data", which init reads back.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, QBCYaopinListBean.DataBean.InfosBean data
    ) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * Public and static, so other classes can read or change the base address before the detail
     * screen opens.
     */
    public static String YaopinUrl = " https://cdss.example:9004";

}
