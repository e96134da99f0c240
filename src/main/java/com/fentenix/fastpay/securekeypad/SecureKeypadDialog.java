/*
 * Shows a full-screen popup numeric keypad for a password field that cannot take focus, and
 * shuffles the digit labels each time it is shown. showKeypad builds the whole view tree in code
 * and tags each button with a resource id. It finds the buttons again by those ids, gives each key
 * its own click-listener object that receives this dialog, then relabels the ten digit keys with a
 * random permutation from generateRandomDigits. Callers set the anchor view and listener before
 * showKeypad, because the anchor is read only when the popup is shown. The package-private fields
 * stay reachable from the listener classes in this package.
 */
package com.fentenix.fastpay.securekeypad;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.fastpay.util.DensityUtil;
import com.yxpai.www.yyh.R;

import java.lang.reflect.Method;
import java.util.Random;

public final class SecureKeypadDialog
{
	/**
	 * Replaced by a newly built PopupWindow on every showKeypad call.
	 */
	PopupWindow popupWindow;

	/**
	 * The digitN fields name a key by its position in the grid, not by the number it shows, since
	 * showKeypad overwrites each label with a shuffled digit.
	 */
	Button digit9Button;

	Button digit8Button;

	Button digit7Button;

	Button digit6Button;

	Button digit5Button;

	Button digit4Button;

	Button digit3Button;

	Button digit2Button;

	Button digit1Button;

	Button digit0Button;

	private View rootView;

	private Button deleteButton;

	private Button clearButton;

	private Button confirmButton;

	KeypadListener keypadListener;

	EditText passwordField;

	Editable editable;

	private View anchorView;

	private Activity activity;

	private String inputValue = new String();

	/**
	 * The constructor overwrites this with 3, so the length filter on the field caps edits at
	 * three characters.
	 */
	private int maxLength = 50;

	private String hint = new String();

	String pendingText;

	/**
	 * hint must not be null, because showKeypad calls hint.length(). An empty hint keeps the
	 * built-in placeholder text.
	 */
	public SecureKeypadDialog(Activity activity, String hint)
	{

		this.activity = activity;
		this.hint = hint;
		maxLength = 3;
	}

	/**
	 * 产生0-9的不重复随机数
	 */
	private static int[] generateRandomDigits()
	{
		Random random = new Random();

		int[] digits = new int[10];
		boolean available = true;
		boolean foundZero = true;
		boolean notExist = false;

		// Fills the array by rejection sampling: for each slot it draws 0–9 until it gets a value
		// not already present. Zero needs special care because unfilled slots already hold 0, so a
		// drawn 0 always looks present. The first 0 drawn is accepted by leaving the slot at its
		// default, and every later 0 is redrawn. Example: draws 3, 0, 3, 7 give digits[0]=3 and
		// digits[1]=0, then 3 is rejected and digits[2]=7. The result is a permutation of 0–9.
		for (int i = 0; i < 10; i++)
		{
			available = true;
			while (available)
			{
				int r = random.nextInt(10);
				if (r == 0 && foundZero)
				{
					// 首次抽到0时，当前位置保留数组默认值0
					foundZero = false;
					// Ends the while loop after this pass. The scan below finds a 0 in an unfilled
					// slot, so notExist is false and digits[i] stays 0.
					available = false;
				}
				// Scans all ten slots. notExist ends true only if no slot equals r, because a
				// match sets it false and breaks.
				for (int d : digits)
				{
					if (r == d)
					{
						notExist = false;
						break;
					}
					notExist = true;
				}
				if (notExist)
				{
					digits[i] = r;
					break;
				}
			}
		}

		return digits;
	}

	public final void setAnchorView(View anchor)
	{
		anchorView = anchor;
	}

	public final void setKeypadListener(KeypadListener listener)
	{
		keypadListener = listener;
	}

