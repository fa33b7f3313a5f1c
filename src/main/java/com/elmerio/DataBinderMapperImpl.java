/*
 * Turns an inflated Android view into the generated ViewDataBinding for one of this module's
 * layouts, as a DataBinderMapper for the androidx data binding runtime. A static SparseIntArray
 * maps each R.layout resource id to a local number from 1 to 203. getDataBinder looks that number
 * up, requires the root view to carry a tag, and picks one of five groups by (number - 1) / 50.
 * Groups 0, 1 and 4 are switched inline, and groups 2 and 3 are handed to the two static helpers.
 * Every case builds its binding only when the tag equals that layout's exact "layout/<name>_0"
 * string and throws IllegalArgumentException otherwise; layouts missing from the table yield null,
 * and collectDependencies adds the library's base adapters mapper as a further source.
 */
package com.elmerio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

import app.databinding.SectionBankOfferBinding;
import app.databinding.SheetFragmentPaymentDisableBinding;
import app.databinding.SheetFragmentProductDetailsDigitalCardsBinding;
import app.databinding.SheetFragmentBranchDetailsBinding;
import app.databinding.CellWorkingHoursBinding;
import app.databinding.SectionColorPickerBinding;
import app.databinding.SectionCouponBinding;
import app.databinding.SectionCustomCategoriesFamousBrandsBinding;
import app.databinding.BannerBinding;
import app.databinding.SectionCardBinding;
import app.databinding.SectionCustomGategoriesGridBinding;
import app.databinding.SectionDateAndTimeBinding;
import app.databinding.SectionDelivaryProgressBinding;
import app.databinding.SectionHeaderLoyaltyBinding;
import app.databinding.SectionInfoProductOptionBinding;
import app.databinding.SectionItemInputFieldBinding;
import app.databinding.LogoutBinding;
import app.databinding.SectionLoyaltyPointsAndPrizesBinding;
import app.databinding.SectionLoyaltyTitleBinding;
import app.databinding.AccountBinding;
import app.databinding.SectionMapBinding;
import app.databinding.SectionProductDescriptionDefaultDesignBinding;
import app.databinding.SectionProductDescriptionNewDesignBinding;
import app.databinding.SectionProductGroupBinding;
import app.databinding.ProductOffersBinding;
import app.databinding.SectionRadioBinding;
import app.databinding.SectionUploadFileBinding;
import app.databinding.SheetFragmentAddCouponBinding;
import app.databinding.SheetFragmentBranchesBinding;
import app.databinding.SheetFragmentCancelOrderBinding;
import app.databinding.SheetFragmentColorSelectionBinding;
import app.databinding.SheetFragmentDeleteAccountBinding;
import app.databinding.WarningDialogBinding;
import app.databinding.PrizeExchangeBinding;
import app.databinding.SheetFragmentExchangePointsInfoBinding;
import app.databinding.SheetFragmentForceUpdateMobileBinding;
import app.databinding.ReviewBinding;
import app.databinding.SheetFragmentInstallmentsBinding;
import app.databinding.SheetFragmentLoyaltyProgramBinding;
import app.databinding.NotifyMeBinding;
import app.databinding.SheetFragmentOrderOptionsBinding;
import app.databinding.ProductGroupBinding;
import app.databinding.SheetFragmentProductOptionsBinding;
import app.databinding.SheetFragmentReportCommentBinding;
import app.databinding.SheetFragmentSelectGenderBinding;
import app.databinding.SheetFragmentSelectGiftMessagesBinding;
import app.databinding.SheetFragmentSelectLanguageBinding;
import app.databinding.SheetFragmentSelectOptionBinding;
import app.databinding.SheetFragmentSettingsCurrencyBinding;
import app.databinding.SheetFragmentSettingsOptionsBinding;
import app.databinding.SheetFragmentSizeGuideBinding;
import app.databinding.SheetFragmentSortingBinding;
import app.databinding.WarningDialogBinding2;
import app.databinding.SheetFragmentSpecialPriceSuccessBinding;
import app.databinding.BaseUploadImageBinding;
import app.databinding.BaseWriteNoteBinding;
import app.databinding.ViewBrandInfoBinding;
import app.databinding.ViewCartTotalBinding;
import app.databinding.ViewCartTotalHorizontalBinding;
import app.databinding.ViewCategoriesAndSearchBinding;
import app.databinding.ViewCategoriesHomePageBinding;
import app.databinding.ViewCustomBackgroundBottomTabsBinding;
import app.databinding.ViewCustomSearchBinding;
import app.databinding.ViewDeliveryTypeBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.ViewOfferDialogHeaderBinding;
import app.databinding.ViewOptionsBinding;
import app.databinding.ViewPagerIndicatorBinding;
import app.databinding.QuantityBinding;
import app.databinding.ViewWeightAndSizeTableBinding;
import app.databinding.ActivityImagesZoomBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.CellActionOrderOptionsBinding;
import app.databinding.CellAddressBinding;
import app.databinding.CellAttachmentBinding;
import app.databinding.PaymentMethodsBinding;
import app.databinding.CellBlogBinding;
import app.databinding.CellCartBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.CellColorBinding;
import app.databinding.CurrencyItemBinding;
import app.databinding.FamousBrandBinding;
import app.databinding.CellGiftImageBinding;
import app.databinding.GridBinding;
import app.databinding.CellInstallmentBinding;
import app.databinding.ImageItemBinding;
import app.databinding.CellLanguageBinding;
import app.databinding.CellLoginOrAddAddressBinding;
import app.databinding.CellLoyaltyPointBinding2;
import app.databinding.CellLoyaltyPointInfoBinding2;
import app.databinding.CellLoyaltyPrizeBinding;
import app.databinding.CellNotificationBinding;
import app.databinding.CellOneOptionImageBinding;
import app.databinding.CellOrderBinding;
import app.databinding.CellOrderDetailsBinding;
import app.databinding.OptionBinding;
import app.databinding.OrderRatingBinding;
import app.databinding.CellProductGroupBinding;
import app.databinding.CellProductOrderBinding;
import app.databinding.CellProductRatingBinding;
import app.databinding.CellRestuarantProductBinding;
import app.databinding.CellScopeItemBinding;
import app.databinding.CellSearchProductBinding;
import app.databinding.CommentInputView;
import app.databinding.CellSettingsCurrencyBinding;
import app.databinding.CellSettingsOptionsBinding;
import app.databinding.SideCategoryBinding;
import app.databinding.CellSocialMediaBinding;
import app.databinding.CellTagBinding;
import app.databinding.Image3dBinding;
import app.databinding.FragmentAllCommentsBinding;
import app.databinding.FragmentBlogArticleBinding;
import app.databinding.FragmentBlogsBinding;
import app.databinding.BlogsByTagBinding;
import app.databinding.FragmentBranchesBinding;
import app.databinding.FragmentBrandDetailsBinding;
import app.databinding.FragmentBrandsBinding;
import app.databinding.FragmentCategoriesBinding;
import app.databinding.FragmentCustomDesignCategoriesBinding;
import app.databinding.HostLoginBinding;
import app.databinding.FragmentHostMenuBinding;
import app.databinding.RalbeZaBinding;
import app.databinding.FragmentIntroBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginSocialBinding;
import app.databinding.FragmentLoyaltyProgramBinding;
import app.databinding.FragmentMapBinding;
import app.databinding.MenuBinding;
import app.databinding.FragmentMenuSearchBinding;
import app.databinding.FragmentNotificationsBinding;
import app.databinding.OrderDetailsBinding3;
import app.databinding.OrderInvoiceWebViewBinding;
import app.databinding.FragmentOrdersBinding;
import app.databinding.PageInfoBinding;
import app.databinding.ProductDetailsBinding2;
import app.databinding.FragmentProductsCategoryBinding;
import app.databinding.FragmentProductsListRestaurantBinding;
import app.databinding.FragmentProfileBinding;
import app.databinding.FragmentQrCodeBinding;
import app.databinding.FragmentRatingBinding;
import app.databinding.FragmentRatingDetailsBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentSplashBinding;
import app.databinding.FragmentUpdateUserInfoBinding;
import app.databinding.FragmentWishListBinding;

import java.util.ArrayList;
import java.util.List;

import util.StringFormatter;

