// Replacement of the app's API server for runs and tests (in-memory): tasks, invites, agents, withdrawals.
package com.cyvomex.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The task centre and the agent programme (/mission/...), for signed-in users; the invite page
 * (/share) and the agent page (/agent) of a share code.
 * <p>
 * Tasks (mission_id): 1 daily check-in, 2 bind a phone, 9 invite a friend, 10 share the invite
 * link, 11 answer the survey, 12 become an agent (an entry to the agent screens, no reward). A
 * task's status is "0" not done, "2" done and not claimed, "1" claimed. Claiming
 * (/mission/completemission) adds the task's hours to the user's free time (free_validate_time,
 * counted from now if it had lapsed), once; it never touches paid time. The check-in is done and
 * claimed in one step, once a day.
 * <p>
 * Invites are the accounts registered with the user's invite code (User.invitedBy). The accounts
 * an agent invited earn it COMMISSION of what they paid (PayState's paid orders: none while
 * billing is unpaid, so every balance is zero); the agent may withdraw its balance. Amounts in the
 * server's currency (USD) are the plain and *_sgd fields; the *_rmb fields are RMB_RATE times
 * that, and a withdrawal is asked and checked in RMB, as the app does.
 */
final class MissionApi {
    static final String NOT_DONE = "7001";
    static final String ALREADY_CLAIMED = "7002";
    static final String ALREADY_SIGNED_IN = "7003";
    static final String NO_REWARD = "7004";
    static final String TOO_FEW_INVITES = "7101";
    static final String NOT_AGENT = "7102";
    static final String BAD_ANSWER = "7201";
    static final String BAD_WITHDRAWAL = "7301";
    static final String OVER_BALANCE = "7302";

    static final String SIGN_IN = "1";
    static final String BIND_PHONE = "2";
    static final String INVITE = "9";
    static final String SHARE = "10";
    static final String SURVEY = "11";
    static final String AGENT = "12";
    /** The tasks in the order listed, with their titles and the free hours each one grants. */
    static final String[] TASKS = {SIGN_IN, BIND_PHONE, INVITE, SHARE, SURVEY, AGENT};
    static final Map<String, String> TITLES = Map.of(SIGN_IN, "Daily check-in", BIND_PHONE, "Bind your phone number",
            INVITE, "Invite a friend", SHARE, "Share your invite link", SURVEY, "Tell us what you think",
            AGENT, "Become an agent");
    static final Map<String, Integer> HOURS = Map.of(SIGN_IN, 2, BIND_PHONE, 24, INVITE, 24, SHARE, 6, SURVEY, 24);

    /** Friends to invite for task 9, and before applying as an agent from the share screen. */
    static final int INVITE_GOAL = 1;
    static final int AGENT_INVITES = 3;
    /** An agent's share of what the accounts it invited paid. */
    static final BigDecimal COMMISSION = new BigDecimal("0.20");
    static final BigDecimal RMB_RATE = new BigDecimal("5");
    /** The smallest withdrawal, in RMB. */
    static final BigDecimal MIN_WITHDRAWAL = new BigDecimal("50");
    /** Withdrawal methods by index as the app reads them (0 Alipay, 1 bank card, 2 USDT): id, name, fee %. */
    static final String[][] METHODS = {{"1", "Alipay", "1"}, {"2", "Bank card", "2"}, {"3", "USDT", "1"}};
    static final List<String> USDT_TYPES = List.of("TRC20", "ERC20");
    static final String WITHDRAW_RULE = "Withdrawals are settled within three working days, less the method's fee.";
    static final int PAGE_SIZE = 20;

    private MissionApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();
        MissionState missions = state.missions;

        // The invite page (share_url): who invites, the invite code and the app's download link.
        server.registerPage("/share", request -> {
            synchronized (state) {
                User user = state.findUserByShareCode(request.param("share_code"));
                if (user == null) {
                    return ContentApi.html("Invite", "<p>There is no invite with this code.</p>");
                }
                return ContentApi.html("Invite", "<p>" + user.username + " invites you. Invite code: " + user.shareCode
                        + "</p><p><a href=\"" + state.currentDownUrl() + "\">Download the app</a></p>");
            }
        });

