// Stand-in for the app's backend: settings, labels, symbol lists, prices, symbol detail, check status, depth and broker list.
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

final class Portal {

    private Portal() {
    }

    /** Keys of a market entry that only drive this server's filtering. */
    private static final List<String> MARKET_FILTER_KEYS = List.of("groups", "sort", "order", "sign");

    static Http.Reply settings(BackendServer s, Http.Call c) {
        JsonObject settings = s.data("settings");
        JsonObject server = s.data("server");
        JsonObject doc = new JsonObject();
        doc.put("infolist", infoList(s));
        JsonObject forceUpdate = s.data("appinfo").obj("forceUpdate");
        if (forceUpdate != null) {
            doc.put("forceUpdate", new JsonObject().with("Android-Smartphone", forceUpdate).with("Android-Tablet", forceUpdate));
        }
        JsonObject urls = new JsonObject();
        for (String name : settings.obj("connectionPaths").keySet()) {
            urls.put(name, s.url(c, name));
        }
        urls.put("cloudAuth", obfuscate(server.str("cloudAuth")));
        urls.put("alertAuth", obfuscate(server.str("alertAuth")));
        urls.put("alertApicode", server.str("alertApicode"));
        doc.put("connectionurls", urls);
        doc.put("newsTypes", settings.get("newsTypes"));
        doc.put("mypage", settings.get("mypage"));
        doc.put("mypageDefaults", definitions(s, settings.arr("mypageDefaults")));
        doc.put("columnlist", settings.get("columnlist"));
        doc.put("detaillist", settings.get("detaillist"));
        JsonArray markets = new JsonArray();
        for (Object item : settings.arr("marketlist")) {
            JsonObject market = new JsonObject();
            market.putAll((JsonObject) item);
            market.keySet().removeAll(MARKET_FILTER_KEYS);
            markets.add(market);
        }
        doc.put("marketlist", markets);
        doc.put("grouplist", settings.get("grouplist"));
        doc.put("extras", new JsonObject().with("suggestedSymbols", definitions(s, settings.arr("suggestedSymbols"))));
        return Http.Reply.json(doc).header("Last-Modified", s.lastModified());
    }

