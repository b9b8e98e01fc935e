// Part of the stand-in shop server (see StubServer): the product detail endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's product detail (details, variants, freebies, reviews, distance) endpoints. Variants, freebies and
 * the seeded reviews come from stubs/seed/product.json; the reviews written through createRating are kept here.
 */
final class ProductApi extends StubServer.Area {

    private JsonObject seed;
    /** Item code -> its reviews, oldest first. */
    private Map<String, JsonArray> reviews;
    private int nextRatingId;

    ProductApi(StubServer server) {
        super(server);
    }

    @Override
    void reset() {
        seed = server.seedFile("product");
        reviews = new HashMap<>();
        nextRatingId = 1;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("reviews").entrySet()) {
            JsonArray list = e.getValue().getAsJsonArray().deepCopy();
            list.forEach(r -> nextRatingId = Math.max(nextRatingId, r.getAsJsonObject().get("rating_id").getAsInt() + 1));
            reviews.put(e.getKey(), list);
        }
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        switch (req.path) {
            case "getproductdetail":
            case "products/getProductVarient":
            case "products/freebies":
            case "products/getProductDistance":
            case "productRating/getProductReview":
            case "productRating/createRating":
                break;
            default:
                return null;
        }
        if (session == null) {
            return StubServer.fail("Session Expired.");
        }
        String code = StubServer.str(body, "productid").isEmpty() ? StubServer.str(body, "productId")
                : StubServer.str(body, "productid");
        JsonObject item = server.item(code);
        if (item == null) {
            return StubServer.fail("Product not found");
        }
        switch (req.path) {
            case "getproductdetail": return StubServer.put(StubServer.ok("Product detail"), "data", item);
            case "products/getProductVarient": return variants(code);
            case "products/freebies": return freebies(code);
            case "products/getProductDistance": return distance(session);
            case "productRating/getProductReview": return reviews(code, body);
            default: return rate(session, code, body);
        }
    }

    /** The variants of the group the item belongs to, each with its item's price and image. */
    private JsonObject variants(String code) {
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonElement> group : seed.getAsJsonObject("variants").entrySet()) {
            JsonArray members = group.getValue().getAsJsonArray();
            boolean inGroup = false;
            for (JsonElement v : members) {
                inGroup |= StubServer.str(v.getAsJsonObject(), "u_item_code").equals(code);
            }
            for (int i = 0; inGroup && i < members.size(); i++) {
                JsonObject v = members.get(i).getAsJsonObject().deepCopy();
                JsonObject member = server.item(StubServer.str(v, "u_item_code"));
                v.addProperty("group_code", group.getKey());
                v.add("image", member.get("image"));
                v.add("price", member.get("price"));
                data.add(v);
            }
        }
        return StubServer.put(StubServer.ok("Variants"), "data", data);
    }

    /** The items given free with the item, named from the catalogue. */
    private JsonObject freebies(String code) {
        JsonArray data = new JsonArray();
        for (JsonElement f : StubServer.list(seed.getAsJsonObject("freebies"), code)) {
            JsonObject gift = server.item(StubServer.str(f.getAsJsonObject(), "itemcode"));
            JsonObject d = f.getAsJsonObject().deepCopy();
            d.add("itemname", gift.get("itemname"));
            d.add("image", gift.get("image"));
            data.add(d);
        }
        return StubServer.put(StubServer.ok("Freebies"), "data", data);
    }

    /** Great-circle distance in km, one decimal, from the session's store to the user's default delivery address. */
    private JsonObject distance(JsonObject session) {
        JsonObject store = seed.getAsJsonObject("storeLocations").getAsJsonObject(StubServer.str(session, "store"));
        JsonObject home = null;
        for (JsonElement a : StubServer.list(server.users.get(StubServer.str(session, "mobile")), "addresses")) {
            if (a.getAsJsonObject().has("is_default") && a.getAsJsonObject().get("is_default").getAsBoolean()
                    && !StubServer.str(a.getAsJsonObject(), "addr_type").equals("billing")) {
                home = a.getAsJsonObject();
            }
        }
        if (store == null || home == null || !home.has("latitude") || !home.has("longitude")) {
            return StubServer.fail("Location not known");
        }
        double lat1 = Math.toRadians(store.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(home.get("latitude").getAsDouble());
        double dLon = Math.toRadians(home.get("longitude").getAsDouble() - store.get("longitude").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        JsonObject reply = StubServer.ok("Distance");
        reply.addProperty("distance", Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 10) / 10.0);
        return reply;
    }

    /** One page of the item's reviews, newest first: page counted from 1, limit reviews a page. */
    private JsonObject reviews(String code, JsonObject body) {
        JsonArray all = reviews.getOrDefault(code, new JsonArray()), page = new JsonArray();
        int limit = body.has("limit") ? body.get("limit").getAsInt() : 10;
        int from = ((body.has("page") ? body.get("page").getAsInt() : 1) - 1) * limit;
        for (int i = all.size() - 1 - from; i >= 0 && page.size() < limit; i--) {
            JsonObject r = all.get(i).getAsJsonObject().deepCopy();
            r.addProperty("user_name", userName(StubServer.str(r, "user_id")));
            page.add(r);
        }
        JsonObject reply = StubServer.put(StubServer.ok("Reviews"), "data", page);
        reply.addProperty("total", all.size());
        return reply;
    }

    /** process "create" adds the session user's review; "update" and "delete" change only their own. */
    private JsonObject rate(JsonObject session, String code, JsonObject body) {
        String userId = StubServer.str(server.users.get(StubServer.str(session, "mobile")), "user_id");
        String process = StubServer.str(body, "process");
        int rating = body.has("rating") ? body.get("rating").getAsInt() : 0;
        if (!userId.equals(StubServer.str(body, "userId"))) {
            return StubServer.fail("Invalid user");
        }
        if (!process.equals("delete") && (rating < 1 || rating > 5)) {
            return StubServer.fail("Rating must be from 1 to 5");
        }
        JsonArray list = reviews.computeIfAbsent(code, k -> new JsonArray());
        if (process.equals("create")) {
            JsonObject r = new JsonObject();
            r.addProperty("rating_id", nextRatingId++);
            r.addProperty("user_id", userId);
            list.add(r);
            return written(r, rating, body, "Review added");
        }
        for (int i = 0; i < list.size(); i++) {
            JsonObject r = list.get(i).getAsJsonObject();
            if (StubServer.str(r, "rating_id").equals(StubServer.str(body, "ratingId"))) {
                if (!StubServer.str(r, "user_id").equals(userId)) {
                    return StubServer.fail("Not your review");
                }
                if (process.equals("delete")) {
                    list.remove(i);
                    return StubServer.ok("Review deleted");
                }
                if (process.equals("update")) {
                    return written(r, rating, body, "Review updated");
                }
            }
        }
        return StubServer.fail("Review not found");
    }

    private JsonObject written(JsonObject r, int rating, JsonObject body, String message) {
        r.addProperty("rating", rating);
        r.addProperty("review", StubServer.str(body, "review"));
        r.addProperty("created_date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        JsonObject reply = StubServer.ok(message);
        reply.add("rating_id", r.get("rating_id"));
        return reply;
    }

    private String userName(String userId) {
        for (JsonObject u : server.users.values()) {
            if (StubServer.str(u, "user_id").equals(userId)) {
                return (StubServer.str(u, "firstname") + " " + StubServer.str(u, "lastname")).trim();
            }
        }
        return "";
    }
}
