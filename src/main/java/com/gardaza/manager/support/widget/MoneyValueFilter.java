package com.gardaza.manager.support.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an amount only: digits with at most one decimal point and two decimals.
 */
public class MoneyValueFilter implements InputFilter {
    private static final String PATTERN = "\\d*(\\.\\d{0,2})?";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Returning null keeps the input; "" rejects it.
        return result.matches(PATTERN) ? null : "";
    }
}
