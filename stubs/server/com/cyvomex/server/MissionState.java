// Replacement of the app's API server for runs and tests (in-memory): tasks, survey answers, withdrawals.
package com.cyvomex.server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * What the mission endpoints keep per user: the days checked in, the task rewards claimed, the
 * shares of the invite link, the survey answers and the withdrawal requests. Methods are
 * synchronized on this object; a caller that also reads or changes a User holds the ServerState
 * lock first.
 */
public class MissionState {

    /** One answer to the task survey (/mission/feedback); ratings are 1 to 5 stars. */
    public static final class Answer {
        public final User user;
        public final String feedback;
        public final int ui;
        public final int overall;
        public final int service;
        public final int speed;
        public final long time = System.currentTimeMillis() / 1000;

        Answer(User user, String feedback, int ui, int overall, int service, int speed) {
            this.user = user;
            this.feedback = feedback;
            this.ui = ui;
            this.overall = overall;
            this.service = service;
            this.speed = speed;
        }
    }

    /** One withdrawal request of an agent's commission; the amount is in RMB, as the app asks it. */
    public static final class Withdrawal {
        public final User user;
        /** "1" Alipay, "2" bank card, "3" USDT. */
        public final String typeId;
        public final BigDecimal amountRmb;
        /** The method's fee in percent, as the server charges it. */
        public final String fee;
        public final String accountName;
        public final String accountNo;
        public final String bankName;
        public final String accountKey;
        public final String accountType;
        public final long time = System.currentTimeMillis() / 1000;
        public String status = "Pending";

        public Withdrawal(User user, String typeId, BigDecimal amountRmb, String fee, String accountName, String accountNo,
                String bankName, String accountKey, String accountType) {
            this.user = user;
            this.typeId = typeId;
            this.amountRmb = amountRmb;
            this.fee = fee;
            this.accountName = accountName;
            this.accountNo = accountNo;
            this.bankName = bankName;
            this.accountKey = accountKey;
            this.accountType = accountType;
        }
    }

    private final Map<User, TreeSet<LocalDate>> signIns = new HashMap<>();
    private final Map<User, Set<String>> claimed = new HashMap<>();
    private final Map<User, List<String>> shares = new HashMap<>();
    private final List<Answer> answers = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();

    // ---- check-in ----

    /** Records a check-in; false if the user had checked in that day already. */
    public synchronized boolean signIn(User user, LocalDate day) {
        return signIns.computeIfAbsent(user, u -> new TreeSet<>()).add(day);
    }

    /** The days the user checked in, oldest first. */
    public synchronized List<LocalDate> signInDays(User user) {
        return new ArrayList<>(signIns.getOrDefault(user, new TreeSet<>()));
    }

    // ---- claimed rewards ----

    /** Records the claim of a task's reward; false if it was claimed already. */
    public synchronized boolean claim(User user, String missionId) {
        return claimed.computeIfAbsent(user, u -> new HashSet<>()).add(missionId);
    }

    public synchronized boolean claimed(User user, String missionId) {
        return claimed.getOrDefault(user, Set.of()).contains(missionId);
    }

    // ---- shares ----

    /** Records a share of the invite link to a target (wx, qq, fb_messenger, fb, telegram or ""). */
    public synchronized void share(User user, String target) {
        shares.computeIfAbsent(user, u -> new ArrayList<>()).add(target);
    }

    /** The targets the user shared the link to, in order. */
    public synchronized List<String> sharesOf(User user) {
        return new ArrayList<>(shares.getOrDefault(user, List.of()));
    }

    // ---- survey ----

    public synchronized void answer(Answer answer) {
        answers.add(answer);
    }

    public synchronized List<Answer> answersOf(User user) {
        List<Answer> list = new ArrayList<>();
        for (Answer answer : answers) {
            if (answer.user == user) {
                list.add(answer);
            }
        }
        return list;
    }

    // ---- withdrawals ----

    public synchronized void withdraw(Withdrawal withdrawal) {
        withdrawals.add(withdrawal);
    }

    /** The user's withdrawal requests, newest first. */
    public synchronized List<Withdrawal> withdrawalsOf(User user) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.user == user) {
                list.add(0, withdrawal);
            }
        }
        return list;
    }

    /** The RMB the user has asked to withdraw so far. */
    public synchronized BigDecimal withdrawnRmb(User user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.user == user) {
                sum = sum.add(withdrawal.amountRmb);
            }
        }
        return sum;
    }
}
