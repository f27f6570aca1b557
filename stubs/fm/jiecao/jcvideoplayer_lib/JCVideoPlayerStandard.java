// Stand-in for JieCaoVideoPlayer's JCVideoPlayerStandard (fm.jiecao.jcvideoplayer_lib, not served
// on Maven Central): the player with a cover picture ("thumb", hidden once playing) and a back
// button ("back").
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;
    public ImageView backButton;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // With 0 every view is made in code, while the library's standard player inflates its own
        // layout of controls.
        return 0;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = (ImageView) findByName("thumb");
        if (thumbImageView == null) {
            thumbImageView = new ImageView(context);
            thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(thumbImageView, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        backButton = (ImageView) findByName("back");
        if (backButton == null) {
            // This back button stays hidden and has no click handler in this stub, while in the
            // library it is shown in fullscreen and leaves it when tapped.
            backButton = new ImageView(context);
            backButton.setVisibility(View.GONE);
            addView(backButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
    }

    @Override
    protected void onStartPlaying() {
        thumbImageView.setVisibility(View.GONE);
    }

    @Override
    public void release() {
        super.release();
        if (thumbImageView != null) {
            thumbImageView.setVisibility(View.VISIBLE);
        }
    }
}
