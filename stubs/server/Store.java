// Stand-in for the app's backend server: its in-memory data store, loaded from seed.json at start.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * All tables are maps id -> row; a row is a JSONObject whose keys are the upper-case names the app's beans read.
 * Ids of all tables come from one counter and all have 5 digits, so no id is a substring of another
 * (the app looks for an id in the TOKEN "tok-ID-letters" with contains).
 */
public class Store {
    public JSONObject apk = new JSONObject();
    public final List<JSONObject> articleTypes = new ArrayList<>();
    public final Map<String, JSONObject> articles = new LinkedHashMap<>();
    public final Map<String, JSONObject> videos = new LinkedHashMap<>();
    public final Map<String, JSONObject> stores = new LinkedHashMap<>();
    public final Map<String, JSONObject> volunteers = new LinkedHashMap<>();
    public final Map<String, JSONObject> orgs = new LinkedHashMap<>();
    public final Map<String, JSONObject> activities = new LinkedHashMap<>();
    /** key actId:volId; STATUS 1 applied, 2 approved, 3 rejected; QUIT "1" = quit request pending; SIGNIN/SIGNOUT "1". */
    public final Map<String, JSONObject> signups = new LinkedHashMap<>();
    /** key orgId:volId; STATUS 1 applied, 2 member. */
    public final Map<String, JSONObject> orgMembers = new LinkedHashMap<>();
    public final Map<String, JSONObject> comments = new LinkedHashMap<>();
    /** RECEIVER "V<id>" or "G<id>"; TYPE store|act|org; SFCK "0"/"1". */
    public final Map<String, JSONObject> notices = new LinkedHashMap<>();
    /** points records; STATE 2 spent, 3 refunded. */
    public final Map<String, JSONObject> records = new LinkedHashMap<>();
    public final List<JSONObject> reports = new ArrayList<>();
    public final List<JSONObject> feedback = new ArrayList<>();
    /** mobile -> last verification code. */
    public final Map<String, String> codes = new HashMap<>();
    private int seq = 10000;

    /** Keys every row of a table has (missing ones are filled with ""), so handlers can compare values directly. */
    private static final Map<String, String[]> KEYS = new HashMap<>();

    static {
        KEYS.put("volunteers", ("PHONENUM PASSWORD NAME CARDID SEX HEADPICURL POINTS WORKTIME PARTY LOCATION NATION POLITICALSTATUS PROFESSION "
                + "EDUCATION SERVICEDOMAIN SERVICEAREA QQID ORIGIN BLOG POSITIVECARD OTHERSIDECARD INDUSTRYAREA EMAIL TEL BIRTHDAY ADDRESS REGDATE").split(" "));
        KEYS.put("orgs", ("USERNAME PASSWORD NAME LOGOURL STATE PARTY SERVICEDOMAIN REGION REGTIME CHARGENAME CHARGEPHONE CONTACTSPHONE "
                + "ABSTRACT CREATORID").split(" "));
        KEYS.put("activities", ("ORGID NAME PICURL LOCATION LOCATIONJW BEGINTIME ENDTIME LIMITTIME TYPE OWNER LIMITNUM ABSTRACT DETAIL STATE "
                + "ACTIVITYSTATE POINTRULE PROPOSE DETAILZP QRSTART QREND").split(" "));
        KEYS.put("articles", "TYPE TOPIC PICURL CREATETIME COMMENT DETAIL HEADER".split(" "));
        KEYS.put("videos", "NAME PICURL RESOURCE_URL DETAIL HEADER".split(" "));
        KEYS.put("stores", "CODE NAME LOGO ADDRESS LATITUDE LONGITUDE TEL CREATETIME FWYXTIME FWCN DESCRIBE".split(" "));
        KEYS.put("comments", "ACTID VOLID CONTENT CREATETIME".split(" "));
        KEYS.put("notices", "NID RECEIVER TYPE OWNERTYPE OWNERID MSG CREATETIME SFCK".split(" "));
        KEYS.put("records", "VOLID ORDERNUM STORENAME VOLNAME PHONENUM POINTS STATE FALLBACK OVERTIME CREATETIME".split(" "));
        KEYS.put("signups", "ACTID VOLID STATUS QUIT SIGNIN SIGNOUT CREATETIME".split(" "));
        KEYS.put("orgMembers", "ORGID VOLID STATUS CREATETIME".split(" "));
    }

    /** Fills the keys a row of the table must have. */
    public static JSONObject norm(String table, JSONObject row) {
        for (String k : KEYS.get(table)) if (row.getString(k) == null) row.put(k, "");
        return row;
    }

    public static Store load(String base) throws Exception {
        Store s = new Store();
        String text = readSeed().replace("{base}", base);
        JSONObject j = JSON.parseObject(text);
        s.apk = j.getJSONObject("apk");
        for (Object o : j.getJSONArray("articleTypes")) s.articleTypes.add((JSONObject) o);
        s.fill(s.articles, j, "articles");
        s.fill(s.videos, j, "videos");
        s.fill(s.stores, j, "stores");
        s.fill(s.volunteers, j, "volunteers");
        s.fill(s.orgs, j, "orgs");
        s.fill(s.activities, j, "activities");
        s.fill(s.comments, j, "comments");
        s.fill(s.notices, j, "notices");
        s.fill(s.records, j, "records");
        for (Object o : arr(j, "signups")) {
            JSONObject row = norm("signups", (JSONObject) o);
            s.signups.put(row.getString("ACTID") + ":" + row.getString("VOLID"), row);
        }
        for (Object o : arr(j, "orgMembers")) {
            JSONObject row = norm("orgMembers", (JSONObject) o);
            s.orgMembers.put(row.getString("ORGID") + ":" + row.getString("VOLID"), row);
        }
        return s;
    }

    private static JSONArray arr(JSONObject j, String key) {
        JSONArray a = j.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    private void fill(Map<String, JSONObject> table, JSONObject j, String key) {
        for (Object o : arr(j, key)) {
            JSONObject row = norm(key, (JSONObject) o);
            table.put(row.getString("ID"), row);
            seq = Math.max(seq, row.getIntValue("ID"));
        }
    }

    private static String readSeed() throws Exception {
        String p = System.getProperty("server.seed");
        File f = p != null ? new File(p) : new File("stubs/server/seed.json");
        if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        try (InputStream in = Store.class.getResourceAsStream("/server/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not found (" + f.getAbsolutePath() + ")");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static List<JSONObject> where(Map<String, JSONObject> table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : table.values()) if (p.test(r)) out.add(r);
        return out;
    }

    public JSONObject volunteerByPhone(String phone) {
        for (JSONObject v : volunteers.values()) if (phone.equals(v.getString("PHONENUM"))) return v;
        return null;
    }

    public JSONObject orgByAccount(String account) {
        for (JSONObject o : orgs.values()) if (account.equals(o.getString("USERNAME"))) return o;
        return null;
    }

    /** Writes a notice for a volunteer ("V"+id) or a group ("G"+id). */
    public JSONObject notice(String receiver, String type, String ownerId, String msg) {
        JSONObject n = new JSONObject(true);
        n.put("ID", nextId());
        n.put("NID", n.getString("ID"));
        n.put("RECEIVER", receiver);
        n.put("TYPE", type);
        n.put("OWNERTYPE", type);
        n.put("OWNERID", ownerId);
        n.put("MSG", msg);
        n.put("CREATETIME", now());
        n.put("SFCK", "0");
        notices.put(n.getString("ID"), n);
        return n;
    }
}
