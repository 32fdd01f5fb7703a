/*
 * Builds the home menu of an English study app: onCreate binds each menu button to a numeric code,
 * loads lesson ids and titles from three local databases into parallel lists, and starts a
 * background fetch of remote settings. Clicks go through speaking_english_lession_click, or
 * speaking_english_lession_click_con for the 25 topic buttons. Each maps its code to a target
 * activity and packs the matching lists into the Intent as extras under the key constants declared
 * here. The fetched settings reach DownloadFileJson.onPostExecute on the UI thread. They set
 * status_app, which gates the coded menu clicks behind an update prompt, and they set the
 * visibility of two buttons. The back key and the exit button both open a rating dialog before the
 * activity finishes.
 */
package cysanex.com.toictest;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import cysanex.com.com.dictation.Global;
import cysanex.com.com.dictation.Story_Detail;
import cysanex.com.com.param.Param_App;
import cysanex.com.com.param.ServiceHandler;

/**
 * Every list loaded during onCreate lives in an instance field, so a later click handler can hand
 * it to the next screen without querying again. The activity is the only owner: lists go out by
 * value in Intent extras, so nothing the next screen does changes them here.
 */
public class MainActivity extends Activity{
	/**
	 * The 25 topic buttons. set_click_btn binds them to codes 1 through 25 in the order they are
	 * declared here, and each code selects the con_mang lists and tieu_de heading with the same
	 * number.
	 */
	Button btn_mot,btn_hai,btn_ba,btn_bon,btn_nam,btn_sau,btn_bay,btn_tam,btn_chin,btn_muoi,btn_muoi_mot,
	btn_muoi_hai,btn_muoi_ba,btn_muoi_bon,btn_muoi_lam,btn_muoi_sau,btn_muoi_bay,btn_muoi_tam,btn_muoi_chin,
	btn_hai_muoi,btn_hai_mot,btn_hai_hai,btn_hai_ba,btn_hai_bon,btn_hai_lam;
	/**
	 * Request code sent with requestPermissions in onCreate and compared in
	 * onRequestPermissionsResult. The two places must use the same value, or the result is
	 * silently ignored and the denied-permission dialog never shows.
	 */
	public int  MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 7;
	public int  MY_PERMISSIONS_REQUEST_AUDIO = 5;
	private ActionBar actionBar;
	Global global;
	Context mcontext;
	Button btn_rate,btn_speaking_english_lession,btn_english_listening_lession;
	 Button courses,toeic,listenenglish;
	 private Handler check_hien_quangcao = new Handler();
	 private InterstitialAd adInterstitial;
	 //// mang speaking
	 ArrayList<Integer> mang_id_01 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_01 = new ArrayList<String>();
	 ArrayList<Integer> mang_id_02 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_02 = new ArrayList<String>();
	 ArrayList<Integer> mang_id_03 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_03 = new ArrayList<String>();
	 ArrayList<Integer> mang_id_04 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_04 = new ArrayList<String>();
	 ArrayList<Integer> mang_id_05 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_05 = new ArrayList<String>();
	 ArrayList<Integer> mang_id_06 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_06 = new ArrayList<String>();
	 ArrayList<Integer> mang_id_07 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_07 = new ArrayList<String>();
	 /**
	  * Intent extra keys. The receiving activity must read each list with exactly the same string;
	  * a mismatch gives no error, because a missing extra simply reads back as null there.
	  */
	 public static final String val_mang_id_01 = "com.example.toictest.val_mang_id_01";
	 public static final String val_mang_id_02 = "com.example.toictest.val_mang_id_02";
	 public static final String val_mang_id_03 = "com.example.toictest.val_mang_id_03";
	 public static final String val_mang_id_04 = "com.example.toictest.val_mang_id_04";
	 public static final String val_mang_id_05 = "com.example.toictest.val_mang_id_05";
	 public static final String val_mang_id_06 = "com.example.toictest.val_mang_id_06";
	 public static final String val_mang_id_07 = "com.example.toictest.val_mang_id_07";
	 public static final String val_mang_title_01 = "com.example.toictest.val_mang_title_01";
	 public static final String val_mang_title_02 = "com.example.toictest.val_mang_title_02";
	 public static final String val_mang_title_03 = "com.example.toictest.val_mang_title_03";
	 public static final String val_mang_title_04 = "com.example.toictest.val_mang_title_04";
	 public static final String val_mang_title_05 = "com.example.toictest.val_mang_title_05";
	 public static final String val_mang_title_06 = "com.example.toictest.val_mang_title_06";
	 public static final String val_mang_title_07 = "com.example.toictest.val_mang_title_07";



	 ///// mang liste

	 ArrayList<Integer> mang_id_lis_01 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_lis_01 = new ArrayList<String>();
	 ArrayList<Integer> mang_id_lis_02 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_lis_02 = new ArrayList<String>();
	 ArrayList<Integer> mang_id_lis_03 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_lis_03 = new ArrayList<String>();
	 ///// mang short conversation
	 ArrayList<String> mang_id_short_conversation_01 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_01 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_02 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_02 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_03 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_03 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_04 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_04 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_05 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_05 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_06 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_06 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_07 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_07 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_08 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_08 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_09 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_09 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_10 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_10 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_11 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_11 = new ArrayList<String>();
	 ArrayList<String> mang_id_short_conversation_12 = new ArrayList<String>();
	 ArrayList<String> mang_title_short_conversation_12 = new ArrayList<String>();
	 /**
	  * Three database helpers built at field initialisation with the activity as their context.
	  * onCreate creates, opens, reads and closes all three; get_data opens db_short again on its
	  * own, because it runs after that close.
	  */
	 DatabaseHandler_Speaking_Basic_MaHoa db_speak = new DatabaseHandler_Speaking_Basic_MaHoa(this);
     DatabaseHandler_Listen_English_Mahoa db_listen = new DatabaseHandler_Listen_English_Mahoa(this);
     DatabaseHandler_Short_Conversation_Mahoa db_short = new DatabaseHandler_Short_Conversation_Mahoa(this);
     //// phan mang parse data khung 25 fragment
     ArrayList<String> con_mang_id_01 = new ArrayList<String>();
     ArrayList<String> con_mang_id_02 = new ArrayList<String>();
     ArrayList<String> con_mang_id_03 = new ArrayList<String>();
     ArrayList<String> con_mang_id_04 = new ArrayList<String>();
     ArrayList<String> con_mang_id_05 = new ArrayList<String>();
     ArrayList<String> con_mang_id_06 = new ArrayList<String>();
     ArrayList<String> con_mang_id_07 = new ArrayList<String>();
     ArrayList<String> con_mang_id_08 = new ArrayList<String>();
     ArrayList<String> con_mang_id_09 = new ArrayList<String>();
     ArrayList<String> con_mang_id_10 = new ArrayList<String>();
     ArrayList<String> con_mang_id_11 = new ArrayList<String>();
     ArrayList<String> con_mang_id_12 = new ArrayList<String>();
     ArrayList<String> con_mang_id_13 = new ArrayList<String>();
     ArrayList<String> con_mang_id_14 = new ArrayList<String>();
     ArrayList<String> con_mang_id_15 = new ArrayList<String>();
     ArrayList<String> con_mang_id_16 = new ArrayList<String>();
     ArrayList<String> con_mang_id_17 = new ArrayList<String>();
     ArrayList<String> con_mang_id_18 = new ArrayList<String>();
     ArrayList<String> con_mang_id_19 = new ArrayList<String>();
     ArrayList<String> con_mang_id_20 = new ArrayList<String>();
     ArrayList<String> con_mang_id_21 = new ArrayList<String>();
     ArrayList<String> con_mang_id_22 = new ArrayList<String>();
     ArrayList<String> con_mang_id_23 = new ArrayList<String>();
     ArrayList<String> con_mang_id_24 = new ArrayList<String>();
     ArrayList<String> con_mang_id_25 = new ArrayList<String>();

