/*
 * Stand-in for the platform's backend server (the doctors' app's microservices gateway and the
 * unified platform's gateway), which cannot be had. Runs on this machine; see StandInBackend.
 * Store: what the app adds, modifies and deletes, kept per resource; lists, pages, counts and
 * gets are computed from it, filtered by the request body's fields.
 * An endpoint's resource is its path without the verb segments (add, save, modify, list, page,
 * get, count, delete, ... also as prefixes or suffixes: findPage, getList, listByUid, addOrUpdate)
 * and without the qualifiers simple/one/all/app/uid (list/uid: by the uid); its operation is the last verb segment's.
 * E.g. urm-edu/quick/reply/add and urm-edu/quick/reply/list share resource urm-edu/quick/reply.
 */
package com.ak.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {

    enum Op { ADD, SAVE, MODIFY, DELETE, PAGE, LIST, COUNT, GET, OTHER }

    /** Body fields that steer the request, not data: paging, the request context, signing. */
    private static final Set<String> CONTROL = new HashSet<>(Arrays.asList(
            "pageIndex", "pageSize", "context", "x_ts", "x_nonce"));

    /** Filter fields that search all of a record's values. */
    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("search", "searchText", "keyword", "keywords"));

    /** A range bound's name: before, the word Start/Begin/End (first or capitalised), after. */
    private static final Pattern RANGE = Pattern.compile("((?:.*[a-z0-9])?)(Start|Begin|End|^start|^begin|^end)((?:[A-Z].*)?)");

    private static final Set<String> QUALIFIERS = new HashSet<>(Arrays.asList("simple", "one", "all", "app", "uid"));

    private final Map<String, List<JsonObject>> resources = new LinkedHashMap<>();
    private final Map<String, JsonElement> plain = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    static Op op(String path) {
        String[] segments = path.split("/");
        for (int i = segments.length - 1; i >= 0; i--) {
            Op op = verb(segments[i]);
            if (op != null) {
                return op;
            }
        }
        return Op.OTHER;
    }

    static String resource(String path) {
        StringBuilder sb = new StringBuilder();
        for (String s : path.split("/")) {
            if (s.isEmpty() || verb(s) != null || QUALIFIERS.contains(s.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    private static Op verb(String segment) {
        String s = segment.toLowerCase(Locale.ROOT);
        if (starts(segment, "delete") || starts(segment, "remove") || starts(segment, "del")) {
            return Op.DELETE;
        }
        if (starts(segment, "save") || s.startsWith("addorupdate")) {
            return Op.SAVE;
        }
        if (starts(segment, "add") || starts(segment, "insert") || starts(segment, "create")) {
            return Op.ADD;
        }
        if (starts(segment, "modify") || starts(segment, "update") || starts(segment, "edit")) {
            return Op.MODIFY;
        }
        if (starts(segment, "page") || s.startsWith("findpage")) {
            return Op.PAGE;
        }
        if (s.equals("count") || segment.endsWith("Count")) {
            return Op.COUNT;
        }
        if (starts(segment, "list") || segment.contains("List") || starts(segment, "query")) {
            return Op.LIST;
        }
        if (starts(segment, "get") || starts(segment, "find") || starts(segment, "detail") || s.equals("info")) {
            return Op.GET;
        }
        return null;
    }

    /** The segment is the word, or the word followed by a capitalised rest (getList, addOrUpdate). */
    private static boolean starts(String segment, String word) {
        return segment.toLowerCase(Locale.ROOT).startsWith(word)
                && (segment.length() == word.length() || !Character.isLowerCase(segment.charAt(word.length())));
    }

    /**
     * Loads seed records: an object whose keys are endpoint paths or resources, values arrays of
     * records; an endpoint path's array of plain values (e.g. JSON texts) is that endpoint's answer,
     * and so is a plain value given instead of an array (e.g. a file's path).
     */
    synchronized void seed(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> records = records(resource(e.getKey().replaceAll("^/+", "")));
            if (e.getValue().isJsonArray()) {
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    if (r.isJsonObject()) {
                        records.add(r.getAsJsonObject());
                    } else if (r.isJsonPrimitive()) {
                        plain(e.getKey().replaceAll("^/+", "")).add(r);
                    }
                }
            } else if (e.getValue().isJsonPrimitive()) {
                plain.put(e.getKey().replaceAll("^/+", ""), e.getValue());
            }
        }
    }

    /** Seeded plain values (strings, numbers) of an endpoint path: its answer as they are, or null. */
    synchronized JsonElement plainAnswer(String path) {
        JsonElement answer = plain.get(path);
        return answer == null ? null : answer.deepCopy();
    }

    private JsonArray plain(String path) {
        JsonElement answer = plain.get(path);
        if (!(answer instanceof JsonArray)) {
            answer = new JsonArray();
            plain.put(path, answer);
        }
        return (JsonArray) answer;
    }

    private List<JsonObject> records(String resource) {
        List<JsonObject> list = resources.get(resource);
        if (list == null) {
            list = new ArrayList<>();
            resources.put(resource, list);
        }
        return list;
    }

    /** Records of a resource (copies), for tests and the log. */
    synchronized List<JsonObject> all(String resource) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : records(resource)) {
            copy.add(o.deepCopy());
        }
        return copy;
    }

    synchronized JsonObject add(String resource, JsonObject body) {
        JsonObject record = data(body);
        if (Accounts.str(record, "id").isEmpty()) {
            record.addProperty("id", String.valueOf(ids.incrementAndGet()));
        }
        records(resource).add(record);
        return record.deepCopy();
    }

    /**
     * Changes the records the body's key fields name (its id or ids when it has one, else uid,
     * ...Id, ...No and their plural arrays), adding one when none matches; a record matches only
     * when it holds every key field. A
     * save without key fields adds; a modify without key fields changes the resource's only record
     * (or adds the first); answers null when a modify without key fields would have to pick among
     * several records. Answers the (first) record changed or added.
     */
    synchronized JsonElement save(String resource, JsonObject body, boolean modify) {
        JsonObject keys = keys(body);
        List<JsonObject> records = records(resource);
        List<JsonObject> matched = new ArrayList<>();
        if (keys.size() > 0) {
            for (JsonObject r : records) {
                if (matches(r, keys, null)) {
                    matched.add(r);
                }
            }
        } else if (modify && records.size() == 1) {
            matched.add(records.get(0));
        } else if (modify && records.size() > 1) {
            return null;
        }
        if (matched.isEmpty()) {
            return add(resource, body);
        }
        JsonObject changes = data(body);
        for (JsonObject r : matched) {
            for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                r.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return matched.get(0).deepCopy();
    }

    /** Sets the changes on the records that hold every field of match (as findHolding); answers how many. */
    synchronized int update(String resource, JsonObject match, JsonObject changes) {
        int n = 0;
        for (JsonObject r : records(resource)) {
            if (matches(r, data(match), null)) {
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    r.add(e.getKey(), e.getValue().deepCopy());
                }
                n++;
            }
        }
        return n;
    }

    /**
     * Sets the changes on the object held under part (e.g. a home record's staff) of the first
     * record whose part holds every field of match; answers that part changed (a copy), or null.
     */
    synchronized JsonObject updatePart(String resource, String part, JsonObject match, JsonObject changes) {
        for (JsonObject r : records(resource)) {
            if (r.get(part) instanceof JsonObject && matches(r.getAsJsonObject(part), data(match), null)) {
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    r.getAsJsonObject(part).add(e.getKey(), e.getValue().deepCopy());
                }
                return r.getAsJsonObject(part).deepCopy();
            }
        }
        return null;
    }

    /**
     * Deletes the records the body's key fields name (a body with no key field: its codes, e.g. a
     * favourite drug's itemCode); answers how many, or -1 if none is named.
     */
    synchronized int delete(String resource, JsonObject body) {
        JsonObject keys = keys(body);
        if (keys.size() == 0) {
            for (Map.Entry<String, JsonElement> e : data(body).entrySet()) {
                if (e.getKey().toLowerCase(Locale.ROOT).endsWith("code") && !blank(e.getValue())) {
                    keys.add(e.getKey(), e.getValue());
                }
            }
        }
        if (keys.size() == 0) {
            return -1;
        }
        int n = 0;
        for (java.util.Iterator<JsonObject> it = records(resource).iterator(); it.hasNext(); ) {
            if (matches(it.next(), keys, null)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    synchronized List<JsonObject> find(String resource, JsonObject body) {
        JsonObject filter = data(body);
        Set<String> held = new HashSet<>();
        for (JsonObject r : records(resource)) {
            held.addAll(r.keySet());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : records(resource)) {
            if (matches(r, filter, held)) {
                found.add(r.deepCopy());
            }
        }
        return found;
    }

    /** The records (copies) that hold every field of the body and agree with it, as save matches its keys. */
    synchronized List<JsonObject> findHolding(String resource, JsonObject body) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : records(resource)) {
            if (matches(r, data(body), null)) {
                found.add(r.deepCopy());
            }
        }
        return found;
    }

    /** The body without its control fields: what a record keeps and what a list filters by. */
    static JsonObject data(JsonObject body) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!CONTROL.contains(e.getKey())) {
                data.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return data;
    }

    /** The key fields of a body: its id (ids) alone when it names one, else every key field it has. */
    private static JsonObject keys(JsonObject body) {
        JsonObject keys = new JsonObject();
        for (String id : new String[]{"id", "ids"}) {
            if (!blank(body.get(id))) {
                keys.add(id, body.get(id));
                return keys;
            }
        }
        for (Map.Entry<String, JsonElement> e : data(body).entrySet()) {
            if (isKey(e.getKey()) && !blank(e.getValue())) {
                keys.add(e.getKey(), e.getValue());
            }
        }
        return keys;
    }

    private static boolean isKey(String name) {
        return name.equals("id") || name.equals("ids") || name.equals("uid")
                || name.endsWith("Id") || name.endsWith("Ids") || name.endsWith("No") || name.endsWith("Nos");
    }

    /** Exact match for keys and codes, types, states and flags; containment for other text. */
    private static boolean isExact(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return isKey(name) || n.endsWith("code") || n.endsWith("type") || n.endsWith("status")
                || n.endsWith("state") || n.endsWith("flag") || n.equals("gender") || n.equals("sex");
    }

    /**
     * A record matches when it agrees with every non-blank field of the filter. A keyword (search,
     * searchText, keyword, keywords) matches a record any of whose values holds it. A field named
     * with Start/Begin or End and a Date or Time (deathStartDate, visitTimeEnd, startTime) bounds the
     * record's field without that word (deathDate, visitTime; startTime itself when the record has
     * no time), compared as text over their common length. An array matches the record's field of
     * the same name, or of the singular name (ids, patientIds: id, patientId; also
     * orderStatusArray, physicAuditStatusArr, statusList: orderStatus, physicAuditStatus, status),
     * when that field or one of its members is among the array's members; arrays of objects and
     * objects do not filter. A record without the field fails the filter, unless no record of the
     * resource (held) has that field: then it names no field this stand-in knows and does not
     * filter. With held null (keys of a save or delete) a missing field always fails.
     */
    private static boolean matches(JsonObject record, JsonObject filter, Set<String> held) {
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            String name = e.getKey();
            JsonElement want = e.getValue();
            if (blank(want) || !want.isJsonPrimitive() && !(want.isJsonArray() && want.getAsJsonArray().get(0).isJsonPrimitive())) {
                continue;
            }
            if (KEYWORDS.contains(name)) {
                if (!holdsText(record, text(want).toLowerCase(Locale.ROOT))) {
                    return false;
                }
                continue;
            }
            Matcher range = RANGE.matcher(name);
            boolean bound = want.isJsonPrimitive() && range.matches() && name.matches(".*(Date|Time|date|time).*");
            String[] fields = bound ? new String[]{decapitalize(range.group(1) + range.group(3)), name}
                    : new String[]{name.replaceFirst("(s|Array|Arr|List)$", ""), name};
            JsonElement have = null;
            boolean known = false;
            for (String field : fields) {
                if (have == null && record.get(field) != null && !record.get(field).isJsonNull()) {
                    have = record.get(field);
                }
                known |= held == null || held.contains(field);
            }
            if (have == null) {
                if (known) {
                    return false;
                }
                continue;
            }
            if (want.isJsonArray() || have.isJsonArray()) {
                Set<String> wanted = new HashSet<>();
                for (JsonElement w : want.isJsonArray() ? want.getAsJsonArray() : single(want)) {
                    wanted.add(text(w));
                }
                boolean in = false;
                for (JsonElement h : have.isJsonArray() ? have.getAsJsonArray() : single(have)) {
                    in |= wanted.contains(text(h));
                }
                if (!in) {
                    return false;
                }
                continue;
            }
            String w = text(want);
            String h = text(have);
            if (bound) {
                int n = Math.min(h.length(), w.length());
                int c = h.substring(0, n).compareTo(w.substring(0, n));
                if (range.group(2).toLowerCase(Locale.ROOT).equals("end") ? c > 0 : c < 0) {
                    return false;
                }
                continue;
            }
            // A code filter may name several codes joined by commas ("1,2,4"): any of them matches.
            if (isExact(name) ? !h.equals(w) && !(w.contains(",") && Arrays.asList(w.split(",")).contains(h))
                    : !h.toLowerCase(Locale.ROOT).contains(w.toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }

    private static boolean holdsText(JsonObject record, String text) {
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (e.getValue().isJsonPrimitive() && text(e.getValue()).toLowerCase(Locale.ROOT).contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String decapitalize(String s) {
        return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static String text(JsonElement e) {
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) {
                return String.valueOf(p.getAsLong());
            }
            return p.getAsString();
        }
        return e.toString();
    }

    private static boolean blank(JsonElement e) {
        return e == null || e.isJsonNull()
                || (e.isJsonPrimitive() && e.getAsString().trim().isEmpty())
                || (e.isJsonArray() && ((JsonArray) e).size() == 0);
    }
}
