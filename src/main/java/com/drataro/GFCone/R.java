package com.drataro.GFCone;

/** Wrapper for accessing application resources. */
public final class R {
	/** Wrapper for accessing application string resources. */
	public static final class string {
				
			public static final int android_test_canceled = 2130968614;
			public static final int android_test_item_unavailable = 2130968616;
			public static final int android_test_purchased = 2130968615;
			public static final int android_test_refunded = 2130968617;
			public static final int app_name = 2130968665;
			public static final int billing_not_supported_message = 2130968599;
			public static final int billing_not_supported_title = 2130968598;
			public static final int billing_validation_failed_message = 2130968622;
			public static final int billing_validation_failed_title = 2130968621;
			public static final int btn_back = 2130968626;
			public static final int btn_display_privacy = 2130968631;
			public static final int btn_display_support = 2130968630;
			public static final int btn_display_terms_of_use = 2130968632;
			public static final int btn_game_screen = 2130968586;
			public static final int btn_iap_begin_purchase = 2130968593;
			public static final int btn_iap_begin_unlock = 2130968618;
			public static final int btn_iap_clear_lock = 2130968620;
			public static final int btn_iap_edit_payload = 2130968597;
			public static final int btn_iap_get_info = 2130968592;
			public static final int btn_iap_report_unlock_success = 2130968619;
			public static final int btn_iap_restore_purchase = 2130968594;
			public static final int btn_in_app_purchase = 2130968588;
			public static final int btn_rate_game = 2130968582;
			public static final int btn_rate_in_game = 2130968628;
			public static final int btn_reset_isplash = 2130968579;
			public static final int btn_reset_rating = 2130968583;
			public static final int btn_show_branding = 2130968590;
			public static final int btn_show_more_games = 2130968584;
			public static final int btn_significant_event = 2130968627;
			public static final int btn_start_isplash = 2130968578;
			public static final int btn_test_android_purchase = 2130968623;
			public static final int buy = 2130968605;
			public static final int cannot_connect_message = 2130968601;
			public static final int cannot_connect_title = 2130968600;
			public static final int developer_name = 2130968667;
			public static final int edit_payload = 2130968607;
			public static final int edit_payload_accept = 2130968609;
			public static final int edit_payload_clear = 2130968610;
			public static final int edit_payload_title = 2130968608;
			public static final int help_url = 2130968604;
			public static final int in_app_product_id_amazon = 2130968668;
			public static final int in_app_product_id_googleplay = 2130968669;
			public static final int items_for_sale = 2130968611;
			public static final int items_you_own = 2130968612;
			public static final int kilobytes_per_second = 2130968662;
			public static final int learn_more = 2130968603;
			public static final int lib_name = 2130968666;
			public static final int recent_transactions = 2130968613;
			public static final int restoring_transactions = 2130968602;
			public static final int select_item = 2130968606;
			public static final int state_completed = 2130968649;
			public static final int state_connecting = 2130968647;
			public static final int state_downloading = 2130968648;
			public static final int state_failed = 2130968661;
			public static final int state_failed_cancelled = 2130968660;
			public static final int state_failed_fetching_url = 2130968658;
			public static final int state_failed_sdcard_full = 2130968659;
			public static final int state_failed_unlicensed = 2130968657;
			public static final int state_fetching_url = 2130968646;
			public static final int state_idle = 2130968645;
			public static final int state_paused_by_request = 2130968652;
			public static final int state_paused_need_cellular_permission = 2130968653;
			public static final int state_paused_network_setup_failure = 2130968651;
			public static final int state_paused_network_unavailable = 2130968650;
			public static final int state_paused_roaming = 2130968655;
			public static final int state_paused_sdcard_unavailable = 2130968656;
			public static final int state_paused_wifi_disabled = 2130968654;
			public static final int state_unknown = 2130968644;
			public static final int text_button_cancel = 2130968642;
			public static final int text_button_cancel_verify = 2130968643;
			public static final int text_button_pause = 2130968640;
			public static final int text_button_resume = 2130968641;
			public static final int text_button_resume_cellular = 2130968635;
			public static final int text_button_wifi_settings = 2130968636;
			public static final int text_paused_cellular = 2130968633;
			public static final int text_paused_cellular_2 = 2130968634;
			public static final int text_validation_complete = 2130968638;
			public static final int text_validation_failed = 2130968639;
			public static final int text_verifying_download = 2130968637;
			public static final int time_remaining = 2130968663;
			public static final int time_remaining_notification = 2130968664;
			public static final int toggle_iap_locked = 2130968595;
			public static final int toggle_iap_unlocked = 2130968596;
			public static final int txt_ad_popup_caption = 2130968624;
			public static final int txt_branding = 2130968589;
			public static final int txt_game_screen_title = 2130968625;
			public static final int txt_iap_title = 2130968591;
			public static final int txt_in_app_purchase = 2130968587;
			public static final int txt_main_title = 2130968576;
			public static final int txt_more_games = 2130968581;
			public static final int txt_ratings = 2130968580;
			public static final int txt_screens = 2130968585;
			public static final int txt_splash = 2130968577;
			public static final int txt_support = 2130968629;
	}
	public static final class layout{
		public static final int billing_not_supported = 2130903040;
		public static final int branding = 2130903041;
		public static final int browser = 2130903042;
		public static final int dashboard = 2130903043;
		public static final int expansion = 2130903044;
	}	
	
	public static final class id{
		public static final int LinearLayout1 = 2131034114;
		public static final int approveCellular = 2131034128;
		public static final int btnDashboardPlayNow = 2131034117;
		public static final int btnShowGameFinder = 2131034118;
		public static final int buttonRow = 2131034131;
		public static final int cancelButton = 2131034127;
		public static final int downloaderDashboard = 2131034120;
		public static final int editBrowserURL = 2131034115;
		public static final int imageSwitcherBranding = 2131034113;
		public static final int message = 2131034112;
		public static final int pauseButton = 2131034126;
		public static final int progressAsFraction = 2131034121;
		public static final int progressAsPercentage = 2131034122;
		public static final int progressAverageSpeed = 2131034124;
		public static final int progressBar = 2131034123;
		public static final int progressTimeRemaining = 2131034125;
		public static final int resumeOverCellular = 2131034132;
		public static final int statusText = 2131034119;
		public static final int textPausedParagraph1 = 2131034129;
		public static final int textPausedParagraph2 = 2131034130;
		public static final int webBrowserView = 2131034116;
		public static final int wifiSettingsButton = 2131034133;
	}	
	
	public static final class drawable{
		public static final int icon = 2130837504;
	}
	
	public static final class attr{}
}
