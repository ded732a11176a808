/*
 * A Dialog whose layout and buttons are found by resource name at run time. Both the exit and the
 * cancel button forward to one listener, which tells them apart by the View it receives.
 */
package com.zaldevo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zaldevo.config.AppConfig;

/**
 * Dialog that asks whether to leave the game, and hands the click on its exit or cancel button to
 * the Exitdialoglistener.
 */
public class Exitdialog extends Dialog implements View.OnClickListener {

	private Context mContext;
	private Exitdialoglistener mListener;

	public Exitdialog(final Context context, final int style, final Exitdialoglistener listener) {
		super(context, style);
		this.mContext = context;
		this.mListener = listener;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first, because the two findViewById calls below search it.
		this.setContentView(AppConfig.resourceId(this.mContext, "rsexit_dialog", "layout"));
		this.findViewById(AppConfig.resourceId(this.mContext, "dialog_exit", "id")).setOnClickListener(this);
		this.findViewById(AppConfig.resourceId(this.mContext, "dialog_cancel", "id")).setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		this.mListener.onClick(v);
	}

	public interface Exitdialoglistener {
		void onClick(View v);
	}
}
