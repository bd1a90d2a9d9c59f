/*
 * The constructor turns the counts into start positions once. Lookups then use that table, by
 * direct index for sections and by binary search for positions. Counts must not be negative, so
 * that the starts stay ascending for the search.
 */
package me.jalnotec.view;

import android.widget.SectionIndexer;

import java.util.Arrays;

/**
 * Sections of a flat list, from each section's title and row count. Rows of section i start at
 * the sum of the counts before it.
 */
public class LetterIndexer implements SectionIndexer {

	private final String[] sections;
	private final int[] positions;
	private final int count;

	public LetterIndexer(String[] sections, int[] counts) {
		this.sections = sections;
		// Counts {2, 0, 3} give starts {0, 2, 2} and a count of 5.
		positions = new int[counts.length];
		int position = 0;
		for (int i = 0; i < counts.length; i++) {
			positions[i] = position;
			position += counts[i];
		}
		count = position;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

	/** -1 for a section outside the list. */
	@Override
	public int getPositionForSection(int section) {
		if (section < 0 || section >= positions.length) {
			return -1;
		}
		return positions[section];
	}

	/** -1 for a position outside the list. */
	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= count) {
			return -1;
		}
		// For equal start positions (empty sections) the last one holds the row.
		int index = Arrays.binarySearch(positions, position);
		if (index < 0) {
			// The position is not a start, so the section holding it is the one before the
			// insertion point. For position 3 in {0, 2, 2} the search returns -4, and 4 - 2 = 2.
			return -index - 2;
		}
		// binarySearch may land on any of several equal starts; with {0, 2, 2}, position 2 moves
		// on to section 2.
		while (index + 1 < positions.length && positions[index + 1] == position) {
			index++;
		}
		return index;
	}
}
