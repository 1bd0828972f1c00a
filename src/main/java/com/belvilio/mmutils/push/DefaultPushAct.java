/*
 * Screen that shows a push message passed in its launching intent and closes when the confirm view
 * is clicked. It reads the same extras that NotificationHelper puts into the intent, and only the
 * message is displayed.
 */
package com.belvilio.mmutils.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * 默认推送显示。<br/>
 * 这个类也可以继承，比如在显示内容之后，启动一个链接。
 * <p>
 * 推荐的方式是，别的Activity根据得到的推送消息，而创建Intent意图，启动别的Activity。
 * 
 * 
 */
public class DefaultPushAct extends Activity
{
	private TextView messageView;
	private String message = "";
	private View confirmButton;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.push_default);
		messageView = (TextView) findViewById(IdRes.push_text);
		confirmButton = findViewById(IdRes.p_clear_confirm);

		// 因为默认的推送不需要发送参数，这里都接收
		Intent intent = getIntent();
		String push_id = intent.getStringExtra("id");
		String push_action_type = intent.getStringExtra("action_type");
		message = intent.getStringExtra("message");
		String push_IssueID = intent.getStringExtra("issueID");
		String push_title = intent.getStringExtra("title");
		String push_json_url = intent.getStringExtra("json_url");

		// A missing message extra appears as the text null.
		messageView.setText(message + "");
		// The listener holds this activity and calls finish() on click.
		confirmButton.setOnClickListener(new FinishClickListener(DefaultPushAct.this));
	}
}
