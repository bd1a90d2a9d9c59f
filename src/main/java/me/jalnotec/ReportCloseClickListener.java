/*
 * Closes the report screen by finishing its activity when the close button is clicked.
 */
package me.jalnotec;

import android.view.View;

/**
 * 关闭按钮监听器
 */
class ReportCloseClickListener implements View.OnClickListener {

	final DetailsReportActivity activity;

	ReportCloseClickListener(final DetailsReportActivity detailsReportActivity) {
		this.activity = detailsReportActivity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}

}
