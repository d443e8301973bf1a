/*
 * Subclass of the browser bridge activity that binds its layout views and click handlers at
 * runtime and offers intent builders for launching it. onCreate installs its own view-change
 * notifier, registers itself and runs initData before the base onCreate, then restores the
 * previous notifier and sets the layout. Every setContentView overload notifies that notifier,
 * which calls onViewChanged to fill the view fields, attach the click listeners and finally call
 * initView. IntentBuilder_ chooses how to start the activity from whichever caller it was built
 * with.
 */
package com.melvitix.jhsmk.business.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.widget.TitleLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public final class BrowserJsBridgeActivity_ extends BrowserJsBridgeActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; it only reaches onViewChanged because init registers the listener
     * while this notifier is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-class object registry filled by putBean; getBean returns null for a class never put and
     * casts unchecked to the requested type.
     */
    private final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

    private void init(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initData();
    }

    public static IntentBuilder_ intent(Context c) {
        return new IntentBuilder_(c);
    }

    public <T> T getBean(Class<T> aClass) {
        return (T) beans.get(aClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the process-wide current notifier and returns the old one, so the
        // registration inside init lands on this instance's notifier rather than on whichever was
        // active before.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before the layout is set so activities created later do not register into this
        // one's notifier; setContentView notifies through the field, so it is unaffected.
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Setting the layout triggers notifyViewChanged, so onViewChanged and initView run only
        // after the base onCreate has completed.
        setContentView(R.layout.activity_browser_js_bridge);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // A missing id yields null, and the casts pass null through to the fields.
        browser_content = (RelativeLayout) view.internalFindViewById(R.id.browser_content);
        browser_content_error = (FrameLayout) view.internalFindViewById(R.id.browser_content_error);
        titleLayout = (TitleLayout) view.internalFindViewById(R.id.titleLayout);
        View reload_btn;
        View doBack = view.internalFindViewById(R.id.doBack);
        reload_btn = view.internalFindViewById(R.id.reload_btn);
        View label_text_right = view.internalFindViewById(R.id.label_text_right);
        View linear_page_close = view.internalFindViewById(R.id.linear_page_close);
        // Each listener is attached only when its view exists in the current layout, so a layout
        // without that button skips it.
        if (doBack != null) {
            doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BrowserJsBridgeActivity_.this.doBack();
                }
            });
        }

        if (reload_btn != null) {
            reload_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BrowserJsBridgeActivity_.this.reload_btn();
                }
            });
        }

        if (label_text_right != null) {
            label_text_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BrowserJsBridgeActivity_.this.label_text_right();
                }
            });
        }

        if (linear_page_close != null) {
            linear_page_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BrowserJsBridgeActivity_.this.linear_page_close();
                }
            });
        }
        // Called last so initView can rely on the view fields and listeners already being in
        // place.
        initView();
    }

    public <T> void putBean(Class<T> aClass, T bean) {
        beans.put(aClass, bean);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change rebinds views, reattaches listeners and reruns initView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        /**
         * At most one of the two fragment fields is set, depending on the constructor used; both
         * stay null for the Context constructor.
         */
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, BrowserJsBridgeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BrowserJsBridgeActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BrowserJsBridgeActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order: support fragment first (launch options not passed), then platform
            // fragment with options, then an Activity context via ActivityCompat; a plain Context
            // cannot receive results, so it falls back to startActivity and the request code is
            // dropped.
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, this.lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }
}
