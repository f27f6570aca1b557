/*
 * Stores any object as a Base64 string of its Java serialization in a private preference file, and
 * reads it back by reversing the steps. The single-name overloads use the file name as the key
 * too. Objects must be Serializable; otherwise writing fails with an IOException that is only
 * logged, and the old value stays unchanged.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 基础工具类
 */
public class SharedPreferencesUtils {

  public static <T> void saveObj2SP(Context context, T obj, String spName) {
    saveObj2SP(context, obj, spName, spName);
  }

  public static <T> void saveObj2SP(Context context, T obj, String spName, String keyName) {
    SharedPreferences preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    ByteArrayOutputStream bos = null;
    ObjectOutputStream oos = null;
    try {
      bos = new ByteArrayOutputStream();
      oos = new ObjectOutputStream(bos);
      oos.writeObject(obj);
      // Base64 turns the binary stream into text, since preferences hold strings, not byte arrays.
      String objStr = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);

      SharedPreferences.Editor editor = preferences.edit();
      editor.putString(keyName, objStr);
      // commit writes synchronously, so the value is persisted when this method returns.
      editor.commit();

    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (oos != null) {
        try {
          oos.flush();
          oos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public static <T> T getObjFromSp(Context context, String spName) {
    return getObjFromSp(context, spName, spName);
  }

  public static <T> T getObjFromSp(Context context, String spName, String keyNme) {
    SharedPreferences preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    String objStr = preferences.getString(keyNme, "");
    // A missing key falls back to an empty string, which does not form a valid object stream; the
    // resulting IOException is caught and null is returned.
    byte[] objBytes = Base64.decode(objStr, Base64.DEFAULT);
    ByteArrayInputStream bis = null;
    ObjectInputStream ois = null;
    T obj = null;

    try {
      bis = new ByteArrayInputStream(objBytes);
      ois = new ObjectInputStream(bis);
      // The cast is unchecked, so a wrong T only surfaces as a ClassCastException where the caller
      // uses the result.
      obj = (T) ois.readObject();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } finally {
      if (ois != null) {
        try {
          ois.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return obj;
  }


}
