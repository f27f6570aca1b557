/*
 * Read-only view of the collaboration advice that fetches its own record by id instead of reading
 * it from a host activity, which lets it sit inside QBCXiezuoJianyiDetialActivity. initData
 * disables the box and hides the button. It then fills the text from coopDiagnosisRecget's result,
 * falling back to a placeholder when the proposal is blank. It shares its layout and character
 * counter with the editable advice fragment.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.github.fenlaza.util.StringUtils;

import org.json.JSONException;

public class QBCXiezuo_detial_xiezuojianyi_chakan_Fragment extends QBCCommonFragment {

    TextView baocun_tv;
    TextView zishu_tv;
    EditText et_search;
    String id = "";
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.qbc_activity_xiezuo_workplat_fragment_xiezuojianyi, container, false);

        baocun_tv = view.findViewById(R.id.baocun_tv);
        zishu_tv = view.findViewById(R.id.zishu_tv);
        et_search = view.findViewById(R.id.et_search);

        initCreate();
        return view;
    }


    @Override
    protected void init() {
        // This id is the record key for the fetch in initData; it stays empty if the arguments
        // lack it.
        if (getArguments().containsKey("id")) {
            id = getArguments().getString("id");
        }
        mQBCXiezuo_workplat_Presenter = new QBCXiezuo_workplat_Presenter(getContext());
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = et_search.getText().toString();
                // Programmatic text is counted too, so the eight-character placeholder shows
                // "8/300".
                zishu_tv.setText(content.length() + "/300");

            }
        });

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        baocun_tv.setVisibility(View.GONE);
        // Editing and saving are switched off up front, whatever the fetch returns.
        et_search.setEnabled(false);
        showProgressDialog();
        mQBCXiezuo_workplat_Presenter.coopDiagnosisRecget(id, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                // The result is turned back into a string and parsed into
                // QBCcoopDiagnosisRecgetBean with Gson.
                String datajson = data.toString();
                QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisRecgetBean.class);

                if (StringUtils.isBlank(mQBCcoopDiagnosisRecgetBean.getDiagnosisProposal())) {
                    et_search.setText("暂未填写处方建议");
                } else {
                    et_search.setText(mQBCcoopDiagnosisRecgetBean.getDiagnosisProposal());
                }
            }

            @Override
            public void showErrorInfo(String errorMessage) {
                // On failure only the spinner closes; no message is shown and the box keeps its
                // previous text, which is empty on first load.
                dismissProgressDialog();
            }
        });


    }


    /**
     * Left empty because this view has no actions to wire up.
     */
    @Override
    protected void initListener() {

    }

}