        // The agent page (agent_url): the agent's commission, invites and balance.
        server.registerPage("/agent", request -> {
            synchronized (state) {
                User user = state.findUserByShareCode(request.param("share_code"));
                if (user == null || !"1".equals(user.agent)) {
                    return ContentApi.html("Agent", "<p>There is no agent with this code.</p>");
                }
                return ContentApi.html("Agent " + user.username, "<p>Total commission: " + money(earned(state, user))
                        + " USD</p><p>Invites: " + invited(state, user).size() + "</p><p>Balance: "
                        + money(balanceRmb(state, user)) + " RMB</p>");
            }
        });

        // The task list with each task's progress and status.
        server.register("/mission/getstatus", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                List<Object> list = new ArrayList<>();
                for (String id : TASKS) {
                    Map<String, Object> task = new LinkedHashMap<>();
                    task.put("mission_id", id);
                    task.put("title", TITLES.get(id));
                    task.put("total", String.valueOf(progress(state, user, id)));
                    task.put("limit", String.valueOf(goal(id)));
                    task.put("status", status(state, user, id));
                    list.add(task);
                }
                return list;
            }
        });

        // This month's check-in days.
        server.register("/mission/calendar", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                LocalDate today = LocalDate.now();
                List<String> days = new ArrayList<>();
                List<LocalDate> all = missions.signInDays(user);
                for (LocalDate day : all) {
                    if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) {
                        days.add(day.toString());
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("date", days);
                data.put("totalday", String.valueOf(days.size()));
                data.put("totaltimeadd", String.valueOf(all.size() * HOURS.get(SIGN_IN)));
                return data;
            }
        });

        // Claims a finished task's free hours (the check-in: checks in today and claims at once).
        server.register("/mission/completemission", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                String id = request.param("mission_id");
                if (!HOURS.containsKey(id)) {
                    throw new ApiException(NO_REWARD, "This task has no reward to claim.");
                }
                if (id.equals(SIGN_IN)) {
                    if (!missions.signIn(user, LocalDate.now())) {
                        throw new ApiException(ALREADY_SIGNED_IN, "You have already checked in today.");
                    }
                } else if (missions.claimed(user, id)) {
                    throw new ApiException(ALREADY_CLAIMED, "You have already claimed this reward.");
                } else if (!done(state, user, id)) {
                    throw new ApiException(NOT_DONE, "This task is not finished yet.");
                } else {
                    missions.claim(user, id);
                }
                int hours = HOURS.get(id);
                long from = Math.max(PayState.now(), seconds(user.freeValidateTime));
                user.freeValidateTime = String.valueOf(from + hours * 3600L);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("free_validate_time", user.freeValidateTime);
                data.put("validate_time", user.validateTime);
                data.put("agent", user.agent);
                data.put("time_add", String.valueOf(hours));
                return data;
            }
        });

        // The invite link was shared (the share task is then done).
        server.register("/mission/shareonce", request -> {
            synchronized (state) {
                missions.share(VpnApi.signedIn(state, request), request.param("shareto"));
                return null;
            }
        });

        // The invites so far and the invites needed to apply as an agent from the share screen.
        server.register("/mission/agentlimit", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("agent", user.agent);
                data.put("totalinv", String.valueOf(invited(state, user).size()));
                data.put("limit", String.valueOf(AGENT_INVITES));
                return data;
            }
        });

        // Applies as an agent once AGENT_INVITES friends have joined; answers the agent page.
        server.register("/mission/becomeagent", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                int missing = AGENT_INVITES - invited(state, user).size();
                if (!"1".equals(user.agent) && missing > 0) {
                    throw new ApiException(TOO_FEW_INVITES, "Invite " + missing + " more friend" + (missing == 1 ? "" : "s")
                            + " to apply.");
                }
                user.agent = "1";
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("agent", user.agent);
                data.put("url", agentUrl(state, user));
                return data;
            }
        });

        // Becomes an agent at once (the agent programme's own sign-up).
        server.register("/mission/become_agent", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                user.agent = "1";
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("agent", user.agent);
                data.put("url", agentUrl(state, user));
                return data;
            }
        });

        // The accounts the user invited, oldest first, with the free hours each earned the user.
        server.register("/mission/agentpage", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                List<User> invited = invited(state, user);
                List<Object> rows = new ArrayList<>();
                for (int i = 0; i < invited.size(); i++) {
                    boolean rewarded = i < INVITE_GOAL && missions.claimed(user, INVITE);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("username", invited.get(i).username);
                    row.put("insert_time", String.valueOf(invited.get(i).created));
                    row.put("time_add", rewarded ? "+" + HOURS.get(INVITE) / INVITE_GOAL + " h" : "");
                    rows.add(row);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("totalinv", String.valueOf(invited.size()));
                data.put("user", rows);
                return data;
            }
        });

        // The agent's dashboard: links, invite code, commission and invites.
        server.register("/mission/agent_info", request -> {
            synchronized (state) {
                User user = agent(state, request);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("agent_url", agentUrl(state, user));
                data.put("share_url", state.shareUrl(user));
                data.put("share_code", user.shareCode);
                data.put("current_commission", money(balanceRmb(state, user).divide(RMB_RATE, 2, RoundingMode.HALF_UP)));
                data.put("total_commission", money(earned(state, user)));
                data.put("total_inv", String.valueOf(invited(state, user).size()));
                return data;
            }
        });

        // What the invited accounts paid, newest first, a page at a time.
        server.register("/mission/purchase_list", request -> {
            synchronized (state) {
                User user = agent(state, request);
                List<User> invited = invited(state, user);
                List<PayState.Order> orders = new ArrayList<>();
                for (User friend : invited) {
                    orders.addAll(state.pay.ordersOf(friend, PayState.PAID));
                }
                orders.sort((a, b) -> Long.compare(b.updated, a.updated));
                List<Object> rows = new ArrayList<>();
                for (PayState.Order order : page(orders, request)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("time", String.valueOf(order.updated));
                    row.put("cost", order.pkg.realCost);
                    row.put("username", order.user.username);
                    rows.add(row);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("user_count", String.valueOf(invited.size()));
                data.put("lists", rows);
                return data;
            }
        });

        // The withdraw form: balance, minimum, the methods with the accounts last used.
        server.register("/mission/agent_withdraw", request -> {
            synchronized (state) {
                User user = agent(state, request);
                BigDecimal balance = balanceRmb(state, user);
                List<MissionState.Withdrawal> past = missions.withdrawalsOf(user);
                List<Object> methods = new ArrayList<>();
                for (String[] method : METHODS) {
                    MissionState.Withdrawal last = null;
                    for (MissionState.Withdrawal w : past) {
                        if (last == null && w.typeId.equals(method[0])) {
                            last = w;
                        }
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", method[0]);
                    m.put("name", method[1]);
                    m.put("fee", method[2]);
                    m.put("icon", "");
                    m.put("account_name", last == null ? "" : last.accountName);
                    m.put("account_no", last == null ? "" : last.accountNo);
                    m.put("bank_name", last == null ? "" : last.bankName);
                    m.put("account_key", last == null ? "" : last.accountKey);
                    m.put("account_type", last == null ? "" : last.accountType);
                    methods.add(m);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("current_commission_rmb", money(balance));
                data.put("current_commission_sgd", money(balance.divide(RMB_RATE, 2, RoundingMode.HALF_UP)));
                data.put("last_withdraw_type_id", past.isEmpty() ? "" : past.get(0).typeId);
                data.put("min", MIN_WITHDRAWAL.toPlainString());
                data.put("lists", methods);
                data.put("usdt_account_types", USDT_TYPES);
                return data;
            }
        });

        // A withdrawal request: checked against the minimum and the balance, then recorded.
        server.register("/mission/withdraw_checkout", request -> {
            synchronized (state) {
                User user = agent(state, request);
                String typeId = request.param("withdraw_type_id");
                String[] method = null;
                for (String[] m : METHODS) {
                    if (m[0].equals(typeId)) {
                        method = m;
                    }
                }
                if (method == null) {
                    throw new ApiException(BAD_WITHDRAWAL, "Please choose a withdrawal method.");
                }
                BigDecimal amount;
                try {
                    amount = new BigDecimal(request.param("withdraw_ammount").replace(",", "").trim());
                } catch (NumberFormatException e) {
                    throw new ApiException(BAD_WITHDRAWAL, "Please enter a valid amount.");
                }
                if (amount.compareTo(MIN_WITHDRAWAL) < 0) {
                    throw new ApiException(BAD_WITHDRAWAL, "The smallest withdrawal is " + MIN_WITHDRAWAL.toPlainString() + ".");
                }
                if (amount.compareTo(balanceRmb(state, user)) > 0) {
                    throw new ApiException(OVER_BALANCE, "The amount is more than your balance.");
                }
                String name = request.param("account_name").trim();
                String no = request.param("account_no").trim();
                String bank = request.param("bank_name").trim();
                String key = request.param("account_key").trim();
                String type = request.param("account_type").trim();
                boolean filled = typeId.equals("1") ? !name.isEmpty() && !no.isEmpty()
                        : typeId.equals("2") ? !name.isEmpty() && !no.isEmpty() && !bank.isEmpty()
                        : !key.isEmpty() && USDT_TYPES.contains(type);
                if (!filled) {
                    throw new ApiException(BAD_WITHDRAWAL, "Please fill in the account details.");
                }
                missions.withdraw(new MissionState.Withdrawal(user, typeId, amount, method[2], name, no, bank, key, type));
                return null;
            }
        });

        // The commission summary and the withdrawals, newest first, a page at a time.
        server.register("/mission/withdraw_list", request -> {
            synchronized (state) {
                User user = agent(state, request);
                BigDecimal earnedRmb = earned(state, user).multiply(RMB_RATE);
                BigDecimal withdrawn = missions.withdrawnRmb(user);
                BigDecimal balance = earnedRmb.subtract(withdrawn);
                List<Object> rows = new ArrayList<>();
                for (MissionState.Withdrawal w : page(missions.withdrawalsOf(user), request)) {
                    String[] method = METHODS[Integer.parseInt(w.typeId) - 1];
                    String account = w.typeId.equals("3") ? w.accountKey : w.accountNo;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("account", method[1] + " " + account);
                    row.put("commission_rmb", money(w.amountRmb));
                    row.put("commission_sgd", money(w.amountRmb.divide(RMB_RATE, 2, RoundingMode.HALF_UP)));
                    row.put("settle_date", String.valueOf(w.time));
                    row.put("status", w.status);
                    rows.add(row);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("current_commission_rmb", money(balance));
                data.put("current_commission_sgd", money(balance.divide(RMB_RATE, 2, RoundingMode.HALF_UP)));
                data.put("total_commission_rmb", money(earnedRmb));
                data.put("total_commission_sgd", money(earned(state, user)));
                data.put("withdraw_rmb", money(withdrawn));
                data.put("withdraw_sgd", money(withdrawn.divide(RMB_RATE, 2, RoundingMode.HALF_UP)));
                data.put("lists", rows);
                data.put("withdraw_rule", WITHDRAW_RULE);
                return data;
            }
        });

        // The task survey: at least 20 characters and 1 to 5 stars for each of the four ratings.
        server.register("/mission/feedback", request -> {
            synchronized (state) {
                User user = VpnApi.signedIn(state, request);
                String feedback = request.param("feedback");
                if (feedback.trim().length() < 20) {
                    throw new ApiException(BAD_ANSWER, "Please write at least 20 characters.");
                }
                int[] stars = new int[4];
                String[] names = {"ui", "overall", "service", "speed"};
                for (int i = 0; i < 4; i++) {
                    stars[i] = stars(request.param(names[i]));
                    if (stars[i] < 1 || stars[i] > 5) {
                        throw new ApiException(BAD_ANSWER, "Please rate each item from 1 to 5 stars.");
                    }
                }
                missions.answer(new MissionState.Answer(user, feedback, stars[0], stars[1], stars[2], stars[3]));
                user.mfeedback = "1";
                return null;
            }
        });
    }

    /** Whether the task is done (for the check-in: today). */
    static boolean done(ServerState state, User user, String id) {
        switch (id) {
            case SIGN_IN:
                return state.missions.signInDays(user).contains(LocalDate.now());
            case BIND_PHONE:
                return !user.mobile.isEmpty();
            case INVITE:
                return invited(state, user).size() >= INVITE_GOAL;
            case SHARE:
                return !state.missions.sharesOf(user).isEmpty();
            case SURVEY:
                return !state.missions.answersOf(user).isEmpty();
            case AGENT:
                return "1".equals(user.agent);
            default:
                return false;
        }
    }

    /** "1" claimed, "2" done and claimable, "0" not done; the check-in and agent tasks have no separate claim. */
    static String status(ServerState state, User user, String id) {
        boolean done = done(state, user, id);
        if (id.equals(SIGN_IN)) {
            return done ? "1" : "2";
        }
        if (id.equals(AGENT) || state.missions.claimed(user, id)) {
            return done ? "1" : "0";
        }
        return done ? "2" : "0";
    }

    private static int goal(String id) {
        return id.equals(INVITE) ? INVITE_GOAL : 1;
    }

    private static int progress(ServerState state, User user, String id) {
        if (id.equals(INVITE)) {
            return Math.min(invited(state, user).size(), INVITE_GOAL);
        }
        return done(state, user, id) ? 1 : 0;
    }

    /** The accounts registered with the user's invite code, oldest first. */
    static List<User> invited(ServerState state, User user) {
        List<User> list = new ArrayList<>();
        for (User other : state.users()) {
            if (user.id.equals(other.invitedBy)) {
                list.add(other);
            }
        }
        return list;
    }

    /** The commission earned on what the invited accounts paid, in the server's currency. */
    static BigDecimal earned(ServerState state, User user) {
        BigDecimal paid = BigDecimal.ZERO;
        for (User friend : invited(state, user)) {
            for (PayState.Order order : state.pay.ordersOf(friend, PayState.PAID)) {
                paid = paid.add(new BigDecimal(order.pkg.realCost));
            }
        }
        return paid.multiply(COMMISSION).setScale(2, RoundingMode.HALF_UP);
    }

    /** The commission not yet withdrawn, in RMB. */
    static BigDecimal balanceRmb(ServerState state, User user) {
        return earned(state, user).multiply(RMB_RATE).subtract(state.missions.withdrawnRmb(user));
    }

    /** The signed-in user, who must be an agent. */
    private static User agent(ServerState state, ApiRequest request) {
        User user = VpnApi.signedIn(state, request);
        if (!"1".equals(user.agent)) {
            throw new ApiException(NOT_AGENT, "You are not an agent yet.");
        }
        return user;
    }

    private static String agentUrl(ServerState state, User user) {
        return state.getBaseUrl() + "agent?share_code=" + user.shareCode;
    }

    /** The rows of the page asked for ("page", from 1). */
    private static <T> List<T> page(List<T> all, ApiRequest request) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(request.param("page").trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int stars(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long seconds(String epochSeconds) {
        try {
            return Long.parseLong(epochSeconds.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
