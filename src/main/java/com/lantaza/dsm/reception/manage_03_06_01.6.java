package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_06_detail;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for one bill (t17) and its detail records (t18). The bill id is "" or the literal
 * "null" until the server first saves the bill. Every add, change, status step and delete asks for
 * confirmation first, then sends a DataType request to SystemInfo[1] + "dsmc".
 */
public class manage_03_06_01 extends ActionBarActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    String[] SystemInfo;
    String[] UserInfo;
    menu menu;
    int[] permission;
    /**
     * Set to true after any request the server accepted, so the bill or its records are known to
     * have changed on the server.
     */
    boolean Change = false;

    /**
     * Bill id. Both "" and "null" mean an unsaved bill; once a first save succeeds, it holds the
     * string the server returned.
     */
    String manage_03_06_01_00 = "";
    String manage_03_06_01_03 = "";
    String manage_03_06_01_10 = "";
    String manage_03_06_01_11 = "";
    String manage_03_06_01_12 = "";

    List<Machine_03_06_detail> PersonDetail = new ArrayList<Machine_03_06_detail>();
    String Operation = "";

    /**
     * Saves the bill. It needs a customer (manage_03_06_01_03). An unsaved bill is added
     * (t17_01_00, permission 84); a saved one is modified (t17_03_00, permission 85).
     */
    public void onSubmitBill() {
        try {
            // Turns "" into "null" so the checks below and the callback only need to test "null".
            // The literal "null" is also what goes out as t17000 for a new bill.
            if (manage_03_06_01_00.equals("")) {
                manage_03_06_01_00 = "null";
            }

            if (manage_03_06_01_03.equals("null") || manage_03_06_01_03.equals("")) {
                menu.MessageTxt("请选择客户", "提示");
                return;
            }

            String Add_Modify00;
            if (manage_03_06_01_00.equals("null")) {
                Add_Modify00 = "新增";
                if (permission[84] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            } else {
                Add_Modify00 = "修改";
                if (permission[85] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            }

            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("确定" + Add_Modify00 + "该单据吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            String Add_Modify;
                            // The mode is read again when the user confirms, from the id as it is
                            // at that moment.
                            if (manage_03_06_01_00.equals("null")) {
                                Add_Modify = "t17_01_00";
                            } else {
                                Add_Modify = "t17_03_00";
                            }

                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder mPerameter2 = new StringBuilder();
                            // Values are joined into the query as they are, with no encoding. The
                            // user id (UserInfo[0]) is sent both as t17004 and as t17018.
                            mPerameter2.append("DataType=").append(Add_Modify).append("&t17000=").append(manage_03_06_01_00)
                                    .append("&t17003=").append(manage_03_06_01_03)
                                    .append("&t17004=").append(UserInfo[0])
                                    .append("&t17005=").append(UserInfo[2])
                                    .append("&t17010=").append(manage_03_06_01_10)
                                    .append("&t17011=").append(manage_03_06_01_11)
                                    .append("&t17012=").append(manage_03_06_01_12)
                                    .append("&t17018=").append(UserInfo[0])
                                    .append("&t17019=").append(UserInfo[4]);
                            client.GetInfo(SystemInfo[1] + "dsmc", mPerameter2,
                                    new MyHandler() {
                                        @Override
                                        public void onSuccess(Object content) {
                                            super.onSuccess(content);
                                            String str00 = (String) content;
                                            // Any reply other than "请求失败" counts as success. On an
                                            // add, that reply becomes the bill id, so later
                                            // submits modify this bill instead of adding another.
                                            if (!str00.equals("请求失败")) {
                                                if (manage_03_06_01_00.equals("null")) {
                                                    manage_03_06_01_00 = str00;
                                                    menu.MessageTxt("新增产品成功!", "系统提醒");
                                                }else {
                                                    menu.MessageTxt("修改产品成功!", "系统提醒");
                                                }
                                                Get_main_listDetail();
                                                Change = true;

                                            } else {
                                                menu.MessageTxt("请求失败", "系统提示");
                                            }

                                        }

                                        @Override
                                        public void onFailure(Object content) {
                                            super.onFailure(content);
                                            menu.MessageTxt("操作失败", "系统提醒");
                                        }
                                    });
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();

        } catch (Exception e) {
            // Any exception here, such as a short permission or UserInfo array, only shows this
            // generic message.
            menu.MessageTxt("操作错误\n", "系统提醒");
        }

    }

    /**
     * Sends the status step named in Operation (t17_03_01). Steps 提交/驳回/反审核/审核 need permissions 87
     * to 90; any other Operation value passes without a permission check. ReviewComments is always
     * the fixed text "审核意见".
     */
    public void onStatusDetail() {
        try {

            // Permissions are checked before the customer and the bill id. A user without the
            // right is told so even when the bill is unsaved.
            if (Operation.equals("提交") && permission[87] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            if (Operation.equals("驳回") && permission[88] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            if (Operation.equals("反审核") && permission[89] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            if (Operation.equals("审核") && permission[90] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            if (manage_03_06_01_03.equals("null") || manage_03_06_01_03.equals("")) {
                menu.MessageTxt("请选择客户", "提示");
                return;
            }

            // An unsaved bill has nothing to change status on, so this returns without a message.
            if (manage_03_06_01_00.equals("") || manage_03_06_01_00.equals("null")) {
                return;
            }

            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("确定" + Operation + "该单据吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder mPerameter2 = new StringBuilder();
                            mPerameter2.append("DataType=").append("t17_03_01").append("&DocumentId=").append(manage_03_06_01_00)
                                    .append("&Operation=").append(Operation).append("&ReviewComments=").append("审核意见")
                                    .append("&UserId=").append(UserInfo[0])
                                    .append("&UserName=").append(UserInfo[2])
                                    .append("&CompanyId=").append(UserInfo[4]);
                            client.GetInfo(SystemInfo[1] + "dsmc", mPerameter2,
                                    new MyHandler() {
                                        @Override
                                        public void onSuccess(Object content) {
                                            super.onSuccess(content);
                                            String str00 = (String) content;
                                            // Only "成功" reloads the detail. The listed stock and
                                            // warehouse replies each show their own message, and
                                            // any other reply shows nothing.
                                            if (str00.equals("成功")) {
                                                Get_main_listDetail();
                                                Change = true;

                                            } else if (str00.equals("已出库")) {
                                                menu.MessageTxt("该库存已出库或者被锁定", "系统提示");
                                            } else if (str00.equals("请求失败")) {
                                                menu.MessageTxt("请求失败", "系统提示");
                                            } else if (str00.equals("盘点中")) {
                                                menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
                                            } else if (str00.equals("选择仓库")) {
                                                menu.MessageTxt("请选择仓库", "系统提示");
                                            } else if (str00.equals("选择仓位")) {
                                                menu.MessageTxt("请选择仓位", "系统提示");
                                            }

                                        }

                                        @Override
                                        public void onFailure(Object content) {
                                            super.onFailure(content);
                                            menu.MessageTxt("操作失败", "系统提醒");
                                        }
                                    });
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        } catch (Exception e) {
            menu.MessageTxt("操作错误", "系统提醒");
        }

    }

    ///////////////////以上是主单据/////////////////////////////////
    String manage_03_06_01_NewRecord_01;
    String manage_03_06_01_NewRecord_02;
    EditText manage_03_06_01_NewRecord_03;
    EditText manage_03_06_01_NewRecord_04;
    EditText manage_03_06_01_NewRecord_05;
    EditText manage_03_06_01_NewRecord_06;
    EditText manage_03_06_01_NewRecord_07;
    EditText manage_03_06_01_NewRecord_08;
    EditText manage_03_06_01_NewRecord_09;
    TextView manage_03_06_01_NewRecord_10;
    String manage_03_06_01_NewRecord_16;
    String manage_03_06_01_NewRecord_17;
    LinearLayout manage_03_06_01_NewRecord;

    /**
     * Saves one detail record. Fields 03 to 08 that are not numeric are reset to "0" in the
     * EditText itself, so the user sees the change. Field 09 is sent without this check.
     */
    public void onSubmitDetail() {
        try {
            // As with the bill id, "" becomes "null". That marks a new record and is sent as
            // t18001.
            if (manage_03_06_01_NewRecord_01.equals("")) {
                manage_03_06_01_NewRecord_01 = "null";
            }

            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_03.getText().toString())) {
                manage_03_06_01_NewRecord_03.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_04.getText().toString())) {
                manage_03_06_01_NewRecord_04.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_05.getText().toString())) {
                manage_03_06_01_NewRecord_05.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_06.getText().toString())) {
                manage_03_06_01_NewRecord_06.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_07.getText().toString())) {
                manage_03_06_01_NewRecord_07.setText("0");
            }
            if (!FlieSever.isNumeric(manage_03_06_01_NewRecord_08.getText().toString())) {
                manage_03_06_01_NewRecord_08.setText("0");
            }


            // At least one of fields 06, 07 and 08 must be non-zero; fields 03 to 05 do not count
            // here. If a value passes isNumeric but parseDouble rejects it, the catch below shows
            // its message.
            if (Double.parseDouble(manage_03_06_01_NewRecord_06.getText().toString()) == 0
                    && Double.parseDouble(manage_03_06_01_NewRecord_07.getText().toString()) == 0
                    && Double.parseDouble(manage_03_06_01_NewRecord_08.getText().toString()) == 0) {
                menu.MessageTxt("输入数量必须大于零", "系统提醒");
                return;
            }
            // While the bill is still unsaved, the record goes to onSubmitBillDetail instead, and
            // the checks below are skipped.
            if (manage_03_06_01_00.equals("") || manage_03_06_01_00.equals("null")) {
                onSubmitBillDetail();
                return;
            }

            String Add_Modify00;
            // Add or modify depends on the record id, not the bill id, but it uses the same
            // permissions 84 and 85 as the bill.
            if (manage_03_06_01_NewRecord_01.equals("null")) {
                Add_Modify00 = "新增";
                if (permission[84] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            } else {
                Add_Modify00 = "修改";
                if (permission[85] == 0) {
                    menu.MessageTxt("无此权限", "权限受限提示");
                    return;
                }
            }

            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("确定" + Add_Modify00 + "该记录吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            String Add_Modify;
                            if (manage_03_06_01_NewRecord_01.equals("null")) {
                                Add_Modify = "t18_01_00";
                            } else {
                                Add_Modify = "t18_03_00";
                            }

                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder mPerameter2 = new StringBuilder();
                            mPerameter2.append("DataType=").append(Add_Modify)
                                    .append("&t18000=").append(manage_03_06_01_00)
                                    .append("&t18001=").append(manage_03_06_01_NewRecord_01)
                                    .append("&t18002=").append(manage_03_06_01_NewRecord_02)

                                    .append("&t18003=").append(manage_03_06_01_NewRecord_03.getText().toString())
                                    .append("&t18004=").append(manage_03_06_01_NewRecord_04.getText().toString())
                                    .append("&t18005=").append(manage_03_06_01_NewRecord_05.getText().toString())
                                    .append("&t18006=").append(manage_03_06_01_NewRecord_06.getText().toString())
                                    .append("&t18007=").append(manage_03_06_01_NewRecord_07.getText().toString())
                                    .append("&t18008=").append(manage_03_06_01_NewRecord_08.getText().toString())

                                    .append("&t18009=").append(manage_03_06_01_NewRecord_09.getText().toString())
                                    .append("&t18010=").append(manage_03_06_01_NewRecord_10.getText().toString())
                                    .append("&t18011=").append(manage_03_06_01_12)
                                    .append("&t18012=").append("null")
                                    .append("&t18013=").append("0")
                                    .append("&t18014=").append("0")
                                    .append("&t18015=").append("0")

                                    .append("&t18016=").append(manage_03_06_01_NewRecord_16)
                                    .append("&t18017=").append(manage_03_06_01_NewRecord_17)
                                    .append("&t18018=").append(UserInfo[4]);
                            client.GetInfo(SystemInfo[1] + "dsmc", mPerameter2,
                                    new MyHandler() {
                                        @Override
                                        public void onSuccess(Object content) {
                                            super.onSuccess(content);
                                            String str00 = (String) content;
                                            if (!str00.equals("请求失败")) {
                                                // With the redirect above, the bill id is already
                                                // set by the time this runs, so this branch only
                                                // matters if it was cleared in the meantime.
                                                if (manage_03_06_01_00.equals("null")) {
                                                    manage_03_06_01_00 = str00;
                                                }
                                                Change = true;
                                                Get_main_listDetail();

                                            } else {
                                                menu.MessageTxt("请求失败", "系统提示");
                                            }

                                        }

                                        @Override
                                        public void onFailure(Object content) {
                                            super.onFailure(content);
                                            menu.MessageTxt("操作失败", "系统提醒");
                                        }
                                    });
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
            // show() does not block, so the record panel is hidden as soon as the dialog opens,
            // whether the user confirms or cancels.
            manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);

        } catch (Exception e) {
            menu.MessageTxt("操作错误", "系统提醒");
        }

    }


    /**
     * Deletes the selected detail record (t18_02_00). This needs permission 86 and a saved record
     * id.
     */
    public void onDeleteDetail() {
        try {

            if (permission[86] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }

            // Calling equals on a null record id throws. That exception ends in the catch with
            // "删除产品错误".
            if (manage_03_06_01_NewRecord_01.equals("") || manage_03_06_01_NewRecord_01.equals("null")) {
                menu.MessageTxt("产品记录不能为空", "系统提醒");
                return;
            }

            // The last remaining record is removed together with its bill
            if (PersonDetail.size() <= 1) {
                onDeleteBill();
                return;
            }

            new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("确定删除该记录吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            Asynhttpclient client = new Asynhttpclient();
                            StringBuilder mPerameter2 = new StringBuilder();
                            mPerameter2.append("DataType=").append("t18_02_00")
                                    .append("&t18000=").append(manage_03_06_01_00)
                                    .append("&t18001=").append(manage_03_06_01_NewRecord_01)
                                    .append("&t18018=").append(UserInfo[4]);

                            client.GetInfo(SystemInfo[1] + "dsmc", mPerameter2,
                                    new MyHandler() {
                                        @Override
                                        public void onSuccess(Object content) {
                                            super.onSuccess(content);
                                            String str00 = (String) content;

                                            // Unlike saving, deleting needs the exact reply "成功";
                                            // any other reply is shown as a failed request.
                                            if (str00.equals("成功")) {
                                                Get_main_listDetail();
                                                Change = true;

                                            } else {
                                                menu.MessageTxt("请求失败", "系统提示");
                                            }

                                        }

                                        @Override
                                        public void onFailure(Object content) {
                                            super.onFailure(content);
                                            menu.MessageTxt("删除产品失败", "系统提醒");
                                        }
                                    });
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
            // This also runs right after the dialog opens, before the user answers.
            manage_03_06_01_NewRecord.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            menu.MessageTxt("删除产品错误", "系统提醒");
        }

    }

}
