// Replacement of the app's API server for runs and tests (in-memory): content endpoints and help pages.
package com.cyvomex.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * /other/agreementdomain, /other/sysmessage, /other/feedback, /other/customerService,
 * /other/otherapp, /other/apprecord; the messages page /web; and the help pages /law/policy.html
 * and /law/private.html in the language of their ?lang= (en, zh-cn, zh-tw, fa).
 */
final class ContentApi {
    /** Messages per /other/sysmessage page. */
    static final int PAGE_SIZE = 10;

    static final String EMPTY_CONTENT = "5001";
    static final String UNKNOWN_APP = "5002";

    private ContentApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();
        ContentState content = state.content;

        // Where the help pages are: this server, without the trailing "/" (the client adds it).
        server.register("/other/agreementdomain", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", state.getBaseUrl().replaceAll("/+$", ""));
            return data;
        });

        // The system messages, newest first, PAGE_SIZE a page from page 1; guests see them too.
        server.register("/other/sysmessage", request -> {
            int page = Math.max(1, parseInt(request.param("page")));
            List<ContentState.Message> all = content.messages();
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                ContentState.Message m = all.get(i);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", m.title);
                item.put("content", m.content);
                item.put("inserttime", String.valueOf(m.inserttime));
                list.add(item);
            }
            return list;
        });

        // Feedback from the menu: kept with its fields, the sender (if signed in) and the language.
        server.register("/other/feedback", request -> {
            if (request.param("content").trim().isEmpty()) {
                throw new ApiException(EMPTY_CONTENT, text(request, "Please write your feedback.",
                        "请填写您的意见。", "請填寫您的意見。", "لطفاً نظر خود را بنویسید."));
            }
            content.addFeedback(new ContentState.Letter(username(state, request), request.lang(), request.params()));
            return null;
        });

        // A message to customer service; the text travels as "code".
        server.register("/other/customerService", request -> {
            if (request.param("code").trim().isEmpty()) {
                throw new ApiException(EMPTY_CONTENT, text(request, "Please write your message.",
                        "请填写您的留言。", "請填寫您的留言。", "لطفاً پیام خود را بنویسید."));
            }
            content.addSupport(new ContentState.Letter(username(state, request), request.lang(), request.params()));
            return null;
        });

        // The operator's other apps; the client reads the list under "url".
        server.register("/other/otherapp", request -> {
            List<Object> list = new ArrayList<>();
            for (ContentState.App app : content.apps()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", app.id);
                item.put("name", app.name);
                item.put("icon", app.icon);
                item.put("url", absolute(state, app.url));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", list);
            return data;
        });

        // The download link of one app, counted.
        server.register("/other/apprecord", request -> {
            ContentState.App app = content.app(request.param("app_id"));
            if (app == null) {
                throw new ApiException(UNKNOWN_APP, text(request, "This app is no longer offered.",
                        "此应用已不再提供。", "此應用已不再提供。", "این برنامه دیگر ارائه نمی‌شود."));
            }
            content.countDownload(app);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", absolute(state, app.url));
            return data;
        });

        // The system messages as a page (web_url, which a push tap opens), newest first.
        server.registerPage("/web", request -> {
            StringBuilder body = new StringBuilder();
            for (ContentState.Message m : content.messages()) {
                body.append("<h2>").append(m.title).append("</h2><p>").append(date(m.inserttime)).append("</p><p>")
                        .append(m.content).append("</p>");
            }
            return html("Messages", body.toString());
        });

        server.registerPage("/law/policy.html", request -> page(request, new String[] {
                "Terms of Service",
                "By using the app you agree to use the service lawfully and not to share your account.",
                "服务条款", "使用本应用即表示您同意合法使用本服务，且不与他人共用账号。",
                "服務條款", "使用本應用即表示您同意合法使用本服務，且不與他人共用帳號。",
                "شرایط استفاده از خدمات",
                "با استفاده از این برنامه می‌پذیرید که از سرویس به‌طور قانونی استفاده کنید و حساب خود را به اشتراک نگذارید."}));
        server.registerPage("/law/private.html", request -> page(request, new String[] {
                "Privacy Policy",
                "We keep your account name, your devices and the messages you send us; we do not record the sites you visit.",
                "隐私政策", "我们保存您的账号名称、设备以及您发给我们的消息；不记录您访问的网站。",
                "隱私政策", "我們保存您的帳號名稱、裝置以及您發給我們的訊息；不記錄您造訪的網站。",
                "سیاست حفظ حریم خصوصی",
                "ما نام حساب، دستگاه‌ها و پیام‌هایی را که برای ما می‌فرستید نگه می‌داریم و سایت‌هایی را که بازدید می‌کنید ثبت نمی‌کنیم."}));
    }

    /**
     * The text for the request's "lang" header: zh-cn, zh-tw, fa, else en.
     */
    static String text(ApiRequest request, String en, String zhCn, String zhTw, String fa) {
        switch (request.lang().toLowerCase()) {
            case "zh-cn":
                return zhCn;
            case "zh-tw":
                return zhTw;
            case "fa":
                return fa;
            default:
                return en;
        }
    }

    /** A help page: title and text pairs for en, zh-cn, zh-tw, fa, chosen by ?lang= (default en). */
    private static String page(ApiRequest request, String[] texts) {
        String lang = request.param("lang").toLowerCase();
        int i = "zh-cn".equals(lang) ? 2 : "zh-tw".equals(lang) ? 4 : "fa".equals(lang) ? 6 : 0;
        String htmlLang = i == 0 ? "en" : lang;
        String dir = i == 6 ? " dir=\"rtl\"" : "";
        return "<!DOCTYPE html>\n<html lang=\"" + htmlLang + "\"" + dir + "><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + texts[i] + "</title></head>\n"
                + "<body><h1>" + texts[i] + "</h1><p>" + texts[i + 1] + "</p></body></html>\n";
    }

    /** A plain page with a title and a body of HTML. */
    static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head>\n<body><h1>" + title + "</h1>" + body + "</body></html>\n";
    }

    /** The day of an epoch-seconds time, e.g. "2024-05-01" (UTC). */
    static String date(long epochSeconds) {
        return LocalDate.ofInstant(Instant.ofEpochSecond(epochSeconds), ZoneOffset.UTC).toString();
    }

    /** The sender's username when the request carries a known login token, else "". */
    private static String username(ServerState state, ApiRequest request) {
        User user = state.userByToken(request.param("token"));
        return user == null ? "" : user.username;
    }

    private static String absolute(ServerState state, String url) {
        return url.startsWith("http") ? url : state.getBaseUrl() + url;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
