/*
 * Base fragment that inflates a layout, gives an optional title shadow a fixed height and then
 * calls subclass hooks in a set order. onCreateView stores the activity and the root view.
 * onActivityCreated then runs setupTitleShadow, onViewCreated and onDataReady, so subclasses can
 * look up views in setupTitleShadow and rely on them in the later hooks. refreshDelayed schedules
 * onStartLoad on this class's own handler after 600 ms through DelayedLoadRunnable.
 */
package phone.com.belvilio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.resource.LayoutId;
import app.resource.ViewId;
import phone.com.belvilio.b.Dimens;

public class BaseFragment extends Fragment {
    /**
     * Starts empty, so getTitle returns "" rather than null until setTitle is called.
     */
    private String title = "";

    protected View rootView;
    protected Context activity;
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the fragment, and posted runnables run on that thread.
     */
    private Handler handler = new Handler();
    private boolean refreshing = false;
    protected View shadowView;

    public final void setTitle(String title) {
        this.title = title;
    }

    protected void onDataReady() {
    }

    /**
     * Subclasses override this to find their own views, and they must call super so the shadow
     * still gets sized.
     */
    protected void setupTitleShadow() {
        // Some layouts have no titlebar_shadow view, and the null check lets them skip the sizing.
        shadowView = rootView.findViewById(ViewId.titlebar_shadow);
        if (shadowView != null) {
            // The cast assumes the shadow's parent is a RelativeLayout, and any other parent would
            // throw ClassCastException here.
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) (shadowView
                    .getLayoutParams());
            layout.height = Dimens.titleShadowHeight;
            shadowView.setLayoutParams(layout);
        }
    }

    protected void onViewCreated() {
    }

    protected void onStartLoad() {
    }

    public static void doNothing() {
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Each call posts another DelayedLoadRunnable, so several calls within 600 ms each run
     * onStartLoad once.
     */
    public final void refreshDelayed() {
        refreshing = true;
        handler.postDelayed(new DelayedLoadRunnable(this), 600L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTitleShadow();
        onViewCreated();
        onDataReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = getActivity();
        // Inflated with no parent, so the root's layout_ attributes are not resolved against a
        // container.
        rootView = inflater.inflate(LayoutId.fragment_model, null);
        return rootView;
    }

}
