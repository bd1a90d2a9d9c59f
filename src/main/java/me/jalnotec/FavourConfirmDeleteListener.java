/*
 * Confirm button of the favourite delete dialog. It takes the item at the position captured when
 * the dialog was built and passes it to the activity's deleteFavour. It then closes the dialog
 * that FavourDeleteClickListener stored in confirmDialog.
 */
package me.jalnotec;

import android.view.View;

import me.jalnotec.item.AppBean;

class FavourConfirmDeleteListener
    implements android.view.View.OnClickListener
{

    final FavourDeleteClickListener deleteListener;
    private final int position;

    FavourConfirmDeleteListener(FavourDeleteClickListener deleteListener, int position)
    {
        this.deleteListener = deleteListener;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // The loading view is shown before the delete starts, then the dialog
        // closes.
        deleteListener.itemListener.activity.loadingView.setVisibility(View.VISIBLE);
        deleteListener.itemListener.activity.deleteFavour((AppBean)deleteListener.itemListener.activity.items.get(position));
        deleteListener.itemListener.activity.confirmDialog.dismiss();
    }
}
