// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not served on
// Maven Central): instead of a local proxy, getProxyUrl() returns the cached copy of a video when
// one has been downloaded, else returns the url and starts downloading it into the cache.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;

/**
 * No size limit or eviction is applied to this cache, while the library's server trims its cache
 * to a maximum size, 512 MB by default.
 */
public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final Set<String> downloading = new HashSet<String>();

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
        cacheRoot.mkdirs();
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        // The library names a cache file by the url's MD5 plus the url's file extension; here the
        // name is the bare hex MD5, with no extension.
        File cached = new File(cacheRoot, md5(url));
        if (cached.exists()) {
            return android.net.Uri.fromFile(cached).toString();
        }
        startDownload(url, cached);
        return url;
    }

    private void startDownload(final String url, final File target) {
        synchronized (downloading) {
            if (!downloading.add(url)) {
                return;
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(target.getPath() + ".download");
                try {
                    InputStream in = new URL(url).openStream();
                    FileOutputStream out = new FileOutputStream(part);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    part.renameTo(target);
                } catch (Exception e) {
                    part.delete();
                } finally {
                    synchronized (downloading) {
                        downloading.remove(url);
                    }
                }
            }
        }).start();
    }

    private static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return String.format("%032x", new BigInteger(1, digest.digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            return String.valueOf(s.hashCode());
        }
    }

    public static final class Builder {
        private final File cacheRoot;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
