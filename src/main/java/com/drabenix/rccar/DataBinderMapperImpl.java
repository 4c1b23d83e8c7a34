/*
 * Turns Android layout resource ids into binding objects for the data-binding framework, and turns
 * view tag strings back into layout ids. A getDataBinder call first maps the layout resource id to
 * a small code from 1 to 75 through layoutIdCodes. It then checks the root view's tag and sends
 * the code to one of two factory methods, which compare the tag with the expected string and
 * construct the matching binding class. getLayoutId runs the reverse path through a
 * tag-to-resource map that is built only on its first use. The constants, the two switch
 * statements and both maps must stay in step, with each layout appearing once in each.
 */
package com.drabenix.rccar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AboutBindingImpl;
import app.binding.AccountBindingBindingImpl;
import app.binding.ListPageBinding;
import app.binding.AdLayoutBindingImpl;
import app.binding.AddressManagerBindingImpl;
import app.binding.AppointmentBinding2;
import app.binding.ChangeInfoBinding2;
import app.binding.CropImageBinding;
import app.binding.HomeBindingImpl;
import app.binding.EditAddressBindingImpl;
import app.binding.FeedBackBinding;
import app.binding.GameBindingImpl;
import app.binding.FlutterGameBindingImpl;
import app.binding.RefreshRecyclerBindingImpl;
import app.binding.LoginBindingImpl;
import app.binding.ActivityMainBindingImpl;
import app.binding.MobileLoginBinding;
import app.binding.TitleRecyclerBindingImpl;
import app.binding.RecyclerTitleBinding;
import app.binding.SelectCountdownBinding;
import app.binding.SettingBinding;
import app.binding.RootBindingImpl;
import app.binding.ConfirmDialogBindingImpl2;
import app.binding.VideoViewBinding2;
import app.binding.NodePlayerBinding2;
import app.binding.WebGameBindingImpl;
import app.binding.NodePlayerBindingImpl;
import app.binding.WebViewBindingImpl;
import app.binding.ActivityCoordinatorBindingImpl;
import app.binding.TrackBinding;
import app.binding.DialogActionBindingImpl;
import app.binding.RewardDialogBinding;
import app.binding.DeliverDialogBindingImpl;
import app.binding.ElectricDialogBinding;
import app.binding.RefreshListBindingImpl;
import app.binding.TipDialogBindingImpl;
import app.binding.DriveBindingImpl;
import app.binding.DriveSettingBinding;
import app.binding.RechargeDialogBindingImpl;
import app.binding.PayOptionsBindingImpl;
import app.binding.QrCodeDialogBindingImpl;
import app.binding.LoadMoreBindingImpl;
import app.binding.VerifyDialogBinding;
import app.binding.ConfirmBindingImpl;
import app.binding.PaymentDialogBinding;
import app.binding.DialogIconBinding;
import app.binding.PrivacyDialogBinding;
import app.binding.PrivacyDialogBindingImpl;
import app.binding.ReplaceDialogBindingImpl;
import app.binding.ConfirmDialogBinding2;
import app.binding.TitleDialogBinding;
import app.binding.ReportDialogBindingImpl;
import app.binding.DialogItemBindingImpl;
import app.binding.ErrorDialogBindingImpl;
import app.binding.OverTimeDialogBindingImpl;
import app.binding.SignInBinding;
import app.binding.RewardBindingImpl;
import app.binding.ShareDialogBinding;
import app.binding.DriveStatsBinding;
import app.binding.RefreshListBinding2;
import app.binding.ConfirmDialogBindingImpl;
import app.binding.CarSettingsBindingImpl;
import app.binding.DriveListBinding;
import app.binding.RecyclerBinding;
import app.binding.DriverItemBindingImpl;
import app.binding.CarQueueItemBindingImpl;
import app.binding.CommonTitleBindingImpl;
import app.binding.ControlPadBinding;
import app.binding.GamePlayerBindingImpl;
import app.binding.NoDataBindingImpl;
import app.binding.SignInItemBinding;
import app.binding.LockSettingBinding;
import app.binding.TrailRunBindingImpl;
import app.binding.VideoPlayerBindingImpl;
import app.binding.CarStatusBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers only for the 75 layouts listed here, and hands the framework two further mappers through
 * collectDependencies. It keeps no instance state: both lookup tables are static and are filled
 * once, when the class that holds each one is initialized, so any two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The codes run from 1 to 75 without gaps, and 0 is never assigned. That lets getDataBinder
     * treat the 0 that SparseIntArray.get returns for a missing key as an unknown layout. The
     * static block below writes the same numbers as literals rather than through these constants,
     * so a constant and its put must be changed together.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;
    private static final int LAYOUT_ACTIVITYACCOUNTBINDING = 2;
    private static final int LAYOUT_ACTIVITYACCOUNTRECORD = 3;
    private static final int LAYOUT_ACTIVITYAD = 4;
    private static final int LAYOUT_ACTIVITYADDRESSMANAGER = 5;
    private static final int LAYOUT_ACTIVITYAPPOINT = 6;
    private static final int LAYOUT_ACTIVITYCHANGEINFO = 7;
    private static final int LAYOUT_ACTIVITYCROPIMAGE = 8;
    /**
     * Holds 9, which the static block gives to activity_driver_level. The switch matches on the
     * value, not the name, so the case under this constant is the route for that layout.
     */
    private static final int LAYOUT_ACTIVITYCUSTPLACE = 9;
    private static final int LAYOUT_ACTIVITYEDITADDRESS = 10;
    private static final int LAYOUT_ACTIVITYFEEDBACK = 11;
    private static final int LAYOUT_ACTIVITYGAME = 12;
    private static final int LAYOUT_ACTIVITYGAMEFLUTTER = 13;
    private static final int LAYOUT_ACTIVITYGAMERECORD = 14;
    private static final int LAYOUT_ACTIVITYLOGIN = 15;
    private static final int LAYOUT_ACTIVITYMAIN = 16;
    private static final int LAYOUT_ACTIVITYMOBILELOGIN = 17;
    private static final int LAYOUT_ACTIVITYRECHARGE = 18;
    private static final int LAYOUT_ACTIVITYREPAIR = 19;
    private static final int LAYOUT_ACTIVITYSELECTCAR = 20;
    private static final int LAYOUT_ACTIVITYSETTING = 21;
    private static final int LAYOUT_ACTIVITYSPLASH = 22;
    private static final int LAYOUT_ACTIVITYUNREGISTERACCOUNT = 23;
    private static final int LAYOUT_ACTIVITYVIDEOPLAY = 24;
    private static final int LAYOUT_ACTIVITYWATCH = 25;
    private static final int LAYOUT_ACTIVITYWEBPLAYERGAME = 26;
    private static final int LAYOUT_ACTIVITYWEBPLAYERWATCH = 27;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 28;
    private static final int LAYOUT_ACTIVITYWXENTRY = 29;
    /**
     * Holds 30, which the static block gives to activity_yard. Its case in createFirstGroupBinding
     * accepts only the activity_yard tag.
     */
    private static final int LAYOUT_ActivityHomeTracks = 30;
    private static final int LAYOUT_DIALOGBALANCENOTENOUGH = 31;
    private static final int LAYOUT_DIALOGBINDINGSUCCESS = 32;
    private static final int LAYOUT_DIALOGCANCELAPPOIN = 33;
    private static final int LAYOUT_DIALOGCHOOSEBILLMETHOD = 34;
    private static final int LAYOUT_DIALOGCOMMITFEEDBACK = 35;
    private static final int LAYOUT_DIALOGDELETECONFIRM = 36;
    private static final int LAYOUT_DIALOGDRIVEPACKAGES = 37;
    private static final int LAYOUT_DIALOGDRIVESETTING = 38;
    private static final int LAYOUT_DIALOGINGAMEBALANCENOTENOUGH = 39;
    private static final int LAYOUT_DIALOGINGAMERECHARGE = 40;
    private static final int LAYOUT_DIALOGLINKSERVICE = 41;
    /**
     * Holds 42, the code for dialog_loading. Its case builds LoadMoreBindingImpl, and the
     * constructor in that case is the only link between layout and class.
     */
    private static final int LAYOUT_DIALOGLOADING = 42;
    private static final int LAYOUT_DIALOGMOBILEBINDING = 43;
    private static final int LAYOUT_DIALOGNOFREECAR = 44;
    private static final int LAYOUT_DIALOGPAYMETHOD = 45;
    private static final int LAYOUT_DIALOGPAYSUCCESS = 46;
    private static final int LAYOUT_DIALOGPRIVACY = 47;
    private static final int LAYOUT_DIALOGPRIVACYCONFIRM = 48;
    private static final int LAYOUT_DIALOGQUITGAME = 49;
    /**
     * 50 is the highest code in the first group, because (50 - 1) / 50 = 0 sends dialog_quit_watch
     * to createFirstGroupBinding.
     */
    private static final int LAYOUT_DIALOGQUITWATCH = 50;
    /**
     * 51 starts the second group, because (51 - 1) / 50 = 1. Every case from this code up lives in
     * createSecondGroupBinding.
     */
    private static final int LAYOUT_DIALOGREMIND = 51;
    private static final int LAYOUT_DIALOGREPAIR = 52;
    private static final int LAYOUT_DIALOGREPORT = 53;
    private static final int LAYOUT_DIALOGSEEKHELP = 54;
    private static final int LAYOUT_DIALOGSELECTCAROVERTIME = 55;
    private static final int LAYOUT_DIALOGSEVENDAY = 56;
    private static final int LAYOUT_DIALOGSIGNSUCCESS = 57;
    private static final int LAYOUT_DIALOGTESTDRIVETIMEOVER = 58;
    private static final int LAYOUT_DIALOGWITHDRAW = 59;
    private static final int LAYOUT_FRAGMENTATLAS = 60;
    private static final int LAYOUT_FRAGMENTHOME = 61;
    private static final int LAYOUT_FRAGMENTMINE = 62;
    private static final int LAYOUT_FRAGMENTTRACKINFO = 63;
    private static final int LAYOUT_FRAGMENTTRACKINTRODUCE = 64;
    private static final int LAYOUT_ITEMCAR = 65;
    private static final int LAYOUT_ITEMTRACK = 66;
    private static final int LAYOUT_LAYOUTCOMMONTITLE = 67;
    private static final int LAYOUT_LAYOUTDIRECTIONOPERATE = 68;
    private static final int LAYOUT_LAYOUTFLUTTERGAMETOP = 69;
    private static final int LAYOUT_LAYOUTGAMETOP = 70;
    private static final int LAYOUT_LAYOUTNODATA = 71;
    private static final int LAYOUT_LAYOUTSIGNCOMMON = 72;
    private static final int LAYOUT_LAYOUTSPEEDLOCK = 73;
    private static final int LAYOUT_LAYOUTTRIALRUN = 74;
    /**
     * 75 is the highest code and gives (75 - 1) / 50 = 1, still inside the second group. A code of
     * 101 or more would give group 2, which getDataBinder has no case for, so it would return
     * null.
     */
    private static final int LAYOUT_VIEWLOTOVIDEO = 75;

    /**
     * Converts R.layout resource ids, which are not small consecutive numbers, into the
     * consecutive codes above so that a switch can dispatch on them. The initial capacity of 75
     * equals the number of entries put below, so the backing arrays do not need to grow while the
     * static block fills them.
     */
    private static final SparseIntArray layoutIdCodes = new SparseIntArray(75);
    static {
        // Each put pairs a layout with its code by literal number. Order does not matter because
        // SparseIntArray keeps its keys sorted, but putting the same layout twice would leave only
        // the later code.
        layoutIdCodes.put(R.layout.activity_about_us, 1);
        layoutIdCodes.put(R.layout.activity_account_binding, 2);
        layoutIdCodes.put(R.layout.activity_account_record, 3);
        layoutIdCodes.put(R.layout.activity_ad, 4);
        layoutIdCodes.put(R.layout.activity_address_manager, 5);
        layoutIdCodes.put(R.layout.activity_appointment, 6);
        layoutIdCodes.put(R.layout.activity_change_info, 7);
        layoutIdCodes.put(R.layout.activity_crop_image, 8);
        layoutIdCodes.put(R.layout.activity_driver_level, 9);
        layoutIdCodes.put(R.layout.activity_edit_address, 10);
        layoutIdCodes.put(R.layout.activity_feed_back, 11);
        layoutIdCodes.put(R.layout.activity_game, 12);
        layoutIdCodes.put(R.layout.activity_game_flutter, 13);
        layoutIdCodes.put(R.layout.activity_game_record, 14);
        layoutIdCodes.put(R.layout.activity_login, 15);
        layoutIdCodes.put(R.layout.activity_main, 16);
        layoutIdCodes.put(R.layout.activity_mobile_login, 17);
        layoutIdCodes.put(R.layout.activity_recharge, 18);
        layoutIdCodes.put(R.layout.activity_repair, 19);
        layoutIdCodes.put(R.layout.activity_select_car, 20);
        layoutIdCodes.put(R.layout.activity_setting, 21);
        layoutIdCodes.put(R.layout.activity_splash, 22);
        layoutIdCodes.put(R.layout.activity_unregister_account, 23);
        layoutIdCodes.put(R.layout.activity_video_play, 24);
        layoutIdCodes.put(R.layout.activity_watch, 25);
        layoutIdCodes.put(R.layout.activity_web_player_game, 26);
        layoutIdCodes.put(R.layout.activity_web_player_watch, 27);
        layoutIdCodes.put(R.layout.activity_web_view, 28);
        layoutIdCodes.put(R.layout.activity_wxentry, 29);
        // activity_yard gets 30, the value of LAYOUT_ActivityHomeTracks, so that constant's case
        // builds its binding.
        layoutIdCodes.put(R.layout.activity_yard, 30);
        layoutIdCodes.put(R.layout.dialog_balance_not_enough, 31);
        layoutIdCodes.put(R.layout.dialog_binding_success, 32);
        layoutIdCodes.put(R.layout.dialog_cancel_appoint, 33);
        layoutIdCodes.put(R.layout.dialog_choose_bill_method, 34);
        layoutIdCodes.put(R.layout.dialog_commit_feed_back, 35);
        layoutIdCodes.put(R.layout.dialog_delete_confirm, 36);
        layoutIdCodes.put(R.layout.dialog_drive_packages, 37);
        layoutIdCodes.put(R.layout.dialog_drive_setting, 38);
        layoutIdCodes.put(R.layout.dialog_in_game_balance_not_enough, 39);
        layoutIdCodes.put(R.layout.dialog_in_game_recharge, 40);
        layoutIdCodes.put(R.layout.dialog_link_service, 41);
        layoutIdCodes.put(R.layout.dialog_loading, 42);
        layoutIdCodes.put(R.layout.dialog_mobile_binding, 43);
        layoutIdCodes.put(R.layout.dialog_no_free_car, 44);
        layoutIdCodes.put(R.layout.dialog_pay_method, 45);
        layoutIdCodes.put(R.layout.dialog_pay_success, 46);
        layoutIdCodes.put(R.layout.dialog_privacy, 47);
        layoutIdCodes.put(R.layout.dialog_privacy_confirm, 48);
        layoutIdCodes.put(R.layout.dialog_quit_game, 49);
        layoutIdCodes.put(R.layout.dialog_quit_watch, 50);
        layoutIdCodes.put(R.layout.dialog_remind, 51);
        layoutIdCodes.put(R.layout.dialog_repair, 52);
        layoutIdCodes.put(R.layout.dialog_report, 53);
        layoutIdCodes.put(R.layout.dialog_seek_help, 54);
        layoutIdCodes.put(R.layout.dialog_select_car_overtime, 55);
        layoutIdCodes.put(R.layout.dialog_seven_day, 56);
        layoutIdCodes.put(R.layout.dialog_sign_success, 57);
        layoutIdCodes.put(R.layout.dialog_test_drive_time_over, 58);
        layoutIdCodes.put(R.layout.dialog_with_draw, 59);
        // fragment_discovery gets 60, the value of LAYOUT_FRAGMENTATLAS, so that constant's case
        // in createSecondGroupBinding handles it.
        layoutIdCodes.put(R.layout.fragment_discovery, 60);
        layoutIdCodes.put(R.layout.fragment_home, 61);
        layoutIdCodes.put(R.layout.fragment_mine, 62);
        layoutIdCodes.put(R.layout.fragment_track_info, 63);
        layoutIdCodes.put(R.layout.fragment_track_introduce, 64);
        layoutIdCodes.put(R.layout.item_car, 65);
        layoutIdCodes.put(R.layout.item_track, 66);
        layoutIdCodes.put(R.layout.layout_common_title, 67);
        layoutIdCodes.put(R.layout.layout_direction_operate, 68);
        layoutIdCodes.put(R.layout.layout_flutter_game_top, 69);
        layoutIdCodes.put(R.layout.layout_game_top, 70);
        layoutIdCodes.put(R.layout.layout_no_data, 71);
        layoutIdCodes.put(R.layout.layout_sign_common, 72);
        layoutIdCodes.put(R.layout.layout_speed_lock, 73);
        layoutIdCodes.put(R.layout.layout_trial_run, 74);
        // The last put, 75, matches the highest constant and the capacity given above.
        layoutIdCodes.put(R.layout.view_loto_video, 75);
    }

    /**
     * Builds the binding for codes 1 to 50. Each case compares the view's tag with the exact
     * string for its layout, trailing _0 included, and constructs the binding from the given
     * component and root view. The tag is never null here because getDataBinder throws first on a
     * null tag. A code with no case falls out of the switch to null.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case LAYOUT_ACTIVITYABOUTUS: {
                // The string literal is the receiver of equals. A tag that is not a String, or
                // that belongs to another layout, therefore just fails the match instead of
                // throwing a ClassCastException.
                if ("layout/activity_about_us_0".equals(tag)) {
                    return new AboutBindingImpl(component,view);
                }
                // A wrong tag is treated as an error, not a miss: the method throws instead of
                // returning null. For example, a view tagged layout/activity_ad_0 that arrives
                // with code 1 gets a message naming activity_about_us and showing the tag it
                // received.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYACCOUNTBINDING: {
                if ("layout/activity_account_binding_0".equals(tag)) {
                    return new AccountBindingBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_account_binding is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYACCOUNTRECORD: {
                if ("layout/activity_account_record_0".equals(tag)) {
                    // activity_account_record, code 3, is built as ListPageBinding. Several cases
                    // pair a layout with a class of unrelated name, so the constructor written in
                    // each case is what decides the binding type.
                    return new ListPageBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_account_record is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYAD: {
                if ("layout/activity_ad_0".equals(tag)) {
                    return new AdLayoutBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYADDRESSMANAGER: {
                if ("layout/activity_address_manager_0".equals(tag)) {
                    return new AddressManagerBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_address_manager is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYAPPOINT: {
                if ("layout/activity_appointment_0".equals(tag)) {
                    // Code 6 builds AppointmentBinding2 for activity_appointment, while code 7
                    // below builds ChangeInfoBinding2. Each case constructs a different class, so
                    // moving a return between cases would pass the tag check yet create the wrong
                    // binding.
                    return new AppointmentBinding2(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_appointment is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCHANGEINFO: {
                if ("layout/activity_change_info_0".equals(tag)) {
                    return new ChangeInfoBinding2(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_change_info is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCROPIMAGE: {
                if ("layout/activity_crop_image_0".equals(tag)) {
                    return new CropImageBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYCUSTPLACE: {
                // Code 9 accepts only the activity_driver_level tag and builds HomeBindingImpl.
                if ("layout/activity_driver_level_0".equals(tag)) {
                    return new HomeBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_driver_level is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYEDITADDRESS: {
                if ("layout/activity_edit_address_0".equals(tag)) {
                    return new EditAddressBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYFEEDBACK: {
                if ("layout/activity_feed_back_0".equals(tag)) {
                    return new FeedBackBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGAME: {
                if ("layout/activity_game_0".equals(tag)) {
                    return new GameBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGAMEFLUTTER: {
                if ("layout/activity_game_flutter_0".equals(tag)) {
                    return new FlutterGameBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_game_flutter is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYGAMERECORD: {
                if ("layout/activity_game_record_0".equals(tag)) {
                    return new RefreshRecyclerBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_game_record is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLOGIN: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new LoginBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMOBILELOGIN: {
                if ("layout/activity_mobile_login_0".equals(tag)) {
                    return new MobileLoginBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_mobile_login is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYRECHARGE: {
                if ("layout/activity_recharge_0".equals(tag)) {
                    return new TitleRecyclerBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYREPAIR: {
                if ("layout/activity_repair_0".equals(tag)) {
                    return new RecyclerTitleBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_repair is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSELECTCAR: {
                if ("layout/activity_select_car_0".equals(tag)) {
                    return new SelectCountdownBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_select_car is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new SettingBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new RootBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYUNREGISTERACCOUNT: {
                if ("layout/activity_unregister_account_0".equals(tag)) {
                    // activity_unregister_account, code 23, is built as ConfirmDialogBindingImpl2,
                    // which is a different class from the ConfirmDialogBindingImpl built for code
                    // 35.
                    return new ConfirmDialogBindingImpl2(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_unregister_account is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYVIDEOPLAY: {
                if ("layout/activity_video_play_0".equals(tag)) {
                    return new VideoViewBinding2(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWATCH: {
                if ("layout/activity_watch_0".equals(tag)) {
                    // activity_watch, code 25, builds NodePlayerBinding2, while
                    // activity_web_player_watch, code 27, builds the separate
                    // NodePlayerBindingImpl.
                    return new NodePlayerBinding2(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_watch is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEBPLAYERGAME: {
                if ("layout/activity_web_player_game_0".equals(tag)) {
                    return new WebGameBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_web_player_game is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEBPLAYERWATCH: {
                if ("layout/activity_web_player_watch_0".equals(tag)) {
                    return new NodePlayerBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_web_player_watch is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new WebViewBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYWXENTRY: {
                if ("layout/activity_wxentry_0".equals(tag)) {
                    return new ActivityCoordinatorBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
            }
            case LAYOUT_ActivityHomeTracks: {
                // Code 30 checks for the activity_yard tag, matching both the entry in
                // layoutIdCodes and the key in the tag map below.
                if ("layout/activity_yard_0".equals(tag)) {
                    return new TrackBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for activity_yard is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGBALANCENOTENOUGH: {
                if ("layout/dialog_balance_not_enough_0".equals(tag)) {
                    return new DialogActionBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_balance_not_enough is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGBINDINGSUCCESS: {
                if ("layout/dialog_binding_success_0".equals(tag)) {
                    return new RewardDialogBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_binding_success is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGCANCELAPPOIN: {
                if ("layout/dialog_cancel_appoint_0".equals(tag)) {
                    return new DeliverDialogBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_cancel_appoint is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGCHOOSEBILLMETHOD: {
                if ("layout/dialog_choose_bill_method_0".equals(tag)) {
                    return new ElectricDialogBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_choose_bill_method is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGCOMMITFEEDBACK: {
                if ("layout/dialog_commit_feed_back_0".equals(tag)) {
                    // dialog_commit_feed_back, code 35, builds ConfirmDialogBindingImpl.
                    // dialog_quit_watch, code 50, builds ConfirmDialogBinding2, so the two classes
                    // are not interchangeable between these cases.
                    return new ConfirmDialogBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_commit_feed_back is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGDELETECONFIRM: {
                if ("layout/dialog_delete_confirm_0".equals(tag)) {
                    return new TipDialogBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_delete_confirm is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGDRIVEPACKAGES: {
                if ("layout/dialog_drive_packages_0".equals(tag)) {
                    return new DriveBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_drive_packages is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGDRIVESETTING: {
                if ("layout/dialog_drive_setting_0".equals(tag)) {
                    return new DriveSettingBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_drive_setting is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGINGAMEBALANCENOTENOUGH: {
                if ("layout/dialog_in_game_balance_not_enough_0".equals(tag)) {
                    return new RechargeDialogBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_in_game_balance_not_enough is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGINGAMERECHARGE: {
                if ("layout/dialog_in_game_recharge_0".equals(tag)) {
                    return new PayOptionsBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_in_game_recharge is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLINKSERVICE: {
                if ("layout/dialog_link_service_0".equals(tag)) {
                    return new QrCodeDialogBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_link_service is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGLOADING: {
                if ("layout/dialog_loading_0".equals(tag)) {
                    // dialog_loading, code 42, builds LoadMoreBindingImpl.
                    return new LoadMoreBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGMOBILEBINDING: {
                if ("layout/dialog_mobile_binding_0".equals(tag)) {
                    return new VerifyDialogBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_mobile_binding is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGNOFREECAR: {
                if ("layout/dialog_no_free_car_0".equals(tag)) {
                    return new ConfirmBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_no_free_car is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGPAYMETHOD: {
                if ("layout/dialog_pay_method_0".equals(tag)) {
                    return new PaymentDialogBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_pay_method is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGPAYSUCCESS: {
                if ("layout/dialog_pay_success_0".equals(tag)) {
                    return new DialogIconBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_pay_success is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGPRIVACY: {
                if ("layout/dialog_privacy_0".equals(tag)) {
                    // dialog_privacy, code 47, and dialog_privacy_confirm, code 48, build
                    // PrivacyDialogBinding and PrivacyDialogBindingImpl respectively. Swapping the
                    // two returns would still pass each tag check but produce the other class.
                    return new PrivacyDialogBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGPRIVACYCONFIRM: {
                if ("layout/dialog_privacy_confirm_0".equals(tag)) {
                    return new PrivacyDialogBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_privacy_confirm is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGQUITGAME: {
                if ("layout/dialog_quit_game_0".equals(tag)) {
                    return new ReplaceDialogBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_quit_game is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGQUITWATCH: {
                if ("layout/dialog_quit_watch_0".equals(tag)) {
                    // Code 50 is the last case in this method. dialog_remind at 51 is handled only
                    // by createSecondGroupBinding.
                    return new ConfirmDialogBinding2(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_quit_watch is invalid. Received: " + tag);
            }
        }
        // Every code from 1 to 50 has a case above. Through getDataBinder, this line is reached
        // only if a code in that range is added to layoutIdCodes without a matching case.
        return null;
    }

    /**
     * Builds the binding for codes 51 to 75 the same way as createFirstGroupBinding: an exact tag
     * match, then construction, otherwise an IllegalArgumentException naming the layout. Codes
     * with no case here return null.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int internalId, Object tag) {
        switch (internalId) {
            case LAYOUT_DIALOGREMIND: {
                if ("layout/dialog_remind_0".equals(tag)) {
                    // dialog_remind, code 51, builds TitleDialogBinding. It is the lowest code
                    // that getDataBinder sends to this method.
                    return new TitleDialogBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_remind is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGREPAIR: {
                if ("layout/dialog_repair_0".equals(tag)) {
                    return new ReportDialogBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_repair is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGREPORT: {
                if ("layout/dialog_report_0".equals(tag)) {
                    // dialog_report, code 53, builds DialogItemBindingImpl, while dialog_repair,
                    // code 52, builds ReportDialogBindingImpl. Each pairing is fixed only by the
                    // constructor inside its own case.
                    return new DialogItemBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGSEEKHELP: {
                if ("layout/dialog_seek_help_0".equals(tag)) {
                    return new ErrorDialogBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_seek_help is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGSELECTCAROVERTIME: {
                if ("layout/dialog_select_car_overtime_0".equals(tag)) {
                    return new OverTimeDialogBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_car_overtime is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGSEVENDAY: {
                if ("layout/dialog_seven_day_0".equals(tag)) {
                    // dialog_seven_day, code 56, builds SignInBinding, and dialog_sign_success,
                    // code 57, builds RewardBindingImpl.
                    return new SignInBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_seven_day is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGSIGNSUCCESS: {
                if ("layout/dialog_sign_success_0".equals(tag)) {
                    return new RewardBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_sign_success is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGTESTDRIVETIMEOVER: {
                if ("layout/dialog_test_drive_time_over_0".equals(tag)) {
                    return new ShareDialogBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_test_drive_time_over is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGWITHDRAW: {
                if ("layout/dialog_with_draw_0".equals(tag)) {
                    return new DriveStatsBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for dialog_with_draw is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTATLAS: {
                if ("layout/fragment_discovery_0".equals(tag)) {
                    // fragment_discovery, code 60, builds RefreshListBinding2, and fragment_home,
                    // code 61, builds RefreshListBindingImpl. These are separate classes chosen
                    // only by code.
                    return new RefreshListBinding2(component,view);
                }
                throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTHOME: {
                if ("layout/fragment_home_0".equals(tag)) {
                    return new RefreshListBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMINE: {
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new CarSettingsBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTRACKINFO: {
                if ("layout/fragment_track_info_0".equals(tag)) {
                    return new DriveListBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for fragment_track_info is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTTRACKINTRODUCE: {
                if ("layout/fragment_track_introduce_0".equals(tag)) {
                    return new RecyclerBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for fragment_track_introduce is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCAR: {
                if ("layout/item_car_0".equals(tag)) {
                    // item_car, code 65, builds DriverItemBindingImpl, and item_track, code 66,
                    // builds CarQueueItemBindingImpl.
                    return new DriverItemBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for item_car is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACK: {
                if ("layout/item_track_0".equals(tag)) {
                    return new CarQueueItemBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for item_track is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTCOMMONTITLE: {
                if ("layout/layout_common_title_0".equals(tag)) {
                    return new CommonTitleBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for layout_common_title is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTDIRECTIONOPERATE: {
                if ("layout/layout_direction_operate_0".equals(tag)) {
                    return new ControlPadBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for layout_direction_operate is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTFLUTTERGAMETOP: {
                if ("layout/layout_flutter_game_top_0".equals(tag)) {
                    // layout_flutter_game_top, code 69, builds CarStatusBinding, while
                    // layout_game_top, code 70, builds GamePlayerBindingImpl.
                    return new CarStatusBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for layout_flutter_game_top is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTGAMETOP: {
                if ("layout/layout_game_top_0".equals(tag)) {
                    return new GamePlayerBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for layout_game_top is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTNODATA: {
                if ("layout/layout_no_data_0".equals(tag)) {
                    return new NoDataBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTSIGNCOMMON: {
                if ("layout/layout_sign_common_0".equals(tag)) {
                    return new SignInItemBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for layout_sign_common is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTSPEEDLOCK: {
                if ("layout/layout_speed_lock_0".equals(tag)) {
                    // layout_speed_lock, code 73, builds LockSettingBinding, and layout_trial_run,
                    // code 74, builds TrailRunBindingImpl.
                    return new LockSettingBinding(component,view);
                }
                throw new IllegalArgumentException("The tag for layout_speed_lock is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTTRIALRUN: {
                if ("layout/layout_trial_run_0".equals(tag)) {
                    return new TrailRunBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for layout_trial_run is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWLOTOVIDEO: {
                if ("layout/view_loto_video_0".equals(tag)) {
                    // Code 75, the highest assigned, is the last case of the second group.
                    return new VideoPlayerBindingImpl(component,view);
                }
                throw new IllegalArgumentException("The tag for view_loto_video is invalid. Received: " + tag);
            }
        }
        // Codes 51 to 75 all have cases. getDataBinder reaches this null only for a code from 76
        // to 100 that has been added to layoutIdCodes without a case here.
        return null;
    }

    /**
     * Returns a new two-element list holding fresh instances of the mapper from
     * androidx.databinding.library.baseAdapters and the one from com.chad.library. Nothing is
     * cached, so each call allocates both mappers again.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a single root view. layoutId must be an R.layout id. An id missing from
     * layoutIdCodes gives code 0, and the method returns null without reading the view's tag. For
     * a known id, the view must carry that layout's tag, or one of two exceptions follows.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked example: R.layout.dialog_remind yields 51, and (51 - 1) / 50 = 1 selects
        // createSecondGroupBinding. R.layout.activity_about_us yields 1, and (1 - 1) / 50 = 0
        // selects createFirstGroupBinding.
        int id = layoutIdCodes.get(layoutId);
        // Codes are never negative, so this test separates only the missing-key 0 from the real
        // codes 1 to 75.
        if(id > 0) {
            // The tag is read once and passed down, so both group methods compare the same object
            // the null check has just passed.
            Object tag = view.getTag();
            // A null tag is rejected here for every known layout, before either group method runs.
            // The group methods therefore only see non-null tags, and their
            // IllegalArgumentException reports a wrong tag, never a missing one.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // internal ids are split into groups of 50
            switch((id - 1) / 50) {
                // Group 0 covers codes 1 to 50.
                case 0:  {
                    return createFirstGroupBinding(component, view, id, tag);
                }
                // Group 1 covers codes 51 to 100, of which 51 to 75 are assigned.
                case 1:  {
                    return createSecondGroupBinding(component, view, id, tag);
                }
            }
        }
        // Reached for code 0, meaning the layout id is unknown. For codes 1 to 75 the switch above
        // always returns, since the division gives only 0 or 1.
        return null;
    }

    /**
     * Multi-view variant. A null or empty array returns null at once. For a known layout it still
     * requires a tag on the first view and throws if that tag is absent. After that it returns
     * null, just as it does for an unknown layout, so no binding is ever built on this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // no merge layouts here; only the tag of a known layout is checked
        int id = layoutIdCodes.get(layoutId);
        if(id > 0) {
            // Only views[0] is inspected; the tags of any further views are never read.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    /**
     * Returns "_all" for 0 and null for every other id, so this mapper by itself names no
     * variable.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No BR class: only the "all" id 0 has a name; the variables all use id 1 under many names.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Reverse lookup from a view tag such as layout/item_car_0 to R.layout.item_car. A null tag or
     * a tag not in the map yields 0. The first call that gets past the null check loads
     * LayoutTagLookup.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns early for a null tag. The map holds no null key, so the result is the same 0 a
        // lookup would give, but LayoutTagLookup is not touched.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        // The conditional has type int, so tmpVal is unboxed only when it is non-null. An unknown
        // tag such as layout/missing_0 therefore yields 0 instead of a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeping the map in a nested class defers building it. The JVM initializes LayoutTagLookup,
     * and runs its static block, only when tagToLayoutId is first accessed, which in this file
     * happens only in getLayoutId. getDataBinder never touches it.
     */
    private static class LayoutTagLookup {
        /**
         * A capacity of 75 gives a 128-slot table with a resize threshold of 96 at the default
         * load factor 0.75, so the 75 puts below never trigger a rehash.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(75);
        static {
            // Keys are the same tag strings the group methods compare against. For each layout,
            // its key here, its switch case and its entry in layoutIdCodes must all name the same
            // layout, and a repeated key would keep only its last put.
            tagToLayoutId.put("layout/activity_about_us_0", R.layout.activity_about_us);
            tagToLayoutId.put("layout/activity_account_binding_0", R.layout.activity_account_binding);
            tagToLayoutId.put("layout/activity_account_record_0", R.layout.activity_account_record);
            tagToLayoutId.put("layout/activity_ad_0", R.layout.activity_ad);
            tagToLayoutId.put("layout/activity_address_manager_0", R.layout.activity_address_manager);
            tagToLayoutId.put("layout/activity_appointment_0", R.layout.activity_appointment);
            tagToLayoutId.put("layout/activity_change_info_0", R.layout.activity_change_info);
            tagToLayoutId.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
            tagToLayoutId.put("layout/activity_driver_level_0", R.layout.activity_driver_level);
            tagToLayoutId.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
            tagToLayoutId.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
            tagToLayoutId.put("layout/activity_game_0", R.layout.activity_game);
            tagToLayoutId.put("layout/activity_game_flutter_0", R.layout.activity_game_flutter);
            tagToLayoutId.put("layout/activity_game_record_0", R.layout.activity_game_record);
            tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
            tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
            tagToLayoutId.put("layout/activity_mobile_login_0", R.layout.activity_mobile_login);
            tagToLayoutId.put("layout/activity_recharge_0", R.layout.activity_recharge);
            tagToLayoutId.put("layout/activity_repair_0", R.layout.activity_repair);
            tagToLayoutId.put("layout/activity_select_car_0", R.layout.activity_select_car);
            tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
            tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
            tagToLayoutId.put("layout/activity_unregister_account_0", R.layout.activity_unregister_account);
            tagToLayoutId.put("layout/activity_video_play_0", R.layout.activity_video_play);
            tagToLayoutId.put("layout/activity_watch_0", R.layout.activity_watch);
            tagToLayoutId.put("layout/activity_web_player_game_0", R.layout.activity_web_player_game);
            tagToLayoutId.put("layout/activity_web_player_watch_0", R.layout.activity_web_player_watch);
            tagToLayoutId.put("layout/activity_web_view_0", R.layout.activity_web_view);
            tagToLayoutId.put("layout/activity_wxentry_0", R.layout.activity_wxentry);
            // activity_yard's tag maps straight to its resource id. Its code 30 plays no part in
            // this direction of the lookup.
            tagToLayoutId.put("layout/activity_yard_0", R.layout.activity_yard);
            tagToLayoutId.put("layout/dialog_balance_not_enough_0", R.layout.dialog_balance_not_enough);
            tagToLayoutId.put("layout/dialog_binding_success_0", R.layout.dialog_binding_success);
            tagToLayoutId.put("layout/dialog_cancel_appoint_0", R.layout.dialog_cancel_appoint);
            tagToLayoutId.put("layout/dialog_choose_bill_method_0", R.layout.dialog_choose_bill_method);
            tagToLayoutId.put("layout/dialog_commit_feed_back_0", R.layout.dialog_commit_feed_back);
            tagToLayoutId.put("layout/dialog_delete_confirm_0", R.layout.dialog_delete_confirm);
            tagToLayoutId.put("layout/dialog_drive_packages_0", R.layout.dialog_drive_packages);
            tagToLayoutId.put("layout/dialog_drive_setting_0", R.layout.dialog_drive_setting);
            tagToLayoutId.put("layout/dialog_in_game_balance_not_enough_0", R.layout.dialog_in_game_balance_not_enough);
            tagToLayoutId.put("layout/dialog_in_game_recharge_0", R.layout.dialog_in_game_recharge);
            tagToLayoutId.put("layout/dialog_link_service_0", R.layout.dialog_link_service);
            tagToLayoutId.put("layout/dialog_loading_0", R.layout.dialog_loading);
            tagToLayoutId.put("layout/dialog_mobile_binding_0", R.layout.dialog_mobile_binding);
            tagToLayoutId.put("layout/dialog_no_free_car_0", R.layout.dialog_no_free_car);
            tagToLayoutId.put("layout/dialog_pay_method_0", R.layout.dialog_pay_method);
            tagToLayoutId.put("layout/dialog_pay_success_0", R.layout.dialog_pay_success);
            tagToLayoutId.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
            tagToLayoutId.put("layout/dialog_privacy_confirm_0", R.layout.dialog_privacy_confirm);
            tagToLayoutId.put("layout/dialog_quit_game_0", R.layout.dialog_quit_game);
            tagToLayoutId.put("layout/dialog_quit_watch_0", R.layout.dialog_quit_watch);
            tagToLayoutId.put("layout/dialog_remind_0", R.layout.dialog_remind);
            tagToLayoutId.put("layout/dialog_repair_0", R.layout.dialog_repair);
            tagToLayoutId.put("layout/dialog_report_0", R.layout.dialog_report);
            tagToLayoutId.put("layout/dialog_seek_help_0", R.layout.dialog_seek_help);
            tagToLayoutId.put("layout/dialog_select_car_overtime_0", R.layout.dialog_select_car_overtime);
            tagToLayoutId.put("layout/dialog_seven_day_0", R.layout.dialog_seven_day);
            tagToLayoutId.put("layout/dialog_sign_success_0", R.layout.dialog_sign_success);
            tagToLayoutId.put("layout/dialog_test_drive_time_over_0", R.layout.dialog_test_drive_time_over);
            tagToLayoutId.put("layout/dialog_with_draw_0", R.layout.dialog_with_draw);
            tagToLayoutId.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
            tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
            tagToLayoutId.put("layout/fragment_mine_0", R.layout.fragment_mine);
            tagToLayoutId.put("layout/fragment_track_info_0", R.layout.fragment_track_info);
            tagToLayoutId.put("layout/fragment_track_introduce_0", R.layout.fragment_track_introduce);
            tagToLayoutId.put("layout/item_car_0", R.layout.item_car);
            tagToLayoutId.put("layout/item_track_0", R.layout.item_track);
            tagToLayoutId.put("layout/layout_common_title_0", R.layout.layout_common_title);
            tagToLayoutId.put("layout/layout_direction_operate_0", R.layout.layout_direction_operate);
            tagToLayoutId.put("layout/layout_flutter_game_top_0", R.layout.layout_flutter_game_top);
            tagToLayoutId.put("layout/layout_game_top_0", R.layout.layout_game_top);
            tagToLayoutId.put("layout/layout_no_data_0", R.layout.layout_no_data);
            tagToLayoutId.put("layout/layout_sign_common_0", R.layout.layout_sign_common);
            tagToLayoutId.put("layout/layout_speed_lock_0", R.layout.layout_speed_lock);
            tagToLayoutId.put("layout/layout_trial_run_0", R.layout.layout_trial_run);
            // view_loto_video is the 75th entry, matching the map's capacity and the highest code
            // in layoutIdCodes.
            tagToLayoutId.put("layout/view_loto_video_0", R.layout.view_loto_video);
        }
    }
}
