/*
 * Pairs two TextView references as public fields, with no behaviour of its own.
 */
package me.jalnotec.adapter;

import android.widget.TextView;

public class TextPair {

	public TextView first;

	public TextView second;
}
