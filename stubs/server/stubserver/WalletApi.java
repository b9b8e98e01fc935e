// Part of the stand-in shop server (see StubServer): the wallet, earnings and offers endpoints, which cannot be reached.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.put;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The stand-in's wallet, earnings and offers endpoints (seed: stubs/seed/wallet.json, whose earlier orders join the
 * server's). A user earns a commission on each order placed through them, from the orders the server holds.
 * An order still open is pending, a delivered one claimable until claimed, a cancelled one is credited and deducted
 * again. A claim moves everything claimable (and completed cash-backs) to claimed. Each delivered order's bill earns
 * points; store offers are served while valid.
 */
final class WalletApi extends StubServer.Area {

    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter WALLET_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");

    private JsonObject seed;
    /** Order ids whose commission has been claimed. */
    private Set<String> claimed;
    private JsonArray cashbacks;

    WalletApi(StubServer server) {
        super(server);
    }

    @Override
    void reset() {
        seed = server.seedFile("wallet");
        seed.getAsJsonArray("orders").forEach(o -> server.orders.add(o.getAsJsonObject().deepCopy()));
        claimed = new HashSet<>();
        seed.getAsJsonArray("claimed").forEach(id -> claimed.add(id.getAsString()));
        cashbacks = seed.getAsJsonArray("cashbacks").deepCopy();
        cashbacks.forEach(c -> c.getAsJsonObject().addProperty("is_claimed", "no"));
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        switch (req.path) {
            case "api/getVsoEarning": return earnings(body, false);
            case "api/climeEarning": return earnings(body, true);
            case "myearning": return bills(str(body, "contactnumber"), str(body, "storeid"));
            case "offers/getoffers":
                return session == null ? fail("Session Expired.") : offers(str(body, "storeid"));
            default: return null;
        }
    }

    /** The wallet of the user in the body, for its store or all stores; with {@code claim}, claims it first. */
    private JsonObject earnings(JsonObject body, boolean claim) {
        String mobile = str(body, "phoneNumber");
        JsonObject user = server.users.get(mobile);
        if (user == null || !str(user, "user_id").equals(str(body, "userId"))) {
            return refusal("Invalid user");
        }
        String store = str(body, "storeFilterType").equals("allStore") ? null : str(body, "storeId");
        List<JsonObject> orders = orders(mobile, store);
        if (claim) {
            double claimable = 0;
            for (JsonObject o : orders) {
                if (status(o).equals("delivered") && !claimed.contains(str(o, "orderid"))) {
                    claimable += commission(o);
                }
            }
            if (claimable <= 0) {
                return refusal("No amount to claim");
            }
            if (claimable < seed.get("minimumClaim").getAsDouble()) {
                return refusal(String.format("Minimum claim amount is %.2f", seed.get("minimumClaim").getAsDouble()));
            }
            orders.stream().filter(o -> status(o).equals("delivered")).forEach(o -> claimed.add(str(o, "orderid")));
            for (JsonElement c : cashbacks) {
                if (mine(c.getAsJsonObject(), mobile, store) && str(c.getAsJsonObject(), "claim_status").equals("completed")) {
                    c.getAsJsonObject().addProperty("is_claimed", "yes");
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 1);
            reply.add("claimedAmount", amount(claimable));
            return reply;
        }
        double earned = 0, claimedSum = 0, deducted = 0, claimable = 0, pending = 0;
        JsonArray earningData = new JsonArray(), withReturns = new JsonArray(), offersData = new JsonArray();
        for (JsonObject o : orders) {
            String id = str(o, "orderid");
            double credit = commission(o);
            double debit = status(o).equals("cancelled") ? credit : 0;
            boolean isClaimed = claimed.contains(id);
            String state = debit > 0 ? "Returned" : status(o).equals("delivered") ? "Processed" : "Order Placed";
            earned += credit;
            deducted += debit;
            claimedSum += isClaimed ? credit : 0;
            claimable += state.equals("Processed") && !isClaimed ? credit : 0;
            pending += state.equals("Order Placed") ? credit : 0;
            JsonObject row = new JsonObject();
            row.addProperty("customer_name", customer(o));
            row.add("order_amt", amount(total(o)));
            row.add("credit_amount", amount(credit));
            row.add("debit_amount", amount(debit));
            row.addProperty("clime_status", state);
            row.addProperty("order_id", id);
            row.addProperty("created_date", walletDate(o));
            row.addProperty("is_climed", isClaimed ? "yes" : "no");
            withReturns.add(row.deepCopy());
            if (debit == 0) {
                row.add("balance_amt", amount(credit));
                earningData.add(row);
            }
        }
        for (JsonElement e : cashbacks) {
            JsonObject c = e.getAsJsonObject();
            if (mine(c, mobile, store)) {
                JsonObject row = new JsonObject();
                row.addProperty("created_date", walletDate(c));
                row.addProperty("user_name", str(user, "firstname") + " " + str(user, "lastname"));
                row.add("offer_amt", c.get("offer_amt"));
                for (String k : new String[]{"offer_type", "claim_status", "order_id", "is_claimed"}) {
                    row.add(k, c.get(k));
                }
                offersData.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.add("claimableAmount", amount(claimable));
        reply.add("totalEarning", amount(earned));
        reply.add("totalClaimedAmount", amount(claimedSum));
        reply.add("totalDeduction", amount(deducted));
        reply.add("totalUnprocessedAmount", amount(pending));
        reply.add("earningData", earningData);
        reply.add("earningWithReturnData", withReturns);
        reply.add("offersData", offersData);
        return reply;
    }

    /** The orders the user placed in the store (all stores for null). */
    private List<JsonObject> orders(String mobile, String store) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : server.orders) {
            if (str(o, "contactnumber").equals(mobile) && (store == null || str(o, "storeid").equals(store))) {
                mine.add(o);
            }
        }
        return mine;
    }

    private static boolean mine(JsonObject record, String mobile, String store) {
        return str(record, "mobile").equals(mobile) && (store == null || str(record, "storeid").equals(store));
    }

    /** The bills of the user's delivered orders in the store with the points earned on them, oldest first. */
    private JsonObject bills(String mobile, String store) {
        JsonArray data = new JsonArray();
        double percent = seed.get("pointsPercent").getAsDouble();
        orders(mobile, store).stream().filter(o -> status(o).equals("delivered")).sorted(Comparator.comparing(WalletApi::created))
                .forEach(o -> data.add(bill(created(o).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), total(o), percent)));
        return data.size() == 0 ? fail("No points earned") : put(ok("Earnings"), "data", data);
    }

