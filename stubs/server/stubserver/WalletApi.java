// Part of the stand-in shop server (see StubServer): the wallet, earnings and offers endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonObject;

/** The stand-in's wallet, earnings and offers endpoints. */
final class WalletApi extends StubServer.Area {

    WalletApi(StubServer server) {
        super(server);
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        return null;
    }
}
