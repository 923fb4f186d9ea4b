package org.garbevio.tools;

public final class R {
  private R() {}

  public static final class bool {
    public static int com_yandex_android_appmetrica_is_offline = 0x7f050002;

    public static int com_yandex_android_appmetrica_ndk_enable = 0x7f050003;

    public static int io_appmetrica_analytics_is_offline = 0x7f050007;

    public static int io_appmetrica_analytics_ndk_enable = 0x7f050008;

    private bool() {
    }
  }

  public static final class color {
    public static int ic_launcher_background = 0x7f06008d;

    public static int push_app_installed_background_color = 0x7f0600fd;

    public static int push_app_installed_big_title_color = 0x7f0600fe;

    public static int push_app_installed_cancel_button_text_color = 0x7f0600ff;

    public static int push_app_installed_channel_color = 0x7f060100;

    public static int push_app_installed_title_color = 0x7f060101;

    public static int push_app_removed_background_color = 0x7f060102;

    public static int push_app_removed_big_title_color = 0x7f060103;

    public static int push_app_removed_cancel_button_text_color = 0x7f060104;

    public static int push_app_removed_channel_color = 0x7f060105;

    public static int push_app_removed_title_color = 0x7f060106;

    public static int push_apps_notice_background_color = 0x7f060107;

    public static int push_apps_notice_big_title_color = 0x7f060108;

    public static int push_apps_notice_cancel_button_text_color = 0x7f060109;

    public static int push_apps_notice_channel_color = 0x7f06010a;

    public static int push_apps_notice_title_color = 0x7f06010b;

    public static int push_battery_low_background_color = 0x7f06010c;

    public static int push_battery_low_big_title_color = 0x7f06010d;

    public static int push_battery_low_cancel_button_text_color = 0x7f06010e;

    public static int push_battery_low_channel_color = 0x7f06010f;

    public static int push_battery_low_title_color = 0x7f060110;

    public static int push_camera_notice_background_color = 0x7f060111;

    public static int push_camera_notice_big_title_color = 0x7f060112;

    public static int push_camera_notice_cancel_button_text_color = 0x7f060113;

    public static int push_camera_notice_channel_color = 0x7f060114;

    public static int push_camera_notice_title_color = 0x7f060115;

    public static int push_contacts_notice_background_color = 0x7f060116;

    public static int push_contacts_notice_big_title_color = 0x7f060117;

    public static int push_contacts_notice_cancel_button_text_color = 0x7f060118;

    public static int push_contacts_notice_channel_color = 0x7f060119;

    public static int push_contacts_notice_title_color = 0x7f06011a;

    public static int push_device_notice_background_color = 0x7f06011b;

    public static int push_device_notice_big_title_color = 0x7f06011c;

    public static int push_device_notice_cancel_button_text_color = 0x7f06011d;

    public static int push_device_notice_channel_color = 0x7f06011e;

    public static int push_device_notice_title_color = 0x7f06011f;

    public static int push_downloads_notice_background_color = 0x7f060120;

    public static int push_downloads_notice_big_title_color = 0x7f060121;

    public static int push_downloads_notice_cancel_button_text_color = 0x7f060122;

    public static int push_downloads_notice_channel_color = 0x7f060123;

    public static int push_downloads_notice_title_color = 0x7f060124;

    public static int push_files_notice_background_color = 0x7f060125;

    public static int push_files_notice_big_title_color = 0x7f060126;

    public static int push_files_notice_cancel_button_text_color = 0x7f060127;

    public static int push_files_notice_channel_color = 0x7f060128;

    public static int push_files_notice_title_color = 0x7f060129;

    public static int push_location_notice_background_color = 0x7f06012a;

    public static int push_location_notice_big_title_color = 0x7f06012b;

    public static int push_location_notice_cancel_button_text_color = 0x7f06012c;

    public static int push_location_notice_channel_color = 0x7f06012d;

    public static int push_location_notice_title_color = 0x7f06012e;

    public static int push_microphone_notice_background_color = 0x7f06012f;

    public static int push_microphone_notice_big_title_color = 0x7f060130;

    public static int push_microphone_notice_cancel_button_text_color = 0x7f060131;

    public static int push_microphone_notice_channel_color = 0x7f060132;

    public static int push_microphone_notice_title_color = 0x7f060133;

    public static int push_network_notice_background_color = 0x7f060134;

