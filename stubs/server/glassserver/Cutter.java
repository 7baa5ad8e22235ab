// Server replacement (stand-in for the glass-cutter app's server, which can't be had): the cutting
// computation behind cutter/requestCutJob. It reads the app's JsonGlassDepot/JsonGlassConfig posts and
// writes the CutProject JSON the app's netservice/glass beans read (geometry as CutSolution/CombineJS
// assume it: combine at the region's top-left, right child at x + combine.width + kerf, bottom child
// at y + combine.height + kerf; HVMethod = full-width cut first, VHMethod = full-height cut first).
package glassserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.*;

final class Cutter {
    /** One required piece (as posted, not rotated). */
    static final class Item {
        final int w, h;
        final String listName, markText;
        Item(int w, int h, String listName, String markText) {
            this.w = w; this.h = h; this.listName = listName; this.markText = markText;
        }
    }

    /** One stock sheet size with the number of sheets left. */
    static final class Sheet {
        final int w, h;
        int count;
        Sheet(int w, int h, int count) { this.w = w; this.h = h; this.count = count; }
    }

    /** The parsed request; groups are keyed "typeID/colorID". */
    static final class Input {
        final Map<String, List<Sheet>> stock = new LinkedHashMap<>();
        final Map<String, List<Item>> require = new LinkedHashMap<>();
        final Set<String> stockKinds = new HashSet<>(), requireKinds = new HashSet<>();
        int kerf, stockCount, requireCount;
        boolean keep;
    }

    /** The finished job: the CutProject JSON text and how many required pieces found no place. */
    static final class Result {
        final String json;
        final int unplaced;
        Result(String json, int unplaced) { this.json = json; this.unplaced = unplaced; }
    }

    private static final class Comb {
        int w, h;
        Item leaf;
        boolean lr;
        Comb a, b;
        long area;
    }

    private static final class Node {
        final int w, h, depth;
        Comb c;
        boolean hv;
        Node right, bottom;
        long area;
        Node(int w, int h, int depth) { this.w = Math.max(w, 0); this.h = Math.max(h, 0); this.depth = depth; }
    }

    static Input parse(String exist, String require, String config) {
        Input in = new Input();
        JSONObject cfg = config == null || config.isBlank() ? new JSONObject() : JSON.parseObject(config);
        in.kerf = Math.max(0, cfg.getIntValue("splitSize"));
        in.keep = cfg.getBooleanValue("isKeepWenLi") || cfg.getBooleanValue("keepWenLi");
        walk(exist, (key, it, w, h, n) -> {
            List<Sheet> list = in.stock.computeIfAbsent(key, k -> new ArrayList<>());
            Sheet same = list.stream().filter(s -> s.w == w && s.h == h).findFirst().orElse(null);
            if (same != null) same.count += n; else list.add(new Sheet(w, h, n));
            in.stockCount += n;
            in.stockKinds.add(key + ":" + w + "x" + h);
        });
        walk(require, (key, it, w, h, n) -> {
            List<Item> list = in.require.computeIfAbsent(key, k -> new ArrayList<>());
            String ln = str(it, "listName"), mk = str(it, "markText");
            for (int i = 0; i < n; i++) list.add(new Item(w, h, ln, mk));
            in.requireCount += n;
            in.requireKinds.add(key + ":" + w + "x" + h);
        });
        return in;
    }

    private interface ItemSink { void add(String key, JSONObject item, int w, int h, int count); }

    /** Walks JsonGlassDepot {glassLists:[{glassTypeList:[{typeID, glassColorList:[{colorID, glassItems}]}]}]}. */
    private static void walk(String depot, ItemSink sink) {
        if (depot == null || depot.isBlank()) return;
        for (JSONObject list : objs(JSON.parseObject(depot), "glassLists"))
            for (JSONObject type : objs(list, "glassTypeList"))
                for (JSONObject color : objs(type, "glassColorList"))
                    for (JSONObject it : objs(color, "glassItems")) {
                        if (Boolean.FALSE.equals(it.getBoolean("selected")) || Boolean.FALSE.equals(it.getBoolean("isSelected"))) continue;
                        int w = num(it, "width", "w"), h = num(it, "height", "h");
                        int n = it.containsKey("count") ? it.getIntValue("count") : 1;
                        if (w > 0 && h > 0 && n > 0) sink.add(type.getLongValue("typeID") + "/" + color.getLongValue("colorID"), it, w, h, n);
                    }
    }

