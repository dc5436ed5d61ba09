// Stand-in for the app's backend (the HTTP API at ApiBase.apiUrl, ctl/act query parameters).
// Tests and the start command run it in-process on 127.0.0.1 (port 0) and point ApiBase.apiUrl at apiUrl().
// This file is the transport: signature check, query/form/multipart parsing, placeholder images, uploaded files.
package com.zaltano.princessmakeup.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONObject;

public final class BackendServer {

    private final HttpServer http;
    private final Backend backend;

    private BackendServer(HttpServer http, Backend backend) {
        this.http = http;
        this.backend = backend;
    }

    /** Starts on 127.0.0.1, a free port, with the store loaded from stubs/server/seed.json (relative to the project root). */
    public static BackendServer start() {
        return start(Paths.get("stubs/server/seed.json"));
    }

    public static BackendServer start(Path seed) {
        try {
            Backend backend = new Backend(new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            BackendServer server = new BackendServer(http, backend);
            backend.base = "http://127.0.0.1:" + http.getAddress().getPort();
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public String apiUrl() {
        return backend.base + "/proandroidunion";
    }

    /** The live store (users, groups, threads, products, reviews, ...) as loaded from seed.json and changed by writes. */
    public JSONObject store() {
        return backend.db;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/upload/") && backend.uploads.containsKey(path)) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", backend.uploads.get(path));
            } else if (!path.equals("/proandroidunion")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (!signed(ex.getRequestURI().getRawQuery())) {
                send(ex, 403, "text/plain", "bad sign".getBytes(StandardCharsets.UTF_8));
            } else {
                Req r = new Req();
                r.query(ex.getRequestURI().getRawQuery());
                if (ex.getRequestMethod().equals("POST")) {
                    r.body(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
                }
                Object out;
                synchronized (backend) {
                    out = backend.answer(r);
                }
                if (out == null) {
                    send(ex, 404, "application/json; charset=utf-8", "{\"status\":\"0\",\"msg\":\"unknown ctl/act\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The app appends sign = md5(raw query before "&sign=") last: all after the first "&sign=" is the sign. The client may
     *  have %-escaped non-ASCII text on the wire. */
    static boolean signed(String q) {
        if (q == null) {
            return false;
        }
        int i = q.indexOf("&sign=");
        String text = i < 0 ? "" : q.substring(0, i);
        String sign = i < 0 ? (q.startsWith("sign=") ? q.substring(5) : null) : q.substring(i + 6);
        return sign != null && (sign.equals(md5(text)) || sign.equals(md5(unescape(text, 0x80))));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes the valid %XX escapes whose byte is at least min (UTF-8); everything else stays as it is. */
    static String unescape(String s, int min) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int v = c == '%' && i + 2 < s.length() ? hex(s, i + 1) : -1;
            if (v >= min) {
                out.write(v);
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(String s, int at) {
        int a = Character.digit(s.charAt(at), 16), b = Character.digit(s.charAt(at + 1), 16);
        return a < 0 || b < 0 ? -1 : a * 16 + b;
    }

    /** One request: every parameter of the query and the body (repeated names keep all values) and the file parts. */
    static final class Req {
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, List<Part>> files = new HashMap<>();

        record Part(String filename, byte[] data) {
        }

        String get(String key) {
            List<String> values = params.get(key);
            return values == null ? "" : values.get(values.size() - 1);
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        List<String> all(String key) {
            return params.getOrDefault(key, new ArrayList<>());
        }

        List<Part> files(String key) {
            return files.getOrDefault(key, new ArrayList<>());
        }

        int num(String key, int def) {
            return Backend.num(get(key), def);
        }

        void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        // the app percent-encodes query values (Uri.encode): decode well-formed escapes, keep '+' as it is
        void query(String q) {
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        add(unescape(pair.substring(0, eq), 0), unescape(pair.substring(eq + 1), 0));
                    }
                }
            }
        }

        void body(String type, byte[] body) {
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                multipart(type, body);
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        add(form(pair.substring(0, eq)), form(pair.substring(eq + 1)));
                    }
                }
            }
        }

        private static String form(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return unescape(s, 0);
            }
        }

        private void multipart(String type, byte[] body) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
            byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, dash, 0);
            while (at >= 0) {
                int start = at + dash.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int next = indexOf(body, dash, start);
                int headEnd = indexOf(body, crlf2, start);
                if (next < 0 || headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (name != null && filename != null) {
                    files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Part(filename, data));
                } else if (name != null) {
                    add(name, new String(data, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = from; i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** A 120x120 PNG of one colour (picked from the seed number), built in code. */
    static byte[] png(int seed) {
        try {
            int w = 120, h = 120;
            byte[] raw = new byte[h * (1 + w * 3)];
            byte r = (byte) (160 + (seed & 0x3f)), g = (byte) (140 + ((seed >> 6) & 0x3f)), b = (byte) (170 + ((seed >> 12) & 0x3f));
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int p = y * (1 + w * 3) + 1 + x * 3;
                    raw[p] = r;
                    raw[p + 1] = g;
                    raw[p + 2] = b;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                z.write(buf, 0, deflater.deflate(buf));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
