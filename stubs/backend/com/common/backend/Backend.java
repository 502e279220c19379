package com.common.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's HTTP backend (api.example, service.example, shop-service.example,
 * ads.example, share.example and the picture hosts), reached through the JVM proxy setting
 * http.proxyHost=127.0.0.1, http.proxyPort=port(): the host of every request is ignored.
 * One HttpServer on 127.0.0.1 and a free port; state in memory, started from seed/<area>.json.
 * Each class of this package named *Api with a constructor (Backend) is created at start and
 * registers its paths with route(...); users and sessions are shared here.
 */
public class Backend {
	/** the app backend's path prefix */
	public static final String APP = "/tpartner-wx/";
	/** the picture server's path prefix */
	public static final String IMAGES = "/tpartner-mg/";

	/** answers one request: a JsonElement (JSON), a String (HTML) or a byte[] (PNG) */
	public interface Handler {
		Object handle(Request r) throws Exception;
	}

	/** user records: the JSON that User.parse reads, plus "pwd" */
	public final List<JsonObject> users = new ArrayList<>();
	/** JSESSIONID to user id */
	public final Map<String, String> sessions = new HashMap<>();
	private final Map<String, Handler> routes = new HashMap<>();
	private final HttpServer server;

	public Backend() throws Exception {
		for (JsonElement u : seed("accounts").getAsJsonArray("users")) {
			users.add(u.getAsJsonObject());
		}
		File dir = new File(Backend.class.getResource("Backend.class").toURI()).getParentFile();
		String[] names = dir.list();
		Arrays.sort(names);
		for (String name : names) {
			if (name.endsWith("Api.class")) {
				Class.forName(Backend.class.getPackage().getName() + "." + name.replace(".class", ""), true,
						Backend.class.getClassLoader()).getConstructor(Backend.class).newInstance(this);
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::serve);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** seed/<area>.json */
	public static JsonObject seed(String area) throws IOException {
		File file = new File(System.getProperty("basedir", "."), "stubs/backend/seed/" + area + ".json");
		return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
	}

	/** path as the app writes it, e.g. APP + "member/regist.do" or APP + "front/userInfoController.do?resetPassword" */
	public void route(String path, Handler handler) {
		routes.put(path, handler);
	}

	/** the handler of path, so a test that answers it otherwise for a while can put it back */
	public Handler handler(String path) {
		return routes.get(path);
	}

	/** {"success":"true","msg":"操作成功","data":data} (no data when null) */
	public static JsonObject ok(JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("success", "true");
		o.addProperty("msg", "操作成功");
		if (data != null) {
			o.add("data", data);
		}
		return o;
	}

	/** {"success":"false","msg":msg} */
	/** the rows of page pageNo (from 1) of pageSize rows */
	public static <T> List<T> page(Request r, List<T> rows) {
		int size = Integer.parseInt(r.param("pageSize"));
		int from = Math.min(rows.size(), Math.max(0, (Integer.parseInt(r.param("pageNo")) - 1) * size));
		return rows.subList(from, Math.min(from + size, rows.size()));
	}

	/** {"success":"true",...,"data":{"result":[rows]}} */
	public static JsonObject result(List<JsonObject> rows) {
		JsonArray result = new JsonArray();
		for (JsonObject row : rows) {
			result.add(row);
		}
		JsonObject data = new JsonObject();
		data.add("result", result);
		return ok(data);
	}

	public static JsonObject fail(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("success", "false");
		o.addProperty("msg", msg);
		return o;
	}

	/** the first user whose key has this value, or null */
	public JsonObject userBy(String key, String value) {
		for (JsonObject u : users) {
			if (value != null && u.has(key) && value.equals(u.get(key).getAsString())) {
				return u;
			}
		}
		return null;
	}

	/** a new user with the next id, status 1, no gold */
	public JsonObject newUser() {
		int max = 0;
		for (JsonObject u : users) {
			max = Math.max(max, u.get("id").getAsInt());
		}
		JsonObject u = new JsonObject();
		u.addProperty("id", String.valueOf(max + 1));
		u.addProperty("status", "1");
		u.addProperty("userType", "1");
		u.addProperty("goldTotal", "0");
		u.addProperty("dbillTotal", "0");
		users.add(u);
		return u;
	}

	/** the user as the app sees it (no password) */
	public static JsonObject userJson(JsonObject user) {
		JsonObject o = user.deepCopy();
		o.remove("pwd");
		return o;
	}

	/** opens a session (JSESSIONID cookie) for the user and answers the user */
	public JsonObject signIn(Request r, JsonObject user) {
		String session = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		sessions.put(session, user.get("id").getAsString());
		r.exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/");
		return ok(userJson(user));
	}

	/** one request: path and parameters of the query and the body (form or multipart, UTF-8) */
	public class Request {
		public final HttpExchange exchange;
		public final String method;
		public final String path;
		public final Map<String, String> params = new HashMap<>();
		/** multipart file parts by part name */
		public final Map<String, byte[]> files = new HashMap<>();
		/** query keys without a value, e.g. "resetPassword" */
		final List<String> bareKeys = new ArrayList<>();

		Request(HttpExchange exchange) throws IOException {
			this.exchange = exchange;
			method = exchange.getRequestMethod();
			URI uri = exchange.getRequestURI();
			path = uri.getRawPath();
			form(uri.getRawQuery());
			byte[] body = exchange.getRequestBody().readAllBytes();
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				multipart(body, type.substring(type.indexOf("boundary=") + 9));
			} else {
				form(new String(body, StandardCharsets.UTF_8));
			}
		}

		public String param(String name) {
			return params.get(name);
		}

		/** the caller: the user of initMemId, else of the session cookie; null if neither */
		public JsonObject caller() {
			JsonObject user = userBy("id", param("initMemId"));
			return user != null ? user : userBy("id", sessions.get(cookie("JSESSIONID")));
		}

		public String cookie(String name) {
			String cookies = exchange.getRequestHeaders().getFirst("Cookie");
			if (cookies != null) {
				for (String c : cookies.split(";\\s*")) {
					if (c.startsWith(name + "=")) {
						return c.substring(name.length() + 1);
					}
				}
			}
			return null;
		}

		private void form(String s) {
			if (s == null || s.isEmpty()) {
				return;
			}
			for (String pair : s.split("&")) {
				int eq = pair.indexOf('=');
				if (eq < 0) {
					bareKeys.add(decode(pair));
				} else {
					params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
				}
			}
		}

		private void multipart(byte[] body, String boundary) {
			byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			Pattern name = Pattern.compile(";\\s*name=\"([^\"]*)\"");
			int pos = indexOf(body, delim, 0);
			while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
				int start = pos + delim.length + 2;
				int next = indexOf(body, delim, start);
				int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				if (next < 0 || headEnd < 0) {
					break;
				}
				String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
				Matcher m = name.matcher(head);
				if (m.find()) {
					if (head.contains("filename=")) {
						files.put(m.group(1), content);
					} else {
						params.put(m.group(1), new String(content, StandardCharsets.UTF_8));
					}
				}
				pos = next;
			}
		}
	}

