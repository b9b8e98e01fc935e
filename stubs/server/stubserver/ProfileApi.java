// Part of the stand-in shop server (see StubServer): the profile endpoints, the profile-photo store on
// profile-api.example and the pincode lookup on postalpincode.in, none of which can be reached.
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.put;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's profile (personal data, survey, photo store, bank details, KYC, pincode lookup) endpoints. Profile
 * and personal fields live in the user's record; survey answers, bank details and KYC file keys are kept here per
 * mobile number, photos per storage key.
 */
final class ProfileApi extends StubServer.Area {

    static final String[] SURVEY_KEYS = {"education", "profession", "have_agricultural_land", "monthly_income",
            "category_intrested_in", "association_nature", "association_reason", "no_of_years_as_village_resident",
            "key_social_activities_list", "no_of_villages_covered", "average_population_per_village",
            "primary_occupation", "hh_income_per_month"};
    static final String[] BANK_KEYS = {"account_name", "account_number", "ifsc_code", "bank_name", "branch_name"};
    static final String[] PERSONAL_KEYS = {"gender", "date_of_birth", "marital_status", "sec_contact_number",
            "whatsapp_number", "have_a_two_wheeler", "have_a_smart_phone"};
    /** profileupdate field -> user field; the other fields keep their names. */
    private static final Map<String, String> PROFILE_KEYS = Map.of("firstname", "firstname", "lastname", "lastname",
            "emailid", "email", "address", "address", "address2", "address2", "address3", "address3", "city", "city",
            "state", "state", "country", "country", "pincode", "pincode");
    /** Education and profession are the user's own fields, shared by the personal data and the survey. */
    private static final Map<String, String> USER_KEYS = Map.of("education", "user_education", "profession", "user_profession");

    private Map<String, JsonObject> survey, bank;
    private Map<String, JsonArray> kyc;
    private Map<String, String> photos;

    ProfileApi(StubServer server) {
        super(server);
    }

