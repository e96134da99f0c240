/*
 * Appends digit4Button's current label rather than a fixed character, so if that key's text
 * changes, the typed character follows it.
 */
package com.fentenix.fastpay.securekeypad;

import android.view.View;

/**
 * 输入该键当前显示的数字
 */
final class Digit4ClickListener implements View.OnClickListener
{
	private final SecureKeypadDialog dialog;

	Digit4ClickListener(SecureKeypadDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		dialog.editable.append(dialog.digit4Button.getText());
	}
}
