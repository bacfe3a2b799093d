/*
 * Single notice run once logout has cleared stored credentials.
 */
package app.account.listener;

public interface LogoutCallback {
    void onDone();
}
