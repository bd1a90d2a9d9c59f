/*
 * Stand-in for the app's backend API: the api.php service that all of the client's placeholder hosts
 * name (POST or GET form fields, `task` selects the call, answers are {resCode, resMsg, body}), and
 * the pages, images, uploads and APK files that its data points to. Test code only: it binds to
 * loopback, keeps its state in memory, is seeded from seed.json beside it, and answers requests that
 * reach it through the JVM's http proxy setting (absolute URIs) by path, whatever the host.
 */
package me.jalnotec.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {
	static final Charset UTF8 = StandardCharsets.UTF_8, LATIN1 = StandardCharsets.ISO_8859_1;
	/** The id field of each table; tables not listed use "id". */
	static final Map<String, String> IDS = Map.of("items", "aid", "users", "uid", "messages", "msg_id",
			"reveals", "reveal_id", "photos", "photo_id", "apps", "appid", "ads", "ad_id");

	final HttpServer http;
	final String base;
	final Map<String, Object> db;
	final Map<String, byte[]> files = new HashMap<>();

	/** A record. Values are strings, except the image list of a reveal. */
	static class Row extends LinkedHashMap<String, Object> {
		static Row of(Object... kv) { return new Row().with(kv); }
		Row with(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1] instanceof Number ? kv[i + 1].toString() : kv[i + 1]); return this; }
		Row from(Row src, String... keys) { for (String k : keys) put(k, src.text(k)); return this; }
		String text(String k) { Object v = get(k); return v == null ? "" : v.toString(); }
		boolean is(String k, String v) { return text(k).equals(v); }
	}

	/** A failed call: resCode, resMsg and the body sent with it. */
	static class Fail extends RuntimeException {
		final int code; final Object body;
		Fail(int code, String msg) { this(code, msg, new Row()); }
		Fail(int code, String msg, Object body) { super(msg, null, false, false); this.code = code; this.body = body; }
	}

	@SuppressWarnings("unchecked")
	StubServer(int port, InputStream seed) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		db = (Map<String, Object>) absolute(new JsonReader(new String(seed.readAllBytes(), UTF8)).value());
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts a server on 127.0.0.1:port (0 picks a free port), seeded from seed.json. */
	public static StubServer start(int port) throws IOException {
		try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) { return new StubServer(port, in); }
	}

	public int port() { return http.getAddress().getPort(); }

	/** http://127.0.0.1:port, the base of every URL the server hands out. */
	public String base() { return base; }

	public void stop() { http.stop(0); }

	public static void main(String[] args) throws IOException {
		System.out.println("stand-in backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).base + "/api.php");
	}

	/** Adds a record (field, value, ...) to a table such as "messages" or "items"; returns its id. */
	public synchronized String add(String table, String... kv) {
		return add(Row.of((Object[]) kv), table).text(IDS.getOrDefault(table, "id"));
	}

	/** Sets one field of a record; table "client" (the version check) has one record and no id. */
	public synchronized void set(String table, String id, String field, String value) {
		(table.equals("client") ? (Row) db.get("client") : find(table, IDS.getOrDefault(table, "id"), id)).put(field, value);
	}

	// ---- state helpers

	@SuppressWarnings("unchecked")
	Object absolute(Object o) {
		if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> absolute(v));
		else if (o instanceof List) ((List<Object>) o).replaceAll(this::absolute);
		else if (o instanceof String && ((String) o).startsWith("/")) return base + o;
		return o;
	}

	@SuppressWarnings("unchecked")
	List<Row> table(String name) { return (List<Row>) db.computeIfAbsent(name, k -> new ArrayList<Row>()); }

	Row find(String table, String field, String value) { for (Row r : table(table)) if (r.is(field, value)) return r; return null; }

	List<Row> where(String table, String field, String value) { List<Row> list = new ArrayList<>(); for (Row r : table(table)) if (r.is(field, value)) list.add(r); return list; }

	Row find(String table, String k1, String v1, String k2, String v2) { for (Row r : where(table, k1, v1)) if (r.is(k2, v2)) return r; return null; }

	String count(String table, String field, String value) { return String.valueOf(where(table, field, value).size()); }

	Row add(Row row, String table) {
		String idField = IDS.getOrDefault(table, "id");
		if (row.text(idField).isEmpty()) { int last = 0; for (Row other : table(table)) last = Math.max(last, num(other.text(idField), 0)); row.put(idField, String.valueOf(last + 1)); }
		if (row.text("time").isEmpty()) row.put("time", now());
		table(table).add(row);
		return row;
	}

	static List<Row> newest(List<Row> list) { list.sort((a, b) -> b.text("time").compareTo(a.text("time"))); return list; }

	static int num(String text, int fallback) { try { return Integer.parseInt(text.trim()); } catch (Exception e) { return fallback; } }

	static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

	static long secs(String time) { try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000; } catch (Exception e) { return 0; } }

	static boolean older(String a, String b) {
		String[] aParts = a.split("\\."), bParts = b.split("\\.");
		for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
			int diff = num(i < aParts.length ? aParts[i] : "0", 0) - num(i < bParts.length ? bParts[i] : "0", 0);
			if (diff != 0) return diff < 0;
		}
		return false;
	}

	static Row page(Map<String, String> params, List<Row> all, int size) {
		size = num(params.getOrDefault("page_size", ""), size);
		int cur = Math.max(1, num(params.getOrDefault("page_current", ""), 1)), total = all.size(), from = Math.min(total, (cur - 1) * size);
		return Row.of("list", new ArrayList<>(all.subList(from, Math.min(total, from + size))), "pageInfo", Row.of("page_current", cur,
				"page_size", size, "page_count", Math.max(1, (total + size - 1) / size), "row_count", total));
	}

	Row user(String uid) { Row u = find("users", "uid", uid); if (u == null) throw new Fail(-2, "用户不存在"); return u; }

	Row article(String aid) { Row item = find("items", "aid", aid); if (item == null) throw new Fail(-2, "内容不存在"); return item; }

	boolean isGame(Row item) { Row category = find("categories", "cid", item.text("cid")); return category != null && category.is("category_type", "game"); }

	/** The items of a channel, newest first; channel 1 (the index) shows every non-game item. */
	List<Row> channel(String cid) {
		List<Row> list = new ArrayList<>();
		for (Row i : table("items")) if ("1".equals(cid) ? !isGame(i) : i.is("cid", cid)) list.add(i);
		return newest(list);
	}

	String link(Row item) { return item.text("link").isEmpty() ? base + "/article/aid/" + item.text("aid") : item.text("link"); }

	Row item(Row item) {
		Row author = find("users", "uid", item.text("uid"));
		return Row.of("aid", item.text("aid"), "mid", "1").from(item, "cid", "subject", "coverpic", "pictures", "sortby", "keywords",
				"description", "views").with("comments", count("comments", "aid", item.text("aid"))).from(item, "like_count", "dislike_count")
				// an item edited later carries its "updated" time
				.with("public_time", item.text("time"), "update_time", item.text(item.text("updated").isEmpty() ? "time" : "updated"))
				.from(item, "type", "link_type").with("link", link(item),
				"link_comment", base + "/comment/aid/" + item.text("aid"), "avatar", author == null ? "" : author.text("avatar"), "nick_name", author == null ? "" : author.text("nick_name"));
	}

	List<Row> items(List<Row> list) { List<Row> rows = new ArrayList<>(); for (Row i : list) rows.add(item(i)); return rows; }

	@SuppressWarnings("unchecked")
	List<Object> images(Row reveal) { return (List<Object>) reveal.computeIfAbsent("images", k -> new ArrayList<Object>()); }

	Row reveal(Row r) {
		String id = r.text("reveal_id");
		return Row.of("aid", "r" + id, "reveal_id", id, "subject", r.text("content"), "coverpic", images(r).isEmpty() ? "" : images(r).get(0),
				"views", r.text("views"), "link_type", "0", "link", base + "/reveal/id/" + id, "link_comment", base + "/comment/aid/r" + id,
				"type", "2", "status", r.text("status"), "create_time", r.text("time"));
	}

	Row userBody(Row u) {
		if (u.text("token").isEmpty()) u.put("token", Long.toHexString(new Random().nextLong() | 1L << 62));
		return Row.of().from(u, "uid", "avatar", "nick_name", "signature", "gender", "mobile", "location", "qq_oauth_uid", "weibo_oauth_uid",
				"qq_token", "weibo_token", "weibo_expire_time", "qq_expire_time", "registe_oauth_type").with("appToken", u.text("token"),
				"weibo_uid", u.text("weibo_oauth_uid").isEmpty() ? "0" : "1", "qq_uid", u.text("qq_oauth_uid").isEmpty() ? "0" : "1", "hxPassword", "hx" + u.text("uid"));
	}

	boolean follows(String uid, String tuid) { return find("follows", "uid", uid, "tuid", tuid) != null; }

	Row userRow(Row user, String viewer) {
		return Row.of().from(user, "uid", "nick_name", "avatar", "gender", "location", "signature", "vip").with("followed",
				count("follows", "tuid", user.text("uid")), "is_followed", follows(viewer, user.text("uid")) ? "1" : "0");
	}

	void message(String uid, String title, String content) { add(Row.of("uid", uid, "title", title, "content", content, "msg_type", "1", "status", "0"), "messages"); }

	String save(byte[] bytes) {
		String path = "/uploads/" + (files.size() + 1) + (bytes.length > 1 && bytes[1] == 'P' ? ".png" : ".jpg");
		files.put(path, bytes);
		return base + path;
	}

	/** One user action as a feed row: 1 favourited, 2 played, 3 followed, 4 posted a reveal, 5 commented. */
	Row act(String type, Row src, String uid, String tid, String title, String cover, String link, Row item) {
		Row user = find("users", "uid", uid);
		return user == null ? null : Row.of("uaid", type + "_" + src.text("id") + src.text("reveal_id"), "type", type).from(user, "uid", "nick_name", "avatar",
				"gender", "vip").with("datetime", src.text("time"), "time", src.text("time"), "tid", tid, "extid", tid, "title", title, "cover_pic", cover,
				"link", link, "like_count", item == null ? "0" : item.text("like_count"), "comments", item == null ? "0" : count("comments", "aid", item.text("aid")));
	}

	/** What the given users (null: everyone) did, newest first. */
	List<Row> feed(Set<String> who, String type) {
		List<Row> list = new ArrayList<>();
		for (Row f : table("favorites")) { Row i = find("items", "aid", f.text("aid")); if (i != null) list.add(act("1", f, f.text("uid"), i.text("aid"), i.text("subject"), i.text("coverpic"), link(i), i)); }
		for (Row g : table("games")) { Row i = find("items", "aid", g.text("game_id")); if (i != null) list.add(act("2", g, g.text("uid"), i.text("aid"), i.text("subject"), i.text("coverpic"), link(i), i)); }
		for (Row f : table("follows")) { Row o = find("users", "uid", f.text("tuid")); if (o != null) list.add(act("3", f, f.text("uid"), o.text("uid"), o.text("nick_name"), o.text("avatar"), "", null)); }
		for (Row r : table("reveals")) if (!r.is("deleted", "1")) { Row v = reveal(r); list.add(act("4", r, r.text("uid"), v.text("reveal_id"), v.text("subject"), v.text("coverpic"), v.text("link"), null)); }
		for (Row c : table("comments")) { Row i = find("items", "aid", c.text("aid")); if (i != null) list.add(act("5", c, c.text("uid"), i.text("aid"), i.text("subject"), i.text("coverpic"), link(i), i)); }
		list.removeIf(a -> a == null || who != null && !who.contains(a.text("uid")) || type != null && !a.is("type", type));
		return newest(list);
	}

	// ---- HTTP

	void handle(HttpExchange exchange) throws IOException {
		byte[] out;
		String type = "text/html; charset=utf-8";
		int code = 200;
		try {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath(), contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			Map<String, String> params = new HashMap<>();
			Map<String, byte[]> uploads = new HashMap<>();
			form(uri.getRawQuery(), params);
			byte[] body = exchange.getRequestBody().readAllBytes();
			if (contentType != null && contentType.startsWith("multipart/")) multipart(body, contentType, params, uploads);
			else form(new String(body, UTF8), params);
			synchronized (this) {
				if (path.endsWith("/api.php")) { out = json(api(params, uploads)).getBytes(UTF8); type = "application/json; charset=utf-8"; }
				else if (files.containsKey(path)) { out = files.get(path); type = path.endsWith(".png") ? "image/png" : "image/jpeg"; }
				else if (path.endsWith(".apk")) { out = apk(path); type = "application/vnd.android.package-archive"; }
				else if (path.matches("(?i).*\\.(png|jpe?g|gif)")) { out = png(path); type = "image/png"; }
				else {
					String doc = page(path);
					if (doc == null) { code = 404; doc = html("404", "not found"); }
					out = doc.getBytes(UTF8);
				}
			}
		} catch (Exception e) {
			code = 500;
			out = String.valueOf(e).getBytes(UTF8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	static void form(String encoded, Map<String, String> params) {
		if (encoded != null && !encoded.isEmpty()) for (String kv : encoded.split("&")) {
			int eq = kv.indexOf('=');
			if (eq > 0) params.put(URLDecoder.decode(kv.substring(0, eq), UTF8), URLDecoder.decode(kv.substring(eq + 1), UTF8));
		}
	}

	static void multipart(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> uploads) {
		String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		for (String part : new String(body, LATIN1).split(Pattern.quote(boundary))) {
			int headEnd = part.indexOf("\r\n\r\n");
			Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headEnd < 0 ? "" : part.substring(0, headEnd));
			if (!m.find()) continue;
			String value = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			if (part.substring(0, headEnd).contains("filename=")) uploads.put(m.group(1), value.getBytes(LATIN1));
			else params.put(m.group(1), new String(value.getBytes(LATIN1), UTF8));
		}
	}

	Row api(Map<String, String> params, Map<String, byte[]> uploads) {
		try {
			return Row.of("resCode", 1, "resMsg", "ok", "body", call(params.getOrDefault("task", ""), params, uploads));
		} catch (Fail f) {
			return Row.of("resCode", f.code, "resMsg", f.getMessage(), "body", f.body);
		}
	}

	/** The signed-in user when the call carries appToken (-105 when it does not match uid), else null. */
	Row me(Map<String, String> params) {
		if (!params.containsKey("appToken")) return null;
		Row u = find("users", "uid", params.get("uid"));
		if (u == null || u.text("token").isEmpty() || !u.is("token", params.get("appToken"))) throw new Fail(-105, "登录已失效，请重新登录");
		return u;
	}

	static Row need(Row me) { if (me == null) throw new Fail(-105, "请先登录"); return me; }

	Object call(String task, Map<String, String> params, Map<String, byte[]> uploads) {
		// set("client", null, "use_cache", task): that task answers -101, "use your cached data"
		if (((Row) db.get("client")).is("use_cache", task)) throw new Fail(-101, "请使用缓存数据");
		// feedback from a user who is not signed in (empty uid and token) is taken as anonymous
		boolean anonymous = (task.equals("plugin/getFeedbackList") || task.equals("plugin/addFeedback")) && params.getOrDefault("uid", "").isEmpty() && params.getOrDefault("appToken", "").isEmpty();
		Row me = anonymous ? null : me(params), row;
		String aid = params.getOrDefault("aid", ""), uid = params.getOrDefault("uid", ""), tuid = params.getOrDefault("tuid", ""), oauthType = params.getOrDefault("oauth_type", "");
		String platform = "1".equals(oauthType) ? "weibo_" : "qq_";
		List<Row> list = new ArrayList<>();
		switch (task) {
		case "info/categoryList":
			for (Row c : table("categories")) list.add(Row.of("mid", "1").from(c, "cid", "category_name", "default", "category_type"));
			return list;
		case "ad/adInfo":
			for (Row a : where("ads", "ad_position", params.get("ad_position"))) list.add(Row.of("type", "2", "link_type", "2").from(a, "ad_id", "subject", "coverpic", "link"));
			return list;
		case "client/checkVersion":
			row = (Row) db.get("client");
			if (older(params.getOrDefault("version", ""), row.text("version"))) throw new Fail(-3, "发现新版本", Row.of().from(row, "version", "apkurl", "message"));
			return new Row();
		case "info/infoListByRow": {
			Row open = null;
			for (Row i : channel(params.get("cid"))) {
				// the index channel pairs items and has full-width rows; the other channels' feed has one post a row
				if (i.is("row", "2") && "1".equals(params.get("cid"))) { list.add(Row.of("line_type", "2", "0", Row.of("aid", i.text("aid"), "link", link(i)).from(i, "subject", "coverpic"))); open = null; }
				else if (open != null && "1".equals(params.get("cid"))) { open.put("1", item(i)); open = null; }
				else list.add(open = Row.of("line_type", "1", "0", item(i)));
			}
			return page(params, list, 10).with("timestamp", System.currentTimeMillis() / 1000);
		}
		case "info/updateNum": {
			long ts = 0, newer = 0;
			try { ts = Long.parseLong(params.getOrDefault("timestamp", "0")); } catch (NumberFormatException e) { }
			for (Row i : channel(params.get("cid"))) if (secs(i.text("time")) > ts) newer++;
			return Row.of("num", newer);
		}
		case "info/infoList":
			list = items(channel(params.get("cid")));
			if (list.isEmpty()) throw new Fail(-3, "暂无内容");
			return page(params, list, 10);
		case "info/searchList": {
			String keyword = params.getOrDefault("keyword", "").trim().toLowerCase();
			for (Row i : channel("1")) if (!keyword.isEmpty() && (i.text("subject") + " " + i.text("keywords") + " " + i.text("description")).toLowerCase().contains(keyword)) list.add(item(i));
			return page(params, list, 10);
		}
		case "info/infoPush":
			return page(params, items(newest(where("items", "push", "1"))), 1);
		case "info/infoShare": {
			row = article(aid);
			String url = link(row), description = row.text("description"), img = row.text("coverpic");
			Row shared = Row.of("title", row.text("subject"), "url", url, "site", "jalnotec", "fromUrl", url, "comment", description, "summary", description, "image", img);
			return Row.of("weibo", Row.of("content", row.text("subject") + " " + url, "image", img), "qq_weibo", Row.of("content", row.text("subject") + " " + url),
					"qq_zone", shared, "qq_friend", shared, "weixin_friend", shared, "weixin_zone", shared);
		}
		case "info/isFavorite":
			need(me);
			if (find("items", "aid", aid) == null) throw new Fail(-4, "内容不存在");
			if (find("favorites", "uid", me.text("uid"), "aid", aid) == null) throw new Fail(-3, "未收藏");
			return new Row();
		case "info/infoFavorite":
			need(me); article(aid);
			if (find("favorites", "uid", me.text("uid"), "aid", aid) != null) throw new Fail(-3, "已经收藏过了");
			add(Row.of("uid", me.text("uid"), "aid", aid), "favorites");
			return new Row();
		case "info/favoriteDelete":
			if (!table("favorites").remove(find("favorites", "uid", need(me).text("uid"), "aid", aid))) throw new Fail(-3, "未收藏");
			return new Row();
		case "info/favoriteList":
			for (Row f : newest(where("favorites", "uid", uid))) { Row i = find("items", "aid", f.text("aid")); if (i != null) list.add(item(i).with("id", f.text("id"))); }
			return page(params, list, 20);
		case "info/like": {
			need(me); row = article(aid);
			if (find("likes", "uid", me.text("uid"), "aid", aid) != null) throw new Fail(-3, "已经评价过了");
			add(Row.of("uid", me.text("uid"), "aid", aid, "typeid", params.get("typeid")), "likes");
			String field = "2".equals(params.get("typeid")) ? "dislike_count" : "like_count";
			row.put(field, String.valueOf(num(row.text(field), 0) + 1));
			return new Row();
		}
		case "info/report":
			need(me); article(aid);
			if (find("reports", "uid", me.text("uid"), "aid", aid) != null) throw new Fail(-3, "请勿重复举报");
			add(Row.of("uid", me.text("uid"), "aid", aid, "typeid", params.get("typeid")), "reports");
			return new Row();
		case "info/addComment":
			need(me);
			if (find("items", "aid", aid) == null && !(aid.startsWith("r") && find("reveals", "reveal_id", aid.substring(1)) != null)) throw new Fail(-2, "内容不存在");
			if (params.getOrDefault("content", "").trim().isEmpty()) throw new Fail(-6, "评论内容不能为空");
			// a user's "comment" field: "0" may not comment, "check" has each comment held for moderation
			if (me.is("comment", "0")) throw new Fail(-5, "没有评论权限");
			if (me.is("comment", "check")) throw new Fail(-7, "评论正在审核");
			add(Row.of("uid", me.text("uid"), "aid", aid, "content", params.get("content").trim()), "comments");
			return new Row();
		case "plugin/RevealList":
			for (Row v : newest(where("reveals", "uid", uid))) if (!v.is("deleted", "1")) list.add(reveal(v));
			return page(params, list, 20);
		case "plugin/addReveal":
			need(me);
			if (params.getOrDefault("content", "").trim().isEmpty()) throw new Fail(-1, "内容不能为空");
			row = add(Row.of("uid", me.text("uid"), "content", params.get("content").trim(), "mobile", params.getOrDefault("mobile", ""), "images", new ArrayList<Object>(),
					"status", "0", "deleted", "0", "views", "0"), "reveals");
			return Row.of("reveal_id", row.text("reveal_id"));
		case "plugin/addRevealImage":
			row = find("reveals", "reveal_id", params.getOrDefault("reveal_id", ""), "uid", need(me).text("uid"));
			if (row == null) throw new Fail(-2, "爆料不存在");
			if (uploads.get("image") == null) throw new Fail(-6, "没有图片");
			images(row).add(save(uploads.get("image")));
			return new Row();
		case "plugin/delReveal":
			need(me);
			row = find("reveals", "reveal_id", params.getOrDefault("reveal_id", ""));
			if (row == null) throw new Fail(-2, "爆料不存在");
			if (!row.is("uid", me.text("uid"))) throw new Fail(-3, "不能删除别人的爆料");
			if (row.is("deleted", "1")) throw new Fail(-5, "已经删除");
			if (row.is("status", "1")) throw new Fail(-4, "已采用的爆料不能删除");
			row.put("deleted", "1");
			return new Row();
		case "plugin/getApplist":
			for (Row a : table("apps")) list.add(Row.of("create_time", a.text("time")).from(a, "appid", "subject", "coverpic", "description", "link"));
			return page(params, list, 10);
		case "plugin/getFeedbackList":
			return Row.of("link", base + "/html/feedback.html");
		case "plugin/addFeedback":
			if (params.getOrDefault("content", "").trim().isEmpty()) throw new Fail(-1, "内容不能为空");
			add(Row.of("uid", me == null ? "" : me.text("uid"), "content", params.get("content").trim(), "contact", params.getOrDefault("contact", ""), "type", params.getOrDefault("type", "")), "feedback");
			return new Row();
		case "user/register": {
			String name = params.getOrDefault("user_name", "").trim(), nick = params.getOrDefault("nick_name", "").trim();
			if (name.isEmpty() || find("users", "user_name", name) != null) throw new Fail(-3, "该邮箱已被注册");
			if (nick.isEmpty() || find("users", "nick_name", nick) != null) throw new Fail(-5, "昵称不可用");
			row = add(Row.of("user_name", name, "password", params.getOrDefault("password", ""), "nick_name", nick, "gender", params.getOrDefault("gender", "1"), "signature", "",
					"location", "", "mobile", "", "vip", "0", "registe_oauth_type", "3"), "users");
			row.put("avatar", base + "/img/avatar-" + row.text("uid") + ".png");
			return userBody(row);
		}
		case "user/login":
			row = find("users", "user_name", params.getOrDefault("user_name", "").trim());
			if (row == null || row.text("user_name").isEmpty()) throw new Fail(-2, "用户不存在");
			if (!row.is("password", params.get("password"))) throw new Fail(-3, "密码错误");
			return userBody(row);
		case "user/registerByThird":
		case "user/loginByThird": {
			String oauthUid = params.getOrDefault("oauth_uid", "");
			boolean register = task.endsWith("registerByThird");
			row = oauthUid.isEmpty() ? null : find("users", platform + "oauth_uid", oauthUid);
			if (register && (oauthUid.isEmpty() || row != null)) throw new Fail(-2, "已经注册");
			if (!register && row == null) throw new Fail(-111, "账号不存在");
			if (register) row = add(Row.of("nick_name", params.getOrDefault("nick_name", ""), "gender", params.getOrDefault("gender", "0"), "avatar", params.getOrDefault("avatar", ""),
					"signature", "", "location", "", "mobile", "", "vip", "0", "registe_oauth_type", oauthType), "users");
			row.with(platform + "oauth_uid", oauthUid, platform + "token", params.getOrDefault("oauth_token", ""), platform + "expire_time", params.getOrDefault("expire_time", ""));
			return register ? new Row() : userBody(row);
		}
		case "user/getInfo":
			return userBody(need(me));
		case "user/setInfo":
			need(me);
			for (String k : new String[] { "nick_name", "signature", "location", "gender", "mobile" }) if (params.containsKey(k)) me.put(k, params.get(k));
			if (uploads.get("avatar") != null) me.put("avatar", add(Row.of("uid", me.text("uid"), "url", save(uploads.get("avatar"))), "photos").text("url"));
			return new Row();
		case "user/bind":
			if (!need(me).text(platform + "oauth_uid").isEmpty()) throw new Fail(-3, "已经绑定");
			if (params.getOrDefault("oauth_uid", "").isEmpty()) throw new Fail(-5, "绑定失败");
			if (find("users", platform + "oauth_uid", params.get("oauth_uid")) != null) throw new Fail(-4, "该账号已被其他用户绑定");
			me.with(platform + "oauth_uid", params.get("oauth_uid"), platform + "token", params.getOrDefault("oauth_token", ""), platform + "expire_time", params.getOrDefault("expire_time", ""));
			return new Row();
		case "user/unBind":
			if (need(me).text(platform + "oauth_uid").isEmpty()) throw new Fail(-3, "没有绑定");
			if (me.is("registe_oauth_type", oauthType)) throw new Fail(-5, "不能解绑当前登录的账号");
			me.with(platform + "oauth_uid", "", platform + "token", "", platform + "expire_time", "");
			return new Row();
		case "user/getUserOftenData":
			row = user(uid);
			return Row.of("followed", count("follows", "tuid", uid), "follow", count("follows", "uid", uid), "new_follow", num(row.text("new_follow"), 0),
					"photo", count("photos", "uid", uid), "location", row.text("location"));
		case "user/getOtherInfo":
			return Row.of().from(user(uid), "uid", "avatar", "nick_name", "signature", "gender", "location");
		case "user/isFollowed":
			return Row.of("code", follows(need(me).text("uid"), tuid) ? "1" : "2");
		case "user/follow":
			row = user(tuid);
			if (tuid.equals(need(me).text("uid")) || follows(me.text("uid"), tuid)) throw new Fail(-3, "已经关注");
			add(Row.of("uid", me.text("uid"), "tuid", tuid), "follows");
			row.put("new_follow", String.valueOf(num(row.text("new_follow"), 0) + 1));
			message(tuid, "新粉丝", me.text("nick_name") + " 关注了你");
			return new Row();
		case "user/unfollow":
			if (!table("follows").remove(find("follows", "uid", need(me).text("uid"), "tuid", tuid))) throw new Fail(-3, "没有关注");
			return new Row();
		case "user/getFollowedList":
		case "user/getFollowList": {
			boolean fans = task.endsWith("edList");
			user(uid);
			for (Row f : newest(where("follows", fans ? "tuid" : "uid", uid))) { Row o = find("users", "uid", f.text(fans ? "uid" : "tuid")); if (o != null) list.add(userRow(o, params.getOrDefault("self_uid", uid))); }
			if (fans && me != null && me.is("uid", uid)) me.put("new_follow", "0");
			return page(params, list, 100);
		}
		case "user/searchUserList": {
			String gender = params.getOrDefault("gender", "0"), nick = params.getOrDefault("nick_name", "").trim();
			for (Row o : newest(new ArrayList<>(table("users"))))
				if (!o.is("uid", uid) && ("0".equals(gender) || gender.isEmpty() || o.is("gender", gender)) && o.text("nick_name").contains(nick)) list.add(userRow(o, uid));
			return page(params, list, 10);
		}
		case "user/getActivity": {
			Set<String> who = new HashSet<>(Set.of(need(me).text("uid")));
			for (Row f : where("follows", "uid", me.text("uid"))) who.add(f.text("tuid"));
			return page(params, feed(who, null), 15);
		}
		case "user/getUserActivity":
			return page(params, feed(Set.of(tuid), null), 15);
		case "user/getPhotoList":
			row = user(uid);
			for (Row p : newest(where("photos", "uid", uid))) list.add(Row.of("1000", p.text("url"), "200", p.text("url"), "flag", p.is("url", row.text("avatar")) ? "1" : "2", "photo_id", p.text("photo_id")));
			return Row.of("list", list, "avatar", Row.of("1000", row.text("avatar"), "200", row.text("avatar")));
		case "user/addPhoto":
			need(me);
			if (uploads.get("image") == null) throw new Fail(-6, "没有图片");
			add(Row.of("uid", me.text("uid"), "url", save(uploads.get("image"))), "photos");
			return new Row();
		case "user/changeAvatar":
		case "user/delPhoto":
			row = find("photos", "photo_id", params.getOrDefault("photo_id", ""), "uid", need(me).text("uid"));
			if (row == null) throw new Fail(-2, "照片不存在");
			if (task.endsWith("changeAvatar")) me.put("avatar", row.text("url"));
			else table("photos").remove(row);
			return new Row();
		case "user/getGameUserList": {
			List<Row> games = where("games", "type", params.getOrDefault("type", "0"));
			games.sort(Comparator.comparingInt(a -> num(a.text("order"), 0)));
			for (Row a : games) { Row o = find("users", "uid", a.text("uid")); if (o != null) list.add(Row.of("avatar_big", o.text("avatar"), "datetime", a.text("time"))
					.from(o, "uid", "avatar", "nick_name", "gender", "location").from(a, "game_id", "order", "type", "scores")); }
			return page(params, list, 10);
		}
		case "user/getGameActivity":
			return page(params, feed(null, "2"), 10);
		case "user/getGameCode":
			return "(function(u){window.appUser=u;if(window.onAppUser)onAppUser(u);})(" + json(Row.of().from(need(me), "uid", "nick_name", "avatar")) + ");";
		case "message/getList":
			for (Row m : newest(where("messages", "uid", need(me).text("uid"))))
				list.add(Row.of("create_time", m.text("time"), "status", m.text("status").isEmpty() ? "0" : m.text("status")).from(m, "msg_id", "title", "content", "msg_type"));
			if (list.isEmpty()) throw new Fail(-2, "你还没有收到任何消息");
			row = page(params, list, 15);
			if (((List<?>) row.get("list")).isEmpty()) throw new Fail(-3, "没有更多消息");
			return row;
		case "message/setRead":
			row = find("messages", "msg_id", params.getOrDefault("msg_id", ""), "uid", need(me).text("uid"));
			if (row == null) throw new Fail(-2, "消息不存在");
			row.put("status", "1");
			return new Row();
		default:
			throw new Fail(-100, "未知的接口 " + task);
		}
	}

	// ---- pages, images, files

	static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;"); }

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + esc(title)
				+ "</title><script>function u(i){if(window.jsObj)jsObj.uid(i)}function go(o){if(window.jsObj)jsObj.link(encodeURIComponent(JSON.stringify(o)));else location=o.link}</script>"
				+ "</head><body>" + body + "</body></html>";
	}

	String who(String uid) {
		Row u = find("users", "uid", uid);
		return u == null ? "匿名" : "<a href=\"javascript:u('" + esc(uid) + "')\">" + esc(u.text("nick_name")) + "</a>";
	}

	/** help, contact and feedback pages; article, comment and reveal pages by path (any /uid/<uid>/ suffix is ignored). */
	String page(String path) {
		String[] parts = (path + "/x/x/x").split("/");
		String id = parts[3];
		StringBuilder body = new StringBuilder();
		Row row;
		if (path.matches("/html/(help|contact)\\.html")) return html(parts[2], ((Row) db.get("pages")).text(parts[2].replace(".html", "")));
		if (path.equals("/html/feedback.html")) {
			for (Row f : newest(new ArrayList<>(table("feedback")))) body.append("<div><p>").append(who(f.text("uid"))).append(" <small>").append(f.text("time")).append("</small></p><p>").append(esc(f.text("content"))).append("</p></div>");
			return html("意见反馈", body.length() == 0 ? "<p>暂无反馈</p>" : body.toString());
		}
		if (path.startsWith("/article/aid/") && (row = find("items", "aid", id)) != null) {
			row.put("views", String.valueOf(num(row.text("views"), 0) + 1));
			body.append("<h2>").append(esc(row.text("subject"))).append("</h2><p><small>").append(row.text("time")).append(" · ").append(row.text("views")).append(" 阅读</small></p><img src='")
					.append(esc(row.text("coverpic"))).append("' style='width:100%'><p>").append(esc(row.text("description"))).append("</p><p>顶 ").append(row.text("like_count")).append(" · 踩 ")
					.append(row.text("dislike_count")).append(" · 评论 ").append(count("comments", "aid", id)).append("</p>");
			if (find("users", "uid", row.text("uid")) != null) body.append("<p>作者：").append(who(row.text("uid"))).append("</p>");
			if (isGame(row)) body.append("<p id='me'></p><script>function onAppUser(u){document.getElementById('me').innerHTML='玩家：'+u.nick_name}</script>");
			body.append("<h4>相关阅读</h4>");
			for (Row o : channel(row.text("cid"))) if (o != row && body.length() < 4000) body.append("<p><a href='javascript:void(0)' onclick='go(").append(esc(json(Row.of().from(item(o), "aid", "mid", "link", "link_comment"))))
					.append(")'>").append(esc(o.text("subject"))).append("</a></p>");
			return html(row.text("subject"), body.toString());
		}
		if (path.startsWith("/comment/aid/")) {
			for (Row c : newest(where("comments", "aid", id))) body.append("<div><p>").append(who(c.text("uid"))).append(" <small>").append(c.text("time")).append("</small></p><p>").append(esc(c.text("content"))).append("</p></div>");
			return html("评论", body.length() == 0 ? "<p>暂无评论</p>" : body.toString());
		}
		if (path.startsWith("/reveal/id/") && (row = find("reveals", "reveal_id", id)) != null) {
			row.put("views", String.valueOf(num(row.text("views"), 0) + 1));
			body.append("<p>").append(who(row.text("uid"))).append(" <small>").append(row.text("time")).append(row.is("status", "1") ? " 已采用" : " 待审核").append("</small></p><p>").append(esc(row.text("content"))).append("</p>");
			for (Object image : images(row)) body.append("<img src='").append(esc(image.toString())).append("' style='width:100%'>");
			return html("爆料", body.toString());
		}
		return null;
	}

	/** A small generated picture, its colour taken from the path. */
	static byte[] png(String path) throws IOException {
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
		int colour = path.hashCode() & 0x7f7f7f | 0x404040;
		for (int y = 0; y < 120; y++) for (int x = 0; x < 160; x++) image.setRGB(x, y, y < 90 ? colour : colour >> 1 & 0x7f7f7f);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** A small zip file standing for an APK download. */
	static byte[] apk(String path) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			ZipEntry entry = new ZipEntry("AndroidManifest.xml");
			entry.setTime(0); // the same bytes on every download
			zip.putNextEntry(entry);
			// The entry holds plain text instead of a compiled manifest, and the archive has no
			// code or signature, so Android's package installer refuses it, unlike a real APK.
			zip.write(("stand-in package for " + path).getBytes(UTF8));
		}
		return out.toByteArray();
	}

	// ---- JSON: objects become Row, arrays ArrayList, every scalar a String (null stays null)

	static String json(Object o) { StringBuilder b = new StringBuilder(); write(b, o); return b.toString(); }

	static void write(StringBuilder b, Object o) {
		if (o instanceof Map) {
			b.append('{');
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) { if (b.charAt(b.length() - 1) != '{') b.append(','); quote(b, e.getKey().toString()); b.append(':'); write(b, e.getValue()); }
			b.append('}');
		} else if (o instanceof List) {
			b.append('[');
			for (Object v : (List<?>) o) { if (b.charAt(b.length() - 1) != '[') b.append(','); write(b, v); }
			b.append(']');
		} else if (o == null) b.append("null");
		else quote(b, o.toString());
	}

	static void quote(StringBuilder b, String s) {
		b.append('"');
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') b.append('\\').append(c);
			else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
			else b.append(c);
		}
		b.append('"');
	}

	static final class JsonReader {
		final String text; int pos;
		JsonReader(String text) { this.text = text; }
		char next() { while (Character.isWhitespace(text.charAt(pos))) pos++; return text.charAt(pos); }
		Object value() {
			char c = next();
			if (c == '{' || c == '[') {
				Row obj = new Row(); List<Object> list = new ArrayList<>();
				pos++;
				if (next() != (c == '{' ? '}' : ']')) do {
					if (c == '[') { list.add(value()); continue; }
					String key = (String) value(); next(); pos++;
					obj.put(key, value());
				} while (next() == ',' && ++pos > 0);
				pos++;
				return c == '{' ? obj : list;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (pos++; (c = text.charAt(pos++)) != '"'; b.append(c)) if (c == '\\') {
					c = text.charAt(pos++);
					if (c == 'u') { c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16); pos += 4; }
					else if ("nrtbf".indexOf(c) >= 0) c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
				}
				return b.toString();
			}
			int start = pos;
			while (pos < text.length() && ",]} \t\r\n".indexOf(text.charAt(pos)) < 0) pos++;
			String token = text.substring(start, pos);
			return token.equals("null") ? null : token;
		}
	}
}
