// Part of the stand-in shop server (see StubServer): the profile endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonObject;

/** The stand-in's profile (personal data, survey, photo store, bank details, KYC, pincode lookup) endpoints. */
final class ProfileApi extends StubServer.Area {

    ProfileApi(StubServer server) {
        super(server);
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        return null;
    }
}
