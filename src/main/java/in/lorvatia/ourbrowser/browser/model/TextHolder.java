/*
 * Mutable holder for a single string. isNull reports whether the held value is null, as it is
 * before any setValue call.
 */
package in.lorvatia.ourbrowser.browser.model;

public final class TextHolder {

    private String value;

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean isNull() {
        return value == null;
    }

    public final String getValue() {
        return value;
    }
}
