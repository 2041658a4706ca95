/*
 * Holds one user's account record as plain Strings, filled by a twelve-argument constructor and
 * read or changed through getters and setters. Dates, rent and status are kept as text, so no
 * parsing or format check happens here.
 */
package com.lantaza.dsm.backstage.myclass;

public class UserInfo
{
    /**
     * These fields have no access modifier, so any class in this package can read or overwrite
     * them directly without going through the setters.
     */
    String UserId;
    String UserPassWord;
    String UserName;
    String Email;
    String Posts;            //岗位
    String Status;
    String RegistrationDate;
    String NeartLoginDate;
    String Permissions;      //角色权限组
    String Phone;
    String OfferName;
    String MonthlyRent;
    String ExpDate;
    String StartDate;
    /**
     * Posts, Permissions and CompanyId get no constructor argument and no accessor in this class.
     * They stay null unless code in this package assigns them.
     */
    String CompanyId;

    /**
     * All twelve parameters are Strings, so passing two of them in the wrong order still compiles
     * and stores a value in the wrong field. Each value is stored as given, nulls included.
     */
    public UserInfo(String userId, String userPassWord, String userName, String email, String status, String registrationDate, String neartLoginDate, String phone, String offerName, String monthlyRent, String expDate, String startDate)
    {
        this.UserId = userId;
        this.UserPassWord = userPassWord;
        this.UserName = userName;
        this.Email = email;
        this.Status = status;
        this.RegistrationDate = registrationDate;
        this.NeartLoginDate = neartLoginDate;
        this.Phone = phone;
        this.OfferName = offerName;
        this.MonthlyRent = monthlyRent;
        this.ExpDate = expDate;
        this.StartDate = startDate;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId)
    {
        this.UserId = userId;
    }

    public String getUserPassWord() {
        return UserPassWord;
    }

    public void setUserPassWord(String userPassWord) {
        UserPassWord = userPassWord;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.RegistrationDate = registrationDate;
    }

    public String getNeartLoginDate() {
        return NeartLoginDate;
    }

    public void setNeartLoginDate(String neartLoginDate) {
        NeartLoginDate = neartLoginDate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getOfferName() {
        return OfferName;
    }

    public void setOfferName(String offerName) {
        OfferName = offerName;
    }

    public String getMonthlyRent() {
        return MonthlyRent;
    }

    public void setMonthlyRent(String monthlyRent) {
        MonthlyRent = monthlyRent;
    }

    public String getExpDate() {
        return ExpDate;
    }

    public void setExpDate(String expDate) {
        ExpDate = expDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
}
