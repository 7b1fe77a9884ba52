package login;

/** The panel's answer to the login (mode "login"): whether the subscription is valid, the panel's message, and the account a valid one carries. */
public class LoginResponse {

    private boolean status;
    private String message;
    private String accountId;
    private String portalUrl;
    private String baseUrl;
    private String expiryTime;
    private String serverUrl;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getPortalUrl() {
        return portalUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
