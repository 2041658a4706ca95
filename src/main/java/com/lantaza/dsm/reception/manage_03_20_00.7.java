package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.myclass.Machine_03_20;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_00;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_ShopCart;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a list screen over Person whose row behaviour depends on CallModule. The order modes
 * open the NewRecord panel, "打印标签" selects entries and counts for label printing, and "拆箱单"
 * returns the tapped entry to the caller.
 */
public class manage_03_20_00 extends ActionBarActivity implements View.OnClickListener,DatePickerDialog.OnDateSetListener{
    Intent Intent00;
    Machine_03_20_ShopCart ShopCartPerson_00;
    String[] SystemInfo;
    String[] UserInfo;

    LinearLayout manage_03_20_00_NewRecord;

    EditText manage_03_20_00_NewRecord_03,manage_03_20_00_NewRecord_04,manage_03_20_00_NewRecord_05,
            manage_03_20_00_NewRecord_06,manage_03_20_00_NewRecord_07,manage_03_20_00_NewRecord_08;

    TextView manage_03_20_00_NewRecord_09,manage_03_20_00_NewRecord_10,
            manage_03_20_00_NewRecord_21,manage_03_20_00_NewRecord_22,
            manage_03_20_00_NewRecord_25,manage_03_20_00_NewRecord_26,manage_03_20_00_NewRecord_27,
            manage_03_20_00_NewRecord_29;

    LinearLayout manage_03_20_00_NewRecord_grade00,manage_03_20_00_NewRecord_grade01,manage_03_20_00_NewRecord_grade02;
    LinearLayout manage_03_20_00_PrintTagBoard;
    LinearLayout manage_03_20_00_mode_add_00;

