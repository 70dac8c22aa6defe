// Stand-in for jpaste: pastebin's expiry periods, each with its API code.
package org.jpaste.pastebin;

public enum PasteExpireDate {
    NEVER("N"), TEN_MINUTES("10M"), ONE_HOUR("1H"), ONE_DAY("1D"), ONE_WEEK("1W"), TWO_WEEKS("2W"), ONE_MONTH("1M"),
    SIX_MONTHS("6M"), ONE_YEAR("1Y");

    private final String value;

    PasteExpireDate(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
