// Stand-in for Refined Storage's QuantityFormatter: amounts with K/M/B units, and millibuckets as buckets.
package com.refinedmods.refinedstorage.apiimpl.util;

import java.math.*;

public class QuantityFormatter {
    public String formatWithUnits(int qty) {
        if (qty >= 1_000_000_000) return oneDecimal(qty, 1_000_000_000) + "B";
        if (qty >= 1_000_000) return oneDecimal(qty, 1_000_000) + "M";
        if (qty >= 1_000) return oneDecimal(qty, 1_000) + "K";
        return String.valueOf(qty);
    }

    /** 1500 mB reads 1.5, 2000 mB reads 2. */
    public String formatInBucketFormWithOnlyTrailingDigitsIfZero(int mb) {
        return BigDecimal.valueOf(mb).divide(BigDecimal.valueOf(1000)).stripTrailingZeros().toPlainString();
    }

    private static String oneDecimal(int qty, int unit) {
        return BigDecimal.valueOf(qty).divide(BigDecimal.valueOf(unit), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }
}
