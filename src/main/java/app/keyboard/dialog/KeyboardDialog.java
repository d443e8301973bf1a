/*
 * Implements an on-screen keyboard shown as a bottom dialog over an activity, bound through
 * bindInput either to an EditText or to a KeyboardTarget view. The constructor inflates number,
 * alphabet and, for some types, symbol layouts chosen by layoutType and numericOnly, then routes
 * every key to onClick and the backspace key also to onLongClick. Each typed key goes through
 * appendKey, which keeps only its first character, XOR-split across randomKeys and maskedKeys.
 * appendKey also records a character class in typeCodes and extends the display string text, which
 * is pushed to the bound view; unmaskKeys and getTypeFlags read that state back. show scrolls the
 * activity so the bound view stays visible and reshuffles key labels, dismiss undoes the scroll,
 * and the optional KeyboardListener is told of each show, input, delete, clear, confirm and
 * dismiss.
 */
package app.keyboard.dialog;

import android.view.Gravity;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanriza.foundation.util.SdkUtils;
import app.common.Base64Codec;
import app.keyboard.input.view.KeyboardTarget;
import cn.lanriza.bean.License;
import cn.lanriza.keyboard.view.CustomButton;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * The dialog is its own click and long-click listener, so onClick tells keys apart only by
 * comparing the clicked view's ID with the ID fields resolved in the constructor.
 */
public class KeyboardDialog extends Dialog implements View.OnClickListener, View.OnLongClickListener {

