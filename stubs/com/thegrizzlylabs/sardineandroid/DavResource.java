/*
 * Stand-in for DavResource of sardine-android (com.thegrizzlylabs.sardineandroid), the WebDAV
 * client the net-disk code was written against; no package registry serves it. One entry of a
 * PROPFIND multistatus reply, with only the members the app calls.
 */
package com.thegrizzlylabs.sardineandroid;

import java.net.URI;

/**
 * A file or collection on a WebDAV server, as one {@code <D:response>} of a multistatus reply
 * describes it.
 */
public class DavResource {

    /** The length reported when the server gives no {@code getcontentlength}. */
    public static final long DEFAULT_CONTENT_LENGTH = -1;

    private final URI href;
    private final boolean directory;
    private final Long contentLength;

    /**
     * @param href          the resource's href as the server gave it (made absolute or left as a
     *                      path)
     * @param directory     true when its resourcetype holds {@code <D:collection/>}
     * @param contentLength its {@code getcontentlength}, or null when the server gave none
     */
    public DavResource(URI href, boolean directory, Long contentLength) {
        this.href = href;
        this.directory = directory;
        this.contentLength = contentLength == null ? DEFAULT_CONTENT_LENGTH : contentLength;
    }

    /** The href of the resource. */
    public URI getHref() {
        return href;
    }

    /** The decoded path of the href, e.g. "/dav/books/a b.txt". */
    public String getPath() {
        return href.getPath();
    }

    /** The last segment of the decoded path, without a trailing "/", e.g. "a b.txt" or "books". */
    public String getName() {
        String path = href.getPath();
        if (path == null) {
            return null;
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** True for a collection (folder). */
    public boolean isDirectory() {
        return directory;
    }

    /** The size in bytes, or {@link #DEFAULT_CONTENT_LENGTH} when the server did not give it. */
    public Long getContentLength() {
        return contentLength;
    }

    @Override
    public String toString() {
        return getPath();
    }
}
