// Replacement of the app's API server for runs and tests (in-memory): messages, other apps, feedback, support.
package com.cyvomex.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The system messages and the other apps the server holds, and what users send: feedback and
 * support messages, and the other-app downloads asked for. Times are epoch seconds.
 */
public class ContentState {

    /** A system message (/other/sysmessage). */
    public static final class Message {
        public final String title;
        public final String content;
        public final long inserttime;

        public Message(String title, String content, long inserttime) {
            this.title = title;
            this.content = content;
            this.inserttime = inserttime;
        }
    }

    /** Another app of the operator (/other/otherapp), with its download link (/other/apprecord). */
    public static final class App {
        public final String id;
        public final String name;
        public final String icon;
        public final String url;

        public App(String id, String name, String icon, String url) {
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.url = url;
        }
    }

    /**
     * What a user sent (/other/feedback, /other/customerService): the fields but the login token,
     * the sender and the lang header.
     */
    public static final class Letter {
        /** The sender's username, or "" for a guest. */
        public final String username;
        public final String lang;
        public final Map<String, String> fields;
        public final long time = System.currentTimeMillis() / 1000;

        Letter(String username, String lang, Map<String, String> fields) {
            this.username = username;
            this.lang = lang;
            Map<String, String> kept = new LinkedHashMap<>(fields);
            kept.remove("token");
            this.fields = Collections.unmodifiableMap(kept);
        }
    }

    private final List<Message> messages = new ArrayList<>();
    private final List<App> apps = new ArrayList<>();
    private final List<Letter> feedback = new ArrayList<>();
    private final List<Letter> support = new ArrayList<>();
    private final Map<String, Integer> downloads = new LinkedHashMap<>();

    public ContentState() {
        long now = System.currentTimeMillis() / 1000;
        messages.add(new Message("Welcome",
                "Thank you for choosing us. Pick a country on the map or in the list to connect.", now - 86400));
        apps.add(new App("1", "Secure Notes", "", "download/notes.apk"));
        apps.add(new App("2", "Safe Browser", "", "download/browser.apk"));
    }

    // ---- messages ----

    /** The messages, newest first. */
    public synchronized List<Message> messages() {
        List<Message> list = new ArrayList<>(messages);
        list.sort((a, b) -> Long.compare(b.inserttime, a.inserttime));
        return list;
    }

    public synchronized void addMessage(Message message) {
        messages.add(message);
    }

    public synchronized void clearMessages() {
        messages.clear();
    }

    // ---- other apps ----

    public synchronized List<App> apps() {
        return new ArrayList<>(apps);
    }

    public synchronized App app(String id) {
        for (App app : apps) {
            if (app.id.equals(id)) {
                return app;
            }
        }
        return null;
    }

    /** Counts one download link given out for the app. */
    synchronized void countDownload(App app) {
        downloads.merge(app.id, 1, Integer::sum);
    }

    public synchronized int downloads(String appId) {
        return downloads.getOrDefault(appId, 0);
    }

    // ---- feedback and support ----

    synchronized void addFeedback(Letter letter) {
        feedback.add(letter);
    }

    public synchronized List<Letter> feedback() {
        return new ArrayList<>(feedback);
    }

    synchronized void addSupport(Letter letter) {
        support.add(letter);
    }

    public synchronized List<Letter> support() {
        return new ArrayList<>(support);
    }
}
