package com.lantaza.dsm.reception;

import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lantaza.dsm.backstage.function.menu;
import com.lantaza.dsm.backstage.teach.Machine_Teach;
import com.lantaza.dsm.backstage.teach.Machine_Teach_Handler;

// Teaching-mode logic for the order screen: highlights each view in turn and reports any failure.
public class manage_03_08_01 extends ActionBarActivity implements View.OnClickListener {
    TextView teachingmode_msg, teachingmode_Next_Txt;
    TextView manage_03_08_01_32, manage_03_08_01_34;
    TextView manage_03_08_01_NewRecord_03Last;
    CheckBox manage_03_08_01_PayInfo_00;
    EditText manage_03_08_01_NewRecord_06, manage_03_08_01_PayInfo_05;
    LinearLayout manage_03_08_01_Detail, manage_03_08_01_AddProduct;
    LinearLayout manage_03_08_01_NewRecord_Submit;
    LinearLayout manage_03_08_01_Submit, manage_03_08_01_Examine, manage_03_08_01_Require, manage_03_08_01_Depart, manage_03_08_01_Sign, manage_03_08_01_pay, manage_03_08_01_PayInfo_Pay;
    String[] DocumentInfo_08 = null;
    String manage_03_08_01_00 = "";
    menu menu;
    Machine_Teach machine_teach;
    /**
     * Current tutorial step, from 0 to 16. Step 16 closes the screen on the next call.
     */
    int Steps = 0;
    /**
     * Set while a step's animation runs. Steps_01 ignores every call until that step's handler
     * clears it, so repeated taps cannot start a second animation or skip a step.
     */
    boolean Stepsing = false;

