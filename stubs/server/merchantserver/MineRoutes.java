package merchantserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import merchantserver.MerchantServer.Req;
import merchantserver.State.Employee;
import merchantserver.State.Sale;
import merchantserver.State.UpgradeLog;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.notFound;
import static merchantserver.MerchantServer.now;
import static merchantserver.MerchantServer.obj;
import static merchantserver.MerchantServer.ok;
import static merchantserver.MerchantServer.page;

/**
 * Stand-in for the merchant server: the mine tab: the employee's give counts, the
 * head picture (upload, served back, set), the help centre and leaving a message; about us: the
 * version history and the about-us texts.
 */
final class MineRoutes implements MerchantServer.Routes {
    private MerchantServer server;

    @Override
    public void register(MerchantServer s) {
        server = s;
        s.get("/api/shop/shop/sendCiShuCountByEmployeeId/{employeeId}", this::sendCount);
        s.post("/api/shop/shopPic/upload", this::upload);
        s.route("GET", "/api/shop/shopPic/file/{fileId}", true, r -> r.st.files.get(r.p("fileId")));
        s.post("/api/shop/shopEmployee/updateEmployeeHeadPic/{employeeId}", this::updateHeadPic);
        s.get("/api/admin/commonQuestion", this::commonQuestion);
        s.post("/api/admin/leaveWord/addUserOrShopLeaveWord", this::addLeaveWord);
        s.get("/api/admin/upgradeLog/list/{platform}/{type}", this::versions);
        s.get("/api/admin/aboutUs/{key}", this::aboutUs);
    }

    /** CountBean.data: the purchases the employee recorded (equity given) and the customers they went to. */
    private Object sendCount(Req r) {
        int times = 0;
        Set<String> users = new HashSet<>();
        for (Sale s : r.st.sales) {
            if (r.p("employeeId").equals(s.employeeId)) {
                times++;
                users.add(s.userId);
            }
        }
        return ok(obj("sendGuQuanCiShu", String.valueOf(times), "sendRenShu", String.valueOf(users.size())));
    }

    /** UploadFileBean.data: keeps the multipart part "file" (a JPEG or PNG) and answers the URL it is served at. */
    private Object upload(Req r) {
        byte[] file = multipart(r.raw).get("file");
        if (file == null || !(startsWith(file, 0xFF, 0xD8) || startsWith(file, 0x89, 'P', 'N', 'G'))) {
            return fail("请上传JPG或PNG格式的图片");
        }
        String id = r.st.nextId() + ".jpg";
        r.st.files.put(id, file);
        return ok(obj("fileUrl", "http://127.0.0.1:" + server.port() + "/api/shop/shopPic/file/" + id));
    }

    private Object updateHeadPic(Req r) {
        Employee e = r.st.employee(r.p("employeeId"));
        if (e == null) {
            return fail("员工不存在");
        }
        if (r.b("employeeHeadPic").isEmpty()) {
            return fail("头像地址不能为空");
        }
        e.employeeHeadPic = r.b("employeeHeadPic");
        return ok(obj("fileUrl", e.employeeHeadPic));
    }

    /** HelpCenterBean.data: the questions of commonQuestionType, paged. */
    private Object commonQuestion(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : r.st.questions) {
            if (q.get("commonQuestionType").getAsString().equals(r.q("commonQuestionType"))) {
                list.add(q);
            }
        }
        return ok(page(list, r));
    }

    /** Stores a message (at least 10 characters, phone optional) for the platform to reply to. */
    private Object addLeaveWord(Req r) {
        Employee e = r.st.employee(r.b("leaveWordShopEmployeeId"));
        String content = r.b("leaveWordContent").trim();
        String phone = r.b("leaveWordPhone").trim();
        if (e == null) {
            return fail("员工不存在");
        }
        if (content.length() < 10) {
            return fail("留言内容不能少于10个字");
        }
        if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
            return fail("联系电话格式不正确");
        }
        JsonObject w = new JsonObject();
        w.addProperty("leaveWordId", r.st.nextId());
        w.addProperty("leaveWordType", r.b("leaveWordType"));
        w.addProperty("leaveWordShopId", e.shopId);
        w.addProperty("leaveWordShopEmployeeId", e.employeeId);
        w.addProperty("leaveWordContent", content);
        w.addProperty("leaveWordPhone", phone);
        w.addProperty("leaveWordCreateTime", now());
        w.addProperty("leaveWordIsReply", 0);
        w.addProperty("leaveWordReplyContent", "");
        w.addProperty("leaveWordReplyTime", "");
        w.addProperty("leaveWordMasterIsLook", 0);
        r.st.leaveWords.add(w);
        return ok(null);
    }

    /** VersionBean.data: the upgrade logs of that platform and type, newest first, as {title, content}. */
    private Object versions(Req r) {
        List<UpgradeLog> logs = new ArrayList<>();
        for (UpgradeLog u : r.st.upgradeLogs) {
            if (String.valueOf(u.platform).equals(r.p("platform")) && String.valueOf(u.type).equals(r.p("type"))) {
                logs.add(u);
            }
        }
        logs.sort((a, b) -> b.versionCode - a.versionCode);
        List<Object> rows = new ArrayList<>();
        for (UpgradeLog u : logs) {
            rows.add(obj("title", "版本" + u.versionCode, "content", u.versionContent));
        }
        return ok(rows);
    }

    /** The sections of an about-us text (product, service, privacy). */
    private Object aboutUs(Req r) {
        List<JsonObject> sections = r.st.aboutUs.get(r.p("key"));
        return sections == null ? notFound("内容不存在") : ok(sections);
    }

    private static boolean startsWith(byte[] data, int... head) {
        for (int i = 0; i < head.length; i++) {
            if (i >= data.length || (data[i] & 0xFF) != head[i]) {
                return false;
            }
        }
        return true;
    }

    /** The parts of a multipart/form-data body by name; the boundary is read from its first line. */
    private static Map<String, byte[]> multipart(byte[] raw) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        if (eol < 0) {
            return parts;
        }
        String delimiter = "\r\n" + text.substring(0, eol);
        for (int at = eol + 2, end; (end = text.indexOf(delimiter, at)) >= 0; at = end + delimiter.length() + 2) {
            int body = text.indexOf("\r\n\r\n", at);
            String headers = text.substring(at, body);
            int name = headers.indexOf("name=\"") + 6;
            parts.put(headers.substring(name, headers.indexOf('"', name)), Arrays.copyOfRange(raw, body + 4, end));
        }
        return parts;
    }
}
