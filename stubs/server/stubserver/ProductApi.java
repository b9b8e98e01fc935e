// Part of the stand-in shop server (see StubServer): the product detail endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonObject;

/** The stand-in's product detail (details, variants, freebies, reviews, distance) endpoints. */
final class ProductApi extends StubServer.Area {

    ProductApi(StubServer server) {
        super(server);
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        return null;
    }
}
