/*
 * Caches the single button of a search-history row between recycled views.
 */
package me.jalnotec.adapter;

import android.widget.Button;

class SearchHolder {
    Button button;
}
