/*
 * A Dialog that builds its views in onCreate. The account and password given to the constructor
 * wait in fields and go into the text fields when the dialog is created. The login button passes
 * the current texts to the listener on every tap and never dismisses the dialog; closing it is
 * left to the listener.
 */
package com.zaldevo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zaldevo.config.AppConfig;

/**
 * The SDK's login dialog: an account and a password field, filled with the given ones, and a login
 * button that hands both texts to the LoginListener.
 */
public class LoginDialog extends Dialog implements View.OnClickListener {

	private Context mContext;
	private String mAccount;
	private String mPassword;
	private LoginListener mListener;
	private EditText accountText;
	private EditText passwordText;

	public LoginDialog(final Context context, final int style, final String account, final String password,
			final LoginListener listener) {
		super(context, style);
		this.mContext = context;
		this.mAccount = account;
		this.mPassword = password;
		this.mListener = listener;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(AppConfig.resourceId(this.mContext, "rslogin_dialog", "layout"));
		this.accountText = (EditText) this.findViewById(AppConfig.resourceId(this.mContext, "rs_account", "id"));
		this.passwordText = (EditText) this.findViewById(AppConfig.resourceId(this.mContext, "rs_password", "id"));
		this.accountText.setText(this.mAccount);
		this.passwordText.setText(this.mPassword);
		this.findViewById(AppConfig.resourceId(this.mContext, "rs_login", "id")).setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// The texts are read at tap time, so whatever the user edited after the dialog opened is
		// what gets sent.
		this.mListener.onLogin(this.accountText.getText().toString(), this.passwordText.getText().toString());
	}

	public interface LoginListener {
		void onLogin(String account, String password);
	}
}
