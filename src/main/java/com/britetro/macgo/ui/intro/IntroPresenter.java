package com.britetro.macgo.ui.intro;

import java.net.NetworkInterface;
import java.net.SocketException;

import app.user.repository.ApiSource;
import base.ListViewModel;
import login.LoginResponse;
import util.SchedulerProvider;

/**
 * The view model of IntroActivity: sends the panel's login (the subscription check) with the code, or with the
 * user name and password, that the screen holds; a valid answer is stored and opens Home, a refusal is shown.
 */
public class IntroPresenter extends ListViewModel<IntroActivity> {

    public IntroPresenter(ApiSource apiSource, SchedulerProvider schedulerProvider) {
        super(apiSource, schedulerProvider);
    }

    /** The device's MAC address (of eth0, else wlan0), as the panel knows the device; empty when it has none. */
    public String getMacAddress() {
        // eth0 is tried first, so on a device with both interfaces the wired address is used.
        for (String name : new String[]{"eth0", "wlan0"}) {
            try {
                NetworkInterface network = NetworkInterface.getByName(name);
                byte[] mac = network == null ? null : network.getHardwareAddress();
                // A missing interface or an address that is not 6 bytes falls through to the next
                // name.
                if (mac != null && mac.length == 6) {
                    // %02X prints a byte unsigned in two digits: -1 prints "FF" and 10 prints
                    // "0A".
                    return String.format("%02X:%02X:%02X:%02X:%02X:%02X", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
                }
            } catch (SocketException ignored) {
            }
        }
        return "";
    }

    /** The login button: an empty password means the first field holds an activation code. */
    public void onLoginRequested() {
        String name = getNavigator().getEnteredName();
        String password = getNavigator().getEnteredPassword();
        ApiSource api = getDataManager();
        // An empty password selects the code login; otherwise the name is sent as the user name.
        api.setCodeLogin(password.isEmpty());
        if (password.isEmpty()) {
            api.setActivationCode(name);
        } else {
            api.setUsername(name);
            api.setPassword(password);
        }
        api.setMacAddress(getMacAddress());
        setIsLoading(true);
        // Results are observed on the ui scheduler, so the navigator calls in the handlers run on
        // the main thread.
        getCompositeDisposable().add(api.getPlaylistInfo(api.buildModeRequest("login"))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onLoginAnswer, error -> onLoginRefused(error.getMessage())));
    }

    private void onLoginAnswer(LoginResponse answer) {
        // A false status is treated like an error, so nothing is stored.
        if (!answer.getStatus()) {
            onLoginRefused(answer.getMessage());
            return;
        }
        ApiSource api = getDataManager();
        String mac = api.getMacAddress();
        // The stored MAC is the one sent with the request, saved together with the panel's
        // account, URLs and expiry.
        api.saveCredentials(api.getActivationCode(), api.getUsername(), api.getPassword(), mac, mac,
                answer.getAccountId(), answer.getPortalUrl(), answer.getBaseUrl(), answer.getExpiryTime(), answer.getServerUrl());
        setIsLoading(false);
        getNavigator().openHome();
    }

    private void onLoginRefused(String message) {
        setIsLoading(false);
        getNavigator().showMessage(message);
    }
}
