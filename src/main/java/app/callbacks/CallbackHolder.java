/*
 * Lazily creates one shared holder whose public action field carries a pending Action.
 */
package app.callbacks;

public class CallbackHolder {
    public static CallbackHolder instance;
    public Action action;

    public static CallbackHolder getInstance() {
        if (instance == null) {
            instance = new CallbackHolder();
        }
        return instance;
    }
}
