package com.lantaza.dsm.reception;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.BitmapCut;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.ShowImg;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_detail;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity part that builds the detail list from PersonDetail. Tapping a row's picture opens
 * ShowImg, and tapping its text fills the NewRecord panel.
 */
public class manage_03_08_01 extends ActionBarActivity implements View.OnClickListener
{
    Intent Intent00;
    menu menu; // 基础信息类
    String[] UserInfo; // 用户信息
    String[] SystemInfo; // 系统信息
    int[] permission; // 权限数组

    /**
     * Thumbnails are downloaded only while this is 1.
     */
    int PreviewBitmapCode = 1;
    float Detail_Font_Size = 12;
    /**
     * Rows and their click listeners read this list by position when tapped, so it must keep the
     * same entries at the same positions while the built views are on screen.
     */
    List<Machine_03_08_detail> PersonDetail = new ArrayList<Machine_03_08_detail>();

    //最新金额布局
    LinearLayout manage_03_08_01_NewRecord;

    EditText manage_03_08_01_NewRecord_03;
    EditText manage_03_08_01_NewRecord_04;
    EditText manage_03_08_01_NewRecord_05;
    EditText manage_03_08_01_NewRecord_06;
    EditText manage_03_08_01_NewRecord_07;
    EditText manage_03_08_01_NewRecord_08;
    TextView manage_03_08_01_NewRecord_09;
    TextView manage_03_08_01_NewRecord_10;
    TextView manage_03_08_01_NewRecord_21;
    TextView manage_03_08_01_NewRecord_22;
    TextView manage_03_08_01_NewRecord_25; //一级

    TextView manage_03_08_01_NewRecord_26; //二级

    TextView manage_03_08_01_NewRecord_27; //三级
    TextView manage_03_08_01_NewRecord_29; //物料名称

    String manage_03_08_01_NewRecord_01 = "";
    LinearLayout manage_03_08_01_NewRecord_grade00;
    LinearLayout manage_03_08_01_NewRecord_grade01;
    LinearLayout manage_03_08_01_NewRecord_grade02;
    /**
     * Shared zero-size params used to collapse a grade row whose unit name is empty.
     */
    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
    LinearLayout.LayoutParams NewRecordreparams = new LinearLayout.LayoutParams(0, 0);

    /**
     * Builds one vertical block with a row for each PersonDetail entry. Returns null after showing
     * a message if any exception is thrown while building.
     */
    public LinearLayout CreateControl00() {
        try {
            LinearLayout layout = new LinearLayout(this);
            LinearLayout.LayoutParams paramsmain = new LinearLayout.LayoutParams(0, 0);
            paramsmain.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Placeholder height; the loop replaces it, so it only stays at 80 dp when the list is
            // empty.
            paramsmain.height = FlieSever.dip2px(this, 80);
            paramsmain.topMargin = FlieSever.dip2px(this, 10);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(paramsmain);
            layout.setBackgroundColor(Color.rgb(255, 255, 255));
            for (int i = 0; i < PersonDetail.size(); i++) {
                LinearLayout ly = new LinearLayout(this);
                LinearLayout.LayoutParams paramsly = new LinearLayout.LayoutParams(0, 0);
                paramsly.width = ViewGroup.LayoutParams.MATCH_PARENT;
                paramsly.height = FlieSever.dip2px(this, 80);
                ly.setOrientation(LinearLayout.HORIZONTAL);
                ly.setLayoutParams(paramsly);
                ly.setBackgroundColor(Color.rgb(255, 255, 255));
                layout.addView(ly);
                //产品id
                final String productId = PersonDetail.get(i).getT02000().toString();
                // Final copy of i so the click listeners see the position of their own row.
                final int position = i;
                //******************************************************产品图片
                LinearLayout ly00 = new LinearLayout(this);
                LinearLayout.LayoutParams params00 = new LinearLayout.LayoutParams(0, 0);
                params00.height = FlieSever.dip2px(this, 80);
                params00.width = FlieSever.dip2px(this, 80);
                ly00.setLayoutParams(params00);
                ly00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly00.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Rows whose T02002 is empty have no picture to show, so the tap does
                        // nothing. Exceptions thrown in these listeners run later and are not
                        // caught by the surrounding try.
                        if (!PersonDetail.get(position).getT02002().toString().equals("")) {
                            Intent Intent00 = new Intent(manage_03_08_01.this, ShowImg.class);
                            Intent00.putExtra("UserInfo", UserInfo);
                            Intent00.putExtra("SystemInfo", SystemInfo);
                            Intent00.putExtra("permission", permission);
                            // SystemInfo[1] is the same base address used for the thumbnail
                            // download below.
                            Intent00.putExtra("ServiceWeb", SystemInfo[1]);
                            Intent00.putExtra("CompanyId", UserInfo[4]);//传入当前企业id
                            Intent00.putExtra("ProductId", productId);
                            startActivity(Intent00);
                        }
                    }
                });
                ly.addView(ly00);