     /**
      * Titles kept in the same row order as the matching con_mang_id list, since both are appended
      * together from one Short_Conversation per loop pass.
      */
     ArrayList<String> con_mang_title_01 = new ArrayList<String>();
     ArrayList<String> con_mang_title_02 = new ArrayList<String>();
     ArrayList<String> con_mang_title_03 = new ArrayList<String>();
     ArrayList<String> con_mang_title_04 = new ArrayList<String>();
     ArrayList<String> con_mang_title_05 = new ArrayList<String>();
     ArrayList<String> con_mang_title_06 = new ArrayList<String>();
     ArrayList<String> con_mang_title_07 = new ArrayList<String>();
     ArrayList<String> con_mang_title_08 = new ArrayList<String>();
     ArrayList<String> con_mang_title_09 = new ArrayList<String>();
     ArrayList<String> con_mang_title_10 = new ArrayList<String>();
     ArrayList<String> con_mang_title_11 = new ArrayList<String>();
     ArrayList<String> con_mang_title_12 = new ArrayList<String>();
     ArrayList<String> con_mang_title_13 = new ArrayList<String>();
     ArrayList<String> con_mang_title_14 = new ArrayList<String>();
     ArrayList<String> con_mang_title_15 = new ArrayList<String>();
     ArrayList<String> con_mang_title_16 = new ArrayList<String>();
     ArrayList<String> con_mang_title_17 = new ArrayList<String>();
     ArrayList<String> con_mang_title_18 = new ArrayList<String>();
     ArrayList<String> con_mang_title_19 = new ArrayList<String>();
     ArrayList<String> con_mang_title_20 = new ArrayList<String>();
     ArrayList<String> con_mang_title_21 = new ArrayList<String>();
     ArrayList<String> con_mang_title_22 = new ArrayList<String>();
     ArrayList<String> con_mang_title_23 = new ArrayList<String>();
     ArrayList<String> con_mang_title_24 = new ArrayList<String>();
     ArrayList<String> con_mang_title_25 = new ArrayList<String>();
     /////// loai phan
     private String loai_con1 = "I. Small Talk";
     private String loai_con2 = "II. College Life";
     private String loai_con3 = "III. At the Library";
     private String loai_con4 = "IV. Transferring to a University";
     private String loai_con5 = "V. Socializing";
     private String loai_con6 = "VI. Dating";
     private String loai_con7 = "VII. Renting an Apartment";
     private String loai_con8 = "VIII. Taking the Bus";
     private String loai_con9 = "IX. Daily Life";
     private String loai_con10 = "X. Shopping";
     private String loai_con11 = "XI. At the Bank";
     private String loai_con12 = "XII. Food";
     private String loai_con13 = "XIII. At a Restaurant";
     private String loai_con14 = "XIV. Buying a Car";
     private String loai_con15 = "XV. Driving";
     private String loai_con16 = "XVI. Health";
     private String loai_con17 = "XVII. Employment";
     private String loai_con18 = "XVIII. Unemployment";
     private String loai_con19 = "XIX. Travel";
     private String loai_con20 = "XX. At a Hotel";
     private String loai_con21 = "XXI. Buying a House";
     private String loai_con22 = "XXII. Selling a House";
     private String loai_con23 = "XXIII. In a New Neighborhood";
     private String loai_con24 = "XXIV. Crime";
     private String loai_con25 = "XXV. Voting";
     /**
      * Shared keys for every ListConversation launch: the same val_title and val_id are used for
      * all 25 sections, which works because each Intent carries only one section.
      */
     public static final String val_title = "com.example.toictest.val_title_01";
     public static final String val_title_02 = "com.example.toictest.val_title_02";
     public static final String val_title_03 = "com.example.toictest.val_title_03";
     public static final String val_title_04 = "com.example.toictest.val_title_04";
     public static final String val_title_05 = "com.example.toictest.val_title_05";
     public static final String val_title_06 = "com.example.toictest.val_title_06";
     public static final String val_title_07 = "com.example.toictest.val_title_07";
     public static final String val_title_08 = "com.example.toictest.val_title_08";
     public static final String val_title_09 = "com.example.toictest.val_title_09";
     public static final String val_title_10 = "com.example.toictest.val_title_10";
     public static final String val_title_11 = "com.example.toictest.val_title_11";
     public static final String val_title_12 = "com.example.toictest.val_title_12";
     public static final String val_title_13 = "com.example.toictest.val_title_13";
     public static final String val_title_14 = "com.example.toictest.val_title_14";
     public static final String val_title_15 = "com.example.toictest.val_title_15";
     public static final String val_title_16 = "com.example.toictest.val_title_16";
     public static final String val_title_17 = "com.example.toictest.val_title_17";
     public static final String val_title_18 = "com.example.toictest.val_title_18";
     public static final String val_title_19 = "com.example.toictest.val_title_19";
     public static final String val_title_20 = "com.example.toictest.val_title_20";
     public static final String val_title_21 = "com.example.toictest.val_title_21";
     public static final String val_title_22 = "com.example.toictest.val_title_22";
     public static final String val_title_23 = "com.example.toictest.val_title_23";
     public static final String val_title_24 = "com.example.toictest.val_title_24";
     public static final String val_title_25 = "com.example.toictest.val_title_25";
     public static final String val_id = "com.example.toictest.val_id_01";
     public static final String val_id_02 = "com.example.toictest.val_id_02";
     public static final String val_id_03 = "com.example.toictest.val_id_03";
     public static final String val_id_04 = "com.example.toictest.val_id_04";
     public static final String val_id_05 = "com.example.toictest.val_id_05";
     public static final String val_id_06 = "com.example.toictest.val_id_06";
     public static final String val_id_07 = "com.example.toictest.val_id_07";
     public static final String val_id_08 = "com.example.toictest.val_id_08";
     public static final String val_id_09 = "com.example.toictest.val_id_09";
     public static final String val_id_10 = "com.example.toictest.val_id_10";
     public static final String val_id_11 = "com.example.toictest.val_id_11";
     public static final String val_id_12 = "com.example.toictest.val_id_12";
     public static final String val_id_13 = "com.example.toictest.val_id_13";
     public static final String val_id_14 = "com.example.toictest.val_id_14";
     public static final String val_id_15 = "com.example.toictest.val_id_15";
     public static final String val_id_16 = "com.example.toictest.val_id_16";
     public static final String val_id_17 = "com.example.toictest.val_id_17";
     public static final String val_id_18 = "com.example.toictest.val_id_18";
     public static final String val_id_19 = "com.example.toictest.val_id_19";
     public static final String val_id_20 = "com.example.toictest.val_id_20";
     public static final String val_id_21 = "com.example.toictest.val_id_21";
     public static final String val_id_22 = "com.example.toictest.val_id_22";
     public static final String val_id_23 = "com.example.toictest.val_id_23";
     public static final String val_id_24 = "com.example.toictest.val_id_24";
     public static final String val_id_25 = "com.example.toictest.val_id_25";
     ///////tieude
     public static final String val_tieu_de = "com.example.toictest.val_tieu_de_01";
     public static final String val_tieu_de_02 ="com.example.toictest.val_tieu_de_02";
     public static final String val_tieu_de_03 = "com.example.toictest.val_tieu_de_03";
     public static final String val_tieu_de_04 = "com.example.toictest.val_tieu_de_04";
     public static final String val_tieu_de_05 = "com.example.toictest.val_tieu_de_05";
     public static final String val_tieu_de_06 = "com.example.toictest.val_tieu_de_06";
     public static final String val_tieu_de_07 = "com.example.toictest.val_tieu_de_07";
     public static final String val_tieu_de_08 = "com.example.toictest.val_tieu_de_08";
     public static final String val_tieu_de_09 = "com.example.toictest.val_tieu_de_09";
     public static final String val_tieu_de_10 = "com.example.toictest.val_tieu_de_10";
     public static final String val_tieu_de_11 = "com.example.toictest.val_tieu_de_11";
     public static final String val_tieu_de_12 = "com.example.toictest.val_tieu_de_12";
     public static final String val_tieu_de_13 = "com.example.toictest.val_tieu_de_13";
     public static final String val_tieu_de_14 = "com.example.toictest.val_tieu_de_14";
     public static final String val_tieu_de_15 = "com.example.toictest.val_tieu_de_15";
     public static final String val_tieu_de_16 = "com.example.toictest.val_tieu_de_16";
     public static final String val_tieu_de_17 = "com.example.toictest.val_tieu_de_17";
     public static final String val_tieu_de_18 = "com.example.toictest.val_tieu_de_18";
     public static final String val_tieu_de_19 = "com.example.toictest.val_tieu_de_19";
     public static final String val_tieu_de_20 = "com.example.toictest.val_tieu_de_20";
     public static final String val_tieu_de_21 = "com.example.toictest.val_tieu_de_21";
     public static final String val_tieu_de_22 = "com.example.toictest.val_tieu_de_22";
     public static final String val_tieu_de_23 = "com.example.toictest.val_tieu_de_23";
     public static final String val_tieu_de_24 = "com.example.toictest.val_tieu_de_24";
     public static final String val_tieu_de_25 = "com.example.toictest.val_tieu_de_25";
     public static final String val_mang_id_lis_01 = "com.example.toictest.val_mang_id_lis_01";
     public static final String val_mang_id_lis_02 = "com.example.toictest.val_mang_id_lis_02";
     public static final String val_mang_id_lis_03 = "com.example.toictest.val_mang_id_lis_03";
     public static final String val_mang_title_lis_01 = "com.example.toictest.val_mang_title_lis_01";
     public static final String val_mang_title_lis_02 = "com.example.toictest.val_mang_title_lis_02";
     public static final String val_mang_title_lis_03 = "com.example.toictest.val_mang_title_lis_03";
	 //// shiort conversation
	 public static final String val_mang_id_short_conversation_01 = "com.example.toictest.val_mang_id_short_conversation_01";
	 public static final String val_mang_id_short_conversation_02 = "com.example.toictest.val_mang_id_short_conversation_02";
	 public static final String val_mang_id_short_conversation_03 = "com.example.toictest.val_mang_id_short_conversation_03";
	 public static final String val_mang_id_short_conversation_04 = "com.example.toictest.val_mang_id_short_conversation_04";
	 public static final String val_mang_id_short_conversation_05 = "com.example.toictest.val_mang_id_short_conversation_05";
	 public static final String val_mang_id_short_conversation_06 = "com.example.toictest.val_mang_id_short_conversation_06";
	 public static final String val_mang_id_short_conversation_07 = "com.example.toictest.val_mang_id_short_conversation_07";
	 public static final String val_mang_id_short_conversation_08 = "com.example.toictest.val_mang_id_short_conversation_08";
	 public static final String val_mang_id_short_conversation_09 = "com.example.toictest.val_mang_id_short_conversation_05";
	 public static final String val_mang_id_short_conversation_10 = "com.example.toictest.val_mang_id_short_conversation_10";
	 public static final String val_mang_id_short_conversation_11 = "com.example.toictest.val_mang_id_short_conversation_11";
	 public static final String val_mang_id_short_conversation_12 = "com.example.toictest.val_mang_id_short_conversation_12";
	 ///// short conversation title
	 public static final String val_mang_title_short_conversation_01 = "com.example.toictest.val_mang_title_short_conversation_01";
	 public static final String val_mang_title_short_conversation_02 = "com.example.toictest.val_mang_title_short_conversation_02";
	 public static final String val_mang_title_short_conversation_03 = "com.example.toictest.val_mang_title_short_conversation_03";
	 public static final String val_mang_title_short_conversation_04 = "com.example.toictest.val_mang_title_short_conversation_04";
	 public static final String val_mang_title_short_conversation_05 = "com.example.toictest.val_mang_title_short_conversation_05";
	 public static final String val_mang_title_short_conversation_06 = "com.example.toictest.val_mang_title_short_conversation_06";
	 public static final String val_mang_title_short_conversation_07 = "com.example.toictest.val_mang_title_short_conversation_07";
	 public static final String val_mang_title_short_conversation_08 = "com.example.toictest.val_mang_title_short_conversation_08";
	 public static final String val_mang_title_short_conversation_09 = "com.example.toictest.val_mang_title_short_conversation_05";
	 public static final String val_mang_title_short_conversation_10 = "com.example.toictest.val_mang_title_short_conversation_10";
	 public static final String val_mang_title_short_conversation_11 = "com.example.toictest.val_mang_title_short_conversation_11";
	 public static final String val_mang_title_short_conversation_12 = "com.example.toictest.val_mang_title_short_conversation_12";
	 //// short conversation title
	 String tieu_de_01="";
	 String tieu_de_02="";
	 String tieu_de_03="";
	 String tieu_de_04="";
	 String tieu_de_05="";
	 String tieu_de_06="";
	 String tieu_de_07="";
	 String tieu_de_08="";
	 String tieu_de_09="";
	 String tieu_de_10="";
	 String tieu_de_11="";
	 String tieu_de_12="";
	 String tieu_de_13="";
	 String tieu_de_14="";
	 String tieu_de_15="";
	 String tieu_de_16="";
	 String tieu_de_17="";
	 String tieu_de_18="";
	 String tieu_de_19="";
	 String tieu_de_20="";
	 String tieu_de_21="";
	 String tieu_de_22="";
	 String tieu_de_23="";
	 String tieu_de_24="";
	 String tieu_de_25="";
	 ////// han cho story programe translate 
	 ArrayList<String> mang_id_story = new ArrayList<String>();
	 ArrayList<String> mang_title_story = new ArrayList<String>();
	 public static final String val_mang_id_story = "com.example.studyenglishwithfullaudio.val_mang_id_story";
	    public static final String val_mang_title_story ="com.example.studyenglishwithfullaudio.val_mang_title_story";
	 /////// han cho thong tin pronun
	 ArrayList<Integer> mang_id_pro_03 = new ArrayList<Integer>();
	 ArrayList<String> mang_title_pro_03 = new ArrayList<String>();
	 public static final String val_mang_id_pro_03 = "com.example.studyenglishwithfullaudio.val_mang_id_pro_03";
	 public static final String val_mang_title_pro_03 = "com.example.studyenglishwithfullaudio.val_mang_title_pro_03";
	 ////// han cho speaking lession
	 //// mang speaking
	 ArrayList<Integer> speak_mang_id_01 = new ArrayList<Integer>();
	 ArrayList<String> speak_mang_title_01 = new ArrayList<String>();
	 ArrayList<Integer> speak_mang_id_02 = new ArrayList<Integer>();
	 ArrayList<String> speak_mang_title_02 = new ArrayList<String>();
	 ArrayList<Integer> speak_mang_id_03 = new ArrayList<Integer>();
	 ArrayList<String> speak_mang_title_03 = new ArrayList<String>();
	 ArrayList<Integer> speak_mang_id_04 = new ArrayList<Integer>();
	 ArrayList<String> speak_mang_title_04 = new ArrayList<String>();
	 ArrayList<Integer> speak_mang_id_05 = new ArrayList<Integer>();
	 ArrayList<String> speak_mang_title_05 = new ArrayList<String>();
	 ArrayList<Integer> speak_mang_id_06 = new ArrayList<Integer>();
	 ArrayList<String> speak_mang_title_06 = new ArrayList<String>();
	 ArrayList<Integer> speak_mang_id_07 = new ArrayList<Integer>();
	 ArrayList<String> speak_mang_title_07 = new ArrayList<String>();
	 
