package in.lorvatia.ourbrowser.utils;

/**
 * Has no members. BrowserApp builds one instance and injects it into each BrowserActivity.
 */
public final class Utils {
}
