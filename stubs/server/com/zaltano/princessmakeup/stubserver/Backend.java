// Stand-in for the app's backend: the store (loaded from seed.json) and the answer to every ctl/act pair the app
// sends, computed from the store and the request. Writes change the store, so later reads show them.
// Scalars go out as strings; paged answers carry page, page_size, pages, count, list; actions answer status and msg.
package com.zaltano.princessmakeup.stubserver;

import com.zaltano.princessmakeup.stubserver.BackendServer.Req;

import java.io.ByteArrayInputStream;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the whole store as one mutable JSON tree in db. Every handler reads and writes the live
 * objects that find and all hand back, so a change made by one request shows in the answers to
 * later ones.
 */
final class Backend {
    /**
     * Indexed by the skin value minus one, so skin 1 takes the first entry; SKIN_NAMES follows the
     * same order, and skinCode and skinName both give an empty string outside 1..5.
     */
    static final String[] SKIN_CODES = {"gan", "you", "zhong", "hun", "min"};
    static final String[] SKIN_NAMES = {"干性肤质", "油性肤质", "中性肤质", "混合性肤质", "敏感性肤质"};
    /**
     * Bounds of the five price levels: level k (1..5) covers prices from PRICE_STEPS[k-1] up to
     * but not including PRICE_STEPS[k]. For example, level 3 is 200 to 499. The last bound is
     * Integer.MAX_VALUE, so level 5 has no top.
     */
    static final int[] PRICE_STEPS = {0, 100, 200, 500, 1000, Integer.MAX_VALUE};
    /**
     * These are default page sizes only, since the request may send page_size. pageOf always
     * assumes REPLY_PAGE, so its page numbers match replielist only while that list is asked for
     * at the default size.
     */
    static final int PAGE = 10, REPLY_PAGE = 20;
    /**
     * Times are stored as text at minute precision. This pattern sorts correctly as a string, and
     * reviewItems relies on that; groups matches its yyyy-MM-dd prefix against today's date.
     */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * The root of the store. Collections such as users, products, reviews, threads, groups and
     * categories are arrays under it, and config holds atten_credit and shake_per_day.
     */
    final JSONObject db;
    /**
     * Bytes of uploaded images, keyed by the path that save stores in the records. Each new path
     * is numbered from this map's size plus one.
     */
    final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * Source of the weighted draw in shake.
     */
    final Random random = new Random();
    /**
     * Every date and time here is read from this clock: check-in days, shake dates, now() stamps
     * and today's group threads. Replacing it moves the whole backend to another day.
     */
    Clock clock = Clock.systemDefaultZone();
    /**
     * The prefix that url puts before stored paths that begin with a slash. When empty, those
     * paths go out unchanged.
     */
    String base = "";

    Backend(JSONObject db) {
        this.db = db;
    }

