/*
 * Stand-in for the loyalty programme's PHP backend, which cannot be had here. It serves every call
 * the app makes (/app9/*.php, /resources/app9/*.php, the logo and product photos) on 127.0.0.1,
 * over http on port 80 and https on port 443, for all the app's host names. Its data lives in
 * memory, seeded from data/seed.json; every answer is computed from that data and from what earlier
 * calls changed. One points rule per distributor (RulePoints for every full RuleAmount rupees)
 * gives the points of an order, and from those the payment details, history, balance sheet,
 * achievers and dashboard totals.
 */
package outletbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendStandIn implements HttpHandler {

    private static BackendStandIn running;

    private final File dataDir;
    private final List<JSONObject> distributors, employees, customers, products, orders, rewards, vouchers;
    private int nextId = 9000;

    private BackendStandIn(File dataDir) throws IOException, JSONException {
        this.dataDir = dataDir;
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File(dataDir, "seed.json").toPath()),
                StandardCharsets.UTF_8));
        distributors = list(seed, "distributors");
        employees = list(seed, "employees");
        customers = list(seed, "customers");
        products = list(seed, "products");
        orders = list(seed, "orders");
        rewards = list(seed, "rewards");
        vouchers = list(seed, "vouchers");
    }

    /** Starts the stand-in once per JVM; the key store holds the https certificate. */
    public static synchronized void start(File dataDir, File keyStore, char[] password) throws Exception {
        if (running != null) {
            return;
        }
        BackendStandIn backend = new BackendStandIn(dataDir);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", backend);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        // Loads the JDK's TLS classes now, before Robolectric puts its Conscrypt provider first,
        // under which they cannot initialise.
        ssl.createSSLEngine();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", backend);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        running = backend;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".png")) {
                File image = new File(dataDir, path.equals("/Logo.png") ? "logo.png" : "photo.png");
                send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
                return;
            }
            Map<String, String> p = parse(exchange.getRequestURI().getRawQuery());
            p.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            String answer;
            synchronized (this) {
                answer = answer(path.substring(path.lastIndexOf('/') + 1), p);
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String answer(String call, Map<String, String> p) throws JSONException {
        switch (call) {
            case "OutletLogin.php":
                return login(p.get("UserId"), p.get("Password"));
            case "getAccountActivity.php":
                return accountActivity(p.get("DistributorId"));
            case "getCustomerList.php":
                return customerList(p.get("SearchText"));
            case "getCustomerDetails.php":
                return customerDetails(p.get("CardNumber"), p.get("DistributorId"));
            case "getProductList.php":
                return productList(p.get("DistributorId"));
            case "getProductUnitPhotoMRP.php":
                return productUnit(p.get("UnitId"), p.get("ProductId"), p.get("DistributorId"));
            case "getPaymenDetails.php":
                return paymentDetails(p.get("CustomerId"), p.get("Amount"));
            case "save_order.php":
                return saveOrder(p.get("DATA"));
            case "getPointBalanceSheet.php":
                return balanceSheet(p.get("DistributorId"));
            case "getAchiverList.php":
                return achiverList(p.get("DistributorId"));
            case "save_reward_transaction.php":
                return saveReward(p.get("RewardId"), p.get("CustomerId"), p.get("Status"));
            case "getHistoryList.php":
                return historyList(p.get("DistributorId"));
            case "save_profile_details.php":
                return saveProfile(p);
            case "save_voucher_transaction.php":
                return saveVoucher(p.get("PromoCode"), p.get("MobileNumber"));
            default:
                return null;
        }
    }

    private String login(String userId, String password) throws JSONException {
        JSONObject employee = find(employees, "UserId", userId);
        if (employee == null || !employee.getString("Password").equals(password)) {
            return result("F", "Invalid User Id or Password..!", "EmployeeId", "", "EmployeeName", "",
                    "BusinessId", "", "CompanyName", "", "BranchId", "", "BranchName", "");
        }
        JSONObject d = find(distributors, "Id", employee.getString("DistributorId"));
        return result("S", "Login Successfully..!", "EmployeeId", employee.getString("EmployeeId"),
                "EmployeeName", employee.getString("EmployeeName"), "BusinessId", d.getString("Id"),
                "CompanyName", d.getString("CompanyName"), "BranchId", d.getString("BranchId"),
                "BranchName", d.getString("BranchName"));
    }

    private String accountActivity(String distributorId) throws JSONException {
        JSONObject d = find(distributors, "Id", distributorId);
        if (d == null) {
            return result("F", "Unknown outlet", "TotalUploads", "0", "Rewards", "0", "DistributedPionts", "0",
                    "PointsRule", "0", "IsActive", "N");
        }
        int uploads = 0, points = 0, rewarded = 0;
        for (JSONObject order : orders) {
            if (order.getString("DistributorId").equals(distributorId)) {
                uploads++;
                points += points(d, order.getDouble("Amount"));
            }
        }
        for (JSONObject reward : rewards) {
            if (reward.getString("DistributorId").equals(distributorId) && reward.getString("Status").equals("Y")) {
                rewarded++;
            }
        }
        String rule = d.getInt("RulePoints") == 0 ? "0" : "Earn <b>" + d.getInt("RulePoints")
                + " Points</b> on every <b>Rs." + d.getInt("RuleAmount") + "</b> purchase";
        return result("S", "", "TotalUploads", "" + uploads, "Rewards", "" + rewarded,
                "DistributedPionts", "" + points, "PointsRule", rule, "IsActive", d.getString("IsActive"));
    }

    private String customerList(String searchText) throws JSONException {
        JSONArray list = new JSONArray();
        String text = searchText == null ? "" : searchText.toLowerCase();
        for (JSONObject c : customers) {
            if (!text.isEmpty() && (c.getString("MobileNumber").contains(text)
                    || c.getString("CustomerName").toLowerCase().contains(text))) {
                list.put(new JSONObject().put("CustomerId", c.getString("CustomerId"))
                        .put("CustomerName", c.getString("CustomerName")).put("UniqueId", c.getString("CardNumber")));
            }
        }
        return list.toString();
    }

    private String customerDetails(String cardNumber, String distributorId) throws JSONException {
        JSONObject c = find(customers, "CardNumber", cardNumber);
        JSONObject d = find(distributors, "Id", distributorId);
        JSONObject row = new JSONObject();
        if (c == null || d == null) {
            row.put("CustomerId", "").put("CustomerName", "").put("MobileNumber", "").put("Address", "")
                    .put("ConPoint", "0").put("ConINR", "0");
        } else {
            row.put("CustomerId", c.getString("CustomerId")).put("CustomerName", c.getString("CustomerName"))
                    .put("MobileNumber", c.getString("MobileNumber")).put("Address", c.getString("Address"))
                    .put("ConPoint", d.getString("ConPoint")).put("ConINR", d.getString("ConINR"));
        }
        return new JSONArray().put(row).toString();
    }

    private String productList(String distributorId) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject product : products) {
            if (!product.getString("DistributorId").equals(distributorId)) {
                continue;
            }
            JSONArray units = product.getJSONArray("Units");
            StringBuilder names = new StringBuilder(), ids = new StringBuilder();
            for (int i = 0; i < units.length(); i++) {
                names.append(i > 0 ? "," : "").append(units.getJSONObject(i).getString("UnitName"));
                ids.append(i > 0 ? "," : "").append(units.getJSONObject(i).getString("UnitId"));
            }
            JSONObject first = units.getJSONObject(0);
            list.put(new JSONObject().put("ProductId", product.getString("ProductId"))
                    .put("ProductName", product.getString("ProductName")).put("MRP", first.getString("MRP"))
                    .put("OfferPrice", first.getString("OfferPrice"))
                    .put("PhotoPath", photo(product.getString("ProductId"), first.getString("UnitId")))
                    .put("OtherUnits", names.toString()).put("OtherUnitIds", ids.toString()));
        }
        return list.toString();
    }

    private String productUnit(String unitId, String productId, String distributorId) throws JSONException {
        JSONArray list = new JSONArray();
        JSONObject product = find(products, "ProductId", productId);
        if (product != null && product.getString("DistributorId").equals(distributorId)) {
            JSONObject unit = find(list(product, "Units"), "UnitId", unitId);
            if (unit != null) {
                list.put(new JSONObject().put("PhotoPath", photo(productId, unitId))
                        .put("MRP", unit.getString("MRP")).put("OfferPrice", unit.getString("OfferPrice")));
            }
        }
        return list.toString();
    }

    private String paymentDetails(String customerId, String amount) throws JSONException {
        JSONObject c = find(customers, "CustomerId", customerId);
        double total;
        try {
            total = Double.parseDouble(amount);
        } catch (RuntimeException e) {
            total = -1;
        }
        if (c == null || total < 0) {
            return result("F", "Unknown customer or amount", "Earnedpoints", "0", "WalletPoints", "0",
                    "WalletAmount", "0");
        }
        JSONObject d = find(distributors, "Id", c.getString("DistributorId"));
        int balance = earned(d, customerId) - redeemed(d, customerId);
        double rate = d.getDouble("ConPoint") == 0 ? 0 : d.getDouble("ConINR") / d.getDouble("ConPoint");
        return result("S", "", "Earnedpoints", "" + points(d, total), "WalletPoints", "" + balance,
                "WalletAmount", "" + balance * rate);
    }

    private String saveOrder(String data) throws JSONException {
        JSONObject order;
        try {
            order = new JSONArray(data).getJSONObject(0);
        } catch (RuntimeException | JSONException e) {
            return result("F", "Invalid order data", "OrderId", "", "EarnedPoints", "0");
        }
        JSONObject d = find(distributors, "Id", order.optString("SellerId"));
        JSONObject c = find(customers, "CustomerId", order.optString("CustomerId"));
        JSONArray items = order.optJSONArray("cartItems");
        if (d == null || c == null) {
            return result("F", "Unknown outlet or customer", "OrderId", "", "EarnedPoints", "0");
        }
        if (items == null || items.length() == 0) {
            return result("F", "Cart is empty", "OrderId", "", "EarnedPoints", "0");
        }
        double total = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            total += item.getDouble("OfferPrice") * item.getInt("Quantity");
        }
        String orderId = "" + nextId++;
        orders.add(new JSONObject().put("OrderId", orderId).put("DistributorId", d.getString("Id"))
                .put("CustomerId", c.getString("CustomerId")).put("Amount", total)
                .put("InsertionDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .put("PaymentType", order.optString("PaymentType")).put("Items", items));
        int reached = earned(d, c.getString("CustomerId")) - redeemed(d, c.getString("CustomerId"));
        if (d.getInt("RewardAt") > 0 && reached >= d.getInt("RewardAt")
                && pendingReward(d.getString("Id"), c.getString("CustomerId")) == null) {
            rewards.add(new JSONObject().put("RewardId", "" + nextId++).put("DistributorId", d.getString("Id"))
                    .put("CustomerId", c.getString("CustomerId")).put("Status", "P"));
        }
        return result("S", "Order Saved Successfully..!", "OrderId", orderId,
                "EarnedPoints", "" + points(d, total));
    }

    private String balanceSheet(String distributorId) throws JSONException {
        JSONArray list = new JSONArray();
        JSONObject d = find(distributors, "Id", distributorId);
        for (JSONObject c : customers) {
            String customerId = c.getString("CustomerId");
            if (d != null && hasOrder(distributorId, customerId)) {
                int earned = earned(d, customerId), redeemed = redeemed(d, customerId);
                list.put(new JSONObject().put("CustomerName", c.getString("CustomerName"))
                        .put("EarnedPoints", "" + earned).put("ReedimPoints", "" + redeemed)
                        .put("Balance", "" + (earned - redeemed)));
            }
        }
        return list.toString();
    }

    private String achiverList(String distributorId) throws JSONException {
        JSONArray list = new JSONArray();
        JSONObject d = find(distributors, "Id", distributorId);
        for (JSONObject reward : rewards) {
            if (d != null && reward.getString("DistributorId").equals(distributorId)) {
                JSONObject c = find(customers, "CustomerId", reward.getString("CustomerId"));
                list.put(new JSONObject().put("RewardId", reward.getString("RewardId"))
                        .put("CustomerId", c.getString("CustomerId")).put("CustomerName", c.getString("CustomerName"))
                        .put("MobileNumber", c.getString("MobileNumber"))
                        .put("PhotoPath", "http://outlet-server.example/photos/customer" + c.getString("CustomerId") + ".png")
                        .put("Points", "" + earned(d, c.getString("CustomerId")))
                        .put("Status", reward.getString("Status")));
            }
        }
        return list.toString();
    }

    private String saveReward(String rewardId, String customerId, String status) throws JSONException {
        JSONObject reward = find(rewards, "RewardId", rewardId);
        if (reward == null || !reward.getString("CustomerId").equals(customerId)) {
            return result("F", "Invalid Reward..!");
        }
        if (!"Y".equals(status) && !"C".equals(status)) {
            return result("F", "Invalid Reward Status..!");
        }
        if (!reward.getString("Status").equals("P")) {
            return result("F", "Reward Already Settled..!");
        }
        reward.put("Status", status);
        return result("S", "Reward Updated Successfully..!");
    }

    private String historyList(String distributorId) throws JSONException {
        JSONArray list = new JSONArray();
        JSONObject d = find(distributors, "Id", distributorId);
        for (int i = orders.size() - 1; i >= 0 && d != null; i--) {
            JSONObject order = orders.get(i);
            if (order.getString("DistributorId").equals(distributorId)) {
                list.put(new JSONObject().put("Id", order.getString("OrderId"))
                        .put("CompanyName", d.getString("CompanyName")).put("BranchName", d.getString("BranchName"))
                        .put("Amount", order.getString("Amount"))
                        .put("Points", "" + points(d, order.getDouble("Amount")))
                        .put("InsertionDate", order.getString("InsertionDate")).put("Status", "Approved"));
            }
        }
        return list.toString();
    }

    private String saveProfile(Map<String, String> p) throws JSONException {
        String card = p.get("CardNumber"), name = p.get("CustomerName"), mobile = p.get("MobileNumber");
        if (card == null || card.isEmpty() || name == null || name.isEmpty() || mobile == null || mobile.isEmpty()) {
            return result("F", "Card Number, Name and Mobile Number are required..!");
        }
        if (find(distributors, "Id", p.get("DistributorId")) == null) {
            return result("F", "Unknown outlet..!");
        }
        if (find(customers, "CardNumber", card) != null) {
            return result("F", "Card Number Already Registered..!");
        }
        if (find(customers, "MobileNumber", mobile) != null) {
            return result("F", "Mobile Number Already Registered..!");
        }
        JSONObject customer = new JSONObject().put("CustomerId", "" + nextId++);
        for (String key : new String[] {"CardNumber", "CustomerName", "Address", "City", "MobileNumber",
                "WatsappNumber", "BirthDate", "AnniversaryDate", "Gender", "DistributorId", "AadharNo"}) {
            customer.put(key, p.containsKey(key) ? p.get(key) : "");
        }
        customers.add(customer);
        return result("S", "Customer Registered Successfully..!");
    }

    private String saveVoucher(String promoCode, String mobileNumber) throws JSONException {
        JSONObject voucher = find(vouchers, "PromoCode", promoCode);
        if (voucher == null) {
            return result("F", "Invalid Promo Code..!");
        }
        if (voucher.getString("Status").equals("Y")) {
            return result("F", "Promo Code Already Used..!");
        }
        JSONObject c = find(customers, "MobileNumber", mobileNumber);
        if (c == null) {
            return result("F", "Mobile Number Not Registered..!");
        }
        voucher.put("Status", "Y").put("CustomerId", c.getString("CustomerId"));
        return result("S", "Voucher of Rs." + voucher.getString("Amount") + " Redeemed for "
                + c.getString("CustomerName") + "..!");
    }

    /** The distributor's rule: RulePoints for every full RuleAmount rupees, none without a rule. */
    private static int points(JSONObject d, double amount) throws JSONException {
        int every = d.getInt("RuleAmount");
        return every <= 0 ? 0 : (int) Math.floor(amount / every) * d.getInt("RulePoints");
    }

    private int earned(JSONObject d, String customerId) throws JSONException {
        int earned = 0;
        for (JSONObject order : orders) {
            if (order.getString("DistributorId").equals(d.getString("Id")) && order.getString("CustomerId").equals(customerId)) {
                earned += points(d, order.getDouble("Amount"));
            }
        }
        return earned;
    }

    /** A reward given ("Y") spends the distributor's RewardAt points. */
    private int redeemed(JSONObject d, String customerId) throws JSONException {
        int redeemed = 0;
        for (JSONObject reward : rewards) {
            if (reward.getString("DistributorId").equals(d.getString("Id"))
                    && reward.getString("CustomerId").equals(customerId) && reward.getString("Status").equals("Y")) {
                redeemed += d.getInt("RewardAt");
            }
        }
        return redeemed;
    }

    private JSONObject pendingReward(String distributorId, String customerId) throws JSONException {
        for (JSONObject reward : rewards) {
            if (reward.getString("DistributorId").equals(distributorId)
                    && reward.getString("CustomerId").equals(customerId) && reward.getString("Status").equals("P")) {
                return reward;
            }
        }
        return null;
    }

    private boolean hasOrder(String distributorId, String customerId) throws JSONException {
        for (JSONObject order : orders) {
            if (order.getString("DistributorId").equals(distributorId) && order.getString("CustomerId").equals(customerId)) {
                return true;
            }
        }
        return false;
    }

    private static String photo(String productId, String unitId) {
        return "http://outlet-server.example/photos/" + productId + "-" + unitId + ".png";
    }

    /** {"Result":[{"Result":flag,"ResultMsg":message, then the given key/value pairs}]} on one line. */
    private static String result(String flag, String message, String... pairs) throws JSONException {
        JSONObject row = new JSONObject().put("Result", flag).put("ResultMsg", message);
        for (int i = 0; i < pairs.length; i += 2) {
            row.put(pairs[i], pairs[i + 1]);
        }
        return new JSONObject().put("Result", new JSONArray().put(row)).toString();
    }

    private static JSONObject find(List<JSONObject> rows, String key, String value) throws JSONException {
        for (JSONObject row : rows) {
            if (value != null && row.getString(key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static List<JSONObject> list(JSONObject parent, String key) throws JSONException {
        JSONArray array = parent.getJSONArray(key);
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i++) {
            rows.add(array.getJSONObject(i));
        }
        return rows;
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
