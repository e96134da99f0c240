/*
 * Appends the text digit3Button displays at click time, so the typed character matches the label
 * even after the key is relabelled.
 */
package com.fentenix.fastpay.securekeypad;

import android.view.View;

/**
 * 输入该键当前显示的数字
 */
final class Digit3ClickListener implements View.OnClickListener
{
	private final SecureKeypadDialog dialog;

	Digit3ClickListener(SecureKeypadDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		dialog.editable.append(dialog.digit3Button.getText());
	}
}
