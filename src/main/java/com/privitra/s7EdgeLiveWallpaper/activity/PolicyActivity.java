/*
 * Shows the privacy policy dialog layout as an activity. The body text is a fixed HTML string
 * whose one anchor becomes a tappable link, and the ok view closes the activity. fromHtml picks
 * the HTML parser that matches the API level.
 */
package com.privitra.s7EdgeLiveWallpaper.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privitra.s7EdgeLiveWallpaper.R;

public class PolicyActivity extends Activity {



	private PopupWindow permisionDismiss_popup;
	@SuppressLint("WrongConstant")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		// The popup gets no content here; its only other use is the dismiss call in the ok
		// listener.
		permisionDismiss_popup = new PopupWindow();
		permisionDismiss_popup.setOutsideTouchable(false);

		TextView txt_sure = findViewById(R.id.ok);
		TextView txt_body=findViewById(R.id.txt_body);
		txt_body.setClickable(true);
		// LinkMovementMethod passes taps to the link span; without it the anchor would be styled
		// but would not respond.
		txt_body.setMovementMethod(LinkMovementMethod.getInstance());
		// During HTML parsing the \n characters count as plain whitespace, so the text flows as
		// one paragraph and only the anchor turns into a clickable span.
		String text = "Protecting your privacy is important " +
				"     to us so we has developed this Privacy Policy to help you " +
				"     understand how we collect, use and protect the information. \n" +
				"      We may ask you for permission regarding camera, microphone, " +
				"     accounts, contacts, or phone for seamless use of our application.\n" +
				"      We never share your personal data to any public domain. You can deny  the permission while staring the application. \n You can use our application  completely offline without any issue. We always believe to provide best service for our users.\nPlease <a href='https://policy-host.example/Privacy-Policy.php'>visit for more information on privacy policy</a> .";
		txt_body.setText(fromHtml(text));
		txt_sure.setOnClickListener(cancel_button_click_listener);

	}

	/**
	 * API 24 and above use the mode-based overload with legacy mode; older versions use the
	 * one-argument form, which parses in the same legacy way.
	 */
	@SuppressWarnings("deprecation")
	public Spanned fromHtml(String html){
		Spanned result;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
		} else {
			result = Html.fromHtml(html);
		}
		return result;
	}

	/**
	 * Dismisses the popup and ends the activity, returning to whichever screen opened it.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		public void onClick(View v) {
			permisionDismiss_popup.dismiss();
			finish();
			PolicyActivity.super.onBackPressed();
		}
	};



}