    /** The app reverses this with SecureUtilities.obfuscateWithXor: each char XOR "mirovel". */
    static String obfuscate(String plain) {
        String key = "mirovel";
        char[] chars = plain.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key.charAt(i % key.length()));
        }
        return new String(chars);
    }

    private static JsonObject infoList(BackendServer s) {
        JsonObject info = new JsonObject();
        info.putAll(s.data("appinfo"));
        info.remove("forceUpdate");
        return info;
    }

    static Http.Reply labels(BackendServer s, Http.Call c) {
        return Http.Reply.json(s.data("labels")).header("Last-Modified", s.lastModified());
    }

    static Http.Reply symbolNames(BackendServer s, Http.Call c) {
        JsonObject symbols = s.data("symbols");
        JsonObject byMarket = new JsonObject();
        for (Object item : symbols.arr("symbols")) {
            JsonObject symbol = (JsonObject) item;
            JsonArray list = byMarket.containsKey(symbol.str("lmi")) ? byMarket.arr(symbol.str("lmi")) : new JsonArray();
            byMarket.put(symbol.str("lmi"), list.with(definition(symbol)));
        }
        JsonObject doc = new JsonObject().with("v", symbols.get("symbolsVersion")).with("m", symbols.get("searchMarkets")).with("s", byMarket);
        return Http.Reply.xor(doc).header("Last-Modified", s.lastModified());
    }

    /** Fields a Symbol reads from JSON; mobile, historical and cloud code are the same here. */
    static JsonObject definition(JsonObject symbol) {
        JsonObject d = new JsonObject().with("cod", symbol.str("cod")).with("gro", symbol.str("gro")).with("dco", symbol.get("dco"))
                .with("tke", symbol.str("tke")).with("cl2", symbol.str("tke")).with("cl3", symbol.str("tke")).with("def", symbol.str("def"));
        if (symbol.containsKey("ser")) d.put("ser", symbol.str("ser"));
        return d;
    }

    private static JsonArray definitions(BackendServer s, JsonArray codes) {
        JsonArray list = new JsonArray();
        for (Object code : codes) {
            JsonObject symbol = find(s, String.valueOf(code));
            if (symbol != null) {
                JsonObject quote = quote(s, symbol);
                list.add(definition(symbol).with("lmi", symbol.str("lmi")).with("las", quote.str("las")).with("pdd", quote.str("pdd")));
            }
        }
        return list;
    }

    /** Symbol by mobile/cloud code, or by code. */
    static JsonObject find(BackendServer s, String code) {
        for (Object item : s.data("symbols").arr("symbols")) {
            JsonObject symbol = (JsonObject) item;
            if (symbol.str("tke").equals(code) || symbol.str("cod").equals(code)) return symbol;
        }
        return null;
    }

    static JsonArray bars(BackendServer s, JsonObject symbol) {
        return s.data("history").arr(symbol.str("tke"));
    }

    static long dayMillis(String isoDate) {
        return LocalDate.parse(isoDate).atStartOfDay(BackendServer.ISTANBUL).toInstant().toEpochMilli();
    }

    /**
     * Price fields of a symbol, read off its last two daily bars: last, previous close, open,
     * high, low, volume, change and percent change, bid/ask one price step apart. Texts use the
     * Turkish number format the app parses.
     */
    static JsonObject quote(BackendServer s, JsonObject symbol) {
        JsonArray bars = bars(s, symbol);
        JsonArray last = bars.arr(bars.size() - 1);
        double pcl = bars.size() > 1 ? bars.arr(bars.size() - 2).num(4) : last.num(1);
        double las = last.num(4);
        int dco = symbol.integer("dco");
        double vol = last.num(5);
        double step = step(symbol, las);
        JsonObject q = new JsonObject();
        q.put("las", BackendServer.formatTR(las, dco));
        q.put("pcl", BackendServer.formatTR(pcl, dco));
        q.put("ope", BackendServer.formatTR(last.num(1), dco));
        q.put("hig", BackendServer.formatTR(last.num(2), dco));
        q.put("low", BackendServer.formatTR(last.num(3), dco));
        q.put("ddi", BackendServer.formatTR(las - pcl, dco));
        q.put("pdd", BackendServer.formatTR(pcl == 0 ? 0 : (las - pcl) / pcl * 100, 2));
        boolean index = symbol.str("gro").equals("001");
        q.put("buy", index ? "-" : BackendServer.formatTR(las - (symbol.str("gro").equals("4") ? step : 0), dco));
        q.put("sel", index ? "-" : BackendServer.formatTR(las + step, dco));
        q.put("vol", vol > 0 ? BackendServer.formatTR(vol, 0) : "-");
        q.put("hac", vol > 0 ? BackendServer.formatTR(vol * (last.num(2) + last.num(3) + las) / 3, 0) : "-");
        q.put("aof", BackendServer.formatTR((last.num(2) + last.num(3) + las) / 3, dco));
        q.put("clo", symbol.str("clo"));
        q.put("rtp", symbol.bool("rtp"));
        return q;
    }

    /** BIST price step for stocks; a small spread for currencies and gold. */
    static double step(JsonObject symbol, double price) {
        if (symbol.str("gro").equals("4")) return Math.max(Math.pow(10, -symbol.integer("dco")), Math.round(price * 5) / 10000.0);
        double[][] steps = {{20, 0.01}, {50, 0.02}, {100, 0.05}, {250, 0.10}, {500, 0.25}, {1000, 0.50}, {2500, 1.00}};
        for (double[] limit : steps) {
            if (price < limit[0]) return limit[1];
        }
        return 2.50;
    }

    /** One list row: the symbol's codes, the always-sent price fields and the fields asked. */
    private static JsonObject row(BackendServer s, JsonObject symbol, String fields) {
        JsonObject quote = quote(s, symbol);
        JsonObject row = definition(symbol);
        for (String key : List.of("las", "pdd", "ddi", "clo", "rtp")) row.put(key, quote.get(key));
        for (String field : fields.split(",")) {
            if (quote.containsKey(field)) row.put(field, quote.get(field));
        }
        return row;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static Http.Reply symbolsByName(BackendServer s, Http.Call c) {
        JsonArray rows = new JsonArray();
        for (String code : c.param("stcs").split("~")) {
            String mobileCode = code.contains("|") ? code.substring(code.indexOf('|') + 1) : code;
            JsonObject symbol = find(s, mobileCode);
            if (symbol != null) rows.add(row(s, symbol, c.param("fields")));
        }
        return Http.Reply.xor(new JsonObject().with("z", now()).with("l", rows));
    }

    /**
     * Symbols of the market's groups; a market with "sort" lists them by that field ("order"
     * desc or asc), keeping only those whose change has the given "sign".
     */
    static Http.Reply symbolsByMarket(BackendServer s, Http.Call c) {
        JsonObject market = null;
        for (Object item : s.data("settings").arr("marketlist")) {
            if (((JsonObject) item).str("num").equals(c.param("market"))) market = (JsonObject) item;
        }
        JsonArray rows = new JsonArray();
        if (market != null) {
            List<JsonObject> symbols = new ArrayList<>();
            for (Object item : s.data("symbols").arr("symbols")) {
                JsonObject symbol = (JsonObject) item;
                if (!market.arr("groups").contains(symbol.str("gro"))) continue;
                double change = change(s, symbol);
                if (market.integer("sign") > 0 && change <= 0 || market.integer("sign") < 0 && change >= 0) continue;
                symbols.add(symbol);
            }
            if (market.containsKey("sort")) {
                String key = market.str("sort");
                Comparator<JsonObject> order = Comparator.comparingDouble(sym -> key.equals("vol") ? lastBar(s, sym).num(5) : change(s, sym));
                symbols.sort("desc".equals(market.str("order")) ? order.reversed() : order);
            }
            int limit = c.param("limit").isEmpty() ? 0 : Integer.parseInt(c.param("limit"));
            for (JsonObject symbol : symbols) {
                if (limit > 0 && rows.size() >= limit) break;
                rows.add(row(s, symbol, c.param("fields")));
            }
        }
        return Http.Reply.xor(new JsonObject().with("z", now()).with("l", rows));
    }

    private static JsonArray lastBar(BackendServer s, JsonObject symbol) {
        JsonArray bars = bars(s, symbol);
        return bars.arr(bars.size() - 1);
    }

    private static double change(BackendServer s, JsonObject symbol) {
        JsonArray bars = bars(s, symbol);
        double pcl = bars.arr(bars.size() - 2).num(4);
        return (bars.arr(bars.size() - 1).num(4) - pcl) / pcl * 100;
    }

    /** Module permissions: the base set with the given overrides merged per module. */
    static JsonObject permissions(BackendServer s, JsonObject overrides) {
        JsonObject merged = new JsonObject();
        JsonObject base = s.data("groups").obj("basePermissions");
        for (String module : base.keySet()) {
            JsonObject permission = new JsonObject();
            permission.putAll(base.obj(module));
            if (overrides != null && overrides.obj(module) != null) permission.putAll(overrides.obj(module));
            merged.put(module, permission);
        }
        return merged;
    }

    static Http.Reply symbolDetail(BackendServer s, Http.Call c) {
        String code = c.param("symbol");
        JsonObject symbol = find(s, code.contains("|") ? code.substring(code.indexOf('|') + 1) : code);
        if (symbol == null) {
            return Http.Reply.xor(new JsonObject().with("error", new JsonObject().with("eco", "1").with("eme", "Sembol bulunamadı: " + code)).with("d", new JsonArray()));
        }
        JsonObject group = s.data("groups").obj("groups").obj(symbol.str("gro"));
        JsonObject quote = quote(s, symbol);
        JsonObject doc = definition(symbol);
        doc.put("error", new JsonObject().with("eco", "0").with("eme", ""));
        doc.putAll(quote);
        doc.put("sco", "1");
        doc.put("lla", "% Fark");
        JsonArray sections = new JsonArray();
        for (Object item : group.arr("sections")) {
            sections.add(section(quote, (JsonObject) item));
        }
        doc.put("d", sections);
        if (group.obj("belowGraph") != null) doc.put("belowgraph", section(quote, group.obj("belowGraph")));
        doc.put("graph", new JsonObject().with("del", symbol.bool("rtp") ? "0" : "1"));
        doc.put("permissions", permissions(s, group.obj("permissions")));
        doc.put("licenseDesc", new JsonObject().with("desc", group.str("licenseDesc")));
        doc.put("newsTypes", group.arr("newsTypes"));
        return Http.Reply.xor(doc);
    }

    /** A detail section: its title, subtitle and the quote values of its keys. */
    private static JsonObject section(JsonObject quote, JsonObject spec) {
        JsonObject values = new JsonObject();
        for (Object key : spec.arr("keys")) values.put((String) key, quote.get((String) key));
        String subTitle = spec.str("subTitle").replace("{clo}", quote.str("clo"));
        return new JsonObject().with("title", spec.str("title")).with("subtitle", subTitle).with("data", values);
    }

    static Http.Reply checkStatus(BackendServer s, Http.Call c) {
        JsonObject appInfo = s.data("appinfo");
        ZonedDateTime now = ZonedDateTime.now(BackendServer.ISTANBUL);
        JsonObject permissions = permissions(s, s.data("groups").obj("portalPermissions"));
        permissions.put("licenses", s.data("groups").obj("licenses"));
        JsonObject doc = new JsonObject();
        doc.put("infolist", new JsonObject().with("licenseDesc", appInfo.str("licenseDesc")));
        doc.put("permissions", permissions);
        doc.put("serverTime", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        doc.put("imkbTime", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        doc.put("isSecondSession", now.getHour() >= 14);
        doc.put("extras", new JsonObject().with("mynetAds", s.data("settings").obj("mynetAds")));
        doc.put("isShowMads", appInfo.str("showMads"));
        doc.put("showFSBanner", appInfo.str("showFSBanner"));
        if ("1".equals(c.param("message"))) {
            JsonObject template = new JsonObject();
            for (String key : List.of("iscontinue", "link", "message", "messageBtnLbl", "linkBtnLbl", "introWebURL")) {
                if (appInfo.containsKey(key)) template.put(key, appInfo.get(key));
            }
            doc.put("messageTemplate", template);
        }
        return Http.Reply.xor(doc);
    }

    /**
     * vertx/depth/CODE: five bid (b1..) and ask (a1..) levels one price step apart from the
     * symbol's bid/ask; vertx/trades/CODE: its latest trades. Sizes follow the symbol's volume.
     * 401 when the symbol's group grants no depth permission; 304 when the caller's
     * If-Modified-Since is the data's Last-Modified (the app adds every trade list it is given).
     */
    static Http.Reply depth(BackendServer s, Http.Call c) {
        JsonObject symbol = find(s, c.segment(2));
        if (symbol == null) return Http.Reply.xor(404, new JsonObject().with("error", "unknown symbol"));
        JsonObject granted = permissions(s, s.data("groups").obj("groups").obj(symbol.str("gro")).obj("permissions"));
        if (!List.of("depth", "depth1P", "depth2").stream().anyMatch(name -> granted.obj(name).bool("permitted"))) {
            return Http.Reply.xor(401, new JsonObject().with("error", "not permitted"));
        }
        if (s.lastModified().equals(c.header("If-Modified-Since"))) return new Http.Reply(304, "application/octet-stream", new byte[0]);
        JsonArray bar = lastBar(s, symbol);
        double las = bar.num(4);
        double step = step(symbol, las);
        double lotBase = Math.max(1000, bar.num(5) / 4000);
        Random random = new Random(symbol.str("tke").hashCode());
        boolean traded = symbol.str("gro").equals("000");
        if (c.segment(1).equals("depth")) {
            JsonObject levels = new JsonObject();
            for (int i = 1; traded && i <= 5; i++) {
                levels.put("b" + i, level(las - (i - 1) * step, random, lotBase, symbol.str("clo")));
                levels.put("a" + i, level(las + i * step, random, lotBase, symbol.str("clo")));
            }
            return Http.Reply.xor(levels).header("Last-Modified", s.lastModified());
        }
        if (!c.segment(1).equals("trades")) return null;
        JsonArray trades = new JsonArray();
        JsonArray brokers = s.data("brokers").arr("brokers");
        int seconds = java.time.LocalTime.parse(symbol.str("clo")).toSecondOfDay();
        for (int i = 0; traded && i < 12; i++) {
            boolean buy = random.nextBoolean();
            trades.add(new JsonObject()
                    .with("clo", java.time.LocalTime.ofSecondOfDay(seconds).toString())
                    .with("pri", BackendServer.formatTR(buy ? las + step : las, symbol.integer("dco")))
                    .with("amo", String.valueOf((long) (lotBase * (0.05 + random.nextDouble()) / 10)))
                    .with("dir", buy ? "A" : "S")
                    .with("buc", brokers.obj(random.nextInt(brokers.size())).str("code"))
                    .with("sec", brokers.obj(random.nextInt(brokers.size())).str("code")));
            seconds -= 5 + random.nextInt(40);
        }
        return Http.Reply.xor(trades).header("Last-Modified", s.lastModified());
    }

    private static JsonObject level(double price, Random random, double lotBase, String time) {
        return new JsonObject().with("pr", Math.round(price * 10000) / 10000.0).with("qt", 5L + random.nextInt(120))
                .with("am", (long) (lotBase * (0.2 + random.nextDouble()))).with("cl", time);
    }

    /** definition/broker/search?status=S: the brokers with that status. */
    static Http.Reply brokers(BackendServer s, Http.Call c) {
        JsonArray result = new JsonArray();
        for (Object item : s.data("brokers").arr("brokers")) {
            if (c.param("status").isEmpty() || ((JsonObject) item).str("status").equalsIgnoreCase(c.param("status"))) result.add(item);
        }
        return Http.Reply.json(result);
    }

    static String istanbulTime(long millis, String pattern) {
        return DateTimeFormatter.ofPattern(pattern, java.util.Locale.ENGLISH).format(Instant.ofEpochMilli(millis).atZone(BackendServer.ISTANBUL));
    }
}