	public final void showKeypad(String value)
	{
		// value must not be null, since its length is read further down.
		this.inputValue = value;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View v = activity.getCurrentFocus();
		// Hides the system keyboard of whichever view has focus. With no focused view there is
		// nothing to hide.
		if (v != null)
		{
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		Activity mContext = activity;
		LinearLayout ll = new LinearLayout(mContext);
		// These params are read by the RelativeLayout the panel is added to at the end, which pins
		// the panel to the bottom with 24 px side and bottom margins. Padding and margins here are
		// raw pixels, while the corner radius and stroke below are converted from dp.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.setMargins(24, 0, 24, 24);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ll.setPadding(10, 10, 10, 10);
		ll.setLayoutParams(params);
		ll.setOrientation(LinearLayout.VERTICAL);
		// 设置背景
		int[] colors =
		{ Color.parseColor("#91979c"), Color.parseColor("#697076"), Color.parseColor("#2d343c") };
		float mround = 6;
		float stroke = 1;
		float round = DensityUtil.dipToPx(mround, mContext);
		GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		bg.setShape(GradientDrawable.RECTANGLE);
		bg.setStroke(DensityUtil.dipToPx(stroke, mContext), Color.parseColor("#212a37"));
		bg.setCornerRadius(round);// 设置4个角的弧度
		ll.setBackgroundDrawable(bg);

		TextView tv = new TextView(mContext);
		tv.setText("一键支付安全键盘");
		tv.setTextSize(20);
		tv.setTextColor(Color.parseColor("#d4dce3"));
		tv.setPadding(5, 5, 3, 3);
		ll.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		EditText et = new EditText(mContext);
		et.setHint("请输入密码");
		// The R.dimen constants serve only as view ids. They must stay distinct from each other so
		// that each findViewById below returns the view that was tagged with that id.
		et.setId(R.dimen.yyh_login_dialog_layout_parent_width);
		et.setSingleLine(true);
		et.setTextSize(16);
		et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		ll.addView(et, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		LinearLayout ll_nubpad1 = new LinearLayout(mContext);
		ll_nubpad1.setLayoutParams(lp);
		ll_nubpad1.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll_nubpad2 = new LinearLayout(mContext);
		ll_nubpad2.setLayoutParams(lp);
		ll_nubpad2.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll_nubpad3 = new LinearLayout(mContext);
		ll_nubpad3.setLayoutParams(lp);
		ll_nubpad3.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout ll_nubpad4 = new LinearLayout(mContext);
		ll_nubpad4.setLayoutParams(lp);
		ll_nubpad4.setOrientation(LinearLayout.HORIZONTAL);

		Button digit0 = new Button(mContext);
		digit0.setId(R.dimen.yyh_center_item_height);
		digit0.setText("0");
		digit0.setTextSize(20);
		digit0.setBackgroundDrawable(KeypadBackgrounds.keyBackground(mContext));
		// Width 0 with weight 1 splits a row evenly. Rows 1 and 2 each hold four keys sharing
		// these params.
		LinearLayout.LayoutParams bp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
		bp.weight = 1;
		bp.setMargins(3, 3, 3, 3);
		ll_nubpad1.addView(digit0, bp);

		Button digit1 = new Button(mContext);
		digit1.setId(R.dimen.yyh_dialog_width);
		digit1.setText("1");
		digit1.setTextSize(20);
		digit1.setBackgroundDrawable(KeypadBackgrounds.keyBackground(mContext));
		ll_nubpad1.addView(digit1, bp);

		Button digit2 = new Button(mContext);
		digit2.setId(R.dimen.yyh_dialog_width_fu);
		digit2.setText("2");
		digit2.setTextSize(20);
		digit2.setBackgroundDrawable(KeypadBackgrounds.keyBackground(mContext));
		ll_nubpad1.addView(digit2, bp);

		Button digit3 = new Button(mContext);
		digit3.setId(R.dimen.yyh_dialog_content_height);
		digit3.setText("3");
		digit3.setTextSize(20);
		digit3.setBackgroundDrawable(KeypadBackgrounds.keyBackground(mContext));
		ll_nubpad1.addView(digit3, bp);

		Button digit4 = new Button(mContext);
		digit4.setId(R.dimen.yyh_btn_width);
		digit4.setText("4");
		digit4.setTextSize(20);
		digit4.setBackgroundDrawable(KeypadBackgrounds.keyBackground(mContext));

		Button digit5 = new Button(mContext);
		digit5.setId(R.dimen.yyh_btn_height);
		digit5.setText("5");
		digit5.setTextSize(20);
		digit5.setBackgroundDrawable(KeypadBackgrounds.keyBackground(mContext));

		Button digit6 = new Button(mContext);
		digit6.setId(R.dimen.yyh_center_item_width);
		digit6.setText("6");
		digit6.setTextSize(20);
		digit6.setBackgroundDrawable(KeypadBackgrounds.keyBackground(mContext));

		Button digit7 = new Button(mContext);
		digit7.setId(R.dimen.yyh_center_item_content_height);
		digit7.setText("7");
		digit7.setTextSize(20);
		digit7.setBackgroundDrawable(KeypadBackgrounds.keyBackground(mContext));

		ll_nubpad2.addView(digit4, bp);
		ll_nubpad2.addView(digit5, bp);
		ll_nubpad2.addView(digit6, bp);
		ll_nubpad2.addView(digit7, bp);

		Button digit8 = new Button(mContext);
		digit8.setId(R.dimen.yyh_dialog_loginarea_margintop);
		digit8.setText("8");
		digit8.setTextSize(20);
		digit8.setBackgroundDrawable(KeypadBackgrounds.keyBackground(mContext));

		Button digit9 = new Button(mContext);
		digit9.setId(R.dimen.yyh_center_item_small_content_height);
		digit9.setText("9");
		digit9.setTextSize(20);
		digit9.setBackgroundDrawable(KeypadBackgrounds.keyBackground(mContext));

		Button digitDel = new Button(mContext);
		digitDel.setId(R.dimen.yyh_weibosdk_dialog_left_margin);
		digitDel.setText("删除");
		digitDel.setTextSize(20);
		digitDel.setBackgroundDrawable(KeypadBackgrounds.actionKeyBackground(mContext));

		ll_nubpad3.addView(digit8, bp);
		ll_nubpad3.addView(digit9, bp);

		LinearLayout.LayoutParams bp_del = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Weight 2 makes delete as wide as the two digit keys beside it, so row 3 spans the same
		// width as four keys. Clear and confirm share row 4 with this same weight.
		bp_del.weight = 2;
		bp_del.setMargins(3, 3, 3, 3);
		ll_nubpad3.addView(digitDel, bp_del);

		Button digitClear = new Button(mContext);
		digitClear.setId(R.dimen.yyh_weibosdk_dialog_top_margin);
		digitClear.setText("清空");
		digitClear.setTextSize(20);
		digitClear.setBackgroundDrawable(KeypadBackgrounds.actionKeyBackground(mContext));

		Button digitConfirm = new Button(mContext);
		digitConfirm.setId(R.dimen.yyh_weibosdk_dialog_right_margin);
		digitConfirm.setText("确定");
		digitConfirm.setTextSize(20);
		digitConfirm.setBackgroundDrawable(KeypadBackgrounds.actionKeyBackground(mContext));

		ll_nubpad4.addView(digitClear, bp_del);
		ll_nubpad4.addView(digitConfirm, bp_del);

		ll.addView(ll_nubpad1, lp);
		ll.addView(ll_nubpad2, lp);
		ll.addView(ll_nubpad3, lp);
		ll.addView(ll_nubpad4, lp);

		RelativeLayout rootLayout = new RelativeLayout(mContext);
		rootLayout.setBackgroundDrawable(KeypadBackgrounds.windowBackground());
		rootLayout.addView(ll);

		rootView = rootLayout;

		// Looked up by id rather than taken from et, but it resolves to that same EditText.
		passwordField = rootView.findViewById(R.dimen.yyh_login_dialog_layout_parent_width);
		// With focus disabled, taps on the field neither give it focus nor open a system keyboard.
		passwordField.setFocusable(false);
		if (inputValue.length() > 0)
		{
			// The initial value is set before the length filter is installed, so a longer value is
			// shown in full. The filter limits only later edits.
			passwordField.setText(inputValue);
			passwordField.setSelection(inputValue.length());
		}

		passwordField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });

		// 获得焦点时不弹出系统软键盘
		Class<? extends EditText> cls = passwordField.getClass();
		Method setShowSoftInputOnFocus;
		try
		{
			// getMethod finds the public setShowSoftInputOnFocus that EditText inherits from
			// TextView. Any exception, such as the method not existing on the running platform, is
			// swallowed, and the field then relies on setFocusable(false) alone.
			setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", new Class[]
			{ boolean.class });
			setShowSoftInputOnFocus.setAccessible(true);
			setShowSoftInputOnFocus.invoke(passwordField, false);
		}
		catch (Exception e)
		{
		}