    /**
     * Resolves the session user once, then picks a handler from the "ctl/act" pair. A pair that
     * matches no case gives null.
     */
    Object answer(Req r) throws Exception {
        // The session id is looked up as a user_id, and login hands the user id back as
        // session_id. An unknown or absent session therefore leaves me null, and each handler
        // decides whether that is a failure or an empty answer.
        JSONObject me = user(r.get("session_id"));
        switch (r.get("ctl") + "/" + r.get("act")) {
            // index, store, topic, cartoon
            case "index/catandbrand": return catAndBrand();
            case "index/banner": return copies("banners", "img_url");
            // For each tag, counts the products whose tags array holds its id. This takes one full
            // product scan per tag.
            case "index/tag": {
                JSONArray out = new JSONArray();
                for (JSONObject t : all("tags")) {
                    String id = t.optString("tag_id");
                    out.put(obj("tag_id", id, "tag_name", t.optString("tag_name"), "count", products(p -> has(p, "tags", id)).size()));
                }
                return out;
            }
            case "store/adbox": return copies("apps", "icon");
            // Unions whose cat equals the request's id, in store order, with only their id and
            // name.
            case "topic/catlist": {
                JSONArray out = new JSONArray();
                for (JSONObject u : all("topic_unions")) {
                    if (u.optString("cat").equals(r.get("id"))) {
                        out.put(obj("union_id", u.optString("union_id"), "union_name", u.optString("union_name")));
                    }
                }
                return out;
            }
            case "topic/unionlist": return unionList(r);
            case "cartoon/cartoonInfo": {
                // The cartoon must exist, and so must the user named in it. A cartoon whose user
                // is gone fails just like a missing cartoon.
                JSONObject c = find("cartoons", "cartoon_id", r.get("cartoon_id"));
                JSONObject u = c == null ? null : user(c.optString("user_id"));
                if (u == null) {
                    return fail("没有这个卡通人物");
                }
                // relation_button is "0" only when the viewer is the cartoon's own user. Both
                // values come from the same users array, so they are compared by identity.
                return obj("status", "1", "cartoon_avatar", url(c.optString("cartoon_avatar")), "cartoon_user_id", id(u),
                        "user_id", id(u), "user_name", u.optString("user_name"), "relation", relation(me, u),
                        "relation_button", me == null || me != u ? "1" : "0", "desc", arr(c, "desc"));
            }
            case "cartoon/banner": return copies("cartoon_banners", "avatar_icon");
            // credit
            case "credit/atteninfo": return attenInfo(me);
            case "credit/actatten": return checkIn(me);
            case "credit/shakelist": {
                JSONArray list = new JSONArray();
                // all returns a fresh list, so reversing it puts the newest shake first (shake
                // appends records) without reordering the stored array.
                List<JSONObject> shakes = me == null ? new ArrayList<>() : all(me, "shakes");
                Collections.reverse(shakes);
                for (JSONObject s : shakes) {
                    list.put(prize(s));
                }
                return obj("status", me == null ? "0" : "1", "lastcount", shakesLeft(me), "shakelist", list);
            }
            case "credit/actshake": return shake(me);
            // login, home
            case "login/login": return login(r);
            case "home/info": {
                // A missing user still gets a user_id key, set to empty, next to the failure.
                JSONObject u = user(r.get("user_id"));
                return u == null ? fail("用户不存在或已被删除").put("user_id", "") : profile(u, me);
            }
            // fans of a null user is empty, so an unknown user_id gives an empty page rather than
            // a failure.
            case "home/fanslist": return paged(r, profiles(fans(user(r.get("user_id"))), me), PAGE);
            case "home/followlist": {
                JSONObject u = user(r.get("user_id"));
                List<JSONObject> follows = new ArrayList<>();
                // Followed ids whose user no longer exists are skipped. This list can therefore be
                // shorter than the follow count that userBase reports from the raw array.
                for (String id : u == null ? new ArrayList<String>() : strs(u, "follow")) {
                    if (user(id) != null) {
                        follows.add(user(id));
                    }
                }
                return paged(r, profiles(follows, me), PAGE);
            }
            // This act lists the user's product reviews; the user's forum threads come from
            // groupthreadlist.
            case "home/threadlist": return paged(r, reviewItems(rv -> rv.optString("user_id").equals(r.get("user_id"))), PAGE);
            case "home/wantlist":
            case "home/usedlist": {
                JSONObject u = user(r.get("user_id"));
                // Both acts share this case, and act chooses between the want and used lists.
                return paged(r, favProducts(u, r.get("act").equals("wantlist") ? "want" : "used"), PAGE);
            }
            case "home/groupthreadlist": return paged(r, threadItems(threads(t -> author(t).equals(r.get("user_id")), false)), PAGE);
            case "home/actfollow": return follow(me, user(r.get("user_id")));
            // user
            case "user/userinfo": {
                // Without a session user, the failure still carries every profile key, each set to
                // empty.
                if (me == null) {
                    JSONObject out = fail("用户不存在");
                    for (String k : new String[]{"user_id", "user_name", "age", "avatar", "skin", "from", "skin_desc", "background", "profile", "fans", "follow", "ulog_device", "ulog_version", "ulog_channel"}) {
                        out.put(k, "");
                    }
                    return out;
                }
                // A request that sends device records device, version and channel on the user.
                // They come back as the ulog_ fields of userBase.
                if (r.has("device")) {
                    me.put("ulog_device", r.get("device")).put("ulog_version", r.get("version")).put("ulog_channel", r.get("channel"));
                }
                return userBase(me);
            }
            case "user/usernoticecount": {
                // notices gives unread replies, unread mentions and the overall total, in that
                // order; with no user all three are 0.
                int[] n = notices(me);
                return obj("status", me == null ? "0" : "1", "replie", n[0], "at", n[1], "count", n[2]);
            }
            case "user/usercenter": {
                JSONArray out = new JSONArray();
                for (JSONObject item : all("usercenter")) {
                    // Each item is copied before icon and count are set, so the stored items keep
                    // their configured count. The count sent is the per-user figure from
                    // itemCount.
                    out.put(copy(item).put("icon", url(item.optString("icon"))).put("count", String.valueOf(itemCount(item, me))));
                }
                return out;
            }
            case "user/fansnoticelist": {
                JSONArray out = new JSONArray();
                for (JSONObject p : profiles(fans(me), me)) {
                    out.put(p);
                }
                return out;
            }
            // The null check comes first because id(null) is "", which would otherwise match
            // threads whose opening post has no user_id.
            case "user/mybbsthread": return paged(r, threadItems(threads(t -> me != null && author(t).equals(id(me)), false)), PAGE);
            case "user/mybbsfav": {
                List<JSONObject> favs = new ArrayList<>();
                // fav_threads is kept in the order favourited. Reversing it lists the latest
                // favourite first, and ids of threads that no longer exist are skipped.
                List<String> ids = me == null ? new ArrayList<>() : strs(me, "fav_threads");
                Collections.reverse(ids);
                for (String tid : ids) {
                    if (thread(tid) != null) {
                        favs.add(thread(tid));
                    }
                }
                return paged(r, threadItems(favs), PAGE);
            }
            // Index 0 is a thread's opening post, so i > 0 keeps only the user's replies, newest
            // first by pid.
            case "user/mybbsreplie": return paged(r, noticeItems(posts((t, i, p) -> i > 0 && me != null && p.optString("user_id").equals(id(me)))), PAGE);
            case "user/bbsreplieme": {
                // Opening this list marks every current reply as read. seen_replie takes the full
                // count, so with 7 replies notices reports 7 - 7 = 0 until an eighth arrives.
                List<JSONObject[]> list = repliesTo(me);
                if (me != null) {
                    me.put("seen_replie", String.valueOf(list.size()));
                }
                return paged(r, noticeItems(list), PAGE);
            }
            case "user/bbsatme": {
                // The same read-marking as bbsreplieme, applied to mentions through seen_at.
                List<JSONObject[]> list = mentionsOf(me);
                if (me != null) {
                    me.put("seen_at", String.valueOf(list.size()));
                }
                return paged(r, noticeItems(list), PAGE);
            }
            case "user/userxindethread": return paged(r, reviewItems(rv -> me != null && rv.optString("user_id").equals(id(me))), PAGE);
            // type picks the want or used list. Unlike most paged answers, the page sits nested
            // under products, beside status.
            case "user/userxindefav": return obj("status", "1", "products", paged(r, favProducts(me, r.get("type")), PAGE));
            case "user/updateuserskin": {
                // num gives 0 for a missing or unreadable skincode, which then fails the 1..5
                // range check.
                int skin = r.num("skincode", 0);
                if (me == null || skin < 1 || skin > 5) {
                    return fail(me == null ? "请先登录" : "肤质不对");
                }
                me.put("skin", String.valueOf(skin));
                return ok("肤质已更新");
            }
            case "user/updateuseravatar": return upload(me, r, "avatar");
            case "user/updateuserbackground": return upload(me, r, "background");
            case "user/updateuser": return updateUser(me, r);
            case "user/actuserclickact": {
                if (me == null) {
                    return fail("请先登录").put("count", "0");
                }
                // Each act_id is stored once, so repeat clicks change nothing. The count sent back
                // is the new overall total from notices, which no longer includes the clicked
                // item's count.
                if (!has(me, "clicked", r.get("act_id"))) {
                    arr(me, "clicked").put(r.get("act_id"));
                }
                return ok("").put("count", String.valueOf(notices(me)[2]));
            }
            // product
            case "product/threadsindex": {
                JSONArray out = new JSONArray();
                // At most the 20 newest reviews across all products, without paging.
                List<JSONObject> items = reviewItems(rv -> true);
                for (int i = 0; i < Math.min(20, items.size()); i++) {
                    out.put(items.get(i));
                }
                return out;
            }
            case "product/productinfo": {
                JSONObject p = product(r.get("product_id"));
                return p == null ? fail("该产品不在架上了") : productInfo(p, me);
            }
            // Reviews of one product, newest first, further filtered by the request's age_level,
            // skin and star.
            case "product/threadproduct": return paged(r, reviewItems(rv -> rv.optString("product_id").equals(r.get("product_id")) && reviewMatches(rv, r)), PAGE);
            case "product/threadproductbyuser": {
                // Only the viewer's own review of the product counts. data is always present, with
                // star "0" and an empty message when there is none.
                JSONObject rv = me == null ? null : review(me, r.get("product_id"));
                return (rv == null ? fail("还没有点评过") : ok(""))
                        .put("data", obj("star", rv == null ? "0" : rv.optString("star"), "message", rv == null ? "" : rv.optString("message")));
            }
            case "product/actthread": return publishReview(me, r);
            case "product/actfav": return favProduct(me, product(r.get("product_id")), r.get("type"));
            case "product/productsearch": {
                // Both the query and searchText are lowercased, so matching ignores case. An empty
                // query matches nothing, and the answer is then the failure below.
                String q = r.get("q").toLowerCase();
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject p : products(p -> !q.isEmpty() && searchText(p).contains(q))) {
                    found.add(productItem(p));
                }
                // no match: a failure without "data", which the result screen shows as its empty hint
                JSONObject page = paged(r, found, 20);
                // On a hit, the page's list moves under data and status is added. The answer keeps
                // count and the page fields but has no list key, and the page size defaults to 20
                // here.
                return found.isEmpty() ? fail("没有找到相关产品") : page.put("status", "1").put("data", page.remove("list"));
            }
            case "product/producttop": {
                // An empty cat_id or "0" means every product. Otherwise inCat also takes products
                // filed under the category's direct children.
                List<JSONObject> top = products(p -> r.get("cat_id").isEmpty() || r.get("cat_id").equals("0") || inCat(p, r.get("cat_id")));
                // Highest average star first, with unreviewed products averaging 0. List.sort is
                // stable, so ties keep store order before the cut to ten.
                top.sort(Comparator.comparingDouble(p -> -average(p)));
                JSONArray out = new JSONArray();
                for (int i = 0; i < Math.min(10, top.size()); i++) {
                    out.put(productItem(top.get(i)));
                }
                return out;
            }
            case "product/productlist": return productList(r);
            // bbs
            case "bbs/threadinfo": {
                JSONObject t = thread(r.get("tid"));
                if (t == null) {
                    return fail("此帖不存在");
                }
                JSONObject g = find("groups", "group_id", t.optString("group_id"));
                // post is the reply count, not counting the opening post, and detail is that
                // opening post rendered by post, quotes included.
                return obj("status", "1", "tid", t.optString("tid"), "group_id", t.optString("group_id"), "group_name", g == null ? "" : g.optString("group_name"),
                        "type", t.optString("type", "0"), "subject", t.optString("subject"), "post", replies(t), "stick", t.optString("stick", "0"),
                        "digest", t.optString("digest", "0"), "fav_relation", me != null && has(me, "fav_threads", t.optString("tid")) ? "1" : "0",
                        "fav_button_show", "1", "detail", post(t, main(t), me, 0));
            }
            case "bbs/replielist": {
                JSONObject t = thread(r.get("tid"));
                // An empty or "0" master_user_id lists every reply; otherwise only that user's
                // replies. The loop starts at 1 because the opening post goes out as detail in
                // threadinfo.
                String master = r.get("master_user_id");
                List<JSONObject> list = new ArrayList<>();
                List<JSONObject> posts = t == null ? new ArrayList<>() : all(t, "posts");
                for (int i = 1; i < posts.size(); i++) {
                    if (master.isEmpty() || master.equals("0") || posts.get(i).optString("user_id").equals(master)) {
                        list.add(post(t, posts.get(i), me, 0));
                    }
                }
                return paged(r, list, REPLY_PAGE);
            }
            case "bbs/threadlist": {
                String g = r.get("group_id");
                // An empty or "0" group_id lists every group's threads. Sticky threads come first,
                // then the rest by latest activity.
                return paged(r, threadItems(threads(t -> g.isEmpty() || g.equals("0") || t.optString("group_id").equals(g), true)), PAGE);
            }
            case "bbs/grouplist": return paged(r, groups(g -> true, me), PAGE);
            case "bbs/myindexgrouplist": return paged(r, groups(g -> me != null && has(me, "groups", g.optString("group_id")), me), PAGE);
            case "bbs/myindexthreadlist": {
                // A user in no groups, and a visitor with no session, see every thread. Otherwise
                // only threads of joined groups are shown.
                boolean any = me != null && arr(me, "groups").length() > 0;
                return paged(r, threadItems(threads(t -> !any || has(me, "groups", t.optString("group_id")), false)), PAGE);
            }
            case "bbs/darenlist": {
                // Experts are users whose v parses to a non-zero number. They are ordered by how
                // many threads they started, most first, and that count is recomputed on every
                // comparison.
                List<JSONObject> experts = new ArrayList<>();
                for (JSONObject u : all("users")) {
                    if (num(u.optString("v"), 0) != 0) {
                        experts.add(u);
                    }
                }
                experts.sort(Comparator.comparingInt(u -> -threads(t -> author(t).equals(id(u)), false).size()));
                return paged(r, profiles(experts, me), PAGE);
            }
            case "bbs/threadsearch": {
                String q = r.get("q").toLowerCase();
                JSONArray data = new JSONArray();
                // Subject and opening message are joined with no separator before matching, so a
                // query can span the end of one and the start of the other.
                for (JSONObject item : threadItems(threads(t -> !q.isEmpty() && (t.optString("subject") + main(t).optString("message")).toLowerCase().contains(q), false))) {
                    data.put(item);
                }
                // An empty result is not a failure shape: status is "0", and data is still present
                // as an empty array.
                return obj("status", data.length() > 0 ? "1" : "0", "msg", data.length() > 0 ? "" : "没有找到相关的帖子", "data", data);
            }
            case "bbs/actdig": return dig(me, r);
            case "bbs/actjoin": return join(me, find("groups", "group_id", r.get("group_id")));
            case "bbs/actfav": return favThread(me, thread(r.get("tid")));
            case "bbs/actthread":
            case "bbs/actreplie":
            case "bbs/acteditthread":
            case "bbs/acteditreplie": return write(me, r, r.get("act"));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- index, topic

    private JSONObject catAndBrand() throws Exception {
        // Builds two levels of categories: roots have parent_id "0", and each root's son array
        // holds its direct children. Categories below the second level appear in no son array.
        JSONArray catalog = new JSONArray();
        for (JSONObject c : all("categories")) {
            if (c.optString("parent_id").equals("0")) {
                JSONArray son = new JSONArray();
                for (JSONObject s : all("categories")) {
                    if (s.optString("parent_id").equals(c.optString("cat_id"))) {
                        son.put(category(s));
                    }
                }
                catalog.put(category(c).put("son", son));
            }
        }
        // brand_data maps each brand_id to a copy of the brand. For each of letter, pletter and
        // area, brand_tree lists the distinct values in sorted order, and brand_relation holds at
        // the same index the ids of the brands with that value. For example, names ["A","B"] pair
        // with groups [["3","7"],["5"]].
        JSONObject tree = new JSONObject(), data = new JSONObject(), relation = new JSONObject();
        for (JSONObject b : all("brands")) {
            data.put(b.optString("brand_id"), copy(b));
        }
        for (String key : new String[]{"letter", "pletter", "area"}) {
            // TreeSet both removes duplicates and sorts. A brand without the key adds "", which
            // sorts first.
            TreeSet<String> values = new TreeSet<>();
            for (JSONObject b : all("brands")) {
                values.add(b.optString(key));
            }
            JSONArray names = new JSONArray(), groups = new JSONArray();
            for (String v : values) {
                JSONArray ids = new JSONArray();
                for (JSONObject b : all("brands")) {
                    if (b.optString(key).equals(v)) {
                        ids.put(b.optString("brand_id"));
                    }
                }
                names.put(v);
                groups.put(ids);
            }
            tree.put(key, names);
            relation.put(key, groups);
        }
        return obj("catalog", catalog, "brand_tree", tree, "brand_data", data, "brand_relation", relation);
    }

    private JSONObject category(JSONObject c) throws Exception {
        String id = c.optString("cat_id");
        // count includes products filed directly in this category and in its direct children,
        // through inCat.
        return obj("cat_id", id, "parent_id", c.optString("parent_id"), "cat_name", c.optString("cat_name"), "count", products(p -> inCat(p, id)).size());
    }

    private JSONObject unionList(Req r) throws Exception {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject a : all("articles")) {
            JSONObject u = find("topic_unions", "union_id", a.optString("union_id"));
            JSONObject t = thread(a.optString("tid"));
            // An article needs an existing union and thread. When union_id is sent it must match
            // that union; otherwise the union's cat must match the request's id.
            boolean in = u != null && (r.has("union_id") ? u.optString("union_id").equals(r.get("union_id")) : u.optString("cat").equals(r.get("id")));
            for (String level : new String[]{"skin_level", "age_level", "price_level"}) {
                // Each level filter passes when the request leaves it empty or "0", or when the
                // article's level is "0" (also used when it has none), or when the two are equal.
                // An article without skin_level therefore shows under every skin filter.
                String want = r.get(level), is = a.optString(level, "0");
                in &= want.isEmpty() || want.equals("0") || is.equals("0") || is.equals(want);
            }
            if (in && t != null) {
                // The card image is the first image of the thread's opening post, or "" when it
                // has none.
                JSONArray images = arr(main(t), "images");
                items.add(obj("id", a.optString("id"), "tid", t.optString("tid"), "title", t.optString("subject"),
                        "image", images.length() > 0 ? url(images.getJSONObject(0).optString("image_url")) : "",
                        "post", replies(t), "user_id", author(t), "user_name", nameOf(author(t))));
            }
        }
        return paged(r, items, PAGE);
    }

