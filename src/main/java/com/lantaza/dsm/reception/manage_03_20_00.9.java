package com.lantaza.dsm.reception;

import android.app.DatePickerDialog;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * <b>入力画面 (商品検索)</b>
 * <p>
 * 入力画面 (商品検索) に対する操作の集約
 * <ol>
 * <li>Activity 生成
 * <li>ＵＩ生成
 * <li>ＵＩ イベント処理
 * </ol>
 */
public class manage_03_20_00 extends ActionBarActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {


	/**
	 * One row of the product search list. It is an inner class, so each instance also keeps the
	 * enclosing activity reachable.
	 */
	private class ViewHolder {

		// 商品種別ＩＤ  40-40
		TextView 				manage_03_20_00_mode_10;
		// 商品番号      80-80
		TextView				manage_03_20_00_mode_11;
		// 商品名        160-160
		TextView				manage_03_20_00_mode_12;
		// 画像          100 No無し
		TextView				manage_03_20_00_mode_13;
		/**
		 * The image slot holds both a TextView and this ImageView.
		 */
		ImageView				manage_03_20_00_mode_img;
		// 税区分        60-6-6
		TextView				manage_03_20_00_mode_14;
		// 追加          35-3-5
		LinearLayout			manage_03_20_00_mode_add;
		// メイン          361-36-155    167x
		LinearLayout			manage_03_20_00_mode_main;
		// 選択          35
		CheckBox				manage_03_20_00_mode_select;
		// No            25
		TextView				manage_03_20_00_mode_No;
		// 費目ＩＤ
		TextView				manage_03_20_00_mode_22;
		// 小課目ＩＤ
		TextView				manage_03_20_00_mode_23;
		// 項目ＩＤ
		TextView				manage_03_20_00_mode_24;

		// 入力区分種別 金額・数量・入力不可項目
		TextView 				manage_03_20_00_mode_27;

		// 価格          90-9-4-9-4-4-9-4-4-4
		// 有効範囲最小
		TextView				manage_03_20_00_mode_31;
		// 有効範囲最大
		TextView				manage_03_20_00_mode_38;

		// 入力種別ＩＤ
		TextView				manage_03_20_00_mode_28;
		// 免除・減免用種別ＩＤ
		TextView				manage_03_20_00_mode_29;
		// 伝票種別ＩＤ
		TextView				manage_03_20_00_mode_42;

		// 価格1
		LinearLayout			manage_03_20_00_mode_10_main;
		/**
		 * Each price slot is an outer layout, an inner price layout and a text field. Slot 10
		 * pairs with field 39, slot 11 with 40 and slot 12 with 41, so the numbers do not match.
		 */
		LinearLayout			manage_03_20_00_mode_10_main_price;
		TextView				manage_03_20_00_mode_39;
		// 価格2
		LinearLayout			manage_03_20_00_mode_11_main;
		LinearLayout			manage_03_20_00_mode_11_main_price;
		TextView				manage_03_20_00_mode_40;
		// 価格3
		LinearLayout			manage_03_20_00_mode_12_main;
		LinearLayout			manage_03_20_00_mode_12_main_price;
		TextView				manage_03_20_00_mode_41;
		// 印刷回数
		LinearLayout			manage_03_20_00_mode_PrintCount_Main;
		/**
		 * This is the only EditText in this holder; every other field here is a read-only display.
		 */
		EditText				manage_03_20_00_mode_PrintCount_Txt;

	}

	/**
	 * One row of the cart list. Unlike ViewHolder it has no select checkbox, add area or print
	 * count, and it adds quantity and price fields.
	 */
	private class ShopCartViewHolder {

		// 商品種別ＩＤ  40-40
		TextView 				manage_03_20_00_shopcart_mode_10;
		// 商品番号      80-80
		TextView				manage_03_20_00_shopcart_mode_11;
		// 商品名        160-160
		TextView				manage_03_20_00_shopcart_mode_12;
		// 画像          100 No無し
		ImageView				manage_03_20_00_shopcart_mode_img;

		// メイン          361-36-155    167x
		LinearLayout			manage_03_20_00_shopcart_mode_main;
		// No            25
		TextView				manage_03_20_00_shopcart_mode_No;

		// 入力不可
		// 費目ＩＤ
		TextView				manage_03_20_00_shopcart_mode_22;
		// 小課目ＩＤ
		TextView				manage_03_20_00_shopcart_mode_23;
		// 項目ＩＤ
		TextView				manage_03_20_00_shopcart_mode_24;
		// 入力区分種別 金額・数量（田・力）
		TextView 				manage_03_20_00_shopcart_mode_27;
		// 入力種別ＩＤ
		TextView				manage_03_20_00_shopcart_mode_28;
		// 免除・減免用種別ＩＤ
		TextView				manage_03_20_00_shopcart_mode_29;
		// 税区分
		TextView				manage_03_20_00_shopcart_mode_31;
		// 税区分
		TextView				manage_03_20_00_shopcart_mode_38;
		// 伝票種別ＩＤ
		TextView				manage_03_20_00_shopcart_mode_42;

		// 価格1
		LinearLayout			manage_03_20_00_shopcart_mode_10_main;
		/**
		 * The price slots keep the same three-part layout as in ViewHolder, with slot 10 paired
		 * with 39, 11 with 40 and 12 with 41.
		 */
		LinearLayout			manage_03_20_00_shopcart_mode_10_main_price;
		TextView				manage_03_20_00_shopcart_mode_39;
		// 価格2
		LinearLayout			manage_03_20_00_shopcart_mode_11_main;
		LinearLayout			manage_03_20_00_shopcart_mode_11_main_price;
		TextView				manage_03_20_00_shopcart_mode_40;
		// 価格3
		LinearLayout			manage_03_20_00_shopcart_mode_12_main;
		LinearLayout			manage_03_20_00_shopcart_mode_12_main_price;
		TextView				manage_03_20_00_shopcart_mode_41;
		// 数量
		TextView				manage_03_20_00_shopcart_mode_13;
		// 価格
		TextView				manage_03_20_00_shopcart_mode_14;

	}

}
