/*
 * Holds a user's profile in public fields so that Gson can read or write it as JSON. Each field is
 * marked @Expose, and its @SerializedName gives the JSON key it maps to. The class also implements
 * Serializable and links to another instance of itself through a getter and setter.
 */
package br.com.fennobex.framework.video.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class UserInfoUpdate implements Serializable{
	
	private static UserInfoUpdate instance;
	@Expose 	@SerializedName("UserId")   	 public int     			      	userId;
	/**
	 * How this date is written or parsed depends on the date format set on the Gson instance that
	 * handles it.
	 */
	@Expose 	@SerializedName("Birthday") 	 public Date    		      	birthday;
	@Expose 	@SerializedName("UserName") 	 public String  	  			  userName;
	@Expose 	@SerializedName("Document") 	 public String  				  document;
	@Expose 	@SerializedName("BroadBand")     public String  				  broadBand;
	@Expose 	@SerializedName("PlanId")        public int     				  planId;
	@Expose 	@SerializedName("SourceId")		 public int     				  sourceId;
	@Expose 	@SerializedName("ZIP") 		 	 public String  				  zipCode;
	@Expose 	@SerializedName("Gender") 		 public String  			  	  gender;
	@Expose 	@SerializedName("Address") 	 	 public String  				  address;
	@Expose 	@SerializedName("AddressState")  public String					  addressState;
	@Expose 	@SerializedName("Email") 		 public String  				  email;
	@Expose 	@SerializedName("FirstName") 	 public String  				  firstName;
	@Expose 	@SerializedName("LastName") 	 public String  				  lastName;
	@Expose 	@SerializedName("MaritalStatus") public String  				  maritalStatus;
	@Expose 	@SerializedName("CountryCode")   public int     				  countryCode;
	@Expose 	@SerializedName("RetailerID")    public int     				  retailerId;
	@Expose 	@SerializedName("RetailerUserId")public String  				  retailerUserId;
	@Expose 	@SerializedName("PersonType") 	 public String  				  personType;
	@Expose 	@SerializedName("AddressNumber")   public String  				  addressNumber;
	@Expose 	@SerializedName("AddressAdditionalNumber") public String  		  addressAdditionalNumber;
	@Expose 	@SerializedName("AddressCity")     public String  				  addressCity;
	@Expose 	@SerializedName("AddressDistrict") public String  				  addressDistrict;
	@Expose 	@SerializedName("PhoneResidencialAreaCode ") 	public int       phoneResiAreaCode; 
	@Expose 	@SerializedName("PhoneResidencialNumber") 	 	public String	 residencialNumber;
	@Expose 	@SerializedName("PhoneOtherAreaCode ") 	 		public int       phoneOtherAreaCode;
	@Expose 	@SerializedName("PhoneCelularAreaCode") 	 	public int       phoneCelAreaCode;
	@Expose 	@SerializedName("PhoneCelularNumber") 			public String    celularNumber;
	@Expose 	@SerializedName("IsSubscriber") 				public boolean   isSubscriber;
	@Expose 	@SerializedName("RegisterNotCompleted") 		public boolean registerNotComp;
	
	private UserInfoUpdate userInfoUpdate;
	public UserInfoUpdate getUserInfoUpdate() {
	    return userInfoUpdate;
    }

	public void setUserInfoUpdate(UserInfoUpdate userInfoUpdate) {
	    this.userInfoUpdate = userInfoUpdate;
    }
}
