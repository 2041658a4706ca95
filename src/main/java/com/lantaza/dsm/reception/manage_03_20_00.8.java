package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.myclass.Machine_03_20;
import com.lantaza.dsm.backstage.myclass.Machine_03_20_ShopCart;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists cart entries and shows a NewRecord panel for the entry tapped. It also listens for clicks
 * and date picks.
 */
public class manage_03_20_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener{

    Intent Intent00;
    Machine_03_20_ShopCart ShopCartPerson_00;
    String[] SystemInfo;
    String[] UserInfo;
    int[] permission;
    /**
     * Empty by default. It is compared with a fixed module name to decide whether prices are
     * shown.
     */
    String CallModule = "";
    /**
     * Thumbnail download runs only while this is 1.
     */
    int PreviewBitmapCode = 1;

    List<Machine_03_20> Person = new ArrayList<Machine_03_20>();
    List<Machine_03_20_ShopCart> ShopCartPerson = new ArrayList<Machine_03_20_ShopCart>();

    /*LayoutParams*/
    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
    /**
     * Applied to the panel's grade rows to bring them back after they have been collapsed.
     */
    LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0, 0);

    /*LinearLayout*/
    LinearLayout manage_03_20_00_NewRecord,
            manage_03_20_00_NewRecord_grade00, manage_03_20_00_NewRecord_grade01, manage_03_20_00_NewRecord_grade02;

    /*TextView*/
    TextView
            manage_03_20_00_NewRecord_09, manage_03_20_00_NewRecord_10,
            manage_03_20_00_NewRecord_21, manage_03_20_00_NewRecord_22, manage_03_20_00_NewRecord_25, manage_03_20_00_NewRecord_26, manage_03_20_00_NewRecord_27,  manage_03_20_00_NewRecord_29;
    EditText
            manage_03_20_00_NewRecord_03, manage_03_20_00_NewRecord_04, manage_03_20_00_NewRecord_05, manage_03_20_00_NewRecord_06, manage_03_20_00_NewRecord_07, manage_03_20_00_NewRecord_08;

    /**
     * This size is in sp, as used by setTextSize(float). 12 is the baseline the row-height formula
     * is measured from.
     */
    float Detail_Font_Size=12;

    /**
     * Counts, returns and binds rows straight from the activity's ShopCartPerson list.
     */
    private class ShopCartMyadapterList extends BaseAdapter implements ListAdapter {
        private LayoutInflater inflater;

        public ShopCartMyadapterList(Context context, List<Machine_03_20_ShopCart> data) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return ShopCartPerson.size();
        }

        @Override
        public Object getItem(int position) {
            return ShopCartPerson.get(position);
        }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The item is final because the click listeners and the download thread capture it.
            final Machine_03_20_ShopCart Person = ShopCartPerson.get(position);
            ShopCartViewHolder holder;
            View view = convertView;
            // The row layout is inflated and its views looked up only for a new row. Recycled rows
            // get them back from the tag.
            if (view == null) {
                holder = new ShopCartViewHolder();
                view = inflater.inflate(R.layout.manage_03_20_00_shopcart_mode, parent, false);
                holder.manage_03_20_00_shopcart_mode_main = (LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_main);
                holder.manage_03_20_00_shopcart_mode_img = (ImageView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_img);
                holder.manage_03_20_00_shopcart_mode_10_main =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_10_main);
                holder.manage_03_20_00_shopcart_mode_11_main =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_11_main);
                holder.manage_03_20_00_shopcart_mode_12_main =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_12_main);
                holder.manage_03_20_00_shopcart_mode_10_main_price =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_10_main_price);
                holder.manage_03_20_00_shopcart_mode_11_main_price =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_11_main_price);
                holder.manage_03_20_00_shopcart_mode_12_main_price  =(LinearLayout) view.findViewById(R.id.manage_03_20_00_shopcart_mode_12_main_price);
                holder.manage_03_20_00_shopcart_mode_No = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_No);
                holder.manage_03_20_00_shopcart_mode_31 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_31);
                holder.manage_03_20_00_shopcart_mode_24 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_24);
                holder.manage_03_20_00_shopcart_mode_38 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_38);
                holder.manage_03_20_00_shopcart_mode_39 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_39);
                holder.manage_03_20_00_shopcart_mode_40 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_40);
                holder.manage_03_20_00_shopcart_mode_10 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_10);
                holder.manage_03_20_00_shopcart_mode_27 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_27);
                holder.manage_03_20_00_shopcart_mode_41 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_41);
                holder.manage_03_20_00_shopcart_mode_11 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_11);
                holder.manage_03_20_00_shopcart_mode_28 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_28);
                holder.manage_03_20_00_shopcart_mode_42 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_42);
                holder.manage_03_20_00_shopcart_mode_12 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_12);
                holder.manage_03_20_00_shopcart_mode_29 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_29);
                holder.manage_03_20_00_shopcart_mode_13 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_13);
                holder.manage_03_20_00_shopcart_mode_14 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_14);
                holder.manage_03_20_00_shopcart_mode_23 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_23);
                holder.manage_03_20_00_shopcart_mode_22 = (TextView) view.findViewById(R.id.manage_03_20_00_shopcart_mode_22);
                view.setTag(holder);
            } else {
                holder = (ShopCartViewHolder) view.getTag();
            }
            String Str01=Person.getT02001().toString();

            // Titles over 38 characters are cut to their first 38 plus "...". A 40-character title
            // shows as 41 characters.
            if((Person.getT02001().toString()).length()>38){
                Str01=Person.getT02001().toString().substring(0,38)+"...";
            }
            // Row numbers shown are 1-based.
            holder.manage_03_20_00_shopcart_mode_No.setText(""+ (position + 1));
            holder.manage_03_20_00_shopcart_mode_31.setText(Str01);
            holder.manage_03_20_00_shopcart_mode_24.setText(Person.getT32001());
            holder.manage_03_20_00_shopcart_mode_38.setText(Person.getT15001());
            holder.manage_03_20_00_shopcart_mode_39.setText(Person.getT14001());
            holder.manage_03_20_00_shopcart_mode_40.setText(Person.getT32008());

            holder.manage_03_20_00_shopcart_mode_10.setText(Person.getT04007());
            holder.manage_03_20_00_shopcart_mode_27.setText(Person.getT13001_0());
            holder.manage_03_20_00_shopcart_mode_41.setText(Person.getT32009());
            holder.manage_03_20_00_shopcart_mode_11.setText(Person.getT04008());
            holder.manage_03_20_00_shopcart_mode_28.setText(Person.getT13001_1());
            holder.manage_03_20_00_shopcart_mode_42.setText(Person.getT32010());
            holder.manage_03_20_00_shopcart_mode_12.setText(Person.getT04009());
            holder.manage_03_20_00_shopcart_mode_29.setText(Person.getT13001_2());

            holder.manage_03_20_00_shopcart_mode_13.setText(Person.getT04013());
            holder.manage_03_20_00_shopcart_mode_14.setText(Person.getT04014());
            holder.manage_03_20_00_shopcart_mode_23.setText(Person.getT27003());
            holder.manage_03_20_00_shopcart_mode_22.setText(Person.getT27001());

            // New params are built for each bind, so every row gets the height for the current
            // font size.
            LinearLayout.LayoutParams mainparams = new LinearLayout.LayoutParams(0, 0);
            mainparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Row height grows 5 dp for each font point above 12. At 12 it is 120 dp, at 14 it is
            // 130 dp, and at 10 it is 110 dp.
            mainparams.height = FlieSever.dip2px(manage_03_20_00.this,120+5*(Detail_Font_Size-12));
            holder.manage_03_20_00_shopcart_mode_main.setLayoutParams(mainparams);

            holder.manage_03_20_00_shopcart_mode_No.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_31.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_24.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_38.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_39.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_40.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_10.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_27.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_41.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_11.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_28.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_42.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_12.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_29.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_13.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_14.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_23.setTextSize(Detail_Font_Size);
            holder.manage_03_20_00_shopcart_mode_22.setTextSize(Detail_Font_Size);

            // A tier row is collapsed with zero-size layout params, not visibility, when its
            // T04007 value is "0" or its T13001_0 text is empty. The same rule applies to the 11
            // and 12 rows below.
            if(Person.getT04007().toString().equals("0") || Person.getT13001_0().toString().equals("")){
                holder.manage_03_20_00_shopcart_mode_10_main.setLayoutParams(zeroparams);
            }
            if(Person.getT04008().toString().equals("0") || Person.getT13001_1().toString().equals("")){
                holder.manage_03_20_00_shopcart_mode_11_main.setLayoutParams(zeroparams);
            }
            if(Person.getT04009().toString().equals("0") || Person.getT13001_2().toString().equals("")){
                holder.manage_03_20_00_shopcart_mode_12_main.setLayoutParams(zeroparams);
            }
            // Price rows stay visible only when CallModule equals the one fixed module name, or
            // when CallModule is empty and permission[137] is 1. Every other case collapses all
            // three. The panel check below uses the same rule, so change both together. permission
            // needs at least 138 entries.
            if(!CallModule.equals("\u9500\u552e\u5355") && !(CallModule.equals("") && permission[137]==1)){
                holder.manage_03_20_00_shopcart_mode_10_main_price.setLayoutParams(zeroparams);
                holder.manage_03_20_00_shopcart_mode_11_main_price.setLayoutParams(zeroparams);
                holder.manage_03_20_00_shopcart_mode_12_main_price.setLayoutParams(zeroparams);
            }


            holder.manage_03_20_00_shopcart_mode_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The image opens ShowImg only when T02002 is non-empty. It passes
                    // SystemInfo[1] as ServiceWeb and UserInfo[4] as CompanyId, so both arrays
                    // must hold those indexes.
                    if(!Person.getT02002().toString().equals("")) {
                        Intent Intent00 = new Intent(manage_03_20_00.this, ShowImg.class);
                        Intent00.putExtra("UserInfo", UserInfo);
                        Intent00.putExtra("SystemInfo", SystemInfo);
                        Intent00.putExtra("permission", permission);
                        Intent00.putExtra("ServiceWeb", SystemInfo[1]);
                        Intent00.putExtra("CompanyId", UserInfo[4]);
                        Intent00.putExtra("ProductId", Person.getT02000().toString());
                        startActivity(Intent00);
                    }
                }
            });

            // The holder is copied into a final local so the Handler can reach this row's image
            // view.
            final ShopCartViewHolder holder1 = holder;
            // 自定义接收器
            final Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        holder1.manage_03_20_00_shopcart_mode_img.setImageBitmap((Bitmap) msg.obj);
                        // Keeping the bitmap on the item lets later binds of this position skip
                        // the download.
                        Person.setImg((Bitmap) msg.obj);
                    }
                }
            };

            // Thumbnails load only when PreviewBitmapCode is 1 and T02002 is non-empty. Once a
            // bitmap is stored on the item, later binds reuse it with no network call.
            if(PreviewBitmapCode==1 && !Person.getT02002().toString().equals("")) {
                if(Person.getImg()==null){
                    // 新建线程
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                String img = Person.getT02000().toString() + "_0" + ".jpg";
                                // No separator is added after SystemInfo[1], so it must end with a
                                // slash. For example, base "B/" and T02000 "123" give
                                // "B/filedsm/thumbnail/123_0.jpg".
                                String picPath = SystemInfo[1] + "filedsm/thumbnail/" + img.trim();
                                URL url = new URL(picPath);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                // Both timeouts are 300000 ms, which is five minutes each.
                                conn.setConnectTimeout(300000);
                                conn.setReadTimeout(300000);
                                conn.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
                                // Only a 200 response posts a message. Other codes and any
                                // exception are swallowed, getImg stays null, and the next bind
                                // tries again. If decodeStream returns null, a null bitmap is
                                // posted and stored, so that retries as well.
                                if (conn.getResponseCode() == 200) {
                                    InputStream is = conn.getInputStream();
                                    Bitmap bitmap00 = BitmapFactory.decodeStream(is);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = bitmap00;
                                    mHandler.sendMessage(msg);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }.start();
                }else{
                    // This is the cached path: the item already holds a bitmap, so it is shown at
                    // once.
                    holder.manage_03_20_00_shopcart_mode_img.setImageBitmap(Person.getImg());
                }
            }



            view.setOnClickListener(new View.OnClickListener() { // 点击事件
                @Override
                public void onClick(View v) {
                    // Tapping a row copies the item's fields and the current CallModule into
                    // ShopCartPerson_00. It then opens and fills the NewRecord panel from the same
                    // item.
                    ShopCartPerson_00 = new Machine_03_20_ShopCart(
                            Person.getT04000(),Person.getT04001(),Person.getT04002(),Person.getT04003()
                            ,Person.getT04004(),Person.getT04005(),Person.getT04006(),Person.getT04007()
                            ,Person.getT04008(),Person.getT04009(),Person.getT04010(),Person.getT04011()
                            ,Person.getT04012(),Person.getT04013(),Person.getT04014(),Person.getT04015()
                            ,Person.getT04016(),Person.getT04017(),Person.getT04018(),Person.getT04019()
                            ,Person.getT04020(),Person.getT04021(),Person.getT27001(),Person.getT27003()
                            ,Person.getT32001(),Person.getT32004(),Person.getT32006(),Person.getT13001_0()
                            ,Person.getT13001_1(),Person.getT13001_2(),Person.getT02000(),Person.getT02001()
                            ,Person.getT02002(),Person.getT02003(),Person.getT02004(),Person.getT02005()
                            ,Person.getT02006(),Person.getT02007(),Person.getT15001(),Person.getT14001()
                            ,Person.getT32008(),Person.getT32009(),Person.getT32010(),CallModule);
                    manage_03_20_00_NewRecord.setVisibility(View.VISIBLE);
                    manage_03_20_00_NewRecord_29.setText(Person.getT02001());
                    manage_03_20_00_NewRecord_22.setText(Person.getT32001());

                    manage_03_20_00_NewRecord_03.setText(Person.getT32008());
                    manage_03_20_00_NewRecord_06.setText(Person.getT04007());
                    manage_03_20_00_NewRecord_25.setText(Person.getT13001_0());

                    manage_03_20_00_NewRecord_04.setText(Person.getT32009());
                    manage_03_20_00_NewRecord_07.setText(Person.getT04008());
                    manage_03_20_00_NewRecord_26.setText(Person.getT13001_1());

                    manage_03_20_00_NewRecord_05.setText(Person.getT32010());
                    manage_03_20_00_NewRecord_08.setText(Person.getT04009());
                    manage_03_20_00_NewRecord_27.setText(Person.getT13001_2());

                    manage_03_20_00_NewRecord_09.setText(Person.getT04013());
                    manage_03_20_00_NewRecord_10.setText(Person.getT04014());
                    // T27003 and T27001 are joined with no separator between them.
                    manage_03_20_00_NewRecord_21.setText(Person.getT27003()+Person.getT27001());

                    // This is the same price rule as in the row. When it fails, the three editable
                    // price fields collapse.
                    if(!CallModule.equals("\u9500\u552e\u5355") && !(CallModule.equals("") && permission[137]==1)){
                        manage_03_20_00_NewRecord_03.setLayoutParams(zeroparams);
                        manage_03_20_00_NewRecord_04.setLayoutParams(zeroparams);
                        manage_03_20_00_NewRecord_05.setLayoutParams(zeroparams);
                    }
                    // The panel is reused across taps, so each grade row is set both ways. It
                    // collapses when its text is empty and otherwise gets NewRecordreparams back.
                    if(Person.getT13001_0().toString().equals("")){
                        manage_03_20_00_NewRecord_grade00.setLayoutParams(zeroparams);
                    }else{
                        manage_03_20_00_NewRecord_grade00.setLayoutParams(NewRecordreparams);
                    }
                    if(Person.getT13001_1().toString().equals("")){
                        manage_03_20_00_NewRecord_grade01.setLayoutParams(zeroparams);
                    }else {
                        manage_03_20_00_NewRecord_grade01.setLayoutParams(NewRecordreparams);
                    }
                    if(Person.getT13001_2().toString().equals("")){
                        manage_03_20_00_NewRecord_grade02.setLayoutParams(zeroparams);
                    }else {
                        manage_03_20_00_NewRecord_grade02.setLayoutParams(NewRecordreparams);
                    }
                }
            });
            return view;
        }
    }
}
