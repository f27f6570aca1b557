/*
 * Adapts a list of ReplytemplateListBean reply templates to rows of a SwipeRecycler, where each
 * row is wider than the screen. The content part of a row fills exactly one screen width and the
 * rest lies past the right edge. Binding fills in the template text, and once layout has measured
 * that text, anything over three lines is cut to an ellipsis with a colored link appended. Four
 * click targets each call closeEx on the shared recycler and then report to one ItemClickInterface
 * with the bean, its position and the clicked view's id. The divider is hidden only on the last
 * row.
 */
package com.evlalor.unifiedplatform.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.model.im.ReplytemplateListBean;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.SwipeRecycler;
import com.evlalor.unifiedplatform.utils.TestSpannableUtils;

import java.util.List;

public class QuikeReplyListAdapter extends RecyclerView.Adapter<QuikeReplyListAdapter.CustomHolder> {

    /**
     * Callback for row clicks; viewId tells which view was tapped (tv_templateContent,
     * lay_itemView, tv_edit or tv_delete), and the appended overflow link also reports tv_edit.
     */
    public interface ItemClickInterface {
        void onItemClick(ReplytemplateListBean data, int position, int viewId);
    }

    private ItemClickInterface mListener;
    private Context mContext;
    private List<ReplytemplateListBean> mDataList;
    /**
     * The list this adapter serves: its screen width and dp conversion size every row, and its
     * closeEx is called on each bind and before each click is reported.
     */
    private SwipeRecycler mRecyclerview;

    public QuikeReplyListAdapter(Context context, List<ReplytemplateListBean> list, ItemClickInterface listener, SwipeRecycler recyclerview) {
        this.mContext = context;
        this.mDataList = list;
        this.mListener = listener;
        this.mRecyclerview = recyclerview;
    }

    /**
     * Only replaces the list reference; nothing here notifies the RecyclerView, so rows change
     * only after the caller requests a refresh.
     */
    public void setDataList(List<ReplytemplateListBean> list) {
        this.mDataList = list;
    }

    @Override
    public CustomHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the SwipeRecycler rather than viewGroup, with attachToRoot false, so
        // the view gets layout params from that parent which can be resized below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_replytemplate_list, mRecyclerview, false);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Row width is screen width plus 150dp, while the content below gets exactly the screen
        // width, so the extra 150dp sits beyond the right edge; if dp2px(150) gives 450px, a
        // 1080px screen yields a 1530px row.
        params.width = mRecyclerview.getScreenWidth() + mRecyclerview.dp2px(150);
        view.setLayoutParams(params);

        View contentItemView = view.findViewById(R.id.lay_itemView);
        ViewGroup.LayoutParams tParams = contentItemView.getLayoutParams();
        tParams.width = mRecyclerview.getScreenWidth();
        contentItemView.setLayoutParams(tParams);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomHolder holder, final int position) {
        // getItemCount is 0 for a null list, so this lookup only runs with a non-null list.
        final ReplytemplateListBean itemData = mDataList.get(position);

        if (itemData != null) {
            // closeEx on the shared recycler is called here before the row is filled, and again in
            // every click handler before the listener runs.
            mRecyclerview.closeEx();

            final String templateContent = itemData.getTemplateContent();

            // Blank text is shown as an empty string, but the raw templateContent is what gets
            // passed later to the ellipsis helper.
            holder.tv_templateContent.setText(StringUtils.isEmptyWithNullStr(templateContent) ? "" : templateContent);
            // The line count is only known after layout, so the check waits for a global layout
            // pass. The listener removes itself after its first run, so binds of a recycled holder
            // do not pile up listeners.
            holder.tv_templateContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    holder.tv_templateContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int lineCount = holder.tv_templateContent.getLineCount();
                    // Only text that wraps past three lines is cut: e.g. 5 lines get the link
                    // appended by TestSpannableUtils and are capped at 3 lines with an end
                    // ellipsis, while 3 or fewer lines stay as set above.
                    if (lineCount > 3) {
                        String moreStr = "  详情 >";
                        TestSpannableUtils.setEllipsize(holder.tv_templateContent, templateContent, moreStr, ContextCompat.getColor(mContext, R.color.blue_4785ff), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tap on the appended link is reported with the tv_edit id, so
                                // the listener handles it like the edit button.
                                mListener.onItemClick(itemData, position, R.id.tv_edit);
                            }
                        });

                        holder.tv_templateContent.setMaxLines(3);
                        holder.tv_templateContent.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }
            });
            // The text and the row body report their own view ids and skip the call when no
            // listener is set; edit and delete report theirs too.
            holder.tv_templateContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mRecyclerview.closeEx();
                        mListener.onItemClick(itemData, position, R.id.tv_templateContent);
                    }
                }
            });

            holder.lay_itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mRecyclerview.closeEx();
                        mListener.onItemClick(itemData, position, R.id.lay_itemView);
                    }
                }
            });

            holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyclerview.closeEx();
                    mListener.onItemClick(itemData, position, R.id.tv_edit);
                }
            });

            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyclerview.closeEx();
                    mListener.onItemClick(itemData, position, R.id.tv_delete);
                }
            });

        }

        // Both branches set visibility, so a recycled holder that was last before gets its divider
        // back; only the final position hides it.
        if(position == mDataList.size() - 1){
            holder.lay_divideline.setVisibility(View.GONE);
        }else{
            holder.lay_divideline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Holds the row's views, looked up once when the holder is created so binds do not search the
     * view tree again.
     */
    public class CustomHolder extends RecyclerView.ViewHolder {

        View lay_itemView;
        TextView tv_templateContent;
        View lay_divideline;
        TextView tv_edit;
        TextView tv_delete;

        CustomHolder(View itemView) {
            super(itemView);

            lay_itemView = itemView.findViewById(R.id.lay_itemView);
            tv_templateContent = (TextView) itemView.findViewById(R.id.tv_templateContent);
            lay_divideline = itemView.findViewById(R.id.lay_divideline);
            tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
