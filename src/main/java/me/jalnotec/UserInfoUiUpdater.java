/*
 * Pushes the other-user info onto the screen. It loads the avatar through the image loader when
 * getName is non-empty, puts getCover into the nickname view, puts getAuthor or a default into the
 * signature view, and picks the sex icon from getTime.
 */
package me.jalnotec;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

class UserInfoUiUpdater implements Runnable {

	final OtherUserInfoActivity activity;
	
	UserInfoUiUpdater(OtherUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		if( !TextUtils.isEmpty( activity.userInfo.getName() ) ){
			activity.imageLoader.displayImage( activity.userInfo.getName(), activity.avatarView, activity.displayOptions );
		}
		activity.nickNameView.setText( activity.userInfo.getCover() );
		// An empty or null getAuthor shows the defaultSignature string instead.
		if( TextUtils.isEmpty(activity.userInfo.getAuthor()) ){
			activity.signatureView.setText( activity.getString( R.string.defaultSignature ) );
		}
		else{
			activity.signatureView.setText( activity.userInfo.getAuthor() );
		}
		// Only "1" picks the male icon; every other value shows the female icon. getTime() must not
		// be null.
		if( activity.userInfo.getTime().equals("1") ){
			Drawable drawable = activity.getResources().getDrawable(
					R.drawable.icon_sex_male );
			// The icon is placed to the right of the nickname text, with no drawables on the other
			// sides.
			activity.nickNameView.setCompoundDrawablesWithIntrinsicBounds(null,	null, drawable, null);
        }
        else{
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_sex_female);
            activity.nickNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
	}

}
