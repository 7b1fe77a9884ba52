package login;

/** The panel's answer to the login (mode "login"): whether the subscription is valid, and the panel's message. */
public class LoginResponse {

    private boolean status;
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