    private static JsonObject bill(String date, double amount, double percent) {
        JsonObject bill = new JsonObject();
        bill.addProperty("date", date);
        bill.add("bill_amount", amount(amount));
        bill.add("point", amount(amount * percent / 100));
        return bill;
    }

    /** The store's offers valid today or later. */
    private JsonObject offers(String store) {
        JsonArray offers = new JsonArray();
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        if (seed.getAsJsonObject("offers").has(store)) {
            for (JsonElement e : seed.getAsJsonObject("offers").getAsJsonArray(store)) {
                if (str(e.getAsJsonObject(), "valid_to").compareTo(today) >= 0) {
                    offers.add(e.deepCopy());
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("offers", offers);
        return put(ok("Offers"), "data", data);
    }

    private double commission(JsonObject order) {
        return Math.round(total(order) * seed.get("commissionPercent").getAsDouble()) / 100.0;
    }

    /** The order's total; an order that has none is worth its lines at the catalogue price. */
    private double total(JsonObject order) {
        if (order.has("total")) {
            return order.get("total").getAsDouble();
        }
        double total = 0;
        for (JsonElement l : StubServer.list(order, "so_item")) {
            JsonObject item = server.item(str(l.getAsJsonObject(), "productid"));
            total += item == null ? 0 : item.get("price").getAsDouble() * l.getAsJsonObject().get("qty").getAsDouble();
        }
        return total;
    }

    private static String status(JsonObject order) {
        return str(order, "status").isEmpty() ? "pending" : str(order, "status");
    }

    private String customer(JsonObject order) {
        if (!str(order, "customer_name").isEmpty()) {
            return str(order, "customer_name");
        }
        JsonObject user = server.users.get(str(order, "contactnumber"));
        return (str(user, "firstname") + " " + str(user, "lastname")).trim();
    }

    private static LocalDateTime created(JsonObject record) {
        return str(record, "created").isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(str(record, "created"), CREATED);
    }

    private static String walletDate(JsonObject record) {
        return created(record).format(WALLET_DATE);
    }

    /** A whole amount as an integer (the app compares "0" as text), others to two places. */
    private static JsonPrimitive amount(double value) {
        double rounded = Math.round(value * 100) / 100.0;
        return rounded == Math.rint(rounded) ? new JsonPrimitive((long) rounded) : new JsonPrimitive(rounded);
    }

    private static JsonObject refusal(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("errorMessage", message);
        return reply;
    }
}
