package me.jalnotec;

import java.util.Comparator;

import me.jalnotec.item.CityItem;

/**
 * Orders CityItem objects by sort letter only. Cities that share a letter compare equal, so
 * Collections.sort, being stable, keeps their relative order.
 */
public class CityNameComparator implements Comparator{

	final UpdateUserInfoActivity activity;
	
	public CityNameComparator(UpdateUserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareCities((CityItem)o1, (CityItem)o2);
		
	}
	
	public int compareCities(CityItem d1, CityItem d2) {
		return d1.getSortLetter().compareTo(d2.getSortLetter());

	}
	
}
