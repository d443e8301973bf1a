/*
 * Fills the home screen's five image slots from a banner list each time the list changes. Every
 * slot is hidden first. Then each non-null banner is routed by its order number, 1 to 5, to its
 * slot and handed to the fragment's loadBanner with a mipmap resource chosen for that slot.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.Banner;

import java.util.List;

public final class BannerListObserver implements androidx.lifecycle.Observer {
    public final HomeFragment owner;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = owner;
        // The list must not be null, because the loop below iterates it directly.
        List<Banner> banners = (List) obj;
    	ImageView linearLayout = homeFragment.homeActivity1;
    	ImageView linearLayout2 = homeFragment.homeActivity2;
    	ImageView linearLayout3 = homeFragment.homeActivity3;
    	ImageView linearLayout4 = homeFragment.homeActivity4;
    	ImageView linearLayout5 = homeFragment.homeActivity5;
    	// Empty slots take no layout space.
    	linearLayout.setVisibility(View.GONE);
    	linearLayout2.setVisibility(View.GONE);
    	linearLayout3.setVisibility(View.GONE);
    	linearLayout4.setVisibility(View.GONE);
    	linearLayout5.setVisibility(View.GONE);
    	// A banner whose order number is outside 1 to 5 is skipped, and its slot stays hidden. Two
    	// banners with the same number both go to that slot, in list order.
    	for (Banner banner : banners) {
    		if (banner != null) {
    			int orderNo = banner.getOrderNo();
    			if (orderNo != 1) {
    				if (orderNo != 2) {
    					if (orderNo != 3) {
    						if (orderNo != 4) {
    							if (orderNo == 5) {
    								homeFragment.loadBanner(banner, linearLayout5, R.mipmap.ic_home_gift_pack_3);
    							}
    						} else {
    							homeFragment.loadBanner(banner, linearLayout4, R.mipmap.ic_home_gift_pack_2);
    						}
    					} else {
    						homeFragment.loadBanner(banner, linearLayout3, R.mipmap.ic_home_gift_pack_1);
    					}
    				} else {
    					homeFragment.loadBanner(banner, linearLayout2, R.mipmap.ic_home_activity_2);
    				}
    			} else {
    				homeFragment.loadBanner(banner, linearLayout, R.mipmap.ic_home_activity_1);
    			}
    		}
    	}
    }

    public BannerListObserver(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }
}
