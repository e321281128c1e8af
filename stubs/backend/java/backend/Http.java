// Stand-in for the app's backend: one request as the app sends it and one answer as the app reads it.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {

    private Http() {
    }

    /**
     * Method, decoded path segments, query and form fields (repeated names kept), body and
     * headers of one request, plus the base URL the app used to reach this server.
     */
    static final class Call {
        final String method;
        final String path;
        final List<String> segments;
        final String rawQuery;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final String body;
        final String base;
        private final HttpExchange exchange;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            path = decode(rawPath);
            segments = new ArrayList<>();
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) segments.add(decode(s));
            }
            rawQuery = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
            addFields(rawQuery);
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = header("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                addFields(body);
            }
            String host = header("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? "" : values.get(0);
        }

        List<String> all(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        /** Segment i counted from the first path segment, or "" when absent. */
        String segment(int i) {
            return i < segments.size() ? segments.get(i) : "";
        }

        /** Value that follows the segment name in a REST path like .../code/GARAN/period/1440. */
        String pathValue(String name) {
            int i = segments.indexOf(name);
            return i >= 0 && i + 1 < segments.size() ? segments.get(i + 1) : "";
        }

        JsonObject jsonBody() {
            return body.trim().isEmpty() ? new JsonObject() : Json.parseObject(body);
        }

        private void addFields(String encoded) {
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        static String decode(String text) {
            try {
                return URLDecoder.decode(text, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return text;
            }
        }
    }

    /** Status, type, body bytes and extra headers of one answer. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.US_ASCII));
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        /**
         * Answer of a mobile-server request type: the JSON bytes each XOR 1, which
         * MobileServerInput.getData turns back before taking the outermost braces.
         */
        static Reply xor(int status, Object value) {
            byte[] bytes = Json.write(value).getBytes(StandardCharsets.US_ASCII);
            byte[] encoded = Arrays.copyOf(bytes, bytes.length);
            for (int i = 0; i < encoded.length; i++) {
                encoded[i] = (byte) (encoded[i] ^ 1);
            }
            return new Reply(status, "application/octet-stream", encoded);
        }

        static Reply xor(Object value) {
            return xor(200, value);
        }

        static Reply text(int status, String contentType, String text) {
            return new Reply(status, contentType + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            return json(status, new JsonObject().with("error", message));
        }
    }
}