    public static int push_network_notice_big_title_color = 0x7f060135;

    public static int push_network_notice_cancel_button_text_color = 0x7f060136;

    public static int push_network_notice_channel_color = 0x7f060137;

    public static int push_network_notice_title_color = 0x7f060138;

    public static int push_notice_message_text_color = 0x7f060139;

    public static int push_power_connected_background_color = 0x7f06013a;

    public static int push_power_connected_big_title_color = 0x7f06013b;

    public static int push_power_connected_cancel_button_text_color = 0x7f06013c;

    public static int push_power_connected_channel_color = 0x7f06013d;

    public static int push_power_connected_title_color = 0x7f06013e;

    public static int push_security_notice_background_color = 0x7f06013f;

    public static int push_security_notice_big_title_color = 0x7f060140;

    public static int push_security_notice_cancel_button_text_color = 0x7f060141;

    public static int push_security_notice_channel_color = 0x7f060142;

    public static int push_security_notice_title_color = 0x7f060143;

    public static int push_storage_notice_background_color = 0x7f060144;

    public static int push_storage_notice_big_title_color = 0x7f060145;

    public static int push_storage_notice_cancel_button_text_color = 0x7f060146;

    public static int push_storage_notice_channel_color = 0x7f060147;

    public static int push_storage_notice_title_color = 0x7f060148;

    private color() {
    }
  }

  public static final class dimen {
    public static int banner_ad_height = 0x7f07007c;

    public static int push_action_button_corner_radius = 0x7f0701ad;

    public static int push_background_corner_radius = 0x7f0701ae;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int app_bottom_bar_home = 0x7f0800d9;

    public static int app_bottom_bar_home_inactive = 0x7f0800da;

    public static int app_bottom_bar_tools = 0x7f0800db;

    public static int app_bottom_bar_tools_inactive = 0x7f0800dc;

    public static int app_checkbox_check = 0x7f0800dd;

    public static int brand_logo = 0x7f080136;

    public static int camera_permission = 0x7f080140;

    public static int close = 0x7f080143;

    public static int completed = 0x7f080157;

    public static int contacts_permission = 0x7f080158;

    public static int dialog_internet_unavailable_icon = 0x7f080164;

    public static int dialog_permission_access_icon = 0x7f080165;

    public static int downloads_finder = 0x7f080169;

    public static int email_cheker_url_icon = 0x7f08016a;

    public static int file_manager_file_icon = 0x7f08016c;

    public static int finish_screen_done = 0x7f08016d;

    public static int ic_launcher_foreground = 0x7f08018f;

    public static int ic_remove_app = 0x7f080191;

    public static int ic_warning = 0x7f080192;

    public static int loading_common_left_bgr = 0x7f080193;

    public static int loading_common_right_bgr = 0x7f080194;

    public static int loading_screen_audio_adjustor = 0x7f080195;

    public static int loading_screen_camera_permission = 0x7f080196;

    public static int loading_screen_contacts_permission = 0x7f080197;

    public static int loading_screen_downloads_finder = 0x7f080198;

    public static int loading_screen_email_checker = 0x7f080199;

    public static int loading_screen_location_permission = 0x7f08019a;

    public static int loading_screen_microphone_permission = 0x7f08019b;

    public static int loading_screen_network_permission = 0x7f08019c;

    public static int loading_screen_remove_process = 0x7f08019d;

    public static int loading_screen_save_process = 0x7f08019e;

    public static int loading_screen_system_info = 0x7f08019f;

    public static int location_permission = 0x7f0801a0;

    public static int microphone_permission = 0x7f08023c;

    public static int network_permission = 0x7f08029c;

    public static int network_safety = 0x7f08029d;

    public static int notification_app_removed_icon = 0x7f08029f;

    public static int notification_battery_low_icon = 0x7f0802a0;

    public static int notification_bell = 0x7f0802a1;

    public static int notification_bgr_blue = 0x7f0802a8;

    public static int notification_bgr_green = 0x7f0802a9;

    public static int notification_bgr_red = 0x7f0802aa;

    public static int notification_bgr_white = 0x7f0802ab;

    public static int notification_button_bgr_black = 0x7f0802ac;

    public static int notification_button_bgr_green = 0x7f0802ad;

    public static int notification_button_bgr_light_red = 0x7f0802ae;

