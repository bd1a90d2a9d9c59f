package me.jalnotec;

import android.view.View;

import me.jalnotec.view.ConfirmDialog;

class FavourDeleteClickListener
    implements android.view.View.OnClickListener
{

    final FavourItemClickListener itemListener;
    private final int position;

    FavourDeleteClickListener(FavourItemClickListener itemListener, int position)
    {
        this.itemListener = itemListener;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog is kept in confirmDialog so the confirm and cancel listeners can dismiss it.
        // position was captured earlier, so if items change before confirming, it refers to
        // another item.
        itemListener.activity.confirmDialog = new ConfirmDialog(itemListener.activity, "\u786E\u5B9A\u8981\u5220\u9664\u5417\uFF1F", itemListener.activity.getString(R.string.sure), itemListener.activity.getString(R.string.favorite_btn_cancel));
        itemListener.activity.confirmDialog.show();
        itemListener.activity.confirmDialog.getConfirmButton().setOnClickListener(new FavourConfirmDeleteListener(this, position));
        itemListener.activity.confirmDialog.getCancelButton().setOnClickListener(new FavourCancelListener(this));
    }
}
