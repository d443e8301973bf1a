/*
 * Bottom sheet dialog that lists strings in a vertical RecyclerView and passes item clicks to a
 * SelectDialogListener bound to this dialog. showDialog attaches it to the top activity's fragment
 * manager. The framework then runs onAttach, which stores the context, and onCreate. Next comes
 * onCreateView, which turns the window into a full-width strip anchored to the bottom. Last is
 * onViewCreated, which builds the list from items using that stored context.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.melvitix.jhsmk.R;

import app.home.adapter.BottomListAdapter;
import app.manager.ActivityStack;

import java.util.List;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class ListBottomDialog extends androidx.fragment.app.DialogFragment {

    public RecyclerView recyclerView;

    public BottomListAdapter adapter;

    /**
     * Rows shown by the adapter. It stays null when the no-argument constructor is used, since
     * nothing else here assigns it.
     */
    public List<String> items;

    public Context context;

    public OnItemSelectListener listener;

    public ListBottomDialog() {

    }

    public ListBottomDialog(List<String> items) {
        this.items = items;
    }

    /**
     * Shows the dialog on the topmost activity, which must be an AppCompatActivity or the cast
     * throws ClassCastException. Nothing happens once that activity's state is saved, because
     * committing a show then would throw. Pending transactions are flushed first, so isAdded also
     * sees an earlier show that is still queued and a second call does not add the dialog twice.
     */
    public void showDialog() {

        FragmentManager supportFragmentManager = ((AppCompatActivity) ActivityStack.instance.getTopActivity()).getSupportFragmentManager();

        if (!supportFragmentManager.isStateSaved()) {
            supportFragmentManager.executePendingTransactions();
            if (!this.isAdded()) {
                this.show(supportFragmentManager, "dialog_tip");
            }
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(2, R.style.DialogTipStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.BottomToTopAnim;
            window.setAttributes(lp);

            // A ColorDrawable with no color is transparent, so only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable());
        }

        return inflater.inflate(R.layout.dialog_list_bottom, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        // The adapter reports clicks through SelectDialogListener, which keeps a reference back to
        // this dialog.
        adapter = new BottomListAdapter(items, new SelectDialogListener(this));
        recyclerView.setAdapter(adapter);
    }

    public interface OnItemSelectListener {
        void onItemSelected(int index, String item);
    }
}
