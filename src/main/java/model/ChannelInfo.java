package model;

/** The login form's starting state (IntroFragmentBindingImpl): whether "remember me" is set. */
public class ChannelInfo {

    private final Boolean keep;

    public ChannelInfo(Boolean keep) {
        this.keep = keep;
    }

    public Boolean getKeep() {
        return keep;
    }
}
