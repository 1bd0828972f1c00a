/*
 * Runs one push poll on the service's executor. It reads the push on/off switch and the last seen
 * push id from SpCache, then requests new pushes with that id and device details. Each valid JSON
 * item becomes a SHOW_NOTIFICATION broadcast sent through the service. The highest id seen is
 * written back, so the next poll sends it as lastid. Every SpCache use opens and closes its own
 * instance inside a lock on DbConfig.EMPTY_BYTES.
 */
package com.belvilio.mmutils.push;

import android.content.Intent;
import android.text.TextUtils;

import com.belvilio.mmutils.AppContext;
import com.belvilio.mmutils.FileDownloader;
import com.belvilio.mmutils.Logger;
import com.belvilio.mmutils.database.DbConfig;
import com.belvilio.mmutils.database.SpCache;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 在Poll里面写了定时期请求，不会重复请求的消息，不会重复显示
 * 
 * 
 */
final class FetchTask implements Runnable
{
	final PushService service;

	FetchTask(PushService pushService)
	{
		this.service = pushService;
	}

	@Override
	public final void run()
	{
		String isPush = "";
		synchronized (DbConfig.EMPTY_BYTES)
		{
			SpCache spCache = new SpCache(AppContext.getContext(), true);
			isPush = spCache.getValue("Is_Push_Open");
			spCache.close();
		}
		boolean isOpenPush = true;
		// A missing or empty setting counts as on; any stored value other than YES, compared
		// ignoring case, turns polling off.
		if (!TextUtils.isEmpty(isPush))
		{
			if (isPush.equalsIgnoreCase("YES"))
				isOpenPush = true;
			else
				isOpenPush = false;
		}

		if (isOpenPush)
		{
			Logger.info("请求推送");
			int lastId = 0;
			String idStr = "";
			synchronized (DbConfig.EMPTY_BYTES)
			{
				SpCache spCache = new SpCache(AppContext.getContext(), true);
				idStr = spCache.getValue("KEY_SP_Push_lastid");
				spCache.close();
			}
			// With no stored id, the request starts from 0.
			if (TextUtils.isEmpty(idStr))
				idStr = "0";
			String requestURL = PushConstants.url + "&sku=" + AppContext.sourceId + "&version=" + AppContext.versionName + "&lastid=" + idStr + "&deviceid=" + AppContext.deviceId + "&mac=" + AppContext.macAddress;
			Logger.info(requestURL + "");
			String requestString = FileDownloader.postRequest(requestURL);
			Logger.info(requestString + "");
			// Starts at the stored id, so lastId only grows; for example, a stored 5 and items
			// with ids 7 and 6 leave 7.
			lastId = Integer.valueOf(idStr);

			try
			{
				JSONArray myJsonArray = new JSONArray(requestString);
				int length = myJsonArray.length();
				if (length > 0)
					for (int i = 0; i < length; i++)
					{
						// ID,推送消息类型,推送消息内容
						String push_id = "";
						String push_action_type = "";
						String message = "";
						String push_IssueID = "";
						String push_title = "";
						String push_json_url = "";

						JSONObject pushInfo = myJsonArray.getJSONObject(i);
						if (pushInfo != null)
						{
							if (!pushInfo.isNull("id"))
								push_id = pushInfo.getString("id");

							if (!pushInfo.isNull("action_type"))
								push_action_type = pushInfo.getString("action_type");

							// Items lacking id or action_type are skipped and do not move lastId.
							if (TextUtils.isEmpty(push_id) || TextUtils.isEmpty(push_action_type))
							{
								continue;
							}
							int newlastId = Integer.valueOf(push_id);
							if (newlastId > lastId)
							{
								lastId = newlastId;
							}

							// Type 1 carries the text itself, and type 2 carries a JSON string
							// whose title becomes the message. Other types keep an empty message.
							if (push_action_type.equals("1"))
							{
								if (!pushInfo.isNull("message"))
									message = pushInfo.getString("message");
							}
							else if (push_action_type.equals("2"))
							{
								JSONObject message_json = null;
								if (!pushInfo.isNull("message"))
								{
									message_json = new JSONObject(pushInfo.getString("message"));
								}
								if (message_json != null)
								{
									if (!message_json.isNull("issueID"))
										push_IssueID = message_json.getString("issueID");
									if (!message_json.isNull("title"))
										push_title = message_json.getString("title");

									if (!message_json.isNull("json_url"))
										push_json_url = message_json.getString("json_url");

									message = push_title;
								}
							}
							Intent intent = new Intent(PushConstants.ACTION_SHOW_NOTIFICATION);
							intent.putExtra("id", push_id);
							intent.putExtra("action_type", push_action_type);
							intent.putExtra("message", message);
							intent.putExtra("issueID", push_IssueID);
							intent.putExtra("title", push_title);
							intent.putExtra("json_url", push_json_url);

							boolean isDisplay = false;
							// In quiet mode, type 2 items still count toward lastId but are not
							// broadcast.
							if (push_action_type.equals("2") && PushConstants.displayMode == PushConstants.MODE_QUIET)
								isDisplay = false;
							else
								isDisplay = true;
							if (isDisplay)
								service.sendBroadcast(intent);
						}
					}
			}
			catch (Exception e)
			{
			}

			// Any exception while parsing stops the loop, but the lastId reached so far is still
			// saved here, including when no items came back.
			synchronized (DbConfig.EMPTY_BYTES)
			{
				SpCache spCache = new SpCache(AppContext.getContext(), false);
				spCache.putValue("KEY_SP_Push_lastid", "" + lastId);
				spCache.close();
			}
		}
	}
}
