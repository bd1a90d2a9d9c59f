/*
 * Runs as a timer task that asks the server for an update count for the fragment's current
 * channel. It sends the timestamp stored from the last list reply, and the reply goes to the
 * fragment under listener code 3.
 */
package me.jalnotec.fragment;

import java.util.TimerTask;

import com.shifang.http.HttpRequest;
import me.jalnotec.util.ImageUtils;

class UpdateNumTask2 extends TimerTask {
    final NewsListFragment fragment;

    UpdateNumTask2(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HttpRequest request = HttpRequest.create(this.fragment.app, "https://www.service.example/api.php");
        request.addParam("task", "info/updateNum");
        request.addParam("mid", "1");
        request.addParam("cid", this.fragment.channelId + "");
        // This timestamp is the one VideoListResponseListener saves from each successful list
        // reply.
        request.addParam("timestamp", this.fragment.pagingState.getTimestamp() + "");
        request.setListener(3, this.fragment);
        ImageUtils.putAppParams(request, this.fragment.app);
        request.execute();
    }
}
