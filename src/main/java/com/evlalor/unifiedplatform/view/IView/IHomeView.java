package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.home.HomeDocListBean;
import com.evlalor.unifiedplatform.model.home.HomeServiceBean;
import com.evlalor.unifiedplatform.view.base.IBaseProgressView;

import java.util.List;

/**
 * Home screen callbacks in two pairs. One pair fills or empties the doctor list, the other fills
 * or empties the service section.
 */
public interface IHomeView extends IBaseProgressView {

    void setHomePageData(List<HomeDocListBean> homeDocListData);

    void setHomeServeView(HomeServiceBean data);

    void setNoHomeData();

    void setNoHomeServe();
}
