/*
 * Keeps one shared map from bracketed tags to emoji characters, built once in the enum
 * constructor, and uses it to turn message text into display text. getExpressionString scans the
 * text with the TAG pattern and swaps only the tags present in the map. getEmojiMap exposes the
 * same map for listing the emoji.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.emojiutils;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's emoji set. Messages carry an emoji as a bracketed tag such as "[微笑]"; for display
 * each known tag is replaced by its emoji character, unknown tags stay as typed.
 */
public enum EmojiConversionUtils {
    INSTANCE;

    /**
     * Matches a '[' followed by one or more non-bracket characters and a ']'. So "[[微笑]" matches
     * only "[微笑]" and leaves the first '[' as text, and "[]" never matches.
     */
    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Tag to emoji character, in the order the emoji panel shows them.
     */
    private final Map<String, String> emojiMap = new LinkedHashMap<>();

    EmojiConversionUtils() {
        String[][] emojis = {
                {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE03"}, {"[呲牙]", "\uD83D\uDE01"}, {"[偷笑]", "\uD83D\uDE0A"},
                {"[可爱]", "\uD83D\uDE0B"}, {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"}, {"[得意]", "\uD83D\uDE0E"},
                {"[害羞]", "\u263A"}, {"[调皮]", "\uD83D\uDE1C"}, {"[惊讶]", "\uD83D\uDE2E"}, {"[疑问]", "\uD83E\uDD14"},
                {"[流汗]", "\uD83D\uDE13"}, {"[尴尬]", "\uD83D\uDE05"}, {"[难过]", "\uD83D\uDE1E"}, {"[流泪]", "\uD83D\uDE22"},
                {"[大哭]", "\uD83D\uDE2D"}, {"[生气]", "\uD83D\uDE20"}, {"[发怒]", "\uD83D\uDE21"}, {"[睡]", "\uD83D\uDE34"},
                {"[晕]", "\uD83D\uDE35"}, {"[口罩]", "\uD83D\uDE37"}, {"[再见]", "\uD83D\uDC4B"}, {"[强]", "\uD83D\uDC4D"},
                {"[弱]", "\uD83D\uDC4E"}, {"[握手]", "\uD83E\uDD1D"}, {"[OK]", "\uD83D\uDC4C"}, {"[抱拳]", "\uD83D\uDE4F"},
                {"[鼓掌]", "\uD83D\uDC4F"}, {"[加油]", "\uD83D\uDCAA"}, {"[爱心]", "\u2764"}, {"[心碎]", "\uD83D\uDC94"},
                {"[玫瑰]", "\uD83C\uDF39"}, {"[太阳]", "\u2600"}, {"[月亮]", "\uD83C\uDF19"}, {"[咖啡]", "\u2615"},
                {"[蛋糕]", "\uD83C\uDF82"}, {"[礼物]", "\uD83C\uDF81"}, {"[药]", "\uD83D\uDC8A"}, {"[庆祝]", "\uD83C\uDF89"},
        };
        // LinkedHashMap keeps insertion order; a duplicated tag would overwrite its value but keep
        // its first position.
        for (String[] emoji : emojis) {
            emojiMap.put(emoji[0], emoji[1]);
        }
    }

    /**
     * Returns the singleton's live map, so any change a caller makes affects every later
     * conversion.
     */
    public Map<String, String> getEmojiMap() {
        return emojiMap;
    }

    /**
     * The text with every known tag replaced by its emoji character.
     */
    public SpannableStringBuilder getExpressionString(Context context, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null content gives an empty builder instead of throwing.
        if (content == null) {
            return builder;
        }
        Matcher matcher = TAG.matcher(content);
        // last marks where the unconsumed text starts, and unknown tags leave it in place so they
        // are copied later with the surrounding text. For example, with "好[微笑]啊[未知]", "好" and the
        // emoji are appended and last moves past "[微笑]". "[未知]" is then skipped, and the final
        // append copies "啊[未知]".
        int last = 0;
        while (matcher.find()) {
            String emoji = emojiMap.get(matcher.group());
            if (emoji != null) {
                builder.append(content, last, matcher.start());
                builder.append(emoji);
                last = matcher.end();
            }
        }
        builder.append(content, last, content.length());
        return builder;
    }
}
