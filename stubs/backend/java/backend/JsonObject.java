// Stand-in for the app's backend: a JSON object of the backend's data (insertion-ordered map with typed getters).
package backend;

import java.util.LinkedHashMap;

public class JsonObject extends LinkedHashMap<String, Object> {

    public JsonObject with(String key, Object value) {
        put(key, value);
        return this;
    }

    public String str(String key) {
        Object value = get(key);
        return value == null ? "" : value instanceof Double ? Json.number((Double) value) : String.valueOf(value);
    }

    public double num(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : value == null || str(key).isEmpty() ? 0 : Double.parseDouble(str(key));
    }

    public int integer(String key) {
        return (int) num(key);
    }

    public boolean bool(String key) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : "true".equals(value) || "1".equals(value);
    }

    public JsonObject obj(String key) {
        Object value = get(key);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    public JsonArray arr(String key) {
        Object value = get(key);
        return value instanceof JsonArray ? (JsonArray) value : new JsonArray();
    }

    @Override
    public String toString() {
        return Json.write(this);
    }
}
