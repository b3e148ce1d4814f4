// Stand-in for the host program's equality helper, handed on to commons-lang3.
package com.ur.lang;

import org.apache.commons.lang3.ArrayUtils;

public class EqualsUtil {
	public static boolean equalsOneOf(Object value, Object... candidates) {
		return ArrayUtils.contains(candidates, value);
	}
}
