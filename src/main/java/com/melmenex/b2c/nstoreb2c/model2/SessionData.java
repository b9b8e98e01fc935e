package com.melmenex.b2c.nstoreb2c.model2;

/**
 * Bank details cached in prefs as gson. The fields carry: token = account number, userName =
 * account holder, role = IFSC code, sessionId = bank name, deviceId = branch name.
 */
public class SessionData {
    private String token;
    private String userName;
    private String role;
    private String sessionId;
    private String deviceId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
