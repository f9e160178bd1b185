/*
 * Connects a home-screen fragment's fields to the views in its inflated layout and later releases
 * them. The constructor takes the fragment and the root view of its layout, looks up each view by
 * its R.id constant and stores it in the matching fragment field. unbind() reverses this by
 * setting every one of those fields back to null and detaching the fragment from this object. The
 * required call order is to construct once per layout, then call unbind() at most once; a second
 * unbind() throws. All lookups are required, so a layout that lacks any listed id, or has the
 * wrong view type under it, makes construction throw.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.belvivio.app.R;
import com.belvivio.app.Utils.CustomWebView;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder so the owning fragment can keep this object and release all
 * bound views with one unbind() call when its view hierarchy goes away.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields are filled in. It stays non-null from the constructor until
     * unbind() runs, and null afterwards marks the bindings as cleared.
     */
    private HomeFragment target;

    /**
     * Expects source to be the root of the fragment's inflated layout, so that each id looked up
     * below lies somewhere under it. Lookups run top to bottom, so the first missing or mistyped
     * view is the one reported. Fields assigned before the failing line keep their values, because
     * nothing here rolls them back.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // Stored before any lookup so that unbind() has a target to clear. A thrown lookup still
        // leaves this object unreturned to the caller.
        this.target = target;

        // findRequiredViewAsType searches source for the id and throws IllegalStateException if
        // nothing is found. It then casts the result to the given class and throws if the view is
        // of another type. The quoted string names the field, so that error message identifies
        // which field could not be bound.
        target.rl_home_main = Utils.findRequiredViewAsType(source, R.id.rl_home_main, "field 'rl_home_main'", RelativeLayout.class);
        target.home_scroll = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'home_scroll'", ScrollView.class);
        target.txt_view_all_announcement = Utils.findRequiredViewAsType(source, R.id.txt_view_all_announcement, "field 'txt_view_all_announcement'", TextView.class);
        target.ln_dot_layout_announcement = Utils.findRequiredViewAsType(source, R.id.ln_dot_layout_announcement, "field 'ln_dot_layout_announcement'", LinearLayout.class);
        target.ln_announcement = Utils.findRequiredViewAsType(source, R.id.ln_announcement, "field 'ln_announcement'", LinearLayout.class);
        // The announcement pager is bound as androidx ViewPager2. A layout that used the older
        // ViewPager under this id would fail the type check here.
        target.viewPager_announcement = Utils.findRequiredViewAsType(source, R.id.viewPager_announcement, "field 'viewPager_announcement'", ViewPager2.class);
        target.fm_search = Utils.findRequiredViewAsType(source, R.id.fm_search, "field 'fm_search'", FrameLayout.class);
        // The search box must be an EditText or a subclass of it, because the cast check accepts
        // subclasses as well as the exact type.
        target.edit_home_search = Utils.findRequiredViewAsType(source, R.id.edit_home_search, "field 'edit_home_search'", EditText.class);
        // Field name and id need not match. The txt_date lookup on the next line reads
        // R.id.txt_home_date, and its quoted text still names txt_date, so errors cite the field.
        target.txt_client_name = Utils.findRequiredViewAsType(source, R.id.txt_client_name, "field 'txt_client_name'", TextView.class);
        // This lookup passes an R.id constant, as the other lookups do.
        target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_home_date, "field 'txt_date'", TextView.class);
        target.tv_member_list = Utils.findRequiredViewAsType(source, R.id.tv_member_list, "field 'tv_member_list'", TextView.class);
        target.rlt_tap_zoom = Utils.findRequiredViewAsType(source, R.id.rlt_tap_zoom, "field 'rlt_tap_zoom'", RelativeLayout.class);
        target.tv_tap_zoom = Utils.findRequiredViewAsType(source, R.id.tv_tap_zoom, "field 'tv_tap_zoom'", TextView.class);
        // Despite its name, frm_card_list is checked against RelativeLayout, not FrameLayout. The
        // layout must hold a RelativeLayout (or subclass) under this id.
        target.frm_card_list = Utils.findRequiredViewAsType(source, R.id.frm_card_list, "field 'frm_card_list'", RelativeLayout.class);
        target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
        target.img_card_front = Utils.findRequiredViewAsType(source, R.id.img_card_front, "field 'img_card_front'", ImageView.class);
        target.rl_card_tap = Utils.findRequiredViewAsType(source, R.id.rl_card_tap, "field 'rl_card_tap'", RelativeLayout.class);
        target.rlt_card_back = Utils.findRequiredViewAsType(source, R.id.rlt_card_back, "field 'rlt_card_back'", RelativeLayout.class);
        target.img_card_back = Utils.findRequiredViewAsType(source, R.id.img_card_back, "field 'img_card_back'", ImageView.class);
        // The field is camel-case, but the id is R.id.layout_card_list. Renaming either side means
        // updating this line, because the lookup goes only by the id constant.
        target.layoutCardList = Utils.findRequiredViewAsType(source, R.id.layout_card_list, "field 'layoutCardList'", RelativeLayout.class);
        target.ln_fu_card = Utils.findRequiredViewAsType(source, R.id.ln_fu_card, "field 'ln_fu_card'", LinearLayout.class);

        target.txt_company_name = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'txt_company_name'", TextView.class);
        target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
        target.txt_patient_name = Utils.findRequiredViewAsType(source, R.id.txt_patient_name, "field 'txt_patient_name'", TextView.class);
        target.tv_patient_id = Utils.findRequiredViewAsType(source, R.id.tv_patient_id, "field 'tv_patient_id'", TextView.class);
        target.txt_patient_id = Utils.findRequiredViewAsType(source, R.id.txt_patient_id, "field 'txt_patient_id'", TextView.class);
        target.tx_card_remark = Utils.findRequiredViewAsType(source, R.id.tx_card_remark, "field 'tx_card_remark'", TextView.class);
        target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
        // web_card is typed as the project's CustomWebView. A plain WebView under R.id.web_card
        // would fail the type check, so the layout must declare the custom class.
        target.web_card = Utils.findRequiredViewAsType(source, R.id.web_card, "field 'web_card'", CustomWebView.class);

        // The v_flip lookup that follows returns a plain View with no cast check. Any view type
        // under R.id.v_flip therefore passes, and only its absence throws.
        target.tv_tap_flip = Utils.findRequiredViewAsType(source, R.id.tv_tap_flip, "field 'tv_tap_flip'", TextView.class);
        // This lookup and default_card_layout's use Utils.b, which takes no class argument, unlike
        // every other field.
        target.v_flip = Utils.findRequiredView(source, R.id.v_flip, "field 'v_flip'");
        target.rlt_tap_flip = Utils.findRequiredViewAsType(source, R.id.rlt_tap_flip, "field 'rlt_tap_flip'", RelativeLayout.class);
        // rl_grid_lower is checked against LinearLayout even though its prefix differs. The cast
        // class here, not the name, decides which layout type is required.
        target.rl_grid_lower = Utils.findRequiredViewAsType(source, R.id.rl_grid_lower, "field 'rl_grid_lower'", LinearLayout.class);
        target.ll_row_grid_1 = Utils.findRequiredViewAsType(source, R.id.ll_row_grid_1, "field 'll_row_grid_1'", LinearLayout.class);
        target.ll_row_grid_2 = Utils.findRequiredViewAsType(source, R.id.ll_row_grid_2, "field 'll_row_grid_2'", LinearLayout.class);
        target.ll_row_grid_3 = Utils.findRequiredViewAsType(source, R.id.ll_row_grid_3, "field 'll_row_grid_3'", LinearLayout.class);
        target.ll_row_grid_4 = Utils.findRequiredViewAsType(source, R.id.ll_row_grid_4, "field 'll_row_grid_4'", LinearLayout.class);
        target.ll_row_grid_5 = Utils.findRequiredViewAsType(source, R.id.ll_row_grid_5, "field 'll_row_grid_5'", LinearLayout.class);
        // ll_row_grid_over and fl_over_flow are separate lookups of different types (LinearLayout
        // and FrameLayout), so each id must exist on its own in the layout.
        target.ll_row_grid_over = Utils.findRequiredViewAsType(source, R.id.ll_row_grid_over, "field 'll_row_grid_over'", LinearLayout.class);

        target.fl_over_flow = Utils.findRequiredViewAsType(source, R.id.fl_over_flow, "field 'fl_over_flow'", FrameLayout.class);

        // The ll_sub_* containers and their ll_sub_grid_* children are each looked up directly
        // from source rather than from their parent. Moving a child to another parent in the
        // layout therefore needs no change here, as long as it stays under source.
        target.ll_sub_1 = Utils.findRequiredViewAsType(source, R.id.ll_sub_1, "field 'll_sub_1'", LinearLayout.class);
        target.ll_sub_grid_1 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_1, "field 'll_sub_grid_1'", LinearLayout.class);
        target.ll_sub_grid_2 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_2, "field 'll_sub_grid_2'", LinearLayout.class);

        // The grid numbers in this run are not consecutive (3, 6, 8, then 9 below). Each is an
        // independent required id, and none is derived from another.
        target.ll_sub_grid_3 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_3, "field 'll_sub_grid_3'", LinearLayout.class);
        target.ll_sub_grid_6 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_6, "field 'll_sub_grid_6'", LinearLayout.class);
        target.ll_sub_grid_8 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_8, "field 'll_sub_grid_8'", LinearLayout.class);

        target.ll_sub_grid_9 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_9, "field 'll_sub_grid_9'", LinearLayout.class);
        target.ll_sub_2 = Utils.findRequiredViewAsType(source, R.id.ll_sub_2, "field 'll_sub_2'", LinearLayout.class);
        target.ll_sub_grid_4 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_4, "field 'll_sub_grid_4'", LinearLayout.class);
        target.ll_sub_grid_5 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_5, "field 'll_sub_grid_5'", LinearLayout.class);


        // Each of the groups ll_sub_3, ll_sub_4 and ll_sub_5 binds one container and two children,
        // all checked as LinearLayout.
        target.ll_sub_3 = Utils.findRequiredViewAsType(source, R.id.ll_sub_3, "field 'll_sub_3'", LinearLayout.class);
        target.ll_sub_grid_3_1 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_3_1, "field 'll_sub_grid_3_1'", LinearLayout.class);
        target.ll_sub_grid_3_2 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_3_2, "field 'll_sub_grid_3_2'", LinearLayout.class);

        target.ll_sub_4 = Utils.findRequiredViewAsType(source, R.id.ll_sub_4, "field 'll_sub_4'", LinearLayout.class);
        target.ll_sub_grid_4_1 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_4_1, "field 'll_sub_grid_4_1'", LinearLayout.class);
        target.ll_sub_grid_4_2 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_4_2, "field 'll_sub_grid_4_2'", LinearLayout.class);

        target.ll_sub_5 = Utils.findRequiredViewAsType(source, R.id.ll_sub_5, "field 'll_sub_5'", LinearLayout.class);
        target.ll_sub_grid_5_1 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_5_1, "field 'll_sub_grid_5_1'", LinearLayout.class);
        target.ll_sub_grid_5_2 = Utils.findRequiredViewAsType(source, R.id.ll_sub_grid_5_2, "field 'll_sub_grid_5_2'", LinearLayout.class);

        // The img_up1 to img_up5 fields are cast to LinearLayout, not ImageView. Putting an
        // ImageView under these ids would make construction throw.
        target.img_up1 = Utils.findRequiredViewAsType(source, R.id.img_up1, "field 'img_up1'", LinearLayout.class);
        target.img_up2 = Utils.findRequiredViewAsType(source, R.id.img_up2, "field 'img_up2'", LinearLayout.class);
        target.img_up3 = Utils.findRequiredViewAsType(source, R.id.img_up3, "field 'img_up3'", LinearLayout.class);
        target.img_up4 = Utils.findRequiredViewAsType(source, R.id.img_up4, "field 'img_up4'", LinearLayout.class);
        target.img_up5 = Utils.findRequiredViewAsType(source, R.id.img_up5, "field 'img_up5'", LinearLayout.class);

        // In contrast with img_up*, the img_row_grid_1 to img_row_grid_5 fields must be ImageView
        // instances.
        target.img_row_grid_1 = Utils.findRequiredViewAsType(source, R.id.img_row_grid_1, "field 'img_row_grid_1'", ImageView.class);
        target.img_row_grid_2 = Utils.findRequiredViewAsType(source, R.id.img_row_grid_2, "field 'img_row_grid_2'", ImageView.class);
        target.img_row_grid_3 = Utils.findRequiredViewAsType(source, R.id.img_row_grid_3, "field 'img_row_grid_3'", ImageView.class);
        target.img_row_grid_4 = Utils.findRequiredViewAsType(source, R.id.img_row_grid_4, "field 'img_row_grid_4'", ImageView.class);
        target.img_row_grid_5 = Utils.findRequiredViewAsType(source, R.id.img_row_grid_5, "field 'img_row_grid_5'", ImageView.class);

        // ln_copyright and txt_copyright are a LinearLayout and a TextView looked up by separate
        // ids.
        target.ln_copyright = Utils.findRequiredViewAsType(source, R.id.ln_copyright, "field 'ln_copyright'", LinearLayout.class);
        target.txt_copyright = Utils.findRequiredViewAsType(source, R.id.txt_copyright, "field 'txt_copyright'", TextView.class);

        // findRequiredView returns View without checking a type. The assignment compiles only if
        // default_card_layout is declared as View, so any view type in the layout is accepted.
        target.default_card_layout = Utils.findRequiredView(source, R.id.default_card_layout, "field 'default_card_layout'");
        // The HK group binds one LinearLayout container and three TextViews, all required.
        target.ln_wtwfwd_card_hk = Utils.findRequiredViewAsType(source, R.id.ln_wtwfwd_card_hk, "field 'ln_wtwfwd_card_hk'", LinearLayout.class);
        target.lblHKName = Utils.findRequiredViewAsType(source, R.id.lblHKName, "field 'lblHKName'", TextView.class);
        target.lblHKCompany = Utils.findRequiredViewAsType(source, R.id.lblHKCompany, "field 'lblHKCompany'", TextView.class);
        target.lblHKIDNumber = Utils.findRequiredViewAsType(source, R.id.lblHKIDNumber, "field 'lblHKIDNumber'", TextView.class);

        // The SG group binds one LinearLayout and nine TextViews, each looked up from source by
        // its own id.
        target.ln_wtwfwd_card_sg = Utils.findRequiredViewAsType(source, R.id.ln_wtwfwd_card_sg, "field 'ln_wtwfwd_card_sg'", LinearLayout.class);
        target.lblTextSGName = Utils.findRequiredViewAsType(source, R.id.lblTextSGName, "field 'lblTextSGName'", TextView.class);
        target.lblSGNameSep = Utils.findRequiredViewAsType(source, R.id.lblSGNameSep, "field 'lblSGNameSep'", TextView.class);
        target.lblSGName = Utils.findRequiredViewAsType(source, R.id.lblSGName, "field 'lblSGName'", TextView.class);
        target.lblTextSGCompany = Utils.findRequiredViewAsType(source, R.id.lblTextSGCompany, "field 'lblTextSGCompany'", TextView.class);
        target.lblSGCompanySep = Utils.findRequiredViewAsType(source, R.id.lblSGCompanySep, "field 'lblSGCompanySep'", TextView.class);
        target.lblSGCompany = Utils.findRequiredViewAsType(source, R.id.lblSGCompany, "field 'lblSGCompany'", TextView.class);
        target.lblTextSGIDNumber = Utils.findRequiredViewAsType(source, R.id.lblTextSGIDNumber, "field 'lblTextSGIDNumber'", TextView.class);
        target.lblSGIDNumberSep = Utils.findRequiredViewAsType(source, R.id.lblSGIDNumberSep, "field 'lblSGIDNumberSep'", TextView.class);
        target.lblSGIDNumber = Utils.findRequiredViewAsType(source, R.id.lblSGIDNumber, "field 'lblSGIDNumber'", TextView.class);

        // The philipines group mirrors the SG group with one LinearLayout and nine TextViews. The
        // ids keep the spelling used in R.id, so they must match the layout exactly.
        target.ln_wtwfwd_card_philipines = Utils.findRequiredViewAsType(source, R.id.ln_wtwfwd_card_philipines, "field 'ln_wtwfwd_card_philipines'", LinearLayout.class);
        target.lblTextPhilipinesName = Utils.findRequiredViewAsType(source, R.id.lblTextPhilipinesName, "field 'lblTextPhilipinesName'", TextView.class);
        target.lblPhilipinesNameSep = Utils.findRequiredViewAsType(source, R.id.lblPhilipinesNameSep, "field 'lblPhilipinesNameSep'", TextView.class);
        target.lblPhilipinesName = Utils.findRequiredViewAsType(source, R.id.lblPhilipinesName, "field 'lblPhilipinesName'", TextView.class);
        target.lblTextPhilipinesCompany = Utils.findRequiredViewAsType(source, R.id.lblTextPhilipinesCompany, "field 'lblTextPhilipinesCompany'", TextView.class);
        target.lblPhilipinesCompanySep = Utils.findRequiredViewAsType(source, R.id.lblPhilipinesCompanySep, "field 'lblPhilipinesCompanySep'", TextView.class);
        target.lblPhilipinesCompany = Utils.findRequiredViewAsType(source, R.id.lblPhilipinesCompany, "field 'lblPhilipinesCompany'", TextView.class);
        target.lblTextPhilipinesIDNumber = Utils.findRequiredViewAsType(source, R.id.lblTextPhilipinesIDNumber, "field 'lblTextPhilipinesIDNumber'", TextView.class);
        target.lblPhilipinesIDNumberSep = Utils.findRequiredViewAsType(source, R.id.lblPhilipinesIDNumberSep, "field 'lblPhilipinesIDNumberSep'", TextView.class);
        target.lblPhilipinesIDNumber = Utils.findRequiredViewAsType(source, R.id.lblPhilipinesIDNumber, "field 'lblPhilipinesIDNumber'", TextView.class);

        // The malay group has one more TextView than the SG and philipines groups, lblMalayRemark,
        // for ten in all plus the container.
        target.ln_wtwfwd_card_malay = Utils.findRequiredViewAsType(source, R.id.ln_wtwfwd_card_malay, "field 'ln_wtwfwd_card_malay'", LinearLayout.class);
        target.lblTextMalayName = Utils.findRequiredViewAsType(source, R.id.lblTextMalayName, "field 'lblTextMalayName'", TextView.class);
        target.lblMalayNameSep = Utils.findRequiredViewAsType(source, R.id.lblMalayNameSep, "field 'lblMalayNameSep'", TextView.class);
        target.lblMalayName = Utils.findRequiredViewAsType(source, R.id.lblMalayName, "field 'lblMalayName'", TextView.class);
        target.lblTextMalayCompany = Utils.findRequiredViewAsType(source, R.id.lblTextMalayCompany, "field 'lblTextMalayCompany'", TextView.class);
        target.lblMalayCompanySep = Utils.findRequiredViewAsType(source, R.id.lblMalayCompanySep, "field 'lblMalayCompanySep'", TextView.class);
        target.lblMalayCompany = Utils.findRequiredViewAsType(source, R.id.lblMalayCompany, "field 'lblMalayCompany'", TextView.class);
        target.lblMalayRemark = Utils.findRequiredViewAsType(source, R.id.lblMalayRemark, "field 'lblMalayRemark'", TextView.class);
        target.lblTextMalayIDNumber = Utils.findRequiredViewAsType(source, R.id.lblTextMalayIDNumber, "field 'lblTextMalayIDNumber'", TextView.class);
        target.lblMalayIDNumberSep = Utils.findRequiredViewAsType(source, R.id.lblMalayIDNumberSep, "field 'lblMalayIDNumberSep'", TextView.class);
        target.lblMalayIDNumber = Utils.findRequiredViewAsType(source, R.id.lblMalayIDNumber, "field 'lblMalayIDNumber'", TextView.class);

        // Like txt_date, this lookup passes an R.id constant.
        target.btn_chatbot = Utils.findRequiredViewAsType(source, R.id.btn_chatbot, "field 'btn_chatbot'", ConstraintLayout.class);
        // iv_chatbot_icon is an ImageView looked up from source directly. It does not depend on
        // the btn_chatbot lookup before it.
        target.iv_chatbot_icon = Utils.findRequiredViewAsType(source, R.id.iv_chatbot_icon, "field 'iv_chatbot_icon'", ImageView.class);


    }

    /**
     * Meant to be called once, when the fragment's view is torn down. After it returns, the
     * fragment's view fields are null, so code that touches them later must check for null first.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so that the clearing below can still reach the fragment
        // after this.target is set to null.
        HomeFragment target = this.target;
        // A null target means unbind() already ran, so a second call fails fast with
        // IllegalStateException instead of doing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so that this object stops referencing the fragment.
        // Any later unbind() then hits the check above.
        this.target = null;

        // Each field assigned in the constructor is set to null here, so the fragment keeps no
        // references to views of a destroyed layout. A field added to the constructor needs a
        // matching line in this list.
        target.rl_home_main = null;
        target.home_scroll = null;
        target.txt_view_all_announcement = null;
        target.ln_dot_layout_announcement = null;
        target.ln_announcement = null;
        target.viewPager_announcement = null;
        target.fm_search = null;
        target.edit_home_search = null;
        target.txt_client_name = null;
        target.txt_date = null;
        target.tv_member_list = null;
        target.rlt_tap_zoom = null;
        target.tv_tap_zoom = null;
        target.frm_card_list = null;
        target.rl_card = null;
        target.img_card_front = null;
        target.rl_card_tap = null;
        target.rlt_card_back = null;
        target.img_card_back = null;
        target.layoutCardList = null;
        target.ln_fu_card = null;
        target.txt_company_name = null;
        target.tv_patient_name = null;
        target.txt_patient_name = null;
        target.tv_patient_id = null;
        target.txt_patient_id = null;
        target.tx_card_remark = null;
        target.txt_empty = null;
        target.web_card = null;
        target.tv_tap_flip = null;
        target.v_flip = null;
        target.rlt_tap_flip = null;
        target.rl_grid_lower = null;
        target.ll_row_grid_1 = null;
        target.ll_row_grid_2 = null;
        target.ll_row_grid_3 = null;
        target.ll_row_grid_4 = null;
        target.ll_row_grid_5 = null;
        target.ll_row_grid_over = null;
        target.fl_over_flow = null;

        // The ll_sub_* and ll_sub_grid_* fields are cleared in groups. The order of these
        // assignments has no effect, because each one only drops a single reference.
        target.ll_sub_1 = null;
        target.ll_sub_grid_1 = null;

        target.ll_sub_grid_2 = null;
        target.ll_sub_grid_3 = null;
        target.ll_sub_grid_6 = null;
        target.ll_sub_grid_8 = null;
        target.ll_sub_grid_9 = null;

        target.ll_sub_2 = null;
        target.ll_sub_grid_4 = null;
        target.ll_sub_grid_5 = null;

        target.ll_sub_3 = null;
        target.ll_sub_grid_3_1 = null;
        target.ll_sub_grid_3_2 = null;

        target.ll_sub_4 = null;
        target.ll_sub_grid_4_1 = null;
        target.ll_sub_grid_4_2 = null;

        target.ll_sub_5 = null;
        target.ll_sub_grid_5_1 = null;

        target.ll_sub_grid_5_2 = null;

        // The img_up* and img_row_grid_* fields are nulled just like the others, whatever view
        // type they were cast to when bound.
        target.img_up1 = null;
        target.img_up2 = null;
        target.img_up3 = null;
        target.img_up4 = null;
        target.img_up5 = null;

        target.img_row_grid_1 = null;
        target.img_row_grid_2 = null;
        target.img_row_grid_3 = null;
        target.img_row_grid_4 = null;
        target.img_row_grid_5 = null;

        target.ln_copyright = null;
        target.txt_copyright = null;

        // default_card_layout and v_flip were bound with Utils.b but are cleared the same way as the
        // typed fields.
        target.default_card_layout = null;
        // The four card groups are cleared field by field, container first and then its TextViews,
        // matching the sets bound in the constructor.
        target.ln_wtwfwd_card_hk = null;
        target.lblHKName = null;
        target.lblHKCompany = null;
        target.lblHKIDNumber = null;

        target.ln_wtwfwd_card_sg = null;
        target.lblTextSGName = null;
        target.lblSGNameSep = null;
        target.lblSGName = null;
        target.lblTextSGCompany = null;
        target.lblSGCompanySep = null;
        target.lblSGCompany = null;
        target.lblTextSGIDNumber = null;
        target.lblSGIDNumberSep = null;
        target.lblSGIDNumber = null;

        target.ln_wtwfwd_card_philipines = null;
        target.lblTextPhilipinesName = null;
        target.lblPhilipinesNameSep = null;
        target.lblPhilipinesName = null;
        target.lblTextPhilipinesCompany = null;
        target.lblPhilipinesCompanySep = null;
        target.lblPhilipinesCompany = null;
        target.lblTextPhilipinesIDNumber = null;
        target.lblPhilipinesIDNumberSep = null;
        target.lblPhilipinesIDNumber = null;

        target.ln_wtwfwd_card_malay = null;
        target.lblTextMalayName = null;
        target.lblMalayNameSep = null;
        target.lblMalayName = null;
        target.lblTextMalayCompany = null;
        target.lblMalayCompanySep = null;
        target.lblMalayCompany = null;
        target.lblMalayRemark = null;
        target.lblTextMalayIDNumber = null;
        target.lblMalayIDNumberSep = null;
        target.lblMalayIDNumber = null;

        // The chatbot fields are the last ones bound and the last ones cleared. After this, the
        // fragment holds none of the views this object bound.
        target.btn_chatbot = null;
        target.iv_chatbot_icon = null;
    }
}
