/*
 * Saves one edited profile field. The trimmed input goes into the field chosen by editMode, then
 * SaveInfoService is started with the nickname, signature, gender and area.
 */
package me.jalnotec;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import me.jalnotec.service.SaveInfoService;

class SaveInfoClickListener implements View.OnClickListener {

	final UpdateUserInfoActivity activity;
	
	SaveInfoClickListener(UpdateUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// Because the text is trimmed first, whitespace-only input is treated as empty.
		if( TextUtils.isEmpty(activity.inputEditText.getEditableText().toString().trim()) ){//如果输入框为空就不提交
			return;
		}
		// Mode 1 is nickname, 2 is gender and 3 is area; any other mode, including 0, writes the
		// signature.
		if (activity.editMode == 1) {
			activity.nickname = activity.inputEditText.getEditableText()
					.toString().trim();
		} else if (activity.editMode == 2) {
			activity.gender = activity.inputEditText.getEditableText()
					.toString().trim();
		} else if (activity.editMode == 3) {
			activity.area = activity.inputEditText.getEditableText()
					.toString().trim();
		} else {
			activity.signature = activity.inputEditText.getEditableText()
					.toString().trim();
		}
		
		// All four values are sent each time, so fields that were not edited go with their current
		// values.
		Intent intent = new Intent(activity.getApplicationContext(), SaveInfoService.class );
		intent.putExtra( "nick", activity.nickname );
		intent.putExtra( "sign", activity.signature );
		intent.putExtra( "sex", activity.gender );
		intent.putExtra( "area", activity.area );
		activity.startService( intent );
		
	}

}
