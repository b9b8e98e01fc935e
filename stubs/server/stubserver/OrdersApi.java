// Part of the stand-in shop server (see StubServer): the my orders endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The stand-in's my orders (order list, details, invoices, cancellation notes, delivery PINs, pay links) endpoints.
 * They read {@code server.orders}: the orders the app placed and the ones seeded from stubs/seed/orders.json, whose
 * invoices ("di") and cancellation notes ("canceledOrders") hold only their own fields and item lines
 * ({code, qty, hsn}); prices, taxes, totals, store and buyer come from the catalogue, the store and the order.
 */
final class OrdersApi extends StubServer.Area {

    OrdersApi(StubServer server) {
        super(server);
    }

    @Override
    void reset() {
        for (JsonElement u : server.seedFile("orders").getAsJsonArray("users")) {
            server.users.put(StubServer.str(u.getAsJsonObject(), "mobile"), u.getAsJsonObject().deepCopy());
        }
        for (JsonElement o : server.seedFile("orders").getAsJsonArray("orders")) {
            server.orders.add(o.getAsJsonObject().deepCopy());
        }
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        switch (req.path) {
            case "orders/getmyorder": return myOrders(session, StubServer.str(body, "contactnumber"), StubServer.str(body, "storeid"));
            case "b2c/v1/getDeepOrderDetails": return details(order(StubServer.str(body, "ord_no")));
            case "order_cancel/canceledInvoice": return cancelNotes(StubServer.str(body, "userId"), StubServer.str(body, "storeId"));
            case "orders/orderstatus": return orderStatus(order(StubServer.str(body, "orderid")));
            case "services/resendPayLink": return resendPayLink(session, order(StubServer.str(body, "order_id")), StubServer.str(body, "to"));
            case "mobile/v1/resendDeliveryPin": return resendDeliveryPin(StubServer.str(body, "di_key"));
            case "b2c/v1/deliveryPinVerification":
                return verifyDeliveryPin(StubServer.str(body, "di_key"), StubServer.str(body, "pin_to_delivery_partner"));
            default: return req.path.matches("\\d+/orders/\\w+/\\d+\\.png") ? attachment(req.path.split("/")) : null;
        }
    }

    /** An image attached to an order, STORE/orders/ORDER/N.png, kept as stubs/seed/orders/ORDER-N.png; null when there is none. */
    private Object attachment(String[] path) {
        try {
            return new StubServer.Raw("image/png", Files.readAllBytes(Paths.get(System.getProperty("stubserver.seed",
                    "stubs/seed.json")).resolveSibling("seed").resolve("orders").resolve(path[2] + "-" + path[3])));
        } catch (IOException e) {
            return null;
        }
    }

