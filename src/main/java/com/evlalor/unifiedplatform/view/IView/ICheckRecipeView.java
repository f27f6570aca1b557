/*
 * Callbacks for the pending-signature recipe list: an empty state, the WaitDoctorSignRecipeBean
 * list, removal of entries by string keys, a price-and-count hint dialog, and signing several
 * recipe ids together.
 */
package com.evlalor.unifiedplatform.view.IView;

import com.evlalor.unifiedplatform.model.recipe.WaitDoctorSignRecipeBean;
import com.evlalor.unifiedplatform.view.base.IBaseProgressView;

import java.util.List;

/**
 * 医生待签发
 */
public interface ICheckRecipeView extends IBaseProgressView{

    void setNoWaitCheckDataView();
    void setShowWaitCheckDataView(List<WaitDoctorSignRecipeBean> hasRecipeData);
    void removeDoPos(List<String> carfColos, boolean isTrue);

    void showHintDialog(String allPrice, int size);

    void toSignCAMulti(List<String> recipeIds);
}