    // ---------------------------------------------------------------- credit

    private JSONObject attenInfo(JSONObject me) throws Exception {
        LocalDate today = LocalDate.now(clock);
        // The run is counted back from today once today is checked in, else from yesterday, so a
        // run through yesterday still shows until the user checks in or misses today. With a 3-day
        // run through yesterday and no check-in yet, concat is 3, pretoday is points(4) and
        // pretomorrow is points(5).
        boolean done = me != null && has(me, "atten", today.toString());
        int concat = me == null ? 0 : streak(me, done ? today : today.minusDays(1));
        int todayCount = 0, yesterdayCount = 0;
        // Today's and yesterday's check-in counts are taken over every user, not just the viewer.
        for (JSONObject u : all("users")) {
            todayCount += has(u, "atten", today.toString()) ? 1 : 0;
            yesterdayCount += has(u, "atten", today.minusDays(1).toString()) ? 1 : 0;
        }
        return obj("status", me == null ? "0" : "1", "attenstatus", done ? "1" : "0", "todaycount", todayCount, "yesterdaycount", yesterdayCount,
                "concatcount", concat, "totalcount", me == null ? 0 : arr(me, "atten").length(), "pretoday", points(done ? concat : concat + 1),
                "pretomorrow", points(done ? concat + 1 : concat + 2), "credit", me == null ? "0" : me.optString("credit", "0"));
    }

    private JSONObject checkIn(JSONObject me) throws Exception {
        if (me == null) {
            return fail("请先登录");
        }
        LocalDate today = LocalDate.now(clock);
        if (has(me, "atten", today.toString())) {
            return fail("今天已经签到过了");
        }
        // Credit is for the day this check-in makes, so a 2-day run through yesterday earns
        // points(3). The date is appended only after the run is measured, so today does not count
        // twice.
        int gained = points(streak(me, today.minusDays(1)) + 1);
        arr(me, "atten").put(today.toString());
        // credit is kept as a string. A missing or unreadable one counts as 0 before the gain is
        // added.
        me.put("credit", String.valueOf(num(me.optString("credit"), 0) + gained));
        return ok("签到成功，获得" + gained + "积分");
    }

    /**
     * Counts consecutive days, ending at end and going back, that appear in the atten list. It
     * gives 0 when end itself is missing, and each step rescans the list.
     */
    private int streak(JSONObject u, LocalDate end) {
        int n = 0;
        while (has(u, "atten", end.minusDays(n).toString())) {
            n++;
        }
        return n;
    }

    /** Credit for the n-th day in a row: config.atten_credit[n-1], the last entry for longer runs. */
    private int points(int n) {
        JSONArray steps = db.optJSONObject("config").optJSONArray("atten_credit");
        // The index is min(n, length) - 1: with steps [1, 2, 3], n = 2 gives 2 and n = 9 gives 3.
        // Entries go through num, so "5" and 5 both work, and an entry that does not parse gives
        // 0.
        return n <= 0 ? 0 : num(steps.opt(Math.min(n, steps.length()) - 1), 0);
    }

    /**
     * Today's shakes are subtracted from config shake_per_day, floored at 0. A visitor with no
     * session has none left, so shake fails for them.
     */
    private int shakesLeft(JSONObject me) {
        if (me == null) {
            return 0;
        }
        int used = 0;
        for (JSONObject s : all(me, "shakes")) {
            used += s.optString("date").equals(LocalDate.now(clock).toString()) ? 1 : 0;
        }
        return Math.max(0, db.optJSONObject("config").optInt("shake_per_day") - used);
    }

    private JSONObject shake(JSONObject me) throws Exception {
        int left = shakesLeft(me);
        if (left <= 0) {
            JSONObject end = obj("type", "end", "value", "", "icon", "", "title", "今天的机会用完了", "desc", "明天再来摇吧");
            // A failed draw still carries lastcount "0" and an end card in data.
            return fail(me == null ? "请先登录" : "今天的机会用完了").put("lastcount", "0").put("data", end);
        }
        List<JSONObject> prizes = all("prizes");
        // Weights default to 1 when missing or unreadable. The draw takes pick in [0, total) and
        // subtracts weights in order until pick goes negative. With weights 1, 3, 6 and pick 2, it
        // goes 2 - 1 = 1, then 1 - 3 = -2, so the second prize wins.
        int total = 0;
        for (JSONObject p : prizes) {
            total += num(p.optString("weight"), 1);
        }
        int pick = random.nextInt(total);
        // won starts as the last prize and is replaced by the prize on which the walk goes
        // negative.
        JSONObject won = prizes.get(prizes.size() - 1);
        for (JSONObject p : prizes) {
            pick -= num(p.optString("weight"), 1);
            if (pick < 0) {
                won = p;
                break;
            }
        }
        // The user keeps a copy of the prize with date and time added and weight removed, so later
        // edits to the prize table leave past records as they were.
        JSONObject record = copy(won).put("date", LocalDate.now(clock).toString()).put("time", now());
        record.remove("weight");
        arr(me, "shakes").put(record);
        // Only credit prizes change the balance, by their value read through num.
        if (won.optString("type").equals("credit")) {
            me.put("credit", String.valueOf(num(me.optString("credit"), 0) + num(won.optString("value"), 0)));
        }
        // left was counted before this draw, so left - 1 is what remains now.
        return obj("status", "1", "msg", won.optString("title"), "lastcount", left - 1, "data", prize(record));
    }

