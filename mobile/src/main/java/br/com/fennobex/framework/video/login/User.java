/*
 * Holds one user account as read from a JSON payload, with each field's JSON key set by its
 * @SerializedName annotation. The class is Serializable so a whole instance can be written with
 * Java serialization. Most methods only read or write a field. The subscription checks work
 * instead from the SubscriptionInfo list and the status of each entry, using getSubscriptionInfo
 * so that they see an empty list rather than null.
 */
package br.com.fennobex.framework.video.login;

import br.com.fennobex.framework.video.profile.response.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * Java serialization also writes the Profile and SubscriptionInfo lists and the Properties object,
 * so their elements must be Serializable as well, or writing fails with NotSerializableException.
 */
public class User implements Serializable{
	
	@Expose 	@SerializedName("UserId")   	 public int     userId;
	@Expose 	@SerializedName("UserName") 	 public String userName;
	@Expose 	@SerializedName("Email") 		 public String  email;
	@Expose 	@SerializedName("FirstName") 	 public String  firstName;
	@Expose 	@SerializedName("LastName") 	 public String  lastName;
	@Expose 	@SerializedName("RetailerUserId")public String  retailerUserId;
	@Expose 	@SerializedName("PersonType") 	 public String  personType;
	@Expose 	@SerializedName("Document") 	 public String  document;
	@Expose 	@SerializedName("Birthday") 	 public Date    birthday;
	@Expose 	@SerializedName("Gender") 		 public String  gender;
	@Expose 	@SerializedName("MaritalStatus") public String  maritalStatus;
	@Expose 	@SerializedName("CountryCode")   public int     countryCode;
	@Expose 	@SerializedName("RetailerID")    public int     retailerId;
	@Expose 	@SerializedName("PlanId")        public int     planId;
	@Expose 	@SerializedName("SourceId")		 public int     sourceId;
	@Expose 	@SerializedName("ZIP") 		 	 public String  zipCode;
	@Expose 	@SerializedName("BroadBand")     public String  broadBand;
	@Expose 	@SerializedName("Address") 	 public String  address;
	@Expose 	@SerializedName("AddressNumber")   public String  addressNumber;
	@Expose 	@SerializedName("AddressAdditionalNumber") public String  addressAdditionalNumber;
	@Expose 	@SerializedName("AddressCity")     public String  addressCity;
	@Expose 	@SerializedName("AddressDistrict") public String  addressDistrict;
	@Expose 	@SerializedName("AddressState")    public String	addressState;
	@Expose 	@SerializedName("PhoneResidencialAreaCode") 	 public int  phoneResiAreaCode; 
	@Expose 	@SerializedName("PhoneResidencialNumber") 	 	 public String	residencialNumber;
	@Expose 	@SerializedName("PhoneOtherAreaCode") 	 		 public int  phoneOtherAreaCode;
	@Expose 	@SerializedName("PhoneCelularAreaCode") 	 	 public int  phoneCelAreaCode;
	@Expose 	@SerializedName("PhoneCelularNumber") 			     public String celularNumber;
	@Expose 	@SerializedName("IsSubscriber") 				 private boolean isSubscriber;
	@SerializedName("SubscriptionsInfo") 					 private List<SubscriptionInfo> subscriptionInfo;
	@Expose 	@SerializedName("RegisterNotCompleted") 		 public boolean registerNotCompleted;
	/**
	 * Same Profile type as the import, written out in full.
	 */
	@Expose 	@SerializedName("Profiles") 					 public List<br.com.fennobex.framework.video.profile.response.Profile> mProfiles;    
	
	/**
	 * Has no Gson annotations and is set only through setUserDatas; it still travels with Java
	 * serialization.
	 */
	private Properties UserDatas;
	
	public int getUserId() {
	    return userId;
    }
	
