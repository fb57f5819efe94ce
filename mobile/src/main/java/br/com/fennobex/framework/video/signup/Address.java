/*
 * Mutable bean for the parts of an address; each field starts null and changes only through its
 * setter. The zip can be set but has no getter, so callers read back only street, district, city
 * and state.
 */
package br.com.fennobex.framework.video.signup;

/**
 * <p/>
 * Endereço encontrado pela consulta do CEP.
 */
public class Address {

    private String street;
    private String district;
    private String city;
    private String state;
    private String zip;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