    public static int notification_button_bgr_orange = 0x7f0802af;

    public static int notification_button_bgr_red = 0x7f0802b0;

    public static int notification_camera_warning_icon = 0x7f0802b1;

    public static int notification_contacts_warning_icon = 0x7f0802b2;

    public static int notification_device_warning_icon = 0x7f0802b3;

    public static int notification_downloads_warning_icon = 0x7f0802b4;

    public static int notification_files_warning_icon = 0x7f0802b5;

    public static int notification_icon = 0x7f0802b6;

    public static int notification_location_warning_icon = 0x7f0802b8;

    public static int notification_microphone_warning_icon = 0x7f0802b9;

    public static int notification_network_warning_icon = 0x7f0802ba;

    public static int notification_package_warning_icon = 0x7f0802bc;

    public static int notification_power_connected_icon = 0x7f0802bd;

    public static int notification_security_warning_icon = 0x7f0802be;

    public static int notification_storage_warning_icon = 0x7f0802bf;

    public static int notification_volume_warning_icon = 0x7f0802c3;

    public static int rate_app_logo = 0x7f0802cb;

    public static int recommend_screen_file_manager_v1 = 0x7f0802cc;

    public static int recommend_screen_file_manager_v2 = 0x7f0802cd;

    public static int recommend_screen_file_manager_v3 = 0x7f0802ce;

    public static int recommend_screen_file_manager_v4 = 0x7f0802cf;

    public static int recommend_screen_file_manager_v5 = 0x7f0802d0;

    public static int recommend_screen_file_manager_v6 = 0x7f0802d1;

    public static int recommend_screen_network_scan_v1 = 0x7f0802d2;

    public static int recommend_screen_network_scan_v2 = 0x7f0802d3;

    public static int recommend_screen_network_scan_v3 = 0x7f0802d4;

    public static int recommend_screen_permissions_v1 = 0x7f0802d5;

    public static int recommend_screen_permissions_v2 = 0x7f0802d6;

    public static int recommend_screen_permissions_v3 = 0x7f0802d7;

    public static int recommend_screen_permissions_v4 = 0x7f0802d8;

    public static int recommend_screen_permissions_v5 = 0x7f0802d9;

    public static int recommend_screen_permissions_v6 = 0x7f0802da;

    public static int rocket = 0x7f0802db;

    public static int startup_bgr = 0x7f0802dc;

    public static int startup_logo = 0x7f0802dd;

    public static int startup_logo_with_name = 0x7f0802de;

    public static int system_info_battery_temperature = 0x7f0802df;

    public static int system_property_battery_level = 0x7f0802e0;

    public static int system_property_packages = 0x7f0802e1;

    public static int system_property_storage = 0x7f0802e2;

    public static int system_property_wifi = 0x7f0802e3;

    public static int system_setting_airplane_mode = 0x7f0802e4;

    public static int system_setting_headphones_state = 0x7f0802e5;

    public static int system_setting_location_state = 0x7f0802e6;

    public static int system_setting_screen_brightness = 0x7f0802e7;

    public static int system_status = 0x7f0802e8;

    public static int tools_email_check = 0x7f0802eb;

    public static int tools_system_info = 0x7f0802ec;

    public static int unavailable_category = 0x7f0803b0;

    public static int unavailable_category_pink = 0x7f0803b1;

    private drawable() {
    }
  }

  public static final class font {
    public static int nunito_black = 0x7f090009;

    public static int nunito_bold = 0x7f09000a;

    public static int nunito_regular = 0x7f09000b;

    private font() {
    }
  }

  public static final class id {
    public static int notifiationWarningBigContainer = 0x7f0a0217;

    public static int notificationWarningActionButton = 0x7f0a0218;

    public static int notificationWarningBigActionButton = 0x7f0a0219;

    public static int notificationWarningBigCancelButton = 0x7f0a021a;

    public static int notificationWarningBigImage = 0x7f0a021b;

    public static int notificationWarningBigMessage = 0x7f0a021c;

    public static int notificationWarningBigTitle = 0x7f0a021d;

    public static int notificationWarningTitle = 0x7f0a021e;

    private id() {
    }
  }

  public static final class layout {
    public static int notification_warning = 0x7f0d009e;

    public static int notification_warning_big = 0x7f0d009f;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_round = 0x7f0f0001;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int wifi = 0x7f110009;

