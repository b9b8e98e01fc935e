// Part of the stand-in shop server (see StubServer): the delivery and billing addresses endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonObject;

/** The stand-in's delivery and billing addresses endpoints. */
final class AddressApi extends StubServer.Area {

    AddressApi(StubServer server) {
        super(server);
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        return null;
    }
}
