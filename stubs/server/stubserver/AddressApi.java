// Part of the stand-in shop server (see StubServer): the delivery and billing addresses endpoints, which cannot be reached.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.put;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in's delivery and billing addresses endpoints. Addresses are kept in each user's record ("addresses"),
 * as seeded in stubs/seed.json; a delete is an update with is_active 0, which leaves the address out of getaddress.
 * The states list and the pincode directory come from the seed too.
 */
final class AddressApi extends StubServer.Area {

    private static final String[] FIELDS = {"name", "phone", "addr1", "addr2", "addr3", "city", "state", "country",
            "pincode"};

    AddressApi(StubServer server) {
        super(server);
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        switch (req.path) {
            case "orders/getStates": return states();
            case "core/v1/fetchDistrictAndState": return district(str(body, "pin_code"));
            case "address/getaddress":
            case "address/addaddress":
            case "address/updateaddress":
                break;
            default:
                return null;
        }
        JsonObject user = session == null ? null : server.users.get(str(session, "mobile"));
        if (user == null) {
            return fail("Session Expired.");
        }
        if (!user.has("addresses")) {
            user.add("addresses", new JsonArray());
        }
        JsonArray addresses = user.getAsJsonArray("addresses");
        if (req.path.equals("address/getaddress")) {
            JsonArray active = new JsonArray();
            addresses.forEach(a -> {
                if (a.getAsJsonObject().get("is_active").getAsBoolean()) {
                    active.add(a.deepCopy());
                }
            });
            return put(ok("Addresses"), "cus_addr", active);
        }
        JsonObject address;
        if (req.path.equals("address/addaddress")) {
            String type = str(body, "addr_type");
            if (!type.equals("delivery") && !type.equals("billing")) {
                return fail("Invalid address type");
            }
            address = new JsonObject();
            address.addProperty("addr_id", nextId());
            address.addProperty("addr_type", type);
            address.addProperty("cus_type", str(user, "user_type"));
            address.addProperty("is_active", true);
        } else {
            address = find(addresses, str(body, "addr_id"));
            if (address == null) {
                return fail("Address not found");
            }
        }
        JsonObject changed = address.deepCopy();
        for (String k : FIELDS) {
            if (body.has(k)) {
                changed.addProperty(k, str(body, k).trim());
            }
        }
        if (str(changed, "name").isEmpty() || !str(changed, "phone").matches("\\d{10}") || str(changed, "addr1").isEmpty()
                || !str(changed, "pincode").matches("\\d{6}")) {
            return fail("Missing mandatory fields");
        }
        for (String k : new String[]{"latitude", "longitude"}) {
            if (body.has(k)) {
                changed.addProperty(k, body.get(k).getAsDouble());
            }
        }
        if (body.has("is_active")) {
            changed.addProperty("is_active", flag(body, "is_active"));
        }
        if (body.has("is_default")) {
            changed.addProperty("is_default", flag(body, "is_default"));
        }
        if (changed.has("is_default") && changed.get("is_default").getAsBoolean()) {
            addresses.forEach(a -> {
                if (str(a.getAsJsonObject(), "addr_type").equals(str(changed, "addr_type"))) {
                    a.getAsJsonObject().addProperty("is_default", false);
                }
            });
        } else {
            changed.addProperty("is_default", false);
        }
        changed.entrySet().forEach(e -> address.add(e.getKey(), e.getValue()));
        if (req.path.equals("address/addaddress")) {
            addresses.add(address);
        }
        JsonObject reply = ok(req.path.equals("address/addaddress") ? "Address added successfully"
                : "Address updated successfully");
        reply.addProperty("addr_id", address.get("addr_id").getAsInt());
        return reply;
    }

    /** 1/0 or true/false. */
    private static boolean flag(JsonObject body, String key) {
        JsonElement v = body.get(key);
        return v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : v.getAsInt() != 0;
    }

    private static JsonObject find(JsonArray addresses, String id) {
        for (JsonElement a : addresses) {
            if (str(a.getAsJsonObject(), "addr_id").equals(id)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** Address ids are unique across users, as the server's table key. */
    private int nextId() {
        int max = 0;
        for (JsonObject u : server.users.values()) {
            for (JsonElement a : StubServer.list(u, "addresses")) {
                max = Math.max(max, a.getAsJsonObject().get("addr_id").getAsInt());
            }
        }
        return max + 1;
    }

    private JsonObject states() {
        JsonArray states = new JsonArray();
        for (JsonElement s : server.seed.getAsJsonArray("states")) {
            JsonObject o = new JsonObject();
            o.add("state_name", s);
            states.add(o);
        }
        return put(ok("States"), "states", states);
    }

    private JsonObject district(String pin) {
        JsonObject reply = new JsonObject();
        JsonObject found = server.seed.getAsJsonObject("pincodes").getAsJsonObject(pin);
        reply.addProperty("status", found == null ? "0" : "1");
        reply.addProperty("msg", found == null ? "Invalid pincode" : "Success");
        JsonArray data = new JsonArray();
        if (found != null) {
            data.add(found.deepCopy());
        }
        reply.add("data", data);
        return reply;
    }
}
