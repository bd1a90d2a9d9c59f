/*
 * Runnable that shows ActivityMyFavour's delete_fail toast through its showToast method.
 */
package me.jalnotec;

class FavourToastRunnable
    implements Runnable
{

    final ActivityMyFavour activity;

    FavourToastRunnable(ActivityMyFavour activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.showToast(R.string.delete_fail);
    }
}
