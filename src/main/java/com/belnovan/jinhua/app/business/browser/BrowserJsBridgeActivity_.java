/*
 * Adds to BrowserJsBridgeActivity the AndroidAnnotations wiring that binds layout views, attaches
 * click handlers and builds launch intents. onCreate installs its own view-change notifier, runs
 * initData through init_ before super.onCreate, restores the previous notifier, and then sets the
 * layout. Setting the layout fires onViewChanged, which fills the view fields, attaches listeners
 * to the views it finds and finally calls initView. So initData runs before any view exists and
 * initView runs after all views are bound. IntentBuilder_ starts the activity from a Context, a
 * framework Fragment or an androidx Fragment.
 */
package com.belnovan.jinhua.app.business.browser;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class BrowserJsBridgeActivity_
    extends BrowserJsBridgeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView overload so onViewChanged runs after every layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds beans stored by putBean; getBean returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps the static notifier so that registerOnViewChangedListener in init_ attaches this
        // activity to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires onViewChanged, which binds the views and
        // then calls initView.
        setContentView(R.layout.activity_browser_js_bridge);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before any view is looked up, so initData must not touch the view fields.
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Static entry points for building a launch intent from the three supported callers.
     */
    public static BrowserJsBridgeActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new BrowserJsBridgeActivity_ .IntentBuilder_(fragment);
    }

    public static BrowserJsBridgeActivity_ .IntentBuilder_ intent(Context context) {
        return new BrowserJsBridgeActivity_ .IntentBuilder_(context);
    }

    public static BrowserJsBridgeActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BrowserJsBridgeActivity_ .IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> name) {
        return ((T) beans_.get(name));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout leaves its field null; listeners below are attached only
        // to views that were found.
        browser_content = ((RelativeLayout) hasViews.internalFindViewById(R.id.browser_content));
        browser_content_error = ((RelativeLayout) hasViews.internalFindViewById(R.id.browser_content_error));
        tv_navigation_label = ((TextView) hasViews.internalFindViewById(R.id.tv_navigation_label));
        linear_page_close = ((LinearLayout) hasViews.internalFindViewById(R.id.linear_page_close));
        label_text_share = ((TextView) hasViews.internalFindViewById(R.id.label_text_share));
        // These two views are looked up only to attach click handlers and are not stored in
        // fields.
        View view_do_back = hasViews.internalFindViewById(R.id.do_back);
        View view_reload_btn = hasViews.internalFindViewById(R.id.reload_btn);
        if (label_text_share!= null) {
            label_text_share.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BrowserJsBridgeActivity_.this.label_text_share();
                }

            }
            );
        }
        if (view_do_back!= null) {
            view_do_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BrowserJsBridgeActivity_.this.do_back();
                }

            }
            );
        }
        if (view_reload_btn!= null) {
            view_reload_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BrowserJsBridgeActivity_.this.reload_btn();
                }

            }
            );
        }
        if (linear_page_close!= null) {
            linear_page_close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BrowserJsBridgeActivity_.this.linear_page_close();
                }

            }
            );
        }
        // Called last so initView sees all bound fields.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return super.findViewById(id);
    }

    public<T> void putBean(Class<T> name, T bean) {
        beans_.put(name, bean);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BrowserJsBridgeActivity_ .IntentBuilder_>
    {

        /**
         * At most one of these is set, depending on the constructor used.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BrowserJsBridgeActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), BrowserJsBridgeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BrowserJsBridgeActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The caller is chosen in this order: androidx fragment, framework fragment, Activity
            // context. A plain Context falls back to startActivity, so the request code is dropped
            // and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        activity.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned for follow-up calls such as transition setup on the starting context.
            return new PostActivityStarter(context);
        }

    }

}
