/*
 * Edits one permission record made of a code, a text field, a flag and 190 integer slots, 144 of
 * which are shown as checkboxes. onCreate reads the user, system and permission arrays from the
 * launching Intent, installs a plain or teaching-mode layout and calls initialization, which binds
 * the views and, when the MaterialId extra names a record, loads it through GetMaterialInfo. The
 * shared array permissiontemp carries slot values from the loaded record, from checkbox clicks
 * routed through onClick to onOperation, and into onSubmit. onSubmit resyncs the array from every
 * checkbox, joins it with "{" and posts an add or modify. onDelete posts a removal; both writes
 * ask for confirmation first.
 */
package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_ID;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;

/**
 * One listener serves the menu entries, the two action buttons and every slot checkbox, and all of
 * them arrive in onClick. A new checkbox therefore needs six things to round-trip: a field, a
 * findViewById binding, a setOnClickListener call, and matching blocks in onOperation,
 * GetMaterialInfo and onSubmit. If any of these is left out, that slot is either not shown, not
 * recorded or not sent.
 */
public class manage_03_permission_01 extends ActionBarActivity implements
		View.OnClickListener {

	/**
	 * Built in onCreate before the layout is installed and before initialization can start a
	 * request. Every message box in this class, and the bottom-menu navigation, goes through this
	 * object, so it must exist before any network callback can run.
	 */
	menu menu;
	/**
	 * Passed as the last argument of every menu.onClick_toALL call. It holds the same label that
	 * the ty_manage_menu03 case passes as its second argument.
	 */
	String thisclass = "管理"; 
	/**
	 * Stored in onCreate before initialization runs, because initialization reads the MaterialId
	 * extra from it. The restart after a successful submit builds a new Intent rather than reusing
	 * this one.
	 */
	Intent Intent00;
	/**
	 * Element 4 is sent as CompanyId on load and delete and as t19004 on submit. The array passed
	 * in the Intent therefore needs at least five entries, or building any request throws an index
	 * error.
	 */
	String [] UserInfo;
	/**
	 * Element 1 is the prefix of every request target, with "dsmc" appended directly. The array
	 * therefore needs at least two entries.
	 */
	String [] SystemInfo;
	
	/**
	 * Read from the Intent only to build menu. It is also forwarded unchanged when the screen
	 * reopens itself after a successful submit; this class never reads its contents.
	 */
	int [] permission; 
	/**
	 * One integer per slot, indexed 0 to 189, in the order the slots are joined for the server.
	 * The 144 slots with a checkbox have a field whose name ends in the slot number. The other 46
	 * have no checkbox: 47, 48, 58, 59, 69, 70, 80, 81, 91, 92, 102, 103, 113, 114, 121, 123 to
	 * 125, and 157 to 184. They are written only by GetMaterialInfo or by the zeroing loop in
	 * initialization.
	 */
	public int[] permissiontemp=new int[190];
	
	/**
	 * The _00 button starts onSubmit and the _01 button starts onDelete. Their click listeners are
	 * attached at the end of onCreate, not in initialization. The _01 button is collapsed and
	 * hidden when no record is loaded.
	 */
	Button manage_03_permission_01_00,manage_03_permission_01_01;
	/**
	 * The _02 view shows the record code, and that value decides between add and modify in
	 * onSubmit. The _03 view holds the text sent as t19001.
	 */
	TextView manage_03_permission_01_02,manage_03_permission_01_03;
	/**
	 * The flag sent as t19002. On load it is checked only when field 2 of the record is exactly
	 * the string "true".
	 */
	CheckBox manage_03_permission_01_04;
	/**
	 * The slot checkboxes are declared in numeric order. Each field's numeric suffix is the index
	 * it reads and writes in permissiontemp, so the suffix, the layout id and the array index must
	 * agree.
	 */
	CheckBox manage_03_permission_01_05_00,manage_03_permission_01_05_01,manage_03_permission_01_05_02,manage_03_permission_01_05_03,manage_03_permission_01_05_04;
	CheckBox manage_03_permission_01_05_05,manage_03_permission_01_05_06,manage_03_permission_01_05_07,manage_03_permission_01_05_08,manage_03_permission_01_05_09;
	CheckBox manage_03_permission_01_05_10,manage_03_permission_01_05_11,manage_03_permission_01_05_12,manage_03_permission_01_05_13,manage_03_permission_01_05_14;
	CheckBox manage_03_permission_01_05_15,manage_03_permission_01_05_16,manage_03_permission_01_05_17,manage_03_permission_01_05_18,manage_03_permission_01_05_19;
	CheckBox manage_03_permission_01_05_20,manage_03_permission_01_05_21,manage_03_permission_01_05_22,manage_03_permission_01_05_23,manage_03_permission_01_05_24;
	CheckBox manage_03_permission_01_05_25,manage_03_permission_01_05_26,manage_03_permission_01_05_27,manage_03_permission_01_05_28,manage_03_permission_01_05_29;
	CheckBox manage_03_permission_01_05_30,manage_03_permission_01_05_31,manage_03_permission_01_05_32,manage_03_permission_01_05_33,manage_03_permission_01_05_34;
	CheckBox manage_03_permission_01_05_35,manage_03_permission_01_05_36,manage_03_permission_01_05_37,manage_03_permission_01_05_38,manage_03_permission_01_05_39;
	
	/**
	 * From here on the numbering has gaps. For example, 47 and 48 are absent from this group, so
	 * those slots exist only in permissiontemp.
	 */
	CheckBox manage_03_permission_01_05_40,manage_03_permission_01_05_41,manage_03_permission_01_05_42,manage_03_permission_01_05_43,manage_03_permission_01_05_44;
	CheckBox manage_03_permission_01_05_45,manage_03_permission_01_05_46,manage_03_permission_01_05_49,
			manage_03_permission_01_05_50,manage_03_permission_01_05_51,manage_03_permission_01_05_52,manage_03_permission_01_05_53,manage_03_permission_01_05_54,manage_03_permission_01_05_55;
	/**
	 * Slots 58 and 59 are skipped between 57 and 60, and 69 and 70 between 68 and 71 in the group
	 * below.
	 */
	CheckBox manage_03_permission_01_05_56,manage_03_permission_01_05_57,manage_03_permission_01_05_60,manage_03_permission_01_05_61,manage_03_permission_01_05_62;
	CheckBox manage_03_permission_01_05_63,manage_03_permission_01_05_64,manage_03_permission_01_05_65,manage_03_permission_01_05_66,manage_03_permission_01_05_67;
	CheckBox manage_03_permission_01_05_68,manage_03_permission_01_05_71,manage_03_permission_01_05_72,manage_03_permission_01_05_73,manage_03_permission_01_05_74;
	CheckBox manage_03_permission_01_05_75,manage_03_permission_01_05_76,manage_03_permission_01_05_77,manage_03_permission_01_05_78,manage_03_permission_01_05_79;
	/**
	 * Slots 80 and 81 have no checkbox, and neither do 91 and 92, which fall between 90 and 93 in
	 * the next group.
	 */
	CheckBox manage_03_permission_01_05_82,manage_03_permission_01_05_83,manage_03_permission_01_05_84,manage_03_permission_01_05_85,manage_03_permission_01_05_86;
	CheckBox manage_03_permission_01_05_87,manage_03_permission_01_05_88,manage_03_permission_01_05_89,manage_03_permission_01_05_90,manage_03_permission_01_05_93;
	CheckBox manage_03_permission_01_05_94,manage_03_permission_01_05_95,manage_03_permission_01_05_96,manage_03_permission_01_05_97,manage_03_permission_01_05_98;
	/**
	 * Slots 102 and 103 are skipped between 101 and 104, and 113 and 114 between 112 and 115 in
	 * the groups that follow.
	 */
	CheckBox manage_03_permission_01_05_99,manage_03_permission_01_05_100,manage_03_permission_01_05_101,
			manage_03_permission_01_05_104,manage_03_permission_01_05_105,manage_03_permission_01_05_106,manage_03_permission_01_05_107,manage_03_permission_01_05_108;
	CheckBox manage_03_permission_01_05_109,manage_03_permission_01_05_110,manage_03_permission_01_05_111,manage_03_permission_01_05_112;
	
	CheckBox manage_03_permission_01_05_115,manage_03_permission_01_05_116,manage_03_permission_01_05_117,manage_03_permission_01_05_118;
	/**
	 * Slot 121 and slots 123 to 125 have no checkbox; only 122 sits between 120 and 126.
	 */
	CheckBox manage_03_permission_01_05_119,manage_03_permission_01_05_120,manage_03_permission_01_05_122,manage_03_permission_01_05_126,manage_03_permission_01_05_127;
	CheckBox manage_03_permission_01_05_128,manage_03_permission_01_05_129,manage_03_permission_01_05_130,manage_03_permission_01_05_131,manage_03_permission_01_05_132;
	CheckBox manage_03_permission_01_05_133,manage_03_permission_01_05_134,manage_03_permission_01_05_135,manage_03_permission_01_05_136,manage_03_permission_01_05_137,manage_03_permission_01_05_138;
	CheckBox manage_03_permission_01_05_139,manage_03_permission_01_05_140,manage_03_permission_01_05_141,manage_03_permission_01_05_142,manage_03_permission_01_05_143;
	CheckBox manage_03_permission_01_05_144,manage_03_permission_01_05_145,manage_03_permission_01_05_146,manage_03_permission_01_05_147,manage_03_permission_01_05_148;
	CheckBox manage_03_permission_01_05_149,manage_03_permission_01_05_150,manage_03_permission_01_05_151,manage_03_permission_01_05_152,manage_03_permission_01_05_153;
	/**
	 * The numbering jumps from 156 to 185, so the 28 slots from 157 to 184 are never shown or
	 * edited here.
	 */
	CheckBox manage_03_permission_01_05_154,manage_03_permission_01_05_155,manage_03_permission_01_05_156,manage_03_permission_01_05_185,manage_03_permission_01_05_186;
	CheckBox manage_03_permission_01_05_187,manage_03_permission_01_05_188,manage_03_permission_01_05_189;
	
	/**
	 * Must run after setContentView, because every findViewById reads whichever layout onCreate
	 * installed. In teaching mode the views come from the copy inflated into teachingmode_include.
	 * The method binds the fields and registers this activity as click listener for every slot
	 * checkbox. It then chooses new or edit mode from the MaterialId extra, and last resets
	 * permissiontemp.
	 */
	public void initialization(){
		manage_03_permission_01_00=(Button) findViewById(R.id.manage_03_permission_01_00);
		manage_03_permission_01_01=(Button) findViewById(R.id.manage_03_permission_01_01);
		// The code view is empty or holds the text "null" when no record exists. onSubmit and
		// onDelete both test for those values to tell a new record from a stored one.
		manage_03_permission_01_02=(TextView)findViewById(R.id.manage_03_permission_01_02);//权限编码
		manage_03_permission_01_03=(TextView)findViewById(R.id.manage_03_permission_01_03);
		manage_03_permission_01_04=(CheckBox)findViewById(R.id.manage_03_permission_01_04);
		
		// Bindings follow slot order. An id that points at another slot's view would tie this
		// field to the wrong index. An id missing from the layout makes findViewById return null,
		// and the setOnClickListener call further down would then throw.
		manage_03_permission_01_05_00=(CheckBox)findViewById(R.id.manage_03_permission_01_05_00);
		manage_03_permission_01_05_01=(CheckBox)findViewById(R.id.manage_03_permission_01_05_01);
		manage_03_permission_01_05_02=(CheckBox)findViewById(R.id.manage_03_permission_01_05_02);
		manage_03_permission_01_05_03=(CheckBox)findViewById(R.id.manage_03_permission_01_05_03);
		manage_03_permission_01_05_04=(CheckBox)findViewById(R.id.manage_03_permission_01_05_04);
		manage_03_permission_01_05_05=(CheckBox)findViewById(R.id.manage_03_permission_01_05_05);
		manage_03_permission_01_05_06=(CheckBox)findViewById(R.id.manage_03_permission_01_05_06);
		manage_03_permission_01_05_07=(CheckBox)findViewById(R.id.manage_03_permission_01_05_07);
		manage_03_permission_01_05_08=(CheckBox)findViewById(R.id.manage_03_permission_01_05_08);
		manage_03_permission_01_05_09=(CheckBox)findViewById(R.id.manage_03_permission_01_05_09);
		manage_03_permission_01_05_10=(CheckBox)findViewById(R.id.manage_03_permission_01_05_10);
		manage_03_permission_01_05_11=(CheckBox)findViewById(R.id.manage_03_permission_01_05_11);
		manage_03_permission_01_05_12=(CheckBox)findViewById(R.id.manage_03_permission_01_05_12);
		manage_03_permission_01_05_13=(CheckBox)findViewById(R.id.manage_03_permission_01_05_13);
		manage_03_permission_01_05_14=(CheckBox)findViewById(R.id.manage_03_permission_01_05_14);
		manage_03_permission_01_05_15=(CheckBox)findViewById(R.id.manage_03_permission_01_05_15);
		manage_03_permission_01_05_16=(CheckBox)findViewById(R.id.manage_03_permission_01_05_16);
		manage_03_permission_01_05_17=(CheckBox)findViewById(R.id.manage_03_permission_01_05_17);
		manage_03_permission_01_05_18=(CheckBox)findViewById(R.id.manage_03_permission_01_05_18);
  
		// Continues the slots with a checkbox, still in step with the field suffixes.
		manage_03_permission_01_05_19=(CheckBox)findViewById(R.id.manage_03_permission_01_05_19);
		manage_03_permission_01_05_20=(CheckBox)findViewById(R.id.manage_03_permission_01_05_20);
		manage_03_permission_01_05_21=(CheckBox)findViewById(R.id.manage_03_permission_01_05_21);
		manage_03_permission_01_05_22=(CheckBox)findViewById(R.id.manage_03_permission_01_05_22);
		manage_03_permission_01_05_23=(CheckBox)findViewById(R.id.manage_03_permission_01_05_23);
		manage_03_permission_01_05_24=(CheckBox)findViewById(R.id.manage_03_permission_01_05_24);
		manage_03_permission_01_05_25=(CheckBox)findViewById(R.id.manage_03_permission_01_05_25);
		manage_03_permission_01_05_26=(CheckBox)findViewById(R.id.manage_03_permission_01_05_26);
		manage_03_permission_01_05_27=(CheckBox)findViewById(R.id.manage_03_permission_01_05_27);
		manage_03_permission_01_05_28=(CheckBox)findViewById(R.id.manage_03_permission_01_05_28);
		manage_03_permission_01_05_29=(CheckBox)findViewById(R.id.manage_03_permission_01_05_29);
		manage_03_permission_01_05_30=(CheckBox)findViewById(R.id.manage_03_permission_01_05_30);
		manage_03_permission_01_05_31=(CheckBox)findViewById(R.id.manage_03_permission_01_05_31);
		manage_03_permission_01_05_32=(CheckBox)findViewById(R.id.manage_03_permission_01_05_32);
		manage_03_permission_01_05_33=(CheckBox)findViewById(R.id.manage_03_permission_01_05_33);
		manage_03_permission_01_05_34=(CheckBox)findViewById(R.id.manage_03_permission_01_05_34);
		manage_03_permission_01_05_35=(CheckBox)findViewById(R.id.manage_03_permission_01_05_35);
		manage_03_permission_01_05_36=(CheckBox)findViewById(R.id.manage_03_permission_01_05_36);
		manage_03_permission_01_05_37=(CheckBox)findViewById(R.id.manage_03_permission_01_05_37);
		manage_03_permission_01_05_38=(CheckBox)findViewById(R.id.manage_03_permission_01_05_38);
		
		manage_03_permission_01_05_39=(CheckBox)findViewById(R.id.manage_03_permission_01_05_39);
		manage_03_permission_01_05_40=(CheckBox)findViewById(R.id.manage_03_permission_01_05_40);
		manage_03_permission_01_05_41=(CheckBox)findViewById(R.id.manage_03_permission_01_05_41);
		manage_03_permission_01_05_42=(CheckBox)findViewById(R.id.manage_03_permission_01_05_42);
		manage_03_permission_01_05_43=(CheckBox)findViewById(R.id.manage_03_permission_01_05_43);
		manage_03_permission_01_05_44=(CheckBox)findViewById(R.id.manage_03_permission_01_05_44);
		manage_03_permission_01_05_45=(CheckBox)findViewById(R.id.manage_03_permission_01_05_45);
		manage_03_permission_01_05_46=(CheckBox)findViewById(R.id.manage_03_permission_01_05_46);
		// Slot 49 follows 46 directly; no view is bound for 47 or 48.
		manage_03_permission_01_05_49=(CheckBox)findViewById(R.id.manage_03_permission_01_05_49);
		manage_03_permission_01_05_50=(CheckBox)findViewById(R.id.manage_03_permission_01_05_50);
		manage_03_permission_01_05_51=(CheckBox)findViewById(R.id.manage_03_permission_01_05_51);
		manage_03_permission_01_05_52=(CheckBox)findViewById(R.id.manage_03_permission_01_05_52);
		manage_03_permission_01_05_53=(CheckBox)findViewById(R.id.manage_03_permission_01_05_53);
		manage_03_permission_01_05_54=(CheckBox)findViewById(R.id.manage_03_permission_01_05_54);
		manage_03_permission_01_05_55=(CheckBox)findViewById(R.id.manage_03_permission_01_05_55);
		manage_03_permission_01_05_56=(CheckBox)findViewById(R.id.manage_03_permission_01_05_56);
		manage_03_permission_01_05_57=(CheckBox)findViewById(R.id.manage_03_permission_01_05_57);
		
		// Slot 60 follows 57; no view is bound for 58 or 59.
		manage_03_permission_01_05_60=(CheckBox)findViewById(R.id.manage_03_permission_01_05_60);
		manage_03_permission_01_05_61=(CheckBox)findViewById(R.id.manage_03_permission_01_05_61);
		manage_03_permission_01_05_62=(CheckBox)findViewById(R.id.manage_03_permission_01_05_62);
		manage_03_permission_01_05_63=(CheckBox)findViewById(R.id.manage_03_permission_01_05_63);
		manage_03_permission_01_05_64=(CheckBox)findViewById(R.id.manage_03_permission_01_05_64);
		manage_03_permission_01_05_65=(CheckBox)findViewById(R.id.manage_03_permission_01_05_65);
		manage_03_permission_01_05_66=(CheckBox)findViewById(R.id.manage_03_permission_01_05_66);
		manage_03_permission_01_05_67=(CheckBox)findViewById(R.id.manage_03_permission_01_05_67);
		manage_03_permission_01_05_68=(CheckBox)findViewById(R.id.manage_03_permission_01_05_68);
		
		// Slot 71 follows 68, and 82 later follows 79; slots 69, 70, 80 and 81 have no bound view.
		manage_03_permission_01_05_71=(CheckBox)findViewById(R.id.manage_03_permission_01_05_71);
		manage_03_permission_01_05_72=(CheckBox)findViewById(R.id.manage_03_permission_01_05_72);
		manage_03_permission_01_05_73=(CheckBox)findViewById(R.id.manage_03_permission_01_05_73);
		manage_03_permission_01_05_74=(CheckBox)findViewById(R.id.manage_03_permission_01_05_74);
		manage_03_permission_01_05_75=(CheckBox)findViewById(R.id.manage_03_permission_01_05_75);
		manage_03_permission_01_05_76=(CheckBox)findViewById(R.id.manage_03_permission_01_05_76);
		manage_03_permission_01_05_77=(CheckBox)findViewById(R.id.manage_03_permission_01_05_77);
		manage_03_permission_01_05_78=(CheckBox)findViewById(R.id.manage_03_permission_01_05_78);
		manage_03_permission_01_05_79=(CheckBox)findViewById(R.id.manage_03_permission_01_05_79);
		manage_03_permission_01_05_82=(CheckBox)findViewById(R.id.manage_03_permission_01_05_82);
		manage_03_permission_01_05_83=(CheckBox)findViewById(R.id.manage_03_permission_01_05_83);
		manage_03_permission_01_05_84=(CheckBox)findViewById(R.id.manage_03_permission_01_05_84);
		manage_03_permission_01_05_85=(CheckBox)findViewById(R.id.manage_03_permission_01_05_85);
		manage_03_permission_01_05_86=(CheckBox)findViewById(R.id.manage_03_permission_01_05_86);
		manage_03_permission_01_05_87=(CheckBox)findViewById(R.id.manage_03_permission_01_05_87);
		manage_03_permission_01_05_88=(CheckBox)findViewById(R.id.manage_03_permission_01_05_88);
		manage_03_permission_01_05_89=(CheckBox)findViewById(R.id.manage_03_permission_01_05_89);
		manage_03_permission_01_05_90=(CheckBox)findViewById(R.id.manage_03_permission_01_05_90);
		manage_03_permission_01_05_93=(CheckBox)findViewById(R.id.manage_03_permission_01_05_93);
		manage_03_permission_01_05_94=(CheckBox)findViewById(R.id.manage_03_permission_01_05_94);
		manage_03_permission_01_05_95=(CheckBox)findViewById(R.id.manage_03_permission_01_05_95);
		manage_03_permission_01_05_96=(CheckBox)findViewById(R.id.manage_03_permission_01_05_96);
		manage_03_permission_01_05_97=(CheckBox)findViewById(R.id.manage_03_permission_01_05_97);
		manage_03_permission_01_05_98=(CheckBox)findViewById(R.id.manage_03_permission_01_05_98);
		manage_03_permission_01_05_99=(CheckBox)findViewById(R.id.manage_03_permission_01_05_99);
		manage_03_permission_01_05_100=(CheckBox)findViewById(R.id.manage_03_permission_01_05_100);
		manage_03_permission_01_05_101=(CheckBox)findViewById(R.id.manage_03_permission_01_05_101);
		
		// Slot 104 follows 101; no view is bound for 102 or 103.
		manage_03_permission_01_05_104=(CheckBox)findViewById(R.id.manage_03_permission_01_05_104);
		manage_03_permission_01_05_105=(CheckBox)findViewById(R.id.manage_03_permission_01_05_105);
		manage_03_permission_01_05_106=(CheckBox)findViewById(R.id.manage_03_permission_01_05_106);
		manage_03_permission_01_05_107=(CheckBox)findViewById(R.id.manage_03_permission_01_05_107);
		manage_03_permission_01_05_108=(CheckBox)findViewById(R.id.manage_03_permission_01_05_108);
		manage_03_permission_01_05_109=(CheckBox)findViewById(R.id.manage_03_permission_01_05_109);
		manage_03_permission_01_05_110=(CheckBox)findViewById(R.id.manage_03_permission_01_05_110);
		manage_03_permission_01_05_111=(CheckBox)findViewById(R.id.manage_03_permission_01_05_111);
		manage_03_permission_01_05_112=(CheckBox)findViewById(R.id.manage_03_permission_01_05_112);
		
		// Slot 115 follows 112, then 122 and 126 come after 120, matching the gaps in the field
		// declarations.
		manage_03_permission_01_05_115=(CheckBox)findViewById(R.id.manage_03_permission_01_05_115);
		manage_03_permission_01_05_116=(CheckBox)findViewById(R.id.manage_03_permission_01_05_116);
		manage_03_permission_01_05_117=(CheckBox)findViewById(R.id.manage_03_permission_01_05_117);
		manage_03_permission_01_05_118=(CheckBox)findViewById(R.id.manage_03_permission_01_05_118);
		manage_03_permission_01_05_119=(CheckBox)findViewById(R.id.manage_03_permission_01_05_119);
		manage_03_permission_01_05_120=(CheckBox)findViewById(R.id.manage_03_permission_01_05_120);
		manage_03_permission_01_05_122=(CheckBox)findViewById(R.id.manage_03_permission_01_05_122);
		manage_03_permission_01_05_126=(CheckBox)findViewById(R.id.manage_03_permission_01_05_126);
		manage_03_permission_01_05_127=(CheckBox)findViewById(R.id.manage_03_permission_01_05_127);
		manage_03_permission_01_05_128=(CheckBox)findViewById(R.id.manage_03_permission_01_05_128);
		manage_03_permission_01_05_129=(CheckBox)findViewById(R.id.manage_03_permission_01_05_129);
		manage_03_permission_01_05_130=(CheckBox)findViewById(R.id.manage_03_permission_01_05_130);
		manage_03_permission_01_05_131=(CheckBox)findViewById(R.id.manage_03_permission_01_05_131);
		manage_03_permission_01_05_132=(CheckBox)findViewById(R.id.manage_03_permission_01_05_132);
		manage_03_permission_01_05_133=(CheckBox)findViewById(R.id.manage_03_permission_01_05_133);
		manage_03_permission_01_05_134=(CheckBox)findViewById(R.id.manage_03_permission_01_05_134);
		manage_03_permission_01_05_135=(CheckBox)findViewById(R.id.manage_03_permission_01_05_135);
		manage_03_permission_01_05_136=(CheckBox)findViewById(R.id.manage_03_permission_01_05_136);
		manage_03_permission_01_05_137=(CheckBox)findViewById(R.id.manage_03_permission_01_05_137);
		manage_03_permission_01_05_138=(CheckBox)findViewById(R.id.manage_03_permission_01_05_138);
		manage_03_permission_01_05_139=(CheckBox)findViewById(R.id.manage_03_permission_01_05_139);
		manage_03_permission_01_05_140=(CheckBox)findViewById(R.id.manage_03_permission_01_05_140);
		manage_03_permission_01_05_141=(CheckBox)findViewById(R.id.manage_03_permission_01_05_141);
		manage_03_permission_01_05_142=(CheckBox)findViewById(R.id.manage_03_permission_01_05_142);
		manage_03_permission_01_05_143=(CheckBox)findViewById(R.id.manage_03_permission_01_05_143);
		manage_03_permission_01_05_144=(CheckBox)findViewById(R.id.manage_03_permission_01_05_144);
		manage_03_permission_01_05_145=(CheckBox)findViewById(R.id.manage_03_permission_01_05_145);
		manage_03_permission_01_05_146=(CheckBox)findViewById(R.id.manage_03_permission_01_05_146);
		manage_03_permission_01_05_147=(CheckBox)findViewById(R.id.manage_03_permission_01_05_147);
		manage_03_permission_01_05_148=(CheckBox)findViewById(R.id.manage_03_permission_01_05_148);
		manage_03_permission_01_05_149=(CheckBox)findViewById(R.id.manage_03_permission_01_05_149);
		manage_03_permission_01_05_150=(CheckBox)findViewById(R.id.manage_03_permission_01_05_150);
		manage_03_permission_01_05_151=(CheckBox)findViewById(R.id.manage_03_permission_01_05_151);
		manage_03_permission_01_05_152=(CheckBox)findViewById(R.id.manage_03_permission_01_05_152);
		manage_03_permission_01_05_153=(CheckBox)findViewById(R.id.manage_03_permission_01_05_153);
		manage_03_permission_01_05_154=(CheckBox)findViewById(R.id.manage_03_permission_01_05_154);
		manage_03_permission_01_05_155=(CheckBox)findViewById(R.id.manage_03_permission_01_05_155);
		manage_03_permission_01_05_156=(CheckBox)findViewById(R.id.manage_03_permission_01_05_156);
		// The last five bindings jump from 156 to 185, leaving 157 to 184 without a view.
		manage_03_permission_01_05_185=(CheckBox)findViewById(R.id.manage_03_permission_01_05_185);
		manage_03_permission_01_05_186=(CheckBox)findViewById(R.id.manage_03_permission_01_05_186);
		manage_03_permission_01_05_187=(CheckBox)findViewById(R.id.manage_03_permission_01_05_187);
		manage_03_permission_01_05_188=(CheckBox)findViewById(R.id.manage_03_permission_01_05_188);
		manage_03_permission_01_05_189=(CheckBox)findViewById(R.id.manage_03_permission_01_05_189);
		
		// Listeners are not registered in the order the views were bound; 52 comes before 39, and
		// 15 to 18 come after 49. Order does not matter because onOperation dispatches on the view
		// id. What matters is that every bound checkbox is registered once.
		manage_03_permission_01_05_00.setOnClickListener(this);
		manage_03_permission_01_05_01.setOnClickListener(this);
		manage_03_permission_01_05_02.setOnClickListener(this);
		manage_03_permission_01_05_03.setOnClickListener(this);
		manage_03_permission_01_05_04.setOnClickListener(this);
		manage_03_permission_01_05_05.setOnClickListener(this);
		manage_03_permission_01_05_06.setOnClickListener(this);
		manage_03_permission_01_05_07.setOnClickListener(this);
		manage_03_permission_01_05_08.setOnClickListener(this);
		manage_03_permission_01_05_09.setOnClickListener(this);
		manage_03_permission_01_05_10.setOnClickListener(this);
		manage_03_permission_01_05_11.setOnClickListener(this);
		manage_03_permission_01_05_12.setOnClickListener(this);
		manage_03_permission_01_05_13.setOnClickListener(this);
		manage_03_permission_01_05_14.setOnClickListener(this);
		manage_03_permission_01_05_19.setOnClickListener(this);
		manage_03_permission_01_05_20.setOnClickListener(this);
		manage_03_permission_01_05_21.setOnClickListener(this);
		manage_03_permission_01_05_22.setOnClickListener(this);
		manage_03_permission_01_05_23.setOnClickListener(this);
		manage_03_permission_01_05_24.setOnClickListener(this);
		manage_03_permission_01_05_25.setOnClickListener(this);
		manage_03_permission_01_05_26.setOnClickListener(this);
		manage_03_permission_01_05_27.setOnClickListener(this);
		manage_03_permission_01_05_28.setOnClickListener(this);
		manage_03_permission_01_05_29.setOnClickListener(this);
		manage_03_permission_01_05_30.setOnClickListener(this);
		manage_03_permission_01_05_31.setOnClickListener(this);
		manage_03_permission_01_05_32.setOnClickListener(this);
		manage_03_permission_01_05_33.setOnClickListener(this);
		manage_03_permission_01_05_34.setOnClickListener(this);
		manage_03_permission_01_05_35.setOnClickListener(this);
		manage_03_permission_01_05_36.setOnClickListener(this);
		manage_03_permission_01_05_37.setOnClickListener(this);
		manage_03_permission_01_05_38.setOnClickListener(this);
		// Registered out of sequence. This is harmless, since onOperation matches the clicked view
		// by id.
		manage_03_permission_01_05_52.setOnClickListener(this);
		manage_03_permission_01_05_39.setOnClickListener(this);
		manage_03_permission_01_05_40.setOnClickListener(this);
		manage_03_permission_01_05_41.setOnClickListener(this);
		manage_03_permission_01_05_42.setOnClickListener(this);
		manage_03_permission_01_05_43.setOnClickListener(this);
		manage_03_permission_01_05_44.setOnClickListener(this);
		manage_03_permission_01_05_45.setOnClickListener(this);
		manage_03_permission_01_05_46.setOnClickListener(this);
		manage_03_permission_01_05_49.setOnClickListener(this);
		// Slots 15 to 18 are registered here rather than after 14. Their cases in onOperation
		// likewise sit after 38.
		manage_03_permission_01_05_15.setOnClickListener(this);
		manage_03_permission_01_05_16.setOnClickListener(this);
		manage_03_permission_01_05_17.setOnClickListener(this);
		manage_03_permission_01_05_18.setOnClickListener(this);
		manage_03_permission_01_05_50.setOnClickListener(this);
		manage_03_permission_01_05_51.setOnClickListener(this);
		manage_03_permission_01_05_53.setOnClickListener(this);
		manage_03_permission_01_05_54.setOnClickListener(this);
		manage_03_permission_01_05_55.setOnClickListener(this);
		manage_03_permission_01_05_56.setOnClickListener(this);
		manage_03_permission_01_05_57.setOnClickListener(this);
		manage_03_permission_01_05_60.setOnClickListener(this);
		manage_03_permission_01_05_61.setOnClickListener(this);
		manage_03_permission_01_05_62.setOnClickListener(this);
		manage_03_permission_01_05_63.setOnClickListener(this);
		manage_03_permission_01_05_64.setOnClickListener(this);
		manage_03_permission_01_05_65.setOnClickListener(this);
		manage_03_permission_01_05_66.setOnClickListener(this);
		manage_03_permission_01_05_67.setOnClickListener(this);
		manage_03_permission_01_05_68.setOnClickListener(this);
		manage_03_permission_01_05_71.setOnClickListener(this);
		manage_03_permission_01_05_72.setOnClickListener(this);
		manage_03_permission_01_05_73.setOnClickListener(this);
		manage_03_permission_01_05_74.setOnClickListener(this);
		manage_03_permission_01_05_75.setOnClickListener(this);
		manage_03_permission_01_05_76.setOnClickListener(this);
		manage_03_permission_01_05_77.setOnClickListener(this);
		manage_03_permission_01_05_78.setOnClickListener(this);
		manage_03_permission_01_05_79.setOnClickListener(this);
		manage_03_permission_01_05_82.setOnClickListener(this);
		manage_03_permission_01_05_83.setOnClickListener(this);
		manage_03_permission_01_05_84.setOnClickListener(this);
		manage_03_permission_01_05_85.setOnClickListener(this);
		manage_03_permission_01_05_86.setOnClickListener(this);
		manage_03_permission_01_05_87.setOnClickListener(this);
		manage_03_permission_01_05_88.setOnClickListener(this);
	    manage_03_permission_01_05_89.setOnClickListener(this);
		manage_03_permission_01_05_90.setOnClickListener(this);
		manage_03_permission_01_05_93.setOnClickListener(this);
		manage_03_permission_01_05_94.setOnClickListener(this);
		manage_03_permission_01_05_95.setOnClickListener(this);
		manage_03_permission_01_05_96.setOnClickListener(this);
		manage_03_permission_01_05_97.setOnClickListener(this);
		manage_03_permission_01_05_98.setOnClickListener(this);
		manage_03_permission_01_05_99.setOnClickListener(this);
		manage_03_permission_01_05_100.setOnClickListener(this);
		manage_03_permission_01_05_101.setOnClickListener(this);
		manage_03_permission_01_05_104.setOnClickListener(this);
		manage_03_permission_01_05_105.setOnClickListener(this);
		manage_03_permission_01_05_106.setOnClickListener(this);
		manage_03_permission_01_05_107.setOnClickListener(this);
		manage_03_permission_01_05_108.setOnClickListener(this);
		manage_03_permission_01_05_109.setOnClickListener(this);
		manage_03_permission_01_05_110.setOnClickListener(this);
		manage_03_permission_01_05_111.setOnClickListener(this); 
		manage_03_permission_01_05_112.setOnClickListener(this);
		manage_03_permission_01_05_115.setOnClickListener(this);
		manage_03_permission_01_05_116.setOnClickListener(this);
		manage_03_permission_01_05_117.setOnClickListener(this);
		manage_03_permission_01_05_118.setOnClickListener(this);
		manage_03_permission_01_05_119.setOnClickListener(this);
		manage_03_permission_01_05_120.setOnClickListener(this);
		manage_03_permission_01_05_122.setOnClickListener(this);
		manage_03_permission_01_05_126.setOnClickListener(this);
		manage_03_permission_01_05_127.setOnClickListener(this);
		manage_03_permission_01_05_128.setOnClickListener(this);
		manage_03_permission_01_05_129.setOnClickListener(this);
		manage_03_permission_01_05_130.setOnClickListener(this);
		manage_03_permission_01_05_131.setOnClickListener(this);
		manage_03_permission_01_05_132.setOnClickListener(this);
		manage_03_permission_01_05_133.setOnClickListener(this);
		manage_03_permission_01_05_134.setOnClickListener(this);
		manage_03_permission_01_05_135.setOnClickListener(this);
		manage_03_permission_01_05_136.setOnClickListener(this);
		manage_03_permission_01_05_137.setOnClickListener(this);
		manage_03_permission_01_05_138.setOnClickListener(this);
		manage_03_permission_01_05_139.setOnClickListener(this);
		manage_03_permission_01_05_140.setOnClickListener(this);
		manage_03_permission_01_05_141.setOnClickListener(this);
		manage_03_permission_01_05_142.setOnClickListener(this);
		manage_03_permission_01_05_143.setOnClickListener(this);
		manage_03_permission_01_05_144.setOnClickListener(this);
		manage_03_permission_01_05_145.setOnClickListener(this);
		manage_03_permission_01_05_146.setOnClickListener(this);
		manage_03_permission_01_05_147.setOnClickListener(this);
		manage_03_permission_01_05_148.setOnClickListener(this);
		manage_03_permission_01_05_149.setOnClickListener(this);
		manage_03_permission_01_05_150.setOnClickListener(this);
		manage_03_permission_01_05_151.setOnClickListener(this);
		manage_03_permission_01_05_152.setOnClickListener(this);
		manage_03_permission_01_05_153.setOnClickListener(this);
		manage_03_permission_01_05_154.setOnClickListener(this);
		manage_03_permission_01_05_155.setOnClickListener(this);
		manage_03_permission_01_05_156.setOnClickListener(this);
		// Slots 185 to 189 are the last to get a listener; nothing in 157 to 184 has a view to
		// register.
		manage_03_permission_01_05_185.setOnClickListener(this);
		manage_03_permission_01_05_186.setOnClickListener(this);
		manage_03_permission_01_05_187.setOnClickListener(this);
		manage_03_permission_01_05_188.setOnClickListener(this);
		manage_03_permission_01_05_189.setOnClickListener(this);
	
		// Zero width, zero height and zero weight together collapse the delete button so it takes
		// no room in its row; invisibility alone would keep the space. The three assignments
		// repeat what the two-argument constructor already set.
		LinearLayout.LayoutParams params00=new LinearLayout.LayoutParams(0, 0);
		params00.height=0;
		params00.width=0;
		params00.weight=0;
		
		// MaterialId selects the mode. A real code loads that record and relabels the submit
		// button to the modify wording. A missing extra or the literal text "null" is treated as a
		// new record, and the delete button is collapsed, since there is nothing stored to delete
		// yet.
		MaterialId=Intent00.getStringExtra("MaterialId");
		if(MaterialId!=null){
			if(!MaterialId.equals("null")){
				// The result arrives through the MyHandler callback, and the fields fill in only
				// when its onSuccess runs. Until then the screen shows the layout's defaults while
				// the button already reads modify.
				GetMaterialInfo(MaterialId);
				manage_03_permission_01_00.setText("修改");
			}else{
				// Same collapse as the branch for a missing extra. On both paths the submit button
				// keeps its layout label.
				manage_03_permission_01_01.setLayoutParams(params00);
				manage_03_permission_01_01.setVisibility(View.INVISIBLE);
			}
		}else{
			manage_03_permission_01_01.setLayoutParams(params00);
			manage_03_permission_01_01.setVisibility(View.INVISIBLE);
		}
	
		// Runs after GetMaterialInfo has issued its request. It resets all 190 slots, including
		// the 46 without checkboxes, so a new record submits 0 in each of those. On the edit path,
		// those slots keep the server's values only if the response is applied after this loop has
		// run, because onSubmit never rewrites them.
		for(int i0=0;i0<190;i0++){
			permissiontemp[i0]=0;
		}
	}
	
	/**
	 * Read from the Intent in initialization and passed to GetMaterialInfo as the code to load.
	 * Being a field, it is usable in initialization although it is declared after it.
	 */
	String MaterialId;
	
	/**
	 * Assigned only when TeachingModeId differs from Machine_Teach_ID.Normal. In the plain layout
	 * these fields stay null.
	 */
	LinearLayout teachingmode_include,teachingmode_Next;
	FrameLayout teachingmode_main;
	TextView teachingmode_Next_Txt,teachingmode_msg,teachingmode_hand;
	/**
	 * Built in onCreate from the hand, next and message views, and only in teaching mode.
	 */
	Machine_Teach machine_teach;
	
	/**
	 * Step counter, step-in-progress flag and mode id for teaching mode. Of these, only
	 * TeachingModeId is assigned in this class, from the Intent, with default 0.
	 */
	int Steps=0;
	boolean Stepsing=false;
	int TeachingModeId=0;
	
	/**
	 * Called from the click listener that onCreate attaches to the teaching-mode next control.
	 */
	public void Steps_manage(){
	}
	
	
	/**
	 * Fetches one record by code, together with the company from UserInfo[4], using DataType
	 * t19_04_00, and fills the screen. An accepted reply has five fields separated by "|": code,
	 * text, flag, slot list, and a fifth field that is not read. Any other field count, or either
	 * of the replies "无数据" and "请求失败", shows the same failure message, and the views keep what
	 * they held.
	 */
	private void GetMaterialInfo(String MaterialId0){
		Asynhttpclient client = new Asynhttpclient();
		StringBuilder parameters = new StringBuilder();
		// The request body is key=value pairs joined by "&". For example, code P1 and company C9
		// give DataType=t19_04_00&MaterialId=P1&CompanyId=C9.
		String Data000="DataType="+"t19_04_00"+"&MaterialId="+MaterialId0+"&CompanyId="+UserInfo[4];	
		parameters.append(Data000);
		// The target is SystemInfo[1] with "dsmc" appended directly. The same target is used for
		// save and delete.
		client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler() {

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);

				// The cast assumes the handler always delivers a String here; any other type
				// throws ClassCastException.
				String str00 = (String) content;
				// The two fixed replies mean "no record" and "request failed"; any other text is
				// parsed as the record.
				if (!str00.equals("无数据") && !str00.equals("请求失败")) {
					// split takes a regular expression, so "|" must be escaped; unescaped, it
					// would split between every character. Java drops trailing empty fields, so a
					// reply such as "a|b|c|d|" gives four parts and fails the length check below.
					String[] str01 = str00.split("\\|");
					if (str01.length != 5) {
						menu.MessageTxt("请求失败", "系统提示");
						return;
					}
					manage_03_permission_01_02.setText(str01[0]);//权限编码
					manage_03_permission_01_03.setText(str01[1]);
					// Any value other than exactly "true", including "True" or "1", leaves the
					// flag unchecked.
					if (str01[2].equals("true")) {
						manage_03_permission_01_04.setChecked(true);
					} else {
						manage_03_permission_01_04.setChecked(false);
					}
					//权限以"{"分隔
					String[] permissiontemp00=str01[3].split("\\{");
					// The slot list must hold exactly 190 integers separated by "{". For example,
					// "1{0{…{0" with 189 braces splits into 190 parts, while "1{0{" splits into
					// only 2 because the trailing empty part is dropped. With any other count, the
					// code, text and flag above are already shown, but no slot or checkbox
					// changes.
					if(permissiontemp00.length==190){
						for(int i0=0;i0<190;i0++){
							// Every part goes through Integer.parseInt, so a part with spaces or
							// letters throws NumberFormatException before any checkbox is set. All
							// 190 values are stored, including those of the slots without a
							// checkbox; this is the only way those values reach the next submit.
							permissiontemp[i0]=Integer.parseInt(permissiontemp00[i0]);
						}

						// Only the exact value 1 checks a box. A stored 2 leaves the box unchecked
						// while permissiontemp still holds 2, until onSubmit overwrites it with 0.
						// setChecked does not fire the OnClickListener, so onOperation is not
						// invoked by these updates.
						if(permissiontemp[0]==1){
							manage_03_permission_01_05_00.setChecked(true);
						}else{
							manage_03_permission_01_05_00.setChecked(false);
						}
						if(permissiontemp[1]==1){
							manage_03_permission_01_05_01.setChecked(true);
						}else{
							manage_03_permission_01_05_01.setChecked(false);
						}
						if(permissiontemp[2]==1){
							manage_03_permission_01_05_02.setChecked(true);
						}else{
							manage_03_permission_01_05_02.setChecked(false);
						}
						if(permissiontemp[3]==1){
							manage_03_permission_01_05_03.setChecked(true);
						}else{
							manage_03_permission_01_05_03.setChecked(false);
						}
						if(permissiontemp[4]==1){
							manage_03_permission_01_05_04.setChecked(true);
						}else{
							manage_03_permission_01_05_04.setChecked(false);
						}
						if(permissiontemp[5]==1){
							manage_03_permission_01_05_05.setChecked(true);
						}else{
							manage_03_permission_01_05_05.setChecked(false);
						}
						if(permissiontemp[6]==1){
							manage_03_permission_01_05_06.setChecked(true);
						}else{
							manage_03_permission_01_05_06.setChecked(false);
						}
						if(permissiontemp[7]==1){
							manage_03_permission_01_05_07.setChecked(true);
						}else{
							manage_03_permission_01_05_07.setChecked(false);
						}
						if(permissiontemp[8]==1){
							manage_03_permission_01_05_08.setChecked(true);
						}else{
							manage_03_permission_01_05_08.setChecked(false);
						}
						if(permissiontemp[9]==1){
							manage_03_permission_01_05_09.setChecked(true);
						}else{
							manage_03_permission_01_05_09.setChecked(false);
						}
						if(permissiontemp[10]==1){
							manage_03_permission_01_05_10.setChecked(true);
						}else{
							manage_03_permission_01_05_10.setChecked(false);
						}
						if(permissiontemp[11]==1){
							manage_03_permission_01_05_11.setChecked(true);
						}else{
							manage_03_permission_01_05_11.setChecked(false);
						}
						if(permissiontemp[12]==1){
							manage_03_permission_01_05_12.setChecked(true);
						}else{
							manage_03_permission_01_05_12.setChecked(false);
						}
						if(permissiontemp[13]==1){
							manage_03_permission_01_05_13.setChecked(true);
						}else{
							manage_03_permission_01_05_13.setChecked(false);
						}
						if(permissiontemp[14]==1){
							manage_03_permission_01_05_14.setChecked(true);
						}else{
							manage_03_permission_01_05_14.setChecked(false);
						}
						if(permissiontemp[15]==1){
							manage_03_permission_01_05_15.setChecked(true);
						}else{
							manage_03_permission_01_05_15.setChecked(false);
						}
						if(permissiontemp[16]==1){
							manage_03_permission_01_05_16.setChecked(true);
						}else{
							manage_03_permission_01_05_16.setChecked(false);
						}
						if(permissiontemp[17]==1){
							manage_03_permission_01_05_17.setChecked(true);
						}else{
							manage_03_permission_01_05_17.setChecked(false);
						}
						if(permissiontemp[18]==1){
							manage_03_permission_01_05_18.setChecked(true);
						}else{
							manage_03_permission_01_05_18.setChecked(false);
						}
						if(permissiontemp[19]==1){
							manage_03_permission_01_05_19.setChecked(true);
						}else{
							manage_03_permission_01_05_19.setChecked(false);
						}
						if(permissiontemp[20]==1){
							manage_03_permission_01_05_20.setChecked(true);
						}else{
							manage_03_permission_01_05_20.setChecked(false);
						}
						if(permissiontemp[21]==1){
							manage_03_permission_01_05_21.setChecked(true);
						}else{
							manage_03_permission_01_05_21.setChecked(false);
						}
						if(permissiontemp[22]==1){
							manage_03_permission_01_05_22.setChecked(true);
						}else{
							manage_03_permission_01_05_22.setChecked(false);
						}
						if(permissiontemp[23]==1){
							manage_03_permission_01_05_23.setChecked(true);
						}else{
							manage_03_permission_01_05_23.setChecked(false);
						}
						if(permissiontemp[24]==1){
							manage_03_permission_01_05_24.setChecked(true);
						}else{
							manage_03_permission_01_05_24.setChecked(false);
						}
						if(permissiontemp[25]==1){
							manage_03_permission_01_05_25.setChecked(true);
						}else{
							manage_03_permission_01_05_25.setChecked(false);
						}
						if(permissiontemp[26]==1){
							manage_03_permission_01_05_26.setChecked(true);
						}else{
							manage_03_permission_01_05_26.setChecked(false);
						}
						if(permissiontemp[27]==1){
							manage_03_permission_01_05_27.setChecked(true);
						}else{
							manage_03_permission_01_05_27.setChecked(false);
						}
						if(permissiontemp[28]==1){
							manage_03_permission_01_05_28.setChecked(true);
						}else{
							manage_03_permission_01_05_28.setChecked(false);
						}
						if(permissiontemp[29]==1){
							manage_03_permission_01_05_29.setChecked(true);
						}else{
							manage_03_permission_01_05_29.setChecked(false);
						}
						if(permissiontemp[30]==1){
							manage_03_permission_01_05_30.setChecked(true);
						}else{
							manage_03_permission_01_05_30.setChecked(false);
						}
						if(permissiontemp[31]==1){
							manage_03_permission_01_05_31.setChecked(true);
						}else{
							manage_03_permission_01_05_31.setChecked(false);
						}
						if(permissiontemp[32]==1){
							manage_03_permission_01_05_32.setChecked(true);
						}else{
							manage_03_permission_01_05_32.setChecked(false);
						}
						if(permissiontemp[33]==1){
							manage_03_permission_01_05_33.setChecked(true);
						}else{
							manage_03_permission_01_05_33.setChecked(false);
						}
						if(permissiontemp[34]==1){
							manage_03_permission_01_05_34.setChecked(true);
						}else{
							manage_03_permission_01_05_34.setChecked(false);
						}
						if(permissiontemp[35]==1){
							manage_03_permission_01_05_35.setChecked(true);
						}else{
							manage_03_permission_01_05_35.setChecked(false);
						}
						if(permissiontemp[36]==1){
							manage_03_permission_01_05_36.setChecked(true);
						}else{
							manage_03_permission_01_05_36.setChecked(false);
						}
						if(permissiontemp[37]==1){
							manage_03_permission_01_05_37.setChecked(true);
						}else{
							manage_03_permission_01_05_37.setChecked(false);
						}
						if(permissiontemp[38]==1){
							manage_03_permission_01_05_38.setChecked(true);
						}else{
							manage_03_permission_01_05_38.setChecked(false);
						}
						if(permissiontemp[39]==1){
							manage_03_permission_01_05_39.setChecked(true);
						}else{
							manage_03_permission_01_05_39.setChecked(false);
						}
						if(permissiontemp[40]==1){
							manage_03_permission_01_05_40.setChecked(true);
						}else{
							manage_03_permission_01_05_40.setChecked(false);
						}
						if(permissiontemp[41]==1){
							manage_03_permission_01_05_41.setChecked(true);
						}else{
							manage_03_permission_01_05_41.setChecked(false);
						}
						if(permissiontemp[42]==1){
							manage_03_permission_01_05_42.setChecked(true);
						}else{
							manage_03_permission_01_05_42.setChecked(false);
						}
						if(permissiontemp[43]==1){
							manage_03_permission_01_05_43.setChecked(true);
						}else{
							manage_03_permission_01_05_43.setChecked(false);
						}
						if(permissiontemp[44]==1){
							manage_03_permission_01_05_44.setChecked(true);
						}else{
							manage_03_permission_01_05_44.setChecked(false);
						}
						if(permissiontemp[45]==1){
							manage_03_permission_01_05_45.setChecked(true);
						}else{
							manage_03_permission_01_05_45.setChecked(false);
						}
						if(permissiontemp[46]==1){
							manage_03_permission_01_05_46.setChecked(true);
						}else{
							manage_03_permission_01_05_46.setChecked(false);
						}
						// Slots 47 and 48 are skipped here; their parsed values stay in
						// permissiontemp with no checkbox to show them.
						if(permissiontemp[49]==1){
							manage_03_permission_01_05_49.setChecked(true);
						}else{
							manage_03_permission_01_05_49.setChecked(false);
						}
						if(permissiontemp[50]==1){
							manage_03_permission_01_05_50.setChecked(true);
						}else{
							manage_03_permission_01_05_50.setChecked(false);
						}
						if(permissiontemp[51]==1){
							manage_03_permission_01_05_51.setChecked(true);
						}else{
							manage_03_permission_01_05_51.setChecked(false);
						}
						if(permissiontemp[52]==1){
							manage_03_permission_01_05_52.setChecked(true);
						}else{
							manage_03_permission_01_05_52.setChecked(false);
						}
						if(permissiontemp[53]==1){
							manage_03_permission_01_05_53.setChecked(true);
						}else{
							manage_03_permission_01_05_53.setChecked(false);
						}
						if(permissiontemp[54]==1){
							manage_03_permission_01_05_54.setChecked(true);
						}else{
							manage_03_permission_01_05_54.setChecked(false);
						}
						if(permissiontemp[55]==1){
							manage_03_permission_01_05_55.setChecked(true);
						}else{
							manage_03_permission_01_05_55.setChecked(false);
						}
						if(permissiontemp[56]==1){
							manage_03_permission_01_05_56.setChecked(true);
						}else{
							manage_03_permission_01_05_56.setChecked(false);
						}
						if(permissiontemp[57]==1){
							manage_03_permission_01_05_57.setChecked(true);
						}else{
							manage_03_permission_01_05_57.setChecked(false);
						}
						// Slots 58 and 59 are skipped and keep only their parsed values.
						if(permissiontemp[60]==1){
							manage_03_permission_01_05_60.setChecked(true);
						}else{
							manage_03_permission_01_05_60.setChecked(false);
						}
						if(permissiontemp[61]==1){
							manage_03_permission_01_05_61.setChecked(true);
						}else{
							manage_03_permission_01_05_61.setChecked(false);
						}
						if(permissiontemp[62]==1){
							manage_03_permission_01_05_62.setChecked(true);
						}else{
							manage_03_permission_01_05_62.setChecked(false);
						}
						if(permissiontemp[63]==1){
							manage_03_permission_01_05_63.setChecked(true);
						}else{
							manage_03_permission_01_05_63.setChecked(false);
						}
						if(permissiontemp[64]==1){
							manage_03_permission_01_05_64.setChecked(true);
						}else{
							manage_03_permission_01_05_64.setChecked(false);
						}
						if(permissiontemp[65]==1){
							manage_03_permission_01_05_65.setChecked(true);
						}else{
							manage_03_permission_01_05_65.setChecked(false);
						}
						if(permissiontemp[66]==1){
							manage_03_permission_01_05_66.setChecked(true);
						}else{
							manage_03_permission_01_05_66.setChecked(false);
						}
						if(permissiontemp[67]==1){
							manage_03_permission_01_05_67.setChecked(true);
						}else{
							manage_03_permission_01_05_67.setChecked(false);
						}
						if(permissiontemp[68]==1){
							manage_03_permission_01_05_68.setChecked(true);
						}else{
							manage_03_permission_01_05_68.setChecked(false);
						}
						// Slots 69 and 70 are skipped and keep only their parsed values.
						if(permissiontemp[71]==1){
							manage_03_permission_01_05_71.setChecked(true);
						}else{
							manage_03_permission_01_05_71.setChecked(false);
						}
						if(permissiontemp[72]==1){
							manage_03_permission_01_05_72.setChecked(true);
						}else{
							manage_03_permission_01_05_72.setChecked(false);
						}
						if(permissiontemp[73]==1){
							manage_03_permission_01_05_73.setChecked(true);
						}else{
							manage_03_permission_01_05_73.setChecked(false);
						}
						if(permissiontemp[74]==1){
							manage_03_permission_01_05_74.setChecked(true);
						}else{
							manage_03_permission_01_05_74.setChecked(false);
						}
						if(permissiontemp[75]==1){
							manage_03_permission_01_05_75.setChecked(true);
						}else{
							manage_03_permission_01_05_75.setChecked(false);
						}
						if(permissiontemp[76]==1){
							manage_03_permission_01_05_76.setChecked(true);
						}else{
							manage_03_permission_01_05_76.setChecked(false);
						}
						if(permissiontemp[77]==1){
							manage_03_permission_01_05_77.setChecked(true);
						}else{
							manage_03_permission_01_05_77.setChecked(false);
						}
						if(permissiontemp[78]==1){
							manage_03_permission_01_05_78.setChecked(true);
						}else{
							manage_03_permission_01_05_78.setChecked(false);
						}
						if(permissiontemp[79]==1){
							manage_03_permission_01_05_79.setChecked(true);
						}else{
							manage_03_permission_01_05_79.setChecked(false);
						}
						// Slots 80 and 81 are skipped and keep only their parsed values.
						if(permissiontemp[82]==1){
							manage_03_permission_01_05_82.setChecked(true);
						}else{
							manage_03_permission_01_05_82.setChecked(false);
						}
						if(permissiontemp[83]==1){
							manage_03_permission_01_05_83.setChecked(true);
						}else{
							manage_03_permission_01_05_83.setChecked(false);
						}
						if(permissiontemp[84]==1){
							manage_03_permission_01_05_84.setChecked(true);
						}else{
							manage_03_permission_01_05_84.setChecked(false);
						}
						if(permissiontemp[85]==1){
							manage_03_permission_01_05_85.setChecked(true);
						}else{
							manage_03_permission_01_05_85.setChecked(false);
						}
						if(permissiontemp[86]==1){
							manage_03_permission_01_05_86.setChecked(true);
						}else{
							manage_03_permission_01_05_86.setChecked(false);
						}
						if(permissiontemp[87]==1){
							manage_03_permission_01_05_87.setChecked(true);
						}else{
							manage_03_permission_01_05_87.setChecked(false);
						}
						if(permissiontemp[88]==1){
							manage_03_permission_01_05_88.setChecked(true);
						}else{
							manage_03_permission_01_05_88.setChecked(false);
						}
						if(permissiontemp[89]==1){
							manage_03_permission_01_05_89.setChecked(true);
						}else{
							manage_03_permission_01_05_89.setChecked(false);
						}
						if(permissiontemp[90]==1){
							manage_03_permission_01_05_90.setChecked(true);
						}else{
							manage_03_permission_01_05_90.setChecked(false);
						}
						// Slots 91 and 92 are skipped and keep only their parsed values.
						if(permissiontemp[93]==1){
							manage_03_permission_01_05_93.setChecked(true);
						}else{
							manage_03_permission_01_05_93.setChecked(false);
						}
						if(permissiontemp[94]==1){
							manage_03_permission_01_05_94.setChecked(true);
						}else{
							manage_03_permission_01_05_94.setChecked(false);
						}
						if(permissiontemp[95]==1){
							manage_03_permission_01_05_95.setChecked(true);
						}else{
							manage_03_permission_01_05_95.setChecked(false);
						}
						if(permissiontemp[96]==1){
							manage_03_permission_01_05_96.setChecked(true);
						}else{
							manage_03_permission_01_05_96.setChecked(false);
						}
						if(permissiontemp[97]==1){
							manage_03_permission_01_05_97.setChecked(true);
						}else{
							manage_03_permission_01_05_97.setChecked(false);
						}
						if(permissiontemp[98]==1){
							manage_03_permission_01_05_98.setChecked(true);
						}else{
							manage_03_permission_01_05_98.setChecked(false);
						}
						if(permissiontemp[99]==1){
							manage_03_permission_01_05_99.setChecked(true);
						}else{
							manage_03_permission_01_05_99.setChecked(false);
						}
						if(permissiontemp[100]==1){
							manage_03_permission_01_05_100.setChecked(true);
						}else{
							manage_03_permission_01_05_100.setChecked(false);
						}
						if(permissiontemp[101]==1){
							manage_03_permission_01_05_101.setChecked(true);
						}else{
							manage_03_permission_01_05_101.setChecked(false);
						}
						// Slots 102 and 103 are skipped and keep only their parsed values.
						if(permissiontemp[104]==1){
							manage_03_permission_01_05_104.setChecked(true);
						}else{
							manage_03_permission_01_05_104.setChecked(false);
						}
						if(permissiontemp[105]==1){
							manage_03_permission_01_05_105.setChecked(true);
						}else{
							manage_03_permission_01_05_105.setChecked(false);
						}
						if(permissiontemp[106]==1){
							manage_03_permission_01_05_106.setChecked(true);
						}else{
							manage_03_permission_01_05_106.setChecked(false);
						}
						if(permissiontemp[107]==1){
							manage_03_permission_01_05_107.setChecked(true);
						}else{
							manage_03_permission_01_05_107.setChecked(false);
						}
						if(permissiontemp[108]==1){
							manage_03_permission_01_05_108.setChecked(true);
						}else{
							manage_03_permission_01_05_108.setChecked(false);
						}
						if(permissiontemp[109]==1){
							manage_03_permission_01_05_109.setChecked(true);
						}else{
							manage_03_permission_01_05_109.setChecked(false);
						}
						if(permissiontemp[110]==1){
							manage_03_permission_01_05_110.setChecked(true);
						}else{
							manage_03_permission_01_05_110.setChecked(false);
						}
						if(permissiontemp[111]==1){
							manage_03_permission_01_05_111.setChecked(true);
						}else{
							manage_03_permission_01_05_111.setChecked(false);
						}
						if(permissiontemp[112]==1){
							manage_03_permission_01_05_112.setChecked(true);
						}else{
							manage_03_permission_01_05_112.setChecked(false);
						}
						// Slots 113 and 114 are skipped and keep only their parsed values.
						if(permissiontemp[115]==1){
							manage_03_permission_01_05_115.setChecked(true);
						}else{
							manage_03_permission_01_05_115.setChecked(false);
						}
						if(permissiontemp[116]==1){
							manage_03_permission_01_05_116.setChecked(true);
						}else{
							manage_03_permission_01_05_116.setChecked(false);
						}
						if(permissiontemp[117]==1){
							manage_03_permission_01_05_117.setChecked(true);
						}else{
							manage_03_permission_01_05_117.setChecked(false);
						}
						if(permissiontemp[118]==1){
							manage_03_permission_01_05_118.setChecked(true);
						}else{
							manage_03_permission_01_05_118.setChecked(false);
						}
						if(permissiontemp[119]==1){
							manage_03_permission_01_05_119.setChecked(true);
						}else{
							manage_03_permission_01_05_119.setChecked(false);
						}
						if(permissiontemp[120]==1){
							manage_03_permission_01_05_120.setChecked(true);
						}else{
							manage_03_permission_01_05_120.setChecked(false);
						}
						// Slot 121 is skipped before this block, and slots 123 to 125 after it.
						if(permissiontemp[122]==1){
							manage_03_permission_01_05_122.setChecked(true);
						}else{
							manage_03_permission_01_05_122.setChecked(false);
						}
						if(permissiontemp[126]==1){
							manage_03_permission_01_05_126.setChecked(true);
						}else{
							manage_03_permission_01_05_126.setChecked(false);
						}
						if(permissiontemp[127]==1){
							manage_03_permission_01_05_127.setChecked(true);
						}else{
							manage_03_permission_01_05_127.setChecked(false);
						}
						if(permissiontemp[128]==1){
							manage_03_permission_01_05_128.setChecked(true);
						}else{
							manage_03_permission_01_05_128.setChecked(false);
						}
						if(permissiontemp[129]==1){
							manage_03_permission_01_05_129.setChecked(true);
						}else{
							manage_03_permission_01_05_129.setChecked(false);
						}
						if(permissiontemp[130]==1){
							manage_03_permission_01_05_130.setChecked(true);
						}else{
							manage_03_permission_01_05_130.setChecked(false);
						}
						if(permissiontemp[131]==1){
							manage_03_permission_01_05_131.setChecked(true);
						}else{
							manage_03_permission_01_05_131.setChecked(false);
						}
						if(permissiontemp[132]==1){
							manage_03_permission_01_05_132.setChecked(true);
						}else{
							manage_03_permission_01_05_132.setChecked(false);
						}
						if(permissiontemp[133]==1){
							manage_03_permission_01_05_133.setChecked(true);
						}else{
							manage_03_permission_01_05_133.setChecked(false);
						}
						if(permissiontemp[134]==1){
							manage_03_permission_01_05_134.setChecked(true);
						}else{
							manage_03_permission_01_05_134.setChecked(false);
						}
						if(permissiontemp[135]==1){
							manage_03_permission_01_05_135.setChecked(true);
						}else{
							manage_03_permission_01_05_135.setChecked(false);
						}
						if(permissiontemp[136]==1){
							manage_03_permission_01_05_136.setChecked(true);
						}else{
							manage_03_permission_01_05_136.setChecked(false);
						}
						if(permissiontemp[137]==1){
							manage_03_permission_01_05_137.setChecked(true);
						}else{
							manage_03_permission_01_05_137.setChecked(false);
						}
						if(permissiontemp[138]==1){
							manage_03_permission_01_05_138.setChecked(true);
						}else{
							manage_03_permission_01_05_138.setChecked(false);
						}
						if(permissiontemp[139]==1){
							manage_03_permission_01_05_139.setChecked(true);
						}else{
							manage_03_permission_01_05_139.setChecked(false);
						}
						if(permissiontemp[140]==1){
							manage_03_permission_01_05_140.setChecked(true);
						}else{
							manage_03_permission_01_05_140.setChecked(false);
						}
						if(permissiontemp[141]==1){
							manage_03_permission_01_05_141.setChecked(true);
						}else{
							manage_03_permission_01_05_141.setChecked(false);
						}
						if(permissiontemp[142]==1){
							manage_03_permission_01_05_142.setChecked(true);
						}else{
							manage_03_permission_01_05_142.setChecked(false);
						}
						if(permissiontemp[143]==1){
							manage_03_permission_01_05_143.setChecked(true);
						}else{
							manage_03_permission_01_05_143.setChecked(false);
						}
						if(permissiontemp[144]==1){
							manage_03_permission_01_05_144.setChecked(true);
						}else{
							manage_03_permission_01_05_144.setChecked(false);
						}
						if(permissiontemp[145]==1){
							manage_03_permission_01_05_145.setChecked(true);
						}else{
							manage_03_permission_01_05_145.setChecked(false);
						}
						if(permissiontemp[146]==1){
							manage_03_permission_01_05_146.setChecked(true);
						}else{
							manage_03_permission_01_05_146.setChecked(false);
						}
						if(permissiontemp[147]==1){
							manage_03_permission_01_05_147.setChecked(true);
						}else{
							manage_03_permission_01_05_147.setChecked(false);
						}
						if(permissiontemp[148]==1){
							manage_03_permission_01_05_148.setChecked(true);
						}else{
							manage_03_permission_01_05_148.setChecked(false);
						}
						if(permissiontemp[149]==1){
							manage_03_permission_01_05_149.setChecked(true);
						}else{
							manage_03_permission_01_05_149.setChecked(false);
						}
						if(permissiontemp[150]==1){
							manage_03_permission_01_05_150.setChecked(true);
						}else{
							manage_03_permission_01_05_150.setChecked(false);
						}
						if(permissiontemp[151]==1){
							manage_03_permission_01_05_151.setChecked(true);
						}else{
							manage_03_permission_01_05_151.setChecked(false);
						}
						if(permissiontemp[152]==1){
							manage_03_permission_01_05_152.setChecked(true);
						}else{
							manage_03_permission_01_05_152.setChecked(false);
						}
						if(permissiontemp[153]==1){
							manage_03_permission_01_05_153.setChecked(true);
						}else{
							manage_03_permission_01_05_153.setChecked(false);
						}
						if(permissiontemp[154]==1){
							manage_03_permission_01_05_154.setChecked(true);
						}else{
							manage_03_permission_01_05_154.setChecked(false);
						}
						if(permissiontemp[155]==1){
							manage_03_permission_01_05_155.setChecked(true);
						}else{
							manage_03_permission_01_05_155.setChecked(false);
						}
						if(permissiontemp[156]==1){
							manage_03_permission_01_05_156.setChecked(true);
						}else{
							manage_03_permission_01_05_156.setChecked(false);
						}
						// Slots 157 to 184 are skipped; the remaining five boxes cover 185 to 189.
						if(permissiontemp[185]==1){
							manage_03_permission_01_05_185.setChecked(true);
						}else{
							manage_03_permission_01_05_185.setChecked(false);
						}
						if(permissiontemp[186]==1){
							manage_03_permission_01_05_186.setChecked(true);
						}else{
							manage_03_permission_01_05_186.setChecked(false);
						}
						if(permissiontemp[187]==1){
							manage_03_permission_01_05_187.setChecked(true);
						}else{
							manage_03_permission_01_05_187.setChecked(false);
						}
						if(permissiontemp[188]==1){
							manage_03_permission_01_05_188.setChecked(true);
						}else{
							manage_03_permission_01_05_188.setChecked(false);
						}
						if(permissiontemp[189]==1){
							manage_03_permission_01_05_189.setChecked(true);
						}else{
							manage_03_permission_01_05_189.setChecked(false);
						}
					}
				} else {
					// Covers both fixed replies. A missing record gets the same wording as a
					// failed request, so the user cannot tell them apart.
					menu.MessageTxt("请求失败", "系统提示");
				}
			}

			// On a transport failure the fields keep their layout defaults, but the submit button
			// already reads modify.
			@Override
			public void onFailure(Object content) {
				super.onFailure(content);
				menu.MessageTxt("请求失败", "系统提示");
			}
			
		});
	}
	
	/**
	 * The order of steps matters. The Intent arrays are read and menu is built before any layout
	 * work. The layout is installed before initialization looks up views. The menu and
	 * action-button listeners are attached only after initialization, so those views must exist in
	 * whichever layout was chosen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent00=getIntent();
		// A missing extra yields a null array. menu receives it as it is, and the first use of
		// UserInfo[4] or SystemInfo[1] would then throw.
		UserInfo=Intent00.getStringArrayExtra("UserInfo");
		SystemInfo=Intent00.getStringArrayExtra("SystemInfo");
		permission=Intent00.getIntArrayExtra("permission");


		menu = new menu(this,SystemInfo,UserInfo,permission);
		
		// Defaults to 0 when the extra is absent. Any value other than Machine_Teach_ID.Normal
		// takes the teaching-mode branch.
		TeachingModeId=Intent00.getIntExtra("TeachingModeId", 0);			
		if(TeachingModeId!=Machine_Teach_ID.Normal){
			setContentView(R.layout.teachingmode);

			teachingmode_main=(FrameLayout) findViewById(R.id.teachingmode_main);
			teachingmode_include=(LinearLayout) findViewById(R.id.teachingmode_include);
			teachingmode_Next=(LinearLayout) findViewById(R.id.teachingmode_Next);
			teachingmode_Next_Txt=(TextView) findViewById(R.id.teachingmode_Next_Txt);
			teachingmode_msg=(TextView) findViewById(R.id.teachingmode_msg);
			teachingmode_hand=(TextView) findViewById(R.id.teachingmode_hand);

			// The next control drives teaching mode. Each click calls Steps_manage with no
			// arguments, and Steps_manage reads the step fields.
			teachingmode_Next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Steps_manage();
				}
			});
			
			// The container is cleared and refilled with the same manage layout used in normal
			// mode. It is inflated with attachToRoot false and then added explicitly, so every id
			// that initialization and the listener code look up exists in both modes.
			teachingmode_include.removeAllViews();
			teachingmode_include.addView(getLayoutInflater().inflate(R.layout.manage_03_permission_01, teachingmode_include, false));
			
			// Created only after the content is inflated, and given the hand, next and message
			// views.
			machine_teach = new Machine_Teach(
					manage_03_permission_01.this, teachingmode_hand,
					teachingmode_Next, teachingmode_msg);
		}else{
			// The background of the ty_manage_menu03_img container is replaced only in normal
			// mode. Teaching mode skips this lookup, although the same id is inside the inflated
			// include.
			setContentView(R.layout.manage_03_permission_01);
			LinearLayout ty_manage_menu03_img=(LinearLayout) findViewById(R.id.ty_manage_menu03_img);
			ty_manage_menu03_img.setBackgroundDrawable(getResources().getDrawable(R.drawable.wms_30_01));
		}
		
		// Depends on Intent00, menu and the installed layout, all set above.
		initialization();
		
		//---------------menu---------------
		findViewById(R.id.ty_manage_menu00).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu02).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu03).setOnClickListener(this);
		findViewById(R.id.ty_manage_menu04).setOnClickListener(this);
		//---------------menu---------------
		findViewById(R.id.manage_03_permission_01_00).setOnClickListener(this);
		// The delete button is registered even in new-record mode. There it is already invisible
		// and zero-sized, so Android delivers no clicks to it.
		findViewById(R.id.manage_03_permission_01_01).setOnClickListener(this);
		
	}
	
	/**
	 * Every click passes through both switches: first the menu switch, then onOperation, always.
	 * Layout ids are distinct, so a menu id matches no case in onOperation, and a checkbox or
	 * button id matches no case here; each click therefore acts once.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ty_manage_menu00:
			menu.onClick_toALL(v, "推荐",thisclass);
			break;
		case R.id.ty_manage_menu02:
			menu.onClick_toALL(v, "概览",thisclass);
			break;
		case R.id.ty_manage_menu03:
			menu.onClick_toALL(v, "管理",thisclass);
			break;
		case R.id.ty_manage_menu04:
			menu.onClick_toALL(v, "我的",thisclass);
			break;
		default:
			break;
		}
		
		//============权限===========

		onOperation(v);
		//============权限===========
	}
	/**
	 * Has the public void signature with a single View parameter that a layout's android:onClick
	 * attribute requires. It closes the screen without sending anything.
	 */
	public void onClick_toLogon_00(View view) {
		finish();
	}

	/**
	 * Keeps permissiontemp in step with each checkbox click. A CheckBox toggles before its click
	 * listener runs, so isChecked already gives the new state, which becomes 1 or 0 at that slot.
	 * The two action-button ids start the submit or delete flow. Any other id, such as a menu
	 * entry, matches no case and has no effect.
	 */
	public void onOperation(View v){
		switch(v.getId()){
		case R.id.manage_03_permission_01_00:
			onSubmit();
			break;
		case R.id.manage_03_permission_01_01:
			onDelete();
			break;
		// Example: ticking the box for slot 0 makes isChecked true, so permissiontemp[0] becomes
		// 1; unticking it writes 0.
		case R.id.manage_03_permission_01_05_00:
			if(manage_03_permission_01_05_00.isChecked()){
				permissiontemp[0]=1;
			}else{
				permissiontemp[0]=0;
			}
			break;
		case R.id.manage_03_permission_01_05_01:
			if(manage_03_permission_01_05_01.isChecked()){
				permissiontemp[1]=1;
			}else{
				permissiontemp[1]=0;
			}
			break;
		case R.id.manage_03_permission_01_05_02:
			if(manage_03_permission_01_05_02.isChecked()){
				permissiontemp[2]=1;
			}else{
				permissiontemp[2]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_03:
			if(manage_03_permission_01_05_03.isChecked()){
				permissiontemp[3]=1;
			}else{
				permissiontemp[3]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_04:
			if(manage_03_permission_01_05_04.isChecked()){
				permissiontemp[4]=1;
			}else{
				permissiontemp[4]=0;
			}
			break;
		case R.id.manage_03_permission_01_05_05:
			if(manage_03_permission_01_05_05.isChecked()){
				permissiontemp[5]=1;
			}else{
				permissiontemp[5]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_06:
			if(manage_03_permission_01_05_06.isChecked()){
				permissiontemp[6]=1;
			}else{
				permissiontemp[6]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_07:
			if(manage_03_permission_01_05_07.isChecked()){
				permissiontemp[7]=1;
			}else{
				permissiontemp[7]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_08:
			if(manage_03_permission_01_05_08.isChecked()){
				permissiontemp[8]=1;
			}else{
				permissiontemp[8]=0;
			}
			break;
		case R.id.manage_03_permission_01_05_09:
			if(manage_03_permission_01_05_09.isChecked()){
				permissiontemp[9]=1;
			}else{
				permissiontemp[9]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_10:
			if(manage_03_permission_01_05_10.isChecked()){
				permissiontemp[10]=1;
			}else{
				permissiontemp[10]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_11:
			if(manage_03_permission_01_05_11.isChecked()){
				permissiontemp[11]=1;
			}else{
				permissiontemp[11]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_12:
			if(manage_03_permission_01_05_12.isChecked()){
				permissiontemp[12]=1;
			}else{
				permissiontemp[12]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_13:
			if(manage_03_permission_01_05_13.isChecked()){
				permissiontemp[13]=1;
			}else{
				permissiontemp[13]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_14:
			if(manage_03_permission_01_05_14.isChecked()){
				permissiontemp[14]=1;
			}else{
				permissiontemp[14]=0;
			}
			break;	
		// The case order skips 15 to 18 here; they appear after 38. Matching is by id, so case
		// order has no effect.
		case R.id.manage_03_permission_01_05_19:
			if(manage_03_permission_01_05_19.isChecked()){
				permissiontemp[19]=1;
			}else{
				permissiontemp[19]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_20:
			if(manage_03_permission_01_05_20.isChecked()){
				permissiontemp[20]=1;
			}else{
				permissiontemp[20]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_21:
			if(manage_03_permission_01_05_21.isChecked()){
				permissiontemp[21]=1;
			}else{
				permissiontemp[21]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_22:
			if(manage_03_permission_01_05_22.isChecked()){
				permissiontemp[22]=1;
			}else{
				permissiontemp[22]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_23:
			if(manage_03_permission_01_05_23.isChecked()){
				permissiontemp[23]=1;
			}else{
				permissiontemp[23]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_24:
			if(manage_03_permission_01_05_24.isChecked()){
				permissiontemp[24]=1;
			}else{
				permissiontemp[24]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_25:
			if(manage_03_permission_01_05_25.isChecked()){
				permissiontemp[25]=1;
			}else{
				permissiontemp[25]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_26:
			if(manage_03_permission_01_05_26.isChecked()){
				permissiontemp[26]=1;
			}else{
				permissiontemp[26]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_27:
			if(manage_03_permission_01_05_27.isChecked()){
				permissiontemp[27]=1;
			}else{
				permissiontemp[27]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_28:
			if(manage_03_permission_01_05_28.isChecked()){
				permissiontemp[28]=1;
			}else{
				permissiontemp[28]=0;
			}
			break;
		case R.id.manage_03_permission_01_05_29:
			if(manage_03_permission_01_05_29.isChecked()){
				permissiontemp[29]=1;
			}else{
				permissiontemp[29]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_30:
			if(manage_03_permission_01_05_30.isChecked()){
				permissiontemp[30]=1;
			}else{
				permissiontemp[30]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_31:
			if(manage_03_permission_01_05_31.isChecked()){
				permissiontemp[31]=1;
			}else{
				permissiontemp[31]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_32:
			if(manage_03_permission_01_05_32.isChecked()){
				permissiontemp[32]=1;
			}else{
				permissiontemp[32]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_33:
			if(manage_03_permission_01_05_33.isChecked()){
				permissiontemp[33]=1;
			}else{
				permissiontemp[33]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_34:
			if(manage_03_permission_01_05_34.isChecked()){
				permissiontemp[34]=1;
			}else{
				permissiontemp[34]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_35:
			if(manage_03_permission_01_05_35.isChecked()){
				permissiontemp[35]=1;
			}else{
				permissiontemp[35]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_36:
			if(manage_03_permission_01_05_36.isChecked()){
				permissiontemp[36]=1;
			}else{
				permissiontemp[36]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_37:
			if(manage_03_permission_01_05_37.isChecked()){
				permissiontemp[37]=1;
			}else{
				permissiontemp[37]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_38:
			if(manage_03_permission_01_05_38.isChecked()){
				permissiontemp[38]=1;
			}else{
				permissiontemp[38]=0;
			}
			break;	
		// Slots 15 to 18 are handled here, out of numeric order.
		case R.id.manage_03_permission_01_05_15:
			if(manage_03_permission_01_05_15.isChecked()){
				permissiontemp[15]=1;
			}else{
				permissiontemp[15]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_16:
			if(manage_03_permission_01_05_16.isChecked()){
				permissiontemp[16]=1;
			}else{
				permissiontemp[16]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_17:
			if(manage_03_permission_01_05_17.isChecked()){
				permissiontemp[17]=1;
			}else{
				permissiontemp[17]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_18:
			if(manage_03_permission_01_05_18.isChecked()){
				permissiontemp[18]=1;
			}else{
				permissiontemp[18]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_39:
			if(manage_03_permission_01_05_39.isChecked()){
				permissiontemp[39]=1;
			}else{
				permissiontemp[39]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_40:
			if(manage_03_permission_01_05_40.isChecked()){
				permissiontemp[40]=1;
			}else{
				permissiontemp[40]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_41:
			if(manage_03_permission_01_05_41.isChecked()){
				permissiontemp[41]=1;
			}else{
				permissiontemp[41]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_42:
			if(manage_03_permission_01_05_42.isChecked()){
				permissiontemp[42]=1;
			}else{
				permissiontemp[42]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_43:
			if(manage_03_permission_01_05_43.isChecked()){
				permissiontemp[43]=1;
			}else{
				permissiontemp[43]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_44:
			if(manage_03_permission_01_05_44.isChecked()){
				permissiontemp[44]=1;
			}else{
				permissiontemp[44]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_45:
			if(manage_03_permission_01_05_45.isChecked()){
				permissiontemp[45]=1;
			}else{
				permissiontemp[45]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_46:
			if(manage_03_permission_01_05_46.isChecked()){
				permissiontemp[46]=1;
			}else{
				permissiontemp[46]=0;
			}
			break;	
		// No cases exist for 47 or 48, which have no checkbox.
		case R.id.manage_03_permission_01_05_49:
			if(manage_03_permission_01_05_49.isChecked()){
				permissiontemp[49]=1;
			}else{
				permissiontemp[49]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_50:
			if(manage_03_permission_01_05_50.isChecked()){
				permissiontemp[50]=1;
			}else{
				permissiontemp[50]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_51:
			if(manage_03_permission_01_05_51.isChecked()){
				permissiontemp[51]=1;
			}else{
				permissiontemp[51]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_52:
			if(manage_03_permission_01_05_52.isChecked()){
				permissiontemp[52]=1;
			}else{
				permissiontemp[52]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_53:
			if(manage_03_permission_01_05_53.isChecked()){
				permissiontemp[53]=1;
			}else{
				permissiontemp[53]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_54:
			if(manage_03_permission_01_05_54.isChecked()){
				permissiontemp[54]=1;
			}else{
				permissiontemp[54]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_55:
			if(manage_03_permission_01_05_55.isChecked()){
				permissiontemp[55]=1;
			}else{
				permissiontemp[55]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_56:
			if(manage_03_permission_01_05_56.isChecked()){
				permissiontemp[56]=1;
			}else{
				permissiontemp[56]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_57:
			if(manage_03_permission_01_05_57.isChecked()){
				permissiontemp[57]=1;
			}else{
				permissiontemp[57]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_60:
			if(manage_03_permission_01_05_60.isChecked()){
				permissiontemp[60]=1;
			}else{
				permissiontemp[60]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_61:
			if(manage_03_permission_01_05_61.isChecked()){
				permissiontemp[61]=1;
			}else{
				permissiontemp[61]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_62:
			if(manage_03_permission_01_05_62.isChecked()){
				permissiontemp[62]=1;
			}else{
				permissiontemp[62]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_63:
			if(manage_03_permission_01_05_63.isChecked()){
				permissiontemp[63]=1;
			}else{
				permissiontemp[63]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_64:
			if(manage_03_permission_01_05_64.isChecked()){
				permissiontemp[64]=1;
			}else{
				permissiontemp[64]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_65:
			if(manage_03_permission_01_05_65.isChecked()){
				permissiontemp[65]=1;
			}else{
				permissiontemp[65]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_66:
			if(manage_03_permission_01_05_66.isChecked()){
				permissiontemp[66]=1;
			}else{
				permissiontemp[66]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_67:
			if(manage_03_permission_01_05_67.isChecked()){
				permissiontemp[67]=1;
			}else{
				permissiontemp[67]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_68:
			if(manage_03_permission_01_05_68.isChecked()){
				permissiontemp[68]=1;
			}else{
				permissiontemp[68]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_71:
			if(manage_03_permission_01_05_71.isChecked()){
				permissiontemp[71]=1;
			}else{
				permissiontemp[71]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_72:
			if(manage_03_permission_01_05_72.isChecked()){
				permissiontemp[72]=1;
			}else{
				permissiontemp[72]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_73:
			if(manage_03_permission_01_05_73.isChecked()){
				permissiontemp[73]=1;
			}else{
				permissiontemp[73]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_74:
			if(manage_03_permission_01_05_74.isChecked()){
				permissiontemp[74]=1;
			}else{
				permissiontemp[74]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_75:
			if(manage_03_permission_01_05_75.isChecked()){
				permissiontemp[75]=1;
			}else{
				permissiontemp[75]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_76:
			if(manage_03_permission_01_05_76.isChecked()){
				permissiontemp[76]=1;
			}else{
				permissiontemp[76]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_77:
			if(manage_03_permission_01_05_77.isChecked()){
				permissiontemp[77]=1;
			}else{
				permissiontemp[77]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_78:
			if(manage_03_permission_01_05_78.isChecked()){
				permissiontemp[78]=1;
			}else{
				permissiontemp[78]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_79:
			if(manage_03_permission_01_05_79.isChecked()){
				permissiontemp[79]=1;
			}else{
				permissiontemp[79]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_82:
			if(manage_03_permission_01_05_82.isChecked()){
				permissiontemp[82]=1;
			}else{
				permissiontemp[82]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_83:
			if(manage_03_permission_01_05_83.isChecked()){
				permissiontemp[83]=1;
			}else{
				permissiontemp[83]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_84:
			if(manage_03_permission_01_05_84.isChecked()){
				permissiontemp[84]=1;
			}else{
				permissiontemp[84]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_85:
			if(manage_03_permission_01_05_85.isChecked()){
				permissiontemp[85]=1;
			}else{
				permissiontemp[85]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_86:
			if(manage_03_permission_01_05_86.isChecked()){
				permissiontemp[86]=1;
			}else{
				permissiontemp[86]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_87:
			if(manage_03_permission_01_05_87.isChecked()){
				permissiontemp[87]=1;
			}else{
				permissiontemp[87]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_88:
			if(manage_03_permission_01_05_88.isChecked()){
				permissiontemp[88]=1;
			}else{
				permissiontemp[88]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_89:
			if(manage_03_permission_01_05_89.isChecked()){
				permissiontemp[89]=1;
			}else{
				permissiontemp[89]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_90:
			if(manage_03_permission_01_05_90.isChecked()){
				permissiontemp[90]=1;
			}else{
				permissiontemp[90]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_93:
			if(manage_03_permission_01_05_93.isChecked()){
				permissiontemp[93]=1;
			}else{
				permissiontemp[93]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_94:
			if(manage_03_permission_01_05_94.isChecked()){
				permissiontemp[94]=1;
			}else{
				permissiontemp[94]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_95:
			if(manage_03_permission_01_05_95.isChecked()){
				permissiontemp[95]=1;
			}else{
				permissiontemp[95]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_96:
			if(manage_03_permission_01_05_96.isChecked()){
				permissiontemp[96]=1;
			}else{
				permissiontemp[96]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_97:
			if(manage_03_permission_01_05_97.isChecked()){
				permissiontemp[97]=1;
			}else{
				permissiontemp[97]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_98:
			if(manage_03_permission_01_05_98.isChecked()){
				permissiontemp[98]=1;
			}else{
				permissiontemp[98]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_99:
			if(manage_03_permission_01_05_99.isChecked()){
				permissiontemp[99]=1;
			}else{
				permissiontemp[99]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_100:
			if(manage_03_permission_01_05_100.isChecked()){
				permissiontemp[100]=1;
			}else{
				permissiontemp[100]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_101:
			if(manage_03_permission_01_05_101.isChecked()){
				permissiontemp[101]=1;
			}else{
				permissiontemp[101]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_104:
			if(manage_03_permission_01_05_104.isChecked()){
				permissiontemp[104]=1;
			}else{
				permissiontemp[104]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_105:
			if(manage_03_permission_01_05_105.isChecked()){
				permissiontemp[105]=1;
			}else{
				permissiontemp[105]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_106:
			if(manage_03_permission_01_05_106.isChecked()){
				permissiontemp[106]=1;
			}else{
				permissiontemp[106]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_107:
			if(manage_03_permission_01_05_107.isChecked()){
				permissiontemp[107]=1;
			}else{
				permissiontemp[107]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_108:
			if(manage_03_permission_01_05_108.isChecked()){
				permissiontemp[108]=1;
			}else{
				permissiontemp[108]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_109:
			if(manage_03_permission_01_05_109.isChecked()){
				permissiontemp[109]=1;
			}else{
				permissiontemp[109]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_110:
			if(manage_03_permission_01_05_110.isChecked()){
				permissiontemp[110]=1;
			}else{
				permissiontemp[110]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_111:
			if(manage_03_permission_01_05_111.isChecked()){
				permissiontemp[111]=1;
			}else{
				permissiontemp[111]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_112:
			if(manage_03_permission_01_05_112.isChecked()){
				permissiontemp[112]=1;
			}else{
				permissiontemp[112]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_115:
			if(manage_03_permission_01_05_115.isChecked()){
				permissiontemp[115]=1;
			}else{
				permissiontemp[115]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_116:
			if(manage_03_permission_01_05_116.isChecked()){
				permissiontemp[116]=1;
			}else{
				permissiontemp[116]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_117:
			if(manage_03_permission_01_05_117.isChecked()){
				permissiontemp[117]=1;
			}else{
				permissiontemp[117]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_118:
			if(manage_03_permission_01_05_118.isChecked()){
				permissiontemp[118]=1;
			}else{
				permissiontemp[118]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_119:
			if(manage_03_permission_01_05_119.isChecked()){
				permissiontemp[119]=1;
			}else{
				permissiontemp[119]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_120:
			if(manage_03_permission_01_05_120.isChecked()){
				permissiontemp[120]=1;
			}else{
				permissiontemp[120]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_122:
			if(manage_03_permission_01_05_122.isChecked()){
				permissiontemp[122]=1;
			}else{
				permissiontemp[122]=0;
			}
			break;	
		// Slot 141 sits before 126 in this switch; order makes no difference to matching.
		case R.id.manage_03_permission_01_05_141:
			if(manage_03_permission_01_05_141.isChecked()){
				permissiontemp[141]=1;
			}else{
				permissiontemp[141]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_126:
			if(manage_03_permission_01_05_126.isChecked()){
				permissiontemp[126]=1;
			}else{
				permissiontemp[126]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_127:
			if(manage_03_permission_01_05_127.isChecked()){
				permissiontemp[127]=1;
			}else{
				permissiontemp[127]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_128:
			if(manage_03_permission_01_05_128.isChecked()){
				permissiontemp[128]=1;
			}else{
				permissiontemp[128]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_129:
			if(manage_03_permission_01_05_129.isChecked()){
				permissiontemp[129]=1;
			}else{
				permissiontemp[129]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_130:
			if(manage_03_permission_01_05_130.isChecked()){
				permissiontemp[130]=1;
			}else{
				permissiontemp[130]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_131:
			if(manage_03_permission_01_05_131.isChecked()){
				permissiontemp[131]=1;
			}else{
				permissiontemp[131]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_132:
			if(manage_03_permission_01_05_132.isChecked()){
				permissiontemp[132]=1;
			}else{
				permissiontemp[132]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_134:
			if(manage_03_permission_01_05_134.isChecked()){
				permissiontemp[134]=1;
			}else{
				permissiontemp[134]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_135:
			if(manage_03_permission_01_05_135.isChecked()){
				permissiontemp[135]=1;
			}else{
				permissiontemp[135]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_136:
			if(manage_03_permission_01_05_136.isChecked()){
				permissiontemp[136]=1;
			}else{
				permissiontemp[136]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_137:
			if(manage_03_permission_01_05_137.isChecked()){
				permissiontemp[137]=1;
			}else{
				permissiontemp[137]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_138:
			if(manage_03_permission_01_05_138.isChecked()){
				permissiontemp[138]=1;
			}else{
				permissiontemp[138]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_139:
			if(manage_03_permission_01_05_139.isChecked()){
				permissiontemp[139]=1;
			}else{
				permissiontemp[139]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_140:
			if(manage_03_permission_01_05_140.isChecked()){
				permissiontemp[140]=1;
			}else{
				permissiontemp[140]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_142:
			if(manage_03_permission_01_05_142.isChecked()){
				permissiontemp[142]=1;
			}else{
				permissiontemp[142]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_143:
			if(manage_03_permission_01_05_143.isChecked()){
				permissiontemp[143]=1;
			}else{
				permissiontemp[143]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_144:
			if(manage_03_permission_01_05_144.isChecked()){
				permissiontemp[144]=1;
			}else{
				permissiontemp[144]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_145:
			if(manage_03_permission_01_05_145.isChecked()){
				permissiontemp[145]=1;
			}else{
				permissiontemp[145]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_146:
			if(manage_03_permission_01_05_146.isChecked()){
				permissiontemp[146]=1;
			}else{
				permissiontemp[146]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_147:
			if(manage_03_permission_01_05_147.isChecked()){
				permissiontemp[147]=1;
			}else{
				permissiontemp[147]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_148:
			if(manage_03_permission_01_05_148.isChecked()){
				permissiontemp[148]=1;
			}else{
				permissiontemp[148]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_149:
			if(manage_03_permission_01_05_149.isChecked()){
				permissiontemp[149]=1;
			}else{
				permissiontemp[149]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_150:
			if(manage_03_permission_01_05_150.isChecked()){
				permissiontemp[150]=1;
			}else{
				permissiontemp[150]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_151:
			if(manage_03_permission_01_05_151.isChecked()){
				permissiontemp[151]=1;
			}else{
				permissiontemp[151]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_152:
			if(manage_03_permission_01_05_152.isChecked()){
				permissiontemp[152]=1;
			}else{
				permissiontemp[152]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_153:
			if(manage_03_permission_01_05_153.isChecked()){
				permissiontemp[153]=1;
			}else{
				permissiontemp[153]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_154:
			if(manage_03_permission_01_05_154.isChecked()){
				permissiontemp[154]=1;
			}else{
				permissiontemp[154]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_155:
			if(manage_03_permission_01_05_155.isChecked()){
				permissiontemp[155]=1;
			}else{
				permissiontemp[155]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_156:
			if(manage_03_permission_01_05_156.isChecked()){
				permissiontemp[156]=1;
			}else{
				permissiontemp[156]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_185:
			if(manage_03_permission_01_05_185.isChecked()){
				permissiontemp[185]=1;
			}else{
				permissiontemp[185]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_186:
			if(manage_03_permission_01_05_186.isChecked()){
				permissiontemp[186]=1;
			}else{
				permissiontemp[186]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_187:
			if(manage_03_permission_01_05_187.isChecked()){
				permissiontemp[187]=1;
			}else{
				permissiontemp[187]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_188:
			if(manage_03_permission_01_05_188.isChecked()){
				permissiontemp[188]=1;
			}else{
				permissiontemp[188]=0;
			}
			break;	
		case R.id.manage_03_permission_01_05_189:
			if(manage_03_permission_01_05_189.isChecked()){
				permissiontemp[189]=1;
			}else{
				permissiontemp[189]=0;
			}
			break;	
		// Slot 133 comes last. Every checkbox that has a listener has exactly one case in this
		// switch.
		case R.id.manage_03_permission_01_05_133:
			if(manage_03_permission_01_05_133.isChecked()){
				permissiontemp[133]=1;
			}else{
				permissiontemp[133]=0;
			}
			break;	
		}
	}


	/**
	 * Rebuilds every slot that has a checkbox from the views before saving. The array then matches
	 * the screen even after a load that stored values other than 0 or 1. The 46 slots without a
	 * checkbox are left as they are. The method then picks add or modify from the code view, asks
	 * for confirmation and posts the record; on success the screen closes and reopens on the saved
	 * code.
	 */
	public void onSubmit(){
		// Each block maps a checked box to 1 and an unchecked box to 0, the same rule onOperation
		// applies per click.
		if(manage_03_permission_01_05_00.isChecked()){
			permissiontemp[0]=1;
		}else{
			permissiontemp[0]=0;
		}
		if(manage_03_permission_01_05_01.isChecked()){
			permissiontemp[1]=1;
		}else{
			permissiontemp[1]=0;
		}
		if(manage_03_permission_01_05_02.isChecked()){
			permissiontemp[2]=1;
		}else{
			permissiontemp[2]=0;
		}
		
		if(manage_03_permission_01_05_03.isChecked()){
			permissiontemp[3]=1;
		}else{
			permissiontemp[3]=0;
		}
		if(manage_03_permission_01_05_04.isChecked()){
			permissiontemp[4]=1;
		}else{
			permissiontemp[4]=0;
		}
		
		if(manage_03_permission_01_05_05.isChecked()){
			permissiontemp[5]=1;
		}else{
			permissiontemp[5]=0;
		}
		if(manage_03_permission_01_05_06.isChecked()){
			permissiontemp[6]=1;
		}else{
			permissiontemp[6]=0;
		}
		if(manage_03_permission_01_05_07.isChecked()){
			permissiontemp[7]=1;
		}else{
			permissiontemp[7]=0;
		}
		
		if(manage_03_permission_01_05_08.isChecked()){
			permissiontemp[8]=1;
		}else{
			permissiontemp[8]=0;
		}
		if(manage_03_permission_01_05_09.isChecked()){
			permissiontemp[9]=1;
		}else{
			permissiontemp[9]=0;
		}
		
		if(manage_03_permission_01_05_10.isChecked()){
			permissiontemp[10]=1;
		}else{
			permissiontemp[10]=0;
		}
		if(manage_03_permission_01_05_11.isChecked()){
			permissiontemp[11]=1;
		}else{
			permissiontemp[11]=0;
		}
		
		if(manage_03_permission_01_05_12.isChecked()){
			permissiontemp[12]=1;
		}else{
			permissiontemp[12]=0;
		}
		if(manage_03_permission_01_05_13.isChecked()){
			permissiontemp[13]=1;
		}else{
			permissiontemp[13]=0;
		}
		if(manage_03_permission_01_05_14.isChecked()){
			permissiontemp[14]=1;
		}else{
			permissiontemp[14]=0;
		}
		if(manage_03_permission_01_05_15.isChecked()){
			permissiontemp[15]=1;
		}else{
			permissiontemp[15]=0;
		}
		if(manage_03_permission_01_05_16.isChecked()){
			permissiontemp[16]=1;
		}else{
			permissiontemp[16]=0;
		}
		if(manage_03_permission_01_05_17.isChecked()){
			permissiontemp[17]=1;
		}else{
			permissiontemp[17]=0;
		}
		if(manage_03_permission_01_05_18.isChecked()){
			permissiontemp[18]=1;
		}else{
			permissiontemp[18]=0;
		}
		
		if(manage_03_permission_01_05_19.isChecked()){
			permissiontemp[19]=1;
		}else{
			permissiontemp[19]=0;
		}
		if(manage_03_permission_01_05_20.isChecked()){
			permissiontemp[20]=1;
		}else{
			permissiontemp[20]=0;
		}
		if(manage_03_permission_01_05_21.isChecked()){
			permissiontemp[21]=1;
		}else{
			permissiontemp[21]=0;
		}
		
		if(manage_03_permission_01_05_22.isChecked()){
			permissiontemp[22]=1;
		}else{
			permissiontemp[22]=0;
		}
		if(manage_03_permission_01_05_23.isChecked()){
			permissiontemp[23]=1;
		}else{
			permissiontemp[23]=0;
		}
		if(manage_03_permission_01_05_24.isChecked()){
			permissiontemp[24]=1;
		}else{
			permissiontemp[24]=0;
		}
		if(manage_03_permission_01_05_25.isChecked()){
			permissiontemp[25]=1;
		}else{
			permissiontemp[25]=0;
		}
		if(manage_03_permission_01_05_26.isChecked()){
			permissiontemp[26]=1;
		}else{
			permissiontemp[26]=0;
		}
		if(manage_03_permission_01_05_27.isChecked()){
			permissiontemp[27]=1;
		}else{
			permissiontemp[27]=0;
		}
		if(manage_03_permission_01_05_28.isChecked()){
			permissiontemp[28]=1;
		}else{
			permissiontemp[28]=0;
		}
		
		if(manage_03_permission_01_05_29.isChecked()){
			permissiontemp[29]=1;
		}else{
			permissiontemp[29]=0;
		}
		if(manage_03_permission_01_05_30.isChecked()){
			permissiontemp[30]=1;
		}else{
			permissiontemp[30]=0;
		}
		if(manage_03_permission_01_05_31.isChecked()){
			permissiontemp[31]=1;
		}else{
			permissiontemp[31]=0;
		}
		
		if(manage_03_permission_01_05_32.isChecked()){
			permissiontemp[32]=1;
		}else{
			permissiontemp[32]=0;
		}
		if(manage_03_permission_01_05_33.isChecked()){
			permissiontemp[33]=1;
		}else{
			permissiontemp[33]=0;
		}
		if(manage_03_permission_01_05_34.isChecked()){
			permissiontemp[34]=1;
		}else{
			permissiontemp[34]=0;
		}
		if(manage_03_permission_01_05_35.isChecked()){
			permissiontemp[35]=1;
		}else{
			permissiontemp[35]=0;
		}
		
		if(manage_03_permission_01_05_36.isChecked()){
			permissiontemp[36]=1;
		}else{
			permissiontemp[36]=0;
		}
		if(manage_03_permission_01_05_37.isChecked()){
			permissiontemp[37]=1;
		}else{
			permissiontemp[37]=0;
		}
		if(manage_03_permission_01_05_38.isChecked()){
			permissiontemp[38]=1;
		}else{
			permissiontemp[38]=0;
		}
		if(manage_03_permission_01_05_39.isChecked()){
			permissiontemp[39]=1;
		}else{
			permissiontemp[39]=0;
		}
		if(manage_03_permission_01_05_40.isChecked()){
			permissiontemp[40]=1;
		}else{
			permissiontemp[40]=0;
		}
		
		if(manage_03_permission_01_05_41.isChecked()){
			permissiontemp[41]=1;
		}else{
			permissiontemp[41]=0;
		}
		if(manage_03_permission_01_05_42.isChecked()){
			permissiontemp[42]=1;
		}else{
			permissiontemp[42]=0;
		}
		if(manage_03_permission_01_05_43.isChecked()){
			permissiontemp[43]=1;
		}else{
			permissiontemp[43]=0;
		}
		if(manage_03_permission_01_05_44.isChecked()){
			permissiontemp[44]=1;
		}else{
			permissiontemp[44]=0;
		}
		if(manage_03_permission_01_05_45.isChecked()){
			permissiontemp[45]=1;
		}else{
			permissiontemp[45]=0;
		}
		if(manage_03_permission_01_05_46.isChecked()){
			permissiontemp[46]=1;
		}else{
			permissiontemp[46]=0;
		}
		
		if(manage_03_permission_01_05_49.isChecked()){
			permissiontemp[49]=1;
		}else{
			permissiontemp[49]=0;
		}
		if(manage_03_permission_01_05_50.isChecked()){
			permissiontemp[50]=1;
		}else{
			permissiontemp[50]=0;
		}
		if(manage_03_permission_01_05_51.isChecked()){
			permissiontemp[51]=1;
		}else{
			permissiontemp[51]=0;
		}
		if(manage_03_permission_01_05_52.isChecked()){
			permissiontemp[52]=1;
		}else{
			permissiontemp[52]=0;
		}
		
		if(manage_03_permission_01_05_53.isChecked()){
			permissiontemp[53]=1;
		}else{
			permissiontemp[53]=0;
		}
		if(manage_03_permission_01_05_54.isChecked()){
			permissiontemp[54]=1;
		}else{
			permissiontemp[54]=0;
		}
		if(manage_03_permission_01_05_55.isChecked()){
			permissiontemp[55]=1;
		}else{
			permissiontemp[55]=0;
		}
		if(manage_03_permission_01_05_56.isChecked()){
			permissiontemp[56]=1;
		}else{
			permissiontemp[56]=0;
		}
		if(manage_03_permission_01_05_57.isChecked()){
			permissiontemp[57]=1;
		}else{
			permissiontemp[57]=0;
		}
		
		if(manage_03_permission_01_05_60.isChecked()){
			permissiontemp[60]=1;
		}else{
			permissiontemp[60]=0;
		}
		if(manage_03_permission_01_05_61.isChecked()){
			permissiontemp[61]=1;
		}else{
			permissiontemp[61]=0;
		}
		if(manage_03_permission_01_05_62.isChecked()){
			permissiontemp[62]=1;
		}else{
			permissiontemp[62]=0;
		}
		
		if(manage_03_permission_01_05_63.isChecked()){
			permissiontemp[63]=1;
		}else{
			permissiontemp[63]=0;
		}
		if(manage_03_permission_01_05_64.isChecked()){
			permissiontemp[64]=1;
		}else{
			permissiontemp[64]=0;
		}
		if(manage_03_permission_01_05_65.isChecked()){
			permissiontemp[65]=1;
		}else{
			permissiontemp[65]=0;
		}
		
		if(manage_03_permission_01_05_66.isChecked()){
			permissiontemp[66]=1;
		}else{
			permissiontemp[66]=0;
		}
		if(manage_03_permission_01_05_67.isChecked()){
			permissiontemp[67]=1;
		}else{
			permissiontemp[67]=0;
		}
		if(manage_03_permission_01_05_68.isChecked()){
			permissiontemp[68]=1;
		}else{
			permissiontemp[68]=0;
		}
		if(manage_03_permission_01_05_71.isChecked()){
			permissiontemp[71]=1;
		}else{
			permissiontemp[71]=0;
		}
		if(manage_03_permission_01_05_72.isChecked()){
			permissiontemp[72]=1;
		}else{
			permissiontemp[72]=0;
		}
		
		if(manage_03_permission_01_05_73.isChecked()){
			permissiontemp[73]=1;
		}else{
			permissiontemp[73]=0;
		}
		if(manage_03_permission_01_05_74.isChecked()){
			permissiontemp[74]=1;
		}else{
			permissiontemp[74]=0;
		}
		if(manage_03_permission_01_05_75.isChecked()){
			permissiontemp[75]=1;
		}else{
			permissiontemp[75]=0;
		}
		if(manage_03_permission_01_05_76.isChecked()){
			permissiontemp[76]=1;
		}else{
			permissiontemp[76]=0;
		}
		if(manage_03_permission_01_05_77.isChecked()){
			permissiontemp[77]=1;
		}else{
			permissiontemp[77]=0;
		}
		if(manage_03_permission_01_05_78.isChecked()){
			permissiontemp[78]=1;
		}else{
			permissiontemp[78]=0;
		}
		if(manage_03_permission_01_05_79.isChecked()){
			permissiontemp[79]=1;
		}else{
			permissiontemp[79]=0;
		}
		if(manage_03_permission_01_05_82.isChecked()){
			permissiontemp[82]=1;
		}else{
			permissiontemp[82]=0;
		}
		if(manage_03_permission_01_05_83.isChecked()){
			permissiontemp[83]=1;
		}else{
			permissiontemp[83]=0;
		}
		if(manage_03_permission_01_05_84.isChecked()){
			permissiontemp[84]=1;
		}else{
			permissiontemp[84]=0;
		}
		if(manage_03_permission_01_05_85.isChecked()){
			permissiontemp[85]=1;
		}else{
			permissiontemp[85]=0;
		}
		if(manage_03_permission_01_05_86.isChecked()){
			permissiontemp[86]=1;
		}else{
			permissiontemp[86]=0;
		}
		if(manage_03_permission_01_05_87.isChecked()){
			permissiontemp[87]=1;
		}else{
			permissiontemp[87]=0;
		}
		if(manage_03_permission_01_05_88.isChecked()){
			permissiontemp[88]=1;
		}else{
			permissiontemp[88]=0;
		}
		if(manage_03_permission_01_05_89.isChecked()){
			permissiontemp[89]=1;
		}else{
			permissiontemp[89]=0;
		}
		if(manage_03_permission_01_05_90.isChecked()){
			permissiontemp[90]=1;
		}else{
			permissiontemp[90]=0;
		}
		if(manage_03_permission_01_05_93.isChecked()){
			permissiontemp[93]=1;
		}else{
			permissiontemp[93]=0;
		}
		if(manage_03_permission_01_05_94.isChecked()){
			permissiontemp[94]=1;
		}else{
			permissiontemp[94]=0;
		}
		if(manage_03_permission_01_05_95.isChecked()){
			permissiontemp[95]=1;
		}else{
			permissiontemp[95]=0;
		}
		if(manage_03_permission_01_05_96.isChecked()){
			permissiontemp[96]=1;
		}else{
			permissiontemp[96]=0;
		}
		if(manage_03_permission_01_05_97.isChecked()){
			permissiontemp[97]=1;
		}else{
			permissiontemp[97]=0;
		}
		if(manage_03_permission_01_05_98.isChecked()){
			permissiontemp[98]=1;
		}else{
			permissiontemp[98]=0;
		}
		if(manage_03_permission_01_05_99.isChecked()){
			permissiontemp[99]=1;
		}else{
			permissiontemp[99]=0;
		}
		if(manage_03_permission_01_05_100.isChecked()){
			permissiontemp[100]=1;
		}else{
			permissiontemp[100]=0;
		}
		if(manage_03_permission_01_05_101.isChecked()){
			permissiontemp[101]=1;
		}else{
			permissiontemp[101]=0;
		}
		if(manage_03_permission_01_05_104.isChecked()){
			permissiontemp[104]=1;
		}else{
			permissiontemp[104]=0;
		}
		if(manage_03_permission_01_05_105.isChecked()){
			permissiontemp[105]=1;
		}else{
			permissiontemp[105]=0;
		}
		if(manage_03_permission_01_05_106.isChecked()){
			permissiontemp[106]=1;
		}else{
			permissiontemp[106]=0;
		}
		if(manage_03_permission_01_05_107.isChecked()){
			permissiontemp[107]=1;
		}else{
			permissiontemp[107]=0;
		}
		if(manage_03_permission_01_05_108.isChecked()){
			permissiontemp[108]=1;
		}else{
			permissiontemp[108]=0;
		}
		if(manage_03_permission_01_05_109.isChecked()){
			permissiontemp[109]=1;
		}else{
			permissiontemp[109]=0;
		}
		if(manage_03_permission_01_05_110.isChecked()){
			permissiontemp[110]=1;
		}else{
			permissiontemp[110]=0;
		}
		if(manage_03_permission_01_05_111.isChecked()){
			permissiontemp[111]=1;
		}else{
			permissiontemp[111]=0;
		}
		if(manage_03_permission_01_05_112.isChecked()){
			permissiontemp[112]=1;
		}else{
			permissiontemp[112]=0;
		}
		if(manage_03_permission_01_05_115.isChecked()){
			permissiontemp[115]=1;
		}else{
			permissiontemp[115]=0;
		}
		if(manage_03_permission_01_05_116.isChecked()){
			permissiontemp[116]=1;
		}else{
			permissiontemp[116]=0;
		}
		if(manage_03_permission_01_05_117.isChecked()){
			permissiontemp[117]=1;
		}else{
			permissiontemp[117]=0;
		}
		if(manage_03_permission_01_05_118.isChecked()){
			permissiontemp[118]=1;
		}else{
			permissiontemp[118]=0;
		}
		if(manage_03_permission_01_05_119.isChecked()){
			permissiontemp[119]=1;
		}else{
			permissiontemp[119]=0;
		}
		if(manage_03_permission_01_05_120.isChecked()){
			permissiontemp[120]=1;
		}else{
			permissiontemp[120]=0;
		}
		if(manage_03_permission_01_05_122.isChecked()){
			permissiontemp[122]=1;
		}else{
			permissiontemp[122]=0;
		}
		// Slot 141 is written here, between 122 and 126, and 133 after 140. Order does not affect
		// the result, because each slot is written exactly once.
		if(manage_03_permission_01_05_141.isChecked()){
			permissiontemp[141]=1;
		}else{
			permissiontemp[141]=0;
		}
		
		if(manage_03_permission_01_05_126.isChecked()){
			permissiontemp[126]=1;
		}else{
			permissiontemp[126]=0;
		}
		
		if(manage_03_permission_01_05_127.isChecked()){
			permissiontemp[127]=1;
		}else{
			permissiontemp[127]=0;
		}
		if(manage_03_permission_01_05_128.isChecked()){
			permissiontemp[128]=1;
		}else{
			permissiontemp[128]=0;
		}
		if(manage_03_permission_01_05_129.isChecked()){
			permissiontemp[129]=1;
		}else{
			permissiontemp[129]=0;
		}
		if(manage_03_permission_01_05_130.isChecked()){
			permissiontemp[130]=1;
		}else{
			permissiontemp[130]=0;
		}
		if(manage_03_permission_01_05_131.isChecked()){
			permissiontemp[131]=1;
		}else{
			permissiontemp[131]=0;
		}
		if(manage_03_permission_01_05_132.isChecked()){
			permissiontemp[132]=1;
		}else{
			permissiontemp[132]=0;
		}
		if(manage_03_permission_01_05_134.isChecked()){
			permissiontemp[134]=1;
		}else{
			permissiontemp[134]=0;
		}
		if(manage_03_permission_01_05_135.isChecked()){
			permissiontemp[135]=1;
		}else{
			permissiontemp[135]=0;
		}
		if(manage_03_permission_01_05_136.isChecked()){
			permissiontemp[136]=1;
		}else{
			permissiontemp[136]=0;
		}
		if(manage_03_permission_01_05_137.isChecked()){
			permissiontemp[137]=1;
		}else{
			permissiontemp[137]=0;
		}
		if(manage_03_permission_01_05_138.isChecked()){
			permissiontemp[138]=1;
		}else{
			permissiontemp[138]=0;
		}
		if(manage_03_permission_01_05_139.isChecked()){
			permissiontemp[139]=1;
		}else{
			permissiontemp[139]=0;
		}
		if(manage_03_permission_01_05_140.isChecked()){
			permissiontemp[140]=1;
		}else{
			permissiontemp[140]=0;
		}
		
		if(manage_03_permission_01_05_133.isChecked()){
			permissiontemp[133]=1;
		}else{
			permissiontemp[133]=0;
		}
		if(manage_03_permission_01_05_142.isChecked()){
			permissiontemp[142]=1;
		}else{
			permissiontemp[142]=0;
		}
		if(manage_03_permission_01_05_143.isChecked()){
			permissiontemp[143]=1;
		}else{
			permissiontemp[143]=0;
		}
		if(manage_03_permission_01_05_144.isChecked()){
			permissiontemp[144]=1;
		}else{
			permissiontemp[144]=0;
		}
		if(manage_03_permission_01_05_145.isChecked()){
			permissiontemp[145]=1;
		}else{
			permissiontemp[145]=0;
		}
		if(manage_03_permission_01_05_146.isChecked()){
			permissiontemp[146]=1;
		}else{
			permissiontemp[146]=0;
		}
		if(manage_03_permission_01_05_147.isChecked()){
			permissiontemp[147]=1;
		}else{
			permissiontemp[147]=0;
		}
		if(manage_03_permission_01_05_148.isChecked()){
			permissiontemp[148]=1;
		}else{
			permissiontemp[148]=0;
		}
		if(manage_03_permission_01_05_149.isChecked()){
			permissiontemp[149]=1;
		}else{
			permissiontemp[149]=0;
		}
		if(manage_03_permission_01_05_150.isChecked()){
			permissiontemp[150]=1;
		}else{
			permissiontemp[150]=0;
		}
		if(manage_03_permission_01_05_151.isChecked()){
			permissiontemp[151]=1;
		}else{
			permissiontemp[151]=0;
		}
		if(manage_03_permission_01_05_152.isChecked()){
			permissiontemp[152]=1;
		}else{
			permissiontemp[152]=0;
		}
		if(manage_03_permission_01_05_153.isChecked()){
			permissiontemp[153]=1;
		}else{
			permissiontemp[153]=0;
		}
		if(manage_03_permission_01_05_154.isChecked()){
			permissiontemp[154]=1;
		}else{
			permissiontemp[154]=0;
		}
		if(manage_03_permission_01_05_155.isChecked()){
			permissiontemp[155]=1;
		}else{
			permissiontemp[155]=0;
		}
		if(manage_03_permission_01_05_156.isChecked()){
			permissiontemp[156]=1;
		}else{
			permissiontemp[156]=0;
		}
		// Slots 185 to 189 end the resync; 157 to 184 are not touched.
		if(manage_03_permission_01_05_185.isChecked()){
			permissiontemp[185]=1;
		}else{
			permissiontemp[185]=0;
		}
		if(manage_03_permission_01_05_186.isChecked()){
			permissiontemp[186]=1;
		}else{
			permissiontemp[186]=0;
		}
		if(manage_03_permission_01_05_187.isChecked()){
			permissiontemp[187]=1;
		}else{
			permissiontemp[187]=0;
		}
		if(manage_03_permission_01_05_188.isChecked()){
			permissiontemp[188]=1;
		}else{
			permissiontemp[188]=0;
		}
		if(manage_03_permission_01_05_189.isChecked()){
			permissiontemp[189]=1;
		}else{
			permissiontemp[189]=0;
		}
		
		
		// Holds only the verb shown in the dialog text, not an identifier.
		String permissionid;
		try {
			// An empty code is replaced by the text "null" on screen. The checks here and in the
			// confirm handler then see a single marker for a new record, and onDelete's guard
			// treats that marker as empty too.
			if(manage_03_permission_01_02.getText().toString().equals("")){
				manage_03_permission_01_02.setText("null");
			}
			// A code made only of spaces is not replaced by the step above and trims to "", so it
			// counts as modify.
			if(manage_03_permission_01_02.getText().toString().trim().equals("null")){
				permissionid="新增";
			}else{
				permissionid="修改";
			}
			// The request is sent only from the positive button. Cancel has no listener and just
			// closes the dialog. permissiontemp keeps the resynced values, and the code view may
			// keep "null".
			AlertDialog.Builder builder =new AlertDialog.Builder(manage_03_permission_01.this); 
			builder.setTitle("提示信息");
			builder.setMessage("确定"+permissionid+"该权限吗？");
			
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					try {
						// Same test as for the dialog wording: t19_01_00 for a new record,
						// t19_03_00 for an existing code.
						String DataType = null;
						if (manage_03_permission_01_02.getText().toString().trim()
								.equals("null")) {
							DataType = "t19_01_00";
						} else {
							DataType = "t19_03_00";
						}

						// 权限值以"{"连接
						String permissiontemp00 = ""
								+ permissiontemp[0];
						// Joins all 190 slots, starting with slot 0 and putting "{" before each
						// later one; this is the reverse of the split in GetMaterialInfo. Example:
						// slots 1, 0, 1 followed by 187 zeros give "1{0{1{0…" with 189 braces.
						// Every slot is included, even those without a checkbox.
						for (int i0 = 1; i0 < 190; i0++) {
							permissiontemp00 += "{"
									+ permissiontemp[i0];
						}

						Asynhttpclient client = new Asynhttpclient();
						StringBuilder parameters = new StringBuilder();
						// For a new record, t19000 carries the literal text "null". t19002 is the
						// flag rendered as "true" or "false", the same string GetMaterialInfo
						// tests for on load.
						String Data000 = "DataType=" + DataType + "&t19000="
								+ manage_03_permission_01_02.getText().toString()
								+ "&t19001="
								+ manage_03_permission_01_03.getText().toString()
								+ "&t19002="
								+ manage_03_permission_01_04.isChecked()
								+ "&t19003="
								+ permissiontemp00
								+ "&t19004=" + UserInfo[4];

						parameters.append(Data000);
						// Same target as the load and delete requests.
						client.GetInfo(SystemInfo[1]
								+ "dsmc", parameters, new MyHandler() {

							@Override
							public void onSuccess(Object content) {
								super.onSuccess(content);
								String str00 = (String) content;
								// Every reply other than "请求失败" counts as success. For a new
								// record, the reply text is taken as the code the server assigned
								// and is written into the code view.
								if (!str00.equals("请求失败")) {
									if (manage_03_permission_01_02.getText().toString()
											.trim().equals("null")) {
										// Must happen before the restart below, which reads the
										// code view for MaterialId. Without it, the new screen
										// would open in new-record mode again.
										manage_03_permission_01_02.setText(str00);
										menu.MessageTxt("新增权限成功!", "系统提醒");
									} else {
										menu.MessageTxt("修改权限成功!", "系统提醒");
									}
									// finish followed by startActivity replaces this screen with a
									// fresh instance. That instance reloads the saved record
									// through GetMaterialInfo and comes up in modify mode.
									finish();
									Intent intent = new Intent(new Intent(manage_03_permission_01.this,
											manage_03_permission_01.class));
									// TeachingModeId is not forwarded, so the reopened instance
									// reads its default of 0.
									intent.putExtra("UserInfo", UserInfo);
									// The three arrays are forwarded so the new instance can build
									// menu and the requests again.
									intent.putExtra("SystemInfo", SystemInfo);
									intent.putExtra("permission", permission);
									intent.putExtra("MaterialId", manage_03_permission_01_02.getText().toString()
											.trim());
									startActivity(intent);
								} else {
									// Shown for the "请求失败" reply. The user stays on this screen
									// with the edits intact and can retry.
									menu.MessageTxt(
											"操作失败\n可能存在以下原因:\n1-公司账号异常\n2-服务器出现未知错误",
											"系统提醒");
								}
							}

							@Override
							public void onFailure(Object content) {
								super.onFailure(content);
								// After a transport failure the screen keeps its state, and the
								// code view may still read "null", so a retry is again sent as an
								// add.
								menu.MessageTxt("操作失败", "系统提醒");
							}
						});
					} catch (Exception e) {
						// Catches exceptions while building the request, for example an index
						// error when UserInfo has fewer than five entries.
						menu.MessageTxt("操作失败x002",
								"系统提醒");
					}
				}
			});
			// A null listener means cancel only closes the dialog and sends nothing.
			builder.setNegativeButton("取消", null);
			builder.create().show(); 
		} catch (Exception e) {
			// Covers failures while reading the views or building and showing the dialog, and
			// shows the exception message to the user.
			menu.MessageTxt("操作错误\n"+e.getMessage(),
					"系统提醒");
		}
	}
	/**
	 * Removes the record named by the code view, after a confirmation, using DataType t19_02_00
	 * and the company from UserInfo[4]. Unlike submit, success requires the exact reply "成功". On
	 * success the screen closes without reopening.
	 */
	public void onDelete() {

		try {
			// Blocks a delete when no record is loaded, matching both markers onSubmit uses for a
			// new record. The code is not trimmed in this check.
			if(manage_03_permission_01_02.getText().toString().equals("") ||manage_03_permission_01_02.getText().toString().equals("null")){
				menu.MessageTxt("权限代码不能为空",
						"系统提醒");
				return;
			}
			
			AlertDialog.Builder builder =new AlertDialog.Builder(manage_03_permission_01.this); 
			builder.setTitle("提示信息");
			builder.setMessage("确定删除该权限吗？");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					Asynhttpclient client = new Asynhttpclient();
					StringBuilder parameters = new StringBuilder();
					String DataType = "t19_02_00";
					// Uses the same MaterialId and CompanyId keys as the load request, but reads
					// the code from the view rather than from the Intent extra.
					String Data000="DataType="+DataType+"&MaterialId="+manage_03_permission_01_02.getText().toString()+"&CompanyId="+UserInfo[4];				
					
					parameters.append(Data000);
					client.GetInfo(SystemInfo[1]+"dsmc", parameters, new MyHandler() {

						@Override
						public void onSuccess(Object content) {
							super.onSuccess(content);

							String str00 = (String) content;
							// Any other reply is treated as failure, and the reply text is shown
							// as the reason after a fixed prefix.
							if (str00.equals("成功")) {
								menu.MessageTxt("删除权限成功!", "系统提醒");
								// finish returns to the previous activity in the task, which still
								// shows whatever it loaded before this record was deleted.
								finish();
							} else {
								menu.MessageTxt("删除权限失败00" + "\n可能存在以下原因:\n" + str00, "系统提醒");
							}
						}

						@Override
						public void onFailure(Object content) {
							// On a transport failure the record and this screen are left
							// unchanged.
							super.onFailure(content);
							menu.MessageTxt("删除产品失败01"
									 , "系统提醒");
						}

					});
				}
			});
			builder.setNegativeButton("取消", null);
			builder.create().show(); 
		} catch (Exception e) {
			// Catches failures while reading the code view or building and showing the
			// confirmation dialog.
			menu.MessageTxt("删除权限错误\n"+e.getMessage(),"系统提醒");
		}
	}
	
}
