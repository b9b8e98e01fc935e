// Part of the stand-in shop server (see StubServer): the web-admin endpoints, which cannot be reached.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's web-admin endpoints for the bulk product upload: the Excel template, the uploaded rows checked and
 * kept under a file id, and the save that adds the valid rows to the catalogue (StubServer's "items", which the
 * catalogue calls read). Replies are web-admin style: {status: 1|0, message, ...}.
 */
final class AdminApi extends StubServer.Area {

    private static final String[] TEMPLATE_COLUMNS = {"Product Name", "Price", "GST", "Qty"};
    private static final Set<Integer> GST_SLABS = Set.of(0, 5, 12, 18, 28);
    /** The record set fetchAllRecords serves: the rows of an uploaded product file. */
    private static final String PRODUCT_ROWS_SET = "160";

    /** file id -> the uploaded rows, each with the server's error_msg. */
    private Map<String, JsonArray> files;
    private int nextFile;

    AdminApi(StubServer server) {
        super(server);
    }

    @Override
    void reset() {
        files = new HashMap<>();
        nextFile = 1;
    }

    @Override
    Object route(StubServer.Request req, JsonObject body, JsonObject session) {
        switch (req.path) {
            case "downloadExcelTemplete": return session == null ? status(0, "Session Expired.") : template();
            case "saveProductFromB2C": return session == null ? status(0, "Session Expired.") : upload(body);
            case "fetchAllRecords": return session == null ? status(0, "Session Expired.") : fetch(body);
            case "saveProduct": return session == null ? status(0, "Session Expired.") : save(body);
            default: return null;
        }
    }

    /** An empty product sheet: one header row with the columns the app's import looks for. */
    private StubServer.Raw template() {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Row header = book.createSheet("Products").createRow(0);
            for (int i = 0; i < TEMPLATE_COLUMNS.length; i++) {
                header.createCell(i).setCellValue(TEMPLATE_COLUMNS[i]);
            }
            book.write(out);
            return new StubServer.Raw("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the rows under a new file id, each checked, and answers the id. */
    private JsonObject upload(JsonObject body) {
        JsonArray rows = StubServer.list(body, "data");
        if (rows.size() == 0) {
            return status(0, "No products in the file");
        }
        String fileId = "F" + nextFile++;
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            row.addProperty("file_id", fileId);
            row.addProperty("error_msg", String.join(", ", errors(row)));
            row.addProperty("gst_percentage", number(row, "gst_percentage").intValue());
        }
        files.put(fileId, rows);
        JsonObject reply = status(1, "File uploaded");
        reply.addProperty("file_id", fileId);
        return reply;
    }

    private JsonObject fetch(JsonObject body) {
        JsonObject where = body.has("and_conditions") ? body.getAsJsonObject("and_conditions") : new JsonObject();
        JsonArray rows = files.get(StubServer.str(where, "file_id"));
        if (!PRODUCT_ROWS_SET.equals(StubServer.str(body, "set")) || rows == null) {
            return status(0, "No records");
        }
        return StubServer.put(status(1, "Records"), "data", rows.deepCopy());
    }

    /** Adds each row that passes the checks to the catalogue, under "My Products" and its seller. */
    private JsonObject save(JsonObject body) {
        int saved = 0;
        for (JsonElement r : StubServer.list(body, "data")) {
            JsonObject row = r.getAsJsonObject();
            if (!errors(row).isEmpty()) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("itemcode", StubServer.str(row, "product_code"));
            item.addProperty("itemname", StubServer.str(row, "product_name"));
            item.addProperty("description", StubServer.str(row, "short_name"));
            item.addProperty("category", "My Products");
            item.addProperty("category2", StubServer.str(row, "category2"));
            item.addProperty("price", number(row, "purchase_price"));
            item.addProperty("qty", number(row, "quantity").intValue());
            item.addProperty("gst_percentage", number(row, "gst_percentage").intValue());
            item.addProperty("user_id", StubServer.str(row, "b2cuser_id"));
            server.seed.getAsJsonArray("items").add(item);
            saved++;
        }
        if (saved == 0) {
            return status(0, "No valid products to save");
        }
        JsonObject reply = status(1, saved + " products saved");
        reply.addProperty("saved", saved);
        return reply;
    }

    /** What is wrong with the row: its name, price, quantity, GST slab, or a product the catalogue already has. */
    private List<String> errors(JsonObject row) {
        List<String> errors = new ArrayList<>();
        String name = StubServer.str(row, "product_name").trim();
        if (name.isEmpty()) {
            errors.add("Product name is required");
        }
        if (!(number(row, "purchase_price") > 0)) {
            errors.add("Invalid price");
        }
        if (!(number(row, "quantity") > 0)) {
            errors.add("Invalid quantity");
        }
        Double gst = number(row, "gst_percentage");
        if (gst % 1 != 0 || !GST_SLABS.contains(gst.intValue())) {
            errors.add("Invalid GST percentage");
        }
        for (JsonElement i : server.items()) {
            if (StubServer.str(i.getAsJsonObject(), "itemname").equalsIgnoreCase(name)) {
                errors.add("Product already exists");
            } else if (StubServer.str(i.getAsJsonObject(), "itemcode").equals(StubServer.str(row, "product_code"))) {
                errors.add("Product code already exists");
            }
        }
        return errors;
    }

    /** The field as a number; NaN when it is missing or not a number. */
    private static Double number(JsonObject row, String key) {
        try {
            return Double.valueOf(StubServer.str(row, key));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }
}