    /** The caller's orders in the store, as list rows; an unpaid pending order reads "unpaid". */
    private JsonObject myOrders(JsonObject session, String mobile, String store) {
        if (session == null) {
            return StubServer.fail("Session Expired.");
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : server.orders) {
            if (!StubServer.str(o, "contactnumber").equals(mobile) || !StubServer.str(o, "storeid").equals(store)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("orderID", StubServer.str(o, "orderid"));
            row.addProperty("payment_transaction_ref_no", StubServer.str(o, "payment_transaction_ref_no"));
            row.addProperty("orderdate", StubServer.str(o, "created").isEmpty() ? "" : StubServer.str(o, "created") + ".000");
            row.addProperty("orderStatus", status(o).equals("pending") && !paid(o) ? "unpaid" : status(o));
            row.addProperty("paymentstatus", StubServer.str(o, "payment_status"));
            row.addProperty("total", total(o));
            row.addProperty("total_delivery_charges", number(o, "total_delivery_charges"));
            row.addProperty("attachment", StubServer.str(o, "attachment"));
            data.add(row);
        }
        return data.size() == 0 ? StubServer.fail("No order Found") : StubServer.put(StubServer.ok("Orders"), "data", data);
    }

    /** The order in full: buyer, addresses (the buyer's profile address unless the order names one), items, invoices, notes. */
    private JsonObject details(JsonObject o) {
        if (o == null) {
            return StubServer.fail("Order not found");
        }
        JsonObject user = server.users.get(StubServer.str(o, "contactnumber"));
        String name = (StubServer.str(user, "firstname") + " " + StubServer.str(user, "lastname")).trim();
        String created = StubServer.str(o, "created");
        JsonObject so = new JsonObject();
        so.addProperty("cus_name", name);
        so.addProperty("cus_phone", StubServer.str(o, "contactnumber"));
        so.addProperty("email", StubServer.str(user, "email"));
        so.addProperty("ord_date", created.length() >= 10 ? created.substring(0, 10).replace("-", "") : "");
        so.addProperty("ord_time", created.length() >= 16 ? created.substring(11, 16) : "");
        so.addProperty("order_status", status(o));
        so.addProperty("payment_status", paid(o) ? "Paid" : "Pending");
        so.addProperty("payment_amount", total(o));
        so.addProperty("total_delivery_charges", number(o, "total_delivery_charges"));
        so.addProperty("payment_mode", StubServer.str(o, "payment_mode"));
        so.addProperty("payment_transaction_ref_no", StubServer.str(o, "payment_transaction_ref_no"));
        so.addProperty("external_order_no", StubServer.str(o, "orderid"));
        so.addProperty("delivery_type", or(StubServer.str(o, "delivery_type"), "delivery"));
        String[][] address = {{"addr1", "address"}, {"addr2", "address2"}, {"addr3", "address3"}, {"addr_city", "city"},
                {"addr_state", "state"}, {"addr_pincode", "pincode"}};
        for (String[] a : address) {
            so.addProperty("del_" + a[0], or(StubServer.str(o, "del_" + a[0]), StubServer.str(user, a[1])));
            so.addProperty("billing_" + a[0], or(StubServer.str(o, "billing_" + a[0]), StubServer.str(user, a[1])));
        }
        so.addProperty("del_addr_country", or(StubServer.str(o, "del_addr_country"), StubServer.str(user, "country")));
        so.addProperty("billing_country", or(StubServer.str(o, "billing_country"), StubServer.str(user, "country")));
        so.addProperty("delivery_name", or(StubServer.str(o, "delivery_name"), name));
        so.addProperty("delivery_phone", or(StubServer.str(o, "delivery_phone"), StubServer.str(o, "contactnumber")));
        so.addProperty("billing_name", or(StubServer.str(o, "billing_name"), name));
        so.addProperty("billing_contact", or(StubServer.str(o, "billing_contact"), StubServer.str(o, "contactnumber")));
        for (String k : new String[]{"requested_pickup_date", "requested_pickup_time", "requested_delivery_date",
                "requested_delivery_time", "comments", "tax_id"}) {
            so.addProperty(k, StubServer.str(o, k));
        }
        so.addProperty("no_of_deliveries_reqd", "0");
        so.addProperty("no_of_deliveries_completed", "0");
        JsonArray items = new JsonArray();
        for (JsonElement l : StubServer.list(o, "so_item")) {
            JsonObject line = l.getAsJsonObject(), i = new JsonObject();
            i.addProperty("product_code", StubServer.str(line, "productid"));
            i.addProperty("product_name", StubServer.str(server.item(StubServer.str(line, "productid")), "itemname"));
            i.addProperty("rate", rate(line));
            i.addProperty("so_item_qty", line.get("qty").getAsInt());
            items.add(i);
        }
        so.add("so_items", items);
        double[] sums = sums(o);
        JsonObject totals = new JsonObject();
        totals.addProperty("offer_amount", number(o, "offer_amount"));
        totals.addProperty("payment_amount", total(o));
        totals.addProperty("sub_total", sums[0]);
        totals.addProperty("cgst_amount", round(sums[1]) / 2);
        totals.addProperty("sgst_amount", round(sums[1]) / 2);
        so.add("so_data", totals);
        JsonArray di = new JsonArray(), notes = new JsonArray();
        StubServer.list(o, "di").forEach(d -> di.add(invoice(o, d.getAsJsonObject(), name)));
        StubServer.list(o, "canceledOrders").forEach(c -> notes.add(cancelNote(o, so, c.getAsJsonObject())));
        so.add("di", di);
        so.add("canceledOrders", notes);
        JsonObject reply = StubServer.ok("Order details");
        reply.add("so", so);
        return reply;
    }

    /** An invoice of the order: its own fields, its lines priced from the catalogue, the store's name and address. */
    private JsonObject invoice(JsonObject o, JsonObject d, String buyer) {
        JsonObject store = server.stores().getAsJsonObject(StubServer.str(o, "storeid"));
        JsonArray lines = new JsonArray();
        double[] sums = new double[2];
        for (JsonElement l : StubServer.list(d, "items")) {
            JsonObject line = line(l.getAsJsonObject(), sums, "u_item_code", "product_name", "qty", "discounted_rate",
                    "gst_percentage", "gst_value");
            line.addProperty("item_total", line.get("qty").getAsInt() * line.get("discounted_rate").getAsDouble());
            line.addProperty("hsn_no", StubServer.str(l.getAsJsonObject(), "hsn"));
            lines.add(line);
        }
        double subTotal = sums[0], gst = sums[1];
        JsonObject inv = d.deepCopy();
        inv.remove("items");
        inv.add("di_items", lines);
        inv.addProperty("so_key", Integer.parseInt(StubServer.str(o, "orderid").replaceAll("\\D", "")));
        inv.addProperty("client_code", Integer.parseInt(StubServer.str(server.users.get(StubServer.str(o, "contactnumber")), "user_id")));
        inv.addProperty("cus_name", buyer);
        inv.addProperty("sub_total", subTotal);
        inv.addProperty("gst_amount", round(gst));
        inv.addProperty("total_amount", round(subTotal + gst + number(d, "total_delivery_charges") - number(d, "offer_amount")
                - number(d, "discount_amount")));
        inv.addProperty("unit_key", Integer.parseInt(StubServer.str(o, "storeid")));
        inv.addProperty("unit_name", StubServer.str(store, "storename"));
        inv.addProperty("unit_display_name", StubServer.str(store, "storeDisplayName"));
        inv.addProperty("gst_no", StubServer.str(store, "store_gst_tin_number"));
        inv.addProperty("address1", StubServer.str(store, "storeaddr1") + ", " + StubServer.str(store, "storecity"));
        inv.addProperty("phone", StubServer.str(store, "storecontact"));
        inv.addProperty("email", StubServer.str(store, "storeemail"));
        for (String k : new String[]{"offer_amount", "discount_amount", "total_delivery_charges"}) {
            inv.addProperty(k, number(d, k));
        }
        return inv;
    }

    /** A cancellation note: its own fields, the cancelled lines priced from the catalogue, the order's payment and addresses. */
    private JsonObject cancelNote(JsonObject o, JsonObject so, JsonObject c) {
        JsonArray lines = new JsonArray();
        double[] sums = new double[2];
        for (JsonElement l : StubServer.list(c, "items")) {
            lines.add(line(l.getAsJsonObject(), sums, "item_code", "item_name", "quantity", "price", "tax_percent", "tax_amount"));
        }
        double total = sums[0] + sums[1];
        JsonObject note = c.deepCopy();
        note.remove("items");
        note.add("canceled_items", lines);
        note.addProperty("total_amount", round(total));
        note.addProperty("cancel_amount", round(total));
        note.addProperty("payment_status", StubServer.str(so, "payment_status"));
        note.addProperty("payment_mode", StubServer.str(so, "payment_mode"));
        String[][] address = {{"line_one", "addr1"}, {"line_two", "addr2"}, {"line_three", "addr3"}, {"city", "addr_city"},
                {"state", "addr_state"}, {"pincode", "addr_pincode"}};
        for (String[] a : address) {
            note.addProperty("delivery_" + a[0], StubServer.str(so, "del_" + a[1]));
            note.addProperty("billing_" + a[0], StubServer.str(so, "billing_" + a[1]));
        }
        note.addProperty("delivery_country", StubServer.str(so, "del_addr_country"));
        note.addProperty("billing_country", StubServer.str(so, "billing_country"));
        return note;
    }

    /**
     * An item line ({code, qty}) priced from the catalogue, under the given keys for code, name, quantity, rate, GST
     * percentage and GST; its amount and GST are added to sums.
     */
    private JsonObject line(JsonObject l, double[] sums, String... keys) {
        JsonObject item = server.item(StubServer.str(l, "code")), line = new JsonObject();
        int qty = l.get("qty").getAsInt();
        double rate = number(item, "price"), tax = round(rate * qty * number(item, "gst_percentage") / 100);
        line.addProperty(keys[0], StubServer.str(item, "itemcode"));
        line.addProperty(keys[1], StubServer.str(item, "itemname"));
        line.addProperty(keys[2], qty);
        line.addProperty(keys[3], rate);
        line.addProperty(keys[4], number(item, "gst_percentage"));
        line.addProperty(keys[5], tax);
        sums[0] += rate * qty;
        sums[1] += tax;
        return line;
    }

    /** Every cancellation note of the user's orders in the store. */
    private JsonObject cancelNotes(String userId, String store) {
        JsonArray notes = new JsonArray();
        for (JsonObject o : server.orders) {
            JsonObject user = server.users.get(StubServer.str(o, "contactnumber"));
            if (StubServer.str(user, "user_id").equals(userId) && StubServer.str(o, "storeid").equals(store)) {
                details(o).getAsJsonObject("so").getAsJsonArray("canceledOrders").forEach(notes::add);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("statusmessage", notes.size() + " cancelled orders");
        reply.add("canceledOrders", notes);
        return reply;
    }

    private JsonObject orderStatus(JsonObject o) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", o == null ? "failure" : "success");
        reply.addProperty("paymentStatus", o == null ? "" : paid(o) ? "completed" : "Pending");
        return reply;
    }

    /** A new payment link for the caller's unpaid order; no SMS can be sent, so the link goes to the log. */
    private JsonObject resendPayLink(JsonObject session, JsonObject o, String to) {
        boolean sent = session != null && o != null && !paid(o) && !status(o).equals("cancelled")
                && StubServer.str(o, "contactnumber").equals(StubServer.str(session, "mobile"));
        if (sent) {
            o.addProperty("paylinks_sent", (int) number(o, "paylinks_sent") + 1);
            StubServer.log("payment link for " + StubServer.str(o, "orderid") + " sent to " + to + " (no SMS can be sent)");
        }
        return status(sent ? 1 : 0, sent ? "Payment link sent" : "No unpaid order");
    }

    /** Sends the invoice's delivery PIN to the buyer again (to the log) while it is not delivered. */
    private JsonObject resendDeliveryPin(String diKey) {
        JsonObject[] found = invoiceRecord(diKey);
        boolean sent = found != null && !StubServer.str(found[1], "status").equals("delivered");
        if (sent) {
            StubServer.log("delivery PIN of invoice " + StubServer.str(found[1], "invoice_no") + " for "
                    + StubServer.str(found[0], "contactnumber") + ": " + StubServer.str(found[1], "pin_to_delivery_partner"));
        }
        return status(sent ? 1 : 0, sent ? "Delivery PIN sent" : "No pending delivery");
    }

    /** The right PIN marks the invoice delivered, and the order too once all its invoices are. */
    private JsonObject verifyDeliveryPin(String diKey, String pin) {
        JsonObject[] found = invoiceRecord(diKey);
        if (found == null || pin.isEmpty() || !pin.equalsIgnoreCase(StubServer.str(found[1], "pin_to_delivery_partner"))) {
            return status(0, "Invalid PIN");
        }
        found[1].addProperty("status", "delivered");
        found[1].addProperty("di_status_message", "Delivered");
        boolean all = true;
        for (JsonElement d : found[0].getAsJsonArray("di")) {
            all &= StubServer.str(d.getAsJsonObject(), "status").equals("delivered");
        }
        if (all) {
            found[0].addProperty("status", "delivered");
        }
        JsonObject reply = status(1, "Delivery confirmed");
        reply.addProperty("mainOrderStatus", status(found[0]));
        return reply;
    }

    /** The order and its invoice record with the di_key, or null. */
    private JsonObject[] invoiceRecord(String diKey) {
        for (JsonObject o : server.orders) {
            if (o.has("di")) {
                for (JsonElement d : o.getAsJsonArray("di")) {
                    if (StubServer.str(d.getAsJsonObject(), "di_key").equals(diKey)) {
                        return new JsonObject[]{o, d.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private JsonObject order(String id) {
        for (JsonObject o : server.orders) {
            if (StubServer.str(o, "orderid").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The order's total, or its lines with their GST and the delivery charges when the record has none. */
    private double total(JsonObject o) {
        double[] sums = sums(o);
        return o.has("total") ? o.get("total").getAsDouble() : round(sums[0] + sums[1] + number(o, "total_delivery_charges"));
    }

    /** The order lines' amount and their GST (at the catalogue's rates). */
    private double[] sums(JsonObject o) {
        double[] sums = new double[2];
        for (JsonElement l : StubServer.list(o, "so_item")) {
            JsonObject line = l.getAsJsonObject();
            sums[0] += rate(line) * line.get("qty").getAsDouble();
            sums[1] += rate(line) * line.get("qty").getAsDouble() * number(server.item(StubServer.str(line, "productid")), "gst_percentage") / 100;
        }
        return sums;
    }

    /** The line's price as ordered, or the catalogue's. */
    private double rate(JsonObject line) {
        return line.has("price") ? line.get("price").getAsDouble() : number(server.item(StubServer.str(line, "productid")), "price");
    }

    private static String status(JsonObject o) {
        return or(StubServer.str(o, "status"), "pending");
    }

    private static boolean paid(JsonObject o) {
        return StubServer.str(o, "payment_status").equals("paid");
    }

    private static JsonObject status(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("statusmessage", message);
        return reply;
    }

    private static double number(JsonObject o, String key) {
        return StubServer.str(o, key).isEmpty() ? 0 : o.get(key).getAsDouble();
    }

    private static String or(String value, String otherwise) {
        return value.isEmpty() ? otherwise : value;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
