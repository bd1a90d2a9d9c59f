/*
 * List item listener that opens MyMessageDetailActivity with request code 1 for the tapped
 * message. It passes the message's id, content, title and creation time, then sets the adapter
 * item's status to "1".
 */
package me.jalnotec;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import me.jalnotec.item.InfoItem;

class MyMessageItemClickListener implements AdapterView.OnItemClickListener {
    final MyMessageActivity activity;

    MyMessageItemClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item and activity.messages are both read at the same position, so the two
        // must stay in the same order.
        InfoItem info = (InfoItem) activity.messageListView.getAdapter().getItem(position);
        Bundle extra = new Bundle();
        extra.putString("msg_id", activity.messages.get(position).getMsgId());
        extra.putString("content", activity.messages.get(position).getContent());
        extra.putString("title", activity.messages.get(position).getTitle());
        extra.putString("create_time", activity.messages.get(position).getCreateTime());

        activity.openActivity(MyMessageDetailActivity.class, extra, 1);
        info.setStatus("1");
    }
}
