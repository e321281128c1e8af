// Stand-in for the app's backend: sign-in, session state, activation, invoice data, device registration, licences (always refused) and the in-app product list.
package backend;

/**
 * Sign-in accepts only the accounts of accounts.json. data("sessions") maps a user name to the
 * device the account was last signed in on: "mobile" after a sign-in from the app; a test sets
 * "web" to end the app's session, which the app reads from the logout URL.
 */
final class Accounts {

    private Accounts() {
    }

    private static JsonObject account(BackendServer s, String name) {
        for (Object o : s.data("accounts").arr("accounts")) {
            JsonObject account = (JsonObject) o;
            if (account.str("username").equalsIgnoreCase(name) || account.str("email").equalsIgnoreCase(name)) return account;
        }
        return null;
    }

    /** account/login (form u, p), account/session/USER, account/reactivate?username=USER. */
    static Http.Reply account(BackendServer s, Http.Call c) {
        switch (c.segment(1)) {
            case "login": {
                JsonObject account = account(s, c.param("u"));
                if (!c.method.equals("POST") || account == null || !account.str("password").equals(c.param("p"))) {
                    return xml("", false, false, "Kullanıcı adı veya şifre hatalı.");
                }
                s.data("sessions").put(account.str("username"), "mobile");
                return xml(account.str("username"), true, account.bool("verified"), "");
            }
            case "session": {
                JsonObject account = account(s, c.segment(2));
                if (account == null) return Http.Reply.error(404, "Kullanıcı bulunamadı.");
                return Http.Reply.json(new JsonObject().with("username", account.str("username"))
                        .with("active_device", s.data("sessions").str(account.str("username"))));
            }
            case "reactivate": {
                JsonObject account = account(s, c.param("username"));
                String answer = account == null ? "unknown" : account.bool("verified") ? "already-active" : "ok";
                return Http.Reply.text(200, "text/plain", answer);
            }
            default:
                return null;
        }
    }

    private static Http.Reply xml(String user, boolean exist, boolean verified, String message) {
        return Http.Reply.text(200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ResultSet><username>" + News.html(user)
                + "</username><exist>" + exist + "</exist><verified>" + verified + "</verified><msg>" + News.html(message) + "</msg></ResultSet>");
    }

    /**
     * mobile/accounts/USER: GET gives the stored invoice data; POST (JSON) stores it, refusing
     * empty required fields with their label keys; mobile/accounts/USER/register (JSON udid)
     * records the device under the account.
     */
    static Http.Reply invoice(BackendServer s, Http.Call c) {
        JsonObject account = account(s, c.segment(2));
        if (account == null) return Http.Reply.xor(404, new JsonObject().with("error", "Kullanıcı bulunamadı."));
        if (c.segment(3).equals("register")) {
            JsonArray devices = account.arr("devices");
            String udid = c.jsonBody().str("udid");
            if (!devices.contains(udid)) devices.add(udid);
            account.put("devices", devices);
            return Http.Reply.xor(new JsonObject().with("result", "ok"));
        }
        JsonObject invoice = account.obj("invoice");
        if (c.method.equals("GET")) return Http.Reply.xor(invoice);
        if (!c.method.equals("POST")) return null;
        JsonObject update = c.jsonBody();
        update.remove("service");
        JsonArray errors = new JsonArray();
        String[][] required = {{"customerName", "mynet_error_invoice_name_empty"}, {"addres", "mynet_info_invoice_address_empty"},
                {"cityName", "mynet_info_invoice_city_empty"}, {"email", "mynet_info_invoice_mail_empty"}, {"telephone", "mynet_info_invoice_phone_empty"}};
        for (String[] field : required) {
            if (update.str(field[0]).trim().isEmpty()) errors.add(new JsonObject().with("message", field[1]));
        }
        if (!errors.isEmpty()) return Http.Reply.xor(400, new JsonObject().with("errors", errors));
        invoice.putAll(update);
        return Http.Reply.xor(new JsonObject().with("result", "ok"));
    }

    /**
     * mobile/licenses/USER: no licence is held; mobile/licenses/purchase: every purchase sent is
     * refused with a message key.
     */
    static Http.Reply licenses(BackendServer s, Http.Call c) {
        if (c.segment(2).equals("purchase")) {
            JsonArray result = new JsonArray();
            for (Object o : c.jsonBody().arr("licenses")) {
                JsonObject purchase = (JsonObject) o;
                result.add(new JsonObject().with("orderId", purchase.str("orderId")).with("productId", purchase.str("productId"))
                        .with("isSuccess", false).with("message", "label_error_purchase_not_verified"));
            }
            return Http.Reply.xor(new JsonObject().with("licenses", result));
        }
        if (account(s, c.segment(2)) == null) return Http.Reply.xor(404, new JsonObject().with("error", "Kullanıcı bulunamadı."));
        return Http.Reply.xor(new JsonObject().with("licenses", new JsonArray()));
    }

    /** vertx/licenseInfo/DEVICE: no licence for any device. */
    static Http.Reply licenseInfo(BackendServer s, Http.Call c) {
        return Http.Reply.xor(new JsonObject().with("licenseList", new JsonArray()));
    }

    static Http.Reply products(BackendServer s, Http.Call c) {
        return Http.Reply.json(s.data("products"));
    }
}