 /**
  * Keys for the speaking lists; Speaking_English_Fragment and Extra_English_Fragment must read
  * them with these exact strings.
  */
 public static final String speak_val_mang_id_01 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_01";
 public static final String speak_val_mang_id_02= "com.example.studyenglishwithfullaudio.speak_val_mang_id_02";
 public static final String speak_val_mang_id_03= "com.example.studyenglishwithfullaudio.speak_val_mang_id_03";
 public static final String speak_val_mang_id_04= "com.example.studyenglishwithfullaudio.speak_val_mang_id_04";
 public static final String speak_val_mang_id_05 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_05";
 public static final String speak_val_mang_id_06 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_06";
 public static final String speak_val_mang_id_07 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_07";
 public static final String speak_val_mang_title_01 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_01";
 public static final String speak_val_mang_title_02= "com.example.studyenglishwithfullaudio.speak_val_mang_title_02";
 public static final String speak_val_mang_title_03= "com.example.studyenglishwithfullaudio.speak_val_mang_title_03";
 public static final String speak_val_mang_title_04= "com.example.studyenglishwithfullaudio.speak_val_mang_title_04";
 public static final String speak_val_mang_title_05 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_05";
 public static final String speak_val_mang_title_06 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_06";
 public static final String speak_val_mang_title_07 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_07";
	 //////// han cho easy reading
	 ArrayList<String> mang_id_easy_read = new ArrayList<String>();
	 ArrayList<String> mang_title_easy_read = new ArrayList<String>();
	 public static final String val_mang_id_easy_read = "com.example.studyenglishwithfullaudio.val_mang_id_easy_read";
	 public static final String val_mang_title_easy_read = "com.example.studyenglishwithfullaudio.val_mang_title_easy_read";
	///////// data new
	 private ListView listview;
	 private  NavDrawerListAdapter adapter;
	 private  ArrayList<NavDrawerItem> navDrawerItems;
	 private  TypedArray navMenuIcons;
	 private  String[] navMenuTitles;
	 /**
	  * Written by DownloadFileJson.doInBackground on a worker thread and read in onPostExecute on
	  * the UI thread; AsyncTask orders those two steps, so the values written in the background
	  * are visible when onPostExecute reads them.
	  */
	 private Param_App pra = new Param_App();
	 /**
	  * Package id opened by the courses button. It starts with a fixed id and is replaced in
	  * onPostExecute by the server link with the store page prefix removed.
	  */
	 String pakage_quang_cao = "studyenglishvn.com.dailyenglishconversation";
	 /**
	  * Gate for speaking_english_lession_click. It starts as "1", so the menu works before the
	  * download finishes or if it fails; any other value from the server sends every coded click
	  * to dialog_replace.
	  */
	 String status_app = "1";
	 /**
	  * Package id of the replacement app opened by dialog_replace, set only from the server link
	  * in onPostExecute.
	  */
	 String link_app_replace = "";
	 String countryCode ="";
	 /**
	  * Server switches stored as text: an_listening "1" hides the listen button, and an_quangcao
	  * "0" shows the courses button while any other value hides it.
	  */
	 String an_listening = "0";
	 String an_quangcao = "0";
	 private static int flag_quangcao = 0;
	 private static int flag_tai_quangcao = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// getActionBar returns null when the theme has no action bar; the empty catch then
		// swallows the resulting exception so the screen still loads without one.
		try {
			actionBar = getActionBar();
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.hide();
		} catch (Exception e) {
		}
		