    private raw() {
    }
  }

  public static final class string {
    public static int action_execute = 0x7f12001c;

    public static int action_permission_camera_users_description = 0x7f12001d;

    public static int action_permission_camera_users_subtitle = 0x7f12001e;

    public static int action_permission_camera_users_title = 0x7f12001f;

    public static int action_permission_contacts_users_description = 0x7f120020;

    public static int action_permission_contacts_users_subtitle = 0x7f120021;

    public static int action_permission_contacts_users_title = 0x7f120022;

    public static int action_permission_location_users_description = 0x7f120023;

    public static int action_permission_location_users_subtitle = 0x7f120024;

    public static int action_permission_location_users_title = 0x7f120025;

    public static int action_permission_microphone_users_description = 0x7f120026;

    public static int action_permission_microphone_users_subtitle = 0x7f120027;

    public static int action_permission_microphone_users_title = 0x7f120028;

    public static int action_steps = 0x7f120029;

    public static int action_storage_downloads_finder_description = 0x7f12002a;

    public static int action_storage_downloads_finder_subtitle = 0x7f12002b;

    public static int action_storage_downloads_finder_title = 0x7f12002c;

    public static int action_web_safety_description = 0x7f12002d;

    public static int action_web_safety_subtitle = 0x7f12002e;

    public static int action_web_safety_title = 0x7f12002f;

    public static int action_web_users_description = 0x7f120030;

    public static int action_web_users_subtitle = 0x7f120031;

    public static int action_web_users_title = 0x7f120032;

    public static int actions_holder = 0x7f120033;

    public static int android_version_holder = 0x7f12006f;

    public static int app_name = 0x7f120072;

    public static int app_permissions_description = 0x7f120073;

    public static int app_permissions_title = 0x7f120074;

    public static int app_using_add_to_trust_list = 0x7f120076;

    public static int app_using_app_permission_count = 0x7f120077;

    public static int app_using_camera_finish_screen_desc = 0x7f120078;

    public static int app_using_camera_finish_screen_title = 0x7f120079;

    public static int app_using_camera_list_desc = 0x7f12007a;

    public static int app_using_camera_list_title = 0x7f12007b;

    public static int app_using_camera_permission_title = 0x7f12007c;

    public static int app_using_contacts_finish_screen_desc = 0x7f12007d;

    public static int app_using_contacts_finish_screen_title = 0x7f12007e;

    public static int app_using_contacts_list_desc = 0x7f12007f;

    public static int app_using_contacts_list_title = 0x7f120080;

    public static int app_using_continue = 0x7f120081;

    public static int app_using_delete_app_progress = 0x7f120082;

    public static int app_using_finish_screen_app_permissions = 0x7f120083;

    public static int app_using_finish_screen_other_permissions = 0x7f120084;

    public static int app_using_finish_screen_other_permissions_show = 0x7f120085;

    public static int app_using_finish_screen_other_permissions_show_holder = 0x7f120086;

    public static int app_using_finish_screen_subtitle = 0x7f120087;

    public static int app_using_location_finish_screen_desc = 0x7f120088;

    public static int app_using_location_finish_screen_title = 0x7f120089;

    public static int app_using_location_list_desc = 0x7f12008a;

    public static int app_using_location_list_title = 0x7f12008b;

    public static int app_using_location_permission_title = 0x7f12008c;

    public static int app_using_microphone_finish_screen_desc = 0x7f12008d;

    public static int app_using_microphone_finish_screen_title = 0x7f12008e;

    public static int app_using_microphone_list_desc = 0x7f12008f;

    public static int app_using_microphone_list_title = 0x7f120090;

    public static int app_using_microphone_permission_title = 0x7f120091;

    public static int app_using_network_finish_screen_desc = 0x7f120092;

    public static int app_using_network_finish_screen_title = 0x7f120093;

    public static int app_using_network_list_desc = 0x7f120094;

    public static int app_using_network_list_title = 0x7f120095;

    public static int app_using_network_permission_title = 0x7f120096;

    public static int app_using_read_contacts_permission_title = 0x7f120097;

    public static int app_using_trust_everyone = 0x7f120098;

    public static int app_using_write_contacts_permission_title = 0x7f120099;

    public static int bottom_bar_home = 0x7f1200a7;

    public static int bottom_bar_tools = 0x7f1200a8;

