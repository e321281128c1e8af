// Stand-in for the app's backend: the historical service (intraday and period bars, indicators) and the economic calendar.
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Charts {

    private Charts() {
    }

    private static final DateTimeFormatter SERVICE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** Session of the derived intraday bars, minutes after midnight. */
    private static final int SESSION_OPEN = 10 * 60;
    private static final int SESSION_MINUTES = 8 * 60;

    /**
     * cloud/historical-service/intraday/.../code/C/period/P/(last/N | from/F/to/T)?f=..: bars of
     * the period as objects with the fields asked (d in epoch milliseconds).
     * cloud/historical-service/indicator/code/C/.../period/P/...?SMA=per:14&...: bars as
     * {"e": bar, "r": {query: values}} with each indicator computed from the symbol's closes.
     */
    static Http.Reply graph(BackendServer s, Http.Call c) {
        JsonObject symbol = Portal.find(s, c.pathValue("code"));
        if (symbol == null) return Http.Reply.error(404, "unknown symbol");
        List<double[]> bars = convert(s, bars(s, symbol, c.pathValue("period")), c.param("cur"));
        int[] range = range(bars, c);
        int digits = symbol.integer("dco");
        JsonArray out = new JsonArray();
        if (c.segment(2).equals("intraday")) {
            List<String> fields = c.all("f").isEmpty() ? List.of("d", "o", "h", "l", "c", "v") : c.all("f");
            for (int i = range[0]; i < range[1]; i++) {
                out.add(bar(bars.get(i), fields, digits));
            }
            return Http.Reply.json(out);
        }
        if (!c.segment(2).equals("indicator")) return null;
        Map<String, Map<String, double[]>> results = new LinkedHashMap<>();
        for (String part : c.rawQuery.split("&")) {
            String query = Http.Call.decode(part);
            int eq = query.indexOf('=');
            if (eq <= 0 || query.startsWith("cur=")) continue;
            Map<String, Double> params = new LinkedHashMap<>();
            for (String pair : query.substring(eq + 1).split("-")) {
                String[] kv = pair.split(":");
                if (kv.length == 2) params.put(kv[0], Double.parseDouble(kv[1]));
            }
            Map<String, double[]> values = Indicators.compute(query.substring(0, eq), params, bars);
            if (values != null) results.put(query, values);
        }
        for (int i = range[0]; i < range[1]; i++) {
            JsonObject e = bar(bars.get(i), List.of("d", "o", "h", "l", "c", "v"), digits);
            e.put("a", Math.round(bars.get(i)[5] * bars.get(i)[4]));
            JsonObject r = new JsonObject();
            for (Map.Entry<String, Map<String, double[]>> result : results.entrySet()) {
                JsonObject values = new JsonObject();
                for (Map.Entry<String, double[]> line : result.getValue().entrySet()) {
                    if (!Double.isNaN(line.getValue()[i])) values.put(line.getKey(), round(line.getValue()[i], 4));
                }
                if (!values.isEmpty()) r.put(result.getKey(), values);
            }
            out.add(new JsonObject().with("e", e).with("r", r));
        }
        return Http.Reply.json(out);
    }

    private static JsonObject bar(double[] bar, List<String> fields, int digits) {
        JsonObject o = new JsonObject();
        for (String field : fields) {
            int index = "dohlcv".indexOf(field);
            if (index == 0) o.put("d", (long) bar[0]);
            else if (index == 5) o.put("v", (long) bar[5]);
            else if (index > 0) o.put(field, round(bar[index], digits));
        }
        return o;
    }

    static double round(double value, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(value * f) / f;
    }

    /** [first, end) of the bars asked: the last N, or those whose time falls in from..to. */
    private static int[] range(List<double[]> bars, Http.Call c) {
        if (!c.pathValue("last").isEmpty()) {
            int last = Integer.parseInt(c.pathValue("last"));
            return new int[]{Math.max(0, bars.size() - last), bars.size()};
        }
        long from = c.pathValue("from").isEmpty() ? Long.MIN_VALUE : serviceTime(c.pathValue("from"));
        long to = c.pathValue("to").isEmpty() ? Long.MAX_VALUE : serviceTime(c.pathValue("to"));
        int first = 0;
        while (first < bars.size() && bars.get(first)[0] < from) first++;
        int end = first;
        while (end < bars.size() && bars.get(end)[0] <= to) end++;
        return new int[]{first, end};
    }

    static long serviceTime(String text) {
        return LocalDateTime.parse(text, SERVICE_TIME).atZone(BackendServer.ISTANBUL).toInstant().toEpochMilli();
    }

    /** Daily bars {d, o, h, l, c, v} from the symbol's history. */
    static List<double[]> daily(BackendServer s, JsonObject symbol) {
        List<double[]> bars = new ArrayList<>();
        for (Object item : Portal.bars(s, symbol)) {
            JsonArray row = (JsonArray) item;
            bars.add(new double[]{Portal.dayMillis((String) row.get(0)), row.num(1), row.num(2), row.num(3), row.num(4), row.num(5)});
        }
        return bars;
    }

    /**
     * Daily bars for 1440, weekly/monthly/yearly (w, m, y) bars merged from them, and minute bars
     * (1, 5, 30, 60) of the last day drawn from its open through its low and high to its close.
     */
    static List<double[]> bars(BackendServer s, JsonObject symbol, String period) {
        List<double[]> daily = daily(s, symbol);
        switch (period) {
            case "1440":
            case "":
                return daily;
            case "w":
            case "m":
            case "y":
                List<double[]> merged = new ArrayList<>();
                long key = Long.MIN_VALUE;
                for (double[] day : daily) {
                    LocalDate date = Instant.ofEpochMilli((long) day[0]).atZone(BackendServer.ISTANBUL).toLocalDate();
                    long dayKey = period.equals("w") ? date.get(IsoFields.WEEK_BASED_YEAR) * 100L + date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                            : period.equals("m") ? date.getYear() * 100L + date.getMonthValue() : date.getYear();
                    if (dayKey != key) {
                        merged.add(day.clone());
                        key = dayKey;
                    } else {
                        double[] bar = merged.get(merged.size() - 1);
                        bar[2] = Math.max(bar[2], day[2]);
                        bar[3] = Math.min(bar[3], day[3]);
                        bar[4] = day[4];
                        bar[5] += day[5];
                    }
                }
                return merged;
            default:
                // Unlike a historical service that answers with recorded minute bars, this stub
                // makes every intraday period (1, 5, 30, 60 or any other number) from the symbol's
                // last daily bar alone, so earlier days never appear in intraday answers.
                return intraday(daily.get(daily.size() - 1), Integer.parseInt(period));
        }
    }

    /**
     * The bars here are made up, not traded. They run evenly across a fixed 10:00 session of 480
     * minutes and follow open, then high or low, then the other extreme, then close, with a sine
     * wiggle added. Volume is the day's volume split evenly, so a 60-minute period gives 8 bars
     * each holding an eighth of it.
     */
    private static List<double[]> intraday(double[] day, int minutes) {
        double open = day[1], high = day[2], low = day[3], close = day[4];
        boolean down = close < open;
        double[] path = {open, down ? high : low, down ? low : high, close};
        int count = Math.max(1, SESSION_MINUTES / Math.max(1, minutes));
        List<double[]> bars = new ArrayList<>();
        double previous = open;
        for (int i = 0; i < count; i++) {
            double t = (i + 1) / (double) count * 3;
            int leg = Math.min(2, (int) t);
            double price = path[leg] + (path[leg + 1] - path[leg]) * (t - leg);
            double wiggle = (high - low) * 0.05 * Math.sin(i * 1.7);
            double barClose = i == count - 1 ? close : Math.max(low, Math.min(high, price + wiggle));
            double barHigh = Math.min(high, Math.max(previous, barClose) + (high - low) * 0.02);
            double barLow = Math.max(low, Math.min(previous, barClose) - (high - low) * 0.02);
            bars.add(new double[]{day[0] + (SESSION_OPEN + (long) i * minutes) * 60_000L, previous, barHigh, barLow, barClose, Math.floor(day[5] / count)});
            previous = barClose;
        }
        return bars;
    }

    /** With cur=USD/TRL (or EUR/TRL) prices are divided by that symbol's close of the same day. */
    private static List<double[]> convert(BackendServer s, List<double[]> bars, String currency) {
        JsonObject rate = currency.isEmpty() ? null : Portal.find(s, currency);
        if (rate == null) return bars;
        List<double[]> rates = daily(s, rate);
        for (double[] bar : bars) {
            double divisor = rates.get(rates.size() - 1)[4];
            for (double[] r : rates) {
                if (r[0] <= bar[0]) divisor = r[4];
            }
            for (int i = 1; i <= 4; i++) bar[i] = bar[i] / divisor;
        }
        return bars;
    }

    /**
     * cloud/historical-service/calendar/from/F/to/T: the events whose day and time (tsiInt, HHmm)
     * fall in F..T, with "date" as the event day's start in epoch milliseconds.
     */
    static Http.Reply calendar(BackendServer s, Http.Call c) {
        long from = serviceTime(c.pathValue("from"));
        long to = serviceTime(c.pathValue("to"));
        List<JsonObject> events = new ArrayList<>();
        for (Object item : s.data("calendar").arr("events")) {
            JsonObject event = (JsonObject) item;
            long day = Portal.dayMillis(event.str("date"));
            long time = day + (event.integer("tsiInt") / 100 * 60L + event.integer("tsiInt") % 100) * 60_000L;
            if (time < from || time > to) continue;
            JsonObject out = new JsonObject();
            out.putAll(event);
            out.put("date", day);
            out.put("lastUpdateDate", day);
            out.put("sentDate", day);
            out.put("time", time);
            events.add(out);
        }
        events.sort((a, b) -> Long.compare((Long) a.get("time"), (Long) b.get("time")));
        JsonArray result = new JsonArray();
        for (JsonObject event : events) {
            event.remove("time");
            result.add(event);
        }
        return Http.Reply.json(result);
    }
}
