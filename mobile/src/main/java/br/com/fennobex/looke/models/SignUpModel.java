/*
 * Carries sign-up form input in three parcelable parts, access data, personal data and address, so
 * the whole form can be passed through an Android Parcel and rebuilt. Each part writes and reads
 * its strings in a fixed order, and the outer model writes and reads the three parts in that same
 * order. Any new field has to be added at the same position on both sides. The isValid methods
 * hand the current values to ValidateSignUpModel for the checks of each step.
 */
package br.com.fennobex.looke.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class SignUpModel extends BaseObservable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order accessData, personalData, address must match the Parcel constructor; sourceId is
     * not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(accessData, flags);
        dest.writeParcelable(personalData, flags);
        dest.writeParcelable(address, flags);
    }

    /**
     * Callers set the fields directly; the no-arg constructor leaves them all null except gender.
     */
    public static class PersonalData implements Parcelable {

        /**
         * Parcel's readParcelable uses this CREATOR to rebuild the part, and it calls the Parcel
         * constructor.
         */
        public static final Creator<PersonalData> CREATOR = new Creator< PersonalData >() {
            @Override
            public PersonalData createFromParcel(Parcel in) {
                return new PersonalData(in);
            }

            @Override
            public PersonalData[] newArray(int size) {
                return new PersonalData[size];
            }
        };

        public String firstName;
        public String lastName;
        public String document;
        public String birthDate;
        public String phone;
        public String celPhone;
        /**
         * Defaults to "M" for new objects, but the Parcel constructor overwrites it with whatever
         * was written, including null.
         */
        public String gender = "M";

        public PersonalData() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, from firstName through
         * gender.
         */
        protected PersonalData(Parcel in) {
            firstName = in.readString();
            lastName = in.readString();
            document = in.readString();
            birthDate = in.readString();
            phone = in.readString();
            celPhone = in.readString();
            gender = in.readString();
        }

        public PersonalData(String firstName,
                            String lastName,
                            String document,
                            String birthDate,
                            String phone,
                            String celPhone,
                            String gender) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.document = document;
            this.birthDate = birthDate;
            this.phone = phone;
            this.celPhone = celPhone;
            this.gender = gender;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(document);
            dest.writeString(birthDate);
            dest.writeString(phone);
            dest.writeString(celPhone);
            dest.writeString(gender);
        }
    }

    public static class Address implements Parcelable {

        public static final Creator< Address > CREATOR = new Creator< Address >() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address(in);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };

        public String zipCode;
        public String address;
        public String number;
        public String district;
        public String city;
        public String state;
        public String other;

        public Address() {
        }

        /**
         * The parameter order puts other fourth, before district, unlike the field declarations,
         * so positional callers must follow this order.
         */
        public Address(String zipCode, String address, String number, String other, String district,
                       String city, String state) {
            this.zipCode = zipCode;
            this.address = address;
            this.number = number;
            this.other = other;
            this.district = district;
            this.city = city;
            this.state = state;
        }

        /**
         * The Parcel order is zipCode, address, number, other, district, city, state, matching
         * writeToParcel.
         */
        protected Address(Parcel in) {
            this.zipCode = in.readString();
            this.address = in.readString();
            this.number = in.readString();
            this.other = in.readString();
            this.district = in.readString();
            this.city = in.readString();
            this.state = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(zipCode);
            dest.writeString(address);
            dest.writeString(number);
            dest.writeString(other);
            dest.writeString(district);
            dest.writeString(city);
            dest.writeString(state);
        }
    }

    public static class AccessData implements Parcelable {

        public static final Creator< AccessData > CREATOR = new Creator< AccessData >() {
            @Override
            public AccessData createFromParcel(Parcel in) {
                return new AccessData(in);
            }

            @Override
            public AccessData[] newArray(int size) {
                return new AccessData[size];
            }
        };

        public String email;
        public String emailConfirmation;
        public String password;
        public String passwordConfirmation;

        public AccessData() {
        }

        public AccessData(String email,
                          String emailConfirmation,
                          String password,
                          String passwordConfirmation) {
            this.email = email;
            this.emailConfirmation = emailConfirmation;
            this.password = password;
            this.passwordConfirmation = passwordConfirmation;
        }

        /**
         * Reads in the write order: email, emailConfirmation, password, passwordConfirmation.
         */
        protected AccessData(Parcel in) {
            email = in.readString();
            emailConfirmation = in.readString();
            password = in.readString();
            passwordConfirmation = in.readString();

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(email);
            dest.writeString(emailConfirmation);
            // Passwords are written trimmed and nulls are kept, so after a round trip any
            // surrounding whitespace is gone; emails are written as entered.
            if (password != null) {
                dest.writeString(password.trim());
            } else {
                dest.writeString(password);
            }
            if (passwordConfirmation != null) {
                dest.writeString(passwordConfirmation.trim());
            } else {
                dest.writeString(passwordConfirmation);
            }
        }
    }
    public AccessData accessData;
    public PersonalData personalData;
    public Address address;
    /**
     * This value is not parceled, so an object rebuilt from a Parcel gets 32 again from this
     * initializer, whatever value it held before.
     */
    public int sourceId = 32;

    public SignUpModel() {
        // Starting with empty parts lets form code and the validators read fields without null
        // checks on the parts.
        accessData = new AccessData();
        personalData = new PersonalData();
        address = new Address();
    }

    /**
     * readParcelable returns null for a part that was written as null, and the isValid methods
     * need all three parts to be non-null.
     */
    protected SignUpModel(Parcel in) {
        accessData = in.readParcelable(AccessData.class.getClassLoader());
        personalData = in.readParcelable(PersonalData.class.getClassLoader());
        address = in.readParcelable(Address.class.getClassLoader());
    }

    /**
     * Stores the given parts as they are, without copying; the isValid methods need them non-null.
     */
    public SignUpModel(AccessData access, PersonalData personal, Address address) {
        this.accessData = access;
        this.personalData = personal;
        this.address = address;
    }

    public static final Creator< SignUpModel > CREATOR = new Creator< SignUpModel >() {
        @Override
        public SignUpModel createFromParcel(Parcel in) {
            return new SignUpModel(in);
        }

        @Override
        public SignUpModel[] newArray(int size) {
            return new SignUpModel[size];
        }
    };

    /**
     * Each call builds a new validator over this model, so the result reflects the field values at
     * call time.
     */
    public boolean isValidPersonalData() {
        return new ValidateSignUpModel(this).isValidPersonalData();
    }

    public boolean isValidAccessData() {
        return new ValidateSignUpModel(this).isValidAccessData();
    }

    public boolean isValidAddressData() {
        return new ValidateSignUpModel(this).isValidAddressData();
    }
}
