/*
 * Empties the dialog's editable in one step; the digit, delete and confirm listeners all work on
 * that same buffer.
 */
package com.fentenix.fastpay.securekeypad;

import android.view.View;

/**
 * 清空输入
 */
final class ClearClickListener implements View.OnClickListener
{
	private final SecureKeypadDialog dialog;

	ClearClickListener(SecureKeypadDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		dialog.editable.clear();
	}
}
