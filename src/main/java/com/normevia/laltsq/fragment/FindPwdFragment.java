/*
 * Runs a password reset: the user enters a phone number, taps the code text to request an SMS
 * code, then submits that code with a new password typed twice. The code tap checks the phone and
 * posts to sms/check/code. The submit tap runs checkInput, which reads the trimmed inputs into the
 * public fields, and only then posts them to user/mobile/forget. Both requests show a loader on
 * the activity and report to callback classes that hold this fragment.
 */
package com.normevia.laltsq.fragment;

import com.jin.rainbow.net.RestClient;

import com.jin.rainbow.utils.toast.ToastUtil;

import device.CodeUtils;

import com.normevia.laltsq.cst.CONFIG_COW;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import listener.ResetErrorCallback;
import listener.ResetSuccessCallback;
import listener.SmsSendErrorCallback;
import listener.SmsSendSuccessCallback;

import com.normevia.laltsq.R;
import com.normevia.laltsq.base.RainBowDelagate;

import util.SmsCountDownTimer;

public class FindPwdFragment extends RainBowDelagate implements View.OnClickListener {

    public Button submitButton;

    public TextView codeText;

    public EditText mobileEdit;

    public EditText smsCodeEdit;

    public EditText passwordEdit;

    public EditText confirmEdit;

    /**
     * Device code computed once in onBindView and sent with the reset request.
     */
    public String uniqueCode;

    /**
     * Filled from the inputs by checkInput, and phone also by the code tap; submitReset receives
     * these values, so they must be read before it is called.
     */
    public String phone,smsCode,password,confirmPassword,unused;


    public SmsCountDownTimer countDownTimer;

    @Override
    public Object setLayout() {
        return R.layout.fragment_find_pwd;
    }

    public static FindPwdFragment newInstance()
    {
        return new FindPwdFragment();
    }

    private void initView(View rootView)
    {
        codeText=rootView.findViewById(R.id.tv_code);
        smsCodeEdit=rootView.findViewById(R.id.edit_phone);
        mobileEdit=rootView.findViewById(R.id.edit_mobile);
        passwordEdit=rootView.findViewById(R.id.edit_password);
        confirmEdit=rootView.findViewById(R.id.edit_confirm);
        submitButton=rootView.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(FindPwdFragment.this);
        codeText.setOnClickListener(FindPwdFragment.this);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // The views are bound before the countdown is created, because it is given codeText.
        uniqueCode= CodeUtils.uniqueCode(_mActivity);
        initView(rootView);
        startCountDown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_submit:
                if (checkInput())
                {
                    submitReset(phone,smsCode,password);
                }

                break;
            case R.id.tv_code:
                phone=mobileEdit.getText().toString().trim();
                // Only an 11-character phone passes; a 13-character entry or an empty field shows
                // the toast and sends nothing, and the characters themselves are not checked.
                if (!TextUtils.isEmpty(phone)&&phone.length()==11)
                {
                    sendSmsCode(phone);
                }else {
                    ToastUtil.showShort(_mActivity,"请输入正确手机号");
                }

                break;
        }
    }

    private boolean checkInput()
    {
        phone=mobileEdit.getText().toString().trim();
        smsCode=smsCodeEdit.getText().toString().trim();
        password=passwordEdit.getText().toString().trim();
        confirmPassword=confirmEdit.getText().toString().trim();

        // Checks run in order and stop at the first failure with a single toast; the phone is only
        // checked for being empty here, not for length.
        if (TextUtils.isEmpty(phone))
        {
            ToastUtil.showShort(_mActivity,"请输入正确手机号");
            return false;
        }

        if (TextUtils.isEmpty(smsCode))
        {
            ToastUtil.showShort(_mActivity,"请输入验证码");
            return false;

        }

        if (TextUtils.isEmpty(password))
        {
            ToastUtil.showShort(_mActivity,"请输入密码");
            return false;
        }

        // Both passwords are compared after trimming, so surrounding spaces do not cause a
        // mismatch.
        if (!password.equals(confirmPassword))
        {
            ToastUtil.showShort(_mActivity,"请确认密码一样");
            return false;
        }

        return true;

    }

    public void sendSmsCode(String phone)
    {
        // Recomputed on each send into a local that shadows the field.
        String uniqueCode= CodeUtils.uniqueCode(_mActivity);

        RestClient.builder().setUrl("sms/check/code").setParams("phone", phone).setParams("uniqueCode",uniqueCode).setParams("opt",4).loader(_mActivity).success(new SmsSendSuccessCallback(FindPwdFragment.this)).error(new SmsSendErrorCallback(FindPwdFragment.this)).build().post();

    }

    private void startCountDown()
    {
        // Counts down 60000 ms in 1000 ms steps, which is 60 ticks, shown on codeText.
        countDownTimer=new SmsCountDownTimer(codeText,60000,1000,_mActivity);
    }

    private void submitReset(String mobile,String smsCode,String newPassword)
    {

        RestClient.builder().setUrl("user/mobile/forget").setParams("mobile",mobile).setParams("smsCode",smsCode).setParams("password",newPassword).setParams("uniqueCode",uniqueCode).setParams("bannelVersionNum", CONFIG_COW.BANNELVERSIONNUM).loader(_mActivity).success(new ResetSuccessCallback(FindPwdFragment.this)).error(new ResetErrorCallback(FindPwdFragment.this)).build().post();
    }
}
