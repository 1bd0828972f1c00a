/*
 * Dismisses its dialog later, but only if the dialog has not been shown again since; the token is
 * the showStamp taken when this task was posted.
 */
package com.belvilio.mmutils.dialog;

final class DismissTask implements Runnable
{
	final WaitingDialog owner;
	private final long token;

	DismissTask(WaitingDialog owner, long token)
	{
		this.owner = owner;
		this.token = token;
	}

	@Override
	public final void run()
	{
		try
		{
			if (owner.showStamp == token)
				owner.dismiss();
		}
		catch (Exception e)
		{
			
		}
	}
}
