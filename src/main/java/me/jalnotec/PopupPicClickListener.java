/*
 * Album button listener. When external storage is mounted it opens TestPicActivity; otherwise it
 * toasts common_unsdcard. The popup is dismissed in both cases.
 */
package me.jalnotec;

import android.view.View;

import me.jalnotec.util.ImageUtils;

class PopupPicClickListener implements View.OnClickListener {



    final MyReportPopupWindow popup;

    PopupPicClickListener(MyReportPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (ImageUtils.isSdCardMounted()) {
            popup.activity.openActivity(TestPicActivity.class);
        } else {
            popup.activity.showToast(R.string.common_unsdcard);
        }
        popup.dismiss();
    }
}
