/*
 * Stand-in for the app's API server (which can't be had here): a small HTTP server on 127.0.0.1
 * that keeps users, sessions and their records in memory and routes each POST body on
 * header.action to the handler an area registered (see the *Actions files). Replies are
 * {"header":{"code":0,"message":"…","page":{…}},"data":…}; code 101 means an unknown session.
 * Start it with ApiStub.start(port) or from the command line: java apistub.ApiStub [port].
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.crypto.Cipher;

public class ApiStub {
    /** The private half of the key whose public half utils/RSAUtil encrypts with. */
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBAKzKiyLYZeQr3eNk2OswIrAKszLytstNBZYKrPb4m/cT6osW3/OeY0oxLyLgR3qr+sHCKAvOahFm22Ko/JosZiG9kkoGFVPHP7WqA4TmpnRsudCtd1mErQ6Gwi9+bkHm7SIIOs6pEaDLLl3KSZ1c5O5R/VUYX9N/GxBWs+VGXx9tAgMBAAECgYAsNEzQB0hZzRcg22XbFR9qpfIeMJWvAO9S6TxCmmtcFE5Gcv2sF3MTQe3rIDFpIqIt+3u/OXlNJmEtpkmpL36Y64RBJjjlwQBk8r2amSnFBmD/VYYmFsPDgRmAPgEeZDTvaAKGENaMS6OGpfhRGVT+wYrRui7JvJPXnBr7ycsoyQJBANXCzjibQpDm0DPRS/BBmWBYoJg5f+fkIsyOnBJhQzeqpDvVMQV+/K5fT0lYEXxEI7bcxoLW1SL/6QJGwu9A7o8CQQDO70Nz6H40NRN3EsdJ0XIl6LhGQ1J/l8Ai7nKpkGTQX4n3+cjzmoCnssYquFUY//JMEh+nouQbV2b4xdFu7FBDAkEAizwYl0aKVVgCxb3OePBBt0ADWyQY7DLtd9BsWIyB/ABqeY6kH7BXZj0up9d1jDvWB4ZGx3Kn4eRPIex1jOH+gQJBAMD2a7fRvJ2CQLxwTlWPcRnYgL1EWdGQ+CGaqGFlvBxyen059yDxmbbHBfMgIHpHcPFulQYE5yB3yBWCoWEGC3ECQE/s3Ppv6FNlivbyyVJYE/DsvjYcOy0StIfUrCswyDSbjoHbCulyw8vkY0SPT4XGDuMz9XI30YpBq+BaahWvNOY=";

    public interface Handler {
        Object handle(Ctx c) throws Reply;
    }

    public interface GetHandler {
        String handle(String path, Map<String, String> query) throws Exception;
    }

    /** A refused request: its code and message go back in the header. */
    public static class Reply extends Exception {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class User {
        public int id;
        public String phone, password, sessionId;
        /** The next verification step: 1 ID card, 2 personal, 3 contacts, 4 work, 5 bank card, 6 done. */
        public int status = 1;
        public String authStep = "", returnSteps = "", returnTypes = "";
        public final JSONObject profile = new JSONObject();
        public final List<JSONObject> orders = new ArrayList<>(), coupons = new ArrayList<>(),
                messages = new ArrayList<>(), withdrawals = new ArrayList<>(), invites = new ArrayList<>();
    }

    public class Ctx {
        public final JSONObject req;
        JSONObject page;

        Ctx(JSONObject req) {
            this.req = req;
        }

        public JSONObject header() {
            JSONObject h = req.getJSONObject("header");
            return h == null ? new JSONObject() : h;
        }

        /** The session's user, or null when the session is unknown. */
        public User userOrNull() {
            String id = header().getString("sessionId");
            return id == null ? null : sessions.get(id);
        }

        public User user() throws Reply {
            User u = userOrNull();
            if (u == null) {
                throw fail(101, "Please log in again");
            }
            return u;
        }

        /** The request's fields without the header. */
        public JSONObject fields() {
            JSONObject fields = new JSONObject(new LinkedHashMap<>(req));
            fields.remove("header");
            return fields;
        }

        /** Stores a verification step's fields and, if it was the user's next step, moves the user on. */
        public int step(String record, int step) throws Reply {
            User u = user();
            if (u.status < step) {
                throw fail(1, "Please finish the earlier steps first");
            }
            u.profile.put(record, fields());
            if (u.status == step) {
                u.status = step + 1;
                u.authStep += step + ";";
            }
            return 1;
        }

        /** Cuts the page that header.page asks for (index from 1) and reports the paging back. */
        public <T> List<T> page(List<T> all) {
            JSONObject asked = header().getJSONObject("page");
            int index = asked == null ? 1 : Math.max(1, asked.getIntValue("index"));
            int size = asked == null || asked.getIntValue("size") <= 0 ? 20 : asked.getIntValue("size");
            int from = Math.min(all.size(), (index - 1) * size);
            List<T> part = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
            page = new JSONObject();
            page.put("index", index);
            page.put("size", size);
            page.put("total", all.size());
            page.put("count", (all.size() + size - 1) / size);
            return part;
        }
    }

    private static JSONObject data;
    public final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, User> sessions = new ConcurrentHashMap<>();
    public final List<Consumer<User>> onRegister = new ArrayList<>();
    public final List<JSONObject> crashReports = new ArrayList<>();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, GetHandler> getHandlers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final HttpServer server;
    private int nextUserId = 1;

    public static Reply fail(int code, String message) {
        return new Reply(code, message);
    }

    public static synchronized JSONObject data() {
        if (data == null) {
            try (InputStream in = ApiStub.class.getResourceAsStream("data.json")) {
                data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }

    /** The names of a data.json "options" group (option id i is name i - 1). */
    public static JSONArray options(String group) {
        return data().getJSONObject("options").getJSONArray(group);
    }

    /** The name of option id in the group, or "" for an unknown id. */
    public static String optionName(String group, int id) {
        JSONArray names = options(group);
        return id >= 1 && id <= names.size() ? names.getString(id - 1) : "";
    }

    public static ApiStub start(int port) throws IOException {
        return new ApiStub(port);
    }

    private ApiStub(int port) throws IOException {
        new LoginActions(this);
        new BorrowActions(this);
        new AuthActions(this);
        new WorkActions(this);
        new MyActions(this);
        new OrderActions(this);
        new CouponActions(this);
        on("S0001", c -> {
            System.out.println("[stub] crash report: " + c.req.getString("deviceAndVersionInfo") + "\n" + c.req.getString("exception"));
            crashReports.add(c.req);
            return null;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String action, Handler handler) {
        handlers.put(action, handler);
    }

    public void onGet(String pathPrefix, GetHandler handler) {
        getHandlers.put(pathPrefix, handler);
    }

    /** Makes a user with a fresh session; the areas' onRegister hooks run for it. */
    public synchronized User addUser(String phone, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.password = password;
        users.put(phone, u);
        newSession(u);
        for (Consumer<User> hook : onRegister) {
            hook.accept(u);
        }
        return u;
    }

    /** Gives the user a new session id; the old one stops working. */
    public String newSession(User u) {
        if (u.sessionId != null) {
            sessions.remove(u.sessionId);
        }
        u.sessionId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.sessionId, u);
        return u.sessionId;
    }

    public String storePicture(String base64) {
        String id = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        pictures.put(id, Base64.getMimeDecoder().decode(base64));
        return url() + "/pic/" + id;
    }

    public String decrypt(String rsaBase64) throws Reply {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(rsaBase64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw fail(1, "Bad password encoding");
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                if (path.startsWith("/pic/") && pictures.containsKey(path.substring(5))) {
                    out = pictures.get(path.substring(5));
                    type = "image/jpeg";
                } else {
                    out = get(path, ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                }
            } else {
                out = post(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, out.length);
            ex.getResponseBody().write(out);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String get(String path, String rawQuery) throws Exception {
        Map<String, String> query = new ConcurrentHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        for (Map.Entry<String, GetHandler> e : getHandlers.entrySet()) {
            if (path.startsWith(e.getKey())) {
                String body = e.getValue().handle(path, query);
                if (body != null) {
                    return body;
                }
            }
        }
        throw new IOException("not found: " + path);
    }

    /** Routes one request body on header.action and wraps the result in the reply envelope. */
    String post(String body) {
        JSONObject header = new JSONObject();
        JSONObject reply = new JSONObject();
        reply.put("header", header);
        Ctx c = new Ctx(JSON.parseObject(body));
        String action = c.header().getString("action");
        Handler handler = handlers.get(String.valueOf(action));
        try {
            if (handler == null) {
                throw fail(404, "Unknown action " + action);
            }
            Object result;
            synchronized (this) {
                result = handler.handle(c);
            }
            header.put("code", 0);
            header.put("message", "success");
            if (result != null) {
                reply.put("data", result);
            }
        } catch (Reply r) {
            header.put("code", r.code);
            header.put("message", r.getMessage());
        }
        if (c.page != null) {
            header.put("page", c.page);
        }
        return JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        ApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening on " + stub.url());
    }
}
