package me.jalnotec;

import android.view.View;

import me.jalnotec.item.AppBean;

class ReportConfirmDeleteListener
    implements android.view.View.OnClickListener
{

    final ReportDeleteClickListener outer;
    private final int position;

    ReportConfirmDeleteListener(ReportDeleteClickListener reportdeleteclicklistener, int i)
    {
        outer = reportdeleteclicklistener;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        // 0 is View.VISIBLE. The loading view is shown before the delete starts, then the dialog
        // closes.
        outer.outer.activity.loadingView.setVisibility(0);
        outer.outer.activity.deleteReveal((AppBean)outer.outer.activity.items.get(position));
        outer.outer.activity.confirmDialog.dismiss();
    }
}
