package config;

public final class PushConfig {
	/**
	 * Action of the heartbeat alarm handled by PushReceiver.
	 */
	public static final String heartbeatAction = "cn.bmob.push.HEARTBEAT";
	/**
	 * Each pushed message is broadcast with this action, its text in the "msg" extra.
	 */
	public static final String messageAction = "cn.bmob.push.MESSAGE";
	public static final String prefsName = "push_config";
	/**
	 * Key of the push server host (host:port) in the prefs named prefsName
	 */
	public static final String serverHostKey = "server_host";
	/**
	 * Heartbeat interval in seconds, set by PushService from the network type
	 */
	public static int heartbeatInterval = 120;
}
