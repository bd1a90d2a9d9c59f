// Stand-in for com.custom.vg.list.CustomAdapter (not served by any registry): the adapter that
// supplies CustomListView's items.
package com.custom.vg.list;

import android.widget.BaseAdapter;

public abstract class CustomAdapter extends BaseAdapter {
}
