package com.evlalor.unifiedplatform.view.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.evlalor.unifiedplatform.adapter.MenuHomeAdapter;
import com.evlalor.unifiedplatform.config.MenuClickMethod;
import com.evlalor.unifiedplatform.model.menu.MenuModel;

import java.util.List;

/**
 * Banner page holder that shows one page of home menu items in a four-column grid.
 */
public class HomeMenuHolder implements Holder<List<MenuModel>> {

    private MenuHomeAdapter adp_menu;
    private List<MenuModel> menuModelList;

    public HomeMenuHolder(List<MenuModel> data) {
        menuModelList = data;
    }

    public HomeMenuHolder() {
    }

    @Override
    public View createView(Context context) {

        mContext=context;
        RecyclerView recyclerMenu = new RecyclerView(context);
        recyclerMenu.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        GridLayoutManager manager_menu = new GridLayoutManager(context, 4);

        recyclerMenu.setLayoutManager(manager_menu);
        adp_menu = new MenuHomeAdapter(context, null, menuListener);
        recyclerMenu.setAdapter(adp_menu);
        return recyclerMenu;
    }
    @Override
    public void UpdateUI(Context context, int position, List<MenuModel> data) {
        adp_menu.setDataList(data);
        adp_menu.notifyDataSetChanged();
    }

    public List<MenuModel> getMenuList(){
        return menuModelList;
    }
    private Context mContext;
    private MenuHomeAdapter.ItemClickInterface menuListener = new MenuHomeAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(MenuModel data, int position) {
            if (data != null) {
                MenuClickMethod.MenuCLick(data, (Activity) mContext);
            }
        }
    };

    public interface ISetMenuClick {
        void setMenu(MenuModel menu);
    }
}
