/*
 * Stand-in for the Baidu pan (百度网盘) open API, the calls the net-disk code makes (libnetdisk's
 * BdDiskCtrl and BdLoginActivity): the OAuth sign-in page of openapi.baidu.com (implicit grant,
 * redirecting to login_success with a token), user info, quota and the file API of pan.baidu.com
 * (list, create folder, precreate and create of an upload, file metas with a download link,
 * delete) and the part upload of d.pcs.baidu.com (superfile2). The app reaches it through the
 * setting miiread.server (ServerHost), on the local server (LocalServer).
 *
 * It has one account, whose files it keeps for real in a folder (the system property
 * stubserver.baidupan, by default target/stub-baidupan): what is uploaded is listed, described and
 * downloaded afterwards. Only the tokens its sign-in gave out, for 30 days each, are accepted; any
 * other token, or one past its time, is refused with errno -6 (pcs: error_code 110), as the pan
 * refuses an invalid or expired one.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Stream;

public final class BaiduPan {
    /** The account's name and its space. */
    static final String USER = "pan_reader";
    static final long TOTAL = 2L * 1024 * 1024 * 1024 * 1024;
    static final long TOKEN_SECONDS = TimeUnit.DAYS.toSeconds(30);

    private final Path root;
    private final String url;
    private final Gson gson = new Gson();
    /** Token -> the time it runs out. */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** Pan path -> fs_id, given out as paths are first seen. */
    private final Map<String, Long> ids = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1_000_001);
    /** Upload id -> the upload precreate began. */
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    private static final class Upload {
        final String path;
        final List<String> blocks;
        final Map<Integer, byte[]> parts = new TreeMap<>();

        Upload(String path, List<String> blocks) {
            this.path = path;
            this.blocks = blocks;
        }
    }

    private BaiduPan(Path root, String url) {
        this.root = root.toAbsolutePath().normalize();
        this.url = url;
    }

    /** The folder that holds the account's files. */
    public static Path folder() {
        return Paths.get(System.getProperty("stubserver.baidupan", "target/stub-baidupan")).toAbsolutePath().normalize();
    }

    /** Answers the pan's paths on [server], whose own root URL is [url]. */
    public static void serve(HttpServer server, String url) {
        BaiduPan pan = new BaiduPan(folder(), url);
        server.createContext("/oauth/2.0/", pan::oauth);
        server.createContext("/api/quota", pan::quota);
        server.createContext("/rest/2.0/", pan::rest);
    }

    private void oauth(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String path = ex.getRequestURI().getPath();
        if (path.equals("/oauth/2.0/authorize") && "token".equals(q.get("response_type"))) {
            // The account signs in at once; the token comes back in the fragment of login_success.
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(TOKEN_SECONDS));
            ex.getResponseHeaders().add("Location", url + "/oauth/2.0/login_success#expires_in=" + TOKEN_SECONDS
                    + "&access_token=" + token + "&session_secret=&session_key=&scope=basic+netdisk&state="
                    + q.getOrDefault("state", ""));
            send(ex, 302, "");
        } else if (path.equals("/oauth/2.0/login_success")) {
            ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            send(ex, 200, "<html><body>授权成功</body></html>");
        } else {
            send(ex, 400, "{\"error\":\"invalid_request\"}");
        }
    }

    private void quota(HttpExchange ex) throws IOException {
        if (!signedIn(query(ex))) {
            json(ex, error(-6));
            return;
        }
        long used;
        try (Stream<Path> files = Files.walk(root())) {
            used = files.filter(Files::isRegularFile).mapToLong(f -> f.toFile().length()).sum();
        }
        Map<String, Object> out = ok();
        out.put("total", TOTAL);
        out.put("used", used);
        out.put("free", TOTAL - used);
        json(ex, out);
    }

    private void rest(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String path = ex.getRequestURI().getPath();
        String method = q.get("method");
        boolean pcs = path.startsWith("/rest/2.0/pcs/");
        if (!signedIn(q)) {
            if (pcs) send(ex, 401, "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}");
            else json(ex, error(-6));
            return;
        }
        if (path.equals("/rest/2.0/xpan/nas") && "uinfo".equals(method)) {
            Map<String, Object> out = ok();
            out.put("baidu_name", USER);
            out.put("netdisk_name", USER);
            out.put("avatar_url", "");
            // The account fields are fixed whatever the token: uk is 1 and vip_type 0, an ordinary
            // user, where the pan reports the signed-in user's own values.
            out.put("vip_type", 0);
            out.put("uk", 1);
            json(ex, out);
        } else if (path.equals("/rest/2.0/xpan/file") && "list".equals(method)) {
            list(ex, q.get("dir"));
        } else if (path.equals("/rest/2.0/xpan/file") && "precreate".equals(method)) {
            precreate(ex, form(ex));
        } else if (path.equals("/rest/2.0/xpan/file") && "create".equals(method)) {
            create(ex, form(ex));
        } else if (path.equals("/rest/2.0/xpan/file") && "filemanager".equals(method) && "delete".equals(q.get("opera"))) {
            delete(ex, form(ex));
        } else if (path.equals("/rest/2.0/xpan/multimedia") && "filemetas".equals(method)) {
            metas(ex, q.get("fsids"));
        } else if (path.equals("/rest/2.0/pcs/superfile2") && "upload".equals(method)) {
            part(ex, q);
        } else if (path.equals("/rest/2.0/pcs/file") && "download".equals(method)) {
            download(ex, q.get("fid"));
        } else {
            json(ex, error(2));
        }
    }

    private void list(HttpExchange ex, String dir) throws IOException {
        Path folder = local(dir);
        if (folder == null || !Files.isDirectory(folder)) {
            json(ex, error(-9));
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        // The start, limit, order and desc parameters are ignored, so every child comes back in
        // one answer sorted by its path string. The pan returns at most limit entries per call
        // (1000 by default), so a large folder there needs paging.
        try (Stream<Path> children = Files.list(folder)) {
            children.sorted(Comparator.comparing(Path::toString)).forEach(f -> list.add(entry(f)));
        }
        Map<String, Object> out = ok();
        out.put("list", list);
        json(ex, out);
    }

    private void precreate(HttpExchange ex, Map<String, String> form) throws IOException {
        String path = form.get("path");
        if (local(path) == null || !"0".equals(form.get("isdir"))) {
            json(ex, error(2));
            return;
        }
        List<String> blocks = new ArrayList<>();
        JsonParser.parseString(form.getOrDefault("block_list", "[]")).getAsJsonArray().forEach(e -> blocks.add(e.getAsString()));
        String uploadId = "N1-" + UUID.randomUUID();
        uploads.put(uploadId, new Upload(path, blocks));
        Map<String, Object> out = ok();
        out.put("path", path);
        out.put("uploadid", uploadId);
        out.put("return_type", 1);
        // Each precreate asks for every block. The pan answers return_type 2 when it already holds
        // the content, and then nothing is uploaded, so that path never runs against this server.
        List<Integer> need = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) need.add(i);
        out.put("block_list", need);
        json(ex, out);
    }

    private void part(HttpExchange ex, Map<String, String> q) throws IOException {
        Upload upload = uploads.get(q.get("uploadid"));
        byte[] data = filePart(ex);
        if (upload == null || data == null) {
            send(ex, 400, "{\"error_code\":31299,\"error_msg\":\"upload not found or no file part\"}");
            return;
        }
        // The part is filed only by uploadid and by partseq (0 when absent). The type and path
        // parameters that the pan requires on superfile2 are not checked here.
        synchronized (upload) {
            upload.parts.put(Integer.parseInt(q.getOrDefault("partseq", "0")), data);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("md5", md5(data));
        out.put("request_id", nextId.incrementAndGet());
        json(ex, out);
    }

    /** A folder (isdir 1), or the file an upload's parts make, stored at path over what was there (rtype 3). */
    private void create(HttpExchange ex, Map<String, String> form) throws IOException {
        String path = form.get("path");
        Path target = local(path);
        if (target == null || target.equals(root())) {
            json(ex, error(2));
            return;
        }
        if ("1".equals(form.get("isdir"))) {
            Files.createDirectories(target);
        } else {
            Upload upload = uploads.get(form.getOrDefault("uploadid", ""));
            if (upload == null || !upload.path.equals(path)) {
                json(ex, error(2));
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            synchronized (upload) {
                // each part must be there and match the md5 precreate was given for it
                for (int i = 0; i < upload.blocks.size(); i++) {
                    byte[] data = upload.parts.get(i);
                    if (data == null || !md5(data).equals(upload.blocks.get(i))) {
                        json(ex, error(31363));
                        return;
                    }
                    bytes.write(data);
                }
            }
            if (bytes.size() != Long.parseLong(form.getOrDefault("size", "-1"))) {
                json(ex, error(31363));
                return;
            }
            uploads.remove(form.get("uploadid"));
            Files.createDirectories(target.getParent());
            Files.write(target, bytes.toByteArray());
        }
        Map<String, Object> out = ok();
        out.putAll(entry(target));
        json(ex, out);
    }

    private void delete(HttpExchange ex, Map<String, String> form) throws IOException {
        List<Map<String, Object>> info = new ArrayList<>();
        JsonArray paths = JsonParser.parseString(form.getOrDefault("filelist", "[]")).getAsJsonArray();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i).getAsString();
            Path target = local(path);
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("path", path);
            if (target == null || target.equals(root()) || !Files.exists(target)) {
                one.put("errno", -9);
            } else {
                // Deletion always happens at once and no taskid is returned, whatever async asks
                // for. The pan can instead queue the job and answer with a taskid when async is 1
                // or 2.
                try (Stream<Path> walk = Files.walk(target)) {
                    walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
                one.put("errno", 0);
            }
            info.add(one);
        }
        Map<String, Object> out = ok();
        out.put("info", info);
        json(ex, out);
    }

    private void metas(HttpExchange ex, String fsids) throws IOException {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonParser.parseString(fsids == null ? "[]" : fsids).getAsJsonArray().forEach(e -> {
            Path file = byId(e.getAsLong());
            if (file == null) return;
            Map<String, Object> one = entry(file);
            one.put("filename", file.getFileName().toString());
            // A dlink is added for every regular file even when the request leaves out dlink=1,
            // which the pan needs before it includes one. The link points back at this server's
            // download path.
            if (Files.isRegularFile(file)) {
                one.put("dlink", url + "/rest/2.0/pcs/file?method=download&fid=" + e.getAsLong());
            }
            list.add(one);
        });
        Map<String, Object> out = ok();
        out.put("list", list);
        json(ex, out);
    }

    private void download(HttpExchange ex, String fid) throws IOException {
        Path file = fid == null ? null : byId(Long.parseLong(fid));
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "{\"error_code\":31066,\"error_msg\":\"file does not exist\"}");
            return;
        }
        // The whole file is always sent with status 200. A Range header, which the pan's download
        // honours for partial fetches, is ignored.
        byte[] body = Files.readAllBytes(file);
        ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private boolean signedIn(Map<String, String> q) {
        Long until = tokens.get(q.getOrDefault("access_token", ""));
        return until != null && until > System.currentTimeMillis();
    }

    private Path root() throws IOException {
        return Files.createDirectories(root);
    }

    /** The local file of a pan path ("/apps/x/a.json"), or null when it would lie outside the folder. */
    private Path local(String panPath) throws IOException {
        if (panPath == null || !panPath.startsWith("/")) return null;
        Path file = root().resolve(panPath.substring(1)).normalize();
        return file.startsWith(root) ? file : null;
    }

    private String panPath(Path file) {
        return "/" + root.relativize(file).toString().replace('\\', '/');
    }

    private Map<String, Object> entry(Path file) {
        String path = panPath(file);
        Map<String, Object> one = new LinkedHashMap<>();
        one.put("fs_id", ids.computeIfAbsent(path, p -> nextId.incrementAndGet()));
        one.put("path", path);
        one.put("server_filename", file.getFileName().toString());
        one.put("isdir", Files.isDirectory(file) ? 1 : 0);
        one.put("size", Files.isDirectory(file) ? 0 : file.toFile().length());
        one.put("server_mtime", file.toFile().lastModified() / 1000);
        return one;
    }

    private Path byId(long id) {
        for (Map.Entry<String, Long> e : ids.entrySet()) {
            if (e.getValue() == id) {
                Path file = root.resolve(e.getKey().substring(1)).normalize();
                return Files.exists(file) ? file : null;
            }
        }
        return null;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errno", 0);
        out.put("request_id", System.nanoTime());
        return out;
    }

    private static Map<String, Object> error(int errno) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errno", errno);
        out.put("request_id", System.nanoTime());
        return out;
    }

    private static Map<String, String> query(HttpExchange ex) {
        return pairs(ex.getRequestURI().getRawQuery());
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return pairs(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> pairs(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The bytes of the multipart/form-data part named "file", or null. */
    private static byte[] filePart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) return null;
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            int next = indexOf(body, ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (next < 0) return null;
            if (head.contains("name=\"file\"")) {
                byte[] data = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                return data;
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = from; i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) {
                if (data[i + j] != find[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void json(HttpExchange ex, Object body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, gson.toJson(body));
    }

    private static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
