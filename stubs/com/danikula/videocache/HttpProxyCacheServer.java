// Stand-in for com.danikula:videocache (HttpProxyCacheServer), not served by Maven Central.
// Only the members the app calls: building the server and asking for a playable URL. This
// stand-in does no caching: the URL to play is the original one.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private final Context context;

    private HttpProxyCacheServer(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The URL a player should open for the given source; without a cache it is the source itself.
     */
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(context);
        }
    }
}
