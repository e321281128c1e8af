// Stand-in for the app's backend: the alarm server (list, add, delete alarms per device; FCM token update).
package backend;

import java.util.Iterator;

/**
 * Alarms live in data("alarms").items, each the item the app posted plus its alertKey. They belong
 * to the device id the app sends as userId; delete sends the FCM token instead, so an alarm
 * matches either. data("alarms").tokens keeps the last FCM token each device id sent.
 */
final class Alarms {

    private Alarms() {
    }

    static Http.Reply handle(BackendServer s, Http.Call c) {
        JsonObject state = s.data("alarms");
        JsonArray items = state.arr("items");
        String path = c.path.substring(c.path.indexOf("/alert-server") + "/alert-server".length());
        if (path.equals("/alert/all") && c.method.equals("GET")) {
            JsonArray result = new JsonArray();
            for (Object o : items) {
                if (((JsonObject) o).str("userId").equals(c.param("userId"))) result.add(o);
            }
            return Http.Reply.json(result);
        }
        if (path.equals("/alert") && c.method.equals("POST")) {
            JsonObject alarm = c.jsonBody();
            boolean signal = alarm.bool("patternAlert");
            String code = signal ? alarm.str("displaySymbol") : alarm.str("relatedSymbol");
            if (Portal.find(s, code) == null) {
                return Http.Reply.error(400, "Alarm kurulamadı: " + (code.isEmpty() ? "sembol seçilmedi" : code + " sembolü bulunamadı") + ".");
            }
            long key = (Long) state.get("nextKey");
            state.put("nextKey", key + 1);
            alarm.put("alertKey", "A" + key);
            items.add(alarm);
            return Http.Reply.json(alarm);
        }
        if (path.equals("/alert") && c.method.equals("DELETE")) {
            for (Iterator<Object> it = items.iterator(); it.hasNext(); ) {
                JsonObject alarm = (JsonObject) it.next();
                // The app writes a missing token as "null" in the form and leaves it out of the JSON.
                String user = c.param("userId").equals("null") ? "" : c.param("userId");
                boolean owner = alarm.str("userId").equals(user) || alarm.str("firebaseToken").equals(user);
                if (owner && alarm.str("alertKey").equals(c.param("alertKey"))) {
                    it.remove();
                    return Http.Reply.json(new JsonObject().with("result", "deleted").with("alertKey", alarm.str("alertKey")));
                }
            }
            return Http.Reply.error(404, "Alarm bulunamadı.");
        }
        if (path.equals("/updateFirebaseToken") && c.method.equals("PUT")) {
            JsonObject body = c.jsonBody();
            if (state.obj("tokens") == null) state.put("tokens", new JsonObject());
            state.obj("tokens").put(body.str("userId"), body.str("token"));
            int updated = 0;
            for (Object o : items) {
                JsonObject alarm = (JsonObject) o;
                if (alarm.str("userId").equals(body.str("userId"))) {
                    alarm.put("firebaseToken", body.str("token"));
                    updated++;
                }
            }
            return Http.Reply.json(new JsonObject().with("userId", body.str("userId")).with("updated", (long) updated));
        }
        return null;
    }
}
