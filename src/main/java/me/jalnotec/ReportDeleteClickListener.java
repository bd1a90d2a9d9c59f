package me.jalnotec;

import android.view.View;

import me.jalnotec.view.ConfirmDialog;

class ReportDeleteClickListener
    implements android.view.View.OnClickListener
{

    final ReportItemClickListener outer;
    private final int position;

    ReportDeleteClickListener(ReportItemClickListener reportitemclicklistener, int i)
    {
        outer = reportitemclicklistener;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog is kept in confirmDialog so the confirm and cancel listeners can dismiss it.
        // position was captured earlier, so if items change before confirming, it refers to
        // another item.
        outer.activity.confirmDialog = new ConfirmDialog(outer.activity, "\u786E\u5B9A\u8981\u5220\u9664\u5417\uFF1F", outer.activity.getString(2131230863), outer.activity.getString(2131230785));
        outer.activity.confirmDialog.show();
        outer.activity.confirmDialog.getConfirmButton().setOnClickListener(new ReportConfirmDeleteListener(this, position));
        outer.activity.confirmDialog.getCancelButton().setOnClickListener(new ReportCancelListener(this));
    }
}
