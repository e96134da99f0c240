/*
 * Shows the secure keypad over a plain activity and drives it by clicking its buttons, printing
 * what happens instead of asserting. Three digit keys are clicked and their shuffled labels
 * printed. Then one digit is deleted and the entry confirmed, so the listener prints the two
 * remaining digits and the keypad is then reported closed, as SecureKeypadDialogTest checks.
 */
package com.fentenix.fastpay.securekeypad;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.yxpai.www.yyh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The secure keypad over a game's screen: mvn -q test -Dtest=ExampleKeypad
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleKeypad
{
	@Test
	public void run()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(new TextView(activity));
		SecureKeypadDialog dialog = new SecureKeypadDialog(activity, "支付密码");
		dialog.setKeypadListener(new KeypadListener()
		{
			@Override
			public void onConfirm(String password)
			{
				System.out.println("confirmed: " + password);
			}
		});
		dialog.showKeypad("");

		// Keys are looked up by their R.dimen names as they stand; these are the first, fifth and
		// ninth entries of DIGIT_IDS in SecureKeypadDialogTest.
		int[] clicked = { R.dimen.yyh_center_item_height, R.dimen.yyh_btn_width, R.dimen.yyh_dialog_loginarea_margintop };
		StringBuilder labels = new StringBuilder();
		for (int id : clicked)
		{
			Button key = (Button) dialog.popupWindow.getContentView().findViewById(id);
			labels.append(key.getText());
			key.performClick();
		}
		System.out.println("clicked keys labelled " + labels + ", typed " + dialog.passwordField.getText().length() + " digits");
		dialog.popupWindow.getContentView().findViewById(R.dimen.yyh_weibosdk_dialog_left_margin).performClick();
		System.out.println("delete");
		dialog.popupWindow.getContentView().findViewById(R.dimen.yyh_weibosdk_dialog_right_margin).performClick();
		System.out.println("keypad shows: " + dialog.popupWindow.isShowing());
	}
}
