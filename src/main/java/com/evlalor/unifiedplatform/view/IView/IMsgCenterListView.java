package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.message.ClassifyValueBean;
import com.evlalor.unifiedplatform.view.base.IBaseProgressView;

import java.util.List;

/**
 * Message center callbacks: one hands over the ClassifyValueBean list despite its get prefix, the
 * other shows an empty state.
 */
public interface IMsgCenterListView extends IBaseProgressView{

    void getClassifyMsgList(List<ClassifyValueBean> values);

    void setNoMsgView();
}
