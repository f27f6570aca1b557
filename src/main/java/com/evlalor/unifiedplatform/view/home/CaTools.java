/*
 * Passes a result, a rescan request and a dialog close on to the ICaView given at construction.
 * Each method checks for null, so an instance built with null does nothing.
 */
package com.evlalor.unifiedplatform.view.home;

import com.evlalor.unifiedplatform.view.IView.ICaView;

public class CaTools {
    private ICaView caView;

    public CaTools(ICaView rx2AppCompatActivity) {
        this.caView=rx2AppCompatActivity;
    }

    /**
     * isOK is handed unchanged to isTrueOpenId on the view.
     */
    public void returnResult(boolean isOK){
        if (caView!=null){
            caView.isTrueOpenId(isOK);
        }
    }

    public void ReScan(){
        if (caView!=null){
            caView.toScan();
        }
    }

    public void closeProgressDialog(){
        if(caView!=null){
            caView.closeProgressDialog();
        }
    }
}
