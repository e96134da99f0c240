/*
 * Copies the typed text into pendingText before dismissing the popup, then passes that copy to
 * keypadListener; when no listener is set, the keypad only closes.
 */
package com.fentenix.fastpay.securekeypad;

import android.view.View;

/**
 * 保存输入，关闭键盘，并把密码交给KeypadListener
 */
final class ConfirmClickListener implements View.OnClickListener
{
	private final SecureKeypadDialog dialog;

	ConfirmClickListener(SecureKeypadDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		dialog.pendingText = dialog.editable.toString();
		dialog.popupWindow.dismiss();
		if (dialog.keypadListener != null)
		{
			dialog.keypadListener.onConfirm(dialog.pendingText);
		}
	}
}
