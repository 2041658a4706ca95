package com.lantaza.dsm.backstage.teach;

/*各教程项目编码使用表*/
public class Machine_Teach_ID {
    /**
     * Public static but not final, so these are not compile-time constants, cannot be used as
     * switch case labels, and any code can reassign them.
     */
    public static int Normal = 0;//保留
    public static int SalesOrder = 1;//销售订单
    public static int AddUnit = 2;//商品单位
    public static int AddProductCategory = 3;//商品类别
    public static int AddBrandCategory = 4;//商品品牌
    public static int AddVisitRoutes = 5;//巡回路线
    public static int AddWarehouse = 6;//添加仓库
    public static int AddPosition = 7;//添加库位
    public static int AddVehicle = 8;//添加车辆
    public static int AddCustomerArea = 9;//客户类型
    public static int AddCustomer = 10;//添加客户
    public static int AddProduct = 11;//添加商品
    public static int AddSpecModels = 12;//商品规格型号
    public static int AddSalesman = 13;//业务员信息
    public static int InWarehouse = 14;//入库记录
    public static int AllocateWarehouse = 15;//调拨汇总仓库
    public static int GetProductOrder = 16;//进货入库
    public static int ReturnWarehouseOrder = 17;//部分退货_选择订单
    public static int ReturnWarehouseCustomer = 18;//部分_退货_选择客户
    public static int LossWarehouse = 19;//库存报损
    public static int SalePay = 20;//核销单据
    public static int BossCollect = 21;//老板会员
    public static int InventoryWarehouse = 22;//盘点单据
    public static int UnboxingProduct = 23;//单位换算
    public static int SearchWarehouse = 24;//商品调价
    public static int DisplayDeal = 25;//陈列管理

    /**
     * Ids 26 to 35 are history variants of some items above, numbered on from 25.
     */
    public static int SalesOrderl = 26;//销售订单(历史)
    public static int AddUnitl = 27;//商品单位(历史)
    public static int AddProductCategoryl = 28;//商品类别(历史)
    public static int AddWarehousel = 29;//添加仓库(历史)
    public static int AddPositionl = 30;//添加库位(历史)
    public static int AddCustomerl = 31;//添加客户(历史)
    public static int AddProductl = 32;//添加商品(历史)
    public static int InWarehousel = 33;//入库记录(历史)
    public static int InventoryWarehousel = 34;//盘点单据(历史)
    public static int SearchWarehousel = 35;//商品调价(历史)
}
