package com.tools.init;

/**
 * Start-up hook HomeActivity creates. The app's shared set-up (AppEnvironment, the API client,
 * preferences) is done before any screen opens, so nothing is left to do here.
 */
public class InitHelper {

    public InitHelper() {
    }
}
