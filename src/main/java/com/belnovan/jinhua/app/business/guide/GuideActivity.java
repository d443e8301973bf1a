/*
 * Guide screen that ignores the back key and supplies a pager adapter with a fixed three pages;
 * its pager is bound in GuideActivity_.
 */
package com.belnovan.jinhua.app.business.guide;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import b.k.d.e0;

public class GuideActivity extends AppCompatActivity {

    public ViewPager viewPager;

    @Override
    public void onBackPressed() {
        // 引导页不响应返回键
    }

    public class GuidePagerAdapter extends e0 {

        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed page count, whatever the fragment manager holds.
            return 3;
        }
    }
}
