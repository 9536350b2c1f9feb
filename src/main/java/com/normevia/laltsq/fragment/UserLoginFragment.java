/*
 * Checks the phone and password fields, posts them to the login path with a progress dialog, and
 * on success stores token, name, head image and VIP flag in SPUtils. Where the page sits decides
 * what follows: inside IndexFragment it has no back button and calls LoginSuccess on the parent;
 * elsewhere it shows a back button and pops itself.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jin.rainbow.net.RestClient;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.jin.rainbow.utils.toast.ToastUtil;
import com.normevia.laltsq.R;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.model.UserBean;
import com.normevia.laltsq.utils.SPUtils;

/**
 * Login with phone and password. As the account tab's page it hands over to IndexFragment; started on top of a
 * page it pops back to it.
 */
public class UserLoginFragment extends RainBowDelagate implements View.OnClickListener {
    public EditText mobileEdit, passwordEdit;

    public static UserLoginFragment newInstance() {
        return new UserLoginFragment();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The back button shows only when the parent is not IndexFragment, matching the pop after
        // login.
        initTitleBar(rootView, "登录", !(getParentFragment() instanceof IndexFragment));
        mobileEdit = rootView.findViewById(R.id.edit_mobile);
        passwordEdit = rootView.findViewById(R.id.edit_password);
        rootView.findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input of only spaces counts as empty.
        String mobile = mobileEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        // Phone is checked before password and only for emptiness, so at most one toast appears
        // per tap.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(_mActivity, "请输入正确手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showShort(_mActivity, "请输入密码");
        } else {
            RestClient.builder().setUrl("user/mobile/login").setParams("mobile", mobile).setParams("password", password)
                    .loader(_mActivity).success(response -> {
                        UserBean bean = new GSONUtil<UserBean>().JsonStrToObject(response, UserBean.class);
                        if (bean.code != 200) {
                            ToastUtil.showShort(_mActivity, bean.message);
                            return;
                        }
                        // All four values are written before handing over, so the account page
                        // reads the new user when it is shown.
                        SPUtils.put(_mActivity, CONFIG_COW.TOKEN, bean.data.token);
                        SPUtils.put(_mActivity, CONFIG_COW.USER_NAME, bean.data.name);
                        SPUtils.put(_mActivity, CONFIG_COW.USER_HEAD_IMG, bean.data.headImg);
                        SPUtils.put(_mActivity, CONFIG_COW.ISVIP, bean.data.isVip);
                        // Inside IndexFragment the parent takes over; otherwise this page pops
                        // back to the one that opened it.
                        if (getParentFragment() instanceof IndexFragment) ((IndexFragment) getParentFragment()).LoginSuccess();
                        else pop();
                    }).build().post();
        }
    }
}
