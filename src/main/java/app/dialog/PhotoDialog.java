package app.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * 头像来源选择框。MeActivity 为它留了 photoHelper 一个位置，但头像改由图片选择器（ImagePicker）选取，
 * 没有地方显示这个对话框
 */
public class PhotoDialog extends DialogFragment {
}
