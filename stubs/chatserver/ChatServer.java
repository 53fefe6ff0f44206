/*
 * Stand-in for the chat server (Chatter.SERVER_URL, a PHP endpoint that can't be had here) and the
 * avatar service (Chatter.AVATAR_URL), on this machine. It answers the app's POST form requests:
 * newer, get, put and rename, as {"response":"OK","data":...}, or a response that is not OK for a
 * request it can't serve; and GET /avatar?seed=X with a PNG whose colour comes from the seed.
 * Its state lives while it runs. Run: java chatserver.ChatServer [port]
 */
package chatserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ChatServer {
    private final HttpServer server;
    /** uid to name. */
    private final Map<String, String> users = new HashMap<>();
    /** room to its messages, oldest first. */
    private final Map<String, List<Message>> rooms = new HashMap<>();
    /** room to the uids that have read it. */
    private final Map<String, Set<String>> members = new HashMap<>();
    private long lastTime;

    private ChatServer(HttpServer server) {
        this.server = server;
    }

    public static ChatServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ChatServer chat = new ChatServer(http);
        http.createContext("/server.php", chat::serveChat);
        http.createContext("/avatar", chat::serveAvatar);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "chat-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return chat;
    }

    /** The form endpoint, for Chatter.SERVER_URL. */
    public String serverUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/server.php";
    }

    /** The avatar prefix, for Chatter.AVATAR_URL: a seed follows it. */
    public String avatarUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/avatar?seed=";
    }

    public static void main(String[] args) throws IOException {
        ChatServer chat = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("chat server: " + chat.serverUrl() + " avatars: " + chat.avatarUrl());
    }

    private void serveChat(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONObject reply = new JSONObject();
        Object data;
        try {
            data = answer(form);
            reply.put("response", "OK");
        } catch (IllegalArgumentException refused) {
            data = refused.getMessage();
            reply.put("response", "ERROR");
        }
        reply.put("data", data);
        send(exchange, "application/json", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized Object answer(Map<String, String> form) {
        String method = form.get("method");
        String uid = required(form, "uid");
        if ("newer".equals(method)) {
            return users.computeIfAbsent(uid, id -> "User" + (1000 + users.size()));
        } else if ("get".equals(method)) {
            String room = required(form, "room");
            String name = users.getOrDefault(uid, form.get("name"));
            if (members.computeIfAbsent(room, r -> new HashSet<>()).add(uid)) {
                post(room, null, "sys", null, name + " joined the room");
            }
            JSONArray messages = new JSONArray();
            for (Message message : rooms.getOrDefault(room, List.of())) {
                JSONObject item = new JSONObject();
                item.put("icon", message.uid == null ? "" : md5(message.uid));
                item.put("time", message.time);
                item.put("type", message.uid == null ? "sys" : message.uid.equals(uid) ? "you" : "user");
                item.put("name", message.name);
                item.put("text", message.text);
                messages.add(item);
            }
            return messages;
        } else if ("put".equals(method)) {
            String room = required(form, "room");
            String text = required(form, "msg");
            post(room, uid, "msg", required(form, "name"), text);
            return "success";
        } else if ("rename".equals(method)) {
            String newName = required(form, "newName");
            for (Map.Entry<String, String> user : users.entrySet()) {
                if (!user.getKey().equals(uid) && user.getValue().equalsIgnoreCase(newName)) {
                    throw new IllegalArgumentException("name taken");
                }
            }
            String oldName = users.put(uid, newName);
            for (Map.Entry<String, Set<String>> room : members.entrySet()) {
                if (room.getValue().contains(uid)) post(room.getKey(), null, "sys", null, oldName + " is now " + newName);
            }
            return "success";
        }
        throw new IllegalArgumentException("unknown method");
    }

    private void post(String room, String uid, String type, String name, String text) {
        // Times stay distinct, so the app's order by time is the order of arrival.
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        rooms.computeIfAbsent(room, r -> new ArrayList<>()).add(new Message(uid, lastTime, name, text));
    }

    private void serveAvatar(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String seed = parse(query == null ? "" : query).getOrDefault("seed", "");
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = new BigInteger(1, digest(seed)).intValue() & 0xffffff;
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String required(Map<String, String> form, String field) {
        String value = form.get(field);
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("missing " + field);
        return value;
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        return String.format("%032x", new BigInteger(1, digest(text)));
    }

    private static final class Message {
        final String uid;
        final long time;
        final String name;
        final String text;

        Message(String uid, long time, String name, String text) {
            this.uid = uid;
            this.time = time;
            this.name = name;
            this.text = text;
        }
    }
}
