/*
 * Builds one static lookup table from layout tag strings to the app's generated layout resource
 * ids, filled once when the class is initialized. Each tag is a resource folder, a slash, the
 * layout's name and a _0 suffix. Most pairs are passed, four at a time, to batched calls that also
 * receive the map, and a few are stored directly with put. Any read of the public map first
 * triggers class initialization, so the static block has run before the map can be reached.
 * Entries follow alphabetical order of layout name.
 */
package app.resources;

import com.badrsystems.lahmetak.R;

import io.sentry.e_2;

import java.util.HashMap;

/**
 * Has only static members, so nothing needs an instance; the field's HashMap(205) gets a 256-slot
 * table, since Java rounds the capacity up to a power of two, with a resize threshold of 192 at
 * the default 0.75 load factor.
 */
public abstract class LayoutBinderMapping {
    // Maps layout tags to layout resource ids
    public static final HashMap layouts = new HashMap<>(205);

    static {
        // Every batched call has the same nine-argument shape: the first layout id, then the map,
        // then that layout's tag, then three more pairs written id first and tag second. Each id
        // and tag beside it must name the same layout; only the first pair is split by the map.
        e_2.m(R.layout.activity_images_zoom, layouts, "layout/activity_images_zoom_0", R.layout.activity_main,
                "layout/activity_main_0", R.layout.cell_action_order_options, "layout/cell_action_order_options_0",
                R.layout.cell_address, "layout/cell_address_0");
        // Calls group four names by position in the alphabetical list, not by kind, so this one
        // runs from cell_attachment to cell_cart; each call here passes exactly four pairs, so a
        // new layout needs its own call or a direct put.
        e_2.m(R.layout.cell_attachment, layouts, "layout/cell_attachment_0", R.layout.cell_bank_offer,
                "layout/cell_bank_offer_0", R.layout.cell_blog, "layout/cell_blog_0", R.layout.cell_cart,
                "layout/cell_cart_0");
        e_2.m(R.layout.cell_category, layouts, "layout/cell_category_0", R.layout.cell_color, "layout/cell_color_0",
                R.layout.cell_comment, "layout/cell_comment_0", R.layout.cell_currency, "layout/cell_currency_0");
        // cell_famous_brand sorts before cell_gift_image and cell_grid, and the four pairs inside
        // a call keep the same alphabetical order as the calls themselves.
        e_2.m(R.layout.cell_famous_brand, layouts, "layout/cell_famous_brand_0", R.layout.cell_gift_image,
                "layout/cell_gift_image_0", R.layout.cell_grid, "layout/cell_grid_0", R.layout.cell_installment,
                "layout/cell_installment_0");
        e_2.m(R.layout.cell_item_image, layouts, "layout/cell_item_image_0", R.layout.cell_language, "layout/cell_language_0",
                R.layout.cell_login_item, "layout/cell_login_item_0", R.layout.cell_login_or_add_address,
                "layout/cell_login_or_add_address_0");
        e_2.m(R.layout.cell_loyalty_point, layouts, "layout/cell_loyalty_point_0", R.layout.cell_loyalty_point_info,
                "layout/cell_loyalty_point_info_0", R.layout.cell_loyalty_prize, "layout/cell_loyalty_prize_0",
                R.layout.cell_notification, "layout/cell_notification_0");
        // This call ends at cell_order_details; the next names in alphabetical order are added one
        // by one below instead of in a batch.
        e_2.m(R.layout.cell_one_option_image, layouts, "layout/cell_one_option_image_0", R.layout.cell_option_selected,
                "layout/cell_option_selected_0", R.layout.cell_order, "layout/cell_order_0",
                R.layout.cell_order_details, "layout/cell_order_details_0");
        // Direct puts take the tag as key and the boxed id as value; under HashMap.put a second
        // entry with the same tag would replace the earlier id, so each tag string must stay
        // distinct.
        layouts.put("layout/cell_order_option_selected_0", R.layout.cell_order_option_selected);
        layouts.put("layout/cell_order_rating_0", R.layout.cell_order_rating);
        // The id is boxed once into an Integer, and that same object is stored under three tags,
        // one per resource folder variant.
        Integer fullyDetailedLayout = R.layout.cell_product_fully_detailed;
        // The layout-normal, layout and layout-small tags all lead to one id, so a lookup through
        // any of these three tags gets the same layout back.
        layouts.put("layout-normal/cell_product_fully_detailed_0", fullyDetailedLayout);
        layouts.put("layout/cell_product_fully_detailed_0", fullyDetailedLayout);
        layouts.put("layout-small/cell_product_fully_detailed_0", fullyDetailedLayout);
        // The _as_list variant is a separate layout with its own id, not a folder variant of the
        // entry above.
        layouts.put("layout/cell_product_fully_detailed_as_list_0", R.layout.cell_product_fully_detailed_as_list);
        layouts.put("layout/cell_product_group_0", R.layout.cell_product_group);
        // Batching resumes at cell_product_order; cell_restuarant_product keeps the resource's own
        // spelling, since each tag repeats the layout's name letter for letter.
        e_2.m(R.layout.cell_product_order, layouts, "layout/cell_product_order_0", R.layout.cell_product_rating,
                "layout/cell_product_rating_0", R.layout.cell_rate_us, "layout/cell_rate_us_0",
                R.layout.cell_restuarant_product, "layout/cell_restuarant_product_0");
        e_2.m(R.layout.cell_scope_item, layouts, "layout/cell_scope_item_0", R.layout.cell_search_product,
                "layout/cell_search_product_0", R.layout.cell_send_comment, "layout/cell_send_comment_0",
                R.layout.cell_settings_currency, "layout/cell_settings_currency_0");
        e_2.m(R.layout.cell_settings_language, layouts, "layout/cell_settings_language_0", R.layout.cell_settings_options,
                "layout/cell_settings_options_0", R.layout.cell_side_category, "layout/cell_side_category_0",
                R.layout.cell_slider_image, "layout/cell_slider_image_0");
        e_2.m(R.layout.cell_social_media, layouts, "layout/cell_social_media_0", R.layout.cell_square_photos,
                "layout/cell_square_photos_0", R.layout.cell_square_photos_circle, "layout/cell_square_photos_circle_0",
                R.layout.cell_store_rating, "layout/cell_store_rating_0");
        e_2.m(R.layout.cell_tag, layouts, "layout/cell_tag_0", R.layout.cell_testimonial_no_quotations,
                "layout/cell_testimonial_no_quotations_0", R.layout.cell_upload_image, "layout/cell_upload_image_0",
                R.layout.cell_working_hours, "layout/cell_working_hours_0");
        // fragment_3d_image sorts before fragment_add_new_address because digits precede letters,
        // which keeps the list in strict name order; this call also starts the fragment_ group on
        // a call boundary.
        e_2.m(R.layout.fragment_3d_image, layouts, "layout/fragment_3d_image_0", R.layout.fragment_add_new_address,
                "layout/fragment_add_new_address_0", R.layout.fragment_all_comments, "layout/fragment_all_comments_0",
                R.layout.fragment_app_preview_qr_code, "layout/fragment_app_preview_qr_code_0");
        e_2.m(R.layout.fragment_blog_article, layouts, "layout/fragment_blog_article_0", R.layout.fragment_blogs,
                "layout/fragment_blogs_0", R.layout.fragment_blogs_by_tag, "layout/fragment_blogs_by_tag_0",
                R.layout.fragment_branches, "layout/fragment_branches_0");
        e_2.m(R.layout.fragment_brand_details, layouts, "layout/fragment_brand_details_0", R.layout.fragment_brands,
                "layout/fragment_brands_0", R.layout.fragment_cart, "layout/fragment_cart_0",
                R.layout.fragment_categories, "layout/fragment_categories_0");
        e_2.m(R.layout.fragment_custom_design_categories, layouts, "layout/fragment_custom_design_categories_0",
                R.layout.fragment_default_categories, "layout/fragment_default_categories_0",
                R.layout.fragment_home_page, "layout/fragment_home_page_0", R.layout.fragment_host_branches,
                "layout/fragment_host_branches_0");
        e_2.m(R.layout.fragment_host_login, layouts, "layout/fragment_host_login_0", R.layout.fragment_host_menu,
                "layout/fragment_host_menu_0", R.layout.fragment_host_restaurant, "layout/fragment_host_restaurant_0",
                R.layout.fragment_host_store, "layout/fragment_host_store_0");
        // fragment_login and fragment_login_social sit side by side because a name that is a
        // prefix of another sorts first.
        e_2.m(R.layout.fragment_intro, layouts, "layout/fragment_intro_0", R.layout.fragment_login, "layout/fragment_login_0",
                R.layout.fragment_login_social, "layout/fragment_login_social_0", R.layout.fragment_loyalty_program,
                "layout/fragment_loyalty_program_0");
        e_2.m(R.layout.fragment_map, layouts, "layout/fragment_map_0", R.layout.fragment_menu, "layout/fragment_menu_0",
                R.layout.fragment_menu_search, "layout/fragment_menu_search_0", R.layout.fragment_notifications,
                "layout/fragment_notifications_0");
        e_2.m(R.layout.fragment_order_details, layouts, "layout/fragment_order_details_0",
                R.layout.fragment_order_invoice_web_view, "layout/fragment_order_invoice_web_view_0",
                R.layout.fragment_orders, "layout/fragment_orders_0", R.layout.fragment_page_info,
                "layout/fragment_page_info_0");
        e_2.m(R.layout.fragment_product_details, layouts, "layout/fragment_product_details_0",
                R.layout.fragment_products_category, "layout/fragment_products_category_0",
                R.layout.fragment_products_list_restaurant, "layout/fragment_products_list_restaurant_0",
                R.layout.fragment_profile, "layout/fragment_profile_0");
        e_2.m(R.layout.fragment_qr_code, layouts, "layout/fragment_qr_code_0", R.layout.fragment_rating,
                "layout/fragment_rating_0", R.layout.fragment_rating_details, "layout/fragment_rating_details_0",
                R.layout.fragment_register_new_user, "layout/fragment_register_new_user_0");
        e_2.m(R.layout.fragment_registration_web_view, layouts, "layout/fragment_registration_web_view_0",
                R.layout.fragment_select_prize, "layout/fragment_select_prize_0", R.layout.fragment_settings,
                "layout/fragment_settings_0", R.layout.fragment_splash, "layout/fragment_splash_0");
        // section_bank_offer, the first section_ layout, takes the last slot of this call after
        // three fragment_ layouts, so group boundaries need not line up with calls.
        e_2.m(R.layout.fragment_update_user_info, layouts, "layout/fragment_update_user_info_0",
                R.layout.fragment_verification, "layout/fragment_verification_0", R.layout.fragment_wish_list,
                "layout/fragment_wish_list_0", R.layout.section_bank_offer, "layout/section_bank_offer_0");
        e_2.m(R.layout.section_change_loyalty_point, layouts, "layout/section_change_loyalty_point_0",
                R.layout.section_color_picker, "layout/section_color_picker_0", R.layout.section_coupon,
                "layout/section_coupon_0", R.layout.section_custom_categories_famous_brands,
                "layout/section_custom_categories_famous_brands_0");
        // section_custom_gategories_grid is written as the resource is named, and it sorts after
        // the three section_custom_categories_ entries because g follows c.
        e_2.m(R.layout.section_custom_categories_fixed_banner, layouts, "layout/section_custom_categories_fixed_banner_0",
                R.layout.section_custom_categories_text_and_picture,
                "layout/section_custom_categories_text_and_picture_0", R.layout.section_custom_gategories_grid,
                "layout/section_custom_gategories_grid_0", R.layout.section_date_and_time,
                "layout/section_date_and_time_0");
        // section_delivary_progress and section_dicounts_table also keep their resource spellings;
        // changing only the tag text would break its match with the layout name while the id
        // stayed the same.
        e_2.m(R.layout.section_delivary_progress, layouts, "layout/section_delivary_progress_0",
                R.layout.section_dicounts_table, "layout/section_dicounts_table_0", R.layout.section_header_loyalty,
                "layout/section_header_loyalty_0", R.layout.section_info_product_option,
                "layout/section_info_product_option_0");
        e_2.m(R.layout.section_item_input_field, layouts, "layout/section_item_input_field_0", R.layout.section_logout,
                "layout/section_logout_0", R.layout.section_loyalty_points_and_prizes,
                "layout/section_loyalty_points_and_prizes_0", R.layout.section_loyalty_title,
                "layout/section_loyalty_title_0");
        e_2.m(R.layout.section_main_header, layouts, "layout/section_main_header_0", R.layout.section_map,
                "layout/section_map_0", R.layout.section_maybe_you_like_products,
                "layout/section_maybe_you_like_products_0", R.layout.section_offer_text_only,
                "layout/section_offer_text_only_0");
        e_2.m(R.layout.section_offers, layouts, "layout/section_offers_0", R.layout.section_out_of_stock,
                "layout/section_out_of_stock_0", R.layout.section_product_comments, "layout/section_product_comments_0",
                R.layout.section_product_description_default_design,
                "layout/section_product_description_default_design_0");
        e_2.m(R.layout.section_product_description_new_design, layouts, "layout/section_product_description_new_design_0",
                R.layout.section_product_group, "layout/section_product_group_0", R.layout.section_product_info,
                "layout/section_product_info_0", R.layout.section_product_info_digital_cards,
                "layout/section_product_info_digital_cards_0");
        e_2.m(R.layout.section_product_info_new_design, layouts, "layout/section_product_info_new_design_0",
                R.layout.section_product_offers, "layout/section_product_offers_0", R.layout.section_quick_order,
                "layout/section_quick_order_0", R.layout.section_radio_group_with_title,
                "layout/section_radio_group_with_title_0");
        // section_upload_file ends the section_ group, and sheet_fragment_add_address_name begins
        // the sheet_fragment_ group inside the same call.
        e_2.m(R.layout.section_special_counter, layouts, "layout/section_special_counter_0", R.layout.section_tag_offers,
                "layout/section_tag_offers_0", R.layout.section_upload_file, "layout/section_upload_file_0",
                R.layout.sheet_fragment_add_address_name, "layout/sheet_fragment_add_address_name_0");
        // sheet_fragment_add_cuopon keeps the resource spelling and sorts after add_address_name
        // because c follows a.
        e_2.m(R.layout.sheet_fragment_add_cuopon, layouts, "layout/sheet_fragment_add_cuopon_0",
                R.layout.sheet_fragment_all_comments, "layout/sheet_fragment_all_comments_0",
                R.layout.sheet_fragment_branch_details, "layout/sheet_fragment_branch_details_0",
                R.layout.sheet_fragment_branches, "layout/sheet_fragment_branches_0");
        e_2.m(R.layout.sheet_fragment_cancel_order, layouts, "layout/sheet_fragment_cancel_order_0",
                R.layout.sheet_fragment_color_selection, "layout/sheet_fragment_color_selection_0",
                R.layout.sheet_fragment_delete_account, "layout/sheet_fragment_delete_account_0",
                R.layout.sheet_fragment_delete_cart_product, "layout/sheet_fragment_delete_cart_product_0");
        e_2.m(R.layout.sheet_fragment_exchange_points, layouts, "layout/sheet_fragment_exchange_points_0",
                R.layout.sheet_fragment_exchange_points_info, "layout/sheet_fragment_exchange_points_info_0",
                R.layout.sheet_fragment_force_update_mobile, "layout/sheet_fragment_force_update_mobile_0",
                R.layout.sheet_fragment_gifting_system, "layout/sheet_fragment_gifting_system_0");
        // sheet_fragment_notifiy_me stays as named; its place between loyalty_program and
        // order_options follows from n sorting between l and o.
        e_2.m(R.layout.sheet_fragment_installments, layouts, "layout/sheet_fragment_installments_0",
                R.layout.sheet_fragment_loyalty_program, "layout/sheet_fragment_loyalty_program_0",
                R.layout.sheet_fragment_notifiy_me, "layout/sheet_fragment_notifiy_me_0",
                R.layout.sheet_fragment_order_options, "layout/sheet_fragment_order_options_0");
        e_2.m(R.layout.sheet_fragment_payment, layouts, "layout/sheet_fragment_payment_0",
                R.layout.sheet_fragment_payment_disable, "layout/sheet_fragment_payment_disable_0",
                R.layout.sheet_fragment_product_details_digital_cards,
                "layout/sheet_fragment_product_details_digital_cards_0", R.layout.sheet_fragment_product_group,
                "layout/sheet_fragment_product_group_0");
        e_2.m(R.layout.sheet_fragment_product_options, layouts, "layout/sheet_fragment_product_options_0",
                R.layout.sheet_fragment_quick_order, "layout/sheet_fragment_quick_order_0",
                R.layout.sheet_fragment_report_comment, "layout/sheet_fragment_report_comment_0",
                R.layout.sheet_fragment_select_gender, "layout/sheet_fragment_select_gender_0");
        e_2.m(R.layout.sheet_fragment_select_gift_messages, layouts, "layout/sheet_fragment_select_gift_messages_0",
                R.layout.sheet_fragment_select_language, "layout/sheet_fragment_select_language_0",
                R.layout.sheet_fragment_select_option, "layout/sheet_fragment_select_option_0",
                R.layout.sheet_fragment_settings_currency, "layout/sheet_fragment_settings_currency_0");
        e_2.m(R.layout.sheet_fragment_settings_language, layouts, "layout/sheet_fragment_settings_language_0",
                R.layout.sheet_fragment_settings_options, "layout/sheet_fragment_settings_options_0",
                R.layout.sheet_fragment_size_guide, "layout/sheet_fragment_size_guide_0",
                R.layout.sheet_fragment_sorting, "layout/sheet_fragment_sorting_0");
        e_2.m(R.layout.sheet_fragment_special_offer, layouts, "layout/sheet_fragment_special_offer_0",
                R.layout.sheet_fragment_special_price, "layout/sheet_fragment_special_price_0",
                R.layout.sheet_fragment_special_price_success, "layout/sheet_fragment_special_price_success_0",
                R.layout.sheet_fragment_upload_image, "layout/sheet_fragment_upload_image_0");
        // sheet_fragment_write_note, the last sheet_fragment_ layout, shares this call with the
        // first three view_ layouts.
        e_2.m(R.layout.sheet_fragment_write_note, layouts, "layout/sheet_fragment_write_note_0", R.layout.view_app_preview,
                "layout/view_app_preview_0", R.layout.view_blogs, "layout/view_blogs_0", R.layout.view_brand_info,
                "layout/view_brand_info_0");
        e_2.m(R.layout.view_cart_total, layouts, "layout/view_cart_total_0", R.layout.view_cart_total_horizontal,
                "layout/view_cart_total_horizontal_0", R.layout.view_categories_and_search,
                "layout/view_categories_and_search_0", R.layout.view_categories_home_page,
                "layout/view_categories_home_page_0");
        e_2.m(R.layout.view_custom_background_bottom_tabs, layouts, "layout/view_custom_background_bottom_tabs_0",
                R.layout.view_custom_search, "layout/view_custom_search_0", R.layout.view_custom_toast,
                "layout/view_custom_toast_0", R.layout.view_debug, "layout/view_debug_0");
        e_2.m(R.layout.view_delivery_type, layouts, "layout/view_delivery_type_0", R.layout.view_empty_state,
                "layout/view_empty_state_0", R.layout.view_gift_information, "layout/view_gift_information_0",
                R.layout.view_notify_me_button, "layout/view_notify_me_button_0");
        e_2.m(R.layout.view_offer_dialog_header, layouts, "layout/view_offer_dialog_header_0", R.layout.view_options,
                "layout/view_options_0", R.layout.view_pager_indicator, "layout/view_pager_indicator_0",
                R.layout.view_products_slider, "layout/view_products_slider_0");
        e_2.m(R.layout.view_quantity_item, layouts, "layout/view_quantity_item_0", R.layout.view_receiver_information,
                "layout/view_receiver_information_0", R.layout.view_recycler_with_indicator,
                "layout/view_recycler_with_indicator_0", R.layout.view_recycler_with_section,
                "layout/view_recycler_with_section_0");
        // view_stepper closes the final batched call; the two names that follow it alphabetically
        // are stored by direct put.
        e_2.m(R.layout.view_restaurant_total, layouts, "layout/view_restaurant_total_0", R.layout.view_sorting,
                "layout/view_sorting_0", R.layout.view_square_photos, "layout/view_square_photos_0",
                R.layout.view_stepper, "layout/view_stepper_0");
        // Like the earlier puts, these key by tag; with them the block passes 49 batched calls of
        // four pairs plus nine direct puts, 196 + 9 = 205 pairs, the same number given as the
        // map's initial capacity.
        layouts.put("layout/view_testimonials_0", R.layout.view_testimonials);
        // Since 205 is above the 192 threshold of a 256-slot table, storing all 205 pairs makes
        // the map grow once to 512 slots during this block.
        layouts.put("layout/view_weight_and_size_table_0", R.layout.view_weight_and_size_table);
    }
}