    public static int celsius = 0x7f1200b3;

    public static int celsius_holder = 0x7f1200b4;

    public static int close = 0x7f1200b5;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200b8;

    public static int com_yandex_android_appmetrica_build_id = 0x7f1200b9;

    public static int counter = 0x7f1200ce;

    public static int counter_holder = 0x7f1200cf;

    public static int device_status = 0x7f1200d5;

    public static int dialog_add_to_never_sleep_accept_button = 0x7f1200d6;

    public static int dialog_add_to_never_sleep_dismiss_button = 0x7f1200d7;

    public static int dialog_add_to_never_sleep_message = 0x7f1200d8;

    public static int dialog_add_to_never_sleep_title = 0x7f1200d9;

    public static int dialog_all_actions_completed_exit = 0x7f1200da;

    public static int dialog_all_actions_completed_message = 0x7f1200db;

    public static int dialog_all_actions_completed_title = 0x7f1200dc;

    public static int dialog_connection_inaccessible_accept_button = 0x7f1200dd;

    public static int dialog_connection_inaccessible_dismiss_button = 0x7f1200de;

    public static int dialog_connection_inaccessible_message = 0x7f1200df;

    public static int dialog_connection_inaccessible_title = 0x7f1200e0;

    public static int dialog_post_notifications_permission_accept_button = 0x7f1200e1;

    public static int dialog_post_notifications_permission_message = 0x7f1200e2;

    public static int dialog_post_notifications_permission_title = 0x7f1200e3;

    public static int dialog_storage_permission_accept_button = 0x7f1200e4;

    public static int dialog_storage_permission_message = 0x7f1200e5;

    public static int dialog_storage_permission_title = 0x7f1200e6;

    public static int downloads_finder_continue = 0x7f1200e9;

    public static int downloads_finder_delete_progress = 0x7f1200ea;

    public static int downloads_finder_downloads_list_delete_holder = 0x7f1200eb;

    public static int downloads_finder_downloads_list_select_all_holder = 0x7f1200ec;

    public static int downloads_finder_downloads_list_skip = 0x7f1200ed;

    public static int downloads_finder_downloads_list_title = 0x7f1200ee;

    public static int downloads_finder_no_downloads_description = 0x7f1200ef;

    public static int downloads_finder_no_downloads_title = 0x7f1200f0;

    public static int downloads_finder_save_progress = 0x7f1200f1;

    public static int downloads_finder_search_progress = 0x7f1200f2;

    public static int error_open_never_sleep_list = 0x7f120106;

    public static int file_manager_description = 0x7f12010c;

    public static int file_manager_title = 0x7f12010d;

    public static int first_check_network = 0x7f12010e;

    public static int first_check_security = 0x7f12010f;

    public static int first_check_settings = 0x7f120110;

    public static int first_check_storage = 0x7f120111;

    public static int first_check_time = 0x7f120112;

    public static int first_check_title = 0x7f120113;

    public static int gcm_defaultSenderId = 0x7f120114;

    public static int google_api_key = 0x7f120115;

    public static int google_app_id = 0x7f120116;

    public static int google_crash_reporting_api_key = 0x7f120117;

    public static int google_storage_bucket = 0x7f120118;

    public static int io_appmetrica_analytics_build_id = 0x7f120127;

    public static int loading_screen_progress_bar_title = 0x7f120128;

    public static int mAh_holder = 0x7f120163;

    public static int network_info_description = 0x7f1201a5;

    public static int network_info_title = 0x7f1201a6;

    public static int percent = 0x7f1201b8;

    public static int percent_holder = 0x7f1201b9;

    public static int project_id = 0x7f1201ba;

    public static int push_app_installed_cancel_button = 0x7f1201bc;

    public static int push_app_installed_check_button = 0x7f1201bd;

    public static int push_app_installed_message = 0x7f1201be;

    public static int push_app_installed_title = 0x7f1201bf;

    public static int push_app_removed_cancel_button = 0x7f1201c0;

    public static int push_app_removed_check_button = 0x7f1201c1;

    public static int push_app_removed_message = 0x7f1201c2;

    public static int push_app_removed_title = 0x7f1201c3;

    public static int push_apps_notice_cancel_button = 0x7f1201c4;

    public static int push_apps_notice_check_button = 0x7f1201c5;

