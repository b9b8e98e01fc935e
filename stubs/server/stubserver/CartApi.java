// Part of the stand-in shop server (see StubServer): the cart, checkout and payment endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonObject;

/** The stand-in's cart, checkout and payment (cart, suppliers, offers, delivery, orders placed, payments) endpoints. */
final class CartApi extends StubServer.Area {

    CartApi(StubServer server) {
        super(server);
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        return null;
    }
}
