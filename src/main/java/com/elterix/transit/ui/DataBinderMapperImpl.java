/*
 * Maps Android layout resource ids and view tags to the generated ViewDataBinding classes for 56
 * layouts, and maps binding-variable ids to their names. A static SparseIntArray turns each
 * R.layout id into a local number from 1 to 56. getDataBinder checks the root view's tag, splits
 * the local number into blocks of 50 and passes it to one of two switch methods. Each of those
 * compares the tag with the one string its layout expects before constructing the BindingImpl.
 * getLayoutId runs the reverse path through InnerLayoutIdLookup, convertBrIdToString reads
 * InnerBrLookup, and collectDependencies adds the androidx base-adapters mapper; every table is
 * filled once in a static initializer.
 */
package com.elterix.transit.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elterix.transit.ui.databinding.TransitFragmentCardBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentCardErrorTipsBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentCardInfoBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentCardMigrationBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentCardResultBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentCardTradeListBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentDeleteCardBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentDialogAdvertsBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentDialogCallPhoneBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentDialogCardRenewalBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentDialogConfirmBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentDialogInputIdentityBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentDialogLoadingBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentDialogPayDiscountBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentFaqBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentFeedbackBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentFeedbackCategoryBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentFeedbackDetailBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentFeedbackListBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentFeedbackResultBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentHtmlBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentInProcessBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentMaintenanceApplyRefundResultBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentMaintenanceBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentMaintenanceDetailBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentMaintenanceProgressBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentMineBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentNoCardBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentOrderDetailsBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentOrderListBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentPaymentBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentRechargeBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentRechargeResultBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentRefundBindingImpl;
import com.elterix.transit.ui.databinding.TransitFragmentServiceNetworkBindingImpl;
import com.elterix.transit.ui.databinding.TransitIncludeErrorNetworkRetryBindingImpl;
import com.elterix.transit.ui.databinding.TransitIncludeErrorServiceRetryBindingImpl;
import com.elterix.transit.ui.databinding.TransitIncludeInputNumberBindingImpl;
import com.elterix.transit.ui.databinding.TransitIncludeOrderDetailsPayInfoBindingImpl;
import com.elterix.transit.ui.databinding.TransitIncludeOrderDetailsRefundInfoBindingImpl;
import com.elterix.transit.ui.databinding.TransitIncludeOrderDetailsRenewalInfoBindingImpl;
import com.elterix.transit.ui.databinding.TransitIncludeTitleBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutCardFunctionItemBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutCardTradeListItemBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutFeedbackListItemBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutHelpListItemBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutLightToolbarBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutMaintenanceDetailBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutMaintenanceProgressBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutOrderListItemBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutPaychannelItemBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutRechargeAmountItemBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutRefundDetailsItemBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutServiceNetworkItemBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutServiceNetworkTitleItemBindingImpl;
import com.elterix.transit.ui.databinding.TransitLayoutTransitToolbarBindingImpl;

