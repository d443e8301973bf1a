package app.keyboard.input.view;

/**
 * A view other than an EditText that PasswordKeyboard can type into: it shows the text it is given.
 */
public interface KeyboardTarget {
    void updateText(String text);
}
