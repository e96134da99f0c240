/*
 * Stand-in for the union server (see README), the game's server that is not rebuilt here: a small
 * HTTP server on 127.0.0.1 that answers PluginHelper's init, login, order and exit reports from the
 * games listed in games.json beside this file, in the form SDKHelper reads ("state.code" "0" on
 * success). It listens on the port of the manifest's DORRELOR_SERVER_URL. Tests and the examples
 * start it with start(context), once per run; the SDK itself never starts it.
 */
package unionserver;

import android.content.Context;

import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class UnionServer {
	private static final String GAMES = "stubs/server/unionserver/games.json";
	private static HttpServer server;
	private static JSONObject games;
	private static final AtomicLong orders = new AtomicLong();
	private static final Map<String, JSONObject> lastRequests = new ConcurrentHashMap<String, JSONObject>();

	/**
	 * Starts the server on the first call; later calls do nothing.
	 */
	public static synchronized void start(Context context) throws IOException, JSONException {
		if (server != null) {
			return;
		}
		games = new JSONObject(new String(Files.readAllBytes(Paths.get(GAMES)), StandardCharsets.UTF_8));
		int port = new URL(Util.getMetaData(context, PluginHelper.SERVER_URL)).getPort();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", UnionServer::handle);
		server.start();
	}

	/**
	 * The last report of this kind (init, login, order, exit) that the server was sent, or null.
	 */
	public static JSONObject lastRequest(String kind) {
		return lastRequests.get(kind);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String kind = path.substring(path.lastIndexOf('/') + 1);
		String reply;
		try {
			JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			lastRequests.put(kind, request);
			reply = answer(kind, request).toString();
		} catch (JSONException e) {
			reply = "{\"state\":{\"code\":\"9\",\"msg\":\"bad request\"}}";
		}
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static JSONObject answer(String kind, JSONObject request) throws JSONException {
		String appid = request.optString("appid");
		JSONObject game = games.optJSONObject(appid);
		if (game == null) {
			return state("1", "unknown game");
		}
		switch (kind) {
		case "init":
			JSONObject channel = game.getJSONObject("channels").optJSONObject(request.optString("channelid"));
			if (channel == null || !game.getString("appkey").equals(request.optString("appkey"))) {
				return state("2", "wrong app key or channel");
			}
			return state("0", "ok").put("data", new JSONObject().put("channelData", channel));
		case "login":
			if (!given(request, "uid") || !given(request, "token")) {
				return state("3", "no uid or token");
			}
			return state("0", "ok");
		case "order":
			if (!given(request, "uid") || request.optInt("waresid") <= 0 || request.optInt("price") <= 0
					|| request.optInt("count") <= 0) {
				return state("4", "bad order");
			}
			String orderid = appid + "-" + System.currentTimeMillis() + "-" + orders.incrementAndGet();
			return state("0", "ok").put("data", new JSONObject().put("orderid", orderid));
		case "exit":
			return state("0", "ok");
		default:
			return state("5", "unknown report");
		}
	}

	private static boolean given(JSONObject request, String name) {
		return !request.isNull(name) && request.optString(name).length() > 0;
	}

	private static JSONObject state(String code, String msg) throws JSONException {
		return new JSONObject().put("state", new JSONObject().put("code", code).put("msg", msg));
	}
}
