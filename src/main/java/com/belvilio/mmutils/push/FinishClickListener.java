/*
 * Click listener that closes its DefaultPushAct; it is used for the confirm view.
 */
package com.belvilio.mmutils.push;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
	final DefaultPushAct activity;

	FinishClickListener(DefaultPushAct activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