                final ImageView ly00_00 = new ImageView(this);
                ViewGroup.LayoutParams params00_00 = new ViewGroup.LayoutParams(0, 0);
                params00_00.height = FlieSever.dip2px(this, 80);
                params00_00.width = FlieSever.dip2px(this, 80);
                ly00_00.setLayoutParams(params00_00);
                // Placeholder drawable, cleared only when a thumbnail arrives.
                ly00_00.setBackgroundResource(R.drawable.wms_14_00);
                ly00.addView(ly00_00);
                //尝试加载图片
                final String thumbnailName = PersonDetail.get(i).getT02000().toString() + "_0.jpg";
                // A no-argument Handler binds to the looper of the thread that creates it, so the
                // bitmap is applied on that thread rather than on the download thread.
                final Handler mHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // Only what == 1 carries a bitmap. Anything else leaves the placeholder in
                        // place.
                        if (msg.what == 1) {
                            ly00_00.setImageBitmap((Bitmap) msg.obj);
                            // Removes the placeholder background so it does not show around the
                            // loaded image.
                            ly00_00.setBackground(null);
                        }
                    }
                };
                if (PreviewBitmapCode == 1) {//尝试获取缩略图
                    // Same empty-T02002 rule as the click handler: no download is attempted for
                    // such rows.
                    if (!PersonDetail.get(i).getT02002().toString().equals("")) {


                        // Every qualifying row starts its own download thread.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    // SystemInfo[1] must end with a slash, since the path is
                                    // joined without one.
                                    String path = SystemInfo[1] + "filedsm/thumbnail/" + thumbnailName.trim();

                                    URL url = new URL(path);
                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                    conn.setRequestMethod("GET");
                                    // 300000 ms is 5 minutes for both connecting and reading.
                                    conn.setConnectTimeout(300000);
                                    conn.setReadTimeout(300000);
                                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");

                                    // Non-200 responses send no message, so the placeholder stays.
                                    int code = conn.getResponseCode();
                                    // Any failure in the download lands in the catch below and no
                                    // message is sent, so the placeholder stays.
                                    if (code == 200) {
                                        InputStream is = conn.getInputStream();
                                        Bitmap bitmap00 = BitmapFactory.decodeStream(is);
                                        bitmap00 = BitmapCut.removeYuanjiao(bitmap00, 10);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = bitmap00;
                                        mHandler.sendMessage(msg);
                                    }
                                } catch (Exception e) {
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj = "错误" + e.getMessage();
                                }
                            }
                        }.start();
                    }
                }

                //******************************************************产品图片控件结束

                LinearLayout ly00_01 = new LinearLayout(this);
                LinearLayout.LayoutParams params00_01 = new LinearLayout.LayoutParams(0, 0);
                params00_01.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params00_01.width = FlieSever.dip2px(this, 20);
                ly00_01.setLayoutParams(params00_01);
                ly.addView(ly00_01);

                //******************************************************信息详细列表
                final LinearLayout ly01 = new LinearLayout(this);
                ly01.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(0, 0);

                params01.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Zero width with weight 1 takes what is left of the row after the 80 dp picture,
                // the 20 dp gap and the 80 dp price column.
                params01.width = FlieSever.dip2px(this, 0);
                params01.weight = 1;
                ly01.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01.setLayoutParams(params01);
                ly01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the edit panel and copies the tapped row into it. The panel's _01
                        // field keeps that row's T08001.
                        manage_03_08_01_NewRecord.setVisibility(View.VISIBLE);
                        manage_03_08_01_NewRecord_01 = PersonDetail.get(position).getT08001().toString();
                        manage_03_08_01_NewRecord_03.setText(PersonDetail.get(position).getT08003().toString());
                        manage_03_08_01_NewRecord_04.setText(PersonDetail.get(position).getT08004().toString());
                        manage_03_08_01_NewRecord_05.setText(PersonDetail.get(position).getT08005().toString());
                        manage_03_08_01_NewRecord_06.setText(PersonDetail.get(position).getT08006().toString());
                        manage_03_08_01_NewRecord_07.setText(PersonDetail.get(position).getT08007().toString());
                        manage_03_08_01_NewRecord_08.setText(PersonDetail.get(position).getT08008().toString());
                        manage_03_08_01_NewRecord_09.setText(PersonDetail.get(position).getT08009().toString());
                        manage_03_08_01_NewRecord_10.setText(PersonDetail.get(position).getT08010().toString());
                        manage_03_08_01_NewRecord_21.setText(PersonDetail.get(position).getT27003().toString() + " " + PersonDetail.get(position).getT27001().toString());
                        manage_03_08_01_NewRecord_22.setText(PersonDetail.get(position).getT32001().toString());
                        manage_03_08_01_NewRecord_25.setText(PersonDetail.get(position).getT13001_0().toString());
                        manage_03_08_01_NewRecord_26.setText(PersonDetail.get(position).getT13001_1().toString());
                        manage_03_08_01_NewRecord_27.setText(PersonDetail.get(position).getT13001_2().toString());
                        manage_03_08_01_NewRecord_29.setText(PersonDetail.get(position).getT02001().toString());

                        // Each grade row is collapsed to zero size when its unit name is empty,
                        // and restored otherwise.
                        if (PersonDetail.get(position).getT13001_0().toString().equals(""))
                            manage_03_08_01_NewRecord_grade00.setLayoutParams(zeroparams);
                        else
                            manage_03_08_01_NewRecord_grade00.setLayoutParams(NewRecordreparams);

                        if (PersonDetail.get(position).getT13001_1().toString().equals(""))
                            manage_03_08_01_NewRecord_grade01.setLayoutParams(zeroparams);
                        else
                            manage_03_08_01_NewRecord_grade01.setLayoutParams(NewRecordreparams);

                        if (PersonDetail.get(position).getT13001_2().toString().equals(""))
                            manage_03_08_01_NewRecord_grade02.setLayoutParams(zeroparams);
                        else
                            manage_03_08_01_NewRecord_grade02.setLayoutParams(NewRecordreparams);

                        // Called after the panel fields are filled, with the tapped row's T08002.
                        GetLastPrice(PersonDetail.get(position).getT08002().toString());
                    }
                });
                ly.addView(ly01);

                LinearLayout ly01_00 = new LinearLayout(this);
                ly01_00.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params01_00 = new LinearLayout.LayoutParams(0, 0);
                // Zero height with weight 1 gives the name line whatever the two 20 dp lines
                // leave. In an 80 dp row that is 40 dp.
                params01_00.height = FlieSever.dip2px(this, 0);
                params01_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params01_00.weight = 1;
                ly01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_00.setLayoutParams(params01_00);
                ly01.addView(ly01_00);
                String Str03 = PersonDetail.get(i).getT02001().toString();
                // Names longer than 15 characters are cut to 15 and followed by "...". A
                // 20-character name shows as 18 characters.
                if (PersonDetail.get(i).getT02001().toString().length() > 15) {
                    Str03 = PersonDetail.get(i).getT02001().toString().substring(0, 15) + "...";
                }
                TextView ly01_00_00 = new TextView(this);
                LinearLayout.LayoutParams params01_00_00 = new LinearLayout.LayoutParams(0, 0);
                params01_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly01_00_00.setText(Str03); //存放物料名称
                ly01_00_00.setTextColor(Color.rgb(0, 0, 0));
                ly01_00_00.setTextSize(Detail_Font_Size);
                ly01_00_00.setLayoutParams(params01_00_00);
                ly01_00.addView(ly01_00_00);

                LinearLayout ly01_01 = new LinearLayout(this);
                LinearLayout.LayoutParams params01_01 = new LinearLayout.LayoutParams(0, 0);
                params01_01.height = FlieSever.dip2px(this, 20);
                params01_01.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ly01_01.setLayoutParams(params01_01);
                ly01.addView(ly01_01);
                String T32001 = PersonDetail.get(i).getT32001().toString();
                // Compares against the text "null", not a null reference. Such rows show a prompt
                // to choose stock instead of T32001.
                if (PersonDetail.get(i).getT08001().toString().equals("null"))
                    T32001 = "请选择库存";

                TextView ly01_01_00 = new TextView(this);
                LinearLayout.LayoutParams params01_01_00 = new LinearLayout.LayoutParams(0, 0);
                params01_01_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_01_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly01_01_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_01_00.setText(T32001); //存放库存
                ly01_01_00.setTextColor(Color.rgb(151, 151, 151));
                ly01_01_00.setTextSize(Detail_Font_Size);
                ly01_01_00.setLayoutParams(params01_01_00);
                ly01_01.addView(ly01_01_00);

                // Only rows whose T08016 is exactly 赠送 get the badge. The later green background
                // is the one shown.
                if (PersonDetail.get(i).getT08016().toString().equals("赠送")) {
                    //赠送
                    TextView ly01_01_02 = new TextView(this);
                    LinearLayout.LayoutParams params01_01_02 = new LinearLayout.LayoutParams(0, 0);
                    params01_01_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params01_01_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly01_01_02.setBackgroundColor(Color.rgb(255, 255, 255));
                    ly01_01_02.setText(" 赠送 ");
                    ly01_01_02.setTextColor(Color.rgb(255, 255, 255));
                    ly01_01_02.setBackgroundColor(Color.rgb(122, 185, 0));
                    ly01_01_02.setTextSize(Detail_Font_Size);
                    ly01_01_02.setLayoutParams(params01_01_02);
                    ly01_01.addView(ly01_01_02);
                }

                LinearLayout ly01_02 = new LinearLayout(this);
                LinearLayout.LayoutParams params01_02 = new LinearLayout.LayoutParams(0, 0);
                params01_02.height = FlieSever.dip2px(this, 20);
                params01_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params01_02.gravity = Gravity.RIGHT;
                ly01_02.setLayoutParams(params01_02);
                ly01.addView(ly01_02);
                TextView ly01_02_00 = new TextView(this);
                LinearLayout.LayoutParams params01_02_00 = new LinearLayout.LayoutParams(0, 0);
                params01_02_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params01_02_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ly01_02_00.setBackgroundColor(Color.rgb(255, 255, 255));
                ly01_02_00.setText(PersonDetail.get(i).getT08010().toString());
                ly01_02_00.setTextColor(Color.rgb(151, 151, 151));
                ly01_02_00.setTextSize(Detail_Font_Size);
                ly01_02_00.setLayoutParams(params01_02_00);
                ly01_02.addView(ly01_02_00);
                //******************************************************信息详细列表结束

                //******************************************************价格详情
                LinearLayout ly02 = new LinearLayout(this);
                LinearLayout.LayoutParams params02 = new LinearLayout.LayoutParams(0, 0);
                params02.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params02.width = FlieSever.dip2px(this, 80);
                ly02.setBackgroundColor(Color.rgb(255, 255, 255));
                ly02.setOrientation(LinearLayout.VERTICAL);
                ly02.setLayoutParams(params02);
                ly.addView(ly02);

                LinearLayout ly02_00 = new LinearLayout(this);
                ly02_00.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params02_00 = new LinearLayout.LayoutParams(0, 0);
                params02_00.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params02_00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ly02_00.setLayoutParams(params02_00);
                ly02.addView(ly02_00);
                // One price line per unit level, shown only when its quantity is not the text "0"
                // and its unit name is not empty. Price 5, quantity 2 and unit 箱 show as ￥5 x 2箱.
                // Because the check is on text, a quantity of "0.0" still shows a line.
                if (!(PersonDetail.get(i).getT08006().toString().equals("0")) && !(PersonDetail.get(i).getT13001_0().toString().equals(""))) {
                    TextView ly02_00_00 = new TextView(this);
                    LinearLayout.LayoutParams params02_00_00 = new LinearLayout.LayoutParams(0, 0);
                    params02_00_00.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params02_00_00.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly02_00_00.setText("￥" + PersonDetail.get(i).getT08003().toString() + " x " + PersonDetail.get(i).getT08006().toString() + PersonDetail.get(i).getT13001_0().toString());
                    ly02_00_00.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_00.setTextSize(Detail_Font_Size);
                    ly02_00_00.setLayoutParams(params02_00_00);
                    ly02_00.addView(ly02_00_00);
                }
                if (!(PersonDetail.get(i).getT08007().toString().equals("0")) && !(PersonDetail.get(i).getT13001_1().toString().equals(""))) {
                    TextView ly02_00_01 = new TextView(this);
                    LinearLayout.LayoutParams params02_00_01 = new LinearLayout.LayoutParams(0, 0);
                    params02_00_01.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params02_00_01.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly02_00_01.setText("￥" + PersonDetail.get(i).getT08004().toString() + " x " + PersonDetail.get(i).getT08007().toString() + PersonDetail.get(i).getT13001_1().toString());
                    ly02_00_01.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_01.setTextSize(Detail_Font_Size);

                    ly02_00_01.setLayoutParams(params02_00_01);
                    ly02_00.addView(ly02_00_01);
                }
                if (!(PersonDetail.get(i).getT08008().toString().equals("0")) && !(PersonDetail.get(i).getT13001_2().toString().equals(""))) {
                    TextView ly02_00_02 = new TextView(this);
                    LinearLayout.LayoutParams params02_00_02 = new LinearLayout.LayoutParams(0, 0);

                    params02_00_02.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params02_00_02.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ly02_00_02.setText("￥" + PersonDetail.get(i).getT08005().toString() + " x " + PersonDetail.get(i).getT08008().toString() + PersonDetail.get(i).getT13001_2().toString());
                    ly02_00_02.setTextColor(Color.rgb(0, 0, 0));
                    ly02_00_02.setTextSize(Detail_Font_Size);
                    ly02_00_02.setLayoutParams(params02_00_02);
                    ly02_00.addView(ly02_00_02);
                }

                LinearLayout ly02_02 = new LinearLayout(this);
                ly02_02.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params02_02 = new LinearLayout.LayoutParams(0, 0);
                params02_02.height = FlieSever.dip2px(this, 20);
                params02_02.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ly02_02.setLayoutParams(params02_02);
                ly02.addView(ly02_02);
                //******************************************************价格详情结束

                //极细间隔线
                if (i != PersonDetail.size() - 1) {

                    LinearLayout tv00 = new LinearLayout(this);
                    LinearLayout.LayoutParams paramstv00 = new LinearLayout.LayoutParams(0, 0);
                    paramstv00.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramstv00.height = FlieSever.dip2px(this, 10);
                    tv00.setLayoutParams(paramstv00);
                    tv00.setBackgroundColor(Color.rgb(255, 255, 255));
                    layout.addView(tv00);

                    LinearLayout tv01 = new LinearLayout(this);
                    LinearLayout.LayoutParams paramstv01 = new LinearLayout.LayoutParams(0, 0);
                    paramstv01.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    paramstv01.height = FlieSever.dip2px(this, 1);
                    tv01.setLayoutParams(paramstv01);
                    tv01.setBackgroundColor(Color.rgb(220, 220, 220));
                    layout.addView(tv01);

                    LinearLayout tv02 = new LinearLayout(this);
                    // Reuses the 10 dp params of tv00, so the gaps above and below the grey line
                    // stay equal.
                    tv02.setLayoutParams(paramstv00);
                    tv02.setBackgroundColor(Color.rgb(255, 255, 255));
                    layout.addView(tv02);
                }
                // 101 dp per row is the 80 dp row plus the 10 + 1 + 10 dp separator. Three rows
                // give 303 dp.
                paramsmain.height = FlieSever.dip2px(this, (i + 1) * 101);
            }
            // Applied again because the height was changed after the first setLayoutParams call.
            layout.setLayoutParams(paramsmain);
            return layout;
        } catch (Exception e) {
            // Callers get null here and must handle it.
            menu.MessageTxt("显示异常\n" + e.getMessage(), "系统提醒");// 提醒
            return null;
        }
    }
}
