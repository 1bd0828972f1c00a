/*
 * Shared activity base that lets subclasses give a title-bar shadow view the height
 * Dimens.shadowHeight.
 */
package phone.com.belvilio.act;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import phone.com.belvilio.b.Dimens;

/**
 * 基础Activity
 */
public class BaseAct extends FragmentActivity {

    // 标题栏下方的分割线
    protected View titleBarShadow;

    /**
     * 调整分割线高度
     */
    protected final void adjustShadowHeight() {
        // Null means the subclass never assigned titleBarShadow, and then nothing changes.
        if (titleBarShadow != null) {
            ViewGroup.LayoutParams layoutParams = titleBarShadow.getLayoutParams();
            layoutParams.height = Dimens.shadowHeight;
            titleBarShadow.setLayoutParams(layoutParams);
        }
    }
}
