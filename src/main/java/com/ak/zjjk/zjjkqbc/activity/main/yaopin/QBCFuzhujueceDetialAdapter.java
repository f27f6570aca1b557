/*
 * Draws each parsed section as a title row with a body that can be expanded or collapsed. convert
 * flattens up to four nested levels of child entries into one text. Each key is followed either by
 * its children or, at the deepest level it has, by its value run through zhuanhuan. The newlines
 * are then turned into <br> and the text is shown as HTML. Tapping the title calls setzhankai,
 * which flips the item's isshow flag; that flag sets the body's visibility and the arrow icon.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

import org.json.JSONArray;

/**
 *
 * 药品查询
 */
public class QBCFuzhujueceDetialAdapter extends AutoQuickAdapter<QBCJiBingJiexi,AutoViewHolder> {


    public QBCFuzhujueceDetialAdapter(List<QBCJiBingJiexi> data) {
        super(R.layout.item_detial_yaopin, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCJiBingJiexi item) {
        TextView mTextView = helper.getView(R.id.tv_item_content);
        TextView mTextViewtitle = helper.getView(R.id.tv_item);
        helper.setText(R.id.tv_item, item.key);

        StringBuffer buf =new StringBuffer();
        // With no child entries, the section's own value is the whole body.
        if (item.jiBingJiexi1!=null&&item.jiBingJiexi1.size()!=0){
            for (int i = 0; i < item.jiBingJiexi1.size(); i++) {
                // Siblings after the first start with a newline, so keys A and B with values a and
                // b come out as "A\na\nB\nb".
                if (i!=0){ buf.append("\n");}
                SpannableString spannableString=new SpannableString(item.jiBingJiexi1.get(i).key);
                spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //粗体
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                buf.append(spannableString);
                buf.append("\n");
                if (item.jiBingJiexi1.get(i).jiBingJiexi2!=null&&item.jiBingJiexi1.get(i).jiBingJiexi2.size()!=0){
                    for (int j = 0; j < item.jiBingJiexi1.get(i).jiBingJiexi2.size(); j++) {
                        if (j!=0){ buf.append("\n");}
                        buf.append(item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).key);
                        buf.append("\n");
                        if (item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).jiBingJiexi3!=null&&item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).jiBingJiexi3.size()!=0) {
                            for (int k= 0; k< item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).jiBingJiexi3.size(); k++) {
                                if (k!=0){ buf.append("\n");}
                                buf.append(item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).jiBingJiexi3.get(k).key);
                                buf.append("\n");
                                if (item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).jiBingJiexi3.get(k).jiBingJiexi4!=null&&item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).jiBingJiexi3.get(k).jiBingJiexi4.size()!=0) {
                                    for (int l= 0; l< item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).jiBingJiexi3.get(k).jiBingJiexi4.size(); l++) {
                                        if (l!=0){ buf.append("\n");}
                                        buf.append(item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).jiBingJiexi3.get(k).jiBingJiexi4.get(l).key);
                                        buf.append("\n");
                                        // Values are only reached at the deepest level that has
                                        // entries, so a key with children shows no value of its
                                        // own.
                                        buf.append(zhuanhuan(item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).jiBingJiexi3.get(k).jiBingJiexi4.get(l).value));
                                    }
                                }else{
                                    buf.append(zhuanhuan(item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).jiBingJiexi3.get(k).value));
                                }
                            }
                        }else{
                            buf.append(zhuanhuan(item.jiBingJiexi1.get(i).jiBingJiexi2.get(j).value));
                        }
                    }

                }else{
                    buf.append(zhuanhuan(item.jiBingJiexi1.get(i).value));
                }

            }
        }else{
            buf.append(zhuanhuan(item.value));
        }



        //展开
        mTextView. setText(Html.fromHtml(buf.toString().replace("\n","<br>")));
        // isshow decides whether the body is visible and which arrow image is shown; it is flipped
        // by setzhankai.
        if (item.isshow){
            mTextView.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.nextiv, R.mipmap.icon_dow_arrow);
        }else{
            mTextView.setVisibility(View.GONE);
            helper.setImageResource(R.id.nextiv, R.drawable.icon_subordinate_arrow);
        }
            // The listener is set on every bind, and getPosition is read when the click happens,
            // so a recycled row toggles the item it currently shows.
            mTextViewtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setzhankai(helper.getPosition());

                }
            });
    }

    /**
     * Text containing "[" or "]" is parsed as a JSON array and its elements are joined with
     * newlines, so ["a","b"] becomes "a\nb". Null or empty text is returned unchanged. If the
     * parse fails, the result is what was built before the failure, which is "" when the array
     * cannot be read at all.
     */
    public static String zhuanhuan(String oldstr){
        String str = oldstr;
        if(!TextUtils.isEmpty(oldstr)&&(oldstr.contains("[")||oldstr.contains("]"))){
            str = "";
            try {
                JSONArray mJSONArray = new JSONArray(oldstr);
                for (int i = 0; i < mJSONArray.length(); i++) {
                    str+= mJSONArray.get(i).toString();
                    if (i!=mJSONArray.length()-1){str+="\n";}
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return str;
    }

    /**
     * postion must be a valid index into the data. The whole list is redrawn after the flag
     * changes, and a null or empty list is left untouched.
     */
    public void setzhankai(int postion){
        if (getData()!=null&&getData().size()>0){
            getData().get(postion).isshow = !getData().get(postion).isshow;
            notifyDataSetChanged();
        }
    }
}
