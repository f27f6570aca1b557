package com.ak.commonlibrary;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options type that GlideRequests keeps as its default options (what Glide's annotation
 * processor generates for MyAppGlideModule); it adds no options of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
