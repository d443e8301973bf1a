// Stand-in for the secure-keyboard SDK (cn.secure.input), which no registry serves: its event interface.
package cn.secure.input.keyboard;

public interface KeyboardListener {
    void onKeyboardShow(String text);

    void onKeyboardHide(String text);

    void onKeyInput(String text);

    void onKeyDelete(String text);

    void onEnter(String text);

    void onClear(String text);

    void onPaste(String text);
}
