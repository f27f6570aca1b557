/*
 * Request builders for the user-ms comment endpoints: each method puts its arguments into a new
 * HashMap and posts it with ApiRequest.postNormalAPI to SConstant.Internet_HOST plus one of three
 * stored relative paths, handing the response to the caller's BaseApiCallback.
 */
package com.evlalor.unifiedplatform.common.localctrl;

import com.evlalor.unifiedplatform.common.ApiRequest;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.constant.SConstant;

import java.util.HashMap;
import java.util.Map;

public class CommentCtrl {
    private static String createComment = "user-ms/comment/create";
    private static String queryCommentByOwner = "user-ms/comment/queryByOwner";
    private static String queryCommentByAuthor = "user-ms/comment/queryByAuthor";

    /**
     * All six fields are put unconditionally; because HashMap accepts null values, a null argument
     * still becomes a key with a null value rather than being left out.
     */
    public static void createComment(String commentKey, String ownerId, String authorId, String commentSubject, String label, String content, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("commentKey", commentKey);
        params.put("ownerId", ownerId);
        params.put("authorId", authorId);
        params.put("commentSubject", commentSubject);
        params.put("label", label);
        params.put("content", content);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + createComment,params, baseApiCallback);
    }

    /**
     * Sends a single owner key to the queryCommentByOwner path and adds nothing else, not even an
     * organisation code.
     */
    public static void staffSave(String owner, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("owner", owner);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + queryCommentByOwner,params, baseApiCallback);
    }

    public static void queryCommentByAuthor(String author, BaseApiCallback baseApiCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("author", author);
        ApiRequest.postNormalAPI(SConstant.Internet_HOST + queryCommentByAuthor,params, baseApiCallback);
    }
}
