/*
 * Subclass of MallActivity that binds the layout views to the parent's fields and wires the back
 * and reload buttons. onCreate registers the JS bridge and makes this activity the view-change
 * listener of its own notifier. setContentView then notifies it, and onViewChanged looks up the
 * views, attaches the click handlers and calls initView. Until that setContentView call the view
 * fields stay null, so nothing that touches them may run earlier. Every setContentView variant
 * repeats the binding, which also runs initView again.
 */
package com.belnovan.jinhua.app.business.mall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.core.jsbridge.IBridgeImpl;
import com.belnovan.jinhua.app.core.jsbridge.JSBridge;
import com.just.agentweb.AgentWeb;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class MallActivity_
  extends MallActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds this activity as its listener; each setContentView override notifies it.
   */
  public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
  
  public MallActivity_()
  {
    new HashMap();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier localActivityInjector = this.viewBinder;
    // This notifier stands in while the listener is registered and is swapped back after
    // super.onCreate.
    OnViewChangedNotifier prevInjector = OnViewChangedNotifier.replaceNotifier(localActivityInjector);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The bridge is registered before the base onCreate runs, so it is ready before any base
    // setup.
    JSBridge.register("base", IBridgeImpl.class);
    IBridgeImpl.setBaseActivity(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(prevInjector);
    // Runs onViewChanged through the overridden setContentView, which binds the fields and then
    // calls initView.
    setContentView(R.layout.activity_browser_js_bridge);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // An id missing from the layout leaves the matching field null.
    this.contentLayout = ((RelativeLayout)hasViews.internalFindViewById(R.id.browser_content));
    this.errorLayout = ((RelativeLayout)hasViews.internalFindViewById(R.id.browser_content_error));
    this.closeLayout = ((LinearLayout)hasViews.internalFindViewById(R.id.linear_page_close));
    this.titleView = ((TextView)hasViews.internalFindViewById(R.id.tv_navigation_label));
    View backView = hasViews.internalFindViewById(R.id.do_back);
    View reloadView = hasViews.internalFindViewById(R.id.reload_btn);
    if (backView != null) {
      backView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          // back() returns false when there is no page to go back to, and then the screen closes.
          if (!MallActivity_.this.agentWeb.back()) {
            MallActivity_.this.finish();
          }
        }
      });
    }
    if (reloadView != null) {
      reloadView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View arg0)
        {
          // Reload resets injection and the error state, destroys the old web lifecycle, and
          // builds a new AgentWeb in the same parent with the same clients and url.
          MallActivity_.this.jsInjected = false;
          MallActivity_.this.contentLayout.setVisibility(View.VISIBLE);
          MallActivity_.this.errorLayout.setVisibility(View.GONE);
          if (MallActivity_.this.agentWeb != null) {
            MallActivity_.this.agentWeb.getWebLifeCycle().onDestroy();
          }
          MallActivity_.this.agentWeb = AgentWeb.with(MallActivity_.this).setAgentWebParent(MallActivity_.this.contentLayout, new RelativeLayout.LayoutParams(-1, -1)).useDefaultIndicator().setWebViewClient(MallActivity_.this.webClient).setWebChromeClient(MallActivity_.this.chromeClient).createAgentWeb().ready().go(MallActivity_.this.url);
          // These settings are applied only to instances built here, not to the one created in
          // initView.
          WebSettings webSettings =  MallActivity_.this.agentWeb.getAgentWebSettings().getWebSettings();
          webSettings.setDomStorageEnabled(true);
          webSettings.setAppCacheEnabled(true);//开启缓存
          webSettings.setDomStorageEnabled(true);
        }
      });
    }
    // Called last, so initView sees every bound field.
    initView();
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Notifying after each content change rebinds the fields to the new views.
    this.viewBinder.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewBinder.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewBinder.notifyViewChanged(this);
  }
}
