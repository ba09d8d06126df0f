/*
 * Maps each data-binding layout resource in this module to the binding class that wraps it, and
 * maps a view's layout tag string back to its resource id. getDataBinder turns a resource id into
 * a small positive local id through layoutToBindingId, switches on that id, and checks the root
 * view's tag against one exact expected string before building the matching binding. An unmapped
 * id yields null, while a null or unexpected tag throws. getLayoutId looks tags up in
 * InnerLayoutIdLookup, convertBrIdToString reads names from InnerBrLookup, and collectDependencies
 * supplies one further mapper. All three tables are filled by static initializers when the class
 * loads.
 */
package li.yapp.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import li.yapp.sdk.databinding.ActionbarPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.ActivityAuthBindingImpl;
import li.yapp.sdk.databinding.ActivityFragmentBindingImpl;
import li.yapp.sdk.databinding.ActivityMainBindingImpl;
import li.yapp.sdk.databinding.ActivityWebBindingImpl;
import li.yapp.sdk.databinding.ActivityWelcomeBindingImpl;
import li.yapp.sdk.databinding.CardShopDetailBindingImpl;
import li.yapp.sdk.databinding.CardShopListBindingImpl;
import li.yapp.sdk.databinding.CellBarcodeReaderHistoryBindingImpl;
import li.yapp.sdk.databinding.CellBioBindingImpl;
import li.yapp.sdk.databinding.CellBioCarouselBindingImpl;
import li.yapp.sdk.databinding.CellBioDividedBindingImpl;
import li.yapp.sdk.databinding.CellBioNormalBindingImpl;
import li.yapp.sdk.databinding.CellBioPrDividedBindingImpl;
import li.yapp.sdk.databinding.CellBioSearchBarBindingImpl;
import li.yapp.sdk.databinding.CellBookBindingImpl;
import li.yapp.sdk.databinding.CellBottomSheetHeaderBindingImpl;
import li.yapp.sdk.databinding.CellBottomSheetListBindingImpl;
import li.yapp.sdk.databinding.CellCouponDetailInformationBindingImpl;
import li.yapp.sdk.databinding.CellCouponListBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectCategoryChildBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectCategoryParentBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectColorVariationItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectDescriptionBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectDescriptionSubBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectLabelBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectListGridBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectListHeaderBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSearchChildBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSearchHistoryItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSearchRefineItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSubDescriptionBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectTypeVariationItemBindingImpl;
import li.yapp.sdk.databinding.CellMoreBindingImpl;
import li.yapp.sdk.databinding.CellMusicListBindingImpl;
import li.yapp.sdk.databinding.CellNotificationBindingImpl;
import li.yapp.sdk.databinding.CellPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.CellPrDetailOldBindingImpl;
import li.yapp.sdk.databinding.CellProductDetailToolbarBindingImpl;
import li.yapp.sdk.databinding.CellShareMenuBindingImpl;
import li.yapp.sdk.databinding.CellShopBindingImpl;
import li.yapp.sdk.databinding.CellShopBioBindingImpl;
import li.yapp.sdk.databinding.CellShopDetailCardBindingImpl;
import li.yapp.sdk.databinding.CellShopSectionBindingImpl;
import li.yapp.sdk.databinding.ContentTabBarBindingImpl;
import li.yapp.sdk.databinding.CustomBackgroundBindingImpl;
import li.yapp.sdk.databinding.DialogBottomSheetListBindingImpl;
import li.yapp.sdk.databinding.DialogEcConnectImagePagerBindingImpl;
import li.yapp.sdk.databinding.DialogImagePagerBindingImpl;
import li.yapp.sdk.databinding.FragmentArcoreAugmentedImageBindingImpl;
import li.yapp.sdk.databinding.FragmentAuthBindingImpl;
import li.yapp.sdk.databinding.FragmentBarcodeReaderBindingImpl;
import li.yapp.sdk.databinding.FragmentBarcodeReaderHistoryBindingImpl;
import li.yapp.sdk.databinding.FragmentBioBindingImpl;
import li.yapp.sdk.databinding.FragmentBioModuleBindingImpl;
import li.yapp.sdk.databinding.FragmentBookBindingImpl;
import li.yapp.sdk.databinding.FragmentCouponBindingImpl;
import li.yapp.sdk.databinding.FragmentCouponDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectCategoryBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectCategoryChildBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectItemDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectListBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectSearchBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectSearchSelectBindingImpl;
import li.yapp.sdk.databinding.FragmentMoreBindingImpl;
import li.yapp.sdk.databinding.FragmentMusicBindingImpl;
import li.yapp.sdk.databinding.FragmentMusicListToPlayerBarBindingImpl;
import li.yapp.sdk.databinding.FragmentMusicListToPlayerBarBindingV23Impl;
import li.yapp.sdk.databinding.FragmentMusicListToPlayerBindingImpl;
import li.yapp.sdk.databinding.FragmentMusicListToPlayerBindingV23Impl;
import li.yapp.sdk.databinding.FragmentMusicPlayerToListBindingImpl;
import li.yapp.sdk.databinding.FragmentMusicPlayerToListBindingV23Impl;
import li.yapp.sdk.databinding.FragmentNotificationBindingImpl;
import li.yapp.sdk.databinding.FragmentPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.FragmentProductDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentRootBindingImpl;
import li.yapp.sdk.databinding.FragmentScrollmenuBindingImpl;
import li.yapp.sdk.databinding.FragmentShopBindingImpl;
import li.yapp.sdk.databinding.FragmentShopListBindingImpl;
import li.yapp.sdk.databinding.FragmentShopMapBindingImpl;
import li.yapp.sdk.databinding.LottieSwitchViewBindingImpl;
import li.yapp.sdk.databinding.NavigationBarBindingImpl;
import li.yapp.sdk.databinding.PagerEcConnectImageBindingImpl;
import li.yapp.sdk.databinding.PagerPhotoBindingImpl;
import li.yapp.sdk.databinding.ToolbarPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.ToolbarProductDetailBindingImpl;