    /**
     * Runs one tutorial step per call. Handlers that increment Steps make the next call show the
     * following step. Handlers that leave Steps alone (steps 0, 1, 6, 8, 9 and 10) make the next
     * call repeat the same step.
     */
    public void Steps_01() {
        try {
            if (!Stepsing) {
                Stepsing = true;
                // DocumentInfo_08 must hold at least three entries here. A null or shorter array
                // throws, and the catch below shows the message. A status matching none of the
                // listed values keeps Steps unchanged. Steps 8 to 10 never increment, so leaving
                // them depends only on this status check. For example, a call at step 10 after the
                // status becomes "已发货" jumps to 11.
                if (Steps > 7 && Steps < 12) {//步骤8到11按单据状态重新定位
                    if (DocumentInfo_08[2].equals("审核中") || DocumentInfo_08[2].equals("重新审核"))
                        Steps = 8;
                    else if (DocumentInfo_08[2].equals("待要货"))
                        Steps = 9;
                    else if (DocumentInfo_08[2].equals("待发货"))
                        Steps = 10;
                    else if (DocumentInfo_08[2].equals("已发货") || DocumentInfo_08[2].equals("已审核"))
                        Steps = 11;
                }
                switch (Steps) {
                    case 0:
                        teachingmode_msg.setText("选择客户");
                        machine_teach.setViewAnimation(manage_03_08_01_32, 1, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    case 1:
                        teachingmode_msg.setText("点击添加产品");
                        machine_teach.setViewAnimation(manage_03_08_01_AddProduct, -1, true, 0, -50, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;

                    case 2:
                        // A null value, the literal text "null" and an empty string all count as
                        // an unsaved order, and the tutorial is aborted.
                        if (manage_03_08_01_00 != null && !manage_03_08_01_00.equals("null") && !manage_03_08_01_00.equals("")) {
                            if (manage_03_08_01_Detail.getChildCount() > 0) {
                                // Each level is cast to LinearLayout. Any other view type throws
                                // ClassCastException, which the catch below reports.
                                LinearLayout mode_02_00_01 = (LinearLayout) manage_03_08_01_Detail.getChildAt(0);
                                if (mode_02_00_01.getChildCount() > 0) {
                                    LinearLayout ly = (LinearLayout) mode_02_00_01.getChildAt(0);
                                    if (ly.getChildCount() > 0) {
                                        LinearLayout ly01 = (LinearLayout) ly.getChildAt(2);
                                        teachingmode_msg.setText("点击可修改数量单价");
                                        machine_teach.setViewAnimation(ly01, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                                            @Override
                                            public void onSuccess(Object content) {
                                                super.onSuccess(content);
                                                Stepsing = false;
                                                Steps++;
                                            }
                                        });
                                    } else {
                                        teachingmode_msg.setText("订单未保存,教程模式将中断");
                                        // No animation runs on this path, so the flag is cleared
                                        // directly. Steps = 16 makes the next call finish the
                                        // activity.
                                        Stepsing = false;
                                        Steps = 16;
                                    }
                                } else {
                                    teachingmode_msg.setText("订单未保存,教程模式将中断");
                                    Stepsing = false;
                                    Steps = 16;
                                }

                            } else {
                                teachingmode_msg.setText("订单未保存,教程模式将中断");
                                Stepsing = false;
                                Steps = 16;
                            }

                        } else {
                            teachingmode_msg.setText("订单未保存,教程模式将中断");
                            Stepsing = false;
                            Steps = 16;
                        }


                        break;
                    case 3:
                        teachingmode_msg.setText("修改数量");
                        machine_teach.setViewAnimation(manage_03_08_01_NewRecord_06, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // Fills in a sample quantity of 2 once the highlight on the
                                // quantity field completes.
                                manage_03_08_01_NewRecord_06.setText("2");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 4:
                        teachingmode_msg.setText("点击可获取该客户最近成交价");
                        machine_teach.setViewAnimation(manage_03_08_01_NewRecord_03Last, 3, false, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 5:
                        teachingmode_msg.setText("点击提交");
                        machine_teach.setViewAnimation(manage_03_08_01_NewRecord_Submit, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 6:
                        teachingmode_msg.setText("选择送货车辆");
                        machine_teach.setViewAnimation(manage_03_08_01_34, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    case 7:
                        teachingmode_msg.setText("提交订单");
                        machine_teach.setViewAnimation(manage_03_08_01_Submit, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                // Moving to 8 enters the status-driven range. From the next call
                                // on, step 8 to 11 is chosen from the order status rather than
                                // from this counter.
                                Steps++;
                            }
                        });
                        break;
                    case 8:
                        teachingmode_msg.setText("审核订单");
                        machine_teach.setViewAnimation(manage_03_08_01_Examine, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    case 9:
                        teachingmode_msg.setText("生成要货单");
                        machine_teach.setViewAnimation(manage_03_08_01_Require, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                            }
                        });
                        break;
                    case 10:
                        teachingmode_msg.setText("点击发车");
                        machine_teach.setViewAnimation(manage_03_08_01_Depart, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                // Steps stays at 10. Step 11 is reached only when the status check
                                // above maps a new order status to it.
                                teachingmode_Next_Txt.setText("完成");
                            }
                        });
                        break;
                    case 11:
                        teachingmode_msg.setText("点击签收");
                        machine_teach.setViewAnimation(manage_03_08_01_Sign, 3, true, -50, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                // Step 12 is outside the 8-to-11 range, so from here on the
                                // counter alone decides the step again.
                                Steps++;
                            }
                        });
                        break;
                    case 12:
                        teachingmode_msg.setText("点击付款");
                        machine_teach.setViewAnimation(manage_03_08_01_pay, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 13:
                        teachingmode_msg.setText("选择付款方式");
                        machine_teach.setViewAnimation(manage_03_08_01_PayInfo_00, 3, false, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 14:
                        teachingmode_msg.setText("输入支付金额");
                        machine_teach.setViewAnimation(manage_03_08_01_PayInfo_05, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                // Fills in a sample payment amount of 100 once the highlight on
                                // the amount field completes.
                                manage_03_08_01_PayInfo_05.setText("100");
                                Stepsing = false;
                                Steps++;
                            }
                        });
                        break;
                    case 15:
                        teachingmode_msg.setText("点击收款");
                        machine_teach.setViewAnimation(manage_03_08_01_PayInfo_Pay, 3, true, 0, 0, false, new Machine_Teach_Handler() {
                            @Override
                            public void onSuccess(Object content) {
                                super.onSuccess(content);
                                teachingmode_Next_Txt.setText("完成");
                                Stepsing = false;
                                // Moving to 16 makes the next call close the screen.
                                Steps++;
                            }
                        });
                        break;
                    case 16:
                        // Reached after step 15 completes, or when step 2 finds no saved order
                        // line.
                        finish();
                        break;
                }
            }

        } catch (Exception ex) {
            // Any exception in a step, such as a missing status array or an unexpected view type
            // in step 2, is shown as a message instead of propagating.
            menu.MessageTxt(ex.getMessage(), "提示");
        }
    }
}
