// Stand-in for the West Lake app's REST backend (the 73 POST endpoints of http/MainInterface.java), on the JDK's HttpServer.
package server;

/*
 * Answers: every endpoint answers 200 with the ResponseData envelope {code, msg, body[, total]}:
 * code 0 success, 1 not logged in (user endpoints without the SESSION cookie), 2 any other failure
 * with the message the app toasts. Login, registration and the WeChat/Weibo logins set the cookie
 * SESSION, which names the user. Unknown keys are ignored. Ids are ints, money Long cents, times
 * Long seconds (except ProductOrder.toast_time, milliseconds, as the app compares it), JSON names
 * those of the beans; every record carries its id (StayRoom.id is the room_id below,
 * TicketResource.id the ticket_resource_id). Image URLs point at this server (GET /files/ID).
 *
 * Keys chosen where the code does not show them; the screens send exactly these:
 * - product_order/addOrder: address_id, template_id (optional, else the first template), carts =
 *   JSON array of bean.PostCart {id (cart row, optional), number, product_id, package_id}; rows
 *   with an id are taken from the cart and removed from it. Answer IdRequest {id}. The order's
 *   product_costs is its total with the freight, shipping_costs the freight (as the order list reads them).
 * - product_order/checkDeliveryFree: template_id (optional), carts (as addOrder). Answer
 *   DeliveryRequest {product_costs, shipping_costs}; shipping is free from the template's free_price.
 * - template/getTemplateList: no keys. Answer TemplateRequest {templateList: [{id, name, price,
 *   free_price}]} (delivery templates).
 * - product_order/getProductOrderListByUser: status (optional), page, per_page. Answer
 *   ProductOrderListRequest {productOrderList: [ProductOrder]}. ProductOrder carries its lines as
 *   both orderProducts and orderProduct, and a snapshot of its address.
 * - product_order/updateProductOrder: id and one of status 5 (cancel, from 0), status 3 (confirm
 *   receipt, from 2), toast 1 (remind shipping, from 1: sets toast_time), del_status 1 (from 4, 5).
 * - product_order/getProductOrderById: order_id (as EvaluateMainFragment sends).
 * - product_order_return/createOrderReturn: order_id, order_product_id, returns_reason,
 *   resource_ids (optional, "5,9" from uploadFile). product_order_return/getProductOrderReturnById:
 *   id; the body is the return itself (ProductOrderReturn fields plus resource [photos]).
 *   updateProductReturnOrder also takes tracking_number and returns_logistics.
 * - ticket/getTicketById: id; Ticket carries ticket_resource [TicketResource] and notice (Notice).
 *   ticket/getTicketResourceById: id.
 * - ticket_order/addTicketOrder: ticket_resource_id, occ_time ("yyyy-MM-dd", today or later),
 *   number, credentials (optional JSON array of bean.Credential {name, phone, card_id}). Answer {id}.
 *   ticket_order/getTicketOrderById: id; answer {ticket: TicketOrderList fields plus no,
 *   ticket_resource_id, ticket_resource_name, credentials, ticket_resource}.
 *   ticket_order/setTicketOrderStatus also confirms use: id, status 4 (from 1).
 *   ticket_order/getTicketOrderReturnById: id; answer {ticketOrderReturn: {id, status,
 *   ticket_order_id, create_time, ticketOrder}}.
 * - stay_order/addStayOrder: room_id, number, checked_in_time_long, checked_out_time_long
 *   (seconds), name, phone (optional contact). Deposit = room deposit x number x nights. Answer {id}.
 *   stay_order/getStayOrderById: id. stay_order/updateStayOrder also confirms the check-in:
 *   id, status 3 (from 2). stay_order_return/getStayOrderReturnById: id.
 * - third/alipay: id, type (0 product, 1 stay, 2 ticket); only unpaid orders; the charge stays unpaid.
 * Statuses (as the adapters show them): product 0 unpaid, 1 awaiting shipment, 2 shipped, 3 received,
 * 4 evaluated, 5 cancelled; ticket 0 unpaid, 1 to travel, 2 cancelled, 3 refunded, 4 done, 5 refund
 * asked; stay 0 unpaid, 1 awaiting the stay's confirmation, 2 confirmed, 3 checked in, 4 cancelled;
 * returns 0 under review, 1 refused, 2 approved, 3 refunded. Asking a ticket or stay refund keeps the
 * order's status in pre_status (one request per order); cancelling it puts a ticket order back.
 * What the back office and the payment would do, tests do with setStatus(table, id, status).
 * Distances: stay/getNestestPoi answers hundredths of a metre, third/getNestestPoiFromMe kilometres
 * (as each screen prints them). user/bindPhone answers {phone: "the number"}, the shape PhoneBindFragment reads.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The app's backend on a port of this machine. Tests: {@code new StubServer(0)}, {@code start()},
 * point the app at {@code url()}, read SMS codes with {@code lastSmsCode(phone)}, move orders with
 * {@code setStatus}, {@code stop()}. By hand: main(), port 8080 or the one given.
 */
public class StubServer {
    private static final String SEED = "stubs/server/seed.json";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private final Store store;
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> userOnly = new HashSet<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final List<String[]> smsLog = new ArrayList<>();
    private final Random random = new Random();
    /** How long an SMS code stays valid; tests may shorten it to see the "expired" answer. */
    public long smsValidMillis = 5 * 60 * 1000;