    int[] permission;
    String CallModule="";
    List<Machine_03_20> Person=new ArrayList<Machine_03_20>();
    List<Machine_03_20_ShopCart> ShopCartPerson=new ArrayList<Machine_03_20_ShopCart>();
    int PreviewBitmapCode=1;
    float Detail_Font_Size=12.0F;
    String SelectedId=null;

    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
    LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0, 0);

    /**
     * The adapter binds Person rows with view recycling. Thumbnails load on background threads and
     * are applied only if the row still shows the same entry.
     */
    private class MyadapterList extends BaseAdapter implements ListAdapter {
     // which product id each row view currently shows
     private SparseArray<String> viewToPersonIdMap = new SparseArray<String>();
     private LayoutInflater inflater;
     @Override
     public View getView(final int position, View convertView, ViewGroup parent) {
      final Machine_03_20 person = Person.get(position);
      final String personId = person.getT04000().toString();
      final ViewHolder holder;
      if (convertView==null) {
       holder = new ViewHolder();
       convertView = inflater.inflate(R.layout.manage_03_20_00_mode, parent, false);
       holder.manage_03_20_00_mode_main=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_main);
       holder.manage_03_20_00_mode_img = (ImageView) convertView.findViewById(R.id.manage_03_20_00_mode_img);
       holder.manage_03_20_00_mode_PrintCount_Main = (LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_PrintCount_Main);
       holder.manage_03_20_00_mode_PrintCount_Txt = (EditText) convertView.findViewById(R.id.manage_03_20_00_mode_PrintCount_Txt);
       holder.manage_03_20_00_mode_10_main=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_10_main);
       holder.manage_03_20_00_mode_11_main=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_11_main);
       holder.manage_03_20_00_mode_12_main=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_12_main);

       holder.manage_03_20_00_mode_10_main_price=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_10_main_price);
       holder.manage_03_20_00_mode_11_main_price=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_11_main_price);
       holder.manage_03_20_00_mode_12_main_price=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_12_main_price);

       holder.manage_03_20_00_mode_select=(CheckBox)convertView.findViewById(R.id.manage_03_20_00_mode_select);
       holder.manage_03_20_00_mode_add=(LinearLayout)convertView.findViewById(R.id.manage_03_20_00_mode_add);

       holder.manage_03_20_00_mode_No=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_No);
       holder.manage_03_20_00_mode_31=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_31);
       holder.manage_03_20_00_mode_24=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_24);
       holder.manage_03_20_00_mode_38=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_38);
       holder.manage_03_20_00_mode_39=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_39);
       holder.manage_03_20_00_mode_40=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_40);

       holder.manage_03_20_00_mode_10=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_10);
       holder.manage_03_20_00_mode_27=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_27);
       holder.manage_03_20_00_mode_41=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_41);
       holder.manage_03_20_00_mode_11=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_11);
       holder.manage_03_20_00_mode_28=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_28);
       holder.manage_03_20_00_mode_42=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_42);
       holder.manage_03_20_00_mode_12=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_12);
       holder.manage_03_20_00_mode_29=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_29);

       holder.manage_03_20_00_mode_13=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_13);
       holder.manage_03_20_00_mode_14=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_14);
       holder.manage_03_20_00_mode_23=(TextView)convertView.findViewById(R.id.manage_03_20_00_mode_23);
       holder.manage_03_20_00_mode_22=(TextView) convertView.findViewById(R.id.manage_03_20_00_mode_22);

       holder.manage_03_20_00_mode_31.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_24.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_38.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_39.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_40.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_10.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_27.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_41.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_11.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_28.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_42.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_12.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_29.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_13.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_14.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_23.setTextSize(Detail_Font_Size);
       holder.manage_03_20_00_mode_22.setTextSize(Detail_Font_Size);

       convertView.setTag(holder);
       // The key reduces to the row view's hash code with the sign bit cleared, because
       // View.generateViewId() returns only positive ids, so its high bit is always 0. The same
       // view object therefore always maps to the same slot.
       viewToPersonIdMap.put(((View.generateViewId()&0x80000000)|(convertView.hashCode()&0x7FFFFFFF)), personId.toString());
      }else {
       holder = (ViewHolder) convertView.getTag();
       // On the same view, the key computed here is the one stored when the view was inflated, so
       // this lookup returns the id last bound to it.
       String oldPersonId = viewToPersonIdMap.get(((View.generateViewId()&0x80000000)|(convertView.hashCode()&0x7FFFFFFF)));
       if(!personId.equals(oldPersonId)){
        // A recycled view that now shows a different entry drops the previous entry's thumbnail
        // and shows the wms_14_00 placeholder until the new image arrives. The same entry keeps
        // its image.
        holder.manage_03_20_00_mode_img.setImageBitmap(null);
        holder.manage_03_20_00_mode_img.setBackgroundResource(R.drawable.wms_14_00);
        viewToPersonIdMap.put(((View.generateViewId()&0x80000000)|(convertView.hashCode()&0x7FFFFFFF)), personId.toString());
       }
      }
      final ViewHolder boundHolder = holder;
      LinearLayout.LayoutParams mainparams = new LinearLayout.LayoutParams(0, 0);
      mainparams.width = LinearLayout.LayoutParams.FILL_PARENT;
      // The row height grows by 3 dip per font point above 12. For example, size 12 gives 110 dip
      // and size 16 gives 122 dip.
      mainparams.height = (int)(FlieSever.dip2px(manage_03_20_00.this,110+((Detail_Font_Size -12)*3)));
      holder.manage_03_20_00_mode_main.setLayoutParams(mainparams);

      String TemporaryTxt=person.getT02001().toString();
      // Names longer than 38 characters are cut to 38 and get "...", so at most 41 characters are
      // shown.
      if(person.getT02001().toString().length()>38){
       TemporaryTxt=person.getT02001().toString().substring(0,38)+"...";
      }
      // The row number is 1-based.
      holder.manage_03_20_00_mode_No.setText((position+1)+"");
      holder.manage_03_20_00_mode_31.setText(TemporaryTxt);
      holder.manage_03_20_00_mode_24.setText(person.getT32001());
      holder.manage_03_20_00_mode_38.setText(person.getT15001());
      holder.manage_03_20_00_mode_39.setText(person.getT14001());
      holder.manage_03_20_00_mode_40.setText(person.getT32008());
      holder.manage_03_20_00_mode_10.setText(person.getT04010());
      holder.manage_03_20_00_mode_27.setText(person.getT13001_0());
      holder.manage_03_20_00_mode_41.setText(person.getT32009());
      holder.manage_03_20_00_mode_11.setText(person.getT04011());
      holder.manage_03_20_00_mode_28.setText(person.getT13001_1());
      holder.manage_03_20_00_mode_42.setText(person.getT32010());
      holder.manage_03_20_00_mode_12.setText(person.getT04012());
      holder.manage_03_20_00_mode_29.setText(person.getT13001_2());
      holder.manage_03_20_00_mode_13.setText(person.getT04013());
      holder.manage_03_20_00_mode_14.setText(person.getT04014());
      holder.manage_03_20_00_mode_23.setText(person.getT27003());
      holder.manage_03_20_00_mode_22.setText(person.getT27001());

      // A tier block is collapsed when its count is "0" or its grade name is empty.
      if(person.getT04010().toString().equals("0")||person.getT13001_0().toString().equals("")) {holder.manage_03_20_00_mode_10_main.setLayoutParams(zeroparams);}
      if(person.getT04011().toString().equals("0")||person.getT13001_1().toString().equals("")) {holder.manage_03_20_00_mode_11_main.setLayoutParams(zeroparams);}
      if(person.getT04012().toString().equals("0")||person.getT13001_2().toString().equals("")) {holder.manage_03_20_00_mode_12_main.setLayoutParams(zeroparams);}

      if(CallModule != null){
        if(CallModule.equals("销售单")){
          holder.manage_03_20_00_mode_add.setVisibility(View.VISIBLE);
          holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_72);

          if(SelectedId != null){
            // SelectedId is matched by substring containment of T04017. A hit greys the name text.
            if((SelectedId.indexOf(person.getT04017().toString())!=-1)){
             holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
            }
          }

          // Any cart entry with the same T04017 switches the add button to the wms_33_90
          // background.
          for(int i=0;i<ShopCartPerson.size();i++){
            if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
              holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
            }
          }
        }else if (CallModule.equals("调拨单")){
          holder.manage_03_20_00_mode_add.setVisibility(View.VISIBLE);
          holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_72);

          if(SelectedId != null){
           if((SelectedId.indexOf(person.getT04017().toString())!=-1)){
            holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
           }
          }

          for(int i=0;i<ShopCartPerson.size();i++){
            if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
              holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
            }
          }
        }else if (CallModule.equals("要货单")){
          holder.manage_03_20_00_mode_add.setVisibility(View.VISIBLE);
          holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_72);

          if(SelectedId != null){
           if((SelectedId.indexOf(person.getT04017().toString())!=-1)){
            holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
           }
          }

          for(int i=0;i<ShopCartPerson.size();i++){
            if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
              holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
            }
          }
        }else if (CallModule.equals("退仓单")){
          holder.manage_03_20_00_mode_add.setVisibility(View.VISIBLE);
          holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_72);

          if(SelectedId != null){
           if((SelectedId.indexOf(person.getT04017().toString())!=-1)){
            holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
           }
          }

          for(int i=0;i<ShopCartPerson.size();i++){
            if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
              holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
            }
          }
        }else if (CallModule.equals("报损单")){
          holder.manage_03_20_00_mode_add.setVisibility(View.VISIBLE);
          holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_72);

          if(SelectedId != null){
           if((SelectedId.indexOf(person.getT04017().toString())!=-1)){
            holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
           }
          }

          for(int i=0;i<ShopCartPerson.size();i++){
            if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
              holder.manage_03_20_00_mode_add.setBackgroundResource(R.drawable.wms_33_90);
            }
          }
        }else if (CallModule.equals("打印标签")){
          holder.manage_03_20_00_mode_select.setVisibility(View.VISIBLE);

          if(person.getCheck()){
           holder.manage_03_20_00_mode_select.setChecked(true);
           manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);
           holder.manage_03_20_00_mode_PrintCount_Main.setVisibility(View.VISIBLE);
           // The stored print count is restored into the recycled field.
           holder.manage_03_20_00_mode_PrintCount_Txt.setText(person.getPrintCount()+"");
          }else {
           holder.manage_03_20_00_mode_select.setChecked(false);
           holder.manage_03_20_00_mode_PrintCount_Main.setVisibility(View.INVISIBLE);
          }

          // The print board is shown while at least one entry in the whole list is checked, not
          // just the visible rows.
          boolean PersonChecked=false;
          for (int i=0;i<Person.size();i++){
           if(PersonChecked==false){
            if(Person.get(i).getCheck()){
             PersonChecked=true;
            }
           }
          }

          if(PersonChecked==false){
           manage_03_20_00_PrintTagBoard.setVisibility(View.INVISIBLE);
          }else {
           manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);
          }

        }else if (CallModule.equals("拆箱单")){
          // Entries with an empty T13001_1 are greyed and get no tap handler. Any other entry,
          // when tapped, is returned to the caller with result code 59, and the screen closes.
          if(person.getT13001_1().equals("")&&person.getT13001_1().equals("")){
           holder.manage_03_20_00_mode_31.setTextColor(Color.rgb(180,180,180));
          }else {
           convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             Machine_03_20_00 RecordString =new Machine_03_20_00(person.getT04000().toString(),person.getT04001().toString(),person.getT04002().toString(),
                     person.getT04003().toString(),person.getT04004().toString(),person.getT04005().toString(),person.getT04006().toString(),
                     person.getT04007().toString(),person.getT04008().toString(),person.getT04009().toString(),person.getT04010().toString(),
                     person.getT04011().toString(),person.getT04012().toString(),person.getT04013().toString(),person.getT04014().toString(),
                     person.getT04015().toString(),person.getT04016().toString(),person.getT04017().toString(),person.getT04018().toString(),
                     person.getT04019().toString(),person.getT04020().toString(),person.getT04021().toString(),person.getT27001().toString(),
                     person.getT27003().toString(),person.getT32001().toString(),person.getT32004().toString(),person.getT32006().toString(),
                     person.getT13001_0().toString(),person.getT13001_1().toString(),person.getT13001_2().toString(),person.getT02000().toString(),
                     person.getT02001().toString(),person.getT02002().toString(),person.getT02003().toString(),person.getT02004().toString(),
                     person.getT02005().toString(),person.getT02006().toString(),person.getT02007().toString(),person.getT15001().toString(),
                     person.getT14001().toString(),person.getT32008().toString(),person.getT32009().toString(),person.getT32010().toString());
             Intent Intent01=new Intent();
             Intent01.putExtra("RecordString", RecordString);
             setResult(59, Intent01);
             finish();
            }
           });
          }
         }

        // Price blocks stay visible only for "销售单", or when CallModule is empty and
        // permission[137] is 1. In that case permission must have at least 138 entries.
        if(!CallModule.equals("销售单")&&!(CallModule.equals("")&&permission[137]==1)){
         holder.manage_03_20_00_mode_10_main_price.setLayoutParams(zeroparams);
         holder.manage_03_20_00_mode_11_main_price.setLayoutParams(zeroparams);
         holder.manage_03_20_00_mode_12_main_price.setLayoutParams(zeroparams);
        }
      }

      // The listener is set again on every bind so that it acts on the entry now shown, not the
      // one the view held before.
      holder.manage_03_20_00_mode_select.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
        if(CallModule.equals("打印标签")){
         if(!person.getCheck()){
          person.setCheck(true);
          boundHolder.manage_03_20_00_mode_select.setChecked(true);
          manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);
          boundHolder.manage_03_20_00_mode_PrintCount_Main.setVisibility(View.VISIBLE);
          // A newly checked entry starts at a count of "1". The text watcher then stores 1 on the
          // entry.
          boundHolder.manage_03_20_00_mode_PrintCount_Txt.setText("1");
         }else {
          person.setCheck(false);
          boundHolder.manage_03_20_00_mode_select.setChecked(false);
          boundHolder.manage_03_20_00_mode_PrintCount_Main.setVisibility(View.INVISIBLE);
         }

         boolean PersonChecked=false;
         for (int i=0;i<Person.size();i++){
          if(PersonChecked==false){
           if(Person.get(i).getCheck()){
            PersonChecked=true;
           }
          }
         }

         if(PersonChecked==false){
          manage_03_20_00_PrintTagBoard.setVisibility(View.INVISIBLE);
         }else {
          manage_03_20_00_PrintTagBoard.setVisibility(View.VISIBLE);
         }

        }else{
         // Outside label printing, the check state is copied from the box as the user left it.
         person.setCheck(boundHolder.manage_03_20_00_mode_select.isChecked());
        }
       }
      });

      // Only the order modes above make the add button visible, so only they get this row tap.
      if(holder.manage_03_20_00_mode_add.getVisibility()==View.VISIBLE){
       convertView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
         // This only builds the candidate cart entry and opens the NewRecord panel. It does not
         // add anything to ShopCartPerson here.
         ShopCartPerson_00=new Machine_03_20_ShopCart(person.getT04000(),person.getT04001(),person.getT04002(),
                 person.getT04003(),person.getT04004(),person.getT04005(),person.getT04006(),
                 person.getT04007(),person.getT04008(),person.getT04009(),person.getT04010(),
                 person.getT04011(),person.getT04012(),person.getT04013(),person.getT04014(),
                 person.getT04015(),person.getT04016(),person.getT04017(),person.getT04018(),
                 person.getT04019(),person.getT04020(),person.getT04021(),person.getT27001(),
                 person.getT27003(),person.getT32001(),person.getT32004(),person.getT32006(),
                 person.getT13001_0(),person.getT13001_1(),person.getT13001_2(),person.getT02000(),
                 person.getT02001(),person.getT02002(),person.getT02003(),person.getT02004(),
                 person.getT02005(),person.getT02006(),person.getT02007(),person.getT15001(),
                 person.getT14001(),person.getT32008(),person.getT32009(),person.getT32010(),
                 CallModule);

         manage_03_20_00_NewRecord.setVisibility(View.VISIBLE);

         manage_03_20_00_NewRecord_29.setText(person.getT02001());
         manage_03_20_00_NewRecord_22.setText(person.getT32001());
         manage_03_20_00_NewRecord_03.setText(person.getT32008());
         // The default quantity 1 goes on the first tier whose count is above 0, e.g. T04010 "0"
         // and T04011 "5" give 0 / 1 / 0. T04010 to T04012 must parse as numbers, or parseDouble
         // throws.
         manage_03_20_00_NewRecord_06.setText((Double.parseDouble(person.getT04010())>0)?"1":"0");
         manage_03_20_00_NewRecord_25.setText(person.getT13001_0());

         manage_03_20_00_NewRecord_04.setText(person.getT32009());
         manage_03_20_00_NewRecord_07.setText((Double.parseDouble(person.getT04010())==0)&&(Double.parseDouble(person.getT04011())>0)?"1":"0");
         manage_03_20_00_NewRecord_26.setText(person.getT13001_1());

         manage_03_20_00_NewRecord_05.setText(person.getT32010());
         manage_03_20_00_NewRecord_08.setText((Double.parseDouble(person.getT04010())==0)&&(Double.parseDouble(person.getT04011())==0)&&(Double.parseDouble(person.getT04012())>0)?"1":"0");
         manage_03_20_00_NewRecord_27.setText(person.getT13001_2());

         manage_03_20_00_NewRecord_09.setText(person.getT04013());
         manage_03_20_00_NewRecord_10.setText(person.getT04014());
         manage_03_20_00_NewRecord_21.setText(person.getT27003()+person.getT27001());
         // The tapped row's add button is kept so it can be updated after the panel is used.
         manage_03_20_00_mode_add_00=boundHolder.manage_03_20_00_mode_add;

         //判断是否已添加到购物车
         for(int i=0;i<ShopCartPerson.size();i++){
          if(ShopCartPerson.get(i).getT04017().toString().equals(person.getT04017().toString())){
           manage_03_20_00_NewRecord_06.setText(ShopCartPerson.get(i).getT04007());
           manage_03_20_00_NewRecord_07.setText(ShopCartPerson.get(i).getT04008());
           manage_03_20_00_NewRecord_08.setText(ShopCartPerson.get(i).getT04009());
          }
         }

         // The panel's grade rows collapse for grades whose name is empty, matching how the list
         // row hides them.
         if(person.getT13001_0().toString().equals("")){
          manage_03_20_00_NewRecord_grade00.setLayoutParams(zeroparams);
         }else {
          manage_03_20_00_NewRecord_grade00.setLayoutParams(NewRecordreparams);
         }
         if(person.getT13001_1().toString().equals("")){
          manage_03_20_00_NewRecord_grade01.setLayoutParams(zeroparams);
         }else {
          manage_03_20_00_NewRecord_grade01.setLayoutParams(NewRecordreparams);
         }
         if(person.getT13001_2().toString().equals("")){
          manage_03_20_00_NewRecord_grade02.setLayoutParams(zeroparams);
         }else {
          manage_03_20_00_NewRecord_grade02.setLayoutParams(NewRecordreparams);
         }

        }
       });
      }

      holder.manage_03_20_00_mode_PrintCount_Txt.addTextChangedListener(new TextWatcher() {
       @Override
       public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
       @Override
       public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!boundHolder.manage_03_20_00_mode_PrintCount_Txt.getText().toString().equals("")){
         // Counts above 50000 are reset to "1". That setText re-enters this method and stores 1,
         // and then this outer call re-reads the text, which is now "1". The text must parse as an
         // int, or valueOf throws.
         if (Integer.valueOf(boundHolder.manage_03_20_00_mode_PrintCount_Txt.getText().toString())>50000){boundHolder.manage_03_20_00_mode_PrintCount_Txt.setText("1");}
         person.setPrintCount(Integer.parseInt(boundHolder.manage_03_20_00_mode_PrintCount_Txt.getText().toString()));
        }
       }
       @Override
       public void afterTextChanged(Editable s) {}
      });
      // This keeps the cursor at the end of the restored count.
      boundHolder.manage_03_20_00_mode_PrintCount_Txt.setSelection(boundHolder.manage_03_20_00_mode_PrintCount_Txt.getText().length());

      holder.manage_03_20_00_mode_img.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
        // The image viewer opens only for entries with a non-empty T02002. It receives
        // SystemInfo[1] and UserInfo[4], so both arrays must be that long.
        if(!person.getT02002().toString().equals("")){
         Intent Intent00=new Intent(manage_03_20_00.this,ShowImg.class);
         Intent00.putExtra("UserInfo", UserInfo);
         Intent00.putExtra("SystemInfo", SystemInfo);
         Intent00.putExtra("permission", permission);
         Intent00.putExtra("ServiceWeb", SystemInfo[1]);
         Intent00.putExtra("CompanyId",UserInfo[4]);
         Intent00.putExtra("ProductId", person.getT02000().toString());
         startActivity(Intent00);
        }
       }
      });

      // The key is taken at bind time and compared inside the handler. A recycled view that is
      // rebound to another entry before its download finishes fails the check, so the late bitmap
      // is dropped instead of landing on the wrong row.
      final int viewKey = (View.generateViewId()&0x80000000)|(convertView.hashCode()&0x7FFFFFFF);

      // The handler is created in getView, which runs on the UI thread, so handleMessage runs
      // there too and can touch the row views.
      final Handler mHandler = new Handler() {
       @Override
       public void handleMessage(Message msg) {
       super.handleMessage(msg);
       switch (msg.what) {
       case 1:
       // only show the image if the row still belongs to the same product
       if (personId.equals(viewToPersonIdMap.get(viewKey))){
        Bitmap T02008=(Bitmap) msg.obj;
        boundHolder.manage_03_20_00_mode_img.setImageBitmap(T02008);
        boundHolder.manage_03_20_00_mode_img.setBackground(null);
        // The bitmap is cached on the entry, so later binds take the branch below and skip the
        // download.
        person.setImg((Bitmap) msg.obj);
       }
       break;
      }
      }
      };

      // The thumbnail is fetched only when previews are on (PreviewBitmapCode 1) and T02002 is
      // non-empty. The fetch runs once per entry until a bitmap has been cached.
      if (PreviewBitmapCode==1 && !person.getT02002().toString().equals("")) {
       if(person.getImg()==null){
        new Thread() {
         @Override
         public void run() {
          InputStream inputstream = null;
          try {
           String path00 =SystemInfo[1]+"filedsm/thumbnail/"+(person.getT02000().toString()+"_0.jpg").trim();
           URL url = new URL(path00);
           HttpURLConnection conn = (HttpURLConnection) url.openConnection();
           conn.setRequestMethod("GET");
           // Both timeouts are 300000 ms, which is 5 minutes.
           conn.setConnectTimeout(300000);
           conn.setReadTimeout(300000);
           conn.setRequestProperty("User-Agent",
                   "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
           int code = conn.getResponseCode();
           // For any non-200 response or any exception, no message is sent and the placeholder
           // stays.
           if (code == 200) {
            inputstream = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputstream);
            bitmap=BitmapCut.removeYuanjiao(bitmap,10);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = bitmap;
            mHandler.sendMessage(msg);
           }
          } catch (Exception e) {
          }
         }
        }.start();
       }else{
        boundHolder.manage_03_20_00_mode_img.setImageBitmap(person.getImg());
        boundHolder.manage_03_20_00_mode_img.setBackground(null);
       }
      }

      return convertView;
     }
    }
}
