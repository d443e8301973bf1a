/*
 * Feeds secure-keyboard events back to LoginPhonePwdActivity. Input, delete, clear and paste each
 * re-run updateLoginButton, so the login button's background follows the current password and
 * phone state. Show, hide and enter events are ignored.
 */
package com.belnovan.jinhua.app.business.login;

import cn.secure.input.keyboard.KeyboardListener;

public class KeyboardStateListener implements KeyboardListener {

    /**
     * Held so each event can re-check this activity's phoneValid and keyboard text.
     */
    public final LoginPhonePwdActivity owner;

    public KeyboardStateListener(LoginPhonePwdActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onKeyboardShow(String str) {
    }

    @Override
    public void onKeyboardHide(String str) {
    }

    @Override
    public void onKeyInput(String str) {
        LoginPhonePwdActivity.updateLoginButton(owner);
    }

    @Override
    public void onKeyDelete(String str) {
        LoginPhonePwdActivity.updateLoginButton(owner);
    }

    @Override
    public void onEnter(String str) {
    }

    @Override
    public void onClear(String str) {
        LoginPhonePwdActivity.updateLoginButton(owner);
    }

    @Override
    public void onPaste(String str) {
        LoginPhonePwdActivity.updateLoginButton(owner);
    }
}
