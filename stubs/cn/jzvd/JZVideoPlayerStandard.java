// Stand-in for JiaoZiVideoPlayer's JZVideoPlayerStandard (cn.jzvd, not served on Maven Central):
// the player with a back button and a battery/time strip at its top.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class JZVideoPlayerStandard extends JZVideoPlayer {
    public ImageView backButton;
    public LinearLayout batteryTimeLayout;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(View.GONE);
        top.addView(backButton);
        // Left empty in this stub; the library's standard player shows the battery level and the
        // time here.
        batteryTimeLayout = new LinearLayout(context);
        top.addView(batteryTimeLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }
}
