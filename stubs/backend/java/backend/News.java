// Stand-in for the app's backend: news list, news content, RSS feeds with their images, and the web pages the app opens.
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class News {

    private News() {
    }

    static long publishDate(JsonObject item) {
        return LocalDateTime.parse(item.str("date")).atZone(BackendServer.ISTANBUL).toInstant().toEpochMilli();
    }

    /**
     * mobile/news: for each source asked, its newest entries (at most "last") that match the tags
     * ("or": any tag, "all": every tag; tags match an entry's categories and related stocks) and
     * lie after "gt" / before "lt"; all of them newest first.
     */
    static Http.Reply news(BackendServer s, Http.Call c) {
        if (c.segment(2).equals("content")) return content(s, c);
        int last = c.param("last").isEmpty() ? 15 : Integer.parseInt(c.param("last"));
        long gt = c.param("gt").isEmpty() ? Long.MIN_VALUE : Long.parseLong(c.param("gt"));
        long lt = c.param("lt").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.param("lt"));
        List<String> tags = c.all("tag");
        boolean all = "all".equals(c.param("tagOp"));
        List<JsonObject> items = new ArrayList<>();
        for (Object o : s.data("news").arr("items")) items.add((JsonObject) o);
        items.sort((a, b) -> Long.compare(publishDate(b), publishDate(a)));
        List<JsonObject> found = new ArrayList<>();
        for (String source : c.all("source")) {
            int count = 0;
            for (JsonObject item : items) {
                if (count >= last || !item.str("source").equals(source)) continue;
                long date = publishDate(item);
                if (date <= gt || date >= lt || !matches(item, tags, all) || found.contains(item)) continue;
                found.add(item);
                count++;
            }
        }
        found.sort((a, b) -> Long.compare(publishDate(b), publishDate(a)));
        JsonArray result = new JsonArray();
        for (JsonObject item : found) {
            JsonObject entry = new JsonObject().with("_id", item.str("id")).with("source", item.str("source")).with("sourceRef", item.str("id"))
                    .with("header", item.str("header")).with("summary", item.str("summary"))
                    .with("content", c.base + "mobile/news/content/" + item.str("id")).with("publishDate", publishDate(item))
                    .with("tag", item.arr("tags")).with("relatedStock", item.arr("relatedStock"))
                    .with("createdBy", "").with("attachments", new JsonArray());
            if (item.obj("sender") != null) entry.put("sender", item.obj("sender"));
            result.add(entry);
        }
        return Http.Reply.xor(result);
    }

    private static boolean matches(JsonObject item, List<String> tags, boolean all) {
        if (tags.isEmpty()) return true;
        List<Object> own = new ArrayList<>(item.arr("tags"));
        own.addAll(item.arr("relatedStock"));
        for (String tag : tags) {
            boolean has = own.contains(tag);
            if (all && !has) return false;
            if (!all && has) return true;
        }
        return all;
    }

    /** mobile/news/content/ID: the entry as an HTML page; the app swaps in the stylesheet URL. */
    private static Http.Reply content(BackendServer s, Http.Call c) {
        for (Object o : s.data("news").arr("items")) {
            JsonObject item = (JsonObject) o;
            if (item.str("id").equals(c.segment(3))) {
                StringBuilder body = new StringBuilder("<h1>").append(html(item.str("header"))).append("</h1>");
                for (Object paragraph : item.arr("body")) body.append("<p>").append(html((String) paragraph)).append("</p>");
                return page(item.str("header"), "mirovel_custom.css", body.toString());
            }
        }
        return Http.Reply.text(404, "text/html", "<html><body>Haber bulunamadı</body></html>");
    }

    static Http.Reply web(BackendServer s, Http.Call c) {
        String area = c.segment(0), name = c.segment(1);
        if (area.equals("rss")) return rss(s, c, name.replace(".xml", ""));
        if (area.equals("img")) return image(c.segment(2));
        if (area.equals("cdn")) {
            return Http.Reply.text(200, "text/css", "body{font-family:sans-serif;margin:12px;color:#222}h1{font-size:20px}"
                    + "table{width:100%;border-collapse:collapse}td,th{padding:6px;border-bottom:1px solid #ddd;text-align:right}"
                    + "td:first-child,th:first-child{text-align:left}.up{color:#2e7d32}.down{color:#c62828}");
        }
        String css = s.url(c, "cdnURL") + "css/style.css";
        switch (name) {
            case "currency":
                return page("Döviz", css, priceTable(s, "DOVIZ"));
            case "gold":
                return page("Altın", css, priceTable(s, "ALTIN"));
            case "comments":
                return comments(s, c, css);
            case "article":
                return article(s, c, css);
            default:
                JsonObject text = s.data("settings").obj("pages").obj(name);
                if (text == null) return null;
                StringBuilder body = new StringBuilder("<h1>").append(html(text.str("title"))).append("</h1>");
                for (Object paragraph : text.arr("body")) body.append("<p>").append(html((String) paragraph)).append("</p>");
                return page(text.str("title"), css, body.toString());
        }
    }

    /** Bid, ask and change of the symbols of one search market. */
    private static String priceTable(BackendServer s, String market) {
        StringBuilder table = new StringBuilder("<table><tr><th>Sembol</th><th>Alış</th><th>Satış</th><th>% Fark</th><th>Saat</th></tr>");
        for (Object o : s.data("symbols").arr("symbols")) {
            JsonObject symbol = (JsonObject) o;
            if (!symbol.str("lmi").equals(market)) continue;
            JsonObject quote = Portal.quote(s, symbol);
            String direction = quote.str("pdd").startsWith("-") ? "down" : "up";
            String name = s.data("labels").obj(symbol.str("cod") + "-desc") != null ? s.data("labels").obj(symbol.str("cod") + "-desc").str("TR") : symbol.str("def");
            table.append("<tr><td>").append(html(name)).append("</td><td>").append(quote.str("buy")).append("</td><td>").append(quote.str("sel"))
                    .append("</td><td class=\"").append(direction).append("\">%").append(quote.str("pdd")).append("</td><td>").append(quote.str("clo")).append("</td></tr>");
        }
        return table.append("</table>").toString();
    }

    /** web/comments?ticker=CODE: the symbol's price and the comments stored for it. */
    private static Http.Reply comments(BackendServer s, Http.Call c, String css) {
        JsonObject symbol = Portal.find(s, c.param("ticker"));
        if (symbol == null) return Http.Reply.text(404, "text/html", "<html><body>Sembol bulunamadı</body></html>");
        JsonObject quote = Portal.quote(s, symbol);
        StringBuilder body = new StringBuilder("<h1>").append(html(symbol.str("cod"))).append(" - ").append(html(symbol.str("def")))
                .append("</h1><p>Son: ").append(quote.str("las")).append(" (%").append(quote.str("pdd")).append(")</p>");
        JsonArray list = s.data("news").obj("comments").arr(symbol.str("cod"));
        if (list.isEmpty()) body.append("<p>Bu hisse için henüz yorum yok.</p>");
        for (Object o : list) {
            JsonObject comment = (JsonObject) o;
            body.append("<p><b>").append(html(comment.str("user"))).append("</b> ").append(html(comment.str("date")))
                    .append("<br>").append(html(comment.str("text"))).append("</p>");
        }
        return page("Yorumlar", css, body.toString());
    }

    /** web/article/FEED/ID: one RSS item as a page. */
    private static Http.Reply article(BackendServer s, Http.Call c, String css) {
        JsonObject feed = s.data("rss").obj(c.segment(2));
        if (feed == null) return null;
        for (Object o : feed.arr("items")) {
            JsonObject item = (JsonObject) o;
            if (item.str("id").equals(c.segment(3))) {
                StringBuilder body = new StringBuilder("<h1>").append(html(item.str("title"))).append("</h1>");
                if (item.containsKey("author")) body.append("<p><i>").append(html(item.str("author"))).append("</i></p>");
                for (Object paragraph : item.arr("body")) body.append("<p>").append(html((String) paragraph)).append("</p>");
                return page(item.str("title"), css, body.toString());
            }
        }
        return null;
    }

    /** rss/NAME.xml: RSS 2.0 of the feed's items, newest first; each item has a link and an ipimage. */
    private static Http.Reply rss(BackendServer s, Http.Call c, String name) {
        JsonObject feed = s.data("rss").obj(name);
        if (feed == null) return null;
        List<JsonObject> items = new ArrayList<>();
        for (Object o : feed.arr("items")) items.add((JsonObject) o);
        items.sort((a, b) -> Long.compare(publishDate(b), publishDate(a)));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\">\n<channel>\n");
        xml.append("<title>").append(html(feed.str("title"))).append("</title>\n<link>").append(c.base).append("rss/").append(name).append(".xml</link>\n<description>")
                .append(html(feed.str("description"))).append("</description>\n<language>tr</language>\n");
        for (JsonObject item : items) {
            StringBuilder content = new StringBuilder();
            for (Object paragraph : item.arr("body")) content.append("<p>").append(paragraph).append("</p>");
            xml.append("<item>\n<title>").append(html(item.str("title"))).append("</title>\n<link>").append(c.base).append("web/article/").append(name).append('/').append(item.str("id"))
                    .append("</link>\n<guid>").append(name).append('-').append(item.str("id")).append("</guid>\n<pubDate>")
                    .append(Portal.istanbulTime(publishDate(item), "EEE, dd MMM yyyy HH:mm:ss Z")).append("</pubDate>\n<description>").append(html(item.str("description")))
                    .append("</description>\n<content:encoded><![CDATA[").append(content).append("]]></content:encoded>\n<ipimage>").append(c.base).append("img/")
                    .append(name).append('/').append(item.str("id")).append(".png</ipimage>\n</item>\n");
        }
        xml.append("</channel>\n</rss>\n");
        return Http.Reply.text(200, "application/rss+xml", xml.toString());
    }

    /** img/FEED/ID.png: a small square picture whose colour follows the id. */
    private static Http.Reply image(String id) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.fillOval(20, 12, 24, 24);
        g.fillRect(12, 40, 40, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Http.Reply(200, "image/png", out.toByteArray());
    }

    private static Http.Reply page(String title, String css, String body) {
        return Http.Reply.text(200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title)
                + "</title><link rel=\"stylesheet\" href=\"" + css + "\"></head><body>" + body + "</body></html>");
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