    private JSONObject prize(JSONObject s) throws Exception {
        return obj("type", s.optString("type"), "value", s.optString("value"), "icon", url(s.optString("icon")), "title", s.optString("title"), "desc", s.optString("desc"));
    }

    // ---------------------------------------------------------------- users

    private JSONObject login(Req r) throws Exception {
        // A user is matched on the pair of from and open_id; if several match, the last in store
        // order wins. A new user gets the next numeric id, a default avatar path built from that
        // id when none is sent, skin "0" and an empty age, so userBase reports status "2" until
        // the profile is filled in.
        String from = r.get("from"), openId = r.get("open_id");
        if (from.isEmpty() || openId.isEmpty()) {
            return fail("登录信息不全");
        }
        JSONObject u = null;
        for (JSONObject x : all("users")) {
            if (x.optString("from").equals(from) && x.optString("open_id").equals(openId)) {
                u = x;
            }
        }
        if (u == null) {
            String id = nextId(all("users"), "user_id");
            u = obj("user_id", id, "from", from, "open_id", openId, "user_name", r.get("user_name"), "age", "", "skin", "0",
                    "avatar", r.get("avatar").isEmpty() ? "/img/avatar_" + id + ".png" : r.get("avatar"), "background", "/img/background.png",
                    "profile", "", "v", "0", "vt", "", "credit", "0");
            db.getJSONArray("users").put(u);
        }
        // mid is overwritten on every login, for new and returning users alike.
        u.put("mid", r.get("mid"));
        JSONObject b = userBase(u);
        // session_id and user_id carry the same value, and status is userBase's "1" or "2", not a
        // plain success flag.
        return obj("status", b.optString("status"), "msg", "登录成功", "session_id", id(u), "user_id", id(u), "avatar", b.optString("avatar"),
                "user_name", b.optString("user_name"), "age", b.optString("age"), "skin", b.optString("skin"), "skin_desc", b.optString("skin_desc"));
    }

    /** The user's own record as userinfo gives it; status "1" = profile complete, "2" = name, age or skin missing. */
    private JSONObject userBase(JSONObject u) throws Exception {
        int skin = num(u.optString("skin"), 0);
        // Only skins 1..5 count as set, matching SKIN_NAMES; "0", the value a new user gets,
        // leaves the profile incomplete.
        boolean complete = !u.optString("user_name").isEmpty() && !u.optString("age").isEmpty() && skin >= 1 && skin <= 5;
        // fans is counted over every user's follow list, while follow is the raw array length,
        // which includes ids of users that no longer exist.
        return obj("status", complete ? "1" : "2", "msg", "", "user_id", id(u), "user_name", u.optString("user_name"), "age", u.optString("age"),
                "avatar", url(u.optString("avatar")), "skin", u.optString("skin"), "from", u.optString("from"), "skin_desc", skinName(u),
                "background", url(u.optString("background")), "profile", u.optString("profile"), "fans", fans(u).size(),
                "follow", arr(u, "follow").length(), "ulog_device", u.optString("ulog_device"), "ulog_version", u.optString("ulog_version"),
                "ulog_channel", u.optString("ulog_channel"), "v", u.optString("v", "0"), "vt", u.optString("vt"), "credit", u.optString("credit", "0"));
    }

    /** A user as others see it (user home, fans, experts), with the viewer's relation: 0 none, 1 following, 2 follower, 3 both. */
    private JSONObject profile(JSONObject u, JSONObject viewer) throws Exception {
        // own is ordered by latest post, so last is the thread with the newest activity, not
        // necessarily the one started last.
        List<JSONObject> own = threads(t -> author(t).equals(id(u)), false);
        JSONObject last = own.isEmpty() ? null : own.get(0);
        // Counts go out as strings. relation_button is "0" only when the viewer is this same
        // record, which also covers a user viewing their own home.
        return userBase(u).put("want_count", String.valueOf(arr(u, "want").length())).put("used_count", String.valueOf(arr(u, "used").length()))
                .put("thread_count", String.valueOf(reviewItems(rv -> rv.optString("user_id").equals(id(u))).size()))
                .put("grouppost_count", String.valueOf(own.size())).put("lastsubject", last == null ? "" : last.optString("subject"))
                .put("lasttid", last == null ? "" : last.optString("tid")).put("relation", relation(viewer, u))
                .put("relation_button", viewer == u ? "0" : "1").put("skin_code", skinCode(u));
    }

