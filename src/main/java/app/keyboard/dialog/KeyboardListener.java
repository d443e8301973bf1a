package app.keyboard.dialog;

/**
 * Events of PasswordKeyboard; each receives the text shown in the field ('*' for each key when masking is on).
 */
public interface KeyboardListener {
    void onInput(String text);

    void onConfirm(String text);

    void onDelete(String text);

    void onClear(String text);

    void onShow(String text);

    void onDismiss(String text);

    void onInputFull(String text);
}
