package me.jalnotec.fragment;

import java.util.TimerTask;

import com.shifang.http.HttpRequest;
import me.jalnotec.util.ImageUtils;

class UpdateNumTask extends TimerTask {

	final NewsFragment owner;

	UpdateNumTask(NewsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HttpRequest req = HttpRequest.create(owner.app, "https://api.newsportal.example/api.php");
		req.addParam("task", "info/updateNum");
		req.addParam("mid", "1");
		req.addParam("cid", String.valueOf(owner.channelId));
		req.addParam("timestamp", String.valueOf(owner.paging.getTimestamp()));
		req.setListener(3, owner);
		ImageUtils.putAppParams(req, owner.app);
		req.execute();
	}
	
}
