/*
 * Runnable that, when run, makes the other-user activity show its unfollow button.
 */
package me.jalnotec;

class OtherUserInfoRefresher implements Runnable {

	final OtherUserInfoActivity activity;
	
	OtherUserInfoRefresher(OtherUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showUnfollowButton();
	}

}
