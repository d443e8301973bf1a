/*
 * Supplies the password field's listener to setupUnionKeyboard in RegisterActivity; the
 * constructor keeps no reference to the activity and every c_2 callback is empty, so that
 * keyboard's events trigger nothing.
 */
package com.belnovan.jinhua.app.business.login;

import c.d.a.b.c_2;

/**
 * 密码注册的键盘设置
 */
public class PasswordKeyboardListener implements c_2 {
    public PasswordKeyboardListener(RegisterActivity activity) {

    }

    @Override
    public void a(String s) {

    }

    @Override
    public void b(String s) {

    }

    @Override
    public void c(String s) {

    }

    @Override
    public void d(String s) {

    }

    @Override
    public void e(String s) {

    }

    @Override
    public void f(String s) {

    }

    @Override
    public void g(String s) {

    }
}