import app.util.text.helper.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lookup tables are static, so every instance of this mapper shares them. Creating an instance
 * does no work beyond the superclass, because the class declares no constructor and no instance
 * fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 56 with no gaps. Zero is never used because
     * SparseIntArray.get returns 0 for an id it does not hold, and getDataBinder treats any value
     * not above 0 as an unknown layout. The number also picks the dispatch method: values 1 to 50
     * go to internalGetViewDataBinding0 and 51 to 56 go to internalGetViewDataBinding1.
     */
    private static final int LAYOUT_TRANSITFRAGMENTCARD = 1;

    private static final int LAYOUT_TRANSITFRAGMENTCARDERRORTIPS = 2;

    /**
     * The constants follow the same order as the imports, the put calls below, the switch cases
     * and InnerLayoutIdLookup, which keeps the four lists easy to check side by side. The order
     * itself has no effect on any lookup.
     */
    private static final int LAYOUT_TRANSITFRAGMENTCARDINFO = 3;

    private static final int LAYOUT_TRANSITFRAGMENTCARDMIGRATION = 4;

    private static final int LAYOUT_TRANSITFRAGMENTCARDRESULT = 5;

    private static final int LAYOUT_TRANSITFRAGMENTCARDTRADELIST = 6;

    private static final int LAYOUT_TRANSITFRAGMENTDELETECARD = 7;

    private static final int LAYOUT_TRANSITFRAGMENTDIALOGADVERTS = 8;

    private static final int LAYOUT_TRANSITFRAGMENTDIALOGCALLPHONE = 9;

    private static final int LAYOUT_TRANSITFRAGMENTDIALOGCARDRENEWAL = 10;

    private static final int LAYOUT_TRANSITFRAGMENTDIALOGCONFIRM = 11;

    private static final int LAYOUT_TRANSITFRAGMENTDIALOGINPUTIDENTITY = 12;

    private static final int LAYOUT_TRANSITFRAGMENTDIALOGLOADING = 13;

    private static final int LAYOUT_TRANSITFRAGMENTDIALOGPAYDISCOUNT = 14;

    private static final int LAYOUT_TRANSITFRAGMENTFAQ = 15;

    private static final int LAYOUT_TRANSITFRAGMENTFEEDBACK = 16;

    private static final int LAYOUT_TRANSITFRAGMENTFEEDBACKCATEGORY = 17;

    private static final int LAYOUT_TRANSITFRAGMENTFEEDBACKDETAIL = 18;

    private static final int LAYOUT_TRANSITFRAGMENTFEEDBACKLIST = 19;

    private static final int LAYOUT_TRANSITFRAGMENTFEEDBACKRESULT = 20;

    private static final int LAYOUT_TRANSITFRAGMENTHTML = 21;

    private static final int LAYOUT_TRANSITFRAGMENTINPROCESS = 22;

    /**
     * Numbering follows the alphabetical order of the layout names, so
     * transit_fragment_maintenance gets 23 and comes before
     * transit_fragment_maintenance_apply_refund_result at 24, because a shorter shared prefix
     * sorts first.
     */
    private static final int LAYOUT_TRANSITFRAGMENTMAINTENANCE = 23;

    private static final int LAYOUT_TRANSITFRAGMENTMAINTENANCEAPPLYREFUNDRESULT = 24;

    private static final int LAYOUT_TRANSITFRAGMENTMAINTENANCEDETAIL = 25;

    private static final int LAYOUT_TRANSITFRAGMENTMAINTENANCEPROGRESS = 26;

    private static final int LAYOUT_TRANSITFRAGMENTMINE = 27;

    private static final int LAYOUT_TRANSITFRAGMENTNOCARD = 28;

    private static final int LAYOUT_TRANSITFRAGMENTORDERDETAILS = 29;

    private static final int LAYOUT_TRANSITFRAGMENTORDERLIST = 30;

    private static final int LAYOUT_TRANSITFRAGMENTPAYMENT = 31;

    private static final int LAYOUT_TRANSITFRAGMENTRECHARGE = 32;

    private static final int LAYOUT_TRANSITFRAGMENTRECHARGERESULT = 33;

    private static final int LAYOUT_TRANSITFRAGMENTREFUND = 34;

    private static final int LAYOUT_TRANSITFRAGMENTSERVICENETWORK = 35;

    /**
     * The include layouts (36 to 42) and the item and toolbar layouts (43 to 56) share one
     * numbering space with the fragment layouts. The split into blocks of 50 therefore falls
     * between two item layouts, 50 and 51, rather than along any grouping of the layouts.
     */
    private static final int LAYOUT_TRANSITINCLUDEERRORNETWORKRETRY = 36;

    private static final int LAYOUT_TRANSITINCLUDEERRORSERVICERETRY = 37;

    private static final int LAYOUT_TRANSITINCLUDEINPUTNUMBER = 38;

    private static final int LAYOUT_TRANSITINCLUDEORDERDETAILSPAYINFO = 39;

    private static final int LAYOUT_TRANSITINCLUDEORDERDETAILSREFUNDINFO = 40;

    private static final int LAYOUT_TRANSITINCLUDEORDERDETAILSRENEWALINFO = 41;

    private static final int LAYOUT_TRANSITINCLUDETITLE = 42;

    private static final int LAYOUT_TRANSITLAYOUTCARDFUNCTIONITEM = 43;

    private static final int LAYOUT_TRANSITLAYOUTCARDTRADELISTITEM = 44;

    private static final int LAYOUT_TRANSITLAYOUTFEEDBACKLISTITEM = 45;

    private static final int LAYOUT_TRANSITLAYOUTHELPLISTITEM = 46;

    private static final int LAYOUT_TRANSITLAYOUTLIGHTTOOLBAR = 47;

    private static final int LAYOUT_TRANSITLAYOUTMAINTENANCEDETAIL = 48;

    private static final int LAYOUT_TRANSITLAYOUTMAINTENANCEPROGRESS = 49;

    /**
     * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0. The
     * next constant, 51, gives (51 - 1) / 50 = 1 and moves to the second method.
     */
    private static final int LAYOUT_TRANSITLAYOUTORDERLISTITEM = 50;

    /**
     * Values 51 to 56 belong to internalGetViewDataBinding1. A constant appended after 56 needs a
     * case there as well, or getDataBinder passes its tag check and still returns null for that
     * layout.
     */
    private static final int LAYOUT_TRANSITLAYOUTPAYCHANNELITEM = 51;

    private static final int LAYOUT_TRANSITLAYOUTRECHARGEAMOUNTITEM = 52;

    private static final int LAYOUT_TRANSITLAYOUTREFUNDDETAILSITEM = 53;

    private static final int LAYOUT_TRANSITLAYOUTSERVICENETWORKITEM = 54;

    private static final int LAYOUT_TRANSITLAYOUTSERVICENETWORKTITLEITEM = 55;

    /**
     * The highest local number, 56, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
     * and InnerLayoutIdLookup.sKeys. Those capacities only size the tables, which grow as needed,
     * so adding a layout past 56 does not depend on changing them.
     */
    private static final int LAYOUT_TRANSITLAYOUTTRANSITTOOLBAR = 56;

    /**
     * Translates an R.layout resource id, whose value comes from the R class, into the small local
     * number used by the switches. SparseIntArray keeps its keys sorted and finds them by binary
     * search, so the order of the put calls below does not matter.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

    static {
        // Each put pairs one layout resource with its local constant. Every layout listed here
        // needs a case in one of the two dispatch methods and a tag entry in InnerLayoutIdLookup.
        // A layout put here without a case makes getDataBinder return null for it, even though its
        // view carries the right tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_card, LAYOUT_TRANSITFRAGMENTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_card_error_tips, LAYOUT_TRANSITFRAGMENTCARDERRORTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_card_info, LAYOUT_TRANSITFRAGMENTCARDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_card_migration, LAYOUT_TRANSITFRAGMENTCARDMIGRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_card_result, LAYOUT_TRANSITFRAGMENTCARDRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_card_trade_list, LAYOUT_TRANSITFRAGMENTCARDTRADELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_delete_card, LAYOUT_TRANSITFRAGMENTDELETECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_dialog_adverts, LAYOUT_TRANSITFRAGMENTDIALOGADVERTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_dialog_call_phone, LAYOUT_TRANSITFRAGMENTDIALOGCALLPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_dialog_card_renewal, LAYOUT_TRANSITFRAGMENTDIALOGCARDRENEWAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_dialog_confirm, LAYOUT_TRANSITFRAGMENTDIALOGCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_dialog_input_identity, LAYOUT_TRANSITFRAGMENTDIALOGINPUTIDENTITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_dialog_loading, LAYOUT_TRANSITFRAGMENTDIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_dialog_pay_discount, LAYOUT_TRANSITFRAGMENTDIALOGPAYDISCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_faq, LAYOUT_TRANSITFRAGMENTFAQ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_feedback, LAYOUT_TRANSITFRAGMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_feedback_category, LAYOUT_TRANSITFRAGMENTFEEDBACKCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_feedback_detail, LAYOUT_TRANSITFRAGMENTFEEDBACKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_feedback_list, LAYOUT_TRANSITFRAGMENTFEEDBACKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_feedback_result, LAYOUT_TRANSITFRAGMENTFEEDBACKRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_html, LAYOUT_TRANSITFRAGMENTHTML);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_in_process, LAYOUT_TRANSITFRAGMENTINPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_maintenance, LAYOUT_TRANSITFRAGMENTMAINTENANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_maintenance_apply_refund_result, LAYOUT_TRANSITFRAGMENTMAINTENANCEAPPLYREFUNDRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_maintenance_detail, LAYOUT_TRANSITFRAGMENTMAINTENANCEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_maintenance_progress, LAYOUT_TRANSITFRAGMENTMAINTENANCEPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_mine, LAYOUT_TRANSITFRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_no_card, LAYOUT_TRANSITFRAGMENTNOCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_order_details, LAYOUT_TRANSITFRAGMENTORDERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_order_list, LAYOUT_TRANSITFRAGMENTORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_payment, LAYOUT_TRANSITFRAGMENTPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_recharge, LAYOUT_TRANSITFRAGMENTRECHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_recharge_result, LAYOUT_TRANSITFRAGMENTRECHARGERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_refund, LAYOUT_TRANSITFRAGMENTREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_fragment_service_network, LAYOUT_TRANSITFRAGMENTSERVICENETWORK);
        // Include layouts are registered exactly like screen layouts. Nothing in this mapper
        // treats them differently; they go through the same tag check and the same construction
        // path.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_include_error_network_retry, LAYOUT_TRANSITINCLUDEERRORNETWORKRETRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_include_error_service_retry, LAYOUT_TRANSITINCLUDEERRORSERVICERETRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_include_input_number, LAYOUT_TRANSITINCLUDEINPUTNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_include_order_details_pay_info, LAYOUT_TRANSITINCLUDEORDERDETAILSPAYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_include_order_details_refund_info, LAYOUT_TRANSITINCLUDEORDERDETAILSREFUNDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_include_order_details_renewal_info, LAYOUT_TRANSITINCLUDEORDERDETAILSRENEWALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_include_title, LAYOUT_TRANSITINCLUDETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_card_function_item, LAYOUT_TRANSITLAYOUTCARDFUNCTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_card_trade_list_item, LAYOUT_TRANSITLAYOUTCARDTRADELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_feedback_list_item, LAYOUT_TRANSITLAYOUTFEEDBACKLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_help_list_item, LAYOUT_TRANSITLAYOUTHELPLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_light_toolbar, LAYOUT_TRANSITLAYOUTLIGHTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_maintenance_detail, LAYOUT_TRANSITLAYOUTMAINTENANCEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_maintenance_progress, LAYOUT_TRANSITLAYOUTMAINTENANCEPROGRESS);
        // This entry and the next form the boundary between the two dispatch blocks.
        // transit_layout_order_list_item maps to 50 and is served by the first method, and
        // transit_layout_paychannel_item maps to 51 and is served by the second.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_order_list_item, LAYOUT_TRANSITLAYOUTORDERLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_paychannel_item, LAYOUT_TRANSITLAYOUTPAYCHANNELITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_recharge_amount_item, LAYOUT_TRANSITLAYOUTRECHARGEAMOUNTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_refund_details_item, LAYOUT_TRANSITLAYOUTREFUNDDETAILSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_service_network_item, LAYOUT_TRANSITLAYOUTSERVICENETWORKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_service_network_title_item, LAYOUT_TRANSITLAYOUTSERVICENETWORKTITLEITEM);
        // This is the last entry, local number 56, which (56 - 1) / 50 = 1 routes to
        // internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transit_layout_transit_toolbar, LAYOUT_TRANSITLAYOUTTRANSITTOOLBAR);
    }

    /**
     * Creates the binding for a single root view. It returns null when layoutId is not in this
     * mapper's table. For a known layout it throws if the view has no tag or has a tag other than
     * the one that layout expects, so a view tagged for a different layout is never bound with
     * this layout's class.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id that is not in the table yields 0 from SparseIntArray.get, so an unknown layout
        // goes straight to the final return null without the view being read at all.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // The check is strictly positive because 0 marks an absent id. Only the constants 1 to 56
        // are ever stored, so no negative value can appear here.
        if (localizedLayoutId > 0) {
            // The tag is read as a plain Object. Each case compares it with equals against a
            // String literal, so a tag that is not a String fails that comparison and leads to an
            // IllegalArgumentException rather than a ClassCastException.
            final Object tag = view.getTag();
            if (tag == null) {
                // A missing tag raises a RuntimeException instead of returning null. This lets a
                // caller tell an untagged view apart from an unknown layout, which gives null.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in chunks of 50 per lookup method.
            switch ((localizedLayoutId - 1) / 50) {
                // Worked example: local number 50 gives (50 - 1) / 50 = 0 and lands here, and
                // local number 1 also gives 0. Subtracting 1 first is what keeps 50 in this block;
                // without it, 50 / 50 would be 1 and send it to the second method.
                case 0: {
                    // This returns whatever the first method produces: a new binding, an
                    // IllegalArgumentException for a wrong tag, or null for a number that has no
                    // case.
                    return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
                }
                // Local numbers 51 to 100 give 1, and only 51 to 56 exist; for example, 56 gives
                // (56 - 1) / 50 = 1. A quotient of 2 or more has no case, so the switch falls
                // through to the final return null.
                case 1: {
                    return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // This is reached for a layout id that is not in the table, and for any local number whose
        // block has no dispatch case.
        return null;
    }

    /**
     * Handles local numbers 1 to 50, and every one of them has a case below. Each case accepts
     * exactly one tag string and constructs the matching BindingImpl with the given component and
     * view. A known layout with any other tag throws IllegalArgumentException.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This tag string must equal the key that InnerLayoutIdLookup maps to
            // R.layout.transit_fragment_card. If the two drift apart, getLayoutId and this check
            // will disagree about the same view.
            case  LAYOUT_TRANSITFRAGMENTCARD: {
                // equals is called on the literal rather than on the tag, so the comparison stays
                // free of NullPointerException even apart from the null check already made in
                // getDataBinder.
                if ("layout/transit_fragment_card_0".equals(tag)) {
                    return new TransitFragmentCardBindingImpl(bindingComponent, view);
                }
                // The layout name and the received tag are both passed to StringUtils.concat for
                // the exception message, so the offending tag is shown next to the layout it
                // failed for.
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_card is invalid. Received: ", tag));
            }
            // Each remaining case has the same shape: an exact match on one tag, a new BindingImpl
            // for that layout, and otherwise an IllegalArgumentException naming the layout and the
            // received tag. No case returns null, so a known layout is either bound or rejected
            // with an exception.
            case  LAYOUT_TRANSITFRAGMENTCARDERRORTIPS: {
                if ("layout/transit_fragment_card_error_tips_0".equals(tag)) {
                    return new TransitFragmentCardErrorTipsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_card_error_tips is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTCARDINFO: {
                if ("layout/transit_fragment_card_info_0".equals(tag)) {
                    return new TransitFragmentCardInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_card_info is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTCARDMIGRATION: {
                if ("layout/transit_fragment_card_migration_0".equals(tag)) {
                    return new TransitFragmentCardMigrationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_card_migration is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTCARDRESULT: {
                if ("layout/transit_fragment_card_result_0".equals(tag)) {
                    return new TransitFragmentCardResultBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_card_result is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTCARDTRADELIST: {
                if ("layout/transit_fragment_card_trade_list_0".equals(tag)) {
                    return new TransitFragmentCardTradeListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_card_trade_list is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTDELETECARD: {
                if ("layout/transit_fragment_delete_card_0".equals(tag)) {
                    return new TransitFragmentDeleteCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_delete_card is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTDIALOGADVERTS: {
                if ("layout/transit_fragment_dialog_adverts_0".equals(tag)) {
                    return new TransitFragmentDialogAdvertsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_dialog_adverts is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTDIALOGCALLPHONE: {
                if ("layout/transit_fragment_dialog_call_phone_0".equals(tag)) {
                    return new TransitFragmentDialogCallPhoneBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_dialog_call_phone is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTDIALOGCARDRENEWAL: {
                if ("layout/transit_fragment_dialog_card_renewal_0".equals(tag)) {
                    return new TransitFragmentDialogCardRenewalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_dialog_card_renewal is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTDIALOGCONFIRM: {
                if ("layout/transit_fragment_dialog_confirm_0".equals(tag)) {
                    return new TransitFragmentDialogConfirmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_dialog_confirm is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTDIALOGINPUTIDENTITY: {
                if ("layout/transit_fragment_dialog_input_identity_0".equals(tag)) {
                    return new TransitFragmentDialogInputIdentityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_dialog_input_identity is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTDIALOGLOADING: {
                if ("layout/transit_fragment_dialog_loading_0".equals(tag)) {
                    return new TransitFragmentDialogLoadingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_dialog_loading is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTDIALOGPAYDISCOUNT: {
                if ("layout/transit_fragment_dialog_pay_discount_0".equals(tag)) {
                    return new TransitFragmentDialogPayDiscountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_dialog_pay_discount is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTFAQ: {
                if ("layout/transit_fragment_faq_0".equals(tag)) {
                    return new TransitFragmentFaqBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_faq is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTFEEDBACK: {
                if ("layout/transit_fragment_feedback_0".equals(tag)) {
                    return new TransitFragmentFeedbackBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_feedback is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTFEEDBACKCATEGORY: {
                if ("layout/transit_fragment_feedback_category_0".equals(tag)) {
                    return new TransitFragmentFeedbackCategoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_feedback_category is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTFEEDBACKDETAIL: {
                if ("layout/transit_fragment_feedback_detail_0".equals(tag)) {
                    return new TransitFragmentFeedbackDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_feedback_detail is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTFEEDBACKLIST: {
                if ("layout/transit_fragment_feedback_list_0".equals(tag)) {
                    return new TransitFragmentFeedbackListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_feedback_list is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTFEEDBACKRESULT: {
                if ("layout/transit_fragment_feedback_result_0".equals(tag)) {
                    return new TransitFragmentFeedbackResultBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_feedback_result is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTHTML: {
                if ("layout/transit_fragment_html_0".equals(tag)) {
                    return new TransitFragmentHtmlBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_html is invalid. Received: ", tag));
            }
            // The expected tag keeps the underscore-separated resource name,
            // transit_fragment_in_process, and not the run-together spelling of the constant. When
            // adding a layout, copy the resource name into the tag, not the constant name.
            case  LAYOUT_TRANSITFRAGMENTINPROCESS: {
                if ("layout/transit_fragment_in_process_0".equals(tag)) {
                    return new TransitFragmentInProcessBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_in_process is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTMAINTENANCE: {
                if ("layout/transit_fragment_maintenance_0".equals(tag)) {
                    return new TransitFragmentMaintenanceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_maintenance is invalid. Received: ", tag));
            }
            // This is the longest tag in the mapper. The whole string must match exactly,
            // including the layout/ prefix and the _0 suffix that every tag here carries.
            case  LAYOUT_TRANSITFRAGMENTMAINTENANCEAPPLYREFUNDRESULT: {
                if ("layout/transit_fragment_maintenance_apply_refund_result_0".equals(tag)) {
                    return new TransitFragmentMaintenanceApplyRefundResultBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_maintenance_apply_refund_result is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTMAINTENANCEDETAIL: {
                if ("layout/transit_fragment_maintenance_detail_0".equals(tag)) {
                    return new TransitFragmentMaintenanceDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_maintenance_detail is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTMAINTENANCEPROGRESS: {
                if ("layout/transit_fragment_maintenance_progress_0".equals(tag)) {
                    return new TransitFragmentMaintenanceProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_maintenance_progress is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTMINE: {
                if ("layout/transit_fragment_mine_0".equals(tag)) {
                    return new TransitFragmentMineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_mine is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTNOCARD: {
                if ("layout/transit_fragment_no_card_0".equals(tag)) {
                    return new TransitFragmentNoCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_no_card is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTORDERDETAILS: {
                if ("layout/transit_fragment_order_details_0".equals(tag)) {
                    return new TransitFragmentOrderDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_order_details is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTORDERLIST: {
                if ("layout/transit_fragment_order_list_0".equals(tag)) {
                    return new TransitFragmentOrderListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_order_list is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTPAYMENT: {
                if ("layout/transit_fragment_payment_0".equals(tag)) {
                    return new TransitFragmentPaymentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_payment is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTRECHARGE: {
                if ("layout/transit_fragment_recharge_0".equals(tag)) {
                    return new TransitFragmentRechargeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_recharge is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTRECHARGERESULT: {
                if ("layout/transit_fragment_recharge_result_0".equals(tag)) {
                    return new TransitFragmentRechargeResultBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_recharge_result is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTREFUND: {
                if ("layout/transit_fragment_refund_0".equals(tag)) {
                    return new TransitFragmentRefundBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_refund is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITFRAGMENTSERVICENETWORK: {
                if ("layout/transit_fragment_service_network_0".equals(tag)) {
                    return new TransitFragmentServiceNetworkBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_fragment_service_network is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITINCLUDEERRORNETWORKRETRY: {
                if ("layout/transit_include_error_network_retry_0".equals(tag)) {
                    return new TransitIncludeErrorNetworkRetryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_include_error_network_retry is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITINCLUDEERRORSERVICERETRY: {
                if ("layout/transit_include_error_service_retry_0".equals(tag)) {
                    return new TransitIncludeErrorServiceRetryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_include_error_service_retry is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITINCLUDEINPUTNUMBER: {
                if ("layout/transit_include_input_number_0".equals(tag)) {
                    return new TransitIncludeInputNumberBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_include_input_number is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITINCLUDEORDERDETAILSPAYINFO: {
                if ("layout/transit_include_order_details_pay_info_0".equals(tag)) {
                    return new TransitIncludeOrderDetailsPayInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_include_order_details_pay_info is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITINCLUDEORDERDETAILSREFUNDINFO: {
                if ("layout/transit_include_order_details_refund_info_0".equals(tag)) {
                    return new TransitIncludeOrderDetailsRefundInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_include_order_details_refund_info is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITINCLUDEORDERDETAILSRENEWALINFO: {
                if ("layout/transit_include_order_details_renewal_info_0".equals(tag)) {
                    return new TransitIncludeOrderDetailsRenewalInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_include_order_details_renewal_info is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITINCLUDETITLE: {
                if ("layout/transit_include_title_0".equals(tag)) {
                    return new TransitIncludeTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_include_title is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTCARDFUNCTIONITEM: {
                if ("layout/transit_layout_card_function_item_0".equals(tag)) {
                    return new TransitLayoutCardFunctionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_card_function_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTCARDTRADELISTITEM: {
                if ("layout/transit_layout_card_trade_list_item_0".equals(tag)) {
                    return new TransitLayoutCardTradeListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_card_trade_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTFEEDBACKLISTITEM: {
                if ("layout/transit_layout_feedback_list_item_0".equals(tag)) {
                    return new TransitLayoutFeedbackListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_feedback_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTHELPLISTITEM: {
                if ("layout/transit_layout_help_list_item_0".equals(tag)) {
                    return new TransitLayoutHelpListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_help_list_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTLIGHTTOOLBAR: {
                if ("layout/transit_layout_light_toolbar_0".equals(tag)) {
                    return new TransitLayoutLightToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_light_toolbar is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTMAINTENANCEDETAIL: {
                if ("layout/transit_layout_maintenance_detail_0".equals(tag)) {
                    return new TransitLayoutMaintenanceDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_maintenance_detail is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTMAINTENANCEPROGRESS: {
                if ("layout/transit_layout_maintenance_progress_0".equals(tag)) {
                    return new TransitLayoutMaintenanceProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_maintenance_progress is invalid. Received: ", tag));
            }
            // Local number 50 is the last value this method can receive from getDataBinder,
            // because 51 already yields a block index of 1.
            case  LAYOUT_TRANSITLAYOUTORDERLISTITEM: {
                if ("layout/transit_layout_order_list_item_0".equals(tag)) {
                    return new TransitLayoutOrderListItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_order_list_item is invalid. Received: ", tag));
            }
        }
        // This returns null only for a local number from 1 to 50 that has no case. Every constant
        // from 1 to 50 has one, so with the current tables it is reached only if a constant is
        // added without a matching case.
        return null;
    }

    /**
     * Handles local numbers 51 to 56, the second block of the split in getDataBinder. It follows
     * the same pattern as internalGetViewDataBinding0: one exact tag per layout, an
     * IllegalArgumentException for any other tag, and null for a number with no case.
     */
    private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Local number 51 is the first value whose (51 - 1) / 50 quotient is 1, so it is the
            // first case this method handles.
            case  LAYOUT_TRANSITLAYOUTPAYCHANNELITEM: {
                if ("layout/transit_layout_paychannel_item_0".equals(tag)) {
                    return new TransitLayoutPaychannelItemBindingImpl(bindingComponent, view);
                }
                // As in the first method, the message passed to StringUtils.concat carries the
                // layout name and the tag actually received.
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_paychannel_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTRECHARGEAMOUNTITEM: {
                if ("layout/transit_layout_recharge_amount_item_0".equals(tag)) {
                    return new TransitLayoutRechargeAmountItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_recharge_amount_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTREFUNDDETAILSITEM: {
                if ("layout/transit_layout_refund_details_item_0".equals(tag)) {
                    return new TransitLayoutRefundDetailsItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_refund_details_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTSERVICENETWORKITEM: {
                if ("layout/transit_layout_service_network_item_0".equals(tag)) {
                    return new TransitLayoutServiceNetworkItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_service_network_item is invalid. Received: ", tag));
            }
            case  LAYOUT_TRANSITLAYOUTSERVICENETWORKTITLEITEM: {
                if ("layout/transit_layout_service_network_title_item_0".equals(tag)) {
                    return new TransitLayoutServiceNetworkTitleItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_service_network_title_item is invalid. Received: ", tag));
            }
            // Local number 56 is the highest constant and the last case. A layout added after it
            // also needs its case in this method, as long as its number stays at or below 100.
            case  LAYOUT_TRANSITLAYOUTTRANSITTOOLBAR: {
                if ("layout/transit_layout_transit_toolbar_0".equals(tag)) {
                    return new TransitLayoutTransitToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(StringUtils.concat("The tag for transit_layout_transit_toolbar is invalid. Received: ", tag));
            }
        }
        // This is reached only if getDataBinder passes a number from 51 to 100 that has no case.
        // Every constant from 51 to 56 has one, so with the current tables this line is not
        // reached.
        return null;
    }

    /**
     * Overload for a layout whose root is given as several views. It returns null for a null or
     * empty array and for a layout not in the table. For a known layout it checks only that the
     * first view has a tag, throwing if it does not, and then returns null as well.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks run before views[0] is read, so a null or empty array returns
        // null instead of raising NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same table lookup as in the single-view overload. An unknown id gives 0,
        // which skips the tag check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected. The remaining views in the array are not
            // read by this method.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // As in the single-view overload, a known layout whose first view has no tag gets
                // a RuntimeException rather than null.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The reverse of the tag checks: turns a tag string into its R.layout id. A null tag and an
     * unlisted tag both give 0, so callers see a single not-found value instead of an exception.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, and unboxing that null into an int would
        // throw NullPointerException. The ternary maps null to 0 first. For example,
        // layout/transit_fragment_faq_0 returns R.layout.transit_fragment_faq, while
        // layout/transit_fragment_faq_1 returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name through InnerBrLookup. SparseArray.get returns
     * null for an id outside 0 to 41, so an unknown id yields null rather than an exception.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns a new list holding one newly created androidx base-adapters DataBinderMapperImpl.
     * Because both the list and the mapper are created on every call, callers never share either
     * object.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding-variable names keyed by id. Id 0 is _all, and ids 1 to 41 follow the alphabetical
     * order of the names. The capacity of 42 equals the number of entries put below.
     */
    public static class InnerBrLookup {
        /**
         * The capacity is only an initial size; the SparseArray grows if more ids are put. The
         * field is public, static and final, so the reference cannot change, but its contents are
         * open to any caller.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(42);
        static {
            // Id 0 holds the _all entry, so every named variable starts at 1 and the last one,
            // viewModel, is 41.
            sKeys.put(0, "_all");
            sKeys.put(1, "amount");
            sKeys.put(2, "cardConfigInfo");
            sKeys.put(3, "cardDetailsInfo");
            sKeys.put(4, "cardInfo");
            sKeys.put(5, "cardValidityPeriod");
            sKeys.put(6, "cardViewModel");
            sKeys.put(7, "config");
            sKeys.put(8, "detail");
            sKeys.put(9, "errorType");
            sKeys.put(10, "feedbackViewModel");
            sKeys.put(11, "finish");
            sKeys.put(12, "flag");
            sKeys.put(13, "fragment");
            sKeys.put(14, "fragmentNoCard");
            sKeys.put(15, "fragmentRecharge");
            sKeys.put(16, "info");
            sKeys.put(17, "isRefund");
            sKeys.put(18, "isShowRetry");
            sKeys.put(19, "maintenanceViewModel");
            sKeys.put(20, "order");
            sKeys.put(21, "orderNo");
            sKeys.put(22, "orderStatusDescribe");
            sKeys.put(23, "orderViewModel");
            sKeys.put(24, "processDescribe");
            sKeys.put(25, "processTitle");
            sKeys.put(26, "refundAmount");
            sKeys.put(27, "refundInfo");
            sKeys.put(28, "refundOrder");
            sKeys.put(29, "resultDescribe");
            sKeys.put(30, "resultTitle");
            sKeys.put(31, "showDecimal");
            sKeys.put(32, "showEmpower");
            sKeys.put(33, "showRefund");
            sKeys.put(34, "ticket");
            sKeys.put(35, "ticketRepair");
            sKeys.put(36, "ticketViewModel");
            sKeys.put(37, "tips");
            sKeys.put(38, "title");
            sKeys.put(39, "tradeRecord");
            sKeys.put(40, "tradeType");
            sKeys.put(41, "viewModel");
        }

        /**
         * The private constructor leaves the static table as the only way to use this class.
         */
        private InnerBrLookup() {}
    }

    /**
     * The tag-to-layout table read by getLayoutId. Each key is the exact string that one case in
     * the dispatch methods accepts, so changing a tag means changing it in both places.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Sized for 56 entries, one per local layout constant; the capacity argument only sets the
         * initial table size.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);
        static {
            // Keys follow the same alphabetical order as the constants. For a HashMap the order
            // has no effect; it only makes it easier to compare this table with the dispatch
            // cases.
            sKeys.put("layout/transit_fragment_card_0", R.layout.transit_fragment_card);
            sKeys.put("layout/transit_fragment_card_error_tips_0", R.layout.transit_fragment_card_error_tips);
            sKeys.put("layout/transit_fragment_card_info_0", R.layout.transit_fragment_card_info);
            sKeys.put("layout/transit_fragment_card_migration_0", R.layout.transit_fragment_card_migration);
            sKeys.put("layout/transit_fragment_card_result_0", R.layout.transit_fragment_card_result);
            sKeys.put("layout/transit_fragment_card_trade_list_0", R.layout.transit_fragment_card_trade_list);
            sKeys.put("layout/transit_fragment_delete_card_0", R.layout.transit_fragment_delete_card);
            sKeys.put("layout/transit_fragment_dialog_adverts_0", R.layout.transit_fragment_dialog_adverts);
            sKeys.put("layout/transit_fragment_dialog_call_phone_0", R.layout.transit_fragment_dialog_call_phone);
            sKeys.put("layout/transit_fragment_dialog_card_renewal_0", R.layout.transit_fragment_dialog_card_renewal);
            sKeys.put("layout/transit_fragment_dialog_confirm_0", R.layout.transit_fragment_dialog_confirm);
            sKeys.put("layout/transit_fragment_dialog_input_identity_0", R.layout.transit_fragment_dialog_input_identity);
            sKeys.put("layout/transit_fragment_dialog_loading_0", R.layout.transit_fragment_dialog_loading);
            sKeys.put("layout/transit_fragment_dialog_pay_discount_0", R.layout.transit_fragment_dialog_pay_discount);
            sKeys.put("layout/transit_fragment_faq_0", R.layout.transit_fragment_faq);
            sKeys.put("layout/transit_fragment_feedback_0", R.layout.transit_fragment_feedback);
            sKeys.put("layout/transit_fragment_feedback_category_0", R.layout.transit_fragment_feedback_category);
            sKeys.put("layout/transit_fragment_feedback_detail_0", R.layout.transit_fragment_feedback_detail);
            sKeys.put("layout/transit_fragment_feedback_list_0", R.layout.transit_fragment_feedback_list);
            sKeys.put("layout/transit_fragment_feedback_result_0", R.layout.transit_fragment_feedback_result);
            sKeys.put("layout/transit_fragment_html_0", R.layout.transit_fragment_html);
            sKeys.put("layout/transit_fragment_in_process_0", R.layout.transit_fragment_in_process);
            sKeys.put("layout/transit_fragment_maintenance_0", R.layout.transit_fragment_maintenance);
            sKeys.put("layout/transit_fragment_maintenance_apply_refund_result_0", R.layout.transit_fragment_maintenance_apply_refund_result);
            sKeys.put("layout/transit_fragment_maintenance_detail_0", R.layout.transit_fragment_maintenance_detail);
            sKeys.put("layout/transit_fragment_maintenance_progress_0", R.layout.transit_fragment_maintenance_progress);
            sKeys.put("layout/transit_fragment_mine_0", R.layout.transit_fragment_mine);
            sKeys.put("layout/transit_fragment_no_card_0", R.layout.transit_fragment_no_card);
            sKeys.put("layout/transit_fragment_order_details_0", R.layout.transit_fragment_order_details);
            sKeys.put("layout/transit_fragment_order_list_0", R.layout.transit_fragment_order_list);
            sKeys.put("layout/transit_fragment_payment_0", R.layout.transit_fragment_payment);
            sKeys.put("layout/transit_fragment_recharge_0", R.layout.transit_fragment_recharge);
            sKeys.put("layout/transit_fragment_recharge_result_0", R.layout.transit_fragment_recharge_result);
            sKeys.put("layout/transit_fragment_refund_0", R.layout.transit_fragment_refund);
            sKeys.put("layout/transit_fragment_service_network_0", R.layout.transit_fragment_service_network);
            sKeys.put("layout/transit_include_error_network_retry_0", R.layout.transit_include_error_network_retry);
            sKeys.put("layout/transit_include_error_service_retry_0", R.layout.transit_include_error_service_retry);
            sKeys.put("layout/transit_include_input_number_0", R.layout.transit_include_input_number);
            sKeys.put("layout/transit_include_order_details_pay_info_0", R.layout.transit_include_order_details_pay_info);
            sKeys.put("layout/transit_include_order_details_refund_info_0", R.layout.transit_include_order_details_refund_info);
            sKeys.put("layout/transit_include_order_details_renewal_info_0", R.layout.transit_include_order_details_renewal_info);
            sKeys.put("layout/transit_include_title_0", R.layout.transit_include_title);
            sKeys.put("layout/transit_layout_card_function_item_0", R.layout.transit_layout_card_function_item);
            sKeys.put("layout/transit_layout_card_trade_list_item_0", R.layout.transit_layout_card_trade_list_item);
            sKeys.put("layout/transit_layout_feedback_list_item_0", R.layout.transit_layout_feedback_list_item);
            sKeys.put("layout/transit_layout_help_list_item_0", R.layout.transit_layout_help_list_item);
            sKeys.put("layout/transit_layout_light_toolbar_0", R.layout.transit_layout_light_toolbar);
            sKeys.put("layout/transit_layout_maintenance_detail_0", R.layout.transit_layout_maintenance_detail);
            sKeys.put("layout/transit_layout_maintenance_progress_0", R.layout.transit_layout_maintenance_progress);
            sKeys.put("layout/transit_layout_order_list_item_0", R.layout.transit_layout_order_list_item);
            sKeys.put("layout/transit_layout_paychannel_item_0", R.layout.transit_layout_paychannel_item);
            sKeys.put("layout/transit_layout_recharge_amount_item_0", R.layout.transit_layout_recharge_amount_item);
            sKeys.put("layout/transit_layout_refund_details_item_0", R.layout.transit_layout_refund_details_item);
            sKeys.put("layout/transit_layout_service_network_item_0", R.layout.transit_layout_service_network_item);
            sKeys.put("layout/transit_layout_service_network_title_item_0", R.layout.transit_layout_service_network_title_item);
            // This is the last of the 56 entries. getLayoutId returns 0 for any tag that is not
            // listed here.
            sKeys.put("layout/transit_layout_transit_toolbar_0", R.layout.transit_layout_transit_toolbar);
        }

        /**
         * The private constructor means callers read sKeys directly and never create an instance.
         */
        private InnerLayoutIdLookup() {}
    }
}
