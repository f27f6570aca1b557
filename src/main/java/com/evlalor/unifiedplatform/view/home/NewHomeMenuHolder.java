/*
 * Page holder for a ConvenientBanner carousel, where each page is a two-column grid of menu
 * entries. createView builds the RecyclerView and adapter and stores the context. UpdateUI then
 * fills that adapter with the page's menu list, and clicks go to MenuClickMethod.MenuCLick.
 */
package com.evlalor.unifiedplatform.view.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.evlalor.unifiedplatform.adapter.NewMenuHomeAdapter;
import com.evlalor.unifiedplatform.config.MenuClickMethod;
import com.evlalor.unifiedplatform.model.menu.MenuModel;

import java.util.List;

public class NewHomeMenuHolder implements Holder<List<MenuModel>> {

    /**
     * Set only by the one-argument constructor and returned by getMenuList; the grid itself is
     * filled from UpdateUI's data.
     */
    private List<MenuModel> menuModelList;
    private NewMenuHomeAdapter adp_menu;
    private Context mContext;

    public interface ISetMenuClick {
        void setMenu(MenuModel menuModel);
    }

    public NewHomeMenuHolder(List<MenuModel> data) {
        menuModelList = data;
    }

    public NewHomeMenuHolder() {
    }

    /**
     * Null items are ignored; the stored context is cast to Activity, so the holder must be
     * created with an activity context.
     */
    private NewMenuHomeAdapter.ItemClickInterface menuListener = new NewMenuHomeAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(MenuModel data, int position) {
            if (data != null) {
                MenuClickMethod.MenuCLick(data, (Activity) mContext);
            }
        }
    };


    @Override
    public View createView(Context context) {
        // Saved for the click listener, which runs later.
        mContext = context;

        RecyclerView recyclerMenu = new RecyclerView(context);
        recyclerMenu.setOverScrollMode(View.OVER_SCROLL_NEVER);
        GridLayoutManager manager_menu = new GridLayoutManager(context, 2);
        recyclerMenu.setLayoutManager(manager_menu);
        // The adapter starts with no data, so createView must run before UpdateUI supplies each
        // page's list.
        adp_menu = new NewMenuHomeAdapter(context, null, menuListener);
        recyclerMenu.setAdapter(adp_menu);

        return recyclerMenu;
    }

    @Override
    public void UpdateUI(Context context, int position, List<MenuModel> data) {
        adp_menu.setDataList(data);
        adp_menu.notifyDataSetChanged();
    }

    public List<MenuModel> getMenuList() {
        return menuModelList;
    }
}
