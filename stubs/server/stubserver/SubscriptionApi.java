// Part of the stand-in shop server (see StubServer): the subscriptions endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonObject;

/** The stand-in's subscriptions (subscriptions, deliveries, skips, cancellations) endpoints. */
final class SubscriptionApi extends StubServer.Area {

    SubscriptionApi(StubServer server) {
        super(server);
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        return null;
    }
}
