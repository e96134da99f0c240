/*
 * Removes one character from the end. Example: "123" has length 3, so delete(2, 3) leaves "12"; an
 * empty buffer is left alone.
 */
package com.fentenix.fastpay.securekeypad;

import android.view.View;

/**
 * 删除最后一个字符
 */
final class DeleteClickListener implements View.OnClickListener
{
	private final SecureKeypadDialog dialog;

	DeleteClickListener(SecureKeypadDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		int length = dialog.editable.length();
		if (length > 0)
		{
			dialog.editable.delete(length - 1, length);
		}
	}
}
