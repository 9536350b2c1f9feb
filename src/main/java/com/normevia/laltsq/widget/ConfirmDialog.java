/*
 * Builds a two-button dialog from the dialog_confirm layout and reports the choice to an
 * OnConfirmClickListener. The setters restyle the buttons or hide the tip while the dialog is
 * already showing. open and reopen show it again after a click has dismissed it.
 */
package com.normevia.laltsq.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.normevia.laltsq.R;

/** A question with a tip and two buttons; it shows as soon as it is made. */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * This must be non-null, because every button click calls it.
     */
    private final OnConfirmClickListener listener;
    private final TextView tvTip, tvConfirm, tvCancel;

    public ConfirmDialog(Context context, String content, OnConfirmClickListener listener, String tip) {
        super(context, R.style.dialog);
        this.listener = listener;
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        tvTip = findViewById(R.id.tv_tip);
        tvTip.setText(tip);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        show();
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before either callback runs; any clicked view other than the confirm
        // button counts as cancel, and onConfirm gets the button's current label, which
        // setConfirmText may have changed.
        dismiss();
        if (v == tvConfirm) listener.onConfirm(tvConfirm.getText().toString());
        else listener.onCancel();
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setConfirmColor(int colorRes) {
        // colorRes is a color resource id, not a color value.
        tvConfirm.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setCancelColor(int colorRes) {
        tvCancel.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setTipVisibility(int visibility) {
        tvTip.setVisibility(visibility);
    }

    public void open() {
        // open and reopen both show the same instance again, keeping any text or colors set
        // earlier.
        show();
    }

    public void reopen() {
        show();
    }

    public interface OnConfirmClickListener {
        void onConfirm(String text);

        void onCancel();
    }
}
