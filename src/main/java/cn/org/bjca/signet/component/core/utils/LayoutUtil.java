/*
 * Builds Android view trees in code for the library's dialogs: a fingerprint prompt, a titled tip
 * box, a two-button confirm card, a scrolling privacy text card, and a password screen with its
 * own on-screen keyboards. Each builder sizes its views from the display size given by
 * WindowManager, so the same code adapts to any screen, and tags the views callers need with fixed
 * ids so they can be found later with findViewById. Images come from bundled assets; when an asset
 * cannot be opened, the exception is caught and the build goes on. The password screen is
 * assembled by getKeyboardLayout, which calls the private full and numeric keyboard builders, and
 * those use getKeyArea, getSafeButton and setButtonBackground for each row and key.
 * setButtonBackground writes the static btnDrawable on every call, so that field is shared by
 * every builder that styles a key.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.keyboard.KeyBoardConsts;

import java.io.IOException;
import java.io.InputStream;

public class LayoutUtil implements CoreConstsInterface.ParamConst{

    /**
     * Shared, mutable key background: setButtonBackground replaces it with a new drawable on each
     * call, so once a layout is built it holds the drawable of the last key styled, and no two
     * keys share an instance.
     */
    public static GradientDrawable btnDrawable = new GradientDrawable();

    /**
     * Empty horizontal row for one line of keys. Keys are added with margins, so this row's grey
     * background shows through as the gaps between them.
     */
    public static LinearLayout getKeyArea(Context context){
        LinearLayout keyboardLine = new LinearLayout(context);
        keyboardLine.setBackgroundColor(KeyBoardConsts.greyColor);
        keyboardLine.setGravity(Gravity.CENTER);
        keyboardLine.setOrientation(LinearLayout.HORIZONTAL);
        return keyboardLine;
    }

    /**
     * Returns a fixed-size vertical card with four parts: a title row, a centred icon area, a hint
     * line, and a cancel button under a thin divider. Every part is exactly as wide as the card.
     */
    public static LinearLayout getFingerDlgLayout(Context context){
        LinearLayout dialog = new LinearLayout(context);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = 0;
        int height = 0;
        // Despite the names, wScreen receives the display height and hScreen the width. The branch
        // takes 80% of whichever is smaller, so the card fits in either orientation. Example: a
        // 1080×2340 portrait screen gives 2340 > 1080, so width = 864 and height = (int)(864*0.8)
        // = 691.
        int wScreen = wm.getDefaultDisplay().getHeight();
        int hScreen = wm.getDefaultDisplay().getWidth();
        if (wScreen > hScreen) {
            width = (int)(hScreen * 0.8);
            height = (int)(width * 0.8);
        }else{
            width = (int)(wScreen * 0.8);
            height = (int)(width * 0.8);
        }
        // These params only matter if the caller adds the card without params of its own; the
        // root's size otherwise comes from whatever the caller passes.
        LinearLayout.LayoutParams mainLy_layoutParams = new LinearLayout.LayoutParams(width, height);
        dialog.setLayoutParams(mainLy_layoutParams);
        dialog.setGravity(Gravity.CENTER);
        dialog.setBackgroundColor(Color.WHITE);
        dialog.setOrientation(LinearLayout.VERTICAL);
        dialog.setVisibility(View.VISIBLE);

        TextView textView = new TextView(context);
        // Fixed ids on the title, icon, hint and cancel button let code holding the returned card
        // find and change them with findViewById.
        textView.setId(0x60000001);
        textView.setGravity(Gravity.CENTER);
        textView.setText("验证指纹");
        textView.setTextColor(0xFF656565);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setVisibility(View.VISIBLE);
        // The title row takes 20% of the card height: 138 px of 691 in the 864-wide example.
        LinearLayout.LayoutParams textView_layoutParams = new LinearLayout.LayoutParams(width,
                (int)(height * 0.2));
        dialog.addView(textView, textView_layoutParams);

        FrameLayout fingerContentLy = new FrameLayout(context);
        fingerContentLy.setBackgroundColor(0xFFFFFFFF);
        fingerContentLy.setVisibility(View.VISIBLE);
        // If the icon asset cannot be opened, the exception is swallowed and iStream stays null,
        // so no image is loaded.
        AssetManager am = context.getAssets();
        InputStream iStream =null;
        try {
            iStream= am.open("MsspClient/icons/finger_check.png");
        } catch (Exception e) {
        }

        Drawable drawable01 =Drawable.createFromStream(iStream, "");
        try {
            am.open("MsspClient/icons/finger_fail.png");
        } catch (Exception e) {
        }

        ImageView fingerIconImg = new ImageView(context);
        fingerIconImg.setId(0x60000002);
        fingerIconImg.setBackgroundDrawable(drawable01);
        fingerIconImg.setVisibility(View.VISIBLE);
        LinearLayout fingerContentChildLy = new LinearLayout(context);
        fingerContentChildLy.setGravity(Gravity.CENTER);
        fingerContentChildLy.setOrientation(LinearLayout.HORIZONTAL);
        fingerContentChildLy.setVisibility(View.VISIBLE);
        // Square icon slot at 20% of card width (172×172 px for width 864), centred horizontally
        // inside a row that the FrameLayout stretches to the content area's width.
        LinearLayout.LayoutParams fingerContentChildLy_layoutParams = new LinearLayout.LayoutParams((int)(width * 0.2), (int)(width * 0.2));
        fingerContentChildLy.addView(fingerIconImg, fingerContentChildLy_layoutParams);
        FrameLayout.LayoutParams fingerContentLy_layoutParams= new FrameLayout.LayoutParams(width, (int)(height * 0.45));
        fingerContentLy.addView(fingerContentChildLy,fingerContentLy_layoutParams);
        // The icon area takes 45% of the card height: (int)(691*0.45) = 310 px.
        LinearLayout.LayoutParams contentLayoutParams =new LinearLayout.LayoutParams(width,
                (int)(height * 0.45));
        dialog.addView(fingerContentLy, contentLayoutParams);

        TextView textHintView = new TextView(context);
        textHintView.setId(0x60000004);
        textHintView.setGravity(Gravity.CENTER);
        textHintView.setText("使用指纹来验证身份");
        textHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textHintView.setTextColor(0xFF656565);
        textHintView.setVisibility(View.VISIBLE);
        // The hint line takes 15% of the height: 103 px in the example.
        LinearLayout.LayoutParams textHintView_layoutParams  = new LinearLayout.LayoutParams(width,
                (int)(height * 0.15));
        dialog.addView(textHintView, textHintView_layoutParams);

        LinearLayout lineLy =new LinearLayout(context);
        lineLy.setBackgroundColor(0xFFE4E4E4);
        // A 2 px grey rule separating the hint from the cancel button.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                width, 2);
        dialog.addView(lineLy, layoutParams1);

        Button closeBtn = new Button(context);
        closeBtn.setId(0x60000005);
        // Fully transparent colour (alpha 0), so only the button's blue text is drawn on the white
        // card.
        closeBtn.setBackgroundColor(0x00FFFFFF);
        closeBtn.setText("取消");
        closeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        closeBtn.setTextColor(0xFF1B6AA5);
        closeBtn.setVisibility(View.VISIBLE);
        // The four shares add up to 100% of the height, and truncation frees exactly the room the
        // divider needs: 138+310+103+2+138 = 691 in the example.
        LinearLayout.LayoutParams okBtn_layoutParams = new LinearLayout.LayoutParams(width,
                (int)(height * 0.2));
        dialog.addView(closeBtn, okBtn_layoutParams);
        return dialog;
  }


    /**
     * Returns a light grey box with a title row and an X column, a message area, and one confirm
     * button, separated by 1 px rules. Its width is 80% of the screen's short side.
     */
    public static LinearLayout getTipWindowLayout(Context context){
        LinearLayout dialog = new LinearLayout(context);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = 0;
        int height = 0;
        int wScreen = wm.getDefaultDisplay().getHeight();
        int hScreen = wm.getDefaultDisplay().getWidth();
        if (wScreen > hScreen) {
            width = (int)(hScreen * 0.8);
            // Same short-side rule as the fingerprint card, with a flatter shape: width 864 gives
            // height (int)(864*0.618) = 533.
            height = (int)(width * 0.618);
        }else{
            width = (int)(wScreen * 0.8);
            height = (int)(width * 0.618);
        }
        LinearLayout.LayoutParams mainLy_layoutParams = new LinearLayout.LayoutParams(width,
                height);
        dialog.setLayoutParams(mainLy_layoutParams);
        dialog.setGravity(Gravity.CENTER);
        dialog.setBackgroundColor(0xffebebeb);
        dialog.setOrientation(LinearLayout.VERTICAL);
        dialog.setVisibility(View.VISIBLE);

        LinearLayout titleLy = new LinearLayout(context);

        titleLy.setGravity(Gravity.CENTER);
        titleLy.setBackgroundColor(0xffebebeb);
        titleLy.setVisibility(View.VISIBLE);
        titleLy.setOrientation(LinearLayout.HORIZONTAL);
        TextView closeTitle =  new TextView(context);
        // The title's id lets code holding the box replace its default text.
        closeTitle.setId(R.id.tv_title);
        closeTitle.setBackgroundColor(0xffebebeb);
        closeTitle.setPadding(20,10,0,10);
        closeTitle.setGravity(Gravity.CENTER);
        closeTitle.setTextColor(0xff717171);

        closeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        closeTitle.setText("登录");
        closeTitle.setVisibility(View.VISIBLE);
        // The title width is the card width minus the close column, so the pair fills the row:
        // (int)(864 - 533*0.125) = 797, beside a close column of (int)(533*0.125) = 66.
        LinearLayout.LayoutParams authTitle_layoutParams = new LinearLayout.LayoutParams((int)(width-(height * 0.125)), (int)(height * 0.25));
        titleLy.addView(closeTitle,authTitle_layoutParams);
        LinearLayout closeLy = new LinearLayout(context);
        closeLy.setGravity(Gravity.TOP);
        closeLy.setBackgroundColor(0xffebebeb);
        closeLy.setOrientation(LinearLayout.VERTICAL);
        // The close column is INVISIBLE, not GONE, so it is not drawn but still holds its 66 px.
        // Setting it VISIBLE later reveals the X without shifting the title.
        closeLy.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams closeLy_layoutParams = new LinearLayout.LayoutParams((int)(height * 0.125),
                (int)(height * 0.25));
        titleLy.addView(closeLy,closeLy_layoutParams);
        TextView closeBtn = new TextView(context);
        closeBtn.setId(R.id.tv_close);
        closeBtn.setGravity(Gravity.CENTER);
        closeBtn.setPadding(0,0,0,0);
        closeBtn.setText("X");
        closeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        closeBtn.setBackgroundColor(0xffebebeb);
        closeBtn.setTextColor(0xff717171);
        // The X is a square half the height of its column. The column's TOP gravity keeps it in
        // the upper half of the title row.
        LinearLayout.LayoutParams closeLy_layoutParams1 = new LinearLayout.LayoutParams((int)(height * 0.125),
                (int)(height * 0.125));
        closeLy.addView(closeBtn,closeLy_layoutParams1);
        LinearLayout.LayoutParams titleLy_layoutParams = new LinearLayout.LayoutParams(width, (int)(height * 0.25));
        dialog.addView(titleLy, titleLy_layoutParams);

        TextView textView = new TextView(context);
        // addView below passes its own params, and those are the ones that take effect on this 1
        // px separator.
        textView.setLayoutParams(new LayoutParams(width, 1));
        textView.setBackgroundColor(0xffdddddd);
        LinearLayout.LayoutParams textView_layoutParams = new LinearLayout.LayoutParams(width, 1);
        dialog.addView(textView, textView_layoutParams);

        LinearLayout contentLy = new LinearLayout(context);
        contentLy.setGravity(Gravity.CENTER);
        contentLy.setBackgroundColor(0xffebebeb);
        contentLy.setVisibility(View.VISIBLE);

        TextView closeContent =  new TextView(context);


        closeContent.setBackgroundColor(0xffebebeb);
        // No text is set here, so the message area stays blank until text is assigned through this
        // id.
        closeContent.setId(R.id.tv_msg);
        closeContent.setGravity(Gravity.CENTER);
        closeContent.setTextColor(0xff717171);
        closeContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        closeContent.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams closeContent_layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLy.addView(closeContent,closeContent_layoutParams);
        // The message area takes half the height: 266 px for height 533, beside a title row and
        // bottom row of 133 px each.
        LinearLayout.LayoutParams contentLy_layoutParams = new LinearLayout.LayoutParams(width, (int)(height * 0.5));
        dialog.addView(contentLy, contentLy_layoutParams);

        TextView textView2 = new TextView(context);
        textView2.setLayoutParams(new LayoutParams(width, 1));
        textView2.setBackgroundColor(0xffdddddd);
        LinearLayout.LayoutParams textView2_layoutParams = new LinearLayout.LayoutParams(width, 1);
        dialog.addView(textView2, textView2_layoutParams);

        LinearLayout bottomLy = new LinearLayout(context);
        bottomLy.setGravity(Gravity.CENTER);
        bottomLy.setBackgroundColor(0xffebebeb);
        bottomLy.setVisibility(View.VISIBLE);
        bottomLy.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelBtn = new Button(context);
        cancelBtn.setId(R.id.btn_close);
        cancelBtn.setBackgroundColor(0xffebebeb);
        cancelBtn.setGravity(Gravity.CENTER);

        cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        cancelBtn.setVisibility(View.VISIBLE);
        cancelBtn.setText("确认");
        cancelBtn.setTextColor(0xff717171);
        // The confirm button is half the card width (432 px at width 864), centred in the bottom
        // row by that row's gravity.
        LinearLayout.LayoutParams cancelBtn_layoutParams = new LinearLayout.LayoutParams((int)(0.5*width), (int)(height * 0.25));
        bottomLy.addView(cancelBtn,cancelBtn_layoutParams);

        LinearLayout.LayoutParams bottomLy_layoutParams = new LinearLayout.LayoutParams(width, (int)(height * 0.25));
        dialog.addView(bottomLy, bottomLy_layoutParams);

        return dialog;
    }

    /**
     * Returns a screen-sized backdrop with a rounded white card in the centre: a title, a
     * left-aligned wrapping message, and two side-by-side buttons split by a 1 px rule.
     */
    public static LinearLayout getSelectWindowLayout(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Uses the raw display size, not the short side, so the backdrop covers the whole screen
        // and its centre gravity places the card.
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();

        LinearLayout dialog = new LinearLayout(context);
        LinearLayout.LayoutParams mainLy_layoutParams= new LinearLayout.LayoutParams(width,height);
        dialog.setLayoutParams(mainLy_layoutParams);
        dialog.setBackgroundColor(KeyBoardConsts.keyboardBg);
        dialog.setGravity(Gravity.CENTER);
        dialog.setOrientation(LinearLayout.VERTICAL);
        dialog.setVisibility(View.VISIBLE);

        LinearLayout msLayout = new LinearLayout(context);
        int msWidth = (int)(width*0.79);
        int msHeight = (int)(height*0.42);

        // The card is 79% × 42% of the screen, plus 50 px of extra height. At 1080×2340 this gives
        // msWidth 853, msHeight 982, and a card of 853×1032.
        msLayout.setLayoutParams(new LayoutParams(msWidth, msHeight+50));
        msLayout.setGravity(Gravity.CENTER);
        msLayout.setBackgroundColor(0xFFFFFFFF);
        msLayout.setOrientation(LinearLayout.VERTICAL);
        msLayout.setVisibility(View.VISIBLE);
        GradientDrawable gd = new GradientDrawable();
        // The eight values are x/y radius pairs for the four corners, so every corner is rounded
        // by 25 px. setBackground replaces the flat white colour set just above with this
        // drawable.
        gd.setCornerRadii(new float[]{25,25,25,25,25,25,25,25});
        gd.setColor(0xFFFFFFFF);
        msLayout.setBackground(gd);

        LinearLayout ms_title_el = new LinearLayout(context);
        ms_title_el.setGravity(Gravity.CENTER);
        ms_title_el.setBackgroundColor(0xffffffff);
        ms_title_el.setVisibility(View.VISIBLE);
        ms_title_el.setOrientation(LinearLayout.HORIZONTAL);
        TextView ms_title = new TextView(context);
        ms_title.setId(R.id.tv_select_title);
        ms_title.setBackgroundColor(0xffffffff);
        ms_title.setGravity(Gravity.CENTER);
        ms_title.setTextColor(0xff454553);
        ms_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        ms_title.setText("标题");
        ms_title.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams titleLy_layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ms_title_el.addView(ms_title,titleLy_layoutParams);
        // The title row takes 20% of msHeight: 196 px in the example.
        LinearLayout.LayoutParams ms_title_el_layoutParams = new LinearLayout.LayoutParams(msWidth, (int)(msHeight*0.2));
        msLayout.addView(ms_title_el,ms_title_el_layoutParams);
        TextView textView01=new TextView(context);
        textView01.setLayoutParams(new LayoutParams(msWidth, 1));
        LinearLayout.LayoutParams textView01_layoutParams = new LinearLayout.LayoutParams(
                msWidth, 1);
        msLayout.addView(textView01,textView01_layoutParams);
        LinearLayout ms_content_el = new LinearLayout(context);
        ms_content_el.setGravity(Gravity.CENTER);
        ms_content_el.setBackgroundColor(0xffffffff);
        ms_content_el.setVisibility(View.VISIBLE);
        TextView ms_content = new TextView(context);
        ms_content.setId(R.id.tv_tip);
        ms_content.setBackgroundColor(0xffffffff);
        ms_content.setGravity(Gravity.CENTER);
        ms_content.setTextColor(0xff454553);
        ms_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        // This later setGravity call replaces the CENTER set above, so the message text is
        // left-aligned. setSingleLine(false) lets it wrap.
        ms_content.setGravity(Gravity.LEFT);
        ms_content.setVisibility(View.VISIBLE);
        ms_content.setSingleLine(false);
        LinearLayout.LayoutParams ms_content_layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ms_content_el.addView(ms_content,ms_content_layoutParams);
        // The message box is 81.6% of the card width and 62.2% of msHeight: 696×610 px. With the
        // title (196) and buttons (174), the parts total 196+1+610+1+174 = 982. The card's centre
        // gravity splits the remaining 50 px as 25 above and 25 below.
        LinearLayout.LayoutParams ms_content_el_layoutParams = new LinearLayout.LayoutParams((int)(msWidth*0.816), (int)(msHeight*0.622));
        msLayout.addView(ms_content_el,ms_content_el_layoutParams);
        TextView textView02=new TextView(context);
        textView02.setLayoutParams(new LayoutParams(msWidth, 1));
        textView02.setBackgroundColor(0xffdcdcdc);
        LinearLayout.LayoutParams textView02_layoutParams =new LinearLayout.LayoutParams(
                msWidth, 1);
        msLayout.addView(	textView02,textView02_layoutParams);
        LinearLayout ms_button_el = new LinearLayout(context);
        ms_button_el.setGravity(Gravity.CENTER);
        ms_button_el.setBackgroundColor(0xffffffff);
        ms_button_el.setVisibility(View.VISIBLE);
        ms_button_el.setOrientation(LinearLayout.HORIZONTAL);
        Button btnOk = new Button(context);
        btnOk.setId(R.id.btn_positive);
        btnOk.setBackgroundColor(0xffffffff);
        btnOk.setGravity(Gravity.CENTER);
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        btnOk.setVisibility(View.VISIBLE);
        btnOk.setText("确认");
        btnOk.setTextColor(0xff48c997);

        LinearLayout.LayoutParams btnOk_layoutParams = new LinearLayout.LayoutParams(
                (int)(msWidth*0.5), (int)(msHeight*0.178));
        ms_button_el.addView(btnOk,btnOk_layoutParams);



        TextView textView03=new TextView(context);
        textView03.setBackgroundColor(0xffdcdcdc);
        LinearLayout.LayoutParams textView03_layoutParams = new LinearLayout.LayoutParams(
                1, (int)(msHeight*0.178));
        ms_button_el.addView(textView03,textView03_layoutParams);


        Button btnCancel = new Button(context);
        btnCancel.setId(R.id.btn_nagative);
        btnCancel.setBackgroundColor(0xffffffff);
        btnCancel.setGravity(Gravity.CENTER);
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText("返回");
        btnCancel.setTextColor(0xfff29076);
        LinearLayout.LayoutParams btnCancel_layoutParams = new LinearLayout.LayoutParams(
                (int)(msWidth*0.5), (int)(msHeight*0.178));
        ms_button_el.addView(btnCancel,btnCancel_layoutParams);
        LinearLayout.LayoutParams ms_button_el_layoutParams = new LinearLayout.LayoutParams(
                msWidth, (int)(msHeight*0.178));

        msLayout.addView(ms_button_el,ms_button_el_layoutParams);
        // addView without params keeps the params set on msLayout through setLayoutParams above.
        dialog.addView(msLayout);
        return dialog;
    }

    /**
     * Returns a centred column holding a rounded grey card that scrolls a bold header and the
     * privacy text read from assets, with a round close icon button below the card.
     */
    public static LinearLayout getPrivacyProtocolLayout(Context context,String themeColor){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();

        LinearLayout dialog = new LinearLayout(context);
        LinearLayout.LayoutParams mainLy_layoutParams= new LinearLayout.LayoutParams(width,height);
        dialog.setLayoutParams(mainLy_layoutParams);
        dialog.setGravity(Gravity.CENTER);
        dialog.setOrientation(LinearLayout.VERTICAL);
        dialog.setVisibility(View.VISIBLE);

        LinearLayout msLayout = new LinearLayout(context);
        // The card is added further down with params of its own, which replace these. It ends up
        // 80% × 71.2% of the screen, not 79% × 42%.
        LinearLayout.LayoutParams msLayout_layoutParams= new LinearLayout.LayoutParams(
                (int)(width*0.79), (int)(height*0.42));
        msLayout.setLayoutParams(msLayout_layoutParams);
        msLayout.setGravity(Gravity.CENTER);
        msLayout.setBackgroundColor(0xffffffff);
        msLayout.setOrientation(LinearLayout.VERTICAL);
        msLayout.setVisibility(View.VISIBLE);

        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadii(new float[]{25,25,25,25,25,25,25,25});
        // setBackground replaces the white colour set above. The card shows an F3F3F3 fill with a
        // 1 px D2D2D2 border and 25 px corners.
        gd.setColor(Color.parseColor("#F3F3F3"));
        gd.setStroke(1, Color.parseColor("#D2D2D2"));
        msLayout.setBackground(gd);


        // The scroll view fills the card, so the header and the text scroll together as one
        // column.
        ScrollView sv = new ScrollView(context);
        LinearLayout.LayoutParams sv_layoutParams= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        msLayout.addView(sv, sv_layoutParams);

        LinearLayout scvLayout = new LinearLayout(context);
        scvLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams scvLayout_layoutParams= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        sv.addView(scvLayout, scvLayout_layoutParams);

        TextView headerTV = new TextView(context);
        headerTV.setText("用户及隐私协议");
        headerTV.setTextColor(0xff333333);
        headerTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        headerTV.setTypeface(Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
        headerTV.setGravity(Gravity.CENTER);

        TextView contentTV = new TextView(context);
        contentTV.setId(0x30000010);
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        String stringContent="";
        try {
            // The whole asset is read with a single read into a buffer sized by available(), then
            // decoded with the platform default charset. On any exception the stack trace is
            // printed and no text is appended.
            InputStream is = context.getAssets().open("MsspClient/privacy.txt");
            int size = is.available();
            byte[] b = new byte[size];
            is.read(b);
            is.close();
            String css = new String(b);
            stringContent=css;
        } catch (Exception e) {
            e.printStackTrace();

        }
        contentTV.append(stringContent);
        contentTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        contentTV.setTextColor(0xff666666);

        LinearLayout.LayoutParams contentTV_layoutParams= new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // One params object serves both the header and the text, so both fill the width with
        // margins of 4% of screen width (43 px at 1080) on the left, top and right.
        contentTV_layoutParams.setMargins((int)(width*0.04), (int)(width*0.04), (int)(width*0.04), 0);
        scvLayout.addView(headerTV, contentTV_layoutParams);
        scvLayout.addView(contentTV, contentTV_layoutParams);

        LinearLayout btnll = new LinearLayout(context);
        btnll.setGravity(Gravity.CENTER);

        AssetManager am = context.getAssets();
        InputStream iStream2 = null;
        try {
            // A missing close icon leaves iStream2 null; the ImageButton is still created and
            // added.
            iStream2 = am.open("MsspClient/icons/btn_close_circle.png");
        } catch (Exception e) {
        }

        ImageButton btn  =new ImageButton(context);
        btn.setId(R.id.imgbtn_privacy_protocol_close);
        final Drawable drawable02 = Drawable.createFromStream(iStream2, null);
        btn.setBackgroundColor(0x00ffffff);
        btn.setBackground(drawable02);
        // The close button is a square 6.67% of screen width (72 px at 1080), with a top margin of
        // the same size that separates it from the card.
        LinearLayout.LayoutParams btn_layoutParams = new LinearLayout.LayoutParams((int)(width*0.0667), (int)(width*0.0667));
        btn_layoutParams.setMargins(0,(int)(width*0.0667), 0, 0);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                (int)(width*0.80), (int)(height*0.712));
        dialog.addView(msLayout, layoutParams1);

        dialog.addView(btn, btn_layoutParams);
        return dialog;
    }

    /**
     * Gives the key a new rounded white drawable with a grey border and dark grey text, and stores
     * that drawable in btnDrawable. The border colour always comes from getBaseGradientDrawable;
     * the stroke argument plays no part.
     */
    private static void setButtonBackground(Button button, int stroke) {
        btnDrawable = getBaseGradientDrawable();
        btnDrawable.setColor(Color.WHITE);

        button.setBackground(btnDrawable);
        button.setTextColor(Color.parseColor("#5B5B5B"));
    }

    /**
     * Returns a fresh rectangle with 15 px corners and a 1 px D2D2D2 border but no fill. Callers
     * set the colour, and each call yields a separate instance, so recolouring one key never
     * affects another.
     */
    public static GradientDrawable getBaseGradientDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(15F);
        drawable.setStroke(1, Color.parseColor("#D2D2D2"));
        return drawable;

    }

    /**
     * Returns the full-screen password view. The top 60% holds a rounded card with a header (icon,
     * prompt, close button) and a non-focusable password field with a show-password button. The
     * bottom 40% holds the letter keyboard and the number keyboard stacked in the same slot.
     */
    public static LinearLayout getKeyboardLayout(Context context){
        InputStream in = null;
        LinearLayout mainll = new LinearLayout(context);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();
        // The per-key margin is 0.6% of screen width: (int)(0.006*1080) = 6 px. Each key applies
        // it on every side, so neighbouring keys sit 12 px apart.
        int MARGIN =(int) (0.006 * width);
        ViewGroup.LayoutParams mainll_layoutParams =  new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        mainll.setLayoutParams(mainll_layoutParams);
        mainll.setBackgroundColor(KeyBoardConsts.keyboardBg);
        mainll.setGravity(Gravity.BOTTOM);
        mainll.setOrientation(LinearLayout.VERTICAL);
        mainll.setVisibility(View.VISIBLE);

        LinearLayout upperll = new LinearLayout(context);
        // The upper area is 60% of screen height (1404 px at 2340). The key area takes the other
        // 40%, and the root's bottom gravity keeps everything against the bottom edge.
        LinearLayout.LayoutParams upperll_layoutParams = new LayoutParams(
                width, (int) (height * 0.6));
        upperll.setLayoutParams(upperll_layoutParams);
        upperll.setGravity(Gravity.CENTER);

        LinearLayout hintll = new LinearLayout(context);
        LinearLayout.LayoutParams hintll_layoutParams =new LayoutParams(
                LayoutParams.MATCH_PARENT, (int) (height * 0.2));
        // The card is 20% of screen height (468 px), inset 8.7% of width (93 px at 1080) on each
        // side.
        hintll_layoutParams.setMargins((int) (width * 0.087), 0, (int) (width * 0.087), 0);
        hintll.setLayoutParams(hintll_layoutParams);
        hintll.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(25);
        gd.setColor(Color.parseColor("#FFFFFF"));
        gd.setStroke(1, Color.parseColor("#D2D2D2"));
        hintll.setBackground(gd);

        RelativeLayout headlayout = new RelativeLayout(context);
        GradientDrawable gd1 = new GradientDrawable();
        // Only the first four values (the top-left and top-right x/y radii) are non-zero, so the
        // header has rounded top corners and a square bottom edge where it meets the input area.
        gd1.setCornerRadii(new float[]{25,25,25,25,0,0,0,0});
        
        gd1.setColor(Color.parseColor("#F3F3F3"));
        gd1.setStroke(1, Color.parseColor("#D2D2D2"));
        headlayout.setBackground(gd1);
        
        LinearLayout insideLeftLayout = new LinearLayout(context);
        insideLeftLayout.setGravity(Gravity.CENTER);
        ImageButton btnLeft = new ImageButton(context);

        // The one stream variable is reused for all three icons. It is set to null on failure so a
        // failed open does not reuse the previous icon's stream.
        try {
            in = context.getAssets().open("MsspClient/icons/keyboard/xin_icon.png");
        } catch (IOException e) {
            e.printStackTrace();
            in = null;
        }

        final Drawable da01 = Drawable.createFromStream(in, null);
        btnLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btnLeft.setBackground(null);
        btnLeft.setImageDrawable(da01);

        TextView hintTV = new TextView(context);
        hintTV.setText("请输入证书密码    ");
        hintTV.setTextColor(Color.parseColor("#5A5A5A"));
        hintTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        //关闭按钮
        ImageButton btnClose = new ImageButton(context);
        btnClose.setId(R.id.safe_keyboard_hide);

        try {
            in = context.getAssets().open("MsspClient/icons/keyboard/close_icon.png");
        } catch (IOException e) {
            e.printStackTrace();
            in = null;
        }
        final Drawable da02 = Drawable.createFromStream(in, null);
        btnClose.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btnClose.setBackground(null);
        btnClose.setImageDrawable(da02);
        // The close button is 10% of screen width (108 px) and spans the header's height, anchored
        // to the right edge.
        RelativeLayout.LayoutParams btnClose_layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.1),
                LayoutParams.MATCH_PARENT);
        btnClose_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnClose_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout.LayoutParams btnLeft_layoutParam = new RelativeLayout.LayoutParams((int) (width * 0.1),
                LayoutParams.MATCH_PARENT);

        // The icon-and-prompt group wraps its content and is centred in the header, independent of
        // the close button.
        RelativeLayout.LayoutParams layoutParam1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        layoutParam1.addRule(RelativeLayout.CENTER_IN_PARENT);

        insideLeftLayout.addView(btnLeft, btnLeft_layoutParam);
        insideLeftLayout.addView(hintTV);
        headlayout.addView(insideLeftLayout, layoutParam1);
        headlayout.addView(btnClose, btnClose_layoutParams);

        // 密码区
        LinearLayout passwordll2 = new LinearLayout(context);
        passwordll2.setGravity(Gravity.CENTER);

        final EditText ed = new EditText(context);
        ed.setId(R.id.safe_keyboard_input);

        ed.setGravity(Gravity.CENTER);
        ed.setScrollX(5);
        ed.setScrollY(5);
        ed.setSingleLine();
        ed.setMaxEms(10);
        // The length filter caps the field at 20 characters, whether they are typed or set in
        // code; setMaxEms only limits the field's width.
        InputFilter[] f = {new InputFilter.LengthFilter(20)};
        ed.setFilters(f);
        ed.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The field cannot take focus, so touching it does not focus it.
        ed.setFocusable(false);
        ed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ed.setBackgroundColor(Color.TRANSPARENT);

        ImageButton btnEye = new ImageButton(context);
        btnEye.setId(R.id.btn_show_password);
        // The shared show-password flag is reset on every build, so a new screen always starts in
        // the hidden state that matches the initial eye icon.
        KeyBoardConsts.isShowPassword = false;

        try {
            in = context.getAssets().open("MsspClient/icons/keyboard/show_password.png");
        } catch (IOException e) {
            e.printStackTrace();
            in = null;
        }

        final Drawable da03 = Drawable.createFromStream(in,
                null);

        btnEye.setScaleType(ImageView.ScaleType.FIT_CENTER);
        btnEye.setBackground(da03);

        // 密码输入框与显示密码按钮
        passwordll2.addView(ed, (int) (width * 0.6),
                LayoutParams.WRAP_CONTENT);
        passwordll2.addView(btnEye, (int) (width * 0.08),
                LayoutParams.WRAP_CONTENT);

        View viewV = new View(context);
        viewV.setBackgroundColor(KeyBoardConsts.greyColor);

        LinearLayout innerll = new LinearLayout(context);
        innerll.setGravity(Gravity.CENTER);
        innerll.setOrientation(LinearLayout.VERTICAL);

        innerll.addView(passwordll2);
        innerll.addView(viewV, (int) (width * 0.68), 2);

        // 添加“请输入证书密码”和输入框
        hintll.addView(headlayout, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0, 1.0f));
        hintll.addView(innerll, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0, 2.0f));
        upperll.addView(hintll);
        mainll.addView(upperll);

        int keyAreaWidth = width;
        int keyAreaHeight = (int) (height * 0.4);

        // Both keyboards get the same 100% width, 40% height and margin. The letter board starts
        // GONE and takes no space, so only the number board shows at first, directly under the
        // upper area.
        LinearLayout fullboard = getFullKeyboardLayout(context, keyAreaWidth, keyAreaHeight, MARGIN);
        LinearLayout numboard = getNumKeyboardLayout(context, keyAreaWidth, keyAreaHeight, MARGIN);
        mainll.addView(fullboard);
        mainll.addView(numboard);
        
        return mainll;
    }


    /**
     * Builds the letter keyboard: five rows of six keys with equal weights. Rows one to three hold
     * character keys; row four has a 123 key, four characters and delete; row five has shift, four
     * characters and a confirm key. The board is returned hidden.
     */
    private static LinearLayout getFullKeyboardLayout(Context context, int width, int height, int margin) {
        LinearLayout fullKeyboardLayout = new LinearLayout(context);
        fullKeyboardLayout.setId(R.id.btn_full_kb);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        fullKeyboardLayout.setLayoutParams(layoutParams);
        fullKeyboardLayout.setBackgroundColor(KeyBoardConsts.greyColor);
        fullKeyboardLayout.setGravity(Gravity.CENTER);
        fullKeyboardLayout.setOrientation(LinearLayout.VERTICAL);
        fullKeyboardLayout.setVisibility(View.GONE);

        // All keys share this params object. Zero width with weight 1 gives each key in a row an
        // equal slot: 180 px at width 1080, less 12 px of margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        params.setMargins(margin, margin, margin, margin);

        LinearLayout QWERTYLayout = getKeyArea(context);

        // character key ids start at 0x30020000, in keyboard order
        for (int i = 0; i < 6; i++) {
            Button btn = getSafeButton(context, R.id.btn0010 + i);
            // If characterMap has no entry for an id, String.valueOf writes the text "null" on the
            // key.
            btn.setText(String.valueOf(KeyBoardConsts.characterMap.get(R.id.btn0010 + i)));
            setButtonBackground(btn,Color.parseColor("#D2D2D2"));
            QWERTYLayout.addView(btn, params);
        }
        // Each row takes weight 1, so the five rows split the height equally: 936/5 = 187 px each
        // for a 936 px area.
        fullKeyboardLayout.addView(QWERTYLayout, new LinearLayout.LayoutParams(width, 0, 1.0f));

        LinearLayout ASDFGLayout = getKeyArea(context);
        for (int i = 0; i < 6; i++) {
            // The later rows address keys by literal ids that continue the run begun at
            // R.id.btn0010, so the labels in characterMap must stay keyed by these exact values.
            Button btn = getSafeButton(context, 0x30020006 + i);
            btn.setText(String.valueOf(KeyBoardConsts.characterMap.get(0x30020006 + i)));
            setButtonBackground(btn,Color.parseColor("#D2D2D2"));
            ASDFGLayout.addView(btn, params);
        }
        fullKeyboardLayout.addView(ASDFGLayout, new LinearLayout.LayoutParams(width, 0, 1.0f));

        LinearLayout ZXCVBLayout = getKeyArea(context);
        for (int i = 0; i < 6; i++) {
            Button btn = getSafeButton(context, 0x3002000C + i);
            btn.setText(String.valueOf(KeyBoardConsts.characterMap.get(0x3002000C + i)));
            setButtonBackground(btn,Color.parseColor("#D2D2D2"));
            ZXCVBLayout.addView(btn, params);
        }
        fullKeyboardLayout.addView(ZXCVBLayout, new LinearLayout.LayoutParams(width, 0, 1.0f));

        LinearLayout BottomLayout = getKeyArea(context);
        // The first key of the fourth row, labelled 123, is styled like a character key but with
        // smaller 16 sp text.
        Button toCharBtn = getSafeButton(context, R.id.btn_number_question);
        toCharBtn.setText("123");
        toCharBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setButtonBackground(toCharBtn,Color.parseColor("#D2D2D2"));
        BottomLayout.addView(toCharBtn, params);

        for (int i = 0; i < 4; i++) {
            Button btn = getSafeButton(context, 0x30020012 + i);
            btn.setText(String.valueOf(KeyBoardConsts.characterMap.get(0x30020012 + i)));
            setButtonBackground(btn,Color.parseColor("#D2D2D2"));
            BottomLayout.addView(btn, params);
        }
        ImageButton delBtn = new ImageButton(context);
        delBtn.setId(R.id.safe_keyboard_delete);
        // The delete key is an ImageButton, which setButtonBackground cannot take, so this
        // drawable repeats that look by hand: white fill, 15 px corners, D2D2D2 border.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(15f);
        gd.setStroke(1, Color.parseColor("#D2D2D2"));
        AssetManager am = context.getAssets();
        InputStream iStream2 = null;
        try {
            iStream2 = am.open("MsspClient/icons/keyboard/delete.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        final Drawable drawable02 = Drawable.createFromStream(iStream2, null);
        delBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        delBtn.setBackground(gd);
        delBtn.setImageDrawable(drawable02);
        // The 50 px padding on every side shrinks the delete icon inside its key.
        delBtn.setPadding(50,50,50,50);
        BottomLayout.addView(delBtn,params);

        fullKeyboardLayout.addView(BottomLayout, new LinearLayout.LayoutParams(width, 0, 1.0f));

        LinearLayout capZXCVBLayout = getKeyArea(context);
        ImageButton capBtn = new ImageButton(context);
        capBtn.setId(R.id.xj_keyboard_shift);
        AssetManager am2 = context.getAssets();
        InputStream iStream3 = null;
        try {
            iStream3 = am2.open("MsspClient/icons/keyboard/shiftlowercase.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The shift key gets no background, so only its icon is drawn over the grey row.
        final Drawable drawable03 = Drawable.createFromStream(iStream3, null);
        capBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        capBtn.setBackground(null);
        capBtn.setImageDrawable(drawable03);

        capZXCVBLayout.addView(capBtn, params);

        for (int i = 0; i < 4; i++) {
            Button btn = getSafeButton(context, 0x30020016 + i);
            btn.setText(String.valueOf(KeyBoardConsts.characterMap.get(0x30020016 + i)));
            setButtonBackground(btn,Color.parseColor("#D2D2D2"));
            capZXCVBLayout.addView(btn, params);
        }

        Button fullfinishBtn = getSafeButton(context, R.id.safe_keyboard_confirm);
        // The confirm key is the only key with a teal fill and white text, which sets it apart
        // from the white character keys.
        GradientDrawable gd2 = new GradientDrawable();
        gd2.setShape(GradientDrawable.RECTANGLE);
        gd2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd2.setColor(Color.parseColor("#70C7B4"));
        gd2.setCornerRadius(15f);
        gd2.setStroke(1, Color.parseColor("#D2D2D2"));
        fullfinishBtn.setBackground(gd2);
        fullfinishBtn.setTextColor(Color.WHITE);
        fullfinishBtn.setText("完成");
        fullfinishBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        capZXCVBLayout.addView(fullfinishBtn, params);

        fullKeyboardLayout.addView(capZXCVBLayout, new LinearLayout.LayoutParams(width, 0, 1.0f));
        return fullKeyboardLayout;
    }

    /**
     * Builds the number keyboard, returned visible. On the left are ten digit keys in rows of 3,
     * 3, 3 and 1; on the right is a column with delete, ABC and confirm.
     */
    private static LinearLayout getNumKeyboardLayout(Context context, int width, int height, int margin) {
        LinearLayout numboard = new LinearLayout(context);
        numboard.setId(R.id.btn_num_kb);
        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(width, height);
        numboard.setLayoutParams(llparams);
        numboard.setBackgroundColor(KeyBoardConsts.greyColor);
        numboard.setGravity(Gravity.CENTER);
        numboard.setOrientation(LinearLayout.HORIZONTAL);
        numboard.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams ParmasOne = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        ParmasOne.setMargins(margin, margin, margin, margin);
        LinearLayout NumberLayout = new LinearLayout(context);
        // Weights 3 and 1 give the digit grid three quarters of the width and the action column
        // one quarter: 810 and 270 px at width 1080.
        NumberLayout.setLayoutParams(new LinearLayout.LayoutParams(0, height, 3.0f));
        NumberLayout.setGravity(Gravity.CENTER);
        NumberLayout.setOrientation(LinearLayout.VERTICAL);

        // number key ids start at 0x30010001
        LinearLayout number1 = getKeyArea(context);
        for (int i = 0; i < 3; i++) {
            Button btn = getSafeButton(context, R.id.btn0000 + i);
            // Digit labels come from fullBoardNumMap, keyed by the ids R.id.btn0000 through
            // R.id.btn0000 + 9.
            btn.setText(String.valueOf(KeyBoardConsts.fullBoardNumMap.get(R.id.btn0000 + i)));
            setButtonBackground(btn,Color.parseColor("#D2D2D2"));
            number1.addView(btn, ParmasOne);
        }
        NumberLayout.addView(number1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

        LinearLayout number2 = getKeyArea(context);
        for (int i = 0; i < 3; i++) {
            Button btn = getSafeButton(context, (R.id.btn0000 + 3) + i);
            btn.setText(String.valueOf(KeyBoardConsts.fullBoardNumMap.get((R.id.btn0000 + 3) + i)));
            setButtonBackground(btn,Color.parseColor("#D2D2D2"));
            number2.addView(btn, ParmasOne);
        }
        NumberLayout.addView(number2, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));


        LinearLayout number3 = getKeyArea(context);
        for (int i = 0; i < 3; i++) {
            Button btn = getSafeButton(context, (R.id.btn0000 + 6) + i);
            btn.setText(String.valueOf(KeyBoardConsts.fullBoardNumMap.get((R.id.btn0000 + 6) + i)));
            setButtonBackground(btn,Color.parseColor("#D2D2D2"));
            number3.addView(btn, ParmasOne);

        }
        NumberLayout.addView(number3, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));


        LinearLayout number4 = getKeyArea(context);

        // The tenth key is the only weighted child of the last row, so it stretches across the
        // whole grid width.
        Button btn = getSafeButton(context, R.id.btn0000 + 9);
        btn.setText(String.valueOf(KeyBoardConsts.fullBoardNumMap.get(R.id.btn0000 + 9)));
        setButtonBackground(btn,Color.parseColor("#D2D2D2"));
        number4.addView(btn, ParmasOne);

        NumberLayout.addView(number4, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

        LinearLayout specialFuncsLayout = new LinearLayout(context);
        specialFuncsLayout.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1.0f));
        specialFuncsLayout.setGravity(Gravity.CENTER);
        specialFuncsLayout.setOrientation(LinearLayout.VERTICAL);

        ImageButton delBtn = new ImageButton(context);
        delBtn.setId(R.id.safe_keyboard_num_delete);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setColor(Color.WHITE);
        gd.setCornerRadius(15f);
        gd.setStroke(1, Color.parseColor("#A8B2BA"));

        AssetManager am = context.getAssets();
        InputStream iStream2 = null;
        try {
            iStream2 = am.open("MsspClient/icons/keyboard/delete.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        final Drawable drawable02 = Drawable.createFromStream(iStream2, null);
        // The numeric delete key uses CENTER_CROP with 110 px padding and a slightly darker A8B2BA
        // border than the letter board's delete key.
        delBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
        delBtn.setBackground(gd);
        delBtn.setImageDrawable(drawable02);
        delBtn.setPadding(110, 110, 110, 110);
        LinearLayout.LayoutParams delBtn_layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
        delBtn_layoutParams.setMargins(margin, margin, margin, margin);
        specialFuncsLayout.addView(delBtn, delBtn_layoutParams);

        Button toCharBtn1 = getSafeButton(context, R.id.safe_keyboard_num_hide);
        toCharBtn1.setText("ABC");
        setButtonBackground(toCharBtn1,Color.parseColor("#D2D2D2"));
        LinearLayout.LayoutParams toCharBtn1_layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
        toCharBtn1_layoutParams.setMargins(margin, margin, margin, margin);
        specialFuncsLayout.addView(toCharBtn1, toCharBtn1_layoutParams);

        //完成按钮
        Button finishBtn = getSafeButton(context, R.id.safe_keyboard_num_confirm);
        GradientDrawable gd3 = new GradientDrawable();
        gd3.setShape(GradientDrawable.RECTANGLE);
        gd3.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd3.setColor(Color.parseColor("#70C7B4"));
        gd3.setCornerRadius(15f);
        gd3.setStroke(1, Color.parseColor("#D2D2D2"));
        finishBtn.setBackground(gd3);
        finishBtn.setTextColor(Color.WHITE);
        finishBtn.setText("完成");
        // Weights 1, 1 and 2 give delete and ABC a quarter of the column height each and confirm a
        // half: 234, 234 and 468 px of 936, before margins.
        LinearLayout.LayoutParams finishBtn_layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 2.0f);
        finishBtn_layoutParams.setMargins(margin, margin, margin, margin);
        specialFuncsLayout.addView(finishBtn, finishBtn_layoutParams);
        // addView without params keeps the weighted params these two containers received through
        // setLayoutParams.
        numboard.addView(NumberLayout);
        numboard.addView(specialFuncsLayout);
        return numboard;
    }

    /**
     * Makes a plain white key with centred 18 sp blue text and the given id. In this file, every
     * caller then replaces the background and text colour, either through setButtonBackground or
     * with the teal confirm style.
     */
    public static Button getSafeButton(Context context, int id){
        final Button btn = new Button(context);
        btn.setId(id);
        btn.setBackgroundColor(Color.WHITE);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(0xFF0073C8);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return btn;
    }
}