    public int dismissId;               // Dismiss button ID
    public int spaceId;                 // Space button ID
    public ViewGroup alphabetLayout;    // Alphabet keyboard layout
    public int alphabetId;              // Alphabet button ID
    public List<Button> digitButtons = new ArrayList<>(); // Number keys
    public List<Button> letterButtons = new ArrayList<>();// Alphabet keys
    public int shiftId;                 // Shift/uppercase button ID
    public int numberId;                // Number keyboard button ID
    public ViewGroup numberLayout;      // Number keyboard layout
    public ViewGroup symbolLayout;      // Symbol keyboard layout
    public int symbolId;                // Symbol button ID
    public int confirmId;               // Confirm button ID
    public int backspaceId;             // Backspace button ID
    public EditText inputField;         // EditText used for input binding
    public String text = "";            // Currently shown text
    /**
     * Gets one class character per successful appendKey, so its length matches the number of keys
     * typed, and backspace trims it in step with text.
     */
    public String typeCodes = "";       // Input type flags (1=digit,2=upper,3=lower,4=symbol)
    public String[] letterKeys = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f", "g", "h", "j", "k", "l",
            "z", "x", "c", "v", "b", "n", "m"};
    public boolean numericOnly = true;  // If true, show only numeric keyboard
    public boolean uppercase = false;   // Whether shift-toggled to uppercase
    public Activity activity;           // Hosting activity
    public KeyboardListener listener;   // Optional external listener
    public int titleTextId;             // Title text view ID
    public int titleLogoId;             // Logo image view ID
    public int[] titleIds = new int[3]; // Tab title IDs used by layout type 5
    /**
     * Read on every show, so digit labels are reshuffled each time the dialog opens rather than
     * once at construction.
     */
    public boolean refreshDigits = true;   // Shuffle digit positions
    public boolean refreshLetters = false; // Shuffle letter positions
    public int layoutType;              // Visual theme variant (0-11)
    public boolean vibrateOnTap;        // Haptic feedback on key tap
    public int titleId;                 // Keyboard title container ID
    public int contentId;               // Keyboard content container ID
    public boolean showing;             // Dialog visibility flag
    public License license;             // Parsed license data
    public String lastLicense = "";     // Raw license string
    /**
     * randomKeys and maskedKeys grow and shrink together, one entry per appended key; each
     * maskedKeys entry is the key's first character XORed with the randomKeys entry at the same
     * index.
     */
    public List<Character> randomKeys = new ArrayList<>(); // Random masks
    public List<Character> maskedKeys = new ArrayList<>(); // Masked input characters
    public int maxLength = 6;           // Max input length
    public boolean maskEnabled = true;  // Show '*' instead of actual text
    public KeyboardTarget target;       // Generic input target (View-based)
    public int scrollOffset = 0;        // Scroll offset applied to window on show
    /**
     * Caches the drawable ID last chosen by updateShiftHighlight, so repeated calls with an
     * unchanged empty or non-empty state return early without touching views.
     */
    public int highlightDrawable = 0;
    /**
     * Also used as the scheduler's keep-alive time, so its idle thread can end about one delay
     * after the last scheduled refresh.
     */
    public int clearDelayMs = 2000;     // Delay before the input field is re-rendered
    /**
     * A single worker thread, so at most one delayed refresh runs at a time; appendKey clears its
     * queue before scheduling another.
     */
    public ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, which lets
     * clearRunnable, running on the scheduler thread, have view updates done on that thread
     * instead.
     */
    public final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (inputField != null) {
                inputField.setText(text);
                inputField.setSelection(text.length());
            } else {
                // Reached only when no EditText is bound, so target must be set by bindInput
                // before any message arrives.
                target.updateText(text);
            }
        }
    };

    public final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts only for an EditText binding; with a KeyboardTarget the delayed refresh does
            // nothing.
            if (inputField != null) {
                uiHandler.sendMessage(new Message());
            }
        }
    };

    /**
     * Main keyboard dialog implementation managing layout selection, key rendering, and input handling.
     */
    public KeyboardDialog(Activity activity, int keyboardType, boolean numericOnly, int maxLength, KeyboardListener listener, boolean maskEnabled) {
        // The dialog theme is looked up by resource name in the host package, so the style must
        // exist there.
        super(activity, activity.getResources().getIdentifier("union_keyboard_transparent_dialog", "style", activity.getPackageName()));
        this.activity = activity;
        this.layoutType = keyboardType;
        this.numericOnly = numericOnly;
        this.maxLength = maxLength;
        this.listener = listener;
        this.showing = false;
        // With core-thread timeout allowed, the single worker thread stops after clearDelayMs of
        // idleness instead of living for the dialog's lifetime.
        this.scheduler.setKeepAliveTime(this.clearDelayMs, TimeUnit.MILLISECONDS);
        this.scheduler.allowCoreThreadTimeOut(true);

        // View IDs are resolved by name through SdkUtils.getStringResId; onClick and
        // bindClickListeners compare view.getId() against these values.
        this.dismissId = SdkUtils.getStringResId(activity, "union_keyboard_title_text_dismiss");
        this.spaceId = SdkUtils.getStringResId(this.activity, "union_keyboard_btn_space");
        this.alphabetId = SdkUtils.getStringResId(this.activity, "union_keyboard_btn_alphabet");
        this.shiftId = SdkUtils.getStringResId(this.activity, "union_keyboard_btn_shift");
        this.numberId = SdkUtils.getStringResId(this.activity, "union_keyboard_btn_number");
        this.symbolId = SdkUtils.getStringResId(this.activity, "union_keyboard_btn_symbol");
        this.confirmId = SdkUtils.getStringResId(this.activity, "union_keyboard_btn_confirm");
        this.backspaceId = SdkUtils.getStringResId(this.activity, "union_keyboard_btn_backspace");
        this.titleTextId = SdkUtils.getStringResId(activity, "union_keyboard_title_text");
        this.titleLogoId = SdkUtils.getStringResId(this.activity, "union_keyboard_title_logo");
        this.titleId = SdkUtils.getStringResId(this.activity, "union_keyboard_title");
        this.contentId = SdkUtils.getStringResId(this.activity, "union_keyboard_content");

        // The three tab-title IDs are resolved only for layout type 5; for other types they stay 0
        // and the tab branches in onClick are guarded by the type check.
        if (this.layoutType == 5) {
            this.titleIds[0] = SdkUtils.getStringResId(this.activity, "union_keyboard_title_num");
            this.titleIds[1] = SdkUtils.getStringResId(this.activity, "union_keyboard_title_alp");
            this.titleIds[2] = SdkUtils.getStringResId(this.activity, "union_keyboard_title_sym");
        }

        // Only types 0, 1 and 3 to 11 inflate layouts here. Each type inflates a number layout,
        // plus an alphabet layout and sometimes a symbol layout when numericOnly is false. Setup
        // of number and alphabet keys registers listeners and fills digitButtons and
        // letterButtons.
        if (keyboardType == 0) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout");
                setupNumberKeys();
                // In numeric-only mode there is no alphabet layout, so the number layout's
                // alphabet-switch button is blanked and detached from onClick.
                Button space = this.numberLayout.findViewById(this.alphabetId);
                space.setText("");
                space.setClickable(false);
                space.setOnClickListener(null);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout");
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout");
                this.symbolLayout = inflateLayout(activity, "union_keyboard_symbol_layout");
                setupAlphabetKeys();
                setupNumberKeys();
                // The symbol layout has no per-key list, so it only gets listeners; its keys are
                // never tinted or shuffled.
                bindClickListeners(this.symbolLayout);
            }
            // Type 0 opens on the number layout even when letters exist, although show later
            // switches to the alphabet layout if one was inflated.
            setContentView(this.numberLayout);
        } else if (keyboardType == 1) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_02");
                setupNumberKeys();
                setContentView(this.numberLayout);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout_01");
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_01");
                this.symbolLayout = inflateLayout(activity, "union_keyboard_symbol_layout_01");
                setupAlphabetKeys();
                setupNumberKeys();
                bindClickListeners(this.symbolLayout);
                setContentView(this.alphabetLayout);
            }
        } else if (keyboardType == 3) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_03");
                setupNumberKeys();
                setContentView(this.numberLayout);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout_03");
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_030");
                setupAlphabetKeys();
                setupNumberKeys();
                setContentView(this.alphabetLayout);
            }
        } else if (keyboardType == 4) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_04");
                setupNumberKeys();
                setContentView(this.numberLayout);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout_04");
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_040");
                this.symbolLayout = inflateLayout(activity, "union_keyboard_symbol_layout_04");
                setupAlphabetKeys();
                setupNumberKeys();
                bindClickListeners(this.symbolLayout);
                setContentView(this.alphabetLayout);
            }
        } else if (keyboardType == 5) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_05");
                setupNumberKeys();
                setContentView(this.numberLayout);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout_05");
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_05");
                this.symbolLayout = inflateLayout(activity, "union_keyboard_symbol_layout_05");
                setupAlphabetKeys();
                setupNumberKeys();
                bindClickListeners(this.symbolLayout);
                setContentView(this.alphabetLayout);
            }
        } else if (keyboardType == 6) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_06");
                setupNumberKeys();
                setContentView(this.numberLayout);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout_06");
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_030");
                setupAlphabetKeys();
                setupNumberKeys();
                setContentView(this.alphabetLayout);
            }
        } else if (keyboardType == 7) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_07");
                setupNumberKeys();
                setContentView(this.numberLayout);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout_07");
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_030");
                setupAlphabetKeys();
                setupNumberKeys();
                setContentView(this.alphabetLayout);
            }
        } else if (keyboardType == 8) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_08");
                setupNumberKeys();
                setContentView(this.numberLayout);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout_08");
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_030");
                setupAlphabetKeys();
                setupNumberKeys();
                setContentView(this.alphabetLayout);
            }
        } else if (keyboardType == 9) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_09");
                setupNumberKeys();
                setContentView(this.numberLayout);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout_09");
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_030");
                setupAlphabetKeys();
                setupNumberKeys();
                setContentView(this.alphabetLayout);
            }
        } else if (keyboardType == 10) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_10");
                setupNumberKeys();
                setContentView(this.numberLayout);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout_10");
                // For type 10, numberLayout is inflated from a symbol-named resource, so
                // setupNumberKeys expects digit keys named union_keyboard_btn_0 to
                // union_keyboard_btn_9 inside it.
                this.numberLayout = inflateLayout(activity, "union_keyboard_symbol_layout_100");
                this.symbolLayout = inflateLayout(activity, "union_keyboard_symbol_layout_101");
                setupAlphabetKeys();
                setupNumberKeys();
                bindClickListeners(this.symbolLayout);
                setContentView(this.alphabetLayout);
            }
        } else if (keyboardType == 11) {
            if (this.numericOnly) {
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_11_1");
                setupNumberKeys();
                setContentView(this.numberLayout);
            } else {
                this.alphabetLayout = inflateLayout(activity, "union_keyboard_alphabet_layout_11");
                this.numberLayout = inflateLayout(activity, "union_keyboard_number_layout_11");
                setupAlphabetKeys();
                setupNumberKeys();
                setContentView(this.alphabetLayout);
            }
        }
        // Set after layout setup; nothing above reads maskEnabled, and appendKey consults it on
        // every key.
        this.maskEnabled = maskEnabled;
    }

    /**
     * Binds a generic View (EditText or KeyboardTarget-implementing) to show this keyboard on touch.
     */
    public boolean bindInput(final View view) {
        // Returns true when the view was bound as an EditText or KeyboardTarget, false for any
        // other view, which is left untouched.
        if (view instanceof EditText) {
            this.inputField = (EditText) view;
            // Clearing the field keeps it in step with the dialog's empty text at binding time.
            this.inputField.setText("");
            this.inputField.setInputType(145);
            this.inputField.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Suppress the system keyboard while still letting the field handle the touch
                    int inputType = inputField.getInputType();
                    inputField.setInputType(0);
                    inputField.onTouchEvent(event);
                    // Restoring the saved input type right after delivering the event keeps the
                    // field's configured type, so it can still position its cursor without the
                    // system keyboard appearing.
                    inputField.setInputType(inputType);
                    // Every event with an action other than 0 is consumed without opening the
                    // dialog, so one gesture opens it at most once.
                    if (event.getAction() != 0) {
                        return true;
                    }
                    // The showing flag stops a second touch from calling show again while the
                    // dialog is already up.
                    if (!showing) {
                        inputField.requestFocus();
                        KeyboardDialog.this.show();
                    }
                    return true;
                }
            });
            return true;
        } else if (view instanceof KeyboardTarget) {
            this.target = (KeyboardTarget) view;
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() != 0) {
                        return true;
                    }
                    if (!showing) {
                        view.requestFocus();
                        KeyboardDialog.this.show();
                    }
                    return true;
                }
            });
            // With a KeyboardTarget, focus alone drives visibility: gaining focus shows the dialog
            // and losing it dismisses it.
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        KeyboardDialog.this.show();
                    } else {
                        KeyboardDialog.this.dismiss();
                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picks the highlight drawable when text is non-empty and the plain one when empty, then
     * applies it to confirm-key backgrounds.
     */
    public final void updateShiftHighlight() {
        if (this.text.length() > 0) {
            if (this.highlightDrawable == SdkUtils.getDrawableResId(this.activity, "union_keyboard_function_btn_highlight_drawable")) {
                return;
            }
            this.highlightDrawable = SdkUtils.getDrawableResId(this.activity, "union_keyboard_function_btn_highlight_drawable");
        } else {
            if (this.highlightDrawable == SdkUtils.getDrawableResId(this.activity, "union_keyboard_function_btn_drawable")) {
                return;
            }
            this.highlightDrawable = SdkUtils.getDrawableResId(this.activity, "union_keyboard_function_btn_drawable");
        }
        // For type 5 the _05 drawable overrides either choice, so the cached ID never equals the
        // two compared above and the backgrounds are reapplied on every call.
        if (this.layoutType == 5) {
            this.highlightDrawable = SdkUtils.getDrawableResId(this.activity, "union_keyboard_function_btn_drawable_05");
        }
        List<View> confirmViews = findViewsById(this.confirmId);
        // Only the type of the first match is checked; confirm keys that are plain Buttons keep
        // their backgrounds.
        if (confirmViews.size() > 0 && (confirmViews.get(0) instanceof ImageButton)) {
            for (View v : confirmViews) {
                v.setBackgroundResource(this.highlightDrawable);
            }
        }
    }

    /**
     * Maps each class code present in typeCodes to one bit, ignoring how often it appears.
     * Example: typeCodes "1331" contains 1 and 3, giving 1 | 4 = 5; a code 4 anywhere adds 8.
     */
    public int getTypeFlags() {
        int re = 0;
        if (this.typeCodes.contains("1")) re = 0 | 1;
        if (this.typeCodes.contains("2")) re |= 2;
        if (this.typeCodes.contains("3")) re |= 4;
        return this.typeCodes.contains("4") ? re | 8 : re;
    }

    /**
     * Undoes the XOR split made in appendKey by XORing the two lists index by index. Example: key
     * "a" (0x61) with mask '3' (0x33) was stored as 0x52, and 0x52 ^ 0x33 gives back 0x61.
     */
    public String unmaskKeys() {
        List<Character> random = this.randomKeys;
        List<Character> real = this.maskedKeys;
        // Uses the shorter list's length so a size mismatch cannot index past either list; the
        // lists normally grow and shrink together.
        int maxLength = random.size() > real.size() ? real.size() : random.size();
        List<Character> result = new ArrayList<>();
        for (int i = 0; i < maxLength; i++) {
            result.add((char) ((random.get(i).charValue() ^ real.get(i).charValue()) & '\uffff'));
        }
        char[] chars = new char[result.size()];
        for (int i2 = 0; i2 < result.size(); i2++) {
            chars[i2] = result.get(i2).charValue();
        }
        return new String(chars);
    }

    /**
     * Unlike show, there is no guard on showing, so listener.onDismiss fires on every call.
     * Confirm and the dismiss key both end up here.
     */
    @Override
    public void dismiss() {
        this.showing = false;
        super.dismiss();
        // scrollOffset is non-zero only when show scrolled the activity content, so the reset
        // touches the activity only in that case.
        if (this.scrollOffset != 0) {
            this.activity.getWindow().findViewById(android.R.id.content).setScrollY(0);
        }
        // Resetting to 0 lets the next show measure and scroll again.
        this.scrollOffset = 0;
        if (this.listener != null) {
            this.listener.onDismiss(this.text);
        }
        if (this.inputField != null) {
            this.inputField.clearFocus();
        }
    }

    /**
     * Looks the layout up by resource name and inflates it with no parent, so it stays detached
     * until setContentView.
     */
    public final ViewGroup inflateLayout(Activity activity, String str) {
        return (ViewGroup) getLayoutInflater().inflate(activity.getResources().getIdentifier(str, "layout", activity.getPackageName()), (ViewGroup) null);
    }

    /**
     * Collects matches from whichever layouts exist, in number, alphabet, symbol order. A layout
     * without the ID adds nothing, so the list may be empty.
     */
    public final List<View> findViewsById(int i) {
        List<View> views = new ArrayList<>();
        if (this.numericOnly) {
            View view = this.numberLayout.findViewById(i);
            if (view != null) {
                views.add(view);
            }
        } else if (this.symbolLayout == null) {
            View view2 = this.numberLayout.findViewById(i);
            if (view2 != null) {
                views.add(view2);
            }
            View view3 = this.alphabetLayout.findViewById(i);
            if (view3 != null) {
                views.add(view3);
            }
        } else {
            View view4 = this.numberLayout.findViewById(i);
            if (view4 != null) {
                views.add(view4);
            }
            View view5 = this.alphabetLayout.findViewById(i);
            if (view5 != null) {
                views.add(view5);
            }
            View view6 = this.symbolLayout.findViewById(i);
            if (view6 != null) {
                views.add(view6);
            }
        }
        return views;
    }

    /**
     * Each letter key is found by the ID named union_keyboard_btn_ plus its lowercase letter, so
     * letterButtons follows letterKeys order. A missing key adds null to the list.
     */
    public final void setupAlphabetKeys() {
        bindClickListeners(this.alphabetLayout);
        for (String key : this.letterKeys) {
            Button button = this.alphabetLayout.findViewById(SdkUtils.getStringResId(this.activity, "union_keyboard_btn_" + key));
            // Both styling calls pass zero colours: styleButton then returns at once, and
            // tintButton only re-wraps the button's existing text colours.
            tintButton(button, 0, 0);
            styleButton(button, 0, 0);
            this.letterButtons.add(button);
        }
    }

    /**
     * Stores the raw string, builds a License from it, then puts its title and bitmap into title,
     * logo and space views across all inflated layouts.
     */
    public boolean setLicense(String licenseData) {
        this.lastLicense = licenseData;
        this.license = new License(new License.LicensePayload(licenseData));
        // A Base64 title is an image logo, otherwise it is shown as text
        if (Pattern.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9]+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9]{2}==)$", this.license.getTitle())) {
            // For an image title, the text views are emptied so only the decoded logo shows.
            List<View> views = findViewsById(this.titleTextId);
            if (views.size() > 0) {
                for (View v : views) {
                    ((TextView) v).setText("");
                }
            }
            // The title is decoded as an image into every ImageView logo; logo views of other
            // types are skipped.
            if (this.license.getTitle() != null) {
                List<View> views2 = findViewsById(this.titleLogoId);
                if (views2.size() > 0) {
                    for (View v2 : views2) {
                        if (v2 instanceof ImageView) {
                            byte[] bytes = Base64Codec.decode(this.license.getTitle());
                            ((ImageView) v2).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        }
                    }
                }
            }
            // The bitmap field, when present and non-empty, goes onto space keys that are
            // ImageButtons.
            List<View> views3 = findViewsById(this.spaceId);
            if (views3.size() > 0) {
                for (View v3 : views3) {
                    if (v3 instanceof ImageButton && this.license.getBitmap() != null && !this.license.getBitmap().isEmpty()) {
                        byte[] decode = Base64Codec.decode(this.license.getBitmap());
                        ((ImageButton) v3).setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                    }
                }
            }
        } else {
            // For a text title, the title views get the text as is, and each is assumed to be a
            // TextView.
            if (this.license.getTitle() != null) {
                for (View v5 : findViewsById(this.titleTextId)) {
                    ((TextView) v5).setText(this.license.getTitle());
                }
                if (this.license.getBitmap() != null && !this.license.getBitmap().isEmpty()) {
                    byte[] decode2 = Base64Codec.decode(this.license.getBitmap());
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode2, 0, decode2.length);
                    List<View> views6 = findViewsById(this.titleLogoId);
                    // When no layout has a logo view, the bitmap goes onto space keys that are
                    // ImageButtons instead.
                    if (views6.size() == 0) {
                        for (View v6 : findViewsById(this.spaceId)) {
                            if (v6 instanceof ImageButton) {
                                ((ImageButton) v6).setImageBitmap(bitmap);
                            }
                        }
                    } else {
                        for (View v7 : views6) {
                            ((ImageView) v7).setImageBitmap(bitmap);
                        }
                    }
                }
            }
        }
        if (this.license != null) {
            return true;
        }
        Toast.makeText(this.activity, "please init with a license", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Digit keys 0 to 9 are found by ID names union_keyboard_btn_0 to union_keyboard_btn_9, so
     * digitButtons index i is that key until show shuffles the labels.
     */
    public final void setupNumberKeys() {
        bindClickListeners(this.numberLayout);
        for (int i = 0; i < 10; i++) {
            Button button = this.numberLayout.findViewById(SdkUtils.getStringResId(this.activity, "union_keyboard_btn_" + i));
            tintButton(button, 0, 0);
            styleButton(button, 0, 0);
            this.digitButtons.add(button);
        }
    }

    /**
     * Walks every child view returned by SdkUtils.getAllChildViews and routes buttons, the
     * backspace long press, the dismiss text and, for type 5, the tab titles to this dialog.
     */
    public final void bindClickListeners(ViewGroup keys) {
        for (View v : SdkUtils.getAllChildViews(keys)) {
            if ((v instanceof Button) || (v instanceof ImageButton)) {
                // CustomButton also gets the dialog through its own setListener, in addition to
                // the standard click listener.
                if (v instanceof CustomButton) {
                    ((CustomButton) v).setListener(this);
                }
                v.setOnClickListener(this);
                // Only backspace gets a long-click handler, which clears all input in onLongClick.
                if (v.getId() == this.backspaceId) {
                    v.setOnLongClickListener(this);
                }
            } else if (v instanceof TextView) {
                if (v.getId() == this.dismissId) {
                    v.setOnClickListener(this);
                }
                if (this.layoutType == 5 && (v.getId() == this.titleIds[0] || v.getId() == this.titleIds[1] || v.getId() == this.titleIds[2])) {
                    v.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * Adds one key while text is shorter than maxLength; at the limit it only reports onInputFull.
     * Either way onInput is called with the current display text.
     */
    public void appendKey(String str) {
        if (this.text.length() < this.maxLength) {
            List<Character> masks = new ArrayList<>();
            // One random hex character per key acts as the mask. The loop runs once, so masks
            // always holds a single entry.
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 1; i++) {
                masks.add(Character.valueOf("0123456789ABCDEF".charAt(random.nextInt(16))));
            }
            Character mask = masks.get(0);
            this.randomKeys.add(mask);
            // Only str's first character is stored, as first char XOR mask; for the
            // multi-character case text still grows by all of str when masking is off.
            this.maskedKeys.add(Character.valueOf((char) ((str.charAt(0) ^ mask.charValue()) & '\uffff')));
            String type = this.typeCodes;
            boolean hasDigit = false;
            // Classification order is digit, then uppercase, then lowercase, then anything else.
            // The first class found wins, so "A1" is recorded as 1.
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if (c >= '0' && c <= '9') {
                    hasDigit = true;
                    break;
                }
            }
            String typeChar;
            if (hasDigit) {
                typeChar = "1";
            } else {
                boolean hasUpper = false;
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    if (c >= 'A' && c <= 'Z') {
                        hasUpper = true;
                        break;
                    }
                }
                if (hasUpper) {
                    typeChar = "2";
                } else {
                    boolean hasLower = false;
                    for (int i = 0; i < str.length(); i++) {
                        char c = str.charAt(i);
                        if (c >= 'a' && c <= 'z') {
                            hasLower = true;
                            break;
                        }
                    }
                    if (hasLower) {
                        typeChar = "3";
                    } else {
                        boolean hasOther = false;
                        for (int i = 0; i < str.length(); i++) {
                            char c = str.charAt(i);
                            if ((c < '0' || c > '9') && (c < 'A' || c > 'Z') && (c < 'a' || c > 'z')) {
                                hasOther = true;
                                break;
                            }
                        }
                        // Any character outside the three ranges counts, so for a non-empty str
                        // one code is always appended, keeping typeCodes in step with the mask
                        // lists.
                        typeChar = hasOther ? "4" : "";
                    }
                }
            }
            this.typeCodes = type + typeChar;
            // With masking on, each key adds one asterisk regardless of str's length, so the bound
            // view never shows the real characters.
            if (this.maskEnabled) {
                this.text += "*";
            } else {
                this.text = this.text + str;
            }
            if (this.inputField != null) {
                this.inputField.setText(this.text);
                this.inputField.setSelection(this.text.length());
            } else {
                this.target.updateText(this.text);
            }
            // Dropping pending refreshes first means only the refresh scheduled by the latest key
            // runs, clearDelayMs after it.
            this.scheduler.getQueue().clear();
            this.scheduler.schedule(this.clearRunnable, this.clearDelayMs, TimeUnit.MILLISECONDS);
        } else {
            if (this.listener != null) {
                this.listener.onInputFull(this.text);
            }
        }
        if (this.listener != null) {
            this.listener.onInput(this.text);
        }
    }

    /**
     * Does nothing for numeric-only dialogs, which have no alphabet layout.
     */
    public final void showAlphabetLayout() {
        if (this.alphabetLayout != null) {
            setContentView(this.alphabetLayout);
        }
    }

    /**
     * Wraps the button's text colour in a pressed/normal state list. Non-zero i and i2 override
     * the normal and pressed colours; a normal colour of 0 leaves the button unchanged.
     */
    public final void tintButton(Button button, int i, int i2) {
        if (button == null) {
            return;
        }
        int i3 = 0;
        int i4 = 0;
        // When the current text colour is non-zero it becomes the normal colour and the pressed
        // colour stays 0 unless i2 supplies one.
        if (button.getCurrentTextColor() != 0) {
            i4 = button.getCurrentTextColor();
            i3 = 0;
        } else if (button.getTextColors() != null) {
            i4 = button.getTextColors().getColorForState(new int[0], 0);
            i3 = button.getTextColors().getColorForState(new int[]{android.R.attr.state_pressed}, 0);
        }
        if (i != 0) {
            i4 = i;
        }
        if (i2 != 0) {
            i3 = i2;
        }
        if (i4 == 0) {
            return;
        }
        // The pressed state is listed first because a ColorStateList uses the first state set that
        // matches; the empty set matches everything.
        button.setTextColor(new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{i3, i4}));
        button.invalidate();
    }

    /**
     * Builds flat pressed and normal background drawables with a one-pixel border; a zero for
     * either colour means leave the existing background alone.
     */
    public final void styleButton(Button button, int normalColor, int pressedColor) {
        if (button == null || normalColor == 0 || pressedColor == 0) {
            return;
        }
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressedColor);
        // The stroke colour is three quarters of the packed colour int itself, not of each
        // channel.
        pressedDrawable.setStroke(1, (3 * pressedColor) / 4);
        pressedDrawable.setCornerRadius(0.0f);
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(normalColor);
        normalDrawable.setStroke(1, (3 * normalColor) / 4);
        normalDrawable.setCornerRadius(0.0f);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[0], normalDrawable);
        button.setBackground(stateListDrawable);
        button.invalidate();
    }

    /**
     * Applies the same title and content heights to every inflated layout so all pages have equal
     * height when switched.
     */
    public void adjustLayoutHeights(int titleHeight, int contentHeight) {
        if (this.numericOnly) {
            resizeLayout(this.numberLayout, titleHeight, contentHeight);
        } else if (this.symbolLayout == null) {
            resizeLayout(this.numberLayout, titleHeight, contentHeight);
            resizeLayout(this.alphabetLayout, titleHeight, contentHeight);
        } else {
            resizeLayout(this.numberLayout, titleHeight, contentHeight);
            resizeLayout(this.alphabetLayout, titleHeight, contentHeight);
            resizeLayout(this.symbolLayout, titleHeight, contentHeight);
        }
    }

    /**
     * Dispatches on the clicked view's ID: function keys first, then type 5 tabs, and any other
     * view is treated as a Button whose label is typed. Vibration and the confirm highlight run
     * after every branch, dismiss included.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == this.dismissId) {
            dismiss();
        } else if (i == this.spaceId) {
            // The space key types only for layout type 11; other types ignore it, and the early
            // return also skips vibration and the highlight update.
            if (this.layoutType != 11) {
                return;
            }
            // Builds a one-character string from code point 32 and appends it like any other key.
            appendKey(new String(new int[]{32}, 0, 1));
        } else if (i == this.alphabetId) {
            showAlphabetLayout();
        } else if (i == this.shiftId) {
            // Shift toggles the case of every letter-key label, so later letter clicks type the
            // label as shown; the uppercase flag records the new state.
            if (this.uppercase) {
                for (Button button : this.letterButtons) {
                    button.setText(button.getText().toString().toLowerCase());
                }
                if (view instanceof CustomButton) {
                    ((CustomButton) view).setText("大写");
                }
                if (view instanceof ImageButton) {
                    ((ImageButton) view).setImageResource(SdkUtils.getDrawableResId(this.activity, "union_keyboard_shift_btn_white_drawable"));
                }
                // Both shift branches set the same drawables, so the key's look does not change
                // with case except through the CustomButton label. Type 3 assumes the shift key is
                // an ImageButton.
                if (this.layoutType == 0 || this.layoutType == 1) {
                    view.setBackgroundResource(SdkUtils.getDrawableResId(this.activity, "union_keyboard_function_btn_drawable"));
                } else if (this.layoutType == 3) {
                    ((ImageButton) view).setImageResource(SdkUtils.getDrawableResId(this.activity, "union_keyboard_shift_btn_drawable_03"));
                } else if (this.layoutType == 4) {
                    view.setBackgroundResource(SdkUtils.getDrawableResId(this.activity, "union_keyboard_function_btn_drawable"));
                }
                this.uppercase = false;
            } else {
                for (Button button2 : this.letterButtons) {
                    button2.setText(button2.getText().toString().toUpperCase());
                }
                if (view instanceof CustomButton) {
                    ((CustomButton) view).setText("小写");
                }
                if (view instanceof ImageButton) {
                    ((ImageButton) view).setImageResource(SdkUtils.getDrawableResId(this.activity, "union_keyboard_shift_btn_white_drawable"));
                }
                if (this.layoutType == 0 || this.layoutType == 1) {
                    view.setBackgroundResource(SdkUtils.getDrawableResId(this.activity, "union_keyboard_function_btn_drawable"));
                } else if (this.layoutType == 3) {
                    ((ImageButton) view).setImageResource(SdkUtils.getDrawableResId(this.activity, "union_keyboard_shift_btn_drawable_03"));
                } else if (this.layoutType == 4) {
                    view.setBackgroundResource(SdkUtils.getDrawableResId(this.activity, "union_keyboard_function_btn_drawable"));
                }
                this.uppercase = true;
            }
        } else if (i == this.numberId) {
            setContentView(this.numberLayout);
        } else if (i == this.symbolId) {
            if (this.symbolLayout != null) {
                setContentView(this.symbolLayout);
            }
        } else if (i == this.confirmId) {
            // The listener gets onConfirm before dismiss, which then also calls onDismiss with the
            // same text.
            if (this.listener != null) {
                this.listener.onConfirm(this.text);
            }
            dismiss();
        } else if (i == this.backspaceId) {
            // Removes the last entry of every parallel record, mask lists, typeCodes and text, so
            // they stay aligned; with empty text nothing changes but onDelete still fires.
            if (this.text.length() > 0) {
                List<Character> list = this.maskedKeys;
                list.remove(list.size() - 1);
                List<Character> list2 = this.randomKeys;
                list2.remove(list2.size() - 1);
                this.typeCodes = this.typeCodes.substring(0, this.typeCodes.length() - 1);
                this.text = this.text.substring(0, this.text.length() - 1);
                if (this.inputField != null) {
                    this.inputField.setText(this.text);
                    this.inputField.setSelection(this.text.length());
                } else {
                    this.target.updateText(this.text);
                }
            }
            if (this.listener != null) {
                this.listener.onDelete(this.text);
            }
        } else if (this.layoutType == 5 && i == this.titleIds[0]) {
            setContentView(this.numberLayout);
        } else if (this.layoutType == 5 && i == this.titleIds[1]) {
            showAlphabetLayout();
        } else if (this.layoutType == 5 && i == this.titleIds[2]) {
            if (this.symbolLayout != null) {
                setContentView(this.symbolLayout);
            }
        } else {
            // Digit and letter keys reach this branch, and their current label is typed, which
            // after shift or shuffling may differ from the key's ID.
            appendKey(((Button) view).getText().toString());
        }
        // The vibrator service is looked up by name on each tapped key when vibrateOnTap is set.
        if (this.vibrateOnTap) {
            ((Vibrator) this.activity.getSystemService("vibrator")).vibrate(50);
        }
        // Run after every click so the confirm key tracks whether any text has been typed.
        updateShiftHighlight();
    }

    /**
     * Sets window flags and a full-width bottom placement, then sizes every layout from the
     * display height.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // Each setFlags passes the same value as flag and mask, turning that flag on without
        // clearing others.
        window.setFlags(32, 32);
        window.setFlags(262144, 262144);
        window.setFlags(8192, 8192);
        setCancelable(true);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The keyboard spans the full width at the bottom.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        // Example for a 1920-pixel display: type 10 gets a 72-pixel title (1920 * 3 / 80) and
        // 600-pixel content (1920 * 5 / 16); other types get a 120-pixel title and the same
        // 600-pixel content.
        if (this.layoutType == 10) {
            adjustLayoutHeights((i * 3) / 80, (i * 5) / 16);
        } else {
            adjustLayoutHeights(i / 16, (i * 5) / 16);
        }
    }

    /**
     * A long press on backspace clears text, both mask lists and typeCodes together and reports
     * onClear; long presses on other views change nothing except the highlight refresh.
     */
    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == this.backspaceId) {
            this.maskedKeys.clear();
            this.randomKeys.clear();
            this.typeCodes = "";
            this.text = "";
            if (this.inputField != null) {
                this.inputField.setText("");
            } else {
                this.target.updateText("");
            }
            if (this.listener != null) {
                this.listener.onClear(this.text);
            }
        }
        updateShiftHighlight();
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Only touches with negative Y, above the dialog's bottom window, are examined, and only when
     * an EditText is bound; others pass straight to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches above the dialog dismiss it unless they hit the bound input field
        if (motionEvent.getY() < 0.0f) {
            if (this.inputField != null) {
                int[] location = {0, 0};
                this.inputField.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int bottom = this.inputField.getHeight() + top;
                int right = this.inputField.getWidth() + left;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The field's window rectangle is moved up by five eighths of the display height
                // before the hit test. Example: display 1920 gives 1200, so a field spanning 400
                // to 500 is matched by Y between -800 and -700; touches outside that box dismiss.
                int offset = (displayMetrics.heightPixels * 5) / 8;
                if (!(((float) left) < motionEvent.getX() && motionEvent.getX() < ((float) right) && ((float) (top - offset)) < motionEvent.getY() && motionEvent.getY() < ((float) (bottom - offset)))) {
                    dismiss();
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Switches by case-insensitive name to alphabetLayout, symbolLayout or numberLayout; unknown
     * names, a missing symbol layout and numeric-only dialogs are ignored.
     */
    public void switchLayout(String str) {
        if (this.numericOnly) {
            return;
        }
        if ("alphabetLayout".equalsIgnoreCase(str)) {
            setContentView(this.alphabetLayout);
        } else if ("symbolLayout".equalsIgnoreCase(str)) {
            if (this.symbolLayout != null) {
                setContentView(this.symbolLayout);
            }
        } else if ("numberLayout".equalsIgnoreCase(str)) {
            setContentView(this.numberLayout);
        }
    }

    /**
     * Each layout must contain both the title and content containers, and the content container's
     * parameters must be LinearLayout.LayoutParams or the cast fails.
     */
    public final void resizeLayout(ViewGroup viewGroup, int titleHeight, int contentHeight) {
        View titleView = viewGroup.findViewById(this.titleId);
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        layoutParams.height = titleHeight;
        titleView.setLayoutParams(layoutParams);
        View contentView = viewGroup.findViewById(this.contentId);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        contentParams.height = contentHeight;
        contentView.setLayoutParams(contentParams);
    }

    /**
     * Opens the dialog once per showing cycle: re-applies window sizing, schedules a one-time
     * scroll, resets to the alphabet page, reshuffles keys, then notifies the listener before the
     * dialog appears.
     */
    @Override
    public void show() {
        // Touch and focus listeners may call show repeatedly; this guard keeps the shuffle and
        // onShow from running twice.
        if (this.showing) {
            return;
        }
        this.showing = true;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = -1;
        layoutParams.height = -2;
        window.setAttributes(layoutParams);
        final View field = this.inputField;
        // Scroll the activity content so the bound view stays visible above the keyboard
        if (field == null && this.scrollOffset == 0) {
            // A KeyboardTarget is cast to View, which bindInput guarantees.
            final View targetView = (View) this.target;
            final Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
            final View activityContent = this.activity.getWindow().findViewById(android.R.id.content);
            final View dialogContent = findViewById(android.R.id.content);
            // height is the room below the bound view: display height minus the view's bottom
            // minus the activity content's top.
            final int height = (defaultDisplay.getHeight() - targetView.getBottom()) - activityContent.getTop();
            dialogContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs after the dialog is laid out. If the keyboard is taller than that room,
                    // the content scrolls so the view's bottom sits at mid-display. Example:
                    // display 1920, bottom 1500, top 0 leaves 420; a 700-pixel keyboard scrolls by
                    // 1500 - 960 = 540.
                    scrollOffset = dialogContent.getHeight() > height ? targetView.getBottom() - defaultDisplay.getHeight() / 2 : 0;
                    activityContent.setScrollY(scrollOffset);
                    // Removing the listener makes the measurement run once per show rather than on
                    // every later layout pass.
                    dialogContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else if (this.scrollOffset == 0) {
            final Display defaultDisplay2 = this.activity.getWindowManager().getDefaultDisplay();
            final View activityContent2 = this.activity.getWindow().findViewById(android.R.id.content);
            final View dialogContent2 = findViewById(android.R.id.content);
            final int height2 = (defaultDisplay2.getHeight() - field.getBottom()) - activityContent2.getTop();
            dialogContent2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    scrollOffset = dialogContent2.getHeight() > height2 ? field.getBottom() - defaultDisplay2.getHeight() / 2 : 0;
                    activityContent2.setScrollY(scrollOffset);
                    dialogContent2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // Each show starts on the alphabet page when one exists, whatever page was last visible;
        // numeric-only dialogs keep the number page.
        showAlphabetLayout();
        // SdkUtils.shuffleButtonTexts changes only labels, so key IDs stay fixed and onClick types
        // whatever label a key now shows.
        if (this.refreshDigits) {
            SdkUtils.shuffleButtonTexts(this.digitButtons);
        }
        if (!this.numericOnly && this.refreshLetters) {
            SdkUtils.shuffleButtonTexts(this.letterButtons);
        }
        // onShow receives the current text, which keeps its value from before the last dismiss.
        if (this.listener != null) {
            this.listener.onShow(this.text);
        }
        super.show();
    }

}