    private List<JSONObject> profiles(List<JSONObject> users, JSONObject viewer) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : users) {
            out.add(profile(u, viewer));
        }
        return out;
    }

    /**
     * Users whose follow list holds u's id, in reverse store order. With u null the loop adds
     * nothing.
     */
    private List<JSONObject> fans(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : all("users")) {
            if (u != null && has(x, "follow", id(u))) {
                out.add(x);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private String relation(JSONObject viewer, JSONObject u) {
        // Gives "0" for no viewer, no user, or a user viewing themself. Otherwise both follow
        // lists are checked, and the codes stated at profile follow from them.
        if (viewer == null || u == null || viewer == u) {
            return "0";
        }
        boolean out = has(viewer, "follow", id(u)), in = has(u, "follow", id(viewer));
        return out && in ? "3" : out ? "1" : in ? "2" : "0";
    }

    private JSONObject follow(JSONObject me, JSONObject u) throws Exception {
        // Even on failure the relation key is present. It is "0" there, because relation rejects
        // the same null and self cases.
        if (me == null || u == null || me == u) {
            return fail(me == null ? "请先登录" : u == null ? "用户不存在" : "不能关注自己").put("relation", relation(me, u));
        }
        // Calling this again reverses the change: it unfollows when already following and follows
        // otherwise. The answer carries the relation after the change.
        boolean following = has(me, "follow", id(u));
        if (following) {
            remove(me, "follow", id(u));
        } else {
            arr(me, "follow").put(id(u));
        }
        return ok(following ? "已取消关注" : "关注成功").put("relation", relation(me, u));
    }

    private JSONObject updateUser(JSONObject me, Req r) throws Exception {
        if (me == null) {
            return fail("请先登录");
        }
        // The trimmed name must be non-empty and unused by any other user. Keeping one's own
        // current name passes, because the loop skips me.
        String name = r.get("user_name").trim();
        if (name.isEmpty()) {
            return fail("昵称不能为空");
        }
        for (JSONObject u : all("users")) {
            if (u != me && u.optString("user_name").equals(name)) {
                return fail("这个昵称已经有人用了");
            }
        }
        me.put("user_name", name);
        // age, skin and profile are copied as sent, and only when the request has them; absent
        // keys keep their stored values.
        for (String k : new String[]{"age", "skin", "profile"}) {
            if (r.has(k)) {
                me.put(k, r.get(k));
            }
        }
        return ok("保存成功").put("user_name", name);
    }

    private JSONObject upload(JSONObject me, Req r, String key) throws Exception {
        // Only the first file sent under the key is used. The record stores the path, and the
        // answer gives it as a full URL.
        if (me == null || r.files(key).isEmpty()) {
            return fail(me == null ? "请先登录" : "没有收到图片");
        }
        String path = save(r.files(key).get(0));
        me.put(key, path);
        return ok(key.equals("avatar") ? "头像更新成功" : "背景更新成功").put(key, url(path));
    }

    private String save(Req.Part part) {
        // Paths count up from the number of stored uploads, so the first is /upload/1. The
        // extension is .png when the filename ends in .png in any case, otherwise .jpg.
        String path = "/upload/" + (uploads.size() + 1) + (part.filename().toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        uploads.put(path, part.data());
        return path;
    }

    /** Unread replies, unread mentions, and the total with the user-centre items not yet clicked. */
    private int[] notices(JSONObject me) {
        if (me == null) {
            return new int[3];
        }
        // Unread counts are list sizes minus the seen figures written by bbsreplieme and bbsatme,
        // floored at 0.
        int replie = Math.max(0, repliesTo(me).size() - num(me.optString("seen_replie"), 0));
        int at = Math.max(0, mentionsOf(me).size() - num(me.optString("seen_at"), 0));
        int total = replie + at;
        // Only items with an act_id are added here. The bbsnotice item has none and would count
        // replies and mentions a second time, and skipping it also keeps notices from calling
        // itself through itemCount.
        for (JSONObject item : all("usercenter")) {
            total += item.optString("act_id").isEmpty() ? 0 : itemCount(item, me);
        }
        return new int[]{replie, at, total};
    }

    /**
     * An item with an act_id shows its configured count until the user clicks it, then 0. An item
     * without one shows 0, except type bbsnotice, which shows unread replies plus mentions.
     */
    private int itemCount(JSONObject item, JSONObject me) {
        if (me == null) {
            return 0;
        }
        if (item.optString("act_id").isEmpty()) {
            if (item.optString("type").equals("bbsnotice")) {
                int[] n = notices(me);
                return n[0] + n[1];
            }
            return 0;
        }
        return has(me, "clicked", item.optString("act_id")) ? 0 : num(item.optString("count"), 0);
    }

    // ---------------------------------------------------------------- products

    private List<JSONObject> products(Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : all("products")) {
            if (test.test(p)) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * True when the product's own category is catId or that category's parent is. A root id thus
     * matches its children's products, but not those two or more levels down.
     */
    private boolean inCat(JSONObject p, String catId) {
        JSONObject c = find("categories", "cat_id", p.optString("cat_id"));
        return p.optString("cat_id").equals(catId) || c != null && c.optString("parent_id").equals(catId);
    }

    private String searchText(JSONObject p) {
        JSONObject b = find("brands", "brand_id", p.optString("brand_id"));
        // Product name and brand names are joined with spaces and lowercased. A missing brand
        // leaves only the name and a trailing space.
        return (p.optString("product_name") + " " + (b == null ? "" : b.optString("chname") + " " + b.optString("enname"))).toLowerCase();
    }

    private List<JSONObject> reviewsOf(JSONObject p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rv : all("reviews")) {
            if (rv.optString("product_id").equals(p.optString("product_id"))) {
                out.add(rv);
            }
        }
        return out;
    }

    private double average(JSONObject p) {
        double sum = 0;
        List<JSONObject> rvs = reviewsOf(p);
        for (JSONObject rv : rvs) {
            sum += num(rv.optString("star"), 0);
        }
        // Stars go through num, so a review with an unreadable star counts as 0 but still adds to
        // the divisor; no reviews give 0.
        return rvs.isEmpty() ? 0 : sum / rvs.size();
    }

    private int favCount(JSONObject p, String list) {
        int n = 0;
        for (JSONObject u : all("users")) {
            // The number of users whose want or used list (as named) holds the product.
            n += has(u, list, p.optString("product_id")) ? 1 : 0;
        }
        return n;
    }

    private JSONObject productItem(JSONObject p) throws Exception {
        JSONObject b = find("brands", "brand_id", p.optString("brand_id"));
        // threads is the review count, and stars is the average rounded to the nearest whole
        // number, so 3.5 gives 4. Brand names are empty when the brand is gone.
        return obj("product_id", p.optString("product_id"), "product_name", p.optString("product_name"), "price", p.optString("price"),
                "image_url", url(p.optString("image_url")), "threads", reviewsOf(p).size(), "stars", Math.round(average(p)), "is_delete", "0",
                "brand_id", p.optString("brand_id"), "cat_id", p.optString("cat_id"), "capacity", p.optString("capacity"),
                "chname", b == null ? "" : b.optString("chname"), "enname", b == null ? "" : b.optString("enname"));
    }

    private JSONObject productInfo(JSONObject p, JSONObject me) throws Exception {
        String[] keys = {"skins", "ages", "stars"};
        // One row per distribution (skins, ages, stars), each with columns 0..5. Values are
        // clamped into that range and unknowns land in 0, but only columns 1..5 are sent, so a
        // reviewer with no skin is counted nowhere visible.
        int[][] counts = new int[3][6];
        List<JSONObject> rvs = reviewsOf(p);
        for (JSONObject rv : rvs) {
            JSONObject u = user(rv.optString("user_id"));
            // A reviewer who no longer exists is read as skin "", so they fall in column 0, and
            // ageLevel gives 0 for them as well.
            counts[0][Math.min(5, Math.max(0, num(u == null ? "" : u.optString("skin"), 0)))]++;
            counts[1][ageLevel(u)]++;
            counts[2][Math.min(5, Math.max(0, num(rv.optString("star"), 0)))]++;
        }
        JSONObject map = new JSONObject();
        for (int k = 0; k < 3; k++) {
            JSONObject m = new JSONObject();
            for (int i = 1; i <= 5; i++) {
                m.put(String.valueOf(i), String.valueOf(counts[k][i]));
            }
            map.put(keys[k], m);
        }
        JSONObject c = find("categories", "cat_id", p.optString("cat_id"));
        JSONObject b = find("brands", "brand_id", p.optString("brand_id"));
        // rank is the product's 1-based position among products with exactly the same cat_id, by
        // average star; ties keep store order.
        List<JSONObject> rank = products(x -> x.optString("cat_id").equals(p.optString("cat_id")));
        rank.sort(Comparator.comparingDouble(x -> -average(x)));
        double avg = average(p);
        JSONArray tags = arr(p, "tags");
        JSONObject info = productItem(p);
        // pindex is the average times 20, rounded, so 4.3 gives 86. starslevel rounds the average
        // to the nearest half, so 4.3 becomes 9 / 2.0 = 4.5. pheat adds used, want and review
        // counts.
        info.put("tag_id", tags.length() > 0 ? tags.optString(0) : "").put("attribute", p.optString("attribute")).put("time", p.optString("time"))
                .put("add_time", p.optString("time")).put("memo", p.optString("memo")).put("published", "1").put("useds", String.valueOf(favCount(p, "used")))
                .put("wantuses", String.valueOf(favCount(p, "want"))).put("pindex", String.valueOf(Math.round(avg * 20)))
                .put("pheat", String.valueOf(favCount(p, "used") + favCount(p, "want") + rvs.size())).put("importUrl", "").put("fix_status", "0")
                .put("father_id", c == null ? "0" : c.optString("parent_id")).put("rank", String.valueOf(rank.indexOf(p) + 1))
                .put("cat_name", c == null ? "" : c.optString("cat_name")).put("desc", b == null ? "" : (b.optString("chname") + " " + b.optString("enname")).trim())
                .put("starslevel", String.format(java.util.Locale.ROOT, "%.1f", Math.round(avg * 2) / 2.0)).put("starsrc", rvs.size() + "人评分");
        // used is checked before want, but favProduct keeps a product in at most one of the two
        // lists.
        String fav = me == null ? "" : has(me, "used", p.optString("product_id")) ? "used" : has(me, "want", p.optString("product_id")) ? "want" : "";
        return obj("status", "1", "product_info", info, "map", map, "fav_type", fav);
    }

    private JSONObject productList(Req r) throws Exception {
        List<JSONObject> found = products(p -> listMatches(p, r, ""));
        String sort = r.get("sort");
        // The sort is pindex for average star, fav for want plus used counts, threads for review
        // count, and otherwise product id read as a number. Each puts the highest first.
        Comparator<JSONObject> order = sort.equals("pindex") ? Comparator.comparingDouble(p -> -average(p))
                : sort.equals("fav") ? Comparator.comparingInt(p -> -(favCount(p, "want") + favCount(p, "used")))
                : sort.equals("threads") ? Comparator.comparingInt(p -> -reviewsOf(p).size())
                : Comparator.comparingInt(p -> -num(p.optString("product_id"), 0));
        found.sort(order);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject p : found) {
            items.add(productItem(p));
        }
        // the category and brand filters offered: those of the products that the other filters leave
        JSONArray cats = new JSONArray();
        // Each filter list ignores only its own filter. Categories use every filter but min_id,
        // and brands every filter but brand_id, so choosing a brand does not hide the other brands
        // on offer.
        List<JSONObject> inCats = products(p -> listMatches(p, r, "min_id"));
        for (JSONObject c : all("categories")) {
            // A root is offered when some remaining product is in it or in one of its direct
            // children; a child is offered only for its own products.
            if (c.optString("parent_id").equals("0") && inCats.stream().anyMatch(p -> inCat(p, c.optString("cat_id")))) {
                JSONArray son = new JSONArray();
                for (JSONObject s : all("categories")) {
                    if (s.optString("parent_id").equals(c.optString("cat_id")) && inCats.stream().anyMatch(p -> inCat(p, s.optString("cat_id")))) {
                        son.put(obj("cat_id", s.optString("cat_id"), "cat_name", s.optString("cat_name")));
                    }
                }
                cats.put(obj("cat_id", c.optString("cat_id"), "cat_name", c.optString("cat_name"), "son", son));
            }
        }
        List<JSONObject> brands = new ArrayList<>();
        List<JSONObject> inBrands = products(p -> listMatches(p, r, "brand_id"));
        for (JSONObject b : all("brands")) {
            if (inBrands.stream().anyMatch(p -> p.optString("brand_id").equals(b.optString("brand_id")))) {
                brands.add(b);
            }
        }
        // Brands are ordered by letter, then by English name.
        brands.sort(Comparator.comparing((JSONObject b) -> b.optString("letter")).thenComparing(b -> b.optString("enname")));
        JSONArray brandOut = new JSONArray();
        for (JSONObject b : brands) {
            brandOut.put(obj("letter", b.optString("letter"), "chname", b.optString("chname"), "enname", b.optString("enname"), "brand_id", b.optString("brand_id")));
        }
        return obj("status", "1", "products", paged(r, items, PAGE), "cats", cats, "brands", brandOut);
    }

    private boolean listMatches(JSONObject p, Req r, String skip) {
        // skip names the one request filter to leave out, as productList does for its filter
        // lists.
        String brand = skip.equals("brand_id") ? "" : r.get("brand_id"), cat = skip.equals("min_id") ? "" : r.get("min_id");
        String tag = r.get("tag_id");
        int price = r.num("price", 0), cost = num(p.optString("price"), 0);
        // An empty, "all" or "0" brand means any brand, and an empty or "0" category or tag means
        // any. price is a level from 1 to 5 checked against PRICE_STEPS, so 2 takes 100 to 199;
        // other values mean any price, and an unreadable product price counts as 0.
        return (brand.isEmpty() || brand.equals("all") || brand.equals("0") || p.optString("brand_id").equals(brand))
                && (cat.isEmpty() || cat.equals("0") || inCat(p, cat))
                && (tag.isEmpty() || tag.equals("0") || has(p, "tags", tag))
                && (price < 1 || price > 5 || cost >= PRICE_STEPS[price - 1] && cost < PRICE_STEPS[price]);
    }

    /**
     * Latest added first, with ids of missing products skipped. A null user gives an empty list.
     */
    private List<JSONObject> favProducts(JSONObject u, String list) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        List<String> ids = u == null ? new ArrayList<>() : strs(u, list);
        Collections.reverse(ids);
        for (String id : ids) {
            if (product(id) != null) {
                out.add(productItem(product(id)));
            }
        }
        return out;
    }

    private JSONObject favProduct(JSONObject me, JSONObject p, String type) throws Exception {
        // type must be want, unwant, used or unused. For a wrong type the message still reads as
        // for a missing product.
        if (me == null || p == null || !type.matches("want|unwant|used|unused")) {
            return fail(me == null ? "请先登录" : "没有这个产品");
        }
        String id = p.optString("product_id");
        // The un forms only remove from their list. want and used first clear the id from both
        // lists and then append it, so the product ends up once, at the end of the chosen list.
        remove(me, type.endsWith("want") ? "want" : "used", id);
        if (!type.startsWith("un")) {
            remove(me, type.equals("want") ? "used" : "want", id);
            arr(me, type).put(id);
        }
        return ok(type.startsWith("un") ? "已取消" : "已添加");
    }

    // ---------------------------------------------------------------- reviews

    private JSONObject review(JSONObject u, String productId) {
        // Gives the first review in store order by that user of that product; publishReview keeps
        // it to one per pair.
        for (JSONObject rv : all("reviews")) {
            if (rv.optString("user_id").equals(id(u)) && rv.optString("product_id").equals(productId)) {
                return rv;
            }
        }
        return null;
    }

    /** Reviews (with their product and writer) newest first. */
    private List<JSONObject> reviewItems(Predicate<JSONObject> test) throws Exception {
        List<JSONObject> rvs = new ArrayList<>();
        for (JSONObject rv : all("reviews")) {
            if (test.test(rv)) {
                // Inserting at index 0 reverses store order. The sort on time is stable, so among
                // equal times the later-stored review stays ahead.
                rvs.add(0, rv);
            }
        }
        rvs.sort(Comparator.comparing((JSONObject rv) -> rv.optString("time")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rv : rvs) {
            JSONObject u = user(rv.optString("user_id")), p = product(rv.optString("product_id"));
            // Reviews whose writer or product is gone are left out of the result.
            if (u != null && p != null) {
                out.add(productItem(p).put("user_id", id(u)).put("user_name", u.optString("user_name")).put("avatar", url(u.optString("avatar")))
                        .put("v", u.optString("v", "0")).put("star", rv.optString("star")).put("time", rv.optString("time"))
                        .put("message", rv.optString("message")).put("skin_code", skinCode(u)).put("age", u.optString("age", "0")));
            }
        }
        return out;
    }

    /**
     * Each of age_level, skin and star filters only when it is 1 or more. A writer who no longer
     * exists fails any skin filter, and has age level 0, so fails any age filter too.
     */
    private boolean reviewMatches(JSONObject rv, Req r) {
        JSONObject u = user(rv.optString("user_id"));
        int age = r.num("age_level", 0), skin = r.num("skin", 0), star = r.num("star", 0);
        return (age < 1 || ageLevel(u) == age) && (skin < 1 || u != null && num(u.optString("skin"), 0) == skin)
                && (star < 1 || num(rv.optString("star"), 0) == star);
    }

    private JSONObject publishReview(JSONObject me, Req r) throws Exception {
        JSONObject p = product(r.get("product_id"));
        int star = r.num("star", 0);
        String message = r.get("message").trim();
        if (me == null || p == null || star < 1 || star > 5 || message.isEmpty()) {
            return fail(me == null ? "请先登录" : p == null ? "没有这个产品" : message.isEmpty() ? "点评内容不能为空" : "请给产品打分");
        }
        // A second review of the same product overwrites the first's star, message and time rather
        // than adding a review.
        JSONObject rv = review(me, p.optString("product_id"));
        if (rv == null) {
            rv = obj("product_id", p.optString("product_id"), "user_id", id(me));
            db.getJSONArray("reviews").put(rv);
        }
        rv.put("star", String.valueOf(star)).put("message", message).put("time", now());
        return ok("点评成功");
    }

    // ---------------------------------------------------------------- forum

    interface PostTest {
        boolean test(JSONObject thread, int index, JSONObject post);
    }

    /** Threads; sticky ones first when asked, then by latest post. */
    private List<JSONObject> threads(Predicate<JSONObject> test, boolean stickyFirst) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : all("threads")) {
            if (test.test(t)) {
                out.add(t);
            }
        }
        // Latest means the higher pid on the thread's last post. With stickyFirst a larger stick
        // value sorts first, and ties fall back to latest.
        Comparator<JSONObject> latest = Comparator.comparingInt(t -> -lastPid(t));
        out.sort(stickyFirst ? Comparator.comparingInt((JSONObject t) -> -num(t.optString("stick"), 0)).thenComparing(latest) : latest);
        return out;
    }

    /** Matching posts as {thread, post}, newest first. */
    private List<JSONObject[]> posts(PostTest test) {
        List<JSONObject[]> out = new ArrayList<>();
        for (JSONObject t : all("threads")) {
            List<JSONObject> posts = all(t, "posts");
            for (int i = 0; i < posts.size(); i++) {
                if (test.test(t, i, posts.get(i))) {
                    out.add(new JSONObject[]{t, posts.get(i)});
                }
            }
        }
        // Newest first by pid read as a number, across all threads.
        out.sort(Comparator.comparingInt(tp -> -num(tp[1].optString("pid"), 0)));
        return out;
    }

    /** Replies by others to a thread of the user, or quoting a post of the user. */
    private List<JSONObject[]> repliesTo(JSONObject me) {
        return me == null ? new ArrayList<>() : posts((t, i, p) -> {
            // Opening posts and the user's own posts are left out. A reply quoting an existing
            // post counts only when that post is the user's; one quoting nothing counts when the
            // user started the thread. Quoting a third person inside the user's own thread is
            // therefore not a reply to the user.
            if (i == 0 || p.optString("user_id").equals(id(me))) {
                return false;
            }
            JSONObject[] quoted = findPost(p.optString("fpid"));
            return quoted != null ? quoted[1].optString("user_id").equals(id(me)) : author(t).equals(id(me));
        });
    }

    private List<JSONObject[]> mentionsOf(JSONObject me) {
        // Matches posts by others, opening posts included, whose message contains "@" and the
        // user's name. With no name the marker is just "@", and the length check returns nothing.
        String at = me == null ? "" : "@" + me.optString("user_name");
        return at.length() < 2 ? new ArrayList<>() : posts((t, i, p) -> !p.optString("user_id").equals(id(me)) && p.optString("message").contains(at));
    }

    private JSONObject[] findPost(String pid) {
        for (JSONObject t : all("threads")) {
            for (JSONObject p : all(t, "posts")) {
                // An empty pid finds nothing. Ids are compared as strings, so the default fpid "0"
                // finds a post only if one has pid "0".
                if (!pid.isEmpty() && p.optString("pid").equals(pid)) {
                    return new JSONObject[]{t, p};
                }
            }
        }
        return null;
    }

    private JSONObject main(JSONObject t) {
        // The first post is the thread's opening post; author and the subject line's message come
        // from it.
        return arr(t, "posts").optJSONObject(0);
    }

    private String author(JSONObject t) {
        return main(t).optString("user_id");
    }

    private int replies(JSONObject t) {
        // Replies leave out the opening post, so a thread with only that post has 0.
        return arr(t, "posts").length() - 1;
    }

    private int lastPid(JSONObject t) {
        JSONArray posts = arr(t, "posts");
        // pids are read as numbers; threads and maxPid use this last post's pid as the thread's
        // newest.
        return num(posts.optJSONObject(posts.length() - 1).optString("pid"), 0);
    }

    /** The page of the reply list (all floors) that shows the post; the thread's own post is on page 1. */
    private int pageOf(JSONObject t, JSONObject p) {
        int index = all(t, "posts").indexOf(p);
        // Index 0 and unknown posts (index -1) give page 1. Reply index 21 with REPLY_PAGE 20
        // gives (21 - 1) / 20 + 1 = 2.
        return index <= 0 ? 1 : (index - 1) / REPLY_PAGE + 1;
    }

    private List<JSONObject> threadItems(List<JSONObject> threads) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : threads) {
            JSONObject main = main(t), u = user(author(t));
            JSONArray posts = arr(t, "posts");
            // time is the last post's time, so the row shows the latest activity. The author's
            // name and avatar are empty when the user is gone.
            out.add(obj("tid", t.optString("tid"), "user_id", author(t), "post", replies(t), "user_name", u == null ? "" : u.optString("user_name"),
                    "subject", t.optString("subject"), "message", main.optString("message"), "time", posts.optJSONObject(posts.length() - 1).optString("time"),
                    "stick", t.optString("stick", "0"), "digest", t.optString("digest", "0"), "is_pic", arr(main, "images").length() > 0 ? "1" : "0",
                    "avatar", u == null ? "" : url(u.optString("avatar")), "pid", main.optString("pid"), "topage", "1", "v", u == null ? "0" : u.optString("v", "0")));
        }
        return out;
    }

    /** A post in a notice list: the thread row, with the post's writer, text, pid and page. */
    private List<JSONObject> noticeItems(List<JSONObject[]> posts) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject[] tp : posts) {
            JSONObject u = user(tp[1].optString("user_id"));
            // Builds the thread row, then replaces its writer, text, time and pid with the post's
            // own, and sets topage to the page that holds the post.
            out.add(threadItems(List.of(tp[0])).get(0).put("pid", tp[1].optString("pid")).put("topage", String.valueOf(pageOf(tp[0], tp[1])))
                    .put("user_id", tp[1].optString("user_id")).put("user_name", u == null ? "" : u.optString("user_name"))
                    .put("avatar", u == null ? "" : url(u.optString("avatar"))).put("v", u == null ? "0" : u.optString("v", "0"))
                    .put("message", tp[1].optString("message")).put("time", tp[1].optString("time")));
        }
        return out;
    }

    private JSONObject post(JSONObject t, JSONObject p, JSONObject me, int depth) throws Exception {
        JSONObject u = user(p.optString("user_id"));
        // floor is the post's index. Index 0 is labelled as the opening post, and index i above 0
        // shows floor i + 1, so the first reply shows 2.
        int floor = all(t, "posts").indexOf(p);
        JSONArray images = new JSONArray(), products = new JSONArray();
        for (JSONObject image : all(p, "images")) {
            images.put(copy(image).put("image_url", url(image.optString("image_url"))));
        }
        // Only linked products that still exist are sent, each in productItem form.
        for (String id : strs(p, "products")) {
            if (product(id) != null) {
                products.put(productItem(product(id)));
            }
        }
        JSONObject out = obj("pid", p.optString("pid"), "group_id", t.optString("group_id"), "tid", t.optString("tid"), "user_id", p.optString("user_id"),
                "user_name", u == null ? "" : u.optString("user_name"), "fpid", p.optString("fpid", "0"), "message", p.optString("message"),
                "avatar", u == null ? "" : url(u.optString("avatar")), "time", p.optString("time"), "auth_dig", "1",
                "auth_edit", me != null && id(me).equals(p.optString("user_id")) ? "1" : "0", "auth_replie", "1", "auth_link", "1",
                "floor_str", floor <= 0 ? "楼主" : (floor + 1) + "楼", "dig_relation", me != null && has(p, "digs", id(me)) ? "1" : "0",
                "dig", arr(p, "digs").length(), "v", u == null ? "0" : u.optString("v", "0"), "vt", u == null ? "" : u.optString("vt"),
                "images", images, "products", products);
        // The quoted post is nested under quote, recursively while depth is below 3. A chain of
        // quotes is cut after three levels, which also stops a quote cycle.
        JSONObject[] quoted = findPost(p.optString("fpid"));
        if (quoted != null && depth < 3) {
            out.put("quote", post(quoted[0], quoted[1], me, depth + 1));
        }
        return out;
    }

    private List<JSONObject> groups(Predicate<JSONObject> test, JSONObject me) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        String today = LocalDate.now(clock).toString();
        for (JSONObject g : all("groups")) {
            if (test.test(g)) {
                String id = g.optString("group_id");
                // in is ordered by latest activity, so subject is that of the most recently active
                // thread in the group.
                List<JSONObject> in = threads(t -> t.optString("group_id").equals(id), false);
                int members = 0, todayThreads = 0;
                for (JSONObject u : all("users")) {
                    members += has(u, "groups", id) ? 1 : 0;
                }
                for (JSONObject t : in) {
                    // todaythread counts threads whose opening post time starts with today's date,
                    // which matches the yyyy-MM-dd start of TIME.
                    todayThreads += main(t).optString("time").startsWith(today) ? 1 : 0;
                }
                out.add(obj("group_id", id, "group_name", g.optString("group_name"), "title", g.optString("group_name"), "group_desc", g.optString("group_desc"),
                        "todaythread", todayThreads, "icon", url(g.optString("icon")), "membercount", members,
                        "join_relation", me != null && has(me, "groups", id) ? "1" : "0", "subject", in.isEmpty() ? "" : in.get(0).optString("subject")));
            }
        }
        return out;
    }

    /** The answer of every forum action: status, msg and where the post now is (tid, group_id, onpage, pid). */
    private JSONObject bbs(String status, String msg, JSONObject t, JSONObject p) throws Exception {
        // onpage is empty unless both a thread and a post are given.
        return obj("status", status, "msg", msg, "tid", t == null ? "" : t.optString("tid"), "group_id", t == null ? "" : t.optString("group_id"),
                "onpage", t == null || p == null ? "" : String.valueOf(pageOf(t, p)), "pid", p == null ? "" : p.optString("pid"));
    }

    private JSONObject dig(JSONObject me, Req r) throws Exception {
        JSONObject[] tp = findPost(r.get("pid"));
        if (me == null || tp == null) {
            return bbs("0", me == null ? "请先登录" : "这条回复不存在", null, null);
        }
        // One dig per user per post; a repeat fails with the post's location still filled in.
        if (has(tp[1], "digs", id(me))) {
            return bbs("0", "你已经赞过了", tp[0], tp[1]);
        }
        arr(tp[1], "digs").put(id(me));
        return bbs("1", "赞+1", tp[0], tp[1]);
    }

    private JSONObject join(JSONObject me, JSONObject g) throws Exception {
        if (me == null || g == null) {
            return bbs("0", me == null ? "请先登录" : "没有这个小组", null, null);
        }
        String id = g.optString("group_id");
        // Calling this again reverses the change. Leaving answers status "2" and joining "1", and
        // group_id is set even though no thread is passed.
        boolean joined = has(me, "groups", id);
        if (joined) {
            remove(me, "groups", id);
        } else {
            arr(me, "groups").put(id);
        }
        return bbs(joined ? "2" : "1", joined ? "已退出小组" : "加入成功", null, null).put("group_id", id);
    }

    private JSONObject favThread(JSONObject me, JSONObject t) throws Exception {
        if (me == null || t == null) {
            return bbs("0", me == null ? "请先登录" : "此帖不存在", null, null);
        }
        String tid = t.optString("tid");
        // Calling this again reverses the change, with status "2" for removal. The location points
        // at the thread's opening post.
        boolean faved = has(me, "fav_threads", tid);
        if (faved) {
            remove(me, "fav_threads", tid);
        } else {
            arr(me, "fav_threads").put(tid);
        }
        return bbs(faved ? "2" : "1", faved ? "已取消收藏" : "收藏成功", t, main(t));
    }

    /** actthread, actreplie, acteditthread, acteditreplie. */
    private JSONObject write(JSONObject me, Req r, String act) throws Exception {
        if (me == null) {
            return bbs("0", "请先登录", null, null);
        }
        String message = r.get("message").trim();
        boolean edit = act.startsWith("actedit");
        JSONObject t, p;
        // The target post must exist and be the user's own. acteditthread falls back to the tid's
        // opening post when pid names no post.
        if (edit) {
            JSONObject[] tp = findPost(r.get("pid"));
            if (tp == null && act.equals("acteditthread") && thread(r.get("tid")) != null) {
                tp = new JSONObject[]{thread(r.get("tid")), main(thread(r.get("tid")))};
            }
            if (tp == null || !tp[1].optString("user_id").equals(id(me))) {
                return bbs("0", tp == null ? "内容不存在" : "只能编辑自己发的内容", null, null);
            }
            t = tp[0];
            p = tp[1];
        } else {
            t = act.equals("actthread") ? null : thread(r.get("tid"));
            // A reply takes its group from the thread, so a missing thread fails here; a new
            // thread needs group_id to name an existing group.
            JSONObject g = find("groups", "group_id", act.equals("actthread") ? r.get("group_id") : t == null ? "" : t.optString("group_id"));
            if (g == null) {
                return bbs("0", act.equals("actthread") ? "请选择小组" : "此帖不存在", null, null);
            }
            // The new pid is one above the highest last-post pid of any thread. fpid is kept only
            // when it names an existing post, otherwise "0".
            p = obj("pid", 1 + maxPid(), "user_id", id(me), "time", now(), "fpid", findPost(r.get("fpid")) == null ? "0" : r.get("fpid"));
        }
        // Text or at least one uploaded image is required. This runs after the target checks, so a
        // bad target is reported first.
        if (message.isEmpty() && r.files("images[]").isEmpty()) {
            return bbs("0", "内容不能为空", null, null);
        }
        if (act.equals("actthread")) {
            if (r.get("subject").trim().isEmpty()) {
                return bbs("0", "标题不能为空", null, null);
            }
            // The new thread is built and stored only after every check passes, and its id is the
            // next numeric tid.
            t = obj("tid", nextId(all("threads"), "tid"), "group_id", r.get("group_id"), "stick", "0", "digest", "0", "type", "0", "posts", new JSONArray());
            db.getJSONArray("threads").put(t);
        }
        // The subject is set for a new thread and, when sent, for acteditthread; replies never
        // change it.
        if (act.endsWith("thread") && r.has("subject")) {
            t.put("subject", r.get("subject").trim());
        }
        p.put("message", message);
        // New posts always take images and products from the request. Edits change them only when
        // update_image or update_product is "1", and otherwise leave them as they were.
        if (!edit || r.get("update_image").equals("1")) {
            setImages(p, r);
        }
        if (!edit || r.get("update_product").equals("1")) {
            // products holds the sent product_id only when it names an existing product, else it
            // is empty.
            p.put("products", new JSONArray(product(r.get("product_id")) == null ? List.of() : List.of(r.get("product_id"))));
        }
        // An edited post is already in its thread, so only new posts are appended; for a new
        // thread the post becomes its opening post.
        if (!edit) {
            arr(t, "posts").put(p);
        }
        return bbs("1", edit ? "修改成功" : act.equals("actthread") ? "发布成功" : "回复成功", t, p);
    }

    /** ids[] lists every image in order: an aid keeps that image, "0" takes the next uploaded images[] file. */
    private void setImages(JSONObject p, Req r) throws Exception {
        Iterator<Req.Part> files = r.files("images[]").iterator();
        JSONArray old = arr(p, "images"), images = new JSONArray();
        // aid starts at the highest aid anywhere in the store, so each new image gets an id above
        // every stored one.
        int aid = 0;
        for (JSONObject t : all("threads")) {
            for (JSONObject q : all(t, "posts")) {
                for (JSONObject image : all(q, "images")) {
                    aid = Math.max(aid, num(image.optString("aid"), 0));
                }
            }
        }
        for (String id : r.all("ids[]")) {
            // Old images not named in ids are dropped, as are ids that match no old image. A "0"
            // with no file left adds nothing, and files beyond the "0" slots go at the end. For
            // example, ids [5, 0] with two files keeps image 5, then adds the first file, then the
            // second.
            for (int i = 0; i < old.length() && !id.equals("0"); i++) {
                if (old.getJSONObject(i).optString("aid").equals(id)) {
                    images.put(old.getJSONObject(i));
                }
            }
            if (id.equals("0") && files.hasNext()) {
                images.put(image(++aid, files.next()));
            }
        }
        while (files.hasNext()) {
            images.put(image(++aid, files.next()));
        }
        p.put("images", images);
    }

    /**
     * The file is stored through save like avatars, and its width and height come from decoding
     * the bytes.
     */
    private JSONObject image(int aid, Req.Part part) throws Exception {
        int w = 120, h = 120;
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(part.data()));
            w = img.getWidth();
            h = img.getHeight();
        } catch (Exception | Error e) {
            // not an image the JDK reads: keep the placeholder size
        }
        // Width and height go out as strings through obj.
        return obj("aid", aid, "image_url", save(part), "width", w, "height", h);
    }

    private int maxPid() {
        // Takes only each thread's last post, the one write appends, into account.
        int max = 0;
        for (JSONObject t : all("threads")) {
            max = Math.max(max, lastPid(t));
        }
        return max;
    }

    // ---------------------------------------------------------------- store helpers

    JSONObject user(String id) {
        return find("users", "user_id", id);
    }

    JSONObject product(String id) {
        return find("products", "product_id", id);
    }

    JSONObject thread(String id) {
        return find("threads", "tid", id);
    }

    /**
     * An empty id finds nothing, so a request without an id gets null. The first match in store
     * order wins.
     */
    JSONObject find(String collection, String key, String id) {
        for (JSONObject o : all(collection)) {
            if (!id.isEmpty() && o.optString(key).equals(id)) {
                return o;
            }
        }
        return null;
    }

    List<JSONObject> all(String collection) {
        return all(db, collection);
    }

    /**
     * A fresh list over the array; entries that are not objects become null. A missing array is
     * created empty by arr.
     */
    static List<JSONObject> all(JSONObject o, String key) {
        JSONArray a = arr(o, key);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            out.add(a.optJSONObject(i));
        }
        return out;
    }

    /** The array under key, created empty when the record has none yet. */
    static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.optJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            try {
                // org.json's put declares a checked JSONException, so it is rethrown unchecked and
                // callers that do not declare exceptions, such as lambdas, can use arr.
                o.put(key, a);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return a;
    }

    static List<String> strs(JSONObject o, String key) {
        JSONArray a = arr(o, key);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            // Entries are read as strings, so a numeric id stored as 5 still matches "5" in has
            // and remove.
            out.add(a.optString(i));
        }
        return out;
    }

    static boolean has(JSONObject o, String key, String value) {
        // A null record has nothing, so callers can pass a missing user.
        return o != null && strs(o, key).contains(value);
    }

    /**
     * Drops only the first occurrence and puts a new array under the key, so a JSONArray fetched
     * earlier through arr no longer reflects the record.
     */
    static void remove(JSONObject o, String key, String value) throws Exception {
        List<String> values = strs(o, key);
        values.remove(value);
        o.put(key, new JSONArray(values));
    }

    static String id(JSONObject u) {
        // A null user gives "", which find treats as no id.
        return u == null ? "" : u.optString("user_id");
    }

    String nameOf(String userId) {
        JSONObject u = user(userId);
        return u == null ? "" : u.optString("user_name");
    }

    /**
     * One above the highest numeric value, with unreadable ids counting as 0: ids 1, 4 and "x"
     * give "5".
     */
    static String nextId(List<JSONObject> records, String key) {
        int max = 0;
        for (JSONObject o : records) {
            max = Math.max(max, num(o.optString(key), 0));
        }
        return String.valueOf(max + 1);
    }

    /**
     * Parses as a double and truncates, so "4.9" gives 4 and " 7 " gives 7. A null value becomes
     * "null", which fails to parse and returns def.
     */
    static int num(Object v, int def) {
        try {
            return (int) Double.parseDouble(String.valueOf(v).trim());
        } catch (Exception e) {
            return def;
        }
    }

    static String skinCode(JSONObject u) {
        int s = u == null ? 0 : num(u.optString("skin"), 0);
        return s >= 1 && s <= 5 ? SKIN_CODES[s - 1] : "";
    }

    /**
     * u must not be null here, unlike in skinCode.
     */
    static String skinName(JSONObject u) {
        int s = num(u.optString("skin"), 0);
        return s >= 1 && s <= 5 ? SKIN_NAMES[s - 1] : "";
    }

    /** 1: up to 20, 2: 21-25, 3: 26-30, 4: 31-40, 5: over 40; 0: unknown. */
    static int ageLevel(JSONObject u) {
        // A missing or unreadable age is 0 and so gives level 0.
        int a = u == null ? 0 : num(u.optString("age"), 0);
        return a <= 0 ? 0 : a <= 20 ? 1 : a <= 25 ? 2 : a <= 30 ? 3 : a <= 40 ? 4 : 5;
    }

    String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    /** Stored image paths ("/img/...", "/upload/...") are served by the stand-in: answer them as full URLs. */
    String url(String path) {
        // Only paths that begin with "/" get base; full URLs and "" pass through unchanged.
        return path.startsWith("/") ? base + path : path;
    }

    /**
     * Copies each record so that rewriting the image key as a URL leaves the store as it was.
     */
    private JSONArray copies(String collection, String imageKey) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject o : all(collection)) {
            out.put(copy(o).put(imageKey, url(o.optString(imageKey))));
        }
        return out;
    }

    /**
     * Round-trips through JSON text, so the copy shares no nested objects or arrays with the
     * original.
     */
    static JSONObject copy(JSONObject o) throws Exception {
        return new JSONObject(o.toString());
    }

    /** One page of items as the request asks (page, page_size): count, page_size, page, pages, list. */
    static JSONObject paged(Req r, List<JSONObject> items, int defaultSize) throws Exception {
        // A page below 1 becomes 1, and a page_size of 0 or less uses the default. pages rounds
        // up: 23 items at size 10 give 3 pages, with page 3 holding items 20 to 22. A page past
        // the end has an empty list.
        int size = r.num("page_size", defaultSize), page = Math.max(1, r.num("page", 1));
        size = size > 0 ? size : defaultSize;
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.put(items.get(i));
        }
        return obj("count", items.size(), "page_size", size, "page", page, "pages", (items.size() + size - 1) / size, "list", list);
    }

    static JSONObject ok(String msg) throws Exception {
        return obj("status", "1", "msg", msg);
    }

    static JSONObject fail(String msg) throws Exception {
        return obj("status", "0", "msg", msg);
    }

    /** A JSON object from key, value pairs; numbers go out as strings. */
    static JSONObject obj(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            // null becomes "" so the key is kept, since org.json's put with null removes it. Keys
            // must be strings and kv must have an even length.
            o.put((String) kv[i], v instanceof Number ? String.valueOf(v) : v == null ? "" : v);
        }
        return o;
    }
}