    private static List<JSONObject> objs(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = o == null ? null : o.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) if (a.get(i) instanceof JSONObject) out.add(a.getJSONObject(i));
        return out;
    }

    private static int num(JSONObject o, String k1, String k2) {
        return o.containsKey(k1) ? o.getIntValue(k1) : o.getIntValue(k2);
    }

    private static String str(JSONObject o, String k) {
        String v = o.getString(k);
        return v == null ? "" : v;
    }

    /** Null when the stock can hold every group's pieces, else the message for ExistNotEnough. */
    static String check(Input in) {
        for (Map.Entry<String, List<Item>> g : in.require.entrySet()) {
            List<Sheet> sheets = in.stock.getOrDefault(g.getKey(), List.of());
            if (sheets.isEmpty()) return "库存不足：没有相同厚度和颜色的库存板材";
            long need = 0, have = 0;
            for (Sheet s : sheets) have += (long) s.w * s.h * s.count;
            for (Item it : g.getValue()) {
                need += (long) it.w * it.h;
                if (sheets.stream().noneMatch(s -> fits(it, s.w, s.h, !in.keep)))
                    return String.format("库存不足：%d×%d 的玻璃没有足够大的库存板材", it.w, it.h);
            }
            if (need > have) return "库存不足：需求面积大于库存面积";
        }
        return null;
    }

    private static boolean fits(Item it, int w, int h, boolean rot) {
        return it.w <= w && it.h <= h || rot && it.h <= w && it.w <= h;
    }

    // ---- the computation ----

    private static final List<Comparator<Item>> ORDERS = List.of(
            Comparator.comparingLong((Item i) -> -(long) i.w * i.h).thenComparingInt(i -> -Math.max(i.w, i.h)),
            Comparator.comparingInt((Item i) -> -Math.max(i.w, i.h)).thenComparingLong(i -> -(long) i.w * i.h));

    private final int s;
    private final boolean rot;

    private Cutter(int kerf, boolean rot) { this.s = kerf; this.rot = rot; }

    /** Cuts every group: sheet after sheet, keeping the best of a few first-fit-decreasing trials per sheet. */
    static Result cut(Input in) {
        Cutter c = new Cutter(in.kerf, !in.keep);
        JSONArray progress = new JSONArray();
        int unplaced = 0;
        for (Map.Entry<String, List<Item>> g : in.require.entrySet()) {
            List<Sheet> sheets = new ArrayList<>();
            for (Sheet sh : in.stock.getOrDefault(g.getKey(), List.of())) sheets.add(new Sheet(sh.w, sh.h, sh.count));
            List<Item> pool = new ArrayList<>(g.getValue());
            JSONArray solutions = new JSONArray();
            while (!pool.isEmpty()) {
                Node best = null;
                Sheet bestSheet = null;
                List<Item> bestRest = null;
                double bestRatio = -1;
                for (Sheet sh : sheets) {
                    if (sh.count <= 0) continue;
                    for (Comparator<Item> order : ORDERS)
                        for (int rule = 0; rule < 2; rule++) {
                            List<Item> rest = new ArrayList<>(pool);
                            rest.sort(order);
                            Node n = c.fill(sh.w, sh.h, rest, 0, rule);
                            double ratio = (double) n.area / ((long) sh.w * sh.h);
                            if (n.area > 0 && (ratio > bestRatio + 1e-9 || Math.abs(ratio - bestRatio) <= 1e-9 && n.area > best.area)) {
                                best = n; bestSheet = sh; bestRest = rest; bestRatio = ratio;
                            }
                        }
                }
                if (best == null) break;
                bestSheet.count--;
                pool = bestRest;
                solutions.add(c.json(best, true));
            }
            unplaced += pool.size();
            String[] ids = g.getKey().split("/");
            JSONObject p = new JSONObject(true);
            p.put("glassTypeID", Long.parseLong(ids[0]));
            p.put("glassColorID", Long.parseLong(ids[1]));
            p.put("finished", pool.isEmpty());
            p.put("cutSolutions", solutions);
            progress.add(p);
        }
        JSONObject project = new JSONObject(true);
        project.put("timestamp", System.currentTimeMillis());
        project.put("splitSize", in.kerf);
        project.put("keepWenLi", in.keep);
        project.put("cutProgressList", progress);
        return new Result(JSON.toJSONString(project, SerializerFeature.DisableCircularReferenceDetect), unplaced);
    }

    /**
     * Fills a w×h region: the first piece (in pool order) that fits becomes a block of identical
     * pieces at the top-left; the strip to its right and the part below are filled recursively.
     * rule 0 cuts along the shorter leftover, rule 1 keeps the larger leftover whole.
     */
    private Node fill(int w, int h, List<Item> pool, int depth, int rule) {
        Node n = new Node(w, h, depth);
        if (w <= 0 || h <= 0 || pool.isEmpty()) return n;
        Item first = null;
        for (Item it : pool) if (fits(it, w, h, rot)) { first = it; break; }
        if (first == null) return n;
        List<Item> used = new ArrayList<>();
        n.c = block(first, w, h, pool, used);
        Set<Item> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(used);
        pool.removeIf(gone::contains);
        int cw = n.c.w, ch = n.c.h;
        n.hv = rule == 0 ? (w - cw) < (h - ch) : (long) cw * h >= (long) ch * w;
        if (n.hv) {
            n.right = fill(w - cw - s, ch, pool, depth + 1, rule);
            n.bottom = fill(w, h - ch - s, pool, depth + 1, rule);
        } else {
            n.right = fill(w - cw - s, h, pool, depth + 1, rule);
            n.bottom = fill(cw, h - ch - s, pool, depth + 1, rule);
        }
        n.area = n.c.area + n.right.area + n.bottom.area;
        return n;
    }

    /** The largest grid of pieces the same size as first (either orientation if rotation is allowed). */
    private Comb block(Item first, int w, int h, List<Item> pool, List<Item> used) {
        int[][] orients = rot && first.w != first.h ? new int[][]{{first.w, first.h}, {first.h, first.w}} : new int[][]{{first.w, first.h}};
        int bestCount = 0, bw = 0, bh = 0, bCols = 0, bRows = 0;
        List<Item> bestSame = null;
        for (int[] o : orients) {
            int pw = o[0], ph = o[1];
            if (pw > w || ph > h) continue;
            List<Item> same = new ArrayList<>();
            for (Item it : pool) if (it.w == pw && it.h == ph || rot && it.w == ph && it.h == pw) same.add(it);
            int k = same.size(), across = (w + s) / (pw + s), down = (h + s) / (ph + s);
            int cols = Math.min(k, across), rows = Math.min(k / cols, down);
            int rows2 = Math.min(k, down), cols2 = Math.min(k / rows2, across);
            if (rows2 * cols2 > cols * rows) { cols = cols2; rows = rows2; }
            if (cols * rows > bestCount) {
                bestCount = cols * rows; bw = pw; bh = ph; bCols = cols; bRows = rows; bestSame = same;
            }
        }
        List<Comb> rowCombs = new ArrayList<>();
        for (int r = 0; r < bRows; r++) {
            List<Comb> leaves = new ArrayList<>();
            for (int c = 0; c < bCols; c++) {
                Item it = bestSame.get(r * bCols + c);
                used.add(it);
                Comb leaf = new Comb();
                leaf.w = bw; leaf.h = bh; leaf.leaf = it; leaf.area = (long) bw * bh;
                leaves.add(leaf);
            }
            rowCombs.add(chain(leaves, true));
        }
        return chain(rowCombs, false);
    }

    /** Joins parts pairwise (balanced), side by side (lr) or stacked, one kerf apart. */
    private Comb chain(List<Comb> parts, boolean lr) {
        if (parts.size() == 1) return parts.get(0);
        int mid = parts.size() / 2;
        Comb c = new Comb();
        c.lr = lr;
        c.a = chain(parts.subList(0, mid), lr);
        c.b = chain(parts.subList(mid, parts.size()), lr);
        c.w = lr ? c.a.w + s + c.b.w : Math.max(c.a.w, c.b.w);
        c.h = lr ? Math.max(c.a.h, c.b.h) : c.a.h + s + c.b.h;
        c.area = c.a.area + c.b.area;
        return c;
    }

    // ---- JSON in the shape of the app's CutSolution / CombineJS / GlassJS beans ----

    private JSONObject json(Node n, boolean root) {
        JSONObject o = new JSONObject(true);
        o.put("glass", glass(n.w, n.h));
        o.put("splitSize", s);
        o.put("depth", n.depth);
        o.put("keepWenLi", !rot);
        o.put("optimizeRatio", n.w * (long) n.h == 0 ? 0f : (float) ((double) n.area / ((long) n.w * n.h)));
        if (n.c != null) {
            o.put("cutMethod", n.hv ? "HVMethod" : "VHMethod");
            o.put("combine", json(n.c));
            o.put("rightChild", json(n.right, false));
            o.put("bottomChild", json(n.bottom, false));
        }
        if (!root) o.put("parent", new JSONObject().fluentPut("$ref", ".."));
        return o;
    }

    private JSONObject json(Comb c) {
        JSONObject o = new JSONObject(true);
        o.put("width", c.w);
        o.put("height", c.h);
        o.put("keepWenLi", !rot);
        o.put("listName", c.leaf == null ? "" : c.leaf.listName);
        o.put("markText", c.leaf == null ? "" : c.leaf.markText);
        o.put("splitSize", s);
        if (c.leaf == null) {
            o.put("combineMethod", c.lr ? "LeftRightMethod" : "TopBottomMethod");
            o.put("first", json(c.a));
            o.put("second", json(c.b));
        }
        return o;
    }

    private static JSONObject glass(int w, int h) {
        JSONObject g = new JSONObject(true);
        g.put("width", w);
        g.put("height", h);
        g.put("listName", "");
        g.put("markText", "");
        return g;
    }
}
