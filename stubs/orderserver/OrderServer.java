/*
 * Stand-in for the order server that constants.java names, which can't be had here (see the
 * README's section on it). It serves the app's calls on the paths of constants.java's URLs, on
 * 127.0.0.1:2103, from a JSON data file (users, items, ledgers, vouchers, bills), kept in memory and
 * changed by the calls (logins, orders, passwords, leave days). The app reaches it through the
 * JVM's proxy setting, whatever host its URLs name.
 */
package orderserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderServer {

    public static final int PORT = 2103;

    private final JSONObject data;
    private final HttpServer server;

    public OrderServer(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        for (String list : new String[] {"users", "items", "ledgers", "vouchers", "bills", "orders", "leaves"}) {
            if (!data.has(list)) {
                data.put(list, new JSONArray());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JSONObject answer;
        try {
            answer = answer(path.substring(path.lastIndexOf('/') + 1), params);
        } catch (JSONException e) {
            answer = null;
        }
        byte[] out = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String call, Map<String, String> p) throws JSONException {
        String today = LocalDate.now().toString();
        String userid = p.getOrDefault("userid", "");
        boolean admin = "admin".equalsIgnoreCase(p.get("usertype"));
        switch (call) {
            case "userlogin.php": {
                for (JSONObject user : list("users")) {
                    if (user.getString("username").equals(p.get("username")) && user.getString("password").equals(p.get("password"))) {
                        Set<String> orders = new HashSet<>();
                        for (JSONObject order : list("orders")) {
                            if (user.getString("id").equals(order.getString("userid"))) {
                                orders.add(order.getString("orderid"));
                            }
                        }
                        JSONObject answer = fields(user, "username", "name", "location", "contactno", "usertype", "lastlogindate")
                                .put("error", false).put("id", user.getInt("id")).put("sessionid", user.getInt("sessionid"))
                                .put("ordercount", String.valueOf(orders.size()));
                        user.put("lastlogindate", today);
                        return answer;
                    }
                }
                return error("Invalid username or password");
            }
            case "showstockitem.php": {
                JSONArray items = new JSONArray();
                for (JSONObject item : list("items")) {
                    items.put(fields(item, "name", "MrpRate", "currStock", "stkimg").put("id", item.getInt("id")));
                }
                return items.length() == 0 ? error("No stock items found") : new JSONObject().put("error", false).put("itemList", items);
            }
            case "canorder.php":
                return new JSONObject().put("canorder", onLeave(userid, today) ? "0" : "1");
            case "orderitem.php": {
                JSONArray lines;
                try {
                    lines = new JSONArray(p.getOrDefault("order_items", ""));
                } catch (JSONException e) {
                    lines = new JSONArray();
                }
                if (lines.length() == 0) {
                    return new JSONObject().put("status", "error").put("message", "No items to order");
                }
                int number = 1;
                for (JSONObject order : list("orders")) {
                    number = Math.max(number, order.getInt("orderid") + 1);
                }
                for (int i = 0; i < lines.length(); i++) {
                    JSONObject line = lines.getJSONObject(i);
                    data.getJSONArray("orders").put(fields(line, "userid", "stkid", "stockitemname", "rate", "quantity")
                            .put("orderid", number).put("date", today));
                }
                return new JSONObject().put("status", "success").put("message", "Order " + number + " placed");
            }
            case "vieworder.php": {
                JSONArray orders = new JSONArray();
                for (JSONObject order : list("orders")) {
                    if (admin || order.getString("userid").equals(userid)) {
                        orders.put(fields(order, "orderid", "date", "stockitemname", "rate", "quantity"));
                    }
                }
                return orders.length() == 0 ? error("No orders found") : new JSONObject().put("error", false).put("orderList", orders);
            }
            case "editpassword.php": {
                JSONObject user = find("users", "id", userid);
                if (user == null || p.getOrDefault("password", "").isEmpty()) {
                    return error("Password not updated");
                }
                user.put("password", p.get("password")).put("sessionid", Integer.parseInt(p.get("sessionid")) + 1);
                return new JSONObject().put("error", false).put("message", "Password updated");
            }
            case "leave.php":
                if (onLeave(userid, today)) {
                    return error("Leave is already marked for " + today);
                }
                data.getJSONArray("leaves").put(new JSONObject().put("userid", userid).put("date", today));
                return new JSONObject().put("error", false).put("message", "Leave marked for " + today);
            case "ledgerNameVch.php": {
                JSONArray ledgers = new JSONArray();
                for (JSONObject ledger : list("ledgers")) {
                    if (admin || ledger.getString("userid").equals(userid)) {
                        ledgers.put(fields(ledger, "name", "contact_no", "userSqlId"));
                    }
                }
                return ledgers.length() == 0 ? error("No ledgers found") : new JSONObject().put("error", false).put("ledgerList", ledgers);
            }
            case "ledgerDbCrRep.php": {
                JSONArray vouchers = new JSONArray();
                for (JSONObject voucher : list("vouchers")) {
                    if (voucher.getString("userSqlId").equals(p.get("useridPass"))) {
                        vouchers.put(fields(voucher, "vchdate", "vchtype", "vchno", "userSqlId", "dramt", "cramt"));
                    }
                }
                return vouchers.length() == 0 ? error("No vouchers found") : new JSONObject().put("error", false).put("ledVchDbCrList", vouchers);
            }
            case "outstanding.php": {
                JSONArray bills = new JSONArray();
                for (JSONObject bill : list("bills")) {
                    JSONObject ledger = find("ledgers", "userSqlId", bill.getString("userSqlId"));
                    if (ledger != null && (admin || ledger.getString("userid").equals(userid))) {
                        bills.put(fields(bill, "billdate", "refname", "closingbalance", "billcreditperiod", "userSqlId")
                                .put("ledgername", ledger.getString("name")));
                    }
                }
                return bills.length() == 0 ? error("No outstanding bills found") : new JSONObject().put("error", false).put("outstandingList", bills);
            }
            default:
                return null;
        }
    }

    private boolean onLeave(String userid, String today) throws JSONException {
        for (JSONObject day : list("leaves")) {
            if (day.getString("userid").equals(userid) && day.getString("date").equals(today)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject[] list(String name) throws JSONException {
        JSONArray array = data.getJSONArray(name);
        JSONObject[] rows = new JSONObject[array.length()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = array.getJSONObject(i);
        }
        return rows;
    }

    private JSONObject find(String name, String key, String value) throws JSONException {
        for (JSONObject row : list(name)) {
            if (row.getString(key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The named fields of a row, each as a string, as the app parses them. */
    private static JSONObject fields(JSONObject row, String... keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            out.put(key, row.getString(key));
        }
        return out;
    }

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("error", true).put("message", message);
    }
}
