// Part of the stand-in shop server (see StubServer): the cart, checkout and payment endpoints, which cannot be reached.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.put;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The stand-in's cart, checkout and payment endpoints: the user's server cart, suppliers, offer codes, delivery and
 * pickup places with their charges, orders placed (kept in {@code server.orders}) and their payments. Payment is
 * billing: no payment is ever taken here, the gateway page answers unpaid and an order is paid only when the app
 * reports a payment the gateway (its stand-in) answered as paid.
 */
final class CartApi extends StubServer.Area {

    private JsonObject seed;

    CartApi(StubServer server) {
        super(server);
    }

    @Override
    void reset() {
        seed = server.seedFile("cart");
    }

    @Override
    Object route(StubServer.Request req, JsonObject b, JsonObject session) {
        if (req.path.startsWith("b2c/v1/potentialSuppliers/")) {
            return put(ok("Suppliers"), "data", list(seed, "potentialsuppliers"));
        }
        if (req.path.equals("Transaction/processPayment")) {
            // The gateway's page: it takes no payment and reports the order unpaid to the app's page bridge.
            String page = "<html><body><script>PayUMoney.failure('" + req.param("orderid").replaceAll("[^\\w]", "")
                    + "','Online payment is not available')</script></body></html>";
            return new StubServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        if (req.path.equals("orders/orderstatus")) {
            JsonObject order = order(str(b, "orderid"), null);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", order == null ? "failure" : "success");
            reply.addProperty("paymentStatus", order != null && str(order, "payment_status").equals("paid") ? "completed" : "Pending");
            return reply;
        }
        switch (req.path) {
            case "cart/viewcart": case "orders/addorder": case "orders/clearCart": case "orders/getSuppliers":
            case "offers/verifyoffer": case "orders/getDeliveryPrice": case "orders/getDACCharges":
            case "pickup/getpickuplocation": case "orders/getDeliveryPoints": case "orders/getServiceableAreas":
            case "payment/getpaymentdetail": case "updateorder": case "payment/revert":
                break;
            default:
                return null;
        }
        JsonObject user = session == null ? null : server.users.get(str(session, "mobile"));
        if (user == null) {
            return fail("Session Expired.");
        }
        switch (req.path) {
            case "cart/viewcart": return viewCart(user);
            case "orders/addorder": return addOrder(session, user, b);
            case "orders/clearCart":
                user.add("cart", new JsonArray());
                return ok("Cart cleared");
            case "orders/getSuppliers": return suppliers(list(b, "productids"));
            case "offers/verifyoffer": return verifyOffer(str(b, "offercode"), number(b, "amount"));
            case "orders/getDeliveryPrice":
                return put(ok("Delivery charge"), "delivery_charge", new com.google.gson.JsonPrimitive(
                        deliveryCharge("home", str(b, "pincode"), number(b, "amount"))));
            case "orders/getDACCharges":
                return put(ok("Delivery charge"), "dac_charge", new com.google.gson.JsonPrimitive(
                        deliveryCharge(str(b, "delivery_place"), "", 0)));
            case "pickup/getpickuplocation": return put(ok("Pickup locations"), "pickuplocations", list(seed, "pickuplocations"));
            case "orders/getDeliveryPoints": return put(ok("Delivery points"), "data", list(seed, "deliverypoints"));
            case "orders/getServiceableAreas": return put(ok("Serviceable areas"), "data", list(seed, "serviceareas"));
            case "payment/getpaymentdetail": return paymentDetail(req.host, session, user, str(b, "orderid"));
            case "updateorder": return updateOrder(session, b);
            default: return revert(session, str(b, "orderid"));
        }
    }

    private JsonObject viewCart(JsonObject user) {
        JsonArray data = new JsonArray();
        for (JsonElement line : list(user, "cart")) {
            JsonObject item = server.item(str(line.getAsJsonObject(), "productid"));
            if (item == null) {
                continue;
            }
            int qty = line.getAsJsonObject().get("qty").getAsInt();
            JsonObject d = new JsonObject();
            d.addProperty("status", 1);
            d.addProperty("productid", str(item, "itemcode"));
            for (String k : new String[]{"itemname", "description", "category", "category2", "category3", "category4",
                    "delivery_purchase_duration", "image", "price", "dp", "uomid"}) {
                d.add(k, item.get(k));
            }
            d.addProperty("qty", qty);
            d.addProperty("total", item.get("price").getAsDouble() * qty);
            data.add(d);
        }
        return put(ok("Cart items"), "data", data);
    }

    /**
     * Stores the order as the app sent it, each line with the catalogue's name, price and GST, and with its number,
     * status, payment status, date and total worked out here, and empties the user's server cart. An order id the
     * cart lines carry (a retried order) replaces that order.
     */
    private JsonObject addOrder(JsonObject session, JsonObject user, JsonObject b) {
        JsonArray lines = list(b, "so_item");
        if (lines.size() == 0) {
            return fail("No items in the order");
        }
        double subTotal = 0, gst = 0;
        for (JsonElement l : lines) {
            JsonObject item = server.item(str(l.getAsJsonObject(), "productid"));
            double qty = l.getAsJsonObject().get("qty").getAsDouble();
            if (item == null || qty <= 0) {
                return fail("Invalid product " + str(l.getAsJsonObject(), "productid"));
            }
            subTotal += item.get("price").getAsDouble() * qty;
            gst += item.get("price").getAsDouble() * qty * item.get("gst_percentage").getAsDouble() / 100;
        }
        String retried = str(b, "orderid");
        if (!retried.isEmpty() && order(retried, session) == null) {
            return fail("Order " + retried + " not found");
        }
        String id = retried.isEmpty() ? "SO" + (server.nextOrder++) : retried;
        server.orders.removeIf(o -> str(o, "orderid").equals(id));
        JsonObject order = b.deepCopy();
        order.remove("token");
        for (JsonElement l : order.getAsJsonArray("so_item")) {
            JsonObject item = server.item(str(l.getAsJsonObject(), "productid"));
            l.getAsJsonObject().add("itemname", item.get("itemname"));
            l.getAsJsonObject().add("price", item.get("price"));
            l.getAsJsonObject().add("gst_percentage", item.get("gst_percentage"));
        }
        double offer = b.has("offercode") ? offerAmount(str(b, "offercode"), subTotal) : 0;
        double charge = b.has("delivery_place") ? deliveryCharge(str(b, "delivery_place"), str(b, "del_addr_pincode"), subTotal) : 0;
        order.addProperty("orderid", id);
        order.addProperty("contactnumber", str(session, "mobile"));
        order.addProperty("storeid", str(b, "storeid"));
        order.addProperty("status", str(b, "payment_mode").equals("cash") ? "confirmed" : "pending");
        order.addProperty("payment_status", "unpaid");
        order.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("offer_amount", Math.max(offer, 0));
        order.addProperty("total_delivery_charges", charge);
        order.addProperty("total", Math.round((subTotal + gst + charge - Math.max(offer, 0)) * 100) / 100.0);
        server.orders.add(order);
        user.add("cart", new JsonArray());
        JsonObject reply = ok("Order placed successfully");
        reply.addProperty("orderid", id);
        return reply;
    }

    /** The caller's order with the id (any caller's when session is null), or null. */
    private JsonObject order(String id, JsonObject session) {
        for (JsonObject o : server.orders) {
            if (str(o, "orderid").equals(id) && (session == null || str(o, "contactnumber").equals(str(session, "mobile")))) {
                return o;
            }
        }
        return null;
    }

    /** One record per product and supplier of the products asked for. */
    private JsonObject suppliers(JsonArray productIds) {
        JsonArray data = new JsonArray();
        for (JsonElement s : list(seed, "suppliers")) {
            for (JsonElement i : list(s.getAsJsonObject(), "items")) {
                if (productIds.contains(i.getAsJsonObject().get("productid"))) {
                    JsonObject record = s.getAsJsonObject().deepCopy();
                    record.remove("items");
                    i.getAsJsonObject().entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
                    data.add(record);
                }
            }
        }
        return put(ok("Suppliers"), "data", data);
    }

    /** The discount of the code on the amount: -1 for an unknown code, -2 below the code's minimum purchase. */
    private double offerAmount(String code, double amount) {
        for (JsonElement e : list(seed, "offers")) {
            JsonObject offer = e.getAsJsonObject();
            if (str(offer, "offer_code").equalsIgnoreCase(code)) {
                if (amount < number(offer, "min_purchase_amount")) {
                    return -2;
                }
                double off = number(offer, "discount_percent") > 0 ? amount * number(offer, "discount_percent") / 100
                        : number(offer, "discount_amount");
                return Math.round(Math.min(off, amount) * 100) / 100.0;
            }
        }
        return -1;
    }

    private JsonObject verifyOffer(String code, double amount) {
        double off = offerAmount(code, amount);
        if (off == -1) {
            return fail("Invalid offer code");
        }
        if (off == -2) {
            return fail("This offer needs a purchase of a larger amount");
        }
        JsonObject reply = ok("Offer applied");
        reply.addProperty("offer_amount", off);
        return reply;
    }

    /** The charge for the delivery place: home delivery by pincode (free above the set amount), or a place's charge. */
    private double deliveryCharge(String place, String pincode, double amount) {
        JsonObject charges = seed.getAsJsonObject("charges");
        if (!place.equals("home")) {
            return number(charges.getAsJsonObject("dac"), place);
        }
        JsonObject delivery = charges.getAsJsonObject("delivery");
        if (amount > 0 && amount >= number(delivery, "free_above")) {
            return 0;
        }
        JsonObject byPincode = delivery.getAsJsonObject("pincodes");
        return byPincode.has(pincode) ? byPincode.get(pincode).getAsDouble() : number(delivery, "default");
    }

    /** What the store's payment page needs for an unpaid order of the caller. */
    private JsonObject paymentDetail(String host, JsonObject session, JsonObject user, String id) {
        JsonObject order = order(id, session);
        JsonObject gateway = seed.getAsJsonObject("gateways").getAsJsonObject(str(session, "store"));
        if (order == null || gateway == null) {
            return fail(order == null ? "Order " + id + " not found" : "Online payment is not available");
        }
        if (str(order, "payment_status").equals("paid")) {
            return fail("Order " + id + " is already paid");
        }
        String total = String.format("%.2f", order.get("total").getAsDouble());
        String processUrl = "https://" + host + "/Transaction/processPayment?orderid=" + id;
        JsonObject reply = ok("Payment details");
        reply.addProperty("page", str(gateway, "page"));
        reply.addProperty("key", str(gateway, "key"));
        reply.addProperty("salt", str(gateway, "salt"));
        reply.addProperty("paymenturl", processUrl);
        reply.addProperty("surl", processUrl + "&result=success");
        reply.addProperty("furl", processUrl + "&result=failure");
        reply.addProperty("total", total);
        reply.addProperty("productinfo", id);
        reply.addProperty("email", str(user, "email"));
        reply.addProperty("conduct", str(session, "mobile"));
        reply.addProperty("postData", "key=" + str(gateway, "key") + "&txnid=" + id + "&amount=" + total + "&pg=CC");
        return reply;
    }

    /** A payment the gateway answered as paid: the order becomes paid and confirmed. */
    private JsonObject updateOrder(JsonObject session, JsonObject b) {
        JsonObject order = order(str(b, "orderid"), session);
        if (order == null) {
            return fail("Order " + str(b, "orderid") + " not found");
        }
        if (!str(b, "payment_status").equals("paid") || !b.has("payment_response") || !b.get("payment_response").isJsonObject()
                || !str(b.getAsJsonObject("payment_response"), "status").equals("success")) {
            return fail("No payment to record");
        }
        order.addProperty("payment_status", "paid");
        order.addProperty("status", "confirmed");
        order.addProperty("payment_transaction_ref_no", str(b.getAsJsonObject("payment_response"), "id"));
        return ok("Order updated");
    }

    /** A payment that did not go through: the order stays unpaid, the attempt is noted. */
    private JsonObject revert(JsonObject session, String id) {
        JsonObject order = order(id, session);
        if (order == null) {
            return fail("Order " + id + " not found");
        }
        order.addProperty("payment_attempts", order.has("payment_attempts") ? order.get("payment_attempts").getAsInt() + 1 : 1);
        return ok("Payment reverted");
    }

    private static double number(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
    }
}
