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
	static final Charset U = StandardCharsets.UTF_8, L1 = StandardCharsets.ISO_8859_1;
	/** The id field of each table; tables not listed use "id". */
	static final Map<String, String> IDS = Map.of("items", "aid", "users", "uid", "messages", "msg_id",
			"reveals", "reveal_id", "photos", "photo_id", "apps", "appid", "ads", "ad_id");

	final HttpServer http;
	final String base;
	final Map<String, Object> db;
	final Map<String, byte[]> files = new HashMap<>();

	/** A record. Values are strings, except the image list of a reveal. */
	static class R extends LinkedHashMap<String, Object> {
		static R of(Object... kv) { return new R().with(kv); }
		R with(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1] instanceof Number ? kv[i + 1].toString() : kv[i + 1]); return this; }
		R from(R src, String... keys) { for (String k : keys) put(k, src.s(k)); return this; }
		String s(String k) { Object v = get(k); return v == null ? "" : v.toString(); }
		boolean is(String k, String v) { return s(k).equals(v); }
	}

	/** A failed call: resCode, resMsg and the body sent with it. */
	static class Fail extends RuntimeException {
		final int code; final Object body;
		Fail(int code, String msg) { this(code, msg, new R()); }
		Fail(int code, String msg, Object body) { super(msg, null, false, false); this.code = code; this.body = body; }
	}

	@SuppressWarnings("unchecked")
	StubServer(int port, InputStream seed) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		db = (Map<String, Object>) abs(new J(new String(seed.readAllBytes(), U)).v());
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
		return add(R.of((Object[]) kv), table).s(IDS.getOrDefault(table, "id"));
	}

	/** Sets one field of a record; table "client" (the version check) has one record and no id. */
	public synchronized void set(String table, String id, String field, String value) {
		(table.equals("client") ? (R) db.get("client") : find(table, IDS.getOrDefault(table, "id"), id)).put(field, value);
	}

	// ---- state helpers

	@SuppressWarnings("unchecked")
	Object abs(Object o) {
		if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> abs(v));
		else if (o instanceof List) ((List<Object>) o).replaceAll(this::abs);
		else if (o instanceof String && ((String) o).startsWith("/")) return base + o;
		return o;
	}

	@SuppressWarnings("unchecked")
	List<R> t(String name) { return (List<R>) db.computeIfAbsent(name, k -> new ArrayList<R>()); }

	R find(String t, String k, String v) { for (R r : t(t)) if (r.is(k, v)) return r; return null; }

	List<R> where(String t, String k, String v) { List<R> l = new ArrayList<>(); for (R r : t(t)) if (r.is(k, v)) l.add(r); return l; }

	R find2(String t, String k1, String v1, String k2, String v2) { for (R r : where(t, k1, v1)) if (r.is(k2, v2)) return r; return null; }

	String count(String t, String k, String v) { return String.valueOf(where(t, k, v).size()); }

	R add(R r, String t) {
		String k = IDS.getOrDefault(t, "id");
		if (r.s(k).isEmpty()) { int m = 0; for (R x : t(t)) m = Math.max(m, num(x.s(k), 0)); r.put(k, String.valueOf(m + 1)); }
		if (r.s("time").isEmpty()) r.put("time", now());
		t(t).add(r);
		return r;
	}

	static List<R> newest(List<R> l) { l.sort((a, b) -> b.s("time").compareTo(a.s("time"))); return l; }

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

	static R page(Map<String, String> q, List<R> all, int size) {
		size = num(q.getOrDefault("page_size", ""), size);
		int cur = Math.max(1, num(q.getOrDefault("page_current", ""), 1)), n = all.size(), from = Math.min(n, (cur - 1) * size);
		return R.of("list", new ArrayList<>(all.subList(from, Math.min(n, from + size))), "pageInfo", R.of("page_current", cur,
				"page_size", size, "page_count", Math.max(1, (n + size - 1) / size), "row_count", n));
	}

	R user(String uid) { R u = find("users", "uid", uid); if (u == null) throw new Fail(-2, "用户不存在"); return u; }

	R art(String aid) { R i = find("items", "aid", aid); if (i == null) throw new Fail(-2, "内容不存在"); return i; }

	boolean game(R i) { R c = find("categories", "cid", i.s("cid")); return c != null && c.is("category_type", "game"); }

	/** The items of a channel, newest first; channel 1 (the index) shows every non-game item. */
	List<R> channel(String cid) {
		List<R> l = new ArrayList<>();
		for (R i : t("items")) if ("1".equals(cid) ? !game(i) : i.is("cid", cid)) l.add(i);
		return newest(l);
	}

	String link(R i) { return i.s("link").isEmpty() ? base + "/article/aid/" + i.s("aid") : i.s("link"); }

	R item(R i) {
		R u = find("users", "uid", i.s("uid"));
		return R.of("aid", i.s("aid"), "mid", "1").from(i, "cid", "subject", "coverpic", "pictures", "sortby", "keywords",
				"description", "views").with("comments", count("comments", "aid", i.s("aid"))).from(i, "like_count", "dislike_count")
				// an item edited later carries its "updated" time
				.with("public_time", i.s("time"), "update_time", i.s(i.s("updated").isEmpty() ? "time" : "updated"))
				.from(i, "type", "link_type").with("link", link(i),
				"link_comment", base + "/comment/aid/" + i.s("aid"), "avatar", u == null ? "" : u.s("avatar"), "nick_name", u == null ? "" : u.s("nick_name"));
	}

	List<R> items(List<R> l) { List<R> o = new ArrayList<>(); for (R i : l) o.add(item(i)); return o; }

	@SuppressWarnings("unchecked")
	List<Object> imgs(R r) { return (List<Object>) r.computeIfAbsent("images", k -> new ArrayList<Object>()); }

	R reveal(R r) {
		String id = r.s("reveal_id");
		return R.of("aid", "r" + id, "reveal_id", id, "subject", r.s("content"), "coverpic", imgs(r).isEmpty() ? "" : imgs(r).get(0),
				"views", r.s("views"), "link_type", "0", "link", base + "/reveal/id/" + id, "link_comment", base + "/comment/aid/r" + id,
				"type", "2", "status", r.s("status"), "create_time", r.s("time"));
	}

	R userBody(R u) {
		if (u.s("token").isEmpty()) u.put("token", Long.toHexString(new Random().nextLong() | 1L << 62));
		return R.of().from(u, "uid", "avatar", "nick_name", "signature", "gender", "mobile", "location", "qq_oauth_uid", "weibo_oauth_uid",
				"qq_token", "weibo_token", "weibo_expire_time", "qq_expire_time", "registe_oauth_type").with("appToken", u.s("token"),
				"weibo_uid", u.s("weibo_oauth_uid").isEmpty() ? "0" : "1", "qq_uid", u.s("qq_oauth_uid").isEmpty() ? "0" : "1", "hxPassword", "hx" + u.s("uid"));
	}

	boolean follows(String uid, String tuid) { return find2("follows", "uid", uid, "tuid", tuid) != null; }

	R userRow(R o, String viewer) {
		return R.of().from(o, "uid", "nick_name", "avatar", "gender", "location", "signature", "vip").with("followed",
				count("follows", "tuid", o.s("uid")), "is_followed", follows(viewer, o.s("uid")) ? "1" : "0");
	}

	void message(String uid, String title, String content) { add(R.of("uid", uid, "title", title, "content", content, "msg_type", "1", "status", "0"), "messages"); }

	String save(byte[] b) {
		String p = "/uploads/" + (files.size() + 1) + (b.length > 1 && b[1] == 'P' ? ".png" : ".jpg");
		files.put(p, b);
		return base + p;
	}

	/** One user action as a feed row: 1 favourited, 2 played, 3 followed, 4 posted a reveal, 5 commented. */
	R act(String type, R src, String uid, String tid, String title, String cover, String link, R item) {
		R u = find("users", "uid", uid);
		return u == null ? null : R.of("uaid", type + "_" + src.s("id") + src.s("reveal_id"), "type", type).from(u, "uid", "nick_name", "avatar",
				"gender", "vip").with("datetime", src.s("time"), "time", src.s("time"), "tid", tid, "extid", tid, "title", title, "cover_pic", cover,
				"link", link, "like_count", item == null ? "0" : item.s("like_count"), "comments", item == null ? "0" : count("comments", "aid", item.s("aid")));
	}

	/** What the given users (null: everyone) did, newest first. */
	List<R> feed(Set<String> who, String type) {
		List<R> l = new ArrayList<>();
		for (R f : t("favorites")) { R i = find("items", "aid", f.s("aid")); if (i != null) l.add(act("1", f, f.s("uid"), i.s("aid"), i.s("subject"), i.s("coverpic"), link(i), i)); }
		for (R g : t("games")) { R i = find("items", "aid", g.s("game_id")); if (i != null) l.add(act("2", g, g.s("uid"), i.s("aid"), i.s("subject"), i.s("coverpic"), link(i), i)); }
		for (R f : t("follows")) { R o = find("users", "uid", f.s("tuid")); if (o != null) l.add(act("3", f, f.s("uid"), o.s("uid"), o.s("nick_name"), o.s("avatar"), "", null)); }
		for (R r : t("reveals")) if (!r.is("deleted", "1")) { R v = reveal(r); l.add(act("4", r, r.s("uid"), v.s("reveal_id"), v.s("subject"), v.s("coverpic"), v.s("link"), null)); }
		for (R c : t("comments")) { R i = find("items", "aid", c.s("aid")); if (i != null) l.add(act("5", c, c.s("uid"), i.s("aid"), i.s("subject"), i.s("coverpic"), link(i), i)); }
		l.removeIf(a -> a == null || who != null && !who.contains(a.s("uid")) || type != null && !a.is("type", type));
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
			else form(new String(b, U), q);
			synchronized (this) {
				if (p.endsWith("/api.php")) { out = json(api(q, up)).getBytes(U); type = "application/json; charset=utf-8"; }
				else if (files.containsKey(p)) { out = files.get(p); type = p.endsWith(".png") ? "image/png" : "image/jpeg"; }
				else if (p.endsWith(".apk")) { out = apk(p); type = "application/vnd.android.package-archive"; }
				else if (p.matches("(?i).*\\.(png|jpe?g|gif)")) { out = png(p); type = "image/png"; }
				else {
					String h = page(p);
					if (h == null) { code = 404; h = html("404", "not found"); }
					out = h.getBytes(U);
				}
			}
		} catch (Exception e) {
			code = 500;
			out = String.valueOf(e).getBytes(U);
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, out.length);
		x.getResponseBody().write(out);
		x.close();
	}

	static void form(String s, Map<String, String> q) {
		if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0) q.put(URLDecoder.decode(kv.substring(0, e), U), URLDecoder.decode(kv.substring(e + 1), U));
		}
	}

	static void multipart(byte[] b, String ct, Map<String, String> q, Map<String, byte[]> up) {
		String bound = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		for (String part : new String(b, L1).split(Pattern.quote(bound))) {
			int h = part.indexOf("\r\n\r\n");
			Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
			if (!m.find()) continue;
			String v = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			if (part.substring(0, h).contains("filename=")) up.put(m.group(1), v.getBytes(L1));
			else q.put(m.group(1), new String(v.getBytes(L1), U));
		}
	}

	R api(Map<String, String> q, Map<String, byte[]> up) {
		try {
			return R.of("resCode", 1, "resMsg", "ok", "body", call(q.getOrDefault("task", ""), q, up));
		} catch (Fail f) {
			return R.of("resCode", f.code, "resMsg", f.getMessage(), "body", f.body);
		}
	}

	/** The signed-in user when the call carries appToken (-105 when it does not match uid), else null. */
	R me(Map<String, String> q) {
		if (!q.containsKey("appToken")) return null;
		R u = find("users", "uid", q.get("uid"));
		if (u == null || u.s("token").isEmpty() || !u.is("token", q.get("appToken"))) throw new Fail(-105, "登录已失效，请重新登录");
		return u;
	}

	static R need(R me) { if (me == null) throw new Fail(-105, "请先登录"); return me; }

	Object call(String task, Map<String, String> q, Map<String, byte[]> up) {
		// set("client", null, "use_cache", task): that task answers -101, "use your cached data"
		if (((R) db.get("client")).is("use_cache", task)) throw new Fail(-101, "请使用缓存数据");
		// feedback from a user who is not signed in (empty uid and token) is taken as anonymous
		boolean anonymous = (task.equals("plugin/getFeedbackList") || task.equals("plugin/addFeedback")) && q.getOrDefault("uid", "").isEmpty() && q.getOrDefault("appToken", "").isEmpty();
		R me = anonymous ? null : me(q), r;
		String aid = q.getOrDefault("aid", ""), uid = q.getOrDefault("uid", ""), tuid = q.getOrDefault("tuid", ""), type = q.getOrDefault("oauth_type", "");
		String oa = "1".equals(type) ? "weibo_" : "qq_";
		List<R> l = new ArrayList<>();
		switch (task) {
		case "info/categoryList":
			for (R c : t("categories")) l.add(R.of("mid", "1").from(c, "cid", "category_name", "default", "category_type"));
			return l;
		case "ad/adInfo":
			for (R a : where("ads", "ad_position", q.get("ad_position"))) l.add(R.of("type", "2", "link_type", "2").from(a, "ad_id", "subject", "coverpic", "link"));
			return l;
		case "client/checkVersion":
			r = (R) db.get("client");
			if (older(q.getOrDefault("version", ""), r.s("version"))) throw new Fail(-3, "发现新版本", R.of().from(r, "version", "apkurl", "message"));
			return new R();
		case "info/infoListByRow": {
			R open = null;
			for (R i : channel(q.get("cid"))) {
				// the index channel pairs items and has full-width rows; the other channels' feed has one post a row
				if (i.is("row", "2") && "1".equals(q.get("cid"))) { l.add(R.of("line_type", "2", "0", R.of("aid", i.s("aid"), "link", link(i)).from(i, "subject", "coverpic"))); open = null; }
				else if (open != null && "1".equals(q.get("cid"))) { open.put("1", item(i)); open = null; }
				else l.add(open = R.of("line_type", "1", "0", item(i)));
			}
			return page(q, l, 10).with("timestamp", System.currentTimeMillis() / 1000);
		}
		case "info/updateNum": {
			long ts = 0, n = 0;
			try { ts = Long.parseLong(q.getOrDefault("timestamp", "0")); } catch (NumberFormatException e) { }
			for (R i : channel(q.get("cid"))) if (secs(i.s("time")) > ts) n++;
			return R.of("num", n);
		}
		case "info/infoList":
			l = items(channel(q.get("cid")));
			if (l.isEmpty()) throw new Fail(-3, "暂无内容");
			return page(q, l, 10);
		case "info/searchList": {
			String k = q.getOrDefault("keyword", "").trim().toLowerCase();
			for (R i : channel("1")) if (!k.isEmpty() && (i.s("subject") + " " + i.s("keywords") + " " + i.s("description")).toLowerCase().contains(k)) l.add(item(i));
			return page(q, l, 10);
		}
		case "info/infoPush":
			return page(q, items(newest(where("items", "push", "1"))), 1);
		case "info/infoShare": {
			r = art(aid);
			String url = link(r), d = r.s("description"), img = r.s("coverpic");
			R z = R.of("title", r.s("subject"), "url", url, "site", "jalnotec", "fromUrl", url, "comment", d, "summary", d, "image", img);
			return R.of("weibo", R.of("content", r.s("subject") + " " + url, "image", img), "qq_weibo", R.of("content", r.s("subject") + " " + url),
					"qq_zone", z, "qq_friend", z, "weixin_friend", z, "weixin_zone", z);
		}
		case "info/isFavorite":
			need(me);
			if (find("items", "aid", aid) == null) throw new Fail(-4, "内容不存在");
			if (find2("favorites", "uid", me.s("uid"), "aid", aid) == null) throw new Fail(-3, "未收藏");
			return new R();
		case "info/infoFavorite":
			need(me); art(aid);
			if (find2("favorites", "uid", me.s("uid"), "aid", aid) != null) throw new Fail(-3, "已经收藏过了");
			add(R.of("uid", me.s("uid"), "aid", aid), "favorites");
			return new R();
		case "info/favoriteDelete":
			if (!t("favorites").remove(find2("favorites", "uid", need(me).s("uid"), "aid", aid))) throw new Fail(-3, "未收藏");
			return new R();
		case "info/favoriteList":
			for (R f : newest(where("favorites", "uid", uid))) { R i = find("items", "aid", f.s("aid")); if (i != null) l.add(item(i).with("id", f.s("id"))); }
			return page(q, l, 20);
		case "info/like": {
			need(me); r = art(aid);
			if (find2("likes", "uid", me.s("uid"), "aid", aid) != null) throw new Fail(-3, "已经评价过了");
			add(R.of("uid", me.s("uid"), "aid", aid, "typeid", q.get("typeid")), "likes");
			String f = "2".equals(q.get("typeid")) ? "dislike_count" : "like_count";
			r.put(f, String.valueOf(num(r.s(f), 0) + 1));
			return new R();
		}
		case "info/report":
			need(me); art(aid);
			if (find2("reports", "uid", me.s("uid"), "aid", aid) != null) throw new Fail(-3, "请勿重复举报");
			add(R.of("uid", me.s("uid"), "aid", aid, "typeid", q.get("typeid")), "reports");
			return new R();
		case "info/addComment":
			need(me);
			if (find("items", "aid", aid) == null && !(aid.startsWith("r") && find("reveals", "reveal_id", aid.substring(1)) != null)) throw new Fail(-2, "内容不存在");
			if (q.getOrDefault("content", "").trim().isEmpty()) throw new Fail(-6, "评论内容不能为空");
			// a user's "comment" field: "0" may not comment, "check" has each comment held for moderation
			if (me.is("comment", "0")) throw new Fail(-5, "没有评论权限");
			if (me.is("comment", "check")) throw new Fail(-7, "评论正在审核");
			add(R.of("uid", me.s("uid"), "aid", aid, "content", q.get("content").trim()), "comments");
			return new R();
		case "plugin/RevealList":
			for (R v : newest(where("reveals", "uid", uid))) if (!v.is("deleted", "1")) l.add(reveal(v));
			return page(q, l, 20);
		case "plugin/addReveal":
			need(me);
			if (q.getOrDefault("content", "").trim().isEmpty()) throw new Fail(-1, "内容不能为空");
			r = add(R.of("uid", me.s("uid"), "content", q.get("content").trim(), "mobile", q.getOrDefault("mobile", ""), "images", new ArrayList<Object>(),
					"status", "0", "deleted", "0", "views", "0"), "reveals");
			return R.of("reveal_id", r.s("reveal_id"));
		case "plugin/addRevealImage":
			r = find2("reveals", "reveal_id", q.getOrDefault("reveal_id", ""), "uid", need(me).s("uid"));
			if (r == null) throw new Fail(-2, "爆料不存在");
			if (up.get("image") == null) throw new Fail(-6, "没有图片");
			imgs(r).add(save(up.get("image")));
			return new R();
		case "plugin/delReveal":
			need(me);
			r = find("reveals", "reveal_id", q.getOrDefault("reveal_id", ""));
			if (r == null) throw new Fail(-2, "爆料不存在");
			if (!r.is("uid", me.s("uid"))) throw new Fail(-3, "不能删除别人的爆料");
			if (r.is("deleted", "1")) throw new Fail(-5, "已经删除");
			if (r.is("status", "1")) throw new Fail(-4, "已采用的爆料不能删除");
			r.put("deleted", "1");
			return new R();
		case "plugin/getApplist":
			for (R a : t("apps")) l.add(R.of("create_time", a.s("time")).from(a, "appid", "subject", "coverpic", "description", "link"));
			return page(q, l, 10);
		case "plugin/getFeedbackList":
			return R.of("link", base + "/html/feedback.html");
		case "plugin/addFeedback":
			if (q.getOrDefault("content", "").trim().isEmpty()) throw new Fail(-1, "内容不能为空");
			add(R.of("uid", me == null ? "" : me.s("uid"), "content", q.get("content").trim(), "contact", q.getOrDefault("contact", ""), "type", q.getOrDefault("type", "")), "feedback");
			return new R();
		case "user/register": {
			String name = q.getOrDefault("user_name", "").trim(), nick = q.getOrDefault("nick_name", "").trim();
			if (name.isEmpty() || find("users", "user_name", name) != null) throw new Fail(-3, "该邮箱已被注册");
			if (nick.isEmpty() || find("users", "nick_name", nick) != null) throw new Fail(-5, "昵称不可用");
			r = add(R.of("user_name", name, "password", q.getOrDefault("password", ""), "nick_name", nick, "gender", q.getOrDefault("gender", "1"), "signature", "",
					"location", "", "mobile", "", "vip", "0", "registe_oauth_type", "3"), "users");
			r.put("avatar", base + "/img/avatar-" + r.s("uid") + ".png");
			return userBody(r);
		}
		case "user/login":
			r = find("users", "user_name", q.getOrDefault("user_name", "").trim());
			if (r == null || r.s("user_name").isEmpty()) throw new Fail(-2, "用户不存在");
			if (!r.is("password", q.get("password"))) throw new Fail(-3, "密码错误");
			return userBody(r);
		case "user/registerByThird":
		case "user/loginByThird": {
			String ou = q.getOrDefault("oauth_uid", "");
			boolean reg = task.endsWith("registerByThird");
			r = ou.isEmpty() ? null : find("users", oa + "oauth_uid", ou);
			if (reg && (ou.isEmpty() || r != null)) throw new Fail(-2, "已经注册");
			if (!reg && r == null) throw new Fail(-111, "账号不存在");
			if (reg) r = add(R.of("nick_name", q.getOrDefault("nick_name", ""), "gender", q.getOrDefault("gender", "0"), "avatar", q.getOrDefault("avatar", ""),
					"signature", "", "location", "", "mobile", "", "vip", "0", "registe_oauth_type", type), "users");
			r.with(oa + "oauth_uid", ou, oa + "token", q.getOrDefault("oauth_token", ""), oa + "expire_time", q.getOrDefault("expire_time", ""));
			return reg ? new R() : userBody(r);
		}
		case "user/getInfo":
			return userBody(need(me));
		case "user/setInfo":
			need(me);
			for (String k : new String[] { "nick_name", "signature", "location", "gender", "mobile" }) if (q.containsKey(k)) me.put(k, q.get(k));
			if (up.get("avatar") != null) me.put("avatar", add(R.of("uid", me.s("uid"), "url", save(up.get("avatar"))), "photos").s("url"));
			return new R();
		case "user/bind":
			if (!need(me).s(oa + "oauth_uid").isEmpty()) throw new Fail(-3, "已经绑定");
			if (q.getOrDefault("oauth_uid", "").isEmpty()) throw new Fail(-5, "绑定失败");
			if (find("users", oa + "oauth_uid", q.get("oauth_uid")) != null) throw new Fail(-4, "该账号已被其他用户绑定");
			me.with(oa + "oauth_uid", q.get("oauth_uid"), oa + "token", q.getOrDefault("oauth_token", ""), oa + "expire_time", q.getOrDefault("expire_time", ""));
			return new R();
		case "user/unBind":
			if (need(me).s(oa + "oauth_uid").isEmpty()) throw new Fail(-3, "没有绑定");
			if (me.is("registe_oauth_type", type)) throw new Fail(-5, "不能解绑当前登录的账号");
			me.with(oa + "oauth_uid", "", oa + "token", "", oa + "expire_time", "");
			return new R();
		case "user/getUserOftenData":
			r = user(uid);
			return R.of("followed", count("follows", "tuid", uid), "follow", count("follows", "uid", uid), "new_follow", num(r.s("new_follow"), 0),
					"photo", count("photos", "uid", uid), "location", r.s("location"));
		case "user/getOtherInfo":
			return R.of().from(user(uid), "uid", "avatar", "nick_name", "signature", "gender", "location");
		case "user/isFollowed":
			return R.of("code", follows(need(me).s("uid"), tuid) ? "1" : "2");
		case "user/follow":
			r = user(tuid);
			if (tuid.equals(need(me).s("uid")) || follows(me.s("uid"), tuid)) throw new Fail(-3, "已经关注");
			add(R.of("uid", me.s("uid"), "tuid", tuid), "follows");
			r.put("new_follow", String.valueOf(num(r.s("new_follow"), 0) + 1));
			message(tuid, "新粉丝", me.s("nick_name") + " 关注了你");
			return new R();
		case "user/unfollow":
			if (!t("follows").remove(find2("follows", "uid", need(me).s("uid"), "tuid", tuid))) throw new Fail(-3, "没有关注");
			return new R();
		case "user/getFollowedList":
		case "user/getFollowList": {
			boolean fans = task.endsWith("edList");
			user(uid);
			for (R f : newest(where("follows", fans ? "tuid" : "uid", uid))) { R o = find("users", "uid", f.s(fans ? "uid" : "tuid")); if (o != null) l.add(userRow(o, q.getOrDefault("self_uid", uid))); }
			if (fans && me != null && me.is("uid", uid)) me.put("new_follow", "0");
			return page(q, l, 100);
		}
		case "user/searchUserList": {
			String g = q.getOrDefault("gender", "0"), nick = q.getOrDefault("nick_name", "").trim();
			for (R o : newest(new ArrayList<>(t("users"))))
				if (!o.is("uid", uid) && ("0".equals(g) || g.isEmpty() || o.is("gender", g)) && o.s("nick_name").contains(nick)) l.add(userRow(o, uid));
			return page(q, l, 10);
		}
		case "user/getActivity": {
			Set<String> who = new HashSet<>(Set.of(need(me).s("uid")));
			for (R f : where("follows", "uid", me.s("uid"))) who.add(f.s("tuid"));
			return page(q, feed(who, null), 15);
		}
		case "user/getUserActivity":
			return page(q, feed(Set.of(tuid), null), 15);
		case "user/getPhotoList":
			r = user(uid);
			for (R p : newest(where("photos", "uid", uid))) l.add(R.of("1000", p.s("url"), "200", p.s("url"), "flag", p.is("url", r.s("avatar")) ? "1" : "2", "photo_id", p.s("photo_id")));
			return R.of("list", l, "avatar", R.of("1000", r.s("avatar"), "200", r.s("avatar")));
		case "user/addPhoto":
			need(me);
			if (up.get("image") == null) throw new Fail(-6, "没有图片");
			add(R.of("uid", me.s("uid"), "url", save(up.get("image"))), "photos");
			return new R();
		case "user/changeAvatar":
		case "user/delPhoto":
			r = find2("photos", "photo_id", q.getOrDefault("photo_id", ""), "uid", need(me).s("uid"));
			if (r == null) throw new Fail(-2, "照片不存在");
			if (task.endsWith("changeAvatar")) me.put("avatar", r.s("url"));
			else t("photos").remove(r);
			return new R();
		case "user/getGameUserList": {
			List<R> g = where("games", "type", q.getOrDefault("type", "0"));
			g.sort(Comparator.comparingInt(a -> num(a.s("order"), 0)));
			for (R a : g) { R o = find("users", "uid", a.s("uid")); if (o != null) l.add(R.of("avatar_big", o.s("avatar"), "datetime", a.s("time"))
					.from(o, "uid", "avatar", "nick_name", "gender", "location").from(a, "game_id", "order", "type", "scores")); }
			return page(q, l, 10);
		}
		case "user/getGameActivity":
			return page(q, feed(null, "2"), 10);
		case "user/getGameCode":
			return "(function(u){window.appUser=u;if(window.onAppUser)onAppUser(u);})(" + json(R.of().from(need(me), "uid", "nick_name", "avatar")) + ");";
		case "message/getList":
			for (R m : newest(where("messages", "uid", need(me).s("uid"))))
				l.add(R.of("create_time", m.s("time"), "status", m.s("status").isEmpty() ? "0" : m.s("status")).from(m, "msg_id", "title", "content", "msg_type"));
			if (l.isEmpty()) throw new Fail(-2, "你还没有收到任何消息");
			r = page(q, l, 15);
			if (((List<?>) r.get("list")).isEmpty()) throw new Fail(-3, "没有更多消息");
			return r;
		case "message/setRead":
			r = find2("messages", "msg_id", q.getOrDefault("msg_id", ""), "uid", need(me).s("uid"));
			if (r == null) throw new Fail(-2, "消息不存在");
			r.put("status", "1");
			return new R();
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
		R u = find("users", "uid", uid);
		return u == null ? "匿名" : "<a href=\"javascript:u('" + esc(uid) + "')\">" + esc(u.s("nick_name")) + "</a>";
	}

	/** help, contact and feedback pages; article, comment and reveal pages by path (any /uid/<uid>/ suffix is ignored). */
	String page(String p) {
		String[] s = (p + "/x/x/x").split("/");
		String id = s[3];
		StringBuilder b = new StringBuilder();
		R r;
		if (p.matches("/html/(help|contact)\\.html")) return html(s[2], ((R) db.get("pages")).s(s[2].replace(".html", "")));
		if (p.equals("/html/feedback.html")) {
			for (R f : newest(new ArrayList<>(t("feedback")))) b.append("<div><p>").append(who(f.s("uid"))).append(" <small>").append(f.s("time")).append("</small></p><p>").append(esc(f.s("content"))).append("</p></div>");
			return html("意见反馈", b.length() == 0 ? "<p>暂无反馈</p>" : b.toString());
		}
		if (p.startsWith("/article/aid/") && (r = find("items", "aid", id)) != null) {
			r.put("views", String.valueOf(num(r.s("views"), 0) + 1));
			b.append("<h2>").append(esc(r.s("subject"))).append("</h2><p><small>").append(r.s("time")).append(" · ").append(r.s("views")).append(" 阅读</small></p><img src='")
					.append(esc(r.s("coverpic"))).append("' style='width:100%'><p>").append(esc(r.s("description"))).append("</p><p>顶 ").append(r.s("like_count")).append(" · 踩 ")
					.append(r.s("dislike_count")).append(" · 评论 ").append(count("comments", "aid", id)).append("</p>");
			if (find("users", "uid", r.s("uid")) != null) b.append("<p>作者：").append(who(r.s("uid"))).append("</p>");
			if (game(r)) b.append("<p id='me'></p><script>function onAppUser(u){document.getElementById('me').innerHTML='玩家：'+u.nick_name}</script>");
			b.append("<h4>相关阅读</h4>");
			for (R o : channel(r.s("cid"))) if (o != r && b.length() < 4000) b.append("<p><a href='javascript:void(0)' onclick='go(").append(esc(json(R.of().from(item(o), "aid", "mid", "link", "link_comment"))))
					.append(")'>").append(esc(o.s("subject"))).append("</a></p>");
			return html(r.s("subject"), b.toString());
		}
		if (p.startsWith("/comment/aid/")) {
			for (R c : newest(where("comments", "aid", id))) b.append("<div><p>").append(who(c.s("uid"))).append(" <small>").append(c.s("time")).append("</small></p><p>").append(esc(c.s("content"))).append("</p></div>");
			return html("评论", b.length() == 0 ? "<p>暂无评论</p>" : b.toString());
		}
		if (p.startsWith("/reveal/id/") && (r = find("reveals", "reveal_id", id)) != null) {
			r.put("views", String.valueOf(num(r.s("views"), 0) + 1));
			b.append("<p>").append(who(r.s("uid"))).append(" <small>").append(r.s("time")).append(r.is("status", "1") ? " 已采用" : " 待审核").append("</small></p><p>").append(esc(r.s("content"))).append("</p>");
			for (Object i : imgs(r)) b.append("<img src='").append(esc(i.toString())).append("' style='width:100%'>");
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
			z.write(("stand-in package for " + p).getBytes(U));
		}
		return o.toByteArray();
	}

	// ---- JSON: objects become R, arrays ArrayList, every scalar a String (null stays null)

	static String json(Object o) { StringBuilder b = new StringBuilder(); w(b, o); return b.toString(); }

	static void w(StringBuilder b, Object o) {
		if (o instanceof Map) {
			b.append('{');
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) { if (b.charAt(b.length() - 1) != '{') b.append(','); q(b, e.getKey().toString()); b.append(':'); w(b, e.getValue()); }
			b.append('}');
		} else if (o instanceof List) {
			b.append('[');
			for (Object v : (List<?>) o) { if (b.charAt(b.length() - 1) != '[') b.append(','); w(b, v); }
			b.append(']');
		} else if (o == null) b.append("null");
		else q(b, o.toString());
	}

	static void q(StringBuilder b, String s) {
		b.append('"');
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') b.append('\\').append(c);
			else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
			else b.append(c);
		}
		b.append('"');
	}

	static final class J {
		final String s; int i;
		J(String s) { this.s = s; }
		char next() { while (Character.isWhitespace(s.charAt(i))) i++; return s.charAt(i); }
		Object v() {
			char c = next();
			if (c == '{' || c == '[') {
				R m = new R(); List<Object> l = new ArrayList<>();
				i++;
				if (next() != (c == '{' ? '}' : ']')) do {
					if (c == '[') { l.add(v()); continue; }
					String k = (String) v(); next(); i++;
					m.put(k, v());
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
