/*
 * Called by ConfirmClickListener after the keypad closes, with the typed text.
 */
package com.fentenix.fastpay.securekeypad;

/**
 * 确定键按下时收到输入的密码
 */
public interface KeypadListener
{
	void onConfirm(String password);
}
