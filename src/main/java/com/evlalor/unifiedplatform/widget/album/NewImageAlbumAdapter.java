/*
 * Binds ImageAlbum entries into tiles that show the picture count, the album name and a cover
 * image, and hides the selection icon. The tapped album and its position are passed to
 * ItemClickInterface. The cover is the last picture in the album's list, loaded by Glide from the
 * original path. A null or empty list clears the cover instead. CustomHolder looks its views up by
 * ids taken from the R classes of several packages.
 */
package com.evlalor.unifiedplatform.widget.album;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.Glide;
import com.evlalor.unifiedplatform.config.GlideConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 外置相册adapter,
 */
public class NewImageAlbumAdapter extends
        RecyclerView.Adapter<NewImageAlbumAdapter.CustomHolder> {
    private Context mContext;
    private List<ImageAlbum> mDataList;
    private ItemClickInterface mListener;

    public NewImageAlbumAdapter(Context ctx, List<ImageAlbum> listData, ItemClickInterface listener) {
        mContext = ctx;
        mDataList = listData;
        mListener = listener;
    }

    public void setDataList(List<ImageAlbum> listData) {
        mDataList = listData;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_image_bucket, parent, false);
        return new CustomHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomHolder holder, final int position) {
        // The album's count field is formatted with Locale.ENGLISH, so the digits stay ASCII
        // whatever the device locale.
        final ImageAlbum albumItemData = mDataList.get(position);
        //相册数量
        holder.count.setText(String.format(Locale.ENGLISH,"%d",albumItemData.count));
        //相册名称
        holder.name.setText(albumItemData.bucketName);
        //选中图标
        holder.selected.setVisibility(View.GONE);
        //封面
        ArrayList<PictureModel> imgList= albumItemData.imageList;
        if(null!=imgList&&imgList.size()>0){
            int position2return=0;//取封面的位置
            // The cover is the last entry; with 5 pictures, index 4 is used.
            position2return=imgList.size()-1;
            //缩略图
            String thumbnailPath = imgList.get(position2return).getThumbnailPath();
            //原图
            String sourcePath = imgList.get(position2return).getPath();

            // Glide loads the original-size path, not the thumbnail.
            Glide.with(mContext).load(sourcePath)
                    .apply(GlideConfig.getDefautOptions())
                    .into(holder.img_cover);
        }else{
            // Clearing stops a recycled tile from still showing the cover of the album it held
            // before.
            holder.img_cover.setImageBitmap(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    // The position passed here is the one captured when the tile was bound.
                    mListener.onItemClick(albumItemData,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tiles.
        if (null != mDataList) {
            return mDataList.size();
        }
        return 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder {

        private ImageView img_cover, selected;
        private TextView name, count;

        CustomHolder(View itemView) {
            super(itemView);
            // The cover and name ids come from other packages' R classes, so item_image_bucket
            // must contain views with those ids.
            img_cover = (ImageView) itemView.findViewById(top.zibin.luban.R.id.image);
            selected = (ImageView) itemView.findViewById(R.id.isselected);
            name = (TextView) itemView.findViewById(com.example.myim.R.id.name);
            count = (TextView) itemView.findViewById(R.id.count);
        }
    }

    public interface ItemClickInterface {
         void onItemClick(ImageAlbum data, int position);
    }

}