/**
 * Implements the androidx DataBinderMapper hooks for this module's layouts. The LAYOUT_* constants
 * are local ids that exist only inside this class: layoutToBindingId converts resource ids into
 * them, and the switch statements in getDataBinder branch on them. Adding a layout means adding a
 * constant, a put in the static block, a case in one of the two switch blocks, and a tag entry in
 * InnerLayoutIdLookup. All four must agree, or the layout is either ignored or rejected at bind
 * time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because layoutToBindingId.get returns 0 for a resource id it does
   * not hold, and getDataBinder treats anything not greater than 0 as "not ours". A constant set
   * to 0 would make its layout indistinguishable from an unknown one and it would never be bound.
   */
  private static final int LAYOUT_ACTIONBARPHOTOFRAME = 1;

  private static final int LAYOUT_ACTIVITYAUTH = 2;

  private static final int LAYOUT_ACTIVITYFRAGMENT = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYWEB = 5;

  private static final int LAYOUT_ACTIVITYWELCOME = 6;

  private static final int LAYOUT_CARDSHOPDETAIL = 7;

  private static final int LAYOUT_CARDSHOPLIST = 8;

  private static final int LAYOUT_CELLBARCODEREADERHISTORY = 9;

  private static final int LAYOUT_CELLBIO = 10;

  private static final int LAYOUT_CELLBIOCAROUSEL = 11;

  private static final int LAYOUT_CELLBIODIVIDED = 12;

  private static final int LAYOUT_CELLBIONORMAL = 13;

  private static final int LAYOUT_CELLBIOPRDIVIDED = 14;

  private static final int LAYOUT_CELLBIOSEARCHBAR = 15;

  private static final int LAYOUT_CELLBOOK = 16;

  private static final int LAYOUT_CELLBOTTOMSHEETHEADER = 17;

  private static final int LAYOUT_CELLBOTTOMSHEETLIST = 18;

  private static final int LAYOUT_CELLCOUPONDETAILINFORMATION = 19;

  private static final int LAYOUT_CELLCOUPONLIST = 20;

  private static final int LAYOUT_CELLECCONNECTCATEGORYCHILD = 21;

  private static final int LAYOUT_CELLECCONNECTCATEGORYPARENT = 22;

  private static final int LAYOUT_CELLECCONNECTCOLORVARIATIONITEM = 23;

  private static final int LAYOUT_CELLECCONNECTDESCRIPTION = 24;

  private static final int LAYOUT_CELLECCONNECTDESCRIPTIONSUB = 25;

  private static final int LAYOUT_CELLECCONNECTLABEL = 26;

  private static final int LAYOUT_CELLECCONNECTLISTGRID = 27;

  private static final int LAYOUT_CELLECCONNECTLISTHEADER = 28;

  private static final int LAYOUT_CELLECCONNECTSEARCHCHILD = 29;

  private static final int LAYOUT_CELLECCONNECTSEARCHHISTORYITEM = 30;

  private static final int LAYOUT_CELLECCONNECTSEARCHREFINEITEM = 31;

  private static final int LAYOUT_CELLECCONNECTSUBDESCRIPTION = 32;

  private static final int LAYOUT_CELLECCONNECTTYPEVARIATIONITEM = 33;

  private static final int LAYOUT_CELLMORE = 34;

  private static final int LAYOUT_CELLMUSICLIST = 35;

  private static final int LAYOUT_CELLNOTIFICATION = 36;

  private static final int LAYOUT_CELLPHOTOFRAME = 37;

  private static final int LAYOUT_CELLPRDETAILOLD = 38;

  private static final int LAYOUT_CELLPRODUCTDETAILTOOLBAR = 39;

  private static final int LAYOUT_CELLSHAREMENU = 40;

  private static final int LAYOUT_CELLSHOP = 41;

  private static final int LAYOUT_CELLSHOPBIO = 42;

  private static final int LAYOUT_CELLSHOPDETAILCARD = 43;

  private static final int LAYOUT_CELLSHOPSECTION = 44;

  private static final int LAYOUT_CONTENTTABBAR = 45;

  private static final int LAYOUT_CUSTOMBACKGROUND = 46;

  private static final int LAYOUT_DIALOGBOTTOMSHEETLIST = 47;

  private static final int LAYOUT_DIALOGECCONNECTIMAGEPAGER = 48;

  private static final int LAYOUT_DIALOGIMAGEPAGER = 49;

  /**
   * Id 50 is the last one handled by the first switch block in getDataBinder. Ids 51 and above are
   * handled only by the second block, so a new constant's value decides which block its case must
   * go in.
   */
  private static final int LAYOUT_FRAGMENTARCOREAUGMENTEDIMAGE = 50;

  private static final int LAYOUT_FRAGMENTAUTH = 51;

  private static final int LAYOUT_FRAGMENTBARCODEREADER = 52;

  private static final int LAYOUT_FRAGMENTBARCODEREADERHISTORY = 53;

  private static final int LAYOUT_FRAGMENTBIO = 54;

  private static final int LAYOUT_FRAGMENTBIOMODULE = 55;

  private static final int LAYOUT_FRAGMENTBOOK = 56;

  private static final int LAYOUT_FRAGMENTCOUPON = 57;

  private static final int LAYOUT_FRAGMENTCOUPONDETAIL = 58;

  private static final int LAYOUT_FRAGMENTECCONNECTCATEGORY = 59;

  private static final int LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD = 60;

  private static final int LAYOUT_FRAGMENTECCONNECTITEMDETAIL = 61;

  private static final int LAYOUT_FRAGMENTECCONNECTLIST = 62;

  private static final int LAYOUT_FRAGMENTECCONNECTSEARCH = 63;

  private static final int LAYOUT_FRAGMENTECCONNECTSEARCHSELECT = 64;

  private static final int LAYOUT_FRAGMENTMORE = 65;

  private static final int LAYOUT_FRAGMENTMUSIC = 66;

  /**
   * This id and the next two each stand for one resource id that has two tag strings, a plain
   * "layout/" one and a "layout-v23/" one. Their cases in getDataBinder accept either tag and
   * build a different binding class for each.
   */
  private static final int LAYOUT_FRAGMENTMUSICLISTTOPLAYER = 67;

  private static final int LAYOUT_FRAGMENTMUSICLISTTOPLAYERBAR = 68;

  private static final int LAYOUT_FRAGMENTMUSICPLAYERTOLIST = 69;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 70;

  private static final int LAYOUT_FRAGMENTPHOTOFRAME = 71;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 72;

  private static final int LAYOUT_FRAGMENTROOT = 73;

  private static final int LAYOUT_FRAGMENTSCROLLMENU = 74;

  private static final int LAYOUT_FRAGMENTSHOP = 75;

  private static final int LAYOUT_FRAGMENTSHOPLIST = 76;

  private static final int LAYOUT_FRAGMENTSHOPMAP = 77;

  private static final int LAYOUT_LOTTIESWITCHVIEW = 78;

  private static final int LAYOUT_NAVIGATIONBAR = 79;

  private static final int LAYOUT_PAGERECCONNECTIMAGE = 80;

  private static final int LAYOUT_PAGERPHOTO = 81;

  private static final int LAYOUT_TOOLBARPHOTOFRAME = 82;

  /**
   * 83 is the highest local id and also the number of layouts, matching the initial capacity given
   * to layoutToBindingId below. The constants run 1 to 83 with no gaps or repeats, and the switch
   * statements depend on each value being unique.
   */
  private static final int LAYOUT_TOOLBARPRODUCTDETAIL = 83;

  /**
   * Resource-id-to-local-id table read by both getDataBinder overloads. It is public, static and
   * mutable, and it is filled only by the static block below. A SparseIntArray returns 0 for a
   * missing key, and that 0 is what marks a layout as unmapped. For example, a resource id from
   * another module is not found here, comes back as 0, and the single-view getDataBinder then
   * returns null without reading the view's tag.
   */
  public static final SparseIntArray layoutToBindingId = new SparseIntArray(83);

  static {
    // Runs once when the class loads. Each put ties one R.layout resource id to its local
    // constant. If two puts used the same resource id, the later one would overwrite the earlier,
    // so every layout appears exactly once here.
    layoutToBindingId.put(R.layout.actionbar_photo_frame, LAYOUT_ACTIONBARPHOTOFRAME);
    layoutToBindingId.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    layoutToBindingId.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    layoutToBindingId.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutToBindingId.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutToBindingId.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    layoutToBindingId.put(R.layout.card_shop_detail, LAYOUT_CARDSHOPDETAIL);
    layoutToBindingId.put(R.layout.card_shop_list, LAYOUT_CARDSHOPLIST);
    layoutToBindingId.put(R.layout.cell_barcode_reader_history, LAYOUT_CELLBARCODEREADERHISTORY);
    // cell_bio and the cell_bio_* layouts that follow are separate resources with separate local
    // ids (10 to 15). A tag for one never matches another's case, because tags are compared as
    // whole strings and not as prefixes.
    layoutToBindingId.put(R.layout.cell_bio, LAYOUT_CELLBIO);
    layoutToBindingId.put(R.layout.cell_bio_carousel, LAYOUT_CELLBIOCAROUSEL);
    layoutToBindingId.put(R.layout.cell_bio_divided, LAYOUT_CELLBIODIVIDED);
    layoutToBindingId.put(R.layout.cell_bio_normal, LAYOUT_CELLBIONORMAL);
    layoutToBindingId.put(R.layout.cell_bio_pr_divided, LAYOUT_CELLBIOPRDIVIDED);
    layoutToBindingId.put(R.layout.cell_bio_search_bar, LAYOUT_CELLBIOSEARCHBAR);
    layoutToBindingId.put(R.layout.cell_book, LAYOUT_CELLBOOK);
    layoutToBindingId.put(R.layout.cell_bottom_sheet_header, LAYOUT_CELLBOTTOMSHEETHEADER);
    layoutToBindingId.put(R.layout.cell_bottom_sheet_list, LAYOUT_CELLBOTTOMSHEETLIST);
    layoutToBindingId.put(R.layout.cell_coupon_detail_information, LAYOUT_CELLCOUPONDETAILINFORMATION);
    layoutToBindingId.put(R.layout.cell_coupon_list, LAYOUT_CELLCOUPONLIST);
    layoutToBindingId.put(R.layout.cell_ec_connect_category_child, LAYOUT_CELLECCONNECTCATEGORYCHILD);
    layoutToBindingId.put(R.layout.cell_ec_connect_category_parent, LAYOUT_CELLECCONNECTCATEGORYPARENT);
    layoutToBindingId.put(R.layout.cell_ec_connect_color_variation_item, LAYOUT_CELLECCONNECTCOLORVARIATIONITEM);
    layoutToBindingId.put(R.layout.cell_ec_connect_description, LAYOUT_CELLECCONNECTDESCRIPTION);
    layoutToBindingId.put(R.layout.cell_ec_connect_description_sub, LAYOUT_CELLECCONNECTDESCRIPTIONSUB);
    layoutToBindingId.put(R.layout.cell_ec_connect_label, LAYOUT_CELLECCONNECTLABEL);
    layoutToBindingId.put(R.layout.cell_ec_connect_list_grid, LAYOUT_CELLECCONNECTLISTGRID);
    layoutToBindingId.put(R.layout.cell_ec_connect_list_header, LAYOUT_CELLECCONNECTLISTHEADER);
    layoutToBindingId.put(R.layout.cell_ec_connect_search_child, LAYOUT_CELLECCONNECTSEARCHCHILD);
    layoutToBindingId.put(R.layout.cell_ec_connect_search_history_item, LAYOUT_CELLECCONNECTSEARCHHISTORYITEM);
    layoutToBindingId.put(R.layout.cell_ec_connect_search_refine_item, LAYOUT_CELLECCONNECTSEARCHREFINEITEM);
    layoutToBindingId.put(R.layout.cell_ec_connect_sub_description, LAYOUT_CELLECCONNECTSUBDESCRIPTION);
    layoutToBindingId.put(R.layout.cell_ec_connect_type_variation_item, LAYOUT_CELLECCONNECTTYPEVARIATIONITEM);
    layoutToBindingId.put(R.layout.cell_more, LAYOUT_CELLMORE);
    layoutToBindingId.put(R.layout.cell_music_list, LAYOUT_CELLMUSICLIST);
    layoutToBindingId.put(R.layout.cell_notification, LAYOUT_CELLNOTIFICATION);
    layoutToBindingId.put(R.layout.cell_photo_frame, LAYOUT_CELLPHOTOFRAME);
    layoutToBindingId.put(R.layout.cell_pr_detail_old, LAYOUT_CELLPRDETAILOLD);
    layoutToBindingId.put(R.layout.cell_product_detail_toolbar, LAYOUT_CELLPRODUCTDETAILTOOLBAR);
    layoutToBindingId.put(R.layout.cell_share_menu, LAYOUT_CELLSHAREMENU);
    layoutToBindingId.put(R.layout.cell_shop, LAYOUT_CELLSHOP);
    layoutToBindingId.put(R.layout.cell_shop_bio, LAYOUT_CELLSHOPBIO);
    layoutToBindingId.put(R.layout.cell_shop_detail_card, LAYOUT_CELLSHOPDETAILCARD);
    layoutToBindingId.put(R.layout.cell_shop_section, LAYOUT_CELLSHOPSECTION);
    layoutToBindingId.put(R.layout.content_tab_bar, LAYOUT_CONTENTTABBAR);
    layoutToBindingId.put(R.layout.custom_background, LAYOUT_CUSTOMBACKGROUND);
    layoutToBindingId.put(R.layout.dialog_bottom_sheet_list, LAYOUT_DIALOGBOTTOMSHEETLIST);
    layoutToBindingId.put(R.layout.dialog_ec_connect_image_pager, LAYOUT_DIALOGECCONNECTIMAGEPAGER);
    layoutToBindingId.put(R.layout.dialog_image_pager, LAYOUT_DIALOGIMAGEPAGER);
    layoutToBindingId.put(R.layout.fragment_arcore_augmented_image, LAYOUT_FRAGMENTARCOREAUGMENTEDIMAGE);
    layoutToBindingId.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    layoutToBindingId.put(R.layout.fragment_barcode_reader, LAYOUT_FRAGMENTBARCODEREADER);
    layoutToBindingId.put(R.layout.fragment_barcode_reader_history, LAYOUT_FRAGMENTBARCODEREADERHISTORY);
    layoutToBindingId.put(R.layout.fragment_bio, LAYOUT_FRAGMENTBIO);
    layoutToBindingId.put(R.layout.fragment_bio_module, LAYOUT_FRAGMENTBIOMODULE);
    layoutToBindingId.put(R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
    layoutToBindingId.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    layoutToBindingId.put(R.layout.fragment_coupon_detail, LAYOUT_FRAGMENTCOUPONDETAIL);
    layoutToBindingId.put(R.layout.fragment_ec_connect_category, LAYOUT_FRAGMENTECCONNECTCATEGORY);
    layoutToBindingId.put(R.layout.fragment_ec_connect_category_child, LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD);
    layoutToBindingId.put(R.layout.fragment_ec_connect_item_detail, LAYOUT_FRAGMENTECCONNECTITEMDETAIL);
    layoutToBindingId.put(R.layout.fragment_ec_connect_list, LAYOUT_FRAGMENTECCONNECTLIST);
    layoutToBindingId.put(R.layout.fragment_ec_connect_search, LAYOUT_FRAGMENTECCONNECTSEARCH);
    layoutToBindingId.put(R.layout.fragment_ec_connect_search_select, LAYOUT_FRAGMENTECCONNECTSEARCHSELECT);
    layoutToBindingId.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    layoutToBindingId.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    // The three music transition layouts each get one entry here even though each has two tag
    // variants. Variant selection happens later, inside their switch cases, by comparing the
    // view's tag.
    layoutToBindingId.put(R.layout.fragment_music_list_to_player, LAYOUT_FRAGMENTMUSICLISTTOPLAYER);
    layoutToBindingId.put(R.layout.fragment_music_list_to_player_bar, LAYOUT_FRAGMENTMUSICLISTTOPLAYERBAR);
    layoutToBindingId.put(R.layout.fragment_music_player_to_list, LAYOUT_FRAGMENTMUSICPLAYERTOLIST);
    layoutToBindingId.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    layoutToBindingId.put(R.layout.fragment_photo_frame, LAYOUT_FRAGMENTPHOTOFRAME);
    layoutToBindingId.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    layoutToBindingId.put(R.layout.fragment_root, LAYOUT_FRAGMENTROOT);
    layoutToBindingId.put(R.layout.fragment_scrollmenu, LAYOUT_FRAGMENTSCROLLMENU);
    layoutToBindingId.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    layoutToBindingId.put(R.layout.fragment_shop_list, LAYOUT_FRAGMENTSHOPLIST);
    layoutToBindingId.put(R.layout.fragment_shop_map, LAYOUT_FRAGMENTSHOPMAP);
    layoutToBindingId.put(R.layout.lottie_switch_view, LAYOUT_LOTTIESWITCHVIEW);
    layoutToBindingId.put(R.layout.navigation_bar, LAYOUT_NAVIGATIONBAR);
    layoutToBindingId.put(R.layout.pager_ec_connect_image, LAYOUT_PAGERECCONNECTIMAGE);
    layoutToBindingId.put(R.layout.pager_photo, LAYOUT_PAGERPHOTO);
    layoutToBindingId.put(R.layout.toolbar_photo_frame, LAYOUT_TOOLBARPHOTOFRAME);
    // Last entry: local id 83. After this block the table holds 83 keys, one per constant above.
    layoutToBindingId.put(R.layout.toolbar_product_detail, LAYOUT_TOOLBARPRODUCTDETAIL);
  }

  /**
   * Builds the binding for a single inflated root view. It works in three steps: translate
   * layoutId to a local id, require a non-null tag on the view, then let the matching case compare
   * the tag with its expected string(s). Results: null when layoutId is not in layoutToBindingId;
   * RuntimeException when the view has no tag; IllegalArgumentException when the tag does not
   * match the layout; otherwise a new binding built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for a layout this module does not map, so the checks below skip both switch blocks
    // and the method ends with null.
    int localizedLayoutId = layoutToBindingId.get(layoutId);
    // This first block handles local ids 1 to 50. For a larger id, none of its cases match, the
    // switch falls through without returning, and control reaches the second block below.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be mapped here. A view from an unmapped
      // layout may therefore have any tag, including none, and still get null instead of an
      // exception.
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag is treated as an error rather than returning
      // null. This keeps a known layout from being silently left without a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Pattern shared by every case: compare the tag with a string literal using equals, so a
        // tag of any non-String type, or a String that differs in any character, fails. Then
        // either build and return the binding, or throw with the received tag in the message. Each
        // case ends in a return or a throw, so control never falls into the next case.
        case  LAYOUT_ACTIONBARPHOTOFRAME: {
          // Calling equals on the literal, not on tag, means the comparison works whatever type
          // the tag object has. The null case was already rejected above.
          if ("layout/actionbar_photo_frame_0".equals(tag)) {
            return new ActionbarPhotoFrameBindingImpl(component, view);
          }
          // Reached when the layout id is mapped but the view's tag belongs to some other layout.
          // For example, a view tagged "layout/activity_main_0" passed with
          // R.layout.actionbar_photo_frame ends here, and the message shows that tag.
          throw new IllegalArgumentException("The tag for actionbar_photo_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENT: {
          if ("layout/activity_fragment_0".equals(tag)) {
            return new ActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSHOPDETAIL: {
          if ("layout/card_shop_detail_0".equals(tag)) {
            return new CardShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSHOPLIST: {
          if ("layout/card_shop_list_0".equals(tag)) {
            return new CardShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_shop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBARCODEREADERHISTORY: {
          if ("layout/cell_barcode_reader_history_0".equals(tag)) {
            return new CellBarcodeReaderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_barcode_reader_history is invalid. Received: " + tag);
        }
        // Whole-string matching keeps this case apart from the cell_bio_* cases below. A view
        // tagged "layout/cell_bio_carousel_0" but passed with R.layout.cell_bio throws here
        // instead of building a CellBioBindingImpl.
        case  LAYOUT_CELLBIO: {
          if ("layout/cell_bio_0".equals(tag)) {
            return new CellBioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIOCAROUSEL: {
          if ("layout/cell_bio_carousel_0".equals(tag)) {
            return new CellBioCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIODIVIDED: {
          if ("layout/cell_bio_divided_0".equals(tag)) {
            return new CellBioDividedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_divided is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIONORMAL: {
          if ("layout/cell_bio_normal_0".equals(tag)) {
            return new CellBioNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIOPRDIVIDED: {
          if ("layout/cell_bio_pr_divided_0".equals(tag)) {
            return new CellBioPrDividedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_pr_divided is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIOSEARCHBAR: {
          if ("layout/cell_bio_search_bar_0".equals(tag)) {
            return new CellBioSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_search_bar is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.cell_book maps to local id 16. If the view's tag equals
        // "layout/cell_book_0", a CellBookBindingImpl is returned; any other non-null tag throws
        // IllegalArgumentException from this case.
        case  LAYOUT_CELLBOOK: {
          if ("layout/cell_book_0".equals(tag)) {
            return new CellBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_book is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBOTTOMSHEETHEADER: {
          if ("layout/cell_bottom_sheet_header_0".equals(tag)) {
            return new CellBottomSheetHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bottom_sheet_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBOTTOMSHEETLIST: {
          if ("layout/cell_bottom_sheet_list_0".equals(tag)) {
            return new CellBottomSheetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bottom_sheet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUPONDETAILINFORMATION: {
          if ("layout/cell_coupon_detail_information_0".equals(tag)) {
            return new CellCouponDetailInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_coupon_detail_information is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUPONLIST: {
          if ("layout/cell_coupon_list_0".equals(tag)) {
            return new CellCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTCATEGORYCHILD: {
          if ("layout/cell_ec_connect_category_child_0".equals(tag)) {
            return new CellEcConnectCategoryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_category_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTCATEGORYPARENT: {
          if ("layout/cell_ec_connect_category_parent_0".equals(tag)) {
            return new CellEcConnectCategoryParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_category_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTCOLORVARIATIONITEM: {
          if ("layout/cell_ec_connect_color_variation_item_0".equals(tag)) {
            return new CellEcConnectColorVariationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_color_variation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTDESCRIPTION: {
          if ("layout/cell_ec_connect_description_0".equals(tag)) {
            return new CellEcConnectDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_description is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTDESCRIPTIONSUB: {
          if ("layout/cell_ec_connect_description_sub_0".equals(tag)) {
            return new CellEcConnectDescriptionSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_description_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTLABEL: {
          if ("layout/cell_ec_connect_label_0".equals(tag)) {
            return new CellEcConnectLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTLISTGRID: {
          if ("layout/cell_ec_connect_list_grid_0".equals(tag)) {
            return new CellEcConnectListGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_list_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTLISTHEADER: {
          if ("layout/cell_ec_connect_list_header_0".equals(tag)) {
            return new CellEcConnectListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSEARCHCHILD: {
          if ("layout/cell_ec_connect_search_child_0".equals(tag)) {
            return new CellEcConnectSearchChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_search_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSEARCHHISTORYITEM: {
          if ("layout/cell_ec_connect_search_history_item_0".equals(tag)) {
            return new CellEcConnectSearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSEARCHREFINEITEM: {
          if ("layout/cell_ec_connect_search_refine_item_0".equals(tag)) {
            return new CellEcConnectSearchRefineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_search_refine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSUBDESCRIPTION: {
          if ("layout/cell_ec_connect_sub_description_0".equals(tag)) {
            return new CellEcConnectSubDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_sub_description is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTTYPEVARIATIONITEM: {
          if ("layout/cell_ec_connect_type_variation_item_0".equals(tag)) {
            return new CellEcConnectTypeVariationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_type_variation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMORE: {
          if ("layout/cell_more_0".equals(tag)) {
            return new CellMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMUSICLIST: {
          if ("layout/cell_music_list_0".equals(tag)) {
            return new CellMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNOTIFICATION: {
          if ("layout/cell_notification_0".equals(tag)) {
            return new CellNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPHOTOFRAME: {
          if ("layout/cell_photo_frame_0".equals(tag)) {
            return new CellPhotoFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_photo_frame is invalid. Received: " + tag);
        }
        // Handled like every other single-variant case. The layout's name has no effect on
        // dispatch, which depends only on its local id (38) and the exact tag.
        case  LAYOUT_CELLPRDETAILOLD: {
          if ("layout/cell_pr_detail_old_0".equals(tag)) {
            return new CellPrDetailOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_pr_detail_old is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPRODUCTDETAILTOOLBAR: {
          if ("layout/cell_product_detail_toolbar_0".equals(tag)) {
            return new CellProductDetailToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_product_detail_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHAREMENU: {
          if ("layout/cell_share_menu_0".equals(tag)) {
            return new CellShareMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_share_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOP: {
          if ("layout/cell_shop_0".equals(tag)) {
            return new CellShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOPBIO: {
          if ("layout/cell_shop_bio_0".equals(tag)) {
            return new CellShopBioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOPDETAILCARD: {
          if ("layout/cell_shop_detail_card_0".equals(tag)) {
            return new CellShopDetailCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop_detail_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOPSECTION: {
          if ("layout/cell_shop_section_0".equals(tag)) {
            return new CellShopSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTTABBAR: {
          if ("layout/content_tab_bar_0".equals(tag)) {
            return new ContentTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMBACKGROUND: {
          if ("layout/custom_background_0".equals(tag)) {
            return new CustomBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_background is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETLIST: {
          if ("layout/dialog_bottom_sheet_list_0".equals(tag)) {
            return new DialogBottomSheetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGECCONNECTIMAGEPAGER: {
          if ("layout/dialog_ec_connect_image_pager_0".equals(tag)) {
            return new DialogEcConnectImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ec_connect_image_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEPAGER: {
          if ("layout/dialog_image_pager_0".equals(tag)) {
            return new DialogImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_pager is invalid. Received: " + tag);
        }
        // Last case of the first block (local id 50). A local id of 51 or more has matched nothing
        // by this point and continues to the second block.
        case  LAYOUT_FRAGMENTARCOREAUGMENTEDIMAGE: {
          if ("layout/fragment_arcore_augmented_image_0".equals(tag)) {
            return new FragmentArcoreAugmentedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arcore_augmented_image is invalid. Received: " + tag);
        }
      }
    }
    // Same guard as the first block, reached only when the first switch returned nothing. That can
    // happen only for local ids 51 to 83, since every id from 1 to 50 either returned or threw
    // above. The tag is read and null-checked again because the first block's variable is out of
    // scope here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // First case of the second block, local id 51. Its form is the same as the cases in the
        // first block.
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEREADER: {
          if ("layout/fragment_barcode_reader_0".equals(tag)) {
            return new FragmentBarcodeReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEREADERHISTORY: {
          if ("layout/fragment_barcode_reader_history_0".equals(tag)) {
            return new FragmentBarcodeReaderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_reader_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIO: {
          if ("layout/fragment_bio_0".equals(tag)) {
            return new FragmentBioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIOMODULE: {
          if ("layout/fragment_bio_module_0".equals(tag)) {
            return new FragmentBioModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bio_module is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOK: {
          if ("layout/fragment_book_0".equals(tag)) {
            return new FragmentBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONDETAIL: {
          if ("layout/fragment_coupon_detail_0".equals(tag)) {
            return new FragmentCouponDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTCATEGORY: {
          if ("layout/fragment_ec_connect_category_0".equals(tag)) {
            return new FragmentEcConnectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD: {
          if ("layout/fragment_ec_connect_category_child_0".equals(tag)) {
            return new FragmentEcConnectCategoryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_category_child is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.fragment_ec_connect_item_detail maps to 61. The first switch has
        // no case 61 and falls through, and the second block reaches this case and compares the
        // tag.
        case  LAYOUT_FRAGMENTECCONNECTITEMDETAIL: {
          if ("layout/fragment_ec_connect_item_detail_0".equals(tag)) {
            return new FragmentEcConnectItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTLIST: {
          if ("layout/fragment_ec_connect_list_0".equals(tag)) {
            return new FragmentEcConnectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTSEARCH: {
          if ("layout/fragment_ec_connect_search_0".equals(tag)) {
            return new FragmentEcConnectSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTSEARCHSELECT: {
          if ("layout/fragment_ec_connect_search_select_0".equals(tag)) {
            return new FragmentEcConnectSearchSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_search_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        // Here one resource id has two accepted tags. A "layout/" tag builds
        // FragmentMusicListToPlayerBindingImpl, and a "layout-v23/" tag builds
        // FragmentMusicListToPlayerBindingV23Impl. Any other tag throws after both checks fail.
        case  LAYOUT_FRAGMENTMUSICLISTTOPLAYER: {
          if ("layout/fragment_music_list_to_player_0".equals(tag)) {
            return new FragmentMusicListToPlayerBindingImpl(component, view);
          }
          // The second accepted tag for this layout. Which of the two a view carries decides which
          // binding class is created, while the resource id passed in is the same either way.
          if ("layout-v23/fragment_music_list_to_player_0".equals(tag)) {
            return new FragmentMusicListToPlayerBindingV23Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_list_to_player is invalid. Received: " + tag);
        }
        // Same two-tag scheme as the case above. The "layout-v23/" variant produces the V23
        // binding class.
        case  LAYOUT_FRAGMENTMUSICLISTTOPLAYERBAR: {
          if ("layout/fragment_music_list_to_player_bar_0".equals(tag)) {
            return new FragmentMusicListToPlayerBarBindingImpl(component, view);
          }
          if ("layout-v23/fragment_music_list_to_player_bar_0".equals(tag)) {
            return new FragmentMusicListToPlayerBarBindingV23Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_list_to_player_bar is invalid. Received: " + tag);
        }
        // In this case the "layout-v23/" tag is tested first. The order changes nothing, because
        // the two strings differ, so at most one equals can succeed.
        case  LAYOUT_FRAGMENTMUSICPLAYERTOLIST: {
          if ("layout-v23/fragment_music_player_to_list_0".equals(tag)) {
            return new FragmentMusicPlayerToListBindingV23Impl(component, view);
          }
          // The plain "layout/" tag for this layout builds the non-V23 binding,
          // FragmentMusicPlayerToListBindingImpl.
          if ("layout/fragment_music_player_to_list_0".equals(tag)) {
            return new FragmentMusicPlayerToListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music_player_to_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOFRAME: {
          if ("layout/fragment_photo_frame_0".equals(tag)) {
            return new FragmentPhotoFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOT: {
          if ("layout/fragment_root_0".equals(tag)) {
            return new FragmentRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCROLLMENU: {
          if ("layout/fragment_scrollmenu_0".equals(tag)) {
            return new FragmentScrollmenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scrollmenu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPLIST: {
          if ("layout/fragment_shop_list_0".equals(tag)) {
            return new FragmentShopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPMAP: {
          if ("layout/fragment_shop_map_0".equals(tag)) {
            return new FragmentShopMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_map is invalid. Received: " + tag);
        }
        // Local id 78. This case follows the same single-tag rule as the others.
        case  LAYOUT_LOTTIESWITCHVIEW: {
          if ("layout/lottie_switch_view_0".equals(tag)) {
            return new LottieSwitchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lottie_switch_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONBAR: {
          if ("layout/navigation_bar_0".equals(tag)) {
            return new NavigationBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERECCONNECTIMAGE: {
          if ("layout/pager_ec_connect_image_0".equals(tag)) {
            return new PagerEcConnectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_ec_connect_image is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERPHOTO: {
          if ("layout/pager_photo_0".equals(tag)) {
            return new PagerPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARPHOTOFRAME: {
          if ("layout/toolbar_photo_frame_0".equals(tag)) {
            return new ToolbarPhotoFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_photo_frame is invalid. Received: " + tag);
        }
        // Last case overall (local id 83). Adding a layout with id 84 or higher means adding its
        // case to this second switch.
        case  LAYOUT_TOOLBARPRODUCTDETAIL: {
          if ("layout/toolbar_product_detail_0".equals(tag)) {
            return new ToolbarProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_product_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning layoutId is unmapped. Every positive local
    // id from 1 to 83 has a case that returns or throws in one of the two blocks.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. This mapper builds no such
   * bindings: a null or empty array returns null at once; otherwise it looks up the layout, and
   * for a mapped layout it requires views[0] to have a tag. It then returns null, because the
   * switch below has no cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else, so views[0] below is never read from an empty or null array.
    // Neither case throws; both return null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. An unmapped layout gives 0 and skips the tag check.
    int localizedLayoutId = layoutToBindingId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are not examined.
      final Object tag = views[0].getTag();
      // A mapped layout whose first view has no tag throws here, just as in the single-view
      // overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, so a mapped layout with a tagged first view leaves this switch without
      // returning and falls through to the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to the layout resource id, using InnerLayoutIdLookup.
   * Returns 0 both for a null tag and for a tag that is not in the table. For example,
   * "layout/cell_bio_0" returns R.layout.cell_bio, and "layout/unknown_0" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns early with 0, the same value as an unknown tag, so callers cannot tell
    // the two apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, so the result is kept as an Integer. That lets
    // the next line test for null before unboxing, which would otherwise throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Both variant tags of a music layout resolve to the same resource id. For example,
    // "layout-v23/fragment_music_player_to_list_0" and "layout/fragment_music_player_to_list_0"
    // both return R.layout.fragment_music_player_to_list.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric id into its name using InnerBrLookup. SparseArray.get returns null for a
   * key it does not hold. So 1 yields "item", while 8, or any negative number, yields null, and
   * this method returns that null unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one fresh instance of the androidx base-adapters
   * DataBinderMapperImpl. That lets the library consult that mapper as well as this one. The list
   * has room for exactly this one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The type is written with its full package name because its simple name,
    // DataBinderMapperImpl, is the same as this class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of numeric ids to the names they stand for, read only by convertBrIdToString in this
   * file. Ids 0 to 7 each have one name, and any other id is absent.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity is only a sizing hint for the SparseArray. Lookups depend solely on the
     * puts below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is bound to the name "_all". Like every entry here, it is a plain string with no
      // special handling in this class.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      // "viewmodel" (2) and "viewModel" (3) are different keys' values and differ only in letter
      // case. Any code that compares the returned names must be case-sensitive to tell ids 2 and 3
      // apart.
      sKeys.put(2, "viewmodel");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "history");
      sKeys.put(5, "cell");
      sKeys.put(6, "rootItem");
      sKeys.put(7, "child");
    }
  }

  /**
   * Tag-string-to-resource-id table used by getLayoutId. It holds 86 entries: the 83 plain
   * "layout/" tags plus three "layout-v23/" tags for the music layouts. Each key here should equal
   * a string tested in a getDataBinder case, so that a tag resolved to a layout also passes that
   * layout's tag check.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 86 equals the number of entries put below. It is a sizing hint only, and the map
     * would still grow if more were added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // Keys are the same exact strings that getDataBinder compares against. The trailing part is
      // copied as it stands and is not parsed anywhere in this class.
      sKeys.put("layout/actionbar_photo_frame_0", R.layout.actionbar_photo_frame);
      sKeys.put("layout/activity_auth_0", R.layout.activity_auth);
      sKeys.put("layout/activity_fragment_0", R.layout.activity_fragment);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/card_shop_detail_0", R.layout.card_shop_detail);
      sKeys.put("layout/card_shop_list_0", R.layout.card_shop_list);
      sKeys.put("layout/cell_barcode_reader_history_0", R.layout.cell_barcode_reader_history);
      sKeys.put("layout/cell_bio_0", R.layout.cell_bio);
      sKeys.put("layout/cell_bio_carousel_0", R.layout.cell_bio_carousel);
      sKeys.put("layout/cell_bio_divided_0", R.layout.cell_bio_divided);
      sKeys.put("layout/cell_bio_normal_0", R.layout.cell_bio_normal);
      sKeys.put("layout/cell_bio_pr_divided_0", R.layout.cell_bio_pr_divided);
      sKeys.put("layout/cell_bio_search_bar_0", R.layout.cell_bio_search_bar);
      sKeys.put("layout/cell_book_0", R.layout.cell_book);
      sKeys.put("layout/cell_bottom_sheet_header_0", R.layout.cell_bottom_sheet_header);
      sKeys.put("layout/cell_bottom_sheet_list_0", R.layout.cell_bottom_sheet_list);
      sKeys.put("layout/cell_coupon_detail_information_0", R.layout.cell_coupon_detail_information);
      sKeys.put("layout/cell_coupon_list_0", R.layout.cell_coupon_list);
      sKeys.put("layout/cell_ec_connect_category_child_0", R.layout.cell_ec_connect_category_child);
      sKeys.put("layout/cell_ec_connect_category_parent_0", R.layout.cell_ec_connect_category_parent);
      sKeys.put("layout/cell_ec_connect_color_variation_item_0", R.layout.cell_ec_connect_color_variation_item);
      sKeys.put("layout/cell_ec_connect_description_0", R.layout.cell_ec_connect_description);
      sKeys.put("layout/cell_ec_connect_description_sub_0", R.layout.cell_ec_connect_description_sub);
      sKeys.put("layout/cell_ec_connect_label_0", R.layout.cell_ec_connect_label);
      sKeys.put("layout/cell_ec_connect_list_grid_0", R.layout.cell_ec_connect_list_grid);
      sKeys.put("layout/cell_ec_connect_list_header_0", R.layout.cell_ec_connect_list_header);
      sKeys.put("layout/cell_ec_connect_search_child_0", R.layout.cell_ec_connect_search_child);
      sKeys.put("layout/cell_ec_connect_search_history_item_0", R.layout.cell_ec_connect_search_history_item);
      sKeys.put("layout/cell_ec_connect_search_refine_item_0", R.layout.cell_ec_connect_search_refine_item);
      sKeys.put("layout/cell_ec_connect_sub_description_0", R.layout.cell_ec_connect_sub_description);
      sKeys.put("layout/cell_ec_connect_type_variation_item_0", R.layout.cell_ec_connect_type_variation_item);
      sKeys.put("layout/cell_more_0", R.layout.cell_more);
      sKeys.put("layout/cell_music_list_0", R.layout.cell_music_list);
      sKeys.put("layout/cell_notification_0", R.layout.cell_notification);
      sKeys.put("layout/cell_photo_frame_0", R.layout.cell_photo_frame);
      sKeys.put("layout/cell_pr_detail_old_0", R.layout.cell_pr_detail_old);
      sKeys.put("layout/cell_product_detail_toolbar_0", R.layout.cell_product_detail_toolbar);
      sKeys.put("layout/cell_share_menu_0", R.layout.cell_share_menu);
      sKeys.put("layout/cell_shop_0", R.layout.cell_shop);
      sKeys.put("layout/cell_shop_bio_0", R.layout.cell_shop_bio);
      sKeys.put("layout/cell_shop_detail_card_0", R.layout.cell_shop_detail_card);
      sKeys.put("layout/cell_shop_section_0", R.layout.cell_shop_section);
      sKeys.put("layout/content_tab_bar_0", R.layout.content_tab_bar);
      sKeys.put("layout/custom_background_0", R.layout.custom_background);
      sKeys.put("layout/dialog_bottom_sheet_list_0", R.layout.dialog_bottom_sheet_list);
      sKeys.put("layout/dialog_ec_connect_image_pager_0", R.layout.dialog_ec_connect_image_pager);
      sKeys.put("layout/dialog_image_pager_0", R.layout.dialog_image_pager);
      sKeys.put("layout/fragment_arcore_augmented_image_0", R.layout.fragment_arcore_augmented_image);
      sKeys.put("layout/fragment_auth_0", R.layout.fragment_auth);
      sKeys.put("layout/fragment_barcode_reader_0", R.layout.fragment_barcode_reader);
      sKeys.put("layout/fragment_barcode_reader_history_0", R.layout.fragment_barcode_reader_history);
      sKeys.put("layout/fragment_bio_0", R.layout.fragment_bio);
      sKeys.put("layout/fragment_bio_module_0", R.layout.fragment_bio_module);
      sKeys.put("layout/fragment_book_0", R.layout.fragment_book);
      sKeys.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      sKeys.put("layout/fragment_coupon_detail_0", R.layout.fragment_coupon_detail);
      sKeys.put("layout/fragment_ec_connect_category_0", R.layout.fragment_ec_connect_category);
      sKeys.put("layout/fragment_ec_connect_category_child_0", R.layout.fragment_ec_connect_category_child);
      sKeys.put("layout/fragment_ec_connect_item_detail_0", R.layout.fragment_ec_connect_item_detail);
      sKeys.put("layout/fragment_ec_connect_list_0", R.layout.fragment_ec_connect_list);
      sKeys.put("layout/fragment_ec_connect_search_0", R.layout.fragment_ec_connect_search);
      sKeys.put("layout/fragment_ec_connect_search_select_0", R.layout.fragment_ec_connect_search_select);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_music_0", R.layout.fragment_music);
      // These two puts give the same resource id under both tag forms. For this layout, either tag
      // resolves to one layout, which getDataBinder then separates again by tag.
      sKeys.put("layout/fragment_music_list_to_player_0", R.layout.fragment_music_list_to_player);
      sKeys.put("layout-v23/fragment_music_list_to_player_0", R.layout.fragment_music_list_to_player);
      sKeys.put("layout/fragment_music_list_to_player_bar_0", R.layout.fragment_music_list_to_player_bar);
      sKeys.put("layout-v23/fragment_music_list_to_player_bar_0", R.layout.fragment_music_list_to_player_bar);
      // For this layout the "layout-v23/" key is put before the plain one. The order has no
      // effect, because the keys are distinct and map to the same value.
      sKeys.put("layout-v23/fragment_music_player_to_list_0", R.layout.fragment_music_player_to_list);
      sKeys.put("layout/fragment_music_player_to_list_0", R.layout.fragment_music_player_to_list);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_photo_frame_0", R.layout.fragment_photo_frame);
      sKeys.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_root_0", R.layout.fragment_root);
      sKeys.put("layout/fragment_scrollmenu_0", R.layout.fragment_scrollmenu);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_list_0", R.layout.fragment_shop_list);
      sKeys.put("layout/fragment_shop_map_0", R.layout.fragment_shop_map);
      sKeys.put("layout/lottie_switch_view_0", R.layout.lottie_switch_view);
      sKeys.put("layout/navigation_bar_0", R.layout.navigation_bar);
      sKeys.put("layout/pager_ec_connect_image_0", R.layout.pager_ec_connect_image);
      sKeys.put("layout/pager_photo_0", R.layout.pager_photo);
      sKeys.put("layout/toolbar_photo_frame_0", R.layout.toolbar_photo_frame);
      // Last entry. Together with the three "layout-v23/" keys, it brings the map to 86 keys,
      // which is three more than layoutToBindingId holds.
      sKeys.put("layout/toolbar_product_detail_0", R.layout.toolbar_product_detail);
    }
  }
}
