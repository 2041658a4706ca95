package com.lantaza.dsm.reception;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.backstage.function.FlieSever;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.myclass.Machine_03_08_detail;
import com.lantaza.dsm.backstage.web.Asynhttpclient;
import com.lantaza.dsm.backstage.web.MyHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one delivery document and its product lines. Id fields keep "" and the text "null"
 * both as "not set", so every check tests for both.
 */
public class manage_03_08_01 extends ActionBarActivity implements View.OnClickListener {
    float Interface_Font_Size = 12;
    menu menu;
    String[] SystemInfo;     //系统信息
    String[] UserInfo;       //用户信息
    String Operation = "";//操作类型
    List<Machine_03_08_detail> PersonDetail = new ArrayList<>();   //单据产品
    /**
     * Indices 106 to 112 are read below. An array shorter than 113 throws, and the catch blocks
     * turn that into a generic error message.
     */
    int[] permission;           //权限值
    /**
     * Set to true only after the server accepts a change to a line or a status. A delete that
     * succeeds leaves it unchanged.
     */
    boolean Change = false;     //数据是否已变更
    String manage_03_08_01_00 = "";//单据主码
    String manage_03_08_01_05 = "";//客户ID
    String manage_03_08_01_15 = "";//送货员
    String manage_03_08_01_22 = "";//送货车辆
    
