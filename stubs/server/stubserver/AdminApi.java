// Part of the stand-in shop server (see StubServer): the web-admin and help endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonObject;

/** The stand-in's web-admin and help (bulk product upload, tickets) endpoints. */
final class AdminApi extends StubServer.Area {

    AdminApi(StubServer server) {
        super(server);
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        return null;
    }
}
