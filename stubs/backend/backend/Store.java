// Stands in for the backend's database and file store: one in-memory map of JSON records per
// entity, seeded from backend-seed.json, plus the attachment bytes behind SmAttachments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * seeded() turns each top-level seed key into an entity list, except attachment, whose base64
 * values fill files. insert numbers records that lack a tableId from nextId, and moves nextId past
 * every seeded id. byId, first and where scan one entity's list and compare each field's string
 * form from s, so a numeric id matches its decimal text. Of the instance methods, only all,
 * records and insert are synchronized. n gives 0 for a missing or unparsable number, and arr gives
 * an empty array for a missing or non-array field.
 */
public class Store {
    public final Map<String, List<JsonObject>> data = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    long nextId = 1000;

    /** Loads the seed from the class path (backend-seed.json), or from the file named by -Dbackend.seed. */
    public static Store seeded() {
        Store store = new Store();
        try {
            String file = System.getProperty("backend.seed");
            InputStream in = file != null ? Files.newInputStream(Paths.get(file)) : Store.class.getResourceAsStream("/backend-seed.json");
            if (in == null && Files.exists(Paths.get("stubs/backend-data/backend-seed.json"))) {
                in = Files.newInputStream(Paths.get("stubs/backend-data/backend-seed.json"));
            }
            if (in == null) {
                throw new IllegalStateException("backend-seed.json not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                    if ("attachment".equals(e.getKey())) {
                        for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                            store.files.put(f.getKey(), Base64.getMimeDecoder().decode(f.getValue().getAsString()));
                        }
                    } else {
                        for (JsonElement rec : e.getValue().getAsJsonArray()) {
                            store.insert(e.getKey(), rec.getAsJsonObject());
                        }
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return store;
    }

    public synchronized List<JsonObject> all(String entity) {
        return data.computeIfAbsent(entity, k -> new ArrayList<>());
    }

    /** Deep copies of an entity's records, for tests that check what the app stored. */
    public synchronized List<JsonObject> records(String entity) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(entity)) {
            out.add(o.deepCopy());
        }
        return out;
    }

    /** Adds a record; one without tableId gets the next free id. */
    public synchronized JsonObject insert(String entity, JsonObject rec) {
        if (!rec.has("tableId")) {
            rec.addProperty("tableId", nextId++);
        } else {
            nextId = Math.max(nextId, rec.get("tableId").getAsLong() + 1);
        }
        all(entity).add(rec);
        return rec;
    }

    public JsonObject byId(String entity, long id) {
        return first(entity, "tableId", String.valueOf(id));
    }

    public JsonObject first(String entity, String field, String value) {
        List<JsonObject> list = where(entity, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<JsonObject> where(String entity, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(entity)) {
            if (value != null && value.equals(s(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Keeps the decoded bytes of a base64 upload and returns the uuid SmAttachments serves them under. */
    public String saveFile(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        String b = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b);
        } catch (IllegalArgumentException e) {
            return null;
        }
        String uuid = UUID.randomUUID().toString();
        files.put(uuid, bytes);
        return uuid;
    }

    /** Stored uuid for a base64 upload, or the value itself when it isn't base64 (e.g. a file path). */
    public String keep(String value) {
        String uuid = saveFile(value);
        return uuid != null ? uuid : value;
    }

    public static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long n(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
    }
}
