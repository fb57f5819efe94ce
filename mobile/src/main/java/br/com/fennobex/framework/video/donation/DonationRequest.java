/*
 * Request body for a donation, with Gson names that match the server's keys. The full constructor
 * encrypts the int user id with Encryption.encrypt before storing it, so the plain id is never
 * kept in a field. Email, IP, amount, card details and the two saved-card flags are copied as
 * given. The no-argument constructor leaves every field at its default. Gson then leaves out the
 * null strings and sends the numbers and flags as 0 and false.
 */
package br.com.fennobex.framework.video.donation;

import br.com.fennobex.base.Encryption;
import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class DonationRequest extends BaseRequest{

	@SerializedName("EncUserId")
	private String encUserId;

	@SerializedName("Email")
	private String email;

	@SerializedName("Ip")
	private String ip;

	/**
	 * Because this is a double, it is sent as a JSON number such as 10.5 rather than as a string.
	 */
	@SerializedName("PaymentAmount")
	private double paymentAmount;

	@SerializedName("CreditCardNumber")
	private String creditCardNumber;

	@SerializedName("CreditCardHolder")
	private String creditCardHolder;

	@SerializedName("CreditCardExpirationDate")
	private String creditCardExpirationDate;

	@SerializedName("CreditCardSecurityCode")
	private String creditCardSecurityCode;

	@SerializedName("CreditCardBrand")
	private String creditCardBrand;

	@SerializedName("SaveUserCard")
	private boolean saveUserCard;

	@SerializedName("UseSavedCard")
	private boolean useSavedCard;

	public DonationRequest() {
	}

	public DonationRequest(int userId, String email, String ip, double paymentAmount, String creditCardNumber
			, String creditCardHolder, String creditCardExpirationDate, String creditCardSecurityCode
			, String creditCardBrand, boolean saveUserCard, boolean useSavedCard){

		// userId is first turned into its decimal string, so 42 becomes "42". That string is then
		// encrypted, and the result is what the server receives as EncUserId.
		this.encUserId = Encryption.encrypt("ENCRYPTION_KEY_PLACEHOLDER", String.valueOf(userId));
		this.email = email;
		this.ip = ip;
		this.paymentAmount = paymentAmount;

		this.creditCardNumber = creditCardNumber;
		this.creditCardHolder = creditCardHolder;
		this.creditCardExpirationDate = creditCardExpirationDate;
		this.creditCardSecurityCode = creditCardSecurityCode;
		this.creditCardBrand = creditCardBrand;

		this.saveUserCard = saveUserCard;
		this.useSavedCard = useSavedCard;
	}

	public String getEncUserId() {
		return encUserId;
	}

	public String getEmail() {
		return email;
	}

	public String getIp() {
		return ip;
	}

	public double getPaymentAmount() {
		return paymentAmount;
	}

	public String getCreditCardNumber() {
		return creditCardNumber;
	}

	public String getCreditCardHolder() {
		return creditCardHolder;
	}

	public String getCreditCardExpirationDate() {
		return creditCardExpirationDate;
	}

	public String getCreditCardSecurityCode() {
		return creditCardSecurityCode;
	}

	public String getCreditCardBrand() {
		return creditCardBrand;
	}

	public boolean isSaveUserCard() {
		return saveUserCard;
	}

	public boolean isUseSavedCard() {
		return useSavedCard;
	}
}
