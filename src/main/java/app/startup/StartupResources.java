/*
 * Holds one int resource id constant, androidx_startup.
 */
package app.startup;

public final class StartupResources {

    public static final int androidx_startup = 2131820576;
}
