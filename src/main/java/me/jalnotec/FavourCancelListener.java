package me.jalnotec;

import android.view.View;

class FavourCancelListener
    implements android.view.View.OnClickListener
{

    final FavourDeleteClickListener outer;

    FavourCancelListener(FavourDeleteClickListener favourdeleteclicklistener)
    {
        outer = favourdeleteclicklistener;
    }

    @Override
    public void onClick(View view)
    {
        // Closes the dialog without deleting anything.
        outer.outer.activity.confirmDialog.dismiss();
    }
}