		// Fetched after setText and setFilters, which can replace the field's text buffer, so the
		// reference points at the current buffer.
		editable = passwordField.getEditableText();
		if (hint.length() != 0)
		{
			passwordField.setHint(hint);
		}

		digit0Button = rootView.findViewById(R.dimen.yyh_center_item_height);
		digit1Button = rootView.findViewById(R.dimen.yyh_dialog_width);
		digit2Button = rootView.findViewById(R.dimen.yyh_dialog_width_fu);
		digit3Button = rootView.findViewById(R.dimen.yyh_dialog_content_height);
		digit4Button = rootView.findViewById(R.dimen.yyh_btn_width);
		digit5Button = rootView.findViewById(R.dimen.yyh_btn_height);
		digit6Button = rootView.findViewById(R.dimen.yyh_center_item_width);
		digit7Button = rootView.findViewById(R.dimen.yyh_center_item_content_height);
		digit8Button = rootView.findViewById(R.dimen.yyh_dialog_loginarea_margintop);
		digit9Button = rootView.findViewById(R.dimen.yyh_center_item_small_content_height);
		deleteButton = rootView.findViewById(R.dimen.yyh_weibosdk_dialog_left_margin);
		clearButton = rootView.findViewById(R.dimen.yyh_weibosdk_dialog_top_margin);
		confirmButton = rootView.findViewById(R.dimen.yyh_weibosdk_dialog_right_margin);
		// Each listener receives this dialog. The number in the class name matches the key's grid
		// position, not the digit it will display.
		digit0Button.setOnClickListener(new Digit0ClickListener(this));
		digit1Button.setOnClickListener(new Digit1ClickListener(this));
		digit2Button.setOnClickListener(new Digit2ClickListener(this));
		digit3Button.setOnClickListener(new Digit3ClickListener(this));
		digit4Button.setOnClickListener(new Digit4ClickListener(this));
		digit5Button.setOnClickListener(new Digit5ClickListener(this));
		digit6Button.setOnClickListener(new Digit6ClickListener(this));
		digit7Button.setOnClickListener(new Digit7ClickListener(this));
		digit8Button.setOnClickListener(new Digit8ClickListener(this));
		digit9Button.setOnClickListener(new Digit9ClickListener(this));
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		clearButton.setOnClickListener(new ClearClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));

		// Labels are assigned after the listeners are attached, so the digit a key shows is
		// randomDigits at its position. For example, if randomDigits[0] is 7, the first key in row
		// 1 reads 7 although it is digit0Button.
		int[] randomDigits = generateRandomDigits();
		digit0Button.setText(randomDigits[0] + "");
		digit1Button.setText(randomDigits[1] + "");
		digit2Button.setText(randomDigits[2] + "");
		digit3Button.setText(randomDigits[3] + "");
		digit4Button.setText(randomDigits[4] + "");
		digit5Button.setText(randomDigits[5] + "");
		digit6Button.setText(randomDigits[6] + "");
		digit7Button.setText(randomDigits[7] + "");
		digit8Button.setText(randomDigits[8] + "");
		digit9Button.setText(randomDigits[9] + "");

		Display display = this.activity.getWindowManager().getDefaultDisplay();
		// The popup is sized to the whole display and is focusable, so it covers the screen and
		// takes key and touch input while it is shown.
		this.popupWindow = new PopupWindow(rootView, display.getWidth(), display.getHeight(), true);
		popupWindow.setBackgroundDrawable(KeypadBackgrounds.windowBackground());
		// showAtLocation uses the given view only for its window token, while the gravity and
		// offsets place the popup. With an anchor the popup is offset 120 px from bottom-left.
		// Without one, the first child of the activity's content view supplies the token and there
		// is no offset.
		if (anchorView != null)
		{
			this.popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, 120, 120);
		}
		else
		{
			this.popupWindow.showAtLocation(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM | Gravity.LEFT,
					0, 0);
		}
		this.popupWindow.update();
	}
}
