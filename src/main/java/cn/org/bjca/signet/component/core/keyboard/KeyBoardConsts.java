/*
 * Holds the keyboard's colours, its shift and password-visibility flags, and two maps from key
 * view id to the character that key currently types. Everything is static, so every keyboard on
 * screen shares the same state. The maps start empty, so initSafeMap must run before they are
 * read, and each call replaces both layouts.
 */
package cn.org.bjca.signet.component.core.keyboard;

import android.graphics.Color;

import cn.org.bjca.signet.component.core.utils.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State of the core's secure keyboard. initSafeMap lays the keys out afresh in random order:
 * letter keys have ids 0x30020000 to 0x30020019, number keys 0x30010001 to 0x3001000A.
 */
public class KeyBoardConsts {

    public static final int greyColor = Color.parseColor("#D1D5DB");
    public static final int keyboardBg = Color.parseColor("#F0F0F0");
    public static final int btndownColor = Color.parseColor("#B0B5BD");

    /**
     * Static and mutable: every keyboard reads and changes the same flags, and both start false.
     */
    public static boolean isUpper = false;
    public static boolean isShowPassword = false;

    /**
     * Keyed by view id; each value is the character that key types under the current layout.
     */
    public static Map<Integer, Character> characterMap = new HashMap<>();
    public static Map<Integer, Character> fullBoardNumMap = new HashMap<>();

    public static void initSafeMap() {
        SecureRandom random = new SecureRandom();
        List<Character> letters = new ArrayList<>();
        for (char c = 'a'; c <= 'z'; c++) {
            letters.add(c);
        }
        // A SecureRandom-driven shuffle makes the key order unpredictable. The map is cleared
        // first so that no id keeps a character from the previous layout.
        Collections.shuffle(letters, random);
        characterMap.clear();
        for (int i = 0; i < letters.size(); i++) {
            // The id is the base plus the position: the third shuffled letter (i = 2) lands on
            // 0x30020002.
            characterMap.put(R.id.btn0010 + i, letters.get(i));
        }
        List<Character> digits = new ArrayList<>();
        for (char c = '0'; c <= '9'; c++) {
            digits.add(c);
        }
        // Digits are shuffled separately from letters, so the two layouts change independently on
        // each call.
        Collections.shuffle(digits, random);
        fullBoardNumMap.clear();
        for (int i = 0; i < digits.size(); i++) {
            fullBoardNumMap.put(R.id.btn0000 + i, digits.get(i));
        }
    }
}
