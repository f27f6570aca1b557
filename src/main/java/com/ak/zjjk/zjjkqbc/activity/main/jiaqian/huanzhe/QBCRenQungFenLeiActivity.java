/*
 * Lets the user pick crowd categories from a server-loaded list, with codes passed in from the
 * caller already marked as selected. onCreate parses the "DATA" extra into kaBeans, a list of
 * label codes, before the rest of setup runs. When getData's response arrives, the adapter is
 * filled and every item whose labelCode matches an entry in kaBeans is marked. Taps on items
 * toggle selection, and the OK button's text always shows the current count. Confirming returns
 * the selected items as JSON under "data" with result code 2351. Clearing unselects every item.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/*
    人群分类
 */
public class QBCRenQungFenLeiActivity extends QBCCommonAppCompatActivity {


    RecyclerView recyclerView;
    TextView textViewOff;
    TextView textViewOk;
    QBCJiaQianFenLeiAdapter qbcJiaQianFenLeiAdapter;
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    /**
     * Label codes the caller had selected. This is null when "DATA" is missing or does not parse,
     * and then nothing is preselected.
     */
    List<String> kaBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcren_qung_fen_lei);
        String json = getIntent().getStringExtra("DATA");
        kaBeans = GsonUtils.getGson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        initCreate();
    }


    @Override
    protected void init() {
        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.fenlei_RecyclerView);
        textViewOff = (TextView) findViewById(R.id.fl_off);
        textViewOk = (TextView) findViewById(R.id.fl_ok);
        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        recyclerView.setLayoutManager(autoLineFeedLayoutManager);
        // The adapter starts with no data. Items arrive only through setNewData in getData.
        qbcJiaQianFenLeiAdapter = new QBCJiaQianFenLeiAdapter(null);
        qbcJiaQianFenLeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item's IS flag, then counts all flagged items again. Example: 5
                // items with 2 selected; tapping an unselected one gives k = 3 and the text
                // "确定（3个）".
                qbcJiaQianFenLeiAdapter.getData().get(position).setIS(!qbcJiaQianFenLeiAdapter.getData().get(position).isIS());
                int k = 0;
                for (int i = 0; i < qbcJiaQianFenLeiAdapter.getData().size(); i++) {
                    if (qbcJiaQianFenLeiAdapter.getData().get(i).isIS()) {
                        k++;
                    }
                }
                textViewOk.setText("确定（" + k + "个）");
                qbcJiaQianFenLeiAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(qbcJiaQianFenLeiAdapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        textViewOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every item's flag and resets the count text to zero. Nothing is sent
                // back, and the screen stays open.
                if (qbcJiaQianFenLeiAdapter != null) {
                    for (int i = 0; i < qbcJiaQianFenLeiAdapter.getData().size(); i++) {
                        qbcJiaQianFenLeiAdapter.getData().get(i).setIS(false);
                    }
                    qbcJiaQianFenLeiAdapter.notifyDataSetChanged();
                }
                textViewOk.setText("确定（0个）");
            }
        });
        textViewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the flagged items in list order. The result is returned even when
                // nothing is selected, and then it is an empty JSON array.
                List<QBCJiaQianFenLeiBean.ListBean> listBeans = new ArrayList<>();
                for (int i = 0; i < qbcJiaQianFenLeiAdapter.getData().size(); i++) {
                    if (qbcJiaQianFenLeiAdapter.getData().get(i).isIS()) {
                        listBeans.add(qbcJiaQianFenLeiAdapter.getData().get(i));
                    }
                }
                Intent mIntent = new Intent();
                String Data = GsonUtils.getGson().toJson(listBeans);
                mIntent.putExtra("data", Data);
                // The caller has to check for result code 2351, not RESULT_OK, and read the "data"
                // extra.
                setResult(2351, mIntent);
                finish();
            }
        });
    }

    private void getData() {
        showProgressDialog();
        qbcJiaQian_presenter.getjqfl(new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String json = o.toString();
                List<QBCJiaQianFenLeiBean.ListBean> beanList = GsonUtils.getGson().fromJson(json, new TypeToken<List<QBCJiaQianFenLeiBean.ListBean>>() {
                }.getType());
                qbcJiaQianFenLeiAdapter.setNewData(beanList);

                // Every item is compared with every passed-in code. A duplicate code only sets the
                // same flag again, and a code with no matching item is ignored.
                if (kaBeans != null && beanList != null) {
                    for (int i = 0; i < beanList.size(); i++) {
                        for (int j = 0; j < kaBeans.size(); j++) {
                            if (beanList.get(i).getLabelCode().equals(kaBeans.get(j))) {
                                beanList.get(i).setIS(true);
                            }
                        }

                    }
                }
                qbcJiaQianFenLeiAdapter.notifyDataSetChanged();


                // The count runs over the adapter's data after marking, so the button shows the
                // number preselected from kaBeans.
                int k = 0;
                for (int i = 0; i < qbcJiaQianFenLeiAdapter.getData().size(); i++) {
                    if (qbcJiaQianFenLeiAdapter.getData().get(i).isIS()) {
                        k++;
                    }
                }
                textViewOk.setText("确定（" + k + "个）");
            }
        });
    }
}
