/*
 * Loads the hot cities and all cities from the city database. It fills the activity's list with
 * the hot cities first and the sorted rest after, counts entries per index letter into
 * sectionPositions, and then sends message 12 to the activity's handler.
 */
package me.jalnotec;

import java.util.Collections;
import java.util.List;

import me.jalnotec.database.CityDao;
import me.jalnotec.item.CityItem;

class CityListLoader implements Runnable{

	final UpdateUserInfoActivity activity;
	
	CityListLoader(UpdateUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		CityDao cityDao = new CityDao(activity.cityDbOpener);
		
		List<CityItem> hotCities = cityDao.getHotCities();
		List<CityItem> list = cityDao.getAllCities();
		if(list != null)
		{
			Collections.sort(list, new CityNameComparator(activity));
			activity.cities.addAll(hotCities);
			activity.cities.addAll(list);
			
			activity.sectionPositions = new int[activity.sectionLetters.length];
			
			// Slot 0 starts at the hot-city count. Each sorted city then adds one to the slot of
			// its sort letter in the index string, where # is slot 0, so a city under B adds one
			// to slot 2.
			activity.sectionPositions[0] = hotCities.size();
			
			// count the cities under each index letter
			for(CityItem city : list )
			{
				int i = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(city.getSortLetter());
				activity.sectionPositions[i] ++;
			}
			
			activity.handler.sendEmptyMessage(12);
		}
		else
		{
			// A null full list leaves the activity untouched and sends no message.
			return;
		}
	
	}

}
