// Stand-in for the Bmob backend SDK (outside code talking to a server that can't be had here):
// sign-in checked against the users stored in this process; no mail is sent.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.InsertListener;
import cn.bmob.v3.listener.ResetPasswordListener;

public class BmobUser extends BmobObject {
	/** The signed-in user, kept for the life of the process. */
	static BmobUser current;

	private String username;
	private String password;
	private String email;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/** The signed-in user, or null when signed out. */
	public static BmobUser getCurrentUser(Context context) {
		// Held only in memory here, unlike Bmob, which keeps the signed-in user in local storage
		// across restarts.
		return current;
	}

	public static void logOut(Context context) {
		current = null;
	}

	/** Signs in as the stored user with this username and password. */
	public void login(Context context, InsertListener listener) {
		String error = "username or password incorrect.";
		synchronized (TABLES) {
			for (BmobObject row : table(getClass()).values()) {
				BmobUser user = (BmobUser) row;
				if (user.username != null && user.username.equals(username)
						&& user.password != null && user.password.equals(password)) {
					error = signIn(user);
				}
			}
		}
		answer(listener, error);
	}

	/** Stores this user unless the username or email is taken, then signs in as it. */
	public void signUp(Context context, InsertListener listener) {
		String error = null;
		synchronized (TABLES) {
			for (BmobObject row : table(getClass()).values()) {
				BmobUser user = (BmobUser) row;
				if (username != null && username.equals(user.username)) {
					error = "username '" + username + "' already taken.";
					break;
				} else if (email != null && email.equals(user.email)) {
					error = "email '" + email + "' already taken.";
				}
			}
			if (error == null) {
				error = write(true);
			}
			if (error == null) {
				error = signIn((BmobUser) table(getClass()).get(getObjectId()));
			}
		}
		answer(listener, error);
	}

	/** Answers as if a reset mail went out when a stored user has this email. */
	public static void resetPassword(Context context, String email, ResetPasswordListener listener) {
		String error;
		if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			error = "'" + email + "' is not a valid email address.";
		} else {
			error = "no user found with email '" + email + "'.";
			synchronized (TABLES) {
				for (BmobObject row : table(BmobUser.class).values()) {
					if (email.equals(((BmobUser) row).email)) {
						error = null;
					}
				}
			}
		}
		answer(listener, error);
	}

	private static String signIn(BmobUser user) {
		try {
			current = copy(user);
			return null;
		} catch (Exception e) {
			return String.valueOf(e);
		}
	}
}
