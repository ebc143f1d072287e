/*
 * Callback with one method, onAction, which takes no arguments and returns nothing.
 */
package app.ads.callback;

public interface ActionListener {
    void onAction();
}
