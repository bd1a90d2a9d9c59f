/*
 * Runnable that, when run, makes the other-user activity show its follow button.
 */
package me.jalnotec;

class OtherUserInfoLoader implements Runnable{

	final OtherUserInfoActivity activity;

	OtherUserInfoLoader(OtherUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showFollowButton();
	}
	
}
