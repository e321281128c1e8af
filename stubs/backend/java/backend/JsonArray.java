// Stand-in for the app's backend: a JSON array of the backend's data.
package backend;

import java.util.ArrayList;

public class JsonArray extends ArrayList<Object> {

    public JsonArray with(Object value) {
        add(value);
        return this;
    }

    public JsonObject obj(int index) {
        return (JsonObject) get(index);
    }

    public JsonArray arr(int index) {
        return (JsonArray) get(index);
    }

    public double num(int index) {
        return ((Number) get(index)).doubleValue();
    }

    @Override
    public String toString() {
        return Json.write(this);
    }
}
