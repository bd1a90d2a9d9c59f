/*
 * Confirm button of the report delete dialog. It takes the item at the position captured when the
 * dialog was built and passes it to the activity's deleteReveal. It then closes the dialog that
 * ReportDeleteClickListener stored in confirmDialog.
 */
package me.jalnotec;

import android.view.View;

import me.jalnotec.item.AppBean;

class ReportConfirmDeleteListener
    implements android.view.View.OnClickListener
{

    final ReportDeleteClickListener deleteListener;
    private final int position;

    ReportConfirmDeleteListener(ReportDeleteClickListener deleteListener, int position)
    {
        this.deleteListener = deleteListener;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The loading view is shown before the delete starts, then the dialog closes.
        deleteListener.itemListener.activity.loadingView.setVisibility(View.VISIBLE);
        deleteListener.itemListener.activity.deleteReveal((AppBean)deleteListener.itemListener.activity.items.get(position));
        deleteListener.itemListener.activity.confirmDialog.dismiss();
    }
}
