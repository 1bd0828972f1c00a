/*
 * Centered, slightly transparent waiting dialog with an optional message. showFor stamps each
 * showing with System.nanoTime and, when asked, posts a DismissTask carrying that stamp. A delayed
 * dismiss from an earlier showing therefore does nothing once the dialog has been shown again.
 */
package com.belvilio.mmutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StyleRes;

/**
 * 正在请求或提交数据时使用的转圈等待框
 * 
 * 
 */
public final class WaitingDialog extends Dialog
{
	private TextView messageView;
	private Window window = null;
	long showStamp = -1L;
	private Context context;

	/**
	 * Instantiates a new custom progress dialog.
	 * 
	 * @param context
	 *            the context
	 */
	public WaitingDialog(Context context)
	{
		super(context, StyleRes.waiting_dialog);
		this.context = context;
	}

	public final void show2(Handler handler, String message, boolean autoDismiss)
	{
		// Uses a fixed one-second auto-dismiss delay.
		showFor(handler, message, autoDismiss, 1000L);
	}

	public final void showFor(Handler handler, String message, boolean autoDismiss, long dismissDelay)
	{
		showStamp = System.nanoTime();

		setContentView(LayoutRes.waiting);
		messageView = (TextView) findViewById(IdRes.msg);
		// An empty or null message keeps the layout's own text.
		if (!TextUtils.isEmpty(message))
		{
			messageView.setText(message);
		}
		window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 20;
		wl.alpha = 0.9f;
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
		try
		{
			// Any exception from show() is swallowed, and the dismiss below is still posted if
			// requested.
			show();
		}
		catch (Exception e)
		{
		}
		if (autoDismiss)
		{
			// handler must be non-null here. For example, showing at stamp A and then again at B
			// before 1000 ms pass means the task holding A finds B and skips the dismiss.
			handler.postDelayed(new DismissTask(this, showStamp), dismissDelay);
		}
	}
}
