// Part of the stand-in shop server (see StubServer): the subscriptions endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's subscriptions (subscriptions, deliveries, skips, cancellations) endpoints. A subscription order is
 * placed pending; a postpaid one becomes a subscription at once, a prepaid one once its payment is processed. The
 * deliveries and cost are worked out from the frequency and the dates.
 */
final class SubscriptionApi extends StubServer.Area {

    private List<JsonObject> subs, orders, cancels, skips;
    private int nextSub, nextOrder;

    SubscriptionApi(StubServer server) {
        super(server);
    }

    @Override
    void reset() {
        JsonObject seed = server.seedFile("subscription");
        subs = new ArrayList<>();
        seed.getAsJsonArray("subscriptions").forEach(s -> subs.add(s.getAsJsonObject().deepCopy()));
        orders = new ArrayList<>();
        cancels = new ArrayList<>();
        skips = new ArrayList<>();
        nextSub = subs.size() + 1;
        nextOrder = 1;
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        if (!req.path.startsWith("subscription/")) {
            return null;
        }
        if (session == null) {
            return result(0, "Session Expired.");
        }
        String mobile = StubServer.str(session, "mobile");
        switch (req.path.substring(13)) {
            case "subscriptionDeliveryCalculation": return calculate(body);
            case "addSubscriptionOrder": return addOrder(body, mobile);
            case "addProductSubscription": return activate(order(StubServer.str(body, "order_id"), "pending"));
            case "getSubscriptionPaymentdetails": return paymentDetails(order(StubServer.str(body, "order_id"), "pending"));
            case "processPayment": return processPayment(req);
            case "saveSubscriptionSalesOrderDetails": return saveSalesOrder(body);
            case "deleteSubscriptionOrder": return deleteOrder(order(StubServer.str(body, "order_id"), "pending"));
            case "getCustomerSubscriptionDetails": return details(StubServer.str(body, "cust_mobile"), date(body, "date"));
            case "getNoDeliveryDateForACustomer": return noDeliveryDates(StubServer.str(body, "cust_mobile"));
            case "addNoDeliveryDateForACustomer": return skip(body);
            case "deactivateNoDeliveryDateForACustomer": return unskip(body);
            case "addSubscriptionCancels": return addCancel(body);
            case "removeSubscriptionCancels": return removeCancel(body);
            case "closeSubscription": return close(body);
            default: return null;
        }
    }

    /** Deliveries and cost of a would-be subscription: {status "1", total_del, total_cost} or {status "0", msg}. */
    private JsonObject calculate(JsonObject b) {
        String refused = refusal(b);
        if (refused != null) {
            return result(0, refused);
        }
        int deliveries = deliveries(b).size();
        JsonObject reply = result(1, "Calculated");
        reply.addProperty("total_del", deliveries);
        reply.addProperty("total_cost", deliveries * qty(b) * price(b));
        return reply;
    }

    private String refusal(JsonObject b) {
        LocalDate from = date(b, "sub_start_date"), to = date(b, "sub_end_date");
        JsonObject item = server.item(StubServer.str(b, "mi_key"));
        if (item == null || !"1".equals(StubServer.str(item, "is_subscribable"))) {
            return "This product cannot be subscribed";
        }
        if (qty(b) < 1) {
            return "Enter a quantity of at least 1";
        }
        if (from == null || to == null) {
            return "Enter the start and end dates";
        }
        if (to.isBefore(from)) {
            return "The end date is before the start date";
        }
        return from.isBefore(LocalDate.now()) ? "The start date has passed" : null;
    }

    /** Places the subscription order, pending; its deliveries and amount are the server's own count. */
    private JsonObject addOrder(JsonObject b, String mobile) {
        String refused = refusal(b);
        if (refused != null) {
            return StubServer.fail(refused);
        }
        String type = StubServer.str(b, "sub_type");
        if (!type.equals("Prepaid") && !type.equals("Postpaid")) {
            return StubServer.fail("Choose prepaid or postpaid");
        }
        JsonObject order = b.deepCopy();
        order.addProperty("order_id", "SUB-SO" + nextOrder++);
        order.addProperty("status", "pending");
        order.addProperty("cust_mobile", mobile);
        int deliveries = deliveries(b).size();
        double amount = deliveries * qty(b) * price(b);
        order.addProperty("no_of_deliveries_reqd", deliveries);
        order.addProperty("sub_amt", amount);
        order.addProperty("sub_amt_paid", 0);
        order.addProperty("sub_amt_pending", amount);
        orders.add(order);
        JsonObject reply = StubServer.ok("Subscription order placed");
        reply.addProperty("order_id", StubServer.str(order, "order_id"));
        reply.addProperty("sub_type", type);
        return reply;
    }

