/*
 * Shows a dialog with one message and one button, using a layout inflated at construction.
 * onCreate attaches that view, fills the message view with the stored text and makes the dialog
 * the button's click handler, which forwards each click unchanged to the caller's ResultListener.
 */
package com.zaldevo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldevo.config.AppConfig;

public class ResultDialog extends Dialog implements android.view.View.OnClickListener {


    private Button button;
    private Context mContext;
    private String mText;
    private View mView;
    private ResultListener mListener;
    private boolean flag;
    private Button button_e;
    private TextView contentText;

    class TimeCount extends CountDownTimer {
        public TimeCount(final long millisInFuture, final long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(final long millisUntilFinished) {
        }
    }

    public ResultDialog(final Context context, final int style, final String text, final ResultListener listener) {
        super(context, style);
        this.mContext = context;
        this.mText = text;
        this.mListener = listener;
        // The layout is inflated here with no parent, so it exists before the dialog is shown and
        // onCreate only has to attach it.
        this.mView = LayoutInflater.from(context).inflate(AppConfig.resourceId(context, "rsrecharge_result", "layout"), null);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.mView);
        this.button = (Button) this.findViewById(AppConfig.resourceId(this.mContext, "rsresultbutton", "id"));
        this.contentText = (TextView) this.findViewById(AppConfig.resourceId(this.mContext, "rs_result", "id"));
        // The text is written only once, when the dialog is created, so it has to come in through
        // the constructor.
        this.contentText.setText(this.mText);
        this.button.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // The listener is not checked for null, so a dialog built with a null listener throws on
        // any click.
        this.mListener.onClick(v);
    }

    public interface ResultListener
    {
        void onClick(final View v);
    }
}