	private synchronized void serve(HttpExchange exchange) throws IOException {
		Object reply;
		try {
			Request r = new Request(exchange);
			Handler handler = null;
			for (String key : r.bareKeys) {
				if (handler == null) {
					handler = routes.get(r.path + "?" + key);
				}
			}
			if (handler == null) {
				handler = routes.get(r.path);
			}
			if (handler != null) {
				reply = handler.handle(r);
			} else if ("GET".equals(r.method) && (r.path.startsWith(IMAGES)
					|| r.path.toLowerCase().matches(".*\\.(png|jpe?g|gif)"))) {
				reply = png(r.path);
			} else {
				System.err.println("Backend: no route for " + r.method + " " + exchange.getRequestURI());
				send(exchange, 404, "text/plain", "no route".getBytes(StandardCharsets.UTF_8));
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (reply instanceof byte[]) {
			send(exchange, 200, "image/png", (byte[]) reply);
		} else if (reply instanceof String) {
			send(exchange, 200, "text/html;charset=UTF-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 200, "application/json;charset=UTF-8",
					String.valueOf(reply).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** a 64x64 picture of one colour taken from the path */
	public static byte[] png(String path) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 64; y++) {
				image.setRGB(x, y, 0x404040 | path.hashCode() & 0xffffff);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		for (int i = from; i <= data.length - part.length; i++) {
			int j = 0;
			while (j < part.length && data[i + j] == part[j]) {
				j++;
			}
			if (j == part.length) {
				return i;
			}
		}
		return -1;
	}
}
