/*
 * Picks the generated data-binding class for an inflated layout from two keys: the layout resource
 * id and the tag on its root view. The static layoutIds table turns each of 203 R.layout ids into
 * a local id from 1 to 203. getDataBinder switches on that id, handling 1–100 itself, 101–150 in
 * bindItemLayouts, 151–200 in bindViewLayouts and 201–203 in a last inline switch, and checks the
 * tag before constructing the binding. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies
 * names two more mappers.
 */
package com.brinobex.businessapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AccountFormBinding;
import app.ui.binding.AccountLegalBinding;
import app.ui.binding.Action2ViewBindingImpl;
import app.ui.binding.ActionBindingImpl;
import app.ui.binding.ActionButtonBinding;
import app.ui.binding.ActionButtonBinding2;
import app.ui.binding.ActivatedCpBinding;
import app.ui.binding.ActivationPromptBinding;
import app.ui.binding.AddBankAccountBinding;
import app.ui.binding.AddCardBinding;
import app.ui.binding.AddCreditCardBinding;
import app.ui.binding.AddDataBindingImpl;
import app.ui.binding.AddVehicleBinding;
import app.ui.binding.AnimatedBackgroundBinding;
import app.ui.binding.AnimatedMessageBinding;
import app.ui.binding.AnimatedScrollBinding;
import app.ui.binding.AnimatedTextBinding;
import app.ui.binding.AppBarBinding2;
import app.ui.binding.AppBarBindingImpl;
import app.ui.binding.AppBarContainerBinding;
import app.ui.binding.AppBarFragmentBinding;
import app.ui.binding.AppBarLayoutBinding;
import app.ui.binding.AppBarListBinding;
import app.ui.binding.AppBarScreenBinding;
import app.ui.binding.AvatarImageBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.BannerBinding2;
import app.ui.binding.ToolbarBinding3;
import app.ui.binding.BlockMessageBinding;
import app.ui.binding.BottomNavBinding2;
import app.ui.binding.BottomNavBinding3;
import app.ui.binding.ButtonBinding;
import app.ui.binding.ButtonsBinding;
import app.ui.binding.CameraPreviewBinding;
import app.ui.binding.CancelButtonBinding;
import app.ui.binding.CancelResetBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardListBinding;
import app.ui.binding.ChargeActivatedBinding;
import app.ui.binding.ChargeCardBinding;
import app.ui.binding.ChargePointBindingImpl;
import app.ui.binding.ChargePointEvseBinding;
import app.ui.binding.ChargePointFormBinding;
import app.ui.binding.ChargePointListBinding;
import app.ui.binding.ChargePointScreenBinding;
import app.ui.binding.ChargePointsScreenBinding;
import app.ui.binding.ChargingScheduleBinding;
import app.ui.binding.ChargingScheduleBindingImpl;
import app.ui.binding.ChargingScheduleBindingImpl2;
import app.ui.binding.CheckableItemBinding;
import app.ui.binding.ChoiceDialogBinding;
import app.ui.binding.ClickableFrameBinding;
import app.ui.binding.ClickableTextBinding;
import app.ui.binding.CollapsibleSeekBarBinding;
import app.ui.binding.CollapsibleSessionBinding;
import app.ui.binding.ConfirmEmailBinding;
import app.ui.binding.ConfirmEmailBinding2;
import app.ui.binding.ConnectorIdBinding;
import app.ui.binding.ConnectorsBindingImpl;
import app.ui.binding.CoordinatedContainerBinding;
import app.ui.binding.CpActivationBinding;
import app.ui.binding.DateRangeFilterBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.DialogBinding2;
import app.ui.binding.DialogBindingImpl;
import app.ui.binding.DialogCloseBinding;
import app.ui.binding.DoneButtonBindingImpl;
import app.ui.binding.EditNameBinding;
import app.ui.binding.EditTextBinding4;
import app.ui.binding.EmailFormBinding;
import app.ui.binding.EmailFormBinding2;
import app.ui.binding.EmptyFrameBinding;
import app.ui.binding.EmptyLayoutBinding;
import app.ui.binding.ExternalLinkBinding;
import app.ui.binding.ExternalLinksBinding;
import app.ui.binding.FeedbackBinding;
import app.ui.binding.FeedbackButtonBinding;
import app.ui.binding.FeedbackErrorBinding;
import app.ui.binding.FilterBinding2;
import app.ui.binding.FilterButtonBindingImpl;
import app.ui.binding.FilterListBinding;
import app.ui.binding.FilterVehicleBinding;
import app.ui.binding.FirmwareProgressBindingImpl;
import app.ui.binding.FirmwareRestartBinding;
import app.ui.binding.FirmwareUpdateBinding;
import app.ui.binding.FirmwareUpdateBinding2;
import app.ui.binding.FirmwareUpdateBinding3;
import app.ui.binding.FobCardBinding;
import app.ui.binding.FormBinding2;
import app.ui.binding.FrameBinding;
import app.ui.binding.FrameBinding3;
import app.ui.binding.FrameBindingImpl;
import app.ui.binding.FrameContainerBinding3;
import app.ui.binding.FrameLayoutBinding;
import app.ui.binding.HeadLineHeaderBinding;
import app.ui.binding.HeadLineListBinding;
import app.ui.binding.HeaderBinding2;
import app.ui.binding.HeaderButtonsBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.HomeBinding2;
import app.ui.binding.HomeListBinding;
import app.ui.binding.IconItemBinding;
import app.ui.binding.IconTitleBindingImpl;
import app.ui.binding.ImageTextBinding4;
import app.ui.binding.ImageTextBinding5;
import app.ui.binding.ImageTextRowBinding;
import app.ui.binding.ImageTitleBindingImpl;
import app.ui.binding.IncludeActionBindingImpl;
import app.ui.binding.InputFieldBinding;
import app.ui.binding.TitleImageBinding;
import app.ui.binding.LinearContainerBinding;
import app.ui.binding.LinkBindingImpl;
import app.ui.binding.ListBinding2;
import app.ui.binding.ListLayoutBinding;
import app.ui.binding.ListLayoutBindingImpl;
import app.ui.binding.ListLayoutBindingImpl2;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.ListScreenBinding2;
import app.ui.binding.ListViewBinding2;
import app.ui.binding.LoadingToolbarBinding;
import app.ui.binding.LocationPresentBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.MainScreenBinding2;
import app.ui.binding.MapListBinding;
import app.ui.binding.MapScreenBinding;
import app.ui.binding.MessageBinding;
import app.ui.binding.NameFormBinding;
import app.ui.binding.NameInputBinding;
import app.ui.binding.NearbyModeItemBinding;
import app.ui.binding.NoBleConnectionBinding;
import app.ui.binding.OnBoardingBinding;
import app.ui.binding.OnBoardingBinding2;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.PaymentMethodsBindingImpl;
import app.ui.binding.PlaceAutocompleteBinding;
import app.ui.binding.PlainTextBinding;
import app.ui.binding.PrimaryButtonBinding4;
import app.ui.binding.PrimaryButtonBindingImpl;
import app.ui.binding.ProfileImageBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ProgressMessageBinding;
import app.ui.binding.ProgressTimeBinding;
import app.ui.binding.ProgressToolbarBindingImpl;
import app.ui.binding.RadioButtonBinding;
import app.ui.binding.RadioGroupBinding2;
import app.ui.binding.RadioGroupBinding5;
import app.ui.binding.RadioGroupBindingImpl;
import app.ui.binding.RadioItemBinding;
import app.ui.binding.RadioRowBinding;
import app.ui.binding.RecyclerOnlyBinding;
import app.ui.binding.ReportProblemBinding;
import app.ui.binding.ResetFiltersBinding;
import app.ui.binding.ResetFiltersButtonBinding;
import app.ui.binding.RetryButtonBinding;
import app.ui.binding.RootLayoutBinding;
import app.ui.binding.ScanPreviewBinding;
import app.ui.binding.SearchScreenBinding;
import app.ui.binding.SeekBarBindingImpl;
import app.ui.binding.SessionBinding;
import app.ui.binding.SessionDayBinding;
import app.ui.binding.SessionEstimationBinding;
import app.ui.binding.SessionHistoryBinding;
import app.ui.binding.SessionHistoryFilterBinding;
import app.ui.binding.SessionItemBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.SessionStoppedBinding;
import app.ui.binding.SettingsScreenBinding;
import app.ui.binding.LoggedOutBinding;
import app.ui.binding.SingleLayoutBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.CountBinding;
import app.ui.binding.SpannableBindingImpl;
import app.ui.binding.SquareItemBinding;
import app.ui.binding.StartButtonBinding;
import app.ui.binding.StartSessionBinding;
import app.ui.binding.StatusBinding;
import app.ui.binding.StatusItemBinding;
import app.ui.binding.SwitchCardBinding;
import app.ui.binding.SwitchItemBindingImpl;
import app.ui.binding.SwitchRowBinding;
import app.ui.binding.SwitchRowBinding2;
import app.ui.binding.TariffPriceBinding;
import app.ui.binding.TariffValueBinding;
import app.ui.binding.TextBinding;
import app.ui.binding.TextItemBindingImpl;
import app.ui.binding.TextLabelBinding;
import app.ui.binding.TextOnlyBinding;
import app.ui.binding.TextPairBinding;
import app.ui.binding.TitleBindingImpl;
import app.ui.binding.TitleIconBinding;
import app.ui.binding.TitleSubtitleBinding;
import app.ui.binding.TitleSubtitleBinding2;
import app.ui.binding.TokenBinding;
import app.ui.binding.ToolbarContainerBinding;
import app.ui.binding.ToolbarListBinding;
import app.ui.binding.ToolbarLogoBinding;
import app.ui.binding.TwoStateToolTipBinding;
import app.ui.binding.TypeCheckBoxBinding;
import app.ui.binding.VehicleBinding;
import app.ui.binding.ViewAction2ContainerBinding;
import app.ui.binding.ViewActionBinding2;
import app.ui.binding.ViewStateBindingImpl;
import app.ui.binding.VisibilityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout is wired in three places that must agree: a local id constant with its layoutIds
 * entry, one case in whichever switch its id selects, and its tag strings in InnerLayoutIdLookup.
 * Adding a layout means touching all three and keeping every id inside the range of the switch
 * that holds its case. A case placed in the wrong switch is never reached, and getDataBinder then
 * returns null for that layout without any error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder reads 0 as a layout this mapper does not own. The ids run without gaps up to
   * 203. The second dispatch in getDataBinder derives the switch to use from the number alone, so
   * renumbering moves layouts between switches.
   */
  private static final int LAYOUT_ACTIVITYACTIVATECPFLOW = 1;

  private static final int LAYOUT_ACTIVITYADDACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYBARCODECAPTURE = 3;

  private static final int LAYOUT_ACTIVITYBLECONNECTIONCPFLOW = 4;

  private static final int LAYOUT_ACTIVITYCABLELOCKFLOW = 5;

  private static final int LAYOUT_ACTIVITYCHARGEPOINT = 6;

  private static final int LAYOUT_ACTIVITYCHARGEPOINTFEEDBACK = 7;

  /**
   * This layout and LAYOUT_FRAGMENTCABLEOPTIONLOADING (57) build the same binding class,
   * LinearContainerBinding. Within this mapper, only the local id and the tag string tell the two
   * apart.
   */
  private static final int LAYOUT_ACTIVITYCREATEEDITSCHEDULEFLOW = 8;

  private static final int LAYOUT_ACTIVITYDOWNLOADFIRMWAREUPDATEFLOW = 9;

  private static final int LAYOUT_ACTIVITYFAQLEGAL = 10;

  private static final int LAYOUT_ACTIVITYHCADDCHARGETOKENFLOW = 11;

  private static final int LAYOUT_ACTIVITYHCMAIN = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMYVEHICLE = 15;

  private static final int LAYOUT_ACTIVITYNEWALERT = 16;

  private static final int LAYOUT_ACTIVITYONBOARDINGACCOUNT = 17;

  private static final int LAYOUT_ACTIVITYREMEMBERCARDACTIVATION = 18;

  private static final int LAYOUT_ACTIVITYREPORTMISSINGVEHICLE = 19;

  private static final int LAYOUT_ACTIVITYRESETCHARGERFLOW = 20;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYSCANCHARGECARD = 22;

  private static final int LAYOUT_ACTIVITYSEARCHPLACE = 23;

  private static final int LAYOUT_ACTIVITYSETUPCOMPANYCODE = 24;

  private static final int LAYOUT_ACTIVITYSETUPVEHICLE = 25;

  private static final int LAYOUT_ACTIVITYSTARTSESSION = 26;

  private static final int LAYOUT_ACTIVITYTRANSMITFIRMWAREUPDATEFLOW = 27;

  private static final int LAYOUT_DIALOGBLOCKCHARGETOKEN = 28;

  private static final int LAYOUT_DIALOGENTERCONNECTORID = 29;

  private static final int LAYOUT_ESTIMATEDPRICESETTINGSVIEW = 30;

  private static final int LAYOUT_FOOTERCHARGEPOINT = 31;

  private static final int LAYOUT_FOOTERFILTER = 32;

  private static final int LAYOUT_FOOTERSETTINGS = 33;

  private static final int LAYOUT_FOOTERSETUPVEHICLE = 34;

  private static final int LAYOUT_FRAGMENTACTIVATECPCOULDNOTFINDID = 35;

  private static final int LAYOUT_FRAGMENTACTIVATECPINSERTTOKEN = 36;

  private static final int LAYOUT_FRAGMENTACTIVATECPSUCCESSTOKEN = 37;

  private static final int LAYOUT_FRAGMENTADDACCOUNTCAROUSELINTRO = 38;

  private static final int LAYOUT_FRAGMENTADDACCOUNTCAROUSELPAGE = 39;

  private static final int LAYOUT_FRAGMENTADDACCOUNTINTRO = 40;

  private static final int LAYOUT_FRAGMENTADDACCOUNTLEGAL = 41;

  private static final int LAYOUT_FRAGMENTADDBANKACCOUNTDETAILS = 42;

  private static final int LAYOUT_FRAGMENTADDBILLING = 43;

  private static final int LAYOUT_FRAGMENTADDCHARGECARD = 44;

  private static final int LAYOUT_FRAGMENTADDCHARGETOKENFAILEDTOKENSCANNED = 45;

  private static final int LAYOUT_FRAGMENTADDCHARGETOKENNAME = 46;

  private static final int LAYOUT_FRAGMENTADDCHARGETOKENSTEPS = 47;

  private static final int LAYOUT_FRAGMENTADDCHARGETOKENSUCCESSFULLYTOKENSCANNED = 48;

  private static final int LAYOUT_FRAGMENTADDCHARGETOKENWAITINGSCANTOKEN = 49;

  private static final int LAYOUT_FRAGMENTADDCREDITCARDDETAILS = 50;

  private static final int LAYOUT_FRAGMENTADDVEHICLEEXPLAINED = 51;

  private static final int LAYOUT_FRAGMENTBLECONNECTCP = 52;

  private static final int LAYOUT_FRAGMENTBLECONNECTEDCP = 53;

  private static final int LAYOUT_FRAGMENTBLEPAIRINGCP = 54;

  private static final int LAYOUT_FRAGMENTBLESTATEBANNER = 55;

  private static final int LAYOUT_FRAGMENTCABLEOPTION = 56;

  private static final int LAYOUT_FRAGMENTCABLEOPTIONLOADING = 57;

  private static final int LAYOUT_FRAGMENTCHARGEPOINTDETAILS = 58;

  private static final int LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKREPORT = 59;

  private static final int LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKSUBREPORT = 60;

  private static final int LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKSUBMMITED = 61;

  private static final int LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKTRYAGAIN = 62;

  private static final int LAYOUT_FRAGMENTCHARGEPOINTMAP = 63;

  private static final int LAYOUT_FRAGMENTCHARGEPOINTRESTARTING = 64;

  private static final int LAYOUT_FRAGMENTCHOOSECHARGECARDPRODUCT = 65;

  private static final int LAYOUT_FRAGMENTCREATEPASSWORD = 66;

  private static final int LAYOUT_FRAGMENTDOWNLOADFIRMWARE = 67;

  private static final int LAYOUT_FRAGMENTEDITCHARGETOKENNAME = 68;

  private static final int LAYOUT_FRAGMENTENTEREMAIL = 69;

  private static final int LAYOUT_FRAGMENTENTERNAME = 70;

  private static final int LAYOUT_FRAGMENTFAVOURITES = 71;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 72;

  private static final int LAYOUT_FRAGMENTFILTERS = 73;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPDATEPROGRESS = 74;

  private static final int LAYOUT_FRAGMENTHCADDACCOUNTCAROUSELINTRO = 75;

  /**
   * One of three layouts with two accepted tags, a default-folder one and a layout-sw600dp one,
   * and each tag builds its own binding class. The other two such layouts are 77 and 85.
   */
  private static final int LAYOUT_FRAGMENTHCADDACCOUNTCAROUSELPAGE = 76;

  private static final int LAYOUT_FRAGMENTHCADDACCOUNTINTRO = 77;

  private static final int LAYOUT_FRAGMENTHCBLEDEV = 78;

  private static final int LAYOUT_FRAGMENTHCCHARGEPOINTACCESSPREFERENCES = 79;

  private static final int LAYOUT_FRAGMENTHCCHARGEPOINTMANAGEMENT = 80;

  private static final int LAYOUT_FRAGMENTHCCHARGINGSCHEDULES = 81;

  private static final int LAYOUT_FRAGMENTHCCPCARDS = 82;

  private static final int LAYOUT_FRAGMENTHCFAQLEGAL = 83;

  private static final int LAYOUT_FRAGMENTHCMORE = 84;

  private static final int LAYOUT_FRAGMENTHCMYCHARGEPOINT = 85;

  private static final int LAYOUT_FRAGMENTHCSESSIONHISTORY = 86;

  private static final int LAYOUT_FRAGMENTHCSESSIONHISTORYFILTER = 87;

  private static final int LAYOUT_FRAGMENTLOGIN = 88;

  private static final int LAYOUT_FRAGMENTMAINFEEDBACK = 89;

  private static final int LAYOUT_FRAGMENTMAP = 90;

  private static final int LAYOUT_FRAGMENTMODELDETAIL = 91;

  private static final int LAYOUT_FRAGMENTMODELLIST = 92;

  private static final int LAYOUT_FRAGMENTMORE = 93;

  private static final int LAYOUT_FRAGMENTMYVEHICLELIST = 94;

  private static final int LAYOUT_FRAGMENTNEARBY = 95;

  private static final int LAYOUT_FRAGMENTONBOARDINGACCOUNTPAGE = 96;

  private static final int LAYOUT_FRAGMENTORDERACCEPTED = 97;

  private static final int LAYOUT_FRAGMENTRATING = 98;

  private static final int LAYOUT_FRAGMENTREENTEREMAIL = 99;

  /**
   * Highest id handled by the first switch in getDataBinder. Every id from 1 to 100 has a case
   * there that returns or throws, so none of them reaches the group dispatch.
   */
  private static final int LAYOUT_FRAGMENTREGISTEROPENLINK = 100;

  /**
   * Lowest id of the first helper range: (101 - 1) / 50 = 2 sends it, like every id up to 150, to
   * bindItemLayouts.
   */
  private static final int LAYOUT_FRAGMENTRESETCHARGER = 101;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDCREATEPASSWORD = 102;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDENTEREMAIL = 103;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDVERIFYEMAIL = 104;

  private static final int LAYOUT_FRAGMENTRESETING = 105;

  private static final int LAYOUT_FRAGMENTSCHEDULEDAYSOFWEEK = 106;

  private static final int LAYOUT_FRAGMENTSCHEDULESETUP = 107;

  private static final int LAYOUT_FRAGMENTSEARCH = 108;

  private static final int LAYOUT_FRAGMENTSEARCHCOUNTRY = 109;

  private static final int LAYOUT_FRAGMENTSELECTPAYMENTACCOUNT = 110;

  private static final int LAYOUT_FRAGMENTSESSIONHISTORY = 111;

  private static final int LAYOUT_FRAGMENTSETTINGS = 112;

  private static final int LAYOUT_FRAGMENTSTARTSESSION = 113;

  private static final int LAYOUT_FRAGMENTUPDATEREADY = 114;

  private static final int LAYOUT_FRAGMENTVERIFYEMAIL = 115;

  private static final int LAYOUT_INCLUDEFILTERBYVEHICLE = 116;

  private static final int LAYOUT_ITEMADDVEHICLE = 117;

  private static final int LAYOUT_ITEMCHARGEPOINTISSUETYPE = 118;

  private static final int LAYOUT_ITEMCHOICERADIOBUTTON = 119;

  private static final int LAYOUT_ITEMCHOICESWITCH = 120;

  private static final int LAYOUT_ITEMCONNECTOR = 121;

  private static final int LAYOUT_ITEMCONNECTORSTATUS = 122;

  private static final int LAYOUT_ITEMCONNECTORS = 123;

  private static final int LAYOUT_ITEMCONNECTORSGROUP = 124;

  private static final int LAYOUT_ITEMCPADDRESS = 125;

  private static final int LAYOUT_ITEMCPRADIOGROUPPREFERENCES = 126;

  private static final int LAYOUT_ITEMDISCLAIMER = 127;

  private static final int LAYOUT_ITEMESTIMATEDPRICE = 128;

  private static final int LAYOUT_ITEMEXTERNALLINK = 129;

  private static final int LAYOUT_ITEMFILTERPOWER = 130;

  private static final int LAYOUT_ITEMHCCHARGECARDOPTIONITEM = 131;

  private static final int LAYOUT_ITEMHCCHARGEPOINTNOTACTIVATED = 132;

  private static final int LAYOUT_ITEMHCCHARGEPOINTSTATUS = 133;

  private static final int LAYOUT_ITEMHCCHARGETOKEN = 134;

  private static final int LAYOUT_ITEMHCCHARGETOKENEMPTYSTATE = 135;

  private static final int LAYOUT_ITEMHCCHARGINGSCHEDULEEMPTYSTATE = 136;

  private static final int LAYOUT_ITEMHCCHARGINGSCHEDULEITEM = 137;

  private static final int LAYOUT_ITEMHCCHECKBOXTEXT = 138;

  private static final int LAYOUT_ITEMHCFAILEDSTATE = 139;

  private static final int LAYOUT_ITEMHCFILTERALLCHECKBOXTEXT = 140;

  private static final int LAYOUT_ITEMHCFILTERSESSIONEMPTYSTATE = 141;

  private static final int LAYOUT_ITEMHCINFOLABEL = 142;

  private static final int LAYOUT_ITEMHCLINEMENU = 143;

  private static final int LAYOUT_ITEMHCLINKITEM = 144;

  private static final int LAYOUT_ITEMHCLOADINGSTATE = 145;

  private static final int LAYOUT_ITEMHCMANAGEMENTITEM = 146;

  private static final int LAYOUT_ITEMHCMENU = 147;

  private static final int LAYOUT_ITEMHCNOBLECONNECTION = 148;

  private static final int LAYOUT_ITEMHCONLYTEXTITEM = 149;

  /**
   * Top of the bindItemLayouts range: (150 - 1) / 50 = 2, whereas 151 gives 150 / 50 = 3.
   */
  private static final int LAYOUT_ITEMHCSESSIONEMPTYSTATE = 150;

  /**
   * First id routed to bindViewLayouts, since (151 - 1) / 50 = 3; that range ends at 200.
   */
  private static final int LAYOUT_ITEMHCSESSIONHISTORYFILTERDATERANGE = 151;

  private static final int LAYOUT_ITEMHCSESSIONHISTORYFILTERPOWER = 152;

  private static final int LAYOUT_ITEMHCSESSIONHISTORYFILTERTYPEOFACSESS = 153;

  private static final int LAYOUT_ITEMHCSESSIONSUBITEM = 154;

  private static final int LAYOUT_ITEMHCSESSIONSITEM = 155;

  private static final int LAYOUT_ITEMHCSINGOUT = 156;

  private static final int LAYOUT_ITEMHCSTARTSTOPSESSION = 157;

  private static final int LAYOUT_ITEMHCUPDATEFORNEWSTATE = 158;

  private static final int LAYOUT_ITEMHEADLINEHEADER = 159;

  private static final int LAYOUT_ITEMHEADER1 = 160;

  private static final int LAYOUT_ITEMHEADER2 = 161;

  private static final int LAYOUT_ITEMHEADER3 = 162;

  private static final int LAYOUT_ITEMHINT = 163;

  private static final int LAYOUT_ITEMIMAGE = 164;

  private static final int LAYOUT_ITEMINPUTTEXTITEM = 165;

  private static final int LAYOUT_ITEMLISTLOCATION = 166;

  private static final int LAYOUT_ITEMLISTLOCATIONPRESENT = 167;

  private static final int LAYOUT_ITEMMISSINGVEHICLERESULT = 168;

  private static final int LAYOUT_ITEMMYVEHICLE = 169;

  private static final int LAYOUT_ITEMPERSONTITLE = 170;

  private static final int LAYOUT_ITEMRADIOBUTTON = 171;

  private static final int LAYOUT_ITEMREGISTERCHARGECARD = 172;

  private static final int LAYOUT_ITEMREPORTVEHICLE = 173;

  private static final int LAYOUT_ITEMRESETFILTER = 174;

  private static final int LAYOUT_ITEMROW1 = 175;

  private static final int LAYOUT_ITEMROW2 = 176;

  private static final int LAYOUT_ITEMSETUPVEHICLENAME = 177;

  private static final int LAYOUT_ITEMSUBHEADLINEHEADER = 178;

  private static final int LAYOUT_ITEMTARIFFSROW = 179;

  private static final int LAYOUT_ITEMTWOSTATETOOLTIP = 180;

  private static final int LAYOUT_ITEMVEHICLELIST = 181;

  private static final int LAYOUT_RADIOGROUPSETTINGS = 182;

  private static final int LAYOUT_SEARCHCONTAINER = 183;

  private static final int LAYOUT_SETTINGSVIEW = 184;

  private static final int LAYOUT_VIEWACTION = 185;

  private static final int LAYOUT_VIEWACTION2 = 186;

  private static final int LAYOUT_VIEWAPPBAR = 187;

  private static final int LAYOUT_VIEWASKFEEDBACK = 188;

  private static final int LAYOUT_VIEWCURRENTCOBRANDLOGO = 189;

  private static final int LAYOUT_VIEWCURRENTFILTER = 190;

  private static final int LAYOUT_VIEWDISCLAIMER = 191;

  private static final int LAYOUT_VIEWERROR2 = 192;

  private static final int LAYOUT_VIEWFILTER = 193;

  private static final int LAYOUT_VIEWINFO = 194;

  private static final int LAYOUT_VIEWMORELOGGEDIN = 195;

  private static final int LAYOUT_VIEWNEARBYMODE = 196;

  private static final int LAYOUT_VIEWNOCHARGECARDS = 197;

  private static final int LAYOUT_VIEWNOCHARGEPOINTS = 198;

  private static final int LAYOUT_VIEWPLACEAUTOCOMPLETE = 199;

  /**
   * (200 - 1) / 50 = 3 under integer division, so 200 is the last id that bindViewLayouts handles.
   */
  private static final int LAYOUT_VIEWSESSIONACTIVE = 200;

  /**
   * (201 - 1) / 50 = 4, so this id and the next two are matched by the inline switch under case 4
   * in getDataBinder, not by a helper method.
   */
  private static final int LAYOUT_VIEWSESSIONPROCESSING = 201;

  private static final int LAYOUT_VIEWSESSIONSTOPPED = 202;

  /**
   * Highest local id; it equals both the capacity passed to layoutIds and the number of entries
   * put into it.
   */
  private static final int LAYOUT_VIEWSIDEMENUHEADER = 203;

  /**
   * Keys are this module's R.layout ids and values are the local ids above. SparseIntArray keeps
   * its keys sorted for binary search, so the order of the puts below has no effect, and get
   * answers 0 for any key not present. The shown code writes this table only in the static block
   * that follows.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(203);

  static {
    // Each local id is put exactly once, so resource ids and local ids correspond one to one. A
    // layout missing here makes getDataBinder return null for it, even if a case for its id
    // exists.
    layoutIds.put(R.layout.activity_activate_cp_flow, LAYOUT_ACTIVITYACTIVATECPFLOW);
    layoutIds.put(R.layout.activity_add_account, LAYOUT_ACTIVITYADDACCOUNT);
    layoutIds.put(R.layout.activity_barcode_capture, LAYOUT_ACTIVITYBARCODECAPTURE);
    layoutIds.put(R.layout.activity_ble_connection_cp_flow, LAYOUT_ACTIVITYBLECONNECTIONCPFLOW);
    layoutIds.put(R.layout.activity_cable_lock_flow, LAYOUT_ACTIVITYCABLELOCKFLOW);
    layoutIds.put(R.layout.activity_charge_point, LAYOUT_ACTIVITYCHARGEPOINT);
    layoutIds.put(R.layout.activity_charge_point_feedback, LAYOUT_ACTIVITYCHARGEPOINTFEEDBACK);
    layoutIds.put(R.layout.activity_create_edit_schedule_flow, LAYOUT_ACTIVITYCREATEEDITSCHEDULEFLOW);
    layoutIds.put(R.layout.activity_download_firmware_update_flow, LAYOUT_ACTIVITYDOWNLOADFIRMWAREUPDATEFLOW);
    layoutIds.put(R.layout.activity_faq_legal, LAYOUT_ACTIVITYFAQLEGAL);
    layoutIds.put(R.layout.activity_hc_add_charge_token_flow, LAYOUT_ACTIVITYHCADDCHARGETOKENFLOW);
    layoutIds.put(R.layout.activity_hc_main, LAYOUT_ACTIVITYHCMAIN);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_my_vehicle, LAYOUT_ACTIVITYMYVEHICLE);
    layoutIds.put(R.layout.activity_new_alert, LAYOUT_ACTIVITYNEWALERT);
    layoutIds.put(R.layout.activity_on_boarding_account, LAYOUT_ACTIVITYONBOARDINGACCOUNT);
    layoutIds.put(R.layout.activity_remember_card_activation, LAYOUT_ACTIVITYREMEMBERCARDACTIVATION);
    layoutIds.put(R.layout.activity_report_missing_vehicle, LAYOUT_ACTIVITYREPORTMISSINGVEHICLE);
    layoutIds.put(R.layout.activity_reset_charger_flow, LAYOUT_ACTIVITYRESETCHARGERFLOW);
    layoutIds.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    layoutIds.put(R.layout.activity_scan_charge_card, LAYOUT_ACTIVITYSCANCHARGECARD);
    layoutIds.put(R.layout.activity_search_place, LAYOUT_ACTIVITYSEARCHPLACE);
    layoutIds.put(R.layout.activity_setup_company_code, LAYOUT_ACTIVITYSETUPCOMPANYCODE);
    layoutIds.put(R.layout.activity_setup_vehicle, LAYOUT_ACTIVITYSETUPVEHICLE);
    layoutIds.put(R.layout.activity_start_session, LAYOUT_ACTIVITYSTARTSESSION);
    layoutIds.put(R.layout.activity_transmit_firmware_update_flow, LAYOUT_ACTIVITYTRANSMITFIRMWAREUPDATEFLOW);
    layoutIds.put(R.layout.dialog_block_charge_token, LAYOUT_DIALOGBLOCKCHARGETOKEN);
    layoutIds.put(R.layout.dialog_enter_connector_id, LAYOUT_DIALOGENTERCONNECTORID);
    layoutIds.put(R.layout.estimated_price_settings_view, LAYOUT_ESTIMATEDPRICESETTINGSVIEW);
    layoutIds.put(R.layout.footer_charge_point, LAYOUT_FOOTERCHARGEPOINT);
    layoutIds.put(R.layout.footer_filter, LAYOUT_FOOTERFILTER);
    layoutIds.put(R.layout.footer_settings, LAYOUT_FOOTERSETTINGS);
    layoutIds.put(R.layout.footer_setup_vehicle, LAYOUT_FOOTERSETUPVEHICLE);
    layoutIds.put(R.layout.fragment_activate_cp_could_not_find_id, LAYOUT_FRAGMENTACTIVATECPCOULDNOTFINDID);
    layoutIds.put(R.layout.fragment_activate_cp_insert_token, LAYOUT_FRAGMENTACTIVATECPINSERTTOKEN);
    layoutIds.put(R.layout.fragment_activate_cp_success_token, LAYOUT_FRAGMENTACTIVATECPSUCCESSTOKEN);
    layoutIds.put(R.layout.fragment_add_account_carousel_intro, LAYOUT_FRAGMENTADDACCOUNTCAROUSELINTRO);
    layoutIds.put(R.layout.fragment_add_account_carousel_page, LAYOUT_FRAGMENTADDACCOUNTCAROUSELPAGE);
    layoutIds.put(R.layout.fragment_add_account_intro, LAYOUT_FRAGMENTADDACCOUNTINTRO);
    layoutIds.put(R.layout.fragment_add_account_legal, LAYOUT_FRAGMENTADDACCOUNTLEGAL);
    layoutIds.put(R.layout.fragment_add_bank_account_details, LAYOUT_FRAGMENTADDBANKACCOUNTDETAILS);
    layoutIds.put(R.layout.fragment_add_billing, LAYOUT_FRAGMENTADDBILLING);
    layoutIds.put(R.layout.fragment_add_charge_card, LAYOUT_FRAGMENTADDCHARGECARD);
    layoutIds.put(R.layout.fragment_add_charge_token_failed_token_scanned, LAYOUT_FRAGMENTADDCHARGETOKENFAILEDTOKENSCANNED);
    layoutIds.put(R.layout.fragment_add_charge_token_name, LAYOUT_FRAGMENTADDCHARGETOKENNAME);
    layoutIds.put(R.layout.fragment_add_charge_token_steps, LAYOUT_FRAGMENTADDCHARGETOKENSTEPS);
    layoutIds.put(R.layout.fragment_add_charge_token_successfully_token_scanned, LAYOUT_FRAGMENTADDCHARGETOKENSUCCESSFULLYTOKENSCANNED);
    layoutIds.put(R.layout.fragment_add_charge_token_waiting_scan_token, LAYOUT_FRAGMENTADDCHARGETOKENWAITINGSCANTOKEN);
    layoutIds.put(R.layout.fragment_add_credit_card_details, LAYOUT_FRAGMENTADDCREDITCARDDETAILS);
    layoutIds.put(R.layout.fragment_add_vehicle_explained, LAYOUT_FRAGMENTADDVEHICLEEXPLAINED);
    layoutIds.put(R.layout.fragment_ble_connect_cp, LAYOUT_FRAGMENTBLECONNECTCP);
    layoutIds.put(R.layout.fragment_ble_connected_cp, LAYOUT_FRAGMENTBLECONNECTEDCP);
    layoutIds.put(R.layout.fragment_ble_pairing_cp, LAYOUT_FRAGMENTBLEPAIRINGCP);
    layoutIds.put(R.layout.fragment_ble_state_banner, LAYOUT_FRAGMENTBLESTATEBANNER);
    layoutIds.put(R.layout.fragment_cable_option, LAYOUT_FRAGMENTCABLEOPTION);
    layoutIds.put(R.layout.fragment_cable_option_loading, LAYOUT_FRAGMENTCABLEOPTIONLOADING);
    layoutIds.put(R.layout.fragment_charge_point_details, LAYOUT_FRAGMENTCHARGEPOINTDETAILS);
    layoutIds.put(R.layout.fragment_charge_point_feed_back_report, LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKREPORT);
    layoutIds.put(R.layout.fragment_charge_point_feed_back_sub_report, LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKSUBREPORT);
    layoutIds.put(R.layout.fragment_charge_point_feed_back_submmited, LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKSUBMMITED);
    layoutIds.put(R.layout.fragment_charge_point_feed_back_try_again, LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKTRYAGAIN);
    layoutIds.put(R.layout.fragment_charge_point_map, LAYOUT_FRAGMENTCHARGEPOINTMAP);
    layoutIds.put(R.layout.fragment_charge_point_restarting, LAYOUT_FRAGMENTCHARGEPOINTRESTARTING);
    layoutIds.put(R.layout.fragment_choose_charge_card_product, LAYOUT_FRAGMENTCHOOSECHARGECARDPRODUCT);
    layoutIds.put(R.layout.fragment_create_password, LAYOUT_FRAGMENTCREATEPASSWORD);
    layoutIds.put(R.layout.fragment_download_firmware, LAYOUT_FRAGMENTDOWNLOADFIRMWARE);
    layoutIds.put(R.layout.fragment_edit_charge_token_name, LAYOUT_FRAGMENTEDITCHARGETOKENNAME);
    layoutIds.put(R.layout.fragment_enter_email, LAYOUT_FRAGMENTENTEREMAIL);
    layoutIds.put(R.layout.fragment_enter_name, LAYOUT_FRAGMENTENTERNAME);
    layoutIds.put(R.layout.fragment_favourites, LAYOUT_FRAGMENTFAVOURITES);
    layoutIds.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    layoutIds.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
    layoutIds.put(R.layout.fragment_firmware_update_progress, LAYOUT_FRAGMENTFIRMWAREUPDATEPROGRESS);
    layoutIds.put(R.layout.fragment_hc_add_account_carousel_intro, LAYOUT_FRAGMENTHCADDACCOUNTCAROUSELINTRO);
    // A single entry serves both folder variants of this layout because they share one resource
    // id. getDataBinder tells the variants apart only by the root tag.
    layoutIds.put(R.layout.fragment_hc_add_account_carousel_page, LAYOUT_FRAGMENTHCADDACCOUNTCAROUSELPAGE);
    layoutIds.put(R.layout.fragment_hc_add_account_intro, LAYOUT_FRAGMENTHCADDACCOUNTINTRO);
    layoutIds.put(R.layout.fragment_hc_ble_dev, LAYOUT_FRAGMENTHCBLEDEV);
    layoutIds.put(R.layout.fragment_hc_charge_point_access_preferences, LAYOUT_FRAGMENTHCCHARGEPOINTACCESSPREFERENCES);
    layoutIds.put(R.layout.fragment_hc_charge_point_management, LAYOUT_FRAGMENTHCCHARGEPOINTMANAGEMENT);
    layoutIds.put(R.layout.fragment_hc_charging_schedules, LAYOUT_FRAGMENTHCCHARGINGSCHEDULES);
    layoutIds.put(R.layout.fragment_hc_cp_cards, LAYOUT_FRAGMENTHCCPCARDS);
    layoutIds.put(R.layout.fragment_hc_faq_legal, LAYOUT_FRAGMENTHCFAQLEGAL);
    layoutIds.put(R.layout.fragment_hc_more, LAYOUT_FRAGMENTHCMORE);
    layoutIds.put(R.layout.fragment_hc_my_charge_point, LAYOUT_FRAGMENTHCMYCHARGEPOINT);
    layoutIds.put(R.layout.fragment_hc_session_history, LAYOUT_FRAGMENTHCSESSIONHISTORY);
    layoutIds.put(R.layout.fragment_hc_session_history_filter, LAYOUT_FRAGMENTHCSESSIONHISTORYFILTER);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_main_feedback, LAYOUT_FRAGMENTMAINFEEDBACK);
    layoutIds.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    layoutIds.put(R.layout.fragment_model_detail, LAYOUT_FRAGMENTMODELDETAIL);
    layoutIds.put(R.layout.fragment_model_list, LAYOUT_FRAGMENTMODELLIST);
    layoutIds.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    layoutIds.put(R.layout.fragment_my_vehicle_list, LAYOUT_FRAGMENTMYVEHICLELIST);
    layoutIds.put(R.layout.fragment_nearby, LAYOUT_FRAGMENTNEARBY);
    layoutIds.put(R.layout.fragment_on_boarding_account_page, LAYOUT_FRAGMENTONBOARDINGACCOUNTPAGE);
    layoutIds.put(R.layout.fragment_order_accepted, LAYOUT_FRAGMENTORDERACCEPTED);
    layoutIds.put(R.layout.fragment_rating, LAYOUT_FRAGMENTRATING);
    layoutIds.put(R.layout.fragment_re_enter_email, LAYOUT_FRAGMENTREENTEREMAIL);
    layoutIds.put(R.layout.fragment_register_open_link, LAYOUT_FRAGMENTREGISTEROPENLINK);
    layoutIds.put(R.layout.fragment_reset_charger, LAYOUT_FRAGMENTRESETCHARGER);
    layoutIds.put(R.layout.fragment_reset_password_create_password, LAYOUT_FRAGMENTRESETPASSWORDCREATEPASSWORD);
    layoutIds.put(R.layout.fragment_reset_password_enter_email, LAYOUT_FRAGMENTRESETPASSWORDENTEREMAIL);
    layoutIds.put(R.layout.fragment_reset_password_verify_email, LAYOUT_FRAGMENTRESETPASSWORDVERIFYEMAIL);
    layoutIds.put(R.layout.fragment_reseting, LAYOUT_FRAGMENTRESETING);
    layoutIds.put(R.layout.fragment_schedule_days_of_week, LAYOUT_FRAGMENTSCHEDULEDAYSOFWEEK);
    layoutIds.put(R.layout.fragment_schedule_setup, LAYOUT_FRAGMENTSCHEDULESETUP);
    layoutIds.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIds.put(R.layout.fragment_search_country, LAYOUT_FRAGMENTSEARCHCOUNTRY);
    layoutIds.put(R.layout.fragment_select_payment_account, LAYOUT_FRAGMENTSELECTPAYMENTACCOUNT);
    layoutIds.put(R.layout.fragment_session_history, LAYOUT_FRAGMENTSESSIONHISTORY);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_start_session, LAYOUT_FRAGMENTSTARTSESSION);
    layoutIds.put(R.layout.fragment_update_ready, LAYOUT_FRAGMENTUPDATEREADY);
    layoutIds.put(R.layout.fragment_verify_email, LAYOUT_FRAGMENTVERIFYEMAIL);
    layoutIds.put(R.layout.include_filter_by_vehicle, LAYOUT_INCLUDEFILTERBYVEHICLE);
    layoutIds.put(R.layout.item_add_vehicle, LAYOUT_ITEMADDVEHICLE);
    layoutIds.put(R.layout.item_charge_point_issue_type, LAYOUT_ITEMCHARGEPOINTISSUETYPE);
    layoutIds.put(R.layout.item_choice_radio_button, LAYOUT_ITEMCHOICERADIOBUTTON);
    layoutIds.put(R.layout.item_choice_switch, LAYOUT_ITEMCHOICESWITCH);
    layoutIds.put(R.layout.item_connector, LAYOUT_ITEMCONNECTOR);
    layoutIds.put(R.layout.item_connector_status, LAYOUT_ITEMCONNECTORSTATUS);
    layoutIds.put(R.layout.item_connectors, LAYOUT_ITEMCONNECTORS);
    layoutIds.put(R.layout.item_connectors_group, LAYOUT_ITEMCONNECTORSGROUP);
    layoutIds.put(R.layout.item_cp_address, LAYOUT_ITEMCPADDRESS);
    layoutIds.put(R.layout.item_cp_radio_group_preferences, LAYOUT_ITEMCPRADIOGROUPPREFERENCES);
    layoutIds.put(R.layout.item_disclaimer, LAYOUT_ITEMDISCLAIMER);
    layoutIds.put(R.layout.item_estimated_price, LAYOUT_ITEMESTIMATEDPRICE);
    layoutIds.put(R.layout.item_external_link, LAYOUT_ITEMEXTERNALLINK);
    layoutIds.put(R.layout.item_filter_power, LAYOUT_ITEMFILTERPOWER);
    layoutIds.put(R.layout.item_hc_charge_card_option_item, LAYOUT_ITEMHCCHARGECARDOPTIONITEM);
    layoutIds.put(R.layout.item_hc_charge_point_not_activated, LAYOUT_ITEMHCCHARGEPOINTNOTACTIVATED);
    layoutIds.put(R.layout.item_hc_charge_point_status, LAYOUT_ITEMHCCHARGEPOINTSTATUS);
    layoutIds.put(R.layout.item_hc_charge_token, LAYOUT_ITEMHCCHARGETOKEN);
    layoutIds.put(R.layout.item_hc_charge_token_empty_state, LAYOUT_ITEMHCCHARGETOKENEMPTYSTATE);
    layoutIds.put(R.layout.item_hc_charging_schedule_empty_state, LAYOUT_ITEMHCCHARGINGSCHEDULEEMPTYSTATE);
    layoutIds.put(R.layout.item_hc_charging_schedule_item, LAYOUT_ITEMHCCHARGINGSCHEDULEITEM);
    layoutIds.put(R.layout.item_hc_check_box_text, LAYOUT_ITEMHCCHECKBOXTEXT);
    layoutIds.put(R.layout.item_hc_failed_state, LAYOUT_ITEMHCFAILEDSTATE);
    layoutIds.put(R.layout.item_hc_filter_all_check_box_text, LAYOUT_ITEMHCFILTERALLCHECKBOXTEXT);
    layoutIds.put(R.layout.item_hc_filter_session_empty_state, LAYOUT_ITEMHCFILTERSESSIONEMPTYSTATE);
    layoutIds.put(R.layout.item_hc_info_label, LAYOUT_ITEMHCINFOLABEL);
    layoutIds.put(R.layout.item_hc_line_menu, LAYOUT_ITEMHCLINEMENU);
    layoutIds.put(R.layout.item_hc_link_item, LAYOUT_ITEMHCLINKITEM);
    layoutIds.put(R.layout.item_hc_loading_state, LAYOUT_ITEMHCLOADINGSTATE);
    layoutIds.put(R.layout.item_hc_management_item, LAYOUT_ITEMHCMANAGEMENTITEM);
    layoutIds.put(R.layout.item_hc_menu, LAYOUT_ITEMHCMENU);
    layoutIds.put(R.layout.item_hc_no_ble_connection, LAYOUT_ITEMHCNOBLECONNECTION);
    layoutIds.put(R.layout.item_hc_only_text_item, LAYOUT_ITEMHCONLYTEXTITEM);
    layoutIds.put(R.layout.item_hc_session_empty_state, LAYOUT_ITEMHCSESSIONEMPTYSTATE);
    layoutIds.put(R.layout.item_hc_session_history_filter_date_range, LAYOUT_ITEMHCSESSIONHISTORYFILTERDATERANGE);
    layoutIds.put(R.layout.item_hc_session_history_filter_power, LAYOUT_ITEMHCSESSIONHISTORYFILTERPOWER);
    layoutIds.put(R.layout.item_hc_session_history_filter_type_of_acsess, LAYOUT_ITEMHCSESSIONHISTORYFILTERTYPEOFACSESS);
    layoutIds.put(R.layout.item_hc_session_sub_item, LAYOUT_ITEMHCSESSIONSUBITEM);
    layoutIds.put(R.layout.item_hc_sessions_item, LAYOUT_ITEMHCSESSIONSITEM);
    layoutIds.put(R.layout.item_hc_sing_out, LAYOUT_ITEMHCSINGOUT);
    layoutIds.put(R.layout.item_hc_start_stop_session, LAYOUT_ITEMHCSTARTSTOPSESSION);
    layoutIds.put(R.layout.item_hc_update_for_new_state, LAYOUT_ITEMHCUPDATEFORNEWSTATE);
    layoutIds.put(R.layout.item_head_line_header, LAYOUT_ITEMHEADLINEHEADER);
    layoutIds.put(R.layout.item_header_1, LAYOUT_ITEMHEADER1);
    layoutIds.put(R.layout.item_header_2, LAYOUT_ITEMHEADER2);
    layoutIds.put(R.layout.item_header_3, LAYOUT_ITEMHEADER3);
    layoutIds.put(R.layout.item_hint, LAYOUT_ITEMHINT);
    layoutIds.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    layoutIds.put(R.layout.item_input_text_item, LAYOUT_ITEMINPUTTEXTITEM);
    layoutIds.put(R.layout.item_list_location, LAYOUT_ITEMLISTLOCATION);
    layoutIds.put(R.layout.item_list_location_present, LAYOUT_ITEMLISTLOCATIONPRESENT);
    layoutIds.put(R.layout.item_missing_vehicle_result, LAYOUT_ITEMMISSINGVEHICLERESULT);
    layoutIds.put(R.layout.item_my_vehicle, LAYOUT_ITEMMYVEHICLE);
    layoutIds.put(R.layout.item_person_title, LAYOUT_ITEMPERSONTITLE);
    layoutIds.put(R.layout.item_radio_button, LAYOUT_ITEMRADIOBUTTON);
    layoutIds.put(R.layout.item_register_charge_card, LAYOUT_ITEMREGISTERCHARGECARD);
    layoutIds.put(R.layout.item_report_vehicle, LAYOUT_ITEMREPORTVEHICLE);
    layoutIds.put(R.layout.item_reset_filter, LAYOUT_ITEMRESETFILTER);
    layoutIds.put(R.layout.item_row_1, LAYOUT_ITEMROW1);
    layoutIds.put(R.layout.item_row_2, LAYOUT_ITEMROW2);
    layoutIds.put(R.layout.item_setup_vehicle_name, LAYOUT_ITEMSETUPVEHICLENAME);
    layoutIds.put(R.layout.item_sub_head_line_header, LAYOUT_ITEMSUBHEADLINEHEADER);
    layoutIds.put(R.layout.item_tariffs_row, LAYOUT_ITEMTARIFFSROW);
    layoutIds.put(R.layout.item_two_state_tool_tip, LAYOUT_ITEMTWOSTATETOOLTIP);
    layoutIds.put(R.layout.item_vehicle_list, LAYOUT_ITEMVEHICLELIST);
    layoutIds.put(R.layout.radio_group_settings, LAYOUT_RADIOGROUPSETTINGS);
    layoutIds.put(R.layout.search_container, LAYOUT_SEARCHCONTAINER);
    layoutIds.put(R.layout.settings_view, LAYOUT_SETTINGSVIEW);
    layoutIds.put(R.layout.view_action, LAYOUT_VIEWACTION);
    layoutIds.put(R.layout.view_action2, LAYOUT_VIEWACTION2);
    layoutIds.put(R.layout.view_app_bar, LAYOUT_VIEWAPPBAR);
    layoutIds.put(R.layout.view_ask_feedback, LAYOUT_VIEWASKFEEDBACK);
    layoutIds.put(R.layout.view_current_cobrand_logo, LAYOUT_VIEWCURRENTCOBRANDLOGO);
    layoutIds.put(R.layout.view_current_filter, LAYOUT_VIEWCURRENTFILTER);
    layoutIds.put(R.layout.view_disclaimer, LAYOUT_VIEWDISCLAIMER);
    layoutIds.put(R.layout.view_error_2, LAYOUT_VIEWERROR2);
    layoutIds.put(R.layout.view_filter, LAYOUT_VIEWFILTER);
    layoutIds.put(R.layout.view_info, LAYOUT_VIEWINFO);
    layoutIds.put(R.layout.view_more_logged_in, LAYOUT_VIEWMORELOGGEDIN);
    layoutIds.put(R.layout.view_nearby_mode, LAYOUT_VIEWNEARBYMODE);
    layoutIds.put(R.layout.view_no_charge_cards, LAYOUT_VIEWNOCHARGECARDS);
    layoutIds.put(R.layout.view_no_charge_points, LAYOUT_VIEWNOCHARGEPOINTS);
    layoutIds.put(R.layout.view_place_autocomplete, LAYOUT_VIEWPLACEAUTOCOMPLETE);
    layoutIds.put(R.layout.view_session_active, LAYOUT_VIEWSESSIONACTIVE);
    layoutIds.put(R.layout.view_session_processing, LAYOUT_VIEWSESSIONPROCESSING);
    layoutIds.put(R.layout.view_session_stopped, LAYOUT_VIEWSESSIONSTOPPED);
    // Last of the 203 puts, matching the capacity given to the array.
    layoutIds.put(R.layout.view_side_menu_header, LAYOUT_VIEWSIDEMENUHEADER);
  }

  /**
   * Names further mappers for the data-binding library to use alongside this one: the androidx
   * base-adapters mapper and the mapper of the ui_components package. Every call builds a new list
   * and new mapper instances; this class keeps no reference to them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both added mappers are written with fully qualified names because they share the simple name
    // DataBinderMapperImpl with this class, which would otherwise shadow them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brinobex.ui_components.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId is not one of this module's layouts, leaving that layout to other
   * mappers; otherwise it builds a new binding over view or throws. The tag must be present and
   * must equal the exact folder-and-name string for that layout, so a tag that is valid for a
   * different layout is still rejected. Nothing is cached: each call constructs a fresh binding,
   * and component is passed straight to its constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0, the test below fails, and the method returns null without
    // reading the view, so a null view is only a problem for known layouts. Example:
    // R.layout.fragment_map yields 90, which the first switch handles.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout id narrows the choice to one layout; the tag on the root view then decides
      // which binding class, if any, is built.
      final Object tag = view.getTag();
      // A missing tag fails here with RuntimeException, before any layout-specific check. So no
      // binding can be built over an untagged view, even for a valid layout id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers ids 1 to 100. Every case returns or throws, so control leaves this switch only for
      // ids 101 to 203.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVATECPFLOW: {
          // The string literal is the receiver of equals, so a tag of any other type, such as an
          // Integer, just compares unequal and reaches the throw instead of causing a cast
          // failure. The comparison is exact and case-sensitive.
          if ("layout/activity_activate_cp_flow_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          // A present but wrong tag throws IllegalArgumentException naming the layout and the
          // tag's toString form. IllegalArgumentException is a subclass of RuntimeException, so
          // catching RuntimeException covers both this case and the missing-tag case. Catching
          // only IllegalArgumentException misses the missing tag.
          throw new IllegalArgumentException("The tag for activity_activate_cp_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDACCOUNT: {
          if ("layout/activity_add_account_0".equals(tag)) {
            return new LoadingToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBARCODECAPTURE: {
          if ("layout/activity_barcode_capture_0".equals(tag)) {
            return new CameraPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_capture is invalid. Received: " + tag);
        }
        // FrameBinding3 here, FrameBinding for layout 1 and FrameBindingImpl for search_container
        // (183) are separate types, each built for one layout only. Swapping them between cases
        // would hand callers the wrong type.
        case  LAYOUT_ACTIVITYBLECONNECTIONCPFLOW: {
          if ("layout/activity_ble_connection_cp_flow_0".equals(tag)) {
            return new FrameBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_connection_cp_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCABLELOCKFLOW: {
          if ("layout/activity_cable_lock_flow_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cable_lock_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGEPOINT: {
          if ("layout/activity_charge_point_0".equals(tag)) {
            return new ChargePointScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGEPOINTFEEDBACK: {
          if ("layout/activity_charge_point_feedback_0".equals(tag)) {
            return new EmptyFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_point_feedback is invalid. Received: " + tag);
        }
        // Builds the same class as fragment_cable_option_loading (57). A change to that binding
        // class affects both layouts, and code receiving the binding cannot tell from its type
        // which of the two was inflated.
        case  LAYOUT_ACTIVITYCREATEEDITSCHEDULEFLOW: {
          if ("layout/activity_create_edit_schedule_flow_0".equals(tag)) {
            return new LinearContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_edit_schedule_flow is invalid. Received: " + tag);
        }
        // BannerBinding2 belongs to this layout only; BannerBinding is built for
        // activity_cable_lock_flow (5).
        case  LAYOUT_ACTIVITYDOWNLOADFIRMWAREUPDATEFLOW: {
          if ("layout/activity_download_firmware_update_flow_0".equals(tag)) {
            return new BannerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_firmware_update_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQLEGAL: {
          if ("layout/activity_faq_legal_0".equals(tag)) {
            return new ExternalLinksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHCADDCHARGETOKENFLOW: {
          if ("layout/activity_hc_add_charge_token_flow_0".equals(tag)) {
            return new FrameContainerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hc_add_charge_token_flow is invalid. Received: " + tag);
        }
        // activity_hc_main builds BottomNavBinding3 while activity_main (14) builds
        // BottomNavBinding2, so the two activity layouts receive different types.
        case  LAYOUT_ACTIVITYHCMAIN: {
          if ("layout/activity_hc_main_0".equals(tag)) {
            return new BottomNavBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hc_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ToolbarContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new BottomNavBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVEHICLE: {
          if ("layout/activity_my_vehicle_0".equals(tag)) {
            return new AppBarFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWALERT: {
          if ("layout/activity_new_alert_0".equals(tag)) {
            return new DialogCloseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGACCOUNT: {
          if ("layout/activity_on_boarding_account_0".equals(tag)) {
            return new ButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMEMBERCARDACTIVATION: {
          if ("layout/activity_remember_card_activation_0".equals(tag)) {
            return new AnimatedScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remember_card_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTMISSINGVEHICLE: {
          if ("layout/activity_report_missing_vehicle_0".equals(tag)) {
            return new AppBarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_missing_vehicle is invalid. Received: " + tag);
        }
        // EmptyLayoutBinding belongs here; the similarly named EmptyFrameBinding is built for
        // activity_charge_point_feedback (7).
        case  LAYOUT_ACTIVITYRESETCHARGERFLOW: {
          if ("layout/activity_reset_charger_flow_0".equals(tag)) {
            return new EmptyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_charger_flow is invalid. Received: " + tag);
        }
        // AppBarBindingImpl is specific to this layout. AppBarBinding2 goes to
        // activity_search_place (23), and the other AppBar* classes each belong to one further
        // layout (15, 19, 24, 25 and 79).
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANCHARGECARD: {
          if ("layout/activity_scan_charge_card_0".equals(tag)) {
            return new ScanPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_charge_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPLACE: {
          if ("layout/activity_search_place_0".equals(tag)) {
            return new AppBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPCOMPANYCODE: {
          if ("layout/activity_setup_company_code_0".equals(tag)) {
            return new AppBarScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_company_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPVEHICLE: {
          if ("layout/activity_setup_vehicle_0".equals(tag)) {
            return new AppBarContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTSESSION: {
          if ("layout/activity_start_session_0".equals(tag)) {
            return new CoordinatedContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_session is invalid. Received: " + tag);
        }
        // Full path for this layout: R.layout.activity_transmit_firmware_update_flow maps to 27,
        // which lands on this case. The tag "layout/activity_transmit_firmware_update_flow_0"
        // yields FrameLayoutBinding. The tag "layout/activity_main_0" on the same view throws
        // here, even though it is valid for layout 14.
        case  LAYOUT_ACTIVITYTRANSMITFIRMWAREUPDATEFLOW: {
          if ("layout/activity_transmit_firmware_update_flow_0".equals(tag)) {
            return new FrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transmit_firmware_update_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLOCKCHARGETOKEN: {
          if ("layout/dialog_block_charge_token_0".equals(tag)) {
            return new BlockMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_block_charge_token is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENTERCONNECTORID: {
          if ("layout/dialog_enter_connector_id_0".equals(tag)) {
            return new ConnectorIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enter_connector_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ESTIMATEDPRICESETTINGSVIEW: {
          if ("layout/estimated_price_settings_view_0".equals(tag)) {
            return new SwitchRowBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for estimated_price_settings_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERCHARGEPOINT: {
          if ("layout/footer_charge_point_0".equals(tag)) {
            return new ReportProblemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_charge_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERFILTER: {
          if ("layout/footer_filter_0".equals(tag)) {
            return new ResetFiltersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERSETTINGS: {
          if ("layout/footer_settings_0".equals(tag)) {
            return new ClickableFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERSETUPVEHICLE: {
          if ("layout/footer_setup_vehicle_0".equals(tag)) {
            return new ActionButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_setup_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATECPCOULDNOTFINDID: {
          if ("layout/fragment_activate_cp_could_not_find_id_0".equals(tag)) {
            return new MessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_cp_could_not_find_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATECPINSERTTOKEN: {
          if ("layout/fragment_activate_cp_insert_token_0".equals(tag)) {
            return new ChargePointFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_cp_insert_token is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATECPSUCCESSTOKEN: {
          if ("layout/fragment_activate_cp_success_token_0".equals(tag)) {
            return new ActivatedCpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_cp_success_token is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDACCOUNTCAROUSELINTRO: {
          if ("layout/fragment_add_account_carousel_intro_0".equals(tag)) {
            return new ToolbarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_account_carousel_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDACCOUNTCAROUSELPAGE: {
          if ("layout/fragment_add_account_carousel_page_0".equals(tag)) {
            return new AnimatedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_account_carousel_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDACCOUNTINTRO: {
          if ("layout/fragment_add_account_intro_0".equals(tag)) {
            return new OnBoardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_account_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDACCOUNTLEGAL: {
          if ("layout/fragment_add_account_legal_0".equals(tag)) {
            return new AccountLegalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_account_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBANKACCOUNTDETAILS: {
          if ("layout/fragment_add_bank_account_details_0".equals(tag)) {
            return new AddBankAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_bank_account_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBILLING: {
          if ("layout/fragment_add_billing_0".equals(tag)) {
            return new ListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCHARGECARD: {
          if ("layout/fragment_add_charge_card_0".equals(tag)) {
            return new ChargeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_charge_card is invalid. Received: " + tag);
        }
        // Activation-style names cross layouts: this failed-scan layout builds
        // ActivationPromptBinding. fragment_activate_cp_success_token (37) builds
        // ActivatedCpBinding, item_hc_charge_point_not_activated (132) builds CpActivationBinding,
        // and fragment_ble_connected_cp (53) builds ChargeActivatedBinding.
        case  LAYOUT_FRAGMENTADDCHARGETOKENFAILEDTOKENSCANNED: {
          if ("layout/fragment_add_charge_token_failed_token_scanned_0".equals(tag)) {
            return new ActivationPromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_charge_token_failed_token_scanned is invalid. Received: " + tag);
        }
        // The name classes cross over: fragment_add_charge_token_name builds EditNameBinding,
        // while fragment_edit_charge_token_name (68) builds NameInputBinding and
        // fragment_enter_name (70) builds NameFormBinding.
        case  LAYOUT_FRAGMENTADDCHARGETOKENNAME: {
          if ("layout/fragment_add_charge_token_name_0".equals(tag)) {
            return new EditNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_charge_token_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCHARGETOKENSTEPS: {
          if ("layout/fragment_add_charge_token_steps_0".equals(tag)) {
            return new StartButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_charge_token_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCHARGETOKENSUCCESSFULLYTOKENSCANNED: {
          if ("layout/fragment_add_charge_token_successfully_token_scanned_0".equals(tag)) {
            return new TokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_charge_token_successfully_token_scanned is invalid. Received: " + tag);
        }
        // The four Progress* classes are distinct types. ProgressTimeBinding is built here,
        // ProgressMessageBinding for fragment_ble_pairing_cp (54), ProgressBinding for
        // item_hc_loading_state (145) and ProgressToolbarBindingImpl for fragment_reseting (105).
        case  LAYOUT_FRAGMENTADDCHARGETOKENWAITINGSCANTOKEN: {
          if ("layout/fragment_add_charge_token_waiting_scan_token_0".equals(tag)) {
            return new ProgressTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_charge_token_waiting_scan_token is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCREDITCARDDETAILS: {
          if ("layout/fragment_add_credit_card_details_0".equals(tag)) {
            return new AddCreditCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_credit_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDVEHICLEEXPLAINED: {
          if ("layout/fragment_add_vehicle_explained_0".equals(tag)) {
            return new AddVehicleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vehicle_explained is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLECONNECTCP: {
          if ("layout/fragment_ble_connect_cp_0".equals(tag)) {
            return new PrimaryButtonBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_connect_cp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLECONNECTEDCP: {
          if ("layout/fragment_ble_connected_cp_0".equals(tag)) {
            return new ChargeActivatedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_connected_cp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLEPAIRINGCP: {
          if ("layout/fragment_ble_pairing_cp_0".equals(tag)) {
            return new ProgressMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_pairing_cp is invalid. Received: " + tag);
        }
        // StatusBinding belongs to this banner layout; StatusItemBinding is built for
        // item_connector_status (122).
        case  LAYOUT_FRAGMENTBLESTATEBANNER: {
          if ("layout/fragment_ble_state_banner_0".equals(tag)) {
            return new StatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_state_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCABLEOPTION: {
          if ("layout/fragment_cable_option_0".equals(tag)) {
            return new CancelButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cable_option is invalid. Received: " + tag);
        }
        // Same binding class as activity_create_edit_schedule_flow (8). It is the only class this
        // mapper builds for two different layouts.
        case  LAYOUT_FRAGMENTCABLEOPTIONLOADING: {
          if ("layout/fragment_cable_option_loading_0".equals(tag)) {
            return new LinearContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cable_option_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEPOINTDETAILS: {
          if ("layout/fragment_charge_point_details_0".equals(tag)) {
            return new ChargePointListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_point_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKREPORT: {
          if ("layout/fragment_charge_point_feed_back_report_0".equals(tag)) {
            return new HeadLineListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_point_feed_back_report is invalid. Received: " + tag);
        }
        // The three feedback sub-layouts build FeedbackBinding here, FeedbackButtonBinding (61)
        // and FeedbackErrorBinding (62). By contrast, fragment_feedback (72) builds DialogBinding
        // and fragment_main_feedback (89) builds ChoiceDialogBinding, so no Feedback* class is
        // built for them.
        case  LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKSUBREPORT: {
          if ("layout/fragment_charge_point_feed_back_sub_report_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_point_feed_back_sub_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKSUBMMITED: {
          if ("layout/fragment_charge_point_feed_back_submmited_0".equals(tag)) {
            return new FeedbackButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_point_feed_back_submmited is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEPOINTFEEDBACKTRYAGAIN: {
          if ("layout/fragment_charge_point_feed_back_try_again_0".equals(tag)) {
            return new FeedbackErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_point_feed_back_try_again is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEPOINTMAP: {
          if ("layout/fragment_charge_point_map_0".equals(tag)) {
            return new MapListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_point_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEPOINTRESTARTING: {
          if ("layout/fragment_charge_point_restarting_0".equals(tag)) {
            return new FirmwareRestartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_point_restarting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSECHARGECARDPRODUCT: {
          if ("layout/fragment_choose_charge_card_product_0".equals(tag)) {
            return new FobCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_charge_card_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPASSWORD: {
          if ("layout/fragment_create_password_0".equals(tag)) {
            return new FormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_password is invalid. Received: " + tag);
        }
        // The three numbered firmware classes are separate types: FirmwareUpdateBinding here (67),
        // FirmwareUpdateBinding3 for fragment_update_ready (114) and FirmwareUpdateBinding2 for
        // item_hc_update_for_new_state (158). Their numbers follow no id order.
        case  LAYOUT_FRAGMENTDOWNLOADFIRMWARE: {
          if ("layout/fragment_download_firmware_0".equals(tag)) {
            return new FirmwareUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCHARGETOKENNAME: {
          if ("layout/fragment_edit_charge_token_name_0".equals(tag)) {
            return new NameInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_charge_token_name is invalid. Received: " + tag);
        }
        // EmailFormBinding is this layout's binding; fragment_re_enter_email (99) gets
        // EmailFormBinding2.
        case  LAYOUT_FRAGMENTENTEREMAIL: {
          if ("layout/fragment_enter_email_0".equals(tag)) {
            return new EmailFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERNAME: {
          if ("layout/fragment_enter_name_0".equals(tag)) {
            return new NameFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_name is invalid. Received: " + tag);
        }
        // ChargePointsScreenBinding, with an s, belongs to fragment_favourites;
        // ChargePointScreenBinding, without the s, belongs to activity_charge_point (6).
        case  LAYOUT_FRAGMENTFAVOURITES: {
          if ("layout/fragment_favourites_0".equals(tag)) {
            return new ChargePointsScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
        }
        // DialogBinding here (72), DialogBinding2 for fragment_rating (98) and DialogBindingImpl
        // for view_ask_feedback (188) are three distinct classes.
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERS: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new FilterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRMWAREUPDATEPROGRESS: {
          if ("layout/fragment_firmware_update_progress_0".equals(tag)) {
            return new FirmwareProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firmware_update_progress is invalid. Received: " + tag);
        }
        // ImageTextBinding4 is built only here; ImageTextBinding5 is the default-folder binding of
        // the next layout, 76.
        case  LAYOUT_FRAGMENTHCADDACCOUNTCAROUSELINTRO: {
          if ("layout/fragment_hc_add_account_carousel_intro_0".equals(tag)) {
            return new ImageTextBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_add_account_carousel_intro is invalid. Received: " + tag);
        }
        // Two folder variants with one resource id share this case, and the tag alone picks the
        // class. Callers must be ready for either ImageTextBinding5 or ImageTextRowBinding, and
        // any third tag reaches the throw only after both checks fail.
        case  LAYOUT_FRAGMENTHCADDACCOUNTCAROUSELPAGE: {
          if ("layout/fragment_hc_add_account_carousel_page_0".equals(tag)) {
            return new ImageTextBinding5(component, view);
          }
          // The folder qualifier is part of the compared string, so the tag must begin exactly
          // with "layout-sw600dp/".
          if ("layout-sw600dp/fragment_hc_add_account_carousel_page_0".equals(tag)) {
            return new ImageTextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_add_account_carousel_page is invalid. Received: " + tag);
        }
        // Here the layout-sw600dp check comes first; because the two tags are distinct strings,
        // the order does not affect the result. The class names differ only in letter case:
        // OnboardingBinding for the sw600dp tag, OnBoardingBinding2 for the default one, and
        // OnBoardingBinding for fragment_add_account_intro (40).
        case  LAYOUT_FRAGMENTHCADDACCOUNTINTRO: {
          if ("layout-sw600dp/fragment_hc_add_account_intro_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          if ("layout/fragment_hc_add_account_intro_0".equals(tag)) {
            return new OnBoardingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_add_account_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCBLEDEV: {
          if ("layout/fragment_hc_ble_dev_0".equals(tag)) {
            return new HeaderButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_ble_dev is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCCHARGEPOINTACCESSPREFERENCES: {
          if ("layout/fragment_hc_charge_point_access_preferences_0".equals(tag)) {
            return new AppBarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_charge_point_access_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCCHARGEPOINTMANAGEMENT: {
          if ("layout/fragment_hc_charge_point_management_0".equals(tag)) {
            return new ToolbarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_charge_point_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCCHARGINGSCHEDULES: {
          if ("layout/fragment_hc_charging_schedules_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_charging_schedules is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCCPCARDS: {
          if ("layout/fragment_hc_cp_cards_0".equals(tag)) {
            return new CardListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_cp_cards is invalid. Received: " + tag);
        }
        // MainScreenBinding is this layout's binding; fragment_hc_more (84) gets
        // MainScreenBinding2.
        case  LAYOUT_FRAGMENTHCFAQLEGAL: {
          if ("layout/fragment_hc_faq_legal_0".equals(tag)) {
            return new MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_faq_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCMORE: {
          if ("layout/fragment_hc_more_0".equals(tag)) {
            return new MainScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_more is invalid. Received: " + tag);
        }
        // Third dual-tag layout: HomeListBinding for the sw600dp tag and HomeBinding2 for the
        // default one, so code using the result must not assume one concrete type. HomeBinding,
        // without a number, belongs to fragment_nearby (95).
        case  LAYOUT_FRAGMENTHCMYCHARGEPOINT: {
          if ("layout-sw600dp/fragment_hc_my_charge_point_0".equals(tag)) {
            return new HomeListBinding(component, view);
          }
          if ("layout/fragment_hc_my_charge_point_0".equals(tag)) {
            return new HomeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_my_charge_point is invalid. Received: " + tag);
        }
        // fragment_hc_session_history builds FilterListBinding. fragment_hc_session_history_filter
        // (87) builds SessionHistoryFilterBinding, and fragment_session_history (111) builds
        // SessionHistoryBinding.
        case  LAYOUT_FRAGMENTHCSESSIONHISTORY: {
          if ("layout/fragment_hc_session_history_0".equals(tag)) {
            return new FilterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_session_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHCSESSIONHISTORYFILTER: {
          if ("layout/fragment_hc_session_history_filter_0".equals(tag)) {
            return new SessionHistoryFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hc_session_history_filter is invalid. Received: " + tag);
        }
        // LoginFormBinding belongs to fragment_login; LoginBinding is built for
        // fragment_reset_password_enter_email (103).
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINFEEDBACK: {
          if ("layout/fragment_main_feedback_0".equals(tag)) {
            return new ChoiceDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new MapScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        // ListLayoutBinding here (91), ListLayoutBindingImpl for fragment_model_list (92) and
        // ListLayoutBindingImpl2 for fragment_my_vehicle_list (94) are separate classes.
        case  LAYOUT_FRAGMENTMODELDETAIL: {
          if ("layout/fragment_model_detail_0".equals(tag)) {
            return new ListLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELLIST: {
          if ("layout/fragment_model_list_0".equals(tag)) {
            return new ListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new ListViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVEHICLELIST: {
          if ("layout/fragment_my_vehicle_list_0".equals(tag)) {
            return new ListLayoutBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_vehicle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBY: {
          if ("layout/fragment_nearby_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nearby is invalid. Received: " + tag);
        }
        // ActionButtonBinding belongs here; footer_setup_vehicle (34) gets ActionButtonBinding2.
        case  LAYOUT_FRAGMENTONBOARDINGACCOUNTPAGE: {
          if ("layout/fragment_on_boarding_account_page_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding_account_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERACCEPTED: {
          if ("layout/fragment_order_accepted_0".equals(tag)) {
            return new DoneButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_accepted is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATING: {
          if ("layout/fragment_rating_0".equals(tag)) {
            return new DialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREENTEREMAIL: {
          if ("layout/fragment_re_enter_email_0".equals(tag)) {
            return new EmailFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_re_enter_email is invalid. Received: " + tag);
        }
        // Last case of the first switch (id 100); id 101 can be reached only through the group
        // dispatch below.
        case  LAYOUT_FRAGMENTREGISTEROPENLINK: {
          if ("layout/fragment_register_open_link_0".equals(tag)) {
            return new ProfileImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_open_link is invalid. Received: " + tag);
        }
      }
      // Layouts above 100 are handled in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Ids 101 to 150 give (id - 1) / 50 = 2. Whatever bindItemLayouts returns, a binding or
        // null, is returned as is, and an exception thrown there propagates to the caller.
        case 2: {
          return bindItemLayouts(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200 give 3. Example: item_row_2 has id 176, and (176 - 1) / 50 = 3, so
        // bindViewLayouts builds its binding.
        case 3: {
          return bindViewLayouts(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 203 give 4 and are matched inline; the null-tag check above has already run
        // for them.
        case 4: {
          // Each of the three cases returns or throws. An id matching none would fall out of both
          // switches to the final return null.
          switch(localizedLayoutId) {
            // Class names here do not follow the layout names: view_session_processing builds
            // HeaderBinding and view_side_menu_header builds LoggedOutBinding, while
            // HeaderBinding2 belongs to item_sub_head_line_header (178). To find a layout's
            // binding, search by its tag, not by class name.
            case  LAYOUT_VIEWSESSIONPROCESSING: {
              if ("layout/view_session_processing_0".equals(tag)) {
                return new HeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_session_processing is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSESSIONSTOPPED: {
              if ("layout/view_session_stopped_0".equals(tag)) {
                return new SessionStoppedBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_session_stopped is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSIDEMENUHEADER: {
              if ("layout/view_side_menu_header_0".equals(tag)) {
                return new LoggedOutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for view_side_menu_header is invalid. Received: " + tag);
            }
          }
        }
      }
    }
    // Reached for resource ids absent from layoutIds. With the tables as shown, every known id
    // returns or throws before this point.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. Null or empty input returns null, and for
   * a known layout a first view without a tag throws RuntimeException, as in the single-view
   * method. No path constructs a binding, so the result is null for every layout in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown id skips the tag check and returns null without reading any view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag into the layout resource id, the reverse of the tag checks in
   * getDataBinder, or returns 0 when the tag is null or not listed. Example:
   * "layout-sw600dp/fragment_hc_my_charge_point_0" gives R.layout.fragment_hc_my_charge_point.
   * layoutIds maps that to 85, and getDataBinder given the same tag builds HomeListBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but null is answered with 0 directly, without a lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and so fills its
    // table. This happens on the first call, not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps an unlisted tag from unboxing a null Integer, which would throw
    // NullPointerException. 0 serves as "no layout", since resource ids are never 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles local ids 101 to 150, which run from fragment_reset_charger through
   * item_hc_session_empty_state and so include fragment_ and include_ layouts as well as item_
   * ones. Any other id returns null. The method does not check for a null tag itself: called
   * directly with a null tag and a listed id, it throws IllegalArgumentException ending in
   * "Received: null". getDataBinder is its only caller in the shown code.
   */
  public final ViewDataBinding bindItemLayouts(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case follows the same rule as in getDataBinder: exact tag equality builds the binding,
    // anything else throws.
    switch (localizedLayoutId) {
      case  LAYOUT_FRAGMENTRESETCHARGER: {
        if ("layout/fragment_reset_charger_0".equals(tag)) {
          return new CancelResetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_charger is invalid. Received: " + tag);
      }
      // AccountFormBinding belongs to this reset-password layout; fragment_create_password (66)
      // builds FormBinding2.
      case  LAYOUT_FRAGMENTRESETPASSWORDCREATEPASSWORD: {
        if ("layout/fragment_reset_password_create_password_0".equals(tag)) {
          return new AccountFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password_create_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORDENTEREMAIL: {
        if ("layout/fragment_reset_password_enter_email_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password_enter_email is invalid. Received: " + tag);
      }
      // ConfirmEmailBinding goes to this layout; fragment_verify_email (115) gets
      // ConfirmEmailBinding2.
      case  LAYOUT_FRAGMENTRESETPASSWORDVERIFYEMAIL: {
        if ("layout/fragment_reset_password_verify_email_0".equals(tag)) {
          return new ConfirmEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password_verify_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETING: {
        if ("layout/fragment_reseting_0".equals(tag)) {
          return new ProgressToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reseting is invalid. Received: " + tag);
      }
      // The three schedule classes are distinct: ChargingScheduleBinding here (106),
      // ChargingScheduleBindingImpl for fragment_schedule_setup (107) and
      // ChargingScheduleBindingImpl2 for item_hc_charging_schedule_empty_state (136).
      case  LAYOUT_FRAGMENTSCHEDULEDAYSOFWEEK: {
        if ("layout/fragment_schedule_days_of_week_0".equals(tag)) {
          return new ChargingScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_days_of_week is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULESETUP: {
        if ("layout/fragment_schedule_setup_0".equals(tag)) {
          return new ChargingScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      // ListScreenBinding2 is this layout's binding; ListScreenBinding belongs to
      // fragment_hc_charging_schedules (81).
      case  LAYOUT_FRAGMENTSEARCHCOUNTRY: {
        if ("layout/fragment_search_country_0".equals(tag)) {
          return new ListScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_country is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPAYMENTACCOUNT: {
        if ("layout/fragment_select_payment_account_0".equals(tag)) {
          return new PaymentMethodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_payment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONHISTORY: {
        if ("layout/fragment_session_history_0".equals(tag)) {
          return new SessionHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new SettingsScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTSESSION: {
        if ("layout/fragment_start_session_0".equals(tag)) {
          return new StartSessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start_session is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEREADY: {
        if ("layout/fragment_update_ready_0".equals(tag)) {
          return new FirmwareUpdateBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_ready is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYEMAIL: {
        if ("layout/fragment_verify_email_0".equals(tag)) {
          return new ConfirmEmailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_email is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFILTERBYVEHICLE: {
        if ("layout/include_filter_by_vehicle_0".equals(tag)) {
          return new FilterVehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_filter_by_vehicle is invalid. Received: " + tag);
      }
      // The vehicle-related names cross over: item_add_vehicle builds AddDataBindingImpl, while
      // AddVehicleBinding goes to fragment_add_vehicle_explained (51). VehicleBinding goes to
      // item_vehicle_list (181), and item_my_vehicle (169) builds RadioItemBinding.
      case  LAYOUT_ITEMADDVEHICLE: {
        if ("layout/item_add_vehicle_0".equals(tag)) {
          return new AddDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHARGEPOINTISSUETYPE: {
        if ("layout/item_charge_point_issue_type_0".equals(tag)) {
          return new ActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_charge_point_issue_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICERADIOBUTTON: {
        if ("layout/item_choice_radio_button_0".equals(tag)) {
          return new RadioRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOICESWITCH: {
        if ("layout/item_choice_switch_0".equals(tag)) {
          return new SwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_switch is invalid. Received: " + tag);
      }
      // The connector layouts build unrelated-looking classes: item_connector builds
      // SquareItemBinding and item_connectors_group (124) builds TariffPriceBinding.
      // ConnectorsBindingImpl (123) and ConnectorIdBinding (29) are the only Connector* names.
      case  LAYOUT_ITEMCONNECTOR: {
        if ("layout/item_connector_0".equals(tag)) {
          return new SquareItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECTORSTATUS: {
        if ("layout/item_connector_status_0".equals(tag)) {
          return new StatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connector_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECTORS: {
        if ("layout/item_connectors_0".equals(tag)) {
          return new ConnectorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connectors is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONNECTORSGROUP: {
        if ("layout/item_connectors_group_0".equals(tag)) {
          return new TariffPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_connectors_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCPADDRESS: {
        if ("layout/item_cp_address_0".equals(tag)) {
          return new TitleSubtitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cp_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCPRADIOGROUPPREFERENCES: {
        if ("layout/item_cp_radio_group_preferences_0".equals(tag)) {
          return new RadioGroupBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cp_radio_group_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISCLAIMER: {
        if ("layout/item_disclaimer_0".equals(tag)) {
          return new TextLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMESTIMATEDPRICE: {
        if ("layout/item_estimated_price_0".equals(tag)) {
          return new SessionEstimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_estimated_price is invalid. Received: " + tag);
      }
      // ExternalLinkBinding, in the singular, is this item's binding; ExternalLinksBinding belongs
      // to activity_faq_legal (10).
      case  LAYOUT_ITEMEXTERNALLINK: {
        if ("layout/item_external_link_0".equals(tag)) {
          return new ExternalLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_external_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERPOWER: {
        if ("layout/item_filter_power_0".equals(tag)) {
          return new SeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_power is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCCHARGECARDOPTIONITEM: {
        if ("layout/item_hc_charge_card_option_item_0".equals(tag)) {
          return new LinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_charge_card_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCCHARGEPOINTNOTACTIVATED: {
        if ("layout/item_hc_charge_point_not_activated_0".equals(tag)) {
          return new CpActivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_charge_point_not_activated is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCCHARGEPOINTSTATUS: {
        if ("layout/item_hc_charge_point_status_0".equals(tag)) {
          return new ChargePointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_charge_point_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCCHARGETOKEN: {
        if ("layout/item_hc_charge_token_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_charge_token is invalid. Received: " + tag);
      }
      // The card classes cross layouts: this empty-state item builds AddCardBinding and
      // item_hc_charge_token (134) builds CardItemBinding. fragment_add_charge_card (44) builds
      // ChargeCardBinding and fragment_add_credit_card_details (50) builds AddCreditCardBinding.
      case  LAYOUT_ITEMHCCHARGETOKENEMPTYSTATE: {
        if ("layout/item_hc_charge_token_empty_state_0".equals(tag)) {
          return new AddCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_charge_token_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCCHARGINGSCHEDULEEMPTYSTATE: {
        if ("layout/item_hc_charging_schedule_empty_state_0".equals(tag)) {
          return new ChargingScheduleBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_charging_schedule_empty_state is invalid. Received: " + tag);
      }
      // SwitchCardBinding belongs to this schedule item; item_choice_switch (120) builds
      // SwitchItemBindingImpl.
      case  LAYOUT_ITEMHCCHARGINGSCHEDULEITEM: {
        if ("layout/item_hc_charging_schedule_item_0".equals(tag)) {
          return new SwitchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_charging_schedule_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCCHECKBOXTEXT: {
        if ("layout/item_hc_check_box_text_0".equals(tag)) {
          return new TypeCheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_check_box_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCFAILEDSTATE: {
        if ("layout/item_hc_failed_state_0".equals(tag)) {
          return new RetryButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_failed_state is invalid. Received: " + tag);
      }
      // CheckableItemBinding is built for this filter-all item; the plain item_hc_check_box_text
      // (138) builds TypeCheckBoxBinding.
      case  LAYOUT_ITEMHCFILTERALLCHECKBOXTEXT: {
        if ("layout/item_hc_filter_all_check_box_text_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_filter_all_check_box_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCFILTERSESSIONEMPTYSTATE: {
        if ("layout/item_hc_filter_session_empty_state_0".equals(tag)) {
          return new RootLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_filter_session_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCINFOLABEL: {
        if ("layout/item_hc_info_label_0".equals(tag)) {
          return new TitleIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_info_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCLINEMENU: {
        if ("layout/item_hc_line_menu_0".equals(tag)) {
          return new ViewStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_line_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCLINKITEM: {
        if ("layout/item_hc_link_item_0".equals(tag)) {
          return new ImageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_link_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCLOADINGSTATE: {
        if ("layout/item_hc_loading_state_0".equals(tag)) {
          return new ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_loading_state is invalid. Received: " + tag);
      }
      // Four look-alike names are distinct classes: TitleImageBinding here (146),
      // ImageTitleBindingImpl for item_hc_link_item (144), TitleIconBinding for item_hc_info_label
      // (142) and IconTitleBindingImpl for item_hc_sing_out (156).
      case  LAYOUT_ITEMHCMANAGEMENTITEM: {
        if ("layout/item_hc_management_item_0".equals(tag)) {
          return new TitleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_management_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCMENU: {
        if ("layout/item_hc_menu_0".equals(tag)) {
          return new IconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCNOBLECONNECTION: {
        if ("layout/item_hc_no_ble_connection_0".equals(tag)) {
          return new NoBleConnectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_no_ble_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCONLYTEXTITEM: {
        if ("layout/item_hc_only_text_item_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_only_text_item is invalid. Received: " + tag);
      }
      // 150 is the top of this method's range; ids from 151 onward are handled in bindViewLayouts.
      case  LAYOUT_ITEMHCSESSIONEMPTYSTATE: {
        if ("layout/item_hc_session_empty_state_0".equals(tag)) {
          return new SingleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_session_empty_state is invalid. Received: " + tag);
      }
    }
    // Any id outside 101 to 150, or one whose case is missing, ends here with null.
    return null;
  }

  /**
   * Handles local ids 151 to 200. These are the item_ layouts from
   * item_hc_session_history_filter_date_range on, then radio_group_settings, search_container,
   * settings_view and the view_ layouts up to view_session_active. Like bindItemLayouts, it
   * returns null for other ids and leaves the null-tag check to getDataBinder.
   */
  public final ViewDataBinding bindViewLayouts(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Lowest id of this range, 151, since (151 - 1) / 50 = 3.
      case  LAYOUT_ITEMHCSESSIONHISTORYFILTERDATERANGE: {
        if ("layout/item_hc_session_history_filter_date_range_0".equals(tag)) {
          return new DateRangeFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_session_history_filter_date_range is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCSESSIONHISTORYFILTERPOWER: {
        if ("layout/item_hc_session_history_filter_power_0".equals(tag)) {
          return new CollapsibleSeekBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_session_history_filter_power is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCSESSIONHISTORYFILTERTYPEOFACSESS: {
        if ("layout/item_hc_session_history_filter_type_of_acsess_0".equals(tag)) {
          return new CollapsibleSessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_session_history_filter_type_of_acsess is invalid. Received: " + tag);
      }
      // SessionItemBinding is built for item_hc_session_sub_item; item_hc_sessions_item (155)
      // builds SessionDayBinding instead.
      case  LAYOUT_ITEMHCSESSIONSUBITEM: {
        if ("layout/item_hc_session_sub_item_0".equals(tag)) {
          return new SessionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_session_sub_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCSESSIONSITEM: {
        if ("layout/item_hc_sessions_item_0".equals(tag)) {
          return new SessionDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_sessions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCSINGOUT: {
        if ("layout/item_hc_sing_out_0".equals(tag)) {
          return new IconTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_sing_out is invalid. Received: " + tag);
      }
      // PrimaryButtonBindingImpl is built only here; fragment_ble_connect_cp (52) gets
      // PrimaryButtonBinding4.
      case  LAYOUT_ITEMHCSTARTSTOPSESSION: {
        if ("layout/item_hc_start_stop_session_0".equals(tag)) {
          return new PrimaryButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_start_stop_session is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHCUPDATEFORNEWSTATE: {
        if ("layout/item_hc_update_for_new_state_0".equals(tag)) {
          return new FirmwareUpdateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hc_update_for_new_state is invalid. Received: " + tag);
      }
      // HeadLineHeaderBinding belongs to this item; HeadLineListBinding is built for
      // fragment_charge_point_feed_back_report (59).
      case  LAYOUT_ITEMHEADLINEHEADER: {
        if ("layout/item_head_line_header_0".equals(tag)) {
          return new HeadLineHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_line_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADER1: {
        if ("layout/item_header_1_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_1 is invalid. Received: " + tag);
      }
      // TitleSubtitleBinding belongs to item_header_2; TitleSubtitleBinding2 belongs to
      // item_cp_address (125).
      case  LAYOUT_ITEMHEADER2: {
        if ("layout/item_header_2_0".equals(tag)) {
          return new TitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADER3: {
        if ("layout/item_header_3_0".equals(tag)) {
          return new TextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHINT: {
        if ("layout/item_hint_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new AvatarImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINPUTTEXTITEM: {
        if ("layout/item_input_text_item_0".equals(tag)) {
          return new InputFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_input_text_item is invalid. Received: " + tag);
      }
      // The names cross over: item_list_location builds LocationPresentBinding, while
      // item_list_location_present (167) builds ChargePointEvseBinding.
      case  LAYOUT_ITEMLISTLOCATION: {
        if ("layout/item_list_location_0".equals(tag)) {
          return new LocationPresentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTLOCATIONPRESENT: {
        if ("layout/item_list_location_present_0".equals(tag)) {
          return new ChargePointEvseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_location_present is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMISSINGVEHICLERESULT: {
        if ("layout/item_missing_vehicle_result_0".equals(tag)) {
          return new PlainTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_missing_vehicle_result is invalid. Received: " + tag);
      }
      // Three radio classes: RadioItemBinding here for item_my_vehicle, RadioButtonBinding for
      // item_radio_button (171) and RadioRowBinding for item_choice_radio_button (119).
      case  LAYOUT_ITEMMYVEHICLE: {
        if ("layout/item_my_vehicle_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERSONTITLE: {
        if ("layout/item_person_title_0".equals(tag)) {
          return new RadioGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_person_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADIOBUTTON: {
        if ("layout/item_radio_button_0".equals(tag)) {
          return new RadioButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREGISTERCHARGECARD: {
        if ("layout/item_register_charge_card_0".equals(tag)) {
          return new ViewAction2ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_register_charge_card is invalid. Received: " + tag);
      }
      // ButtonBinding is this item's binding; ButtonsBinding, in the plural, belongs to
      // activity_on_boarding_account (17).
      case  LAYOUT_ITEMREPORTVEHICLE: {
        if ("layout/item_report_vehicle_0".equals(tag)) {
          return new ButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_vehicle is invalid. Received: " + tag);
      }
      // ResetFiltersButtonBinding is this item's binding; footer_filter (32) builds
      // ResetFiltersBinding.
      case  LAYOUT_ITEMRESETFILTER: {
        if ("layout/item_reset_filter_0".equals(tag)) {
          return new ResetFiltersButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reset_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROW1: {
        if ("layout/item_row_1_0".equals(tag)) {
          return new SpannableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROW2: {
        if ("layout/item_row_2_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETUPVEHICLENAME: {
        if ("layout/item_setup_vehicle_name_0".equals(tag)) {
          return new EditTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setup_vehicle_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBHEADLINEHEADER: {
        if ("layout/item_sub_head_line_header_0".equals(tag)) {
          return new HeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_head_line_header is invalid. Received: " + tag);
      }
      // TariffValueBinding belongs to item_tariffs_row; TariffPriceBinding is built for
      // item_connectors_group (124).
      case  LAYOUT_ITEMTARIFFSROW: {
        if ("layout/item_tariffs_row_0".equals(tag)) {
          return new TariffValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tariffs_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTWOSTATETOOLTIP: {
        if ("layout/item_two_state_tool_tip_0".equals(tag)) {
          return new TwoStateToolTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_two_state_tool_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVEHICLELIST: {
        if ("layout/item_vehicle_list_0".equals(tag)) {
          return new VehicleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_list is invalid. Received: " + tag);
      }
      // RadioGroupBinding2 here (182), RadioGroupBinding5 for item_cp_radio_group_preferences
      // (126) and RadioGroupBindingImpl for item_person_title (170) are separate classes.
      case  LAYOUT_RADIOGROUPSETTINGS: {
        if ("layout/radio_group_settings_0".equals(tag)) {
          return new RadioGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_group_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCONTAINER: {
        // The only accepted tag names the layout-v21 folder, so a root tagged
        // "layout/search_container_0" fails this check and throws.
        if ("layout-v21/search_container_0".equals(tag)) {
          return new FrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_container is invalid. Received: " + tag);
      }
      // SwitchRowBinding belongs to settings_view; estimated_price_settings_view (30) builds
      // SwitchRowBinding2.
      case  LAYOUT_SETTINGSVIEW: {
        if ("layout/settings_view_0".equals(tag)) {
          return new SwitchRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_view is invalid. Received: " + tag);
      }
      // ViewActionBinding2 here (185), Action2ViewBindingImpl for view_action2 (186) and
      // ViewAction2ContainerBinding for item_register_charge_card (172) are distinct types,
      // despite the words they share.
      case  LAYOUT_VIEWACTION: {
        if ("layout/view_action_0".equals(tag)) {
          return new ViewActionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_action is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACTION2: {
        if ("layout/view_action2_0".equals(tag)) {
          return new Action2ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_action2 is invalid. Received: " + tag);
      }
      // view_app_bar builds ToolbarLogoBinding, not any of the AppBar* classes, which belong to
      // activity and fragment layouts.
      case  LAYOUT_VIEWAPPBAR: {
        if ("layout/view_app_bar_0".equals(tag)) {
          return new ToolbarLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWASKFEEDBACK: {
        if ("layout/view_ask_feedback_0".equals(tag)) {
          return new DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ask_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCURRENTCOBRANDLOGO: {
        if ("layout/view_current_cobrand_logo_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_current_cobrand_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCURRENTFILTER: {
        if ("layout/view_current_filter_0".equals(tag)) {
          return new FilterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_current_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDISCLAIMER: {
        if ("layout/view_disclaimer_0".equals(tag)) {
          return new TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_disclaimer is invalid. Received: " + tag);
      }
      // The four Animated* classes each belong to one layout: AnimatedMessageBinding here,
      // AnimatedScrollBinding (18), AnimatedTextBinding (39) and AnimatedBackgroundBinding (195).
      case  LAYOUT_VIEWERROR2: {
        if ("layout/view_error_2_0".equals(tag)) {
          return new AnimatedMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTER: {
        if ("layout/view_filter_0".equals(tag)) {
          return new RecyclerOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINFO: {
        if ("layout/view_info_0".equals(tag)) {
          return new CountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMORELOGGEDIN: {
        if ("layout/view_more_logged_in_0".equals(tag)) {
          return new AnimatedBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_logged_in is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEARBYMODE: {
        if ("layout/view_nearby_mode_0".equals(tag)) {
          return new NearbyModeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nearby_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOCHARGECARDS: {
        if ("layout/view_no_charge_cards_0".equals(tag)) {
          return new IncludeActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_charge_cards is invalid. Received: " + tag);
      }
      // TextBinding belongs to view_no_charge_points. The other text classes go elsewhere:
      // TextOnlyBinding to view_disclaimer (191), TextLabelBinding to item_disclaimer (127),
      // TextPairBinding to item_header_1 (160) and TextItemBindingImpl to item_header_3 (162).
      case  LAYOUT_VIEWNOCHARGEPOINTS: {
        if ("layout/view_no_charge_points_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_charge_points is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLACEAUTOCOMPLETE: {
        if ("layout/view_place_autocomplete_0".equals(tag)) {
          return new PlaceAutocompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_place_autocomplete is invalid. Received: " + tag);
      }
      // 200 is the top of this range; ids 201 to 203 are matched inline in getDataBinder.
      case  LAYOUT_VIEWSESSIONACTIVE: {
        if ("layout/view_session_active_0".equals(tag)) {
          return new SessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_session_active is invalid. Received: " + tag);
      }
    }
    // Any id outside 151 to 200 ends here with null.
    return null;
  }

  /**
   * Maps tag strings to layout resource ids and is read by getLayoutId. It holds 206 entries for
   * 203 layouts because three layouts each have a default tag and a layout-sw600dp tag mapped to
   * the same resource id: fragment_hc_add_account_carousel_page, fragment_hc_add_account_intro and
   * fragment_hc_my_charge_point.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 206 equals the number of puts below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(206);

    static {
      // Each key must be exactly the string a case in getDataBinder compares against. A tag
      // present here but not there makes getLayoutId find a layout whose binding then throws. The
      // reverse makes getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_activate_cp_flow_0", com.brinobex.businessapp.R.layout.activity_activate_cp_flow);
      sKeys.put("layout/activity_add_account_0", com.brinobex.businessapp.R.layout.activity_add_account);
      sKeys.put("layout/activity_barcode_capture_0", com.brinobex.businessapp.R.layout.activity_barcode_capture);
      sKeys.put("layout/activity_ble_connection_cp_flow_0", com.brinobex.businessapp.R.layout.activity_ble_connection_cp_flow);
      sKeys.put("layout/activity_cable_lock_flow_0", com.brinobex.businessapp.R.layout.activity_cable_lock_flow);
      sKeys.put("layout/activity_charge_point_0", com.brinobex.businessapp.R.layout.activity_charge_point);
      sKeys.put("layout/activity_charge_point_feedback_0", com.brinobex.businessapp.R.layout.activity_charge_point_feedback);
      sKeys.put("layout/activity_create_edit_schedule_flow_0", com.brinobex.businessapp.R.layout.activity_create_edit_schedule_flow);
      sKeys.put("layout/activity_download_firmware_update_flow_0", com.brinobex.businessapp.R.layout.activity_download_firmware_update_flow);
      sKeys.put("layout/activity_faq_legal_0", com.brinobex.businessapp.R.layout.activity_faq_legal);
      sKeys.put("layout/activity_hc_add_charge_token_flow_0", com.brinobex.businessapp.R.layout.activity_hc_add_charge_token_flow);
      sKeys.put("layout/activity_hc_main_0", com.brinobex.businessapp.R.layout.activity_hc_main);
      sKeys.put("layout/activity_login_0", com.brinobex.businessapp.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.brinobex.businessapp.R.layout.activity_main);
      sKeys.put("layout/activity_my_vehicle_0", com.brinobex.businessapp.R.layout.activity_my_vehicle);
      sKeys.put("layout/activity_new_alert_0", com.brinobex.businessapp.R.layout.activity_new_alert);
      sKeys.put("layout/activity_on_boarding_account_0", com.brinobex.businessapp.R.layout.activity_on_boarding_account);
      sKeys.put("layout/activity_remember_card_activation_0", com.brinobex.businessapp.R.layout.activity_remember_card_activation);
      sKeys.put("layout/activity_report_missing_vehicle_0", com.brinobex.businessapp.R.layout.activity_report_missing_vehicle);
      sKeys.put("layout/activity_reset_charger_flow_0", com.brinobex.businessapp.R.layout.activity_reset_charger_flow);
      sKeys.put("layout/activity_reset_password_0", com.brinobex.businessapp.R.layout.activity_reset_password);
      sKeys.put("layout/activity_scan_charge_card_0", com.brinobex.businessapp.R.layout.activity_scan_charge_card);
      sKeys.put("layout/activity_search_place_0", com.brinobex.businessapp.R.layout.activity_search_place);
      sKeys.put("layout/activity_setup_company_code_0", com.brinobex.businessapp.R.layout.activity_setup_company_code);
      sKeys.put("layout/activity_setup_vehicle_0", com.brinobex.businessapp.R.layout.activity_setup_vehicle);
      sKeys.put("layout/activity_start_session_0", com.brinobex.businessapp.R.layout.activity_start_session);
      sKeys.put("layout/activity_transmit_firmware_update_flow_0", com.brinobex.businessapp.R.layout.activity_transmit_firmware_update_flow);
      sKeys.put("layout/dialog_block_charge_token_0", com.brinobex.businessapp.R.layout.dialog_block_charge_token);
      sKeys.put("layout/dialog_enter_connector_id_0", com.brinobex.businessapp.R.layout.dialog_enter_connector_id);
      sKeys.put("layout/estimated_price_settings_view_0", com.brinobex.businessapp.R.layout.estimated_price_settings_view);
      sKeys.put("layout/footer_charge_point_0", com.brinobex.businessapp.R.layout.footer_charge_point);
      sKeys.put("layout/footer_filter_0", com.brinobex.businessapp.R.layout.footer_filter);
      sKeys.put("layout/footer_settings_0", com.brinobex.businessapp.R.layout.footer_settings);
      sKeys.put("layout/footer_setup_vehicle_0", com.brinobex.businessapp.R.layout.footer_setup_vehicle);
      sKeys.put("layout/fragment_activate_cp_could_not_find_id_0", com.brinobex.businessapp.R.layout.fragment_activate_cp_could_not_find_id);
      sKeys.put("layout/fragment_activate_cp_insert_token_0", com.brinobex.businessapp.R.layout.fragment_activate_cp_insert_token);
      sKeys.put("layout/fragment_activate_cp_success_token_0", com.brinobex.businessapp.R.layout.fragment_activate_cp_success_token);
      sKeys.put("layout/fragment_add_account_carousel_intro_0", com.brinobex.businessapp.R.layout.fragment_add_account_carousel_intro);
      sKeys.put("layout/fragment_add_account_carousel_page_0", com.brinobex.businessapp.R.layout.fragment_add_account_carousel_page);
      sKeys.put("layout/fragment_add_account_intro_0", com.brinobex.businessapp.R.layout.fragment_add_account_intro);
      sKeys.put("layout/fragment_add_account_legal_0", com.brinobex.businessapp.R.layout.fragment_add_account_legal);
      sKeys.put("layout/fragment_add_bank_account_details_0", com.brinobex.businessapp.R.layout.fragment_add_bank_account_details);
      sKeys.put("layout/fragment_add_billing_0", com.brinobex.businessapp.R.layout.fragment_add_billing);
      sKeys.put("layout/fragment_add_charge_card_0", com.brinobex.businessapp.R.layout.fragment_add_charge_card);
      sKeys.put("layout/fragment_add_charge_token_failed_token_scanned_0", com.brinobex.businessapp.R.layout.fragment_add_charge_token_failed_token_scanned);
      sKeys.put("layout/fragment_add_charge_token_name_0", com.brinobex.businessapp.R.layout.fragment_add_charge_token_name);
      sKeys.put("layout/fragment_add_charge_token_steps_0", com.brinobex.businessapp.R.layout.fragment_add_charge_token_steps);
      sKeys.put("layout/fragment_add_charge_token_successfully_token_scanned_0", com.brinobex.businessapp.R.layout.fragment_add_charge_token_successfully_token_scanned);
      sKeys.put("layout/fragment_add_charge_token_waiting_scan_token_0", com.brinobex.businessapp.R.layout.fragment_add_charge_token_waiting_scan_token);
      sKeys.put("layout/fragment_add_credit_card_details_0", com.brinobex.businessapp.R.layout.fragment_add_credit_card_details);
      sKeys.put("layout/fragment_add_vehicle_explained_0", com.brinobex.businessapp.R.layout.fragment_add_vehicle_explained);
      sKeys.put("layout/fragment_ble_connect_cp_0", com.brinobex.businessapp.R.layout.fragment_ble_connect_cp);
      sKeys.put("layout/fragment_ble_connected_cp_0", com.brinobex.businessapp.R.layout.fragment_ble_connected_cp);
      sKeys.put("layout/fragment_ble_pairing_cp_0", com.brinobex.businessapp.R.layout.fragment_ble_pairing_cp);
      sKeys.put("layout/fragment_ble_state_banner_0", com.brinobex.businessapp.R.layout.fragment_ble_state_banner);
      sKeys.put("layout/fragment_cable_option_0", com.brinobex.businessapp.R.layout.fragment_cable_option);
      sKeys.put("layout/fragment_cable_option_loading_0", com.brinobex.businessapp.R.layout.fragment_cable_option_loading);
      sKeys.put("layout/fragment_charge_point_details_0", com.brinobex.businessapp.R.layout.fragment_charge_point_details);
      sKeys.put("layout/fragment_charge_point_feed_back_report_0", com.brinobex.businessapp.R.layout.fragment_charge_point_feed_back_report);
      sKeys.put("layout/fragment_charge_point_feed_back_sub_report_0", com.brinobex.businessapp.R.layout.fragment_charge_point_feed_back_sub_report);
      sKeys.put("layout/fragment_charge_point_feed_back_submmited_0", com.brinobex.businessapp.R.layout.fragment_charge_point_feed_back_submmited);
      sKeys.put("layout/fragment_charge_point_feed_back_try_again_0", com.brinobex.businessapp.R.layout.fragment_charge_point_feed_back_try_again);
      sKeys.put("layout/fragment_charge_point_map_0", com.brinobex.businessapp.R.layout.fragment_charge_point_map);
      sKeys.put("layout/fragment_charge_point_restarting_0", com.brinobex.businessapp.R.layout.fragment_charge_point_restarting);
      sKeys.put("layout/fragment_choose_charge_card_product_0", com.brinobex.businessapp.R.layout.fragment_choose_charge_card_product);
      sKeys.put("layout/fragment_create_password_0", com.brinobex.businessapp.R.layout.fragment_create_password);
      sKeys.put("layout/fragment_download_firmware_0", com.brinobex.businessapp.R.layout.fragment_download_firmware);
      sKeys.put("layout/fragment_edit_charge_token_name_0", com.brinobex.businessapp.R.layout.fragment_edit_charge_token_name);
      sKeys.put("layout/fragment_enter_email_0", com.brinobex.businessapp.R.layout.fragment_enter_email);
      sKeys.put("layout/fragment_enter_name_0", com.brinobex.businessapp.R.layout.fragment_enter_name);
      sKeys.put("layout/fragment_favourites_0", com.brinobex.businessapp.R.layout.fragment_favourites);
      sKeys.put("layout/fragment_feedback_0", com.brinobex.businessapp.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_filters_0", com.brinobex.businessapp.R.layout.fragment_filters);
      sKeys.put("layout/fragment_firmware_update_progress_0", com.brinobex.businessapp.R.layout.fragment_firmware_update_progress);
      sKeys.put("layout/fragment_hc_add_account_carousel_intro_0", com.brinobex.businessapp.R.layout.fragment_hc_add_account_carousel_intro);
      sKeys.put("layout/fragment_hc_add_account_carousel_page_0", com.brinobex.businessapp.R.layout.fragment_hc_add_account_carousel_page);
      // Second tag for the resource id on the line above. getLayoutId returns the same id for both
      // tags; only getDataBinder, which is given the view, separates them.
      sKeys.put("layout-sw600dp/fragment_hc_add_account_carousel_page_0", com.brinobex.businessapp.R.layout.fragment_hc_add_account_carousel_page);
      sKeys.put("layout-sw600dp/fragment_hc_add_account_intro_0", com.brinobex.businessapp.R.layout.fragment_hc_add_account_intro);
      sKeys.put("layout/fragment_hc_add_account_intro_0", com.brinobex.businessapp.R.layout.fragment_hc_add_account_intro);
      sKeys.put("layout/fragment_hc_ble_dev_0", com.brinobex.businessapp.R.layout.fragment_hc_ble_dev);
      sKeys.put("layout/fragment_hc_charge_point_access_preferences_0", com.brinobex.businessapp.R.layout.fragment_hc_charge_point_access_preferences);
      sKeys.put("layout/fragment_hc_charge_point_management_0", com.brinobex.businessapp.R.layout.fragment_hc_charge_point_management);
      sKeys.put("layout/fragment_hc_charging_schedules_0", com.brinobex.businessapp.R.layout.fragment_hc_charging_schedules);
      sKeys.put("layout/fragment_hc_cp_cards_0", com.brinobex.businessapp.R.layout.fragment_hc_cp_cards);
      sKeys.put("layout/fragment_hc_faq_legal_0", com.brinobex.businessapp.R.layout.fragment_hc_faq_legal);
      sKeys.put("layout/fragment_hc_more_0", com.brinobex.businessapp.R.layout.fragment_hc_more);
      sKeys.put("layout/fragment_hc_my_charge_point_0", com.brinobex.businessapp.R.layout.fragment_hc_my_charge_point);
      sKeys.put("layout-sw600dp/fragment_hc_my_charge_point_0", com.brinobex.businessapp.R.layout.fragment_hc_my_charge_point);
      sKeys.put("layout/fragment_hc_session_history_0", com.brinobex.businessapp.R.layout.fragment_hc_session_history);
      sKeys.put("layout/fragment_hc_session_history_filter_0", com.brinobex.businessapp.R.layout.fragment_hc_session_history_filter);
      sKeys.put("layout/fragment_login_0", com.brinobex.businessapp.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_feedback_0", com.brinobex.businessapp.R.layout.fragment_main_feedback);
      sKeys.put("layout/fragment_map_0", com.brinobex.businessapp.R.layout.fragment_map);
      sKeys.put("layout/fragment_model_detail_0", com.brinobex.businessapp.R.layout.fragment_model_detail);
      sKeys.put("layout/fragment_model_list_0", com.brinobex.businessapp.R.layout.fragment_model_list);
      sKeys.put("layout/fragment_more_0", com.brinobex.businessapp.R.layout.fragment_more);
      sKeys.put("layout/fragment_my_vehicle_list_0", com.brinobex.businessapp.R.layout.fragment_my_vehicle_list);
      sKeys.put("layout/fragment_nearby_0", com.brinobex.businessapp.R.layout.fragment_nearby);
      sKeys.put("layout/fragment_on_boarding_account_page_0", com.brinobex.businessapp.R.layout.fragment_on_boarding_account_page);
      sKeys.put("layout/fragment_order_accepted_0", com.brinobex.businessapp.R.layout.fragment_order_accepted);
      sKeys.put("layout/fragment_rating_0", com.brinobex.businessapp.R.layout.fragment_rating);
      sKeys.put("layout/fragment_re_enter_email_0", com.brinobex.businessapp.R.layout.fragment_re_enter_email);
      sKeys.put("layout/fragment_register_open_link_0", com.brinobex.businessapp.R.layout.fragment_register_open_link);
      sKeys.put("layout/fragment_reset_charger_0", com.brinobex.businessapp.R.layout.fragment_reset_charger);
      sKeys.put("layout/fragment_reset_password_create_password_0", com.brinobex.businessapp.R.layout.fragment_reset_password_create_password);
      sKeys.put("layout/fragment_reset_password_enter_email_0", com.brinobex.businessapp.R.layout.fragment_reset_password_enter_email);
      sKeys.put("layout/fragment_reset_password_verify_email_0", com.brinobex.businessapp.R.layout.fragment_reset_password_verify_email);
      sKeys.put("layout/fragment_reseting_0", com.brinobex.businessapp.R.layout.fragment_reseting);
      sKeys.put("layout/fragment_schedule_days_of_week_0", com.brinobex.businessapp.R.layout.fragment_schedule_days_of_week);
      sKeys.put("layout/fragment_schedule_setup_0", com.brinobex.businessapp.R.layout.fragment_schedule_setup);
      sKeys.put("layout/fragment_search_0", com.brinobex.businessapp.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_country_0", com.brinobex.businessapp.R.layout.fragment_search_country);
      sKeys.put("layout/fragment_select_payment_account_0", com.brinobex.businessapp.R.layout.fragment_select_payment_account);
      sKeys.put("layout/fragment_session_history_0", com.brinobex.businessapp.R.layout.fragment_session_history);
      sKeys.put("layout/fragment_settings_0", com.brinobex.businessapp.R.layout.fragment_settings);
      sKeys.put("layout/fragment_start_session_0", com.brinobex.businessapp.R.layout.fragment_start_session);
      sKeys.put("layout/fragment_update_ready_0", com.brinobex.businessapp.R.layout.fragment_update_ready);
      sKeys.put("layout/fragment_verify_email_0", com.brinobex.businessapp.R.layout.fragment_verify_email);
      sKeys.put("layout/include_filter_by_vehicle_0", com.brinobex.businessapp.R.layout.include_filter_by_vehicle);
      sKeys.put("layout/item_add_vehicle_0", com.brinobex.businessapp.R.layout.item_add_vehicle);
      sKeys.put("layout/item_charge_point_issue_type_0", com.brinobex.businessapp.R.layout.item_charge_point_issue_type);
      sKeys.put("layout/item_choice_radio_button_0", com.brinobex.businessapp.R.layout.item_choice_radio_button);
      sKeys.put("layout/item_choice_switch_0", com.brinobex.businessapp.R.layout.item_choice_switch);
      sKeys.put("layout/item_connector_0", com.brinobex.businessapp.R.layout.item_connector);
      sKeys.put("layout/item_connector_status_0", com.brinobex.businessapp.R.layout.item_connector_status);
      sKeys.put("layout/item_connectors_0", com.brinobex.businessapp.R.layout.item_connectors);
      sKeys.put("layout/item_connectors_group_0", com.brinobex.businessapp.R.layout.item_connectors_group);
      sKeys.put("layout/item_cp_address_0", com.brinobex.businessapp.R.layout.item_cp_address);
      sKeys.put("layout/item_cp_radio_group_preferences_0", com.brinobex.businessapp.R.layout.item_cp_radio_group_preferences);
      sKeys.put("layout/item_disclaimer_0", com.brinobex.businessapp.R.layout.item_disclaimer);
      sKeys.put("layout/item_estimated_price_0", com.brinobex.businessapp.R.layout.item_estimated_price);
      sKeys.put("layout/item_external_link_0", com.brinobex.businessapp.R.layout.item_external_link);
      sKeys.put("layout/item_filter_power_0", com.brinobex.businessapp.R.layout.item_filter_power);
      sKeys.put("layout/item_hc_charge_card_option_item_0", com.brinobex.businessapp.R.layout.item_hc_charge_card_option_item);
      sKeys.put("layout/item_hc_charge_point_not_activated_0", com.brinobex.businessapp.R.layout.item_hc_charge_point_not_activated);
      sKeys.put("layout/item_hc_charge_point_status_0", com.brinobex.businessapp.R.layout.item_hc_charge_point_status);
      sKeys.put("layout/item_hc_charge_token_0", com.brinobex.businessapp.R.layout.item_hc_charge_token);
      sKeys.put("layout/item_hc_charge_token_empty_state_0", com.brinobex.businessapp.R.layout.item_hc_charge_token_empty_state);
      sKeys.put("layout/item_hc_charging_schedule_empty_state_0", com.brinobex.businessapp.R.layout.item_hc_charging_schedule_empty_state);
      sKeys.put("layout/item_hc_charging_schedule_item_0", com.brinobex.businessapp.R.layout.item_hc_charging_schedule_item);
      sKeys.put("layout/item_hc_check_box_text_0", com.brinobex.businessapp.R.layout.item_hc_check_box_text);
      sKeys.put("layout/item_hc_failed_state_0", com.brinobex.businessapp.R.layout.item_hc_failed_state);
      sKeys.put("layout/item_hc_filter_all_check_box_text_0", com.brinobex.businessapp.R.layout.item_hc_filter_all_check_box_text);
      sKeys.put("layout/item_hc_filter_session_empty_state_0", com.brinobex.businessapp.R.layout.item_hc_filter_session_empty_state);
      sKeys.put("layout/item_hc_info_label_0", com.brinobex.businessapp.R.layout.item_hc_info_label);
      sKeys.put("layout/item_hc_line_menu_0", com.brinobex.businessapp.R.layout.item_hc_line_menu);
      sKeys.put("layout/item_hc_link_item_0", com.brinobex.businessapp.R.layout.item_hc_link_item);
      sKeys.put("layout/item_hc_loading_state_0", com.brinobex.businessapp.R.layout.item_hc_loading_state);
      sKeys.put("layout/item_hc_management_item_0", com.brinobex.businessapp.R.layout.item_hc_management_item);
      sKeys.put("layout/item_hc_menu_0", com.brinobex.businessapp.R.layout.item_hc_menu);
      sKeys.put("layout/item_hc_no_ble_connection_0", com.brinobex.businessapp.R.layout.item_hc_no_ble_connection);
      sKeys.put("layout/item_hc_only_text_item_0", com.brinobex.businessapp.R.layout.item_hc_only_text_item);
      sKeys.put("layout/item_hc_session_empty_state_0", com.brinobex.businessapp.R.layout.item_hc_session_empty_state);
      sKeys.put("layout/item_hc_session_history_filter_date_range_0", com.brinobex.businessapp.R.layout.item_hc_session_history_filter_date_range);
      sKeys.put("layout/item_hc_session_history_filter_power_0", com.brinobex.businessapp.R.layout.item_hc_session_history_filter_power);
      sKeys.put("layout/item_hc_session_history_filter_type_of_acsess_0", com.brinobex.businessapp.R.layout.item_hc_session_history_filter_type_of_acsess);
      sKeys.put("layout/item_hc_session_sub_item_0", com.brinobex.businessapp.R.layout.item_hc_session_sub_item);
      sKeys.put("layout/item_hc_sessions_item_0", com.brinobex.businessapp.R.layout.item_hc_sessions_item);
      sKeys.put("layout/item_hc_sing_out_0", com.brinobex.businessapp.R.layout.item_hc_sing_out);
      sKeys.put("layout/item_hc_start_stop_session_0", com.brinobex.businessapp.R.layout.item_hc_start_stop_session);
      sKeys.put("layout/item_hc_update_for_new_state_0", com.brinobex.businessapp.R.layout.item_hc_update_for_new_state);
      sKeys.put("layout/item_head_line_header_0", com.brinobex.businessapp.R.layout.item_head_line_header);
      sKeys.put("layout/item_header_1_0", com.brinobex.businessapp.R.layout.item_header_1);
      sKeys.put("layout/item_header_2_0", com.brinobex.businessapp.R.layout.item_header_2);
      sKeys.put("layout/item_header_3_0", com.brinobex.businessapp.R.layout.item_header_3);
      sKeys.put("layout/item_hint_0", com.brinobex.businessapp.R.layout.item_hint);
      sKeys.put("layout/item_image_0", com.brinobex.businessapp.R.layout.item_image);
      sKeys.put("layout/item_input_text_item_0", com.brinobex.businessapp.R.layout.item_input_text_item);
      sKeys.put("layout/item_list_location_0", com.brinobex.businessapp.R.layout.item_list_location);
      sKeys.put("layout/item_list_location_present_0", com.brinobex.businessapp.R.layout.item_list_location_present);
      sKeys.put("layout/item_missing_vehicle_result_0", com.brinobex.businessapp.R.layout.item_missing_vehicle_result);
      sKeys.put("layout/item_my_vehicle_0", com.brinobex.businessapp.R.layout.item_my_vehicle);
      sKeys.put("layout/item_person_title_0", com.brinobex.businessapp.R.layout.item_person_title);
      sKeys.put("layout/item_radio_button_0", com.brinobex.businessapp.R.layout.item_radio_button);
      sKeys.put("layout/item_register_charge_card_0", com.brinobex.businessapp.R.layout.item_register_charge_card);
      sKeys.put("layout/item_report_vehicle_0", com.brinobex.businessapp.R.layout.item_report_vehicle);
      sKeys.put("layout/item_reset_filter_0", com.brinobex.businessapp.R.layout.item_reset_filter);
      sKeys.put("layout/item_row_1_0", com.brinobex.businessapp.R.layout.item_row_1);
      sKeys.put("layout/item_row_2_0", com.brinobex.businessapp.R.layout.item_row_2);
      sKeys.put("layout/item_setup_vehicle_name_0", com.brinobex.businessapp.R.layout.item_setup_vehicle_name);
      sKeys.put("layout/item_sub_head_line_header_0", com.brinobex.businessapp.R.layout.item_sub_head_line_header);
      sKeys.put("layout/item_tariffs_row_0", com.brinobex.businessapp.R.layout.item_tariffs_row);
      sKeys.put("layout/item_two_state_tool_tip_0", com.brinobex.businessapp.R.layout.item_two_state_tool_tip);
      sKeys.put("layout/item_vehicle_list_0", com.brinobex.businessapp.R.layout.item_vehicle_list);
      sKeys.put("layout/radio_group_settings_0", com.brinobex.businessapp.R.layout.radio_group_settings);
      sKeys.put("layout-v21/search_container_0", com.brinobex.businessapp.R.layout.search_container);
      sKeys.put("layout/settings_view_0", com.brinobex.businessapp.R.layout.settings_view);
      sKeys.put("layout/view_action_0", com.brinobex.businessapp.R.layout.view_action);
      sKeys.put("layout/view_action2_0", com.brinobex.businessapp.R.layout.view_action2);
      sKeys.put("layout/view_app_bar_0", com.brinobex.businessapp.R.layout.view_app_bar);
      sKeys.put("layout/view_ask_feedback_0", com.brinobex.businessapp.R.layout.view_ask_feedback);
      sKeys.put("layout/view_current_cobrand_logo_0", com.brinobex.businessapp.R.layout.view_current_cobrand_logo);
      sKeys.put("layout/view_current_filter_0", com.brinobex.businessapp.R.layout.view_current_filter);
      sKeys.put("layout/view_disclaimer_0", com.brinobex.businessapp.R.layout.view_disclaimer);
      sKeys.put("layout/view_error_2_0", com.brinobex.businessapp.R.layout.view_error_2);
      sKeys.put("layout/view_filter_0", com.brinobex.businessapp.R.layout.view_filter);
      sKeys.put("layout/view_info_0", com.brinobex.businessapp.R.layout.view_info);
      sKeys.put("layout/view_more_logged_in_0", com.brinobex.businessapp.R.layout.view_more_logged_in);
      sKeys.put("layout/view_nearby_mode_0", com.brinobex.businessapp.R.layout.view_nearby_mode);
      sKeys.put("layout/view_no_charge_cards_0", com.brinobex.businessapp.R.layout.view_no_charge_cards);
      sKeys.put("layout/view_no_charge_points_0", com.brinobex.businessapp.R.layout.view_no_charge_points);
      sKeys.put("layout/view_place_autocomplete_0", com.brinobex.businessapp.R.layout.view_place_autocomplete);
      sKeys.put("layout/view_session_active_0", com.brinobex.businessapp.R.layout.view_session_active);
      sKeys.put("layout/view_session_processing_0", com.brinobex.businessapp.R.layout.view_session_processing);
      sKeys.put("layout/view_session_stopped_0", com.brinobex.businessapp.R.layout.view_session_stopped);
      sKeys.put("layout/view_side_menu_header_0", com.brinobex.businessapp.R.layout.view_side_menu_header);
    }
  }

  /**
   * Returns the name registered for a binding-variable id, or null for any id without an entry.
   * With the table below, that is every id except 0, since SparseArray.get returns null for a
   * missing key and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names of the binding variable ids. Only the id 0 ("_all", any property) has a name that is
   * known; the setters of the bindings report their ids under differing names.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
