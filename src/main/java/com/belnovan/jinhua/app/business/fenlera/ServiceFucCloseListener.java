/*
 * Consumes every close event of the service-function search box, so the SearchView skips its
 * default clear-and-collapse behaviour.
 */
package com.belnovan.jinhua.app.business.fenlera;

import androidx.appcompat.widget.SearchView;

public class ServiceFucCloseListener implements SearchView.OnCloseListener {

    public ServiceFucCloseListener(ServiceFucActivity mContext) {

    }

    @Override
    public boolean onClose() {
        return true;
    }
}
