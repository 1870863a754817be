// Stands in for the shop's server: the /v2 JSON API and resources on :9091 and the GPS API on :7175, on the shop.host setting (127.0.0.1 when unset).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.ShopData.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Start in tests with {@link #start()} (one server per JVM: a start from another class loader takes the
 * ports over; {@link #reset()} reloads the seed), alone with {@link #main}. Seed user 13800000001 / 123456.
 * Every /v2 reply is HTTP 200 with {"Value","Detail","ErrorMessage"}; the user is named by the
 * userIdStr (any case) or userId parameter the client sends.
 */
public class ShopServer {
    public static final String HOST = System.getProperty("shop.host", "127.0.0.1"), BASE = "http://" + HOST + ":9091";
    public static final int PORT = 9091, GPS_PORT = 7175;
    static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP4MMEAK2IYWhIAYz5sAUydPmEAAAAASUVORK5CYII=");
    private static ShopServer instance;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    HttpServer web, gpsWeb;
    /** The whole state; tests may read and change it (under synchronized (server)). */
    public ShopData data;
    private final Random random = new Random();

    /** Starts the server once per class loader (asking one left by another loader to stop) and returns it. */
    public static synchronized ShopServer start() {
        if (instance != null) return instance;
        ShopServer s = new ShopServer();
        for (int tries = 0; s.web == null; tries++) {
            try {
                s.bind();
            } catch (IOException e) {
                if (tries > 50) throw new IllegalStateException("ports 9091/7175 busy", e);
                if (tries == 0) try { new URL(BASE + "/stubserver/stop").openStream().close(); } catch (IOException ignored) { }
                try { Thread.sleep(100); } catch (InterruptedException ie) { throw new IllegalStateException(ie); }
            }
        }
        return instance = s;
    }

    void bind() throws IOException {
        HttpServer w = HttpServer.create(new InetSocketAddress(HOST, PORT), 0), g;
        try { g = HttpServer.create(new InetSocketAddress(HOST, GPS_PORT), 0); } catch (IOException e) { w.stop(0); throw e; }
        for (HttpServer h : new HttpServer[] {w, g}) {
            h.createContext("/", this::serve);
            h.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; }));
            h.start();
        }
        web = w;
        gpsWeb = g;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("shop server on " + BASE + " and http://" + HOST + ":" + GPS_PORT + " (user 13800000001 / 123456)");
        Thread.currentThread().join();
    }

    public synchronized void stop() {
        web.stop(0);
        gpsWeb.stop(0);
        synchronized (ShopServer.class) { if (instance == this) instance = null; }
    }

    ShopServer() {
        reset();
        routes();
    }

    /** Reloads the seed (system property stubserver.seed, else classpath /stubserver/seed.json, else stubs/resources). */
    public synchronized void reset() {
        try {
            String file = System.getProperty("stubserver.seed");
            InputStream in = file == null ? ShopServer.class.getResourceAsStream("/stubserver/seed.json") : null;
            byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get(file != null ? file : "stubs/resources/stubserver/seed.json"));
            data = gson.fromJson(new String(b, StandardCharsets.UTF_8).replace("{base}", BASE), ShopData.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
        for (Order o : data.orders) if (o.OrderSum == 0) price(o);
    }

    // ---- test API ----
    public synchronized String smsCode(String phone) { return data.smsCodes.get(phone); }
    public synchronized User user(String phone) { return find(data.users, u -> u.LoginAccount.equals(phone)); }
    public synchronized Product product(String id) { return find(data.products, p -> p.ProductId.equals(id)); }
    public synchronized Map<String, Integer> cart(int userId) { return data.carts.computeIfAbsent(userId, k -> new LinkedHashMap<>()); }
    public synchronized List<Order> orders(int userId) { return filter(data.orders, o -> o.UserId == userId); }
    public synchronized Order order(int orderId) { return find(data.orders, o -> o.OrderId == orderId); }

    // ---- HTTP ----
    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    static class Req {
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject json = new JsonObject();
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String need(String k, String what) { if (s(k).isEmpty()) throw new Fail("请填写" + what); return s(k); }
        int i(String k) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { throw new Fail("参数错误：" + k); } }
        int i(String k, int dflt) { return s(k).isEmpty() ? dflt : i(k); }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { throw new Fail("参数错误：" + k); } }
        double d(String k, double dflt) { return s(k).isEmpty() ? dflt : d(k); }
        JsonArray arr(String k) { JsonElement e = json.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out;
        int code = 200;
        try {
            Req r = new Req();
            parse(ex.getRequestURI().getRawQuery(), r, false);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                r.json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet())
                    if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
            } else parse(body, r, true);
            int port = ex.getLocalAddress().getPort();
            if (port == GPS_PORT && path.startsWith("/GpsAPI/WebSiteAPI/")) {
                out = gson.toJson(gps(path.substring(19), r)).getBytes(StandardCharsets.UTF_8);
            } else if (port == GPS_PORT) {
                code = 404; out = new byte[0];
            } else if (path.equals("/stubserver/stop")) {
                out = "stopping".getBytes(StandardCharsets.UTF_8);
                new Thread(this::stop).start();
            } else if (path.startsWith("/v2/")) {
                out = gson.toJson(api(path.substring(4), r)).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/Resources/apk/UpdateOnline.xml")) {
                type = "text/xml; charset=utf-8";
                Version v;
                synchronized (this) { v = data.version; }
                out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update><EdtionNum>" + v.EdtionNum + "</EdtionNum><SoftName>"
                        + v.SoftName + "</SoftName><SoftURL>" + v.SoftURL + "</SoftURL></update>\n").getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith(".apk")) {
                type = "application/vnd.android.package-archive";
                // Every path ending in .apk gets the same 4096 filler bytes in this stub, whatever
                // file is named, while a real download server returns the requested package file.
                out = new byte[4096];
                Arrays.fill(out, (byte) 'A');
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif)")) {
                type = "image/png";
                // Every png, jpg, jpeg or gif path, in any letter case, gets the same fixed PNG
                // bytes labelled image/png in this stub, whatever image the name asks for, while a
                // real server returns the named image.
                out = PNG;
            } else {
                code = 404; type = "text/plain"; out = "not found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            out = gson.toJson(envelope(false, e.toString(), "请求无法解析：" + e.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static void parse(String q, Req r, boolean encoded) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            r.p.put(URLDecoder.decode(k, "UTF-8"), encoded ? URLDecoder.decode(v, "UTF-8") : v);
        }
    }

    /** A JSON object from key, value pairs. */
    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    JsonObject envelope(boolean ok, Object detail, String msg) { return obj("Value", ok, "Detail", detail, "ErrorMessage", msg); }

    synchronized JsonObject api(String route, Req r) {
        Function<Req, Object> f = routes.get(route);
        if (f == null) return envelope(false, "no such route", "接口不存在：" + route);
        try {
            return envelope(true, f.apply(r), "");
        } catch (Fail e) {
            return envelope(false, e.getMessage(), e.getMessage());
        }
    }

    synchronized Object gps(String route, Req r) {
        Map<String, Map<String, Object>> m = data.gps.get(route);
        Map<String, Object> o = m == null ? null : m.get(r.s("shopStr"));
        if (o == null) return new JsonObject();
        JsonObject j = gson.toJsonTree(o).getAsJsonObject();
        if (j.has("Lat")) j.addProperty("Time", now());
        return j;
    }

    // ---- helpers ----
    static String now() { return LocalDateTime.now().format(TF); }
    static double r2(double v) { return Math.round(v * 100) / 100.0; }
    static <T> T find(List<T> l, Predicate<T> p) { for (T t : l) if (p.test(t)) return t; return null; }
    static <T> List<T> filter(List<T> l, Predicate<T> p) { return l.stream().filter(p).collect(Collectors.toList()); }
    static String img(String name) { return BASE + "/Resources/img/" + name + ".png"; }

    User user(Req r) {
        String id = r.s("userIdStr").isEmpty() ? r.s("userId") : r.s("userIdStr");
        User u = find(data.users, x -> String.valueOf(x.UserId).equals(id));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    Product productOr(String id) {
        Product p = product(id);
        if (p == null) throw new Fail("商品不存在");
        return p;
    }

    JsonArray list(List<?> l, Function<Object, JsonElement> f) { JsonArray a = new JsonArray(); for (Object o : l) a.add(f.apply(o)); return a; }
    JsonArray list(List<?> l) { return gson.toJsonTree(l).getAsJsonArray(); }

    /** Paged reply: index is 1-based. */
    JsonObject page(List<?> all, int index, int size, Function<Object, JsonElement> f) {
        index = Math.max(index, 1);
        size = Math.max(size, 1);
        List<?> part = all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size));
        return obj("List", list(part, f), "PageCount", (all.size() + size - 1) / size, "PageIndex", index,
                "PageLength", part.size(), "PageSize", size, "TotalCount", all.size());
    }

    JsonObject prod(Object x) {
        Product p = (Product) x;
        JsonObject o = gson.toJsonTree(p).getAsJsonObject();
        o.addProperty("ThumbImgPath", img(p.ProductId));
        o.addProperty("Unit", p.ProductUnit);
        for (int i = 1; i <= 8; i++) {
            o.addProperty("ProductDetailsImg" + i, img(p.ProductId + "_d" + i));
            o.addProperty("ProductThumbImg" + i, img(p.ProductId + "_t" + i));
        }
        return o;
    }

    JsonObject line(Line l) {
        JsonObject o = prod(product(l.ProductId));
        o.addProperty("RetailPrice", l.RetailPrice);
        o.addProperty("TradePrice", l.TradePrice);
        o.addProperty("Quantity", l.Quantity);
        o.addProperty("AppendQuantity", l.AppendQuantity);
        return o;
    }

    JsonObject userJson(User u) {
        return obj("UserId", String.valueOf(u.UserId), "UserName", u.UserName, "StoreName", u.StoreName, "LoginAccount", u.LoginAccount,
                "Point", u.Point, "RegisterTimeStr", u.RegisterTime, "ExpireTimeStr", u.ExpireTime, "CurrentServiceTime", now(),
                "VIPRegisterCode", u.VIPRegisterCode, "Cost", r2(u.Cost), "UserSaveAmount", r2(u.UserSaveAmount));
    }

    JsonObject orderJson(Object x) {
        Order o = (Order) x;
        ServicePoint sp = find(data.servicePoints, s -> s.ReferrerId == o.ServicePointId);
        return obj("OrderId", String.valueOf(o.OrderId), "OrderState", o.OrderState, "OrderSubmitTimeStr", o.SubmitTime,
                "OrderSum", o.OrderSum, "Freight", o.Freight, "Contacter", o.Contacter, "ContacterAddress", o.ContacterAddress,
                "ContacterPhone", o.ContacterPhone, "TopOneProductDetail", o.Lines.isEmpty() ? new JsonObject() : line(o.Lines.get(0)),
                "Coupons", list(filter(data.coupons, c -> o.CouponIds.contains(c.CouponId))),
                "FreightType", String.valueOf(o.FreightType), "FreightTypeStr", o.FreightType == 2 ? "服务点自提" : "送货上门",
                "PredictSendTime", o.PredictSendTime, "ConnectedServicePoint", sp == null ? "" : sp.ReferrerName,
                "ServicePoint", String.valueOf(o.ServicePointId), "ReceiveAddressLat", o.Lat, "ReceiveAddressLng", o.Lng,
                "CalculateDistance", o.CalculateDistance);
    }

    List<Coupon> couponsOf(User u) {
        for (Coupon c : data.coupons) if (c.State == 1 && c.ExpiryDateStr.compareTo(now()) < 0) c.State = 3;
        return filter(data.coupons, c -> c.UserId == u.UserId);
    }

    /** A coupon of the user that can be used now; type 0 = any. */
    Coupon usable(User u, String code, int type) {
        Coupon c = find(couponsOf(u), x -> x.CouponCode.equals(code));
        if (c == null || (type != 0 && c.Type != type)) throw new Fail("优惠券不存在");
        if (c.State == 2) throw new Fail("优惠券已使用");
        if (c.State != 1) throw new Fail("优惠券已过期");
        return c;
    }

    Address addressOf(User u, int id) {
        Address a = find(data.addresses, x -> x.UserId == u.UserId && x.AddressId == id);
        if (a == null) throw new Fail("收货地址不存在");
        return a;
    }

    List<Address> addressesOf(User u) {
        List<Address> l = filter(data.addresses, a -> a.UserId == u.UserId);
        if (!l.isEmpty() && find(l, a -> a.IsDefaultAddress) == null) l.get(0).IsDefaultAddress = true;
        return l;
    }

    Order orderOf(User u, String id) {
        Order o = find(data.orders, x -> x.UserId == u.UserId && String.valueOf(x.OrderId).equals(id));
        if (o == null) throw new Fail("订单不存在");
        return o;
    }

    void checkStock(Product p, int qty) {
        if (p.FoodsOnType == 4) throw new Fail(p.ProductName + "已冻结");
        if (p.Remains <= 0) throw new Fail(p.ProductName + "已售完");
        if (qty > p.Remains) throw new Fail(p.ProductName + "库存不足，仅剩" + p.Remains + p.ProductUnit);
        if (p.LimitSalesNumber > 0 && qty > p.LimitSalesNumber) throw new Fail(p.ProductName + "限购" + p.LimitSalesNumber + p.ProductUnit);
    }

    FreightRule rule(int type) { return find(data.freightRules, f -> f.CategoryType == type && f.FreightState); }

    /** Delivery fee: pickup free; delivery = fixed fee within Limit km, plus Rate per km beyond; free over an order amount if that rule is on. */
    double freight(int freightType, double km, double goods) {
        if (freightType != 5) return 0;
        FreightRule fixed = rule(1), perKm = rule(3), free = rule(2);
        if (free != null && goods >= free.Limit) return free.LessLimitFixed;
        double f = (fixed == null ? 0 : fixed.Fixed) + (perKm == null ? 0 : Math.max(0, km - perKm.Limit) * perKm.Rate);
        return Math.round(f * 10) / 10.0;
    }

    /** Fills prices, sums and contact fields of an order from its lines, coupons and address. */
    void price(Order o) {
        o.GoodsSum = o.SaveAmount = 0;
        for (Line l : o.Lines) {
            Product p = product(l.ProductId);
            if (l.TradePrice == 0) { l.TradePrice = p.TradePrice; l.RetailPrice = p.RetailPrice; }
            o.GoodsSum += l.TradePrice * l.Quantity;
            o.SaveAmount += (l.RetailPrice - l.TradePrice) * l.Quantity;
        }
        o.GoodsSum = r2(o.GoodsSum);
        o.Freight = freight(o.FreightType, o.CalculateDistance, o.GoodsSum);
        double off = 0;
        for (Coupon c : data.coupons) if (o.CouponIds.contains(c.CouponId)) off += Math.min(c.CouponValue, c.Type == 1 ? o.Freight : o.GoodsSum);
        o.OrderSum = r2(o.GoodsSum + o.Freight - off);
        o.SaveAmount = r2(o.SaveAmount + off);
        Address a = find(data.addresses, x -> x.AddressId == o.AddressId);
        if (a != null) { o.Contacter = a.ReceiverName; o.ContacterAddress = a.Address; o.ContacterPhone = a.ReceiverTel; o.Lat = a.Lat; o.Lng = a.Lng; }
    }

    /** Minutes since midnight of today's deadline; "24:00" = end of day. */
    int deadlineMinutes() { String[] t = data.deadline.split(":"); return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]); }
    boolean canOrder() { LocalDateTime n = LocalDateTime.now(); return n.getHour() * 60 + n.getMinute() < deadlineMinutes(); }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        data.smsCodes.put(phone, code);
        return code;
    }

    void checkCode(String phone, String code) {
        if (phone.isEmpty()) throw new Fail("请填写手机号码");
        if (code.isEmpty() || !code.equals(data.smsCodes.get(phone))) throw new Fail("验证码错误");
    }

    /** Spends the phone's SMS code and gives the id that the next step of registering or password finding sends back. */
    String ticket(String phone) {
        data.smsCodes.remove(phone);
        String id = UUID.randomUUID().toString();
        data.registerIds.put(id, phone);
        return id;
    }

    Map<String, String> record(Req r, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, r.s(k));
        m.put("Time", now());
        return m;
    }

    List<Product> products(Predicate<Product> p) { return filter(data.products, p); }

    // ---- routes (exact spellings the client sends) ----
    void routes() {
        // catalogue
        routes.put("productsort/queryproductsort", r -> list(filter(data.sorts, s -> s.ParentId == 0), x -> {
            Sort top = (Sort) x;
            List<Sort> kids = filter(data.sorts, s -> s.ParentId == top.SortId);
            return obj("ParentProductSort", sortJson(top, products(p -> find(kids, k -> k.SortId == p.SortId) != null).size()),
                    "ChildFoodSorts", list(kids, k -> sortJson((Sort) k, products(p -> p.SortId == ((Sort) k).SortId).size())));
        }));
        routes.put("product/QueryProductCount", r -> String.valueOf(data.products.size()));
        routes.put("product/querypromtionproduct", r -> page(products(p -> p.IsPromotion), r.i("index", 1), r.i("size", 10), this::prod));
        routes.put("product/querynewproduct", r -> page(products(p -> p.IsNewProduct), r.i("index", 1), r.i("size", 10), this::prod));
        routes.put("Product/queryproduct", r -> {
            String k = r.s("key");
            return page(products(p -> p.ProductName.contains(k) || p.BarCode.startsWith(k) || p.OwnCode.equals(k)),
                    r.i("index", 1), r.i("size", 10), this::prod);
        });
        routes.put("Product/queryproductybysortid", r -> {
            int id = r.i("sortidstr");
            boolean parent = Boolean.parseBoolean(r.s("isparentstr"));
            List<Product> l = products(p -> p.SortId == id || parent && find(data.sorts, s -> s.SortId == p.SortId && s.ParentId == id) != null);
            Comparator<Product> c = null;
            switch (r.s("oderBy")) {
                case "1": c = Comparator.comparingInt(p -> -p.Sells); break;
                case "2": c = Comparator.comparingDouble(p -> p.TradePrice); break;
                case "3": c = Comparator.comparingInt(p -> -p.Views); break;
            }
            if (c != null) l.sort(c);
            return page(l, r.i("index", 1), r.i("size", 20), this::prod);
        });
        routes.put("Product/queryproductdetails", r -> {
            Product p = product(r.s("foodidstr"));
            return p == null ? JsonNull.INSTANCE : prod(p);
        });
        routes.put("product/QueryProductRemains", r -> {
            Product p = productOr(r.s("productId"));
            return obj("LimitSalesNumber", p.LimitSalesNumber, "TotalSalesLimit", p.TotalSalesLimit, "Remains", p.Remains, "Views", p.Views, "Sells", p.Sells);
        });
        routes.put("product/queryproductbuyrecords", r -> {
            Product p = productOr(r.s("productId"));
            List<JsonObject> recs = new ArrayList<>();
            for (int i = data.orders.size() - 1; i >= 0; i--) {
                Order o = data.orders.get(i);
                User u = find(data.users, x -> x.UserId == o.UserId);
                for (Line l : o.Lines) if (l.ProductId.equals(p.ProductId)) {
                    recs.add(obj("BoughtTimeStr", o.SubmitTime, "UserName", u.UserName, "PartialHideUserName",
                            u.LoginAccount.replaceAll("^(\\d{3})\\d{4}", "$1****"), "Quantity", l.Quantity, "Unit", p.ProductUnit));
                }
            }
            return page(recs, r.i("pageIndex", 1), r.i("pageSize", 20), x -> (JsonObject) x);
        });
        routes.put("product/UpdateProductViews", r -> { productOr(r.s("productId")).Views++; return ""; });
        routes.put("product/CreateSuggestProduct", r -> {
            r.need("productName", "商品名称");
            data.suggestions.add(record(r, "userId", "productName", "suggestion"));
            return "提交成功";
        });

        // cart
        routes.put("Product/QueryShopCart", r -> {
            JsonArray a = new JsonArray();
            cart(user(r).UserId).forEach((id, q) -> { JsonObject o = prod(product(id)); o.addProperty("Quantity", q); a.add(o); });
            return a;
        });
        routes.put("Product/AddItemToShopCart", r -> {
            Map<String, Integer> cart = cart(user(r).UserId);
            Product p = productOr(r.s("productIdStr"));
            int q = r.i("quantityStr");
            if (q <= 0) throw new Fail("数量不正确");
            checkStock(p, cart.getOrDefault(p.ProductId, 0) + q);
            cart.merge(p.ProductId, q, Integer::sum);
            return "";
        });
        routes.put("Product/UpdateShopCart", r -> {
            LinkedHashMap<String, Integer> next = new LinkedHashMap<>();
            for (JsonElement e : r.arr("shopCart")) {
                JsonObject o = e.getAsJsonObject();
                Product p = productOr(o.get("ProductId").getAsString());
                int q = o.get("Quantity").getAsInt();
                if (q <= 0) continue;
                checkStock(p, q);
                next.put(p.ProductId, q);
            }
            data.carts.put(user(r).UserId, next);
            return "";
        });
        routes.put("Product/RemoveShopCartItem", r -> {
            if (cart(user(r).UserId).remove(r.s("productIdStr")) == null) throw new Fail("购物车中没有该商品");
            return "";
        });
        routes.put("Product/ClearShopCart", r -> { cart(user(r).UserId).clear(); return ""; });

        // ordering
        routes.put("user/QueryUserDeliveryTime", r -> {
            LocalDateTime d = LocalDateTime.now();
            return obj("CanOrder", canOrder(), "Year", d.getYear(), "Month", d.getMonthValue(), "Day", d.getDayOfMonth(), "TimeSpan", data.deadline, "Now", now());
        });
        routes.put("user/QueryValidFreight", r -> list(data.freightRules));
        routes.put("User/QueryServiceTimeOfDliveryType", r -> {
            List<String> slots = data.timeSlots.get(r.s("deliveryType"));
            if (slots == null) throw new Fail("配送方式不正确");
            LocalDateTime t = LocalDateTime.now().plusDays(1);
            return list(slots, s -> obj("FullLocalStringTimeSegement", "明天(" + t.format(DateTimeFormatter.ofPattern("MM-dd")) + ") " + s,
                    "FullStringTimeSegement", t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " " + s));
        });
        routes.put("user/QueryServicePointInArea", r -> list(inBox(r)));
        routes.put("user/QueryServicePointWithDistanceInArea", r -> {
            double lat = r.d("endLat"), lng = r.d("endLng");
            List<ServicePoint> l = inBox(r);
            l.sort(Comparator.comparingDouble(s -> km(lat, lng, s.Lat, s.Lng)));
            return list(l, x -> {
                ServicePoint s = (ServicePoint) x;
                JsonObject o = gson.toJsonTree(s).getAsJsonObject();
                o.addProperty("Distance", r2(km(lat, lng, s.Lat, s.Lng)));
                return o;
            });
        });
        routes.put("user/QueryServicePointById", r -> {
            ServicePoint s = find(data.servicePoints, x -> String.valueOf(x.ReferrerId).equals(r.s("servicePointId")));
            if (s == null) throw new Fail("服务点不存在");
            return s;
        });
        routes.put("User/QueryCouponEffective", r -> usable(user(r), r.s("guid"), 0));
        routes.put("User/SubmitOrder", this::submitOrder);
        routes.put("User/QueryOrders", r -> {
            User u = user(r);
            int state = r.i("stateStr", 0);
            List<Order> l = filter(data.orders, o -> o.UserId == u.UserId && (state == 0 || o.OrderState == state));
            Collections.reverse(l);
            return page(l, r.i("pageindex", 1), r.i("size", 10), this::orderJson);
        });
        routes.put("User/QueryOrderProudctDetails", r -> list(orderOf(user(r), r.s("orderidstr")).Lines, x -> line((Line) x)));
        routes.put("User/ConfrimReceive", r -> {
            Order o = orderOf(user(r), r.s("orderId"));
            if (o.OrderState != 1 && o.OrderState != 4 && o.OrderState != 16) throw new Fail("该订单不能确认收货");
            o.OrderState = 32;
            return "";
        });
        routes.put("User/SetOrderReadState", r -> {
            User u = user(r);
            for (JsonElement e : r.arr("orderIdList")) orderOf(u, e.getAsString()).Read = true;
            return "";
        });
        routes.put("User/OrderRate", r -> {
            Order o = orderOf(user(r), r.s("OrderId"));
            if (o.OrderState != 32) throw new Fail("该订单不能评价");
            o.FoodTaste = r.i("FoodTaste");
            o.DeliverSpeed = r.i("DeliverSpeed");
            o.ServiceAttitude = r.i("ServiceAttitude");
            o.Comment = r.s("Comment");
            o.OrderState = 64;
            return "评价成功，感谢您的支持！";
        });
        routes.put("User/QueryProductOrderStatistics", r -> {
            List<Order> l = orders(user(r).UserId);
            JsonObject o = new JsonObject();
            o.addProperty("AllStateCount", l.size());
            String[] names = {"SubmitOrderCount", "ExcutingOrderCount", "ClientWaitForRecevie", "WaitForRate", "Invalid"};
            String[] unread = {"SubmitUnReadCount", "ExcuteingUnReadCount", "ClientWaitForRecevieUnReadCount", "WaitForRateUnReadCount", "InvalidUnReadCount"};
            int[] states = {1, 4, 16, 32, 256};
            for (int i = 0; i < 5; i++) {
                int s = states[i];
                o.addProperty(names[i], filter(l, x -> x.OrderState == s).size());
                o.addProperty(unread[i], filter(l, x -> x.OrderState == s && !x.Read).size());
            }
            return o;
        });
        routes.put("ApplyFor/ApplyForServicePoint", r -> {
            r.need("applyerName", "姓名"); r.need("applyPhone", "电话"); r.need("applyAddress", "地址");
            data.applications.add(record(r, "applyerName", "applyPhone", "applyAddress"));
            return "申请成功";
        });
        routes.put("ApplyFor/ApplyForAgent", r -> {
            r.need("applyerName", "姓名"); r.need("applyphone", "电话"); r.need("agentName", "代理商名称");
            data.applications.add(record(r, "applyerName", "applyphone", "agentName"));
            return "申请成功";
        });

        // account
        routes.put("user/login", r -> {
            String acc = r.need("loginaccount", "账号"), pwd = r.need("password", "密码");
            User u = find(data.users, x -> x.LoginAccount.equals(acc) && x.Password.equals(pwd));
            if (u == null) throw new Fail("账号或密码错误");
            return userJson(u);
        });
        routes.put("User/QueryUserDetail", r -> userJson(user(r)));
        routes.put("User/RenewVip", r -> {
            User u = user(r);
            String code = r.need("code", "会员卡号");
            VipCard c = find(data.vipCards, x -> x.Code.equalsIgnoreCase(code));
            if (c == null) throw new Fail("会员卡号不存在");
            if (c.UserId != 0) throw new Fail("该会员卡已被使用");
            c.UserId = u.UserId;
            LocalDateTime from = LocalDateTime.parse(u.ExpireTime, TF);
            if (from.isBefore(LocalDateTime.now())) from = LocalDateTime.now();
            u.ExpireTime = from.plusDays(c.Days).format(TF);
            u.VIPRegisterCode = c.Code;
            return "";
        });
        routes.put("User/ChangeUserPwd", r -> {
            User u = user(r);
            if (!u.Password.equals(r.s("OldPwd"))) throw new Fail("原密码错误");
            u.Password = r.need("NewPwd", "新密码");
            return "";
        });
        routes.put("ClientRegister/QuerySmsCode", r -> {
            String phone = r.need("phone", "手机号码");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
            if (user(phone) != null) throw new Fail("该手机号已注册");
            newCode(phone);
            return "验证码已发送";
        });
        routes.put("ClientRegister/ValidatePhoneSmsCode", r -> {
            checkCode(r.s("Phone"), r.s("SMSCode"));
            if (!Boolean.parseBoolean(r.s("IsAgree"))) throw new Fail("请阅读并同意用户协议");
            return "";
        });
        routes.put("ClientRegister/ClientRegisterStepOne", r -> {
            String phone = r.s("Phone");
            checkCode(phone, r.s("SMSCode"));
            if (user(phone) != null) throw new Fail("该手机号已注册");
            String pwd = r.need("PassWord", "密码");
            if (!pwd.equals(r.s("ConfrimPwd"))) throw new Fail("两次输入的密码不一致");
            User u = new User();
            u.UserId = data.users.stream().mapToInt(x -> x.UserId).max().orElse(1000) + 1;
            u.LoginAccount = phone;
            u.Password = pwd;
            u.RegisterTime = now();
            u.ExpireTime = LocalDateTime.now().plusDays(data.trialDays).format(TF);
            data.users.add(u);
            return ticket(phone);
        });
        routes.put("ClientRegister/ClientRegisterStepTwo", r -> {
            String phone = data.registerIds.get(r.s("RegisterId"));
            if (phone == null) throw new Fail("注册信息已失效");
            User u = user(phone);
            u.UserName = r.need("RealName", "姓名");
            u.Address = r.need("ContactAddress", "地址");
            u.Lat = r.d("Lat", 0);
            u.Lng = r.d("Lng", 0);
            if (addressesOf(u).isEmpty()) {
                Address a = new Address();
                a.AddressId = data.addresses.stream().mapToInt(x -> x.AddressId).max().orElse(0) + 1;
                a.UserId = u.UserId; a.Address = u.Address; a.ReceiverName = u.UserName; a.Lat = u.Lat; a.Lng = u.Lng;
                a.ReceiverTel = r.s("Mobile").isEmpty() ? phone : r.s("Mobile");
                a.IsDefaultAddress = true;
                data.addresses.add(a);
            }
            return "";
        });
        routes.put("FindPWDBack/QuerySmsCode", r -> {
            String phone = r.need("phone", "手机号码");
            if (user(phone) == null) throw new Fail("该手机号未注册");
            newCode(phone);
            return "验证码已发送";
        });
        routes.put("FindPwdBack/FindPassWordStepTwo", r -> {
            String phone = r.s("Phone");
            checkCode(phone, r.s("SMSCode"));
            return ticket(phone);
        });
        routes.put("FindPwdBack/FindPassWordStepThird", r -> {
            String phone = data.registerIds.get(r.s("RegisterId"));
            if (phone == null || !phone.equals(r.s("Phone"))) throw new Fail("验证已失效，请重新获取验证码");
            String pwd = r.need("NewPwd", "新密码");
            if (!pwd.equals(r.s("ConfrimPwd"))) throw new Fail("两次输入的密码不一致");
            user(phone).Password = pwd;
            data.registerIds.remove(r.s("RegisterId"));
            return "";
        });
        routes.put("user/UpdateUserTerminalDetail", r -> {
            User u = user(r);
            String t = r.need("DeviceToken", "设备号");
            if (!u.DeviceTokens.contains(t)) u.DeviceTokens.add(t);
            return "";
        });
        routes.put("User/ReportTerminalError", r -> { data.crashReports.add(record(r, "userIdStr", "loginAccount", "errorMessage")); return ""; });

        // addresses
        routes.put("User/QueryUserReceiveAddress", r -> list(addressesOf(user(r))));
        routes.put("User/QueryUserDefaultAddress", r -> {
            Address a = find(addressesOf(user(r)), x -> x.IsDefaultAddress);
            if (a == null) throw new Fail("请先添加收货地址");
            return a;
        });
        routes.put("User/InsertOrUpdateUserAddress", r -> {
            User u = user(r);
            Address a;
            if (r.s("addressId").isEmpty()) {
                a = new Address();
                a.AddressId = data.addresses.stream().mapToInt(x -> x.AddressId).max().orElse(0) + 1;
                a.UserId = u.UserId;
            } else a = addressOf(u, r.i("addressId"));
            String name = r.need("receiverName", "收货人"), tel = r.need("receiverTel", "联系电话"), addr = r.need("address", "收货地址");
            a.ReceiverName = name; a.ReceiverTel = tel; a.Address = addr;
            a.Lat = r.d("lat", 0);
            a.Lng = r.d("lng", 0);
            if (!data.addresses.contains(a)) data.addresses.add(a);
            if (Boolean.parseBoolean(r.s("isDefaultAddress"))) setDefault(u, a);
            else a.IsDefaultAddress = false;
            addressesOf(u);
            return a.AddressId;
        });
        routes.put("User/SetUserDefaultAddress", r -> { User u = user(r); setDefault(u, addressOf(u, r.i("addressId"))); return ""; });
        routes.put("User/DeleteUserAddress", r -> {
            User u = user(r);
            data.addresses.remove(addressOf(u, r.i("addressId")));
            return list(addressesOf(u));
        });

        // coupons, messages, notice
        routes.put("User/QueryUserCoupon", r -> {
            String t = r.s("couponType");
            List<Coupon> l = couponsOf(user(r));
            if (t.equals("1") || t.equals("2")) l = filter(l, c -> c.State == 1 && String.valueOf(c.Type).equals(t));
            return list(l);
        });
        routes.put("User/QueryUserUnReadInfo", r -> {
            User u = user(r);
            return obj("UnReadOrderCount", filter(orders(u.UserId), x -> !x.Read).size(),
                    "UnReadPushMessageCount", filter(data.messages, m -> m.UserId == u.UserId && !m.HasRead).size());
        });
        routes.put("SystemNotice/QuerySystemNotice", r -> data.notice);
        routes.put("SystemNotice/QueryPushMessageByUserId", r -> {
            User u = user(r);
            List<Message> l = filter(data.messages, m -> m.UserId == u.UserId && String.valueOf(m.type).equals(r.s("messageType")));
            Collections.reverse(l);
            return page(l, 1, Math.max(1, l.size()), x -> gson.toJsonTree(x));
        });
        routes.put("SystemNotice/MarkPushMessageList", r -> {
            User u = user(r);
            for (JsonElement e : r.arr("RecordIdList")) {
                Message m = find(data.messages, x -> x.UserId == u.UserId && String.valueOf(x.MessageId).equals(e.getAsString()));
                if (m == null) throw new Fail("消息不存在");
                m.HasRead = true;
            }
            return "";
        });
    }

    JsonObject sortJson(Sort s, int count) { return obj("ProductCount", count, "SortId", s.SortId, "SortName", s.SortName); }

    List<ServicePoint> inBox(Req r) {
        double a = r.d("minLat"), b = r.d("maxLat"), c = r.d("minLng"), d = r.d("maxLng");
        return filter(data.servicePoints, s -> s.Lat >= a && s.Lat <= b && s.Lng >= c && s.Lng <= d);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, x = Math.sin((lat2 - lat1) * p / 2), y = Math.sin((lng2 - lng1) * p / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(x * x + Math.cos(lat1 * p) * Math.cos(lat2 * p) * y * y));
    }

    void setDefault(User u, Address a) { for (Address x : addressesOf(u)) x.IsDefaultAddress = x == a; }

    /** Turns the user's cart into an order: stock taken, coupons used, freight by the rules. Detail = order id. */
    Object submitOrder(Req r) {
        User u = user(r);
        Map<String, Integer> cart = cart(u.UserId);
        if (cart.isEmpty()) throw new Fail("购物车是空的，请先选购商品");
        if (LocalDateTime.parse(u.ExpireTime, TF).isBefore(LocalDateTime.now())) throw new Fail("会员已到期，请续费后下单");
        if (!canOrder()) throw new Fail("已过今日下单截止时间");
        Order o = new Order();
        o.FreightType = r.i("FreightType", 0);
        if (o.FreightType != 2 && o.FreightType != 5) throw new Fail("请选择配送方式");
        ServicePoint sp = find(data.servicePoints, s -> s.ReferrerId == r.i("ServicePointId", 0));
        if (sp == null) throw new Fail("请选择服务点");
        if (!sp.OpenOrClosed) throw new Fail("该服务点暂停营业");
        if (r.s("AddressId").isEmpty()) throw new Fail("请选择收货地址");
        o.AddressId = addressOf(u, r.i("AddressId")).AddressId;
        o.PredictSendTime = r.need("PredictSendTime", "配送时间");
        Coupon gc = r.s("ProductCoupon").isEmpty() ? null : usable(u, r.s("ProductCoupon"), 2);
        Coupon fc = r.s("FreightCoupon").isEmpty() ? null : usable(u, r.s("FreightCoupon"), 1);
        if (fc != null && o.FreightType == 2) throw new Fail("自提订单不能使用配送券");
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            checkStock(productOr(e.getKey()), e.getValue());
            Line l = new Line();
            l.ProductId = e.getKey();
            l.Quantity = e.getValue();
            o.Lines.add(l);
        }
        o.OrderId = data.orders.stream().mapToInt(x -> x.OrderId).max().orElse(10000) + 1;
        o.UserId = u.UserId;
        o.OrderState = 1;
        o.ServicePointId = sp.ReferrerId;
        o.CalculateDistance = o.FreightType == 5 ? r.d("CalculateDistance", 0) : 0;
        o.OrderMemo = r.s("OrderMemo");
        o.SubmitTime = now();
        for (Coupon c : new Coupon[] {gc, fc}) if (c != null) o.CouponIds.add(c.CouponId);
        price(o);
        for (Coupon c : new Coupon[] {gc, fc}) if (c != null) { c.State = 2; c.UsedTime = o.SubmitTime; }
        for (Line l : o.Lines) { Product p = product(l.ProductId); p.Remains -= l.Quantity; p.Sells += l.Quantity; }
        u.Cost = r2(u.Cost + o.OrderSum);
        u.UserSaveAmount = r2(u.UserSaveAmount + o.SaveAmount);
        u.Point += (int) o.OrderSum;
        data.orders.add(o);
        cart.clear();
        return String.valueOf(o.OrderId);
    }
}
