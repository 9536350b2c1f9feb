package util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down on the code button, which is not clickable meanwhile and gets its text back at the end. */
public class SmsCountDownTimer extends CountDownTimer {
    private final TextView textView;
    private final CharSequence text;

    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText(text);
    }
}
