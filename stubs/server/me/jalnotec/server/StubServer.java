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

	Row find(String t, String k, String v) { for (Row r : table(t)) if (r.is(k, v)) return r; return null; }

	List<Row> where(String t, String k, String v) { List<Row> l = new ArrayList<>(); for (Row r : table(t)) if (r.is(k, v)) l.add(r); return l; }

	Row find(String t, String k1, String v1, String k2, String v2) { for (Row r : where(t, k1, v1)) if (r.is(k2, v2)) return r; return null; }

	String count(String t, String k, String v) { return String.valueOf(where(t, k, v).size()); }

	Row add(Row r, String t) {
		String k = IDS.getOrDefault(t, "id");
		if (r.text(k).isEmpty()) { int m = 0; for (Row x : table(t)) m = Math.max(m, num(x.text(k), 0)); r.put(k, String.valueOf(m + 1)); }
		if (r.text("time").isEmpty()) r.put("time", now());
		table(t).add(r);
		return r;
	}

	static List<Row> newest(List<Row> l) { l.sort((a, b) -> b.text("time").compareTo(a.text("time"))); return l; }

	static int num(String s, int d) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return d; } }

	static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

	static long secs(String t) { try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime() / 1000; } catch (Exception e) { return 0; } }

	static boolean older(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = num(i < x.length ? x[i] : "0", 0) - num(i < y.length ? y[i] : "0", 0);
			if (d != 0) return d < 0;
		}
		return false;
	}

	static Row page(Map<String, String> q, List<Row> all, int size) {
		size = num(q.getOrDefault("page_size", ""), size);
		int cur = Math.max(1, num(q.getOrDefault("page_current", ""), 1)), n = all.size(), from = Math.min(n, (cur - 1) * size);
		return Row.of("list", new ArrayList<>(all.subList(from, Math.min(n, from + size))), "pageInfo", Row.of("page_current", cur,
				"page_size", size, "page_count", Math.max(1, (n + size - 1) / size), "row_count", n));
	}

	Row user(String uid) { Row u = find("users", "uid", uid); if (u == null) throw new Fail(-2, "用户不存在"); return u; }

	Row article(String aid) { Row i = find("items", "aid", aid); if (i == null) throw new Fail(-2, "内容不存在"); return i; }

	boolean isGame(Row i) { Row c = find("categories", "cid", i.text("cid")); return c != null && c.is("category_type", "game"); }

	/** The items of a channel, newest first; channel 1 (the index) shows every non-game item. */
	List<Row> channel(String cid) {
		List<Row> l = new ArrayList<>();
		for (Row i : table("items")) if ("1".equals(cid) ? !isGame(i) : i.is("cid", cid)) l.add(i);
		return newest(l);
	}

	String link(Row i) { return i.text("link").isEmpty() ? base + "/article/aid/" + i.text("aid") : i.text("link"); }

	Row item(Row i) {
		Row u = find("users", "uid", i.text("uid"));
		return Row.of("aid", i.text("aid"), "mid", "1").from(i, "cid", "subject", "coverpic", "pictures", "sortby", "keywords",
				"description", "views").with("comments", count("comments", "aid", i.text("aid"))).from(i, "like_count", "dislike_count")
				// an item edited later carries its "updated" time
				.with("public_time", i.text("time"), "update_time", i.text(i.text("updated").isEmpty() ? "time" : "updated"))
				.from(i, "type", "link_type").with("link", link(i),
				"link_comment", base + "/comment/aid/" + i.text("aid"), "avatar", u == null ? "" : u.text("avatar"), "nick_name", u == null ? "" : u.text("nick_name"));
	}

	List<Row> items(List<Row> l) { List<Row> o = new ArrayList<>(); for (Row i : l) o.add(item(i)); return o; }

	@SuppressWarnings("unchecked")
	List<Object> images(Row r) { return (List<Object>) r.computeIfAbsent("images", k -> new ArrayList<Object>()); }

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

	Row userRow(Row o, String viewer) {
		return Row.of().from(o, "uid", "nick_name", "avatar", "gender", "location", "signature", "vip").with("followed",
				count("follows", "tuid", o.text("uid")), "is_followed", follows(viewer, o.text("uid")) ? "1" : "0");
	}

	void message(String uid, String title, String content) { add(Row.of("uid", uid, "title", title, "content", content, "msg_type", "1", "status", "0"), "messages"); }

	String save(byte[] b) {
		String p = "/uploads/" + (files.size() + 1) + (b.length > 1 && b[1] == 'P' ? ".png" : ".jpg");
		files.put(p, b);
		return base + p;
	}

	/** One user action as a feed row: 1 favourited, 2 played, 3 followed, 4 posted a reveal, 5 commented. */
	Row act(String type, Row src, String uid, String tid, String title, String cover, String link, Row item) {
		Row u = find("users", "uid", uid);
		return u == null ? null : Row.of("uaid", type + "_" + src.text("id") + src.text("reveal_id"), "type", type).from(u, "uid", "nick_name", "avatar",
				"gender", "vip").with("datetime", src.text("time"), "time", src.text("time"), "tid", tid, "extid", tid, "title", title, "cover_pic", cover,
				"link", link, "like_count", item == null ? "0" : item.text("like_count"), "comments", item == null ? "0" : count("comments", "aid", item.text("aid")));
	}

	/** What the given users (null: everyone) did, newest first. */
	List<Row> feed(Set<String> who, String type) {
		List<Row> l = new ArrayList<>();
		for (Row f : table("favorites")) { Row i = find("items", "aid", f.text("aid")); if (i != null) l.add(act("1", f, f.text("uid"), i.text("aid"), i.text("subject"), i.text("coverpic"), link(i), i)); }
		for (Row g : table("games")) { Row i = find("items", "aid", g.text("game_id")); if (i != null) l.add(act("2", g, g.text("uid"), i.text("aid"), i.text("subject"), i.text("coverpic"), link(i), i)); }
		for (Row f : table("follows")) { Row o = find("users", "uid", f.text("tuid")); if (o != null) l.add(act("3", f, f.text("uid"), o.text("uid"), o.text("nick_name"), o.text("avatar"), "", null)); }
		for (Row r : table("reveals")) if (!r.is("deleted", "1")) { Row v = reveal(r); l.add(act("4", r, r.text("uid"), v.text("reveal_id"), v.text("subject"), v.text("coverpic"), v.text("link"), null)); }
		for (Row c : table("comments")) { Row i = find("items", "aid", c.text("aid")); if (i != null) l.add(act("5", c, c.text("uid"), i.text("aid"), i.text("subject"), i.text("coverpic"), link(i), i)); }
		l.removeIf(a -> a == null || who != null && !who.contains(a.text("uid")) || type != null && !a.is("type", type));
		return newest(l);
	}

	// ---- HTTP

	void handle(HttpExchange x) throws IOException {
		byte[] out;
		String type = "text/html; charset=utf-8";
		int code = 200;
		try {
			URI u = x.getRequestURI();
			String p = u.getPath(), ct = x.getRequestHeaders().getFirst("Content-Type");
			Map<String, String> q = new HashMap<>();
			Map<String, byte[]> up = new HashMap<>();
			form(u.getRawQuery(), q);
			byte[] b = x.getRequestBody().readAllBytes();
			if (ct != null && ct.startsWith("multipart/")) multipart(b, ct, q, up);
			else form(new String(b, UTF8), q);
			synchronized (this) {
				if (p.endsWith("/api.php")) { out = json(api(q, up)).getBytes(UTF8); type = "application/json; charset=utf-8"; }
				else if (files.containsKey(p)) { out = files.get(p); type = p.endsWith(".png") ? "image/png" : "image/jpeg"; }
				else if (p.endsWith(".apk")) { out = apk(p); type = "application/vnd.android.package-archive"; }
				else if (p.matches("(?i).*\\.(png|jpe?g|gif)")) { out = png(p); type = "image/png"; }
				else {
					String h = page(p);
					if (h == null) { code = 404; h = html("404", "not found"); }
					out = h.getBytes(UTF8);
				}
			}
		} catch (Exception e) {
			code = 500;
			out = String.valueOf(e).getBytes(UTF8);
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, out.length);
		x.getResponseBody().write(out);
		x.close();
	}

	static void form(String s, Map<String, String> q) {
		if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0) q.put(URLDecoder.decode(kv.substring(0, e), UTF8), URLDecoder.decode(kv.substring(e + 1), UTF8));
		}
	}

	static void multipart(byte[] b, String ct, Map<String, String> q, Map<String, byte[]> up) {
		String bound = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		for (String part : new String(b, LATIN1).split(Pattern.quote(bound))) {
			int h = part.indexOf("\r\n\r\n");
			Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
			if (!m.find()) continue;
			String v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			if (part.substring(0, h).contains("filename=")) up.put(m.group(1), v.getBytes(LATIN1));
			else q.put(m.group(1), new String(v.getBytes(LATIN1), UTF8));
		}
	}

	Row api(Map<String, String> q, Map<String, byte[]> up) {
		try {
			return Row.of("resCode", 1, "resMsg", "ok", "body", call(q.getOrDefault("task", ""), q, up));
		} catch (Fail f) {
			return Row.of("resCode", f.code, "resMsg", f.getMessage(), "body", f.body);
		}
	}

	/** The signed-in user when the call carries appToken (-105 when it does not match uid), else null. */
	Row me(Map<String, String> q) {
		if (!q.containsKey("appToken")) return null;
		Row u = find("users", "uid", q.get("uid"));
		if (u == null || u.text("token").isEmpty() || !u.is("token", q.get("appToken"))) throw new Fail(-105, "登录已失效，请重新登录");
		return u;
	}

	static Row need(Row me) { if (me == null) throw new Fail(-105, "请先登录"); return me; }

	Object call(String task, Map<String, String> q, Map<String, byte[]> up) {
		// set("client", null, "use_cache", task): that task answers -101, "use your cached data"
		if (((Row) db.get("client")).is("use_cache", task)) throw new Fail(-101, "请使用缓存数据");
		// feedback from a user who is not signed in (empty uid and token) is taken as anonymous
		boolean anonymous = (task.equals("plugin/getFeedbackList") || task.equals("plugin/addFeedback")) && q.getOrDefault("uid", "").isEmpty() && q.getOrDefault("appToken", "").isEmpty();
		Row me = anonymous ? null : me(q), r;
		String aid = q.getOrDefault("aid", ""), uid = q.getOrDefault("uid", ""), tuid = q.getOrDefault("tuid", ""), type = q.getOrDefault("oauth_type", "");
		String oa = "1".equals(type) ? "weibo_" : "qq_";
		List<Row> l = new ArrayList<>();
		switch (task) {
		case "info/categoryList":
			for (Row c : table("categories")) l.add(Row.of("mid", "1").from(c, "cid", "category_name", "default", "category_type"));
			return l;
		case "ad/adInfo":
			for (Row a : where("ads", "ad_position", q.get("ad_position"))) l.add(Row.of("type", "2", "link_type", "2").from(a, "ad_id", "subject", "coverpic", "link"));
			return l;
		case "client/checkVersion":
			r = (Row) db.get("client");
			if (older(q.getOrDefault("version", ""), r.text("version"))) throw new Fail(-3, "发现新版本", Row.of().from(r, "version", "apkurl", "message"));
			return new Row();
		case "info/infoListByRow": {
			Row open = null;
			for (Row i : channel(q.get("cid"))) {
				// the index channel pairs items and has full-width rows; the other channels' feed has one post a row
				if (i.is("row", "2") && "1".equals(q.get("cid"))) { l.add(Row.of("line_type", "2", "0", Row.of("aid", i.text("aid"), "link", link(i)).from(i, "subject", "coverpic"))); open = null; }
				else if (open != null && "1".equals(q.get("cid"))) { open.put("1", item(i)); open = null; }
				else l.add(open = Row.of("line_type", "1", "0", item(i)));
			}
			return page(q, l, 10).with("timestamp", System.currentTimeMillis() / 1000);
		}
		case "info/updateNum": {
			long ts = 0, n = 0;
			try { ts = Long.parseLong(q.getOrDefault("timestamp", "0")); } catch (NumberFormatException e) { }
			for (Row i : channel(q.get("cid"))) if (secs(i.text("time")) > ts) n++;
			return Row.of("num", n);
		}
		case "info/infoList":
			l = items(channel(q.get("cid")));
			if (l.isEmpty()) throw new Fail(-3, "暂无内容");
			return page(q, l, 10);
		case "info/searchList": {
			String k = q.getOrDefault("keyword", "").trim().toLowerCase();
			for (Row i : channel("1")) if (!k.isEmpty() && (i.text("subject") + " " + i.text("keywords") + " " + i.text("description")).toLowerCase().contains(k)) l.add(item(i));
			return page(q, l, 10);
		}
		case "info/infoPush":
			return page(q, items(newest(where("items", "push", "1"))), 1);
		case "info/infoShare": {
			r = article(aid);
			String url = link(r), d = r.text("description"), img = r.text("coverpic");
			Row z = Row.of("title", r.text("subject"), "url", url, "site", "jalnotec", "fromUrl", url, "comment", d, "summary", d, "image", img);
			return Row.of("weibo", Row.of("content", r.text("subject") + " " + url, "image", img), "qq_weibo", Row.of("content", r.text("subject") + " " + url),
					"qq_zone", z, "qq_friend", z, "weixin_friend", z, "weixin_zone", z);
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
			for (Row f : newest(where("favorites", "uid", uid))) { Row i = find("items", "aid", f.text("aid")); if (i != null) l.add(item(i).with("id", f.text("id"))); }
			return page(q, l, 20);
		case "info/like": {
			need(me); r = article(aid);
			if (find("likes", "uid", me.text("uid"), "aid", aid) != null) throw new Fail(-3, "已经评价过了");
			add(Row.of("uid", me.text("uid"), "aid", aid, "typeid", q.get("typeid")), "likes");
			String f = "2".equals(q.get("typeid")) ? "dislike_count" : "like_count";
			r.put(f, String.valueOf(num(r.text(f), 0) + 1));
			return new Row();
		}
		case "info/report":
			need(me); article(aid);
			if (find("reports", "uid", me.text("uid"), "aid", aid) != null) throw new Fail(-3, "请勿重复举报");
			add(Row.of("uid", me.text("uid"), "aid", aid, "typeid", q.get("typeid")), "reports");
			return new Row();
		case "info/addComment":
			need(me);
			if (find("items", "aid", aid) == null && !(aid.startsWith("r") && find("reveals", "reveal_id", aid.substring(1)) != null)) throw new Fail(-2, "内容不存在");
			if (q.getOrDefault("content", "").trim().isEmpty()) throw new Fail(-6, "评论内容不能为空");
			// a user's "comment" field: "0" may not comment, "check" has each comment held for moderation
			if (me.is("comment", "0")) throw new Fail(-5, "没有评论权限");
			if (me.is("comment", "check")) throw new Fail(-7, "评论正在审核");
			add(Row.of("uid", me.text("uid"), "aid", aid, "content", q.get("content").trim()), "comments");
			return new Row();
		case "plugin/RevealList":
			for (Row v : newest(where("reveals", "uid", uid))) if (!v.is("deleted", "1")) l.add(reveal(v));
			return page(q, l, 20);
		case "plugin/addReveal":
			need(me);
			if (q.getOrDefault("content", "").trim().isEmpty()) throw new Fail(-1, "内容不能为空");
			r = add(Row.of("uid", me.text("uid"), "content", q.get("content").trim(), "mobile", q.getOrDefault("mobile", ""), "images", new ArrayList<Object>(),
					"status", "0", "deleted", "0", "views", "0"), "reveals");
			return Row.of("reveal_id", r.text("reveal_id"));
		case "plugin/addRevealImage":
			r = find("reveals", "reveal_id", q.getOrDefault("reveal_id", ""), "uid", need(me).text("uid"));
			if (r == null) throw new Fail(-2, "爆料不存在");
			if (up.get("image") == null) throw new Fail(-6, "没有图片");
			images(r).add(save(up.get("image")));
			return new Row();
		case "plugin/delReveal":
			need(me);
			r = find("reveals", "reveal_id", q.getOrDefault("reveal_id", ""));
			if (r == null) throw new Fail(-2, "爆料不存在");
			if (!r.is("uid", me.text("uid"))) throw new Fail(-3, "不能删除别人的爆料");
			if (r.is("deleted", "1")) throw new Fail(-5, "已经删除");
			if (r.is("status", "1")) throw new Fail(-4, "已采用的爆料不能删除");
			r.put("deleted", "1");
			return new Row();
		case "plugin/getApplist":
			for (Row a : table("apps")) l.add(Row.of("create_time", a.text("time")).from(a, "appid", "subject", "coverpic", "description", "link"));
			return page(q, l, 10);
		case "plugin/getFeedbackList":
			return Row.of("link", base + "/html/feedback.html");
		case "plugin/addFeedback":
			if (q.getOrDefault("content", "").trim().isEmpty()) throw new Fail(-1, "内容不能为空");
			add(Row.of("uid", me == null ? "" : me.text("uid"), "content", q.get("content").trim(), "contact", q.getOrDefault("contact", ""), "type", q.getOrDefault("type", "")), "feedback");
			return new Row();
		case "user/register": {
			String name = q.getOrDefault("user_name", "").trim(), nick = q.getOrDefault("nick_name", "").trim();
			if (name.isEmpty() || find("users", "user_name", name) != null) throw new Fail(-3, "该邮箱已被注册");
			if (nick.isEmpty() || find("users", "nick_name", nick) != null) throw new Fail(-5, "昵称不可用");
			r = add(Row.of("user_name", name, "password", q.getOrDefault("password", ""), "nick_name", nick, "gender", q.getOrDefault("gender", "1"), "signature", "",
					"location", "", "mobile", "", "vip", "0", "registe_oauth_type", "3"), "users");
			r.put("avatar", base + "/img/avatar-" + r.text("uid") + ".png");
			return userBody(r);
		}
		case "user/login":
			r = find("users", "user_name", q.getOrDefault("user_name", "").trim());
			if (r == null || r.text("user_name").isEmpty()) throw new Fail(-2, "用户不存在");
			if (!r.is("password", q.get("password"))) throw new Fail(-3, "密码错误");
			return userBody(r);
		case "user/registerByThird":
		case "user/loginByThird": {
			String ou = q.getOrDefault("oauth_uid", "");
			boolean reg = task.endsWith("registerByThird");
			r = ou.isEmpty() ? null : find("users", oa + "oauth_uid", ou);
			if (reg && (ou.isEmpty() || r != null)) throw new Fail(-2, "已经注册");
			if (!reg && r == null) throw new Fail(-111, "账号不存在");
			if (reg) r = add(Row.of("nick_name", q.getOrDefault("nick_name", ""), "gender", q.getOrDefault("gender", "0"), "avatar", q.getOrDefault("avatar", ""),
					"signature", "", "location", "", "mobile", "", "vip", "0", "registe_oauth_type", type), "users");
			r.with(oa + "oauth_uid", ou, oa + "token", q.getOrDefault("oauth_token", ""), oa + "expire_time", q.getOrDefault("expire_time", ""));
			return reg ? new Row() : userBody(r);
		}
		case "user/getInfo":
			return userBody(need(me));
		case "user/setInfo":
			need(me);
			for (String k : new String[] { "nick_name", "signature", "location", "gender", "mobile" }) if (q.containsKey(k)) me.put(k, q.get(k));
			if (up.get("avatar") != null) me.put("avatar", add(Row.of("uid", me.text("uid"), "url", save(up.get("avatar"))), "photos").text("url"));
			return new Row();
		case "user/bind":
			if (!need(me).text(oa + "oauth_uid").isEmpty()) throw new Fail(-3, "已经绑定");
			if (q.getOrDefault("oauth_uid", "").isEmpty()) throw new Fail(-5, "绑定失败");
			if (find("users", oa + "oauth_uid", q.get("oauth_uid")) != null) throw new Fail(-4, "该账号已被其他用户绑定");
			me.with(oa + "oauth_uid", q.get("oauth_uid"), oa + "token", q.getOrDefault("oauth_token", ""), oa + "expire_time", q.getOrDefault("expire_time", ""));
			return new Row();
		case "user/unBind":
			if (need(me).text(oa + "oauth_uid").isEmpty()) throw new Fail(-3, "没有绑定");
			if (me.is("registe_oauth_type", type)) throw new Fail(-5, "不能解绑当前登录的账号");
			me.with(oa + "oauth_uid", "", oa + "token", "", oa + "expire_time", "");
			return new Row();
		case "user/getUserOftenData":
			r = user(uid);
			return Row.of("followed", count("follows", "tuid", uid), "follow", count("follows", "uid", uid), "new_follow", num(r.text("new_follow"), 0),
					"photo", count("photos", "uid", uid), "location", r.text("location"));
		case "user/getOtherInfo":
			return Row.of().from(user(uid), "uid", "avatar", "nick_name", "signature", "gender", "location");
		case "user/isFollowed":
			return Row.of("code", follows(need(me).text("uid"), tuid) ? "1" : "2");
		case "user/follow":
			r = user(tuid);
			if (tuid.equals(need(me).text("uid")) || follows(me.text("uid"), tuid)) throw new Fail(-3, "已经关注");
			add(Row.of("uid", me.text("uid"), "tuid", tuid), "follows");
			r.put("new_follow", String.valueOf(num(r.text("new_follow"), 0) + 1));
			message(tuid, "新粉丝", me.text("nick_name") + " 关注了你");
			return new Row();
		case "user/unfollow":
			if (!table("follows").remove(find("follows", "uid", need(me).text("uid"), "tuid", tuid))) throw new Fail(-3, "没有关注");
			return new Row();
		case "user/getFollowedList":
		case "user/getFollowList": {
			boolean fans = task.endsWith("edList");
			user(uid);
			for (Row f : newest(where("follows", fans ? "tuid" : "uid", uid))) { Row o = find("users", "uid", f.text(fans ? "uid" : "tuid")); if (o != null) l.add(userRow(o, q.getOrDefault("self_uid", uid))); }
			if (fans && me != null && me.is("uid", uid)) me.put("new_follow", "0");
			return page(q, l, 100);
		}
		case "user/searchUserList": {
			String g = q.getOrDefault("gender", "0"), nick = q.getOrDefault("nick_name", "").trim();
			for (Row o : newest(new ArrayList<>(table("users"))))
				if (!o.is("uid", uid) && ("0".equals(g) || g.isEmpty() || o.is("gender", g)) && o.text("nick_name").contains(nick)) l.add(userRow(o, uid));
			return page(q, l, 10);
		}
		case "user/getActivity": {
			Set<String> who = new HashSet<>(Set.of(need(me).text("uid")));
			for (Row f : where("follows", "uid", me.text("uid"))) who.add(f.text("tuid"));
			return page(q, feed(who, null), 15);
		}
		case "user/getUserActivity":
			return page(q, feed(Set.of(tuid), null), 15);
		case "user/getPhotoList":
			r = user(uid);
			for (Row p : newest(where("photos", "uid", uid))) l.add(Row.of("1000", p.text("url"), "200", p.text("url"), "flag", p.is("url", r.text("avatar")) ? "1" : "2", "photo_id", p.text("photo_id")));
			return Row.of("list", l, "avatar", Row.of("1000", r.text("avatar"), "200", r.text("avatar")));
		case "user/addPhoto":
			need(me);
			if (up.get("image") == null) throw new Fail(-6, "没有图片");
			add(Row.of("uid", me.text("uid"), "url", save(up.get("image"))), "photos");
			return new Row();
		case "user/changeAvatar":
		case "user/delPhoto":
			r = find("photos", "photo_id", q.getOrDefault("photo_id", ""), "uid", need(me).text("uid"));
			if (r == null) throw new Fail(-2, "照片不存在");
			if (task.endsWith("changeAvatar")) me.put("avatar", r.text("url"));
			else table("photos").remove(r);
			return new Row();
		case "user/getGameUserList": {
			List<Row> g = where("games", "type", q.getOrDefault("type", "0"));
			g.sort(Comparator.comparingInt(a -> num(a.text("order"), 0)));
			for (Row a : g) { Row o = find("users", "uid", a.text("uid")); if (o != null) l.add(Row.of("avatar_big", o.text("avatar"), "datetime", a.text("time"))
					.from(o, "uid", "avatar", "nick_name", "gender", "location").from(a, "game_id", "order", "type", "scores")); }
			return page(q, l, 10);
		}
		case "user/getGameActivity":
			return page(q, feed(null, "2"), 10);
		case "user/getGameCode":
			return "(function(u){window.appUser=u;if(window.onAppUser)onAppUser(u);})(" + json(Row.of().from(need(me), "uid", "nick_name", "avatar")) + ");";
		case "message/getList":
			for (Row m : newest(where("messages", "uid", need(me).text("uid"))))
				l.add(Row.of("create_time", m.text("time"), "status", m.text("status").isEmpty() ? "0" : m.text("status")).from(m, "msg_id", "title", "content", "msg_type"));
			if (l.isEmpty()) throw new Fail(-2, "你还没有收到任何消息");
			r = page(q, l, 15);
			if (((List<?>) r.get("list")).isEmpty()) throw new Fail(-3, "没有更多消息");
			return r;
		case "message/setRead":
			r = find("messages", "msg_id", q.getOrDefault("msg_id", ""), "uid", need(me).text("uid"));
			if (r == null) throw new Fail(-2, "消息不存在");
			r.put("status", "1");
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
	String page(String p) {
		String[] s = (p + "/x/x/x").split("/");
		String id = s[3];
		StringBuilder b = new StringBuilder();
		Row r;
		if (p.matches("/html/(help|contact)\\.html")) return html(s[2], ((Row) db.get("pages")).text(s[2].replace(".html", "")));
		if (p.equals("/html/feedback.html")) {
			for (Row f : newest(new ArrayList<>(table("feedback")))) b.append("<div><p>").append(who(f.text("uid"))).append(" <small>").append(f.text("time")).append("</small></p><p>").append(esc(f.text("content"))).append("</p></div>");
			return html("意见反馈", b.length() == 0 ? "<p>暂无反馈</p>" : b.toString());
		}
		if (p.startsWith("/article/aid/") && (r = find("items", "aid", id)) != null) {
			r.put("views", String.valueOf(num(r.text("views"), 0) + 1));
			b.append("<h2>").append(esc(r.text("subject"))).append("</h2><p><small>").append(r.text("time")).append(" · ").append(r.text("views")).append(" 阅读</small></p><img src='")
					.append(esc(r.text("coverpic"))).append("' style='width:100%'><p>").append(esc(r.text("description"))).append("</p><p>顶 ").append(r.text("like_count")).append(" · 踩 ")
					.append(r.text("dislike_count")).append(" · 评论 ").append(count("comments", "aid", id)).append("</p>");
			if (find("users", "uid", r.text("uid")) != null) b.append("<p>作者：").append(who(r.text("uid"))).append("</p>");
			if (isGame(r)) b.append("<p id='me'></p><script>function onAppUser(u){document.getElementById('me').innerHTML='玩家：'+u.nick_name}</script>");
			b.append("<h4>相关阅读</h4>");
			for (Row o : channel(r.text("cid"))) if (o != r && b.length() < 4000) b.append("<p><a href='javascript:void(0)' onclick='go(").append(esc(json(Row.of().from(item(o), "aid", "mid", "link", "link_comment"))))
					.append(")'>").append(esc(o.text("subject"))).append("</a></p>");
			return html(r.text("subject"), b.toString());
		}
		if (p.startsWith("/comment/aid/")) {
			for (Row c : newest(where("comments", "aid", id))) b.append("<div><p>").append(who(c.text("uid"))).append(" <small>").append(c.text("time")).append("</small></p><p>").append(esc(c.text("content"))).append("</p></div>");
			return html("评论", b.length() == 0 ? "<p>暂无评论</p>" : b.toString());
		}
		if (p.startsWith("/reveal/id/") && (r = find("reveals", "reveal_id", id)) != null) {
			r.put("views", String.valueOf(num(r.text("views"), 0) + 1));
			b.append("<p>").append(who(r.text("uid"))).append(" <small>").append(r.text("time")).append(r.is("status", "1") ? " 已采用" : " 待审核").append("</small></p><p>").append(esc(r.text("content"))).append("</p>");
			for (Object i : images(r)) b.append("<img src='").append(esc(i.toString())).append("' style='width:100%'>");
			return html("爆料", b.toString());
		}
		return null;
	}

	/** A small generated picture, its colour taken from the path. */
	static byte[] png(String p) throws IOException {
		java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
		int c = p.hashCode() & 0x7f7f7f | 0x404040;
		for (int y = 0; y < 120; y++) for (int x = 0; x < 160; x++) im.setRGB(x, y, y < 90 ? c : c >> 1 & 0x7f7f7f);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(im, "png", o);
		return o.toByteArray();
	}

	/** A small zip file standing for an APK download. */
	static byte[] apk(String p) throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(o)) {
			ZipEntry e = new ZipEntry("AndroidManifest.xml");
			e.setTime(0); // the same bytes on every download
			z.putNextEntry(e);
			z.write(("stand-in package for " + p).getBytes(UTF8));
		}
		return o.toByteArray();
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
		final String s; int i;
		JsonReader(String s) { this.s = s; }
		char next() { while (Character.isWhitespace(s.charAt(i))) i++; return s.charAt(i); }
		Object value() {
			char c = next();
			if (c == '{' || c == '[') {
				Row m = new Row(); List<Object> l = new ArrayList<>();
				i++;
				if (next() != (c == '{' ? '}' : ']')) do {
					if (c == '[') { l.add(value()); continue; }
					String k = (String) value(); next(); i++;
					m.put(k, value());
				} while (next() == ',' && ++i > 0);
				i++;
				return c == '{' ? m : l;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; (c = s.charAt(i++)) != '"'; b.append(c)) if (c == '\\') {
					c = s.charAt(i++);
					if (c == 'u') { c = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; }
					else if ("nrtbf".indexOf(c) >= 0) c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
				}
				return b.toString();
			}
			int st = i;
			while (i < s.length() && ",]} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
			String t = s.substring(st, i);
			return t.equals("null") ? null : t;
		}
	}
}
