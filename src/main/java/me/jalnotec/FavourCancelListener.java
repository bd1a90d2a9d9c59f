/*
 * Cancel button of the favourite delete dialog: it reaches the activity through the delete
 * listener's item listener and dismisses the shared confirmDialog without deleting anything.
 */
package me.jalnotec;

import android.view.View;

class FavourCancelListener
    implements android.view.View.OnClickListener
{

    final FavourDeleteClickListener deleteListener;

    FavourCancelListener(FavourDeleteClickListener deleteListener)
    {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(View view)
    {
        deleteListener.itemListener.activity.confirmDialog.dismiss();
    }
}