    /**
     * Turns an order whose sales order is saved (and, when prepaid, paid) into a subscription; an add to its master
     * when sub_master_ref names one.
     */
    private JsonObject activate(JsonObject order) {
        if (order == null || !order.has("collection_status")) {
            return result(0, "No such subscription order awaiting activation");
        }
        JsonObject sub = order.deepCopy();
        sub.addProperty("sub_id", String.valueOf(nextSub++));
        sub.addProperty("product_price", price(order));
        sub.addProperty("created_by", StubServer.str(order, "user_id"));
        sub.addProperty("created_on", LocalDate.now().toString());
        sub.add("days_of_the_week", ints(order.get("days_of_the_week")));
        sub.add("months", ints(order.get("months")));
        subs.add(sub);
        order.addProperty("status", "active");
        JsonObject reply = result(1, "Subscription added successfully");
        reply.addProperty("sub_id", StubServer.str(sub, "sub_id"));
        return reply;
    }

    /** What the payment page needs for a pending prepaid order; the gateway itself is the app's PayU stand-in. */
    private JsonObject paymentDetails(JsonObject order) {
        if (order == null || !StubServer.str(order, "sub_type").equals("Prepaid")) {
            return StubServer.fail("No prepaid subscription order awaiting payment");
        }
        JsonObject reply = StubServer.ok("Payment details");
        reply.addProperty("key", "stub-merchant");
        reply.addProperty("salt", "stub-salt");
        reply.addProperty("paymenturl", "https://b2cdev.shopapi.example/payment/page");
        reply.addProperty("amount", StubServer.str(order, "sub_amt"));
        return reply;
    }

    /** The payment's return call (GET with order_id, txnid, status): a success marks the order paid. */
    private JsonObject processPayment(StubServer.Request req) {
        JsonObject order = order(req.param("order_id"), "pending");
        if (order == null || req.param("txnid").isEmpty()) {
            return StubServer.fail("No such subscription order awaiting payment");
        }
        if (!req.param("status").equals("success")) {
            return StubServer.fail("Payment not received");
        }
        order.addProperty("txnid", req.param("txnid"));
        order.addProperty("sub_amt_paid", order.get("sub_amt").getAsDouble());
        order.addProperty("sub_amt_pending", 0);
        return StubServer.ok("Payment received");
    }

    /** Records how the order's amount is collected: a prepaid order only once paid, under its transaction. */
    private JsonObject saveSalesOrder(JsonObject b) {
        JsonObject order = order(StubServer.str(b, "order_id"), "pending");
        if (order == null || (StubServer.str(order, "sub_type").equals("Prepaid")
                && (!order.has("txnid") || !StubServer.str(b, "bill_key").equals(StubServer.str(order, "txnid"))))) {
            return result(0, "No paid subscription order to save");
        }
        for (String k : new String[]{"bill_key", "collection_type", "collection_status"}) {
            order.addProperty(k, StubServer.str(b, k));
        }
        return result(1, "Sales order saved");
    }

    private JsonObject deleteOrder(JsonObject order) {
        if (order == null) {
            return StubServer.fail("No such subscription order");
        }
        orders.remove(order);
        return StubServer.ok("Subscription order deleted");
    }

    /** The customer's subscriptions delivering on the date, and those whose delivery on it is cancelled. */
    private JsonObject details(String mobile, LocalDate date) {
        JsonArray active = new JsonArray(), cancelled = new JsonArray();
        for (JsonObject s : subs) {
            if (!StubServer.str(s, "cust_mobile").equals(mobile) || date == null || !deliveries(s).contains(date)) {
                continue;
            }
            JsonObject cancel = cancelOn(StubServer.str(s, "sub_id"), date);
            if (cancel == null) {
                active.add(row(s));
            } else {
                JsonObject row = row(s);
                row.addProperty("from_date", StubServer.str(cancel, "from_date"));
                row.addProperty("to_date", StubServer.str(cancel, "to_date"));
                row.addProperty("reason", StubServer.str(cancel, "reason"));
                row.addProperty("no_of_deliveries", cancelled(s, cancel));
                cancelled.add(row);
            }
        }
        if (active.size() == 0 && cancelled.size() == 0) {
            return result(0, "No subscription on " + date);
        }
        JsonObject reply = result(1, "Subscriptions");
        reply.add("subs", active);
        reply.add("cancels", cancelled);
        return reply;
    }

