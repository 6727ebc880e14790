/*
 * Connects LoginActivity's bound fields to views found under a root view and wires the login and
 * forgot-password clicks to their handlers; unbind clears the fields and listeners again and may
 * run only once.
 */
package com.app.employeetracker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.employeetracker.widget.CustomButtonMedium;
import com.app.employeetracker.widget.CustomTextViewRegular;
import com.app.employeetracker.widget.PasswordEditText;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as released.
     */
    private LoginActivity target;

    /**
     * These two keep the clickable views so unbind can remove their listeners.
     */
    private View view2131230762;
    private View view2131230990;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without an explicit root the window's decor view is searched, so this must run after
        // setContentView, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or of another type, naming the field in the
        // message.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", MaterialEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_Password, "field 'etPassword'", PasswordEditText.class);
        // One lookup serves both the field and the click listener, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_Login, "field 'btnLogin'", CustomButtonMedium.class);
        view2131230762 = view;
        // DebouncingOnClickListener ignores taps that follow too quickly, so one burst of clicks
        // sends one login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Forgotpas, "field 'tvForgotpas' and method 'ontv_ForgotpasClicked'");
        target.tvForgotpas = Utils.castView(view, R.id.tv_Forgotpas, "field 'tvForgotpas'", CustomTextViewRegular.class);
        view2131230990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontv_ForgotpasClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ivLogo = null;
        target.etEmail = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.tvForgotpas = null;

        // Listeners are removed so the views no longer hold handlers that reference the activity.
        view2131230762.setOnClickListener(null);
        view2131230762 = null;
        view2131230990.setOnClickListener(null);
        view2131230990 = null;
    }
}
