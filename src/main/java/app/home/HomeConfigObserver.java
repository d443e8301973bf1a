package app.home;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.common.GrayscalePaints;

import b.p.p;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.HomeConfigItem;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public final class HomeConfigObserver implements p {
    public final HomeFragment fragment;

    public HomeConfigObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Object value) {
        HomeFragment fragment = this.fragment;
        HomeConfigItem configItem = (HomeConfigItem) value;
        int index = HomeFragment.DEFAULT_INDEX;

        // With a config, the remote background loads and grayscale follows the flag. Without one,
        // grayscale is always removed and a local image loads under a version and night-mode
        // signature.
        if (configItem != null) {
            d.c.a.g_2 builder;
            d.c.a.g_2 builderT1;
            builder = d.c.a.b_2
                    .g(fragment.requireActivity())
                    .k(configItem.getHomeBackgroundUrl());

            builderT1 = (d.c.a.g_2) builder.k(R.drawable.home_header_bg_normal);
            //下面这个view防止图片url失败
            ((d.c.a.g_2) builderT1.g(R.drawable.home_header_bg_normal)).A(fragment.headerBackground);
            if (configItem.isGrayPage()) {
                View rooView = fragment.rootView;
                Paint pain = GrayscalePaints.grayscalePaint;
                if (rooView != null) {
                    // Layer type 2 is View.LAYER_TYPE_HARDWARE. The whole root view is drawn
                    // through the grayscale paint.
                    rooView.setLayerType(2, GrayscalePaints.grayscalePaint);
                }
            } else {
                View rooView = fragment.rootView;
                Paint paint = GrayscalePaints.grayscalePaint;
                if (rooView != null) {
                    // Type 0 (LAYER_TYPE_NONE) drops the layer, so an earlier gray mode does not
                    // persist. A null root view is skipped.
                    rooView.setLayerType(0, null);
                }
            }
        } else {
            View rooView = fragment.rootView;
            Paint paint = GrayscalePaints.grayscalePaint;
            if (rooView != null) {
                rooView.setLayerType(0, null);
            }

            // 无配置时加载本地默认背景，按应用版本和夜间模式生成缓存签名
            d.c.a.h_2 requestManager = d.c.a.b_2.g(fragment.requireActivity());
            Integer resourceId = R.drawable.home_header_bg_normal;
            Objects.requireNonNull(requestManager);
            d.c.a.g_2 builder = new d.c.a.g_2<>(requestManager.b_4, requestManager, Drawable.class, requestManager.c);
            d.c.a.g_2 builderT1 = builder.C(resourceId);
            Context context = builder.A;
            int signatureValue = d.c.a.q.a_2.b;
            ConcurrentMap<String, d.c.a.l.g_2> keyMap = d.c.a.q.b_2.a;

            // Keeps only the night bits (UI_MODE_NIGHT_MASK). For example, 0x21 & 0x30 = 0x20
            // means night on, and 0x11 gives 0x10 for night off.
            int cacheKey = context.getResources().getConfiguration().uiMode & 0x30;
            String packageName = context.getPackageName();
            d.c.a.l.g_2 versionKey = d.c.a.q.b_2.a.get(packageName);
            // The version part is computed once per package name and then reused from the shared
            // map.
            if (versionKey == null) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    context.getPackageName();
                }
                // If the package lookup fails, a random UUID is used instead of the version code.
                // It stays fixed for this process once it is stored.
                d.c.a.l.g_2 signature = new d.c.a.q.d_2(packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString());
                // putIfAbsent keeps the first value stored, so concurrent callers all use the same
                // instance.
                d.c.a.l.g_2 invalidateId = d.c.a.q.b_2.a.putIfAbsent(packageName, signature);
                versionKey = invalidateId == null ? signature : invalidateId;
            }

            // The key changes when either the app version or the night mode changes.
            d.c.a.q.a_2 resourceSignature = new d.c.a.q.a_2(cacheKey, versionKey);
            ((d.c.a.g_2) ((d.c.a.g_2) builderT1.a((d.c.a.p.e_2) new d.c.a.p.e_2().o(resourceSignature))
                    .k(R.drawable.home_header_bg_normal))
                    .g(R.drawable.home_header_bg_normal)).A(fragment.headerBackground);
        }
    }
}
