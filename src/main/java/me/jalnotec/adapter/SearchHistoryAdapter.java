/*
 * Shows past search terms, one button per term, read from the "search_history" key of the private
 * "search_history" shared preferences, where they are kept as a single comma-separated string. The
 * constructor loads the list once; loadHistory rebuilds it from preferences, and getView writes
 * each term onto a cached button.
 */
package me.jalnotec.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.custom.vg.list.CustomAdapter;

import java.util.ArrayList;

import me.jalnotec.R;

public class SearchHistoryAdapter extends CustomAdapter {

    /**
     * Used only as the initial capacity of the list; loadHistory adds every stored entry.
     */
    private int maxHistory = 10;
    private ArrayList history;
    private LayoutInflater inflater = null;
    private Context context;

    public SearchHistoryAdapter(Activity context) {

        this.context = context;

        // Runs after context is assigned, since loadHistory reads preferences through it.
        loadHistory();

        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the number of terms loaded; a new list replaces the old one, and rows change only
     * after notifyDataSetChanged.
     */
    public int loadHistory() {
        String val = context.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history",
                "");
        // Java's split drops trailing empty strings, so "a,b," gives two terms, while "a,,b" keeps
        // an empty middle term.
        String[] items = val.split(",");

        history = new ArrayList(maxHistory);

        // an empty preference splits into a single empty entry
        if (items.length == 1 && val.equals(""))
            return 0;

        for (int i = 0; i < items.length; i++) {
            history.add(items[i]);
        }

        return history.size();
    }

    public String getHistoryItem(int position) {
        return (String) history.get(position);
    }

    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public Object getItem(int position) {
        return getHistoryItem(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHolder holder;
        if (convertView == null) {
            holder = new SearchHolder();
            convertView = inflater.inflate(R.layout.item_search_history, null);
            holder.button = (Button) convertView.findViewById(R.id.item_search_hbtn);
            convertView.setTag(holder);
        } else {
            holder = (SearchHolder) convertView.getTag();
        }
        // Each history entry is a String, so the cast to CharSequence holds.
        holder.button.setText((CharSequence) history.get(position));

        return convertView;
    }

}
