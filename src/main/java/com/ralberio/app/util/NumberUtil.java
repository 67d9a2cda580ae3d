/*
 * Formats a long with US comma grouping, e.g. 1234567 becomes "1,234,567".
 */
package com.ralberio.app.util;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtil {

	public static String toCommaString(long num) {
		// 使用逗号分隔千位
		NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
		return numberFormat.format(num);
	}

}
