/*
 * Holds thirty company fields, all as strings, with no constructor or methods.
 */
package com.lantaza.dsm.backstage.myclass;

/**
 * Fields are package-private, so only code in this package can reach them without reflection, and
 * each stays null until assigned.
 */
public class CompanyInfo {

    String CompanyId;
    String CompanyName;
    String CompanySocialId;
    String Address;
    String ExpDate;
    String OpenDate;
    String ProductIntroduction;
    String BusinessScope;
    String CompanyLongitude;
    String CompanyLatitude;
    String DeliveryScope;
    String DeliveryTimeliness;
    String Phone;
    String OpenMembership;
    String PortsNumber;
    String ChargePersonId;
    String MarginAmount;
    String FreeMargin;
    String FreezeMargin;
    String ImageRemNumber;
    String OpenMallDate;
    String ExpMallDate;
    String OrderQuota;
    String ProductQuota;
    String AlipayAPPID;
    String AlipayPID;
    String AlipayRSA2_PRIVATE;
    String AlipayTARGET_ID;
    String ServiceIp;
    String Status;
}
