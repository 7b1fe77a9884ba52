package model;

/** The login form's starting state (IntroFragmentBindingImpl): whether "remember me" is set. */
public class LoginFormState {

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    private final Boolean keep;

    public LoginFormState(Boolean keep) {
        this.keep = keep;
    }

    public Boolean getKeep() {
        return keep;
    }
}
