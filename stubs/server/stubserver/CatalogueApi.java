// Part of the stand-in shop server (see StubServer): the catalogue endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonObject;

/** The stand-in's catalogue (home refresh, paging, share catalogue, short links) endpoints. */
final class CatalogueApi extends StubServer.Area {

    CatalogueApi(StubServer server) {
        super(server);
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        return null;
    }
}
