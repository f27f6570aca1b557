/*
 * Converts a 32-character token to a 35-character text and back. encode inserts three marker
 * characters and reverses the result, and decode reverses and deletes them. The insert and delete
 * positions in the two methods must stay matched.
 */
package cn.org.bjca.sdk.core.v3.util;

import android.text.TextUtils;

public class TokenCodec {

    public static final String[] markers={"y","w","q"};

    // Inserts the marker characters at fixed positions, then reverses the result.
    public static String encode(String token){
        // Any other length gives an empty string rather than an error.
        if(TextUtils.isEmpty(token)||token.length()!=32){
            return "";
        }
        StringBuilder sb = new StringBuilder(token);
        // Each index counts markers already inserted, so y, w and q land after the 8th, 12th and
        // 16th token characters.
        sb.insert(8,markers[0]);
        sb.insert(13,markers[1]);
        sb.insert(18,markers[2]);
        sb.reverse();
        return sb.toString();
    }

    // Reverses the first 35 characters and removes the inserted markers.
    public static String decode(String tokenTxt){
        String plainText = null;
        // Input shorter than 35 gives null, and any characters past the 35th are ignored.
        if(!TextUtils.isEmpty(tokenTxt) && tokenTxt.length()>=35){
            String token=tokenTxt.substring(0,35);
            StringBuilder sb = new StringBuilder(token);
            sb.reverse();
            // After reversing, y sits at 8. Each delete shifts later characters left by one, so w
            // moves from 13 to 12 and q from 18 to 16.
            sb.delete(8,9);
            sb.delete(12,13);
            sb.delete(16,17);
            plainText=sb.toString();
        }
        return  plainText;
    }
}
