/*
 * Builds the keypad's drawables. keyBackground and actionKeyBackground each return a new
 * StateListDrawable from stateList, whose two states are rounded rectangles made by rounded. Every
 * call creates fresh objects, so each key can get its own instance.
 */
package com.fentenix.fastpay.securekeypad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.fentenix.fastpay.util.DensityUtil;

/**
 * 键盘的背景：数字键浅灰，功能键浅蓝，按下时各自变深，文字保持深色可读
 */
final class KeypadBackgrounds
{
	static Drawable keyBackground(Context context)
	{
		return stateList(context, "#f2f4f7", "#b8c0c8");
	}

	static Drawable actionKeyBackground(Context context)
	{
		return stateList(context, "#cfe3f7", "#86b3de");
	}

	/**
	 * 半透明的暗色窗口背景
	 */
	static Drawable windowBackground()
	{
		return new ColorDrawable(Color.parseColor("#99000000"));
	}

	private static Drawable stateList(Context context, String normal, String pressed)
	{
		StateListDrawable states = new StateListDrawable();
		// The pressed state must be added first, because a StateListDrawable uses the first
		// matching entry and the empty set below matches every state.
		states.addState(new int[] { android.R.attr.state_pressed }, rounded(context, pressed));
		states.addState(new int[] {}, rounded(context, normal));
		return states;
	}

	private static Drawable rounded(Context context, String color)
	{
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setColor(Color.parseColor(color));
		shape.setCornerRadius(DensityUtil.dipToPx(4, context));
		return shape;
	}
}
