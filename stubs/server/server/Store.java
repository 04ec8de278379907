// Stand-in for the app backend's database: in-memory tables of JSON records, seeded from stubs/server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Tables of records by name ("product", "stay_order", ...). Records are Gson JsonObjects whose keys
 * are the JSON keys the app reads; nested seed objects (packages, rooms, resources) are shared, so a
 * stock change on a package shows in its product. Resource URLs are kept as "/files/ID" and made
 * absolute per request by StubServer.
 */
class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    /** Uploaded file bytes and content types by resource id; seed images are drawn on demand. */
    final Map<Integer, byte[]> files = new HashMap<>();
    final Map<Integer, String> fileTypes = new HashMap<>();
    final String customPhone;

    Store(String seedFile) throws IOException {
        JsonObject seed;
        try (Reader in = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        customPhone = seed.get("custom_phone").getAsString();
        for (Entry<String, JsonElement> e : seed.getAsJsonObject("carousels").entrySet()) {
            JsonObject carousel = new JsonObject();
            carousel.addProperty("type", e.getKey());
            add("carousel", carousel);
            JsonArray items = new JsonArray();
            int sort = 0;
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject item = el.getAsJsonObject(), image = image(item.get("image").getAsString());
                JsonObject cr = new JsonObject();
                cr.addProperty("carousel_id", carousel.get("id").getAsInt());
                cr.add("entity_id", item.get("entity_id"));
                cr.addProperty("resource_id", image.get("id").getAsInt());
                cr.add("resource", image);
                cr.addProperty("sort", sort++);
                cr.addProperty("enable", 1);
                cr.addProperty("del_status", 0);
                cr.addProperty("goto_url", "");
                cr.addProperty("no", "");
                items.add(add("carousel_resource", cr));
            }
            carousel.add("carousel_resource", items);
        }
        for (JsonObject t : list(seed, "product_types")) {
            t.add("resource", image(take(t, "image")));
            add("product_type", t);
        }
        for (JsonObject p : list(seed, "products")) {
            JsonArray images = images(p.remove("images"));
            p.add("resource", images);
            p.add("resources", images);
            long low = Long.MAX_VALUE, high = 0;
            for (JsonObject k : list(p, "packages")) {
                k.addProperty("product_id", p.get("id").getAsInt());
                k.add("resource", image(take(k, "image")));
                add("package", k);
                low = Math.min(low, k.get("price").getAsLong());
                high = Math.max(high, k.get("price").getAsLong());
            }
            p.addProperty("price_low", low);
            p.addProperty("price_high", high);
            add("product", p);
        }
        for (JsonObject t : list(seed, "templates")) {
            add("template", t);
        }
        for (JsonObject i : list(seed, "information")) {
            i.add("resource", image(take(i, "image")));
            i.addProperty("enable", 1);
            add("information", i);
        }
        for (JsonObject t : list(seed, "tickets")) {
            t.add("resources", images(t.remove("images")));
            t.addProperty("del_status", 0);
            t.addProperty("enable", 1);
            long low = Long.MAX_VALUE;
            for (JsonObject r : list(t, "ticket_resource")) {
                r.addProperty("ticket_id", t.get("id").getAsInt());
                r.addProperty("enable", 1);
                r.addProperty("del_status", 0);
                JsonObject d = r.getAsJsonObject("detail");
                d.add("id", r.get("id"));
                d.add("ticket_resource_id", r.get("id"));
                d.addProperty("enable", 1);
                add("ticket_resource", r);
                low = Math.min(low, r.get("price").getAsLong());
            }
            t.addProperty("price_low", low);
            add("ticket", t);
        }
        for (JsonObject s : list(seed, "stays")) {
            s.add("resource", images(s.remove("images")));
            long low = Long.MAX_VALUE, high = 0;
            JsonArray rooms = new JsonArray();
            for (JsonObject r : list(s, "rooms")) {
                JsonArray images = images(r.remove("images"));
                r.add("resource", images);
                r.add("resources", images);
                r.addProperty("stay_id", s.get("id").getAsInt());
                rooms.add(add("stay_room", r));
                low = Math.min(low, r.get("price").getAsLong());
                high = Math.max(high, r.get("price").getAsLong());
            }
            s.remove("rooms");
            s.add("stay_room", rooms);
            s.addProperty("price_low", low);
            s.addProperty("price_high", high);
            add("stay", s);
        }
        for (JsonObject p : list(seed, "pois")) {
            if (p.has("image")) {
                p.add("resource", image(take(p, "image")));
            }
            JsonObject info = new JsonObject();
            info.addProperty("details", take(p, "details"));
            info.addProperty("rating", take(p, "rating"));
            info.add("resource", images(p.remove("images")));
            p.add("poi_info", info);
            add("poi", p);
        }
        for (JsonObject r : list(seed, "routes")) {
            add("route", r);
        }
    }

    List<JsonObject> all(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            tables.put(table, rows = new ArrayList<>());
        }
        return rows;
    }

    JsonObject get(String table, int id) {
        for (JsonObject o : all(table)) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** Adds the record, giving it the next id of its table unless it brings its own. */
    JsonObject add(String table, JsonObject o) {
        int last = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        if (o.has("id")) {
            last = Math.max(last, o.get("id").getAsInt());
        } else {
            o.addProperty("id", ++last);
        }
        lastIds.put(table, last);
        all(table).add(o);
        return o;
    }

    /** A new Resource record {id, resource_url, path}. */
    JsonObject resource(String path) {
        JsonObject r = add("resource", new JsonObject());
        r.addProperty("resource_url", "/files/" + r.get("id").getAsInt());
        r.addProperty("path", path);
        return r;
    }

    private JsonObject image(String name) {
        return resource(name + ".png");
    }

    private JsonArray images(JsonElement names) {
        JsonArray out = new JsonArray();
        for (JsonElement n : names.getAsJsonArray()) {
            out.add(image(n.getAsString()));
        }
        return out;
    }

    private static String take(JsonObject o, String key) {
        return o.remove(key).getAsString();
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A 64x64 PNG: one solid circle, square or triangle on white, shape and colour picked by name. */
    static byte[] png(String name) {
        int n = 64, h = name.hashCode(), shape = Math.floorMod(h, 3);
        int r = 40 + (h >>> 8 & 0xaf), g = 40 + (h >>> 16 & 0xaf), b = 40 + (h >>> 24 & 0xaf);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < n; y++) {
            raw.write(0);
            for (int x = 0; x < n; x++) {
                boolean in = shape == 0 ? (x - 32) * (x - 32) + (y - 32) * (y - 32) < 24 * 24
                        : shape == 1 ? x >= 12 && x < 52 && y >= 12 && y < 52
                        : y >= 10 && y < 54 && Math.abs(x - 32) <= (y - 10) / 2;
                raw.write(in ? r : 255);
                raw.write(in ? g : 255);
                raw.write(in ? b : 255);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.write(0x89);
        out.write("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1), 0, 7);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(n).putInt(n).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
