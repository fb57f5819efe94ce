/*
 * Carries one subscription entry as Gson reads it from a login reply, with JSON keys given by
 * SerializedName and two nested enums that decode numeric status and subscription-type codes.
 * Instances come either from Gson through the no-argument constructor or from the full
 * constructor, and most fields have only getters.
 */
package br.com.fennobex.framework.video.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class SubscriptionInfo implements Serializable {
	@Expose
	@SerializedName("BankSlipUrl")
	private String bankSlipUrl;

	@Expose
	@SerializedName("CardHolderName")
	private String cardHolderName;

	@Expose
	@SerializedName("CardNumber")
	private String cardNumber;

	/**
	 * Date and NextPaymentDate are decoded with the date pattern set by LoginResponseParser, not
	 * by this class.
	 */
	@Expose
	@SerializedName("Date")
	private Date date;

	@Expose
	@SerializedName("Displays")
	private int displays;

	@Expose
	@SerializedName("NextPaymentDate")
	private Date nextPaymentDate;

	@Expose
	@SerializedName("NextSubPlanId")
	private int nextSubPlanId;

	@Expose
	@SerializedName("PlanId")
	private int planId;

	@Expose
	@SerializedName("PlanName")
	private String planName;

	/**
	 * Price is held as a double, so an amount such as 0.1 is stored in binary floating point
	 * rather than exactly.
	 */
	@Expose
	@SerializedName("Price")
	private double price;

	@Expose
	@SerializedName("Status")
	private Status status;

	@Expose
	@SerializedName("SubPlanDescription")
	private String subPlanDescription;

	@Expose
	@SerializedName("SubPlanId")
	private int subPlanId;

	@Expose
	@SerializedName("SubPlanName")
	private String subPlanName;

	@Expose
	@SerializedName("SubscriptionType")
	private SubscriptionType subscriptionType;
	
	@SerializedName("PlanBitwiseId")
	private int planBitwiseId;

	/**
	 * Used by Gson, which then fills the fields by reflection; enum fields stay null when their
	 * key is absent.
	 */
	public SubscriptionInfo() { }

	public SubscriptionInfo(String bankSlipUrl, String cardHolderName, 
			String cardNumber, Date date, int displays,
			Date nextPaymentDate, int nextSubPlanId, int planId,
			String planName, double price, Status status,
			String subPlanDescription, int subPlanId, String subPlanName,
			SubscriptionType subscriptionType, int planBitwiseId) {
		super();

		this.bankSlipUrl = bankSlipUrl;
		this.cardHolderName = cardHolderName;
		this.cardNumber = cardNumber;
		this.date = date;
		this.displays = displays;
		this.nextPaymentDate = nextPaymentDate;
		this.nextSubPlanId = nextSubPlanId;
		this.planId = planId;
		this.planName = planName;
		this.price = price;
		this.status = status;
		this.subPlanDescription = subPlanDescription;
		this.subPlanId = subPlanId;
		this.subPlanName = subPlanName;
		this.subscriptionType = subscriptionType;
		this.planBitwiseId = planBitwiseId;
	}

	public String getCardHolderName() {
		return cardHolderName;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public Date getDate() {
		return date;
	}

	public int  getDisplays() {
		return displays;
	}

	public Date getNextPaymentDate() {
		return nextPaymentDate;
	}

	public int  getNextSubPlanId() {
		return nextSubPlanId;
	}

	public int  getPlanId() {
		return planId;
	}

	public String getPlanName() {
		return planName;
	}

	public double getPrice() {
		return price;
	}

	public String getSubPlanDescription() {
		return subPlanDescription;
	}

	public int getSubPlanId() {
		return subPlanId;
	}

	public String getSubPlanName() {
		return subPlanName;
	}

	public SubscriptionType getSubscriptionType() {
		return subscriptionType;
	}
	
	public Status getStatus() {
		return status;
	}
	
	public void setStatus(Status status) {
		this.status = status;
	}

	public String getBankSlipUrl() {
		return bankSlipUrl;
	}

	public void setBankSlipUrl(String bankSlipUrl) {
		this.bankSlipUrl = bankSlipUrl;
	}

	public int getPlanBitwiseId() {
		return planBitwiseId;
	}

	/**
	 * Gson maps each JSON value to a constant through its SerializedName, so the value "2" becomes
	 * Pending, and a code with no constant, such as 5, yields null. Keep each SerializedName equal
	 * to the code passed to the constructor so that getCode matches the wire value.
	 */
	public enum Status {
		@SerializedName("0")
		Active(0),

		@SerializedName("1")
		CancelledByPayment(1),

		@SerializedName("2")
		Pending(2),

		@SerializedName("3")
		CancelledByUser(3),

		@SerializedName("8")
		None(8);
		
		private int code;

		Status(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * Decoded the same way as Status; the codes run from 1 to 11 without gaps, so 0 or 12 decode
	 * to null.
	 */
	public enum SubscriptionType {
		@SerializedName("1")
		MonthlyWithAutomaticRenew(1),

		@SerializedName("2")
		FirstMonthlyFreeWithAutomaticRenew(2),

		@SerializedName("3")
		Cancelled(3),

		@SerializedName("4")
		FifteenDaysFreeWithAutomaticRenew(4),

		@SerializedName("5")
		Free(5),

		@SerializedName("6")
		MonthlyRenewed(6),

		@SerializedName("7")
		Blocked(7),

		@SerializedName("8")
		SevenDaysFreeWithAutomaticRenew(8),

		@SerializedName("9")
		YearlyRenewed(9),

		@SerializedName("10")
		SemesterRenewed(10),

		@SerializedName("11")
		QuarterlyRenewed(11);

		private int code;

		SubscriptionType(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

	}
}