    @Override
    void reset() {
        JsonObject seed = server.seedFile("profile");
        survey = new HashMap<>();
        bank = new HashMap<>();
        kyc = new HashMap<>();
        photos = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("users").entrySet()) {
            JsonObject u = server.users.get(e.getKey()), s = e.getValue().getAsJsonObject();
            for (String k : PERSONAL_KEYS) {
                if (s.has(k)) {
                    u.add(k, s.get(k));
                }
            }
            if (s.has("survey")) {
                survey.put(e.getKey(), s.getAsJsonObject("survey").deepCopy());
                USER_KEYS.forEach((k, uk) -> u.add(uk, s.getAsJsonObject("survey").get(k)));
            }
            if (s.has("bank")) {
                bank.put(e.getKey(), s.getAsJsonObject("bank").deepCopy());
            }
            if (s.has("kyc")) {
                kyc.put(e.getKey(), s.getAsJsonArray("kyc").deepCopy());
            }
        }
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        if (req.host.equals("profile-api.example")) {
            return photo(req);
        }
        if (req.host.equals("postalpincode.in") && req.path.startsWith("api/pincode/")) {
            return pincode(req.path.substring("api/pincode/".length()));
        }
        switch (req.path) {
            case "auth/updateRequiredProfileInfo": return requiredInfo(body);
            case "profile/profileupdate":
            case "auth/getUserAddInfo":
            case "auth/updateUserAddInfo":
            case "auth/getUserBankInfo":
            case "auth/updateUserBankInfo":
            case "auth/getKYCFiles":
            case "auth/addKYCFiles":
                break;
            default:
                return null;
        }
        if (session == null) {
            // the bank reply's statuscode is read inside data, so data is there on a failure too
            return req.path.equals("auth/getUserBankInfo") ? put(fail("Session Expired."), "data", new JsonObject())
                    : req.path.equals("auth/addKYCFiles") ? kycReply("0", "Session Expired.") : fail("Session Expired.");
        }
        String mobile = str(session, "mobile");
        switch (req.path) {
            case "profile/profileupdate": return profileUpdate(mobile, body);
            case "auth/getUserAddInfo": return put(ok("User additional info"), "data", surveyOf(mobile));
            case "auth/updateUserAddInfo": return surveyUpdate(mobile, body);
            case "auth/getUserBankInfo": return put(ok("Bank details"), "data", fields(bank.get(mobile), BANK_KEYS));
            case "auth/updateUserBankInfo": return bankUpdate(mobile, body);
            case "auth/getKYCFiles": return put(ok("KYC files"), "data", kyc.getOrDefault(mobile, new JsonArray()).deepCopy());
            default: return addKyc(mobile, req);
        }
    }

    private JsonObject profileUpdate(String mobile, JsonObject b) {
        JsonObject u = server.users.get(mobile);
        if (!str(b, "contactnumber").equals(mobile)) {
            return fail("Contact number does not match the session");
        }
        if (str(b, "firstname").isEmpty() || !str(b, "pincode").matches("[1-9]\\d{5}")) {
            return fail("Missing mandatory fields");
        }
        PROFILE_KEYS.forEach((k, uk) -> u.addProperty(uk, str(b, k)));
        for (String k : new String[]{"latitude", "longitude"}) {
            u.addProperty(k, str(b, k).isEmpty() ? 0.0 : Double.parseDouble(str(b, k)));
        }
        for (String k : PERSONAL_KEYS) {
            if (b.has(k)) {
                u.addProperty(k, str(b, k));
            }
        }
        return ok("Profile updated successfully");
    }

    /** The personal data asked for after sign-up; the caller is named by user_id (no session header is sent). */
    private JsonObject requiredInfo(JsonObject b) {
        JsonObject u = null;
        for (JsonObject user : server.users.values()) {
            if (!str(b, "user_id").isEmpty() && str(user, "user_id").equals(str(b, "user_id"))) {
                u = user;
            }
        }
        if (u == null) {
            return fail("User does not exist");
        }
        if (str(b, "whatsapp_number").isEmpty() || str(b, "education").isEmpty() || str(b, "profession").isEmpty()) {
            return fail("Missing mandatory fields");
        }
        for (String k : PERSONAL_KEYS) {
            u.addProperty(k, str(b, k));
        }
        JsonObject answers = surveyOf(str(u, "mobile"));
        for (Map.Entry<String, String> e : USER_KEYS.entrySet()) {
            u.addProperty(e.getValue(), str(b, e.getKey()));
            answers.addProperty(e.getKey(), str(b, e.getKey()));
        }
        survey.put(str(u, "mobile"), answers);
        return ok("Profile details saved successfully");
    }

    private JsonObject surveyOf(String mobile) {
        return fields(survey.get(mobile), SURVEY_KEYS);
    }

    /** The keys of the saved object, "" for those it lacks (or all, when nothing is saved). */
    private static JsonObject fields(JsonObject saved, String[] keys) {
        JsonObject data = new JsonObject();
        for (String k : keys) {
            data.addProperty(k, str(saved, k));
        }
        return data;
    }

    private JsonObject surveyUpdate(String mobile, JsonObject b) {
        if (str(b, "education").isEmpty() || str(b, "profession").isEmpty()) {
            return fail("Education and profession are required");
        }
        survey.put(mobile, fields(b, SURVEY_KEYS));
        USER_KEYS.forEach((k, uk) -> server.users.get(mobile).addProperty(uk, str(b, k)));
        return ok("Education and profession updated successfully");
    }

    /** Saves the account; the same call with every field empty removes it. */
    private JsonObject bankUpdate(String mobile, JsonObject b) {
        JsonObject account = fields(b, BANK_KEYS);
        account.entrySet().forEach(e -> e.setValue(new JsonPrimitive(e.getValue().getAsString().trim())));
        if (account.entrySet().stream().allMatch(e -> e.getValue().getAsString().isEmpty())) {
            bank.remove(mobile);
            return ok("Bank details removed");
        }
        if (!str(account, "account_number").matches("\\d{9,18}") || !str(account, "ifsc_code").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return fail("Invalid account number or IFSC code");
        }
        bank.put(mobile, account);
        return ok("Bank details updated successfully");
    }

    /** A multipart upload of one KYC document: fields user_id, unit_key, file_key and the part "file". */
    private JsonObject addKyc(String mobile, StubServer.Request req) {
        Map<String, String> fields = new HashMap<>();
        String type = req.headers.getOrDefault("content-type", "");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 keeps one char a byte, so the file part's length is its byte count
        String body = new String(req.bytes, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split > 0 && name.find()) {
                String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                fields.put(name.group(1), part.substring(0, split).contains("filename=") ? String.valueOf(value.length()) : value);
            }
        }
        if (!fields.containsKey("file") || fields.get("file").equals("0") || fields.getOrDefault("file_key", "").isEmpty()) {
            return kycReply("0", "File and file key are required");
        }
        if (!fields.getOrDefault("user_id", "").equals(str(server.users.get(mobile), "user_id"))) {
            return kycReply("0", "User does not exist");
        }
        JsonArray files = kyc.computeIfAbsent(mobile, m -> new JsonArray());
        JsonObject file = new JsonObject();
        file.addProperty("kyc_file_key", fields.get("file_key"));
        file.addProperty("unit_key", fields.getOrDefault("unit_key", ""));
        file.addProperty("size", Integer.parseInt(fields.get("file")));
        files.add(file);
        return kycReply("1", "Added KYC details successfully");
    }

    private static JsonObject kycReply(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    /** The photo store: view (base64 Body), upload (user_avatar) and delete, by key "path/id.jpg". */
    private Object photo(StubServer.Request req) {
        JsonObject reply = new JsonObject();
        switch (req.path) {
            case "Prod/cus_profile_view_s3":
                if (!photos.containsKey(req.param("key"))) {
                    reply.addProperty("message", "The specified key does not exist.");
                    return reply;
                }
                reply.addProperty("Body", photos.get(req.param("key")));
                return reply;
            case "Prod/cus_profile_upload_s3/":
                String image = str(req.json(), "user_avatar");
                if (image.isEmpty() || req.param("id").isEmpty()) {
                    reply.addProperty("message", "No image");
                    return reply;
                }
                String key = req.param("path") + req.param("id") + ".jpg";
                photos.put(key, image);
                reply.addProperty("message", "Uploaded");
                reply.addProperty("key", key);
                return reply;
            case "Prod/cus_profile_delete_s3":
                reply.addProperty("message", photos.remove(req.param("key")) == null ? "No such key" : "Deleted");
                return reply;
            default:
                return null;
        }
    }

    /** The post offices of a pincode, from the seed's pincode table; none for an unknown one. */
    private JsonObject pincode(String pin) {
        // Only one post office at most is given, named after the district and with a fixed count
        // of 1 in Message, unlike the public pincode service, which lists each post office of the
        // pincode under its own name.
        JsonObject found = server.seed.getAsJsonObject("pincodes").getAsJsonObject(pin);
        JsonObject reply = new JsonObject();
        JsonArray offices = new JsonArray();
        if (found != null) {
            JsonObject office = new JsonObject();
            office.addProperty("Name", str(found, "district"));
            office.addProperty("District", str(found, "district"));
            office.addProperty("State", str(found, "state"));
            office.addProperty("Country", "India");
            office.addProperty("Pincode", pin);
            offices.add(office);
        }
        reply.addProperty("Message", found == null ? "No records found" : "Number of Post office(s) found: 1");
        reply.addProperty("Status", found == null ? "Error" : "Success");
        reply.add("PostOffice", offices);
        return reply;
    }
}
