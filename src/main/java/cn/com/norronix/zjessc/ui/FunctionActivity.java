/*
 * Hosts one fragment whose class name travels in the intent extra "fragmentCls", which newIntent
 * writes and onCreate reads. onCreate builds a full-screen FrameLayout container, creates the
 * fragment by reflection with the intent extras as its arguments, and adds it under a fixed tag.
 * After recreation it reuses the fragment found by that tag. A weak reference to the hosted
 * fragment lets the activity forward activity results and back presses to it.
 */
package cn.com.norronix.zjessc.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.norronix.zjessc.R;
import cn.com.norronix.zjessc.tools.ActivityHelper;
import cn.com.norronix.zjessc.ui.base.BackPressInterceptor;
import cn.com.norronix.zjessc.ui.base.BaseActivity;

import java.lang.ref.WeakReference;

//功能Activity,所有子Fragment基于该Activity

public class FunctionActivity extends BaseActivity {

    /**
     * Stays null if fragment creation failed, so both forwarding methods check it before use.
     */
    private WeakReference<Fragment> fragmentRef;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentView = new FrameLayout(this);
        int containerViewId = R.id.zjEsscContainer;
        contentView.setId(containerViewId);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        String fragmentCls = getIntent().getStringExtra("fragmentCls");
        // The whole extras bundle, including "fragmentCls" itself, becomes the fragment's
        // arguments.
        Bundle bundle      = getIntent().getExtras();

        try {
            if (savedInstanceState != null) {
                // The fragment manager has already restored the fragment under its tag, so
                // returning early avoids stacking a second instance over it.
                Fragment restored = getSupportFragmentManager().findFragmentByTag("FunctionActivity");
                if (restored != null) {
                    fragmentRef = new WeakReference<>(restored);
                    return;
                }
            }
            // A null or unknown name, or a class without a public no-arg constructor, throws here;
            // the catch below then leaves the container empty.
            Class cls                   = Class.forName(fragmentCls);
            Fragment fragment           = (Fragment) cls.newInstance();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager   = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (containerViewId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            // This tag is the one the restore lookup above searches for.
            transaction.replace(containerViewId, fragment, "FunctionActivity");
            transaction.commit();
            fragmentRef                 = new WeakReference<>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the class name is stored, e.g. FooFragment.class becomes its fully qualified name;
     * extras added to the returned intent reach the fragment as arguments.
     */
    public static Intent newIntent(Context context, Class fragmentCls) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, FunctionActivity.class);
        bundle.putString("fragmentCls", fragmentCls.getName());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragmentRef != null && fragmentRef.get() != null)
            fragmentRef.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // A fragment implementing BackPressInterceptor consumes the press by returning true;
        // otherwise the activity unregisters from ActivityHelper and takes the default back
        // handling.
        if (fragmentRef!=null && fragmentRef.get() != null && fragmentRef.get() instanceof BackPressInterceptor
                && ((BackPressInterceptor)fragmentRef.get()).interceptBackPressed()){
            return;
        }
        ActivityHelper.getInstance().removeActivity(this);
        super.onBackPressed();
    }
}
