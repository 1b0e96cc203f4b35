package com.gardaza.manager.support.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Limits the combined text to max_count characters. count() equals String.length(), so every
 * UTF-16 char counts as one.
 */
public class CustomInputFilter implements InputFilter {
    private int max_count = 24;

    public CustomInputFilter(int max_count) {
        this.max_count = max_count;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning null accepts the input unchanged.
        if (dest == null || source == null) {
            return null;
        }
        // This counts what stays of dest, without the replaced range dstart..dend, and all of source.
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        if(count(kept) + count(source.toString()) > max_count) {
            if(count(kept) >= max_count) {
                // Returning "" rejects the insertion when the field is already full.
                return "";
            } else  if (count(kept) == 0) {
                return source.toString().substring(0, max_count - count(kept));
            } else {
                // Keeps only as many leading chars as still fit. For example, with max 24, 20
                // chars kept and source "abcdef", getValidIndex returns 4 and "abcd" is kept.
                return source.toString().substring(0, getValidIndex((max_count - count(kept)), source.toString()));
            }
        } else {
            return null;
        }
    }

    private int getValidIndex(int value, String content) {
        int res = 0;
        if (TextUtils.isEmpty(content)) {
            return res;
        }
        int index = 0;
        for (int i = 0; i < content.length(); i++) {
            index++;
            if (index == value) {
                res = i + 1;
                break;
            } else if (index > value) {
                res = i;
                break;
            }
        }
        return res;
    }

    /**
     * Returns 0 for null or empty input, otherwise the char count.
     */
    public static int count(String input){
        if (TextUtils.isEmpty(input)) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < input.length(); i++) {
            count++;
        }
        return count ;
    }

}
