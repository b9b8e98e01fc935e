// Part of the stand-in shop server (see StubServer): the catalogue endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in's catalogue (home refresh, paging, share catalogue, short links) endpoints. */
final class CatalogueApi extends StubServer.Area {

    /** Short code -> the long link it stands for, as the shortener handed them out. */
    private Map<String, String> shortLinks;

    CatalogueApi(StubServer server) {
        super(server);
    }

    @Override
    void reset() {
        shortLinks = new LinkedHashMap<>();
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        switch (req.path) {
            case "orders/deleteorder": return deleteFromCart(session, body);
            case "products/shareCatalog": return catalogue(form(req.body).getOrDefault("unit_key", ""));
            case "url/shortener": return shorten(req.param("q"));
            default: return null;
        }
    }

    /** Takes the product out of the caller's server cart (the app sends qty 0 when the last unit goes). */
    private JsonObject deleteFromCart(JsonObject session, JsonObject b) {
        JsonObject u = session == null ? null : server.users.get(StubServer.str(session, "mobile"));
        if (u == null) {
            return StubServer.fail("Session Expired.");
        }
        String product = StubServer.str(b, "productid");
        JsonArray cart = StubServer.list(u, "cart"), kept = new JsonArray();
        for (JsonElement line : cart) {
            if (!StubServer.str(line.getAsJsonObject(), "productid").equals(product)) {
                kept.add(line);
            }
        }
        if (kept.size() == cart.size()) {
            return StubServer.fail("Item not in cart");
        }
        u.add("cart", kept);
        return StubServer.ok("Item deleted successfully");
    }

    /** A one-page PDF listing the store's products with their prices. */
    private Object catalogue(String store) {
        JsonObject s = server.stores().getAsJsonObject(store);
        if (s == null) {
            return StubServer.fail("Invalid store");
        }
        List<String> lines = new ArrayList<>();
        lines.add(StubServer.str(s, "storename") + " - Product Catalog");
        for (JsonElement i : server.items()) {
            JsonObject item = i.getAsJsonObject();
            if (item.get("display_in_app").getAsInt() != 0) {
                lines.add(StubServer.str(item, "itemcode") + "  " + StubServer.str(item, "itemname") + "  Rs. "
                        + StubServer.str(item, "price"));
            }
        }
        return new StubServer.Raw("application/pdf", pdf(lines));
    }

    /** Hands out a short link for the long one; the same long link keeps its code. */
    private JsonObject shorten(String url) {
        if (url.isEmpty()) {
            return StubServer.fail("Missing url");
        }
        String code = null;
        for (Map.Entry<String, String> e : shortLinks.entrySet()) {
            if (e.getValue().equals(url)) {
                code = e.getKey();
            }
        }
        if (code == null) {
            code = Integer.toString(1000 + shortLinks.size(), 36);
            shortLinks.put(code, url);
        }
        JsonObject data = new JsonObject();
        data.addProperty("short_url", "https://live-store.example/s/" + code);
        data.addProperty("long_url", url);
        return StubServer.put(StubServer.ok("Short url"), "data", data);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    /** The plainest PDF: one page, the lines in Helvetica, with its cross-reference table. */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[()\\\\]", "\\\\$0").replaceAll("[^ -~]", "?")).append(") '\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }
}
