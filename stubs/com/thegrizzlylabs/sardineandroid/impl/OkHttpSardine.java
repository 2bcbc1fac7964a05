/*
 * Stand-in for OkHttpSardine of sardine-android (com.thegrizzlylabs.sardineandroid.impl), the WebDAV
 * client the net-disk code was written against; no package registry serves it. It speaks real
 * WebDAV (RFC 4918) over OkHttp, and has only the calls the app makes: setCredentials, exists
 * (PROPFIND Depth 0), list (PROPFIND Depth 1, multistatus read with XmlPullParser),
 * createDirectory (MKCOL), delete (DELETE), get (GET) and put (PUT of a file).
 */
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.DavResource;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

/**
 * A WebDAV client on OkHttp. Every call blocks, so callers run it off the main thread. A failed
 * request (any status outside 2xx, except 404 for {@link #exists}) throws an IOException naming
 * the method, URL and status.
 */
public class OkHttpSardine {

    private static final String DAV_NS = "DAV:";
    private static final MediaType XML = MediaType.parse("text/xml; charset=utf-8");
    private static final String PROPFIND_ALLPROP =
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<D:propfind xmlns:D=\"DAV:\"><D:allprop/></D:propfind>";
    private static final String PROPFIND_EXISTS =
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<D:propfind xmlns:D=\"DAV:\"><D:prop><D:resourcetype/></D:prop></D:propfind>";

    private final OkHttpClient client;
    private volatile String username;
    private volatile String password;

    public OkHttpSardine() {
        this(new OkHttpClient());
    }

    public OkHttpSardine(OkHttpClient client) {
        this.client = client.newBuilder().authenticator(new BasicAuthenticator()).build();
    }

    /**
     * The account to answer the server's Basic authentication challenge (401) with; it applies to
     * every later request.
     */
    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /** True when the resource exists (PROPFIND Depth 0 answers 2xx), false on 404. */
    public boolean exists(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .header("Depth", "0")
                .method("PROPFIND", RequestBody.create(PROPFIND_EXISTS, XML))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (response.code() == 404) {
                return false;
            }
            check(response);
            return true;
        }
    }

    /**
     * The collection at [url] and its direct members (PROPFIND Depth 1), in the order of the
     * multistatus reply; the collection itself is usually the first entry.
     */
    public List<DavResource> list(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .header("Depth", "1")
                .method("PROPFIND", RequestBody.create(PROPFIND_ALLPROP, XML))
                .build();
        try (Response response = client.newCall(request).execute()) {
            check(response);
            ResponseBody body = response.body();
            if (body == null) {
                return new ArrayList<>();
            }
            try {
                return parseMultistatus(response.request().url(), body.byteStream());
            } catch (XmlPullParserException e) {
                throw new IOException("PROPFIND " + url + ": bad multistatus reply", e);
            }
        }
    }

    /** Creates the collection at [url] (MKCOL). */
    public void createDirectory(String url) throws IOException {
        Request request = new Request.Builder().url(url).method("MKCOL", null).build();
        try (Response response = client.newCall(request).execute()) {
            check(response);
        }
    }

    /** Deletes the resource at [url], a collection with all it holds (DELETE). */
    public void delete(String url) throws IOException {
        Request request = new Request.Builder().url(url).delete().build();
        try (Response response = client.newCall(request).execute()) {
            check(response);
        }
    }

    /** The content of the file at [url] (GET); the caller closes the stream. */
    public InputStream get(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        Response response = client.newCall(request).execute();
        try {
            check(response);
        } catch (IOException e) {
            response.close();
            throw e;
        }
        ResponseBody body = response.body();
        if (body == null) {
            response.close();
            return null;
        }
        return body.byteStream();
    }

    /** Stores [localFile] at [url] (PUT), sent with the given content type. */
    public void put(String url, File localFile, String contentType) throws IOException {
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(localFile, type))
                .build();
        try (Response response = client.newCall(request).execute()) {
            check(response);
        }
    }

    private static void check(Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException(response.request().method() + " " + response.request().url()
                    + " failed: " + response.code() + " " + response.message());
        }
    }

    /**
     * Reads a DAV:multistatus document: one resource for each DAV:response, its properties taken
     * from the DAV:propstat blocks whose status is 2xx (or that carry none).
     */
    private static List<DavResource> parseMultistatus(HttpUrl base, InputStream in)
            throws XmlPullParserException, IOException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(in, null);

        List<DavResource> resources = new ArrayList<>();
        String href = null;
        boolean directory = false;
        Long length = null;
        boolean inPropstat = false;
        boolean inResourcetype = false;
        boolean psDirectory = false;
        Long psLength = null;
        String psStatus = null;

        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && DAV_NS.equals(parser.getNamespace())) {
                switch (parser.getName()) {
                    case "response":
                        href = null;
                        directory = false;
                        length = null;
                        break;
                    case "href":
                        if (!inPropstat) {
                            href = parser.nextText().trim();
                        }
                        break;
                    case "propstat":
                        inPropstat = true;
                        psDirectory = false;
                        psLength = null;
                        psStatus = null;
                        break;
                    case "resourcetype":
                        inResourcetype = true;
                        break;
                    case "collection":
                        if (inResourcetype) {
                            psDirectory = true;
                        }
                        break;
                    case "getcontentlength":
                        if (inPropstat) {
                            try {
                                psLength = Long.parseLong(parser.nextText().trim());
                            } catch (NumberFormatException e) {
                                psLength = null;
                            }
                        }
                        break;
                    case "status":
                        if (inPropstat) {
                            psStatus = parser.nextText().trim();
                        }
                        break;
                    default:
                        break;
                }
            } else if (event == XmlPullParser.END_TAG && DAV_NS.equals(parser.getNamespace())) {
                switch (parser.getName()) {
                    case "resourcetype":
                        inResourcetype = false;
                        break;
                    case "propstat":
                        inPropstat = false;
                        if (isOkStatus(psStatus)) {
                            directory = directory || psDirectory;
                            if (psLength != null) {
                                length = psLength;
                            }
                        }
                        break;
                    case "response":
                        URI uri = toUri(base, href);
                        if (uri != null) {
                            resources.add(new DavResource(uri, directory, length));
                        }
                        href = null;
                        break;
                    default:
                        break;
                }
            }
            event = parser.next();
        }
        return resources;
    }

    /** True for a missing status or an "HTTP/1.1 2xx ..." status line. */
    private static boolean isOkStatus(String status) {
        if (status == null || status.isEmpty()) {
            return true;
        }
        String[] parts = status.split("\\s+");
        return parts.length >= 2 && parts[1].startsWith("2");
    }

    /**
     * The href as a URI. A well-formed href is kept as given; one with characters a URI may not
     * hold (servers that send spaces unescaped) is resolved against the request URL, which
     * escapes them.
     */
    private static URI toUri(HttpUrl base, String href) {
        if (href == null || href.isEmpty()) {
            return null;
        }
        try {
            return new URI(href);
        } catch (URISyntaxException e) {
            HttpUrl resolved = base.resolve(href);
            return resolved == null ? null : resolved.uri();
        }
    }

    /** Answers a 401 challenge with the credentials, once: a second 401 is given up on. */
    private final class BasicAuthenticator implements Authenticator {
        @Override
        public Request authenticate(Route route, Response response) {
            String user = username;
            String pass = password;
            if (user == null || pass == null) {
                return null;
            }
            String credential = Credentials.basic(user, pass);
            if (credential.equals(response.request().header("Authorization"))) {
                return null;
            }
            return response.request().newBuilder().header("Authorization", credential).build();
        }
    }
}