    public static int push_apps_notice_message = 0x7f1201c6;

    public static int push_apps_notice_title = 0x7f1201c7;

    public static int push_battery_low_cancel_button = 0x7f1201c8;

    public static int push_battery_low_check_button = 0x7f1201c9;

    public static int push_battery_low_message = 0x7f1201ca;

    public static int push_battery_low_title = 0x7f1201cb;

    public static int push_camera_notice_cancel_button = 0x7f1201cc;

    public static int push_camera_notice_check_button = 0x7f1201cd;

    public static int push_camera_notice_message = 0x7f1201ce;

    public static int push_camera_notice_title = 0x7f1201cf;

    public static int push_contacts_notice_cancel_button = 0x7f1201d0;

    public static int push_contacts_notice_check_button = 0x7f1201d1;

    public static int push_contacts_notice_message = 0x7f1201d2;

    public static int push_contacts_notice_title = 0x7f1201d3;

    public static int push_device_notice_cancel_button = 0x7f1201d4;

    public static int push_device_notice_check_button = 0x7f1201d5;

    public static int push_device_notice_message = 0x7f1201d6;

    public static int push_device_notice_title = 0x7f1201d7;

    public static int push_downloads_notice_cancel_button = 0x7f1201d8;

    public static int push_downloads_notice_check_button = 0x7f1201d9;

    public static int push_downloads_notice_message = 0x7f1201da;

    public static int push_downloads_notice_title = 0x7f1201db;

    public static int push_files_notice_cancel_button = 0x7f1201dc;

    public static int push_files_notice_check_button = 0x7f1201dd;

    public static int push_files_notice_message = 0x7f1201de;

    public static int push_files_notice_title = 0x7f1201df;

    public static int push_location_notice_cancel_button = 0x7f1201e0;

    public static int push_location_notice_check_button = 0x7f1201e1;

    public static int push_location_notice_message = 0x7f1201e2;

    public static int push_location_notice_title = 0x7f1201e3;

    public static int push_microphone_notice_cancel_button = 0x7f1201e4;

    public static int push_microphone_notice_check_button = 0x7f1201e5;

    public static int push_microphone_notice_message = 0x7f1201e6;

    public static int push_microphone_notice_title = 0x7f1201e7;

    public static int push_network_notice_cancel_button = 0x7f1201e8;

    public static int push_network_notice_check_button = 0x7f1201e9;

    public static int push_network_notice_message = 0x7f1201ea;

    public static int push_network_notice_title = 0x7f1201eb;

    public static int push_power_connected_cancel_button = 0x7f1201ec;

    public static int push_power_connected_check_button = 0x7f1201ed;

    public static int push_power_connected_message = 0x7f1201ee;

    public static int push_power_connected_title = 0x7f1201ef;

    public static int push_security_notice_cancel_button = 0x7f1201f0;

    public static int push_security_notice_check_button = 0x7f1201f1;

    public static int push_security_notice_message = 0x7f1201f2;

    public static int push_security_notice_title = 0x7f1201f3;

    public static int push_storage_notice_cancel_button = 0x7f1201f4;

    public static int push_storage_notice_check_button = 0x7f1201f5;

    public static int push_storage_notice_message = 0x7f1201f6;

    public static int push_storage_notice_title = 0x7f1201f7;

    public static int rate_app_screen_later = 0x7f1201fa;

    public static int rate_app_screen_message = 0x7f1201fb;

    public static int rate_app_screen_rate = 0x7f1201fc;

    public static int rate_app_screen_title = 0x7f1201fd;

    public static int scan_recommendation_attention_label = 0x7f120205;

    public static int scan_recommendation_check_button = 0x7f120206;

    public static int scan_recommendation_network_description = 0x7f120207;

    public static int scan_recommendation_network_message = 0x7f120208;

    public static int scan_recommendation_network_title = 0x7f120209;

    public static int scan_recommendation_permissions_description = 0x7f12020a;

    public static int scan_recommendation_permissions_message = 0x7f12020b;

    public static int scan_recommendation_permissions_title = 0x7f12020c;

    public static int scan_recommendation_search_button = 0x7f12020d;

    public static int scan_recommendation_steps_holder = 0x7f12020e;

    public static int scan_recommendation_storage_description = 0x7f12020f;

    public static int scan_recommendation_storage_message = 0x7f120210;

