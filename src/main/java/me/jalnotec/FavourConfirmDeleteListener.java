package me.jalnotec;

import android.view.View;

import me.jalnotec.item.AppBean;

class FavourConfirmDeleteListener
    implements android.view.View.OnClickListener
{

    final FavourDeleteClickListener outer;
    private final int position;

    FavourConfirmDeleteListener(FavourDeleteClickListener favourdeleteclicklistener, int i)
    {
        outer = favourdeleteclicklistener;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        // 0 is View.VISIBLE. The loading view is shown before the delete starts, then the dialog
        // closes.
        outer.outer.activity.loadingView.setVisibility(0);
        outer.outer.activity.deleteFavour((AppBean)outer.outer.activity.items.get(position));
        outer.outer.activity.confirmDialog.dismiss();
    }
}
