// Part of the stand-in shop server (see StubServer): the my orders endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonObject;

/** The stand-in's my orders (order list, details, invoices, cancellation notes, delivery PINs, pay links) endpoints. */
final class OrdersApi extends StubServer.Area {

    OrdersApi(StubServer server) {
        super(server);
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        return null;
    }
}
