/*
 * Holds only a reference to the report activity.
 */
package me.jalnotec;

class ReportHolder {
	final DetailsReportActivity activity;

	public ReportHolder(final DetailsReportActivity detailsReportActivity) {
		this.activity = detailsReportActivity;
	}
}