	public void setUserId(int userId) {
	    this.userId = userId;
    }

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Returns "" instead of null, so callers and UserCache.saveCache never get a null first name;
	 * getLastName does the same.
	 */
	public String getFirstName() {
		return firstName != null ? firstName : "";
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName != null ? lastName : "";
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getRetailerUserId() {
		return retailerUserId;
	}

	public void setRetailerUserId(String retailerUserId) {
		this.retailerUserId = retailerUserId;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	
	public int getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(int countryCode) {
		this.countryCode = countryCode;
	}

	public int getRetailerId() {
		return retailerId;
	}

	public void setRetailerId(int retailerId) {
		this.retailerId = retailerId;
	}

	public String getBroadBand() {
	    return broadBand;
    }

	public int getPlanId() {
	    return planId;
    }
	
	public void setPlanId(int planId) {
	    this.planId = planId;
    }

	public void setBroadBand(String broadBand) {
	    this.broadBand = broadBand;
    }
	
	/**
	 * Returns the held Properties object itself, so changes made by the caller show up in this
	 * user.
	 */
	public Properties getUserDatas() {
		return UserDatas;
	}

	public void setUserDatas(Properties userDatas) {
		UserDatas = userDatas;
	}

	public int getSourceId() {
	    return sourceId;
    }

	public void setSourceId(int sourceId) {
	    this.sourceId = sourceId;
    }
	
	/**
	 * May return null when the payload had no Profiles key, since there is no empty-list fallback
	 * as getSubscriptionInfo has.
	 */
	public List<Profile> getProfiles() {
		return mProfiles;
	}
	
	public void setProfiles(List<Profile> mProfiles) {
		this.mProfiles = mProfiles;
	}
	
	/**
	 * True when at least one subscription has status Active, and false with no subscriptions. It
	 * reads the subscription list, not the IsSubscriber field.
	 */
	public boolean isSubscriber() {
		// The collected ids are only counted; any one Active entry makes the result true.
		List<Integer> allPlans = new ArrayList<Integer>();
		for(SubscriptionInfo subscriptionInfo: getSubscriptionInfo()) {
			if(SubscriptionInfo.Status.Active.equals(subscriptionInfo.getStatus())){
				allPlans.add(subscriptionInfo.getPlanBitwiseId());
			}
		}
		return allPlans.size() > 0;
	}
	

	/**
	 * True when any subscription has a status other than Active. A user with one active and one
	 * cancelled plan is both subscriber and cancelled.
	 */
	public boolean isCancelled(){
		List<Integer> allPlans = new ArrayList<Integer>();
		for(SubscriptionInfo subscriptionInfo: getSubscriptionInfo()) {
			// Calling equals on the constant is null-safe. An entry with a null status counts as
			// not Active, so statuses Active and null give true here and true in isSubscriber as
			// well.
			if(!SubscriptionInfo.Status.Active.equals(subscriptionInfo.getStatus())){
				allPlans.add(subscriptionInfo.getPlanBitwiseId());
			}
		}
		return allPlans.size() > 0;
		
		
	}
	
	/**
	 * Never returns null. When unset, a new empty list is returned on each call, so items added to
	 * it are not kept.
	 */
	public List<SubscriptionInfo> getSubscriptionInfo() {
		return this.subscriptionInfo != null ? this.subscriptionInfo : new ArrayList<SubscriptionInfo>();
	}

	public void setSubscriptionInfo(List<SubscriptionInfo> subscriptionInfo) {
		this.subscriptionInfo = subscriptionInfo;
	}
	
	public boolean isRegisterNotCompleted() {
	    return registerNotCompleted;
    }

	public void setRegisterNotCompleted(boolean registerNotCompleted) {
	    this.registerNotCompleted = registerNotCompleted;
    }
	
	/**
	 * Adds the plan ids of every subscription not cancelled by payment or by user, then tests the
	 * mask. Any other status counts, not only Active. Ids 1 and 4 give 5: bitwise 4 returns true
	 * and bitwise 2 returns false. Ids are added, not ORed, so two subscriptions with id 2 give 4.
	 */
	public boolean hasSubscriptionForPlanBitwise(int bitwise) {
	    int allPlans = 0;
	    for(SubscriptionInfo subscriptionInfo : getSubscriptionInfo()) {
	        // Each status must be non-null, because the first test calls equals on it directly and
	        // a null status throws NullPointerException.
	        if (!(subscriptionInfo.getStatus().equals(SubscriptionInfo.Status.CancelledByPayment) || SubscriptionInfo.Status.CancelledByUser.equals(subscriptionInfo.getStatus()))){           
	            allPlans += subscriptionInfo.getPlanBitwiseId();
	        }
	    }
	    // A mask with several bits is true if any one of them is set in the sum: mask 6 against a
	    // sum of 5 gives 4, which is greater than 0. A mask of 0 always gives false.
	    return (bitwise & allPlans) > 0;
	}
}
