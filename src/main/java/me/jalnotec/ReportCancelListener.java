/*
 * Cancel button of the report delete dialog: it reaches the activity through the delete listener's
 * item listener and dismisses the shared confirmDialog without deleting anything.
 */
package me.jalnotec;

import android.view.View;

class ReportCancelListener
    implements android.view.View.OnClickListener
{

    final ReportDeleteClickListener deleteListener;

    ReportCancelListener(ReportDeleteClickListener deleteListener)
    {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(View view)
    {
        deleteListener.itemListener.activity.confirmDialog.dismiss();
    }
}