    private JsonObject row(JsonObject s) {
        JsonObject row = s.deepCopy();
        JsonObject item = server.item(StubServer.str(s, "mi_key"));
        String id = StubServer.str(s, "sub_id");
        row.addProperty("product_short_desc", StubServer.str(item, "itemname"));
        row.addProperty("u_item_code", StubServer.str(s, "mi_key"));
        int done = 0, cancelledCount = 0, cancelCount = 0, adds = 0;
        for (LocalDate d : deliveries(s)) {
            if (cancelOn(id, d) != null) {
                cancelledCount++;
            } else if (d.isBefore(LocalDate.now())) {
                done++;
            }
        }
        for (JsonObject c : cancels) {
            cancelCount += StubServer.str(c, "sub_id").equals(id) ? 1 : 0;
        }
        for (JsonObject a : subs) {
            adds += StubServer.str(a, "sub_master_ref").equals(id) ? 1 : 0;
        }
        row.addProperty("no_of_deliveries_reqd", deliveries(s).size());
        row.addProperty("no_of_deliveries_completed", done);
        row.addProperty("no_of_deliveries_canceled", cancelledCount);
        row.addProperty("no_of_adds", adds);
        row.addProperty("no_of_cancels", cancelCount);
        for (String k : new String[]{"cust_name", "cust_add", "cust_email", "cust_tax_id", "cust_comment", "sub_master_ref"}) {
            row.addProperty(k, StubServer.str(s, k));
        }
        return row;
    }

    private JsonObject noDeliveryDates(String mobile) {
        JsonArray data = new JsonArray();
        skips.stream().filter(s -> StubServer.str(s, "cust_mobile").equals(mobile)).forEach(s -> data.add(s.deepCopy()));
        JsonObject reply = result(1, "No delivery dates");
        reply.add("data", data);
        return reply;
    }

    /** Skips every delivery of the customer on the date. */
    private JsonObject skip(JsonObject b) {
        LocalDate date = date(b, "date");
        if (date == null || date.isBefore(LocalDate.now()) || StubServer.str(b, "reason").isEmpty()) {
            return result(0, "Enter a reason and a date from today on");
        }
        if (skipOn(StubServer.str(b, "cust_mobile"), date) != null) {
            return result(0, "Deliveries on " + date + " are already skipped");
        }
        JsonObject skip = new JsonObject();
        for (String k : new String[]{"date", "cust_mobile", "user_id", "reason"}) {
            skip.addProperty(k, StubServer.str(b, k));
        }
        skips.add(skip);
        return result(1, "Skipped Successfully");
    }

    private JsonObject unskip(JsonObject b) {
        JsonObject skip = skipOn(StubServer.str(b, "cust_mobile"), date(b, "date"));
        if (skip == null) {
            return result(0, "No skipped delivery on that date");
        }
        skips.remove(skip);
        return result(1, "Deliveries resumed");
    }