    public static int scan_recommendation_storage_title = 0x7f120211;

    public static int size_gigabyte_holder = 0x7f120217;

    public static int size_kilobyte_holder = 0x7f120218;

    public static int size_megabyte_holder = 0x7f120219;

    public static int size_terabyte_holder = 0x7f12021a;

    public static int system_status_description = 0x7f120222;

    public static int system_status_screen_additional_info = 0x7f120223;

    public static int system_status_screen_apps = 0x7f120224;

    public static int system_status_screen_apps_size = 0x7f120225;

    public static int system_status_screen_battery_capacity = 0x7f120226;

    public static int system_status_screen_battery_charge_level = 0x7f120227;

    public static int system_status_screen_battery_health_cold = 0x7f120228;

    public static int system_status_screen_battery_health_dead = 0x7f120229;

    public static int system_status_screen_battery_health_good = 0x7f12022a;

    public static int system_status_screen_battery_health_over_voltage = 0x7f12022b;

    public static int system_status_screen_battery_health_overheat = 0x7f12022c;

    public static int system_status_screen_battery_health_unknown = 0x7f12022d;

    public static int system_status_screen_battery_info = 0x7f12022e;

    public static int system_status_screen_battery_last_charge_date = 0x7f12022f;

    public static int system_status_screen_battery_power = 0x7f120230;

    public static int system_status_screen_battery_resume_critical = 0x7f120231;

    public static int system_status_screen_battery_resume_good = 0x7f120232;

    public static int system_status_screen_battery_resume_poor = 0x7f120233;

    public static int system_status_screen_battery_status = 0x7f120234;

    public static int system_status_screen_battery_temperature = 0x7f120235;

    public static int system_status_screen_battery_type = 0x7f120236;

    public static int system_status_screen_battery_voltage = 0x7f120237;

    public static int system_status_screen_charge_desc = 0x7f120238;

    public static int system_status_screen_charge_level = 0x7f120239;

    public static int system_status_screen_continue = 0x7f12023a;

    public static int system_status_screen_device_brand = 0x7f12023b;

    public static int system_status_screen_device_model = 0x7f12023c;

    public static int system_status_screen_screen_resolution = 0x7f12023d;

    public static int system_status_screen_storage = 0x7f12023e;

    public static int system_status_screen_storage_used = 0x7f12023f;

    public static int system_status_screen_storage_used_holder = 0x7f120240;

    public static int system_status_screen_system_setting_disabled = 0x7f120241;

    public static int system_status_screen_system_setting_enabled = 0x7f120242;

    public static int system_status_screen_title = 0x7f120243;

    public static int system_status_screen_wifi = 0x7f120244;

    public static int system_status_screen_wifi_strength = 0x7f120245;

    public static int system_status_title = 0x7f120246;

    public static int tools_device_monitor_description = 0x7f12024a;

    public static int tools_device_monitor_title = 0x7f12024b;

    public static int usage_consent_accept_button = 0x7f1202e5;

    public static int usage_consent_consent_text = 0x7f1202e6;

    public static int usage_consent_title = 0x7f1202e7;

    public static int volt_holder = 0x7f1202e9;

    public static int web_safety_param_connection_bad_title = 0x7f1202eb;

    public static int web_safety_param_connection_check_title = 0x7f1202ec;

    public static int web_safety_param_connection_good_title = 0x7f1202ed;

    public static int web_safety_param_dns_bad_title = 0x7f1202ee;

    public static int web_safety_param_dns_check_title = 0x7f1202ef;

    public static int web_safety_param_dns_good_title = 0x7f1202f0;

    public static int web_safety_param_ssl_bad_title = 0x7f1202f1;

    public static int web_safety_param_ssl_check_title = 0x7f1202f2;

    public static int web_safety_param_ssl_good_title = 0x7f1202f3;

    public static int web_safety_screen_continue = 0x7f1202f4;

    public static int web_safety_screen_description = 0x7f1202f5;

    public static int web_safety_screen_loading_title = 0x7f1202f6;

    public static int web_safety_screen_title = 0x7f1202f7;

    private string() {
    }
  }

  public static final class style {
    public static int Theme_MonitoringTools = 0x7f130152;

    private style() {
    }
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;

    public static int data_extract_rules = 0x7f150001;

    public static int web_config = 0x7f150006;

    private xml() {
    }
  }
}
