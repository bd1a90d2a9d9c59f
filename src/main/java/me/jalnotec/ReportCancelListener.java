package me.jalnotec;

import android.view.View;

class ReportCancelListener
    implements android.view.View.OnClickListener
{

    final ReportDeleteClickListener outer;

    ReportCancelListener(ReportDeleteClickListener reportdeleteclicklistener)
    {
        outer = reportdeleteclicklistener;
    }

    @Override
    public void onClick(View view)
    {
        // Closes the dialog without deleting anything.
        outer.outer.activity.confirmDialog.dismiss();
    }
}