/**
 * Lets the data binding runtime ask for bindings by layout resource id. All lookup state is the
 * static layoutIds table plus the private LAYOUT_ constants at the bottom, which hold the same
 * values stored in that table. Adding a layout takes three matching edits: a put in the static
 * block, a constant with the same value, and a case in the branch that (value - 1) / 50 selects.
 * If the put or the case is missing, getDataBinder returns null for that layout. If the constant
 * disagrees with the stored value, the case either never fires or catches another layout and
 * throws on its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by R.layout resource id, valued by the local LAYOUT_ number. The 203 passed in only
     * presizes the backing arrays to the largest local number; SparseIntArray grows if more
     * entries are put. A missing key reads back as 0, which getDataBinder treats as unknown, so a
     * layout stored with 0 would look unknown and never bind. Only the reference is final; the
     * entries are written by the static block below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(203);

    static {
        // Runs once when the class is loaded, so the table is full before any getDataBinder call
        // reads it. The values decide dispatch, not the order of these puts: SparseIntArray keeps
        // its keys sorted by resource id, so entries may be added anywhere in the block. There are
        // 145 puts and the stored values skip numbers, so each group of 50 holds fewer than 50
        // layouts.
        layoutIds.put(R.layout.activity_images_zoom, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.cell_action_order_options, 3);
        layoutIds.put(R.layout.cell_address, 4);
        layoutIds.put(R.layout.cell_attachment, 5);
        // Stored as 6, so this layout is served from group 0; its case builds
        // PaymentMethodsBinding, so the binding class is not named after this layout.
        layoutIds.put(R.layout.cell_bank_offer, 6);
        layoutIds.put(R.layout.cell_blog, 7);
        layoutIds.put(R.layout.cell_cart, 8);
        layoutIds.put(R.layout.cell_category, 9);
        layoutIds.put(R.layout.cell_color, 10);
        layoutIds.put(R.layout.cell_currency, 12);
        layoutIds.put(R.layout.cell_famous_brand, 13);
        layoutIds.put(R.layout.cell_gift_image, 14);
        layoutIds.put(R.layout.cell_grid, 15);
        layoutIds.put(R.layout.cell_installment, 16);
        // The image_item layout is stored as 17, the value of the constant LAYOUT_CELLITEMIMAGE,
        // so the case label and the layout name differ while the number ties them together.
        layoutIds.put(R.layout.image_item, 17);
        layoutIds.put(R.layout.cell_language, 18);
        layoutIds.put(R.layout.cell_login_or_add_address, 20);
        layoutIds.put(R.layout.cell_loyalty_point, 21);
        layoutIds.put(R.layout.cell_loyalty_point_info, 22);
        layoutIds.put(R.layout.cell_loyalty_prize, 23);
        layoutIds.put(R.layout.cell_notification, 24);
        layoutIds.put(R.layout.cell_one_option_image, 25);
        layoutIds.put(R.layout.cell_order, 27);
        layoutIds.put(R.layout.cell_order_details, 28);
        layoutIds.put(R.layout.cell_order_option_selected, 29);
        layoutIds.put(R.layout.cell_order_rating, 30);
        layoutIds.put(R.layout.cell_product_group, 33);
        layoutIds.put(R.layout.cell_product_order, 34);
        layoutIds.put(R.layout.cell_product_rating, 35);
        layoutIds.put(R.layout.cell_restuarant_product, 37);
        layoutIds.put(R.layout.cell_scope_item, 38);
        layoutIds.put(R.layout.cell_search_product, 39);
        // view_send_comment is stored as 40 and matches the case labelled LAYOUT_CELLSENDCOMMENT,
        // which builds a CommentInputView.
        layoutIds.put(R.layout.view_send_comment, 40);
        layoutIds.put(R.layout.cell_settings_currency, 41);
        layoutIds.put(R.layout.cell_settings_options, 43);
        layoutIds.put(R.layout.cell_side_category, 44);
        layoutIds.put(R.layout.cell_social_media, 46);
        // 50 is the highest number that still stays in group 0, because (50 - 1) / 50 = 0. A
        // layout given 51 would move to group 1 and would need its case in that switch instead.
        layoutIds.put(R.layout.cell_tag, 50);
        // 53 is the lowest stored number in group 1: (53 - 1) / 50 = 1. So this cell layout's case
        // lives in the index == 1 switch, not with the other cell layouts in group 0.
        layoutIds.put(R.layout.cell_working_hours, 53);
        // This put sits among the group 1 entries but stores 140, and (140 - 1) / 50 = 2 sends it
        // to getSectionAndSheetBinding. Its case is the last one in that helper's switch.
        layoutIds.put(R.layout.sheet_fragment_branch_details, 140);
        // Stored as 54 under the constant LAYOUT_FRAGMENT3DIMAGE, so the case label, the layout
        // name image3d and the binding Image3dBinding all differ in spelling.
        layoutIds.put(R.layout.image3d, 54);
        layoutIds.put(R.layout.fragment_all_comments, 56);
        layoutIds.put(R.layout.fragment_blog_article, 58);
        layoutIds.put(R.layout.fragment_blogs, 59);
        layoutIds.put(R.layout.fragment_blogs_by_tag, 60);
        layoutIds.put(R.layout.fragment_branches, 61);
        layoutIds.put(R.layout.fragment_brand_details, 62);
        layoutIds.put(R.layout.fragment_brands, 63);
        layoutIds.put(R.layout.fragment_categories, 65);
        layoutIds.put(R.layout.fragment_custom_design_categories, 66);
        layoutIds.put(R.layout.fragment_host_login, 70);
        layoutIds.put(R.layout.fragment_host_menu, 71);
        // Stored as 73, which gives (73 - 1) / 50 = 1, so its case is in the index == 1 switch and
        // builds RalbeZaBinding.
        layoutIds.put(R.layout.fragment_host_store, 73);
        layoutIds.put(R.layout.fragment_intro, 74);
        layoutIds.put(R.layout.fragment_login, 75);
        // login_social is stored as 76 and matches the constant LAYOUT_FRAGMENTLOGINSOCIAL, so its
        // case is in group 1 among the fragment layouts.
        layoutIds.put(R.layout.login_social, 76);
        layoutIds.put(R.layout.fragment_loyalty_program, 77);
        layoutIds.put(R.layout.fragment_map, 78);
        layoutIds.put(R.layout.fragment_menu, 79);
        layoutIds.put(R.layout.fragment_menu_search, 80);
        layoutIds.put(R.layout.fragment_notifications, 81);
        layoutIds.put(R.layout.fragment_order_details, 82);
        layoutIds.put(R.layout.fragment_order_invoice_web_view, 83);
        layoutIds.put(R.layout.fragment_orders, 84);
        layoutIds.put(R.layout.fragment_page_info, 85);
        layoutIds.put(R.layout.fragment_product_details, 86);
        layoutIds.put(R.layout.fragment_products_category, 87);
        layoutIds.put(R.layout.fragment_products_list_restaurant, 88);
        layoutIds.put(R.layout.fragment_profile, 89);
        layoutIds.put(R.layout.fragment_qr_code, 90);
        layoutIds.put(R.layout.fragment_rating, 91);
        layoutIds.put(R.layout.fragment_rating_details, 92);
        layoutIds.put(R.layout.fragment_settings, 96);
        layoutIds.put(R.layout.fragment_splash, 97);
        layoutIds.put(R.layout.fragment_update_user_info, 98);
        // (100 - 1) / 50 = 1 keeps 100 in group 1 with the fragment layouts. 101 on the next put
        // starts group 2.
        layoutIds.put(R.layout.fragment_wish_list, 100);
        // First entry of group 2: (101 - 1) / 50 = 2, so getDataBinder delegates it to
        // getSectionAndSheetBinding.
        layoutIds.put(R.layout.section_bank_offer, 101);
        layoutIds.put(R.layout.section_color_picker, 103);
        layoutIds.put(R.layout.section_coupon, 104);
        layoutIds.put(R.layout.section_custom_categories_famous_brands, 105);
        layoutIds.put(R.layout.section_custom_categories_fixed_banner, 106);
        layoutIds.put(R.layout.section_custom_categories_text_and_picture, 107);
        layoutIds.put(R.layout.section_custom_gategories_grid, 108);
        layoutIds.put(R.layout.section_date_and_time, 109);
        layoutIds.put(R.layout.section_delivary_progress, 110);
        layoutIds.put(R.layout.section_header_loyalty, 112);
        layoutIds.put(R.layout.section_info_product_option, 113);
        layoutIds.put(R.layout.section_item_input_field, 114);
        layoutIds.put(R.layout.section_logout, 115);
        layoutIds.put(R.layout.section_loyalty_points_and_prizes, 116);
        layoutIds.put(R.layout.section_loyalty_title, 117);
        layoutIds.put(R.layout.section_main_header, 118);
        layoutIds.put(R.layout.section_map, 119);
        layoutIds.put(R.layout.section_product_description_default_design, 125);
        layoutIds.put(R.layout.section_product_description_new_design, 126);
        layoutIds.put(R.layout.section_product_group, 127);
        // product_offers is stored as 131 under LAYOUT_SECTIONPRODUCTOFFERS, so it is handled with
        // the section layouts in group 2 even though its name has no section_ prefix.
        layoutIds.put(R.layout.product_offers, 131);
        layoutIds.put(R.layout.section_radio_group_with_title, 133);
        layoutIds.put(R.layout.section_upload_file, 136);
        layoutIds.put(R.layout.sheet_fragment_add_coupon, 138);
        layoutIds.put(R.layout.sheet_fragment_branches, 141);
        layoutIds.put(R.layout.sheet_fragment_cancel_order, 142);
        layoutIds.put(R.layout.sheet_fragment_color_selection, 143);
        layoutIds.put(R.layout.sheet_fragment_delete_account, 144);
        layoutIds.put(R.layout.sheet_fragment_delete_cart_product, 145);
        layoutIds.put(R.layout.sheet_fragment_exchange_points, 146);
        layoutIds.put(R.layout.sheet_fragment_exchange_points_info, 147);
        layoutIds.put(R.layout.sheet_fragment_force_update_mobile, 148);
        layoutIds.put(R.layout.sheet_fragment_gifting_system, 149);
        // 150 is the top of group 2, since (150 - 1) / 50 = 2. The 151 on the next put starts
        // group 3 and is handled by getSheetAndViewBinding.
        layoutIds.put(R.layout.sheet_fragment_installments, 150);
        // (151 - 1) / 50 = 3, so from this value on the sheet layouts are served by
        // getSheetAndViewBinding rather than getSectionAndSheetBinding.
        layoutIds.put(R.layout.sheet_fragment_loyalty_program, 151);
        layoutIds.put(R.layout.sheet_fragment_notify_me, 152);
        layoutIds.put(R.layout.sheet_fragment_order_options, 153);
        layoutIds.put(R.layout.sheet_fragment_product_group, 157);
        layoutIds.put(R.layout.sheet_fragment_product_options, 158);
        layoutIds.put(R.layout.sheet_fragment_report_comment, 160);
        layoutIds.put(R.layout.sheet_fragment_select_gender, 161);
        layoutIds.put(R.layout.sheet_fragment_select_gift_messages, 162);
        layoutIds.put(R.layout.sheet_fragment_select_language, 163);
        layoutIds.put(R.layout.sheet_fragment_select_option, 164);
        layoutIds.put(R.layout.sheet_fragment_settings_currency, 165);
        layoutIds.put(R.layout.sheet_fragment_settings_options, 167);
        layoutIds.put(R.layout.sheet_fragment_size_guide, 168);
        layoutIds.put(R.layout.sheet_fragment_sorting, 169);
        layoutIds.put(R.layout.sheet_fragment_special_price, 171);
        layoutIds.put(R.layout.sheet_fragment_special_price_success, 172);
        // Put after 172 but stored as 155 and 156, so both layouts still land in group 3. Their
        // cases also sit near the end of getSheetAndViewBinding, and neither order affects lookup.
        layoutIds.put(R.layout.sheet_fragment_payment_disable, 155);
        layoutIds.put(R.layout.sheet_fragment_product_details_digital_cards, 156);
        // base_upload_image and base_write_note are stored as 173 and 174 under the
        // LAYOUT_SHEETFRAGMENTUPLOADIMAGE and LAYOUT_SHEETFRAGMENTWRITENOTE constants, so they
        // share group 3 with the sheet layouts.
        layoutIds.put(R.layout.base_upload_image, 173);
        layoutIds.put(R.layout.base_write_note, 174);
        layoutIds.put(R.layout.view_brand_info, 177);
        layoutIds.put(R.layout.view_cart_total, 178);
        layoutIds.put(R.layout.view_cart_total_horizontal, 179);
        layoutIds.put(R.layout.view_categories_and_search, 180);
        layoutIds.put(R.layout.view_categories_home_page, 181);
        layoutIds.put(R.layout.view_custom_background_bottom_tabs, 182);
        layoutIds.put(R.layout.view_custom_search, 183);
        layoutIds.put(R.layout.view_delivery_type, 186);
        layoutIds.put(R.layout.view_empty_state, 187);
        layoutIds.put(R.layout.view_offer_dialog_header, 190);
        layoutIds.put(R.layout.view_options, 191);
        layoutIds.put(R.layout.view_pager_indicator, 192);
        // 194 is the highest number in group 3 that has a case: (194 - 1) / 50 = 3. It is bound by
        // QuantityBinding under the constant LAYOUT_VIEWQUANTITYITEM.
        layoutIds.put(R.layout.view_quantity, 194);
        // 203 is the only stored number in group 4, since (203 - 1) / 50 = 4, and it equals the
        // capacity given to the array. A number above 250 would give index 5, which no branch in
        // getDataBinder handles, so it would fall through to null.
        layoutIds.put(R.layout.view_weight_and_size_table, 203);
    }

    /**
     * Returns a new list on each call holding one instance of the library's base adapters mapper.
     * The runtime merges the mappers it collects, so it can also ask that mapper for bindings this
     * class does not produce. The capacity of 1 matches the single add.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps a layout resource id and its inflated root view to a new binding. It translates the
     * resource id to the local number, requires a non-null view tag, then picks the group and the
     * case. It returns null when the resource id is not in layoutIds or the local number has no
     * case. It throws RuntimeException on a missing tag and IllegalArgumentException when the tag
     * does not equal the expected literal. The component argument is not read on any path.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, so any resource id outside
        // the static block reads as 0 here.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Every stored number is 1 or more, so this test separates known layouts from missing
        // keys. Unknown ids skip the tag check entirely and reach the final return null, even when
        // the view has no tag.
        if(localizedLayoutId > 0) {
            // The tag is read once and shared by every inline case and by both helpers, which
            // receive it as an argument instead of reading the view again.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to any case. This throws
            // RuntimeException rather than returning null, and because it runs before the group is
            // chosen it applies to all five groups alike.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50
            int index = (localizedLayoutId - 1) / 50;
            // Subtracting 1 before dividing keeps each multiple of 50 in the group below it. For
            // example, 50 gives (50 - 1) / 50 = 0 and 100 gives 1, so the groups are 1-50, 51-100,
            // 101-150, 151-200 and 201-250. Group 0 is switched inline here. If no case matches,
            // control passes the later index tests, none of which can be true, and reaches return
            // null.
            if(index == 0) {
                switch(localizedLayoutId) {
                    // Every case follows one pattern: it compares the tag with the literal
                    // "layout/<layout name>_0" and builds the binding only on an exact match,
                    // otherwise it throws. equals is called on the literal, so a tag that is not a
                    // String, or a String with another prefix or suffix, throws
                    // IllegalArgumentException instead of producing a binding.
                    case  LAYOUT_ACTIVITYIMAGESZOOM: {
                        if("layout/activity_images_zoom_0".equals(tag)) {
                            return new ActivityImagesZoomBinding(view);
                        }
                        // The thrown message passes the received tag to StringFormatter.concat
                        // after a fixed prefix naming the expected layout, so the failure reports
                        // what the view was actually tagged with.
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for activity_images_zoom is invalid. Received: ", tag));
                    }
                    // Value 2 gives (2 - 1) / 50 = 0, so activity_main is served from this inline
                    // switch, like every layout numbered 1 to 50.
                    case  LAYOUT_ACTIVITYMAIN: {
                        if("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for activity_main is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLACTIONORDEROPTIONS: {
                        if("layout/cell_action_order_options_0".equals(tag)) {
                            return new CellActionOrderOptionsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_action_order_options is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLADDRESS: {
                        if("layout/cell_address_0".equals(tag)) {
                            return new CellAddressBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_address is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLATTACHMENT: {
                        if("layout/cell_attachment_0".equals(tag)) {
                            return new CellAttachmentBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_attachment is invalid. Received: ", tag));
                    }
                    // The tag literal uses the layout name cell_bank_offer, but the object built
                    // is a PaymentMethodsBinding. Searching for a binding named after the layout
                    // finds nothing.
                    case  LAYOUT_CELLBANKOFFER: {
                        if("layout/cell_bank_offer_0".equals(tag)) {
                            return new PaymentMethodsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_bank_offer is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLBLOG: {
                        if("layout/cell_blog_0".equals(tag)) {
                            return new CellBlogBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_blog is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLCART: {
                        if("layout/cell_cart_0".equals(tag)) {
                            return new CellCartBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_cart is invalid. Received: ", tag));
                    }
                    // cell_category is bound by CategoryItemBinding; the tag literal still carries
                    // the layout name.
                    case  LAYOUT_CELLCATEGORY: {
                        if("layout/cell_category_0".equals(tag)) {
                            return new CategoryItemBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_category is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLCOLOR: {
                        if("layout/cell_color_0".equals(tag)) {
                            return new CellColorBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_color is invalid. Received: ", tag));
                    }
                    // cell_currency is bound by CurrencyItemBinding under the number 12.
                    case  LAYOUT_CELLCURRENCY: {
                        if("layout/cell_currency_0".equals(tag)) {
                            return new CurrencyItemBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_currency is invalid. Received: ", tag));
                    }
                    // cell_famous_brand is bound by FamousBrandBinding; the tag must still read
                    // layout/cell_famous_brand_0.
                    case  LAYOUT_CELLFAMOUSBRAND: {
                        if("layout/cell_famous_brand_0".equals(tag)) {
                            return new FamousBrandBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_famous_brand is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLGIFTIMAGE: {
                        if("layout/cell_gift_image_0".equals(tag)) {
                            return new CellGiftImageBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_gift_image is invalid. Received: ", tag));
                    }
                    // cell_grid is bound by GridBinding, with 15 as its local number.
                    case  LAYOUT_CELLGRID: {
                        if("layout/cell_grid_0".equals(tag)) {
                            return new GridBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_grid is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLINSTALLMENT: {
                        if("layout/cell_installment_0".equals(tag)) {
                            return new CellInstallmentBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_installment is invalid. Received: ", tag));
                    }
                    // The label LAYOUT_CELLITEMIMAGE, value 17, matches the image_item layout, and
                    // the tag literal uses image_item. ImageItemBinding is built on a match.
                    case  LAYOUT_CELLITEMIMAGE: {
                        if("layout/image_item_0".equals(tag)) {
                            return new ImageItemBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for image_item is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLLANGUAGE: {
                        if("layout/cell_language_0".equals(tag)) {
                            return new CellLanguageBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_language is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLLOGINORADDADDRESS: {
                        if("layout/cell_login_or_add_address_0".equals(tag)) {
                            return new CellLoginOrAddAddressBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_login_or_add_address is invalid. Received: ", tag));
                    }
                    // cell_loyalty_point is bound by CellLoyaltyPointBinding2, and
                    // cell_loyalty_point_info in the next case by CellLoyaltyPointInfoBinding2.
                    // Both class names carry the trailing 2 that the layout names lack.
                    case  LAYOUT_CELLLOYALTYPOINT: {
                        if("layout/cell_loyalty_point_0".equals(tag)) {
                            return new CellLoyaltyPointBinding2(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_loyalty_point is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLLOYALTYPOINTINFO: {
                        if("layout/cell_loyalty_point_info_0".equals(tag)) {
                            return new CellLoyaltyPointInfoBinding2(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_loyalty_point_info is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLLOYALTYPRIZE: {
                        if("layout/cell_loyalty_prize_0".equals(tag)) {
                            return new CellLoyaltyPrizeBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_loyalty_prize is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLNOTIFICATION: {
                        if("layout/cell_notification_0".equals(tag)) {
                            return new CellNotificationBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_notification is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLONEOPTIONIMAGE: {
                        if("layout/cell_one_option_image_0".equals(tag)) {
                            return new CellOneOptionImageBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_one_option_image is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLORDER: {
                        if("layout/cell_order_0".equals(tag)) {
                            return new CellOrderBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_order is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLORDERDETAILS: {
                        if("layout/cell_order_details_0".equals(tag)) {
                            return new CellOrderDetailsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_order_details is invalid. Received: ", tag));
                    }
                    // cell_order_option_selected is bound by OptionBinding, while
                    // cell_order_rating in the next case is bound by OrderRatingBinding.
                    case  LAYOUT_CELLORDEROPTIONSELECTED: {
                        if("layout/cell_order_option_selected_0".equals(tag)) {
                            return new OptionBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_order_option_selected is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLORDERRATING: {
                        if("layout/cell_order_rating_0".equals(tag)) {
                            return new OrderRatingBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_order_rating is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLPRODUCTGROUP: {
                        if("layout/cell_product_group_0".equals(tag)) {
                            return new CellProductGroupBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_product_group is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLPRODUCTORDER: {
                        if("layout/cell_product_order_0".equals(tag)) {
                            return new CellProductOrderBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_product_order is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLPRODUCTRATING: {
                        if("layout/cell_product_rating_0".equals(tag)) {
                            return new CellProductRatingBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_product_rating is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLRESTUARANTPRODUCT: {
                        if("layout/cell_restuarant_product_0".equals(tag)) {
                            return new CellRestuarantProductBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_restuarant_product is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLSCOPEITEM: {
                        if("layout/cell_scope_item_0".equals(tag)) {
                            return new CellScopeItemBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_scope_item is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLSEARCHPRODUCT: {
                        if("layout/cell_search_product_0".equals(tag)) {
                            return new CellSearchProductBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_search_product is invalid. Received: ", tag));
                    }
                    // The label LAYOUT_CELLSENDCOMMENT, value 40, matches the view_send_comment
                    // layout, and its binding class is CommentInputView. This is still a
                    // ViewDataBinding, because the method returns one.
                    case  LAYOUT_CELLSENDCOMMENT: {
                        if("layout/view_send_comment_0".equals(tag)) {
                            return new CommentInputView(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_send_comment is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLSETTINGSCURRENCY: {
                        if("layout/cell_settings_currency_0".equals(tag)) {
                            return new CellSettingsCurrencyBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_settings_currency is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLSETTINGSOPTIONS: {
                        if("layout/cell_settings_options_0".equals(tag)) {
                            return new CellSettingsOptionsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_settings_options is invalid. Received: ", tag));
                    }
                    // cell_side_category is bound by SideCategoryBinding, at local number 44.
                    case  LAYOUT_CELLSIDECATEGORY: {
                        if("layout/cell_side_category_0".equals(tag)) {
                            return new SideCategoryBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_side_category is invalid. Received: ", tag));
                    }
                    case  LAYOUT_CELLSOCIALMEDIA: {
                        if("layout/cell_social_media_0".equals(tag)) {
                            return new CellSocialMediaBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_social_media is invalid. Received: ", tag));
                    }
                    // 50 is the last value group 0 can hold, so this is the last case in the
                    // inline group 0 switch.
                    case  LAYOUT_CELLTAG: {
                        if("layout/cell_tag_0".equals(tag)) {
                            return new CellTagBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_tag is invalid. Received: ", tag));
                    }
                }
            }
            // Local numbers 51 to 100 land here. cell_working_hours at 53 is the only cell layout
            // in this switch; the rest are fragment layouts plus image3d and login_social.
            if(index == 1) {
                switch(localizedLayoutId) {
                    case  LAYOUT_CELLWORKINGHOURS: {
                        if("layout/cell_working_hours_0".equals(tag)) {
                            return new CellWorkingHoursBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for cell_working_hours is invalid. Received: ", tag));
                    }
                    // The label LAYOUT_FRAGMENT3DIMAGE is matched against the image3d tag and
                    // builds Image3dBinding.
                    case  LAYOUT_FRAGMENT3DIMAGE: {
                        if("layout/image3d_0".equals(tag)) {
                            return new Image3dBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for image3d is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTALLCOMMENTS: {
                        if("layout/fragment_all_comments_0".equals(tag)) {
                            return new FragmentAllCommentsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_all_comments is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTBLOGARTICLE: {
                        if("layout/fragment_blog_article_0".equals(tag)) {
                            return new FragmentBlogArticleBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_blog_article is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTBLOGS: {
                        if("layout/fragment_blogs_0".equals(tag)) {
                            return new FragmentBlogsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_blogs is invalid. Received: ", tag));
                    }
                    // fragment_blogs_by_tag is bound by BlogsByTagBinding.
                    case  LAYOUT_FRAGMENTBLOGSBYTAG: {
                        if("layout/fragment_blogs_by_tag_0".equals(tag)) {
                            return new BlogsByTagBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_blogs_by_tag is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTBRANCHES: {
                        if("layout/fragment_branches_0".equals(tag)) {
                            return new FragmentBranchesBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_branches is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTBRANDDETAILS: {
                        if("layout/fragment_brand_details_0".equals(tag)) {
                            return new FragmentBrandDetailsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_brand_details is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTBRANDS: {
                        if("layout/fragment_brands_0".equals(tag)) {
                            return new FragmentBrandsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_brands is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTCATEGORIES: {
                        if("layout/fragment_categories_0".equals(tag)) {
                            return new FragmentCategoriesBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_categories is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTCUSTOMDESIGNCATEGORIES: {
                        if("layout/fragment_custom_design_categories_0".equals(tag)) {
                            return new FragmentCustomDesignCategoriesBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_custom_design_categories is invalid. Received: ", tag));
                    }
                    // fragment_host_login is bound by HostLoginBinding, at local number 70.
                    case  LAYOUT_FRAGMENTHOSTLOGIN: {
                        if("layout/fragment_host_login_0".equals(tag)) {
                            return new HostLoginBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_host_login is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTHOSTMENU: {
                        if("layout/fragment_host_menu_0".equals(tag)) {
                            return new FragmentHostMenuBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_host_menu is invalid. Received: ", tag));
                    }
                    // 73 lies in 51-100, which is why the host store layout is handled in this
                    // switch.
                    case  LAYOUT_FRAGMENTHOSTSTORE: {
                        if("layout/fragment_host_store_0".equals(tag)) {
                            // fragment_host_store maps to RalbeZaBinding, whose name drops the
                            // "Fragment" prefix.
                            return new RalbeZaBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_host_store is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTINTRO: {
                        if("layout/fragment_intro_0".equals(tag)) {
                            return new FragmentIntroBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_intro is invalid. Received: ", tag));
                    }
                    // fragment_login is bound by LoginBinding, and login_social in the next case
                    // by LoginSocialBinding under the label LAYOUT_FRAGMENTLOGINSOCIAL.
                    case  LAYOUT_FRAGMENTLOGIN: {
                        if("layout/fragment_login_0".equals(tag)) {
                            return new LoginBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_login is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTLOGINSOCIAL: {
                        if("layout/login_social_0".equals(tag)) {
                            return new LoginSocialBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for login_social is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTLOYALTYPROGRAM: {
                        if("layout/fragment_loyalty_program_0".equals(tag)) {
                            return new FragmentLoyaltyProgramBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_loyalty_program is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTMAP: {
                        if("layout/fragment_map_0".equals(tag)) {
                            return new FragmentMapBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_map is invalid. Received: ", tag));
                    }
                    // fragment_menu is bound by MenuBinding, while fragment_menu_search in the
                    // next case keeps the full FragmentMenuSearchBinding name.
                    case  LAYOUT_FRAGMENTMENU: {
                        if("layout/fragment_menu_0".equals(tag)) {
                            return new MenuBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_menu is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTMENUSEARCH: {
                        if("layout/fragment_menu_search_0".equals(tag)) {
                            return new FragmentMenuSearchBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_menu_search is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTNOTIFICATIONS: {
                        if("layout/fragment_notifications_0".equals(tag)) {
                            return new FragmentNotificationsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_notifications is invalid. Received: ", tag));
                    }
                    // fragment_order_details is bound by OrderDetailsBinding3, and
                    // fragment_order_invoice_web_view in the next case by
                    // OrderInvoiceWebViewBinding.
                    case  LAYOUT_FRAGMENTORDERDETAILS: {
                        if("layout/fragment_order_details_0".equals(tag)) {
                            return new OrderDetailsBinding3(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_order_details is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTORDERINVOICEWEBVIEW: {
                        if("layout/fragment_order_invoice_web_view_0".equals(tag)) {
                            return new OrderInvoiceWebViewBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_order_invoice_web_view is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTORDERS: {
                        if("layout/fragment_orders_0".equals(tag)) {
                            return new FragmentOrdersBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_orders is invalid. Received: ", tag));
                    }
                    // fragment_page_info is bound by PageInfoBinding, and fragment_product_details
                    // in the next case by ProductDetailsBinding2.
                    case  LAYOUT_FRAGMENTPAGEINFO: {
                        if("layout/fragment_page_info_0".equals(tag)) {
                            return new PageInfoBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_page_info is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
                        if("layout/fragment_product_details_0".equals(tag)) {
                            return new ProductDetailsBinding2(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_product_details is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTPRODUCTSCATEGORY: {
                        if("layout/fragment_products_category_0".equals(tag)) {
                            return new FragmentProductsCategoryBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_products_category is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTPRODUCTSLISTRESTAURANT: {
                        if("layout/fragment_products_list_restaurant_0".equals(tag)) {
                            return new FragmentProductsListRestaurantBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_products_list_restaurant is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTPROFILE: {
                        if("layout/fragment_profile_0".equals(tag)) {
                            return new FragmentProfileBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_profile is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTQRCODE: {
                        if("layout/fragment_qr_code_0".equals(tag)) {
                            return new FragmentQrCodeBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_qr_code is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTRATING: {
                        if("layout/fragment_rating_0".equals(tag)) {
                            return new FragmentRatingBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_rating is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTRATINGDETAILS: {
                        if("layout/fragment_rating_details_0".equals(tag)) {
                            return new FragmentRatingDetailsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_rating_details is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSETTINGS: {
                        if("layout/fragment_settings_0".equals(tag)) {
                            return new FragmentSettingsBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_settings is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTSPLASH: {
                        if("layout/fragment_splash_0".equals(tag)) {
                            return new FragmentSplashBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_splash is invalid. Received: ", tag));
                    }
                    case  LAYOUT_FRAGMENTUPDATEUSERINFO: {
                        if("layout/fragment_update_user_info_0".equals(tag)) {
                            return new FragmentUpdateUserInfoBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_update_user_info is invalid. Received: ", tag));
                    }
                    // 100 is the last value group 1 can hold, so this is the last case in the
                    // index == 1 switch.
                    case  LAYOUT_FRAGMENTWISHLIST: {
                        if("layout/fragment_wish_list_0".equals(tag)) {
                            return new FragmentWishListBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for fragment_wish_list is invalid. Received: ", tag));
                    }
                }
            }
            // Numbers 101 to 150 are delegated here. The helper's result, including null when it
            // has no case, is returned directly, so no later index test runs for this group.
            if(index == 2) {
                return getSectionAndSheetBinding(view, localizedLayoutId, tag);
            }
            // Numbers 151 to 200 go to the second helper and are returned the same way. The tag
            // has already passed the null check above.
            if(index == 3) {
                return getSheetAndViewBinding(view, localizedLayoutId, tag);
            }
            // 203 is the only stored value in 201-250, so this switch has a single case. Any other
            // value in this range falls out of the switch to the final return null.
            if(index == 4) {
                switch(localizedLayoutId) {
                    case  LAYOUT_VIEWWEIGHTANDSIZETABLE: {
                        if("layout/view_weight_and_size_table_0".equals(tag)) {
                            return new ViewWeightAndSizeTableBinding(view);
                        }
                        throw new IllegalArgumentException(StringFormatter.concat("The tag for view_weight_and_size_table is invalid. Received: ", tag));
                    }
                }
            }
        }
        // Reached for resource ids missing from layoutIds and for known numbers with no case in
        // the inline switches; callers get null rather than an exception.
        return null;
    }

    /**
     * Overload for layouts whose inflated root is an array of views. The tag is read from the
     * first view only. Every path here either throws or returns null, so no binding is built from
     * a view array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning null for an empty array before anything else keeps the views[0] read below
        // within bounds.
        if(views.length == 0) {
            return null;
        }
        // Same translation as the single-view overload: 0 means the resource id was never put in
        // the static block.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other elements of the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout with an untagged first view throws, matching the single-view
                // overload. With a tag present, control leaves the block and reaches return null.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id. 0 is the no-match value, the same
     * number SparseIntArray gives for a missing key.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag answers 0 before anything else is checked.
        if (tag == null) {
            return 0;
        }
        // The tag-to-layout table (app.resources.LayoutBinderMapping) is not in the build yet, so
        // no tag is known here.
        return 0;
    }

    /** This module declares no bindable variables, so no BR id has a name here. */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Handles group 2, local numbers 101 to 150, for getDataBinder. It is public and static, so it
     * can also be called directly, and then no null check on the tag has run. A null tag fails
     * every equals and throws IllegalArgumentException for a number that has a case, while a
     * number without a case returns null. The cases mix section_ layouts, product_offers and
     * sheet_fragment_ layouts up to 150.
     */
    public static ViewDataBinding getSectionAndSheetBinding(View view, int localizedLayoutId,
                                                            Object tag) {
        // The switch works on local numbers, not resource ids, so a caller must translate through
        // layoutIds first. Passing an R.layout value straight in would only select a case if it
        // happened to equal one of the constants.
        switch(localizedLayoutId) {
            case  LAYOUT_SECTIONBANKOFFER: {
                if("layout/section_bank_offer_0".equals(tag)) {
                    return new SectionBankOfferBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_bank_offer is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONCOLORPICKER: {
                if("layout/section_color_picker_0".equals(tag)) {
                    return new SectionColorPickerBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_color_picker is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONCOUPON: {
                if("layout/section_coupon_0".equals(tag)) {
                    return new SectionCouponBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_coupon is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONCUSTOMCATEGORIESFAMOUSBRANDS: {
                if("layout/section_custom_categories_famous_brands_0".equals(tag)) {
                    return new SectionCustomCategoriesFamousBrandsBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_custom_categories_famous_brands is invalid. Received: ", tag));
            }
            // section_custom_categories_fixed_banner is bound by BannerBinding, and the
            // text-and-picture layout in the next case by SectionCardBinding.
            case  LAYOUT_SECTIONCUSTOMCATEGORIESFIXEDBANNER: {
                if("layout/section_custom_categories_fixed_banner_0".equals(tag)) {
                    return new BannerBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_custom_categories_fixed_banner is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONCUSTOMCATEGORIESTEXTANDPICTURE: {
                if("layout/section_custom_categories_text_and_picture_0".equals(tag)) {
                    return new SectionCardBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_custom_categories_text_and_picture is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONCUSTOMGATEGORIESGRID: {
                if("layout/section_custom_gategories_grid_0".equals(tag)) {
                    return new SectionCustomGategoriesGridBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_custom_gategories_grid is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONDATEANDTIME: {
                if("layout/section_date_and_time_0".equals(tag)) {
                    return new SectionDateAndTimeBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_date_and_time is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONDELIVARYPROGRESS: {
                if("layout/section_delivary_progress_0".equals(tag)) {
                    return new SectionDelivaryProgressBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_delivary_progress is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONHEADERLOYALTY: {
                if("layout/section_header_loyalty_0".equals(tag)) {
                    return new SectionHeaderLoyaltyBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_header_loyalty is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONINFOPRODUCTOPTION: {
                if("layout/section_info_product_option_0".equals(tag)) {
                    return new SectionInfoProductOptionBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_info_product_option is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONITEMINPUTFIELD: {
                if("layout/section_item_input_field_0".equals(tag)) {
                    return new SectionItemInputFieldBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_item_input_field is invalid. Received: ", tag));
            }
            // section_logout is bound by LogoutBinding, at local number 115.
            case  LAYOUT_SECTIONLOGOUT: {
                if("layout/section_logout_0".equals(tag)) {
                    return new LogoutBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_logout is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONLOYALTYPOINTSANDPRIZES: {
                if("layout/section_loyalty_points_and_prizes_0".equals(tag)) {
                    return new SectionLoyaltyPointsAndPrizesBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_loyalty_points_and_prizes is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONLOYALTYTITLE: {
                if("layout/section_loyalty_title_0".equals(tag)) {
                    return new SectionLoyaltyTitleBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_loyalty_title is invalid. Received: ", tag));
            }
            // section_main_header is bound by AccountBinding; the tag literal still uses the
            // layout name.
            case  LAYOUT_SECTIONMAINHEADER: {
                if("layout/section_main_header_0".equals(tag)) {
                    return new AccountBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_main_header is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONMAP: {
                if("layout/section_map_0".equals(tag)) {
                    return new SectionMapBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_map is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONPRODUCTDESCRIPTIONDEFAULTDESIGN: {
                if("layout/section_product_description_default_design_0".equals(tag)) {
                    return new SectionProductDescriptionDefaultDesignBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_product_description_default_design is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONPRODUCTDESCRIPTIONNEWDESIGN: {
                if("layout/section_product_description_new_design_0".equals(tag)) {
                    return new SectionProductDescriptionNewDesignBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_product_description_new_design is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONPRODUCTGROUP: {
                if("layout/section_product_group_0".equals(tag)) {
                    return new SectionProductGroupBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_product_group is invalid. Received: ", tag));
            }
            // The label LAYOUT_SECTIONPRODUCTOFFERS, value 131, matches the product_offers layout
            // and tag, and builds ProductOffersBinding.
            case  LAYOUT_SECTIONPRODUCTOFFERS: {
                if("layout/product_offers_0".equals(tag)) {
                    return new ProductOffersBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for product_offers is invalid. Received: ", tag));
            }
            // section_radio_group_with_title is bound by SectionRadioBinding.
            case  LAYOUT_SECTIONRADIOGROUPWITHTITLE: {
                if("layout/section_radio_group_with_title_0".equals(tag)) {
                    return new SectionRadioBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_radio_group_with_title is invalid. Received: ", tag));
            }
            case  LAYOUT_SECTIONUPLOADFILE: {
                if("layout/section_upload_file_0".equals(tag)) {
                    return new SectionUploadFileBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for section_upload_file is invalid. Received: ", tag));
            }
            // The label is spelled LAYOUT_SHEETFRAGMENTADDCUOPON, but the tag literal and the
            // binding use add_coupon. The value 138 is what links them.
            case  LAYOUT_SHEETFRAGMENTADDCUOPON: {
                if("layout/sheet_fragment_add_coupon_0".equals(tag)) {
                    return new SheetFragmentAddCouponBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_add_coupon is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTBRANCHES: {
                if("layout/sheet_fragment_branches_0".equals(tag)) {
                    return new SheetFragmentBranchesBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_branches is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTCANCELORDER: {
                if("layout/sheet_fragment_cancel_order_0".equals(tag)) {
                    return new SheetFragmentCancelOrderBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_cancel_order is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTCOLORSELECTION: {
                if("layout/sheet_fragment_color_selection_0".equals(tag)) {
                    return new SheetFragmentColorSelectionBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_color_selection is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTDELETEACCOUNT: {
                if("layout/sheet_fragment_delete_account_0".equals(tag)) {
                    return new SheetFragmentDeleteAccountBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_delete_account is invalid. Received: ", tag));
            }
            // sheet_fragment_delete_cart_product is bound by WarningDialogBinding. The special
            // price sheet in the other helper uses the separate class WarningDialogBinding2.
            case  LAYOUT_SHEETFRAGMENTDELETECARTPRODUCT: {
                if("layout/sheet_fragment_delete_cart_product_0".equals(tag)) {
                    return new WarningDialogBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_delete_cart_product is invalid. Received: ", tag));
            }
            // sheet_fragment_exchange_points is bound by PrizeExchangeBinding, while the _info
            // variant in the next case keeps its own full name.
            case  LAYOUT_SHEETFRAGMENTEXCHANGEPOINTS: {
                if("layout/sheet_fragment_exchange_points_0".equals(tag)) {
                    return new PrizeExchangeBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_exchange_points is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTEXCHANGEPOINTSINFO: {
                if("layout/sheet_fragment_exchange_points_info_0".equals(tag)) {
                    return new SheetFragmentExchangePointsInfoBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_exchange_points_info is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTFORCEUPDATEMOBILE: {
                if("layout/sheet_fragment_force_update_mobile_0".equals(tag)) {
                    return new SheetFragmentForceUpdateMobileBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_force_update_mobile is invalid. Received: ", tag));
            }
            // sheet_fragment_gifting_system is bound by ReviewBinding, at local number 149.
            case  LAYOUT_SHEETFRAGMENTGIFTINGSYSTEM: {
                if("layout/sheet_fragment_gifting_system_0".equals(tag)) {
                    return new ReviewBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_gifting_system is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTINSTALLMENTS: {
                if("layout/sheet_fragment_installments_0".equals(tag)) {
                    return new SheetFragmentInstallmentsBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_installments is invalid. Received: ", tag));
            }
            // 140 sits at the end of this switch although its value lies between 138 and 141. Case
            // order in a switch has no effect on which case runs.
            case  LAYOUT_SHEETFRAGMENTBRANCHDETAILS: {
                if("layout/sheet_fragment_branch_details_0".equals(tag)) {
                    return new SheetFragmentBranchDetailsBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_branch_details is invalid. Received: ", tag));
            }
        }
        // Reached for a number in 101-150 with no case here; getDataBinder returns this null
        // unchanged.
        return null;
    }

    /**
     * Handles group 3, local numbers 151 to 200, under the same rules as
     * getSectionAndSheetBinding. The tag must equal the exact layout literal, a mismatch throws
     * IllegalArgumentException, and a number without a case returns null. A direct caller gets no
     * null-tag check. The cases run from the remaining sheet_fragment_ layouts through
     * base_upload_image, base_write_note and the view_ layouts up to view_quantity at 194.
     */
    public static ViewDataBinding getSheetAndViewBinding(View view, int localizedLayoutId,
                                                         Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_SHEETFRAGMENTLOYALTYPROGRAM: {
                if("layout/sheet_fragment_loyalty_program_0".equals(tag)) {
                    return new SheetFragmentLoyaltyProgramBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_loyalty_program is invalid. Received: ", tag));
            }
            // The label LAYOUT_SHEETFRAGMENTNOTIFIYME, value 152, matches the
            // sheet_fragment_notify_me tag, and the binding is NotifyMeBinding.
            case  LAYOUT_SHEETFRAGMENTNOTIFIYME: {
                if("layout/sheet_fragment_notify_me_0".equals(tag)) {
                    return new NotifyMeBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_notify_me is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTORDEROPTIONS: {
                if("layout/sheet_fragment_order_options_0".equals(tag)) {
                    return new SheetFragmentOrderOptionsBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_order_options is invalid. Received: ", tag));
            }
            // sheet_fragment_product_group is bound by ProductGroupBinding, while the next case
            // for product options keeps the full sheet name.
            case  LAYOUT_SHEETFRAGMENTPRODUCTGROUP: {
                if("layout/sheet_fragment_product_group_0".equals(tag)) {
                    return new ProductGroupBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_product_group is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTPRODUCTOPTIONS: {
                if("layout/sheet_fragment_product_options_0".equals(tag)) {
                    return new SheetFragmentProductOptionsBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_product_options is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTREPORTCOMMENT: {
                if("layout/sheet_fragment_report_comment_0".equals(tag)) {
                    return new SheetFragmentReportCommentBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_report_comment is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTSELECTGENDER: {
                if("layout/sheet_fragment_select_gender_0".equals(tag)) {
                    return new SheetFragmentSelectGenderBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_select_gender is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTSELECTGIFTMESSAGES: {
                if("layout/sheet_fragment_select_gift_messages_0".equals(tag)) {
                    return new SheetFragmentSelectGiftMessagesBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_select_gift_messages is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTSELECTLANGUAGE: {
                if("layout/sheet_fragment_select_language_0".equals(tag)) {
                    return new SheetFragmentSelectLanguageBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_select_language is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTSELECTOPTION: {
                if("layout/sheet_fragment_select_option_0".equals(tag)) {
                    return new SheetFragmentSelectOptionBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_select_option is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTSETTINGSCURRENCY: {
                if("layout/sheet_fragment_settings_currency_0".equals(tag)) {
                    return new SheetFragmentSettingsCurrencyBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_settings_currency is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTSETTINGSOPTIONS: {
                if("layout/sheet_fragment_settings_options_0".equals(tag)) {
                    return new SheetFragmentSettingsOptionsBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_settings_options is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTSIZEGUIDE: {
                if("layout/sheet_fragment_size_guide_0".equals(tag)) {
                    return new SheetFragmentSizeGuideBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_size_guide is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTSORTING: {
                if("layout/sheet_fragment_sorting_0".equals(tag)) {
                    return new SheetFragmentSortingBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_sorting is invalid. Received: ", tag));
            }
            // sheet_fragment_special_price is bound by WarningDialogBinding2. This is a different
            // class from the WarningDialogBinding built for delete_cart_product in group 2.
            case  LAYOUT_SHEETFRAGMENTSPECIALPRICE: {
                if("layout/sheet_fragment_special_price_0".equals(tag)) {
                    return new WarningDialogBinding2(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_special_price is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTSPECIALPRICESUCCESS: {
                if("layout/sheet_fragment_special_price_success_0".equals(tag)) {
                    return new SheetFragmentSpecialPriceSuccessBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_special_price_success is invalid. Received: ", tag));
            }
            // 155 and 156 follow 172 here, in the same order as their puts in the static block.
            // Neither placement changes which case a value selects.
            case  LAYOUT_SHEETFRAGMENTPAYMENTDISABLE: {
                if("layout/sheet_fragment_payment_disable_0".equals(tag)) {
                    return new SheetFragmentPaymentDisableBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_payment_disable is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTPRODUCTDETAILSDIGITALCARDS: {
                if("layout/sheet_fragment_product_details_digital_cards_0".equals(tag)) {
                    return new SheetFragmentProductDetailsDigitalCardsBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for sheet_fragment_product_details_digital_cards is invalid. Received: ", tag));
            }
            // The label LAYOUT_SHEETFRAGMENTUPLOADIMAGE, value 173, matches base_upload_image, and
            // LAYOUT_SHEETFRAGMENTWRITENOTE, value 174, matches base_write_note in the next case.
            case  LAYOUT_SHEETFRAGMENTUPLOADIMAGE: {
                if("layout/base_upload_image_0".equals(tag)) {
                    return new BaseUploadImageBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for base_upload_image is invalid. Received: ", tag));
            }
            case  LAYOUT_SHEETFRAGMENTWRITENOTE: {
                if("layout/base_write_note_0".equals(tag)) {
                    return new BaseWriteNoteBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for base_write_note is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWBRANDINFO: {
                if("layout/view_brand_info_0".equals(tag)) {
                    return new ViewBrandInfoBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_brand_info is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWCARTTOTAL: {
                if("layout/view_cart_total_0".equals(tag)) {
                    return new ViewCartTotalBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_cart_total is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWCARTTOTALHORIZONTAL: {
                if("layout/view_cart_total_horizontal_0".equals(tag)) {
                    return new ViewCartTotalHorizontalBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_cart_total_horizontal is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWCATEGORIESANDSEARCH: {
                if("layout/view_categories_and_search_0".equals(tag)) {
                    return new ViewCategoriesAndSearchBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_categories_and_search is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWCATEGORIESHOMEPAGE: {
                if("layout/view_categories_home_page_0".equals(tag)) {
                    return new ViewCategoriesHomePageBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_categories_home_page is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWCUSTOMBACKGROUNDBOTTOMTABS: {
                if("layout/view_custom_background_bottom_tabs_0".equals(tag)) {
                    return new ViewCustomBackgroundBottomTabsBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_custom_background_bottom_tabs is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWCUSTOMSEARCH: {
                if("layout/view_custom_search_0".equals(tag)) {
                    return new ViewCustomSearchBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_custom_search is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWDELIVERYTYPE: {
                if("layout/view_delivery_type_0".equals(tag)) {
                    return new ViewDeliveryTypeBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_delivery_type is invalid. Received: ", tag));
            }
            // view_empty_state is bound by EmptyStateBinding, at local number 187.
            case  LAYOUT_VIEWEMPTYSTATE: {
                if("layout/view_empty_state_0".equals(tag)) {
                    return new EmptyStateBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_empty_state is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWOFFERDIALOGHEADER: {
                if("layout/view_offer_dialog_header_0".equals(tag)) {
                    return new ViewOfferDialogHeaderBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_offer_dialog_header is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWOPTIONS: {
                if("layout/view_options_0".equals(tag)) {
                    return new ViewOptionsBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_options is invalid. Received: ", tag));
            }
            case  LAYOUT_VIEWPAGERINDICATOR: {
                if("layout/view_pager_indicator_0".equals(tag)) {
                    return new ViewPagerIndicatorBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_pager_indicator is invalid. Received: ", tag));
            }
            // The label LAYOUT_VIEWQUANTITYITEM, value 194, matches the view_quantity tag and
            // builds QuantityBinding.
            case  LAYOUT_VIEWQUANTITYITEM: {
                if("layout/view_quantity_0".equals(tag)) {
                    return new QuantityBinding(view);
                }
                throw new IllegalArgumentException(StringFormatter.concat("The tag for view_quantity is invalid. Received: ", tag));
            }
        }
        // Reached for a number in 151-200 with no case here; the caller passes this null back.
        return null;
    }

    /**
     * Local layout numbers, each of which must equal the value put for its layout in the static
     * block, because a case label fires only when its constant and the stored value agree. The
     * constants run without gaps from 1 to 203. getDataBinder groups them by (value - 1) / 50, so
     * changing a value can move its layout into another branch.
     */
    private static final int LAYOUT_ACTIVITYIMAGESZOOM = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_CELLACTIONORDEROPTIONS = 3;

    private static final int LAYOUT_CELLADDRESS = 4;

    private static final int LAYOUT_CELLATTACHMENT = 5;

    private static final int LAYOUT_CELLBANKOFFER = 6;

    private static final int LAYOUT_CELLBLOG = 7;

    private static final int LAYOUT_CELLCART = 8;

    private static final int LAYOUT_CELLCATEGORY = 9;

    private static final int LAYOUT_CELLCOLOR = 10;

    private static final int LAYOUT_CELLCOMMENT = 11;

    private static final int LAYOUT_CELLCURRENCY = 12;

    private static final int LAYOUT_CELLFAMOUSBRAND = 13;

    private static final int LAYOUT_CELLGIFTIMAGE = 14;

    private static final int LAYOUT_CELLGRID = 15;

    private static final int LAYOUT_CELLINSTALLMENT = 16;

    /**
     * 17 is shared with the image_item put, which is how that layout reaches this label despite
     * the different name.
     */
    private static final int LAYOUT_CELLITEMIMAGE = 17;

    private static final int LAYOUT_CELLLANGUAGE = 18;

    private static final int LAYOUT_CELLLOGINITEM = 19;

    private static final int LAYOUT_CELLLOGINORADDADDRESS = 20;

    private static final int LAYOUT_CELLLOYALTYPOINT = 21;

    private static final int LAYOUT_CELLLOYALTYPOINTINFO = 22;

    private static final int LAYOUT_CELLLOYALTYPRIZE = 23;

    private static final int LAYOUT_CELLNOTIFICATION = 24;

    private static final int LAYOUT_CELLONEOPTIONIMAGE = 25;

    private static final int LAYOUT_CELLOPTIONSELECTED = 26;

    private static final int LAYOUT_CELLORDER = 27;

    private static final int LAYOUT_CELLORDERDETAILS = 28;

    private static final int LAYOUT_CELLORDEROPTIONSELECTED = 29;

    private static final int LAYOUT_CELLORDERRATING = 30;

    private static final int LAYOUT_CELLPRODUCTFULLYDETAILED = 31;

    private static final int LAYOUT_CELLPRODUCTFULLYDETAILEDASLIST = 32;

    private static final int LAYOUT_CELLPRODUCTGROUP = 33;

    private static final int LAYOUT_CELLPRODUCTORDER = 34;

    private static final int LAYOUT_CELLPRODUCTRATING = 35;

    private static final int LAYOUT_CELLRATEUS = 36;

    private static final int LAYOUT_CELLRESTUARANTPRODUCT = 37;

    private static final int LAYOUT_CELLSCOPEITEM = 38;

    private static final int LAYOUT_CELLSEARCHPRODUCT = 39;

    /**
     * 40 is the value stored for view_send_comment, so this label serves that layout.
     */
    private static final int LAYOUT_CELLSENDCOMMENT = 40;

    private static final int LAYOUT_CELLSETTINGSCURRENCY = 41;

    private static final int LAYOUT_CELLSETTINGSLANGUAGE = 42;

    private static final int LAYOUT_CELLSETTINGSOPTIONS = 43;

    private static final int LAYOUT_CELLSIDECATEGORY = 44;

    private static final int LAYOUT_CELLSLIDERIMAGE = 45;

    private static final int LAYOUT_CELLSOCIALMEDIA = 46;

    private static final int LAYOUT_CELLSQUAREPHOTOS = 47;

    private static final int LAYOUT_CELLSQUAREPHOTOSCIRCLE = 48;

    private static final int LAYOUT_CELLSTORERATING = 49;

    /**
     * 50 is the top of group 0: (50 - 1) / 50 = 0.
     */
    private static final int LAYOUT_CELLTAG = 50;

    private static final int LAYOUT_CELLTESTIMONIALNOQUOTATIONS = 51;

    private static final int LAYOUT_CELLUPLOADIMAGE = 52;

    /**
     * 53 lies in group 1, so this label belongs in the index == 1 switch, not with the cell
     * layouts in group 0.
     */
    private static final int LAYOUT_CELLWORKINGHOURS = 53;

    private static final int LAYOUT_FRAGMENT3DIMAGE = 54;

    private static final int LAYOUT_FRAGMENTADDNEWADDRESS = 55;

    private static final int LAYOUT_FRAGMENTALLCOMMENTS = 56;

    private static final int LAYOUT_FRAGMENTAPPPREVIEWQRCODE = 57;

    private static final int LAYOUT_FRAGMENTBLOGARTICLE = 58;

    private static final int LAYOUT_FRAGMENTBLOGS = 59;

    private static final int LAYOUT_FRAGMENTBLOGSBYTAG = 60;

    private static final int LAYOUT_FRAGMENTBRANCHES = 61;

    private static final int LAYOUT_FRAGMENTBRANDDETAILS = 62;

    private static final int LAYOUT_FRAGMENTBRANDS = 63;

    private static final int LAYOUT_FRAGMENTCART = 64;

    private static final int LAYOUT_FRAGMENTCATEGORIES = 65;

    private static final int LAYOUT_FRAGMENTCUSTOMDESIGNCATEGORIES = 66;

    private static final int LAYOUT_FRAGMENTDEFAULTCATEGORIES = 67;

    private static final int LAYOUT_FRAGMENTHOMEPAGE = 68;

    private static final int LAYOUT_FRAGMENTHOSTBRANCHES = 69;

    private static final int LAYOUT_FRAGMENTHOSTLOGIN = 70;

    private static final int LAYOUT_FRAGMENTHOSTMENU = 71;

    private static final int LAYOUT_FRAGMENTHOSTRESTAURANT = 72;

    /**
     * 73 is the value stored for fragment_host_store, and it gives group 1.
     */
    private static final int LAYOUT_FRAGMENTHOSTSTORE = 73;

    private static final int LAYOUT_FRAGMENTINTRO = 74;

    private static final int LAYOUT_FRAGMENTLOGIN = 75;

    private static final int LAYOUT_FRAGMENTLOGINSOCIAL = 76;

    private static final int LAYOUT_FRAGMENTLOYALTYPROGRAM = 77;

    private static final int LAYOUT_FRAGMENTMAP = 78;

    private static final int LAYOUT_FRAGMENTMENU = 79;

    private static final int LAYOUT_FRAGMENTMENUSEARCH = 80;

    private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 81;

    private static final int LAYOUT_FRAGMENTORDERDETAILS = 82;

    private static final int LAYOUT_FRAGMENTORDERINVOICEWEBVIEW = 83;

    private static final int LAYOUT_FRAGMENTORDERS = 84;

    private static final int LAYOUT_FRAGMENTPAGEINFO = 85;

    private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 86;

    private static final int LAYOUT_FRAGMENTPRODUCTSCATEGORY = 87;

    private static final int LAYOUT_FRAGMENTPRODUCTSLISTRESTAURANT = 88;

    private static final int LAYOUT_FRAGMENTPROFILE = 89;

    private static final int LAYOUT_FRAGMENTQRCODE = 90;

    private static final int LAYOUT_FRAGMENTRATING = 91;

    private static final int LAYOUT_FRAGMENTRATINGDETAILS = 92;

    private static final int LAYOUT_FRAGMENTREGISTERNEWUSER = 93;

    private static final int LAYOUT_FRAGMENTREGISTRATIONWEBVIEW = 94;

    private static final int LAYOUT_FRAGMENTSELECTPRIZE = 95;

    private static final int LAYOUT_FRAGMENTSETTINGS = 96;

    private static final int LAYOUT_FRAGMENTSPLASH = 97;

    private static final int LAYOUT_FRAGMENTUPDATEUSERINFO = 98;

    private static final int LAYOUT_FRAGMENTVERIFICATION = 99;

    /**
     * 100 is the top of group 1: (100 - 1) / 50 = 1.
     */
    private static final int LAYOUT_FRAGMENTWISHLIST = 100;

    /**
     * 101 starts group 2, handled by getSectionAndSheetBinding.
     */
    private static final int LAYOUT_SECTIONBANKOFFER = 101;

    private static final int LAYOUT_SECTIONCHANGELOYALTYPOINT = 102;

    private static final int LAYOUT_SECTIONCOLORPICKER = 103;

    private static final int LAYOUT_SECTIONCOUPON = 104;

    private static final int LAYOUT_SECTIONCUSTOMCATEGORIESFAMOUSBRANDS = 105;

    private static final int LAYOUT_SECTIONCUSTOMCATEGORIESFIXEDBANNER = 106;

    private static final int LAYOUT_SECTIONCUSTOMCATEGORIESTEXTANDPICTURE = 107;

    private static final int LAYOUT_SECTIONCUSTOMGATEGORIESGRID = 108;

    private static final int LAYOUT_SECTIONDATEANDTIME = 109;

    private static final int LAYOUT_SECTIONDELIVARYPROGRESS = 110;

    private static final int LAYOUT_SECTIONDICOUNTSTABLE = 111;

    private static final int LAYOUT_SECTIONHEADERLOYALTY = 112;

    private static final int LAYOUT_SECTIONINFOPRODUCTOPTION = 113;

    private static final int LAYOUT_SECTIONITEMINPUTFIELD = 114;

    private static final int LAYOUT_SECTIONLOGOUT = 115;

    private static final int LAYOUT_SECTIONLOYALTYPOINTSANDPRIZES = 116;

    private static final int LAYOUT_SECTIONLOYALTYTITLE = 117;

    private static final int LAYOUT_SECTIONMAINHEADER = 118;

    private static final int LAYOUT_SECTIONMAP = 119;

    private static final int LAYOUT_SECTIONMAYBEYOULIKEPRODUCTS = 120;

    private static final int LAYOUT_SECTIONOFFERTEXTONLY = 121;

    private static final int LAYOUT_SECTIONOFFERS = 122;

    private static final int LAYOUT_SECTIONOUTOFSTOCK = 123;

    private static final int LAYOUT_SECTIONPRODUCTCOMMENTS = 124;

    private static final int LAYOUT_SECTIONPRODUCTDESCRIPTIONDEFAULTDESIGN = 125;

    private static final int LAYOUT_SECTIONPRODUCTDESCRIPTIONNEWDESIGN = 126;

    private static final int LAYOUT_SECTIONPRODUCTGROUP = 127;

    private static final int LAYOUT_SECTIONPRODUCTINFO = 128;

    private static final int LAYOUT_SECTIONPRODUCTINFODIGITALCARDS = 129;

    private static final int LAYOUT_SECTIONPRODUCTINFONEWDESIGN = 130;

    /**
     * 131 is stored for the product_offers layout, so this section label serves a layout without a
     * section_ prefix.
     */
    private static final int LAYOUT_SECTIONPRODUCTOFFERS = 131;

    private static final int LAYOUT_SECTIONQUICKORDER = 132;

    private static final int LAYOUT_SECTIONRADIOGROUPWITHTITLE = 133;

    private static final int LAYOUT_SECTIONSPECIALCOUNTER = 134;

    private static final int LAYOUT_SECTIONTAGOFFERS = 135;

    private static final int LAYOUT_SECTIONUPLOADFILE = 136;

    private static final int LAYOUT_SHEETFRAGMENTADDADDRESSNAME = 137;

    /**
     * 138 is stored for sheet_fragment_add_coupon; the spelling of this label does not have to
     * match the layout name.
     */
    private static final int LAYOUT_SHEETFRAGMENTADDCUOPON = 138;

    private static final int LAYOUT_SHEETFRAGMENTALLCOMMENTS = 139;

    /**
     * 140 gives (140 - 1) / 50 = 2, so this layout is handled in getSectionAndSheetBinding even
     * though its put appears among the group 1 entries.
     */
    private static final int LAYOUT_SHEETFRAGMENTBRANCHDETAILS = 140;

    private static final int LAYOUT_SHEETFRAGMENTBRANCHES = 141;

    private static final int LAYOUT_SHEETFRAGMENTCANCELORDER = 142;

    private static final int LAYOUT_SHEETFRAGMENTCOLORSELECTION = 143;

    private static final int LAYOUT_SHEETFRAGMENTDELETEACCOUNT = 144;

    private static final int LAYOUT_SHEETFRAGMENTDELETECARTPRODUCT = 145;

    private static final int LAYOUT_SHEETFRAGMENTEXCHANGEPOINTS = 146;

    private static final int LAYOUT_SHEETFRAGMENTEXCHANGEPOINTSINFO = 147;

    private static final int LAYOUT_SHEETFRAGMENTFORCEUPDATEMOBILE = 148;

    private static final int LAYOUT_SHEETFRAGMENTGIFTINGSYSTEM = 149;

    /**
     * 150 is the top of group 2: (150 - 1) / 50 = 2.
     */
    private static final int LAYOUT_SHEETFRAGMENTINSTALLMENTS = 150;

    /**
     * 151 starts group 3, handled by getSheetAndViewBinding.
     */
    private static final int LAYOUT_SHEETFRAGMENTLOYALTYPROGRAM = 151;

    private static final int LAYOUT_SHEETFRAGMENTNOTIFIYME = 152;

    private static final int LAYOUT_SHEETFRAGMENTORDEROPTIONS = 153;

    private static final int LAYOUT_SHEETFRAGMENTPAYMENT = 154;

    /**
     * 155 and 156 both give (value - 1) / 50 = 3, so both labels belong to getSheetAndViewBinding.
     */
    private static final int LAYOUT_SHEETFRAGMENTPAYMENTDISABLE = 155;

    private static final int LAYOUT_SHEETFRAGMENTPRODUCTDETAILSDIGITALCARDS = 156;

    private static final int LAYOUT_SHEETFRAGMENTPRODUCTGROUP = 157;

    private static final int LAYOUT_SHEETFRAGMENTPRODUCTOPTIONS = 158;

    private static final int LAYOUT_SHEETFRAGMENTQUICKORDER = 159;

    private static final int LAYOUT_SHEETFRAGMENTREPORTCOMMENT = 160;

    private static final int LAYOUT_SHEETFRAGMENTSELECTGENDER = 161;

    private static final int LAYOUT_SHEETFRAGMENTSELECTGIFTMESSAGES = 162;

    private static final int LAYOUT_SHEETFRAGMENTSELECTLANGUAGE = 163;

    private static final int LAYOUT_SHEETFRAGMENTSELECTOPTION = 164;

    private static final int LAYOUT_SHEETFRAGMENTSETTINGSCURRENCY = 165;

    private static final int LAYOUT_SHEETFRAGMENTSETTINGSLANGUAGE = 166;

    private static final int LAYOUT_SHEETFRAGMENTSETTINGSOPTIONS = 167;

    private static final int LAYOUT_SHEETFRAGMENTSIZEGUIDE = 168;

    private static final int LAYOUT_SHEETFRAGMENTSORTING = 169;

    private static final int LAYOUT_SHEETFRAGMENTSPECIALOFFER = 170;

    private static final int LAYOUT_SHEETFRAGMENTSPECIALPRICE = 171;

    private static final int LAYOUT_SHEETFRAGMENTSPECIALPRICESUCCESS = 172;

    /**
     * 173 and 174 are stored for base_upload_image and base_write_note, so these two sheet labels
     * serve the base_ layouts.
     */
    private static final int LAYOUT_SHEETFRAGMENTUPLOADIMAGE = 173;

    private static final int LAYOUT_SHEETFRAGMENTWRITENOTE = 174;

    private static final int LAYOUT_VIEWAPPPREVIEW = 175;

    private static final int LAYOUT_VIEWBLOGS = 176;

    private static final int LAYOUT_VIEWBRANDINFO = 177;

    private static final int LAYOUT_VIEWCARTTOTAL = 178;

    private static final int LAYOUT_VIEWCARTTOTALHORIZONTAL = 179;

    private static final int LAYOUT_VIEWCATEGORIESANDSEARCH = 180;

    private static final int LAYOUT_VIEWCATEGORIESHOMEPAGE = 181;

    private static final int LAYOUT_VIEWCUSTOMBACKGROUNDBOTTOMTABS = 182;

    private static final int LAYOUT_VIEWCUSTOMSEARCH = 183;

    private static final int LAYOUT_VIEWCUSTOMTOAST = 184;

    private static final int LAYOUT_VIEWDEBUG = 185;

    private static final int LAYOUT_VIEWDELIVERYTYPE = 186;

    private static final int LAYOUT_VIEWEMPTYSTATE = 187;

    private static final int LAYOUT_VIEWGIFTINFORMATION = 188;

    private static final int LAYOUT_VIEWNOTIFYMEBUTTON = 189;

    private static final int LAYOUT_VIEWOFFERDIALOGHEADER = 190;

    private static final int LAYOUT_VIEWOPTIONS = 191;

    private static final int LAYOUT_VIEWPAGERINDICATOR = 192;

    private static final int LAYOUT_VIEWPRODUCTSSLIDER = 193;

    /**
     * 194 is the largest group 3 value with a case and is stored for view_quantity.
     */
    private static final int LAYOUT_VIEWQUANTITYITEM = 194;

    private static final int LAYOUT_VIEWRECEIVERINFORMATION = 195;

    private static final int LAYOUT_VIEWRECYCLERWITHINDICATOR = 196;

    private static final int LAYOUT_VIEWRECYCLERWITHSECTION = 197;

    private static final int LAYOUT_VIEWRESTAURANTTOTAL = 198;

    private static final int LAYOUT_VIEWSORTING = 199;

    private static final int LAYOUT_VIEWSQUAREPHOTOS = 200;

    private static final int LAYOUT_VIEWSTEPPER = 201;

    private static final int LAYOUT_VIEWTESTIMONIALS = 202;

    /**
     * 203 gives (203 - 1) / 50 = 4, so this is the only label handled by the index == 4 switch,
     * and it also sets the SparseIntArray capacity.
     */
    private static final int LAYOUT_VIEWWEIGHTANDSIZETABLE = 203;
}
