/*
 * Handles a tap in the city list. It stores the chosen city's name in SettingsStore, starts
 * SaveInfoService with the activity's current nickname, signature and gender plus that city as
 * area, and then runs back handling.
 */
package me.jalnotec;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import me.jalnotec.app.SettingsStore;
import me.jalnotec.item.CityItem;
import me.jalnotec.service.SaveInfoService;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final UpdateUserInfoActivity activity;
	
	CityItemClickListener(UpdateUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SettingsStore.setCityName(activity, ((CityItem) activity.cities.get(position)).getName());
		Intent intent = new Intent(activity.getApplicationContext(), SaveInfoService.class );
		intent.putExtra( "nick", activity.nickname );
		intent.putExtra( "sign", activity.signature );
		intent.putExtra( "sex", activity.gender );
		// Area is taken from the tapped city rather than from activity.area, which this listener
		// leaves unchanged.
		intent.putExtra( "area", ((CityItem) activity.cities.get(position)).getName() );
		activity.startService( intent );
		activity.onBackPressed();
	}

}
