package com.lantaza.dsm.reception;
import android.app.DatePickerDialog;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.R;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_06_detail;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one document: loads its header and detail rows, shows totals, and shows or hides
 * actions by document status and user permission.
 */
public class manage_03_06_01 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    LinearLayout manage_03_06_01_Detail_ListView;
    TextView manage_03_06_01_PayInfo_06_txt;
    LinearLayout manage_03_06_01_AddProduct;
    LinearLayout manage_03_06_01_AddProductSale;
    LinearLayout manage_03_06_01_AddProduct_Qrcode;
    LinearLayout manage_03_06_01_Approved;


    //第一栏单号
    TextView manage_03_06_01_01;
    TextView manage_03_06_01_05;
    TextView manage_03_06_01_08;

    TextView manage_03_06_01_13;
    TextView manage_03_06_01_14;
    TextView manage_03_06_01_16;

    TextView manage_03_06_01_20;
    TextView manage_03_06_01_21;

    //按钮栏
    LinearLayout manage_03_06_01_PrintOrder;
    LinearLayout manage_03_06_01_modify;
    LinearLayout manage_03_06_01_delete;
    LinearLayout manage_03_06_01_submit;
    LinearLayout manage_03_06_01_reject;
    LinearLayout manage_03_06_01_rexamine;
    LinearLayout manage_03_06_01_examine;
    LinearLayout manage_03_06_01_Print;


    //比对值
    String
            manage_03_06_01_00 = "",
            manage_03_06_01_02 = "创建",
            manage_03_06_01_03 = "";

    //系统信息
    String[] SystemInfo, UserInfo, DocumentInfo_06;
    menu menu;
    String
            manage_03_06_01_10 = "",
            manage_03_06_01_11 = "",
            manage_03_06_01_12 = "";

    //新增单明细
    TextView manage_03_06_01_NewRecord_Delete, manage_03_06_01_NewRecord_Submit;
    EditText manage_03_06_01_NewRecord_06;
    EditText manage_03_06_01_NewRecord_03;
    TextView manage_03_06_01_NewRecord_03Last;
    EditText manage_03_06_01_NewRecord_04;
    TextView manage_03_06_01_NewRecord_04Last;
    EditText manage_03_06_01_NewRecord_05;
    TextView manage_03_06_01_NewRecord_05Last;
    EditText manage_03_06_01_NewRecord_07,
            manage_03_06_01_NewRecord_08,
            manage_03_06_01_NewRecord_09;

    TextView manage_03_06_01_NewRecord_10;

    // 增加减少数量
    LinearLayout manage_03_06_01_NewRecord_sub0, manage_03_06_01_NewRecord_add0,
            manage_03_06_01_NewRecord_sub1, manage_03_06_01_NewRecord_add1,
            manage_03_06_01_NewRecord_sub2, manage_03_06_01_NewRecord_add2;
    //列表
    List<com.lantaza.dsm.backstage.myclass.Machine_03_06_detail> PersonDetail = new ArrayList<>();

    //权限
    int[] permission;
    /**
     * Pipe-joined fields [2] and [16] of every accepted detail row, in row order, e.g. "A|B|C".
     * They stay null when no row is accepted or the request fails.
     */
    String SelectedId_02 = null, SelectedId_16 = null;

    //隐藏按钮
    LinearLayout.LayoutParams zeroparams = new LinearLayout.LayoutParams(0, 0);
    LinearLayout.LayoutParams reparams = new LinearLayout.LayoutParams(0, 0);

    //获取详细信息
    private void Get_main_listDetail() {
        // Reset before the request so a reload rebuilds both joined lists instead of appending to
        // the previous ones.
        SelectedId_02 = null;
        SelectedId_16 = null;
        Asynhttpclient asynhttpclient = new Asynhttpclient();
        StringBuilder sb = new StringBuilder();
        sb.append("DataType=");
        sb.append("t17_04_03");
        sb.append("&t17000=");
        sb.append(manage_03_06_01_00);
        sb.append("&t17019=");
        // UserInfo needs at least 5 entries and SystemInfo at least 2, or this throws before any
        // request is sent.
        sb.append(UserInfo[4]);

        asynhttpclient.GetInfo(SystemInfo[1] + "dsmc", sb, new MyHandler() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                String Label = (String) response;
                if (!Label.equals("无数据") && !Label.equals("请求失败")) {
                    String[] msg = Label.split("<huanzu>");
                    if (msg.length == 2) {
                        DocumentInfo_06 = msg[0].split("\\|");
                        // A header with any field count other than 23 is ignored as a whole,
                        // including its detail rows.
                        if (DocumentInfo_06.length == 23) {
                            for (int i = 0; i < DocumentInfo_06.length; i++) {
                                // The server sends the literal text "null" for empty fields. It is
                                // blanked so it never shows on screen.
                                if (DocumentInfo_06[i].equals("null")) {
                                    DocumentInfo_06[i] = "";
                                }
                            }
                            String[] msgInfos = msg[1].split("<huanhang>");
                            // Splitting drops trailing empty pieces, so a detail part made only of
                            // separators gives zero rows and the header is not applied.
                            if (msgInfos.length > 0) {
                                // Replaces the id sent as t17000, so the next reload asks for the
                                // document the server returned.
                                manage_03_06_01_00 = DocumentInfo_06[0];
                                manage_03_06_01_01.setText(DocumentInfo_06[1]);
                                // Status text. It picks the button layout below and is kept for
                                // later comparisons.
                                manage_03_06_01_02 = DocumentInfo_06[2];
                                manage_03_06_01_03 = DocumentInfo_06[3];
                                manage_03_06_01_05.setText("制单 " + DocumentInfo_06[5] + " " + DocumentInfo_06[6]);
                                manage_03_06_01_08.setText("审核 " + DocumentInfo_06[8] + " " + DocumentInfo_06[9]);
                                manage_03_06_01_10 = DocumentInfo_06[10];
                                manage_03_06_01_11 = DocumentInfo_06[11];
                                manage_03_06_01_12 = DocumentInfo_06[12];

                                manage_03_06_01_13.setText(DocumentInfo_06[13]);
                                manage_03_06_01_14.setText(DocumentInfo_06[14]);
                                // Header fields [14] and [16] must parse as numbers; a blanked
                                // field throws NumberFormatException here. The three texts set
                                // here are overwritten below with totals computed from the detail
                                // rows.
                                manage_03_06_01_16.setText(FlieSever.GetSplitDouble(Double.parseDouble(DocumentInfo_06[14]) - Double.parseDouble(DocumentInfo_06[16])));

                                manage_03_06_01_20.setText(DocumentInfo_06[20]);
                                manage_03_06_01_21.setText(DocumentInfo_06[21]);
                                manage_03_06_01_PayInfo_06_txt.setText(DocumentInfo_06[22]);

                                // 根据单据状态判断是否可编辑 (只有 创建 和 暂存 可以编辑，否则都是只能读取)
                                //审核
                                manage_03_06_01_Approved.setEnabled(false);
                                //创建
                                if (DocumentInfo_06[2].equals("创建") || DocumentInfo_06[2].equals("暂存")) {
                                    manage_03_06_01_Approved.setVisibility(View.INVISIBLE);
                                    // zeroparams hides a button by giving it a 0×0 layout, so the
                                    // bar closes the gap instead of leaving an empty slot.
                                    manage_03_06_01_examine.setLayoutParams(zeroparams);
                                    manage_03_06_01_rexamine.setLayoutParams(zeroparams);
                                    manage_03_06_01_modify.setLayoutParams(reparams);
                                    manage_03_06_01_submit.setLayoutParams(reparams);
                                    manage_03_06_01_reject.setLayoutParams(zeroparams);
                                    manage_03_06_01_delete.setLayoutParams(reparams);
                                    manage_03_06_01_PrintOrder.setLayoutParams(reparams);
                                    manage_03_06_01_Print.setLayoutParams(zeroparams);

                                    manage_03_06_01_AddProduct.setVisibility(View.VISIBLE);
                                    manage_03_06_01_AddProduct_Qrcode.setVisibility(View.VISIBLE);
                                    manage_03_06_01_AddProductSale.setVisibility(View.VISIBLE);

                                    manage_03_06_01_NewRecord_03.setEnabled(true);
                                    manage_03_06_01_NewRecord_04.setEnabled(true);
                                    manage_03_06_01_NewRecord_05.setEnabled(true);
                                    manage_03_06_01_NewRecord_06.setEnabled(true);
                                    manage_03_06_01_NewRecord_07.setEnabled(true);
                                    manage_03_06_01_NewRecord_08.setEnabled(true);
                                    manage_03_06_01_NewRecord_09.setEnabled(true);
                                    manage_03_06_01_NewRecord_10.setEnabled(true);

                                    manage_03_06_01_NewRecord_Submit.setEnabled(true);
                                    manage_03_06_01_NewRecord_Delete.setEnabled(true);

                                    manage_03_06_01_NewRecord_03Last.setEnabled(true);
                                    manage_03_06_01_NewRecord_04Last.setEnabled(true);
                                    manage_03_06_01_NewRecord_05Last.setEnabled(true);

                                    manage_03_06_01_NewRecord_sub0.setEnabled(true);
                                    manage_03_06_01_NewRecord_add0.setEnabled(true);
                                    manage_03_06_01_NewRecord_sub1.setEnabled(true);
                                    manage_03_06_01_NewRecord_add1.setEnabled(true);
                                    manage_03_06_01_NewRecord_sub2.setEnabled(true);
                                    manage_03_06_01_NewRecord_add2.setEnabled(true);
                                    // Fields [20] and [21] are editable only in the editable
                                    // states, like the entry controls.
                                    manage_03_06_01_20.setEnabled(true);
                                    manage_03_06_01_21.setEnabled(true);


                                    //审核中
                                } else if (DocumentInfo_06[2].equals("审核中")) {
                                    // "审核中" and "重新审核" show the same buttons: examine and reject.
                                    // They differ only in the stamp image.
                                    manage_03_06_01_Approved.setVisibility(View.VISIBLE);
                                    manage_03_06_01_Approved.setBackgroundResource(R.drawable.wms_51_00);
                                    manage_03_06_01_examine.setLayoutParams(reparams);
                                    manage_03_06_01_rexamine.setLayoutParams(zeroparams);
                                    manage_03_06_01_modify.setLayoutParams(zeroparams);
                                    manage_03_06_01_submit.setLayoutParams(zeroparams);
                                    manage_03_06_01_reject.setLayoutParams(reparams);
                                    manage_03_06_01_delete.setLayoutParams(zeroparams);
                                    manage_03_06_01_PrintOrder.setLayoutParams(reparams);
                                    manage_03_06_01_Print.setLayoutParams(zeroparams);

                                    manage_03_06_01_AddProduct.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProductSale.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);

                                    manage_03_06_01_NewRecord_03.setEnabled(false);
                                    manage_03_06_01_NewRecord_04.setEnabled(false);
                                    manage_03_06_01_NewRecord_05.setEnabled(false);
                                    manage_03_06_01_NewRecord_06.setEnabled(false);
                                    manage_03_06_01_NewRecord_07.setEnabled(false);
                                    manage_03_06_01_NewRecord_08.setEnabled(false);
                                    manage_03_06_01_NewRecord_09.setEnabled(false);
                                    manage_03_06_01_NewRecord_10.setEnabled(false);

                                    manage_03_06_01_NewRecord_Submit.setEnabled(false);
                                    manage_03_06_01_NewRecord_Delete.setEnabled(false);

                                    manage_03_06_01_NewRecord_03Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_04Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_05Last.setEnabled(false);

                                    manage_03_06_01_NewRecord_sub0.setEnabled(false);
                                    manage_03_06_01_NewRecord_add0.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub1.setEnabled(false);
                                    manage_03_06_01_NewRecord_add1.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub2.setEnabled(false);
                                    manage_03_06_01_NewRecord_add2.setEnabled(false);
                                    manage_03_06_01_20.setEnabled(false);
                                    manage_03_06_01_21.setEnabled(false);

                                } else if (DocumentInfo_06[2].equals("已审核")) {
                                    // Once approved, only rexamine and the two print buttons stay
                                    // in the bar. All entry controls are disabled.
                                    manage_03_06_01_Approved.setVisibility(View.VISIBLE);
                                    manage_03_06_01_Approved.setBackgroundResource(R.drawable.wms_51_01);
                                    manage_03_06_01_examine.setLayoutParams(zeroparams);
                                    manage_03_06_01_rexamine.setLayoutParams(reparams);
                                    manage_03_06_01_modify.setLayoutParams(zeroparams);
                                    manage_03_06_01_submit.setLayoutParams(zeroparams);
                                    manage_03_06_01_reject.setLayoutParams(zeroparams);
                                    manage_03_06_01_delete.setLayoutParams(zeroparams);
                                    manage_03_06_01_PrintOrder.setLayoutParams(reparams);
                                    manage_03_06_01_Print.setLayoutParams(reparams);

                                    manage_03_06_01_AddProduct.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProductSale.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);

                                    manage_03_06_01_NewRecord_03.setEnabled(false);
                                    manage_03_06_01_NewRecord_04.setEnabled(false);
                                    manage_03_06_01_NewRecord_05.setEnabled(false);
                                    manage_03_06_01_NewRecord_06.setEnabled(false);
                                    manage_03_06_01_NewRecord_07.setEnabled(false);
                                    manage_03_06_01_NewRecord_08.setEnabled(false);
                                    manage_03_06_01_NewRecord_09.setEnabled(false);
                                    manage_03_06_01_NewRecord_10.setEnabled(false);

                                    manage_03_06_01_NewRecord_Submit.setEnabled(false);
                                    manage_03_06_01_NewRecord_Delete.setEnabled(false);

                                    manage_03_06_01_NewRecord_03Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_04Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_05Last.setEnabled(false);

                                    manage_03_06_01_NewRecord_sub0.setEnabled(false);
                                    manage_03_06_01_NewRecord_add0.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub1.setEnabled(false);
                                    manage_03_06_01_NewRecord_add1.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub2.setEnabled(false);
                                    manage_03_06_01_NewRecord_add2.setEnabled(false);
                                    manage_03_06_01_20.setEnabled(false);
                                    manage_03_06_01_21.setEnabled(false);

                                } else if (DocumentInfo_06[2].equals("重新审核")) {
                                    manage_03_06_01_Approved.setVisibility(View.VISIBLE);
                                    manage_03_06_01_Approved.setBackgroundResource(R.drawable.wms_51_02);
                                    manage_03_06_01_examine.setLayoutParams(reparams);
                                    manage_03_06_01_rexamine.setLayoutParams(zeroparams);
                                    manage_03_06_01_modify.setLayoutParams(zeroparams);
                                    manage_03_06_01_submit.setLayoutParams(zeroparams);
                                    manage_03_06_01_reject.setLayoutParams(reparams);
                                    manage_03_06_01_delete.setLayoutParams(zeroparams);
                                    manage_03_06_01_PrintOrder.setLayoutParams(reparams);
                                    manage_03_06_01_Print.setLayoutParams(zeroparams);

                                    manage_03_06_01_AddProduct.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProductSale.setVisibility(View.INVISIBLE);
                                    manage_03_06_01_AddProduct_Qrcode.setVisibility(View.INVISIBLE);

                                    manage_03_06_01_NewRecord_03.setEnabled(false);
                                    manage_03_06_01_NewRecord_04.setEnabled(false);
                                    manage_03_06_01_NewRecord_05.setEnabled(false);
                                    manage_03_06_01_NewRecord_06.setEnabled(false);
                                    manage_03_06_01_NewRecord_07.setEnabled(false);
                                    manage_03_06_01_NewRecord_08.setEnabled(false);
                                    manage_03_06_01_NewRecord_09.setEnabled(false);
                                    manage_03_06_01_NewRecord_10.setEnabled(false);

                                    manage_03_06_01_NewRecord_Submit.setEnabled(false);
                                    manage_03_06_01_NewRecord_Delete.setEnabled(false);

                                    manage_03_06_01_NewRecord_03Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_04Last.setEnabled(false);
                                    manage_03_06_01_NewRecord_05Last.setEnabled(false);

                                    manage_03_06_01_NewRecord_sub0.setEnabled(false);
                                    manage_03_06_01_NewRecord_add0.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub1.setEnabled(false);
                                    manage_03_06_01_NewRecord_add1.setEnabled(false);
                                    manage_03_06_01_NewRecord_sub2.setEnabled(false);
                                    manage_03_06_01_NewRecord_add2.setEnabled(false);
                                    manage_03_06_01_20.setEnabled(false);
                                    manage_03_06_01_21.setEnabled(false);
                                }

                                // Totals are rebuilt from the accepted rows on every load, not
                                // taken from the header.
                                double DInfo01 = 0.0, DInfo02 = 0.0;
                                //循环加入个数
                                PersonDetail.clear();
                                for (int i = 0; i < msgInfos.length; i++) {
                                    String[] msgInfo = msgInfos[i].split("\\|");
                                    // Rows without exactly 37 fields are skipped. They add nothing
                                    // to the list, to the joined ids or to the totals.
                                    if (msgInfo.length == 37) {
                                        for (int j = 0; j < msgInfo.length; j++) {
                                            if (msgInfo[j].equals("null")) {
                                                msgInfo[j] = "";
                                            }
                                        }
                                        // The first row starts the list; later rows are appended
                                        // after "|".
                                        if (SelectedId_02 == null) {
                                            SelectedId_02 = msgInfo[2];
                                        } else {
                                            SelectedId_02 = SelectedId_02 + "|" + msgInfo[2];
                                        }

                                        if (SelectedId_16 == null) {
                                            SelectedId_16 = msgInfo[16];
                                        } else {
                                            SelectedId_16 = SelectedId_16 + "|" + msgInfo[16];
                                        }

                                        Machine_03_06_detail DInfo = new Machine_03_06_detail(
                                                msgInfo[0], msgInfo[1], msgInfo[2],
                                                msgInfo[3], msgInfo[4], msgInfo[5],
                                                msgInfo[6], msgInfo[7], msgInfo[8],
                                                msgInfo[9], msgInfo[10], msgInfo[11],
                                                msgInfo[12], msgInfo[13], msgInfo[14],
                                                msgInfo[15], msgInfo[16], msgInfo[17],
                                                msgInfo[18], msgInfo[19], msgInfo[20],
                                                msgInfo[21], msgInfo[22], msgInfo[23],
                                                msgInfo[24], msgInfo[25], msgInfo[26],
                                                msgInfo[27], msgInfo[28], msgInfo[29],
                                                msgInfo[30], msgInfo[31], msgInfo[32],
                                                msgInfo[33], msgInfo[34], msgInfo[35], msgInfo[36]

                                                );
                                        // 数量为 [6]+[7]+[8]，金额为各数量乘以 [3]、[4]、[5] 的单价
                                        DInfo01 = DInfo01 + Double.parseDouble(msgInfo[6]) + Double.parseDouble(msgInfo[7]) + Double.parseDouble(msgInfo[8]);
                                        // Example: quantities 2, 1, 0 with prices 10, 12, 8 add 3
                                        // to the quantity total and 2×10 + 1×12 + 0×8 = 32 to the
                                        // amount.
                                        DInfo02 = DInfo02 + Double.parseDouble(msgInfo[6]) * Double.parseDouble(msgInfo[3])
                                                + Double.parseDouble(msgInfo[7]) * Double.parseDouble(msgInfo[4]) + Double.parseDouble(msgInfo[8]) * Double.parseDouble(msgInfo[5]);
                                        PersonDetail.add(DInfo);
                                    }
                                }
                                // Clear first so a reload does not stack a second copy of the
                                // detail view.
                                manage_03_06_01_Detail_ListView.removeAllViews();
                                manage_03_06_01_Detail_ListView.addView(CreateControl00());

                                manage_03_06_01_13.setText("数量:" +
                                        FlieSever.GetSplitDouble(DInfo01) + "件");
                                manage_03_06_01_14.setText("订单￥:" + FlieSever.GetSplitDouble(DInfo02));

                                // Unpaid is the computed order amount minus header field [16]. For
                                // example 32 − 20 gives 12. It goes negative when [16] exceeds the
                                // amount.
                                Double juestMoney = DInfo02 - Double.parseDouble(DocumentInfo_06[16]);

                                manage_03_06_01_16.setText("未付￥:" + FlieSever.GetSplitDouble(juestMoney));

                                // Permission checks run after the status layout, so a 0 entry
                                // hides the button even where the status would show it. Moving
                                // them before the status branch would let the status undo them.
                                // permission needs at least 91 entries.
                                if (permission[85] == 0) {
                                    manage_03_06_01_modify.setLayoutParams(zeroparams);
                                }

                                if (permission[86] == 0) {
                                    manage_03_06_01_delete.setLayoutParams(zeroparams);
                                }

                                if (permission[87] == 0) {
                                    manage_03_06_01_submit.setLayoutParams(zeroparams);
                                }

                                if (permission[88] == 0) {
                                    manage_03_06_01_reject.setLayoutParams(zeroparams);
                                }
                                if (permission[89] == 0) {
                                    manage_03_06_01_rexamine.setLayoutParams(zeroparams);
                                }
                                if (permission[90] == 0) {
                                    manage_03_06_01_examine.setLayoutParams(zeroparams);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object msg) {
                super.onFailure(msg);
                // Only a failure of the request itself shows this message. Unusable data is
                // dropped with no message.
                menu.MessageTxt("请求失败", "系统提示");
            }
        });
    }
}
