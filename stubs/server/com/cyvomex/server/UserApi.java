// Replacement of the app's API server for runs and tests (in-memory): account endpoints.
package com.cyvomex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Sign-in and account paths (/user/..., /phone/sendsms). */
final class UserApi {
    /** The refresh token is unknown or was ended: the user has to sign in again. */
    static final String BAD_REFRESH_TOKEN = "1001";
    /** The login token is unknown or was ended. */
    static final String BAD_TOKEN = "1002";
    static final String UNKNOWN_USER = "2002";
    static final String WRONG_PASSWORD = "2003";
    static final String BAD_PASSWORD = "2004";
    static final String UNKNOWN_INVITE_CODE = "2005";
    static final String BAD_USERNAME = "2006";
    /** The account is signed in on as many devices as it may be; the client opens the device list. */
    static final String TOO_MANY_DEVICES = "3002";
    static final String UNKNOWN_DEVICE = "3003";
    static final String BAD_PHONE = "4003";
    static final String NOT_VERIFIED = "4005";

    private UserApi() {
    }

    static void register(ApiServer server) {
        ServerState state = server.state();

        // A new login token for a known refresh token; the refresh token stays valid.
        server.register("/user/refreshtoken", request -> {
            synchronized (state) {
                Session session = state.sessionByRefreshToken(request.param("refresh_token"));
                if (session == null) {
                    throw new ApiException(BAD_REFRESH_TOKEN, "Your sign-in has expired. Please sign in again.");
                }
                state.refreshSession(session);
                Map<String, Object> profile = state.profile(session.user, session.token);
                profile.put("refresh_token", session.refreshToken);
                return profile;
            }
        });

        // Name and password; signs this device in unless the account is on too many devices.
        server.register("/user/login", request -> {
            synchronized (state) {
                User user = state.findUser(request.param("username"));
                if (user == null) {
                    throw new ApiException(UNKNOWN_USER, "There is no account with this username.");
                }
                if (!state.checkPassword(user, request.param("password"))) {
                    throw new ApiException(WRONG_PASSWORD, "The password is wrong.");
                }
                return signIn(state, user, request);
            }
        });

        // A new account, signed in on this device; an invite code links it to the inviter.
        server.register("/user/register", request -> {
            synchronized (state) {
                String username = request.param("username").trim();
                String password = request.param("password");
                if (username.isEmpty()) {
                    throw new ApiException(BAD_USERNAME, "Please enter a username.");
                }
                checkNewPassword(password, request.param("repassword"));
                User inviter = null;
                String inviteCode = request.param("invite_code").trim();
                if (!inviteCode.isEmpty()) {
                    inviter = state.findUserByShareCode(inviteCode);
                    if (inviter == null) {
                        throw new ApiException(UNKNOWN_INVITE_CODE, "The invite code is not valid.");
                    }
                }
                User user = state.createUser(username, password);
                if (inviter != null) {
                    user.invitedBy = inviter.id;
                }
                return signIn(state, user, request);
            }
        });

        // The profile of the signed-in user (the menu).
        server.register("/user/info", request -> {
            synchronized (state) {
                Session session = session(state, request);
                Map<String, Object> profile = state.profile(session.user, session.token);
                profile.put("uid", session.user.id);
                profile.put("game_validate_time", session.user.gameValidateTime);
                profile.put("google_review", session.user.googleReview);
                return profile;
            }
        });

        // Signs this device out: its tokens stop working.
        server.register("/user/logout", request -> {
            synchronized (state) {
                state.endSession(session(state, request));
                return null;
            }
        });

        // The devices the account is signed in on; the username alone will do (after 3002).
        server.register("/user/loginlist", request -> {
            synchronized (state) {
                User user = accountOf(state, request);
                List<Map<String, Object>> devices = new ArrayList<>();
                for (Session session : state.sessionsOf(user)) {
                    Map<String, Object> device = new LinkedHashMap<>();
                    device.put("uid", user.id);
                    device.put("device_name", session.deviceName);
                    device.put("imei", session.imei);
                    devices.add(device);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("loginlist", devices);
                return data;
            }
        });

        // Signs the account out on one device, named by its id (or, without one, its name).
        server.register("/user/forcelogout", request -> {
            synchronized (state) {
                User user = accountOf(state, request);
                String imei = request.param("logout_imei");
                String device = request.param("logout_device");
                boolean found = false;
                for (Session session : state.sessionsOf(user)) {
                    if (imei.isEmpty() || imei.equals("-") ? session.deviceName.equals(device) : session.imei.equals(imei)) {
                        state.endSession(session);
                        found = true;
                    }
                }
                if (!found) {
                    throw new ApiException(UNKNOWN_DEVICE, "This device is not signed in to the account.");
                }
                return null;
            }
        });

        // A code by SMS: "bind" for the signed-in user's new phone, "forget" for a bound phone.
        server.register("/phone/sendsms", request -> {
            synchronized (state) {
                String phoneCode = request.param("phone_code");
                String phone = request.param("phone");
                String type = request.param("type");
                if (phone.trim().isEmpty() || phoneCode.trim().isEmpty()) {
                    throw new ApiException(BAD_PHONE, "Please enter a phone number.");
                }
                if (type.equals("bind")) {
                    User user = session(state, request).user;
                    User owner = state.findUserByPhone(phoneCode, phone);
                    if (owner != null && owner != user) {
                        throw new ApiException(BAD_PHONE, "This phone number is bound to another account.");
                    }
                } else if (type.equals("forget")) {
                    if (state.findUserByPhone(phoneCode, phone) == null) {
                        throw new ApiException(BAD_PHONE, "No account is bound to this phone number.");
                    }
                } else {
                    throw new ApiException(BAD_PHONE, "Unknown code type: " + type);
                }
                state.smsCodes.send(phoneCode, phone, type);
                return null;
            }
        });

        // Binds the phone whose code is given to the signed-in user.
        server.register("/user/bindphone", request -> {
            synchronized (state) {
                Session session = session(state, request);
                String phoneCode = request.param("phone_code").trim();
                String phone = request.param("phone").trim();
                state.smsCodes.check(phoneCode, phone, "bind", request.param("code"));
                User owner = state.findUserByPhone(phoneCode, phone);
                if (owner != null && owner != session.user) {
                    throw new ApiException(BAD_PHONE, "This phone number is bound to another account.");
                }
                session.user.mobile = phone;
                session.user.mobileCode = phoneCode;
                return state.profile(session.user, session.token);
            }
        });

        // Checks a "forget" code; the phone may then set a new password (/user/updatepassword).
        server.register("/user/forgetpassword", request -> {
            synchronized (state) {
                String phoneCode = request.param("phone_code");
                String phone = request.param("phone");
                state.smsCodes.check(phoneCode, phone, "forget", request.param("code"));
                state.smsCodes.markVerified(phoneCode, phone);
                return null;
            }
        });

        // The new password of the account bound to a phone just checked by /user/forgetpassword.
        server.register("/user/updatepassword", request -> {
            synchronized (state) {
                String phoneCode = request.param("phone_code");
                String phone = request.param("phone");
                String password = request.param("password");
                checkNewPassword(password, request.param("repassword"));
                User user = state.findUserByPhone(phoneCode, phone);
                if (user == null || !state.smsCodes.takeVerified(phoneCode, phone)) {
                    throw new ApiException(NOT_VERIFIED, "Please verify your phone number first.");
                }
                state.setPassword(user, password);
                return null;
            }
        });

        // A signed-in user's new password, given the old one.
        server.register("/user/resetpassword", request -> {
            synchronized (state) {
                User user = session(state, request).user;
                if (!state.checkPassword(user, request.param("oldpassword"))) {
                    throw new ApiException(WRONG_PASSWORD, "The old password is wrong.");
                }
                String password = request.param("password");
                checkNewPassword(password, request.param("repassword"));
                state.setPassword(user, password);
                return null;
            }
        });
    }

    /**
     * Signs the user in on the request's device (the "imei" header): the device's earlier session
     * ends; another device is refused when the account is on deviceLimit devices already.
     */
    private static Map<String, Object> signIn(ServerState state, User user, ApiRequest request) {
        String imei = request.paramOrHeader("imei");
        for (Session session : state.sessionsOf(user)) {
            if (session.imei.equals(imei)) {
                state.endSession(session);
            }
        }
        if (state.sessionsOf(user).size() >= state.deviceLimit) {
            throw new ApiException(TOO_MANY_DEVICES, "This account is signed in on too many devices (at most "
                    + state.deviceLimit + "). Sign one of them out to continue.");
        }
        Session session = state.issueSession(user, imei);
        session.deviceName = request.param("device_name");
        Map<String, Object> profile = state.profile(user, session.token);
        profile.put("uid", user.id);
        profile.put("imei", imei);
        profile.put("refresh_token", session.refreshToken);
        return profile;
    }

    /** The session of the request's login token; an unknown or empty token is an ApiException. */
    private static Session session(ServerState state, ApiRequest request) {
        Session session = state.sessionByToken(request.param("token"));
        if (session == null) {
            throw new ApiException(BAD_TOKEN, "Your sign-in has expired. Please sign in again.");
        }
        return session;
    }

    /** The account named by "username"; a token, when sent, must be one of its sessions. */
    private static User accountOf(ServerState state, ApiRequest request) {
        User user = state.findUser(request.param("username"));
        if (user == null) {
            throw new ApiException(UNKNOWN_USER, "There is no account with this username.");
        }
        if (!request.param("token").isEmpty() && state.userByToken(request.param("token")) != user) {
            throw new ApiException(BAD_TOKEN, "Your sign-in has expired. Please sign in again.");
        }
        return user;
    }

    private static void checkNewPassword(String password, String repassword) {
        if (password.trim().length() < 6) {
            throw new ApiException(BAD_PASSWORD, "The password must have at least 6 characters.");
        }
        if (!password.equals(repassword)) {
            throw new ApiException(BAD_PASSWORD, "The two passwords do not match.");
        }
    }
}