		// The cast works only when the manifest declares Global as the application class;
		// otherwise it throws ClassCastException at startup. It runs before super.onCreate because
		// it needs only the application object.
		global = (Global) getApplicationContext();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_menu);
		// Only the minute is kept: at 14:37 the value 37 goes into Global, always in the range 0
		// to 59.
		Calendar calendar = Calendar.getInstance();
		@SuppressWarnings("unused")
		int second = calendar.get(Calendar.SECOND);
		int minu = calendar.get(Calendar.MINUTE);
		global.setMinus(minu);
		Button btn_speak2,btn_truyen_dich,btn_toies_phat_am,btn_share_app;
		btn_truyen_dich = (Button) findViewById(R.id.my_store);
		
		// Easy reading button sends code 36.
		Button listebook = (Button) findViewById(R.id.easy_read);
		listebook.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(36);
				
			}
				
			});
		// story_audio
		Button story_audio = (Button) findViewById(R.id.story_audio);
		// Story audio button sends code 9, which opens Story_English_Fragment with the story
		// lists.
		story_audio.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(9);
				
			}
				
			});
		Button btn_about = (Button ) findViewById(R.id.about_menu);
		Button btn_exit = (Button ) findViewById(R.id.exit_menu);
		// Each findViewById returns null if new_menu has no view with that id, and the
		// setOnClickListener calls below would then throw during onCreate.
		btn_speak2 = (Button) findViewById(R.id.btn_speak2);
		Button shortconversation = (Button) findViewById(R.id.short_conversation_one);
		Button interview = (Button) findViewById(R.id.short_conversation_tow);
		Button dailyenglishconversation = (Button) findViewById(R.id.short_conversation_three);
		courses = (Button) findViewById(R.id.englishcourses);
		 toeic = (Button) findViewById(R.id.toeic);
		 listenenglish = (Button) findViewById(R.id.listenenglish);
		 btn_share_app= (Button) findViewById(R.id.btn_share_app);
		 btn_toies_phat_am = (Button) findViewById(R.id.btnPronunciation);
		 Button btn_interview = (Button) findViewById(R.id.btn_interview);
		 
		 
		 
		 
		 // Interview button sends code 34, the speaking lists 1 to 3.
		 btn_interview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					speaking_english_lession_click(34);
				}
			});
		// btn_speak2 sends code 35, the speaking lists 4, 5 and 7.
		btn_speak2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click(35);
				
			}
				
			});
		// Pronunciation button sends code 33.
		btn_toies_phat_am.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(33);
				
			}
				
			});
		btn_share_app.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// ACTION_SEND with text/plain offers the app's store link to any app that accepts
				// text; createChooser makes the system show the picker each time instead of a
				// saved default.
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            	shareIntent.setType("text/plain");
            	shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Listen English Full Audio https://play.google.com/store/apps/details?id=cysanex.com.toictest");
            	MainActivity.this.startActivity(Intent.createChooser(shareIntent, "Share with"));
				
			}
				
			});
		courses.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// pakage_quang_cao is read at click time, so once onPostExecute has run, the
				// server's package id is used. The store app scheme is tried first; if no activity
				// handles it, ActivityNotFoundException switches to the web page for the same id.
				final String appPackageName = pakage_quang_cao;
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://play.google.com/store/apps/details?id="
									+ appPackageName)));
				}
			}
				
			});
		// Rate button opens this app's own store page through show_rate.
		btn_rate = (Button) findViewById(R.id.btn_rate);
		btn_rate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				show_rate();
			}
				
			});
		try {
			// Starts the remote settings fetch with the app name as its only argument. Its result
			// lands in onPostExecute after onCreate returns, so the visibility changes made at the
			// end of onCreate happen first and the server values override them. Any exception from
			// starting the task is swallowed, leaving the defaults in place.
			new DownloadFileJson().execute("listen_english_full_audio");
		} catch (Exception e) {
		}
		// Code 21 opens Story_Detail without any extras.
		toeic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(21);
			}
				
			});
		// Code 22 sends the three listen list pairs to Listen_Fragment.
		listenenglish.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(22);			
			}
				
			});
		
		// Code 4 opens HelloJni with no extras.
		btn_about.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(4);
				
			}
				
			});
		// Exit button shows the rating dialog; the activity finishes only if the user picks its No
		// button.
		btn_exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				show_dia_quangcao();
				
			}
				
			});
		
		// The three short conversation buttons send codes 6, 7 and 8, each opening a different
		// activity with four of the twelve tag lists.
		shortconversation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				speaking_english_lession_click(6);
			}
				
			});
		
		
		interview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				speaking_english_lession_click(7);
			}
				
			});
		dailyenglishconversation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				speaking_english_lession_click(8);
			}
				
			});
		
		//////// data han cho list_conversation
		try {
            // Creating Database 
            db_speak.createDataBase();
            // All three databases must be created before any is opened. An IOException is rethrown
            // as an Error, so the app stops here instead of running with empty lists.
            db_listen.createDataBase();
            db_short.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
 
        try {
        // Opening Database 
            db_speak.openDataBase();
            // A failed open rethrows the SQLException, ending onCreate before any list is loaded.
            db_listen.openDataBase();
            db_short.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        ////// tao mang pronun
       
        try {
        	// Each query sits in its own try, so one failing query leaves only that field at its
        	// initial empty list, prints the stack trace, and lets the remaining queries run. Ids
        	// and titles come from separate queries, so they line up only if both return their
        	// rows in the same order.
        	mang_id_pro_03 = db_speak.getid(6);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
        	mang_title_pro_03 = db_speak.gettitle(6);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        //// mang speak
        try {
        	// Speaking categories 1 to 7, one getid and one gettitle call per category, each
        	// guarded separately as above.
        	speak_mang_id_01 = db_speak.getid(1);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
        	speak_mang_title_01 = db_speak.gettitle(1);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        try {
        	speak_mang_id_02 = db_speak.getid(2);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
           	speak_mang_title_02 = db_speak.gettitle(2);
   			
   		} catch (Exception e) {
   			e.printStackTrace();
   		}
        try {
           	speak_mang_id_03 = db_speak.getid(3);
   			
   		} catch (Exception e) {
   			e.printStackTrace();
   		}
        try {
           	speak_mang_title_03 = db_speak.gettitle(3);
   			
   		} catch (Exception e) {
   			e.printStackTrace();
   		}
        
      
        
        try {
        	speak_mang_id_04 = db_speak.getid(4);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
        	speak_mang_title_04 = db_speak.gettitle(4);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        try {
        	speak_mang_id_05 = db_speak.getid(5);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
        	speak_mang_title_05 = db_speak.gettitle(5);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        //// id 6
        try {
        	speak_mang_id_06 = db_speak.getid(6);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
        	speak_mang_title_06 = db_speak.gettitle(6);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        /////id 7
        try {
        	speak_mang_id_07 = db_speak.getid(7);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
        	speak_mang_title_07 = db_speak.gettitle(7);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        ////////////////// mang easy reading
      	ArrayList<Short_Conversation> list_short = new ArrayList<Short_Conversation>();
      	// Unlike the getid and gettitle calls, the db_short reads have no try around them, so an
      	// exception from them ends onCreate.
      	list_short = db_short.get_list_short_conversation("easy");
      	for (int i = 0; i < list_short.size(); i++) {
      		Short_Conversation short_c = list_short.get(i);
      		mang_title_easy_read.add(short_c.getTitle().trim());
      		mang_id_easy_read.add(short_c.getRow_id());
      	}
        
     //// tao data cho phan daily conversation
      	
        ArrayList<Short_Conversation> list_short_con25 = new ArrayList<Short_Conversation>();
      	list_short_con25 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con25);
      	tieu_de_25 = loai_con25;
      	for (int i = 0; i < list_short_con25.size(); i++) {
      		Short_Conversation short_c = list_short_con25.get(i);
      	
      	con_mang_title_25.add(short_c.getTitle());
      	con_mang_id_25.add(short_c.getRow_id());
      	}
      	/// phan 23
      	ArrayList<Short_Conversation> list_short_con23 = new ArrayList<Short_Conversation>();
      	list_short_con23 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con23);
      	tieu_de_23 = loai_con23;
      	for (int i = 0; i < list_short_con23.size(); i++) {
      		Short_Conversation short_c = list_short_con23.get(i);
      	
      	con_mang_title_23.add(short_c.getTitle());
      	con_mang_id_23.add(short_c.getRow_id());
      	}
      	//// phan 21
      	ArrayList<Short_Conversation> list_short_con21 = new ArrayList<Short_Conversation>();
      	list_short_con21 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con21);
      	tieu_de_21 = loai_con21;
      	for (int i = 0; i < list_short_con21.size(); i++) {
      		Short_Conversation short_c = list_short_con21.get(i);
      	
      	con_mang_title_21.add(short_c.getTitle());
      	con_mang_id_21.add(short_c.getRow_id());
      	}
      	//// phan 19
      	ArrayList<Short_Conversation> list_short_con19 = new ArrayList<Short_Conversation>();
      	list_short_con19 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con19);
      	tieu_de_19 = loai_con19;
      	for (int i = 0; i < list_short_con19.size(); i++) {
      		Short_Conversation short_c = list_short_con19.get(i);
      	
      	con_mang_title_19.add(short_c.getTitle());
      	con_mang_id_19.add(short_c.getRow_id());
      	}
      	//// phan 17
      	ArrayList<Short_Conversation> list_short_con17 = new ArrayList<Short_Conversation>();
      	list_short_con17 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con17);
      	tieu_de_17 = loai_con17;
      	for (int i = 0; i < list_short_con17.size(); i++) {
      		Short_Conversation short_c = list_short_con17.get(i);
      	
      	con_mang_title_17.add(short_c.getTitle());
      	con_mang_id_17.add(short_c.getRow_id());
      	}
      	
        
        // The mang lists read the same db_speak categories 2 to 7 as the speak_mang lists above,
        // each into its own list object.
        try {
           	mang_id_02 = db_speak.getid(2);
   			
   		} catch (Exception e) {
   			e.printStackTrace();
   		}
           try {
              	mang_title_02 = db_speak.gettitle(2);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           try {
              	mang_id_03 = db_speak.getid(3);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           try {
              	mang_title_03 = db_speak.gettitle(3);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           try {
              	mang_id_04 = db_speak.getid(4);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           try {
              	mang_title_04 = db_speak.gettitle(4);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           
           try {
              	mang_id_05 = db_speak.getid(5);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           try {
              	mang_title_05 = db_speak.gettitle(5);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           //// id 6
           try {
              	mang_id_06 = db_speak.getid(6);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           try {
              	mang_title_06 = db_speak.gettitle(6);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           /////id 7
           try {
              	mang_id_07 = db_speak.getid(7);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           try {
              	mang_title_07 = db_speak.gettitle(7);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           
           /////// mang listen 
           // de muc 01
           try {
              	// Listen categories 1 to 3 from db_listen, each id and title read guarded on its
              	// own.
              	mang_id_lis_01 = db_listen.getid(1);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           try {
              	mang_title_lis_01 = db_listen.gettitle(1);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           /////////// id 2
           try {
              	mang_id_lis_02 = db_listen.getid(2);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           try {
              	mang_title_lis_02 = db_listen.gettitle(2);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           ///////// id 3
           try {
              	mang_id_lis_03 = db_listen.getid(3);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           try {
              	mang_title_lis_03 = db_listen.gettitle(3);
      			
      		} catch (Exception e) {
      			e.printStackTrace();
      		}
           
           /// phan truyen ngan (story)
           ArrayList<Short_Conversation> list = new ArrayList<Short_Conversation>();
           // Stories use tag "s"; titles and ids are appended in the order the rows come back, so
           // index i in both lists refers to one row.
           list = db_short.get_list_short_conversation("s");
           for (int i = 0; i < list.size(); i++) {
        	   Short_Conversation short_c = list.get(i);
        	   mang_title_story.add(short_c.getTitle());
        	   mang_id_story.add(short_c.getRow_id());
			}
           ///////////// tao cac mang option short conversation
           //// mang dating 1
           ArrayList<Short_Conversation> list_short_conversation_01 = new ArrayList<Short_Conversation>();
           // Tag for list 01. The tags below fill lists 02 to 12 in order: restaurant, sports,
           // safety, travel, jobs, food, shop, housing, election, health, entertainment.
           list_short_conversation_01 = db_short.get_list_short_conversation("dating");
           for (int i = 0; i < list_short_conversation_01.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_01.get(i);
        	   mang_title_short_conversation_01.add(short_c.getTitle());
        	   mang_id_short_conversation_01.add(short_c.getRow_id());
			}
           
           /// mang 2 restaurant
           ArrayList<Short_Conversation> list_short_conversation_02 = new ArrayList<Short_Conversation>();
           list_short_conversation_02 = db_short.get_list_short_conversation("restaurant");
           for (int i = 0; i < list_short_conversation_02.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_02.get(i);
        	   mang_title_short_conversation_02.add(short_c.getTitle());
        	   mang_id_short_conversation_02.add(short_c.getRow_id());
			}
           // mang 3 sport
           ArrayList<Short_Conversation> list_short_conversation_03 = new ArrayList<Short_Conversation>();
           list_short_conversation_03 = db_short.get_list_short_conversation("sports");
           for (int i = 0; i < list_short_conversation_03.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_03.get(i);
        	   mang_title_short_conversation_03.add(short_c.getTitle());
        	   mang_id_short_conversation_03.add(short_c.getRow_id());
			}
           /// mang 4 safety
           ArrayList<Short_Conversation> list_short_conversation_04 = new ArrayList<Short_Conversation>();
           list_short_conversation_04 = db_short.get_list_short_conversation("safety");
           for (int i = 0; i < list_short_conversation_04.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_04.get(i);
        	   mang_title_short_conversation_04.add(short_c.getTitle());
        	   mang_id_short_conversation_04.add(short_c.getRow_id());
			}
           
          // mang 5 travel
           ArrayList<Short_Conversation> list_short_conversation_05 = new ArrayList<Short_Conversation>();
           list_short_conversation_05 = db_short.get_list_short_conversation("travel");
           for (int i = 0; i < list_short_conversation_05.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_05.get(i);
        	   mang_title_short_conversation_05.add(short_c.getTitle());
        	   mang_id_short_conversation_05.add(short_c.getRow_id());
			}
           
         // mang 6 jobs
           ArrayList<Short_Conversation> list_short_conversation_06 = new ArrayList<Short_Conversation>();
           list_short_conversation_06 = db_short.get_list_short_conversation("jobs");
           for (int i = 0; i < list_short_conversation_06.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_06.get(i);
        	   mang_title_short_conversation_06.add(short_c.getTitle());
        	   mang_id_short_conversation_06.add(short_c.getRow_id());
			}
           
         // mang 7 food
           ArrayList<Short_Conversation> list_short_conversation_07 = new ArrayList<Short_Conversation>();
           list_short_conversation_07 = db_short.get_list_short_conversation("food");
           for (int i = 0; i < list_short_conversation_07.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_07.get(i);
        	   mang_title_short_conversation_07.add(short_c.getTitle());
        	   mang_id_short_conversation_07.add(short_c.getRow_id());
			}
           //// mang 8 shopping
           ArrayList<Short_Conversation> list_short_conversation_08 = new ArrayList<Short_Conversation>();
           list_short_conversation_08 = db_short.get_list_short_conversation("shop");
           for (int i = 0; i < list_short_conversation_08.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_08.get(i);
        	   mang_title_short_conversation_08.add(short_c.getTitle());
        	   mang_id_short_conversation_08.add(short_c.getRow_id());
			}
           ///// mang 9 housing
           ArrayList<Short_Conversation> list_short_conversation_09 = new ArrayList<Short_Conversation>();
           list_short_conversation_09 = db_short.get_list_short_conversation("housing");
           for (int i = 0; i < list_short_conversation_09.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_09.get(i);
        	   mang_title_short_conversation_09.add(short_c.getTitle());
        	   mang_id_short_conversation_09.add(short_c.getRow_id());
			}
           ///// mang 10 vote
           ArrayList<Short_Conversation> list_short_conversation_10 = new ArrayList<Short_Conversation>();
           list_short_conversation_10 = db_short.get_list_short_conversation("election");
           for (int i = 0; i < list_short_conversation_10.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_10.get(i);
        	   mang_title_short_conversation_10.add(short_c.getTitle());
        	   mang_id_short_conversation_10.add(short_c.getRow_id());
			}
           //// mang 11 health
           ArrayList<Short_Conversation> list_short_conversation_11 = new ArrayList<Short_Conversation>();
           list_short_conversation_11 = db_short.get_list_short_conversation("health");
           for (int i = 0; i < list_short_conversation_11.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_11.get(i);
        	   mang_title_short_conversation_11.add(short_c.getTitle());
        	   mang_id_short_conversation_11.add(short_c.getRow_id());
			}
           ///// mang 12 entertainment
           ArrayList<Short_Conversation> list_short_conversation_12 = new ArrayList<Short_Conversation>();
           list_short_conversation_12 = db_short.get_list_short_conversation("entertainment");
           for (int i = 0; i < list_short_conversation_12.size(); i++) {
        	   Short_Conversation short_c = list_short_conversation_12.get(i);
        	   mang_title_short_conversation_12.add(short_c.getTitle());
        	   mang_id_short_conversation_12.add(short_c.getRow_id());
			}
           
           
           // All three databases are closed once every list has been read; get_data reopens
           // db_short for its own reads right after.
           db_listen.close();
           db_speak.close();
           db_short.close();
           // The courses button starts hidden and the listen button visible; onPostExecute may
           // change both once the server settings arrive.
           courses.setVisibility(View.GONE);
           listenenglish.setVisibility(View.VISIBLE);
           //// tao du lieu fragnemt daily
           get_data();
           //// set gia tri cho button phan daily
           set_click_btn();
           // request quyen
           if (ContextCompat.checkSelfPermission(MainActivity.this,
       			Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
       		// Both branches request WRITE_EXTERNAL_STORAGE and RECORD_AUDIO together under request
       		// code 7, whether or not storage is already granted, so the request is made on every
       		// creation of this activity; the answer is handled in onRequestPermissionsResult.
       		Log.d("quyen","da cap quyen");
       		ActivityCompat.requestPermissions(MainActivity.this,
       				new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},
       				MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
       	} else {
       		Log.d("quyen","dang request");
       		ActivityCompat.requestPermissions(MainActivity.this,
       				new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},
       				MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
       	}
	}		
	/**
	 * Opens the store page of a fixed package id, trying the store app first and falling back to
	 * the web page when no activity handles the store scheme.
	 */
	public void buy_click(View view) {
		final String appPackageName = "cysanex.com.studyenglishfullbuy";
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appPackageName)));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}
	}
	
	/**
	 * The '+' in the developer name stands for a space in the URL query. Both the try and the
	 * catch start the same web page intent.
	 */
	public void my_store_click(View view) {
		String authorName = "Sample+Publisher";
		
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/developer?id="
							+ authorName)));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/developer?id="
							+ authorName)));
		}
	}
	
	//// set gia tri cho button
	public void set_click_btn(){
		// Must run after setContentView in onCreate, since it looks up the 25 topic buttons in the
		// loaded layout; a missing id gives null and the setOnClickListener below would throw.
		btn_mot = (Button) findViewById(R.id.btn_mot);
		btn_hai = (Button) findViewById(R.id.btn_hai);
		btn_ba = (Button) findViewById(R.id.btn_ba);
		btn_bon = (Button) findViewById(R.id.btn_bon);
		btn_nam = (Button) findViewById(R.id.btn_nam);
		
		btn_sau = (Button) findViewById(R.id.btn_sau);
		btn_bay = (Button) findViewById(R.id.btn_bay);
		btn_tam = (Button) findViewById(R.id.btn_tam);
		btn_chin = (Button) findViewById(R.id.btn_chin);
		btn_muoi = (Button) findViewById(R.id.btn_muoi);
		
		btn_muoi_mot = (Button) findViewById(R.id.btn_muoi_mot);
		btn_muoi_hai = (Button) findViewById(R.id.btn_muoi_hai);
		btn_muoi_ba = (Button) findViewById(R.id.btn_muoi_ba);
		btn_muoi_bon = (Button) findViewById(R.id.btn_muoi_bon);
		btn_muoi_lam = (Button) findViewById(R.id.btn_muoi_lam);
		
		btn_muoi_sau = (Button) findViewById(R.id.btn_muoi_sau);
		btn_muoi_bay = (Button) findViewById(R.id.btn_muoi_bay);
		btn_muoi_tam = (Button) findViewById(R.id.btn_muoi_tam);
		btn_muoi_chin = (Button) findViewById(R.id.btn_muoi_chin);
		btn_hai_muoi = (Button) findViewById(R.id.btn_hai_muoi);
		
		btn_hai_mot = (Button) findViewById(R.id.btn_hai_mot);
		btn_hai_hai = (Button) findViewById(R.id.btn_hai_hai);
		btn_hai_ba = (Button) findViewById(R.id.btn_hai_ba);
		btn_hai_bon = (Button) findViewById(R.id.btn_hai_bon);
		btn_hai_lam = (Button) findViewById(R.id.btn_hai_lam);
		
		
		// Codes follow the declaration order: btn_mot is 1, btn_hai is 2, and so on up to
		// btn_hai_lam as 25.
		btn_mot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(1);
			}
				
			});
		
		btn_hai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(2);
			}
				
			});
		
		btn_ba.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(3);
			}
				
			});
		btn_bon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(4);
			}
				
			});
		
		btn_nam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(5);
			}
				
			});
		
		btn_sau.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(6);
			}
				
			});
		
		btn_bay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(7);
			}
				
			});
		btn_tam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(8);
			}
				
			});
		btn_chin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(9);
			}
				
			});
		btn_muoi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(10);
			}
				
			});
		
		btn_muoi_mot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(11);
			}
				
			});
		
		btn_muoi_hai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(12);
			}
				
			});
		
		btn_muoi_ba.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(13);
			}
				
			});
		
		btn_muoi_bon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(14);
			}
				
			});
		
		btn_muoi_lam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(15);
			}
				
			});
		
		btn_muoi_sau.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(16);
			}
				
			});
		
		btn_muoi_bay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(17);
			}
				
			});
		btn_muoi_tam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(18);
			}
				
			});
		
		btn_muoi_chin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(19);
			}
				
			});
		
		btn_hai_muoi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(20);
			}
				
			});
		
		btn_hai_mot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(21);
			}
				
			});
		
		btn_hai_hai.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(22);
			}
				
			});
		
		btn_hai_ba.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(23);
			}
				
			});
		
		btn_hai_bon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(24);
			}
				
			});
		
		btn_hai_lam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click_con(25);
			}
				
			});

		

	}
	
	
	///// click vao tung nut con
	public void speaking_english_lession_click_con(int _n){
		// For n from 1 to 25, opens ListConversation with section n: "so_menu" set to n, heading
		// tieu_de_n, and lists con_mang_id_n and con_mang_title_n. For example, btn_hai_lam gives
		// n = 25, sending heading "XXV. Voting" and the section 25 lists. Any other n does
		// nothing.
		switch (_n) {
		case 1:
			// Every case builds a fresh Intent, so no extras carry over from an earlier launch.
			Intent intent_01 = new Intent(this, ListConversation.class);
			int _j_01 = 1;
			intent_01.putExtra("so_menu", _j_01);
			intent_01.putExtra(val_tieu_de, tieu_de_01);
			intent_01.putStringArrayListExtra(val_id, con_mang_id_01);
			intent_01.putStringArrayListExtra(val_title, con_mang_title_01);
			startActivity(intent_01);
			// overridePendingTransition must follow startActivity directly to affect this
			// transition; it slides the new screen in from the left.
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 2:
			Intent intent_02 = new Intent(this, ListConversation.class);
			int _j_02 = 2;
			intent_02.putExtra("so_menu", _j_02);
			intent_02.putExtra(val_tieu_de, tieu_de_02);
			intent_02.putStringArrayListExtra(val_id, con_mang_id_02);
			intent_02.putStringArrayListExtra(val_title, con_mang_title_02);
			startActivity(intent_02);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 3:
			Intent intent_03 = new Intent(this, ListConversation.class);
			int _j_03 = 3;
			intent_03.putExtra("so_menu", _j_03);
			intent_03.putExtra(val_tieu_de, tieu_de_03);
			intent_03.putStringArrayListExtra(val_id, con_mang_id_03);
			intent_03.putStringArrayListExtra(val_title, con_mang_title_03);
			startActivity(intent_03);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 4:
			Intent intent_04 = new Intent(this, ListConversation.class);
			int _j_04 = 4;
			intent_04.putExtra("so_menu", _j_04);
			intent_04.putExtra(val_tieu_de, tieu_de_04);
			intent_04.putStringArrayListExtra(val_id, con_mang_id_04);
			intent_04.putStringArrayListExtra(val_title, con_mang_title_04);
			startActivity(intent_04);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 5:
			Intent intent_05 = new Intent(this, ListConversation.class);
			int _j_05 = 5;
			intent_05.putExtra("so_menu", _j_05);
			intent_05.putExtra(val_tieu_de, tieu_de_05);
			intent_05.putStringArrayListExtra(val_id, con_mang_id_05);
			intent_05.putStringArrayListExtra(val_title, con_mang_title_05);
			startActivity(intent_05);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 6:
			Intent intent_06 = new Intent(this, ListConversation.class);
			int _j_06 = 6;
			intent_06.putExtra("so_menu",_j_06);
			intent_06.putExtra(val_tieu_de, tieu_de_06);
			intent_06.putStringArrayListExtra(val_id, con_mang_id_06);
			intent_06.putStringArrayListExtra(val_title, con_mang_title_06);
			startActivity(intent_06);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 7:
			Intent intent_07 = new Intent(this, ListConversation.class);
			int _j_07 = 7;
			intent_07.putExtra("so_menu", _j_07);
			intent_07.putExtra(val_tieu_de, tieu_de_07);
			intent_07.putStringArrayListExtra(val_id, con_mang_id_07);
			intent_07.putStringArrayListExtra(val_title, con_mang_title_07);
			startActivity(intent_07);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 8:
			Intent intent_08 = new Intent(this, ListConversation.class);
			int _j_08 = 8;
			intent_08.putExtra("so_menu", _j_08);
			intent_08.putExtra(val_tieu_de, tieu_de_08);
			intent_08.putStringArrayListExtra(val_id, con_mang_id_08);
			intent_08.putStringArrayListExtra(val_title, con_mang_title_08);
			startActivity(intent_08);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 9:
			Intent intent_09 = new Intent(this, ListConversation.class);
			int _j_09 = 9;
			intent_09.putExtra("so_menu", _j_09);
			intent_09.putExtra(val_tieu_de, tieu_de_09);
			intent_09.putStringArrayListExtra(val_id, con_mang_id_09);
			intent_09.putStringArrayListExtra(val_title, con_mang_title_09);
			startActivity(intent_09);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 10:
			Intent intent_10= new Intent(this, ListConversation.class);
			int _j_10= 10;
			intent_10.putExtra("so_menu",_j_10);
			intent_10.putExtra(val_tieu_de, tieu_de_10);
			intent_10.putStringArrayListExtra(val_id, con_mang_id_10);
			intent_10.putStringArrayListExtra(val_title, con_mang_title_10);
			startActivity(intent_10);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 11:
			Intent intent_11= new Intent(this, ListConversation.class);
			int _j_11= 11;
			intent_11.putExtra("so_menu",_j_11);
			intent_11.putExtra(val_tieu_de, tieu_de_11);
			intent_11.putStringArrayListExtra(val_id, con_mang_id_11);
			intent_11.putStringArrayListExtra(val_title, con_mang_title_11);
			startActivity(intent_11);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 12:
			Intent intent_12= new Intent(this, ListConversation.class);
			int _j_12= 12;
			intent_12.putExtra("so_menu",_j_12);
			intent_12.putExtra(val_tieu_de, tieu_de_12);
			intent_12.putStringArrayListExtra(val_id, con_mang_id_12);
			intent_12.putStringArrayListExtra(val_title, con_mang_title_12);
			startActivity(intent_12);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 13:
			Intent intent_13= new Intent(this, ListConversation.class);
			int _j_13= 13;
			intent_13.putExtra("so_menu",_j_13);
			intent_13.putExtra(val_tieu_de, tieu_de_13);
			intent_13.putStringArrayListExtra(val_id, con_mang_id_13);
			intent_13.putStringArrayListExtra(val_title, con_mang_title_13);
			startActivity(intent_13);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 14:
			Intent intent_14= new Intent(this, ListConversation.class);
			int _j_14= 14;
			intent_14.putExtra("so_menu",_j_14);
			intent_14.putExtra(val_tieu_de, tieu_de_14);
			intent_14.putStringArrayListExtra(val_id, con_mang_id_14);
			intent_14.putStringArrayListExtra(val_title, con_mang_title_14);
			startActivity(intent_14);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 15:
			Intent intent_15= new Intent(this, ListConversation.class);
			int _j_15= 15;
			intent_15.putExtra("so_menu",_j_15);
			intent_15.putExtra(val_tieu_de, tieu_de_15);
			intent_15.putStringArrayListExtra(val_id, con_mang_id_15);
			intent_15.putStringArrayListExtra(val_title, con_mang_title_15);
			startActivity(intent_15);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 16:
			Intent intent_16= new Intent(this, ListConversation.class);
			int _j_16= 16;
			intent_16.putExtra("so_menu",_j_16);
			intent_16.putExtra(val_tieu_de, tieu_de_16);
			intent_16.putStringArrayListExtra(val_id, con_mang_id_16);
			intent_16.putStringArrayListExtra(val_title, con_mang_title_16);
			startActivity(intent_16);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 17:
			Intent intent_17= new Intent(this, ListConversation.class);
			int _j_17= 17;
			intent_17.putExtra("so_menu",_j_17);
			intent_17.putExtra(val_tieu_de, tieu_de_17);
			intent_17.putStringArrayListExtra(val_id, con_mang_id_17);
			intent_17.putStringArrayListExtra(val_title, con_mang_title_17);
			startActivity(intent_17);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 18:
			Intent intent_18= new Intent(this, ListConversation.class);
			int _j_18= 18;
			intent_18.putExtra("so_menu",_j_18);
			intent_18.putExtra(val_tieu_de, tieu_de_18);
			intent_18.putStringArrayListExtra(val_id, con_mang_id_18);
			intent_18.putStringArrayListExtra(val_title, con_mang_title_18);
			startActivity(intent_18);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 19:
			Intent intent_19= new Intent(this, ListConversation.class);
			int _j_19= 19;
			intent_19.putExtra("so_menu",_j_19);
			intent_19.putExtra(val_tieu_de, tieu_de_19);
			intent_19.putStringArrayListExtra(val_id, con_mang_id_19);
			intent_19.putStringArrayListExtra(val_title, con_mang_title_19);
			startActivity(intent_19);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 20:
			Intent intent_20= new Intent(this, ListConversation.class);
			int _j_20= 20;
			intent_20.putExtra("so_menu",_j_20);
			intent_20.putExtra(val_tieu_de, tieu_de_20);
			intent_20.putStringArrayListExtra(val_id, con_mang_id_20);
			intent_20.putStringArrayListExtra(val_title, con_mang_title_20);
			startActivity(intent_20);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 21:
			Intent intent_21= new Intent(this, ListConversation.class);
			int _j_21= 21;
			intent_21.putExtra("so_menu",_j_21);
			intent_21.putExtra(val_tieu_de, tieu_de_21);
			intent_21.putStringArrayListExtra(val_id, con_mang_id_21);
			intent_21.putStringArrayListExtra(val_title, con_mang_title_21);
			startActivity(intent_21);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 22:
			Intent intent_22= new Intent(this, ListConversation.class);
			int _j_22= 22;
			intent_22.putExtra("so_menu",_j_22);
			intent_22.putExtra(val_tieu_de, tieu_de_22);
			intent_22.putStringArrayListExtra(val_id, con_mang_id_22);
			intent_22.putStringArrayListExtra(val_title, con_mang_title_22);
			startActivity(intent_22);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 23:
			Intent intent_23= new Intent(this, ListConversation.class);
			int _j_23= 23;
			intent_23.putExtra("so_menu",_j_23);
			intent_23.putExtra(val_tieu_de, tieu_de_23);
			intent_23.putStringArrayListExtra(val_id, con_mang_id_23);
			intent_23.putStringArrayListExtra(val_title, con_mang_title_23);
			startActivity(intent_23);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 24:
			Intent intent_24= new Intent(this, ListConversation.class);
			int _j_24= 24;
			intent_24.putExtra("so_menu",_j_24);
			intent_24.putExtra(val_tieu_de, tieu_de_24);
			intent_24.putStringArrayListExtra(val_id, con_mang_id_24);
			intent_24.putStringArrayListExtra(val_title, con_mang_title_24);
			startActivity(intent_24);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		// Case 25 has no break and falls into default, which only breaks, so it ends the same way
		// as the other cases.
		case 25:
			Intent intent_25= new Intent(this, ListConversation.class);
			int _j_25= 25;
			intent_25.putExtra("so_menu",_j_25);
			intent_25.putExtra(val_tieu_de, tieu_de_25);
			intent_25.putStringArrayListExtra(val_id, con_mang_id_25);
			intent_25.putStringArrayListExtra(val_title, con_mang_title_25);
			startActivity(intent_25);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		default:
			break;
		}
	}
	
	
	//// phan tao data cho phan daily conversation
	public void get_data(){
        // db_short was closed at the end of onCreate's reads, so it is created (if needed) and
        // opened again here; failures end the app the same way as in onCreate.
        try {
            db_short.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
 
        try {
            db_short.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // onCreate has already filled the lists of 17, 19, 21, 23 and 25: fill them anew
        con_mang_title_17.clear();
        con_mang_id_17.clear();
        con_mang_title_19.clear();
        con_mang_id_19.clear();
        con_mang_title_21.clear();
        con_mang_id_21.clear();
        con_mang_title_23.clear();
        con_mang_id_23.clear();
        con_mang_title_25.clear();
        con_mang_id_25.clear();
        ///// tao mang data cho phan daily conversation
        // phan 01
        ArrayList<Short_Conversation> list_short = new ArrayList<Short_Conversation>();
        // Each section is read with the same first argument and its own loai_con string; the
        // heading is set before the loop, so an empty result still gives the section a heading and
        // two empty lists.
        list_short = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con1);
        tieu_de_01 = loai_con1;
        for (int i = 0; i < list_short.size(); i++) {
        	Short_Conversation short_c = list_short.get(i);
        	con_mang_title_01.add(short_c.getTitle());
        	con_mang_id_01.add(short_c.getRow_id());
		}
        
        ArrayList<Short_Conversation> list_short_con2 = new ArrayList<Short_Conversation>();
        list_short_con2 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con2);
        tieu_de_02 = loai_con2;
        for (int i = 0; i < list_short_con2.size(); i++) {
        	Short_Conversation short_c = list_short_con2.get(i);
        	con_mang_title_02.add(short_c.getTitle());
        	con_mang_id_02.add(short_c.getRow_id());
		}
     ArrayList<Short_Conversation> list_short_con3 = new ArrayList<Short_Conversation>();
        
     list_short_con3 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con3);
     tieu_de_03 = loai_con3;
        for (int i = 0; i < list_short_con3.size(); i++) {
        	Short_Conversation short_c = list_short_con3.get(i);
        	con_mang_title_03.add(short_c.getTitle());
        	con_mang_id_03.add(short_c.getRow_id());
		}
     //// 04
     ArrayList<Short_Conversation> list_short_con4 = new ArrayList<Short_Conversation>();
     list_short_con4 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con4);
     tieu_de_04 = loai_con4;
     for (int i = 0; i < list_short_con4.size(); i++) {
     	Short_Conversation short_c = list_short_con4.get(i);
     	con_mang_title_04.add(short_c.getTitle());
     	con_mang_id_04.add(short_c.getRow_id());
		}
     //// 05
     ArrayList<Short_Conversation> list_short_con5 = new ArrayList<Short_Conversation>();
     list_short_con5 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con5);
     tieu_de_05 = loai_con5;
     for (int i = 0; i < list_short_con5.size(); i++) {
     	Short_Conversation short_c = list_short_con5.get(i);
     	con_mang_title_05.add(short_c.getTitle());
     	con_mang_id_05.add(short_c.getRow_id());
		}
     //// 06
     ArrayList<Short_Conversation> list_short_con6 = new ArrayList<Short_Conversation>();
     list_short_con6 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con6);
     tieu_de_06 = loai_con6;
     for (int i = 0; i < list_short_con6.size(); i++) {
     	Short_Conversation short_c = list_short_con6.get(i);
     	con_mang_title_06.add(short_c.getTitle());
     	con_mang_id_06.add(short_c.getRow_id());
		}
     //// 07
     ArrayList<Short_Conversation> list_short_con7 = new ArrayList<Short_Conversation>();
     list_short_con7 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con7);
     tieu_de_07 = loai_con7;
     for (int i = 0; i < list_short_con7.size(); i++) {
     	Short_Conversation short_c = list_short_con7.get(i);
     	con_mang_title_07.add(short_c.getTitle());
     	con_mang_id_07.add(short_c.getRow_id());
		}
     //// 08
     ArrayList<Short_Conversation> list_short_con8 = new ArrayList<Short_Conversation>();
     list_short_con8 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con8);
     tieu_de_08 = loai_con8;
     for (int i = 0; i < list_short_con8.size(); i++) {
     	Short_Conversation short_c = list_short_con8.get(i);
     	con_mang_title_08.add(short_c.getTitle());
     	con_mang_id_08.add(short_c.getRow_id());
		}
     ////// 09
     ArrayList<Short_Conversation> list_short_con9 = new ArrayList<Short_Conversation>();
     list_short_con9 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con9);
     tieu_de_09 = loai_con9;
     for (int i = 0; i < list_short_con9.size(); i++) {
     	Short_Conversation short_c = list_short_con9.get(i);
     	con_mang_title_09.add(short_c.getTitle());
     	con_mang_id_09.add(short_c.getRow_id());
		}
     //// 10
     ArrayList<Short_Conversation> list_short_con10 = new ArrayList<Short_Conversation>();
     list_short_con10 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con10);
     tieu_de_10 = loai_con10;
     for (int i = 0; i < list_short_con10.size(); i++) {
     	Short_Conversation short_c = list_short_con10.get(i);
     	con_mang_title_10.add(short_c.getTitle());
     	con_mang_id_10.add(short_c.getRow_id());
		}
     //// 11
     ArrayList<Short_Conversation> list_short_con11 = new ArrayList<Short_Conversation>();
     list_short_con11 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con11);
     tieu_de_11 = loai_con11;
     for (int i = 0; i < list_short_con11.size(); i++) {
     	Short_Conversation short_c = list_short_con11.get(i);
     	con_mang_title_11.add(short_c.getTitle());
     	con_mang_id_11.add(short_c.getRow_id());
		}
     ///// 12
     ArrayList<Short_Conversation> list_short_con12 = new ArrayList<Short_Conversation>();
     list_short_con12 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con12);
     tieu_de_12 = loai_con12;
     for (int i = 0; i < list_short_con12.size(); i++) {
     	Short_Conversation short_c = list_short_con12.get(i);
     	con_mang_title_12.add(short_c.getTitle());
     	con_mang_id_12.add(short_c.getRow_id());
		}
     ////// 13
     ArrayList<Short_Conversation> list_short_con13 = new ArrayList<Short_Conversation>();
     list_short_con13 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con13);
     tieu_de_13 = loai_con13;
     for (int i = 0; i < list_short_con13.size(); i++) {
     	Short_Conversation short_c = list_short_con13.get(i);
     	con_mang_title_13.add(short_c.getTitle());
     	con_mang_id_13.add(short_c.getRow_id());
		}
     ///// 14
    ArrayList<Short_Conversation> list_short_con14 = new ArrayList<Short_Conversation>();
     list_short_con14= db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con14);
     tieu_de_14 = loai_con14;
     for (int i = 0; i < list_short_con14.size(); i++) {
     	Short_Conversation short_c = list_short_con14.get(i);
     	con_mang_title_14.add(short_c.getTitle());
     	con_mang_id_14.add(short_c.getRow_id());
		}
     /// 15
     ArrayList<Short_Conversation> list_short_con15 = new ArrayList<Short_Conversation>();
     list_short_con15 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con15);
     tieu_de_15 = loai_con15;
     for (int i = 0; i < list_short_con15.size(); i++) {
     	Short_Conversation short_c = list_short_con15.get(i);
     	con_mang_title_15.add(short_c.getTitle());
     	con_mang_id_15.add(short_c.getRow_id());
		}
     //// 16
     ArrayList<Short_Conversation> list_short_con16 = new ArrayList<Short_Conversation>();
     list_short_con16 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con16);
     tieu_de_16 = loai_con16;
     for (int i = 0; i < list_short_con16.size(); i++) {
     	Short_Conversation short_c = list_short_con16.get(i);
     	con_mang_title_16.add(short_c.getTitle());
     	con_mang_id_16.add(short_c.getRow_id());
		}
     //// 17
     ArrayList<Short_Conversation> list_short_con17 = new ArrayList<Short_Conversation>();
     list_short_con17 = db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con17);
     tieu_de_17 = loai_con17;
     for (int i = 0; i < list_short_con17.size(); i++) {
     	Short_Conversation short_c = list_short_con17.get(i);
     	con_mang_title_17.add(short_c.getTitle());
     	con_mang_id_17.add(short_c.getRow_id());
		}
     ///// 18
     ArrayList<Short_Conversation> list_short_con18 = new ArrayList<Short_Conversation>();
     list_short_con18= db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con18);
     tieu_de_18 = loai_con18;
     for (int i = 0; i < list_short_con18.size(); i++) {
     	Short_Conversation short_c = list_short_con18.get(i);
     	con_mang_title_18.add(short_c.getTitle());
     	con_mang_id_18.add(short_c.getRow_id());
		}
     //// 19
     ArrayList<Short_Conversation> list_short_con19 = new ArrayList<Short_Conversation>();
     list_short_con19= db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con19);
     tieu_de_19 = loai_con19;
     for (int i = 0; i < list_short_con19.size(); i++) {
     	Short_Conversation short_c = list_short_con19.get(i);
     	con_mang_title_19.add(short_c.getTitle());
     	con_mang_id_19.add(short_c.getRow_id());
		}
     ///// 20
     ArrayList<Short_Conversation> list_short_con20 = new ArrayList<Short_Conversation>();
     list_short_con20= db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con20);
     tieu_de_20 = loai_con20;
     for (int i = 0; i < list_short_con20.size(); i++) {
     	Short_Conversation short_c = list_short_con20.get(i);
     	con_mang_title_20.add(short_c.getTitle());
     	con_mang_id_20.add(short_c.getRow_id());
		}
     ///// 21
     ArrayList<Short_Conversation> list_short_con21 = new ArrayList<Short_Conversation>();
     list_short_con21= db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con21);
     tieu_de_21 = loai_con21;
     for (int i = 0; i < list_short_con21.size(); i++) {
     	Short_Conversation short_c = list_short_con21.get(i);
     	con_mang_title_21.add(short_c.getTitle());
     	con_mang_id_21.add(short_c.getRow_id());
		}
     ///////// 22
     ArrayList<Short_Conversation> list_short_con22 = new ArrayList<Short_Conversation>();
     list_short_con22= db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con22);
     tieu_de_22 = loai_con22;
     for (int i = 0; i < list_short_con22.size(); i++) {
     	Short_Conversation short_c = list_short_con22.get(i);
     	con_mang_title_22.add(short_c.getTitle());
     	con_mang_id_22.add(short_c.getRow_id());
		}
     ///// 23
     ArrayList<Short_Conversation> list_short_con23 = new ArrayList<Short_Conversation>();
     list_short_con23= db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con23);
     tieu_de_23 = loai_con23;
     for (int i = 0; i < list_short_con23.size(); i++) {
     	Short_Conversation short_c = list_short_con23.get(i);
     	con_mang_title_23.add(short_c.getTitle());
     	con_mang_id_23.add(short_c.getRow_id());
		}
    
     /////// 24
     ArrayList<Short_Conversation> list_short_con24 = new ArrayList<Short_Conversation>();
     list_short_con24= db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con24);
     tieu_de_24 = loai_con24;
     for (int i = 0; i < list_short_con24.size(); i++) {
     	Short_Conversation short_c = list_short_con24.get(i);
     	con_mang_title_24.add(short_c.getTitle());
     	con_mang_id_24.add(short_c.getRow_id());
		}
     ////// 25
     ArrayList<Short_Conversation> list_short_con25 = new ArrayList<Short_Conversation>();
     list_short_con25= db_short.get_list_short_conversation_tow("intermedicate_listen",loai_con25);
     tieu_de_25 = loai_con25;
     for (int i = 0; i < list_short_con25.size(); i++) {
     	Short_Conversation short_c = list_short_con25.get(i);
     	con_mang_title_25.add(short_c.getTitle());
     	con_mang_id_25.add(short_c.getRow_id());
		}
     // Closes db_short after all 25 sections are read; every list is filled by then, so later
     // clicks need no database access.
     db_short.close();
	}
	/**
	 * Returning true lets the inflated menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	/**
	 * Dispatches a menu code to its screen through four switches in a row. Case labels are
	 * distinct across the switches, so a code starts at most one activity; a code with no case
	 * does nothing. For example, code 22 passes the first switch, matches case 22 in the second
	 * and opens Listen_Fragment.
	 */
	public void speaking_english_lession_click(int i) {
		// Calling equals on the literal makes a null status_app count as "not 1" instead of
		// throwing, so it also leads to the update dialog.
		if ("1".equals(status_app)){

	    switch (i) {
		case 0:
			// Code 0 sends section 25 under a fixed heading and so_menu 2; codes 1 to 3 below send
			// sections 23, 21 and 19 without any so_menu extra.
			Intent intent_03 = new Intent(this, ListConversation.class);
			intent_03.putExtra("so_menu", 2);
			intent_03.putExtra(val_tieu_de, "Short Conversation 4");
			intent_03.putStringArrayListExtra(val_id, con_mang_id_25);
			intent_03.putStringArrayListExtra(val_title, con_mang_title_25);
			startActivity(intent_03);

			break;
		case 1:
			Intent intent_04 = new Intent(this, ListConversation.class);
			intent_04.putExtra(val_tieu_de, "Short Conversation 5");
			intent_04.putStringArrayListExtra(val_id, con_mang_id_23);
			intent_04.putStringArrayListExtra(val_title, con_mang_title_23);
			startActivity(intent_04);

			break;
			
		case 2:
			Intent intent_07 = new Intent(this, ListConversation.class);
			intent_07.putExtra(val_tieu_de, "Short Conversation 6");
			intent_07.putStringArrayListExtra(val_id, con_mang_id_21);
			intent_07.putStringArrayListExtra(val_title, con_mang_title_21);
			startActivity(intent_07);

			break;
			
		case 3:
			Intent intent_05 = new Intent(this, ListConversation.class);
			intent_05.putExtra(val_tieu_de, "Short Conversation 7");
			intent_05.putStringArrayListExtra(val_id, con_mang_id_19);
			intent_05.putStringArrayListExtra(val_title, con_mang_title_19);
			startActivity(intent_05);

            break;
		case 4:
			
		    	// Code 4 opens HelloJni without extras.
		    	Intent intent = new Intent(this, HelloJni.class);
				startActivity(intent);
		
			break;
		case 5:
	
			
				// Code 5 asks for exit confirmation instead of opening a screen.
				show_back();
			
			break;
			
		case 6:
			// Code 6 sends short conversation lists 01 to 04 to
			// Short_Conversation_English_Fragment.
			Intent intent_02 = new Intent(this,
					Short_Conversation_English_Fragment.class);
			/// add so dating
			intent_02.putStringArrayListExtra(val_mang_id_short_conversation_01, mang_id_short_conversation_01);
			intent_02.putStringArrayListExtra(val_mang_title_short_conversation_01, mang_title_short_conversation_01);
			/// add 2 restaurant
			intent_02.putStringArrayListExtra(val_mang_id_short_conversation_02, mang_id_short_conversation_02);
			intent_02.putStringArrayListExtra(val_mang_title_short_conversation_02, mang_title_short_conversation_02);
			//// add 3 sport
			intent_02.putStringArrayListExtra(val_mang_id_short_conversation_03, mang_id_short_conversation_03);
			intent_02.putStringArrayListExtra(val_mang_title_short_conversation_03, mang_title_short_conversation_03);
			////// add 4 safety
			intent_02.putStringArrayListExtra(val_mang_id_short_conversation_04, mang_id_short_conversation_04);
			intent_02.putStringArrayListExtra(val_mang_title_short_conversation_04, mang_title_short_conversation_04);
			startActivity(intent_02);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 7:
			// Code 7 sends lists 05 to 08 to Short_Conversation_English_Fragment_Hai.
			Intent intent_08 = new Intent(this,
					Short_Conversation_English_Fragment_Hai.class);
			/// add so 5 travel
			intent_08.putStringArrayListExtra(val_mang_id_short_conversation_05, mang_id_short_conversation_05);
			intent_08.putStringArrayListExtra(val_mang_title_short_conversation_05, mang_title_short_conversation_05);
			/// add 6 jobs
			intent_08.putStringArrayListExtra(val_mang_id_short_conversation_06, mang_id_short_conversation_06);
			intent_08.putStringArrayListExtra(val_mang_title_short_conversation_06, mang_title_short_conversation_06);
			////// add 7 food
			intent_08.putStringArrayListExtra(val_mang_id_short_conversation_07, mang_id_short_conversation_07);
			intent_08.putStringArrayListExtra(val_mang_title_short_conversation_07, mang_title_short_conversation_07);
			//// add 8 shopping
			intent_08.putStringArrayListExtra(val_mang_id_short_conversation_08, mang_id_short_conversation_08);
			intent_08.putStringArrayListExtra(val_mang_title_short_conversation_08, mang_title_short_conversation_08);
			startActivity(intent_08);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		
		case 8:
			// Code 8 sends the housing, election, health and entertainment lists to
			// Short_Conversation_English_Fragment_Ba.
			Intent intent_09 = new Intent(this,
				Short_Conversation_English_Fragment_Ba.class);
			/// add 9 housing
			intent_09.putStringArrayListExtra(val_mang_id_short_conversation_05, mang_id_short_conversation_09);
			intent_09.putStringArrayListExtra(val_mang_title_short_conversation_05, mang_title_short_conversation_09);
			/// add 10 vote
			intent_09.putStringArrayListExtra(val_mang_id_short_conversation_10, mang_id_short_conversation_10);
			intent_09.putStringArrayListExtra(val_mang_title_short_conversation_10, mang_title_short_conversation_10);
			////// add 11 health
			intent_09.putStringArrayListExtra(val_mang_id_short_conversation_11, mang_id_short_conversation_11);
			intent_09.putStringArrayListExtra(val_mang_title_short_conversation_11, mang_title_short_conversation_11);
			//// add 12 entertainment
			intent_09.putStringArrayListExtra(val_mang_id_short_conversation_12, mang_id_short_conversation_12);
			intent_09.putStringArrayListExtra(val_mang_title_short_conversation_12, mang_title_short_conversation_12);
			startActivity(intent_09);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		case 9:
			// Code 9 sends the story lists loaded with tag "s".
			Intent intent_10 = new Intent(this,
					Story_English_Fragment.class);
			intent_10.putStringArrayListExtra(val_mang_id_story, mang_id_story);
			intent_10.putStringArrayListExtra(val_mang_title_story, mang_title_story);
			startActivity(intent_10);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		
		default:
			
			break;
		}
		
		// Second dispatch, for codes 21 and 22.
		switch (i) {
		case 21:
		    	Intent intent = new Intent(this, Story_Detail.class);
				startActivity(intent);
			break;
		case 22:
			// Listen ids are Integer lists, so they go through putIntegerArrayListExtra and must
			// be read back as Integer lists.
			Intent intent_01= new Intent(this,Listen_Fragment.class);
			intent_01.putIntegerArrayListExtra(val_mang_id_lis_01, mang_id_lis_01);
			intent_01.putStringArrayListExtra(val_mang_title_lis_01, mang_title_lis_01);
			intent_01.putIntegerArrayListExtra(val_mang_id_lis_02, mang_id_lis_02);
			intent_01.putStringArrayListExtra(val_mang_title_lis_02, mang_title_lis_02);
			intent_01.putIntegerArrayListExtra(val_mang_id_lis_03, mang_id_lis_03);
			intent_01.putStringArrayListExtra(val_mang_title_lis_03, mang_title_lis_03);
			startActivity(intent_01);
			break;
		
			
		}
		
		
		
		
		
		// Third dispatch, for code 33, which sends the pronunciation lists from db_speak category
		// 6.
		switch (i) {
		case 33:
			Intent intent_11 = new Intent(this,
					Pronun_English_Fragment.class);
			intent_11.putIntegerArrayListExtra(val_mang_id_pro_03, mang_id_pro_03);
			intent_11.putStringArrayListExtra(val_mang_title_pro_03, mang_title_pro_03);
			startActivity(intent_11);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		    
		
		default:
			
			
		}
		//// phan speaking
        switch (i) {
		// Code 34 sends speaking pairs 1 to 3 with no slide transition, unlike most other
		// launches.
		case 34:
			Intent intent_12 = new Intent(this,
					Speaking_English_Fragment.class);
			////// tong hop mang
			intent_12.putIntegerArrayListExtra(speak_val_mang_id_01, speak_mang_id_01);
			intent_12.putStringArrayListExtra(speak_val_mang_title_01, speak_mang_title_01);
			intent_12.putIntegerArrayListExtra(speak_val_mang_id_02, speak_mang_id_02);
			intent_12.putStringArrayListExtra(speak_val_mang_title_02, speak_mang_title_02);
			intent_12.putIntegerArrayListExtra(speak_val_mang_id_03, speak_mang_id_03);
			intent_12.putStringArrayListExtra(speak_val_mang_title_03, speak_mang_title_03);
	
			startActivity(intent_12);
			break;
		// Code 35 sends speaking pairs 4, 5 and 7 to Extra_English_Fragment.
		case 35:
			Intent intent_13 = new Intent(this,
					Extra_English_Fragment.class);
			////// tong hop mang
			intent_13.putIntegerArrayListExtra(speak_val_mang_id_04, speak_mang_id_04);
			intent_13.putStringArrayListExtra(speak_val_mang_title_04, speak_mang_title_04);
			intent_13.putIntegerArrayListExtra(speak_val_mang_id_05, speak_mang_id_05);
			intent_13.putStringArrayListExtra(speak_val_mang_title_05, speak_mang_title_05);
			//// add mang phan 7
			intent_13.putIntegerArrayListExtra(speak_val_mang_id_07, speak_mang_id_07);
			intent_13.putStringArrayListExtra(speak_val_mang_title_07, speak_mang_title_07);
			
			startActivity(intent_13);
			break;
			
		// Code 36 sends the trimmed easy reading lists.
		case 36:
			Intent intent_14 = new Intent(this,
					Easy_Reading_English_Fragment.class);
			intent_14.putStringArrayListExtra(val_mang_id_easy_read, mang_id_easy_read);
			intent_14.putStringArrayListExtra(val_mang_title_easy_read, mang_title_easy_read);
			startActivity(intent_14);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		default:
			
			
		}
		} else {
			// Reached whenever status_app is not "1", for every code including those that match no
			// case.
			dialog_replace();
		}

	}
	
	/**
	 * Back is consumed by returning true, so the activity does not close directly and shows the
	 * rating dialog instead; every other key goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	
	    	show_dia_quangcao();
	    	return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Yes calls exit, which finishes the activity; No only closes the dialog, as AlertDialog
	 * buttons dismiss it on click.
	 */
	public void show_back() {
		new AlertDialog.Builder(this)
				.setTitle("Exit Application")
				.setMessage("Do you want to exit ?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								MainActivity.this.exit();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
							}
						})
				.setIcon(android.R.drawable.ic_dialog_alert).show();

	}
	
	
	
	
	
	
	/**
	 * Opens the store page of a fixed package id with the same store app then web page fallback.
	 */
	public void show_app() {
		final String appPackageName = "studyenglishvn.com.classicaudiobooks";
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appPackageName)));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}
		

		
	}

	/**
	 * Closes this activity only; other activities in the task are left as they are.
	 */
	public void exit() {
		finish();
		
	}

	/**
	 * Same as exit: both only call finish.
	 */
	public void exit_no_ad() {
		finish();
		
	}

	/**
	 * Custom exit dialog. Yes opens this app's store page and keeps the activity; No closes the
	 * dialog and finishes. Because the dialog is cancelable, the back key dismisses it without
	 * exiting.
	 */
	public void show_dia_quangcao() {
		final Dialog dialog = new Dialog(this);

		// requestWindowFeature must come before setContentView, or the framework throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog);

		RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
		// The bar is preset to 5 and its value is never read; the Yes button alone decides what
		// happens.
		ratingBar.setRating(5);
		Button dialogButton = (Button) dialog.findViewById(R.id.btn_yes);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The store page opens first and the dialog is dismissed after; the activity stays
				// under the store screen.
				show_rate();
				dialog.dismiss();
			}
		});

		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
		btn_no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// Dismissed before finishing, so the dialog is not left attached to an activity
				// that is closing.
				dialog.dismiss();
				exit();
				
			}
		});

		dialog.show();
	}

	/**
	 * Uses this app's own package id from the context, so the link follows the installed package
	 * without a hard-coded id.
	 */
	public void show_rate() {
		String appPackageName = getApplicationContext().getPackageName();
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appPackageName)));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}
		
	}
	
	/**
	 * Prompt shown when status_app is not "1". Yes opens the package in link_app_replace through
	 * the same store app then web page fallback; No only closes the dialog.
	 */
	public void dialog_replace() {
		new AlertDialog.Builder(this)
				.setTitle("Update this app")
				.setMessage("Please update this app !")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
								// Read when Yes is pressed, so it holds whatever onPostExecute
								// last stored.
								final String appPackageName = link_app_replace;
								try {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri
											.parse("market://details?id=" + appPackageName)));
								} catch (android.content.ActivityNotFoundException anfe) {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri
											.parse("http://play.google.com/store/apps/details?id="
													+ appPackageName)));
								}
								
								
								
								
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								
								
								
							}
						})
				.setIcon(android.R.drawable.ic_dialog_alert).show();
	}
	
	
	 ////// json read data
    class DownloadFileJson extends AsyncTask<String, String, String> {
    	/**
    	 * Nothing needs to happen before the background work; the override only calls the base
    	 * method.
    	 */
    	@Override
        protected void onPreExecute() {
            super.onPreExecute();
          
            
        }

        /**
         * Runs on a worker thread and touches no views; it only fills pra, Global and the two
         * switch strings, which onPostExecute then applies on the UI thread.
         */
        @Override
        protected String doInBackground(String... f_url) {
        	// f_url[0] is the app name passed to execute in onCreate, placed as the app query
        	// parameter.
        	String url = "https://www.app-config.example/json/?app=" + f_url[0] + "&p=YOUR_KEY_HERE";
		       
		        ServiceHandler sh = new ServiceHandler();
		        // A null response means no data came back; the else branch below logs it and
		        // leaves every setting at its previous value.
		        String jsonStr = sh.makeServiceCall(url, ServiceHandler.GET);
		        Log.d("Response: ", "> " + jsonStr);
		        if (jsonStr != null) {
		            try {
		                // Fields are read in a fixed order and any missing key throws
		                // JSONException. Everything read before that key is kept and everything
		                // after it keeps its old value; for example, a missing "status_app" still
		                // sets the version, title and ad link but leaves the replace link and both
		                // switches unchanged.
		                JSONObject jsonObj = new JSONObject(jsonStr);
		                JSONObject data = jsonObj.getJSONObject("data");
		                
		                pra.setVersion(data.getString("version"));
		                pra.setTitle_app_quang_cao_1(data.getString("title_app_quang_cao_1"));
		                pra.setLink_app_quang_cao_1(data.getString("link_app_quang_cao_1"));
		                pra.setStatus_app(data.getString("status_app"));
		                pra.setLink_app_replace(data.getString("link_app_replace"));
		                // Stored in the shared Global object for other screens; this activity does
		                // not read it back.
		                global.setRemove_face(data.getString("remove_face"));
		                an_listening = data.getString("an_listening");
		                an_quangcao = data.getString("an_quangcao");
		            } catch (JSONException e) {
		                e.printStackTrace();
		            }
		           
		        } else {
		            Log.e("ServiceHandler", "Couldn't get any data from the url");
		        }
        
           
           
           
            
            
            // The result is always null; onPostExecute ignores its argument and reads the shared
            // fields instead.
            return null;
        }

       
        /**
         * No progress is published, so this does nothing.
         */
        protected void onProgressUpdate(String... progress) {
           
        }

        /**
         * Runs on the UI thread after doInBackground. The statements run in order inside one try,
         * so an exception at any of them skips the rest silently and leaves status_app and both
         * buttons as they were.
         */
        @Override
        protected void onPostExecute(String file_url) {
        	
        	 
        	
        	try {
        		// Removes the store details-page prefix so only the package id after it remains;
        		// the click handlers later rebuild both the store app and web page links from that
        		// id.
        		pakage_quang_cao = pra.getLink_app_quang_cao_1().replace("https://play.google.com/store/apps/details?id=", "");
        		link_app_replace =pra.getLink_app_replace().replace("https://play.google.com/store/apps/details?id=", "");
        		// Takes effect on the next menu click: any value other than "1" then routes coded
        		// clicks to dialog_replace.
        		status_app = pra.getStatus_app();
            	// The courses button shows the title of the app it links to.
            	courses.setText(pra.getTitle_app_quang_cao_1()); 
            	// The listen button is hidden only for "1"; any other value leaves it as set in
            	// onCreate.
            	if ("1".equals(an_listening)) {
            		listenenglish.setVisibility(View.GONE);
    			}
            	// "0" shows the courses button hidden in onCreate; any other value keeps it
            	// hidden.
            	if ("0".equals(an_quangcao)){
            		courses.setVisibility(View.VISIBLE);
            	}else {
        			courses.setVisibility(View.GONE);
        		}
			} catch (Exception e) {
			}
            
        	
        }

    }
    
 // ham request quyen

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
       
        // Only request code 7 is handled; results for any other code are ignored.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
               
                // Results come in the order requested, storage at index 0 and audio at index 1.
                // Both must be granted; a cancelled request gives empty arrays, whose length is
                // not 2, so it is treated as a denial too.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                		&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                	Log.d("quyen","da cap quyen");
                } else { //// ket qua tra ve quyen
                	Log.d("quyen","tu choi");
                	show_dialog_not_allow();

                }
        }
    }
    /**
     * Informational only: it tells the user downloads and audio won't work and does not request
     * the permissions again.
     */
    public void show_dialog_not_allow() {
		new AlertDialog.Builder(this)
				.setTitle("Permissions denied !")
				.setMessage("You can't download or listen to audios")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							// The button only closes the dialog; nothing is retried.
							public void onClick(DialogInterface dialog,
									int which) {
								
							}
						})

			
				.setIcon(android.R.drawable.ic_dialog_alert).show();

	}
	

}