    public StubServer(int port) throws IOException {
        store = new Store(SEED);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        routes();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Stand-in server at " + server.url());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** The last code the SMS stand-in sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            if (smsLog.get(i)[0].equals(phone)) {
                return smsLog.get(i)[1];
            }
        }
        return null;
    }

    /** The live records of a table (as the seed loads them: "carousel", "stay", ...), for a test to change. */
    public List<JsonObject> table(String name) {
        return store.all(name);
    }

    /**
     * The back office and the payment: sets a record's status in table product_order, ticket_order,
     * stay_order, product_return, ticket_return or stay_return, with what follows from it (stay log;
     * a refunded return refunds its order, a refused ticket refund puts the order back).
     */
    public synchronized void setStatus(String table, int id, int status) {
        JsonObject o = store.get(table, id);
        o.addProperty("status", status);
        if (table.equals("stay_order")) {
            log(o);
        } else if (table.equals("ticket_return")) {
            JsonObject order = store.get("ticket_order", num(o, "ticket_order_id"));
            if (status == 1 || status == 3) {
                order.addProperty("status", status == 3 ? 3 : num(order, "pre_status"));
            }
        } else if (table.equals("stay_return") && status == 3) {
            setStatus("stay_order", num(o, "stay_order_id"), 4);
        } else if (table.equals("product_return") && status == 3) {
            store.get("order_product", num(o, "order_product_id")).addProperty("enable", 0);
        }
    }

    private void routes() {
        // account
        open("third/getSmsCode", r -> {
            String phone = r.s("phone");
            int type = r.i("type");
            failIf(!phone.matches("1\\d{10}"), "手机号格式错误");
            JsonObject u = findUser("phone", phone);
            failIf(type == 0 && u != null, "该手机号已注册");
            failIf(type == 1 && u == null, "该手机号未注册");
            failIf(type == 2 && u != null, "该手机号已被绑定");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + smsValidMillis)});
            smsLog.add(new String[]{phone, code});
            System.out.println("[sms] " + phone + ": " + code);
            return null;
        });
        open("user/registerByPhone", r -> {
            String phone = r.s("phone"), password = r.s("password");
            failIf(findUser("phone", phone) != null, "该手机号已注册");
            checkPassword(password);
            checkCode(phone, r.s("code"));
            JsonObject u = newUser(r.s("username", phone), 0);
            u.addProperty("phone", phone);
            u.addProperty("password", password);
            return login(r, u);
        });
        open("user/loginByApp", r -> {
            String name = r.s("username");
            JsonObject u = findUser("phone", name);
            if (u == null) {
                u = findUser("username", name);
            }
            failIf(u == null, "用户不存在");
            failIf(!u.has("password") || !r.s("password").equals(str(u, "password")), "密码错误");
            return login(r, u);
        });
        open("user/logout", r -> {
            sessions.remove(r.session);
            r.setCookie = "SESSION=; Path=/; Max-Age=0";
            return null;
        });
        open("user/modifyPasswordUser", r -> {
            String phone = r.s("phone"), password = r.s("newPassword");
            JsonObject u = findUser("phone", phone);
            failIf(u == null, "该手机号未注册");
            checkPassword(password);
            checkCode(phone, r.s("code"));
            u.addProperty("password", password);
            return null;
        });
        user("user/bindPhone", r -> {
            String phone = r.s("phone");
            JsonObject other = findUser("phone", phone);
            failIf(other != null && other != r.user, "该手机号已被绑定");
            checkCode(phone, r.s("code"));
            r.user.addProperty("phone", phone);
            return wrap("phone", phone);
        });
        open("third/weixinLogin", r -> thirdLogin(r, "wechat", r.s("code"), 1));
        open("third/loginByWeibo", r -> thirdLogin(r, "sina_weibo", r.s("uid"), 2));
        user("third/weixinBind", r -> bind(r, "wechat", r.s("code"), "该微信已绑定其他账号"));
        user("third/weiboBind", r -> bind(r, "sina_weibo", r.s("uid"), "该微博已绑定其他账号"));
        user("user/getUserInfo", r -> wrap("user", userView(r.user)));
        user("user/updateUserInfo", r -> {
            for (String k : new String[]{"nickname", "province", "city", "area"}) {
                if (r.has(k)) {
                    r.user.addProperty(k, r.s(k));
                }
            }
            if (r.has("sex")) {
                r.user.addProperty("sex", r.i("sex"));
            }
            if (r.has("birthday")) {
                r.user.addProperty("birthday", r.l("birthday"));
            }
            if (r.has("resource_id")) {
                r.user.add("resource", find("resource", r.i("resource_id")));
            }
            return null;
        });
        user("third/uploadFile", r -> {
            Part img = r.files.get("img");
            failIf(img == null, "请选择图片");
            JsonObject res = store.resource(r.s("path"));
            store.files.put(num(res, "id"), img.data);
            store.fileTypes.put(num(res, "id"), img.type);
            return res;
        });

        // pictures, phone, news
        open("carousel/getCarouselByUser", r -> carousel(r.s("type")));
        open("carousel/getLoginBg", r -> carousel("login"));
        open("carousel/getBackgroundList", r -> carousel("guide"));
        open("carousel/getCustomPhone", r -> wrap("customPhone", wrap("phone", store.customPhone)));
        open("information/getInformationList", r -> {
            Integer type = r.opt("type");
            List<JsonObject> rows = rows("information", i -> type == null || num(i, "type") == type);
            rows.sort(by("create_time", false));
            return wrap("informationList", arr(page(r, rows)));
        });
        open("information/getInformationById", r -> wrap("information", find("information", r.i("id"))));

        // addresses
        user("address/getAddressList", r -> {
            List<JsonObject> rows = mine("address", r);
            rows.sort(by("is_default", false));
            return wrap("addressList", arr(rows));
        });
        user("address/addOrUpdateAddress", r -> {
            JsonObject a;
            if (r.has("id")) {
                a = owned("address", r, r.i("id"));
            } else if (mine("address", r).size() >= 10) {
                throw new Fail("最多可添加10个地址");
            } else {
                a = store.add("address", mineNew(r));
            }
            for (String k : new String[]{"name", "phone", "address", "area"}) {
                a.addProperty(k, r.s(k));
            }
            int isDefault = mine("address", r).size() == 1 ? 1 : r.has("is_default") ? r.i("is_default") : 0;
            if (isDefault == 1) {
                for (JsonObject other : mine("address", r)) {
                    other.addProperty("is_default", 0);
                }
            }
            a.addProperty("is_default", isDefault);
            return null;
        });
        user("address/deleteAddress", r -> {
            store.all("address").remove(owned("address", r, r.i("id")));
            return null;
        });

        // shop
        open("product/getProductTypeList", r -> wrap("productTypeList", arr(store.all("product_type"))));
        open("product/getProductList", r -> {
            Integer type = r.opt("typeKey");
            String name = r.s("nameKey", "");
            List<JsonObject> rows = rows("product", p -> (type == null || num(p, "type_id") == type) && str(p, "name").contains(name));
            int order = r.has("orderKey") ? r.i("orderKey") : 0;
            rows.sort(order == 1 ? by("recommend", false).thenComparing(by("sales", false))
                    : order == 2 ? by("price_low", true) : by(order == 3 ? "sales" : "create_time", false));
            return wrap("productList", arr(page(r, rows)));
        });
        open("product/getProductRecommendList", r -> {
            List<JsonObject> rows = rows("product", p -> num(p, "recommend") == 1);
            rows.sort(by("sales", false));
            return wrap("productList", arr(page(r, rows)));
        });
        open("product/getProductInfoByUser", r -> wrap("product", find("product", r.i("id"))));
        open("evaluation/getEvaluationListByProductId", r -> {
            int product = r.i("product_id");
            List<JsonObject> rows = rows("evaluation", e -> num(e, "product_id") == product);
            Collections.reverse(rows);
            r.total = rows.size();
            return wrap("evaluations", arr(page(r, rows), this::evaluationView));
        });
        user("evaluation/addEvaluations", r -> {
            List<JsonObject> posts = new ArrayList<>();
            Set<JsonObject> orders = new LinkedHashSet<>();
            for (JsonElement el : new JsonParser().parse(r.s("evaluations")).getAsJsonArray()) {
                JsonObject post = el.getAsJsonObject(), line = find("order_product", num(post, "order_product_id"));
                JsonObject order = owned("product_order", r, num(line, "order_id"));
                failIf(num(order, "status") != 3, "该订单不能评价");
                post.add("line", line);
                posts.add(post);
                orders.add(order);
            }
            for (JsonObject post : posts) {
                JsonObject line = post.getAsJsonObject("line"), e = mineNew(r);
                for (String k : new String[]{"product_id", "package_id", "order_id"}) {
                    e.add(k, line.get(k));
                }
                e.add("order_product_id", line.get("id"));
                e.addProperty("content", post.has("content") ? str(post, "content") : "");
                e.add("resource", resources(post.has("resource_ids") ? str(post, "resource_ids") : ""));
                e.addProperty("create_time", now());
                store.add("evaluation", e);
            }
            for (JsonObject order : orders) {
                order.addProperty("status", 4);
            }
            return null;
        });
        user("shopping/getShoppingCart", r -> wrap("shoppingCarts", arr(mine("cart", r), this::cartView)));
        user("shopping/addOrUpdateShoppingCart", r -> {
            int number = r.i("number");
            failIf(number < 1, "数量错误");
            if (r.has("id")) {
                owned("cart", r, r.i("id")).addProperty("number", number);
                return null;
            }
            JsonObject pack = pack(r.i("product_id"), r.i("package_id"));
            for (JsonObject c : mine("cart", r)) {
                if (num(c, "package_id") == num(pack, "id")) {
                    c.addProperty("number", num(c, "number") + number);
                    return null;
                }
            }
            JsonObject c = mineNew(r);
            c.add("product_id", pack.get("product_id"));
            c.add("package_id", pack.get("id"));
            c.addProperty("number", number);
            store.add("cart", c);
            return null;
        });
        user("shopping/delete", r -> {
            for (String id : r.s("ids").split(",")) {
                store.all("cart").remove(owned("cart", r, Integer.parseInt(id.trim())));
            }
            return null;
        });
        open("template/getTemplateList", r -> wrap("templateList", arr(store.all("template"))));
        user("product_order/checkDeliveryFree", r -> {
            long costs = costs(lines(r));
            JsonObject d = new JsonObject();
            d.addProperty("product_costs", costs);
            d.addProperty("shipping_costs", shipping(template(r), costs));
            return d;
        });
        user("product_order/addOrder", r -> {
            failIf(!r.has("address_id"), "请选择收货地址");
            JsonObject address = owned("address", r, r.i("address_id")), template = template(r);
            List<JsonObject> lines = lines(r);
            for (JsonObject line : lines) {
                JsonObject pack = line.getAsJsonObject("package");
                failIf(num(pack, "stock") < num(line, "number"), str(pack, "name") + "库存不足");
            }
            long costs = costs(lines), shipping = shipping(template, costs);
            JsonObject o = mineNew(r);
            o.addProperty("status", 0);
            o.addProperty("create_time", now());
            o.addProperty("product_costs", costs + shipping);
            o.addProperty("shipping_costs", shipping);
            o.add("address_id", address.get("id"));
            o.add("address", copy(address));
            o.add("template_id", template.get("id"));
            store.add("product_order", o);
            o.addProperty("no", no("P", o));
            for (JsonObject line : lines) {
                JsonObject pack = line.getAsJsonObject("package"), item = new JsonObject();
                int number = num(line, "number");
                pack.addProperty("stock", num(pack, "stock") - number);
                item.add("order_id", o.get("id"));
                item.add("product_id", pack.get("product_id"));
                item.add("package_id", pack.get("id"));
                item.addProperty("price", pack.get("price").getAsLong() * number);
                item.addProperty("number", number);
                item.addProperty("enable", 1);
                item.addProperty("has_return", 0);
                store.add("order_product", item);
                store.all("cart").remove(line.getAsJsonObject("cart"));
            }
            return wrap("id", o.get("id"));
        });
        user("product_order/updateProductOrder", r -> {
            JsonObject o = owned("product_order", r, r.i("id"));
            if (r.has("status")) {
                int to = r.i("status");
                move(o, to, to == 5 ? 0 : to == 3 ? 2 : -1);
                if (to == 5) {
                    for (JsonObject line : rows("order_product", l -> num(l, "order_id") == num(o, "id"))) {
                        JsonObject pack = store.get("package", num(line, "package_id"));
                        pack.addProperty("stock", num(pack, "stock") + num(line, "number"));
                    }
                }
            }
            if (r.has("toast")) {
                move(o, 1, 1);
                o.addProperty("toast_time", System.currentTimeMillis());
            }
            if (r.has("del_status")) {
                delete(o, r, 4, 5);
            }
            return null;
        });
        user("product_order/getProductOrderById", r -> wrap("productOrder", productOrderView(owned("product_order", r, r.i("order_id")))));
        user("product_order/getProductOrderListByUser", r -> wrap("productOrderList", arr(page(r, byStatus(mine("product_order", r), r.opt("status"))), this::productOrderView)));
        user("product_order_return/createOrderReturn", r -> {
            JsonObject o = owned("product_order", r, r.i("order_id")), line = find("order_product", r.i("order_product_id"));
            failIf(num(line, "order_id") != num(o, "id") || num(o, "status") == 0 || num(o, "status") == 5 || num(line, "has_return") != 0, "该商品不能申请退货");
            JsonObject rt = mineNew(r);
            rt.add("order_id", o.get("id"));
            rt.add("order_product_id", line.get("id"));
            rt.addProperty("returns_reason", r.s("returns_reason"));
            rt.addProperty("tracking_number", "");
            rt.addProperty("returns_logistics", "");
            rt.addProperty("create_time", now());
            rt.addProperty("modify_time", now());
            rt.addProperty("status", 0);
            rt.add("template_id", o.get("template_id"));
            rt.add("address_id", o.get("address_id"));
            rt.add("resource", resources(r.s("resource_ids", "")));
            store.add("product_return", rt);
            rt.addProperty("no", no("R", rt));
            line.addProperty("has_return", 1);
            return null;
        });
        user("product_order_return/getProductOrderReturnListByUser", r -> wrap("productOrderReturnList", arr(page(r, mine("product_return", r)), this::productReturnView)));
        user("product_order_return/getProductOrderReturnById", r -> productReturnView(owned("product_return", r, r.i("id"))));
        user("product_order_return/cancelProductReturnOrder", r -> {
            JsonObject rt = owned("product_return", r, r.i("id"));
            move(rt, 0, 0);
            rt.addProperty("del_status", 1);
            store.get("order_product", num(rt, "order_product_id")).addProperty("has_return", 0);
            return null;
        });
        user("product_order_return/updateProductReturnOrder", r -> {
            JsonObject rt = owned("product_return", r, r.i("id"));
            for (String k : new String[]{"tracking_number", "returns_logistics"}) {
                if (r.has(k)) {
                    rt.addProperty(k, r.s(k));
                    rt.addProperty("modify_time", now());
                }
            }
            if (r.has("del_status")) {
                delete(rt, r, 1, 2, 3);
            }
            return null;
        });
        user("third/alipay", r -> {
            int type = r.i("type");
            String table = type == 0 ? "product_order" : type == 1 ? "stay_order" : type == 2 ? "ticket_order" : null;
            failIf(table == null, "支付类型错误");
            JsonObject o = owned(table, r, r.i("id"));
            failIf(num(o, "status") != 0, "订单已支付或已关闭");
            long amount = o.get(type == 0 ? "product_costs" : type == 1 ? "deposit" : "order_price").getAsLong();
            JsonObject ch = new JsonObject(), credential = new JsonObject(), alipay = new JsonObject();
            alipay.addProperty("orderInfo", "out_trade_no=" + str(o, "no") + "&total_fee=" + amount);
            credential.addProperty("object", "credential");
            credential.add("alipay", alipay);
            ch.addProperty("id", "ch_" + str(o, "no"));
            ch.addProperty("object", "charge");
            ch.addProperty("created", now());
            ch.addProperty("livemode", false);
            ch.addProperty("paid", false);
            ch.addProperty("refunded", false);
            ch.addProperty("app", "app_stand_in");
            ch.addProperty("channel", "alipay");
            ch.addProperty("order_no", str(o, "no"));
            ch.addProperty("amount", amount);
            ch.addProperty("currency", "cny");
            ch.addProperty("subject", "西湖订单");
            ch.addProperty("body", str(o, "no"));
            ch.addProperty("time_expire", now() + 900);
            ch.add("credential", credential);
            ch.add("extra", new JsonObject());
            ch.add("metadata", new JsonObject());
            return wrap("ch", ch);
        });

        // guide
        open("poi/getPoiList", r -> {
            Integer type = r.opt("typeKey");
            String name = r.s("nameKey", "");
            return wrap("poiList", arr(rows("poi", p -> (type == null || num(p, "type") == type) && str(p, "name").contains(name))));
        });
        open("poi/getPoiById", r -> wrap("poi", find("poi", r.i("id"))));
        open("route/getRouteList", r -> {
            JsonArray routes = new JsonArray();
            for (JsonObject route : store.all("route")) {
                JsonObject v = copy(route);
                JsonArray pois = new JsonArray();
                for (JsonElement id : route.getAsJsonArray("pois")) {
                    pois.add(store.get("poi", id.getAsInt()));
                }
                v.add("pois", pois);
                routes.add(v);
            }
            return wrap("routeList", routes);
        });
        open("stay/getNestestPoi", r -> {
            JsonObject stay = find("stay", r.i("id"));
            return nearest(Double.parseDouble(str(stay, "latitude")), Double.parseDouble(str(stay, "longitude")), 0.01);
        });
        open("third/getNestestPoiFromMe", r -> nearest(r.d("latitude"), r.d("longitude"), 1000));

        // tickets
        open("ticket/getTicketListByUser", r -> wrap("ticketList", arr(search(r, "ticket", "sales"))));
        open("ticket/setTicketSaledList", r -> {
            List<JsonObject> rows = rows("ticket", t -> true);
            rows.sort(by("sales", false));
            return wrap("ticketList", arr(rows.subList(0, Math.min(5, rows.size()))));
        });
        open("ticket/getTicketById", r -> wrap("ticket", find("ticket", r.i("id"))));
        open("ticket/getTicketResourceById", r -> wrap("ticketResource", find("ticket_resource", r.i("id"))));
        user("ticket_order/addTicketOrder", r -> {
            JsonObject res = find("ticket_resource", r.i("ticket_resource_id")), ticket = store.get("ticket", num(res, "ticket_id"));
            String day = r.s("occ_time");
            try {
                failIf(LocalDate.parse(day).isBefore(LocalDate.now(ZONE)), "日期错误");
            } catch (DateTimeParseException e) {
                throw new Fail("日期错误");
            }
            int number = r.i("number");
            failIf(number < 1, "数量错误");
            JsonObject o = mineNew(r);
            o.add("ticket_id", ticket.get("id"));
            o.addProperty("ticket_name", str(ticket, "name"));
            o.add("ticket_resource_id", res.get("id"));
            o.addProperty("ticket_resource_name", str(res, "name"));
            o.addProperty("occ_time", day);
            o.addProperty("number", number);
            o.addProperty("order_price", res.get("price").getAsLong() * number);
            o.addProperty("status", 0);
            o.addProperty("create_time", now());
            o.add("credentials", r.has("credentials") ? new JsonParser().parse(r.s("credentials")) : new JsonArray());
            store.add("ticket_order", o);
            o.addProperty("no", no("T", o));
            return wrap("id", o.get("id"));
        });
        user("ticket_order/getTicketOrderByUser", r -> wrap("ticketOrders", arr(page(r, byStatus(mine("ticket_order", r), r.opt("statusKey"))), this::ticketOrderView)));
        user("ticket_order/getTicketOrderById", r -> {
            JsonObject v = ticketOrderView(owned("ticket_order", r, r.i("id")));
            v.add("ticket_resource", store.get("ticket_resource", num(v, "ticket_resource_id")));
            return wrap("ticket", v);
        });
        user("ticket_order/setTicketOrderStatus", r -> {
            JsonObject o = owned("ticket_order", r, r.i("id"));
            if (r.has("status")) {
                int to = r.i("status");
                move(o, to, to == 2 ? 0 : to == 4 ? 1 : -1);
            }
            if (r.has("del_status")) {
                delete(o, r, 2, 3, 4);
            }
            return null;
        });
        user("ticket_order/addTicketOrderReturn", r -> {
            JsonObject o = owned("ticket_order", r, r.i("id"));
            failIf(o.has("pre_status"), "该订单已申请过退票");
            move(o, 5, 1);
            o.addProperty("pre_status", 1);
            JsonObject rt = mineNew(r);
            rt.add("ticket_order_id", o.get("id"));
            rt.addProperty("status", 0);
            rt.addProperty("create_time", now());
            store.add("ticket_return", rt);
            return null;
        });
        user("ticket_order/getTicketOrderReturnByUser", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject rt : page(r, mine("ticket_return", r))) {
                JsonObject v = ticketOrderView(store.get("ticket_order", num(rt, "ticket_order_id")));
                for (String k : new String[]{"id", "status", "ticket_order_id", "create_time"}) {
                    v.add(k, rt.get(k));
                }
                rows.add(v);
            }
            return wrap("ticketOrders", rows);
        });
        user("ticket_order/getTicketOrderReturnById", r -> {
            JsonObject v = copy(owned("ticket_return", r, r.i("id")));
            v.add("ticketOrder", ticketOrderView(store.get("ticket_order", num(v, "ticket_order_id"))));
            return wrap("ticketOrderReturn", v);
        });
        user("ticket_order/cancelTicketOrderReturn", r -> {
            JsonObject rt = owned("ticket_return", r, r.i("id")), o = store.get("ticket_order", num(rt, "ticket_order_id"));
            move(rt, 0, 0);
            rt.addProperty("del_status", 1);
            o.add("status", o.get("pre_status"));
            return null;
        });
        user("ticket_order/setTicketOrderReturnStatus", r -> {
            delete(owned("ticket_return", r, r.i("id")), r, 1, 2, 3);
            return null;
        });

        // stays
        open("stay/getStayList", r -> wrap("stayList", arr(search(r, "stay", "checked_in_number"))));
        open("stay/getStayInfo", r -> wrap("stayInfo", find("stay", r.i("id"))));
        user("stay_order/addStayOrder", r -> {
            JsonObject room = find("stay_room", r.i("room_id"));
            long in = r.l("checked_in_time_long"), out = r.l("checked_out_time_long"), nights = (out - in) / 86400;
            int number = r.i("number");
            failIf(nights < 1 || in < now() - 86400, "日期错误");
            failIf(number < 1 || number > num(room, "store"), "房源不足");
            room.addProperty("store", num(room, "store") - number);
            JsonObject o = mineNew(r);
            o.add("stay_id", room.get("stay_id"));
            o.add("room_id", room.get("id"));
            o.addProperty("number", number);
            o.addProperty("deposit", room.get("deposit").getAsLong() * number * nights);
            o.addProperty("checked_in_time_long", in);
            o.addProperty("checked_out_time_long", out);
            o.addProperty("checked_in_time_str", Instant.ofEpochSecond(in).atZone(ZONE).toLocalDate().toString());
            o.addProperty("checked_out_time_str", Instant.ofEpochSecond(out).atZone(ZONE).toLocalDate().toString());
            o.addProperty("name", r.s("name", ""));
            o.addProperty("phone", r.s("phone", ""));
            o.addProperty("status", 0);
            o.addProperty("create_time", now());
            store.add("stay_order", o);
            o.addProperty("no", no("S", o));
            log(o);
            return wrap("id", o.get("id"));
        });
        user("stay_order/updateStayOrder", r -> {
            JsonObject o = owned("stay_order", r, r.i("id"));
            if (r.has("status")) {
                int to = r.i("status");
                move(o, to, to == 4 ? 0 : to == 3 ? 2 : -1);
                log(o);
            }
            if (r.has("del_status")) {
                delete(o, r, 3, 4);
            }
            return null;
        });
        user("stay_order/getStayOrderById", r -> wrap("stayOrder", stayOrderView(owned("stay_order", r, r.i("id")))));
        user("stay_order/getStayOrderListByUser", r -> wrap("stayOrder", arr(page(r, byStatus(mine("stay_order", r), r.opt("status"))), this::stayOrderView)));
        user("stay_order/getLogByOrderId", r -> {
            int id = num(owned("stay_order", r, r.i("id")), "id");
            List<JsonObject> rows = rows("stay_log", l -> num(l, "stay_order_id") == id);
            Collections.reverse(rows);
            return wrap("log", arr(rows));
        });
        user("stay_order_return/createStayOrderReturn", r -> {
            JsonObject o = owned("stay_order", r, r.i("stay_order_id"));
            failIf(o.has("pre_status"), "该订单已申请过退款");
            move(o, num(o, "status"), 1, 2);
            o.add("pre_status", o.get("status"));
            JsonObject rt = mineNew(r);
            rt.add("stay_order_id", o.get("id"));
            rt.addProperty("status", 0);
            rt.addProperty("create_time", now());
            store.add("stay_return", rt);
            return null;
        });
        user("stay_order_return/getStayOrderReturnListByUser", r -> wrap("stayOrderReturn", arr(page(r, mine("stay_return", r)), this::stayReturnView)));
        user("stay_order_return/getStayOrderReturnById", r -> wrap("stayOrderReturn", stayReturnView(owned("stay_return", r, r.i("id")))));
        user("stay_order_return/cancelStayOrderReturn", r -> {
            JsonObject rt = owned("stay_return", r, r.i("id"));
            move(rt, 0, 0);
            rt.addProperty("del_status", 1);
            return null;
        });
        user("stay_order_return/updateStayOrderReturn", r -> {
            delete(owned("stay_return", r, r.i("id")), r, 1, 2, 3);
            return null;
        });
    }

    // --- HTTP ---

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] in = read(ex.getRequestBody());
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            Headers headers = ex.getRequestHeaders();
            String type = headers.getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(r, in, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                form(r.fields, new String(in, StandardCharsets.UTF_8));
            }
            String host = headers.getFirst("Host") != null ? headers.getFirst("Host") : "localhost:" + http.getAddress().getPort();
            String json = answer(path, h, r, headers.get("Cookie"))
                    .replace("\"resource_url\":\"/files/", "\"resource_url\":\"http://" + host + "/files/");
            if (r.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
            }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized String answer(String path, Handler h, Req r, List<String> cookies) {
        JsonObject env = new JsonObject();
        try {
            for (String c : cookies == null ? Collections.<String>emptyList() : cookies) {
                for (String pair : c.split(";")) {
                    if (pair.trim().startsWith("SESSION=")) {
                        r.session = pair.trim().substring(8);
                        Integer id = sessions.get(r.session);
                        r.user = id == null ? null : store.get("user", id);
                    }
                }
            }
            if (userOnly.contains(path) && r.user == null) {
                throw new Fail(1, "请先登录");
            }
            JsonElement body = h.run(r);
            env.addProperty("code", 0);
            env.addProperty("msg", "成功");
            env.add("body", body);
            if (r.total != null) {
                env.addProperty("total", r.total);
            }
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            env.addProperty("code", 2);
            env.addProperty("msg", "请求有误：" + e);
        }
        return gson.toJson(env);
    }

    private synchronized void serveFile(HttpExchange ex, String name) throws IOException {
        JsonObject res;
        try {
            res = store.get("resource", Integer.parseInt(name));
        } catch (NumberFormatException e) {
            res = null;
        }
        if (res == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (store.files.containsKey(num(res, "id"))) {
            send(ex, 200, store.fileTypes.get(num(res, "id")), store.files.get(num(res, "id")));
        } else {
            send(ex, 200, "image/png", Store.png(str(res, "path")));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(Map<String, String> fields, String body) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart body: text parts go to r.fields, parts with a filename to r.files. */
    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2, next = indexOf(body, delimiter, start);
            int split = next < 0 ? -1 : indexOf(body, blank, start);
            if (split < 0 || split > next) {
                break;
            }
            String head = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, split + 4, next - 2);
            String name = attribute(head, "name"), filename = attribute(head, "filename");
            if (filename == null) {
                r.fields.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Part part = new Part();
                part.data = data;
                int ct = head.toLowerCase().indexOf("content-type:");
                part.type = ct < 0 ? "" : head.substring(ct + 13).split("\r\n")[0].trim();
                part.type = part.type.startsWith("image/") ? part.type : "image/jpeg";
                r.files.put(name, part);
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        return i < 0 ? null : head.substring(i + key.length() + 3, head.indexOf('"', i + key.length() + 3));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void open(String path, Handler h) {
        routes.put(path, h);
    }

    private void user(String path, Handler h) {
        routes.put(path, h);
        userOnly.add(path);
    }

    // --- work shared by the handlers ---

    private JsonObject login(Req r, JsonObject u) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, num(u, "id"));
        r.setCookie = "SESSION=" + token + "; Path=/; HttpOnly";
        return wrap("user", userView(u));
    }

    private JsonObject newUser(String username, int registerType) {
        JsonObject u = new JsonObject();
        u.addProperty("username", username);
        u.addProperty("nickname", username);
        u.addProperty("phone", "");
        u.addProperty("sex", 0);
        u.addProperty("province", "");
        u.addProperty("city", "");
        u.addProperty("area", "");
        u.addProperty("birthday", 0L);
        u.addProperty("register_type", registerType);
        u.addProperty("wechat", "");
        u.addProperty("sina_weibo", "");
        return store.add("user", u);
    }

    /** WeChat and Weibo stand-ins: the code (WeChat) or uid (Weibo) given is the identity. */
    private JsonObject thirdLogin(Req r, String key, String identity, int registerType) {
        JsonObject u = findUser(key, identity);
        if (u == null) {
            u = newUser(identity, registerType);
            u.addProperty(key, identity);
        }
        return login(r, u);
    }

    private JsonElement bind(Req r, String key, String identity, String taken) {
        JsonObject other = findUser(key, identity);
        failIf(other != null && other != r.user, taken);
        r.user.addProperty(key, identity);
        return null;
    }

    private JsonObject findUser(String key, String value) {
        for (JsonObject u : store.all("user")) {
            if (value.equals(str(u, key))) {
                return u;
            }
        }
        return null;
    }

    private void checkCode(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        failIf(sent == null || !sent[0].equals(code), "验证码错误");
        failIf(System.currentTimeMillis() > Long.parseLong(sent[1]), "验证码已过期");
        smsCodes.remove(phone);
    }

    private static void checkPassword(String password) {
        failIf(!password.matches("(?=.*\\d)(?=.*[A-Za-z]).{6,16}"), "请输入6-16位数字及字母的密码");
    }

    private JsonObject carousel(String type) {
        for (JsonObject c : store.all("carousel")) {
            if (str(c, "type").equals(type)) {
                return wrap("carousel", c);
            }
        }
        JsonObject empty = new JsonObject();
        empty.add("carousel_resource", new JsonArray());
        return wrap("carousel", empty);
    }

    private JsonObject nearest(double lat, double lng, double unit) {
        JsonObject best = null;
        double min = Double.MAX_VALUE;
        for (JsonObject p : rows("poi", p -> num(p, "type") == 0)) {
            double d = metres(lat, lng, Double.parseDouble(str(p, "latitude")), Double.parseDouble(str(p, "longitude")));
            if (d < min) {
                min = d;
                best = p;
            }
        }
        JsonObject v = copy(best);
        v.addProperty("distance", min / unit);
        return wrap("poi", v);
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Ticket and stay lists: searchKey in name or address, one sort (0 descending, 1 ascending). */
    private List<JsonObject> search(Req r, String table, String salesKey) {
        String key = r.s("searchKey", "");
        List<JsonObject> rows = rows(table, o -> str(o, "name").contains(key) || str(o, "address").contains(key));
        if (r.has("orderBySales")) {
            rows.sort(by(salesKey, r.i("orderBySales") == 1));
        } else if (r.has("orderByPrice")) {
            rows.sort(by("price_low", r.i("orderByPrice") == 1));
        } else if (r.has("orderByDistance")) {
            return rows; // the app sorts by its own location, over every row
        }
        return page(r, rows);
    }

    /** The order lines of the `carts` JSON array: {package, number, cart (when from the cart)}. */
    private List<JsonObject> lines(Req r) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement el : new JsonParser().parse(r.s("carts")).getAsJsonArray()) {
            JsonObject post = el.getAsJsonObject(), cart = post.has("id") ? owned("cart", r, num(post, "id")) : post;
            JsonObject line = new JsonObject();
            line.add("package", pack(num(cart, "product_id"), num(cart, "package_id")));
            line.add("number", (post.has("number") ? post : cart).get("number"));
            if (post.has("id")) {
                line.add("cart", cart);
            }
            failIf(num(line, "number") < 1, "数量错误");
            lines.add(line);
        }
        failIf(lines.isEmpty(), "请选择商品");
        return lines;
    }

    private static long costs(List<JsonObject> lines) {
        long sum = 0;
        for (JsonObject line : lines) {
            sum += line.getAsJsonObject("package").get("price").getAsLong() * num(line, "number");
        }
        return sum;
    }

    private JsonObject template(Req r) {
        return r.has("template_id") ? find("template", r.i("template_id")) : store.all("template").get(0);
    }

    private static long shipping(JsonObject template, long costs) {
        return costs >= template.get("free_price").getAsLong() ? 0 : template.get("price").getAsLong();
    }

    private JsonObject pack(int product, int pack) {
        JsonObject p = store.get("package", pack);
        failIf(p == null || num(p, "product_id") != product, "套餐不存在");
        return p;
    }

    private JsonArray resources(String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(find("resource", Integer.parseInt(id.trim())));
            }
        }
        return out;
    }

    /** Logs the stay order's new status; a cancelled order gives its rooms back. */
    private void log(JsonObject stayOrder) {
        if (num(stayOrder, "status") == 4) {
            JsonObject room = store.get("stay_room", num(stayOrder, "room_id"));
            room.addProperty("store", num(room, "store") + num(stayOrder, "number"));
        }
        JsonObject l = new JsonObject();
        l.add("stay_order_id", stayOrder.get("id"));
        l.add("status", stayOrder.get("status"));
        l.addProperty("create_time", now());
        store.add("stay_log", l);
    }

    private static void failIf(boolean failed, String msg) {
        if (failed) {
            throw new Fail(msg);
        }
    }

    /** Moves o to status `to` if its status is one of `from`. */
    private static void move(JsonObject o, int to, int... from) {
        for (int f : from) {
            if (num(o, "status") == f) {
                o.addProperty("status", to);
                return;
            }
        }
        throw new Fail("当前状态不能进行此操作");
    }

    private static void delete(JsonObject o, Req r, int... statuses) {
        for (int s : statuses) {
            if (num(o, "status") == s) {
                o.addProperty("del_status", r.i("del_status"));
                return;
            }
        }
        throw new Fail("当前状态不能删除");
    }

    // --- views: stored records with what the screens read beside them ---

    private JsonObject userView(JsonObject u) {
        JsonObject v = copy(u);
        v.remove("password");
        return v;
    }

    private JsonObject evaluationView(JsonObject e) {
        JsonObject v = copy(e);
        v.add("user", userView(store.get("user", num(e, "user_id"))));
        v.add("packages", store.get("package", num(e, "package_id")));
        return v;
    }

    private JsonObject cartView(JsonObject c) {
        JsonObject v = copy(c), pack = store.get("package", num(c, "package_id"));
        v.add("product", store.get("product", num(c, "product_id")));
        v.add("packages", pack);
        v.add("package_resource", pack.get("resource"));
        return v;
    }

    private JsonObject productOrderView(JsonObject o) {
        JsonObject v = copy(o);
        JsonArray lines = new JsonArray();
        for (JsonObject line : rows("order_product", l -> num(l, "order_id") == num(o, "id"))) {
            lines.add(orderProductView(line));
        }
        v.add("orderProducts", lines);
        v.add("orderProduct", lines);
        return v;
    }

    private JsonObject orderProductView(JsonObject line) {
        JsonObject v = copy(line), pack = store.get("package", num(line, "package_id"));
        v.add("product", store.get("product", num(line, "product_id")));
        v.add("product_package", pack);
        v.add("package_resource", pack.get("resource"));
        v.add("status", store.get("product_order", num(line, "order_id")).get("status"));
        return v;
    }

    private JsonObject productReturnView(JsonObject rt) {
        JsonObject v = copy(rt);
        JsonArray lines = new JsonArray();
        lines.add(orderProductView(store.get("order_product", num(rt, "order_product_id"))));
        v.add("orderProducts", lines);
        return v;
    }

    private JsonObject ticketOrderView(JsonObject o) {
        JsonObject v = copy(o);
        JsonArray images = store.get("ticket", num(o, "ticket_id")).getAsJsonArray("resources");
        if (images.size() > 0) {
            v.add("resource_url", images.get(0).getAsJsonObject().get("resource_url"));
        }
        return v;
    }

    private JsonObject stayOrderView(JsonObject o) {
        JsonObject v = copy(o);
        v.add("stay", store.get("stay", num(o, "stay_id")));
        v.add("room", store.get("stay_room", num(o, "room_id")));
        return v;
    }

    private JsonObject stayReturnView(JsonObject rt) {
        JsonObject v = copy(rt);
        v.add("stayOrder", stayOrderView(store.get("stay_order", num(rt, "stay_order_id"))));
        return v;
    }

    // --- records ---

    private JsonObject find(String table, int id) {
        JsonObject o = store.get(table, id);
        failIf(o == null, "记录不存在");
        return o;
    }

    /** The user's own live record, or "not found". */
    private JsonObject owned(String table, Req r, int id) {
        JsonObject o = store.get(table, id);
        failIf(o == null || num(o, "user_id") != num(r.user, "id") || num(o, "del_status") == 1, "记录不存在");
        return o;
    }

    /** The user's live records, newest first. */
    private List<JsonObject> mine(String table, Req r) {
        List<JsonObject> rows = rows(table, o -> num(o, "user_id") == num(r.user, "id") && num(o, "del_status") != 1);
        Collections.reverse(rows);
        return rows;
    }

    private static JsonObject mineNew(Req r) {
        JsonObject o = new JsonObject();
        o.add("user_id", r.user.get("id"));
        o.addProperty("del_status", 0);
        return o;
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.all(table)) {
            if (test.test(o)) {
                rows.add(o);
            }
        }
        return rows;
    }

    private static List<JsonObject> byStatus(List<JsonObject> rows, Integer status) {
        rows.removeIf(o -> status != null && num(o, "status") != status);
        return rows;
    }

    private static List<JsonObject> page(Req r, List<JsonObject> rows) {
        Integer page = r.opt("page"), per = r.opt("per_page");
        if (page == null || per == null) {
            return rows;
        }
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * per));
        return rows.subList(from, Math.min(rows.size(), from + per));
    }

    private static Comparator<JsonObject> by(String key, boolean ascending) {
        Comparator<JsonObject> c = Comparator.comparingLong(o -> o.get(key).getAsLong());
        return ascending ? c : c.reversed();
    }

    private static JsonArray arr(List<JsonObject> rows) {
        return arr(rows, o -> o);
    }

    private static JsonArray arr(List<JsonObject> rows, Function<JsonObject, JsonElement> view) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            out.add(view.apply(o));
        }
        return out;
    }

    private static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Entry<String, JsonElement> e : o.entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        return c;
    }

    private static JsonObject wrap(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else {
            o.addProperty(key, (String) value);
        }
        return o;
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String no(String prefix, JsonObject o) {
        return prefix + LocalDate.now(ZONE).toString().replace("-", "") + String.format("%05d", num(o, "id"));
    }

    private interface Handler {
        JsonElement run(Req r);
    }

    /** A failed request: the code and message of the answer. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(2, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class Part {
        String type;
        byte[] data;
    }

    /** One call: its form (or multipart text) fields, files, session and what the answer adds. */
    private static class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        String session;
        JsonObject user;
        String setCookie;
        Integer total;

        boolean has(String k) {
            return fields.containsKey(k) && !fields.get(k).trim().isEmpty();
        }

        String s(String k) {
            failIf(!fields.containsKey(k), "缺少参数 " + k);
            return fields.get(k);
        }

        String s(String k, String fallback) {
            return fields.containsKey(k) ? fields.get(k) : fallback;
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误 " + k);
            }
        }

        Integer opt(String k) {
            return has(k) ? i(k) : null;
        }

        long l(String k) {
            try {
                return Long.parseLong(s(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误 " + k);
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误 " + k);
            }
        }
    }
}
