/*
 * Checks the secure keypad's digit keys against their labels, which are reshuffled on every show.
 * The labels of the ten keys are read into one string whose index i is the label of key i, and the
 * expected input is built from that string. Typing, deleting one digit, clearing and confirming
 * are each then checked on passwordField and on the listener.
 */
package com.fentenix.fastpay.securekeypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.yxpai.www.yyh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SecureKeypadDialogTest
{

	/**
	 * The ten digit keys in order, with their R.dimen names used as they stand; index i here
	 * matches index i of the string that labels() builds.
	 */
	private static final int[] DIGIT_IDS = { R.dimen.yyh_center_item_height, R.dimen.yyh_dialog_width,
			R.dimen.yyh_dialog_width_fu, R.dimen.yyh_dialog_content_height, R.dimen.yyh_btn_width,
			R.dimen.yyh_btn_height, R.dimen.yyh_center_item_width, R.dimen.yyh_center_item_content_height,
			R.dimen.yyh_dialog_loginarea_margintop, R.dimen.yyh_center_item_small_content_height };

	private static Button key(SecureKeypadDialog dialog, int id)
	{
		return (Button) dialog.popupWindow.getContentView().findViewById(id);
	}

	private static Button[] digitKeys(SecureKeypadDialog dialog)
	{
		Button[] keys = new Button[10];
		for (int i = 0; i < 10; i++)
		{
			keys[i] = key(dialog, DIGIT_IDS[i]);
		}
		return keys;
	}

	private static String labels(Button[] keys)
	{
		StringBuilder labels = new StringBuilder();
		for (Button key : keys)
		{
			labels.append(key.getText());
		}
		return labels.toString();
	}

	@Test
	public void keysTypeTheirShuffledLabels()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(new TextView(activity));
		final String[] confirmed = new String[1];
		SecureKeypadDialog dialog = new SecureKeypadDialog(activity, "密码");
		dialog.setKeypadListener(new KeypadListener()
		{
			@Override
			public void onConfirm(String password)
			{
				confirmed[0] = password;
			}
		});

		dialog.showKeypad("");
		String firstShow = labels(digitKeys(dialog));
		dialog.popupWindow.dismiss();
		dialog.showKeypad("");
		assertTrue(dialog.popupWindow.isShowing());
		Button[] keys = digitKeys(dialog);
		String labels = labels(keys);
		char[] sorted = labels.toCharArray();
		Arrays.sort(sorted);
		assertEquals("0123456789", new String(sorted));
		// The order must differ from the first show, so each show shuffles anew.
		assertNotEquals(firstShow, labels);

		// Keys 9 down to 6 are clicked, four in all, yet only the labels of keys 9, 8 and 7 are
		// expected in the field, so the fourth click adds nothing.
		for (int i = 9; i >= 6; i--)
		{
			keys[i].performClick();
		}
		String typed = "" + labels.charAt(9) + labels.charAt(8) + labels.charAt(7);
		assertEquals(typed, dialog.passwordField.getText().toString());
		key(dialog, R.dimen.yyh_weibosdk_dialog_left_margin).performClick();
		assertEquals(typed.substring(0, 2), dialog.passwordField.getText().toString());
		// This key empties the field, here from two digits, unlike the key above, which removes
		// only the last digit.
		key(dialog, R.dimen.yyh_weibosdk_dialog_top_margin).performClick();
		assertEquals("", dialog.passwordField.getText().toString());
		keys[4].performClick();
		keys[2].performClick();
		key(dialog, R.dimen.yyh_weibosdk_dialog_right_margin).performClick();
		// Confirm hands the field to the listener, here the labels of keys 4 then 2, and closes
		// the popup.
		assertEquals("" + labels.charAt(4) + labels.charAt(2), confirmed[0]);
		assertFalse(dialog.popupWindow.isShowing());
	}
}
