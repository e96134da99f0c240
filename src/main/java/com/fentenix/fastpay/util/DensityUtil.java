/*
 * Converts dip to whole pixels with rounding: 3 dip at density 1.5 is 4.5, plus 0.5 is 5.0, which
 * is cast to 5.
 */
package com.fentenix.fastpay.util;

import android.content.Context;

public final class DensityUtil
{
	/**
	 * dip转为整像素
	 */
	public static int dipToPx(float dip, Context context)
	{
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