    /**
     * Id of the line being edited. "" or "null" means a new line, and onSubmitDetail turns "" into
     * "null" before using it.
     */
    String manage_03_08_01_NewRecord_01 = "";
    EditText manage_03_08_01_NewRecord_03;
    EditText manage_03_08_01_NewRecord_04;
    EditText manage_03_08_01_NewRecord_05;
    EditText manage_03_08_01_NewRecord_06;
    EditText manage_03_08_01_NewRecord_07;
    EditText manage_03_08_01_NewRecord_08;
    String manage_03_08_01_NewRecord_16 = "";
    LinearLayout manage_03_08_01_NewRecord;//产品View
    //生成一行显示三项信息的布局
    public LinearLayout CreateContro_01(String[] PhoneInfor) {
        // Uses PhoneInfor[0], [2] and [3] and skips [1]. The array needs at least four elements,
        // or this throws ArrayIndexOutOfBoundsException.
        LinearLayout ly_main = new LinearLayout(this);
        LinearLayout.LayoutParams params__main = new LinearLayout.LayoutParams(0, 0);
        params__main.width = LinearLayout.LayoutParams.WRAP_CONTENT;   //控件宽度
        params__main.height = LinearLayout.LayoutParams.WRAP_CONTENT;  //控件高度
        params__main.bottomMargin = 10;                                //控件之间的距离
        ly_main.setOrientation(LinearLayout.HORIZONTAL);               //*控件的方向
        ly_main.setLayoutParams(params__main);                         //控件的参数
        
        TextView tv_00 = new TextView(this);
        LinearLayout.LayoutParams paramstv_00 = new LinearLayout.LayoutParams(0, 0);
        paramstv_00.width = LinearLayout.LayoutParams.WRAP_CONTENT;   //控件宽度
        paramstv_00.height = LinearLayout.LayoutParams.WRAP_CONTENT;  //控件高度
        
        tv_00.setTextColor(Color.rgb(51, 156, 100));
        tv_00.setBackgroundColor(Color.rgb(218, 245, 226));
        tv_00.setText(PhoneInfor[0]);             //显示项目
        tv_00.setLayoutParams(paramstv_00);       //控件的宽度
        tv_00.setTextSize(Interface_Font_Size); //字体大小
        ly_main.addView(tv_00);
        
        TextView tv_02 = new TextView(this);
        LinearLayout.LayoutParams paramstv_02 = new LinearLayout.LayoutParams(0, 0);
        paramstv_02.width = LinearLayout.LayoutParams.WRAP_CONTENT;   //控件宽度
        paramstv_02.height = LinearLayout.LayoutParams.WRAP_CONTENT;  //控件高度
        paramstv_02.leftMargin = 5;
        tv_02.setTextColor(Color.rgb(230, 146, 59));
        tv_02.setBackgroundColor(Color.rgb(255, 235, 215));
        tv_02.setText(PhoneInfor[2]);             //显示项目
        tv_02.setLayoutParams(paramstv_02);       //控件的宽度
        tv_02.setTextSize(Interface_Font_Size); //字体大小
        ly_main.addView(tv_02);
        
        TextView tv_03 = new TextView(this);
        LinearLayout.LayoutParams paramstv_03 = new LinearLayout.LayoutParams(0, 0);
        paramstv_03.width = LinearLayout.LayoutParams.WRAP_CONTENT;   //控件宽度
        paramstv_03.height = LinearLayout.LayoutParams.WRAP_CONTENT;  //控件高度
        paramstv_03.leftMargin = 5;
        tv_03.setTextColor(Color.rgb(255, 37, 37));
        tv_03.setBackgroundColor(Color.rgb(255, 235, 236));
        tv_03.setText(PhoneInfor[3]);             //显示项目
        tv_03.setLayoutParams(paramstv_03);       //控件的宽度
        tv_03.setTextSize(Interface_Font_Size); //字体大小
        ly_main.addView(tv_03);
        return ly_main;
    }
    
    
    //单据状态控制
    public void onStatusDetail() {
        try {
            // Each operation has its own permission index, but 签收 checks the same index as 审核
            // (112). Any other Operation value passes without a check.
            if (Operation.equals("提交") && permission[109] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            } else if (Operation.equals("驳回") && permission[110] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            } else if (Operation.equals("反审核") && permission[111] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            } else if (Operation.equals("审核") && permission[112] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            } else if (Operation.equals("签收") && permission[112] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }
            // 驳回 and 反审核 do not need a courier or vehicle. Every other operation stops here until
            // both are chosen.
            if (!(Operation.equals("驳回") || Operation.equals("反审核"))) {
                if (manage_03_08_01_15.equals("") || manage_03_08_01_15.equals("null")) {
                    menu.MessageTxt("请选择送货员", "提示");
                    return;
                } else if (manage_03_08_01_22.equals("") || manage_03_08_01_22.equals("null")) {
                    menu.MessageTxt("请选择送货车辆", "提示");
                    return;
                }
            }
            
            // With no document id there is nothing to change, so this returns without a message.
            if (manage_03_08_01_00.toString().equals("") || manage_03_08_01_00.toString().equals("null")) {
                return;
            }
            
            if (Operation.equals("提交")) {
                //判断编号为空
                for (int i0 = 0; i0 < PersonDetail.size(); i0++) {
                    // A gift line with no product chosen has the id text "null". Submitting is
                    // blocked until every gift line has a product.
                    if (PersonDetail.get(i0).getT08016().toString().equals("赠送") && PersonDetail.get(i0).getT08001().toString().equals("null")) {
                        menu.MessageTxt("请选择赠送产品", "提示");
                        return;
                    }
                }
            }
            
            String msgtxt = "确定" + Operation + "吗？";
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(msgtxt);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    parameters.append("DataType=").append("t07_03_01")
                            .append("&DocumentId=").append(manage_03_08_01_00)
                            .append("&Operation=").append(Operation)
                            .append("&UserId=").append(UserInfo[0])
                            .append("&UserName=").append(UserInfo[2])
                            .append("&CompanyId=").append(UserInfo[4]);
                    // Values are appended as they are, with no URL encoding. The server reply is
                    // compared as a plain string.
                    client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            String str00 = (String) content;
                            // Only "成功" reloads and marks the data as changed. A reply not listed
                            // here is ignored without any message.
                            if (str00.equals("成功")) {
                                Get_main_listDetail();//重新加载主表和从表
                                Change = true;
                            } else if (str00.equals("库存不足")) {
                                menu.MessageTxt("库存不足或者部分库存被锁定", "系统提示");
                            } else if (str00.equals("策略未核算")) {
                                menu.MessageTxt("请先核算", "系统提示");
                            } else if (str00.equals("请求失败")) {
                                menu.MessageTxt("请求失败", "系统提示");
                            } else if (str00.equals("盘点中")) {
                                menu.MessageTxt("仓库盘点中,禁止出入库", "系统提示");
                            }
                        }
                        
                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("操作失败", "系统提醒");
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } catch (Exception e1) {
            menu.MessageTxt("操作错误", "系统提醒");
        }
    }
    
    
    //新增或修改产品
    public void onSubmitDetail() {
        try {
            if (manage_03_08_01_05.toString().equals("") || manage_03_08_01_05.toString().equals("null")) {
                menu.MessageTxt("请选择客户", "系统提示");
                return;
            } else {
                // Turns an empty id into "null" so that the add/modify checks below, and the
                // t08001 parameter, see one form.
                if (manage_03_08_01_NewRecord_01.equals("")) {
                    manage_03_08_01_NewRecord_01 = "null";
                }
                // Non-numeric input is replaced with "0" in the field itself. This lets
                // parseDouble below succeed, and the user sees the value that will be sent.
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_03.getText().toString())) {
                    manage_03_08_01_NewRecord_03.setText("0");
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_04.getText().toString())) {
                    manage_03_08_01_NewRecord_04.setText("0");
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_05.getText().toString())) {
                    manage_03_08_01_NewRecord_05.setText("0");
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_06.getText().toString())) {
                    manage_03_08_01_NewRecord_06.setText("0");
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_07.getText().toString())) {
                    manage_03_08_01_NewRecord_07.setText("0");
                }
                if (!FlieSever.isNumeric(manage_03_08_01_NewRecord_08.getText().toString())) {
                    manage_03_08_01_NewRecord_08.setText("0");
                }
                // The line is rejected only when all three quantities are exactly zero. A line
                // with any one nonzero quantity is accepted.
                if (Double.parseDouble(manage_03_08_01_NewRecord_06.getText().toString()) == 0
                        && Double.parseDouble(manage_03_08_01_NewRecord_07.getText().toString()) == 0
                        && Double.parseDouble(manage_03_08_01_NewRecord_08.getText().toString()) == 0) {
                    menu.MessageTxt("输入数量必须大于零", "系统提醒");
                    return;
                }
                
                String Add_Modify00;
                // An id of "null" means add (permission 106). Any other id means modify
                // (permission 107).
                if (manage_03_08_01_NewRecord_01.toString().trim().equals("null")) {
                    Add_Modify00 = "新增";
                    if (permission[106] == 0) {
                        menu.MessageTxt("无此权限", "权限受限提示");
                        return;
                    }
                } else {
                    Add_Modify00 = "修改";
                    if (permission[107] == 0) {
                        menu.MessageTxt("无此权限", "权限受限提示");
                        return;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示信息");
                builder.setMessage("确定" + Add_Modify00 + "该记录吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String Add_Modify;
                        // Checked again when the user confirms. t08_01_00 adds a line, and
                        // t08_03_00 modifies one.
                        if (manage_03_08_01_NewRecord_01.equals("null")) {
                            Add_Modify = "t08_01_00";
                        } else {
                            Add_Modify = "t08_03_00";
                        }
                        
                        Asynhttpclient client = new Asynhttpclient();
                        StringBuilder parameters = new StringBuilder();
                        parameters.append("DataType=").append(Add_Modify)
                                .append("&t08000=").append(manage_03_08_01_00)
                                .append("&t08001=").append(manage_03_08_01_NewRecord_01)
                                .append("&t08003=").append(manage_03_08_01_NewRecord_03.getText().toString())
                                .append("&t08004=").append(manage_03_08_01_NewRecord_04.getText().toString())
                                .append("&t08005=").append(manage_03_08_01_NewRecord_05.getText().toString())
                                .append("&t08006=").append(manage_03_08_01_NewRecord_06.getText().toString())
                                .append("&t08007=").append(manage_03_08_01_NewRecord_07.getText().toString())
                                .append("&t08008=").append(manage_03_08_01_NewRecord_08.getText().toString())
                                .append("&t08016=").append(manage_03_08_01_NewRecord_16)
                                .append("&t08019=").append(UserInfo[4]);
                        client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                String str00 = (String) content;
                                // Any reply other than "请求失败" counts as success.
                                if (str00.equals("请求失败")) {
                                    menu.MessageTxt("请求失败", "系统提示");
                                } else {
                                    // When no document exists yet, the reply to the first add is
                                    // taken as the new document id. Only the exact text "null"
                                    // triggers this, not "".
                                    if (manage_03_08_01_00.equals("null")) {
                                        manage_03_08_01_00 = str00;
                                    }
                                    Change = true;
                                    Get_main_listDetail();//重新加载主表和从表
                                }
                            }
                            
                            @Override
                            public void onFailure(Object content) {
                                super.onFailure(content);
                                menu.MessageTxt("操作失败", "系统提醒");
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
                // Runs as soon as the dialog is shown, not after the user answers. Choosing 取消
                // also leaves the edit area hidden.
                manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);//弹出确认框后隐藏产品编辑区
                return;
            }
        } catch (Exception e1) {
            menu.MessageTxt("操作错误", "系统提醒");
            return;
        }
    }
    
    //删除产品记录
    public void onDeleteDetail() {
        try {
            // The delete permission is checked before the line id, so a user without it never sees
            // the empty-record message.
            if (permission[108] == 0) {
                menu.MessageTxt("无此权限", "权限受限提示");
                return;
            }
            if (manage_03_08_01_NewRecord_01.equals("") || manage_03_08_01_NewRecord_01.equals("null")) {
                menu.MessageTxt("产品记录不能为空", "系统提醒");
                return;
            }
            
            //只剩一条产品记录时删除整张单据
            if (PersonDetail.size() <= 1) {
                onDeleteBill();
                return;
            }
            
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("确定删除该记录吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Asynhttpclient client = new Asynhttpclient();
                    StringBuilder parameters = new StringBuilder();
                    // Sends only the document id, the line id and the company id. The server finds
                    // the line from these.
                    parameters.append("DataType=").append("t08_02_00")
                            .append("&t08000=").append(manage_03_08_01_00.toString())
                            .append("&t08001=").append(manage_03_08_01_NewRecord_01)
                            .append("&t08019=").append(UserInfo[4]);
                    client.GetInfo(SystemInfo[1] + "dsmc", parameters, new MyHandler() {
                        @Override
                        public void onSuccess(Object content) {
                            super.onSuccess(content);
                            // Only "成功" reloads the lists. Any other reply shows a generic
                            // failure.
                            if (((String) content).equals("成功")) {
                                Get_main_listDetail();//重新加载主表和从表
                            } else {
                                menu.MessageTxt("请求失败", "系统提示");
                            }
                        }
                        
                        @Override
                        public void onFailure(Object content) {
                            super.onFailure(content);
                            menu.MessageTxt("删除失败", "系统提醒");
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create().show();
            // As in onSubmitDetail, the edit area is hidden before the user confirms or cancels.
            manage_03_08_01_NewRecord.setVisibility(View.INVISIBLE);//弹出确认框后隐藏产品编辑区
        } catch (Exception e1) {
            menu.MessageTxt("删除产品错误", "系统提醒");
        }
    }
}