    /** Cancels the subscription's deliveries from from_date to to_date. */
    private JsonObject addCancel(JsonObject b) {
        String id = StubServer.str(b, "sub_id");
        JsonObject sub = sub(id);
        LocalDate from = date(b, "from_date"), to = date(b, "to_date");
        if (sub == null || from == null || to == null || to.isBefore(from) || StubServer.str(b, "reason").isEmpty()) {
            return result(0, "Enter a reason and a valid date range");
        }
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (cancelOn(id, d) != null) {
                return result(0, "Delivery on " + d + " is already cancelled");
            }
        }
        JsonObject cancel = new JsonObject();
        for (String k : new String[]{"sub_id", "from_date", "to_date", "reason", "user_id"}) {
            cancel.addProperty(k, StubServer.str(b, k));
        }
        cancels.add(cancel);
        return result(1, "Cancelled Successfully");
    }

    /** Undoes the cancellations of the subscription that cover the dates. */
    private JsonObject removeCancel(JsonObject b) {
        String id = StubServer.str(b, "sub_id");
        LocalDate from = date(b, "from_date"), to = date(b, "to_date");
        boolean removed = from != null && to != null && cancels.removeIf(c -> StubServer.str(c, "sub_id").equals(id)
                && !date(c, "to_date").isBefore(from) && !date(c, "from_date").isAfter(to));
        return removed ? result(1, "Cancelled delivery removed") : result(0, "No cancelled delivery on that date");
    }

    /** Ends the subscription: no deliveries from the close date on. */
    private JsonObject close(JsonObject b) {
        JsonObject sub = sub(StubServer.str(b, "sub_id"));
        LocalDate date = date(b, "close_date");
        if (sub == null || date == null || StubServer.str(b, "reason_for_closure").isEmpty()) {
            return result(0, "Enter a reason for closing the subscription");
        }
        if (sub.has("close_date")) {
            return result(0, "The subscription is already closed");
        }
        sub.addProperty("close_date", date.toString());
        sub.addProperty("reason_for_closure", StubServer.str(b, "reason_for_closure"));
        return result(1, "Subscription closed");
    }

    /** Delivery dates from the start to the end date (or the day before the close date), by frequency. */
    private List<LocalDate> deliveries(JsonObject s) {
        List<LocalDate> dates = new ArrayList<>();
        LocalDate from = date(s, "sub_start_date"), to = date(s, "sub_end_date"), closed = date(s, "close_date");
        if (from == null || to == null) {
            return dates;
        }
        if (closed != null && closed.isBefore(to.plusDays(1))) {
            to = closed.minusDays(1);
        }
        String frequency = StubServer.str(s, "del_frequency");
        JsonArray days = ints(s.get("days_of_the_week")), months = ints(s.get("months"));
        for (int n = 0; ; n++) {
            LocalDate d;
            if (frequency.equals("Daily")) {
                d = from.plusDays(n);
                if (!d.isAfter(to) && !days.contains(new JsonPrimitive(d.getDayOfWeek().getValue() % 7))) {
                    continue;
                }
            } else if (frequency.equals("Weekly")) {
                d = from.plusWeeks(n);
            } else if (frequency.equals("Monthly")) {
                d = from.plusMonths(n);
                if (!d.isAfter(to) && !months.contains(new JsonPrimitive(d.getMonthValue()))) {
                    continue;
                }
            } else if (frequency.equals("Yearly")) {
                d = from.plusYears(n);
            } else {
                return dates;
            }
            if (d.isAfter(to)) {
                return dates;
            }
            dates.add(d);
        }
    }

    /** A list of numbers sent as a JSON array or as the string Java's JSONObject makes of a list ("[1, 2]"). */
    private static JsonArray ints(JsonElement e) {
        JsonArray out = new JsonArray();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        String text = e.isJsonArray() ? e.toString() : e.getAsString();
        for (String n : text.replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (n.matches("\\d+")) {
                out.add(Integer.parseInt(n));
            }
        }
        return out;
    }

    private int cancelled(JsonObject s, JsonObject cancel) {
        return (int) deliveries(s).stream().filter(d -> !d.isBefore(date(cancel, "from_date"))
                && !d.isAfter(date(cancel, "to_date"))).count();
    }

    private JsonObject cancelOn(String subId, LocalDate d) {
        for (JsonObject c : cancels) {
            if (StubServer.str(c, "sub_id").equals(subId) && !d.isBefore(date(c, "from_date")) && !d.isAfter(date(c, "to_date"))) {
                return c;
            }
        }
        return null;
    }

    private JsonObject skipOn(String mobile, LocalDate d) {
        for (JsonObject s : skips) {
            if (StubServer.str(s, "cust_mobile").equals(mobile) && d != null && d.equals(date(s, "date"))) {
                return s;
            }
        }
        return null;
    }

    private JsonObject sub(String id) {
        return subs.stream().filter(s -> StubServer.str(s, "sub_id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject order(String id, String status) {
        return orders.stream().filter(o -> StubServer.str(o, "order_id").equals(id)
                && StubServer.str(o, "status").equals(status)).findFirst().orElse(null);
    }

    private double price(JsonObject b) {
        JsonObject item = server.item(StubServer.str(b, "mi_key"));
        return item == null ? 0 : item.get("price").getAsDouble();
    }

    private static int qty(JsonObject b) {
        return StubServer.str(b, "product_qty").matches("\\d+") ? Integer.parseInt(StubServer.str(b, "product_qty")) : 0;
    }

    private static LocalDate date(JsonObject o, String key) {
        try {
            return LocalDate.parse(StubServer.str(o, key));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The reply shape of the site's subscription endpoints: {status 1|0, msg}. */
    private static JsonObject result(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }
}
