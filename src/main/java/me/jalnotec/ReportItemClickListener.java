/*
 * Handles taps on the reports grid. In grid mode it puts the tapped item's link and the my_reports
 * title into a Bundle and opens MyReportDetailActivity. Otherwise it records the tapped index and
 * gives the row's container a ReportDeleteClickListener, so a later tap on that container opens
 * the delete dialog.
 */
package me.jalnotec;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import me.jalnotec.item.AppBean;
import me.jalnotec.item.ItemViewHolder;

class ReportItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final ActivityMyReport activity;

    ReportItemClickListener(ActivityMyReport activity)
    {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if(activity.gridMode)
        {
            Bundle bundle = new Bundle();
            bundle.putString("link", ((AppBean)activity.items.get(position)).getLink());
            bundle.putString("tittle", activity.getString(R.string.my_reports));
            activity.openActivity(MyReportDetailActivity.class, bundle, 0);
        } else
        {
            activity.selectedIndex = position;
            ItemViewHolder holder = (ItemViewHolder)view.getTag();
            holder.container.setOnClickListener(new ReportDeleteClickListener(this, position));
        }
    }
}
